/*
 * Lets the user pick a province, then a city, then a district from a lettered list, and sets the
 * picked AddressInfo as the activity result. loadData asks AddressManager for the sorted province
 * list. Each list delivered through OnInternalCityListener replaces the adapter data and rebuilds
 * the letter index. Each item click fills the next level of the shared addressInfo, and fillData
 * repaints the three-step header from it. The clicked item's children then become the next list,
 * and once a district is set, fillData sets the result and finishes.
 */
package com.evdavo.app.module.address.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ext.app.third.map.gd.AddressInfo
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ext.ContextExt
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.Extend.startAct
import com.evdavo.app.R
import com.evdavo.app.databinding.ActivitySelectAreaListBinding
import com.evdavo.app.module.address.AddressManager
import com.evdavo.app.module.address.adapter.CityListAdapter
import com.evdavo.app.module.address.model.DBAddressInfo
import java.util.TreeMap

/**
 * Area select page
 *
 * @property vb
 * @property addressAdapter
 * @property addressInfo
 */
class AreaSelectActivity : Activity() {
    companion object {
        /**
         * Start act
         *
         * @param context
         */
        fun startAct(context: Context) {
            val intent = Intent(context, AreaSelectActivity::class.java)
            context.startAct(intent)
        }
    }

    private var vb: ActivitySelectAreaListBinding? = null
    private val addressAdapter = CityListAdapter()
    /**
     * Selection state built up across clicks. The click handler fills province, city and district
     * in that order, and fillData reads it both to repaint the header and as the returned result.
     */
    private val addressInfo = AddressInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivitySelectAreaListBinding.inflate(layoutInflater)
        setContentView(vb?.root)
        window.attributes.dimAmount = 0.6f
        // initView runs before loadData so the recycler view already has its adapter and click
        // listener when the first list is delivered.
        initView()
        loadData()
    }

    /**
     * Init view
     */
    fun initView() {
        vb?.apply {
            ivClosed.click {
                finish()
            }
            recyclerView.setLayoutLine()
            recyclerView.adapter = addressAdapter
            // Each click fills only the first level whose value is an empty string; a level that
            // is null rather than empty is never filled here. For example, with province and city
            // set and district "", a click sets district, and fillData then finishes.
            addressAdapter.setOnItemClickListener { _, _, position ->
                val clickItemInfo = addressAdapter.getItem(position)
                if (clickItemInfo != null) {
                    if (addressInfo.province?.isEmpty() == true) {
                        addressInfo.province = clickItemInfo.title
                        addressInfo.provinceCode = clickItemInfo.key
                    } else if (addressInfo.city?.isEmpty() == true) {
                        addressInfo.city = clickItemInfo.title
                        addressInfo.cityCode = clickItemInfo.key
                    } else if (addressInfo.district?.isEmpty() == true) {
                        addressInfo.district = clickItemInfo.title
                        addressInfo.districtCode = clickItemInfo.key
                    }
                    // If this click filled district, fillData returns the result and finishes,
                    // and the children check below is skipped.
                    fillData()
                    if (isFinishing) return@setOnItemClickListener
                    // An item with no children list ends the chain when province is non-null. The
                    // list is cleared and the item's title and key are written as both city and
                    // district, so fillData sees a district and returns the result.
                    if (clickItemInfo.children == null) {
                        if (addressInfo.province != null) {
                            addressAdapter.setNewData(ArrayList())
                            addressInfo.city = clickItemInfo.title
                            addressInfo.cityCode = clickItemInfo.key
                            addressInfo.district = clickItemInfo.title
                            addressInfo.districtCode = clickItemInfo.key
                            fillData()
                        } else {
                            fillData()
                        }
                    } else {
                        // A non-empty children list goes to AddressManager.sortAddressList, whose
                        // callback swaps it in as the next level. An empty list leaves the current
                        // list showing.
                        val children = clickItemInfo.children
                        if (!children.isNullOrEmpty()) {
                            AddressManager.sortAddressList(children, OnInternalCityListener())
                        }
                    }
                }
            }
        }
    }

    /**
     * Load data
     */
    private fun loadData() {
        // The province list is not returned here; it arrives later through
        // OnInternalCityListener.onCityChange.
        AddressManager.loadSortProvinceList(this, OnInternalCityListener())
    }

    /**
     * fill index widget
     *
     * @param map
     */
    fun fillIndexWidget(map: TreeMap<String, ArrayList<DBAddressInfo>>) {
        // Rebuilds the side index with one TextView per map key, in the TreeMap's key order, shown
        // uppercased. Tapping a letter scrolls to the first row whose indexStr equals the raw key
        // exactly, so key "b" shows "B" and scrolls to the first row with indexStr "b". Old
        // letters are removed first because each list brings its own keys.
        vb?.apply {
            rvIndex.removeAllViews()
            map.keys.forEach { item ->
                val txtIndex = TextView(this@AreaSelectActivity)
                txtIndex.text = item.uppercase()
                txtIndex.setTextColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.btn_index_text_color))
                txtIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                txtIndex.gravity = Gravity.CENTER
                val llLayoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                txtIndex.setPadding(0, DisplayUtils.dip2px(this@AreaSelectActivity, 6f), 0, 0)
                txtIndex.layoutParams = llLayoutParams
                txtIndex.click {
                    addressAdapter.data.apply {
                        if (this.count() > 0) {
                            for (i in this.indices) {
                                val row = addressAdapter.getItem(i)
                                if (row?.indexStr.equals(item)) {
                                    recyclerView.smoothScrollToPosition(i)
                                    break
                                }
                            }
                        }
                    }
                }
                rvIndex.addView(txtIndex)
            }
        }
    }

    /**
     * Fill data
     */
    fun fillData() {
        // Each set level turns its own step dark and marks the next step green as the current one.
        // The checks run province, city, then district, so later blocks override earlier colors:
        // with province and city set, tvArea ends green from the city block. A set district also
        // stores addressInfo under extra "data" with result code 200 and finishes.
        vb?.apply {
            if (!addressInfo.province.isNullOrEmpty()) {
                tvProvince.text = addressInfo.province
                tvProvince.setTextColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_333333))
                tvCity.setTextColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_0EC17C))
                viewLine.setBackgroundColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_0EC17C))
                tvArea.setTextColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_D3D7DF))
                ivProvince.setImageDrawable(
                    ContextExt.getAppDrawable(
                        this@AreaSelectActivity, R.drawable.ic_address_selected
                    )
                )
                ivCity.setImageDrawable(
                    ContextExt.getAppDrawable(
                        this@AreaSelectActivity, R.drawable.ic_address_selectting
                    )
                )
            }
            if (!addressInfo.city.isNullOrEmpty()) {
                tvCity.text = addressInfo.city
                tvCity.setTextColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_333333))
                tvArea.setTextColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_0EC17C))
                viewLine2.setBackgroundColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_0EC17C))
                ivCity.setImageDrawable(
                    ContextExt.getAppDrawable(
                        this@AreaSelectActivity, R.drawable.ic_address_selected
                    )
                )
            }
            if (!addressInfo.district.isNullOrEmpty()) {
                tvArea.text = addressInfo.district
                tvArea.setTextColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_333333))
                val data = Intent()
                data.putExtra("data", addressInfo)
                setResult(200, data)
                finish()
                viewLine.setBackgroundColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_0EC17C))
                viewLine2.setBackgroundColor(ContextExt.getAppColor(this@AreaSelectActivity, R.color.color_0EC17C))
                ivArea.setImageDrawable(
                    ContextExt.getAppDrawable(
                        this@AreaSelectActivity, R.drawable.ic_address_selected
                    )
                )
            }
        }
    }

    /**
     * on internal city listener
     *
     * @constructor Create empty On internal city listener
     */
    inner class OnInternalCityListener : AddressManager.OnAddressCityListener {
        /**
         * A list delivered after the activity is finishing or destroyed is dropped. Otherwise it
         * replaces the adapter data and rebuilds the index from the same map.
         */
        override fun onCityChange(map: TreeMap<String, ArrayList<DBAddressInfo>>, addressInfo: ArrayList<DBAddressInfo>) {
            if (!this@AreaSelectActivity.isDestroyed && !this@AreaSelectActivity.isFinishing) {
                addressAdapter.setNewData(addressInfo)
                fillIndexWidget(map)
            }
        }
    }
}
