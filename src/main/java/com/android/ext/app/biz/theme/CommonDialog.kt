/*
 * Confirmation dialog fragment with a title, content, and enter and cancel buttons. Callers set
 * the text through the constructors or properties, and attach click listeners, before the view is
 * created. onViewCreated then copies those values into the bound views, and buildContent fills or
 * hides the content area. onResume sizes the window to the screen width and blocks dismissal.
 */
package com.android.ext.app.biz.theme

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.android.ext.app.biz.theme.databinding.CommonDialogConfirmContentBinding
import com.android.ext.app.utils.DisplayUtils
import com.android.ext.app.utils.ScreenUtils
import com.android.ext.app.utils.ext.ContextExt
import com.android.ext.app.utils.ext.Extend.click

open class CommonDialog() : DialogFragment(R.layout.common_dialog_confirm_content) {

    /**
     * Extra line spacing for the content, in dp; zero keeps the layout's own spacing.
     */
    private var contentLineSpacingExtra: Int = 0

    var title: String? = null

    var content: CharSequence? = null

    var cancelStr: String? = null

    var enterStr: String? = null

    private var onCancelClickListener: View.OnClickListener? = null

    private var onEnterClickListener: View.OnClickListener? = null

    fun setContentLineSpacingExtra(dp: Int) { contentLineSpacingExtra = dp }

    fun setOnCancelClickListener(listener: View.OnClickListener?) { onCancelClickListener = listener }

    fun setOnEnterClickListener(listener: View.OnClickListener?) { onEnterClickListener = listener }

    /**
     * Bound to the view inflated in onCreateView rather than inflating a new one.
     */
    val binding: CommonDialogConfirmContentBinding by viewBinding<CommonDialogConfirmContentBinding>(CreateMethod.BIND)

    constructor(title: String?, content: CharSequence?) : this() {
        this.title = title
        this.content = content
    }

    constructor(
        title: String?, content: CharSequence?, enterStr: String?, cancelStr: String?
    ) : this() {
        this.title = title
        this.content = content
        this.cancelStr = cancelStr
        this.enterStr = enterStr
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_dialog_confirm_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.layoutParams.width = ScreenUtils.getScreenWidth(context)

        // A null title leaves the layout's default text, and the button labels below likewise keep
        // their defaults when null or empty.
        if (title != null) {
            binding.tvTitle.text = title
        }
        buildContent()
        if (!enterStr.isNullOrEmpty()) {
            binding.btnEnter.text = enterStr
        }
        if (!cancelStr.isNullOrEmpty()) {
            binding.btnCancel.getCenterTextView().text = cancelStr
        }

        // Both handlers only forward the tap to the listener, if one is set.
        binding.btnCancel.click {
            onCancelClickListener?.onClick(it)
        }
        binding.btnEnter.click {
            onEnterClickListener?.onClick(it)
        }
    }

    /**
     * Open so subclasses can build the content area differently.
     */
    open fun buildContent() {
        // The dp value is converted to pixels and added to each line, with the spacing multiplier
        // left at 1.
        if (contentLineSpacingExtra != 0) binding.tvContent.setLineSpacing(
            DisplayUtils.dip2px(context, contentLineSpacingExtra).toFloat(),
            1f
        )

        if (content != null) {
            // LinkMovementMethod makes clickable spans in the content respond to taps, and the
            // transparent highlight color hides the tap highlight.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContent.highlightColor =
                ContextExt.getAppColor(requireActivity(), com.android.ext.app.ui.R.color.transparent)
            binding.tvContent.text = content

        } else {
            // Null content hides the whole content container instead of showing an empty text
            // view.
            binding.llContent.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        //取消四角圆弧
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These settings are applied again on every resume, and neither the back key nor a touch
        // outside closes the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.attributes?.width = ScreenUtils.getScreenWidth(context)
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes?.gravity = Gravity.CENTER
    }
}
