/*
 * Binds recommend components that use the tangram style. isTypeUse accepts only those items, and
 * convert sizes and pads the row from the component's display settings before handing the tangram
 * info to the row's view.
 */
package com.evdavo.app.module.recommend.adapter

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.evdavo.app.databinding.ListItemRecommendTangramBinding
import com.evdavo.app.model.bean.ComponentInfoBean
import com.evdavo.app.module.recommend.adapter.basic.BaseTemplateListAdapter

class HomeTangramListAdapter(activity: FragmentActivity) :BaseTemplateListAdapter (activity) {


    override fun isTypeUse(item: ComponentInfoBean): Boolean {
        return item.isTangramStyle()
    }

    override fun convert(helper: BaseViewHolder, item: ComponentInfoBean) {
        // The view binding is rebuilt from itemView on every convert rather than cached in the
        // holder.
        val binding = ListItemRecommendTangramBinding.bind(helper.itemView)
        // When tangramInfo or displayBean is null, nothing is bound and the row's views keep
        // their prior state.
        item.getTangramInfo()?.apply tangram@{
            displayBean?.apply {
                withItemHeight(helper, this.containerHeight)
                // 设置外边距
                withItemPadding(helper, this.outerLeftRightSpace, this.outerTopBottomSpace)
                // Gives the view the whole tangram info object through this@tangram, not just its
                // displayBean.
                binding.tangramView.setData(activity, this@tangram)
            }
        }

    }
}
