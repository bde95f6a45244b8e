/*
 * Compound password field that inflates a binding and adds its root as a child, installs
 * SpaceFilter on the inner field and wires the eye button to toggle masking. Both constructors
 * repeat the same setup. isPwdVisible is the state the click handler flips, and the icon and
 * transformation method follow it. Callers reach the inner field through editText and style its
 * hint with setHintContent.
 */
package com.evdavo.app.module.login.widget

import android.content.Context
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.android.ext.app.utils.ext.Extend.click
import com.evdavo.app.R
import com.evdavo.app.databinding.ViewPasswordEditTextBinding

class PasswordEditText: LinearLayout {

    /**
     * The field is nullable only by declaration, because both constructors assign it before
     * anything else runs.
     */
    var vb: ViewPasswordEditTextBinding? = null

    /**
     * Starts false, so the first tap shows the text using HideReturnsTransformationMethod and the
     * visible icon, and the next tap restores PasswordTransformationMethod.
     */
    var isPwdVisible = false

    constructor(context: Context) : super(context) {
        // The binding is inflated without a parent, so the root's layout params from XML are
        // dropped and addView gives it default LinearLayout params.
        vb = ViewPasswordEditTextBinding.inflate(LayoutInflater.from(context))

        addView(vb?.root)

        // Assigning a new array replaces every filter already on etPassword, including a length
        // filter created from an XML maxLength.
        vb?.etPassword?.filters = arrayOf<InputFilter>(SpaceFilter())
        vb?.btnPassword?.let {
            it.click {
                if(isPwdVisible) {
                    isPwdVisible = false
                    vb?.btnPassword?.setImageResource(R.drawable.btn_login_pwd_un_visible)
                    vb?.etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    isPwdVisible = true
                    vb?.btnPassword?.setImageResource(R.drawable.btn_login_pwd_visible)
                    vb?.etPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
            }
        }
    }

    /**
     * The setup matches the one-argument constructor, and attrs reach only this LinearLayout, not
     * the inflated children.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vb = ViewPasswordEditTextBinding.inflate(LayoutInflater.from(context))

        addView(vb?.root)

        vb?.etPassword?.filters = arrayOf<InputFilter>(SpaceFilter())
        vb?.btnPassword?.let {
            it.click {
                if(isPwdVisible) {
                    isPwdVisible = false
                    vb?.btnPassword?.setImageResource(R.drawable.btn_login_pwd_un_visible)
                    vb?.etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    isPwdVisible = true
                    vb?.btnPassword?.setImageResource(R.drawable.btn_login_pwd_visible)
                    vb?.etPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
            }
        }
    }

    /**
     * Throws if the binding is null; both constructors set vb before this can be called.
     */
    val editText: EditText
        get() = vb!!.etPassword

    fun setHintContent(hintStr: String) {
        var spannableString = SpannableString(hintStr)
        // Passing dip = true means 14dp, and the span covers the whole hint so it keeps that size
        // whatever the field's text size is. An empty hintStr gives an empty range.
        val absoluteSizeSpan = AbsoluteSizeSpan(14, true)
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        vb?.etPassword?.hint = spannableString
    }
}
