/*
 * Lets the user pick an address on a map screen and hands it back to the calling activity. On
 * loadData it asks for location permission. If granted, the AMap location fix drives a POI search
 * around the device; if refused or failed, a search by the default city name fills the list
 * instead. selectCity is shared state: the city dialog, both search paths and fillAddress read or
 * write it. A list tap and an AddressResultEvent both end in the private setResult, which geocodes
 * the address, adds a province code and finishes the activity with the address under the "data"
 * extra.
 */
package com.evdavo.app.module.address.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import com.android.ext.app.basic.ui.UIHelper
import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.biz.theme.CommonDialog
import com.android.ext.app.third.map.gd.AMapLocationManager
import com.android.ext.app.third.map.gd.AMapViewManager
import com.android.ext.app.third.map.gd.AddressInfo
import com.android.ext.app.third.map.gd.GeocodeSearchManager
import com.android.ext.app.third.map.gd.MapSDKInfo
import com.android.ext.app.third.map.gd.OnAMapLocationListener
import com.android.ext.app.third.map.gd.OnPoiSearchListener
import com.android.ext.app.third.map.gd.POISearchManager
import com.android.ext.app.utils.IntentUtils
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.getTheActivity
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivityAddressLocationSelectBinding
import com.evdavo.app.module.address.AddressManager
import com.evdavo.app.module.address.adapter.AddressListAdapter
import com.evdavo.app.module.address.event.AddressResultEvent
import com.evdavo.app.module.address.model.DBAddressInfo
import com.evdavo.app.module.address.widget.CitySelectDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.Subscribe

class LocationSelectActivity : BizBasicActivity(R.layout.activity_address_location_select) {

    /**
     * Binds to the layout passed to the BizBasicActivity constructor, so the content view must
     * already be set on first access.
     */
    internal val viewBinding by viewBinding<ActivityAddressLocationSelectBinding>(CreateMethod.BIND)

    /**
     * Built when the activity object is constructed, unlike the lazy managers below, and attached
     * to the map view only in initView.
     */
    private val mapManager = AMapViewManager(getTheActivity())

    /**
     * Null until the city dialog, a location result or the fallback search sets it.
     */
    internal var selectCity: DBAddressInfo? = null

    internal val addressAdapter = AddressListAdapter()

    /**
     * Lazy, so the client is built on first use by startLocation or onPreDestroy; onPreDestroy
     * builds it even if location never started.
     */
    private val locationManager by lazy {
        AMapLocationManager(getTheActivity())
    }

    private val poiSearchManager by lazy {
        POISearchManager(getTheActivity())
    }

    override fun onPreLoad(savedInstanceState: Bundle?) {
        super.onPreLoad(savedInstanceState)
        // The AMap SDK needs privacy show and agree flags before a location client is built;
        // setting them here puts them ahead of startLocation.
        AMapLocationClient.updatePrivacyShow(getTheActivity(), true, true)
        AMapLocationClient.updatePrivacyAgree(getTheActivity(), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get onCreate with the saved bundle before it can draw.
        viewBinding.mapView.onCreate(savedInstanceState)
        // Loads address data into AddressManager with no completion callback.
        AddressManager.loadAddressJson(getTheActivity(), null)
    }

    override fun initArguments() {
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            addressAdapter.selectPosition = position
            val item = addressAdapter.getItem(position)
            if (item != null)
                setResult(item)
        }
    }

    override fun initView() {
        mapManager.bindView(viewBinding.mapView)
        viewBinding.recyclerView.setLayoutLine()
        viewBinding.recyclerView.adapter = addressAdapter
        viewBinding.tvLocationName.click {
            // Picking a city only updates selectCity and the label; the list keeps the results of
            // the earlier search.
            CitySelectDialog(object : CitySelectDialog.OnCitySelectDialogListener {
                override fun onCitySelectChange(info: DBAddressInfo) {
                    selectCity = info
                    viewBinding.tvLocationName.text = info.title
                }
            }).showNow(supportFragmentManager, "CitySelectDialog")
        }
        viewBinding.editInputAddress.click {
            // Before a location result or the fallback search has set selectCity, the search runs
            // in the default city that fillAddress shows.
            CitySearchActivity.startAct(getTheActivity(), selectCity ?: DBAddressInfo(title = "北京市"))
        }
    }

    override fun loadData() {
        // RxPermissions emits true only when every listed permission is granted, so refusing
        // either one takes the fallback path.
        RxPermissions(this).request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe { isSuccess ->
            if (isSuccess) {
                startLocation()
            } else {
                CommonDialog(
                    "精准定位开启",
                    "请前往系统的“设置”>“隐私”>“定位服务”，允许手机淘宝访问精确位置信息",
                    "取消",
                    "去开启"
                ).apply {
                    setOnEnterClickListener {
                        this.dismiss()
                        startActivity(IntentUtils.getAppDetailsSettingsIntent(activity?.packageName))
                    }
                    setOnCancelClickListener {
                        this.dismiss()
                    }
                }
                    .showNow(supportFragmentManager, "CommonDialog")
                // The fallback search starts while the dialog is still showing, so the list fills
                // whether or not the user opens settings.
                locationErrorSearch()
            }
        }
    }

    private fun startLocation() {
        // The catch handles exceptions thrown while starting location; failures reported later
        // come through onFail. Both lead to locationErrorSearch.
        try {
            locationManager.startLocation(object : OnAMapLocationListener {
                override fun onSuccess(mapSdkInfo: MapSDKInfo) {
                    // The fix can arrive after the activity has begun closing; returning early
                    // keeps the callback off the views.
                    if (isDestroyed || isFinishing) return

                    selectCity = DBAddressInfo(title = "北京市")
                    // An empty keyword with the located city and a centre point asks for POIs
                    // around the device's position.
                    poiSearchManager.searchPoiItem(
                        "", mapSdkInfo.city,
                        LatLonPoint(mapSdkInfo.latitude, mapSdkInfo.longitude),
                        object : OnPoiSearchListener {
                            override fun onPoiSearched(list: List<AddressInfo>) {
                                if (isDestroyed || isFinishing) return
                                // The city of the first returned POI becomes the selected city;
                                // with no POI nearby the temporary city stays.
                                list.firstOrNull()?.let { selectCity = DBAddressInfo(title = it.city) }
                                fillAddress()
                                addressAdapter.setNewData(list)
                            }
                        }
                    )
                }

                override fun onFail(code: Int) {
                    locationErrorSearch()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            locationErrorSearch()
        }
    }

    /**
     * Shows the default city when selectCity is null.
     */
    internal fun fillAddress() {
        viewBinding.tvLocationName.text = selectCity?.title ?: "北京市"
    }

    private fun locationErrorSearch() {
        selectCity = DBAddressInfo(title = "北京市")
        // The default city name is used as both keyword and city, with no centre point, so results
        // match the name rather than the user's position.
        poiSearchManager.searchPoiItem(
            selectCity?.title ?: "北京市",
            selectCity?.title ?: "北京市",
            null,
            object : OnPoiSearchListener {
                override fun onPoiSearched(list: List<AddressInfo>) {
                    addressAdapter.setNewData(list)
                }
            }
        )
        // Runs at once, before results arrive, because selectCity was already set above.
        fillAddress()
    }

    /**
     * This private overload takes an AddressInfo; the two-argument setResult inside the callback
     * is the Activity method that sets result code 200.
     */
    private fun setResult(addressModel: AddressInfo) {
        GeocodeSearchManager.geoQuery(addressModel, getTheActivity()) {
            // 这里的callback是子线程，需要抛到主线程
            UIHelper.runOnUiThread {
                // provinceCode is filled only when province is non-null; otherwise it is left as
                // it was.
                addressModel.province?.let {
                    addressModel.provinceCode = AddressManager.findProvinceKey(it)
                }
                val intent = Intent()
                intent.putExtra("data", addressModel)
                setResult(200, intent)
                finish()
            }
        }
    }

    /**
     * An address posted as an event takes the same geocode-and-finish path as a tap on the list.
     */
    @Subscribe
    fun onAddressSelectEvent(event: AddressResultEvent) {
        setResult(event.addressInfo)
    }

    override fun onPreDestroy() {
        super.onPreDestroy()
        // Stops location updates before the client is released.
        locationManager.stopLocation()
        locationManager.onDestroy()
    }

    companion object {
        const val SP_KEY_REQUEST = ""
    }
}
