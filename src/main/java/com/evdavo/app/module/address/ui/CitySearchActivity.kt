/*
 * Reads a city from the intent extra that startAct puts there, and shows the city's title. Each
 * tap on the search button runs a POI search for the trimmed keyword within that title, and the
 * results replace the list. Tapping a result posts AddressResultEvent on the default EventBus and
 * then finishes the screen.
 */
package com.evdavo.app.module.address.ui

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.third.map.gd.AddressInfo
import com.android.ext.app.third.map.gd.OnPoiSearchListener
import com.android.ext.app.third.map.gd.POISearchManager
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.Extend.startAct
import com.android.ext.app.utils.ext.getTheActivity
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivityCitySearchBinding
import com.evdavo.app.module.address.adapter.SearchAddressListAdapter
import com.evdavo.app.module.address.event.AddressResultEvent
import com.evdavo.app.module.address.model.DBAddressInfo

import org.greenrobot.eventbus.EventBus

/**
 * 在选中的城市内搜索地址，选中的地址通过 AddressResultEvent 交给 LocationSelectActivity
 */
class CitySearchActivity : BizBasicActivity(R.layout.activity_city_search) {

    /**
     * CreateMethod.BIND binds to the view already inflated from the layout id passed to the
     * constructor, rather than inflating a second copy.
     */
    private val viewBinding by viewBinding<ActivityCitySearchBinding>(CreateMethod.BIND)

    /**
     * Stays null when the extra is missing. The title then shows nothing, and the search passes an
     * empty city string.
     */
    private var city: DBAddressInfo? = null

    private val addressAdapter = SearchAddressListAdapter()

    /**
     * Created lazily on the first search tap, once the activity is fully set up.
     */
    private val poiSearchManager by lazy {
        POISearchManager(getTheActivity())
    }

    override fun initArguments() {
        city = intent.getSerializableExtra(INTENT_KEY_CITY) as DBAddressInfo?
        addressAdapter.setOnItemClickListener { _, _, position ->
            val item = addressAdapter.getItem(position) ?: return@setOnItemClickListener
            EventBus.getDefault().post(AddressResultEvent(item))
            finish()
        }
    }

    override fun initView() {
        viewBinding.tvLocationName.text = city?.title
        viewBinding.recyclerView.setLayoutLine()
        viewBinding.recyclerView.adapter = addressAdapter
        viewBinding.tvSearch.click {
            poiSearchManager.searchPoiItem(
                viewBinding.editInputAddress.text.toString().trim(),
                city?.title ?: "",
                null,
                object : OnPoiSearchListener {
                    override fun onPoiSearched(list: List<AddressInfo>) {
                        // The search result can arrive after the screen has closed. Returning here
                        // keeps a finished activity's adapter from being updated.
                        if (isDestroyed || isFinishing) return
                        addressAdapter.setNewData(list)
                    }
                }
            )
        }
    }

    companion object {
        private const val INTENT_KEY_CITY = "intent_key_city"

        fun startAct(activity: FragmentActivity, city: DBAddressInfo) {
            val intent = Intent(activity, CitySearchActivity::class.java)
            // Stores the city as a Serializable extra under the key that initArguments reads back
            // with getSerializableExtra.
            intent.putExtra(INTENT_KEY_CITY, city)
            activity.startAct(intent)
        }
    }
}
