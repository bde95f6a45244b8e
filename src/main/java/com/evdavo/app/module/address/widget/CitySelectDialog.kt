/*
 * Shows a full-screen city picker. onViewCreated sets up the adapter and close button, then asks
 * AddressManager for the sorted city list. When that list arrives, the callback fills the adapter
 * and builds a column of index labels from the map's keys. Tapping a label scrolls the list to the
 * first row with that index string. onResume then sizes the dialog window to the screen and makes
 * its background transparent.
 */
package com.evdavo.app.module.address.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ScreenUtils
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.getAppColor
import com.evdavo.app.R
import com.evdavo.app.databinding.DialogSelectCityListBinding
import com.evdavo.app.module.address.AddressManager
import com.evdavo.app.module.address.adapter.CityListAdapter
import com.evdavo.app.module.address.model.DBAddressInfo
import java.util.ArrayList
import java.util.TreeMap

/**
 * Shows the sorted city list full screen, reports the tapped city to the listener passed in, then
 * closes itself. Restored after its activity was recreated, it has no listener and closes at once.
 */
class CitySelectDialog(private val listener: OnCitySelectDialogListener? = null) : DialogFragment(R.layout.dialog_select_city_list) {

    /**
     * CreateMethod.BIND binds the view already inflated from the layout passed to the
     * DialogFragment constructor. It does not inflate a second copy.
     */
    private val vb by viewBinding(DialogSelectCityListBinding::class.java, CreateMethod.BIND)
    private val addressAdapter = CityListAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The early return lets the compiler smart-cast the private val. Below this point listener
        // is non-null, so the click handler calls it without a safe call.
        if (listener == null) {
            dismiss()
            return
        }
        vb.apply {
            // Sizing the root fills the content area. onResume also sets the window attributes,
            // because the window's own size would otherwise still limit the dialog.
            root.layoutParams.width = ScreenUtils.getScreenWidth(context)
            root.layoutParams.height = ScreenUtils.getScreenHeight(context)
            recyclerView.setLayoutLine()
            recyclerView.adapter = addressAdapter
            ivClosed.click {
                dismiss()
            }
        }
        // The position comes from the adapter's own click, so getItem should return a row. The !!
        // throws if it returns null.
        addressAdapter.setOnItemClickListener { _, _, position ->
            val addressItem = addressAdapter.getItem(position)!!
            listener.onCitySelectChange(addressItem)
            dismiss()
        }
        // With no context nothing is loaded, and both the list and the index column stay empty.
        context?.let {
            AddressManager.loadSortCityList(it, object : AddressManager.OnAddressCityListener {
                override fun onCityChange(
                    addressMap: TreeMap<String, ArrayList<DBAddressInfo>>,
                    addressList: ArrayList<DBAddressInfo>
                ) {
                    // The list can arrive after the dialog has closed; it is dropped then.
                    if (!isAdded) return
                    addressAdapter.setNewData(addressList)
                    addIndex(addressMap)
                }
            })
        }
    }

    /**
     * Adds one label per map key. The keys come in the TreeMap's natural string order, so keys
     * "a", "b", "c" give labels A, B, C from top to bottom.
     */
    fun addIndex(addressMap: TreeMap<String, ArrayList<DBAddressInfo>>) {
        addressMap.keys.forEach { key ->
            val tvIndex = TextView(context)
            // The label shows the key in upper case, but the click handler matches the raw key.
            tvIndex.text = key.uppercase()
            tvIndex.setTextColor(requireActivity().getAppColor(R.color.btn_index_text_color))
            tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            // 居中
            tvIndex.gravity = Gravity.CENTER
            tvIndex.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tvIndex.setPadding(0, DisplayUtils.dip2px(requireActivity(),3f), 0, 0)
            vb.rvIndex.addView(tvIndex)
            tvIndex.click {
                // Scans rows from the top and stops at the first match. Rows for one key therefore
                // need not be contiguous, but only the first one is reached.
                val size: Int = addressAdapter.data.size
                if (size > 0) {
                    for (i in 0 until size) {
                        val addressInfo = addressAdapter.getItem(i)
                        val rowIndexStr = addressInfo?.indexStr
                        // The comparison is case-sensitive, and a null indexStr never matches. A
                        // key "a" will not find a row whose indexStr is "A".
                        if (rowIndexStr.equals(key,false)) {
                            // 快速滑动到指定位置
                            vb.recyclerView.smoothScrollToPosition(i)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * The window settings are applied on every resume. The back key cancels the dialog, but a
     * touch outside it does not.
     */
    override fun onResume() {
        super.onResume()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            window?.attributes?.width = ScreenUtils.getScreenWidth(this@CitySelectDialog.context)
            window?.attributes?.height = ScreenUtils.getScreenHeight(this@CitySelectDialog.context)
            val params = window?.attributes
            params?.gravity = Gravity.CENTER
        }
    }


    /**
     * Called once per tapped city, just before the dialog dismisses itself.
     */
    interface OnCitySelectDialogListener {
        fun onCitySelectChange(info: DBAddressInfo)
    }
}
