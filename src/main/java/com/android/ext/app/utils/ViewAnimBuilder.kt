/*
 * Builds one AnimatorSet for one view: attachView sets the target, the build methods add scale and
 * translation animators, and play sets a shared duration and starts the set. The view must be
 * attached before any build call, since each animator takes mView when it is created; play clears
 * mView afterwards, so attachView is needed again before building more.
 */
package com.android.ext.app.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 *@function 动画构造
 */
class ViewAnimBuilder {
    companion object {
        @JvmStatic
        fun create() = ViewAnimBuilder()
    }

    var mView: View? = null
    val mAnimSet: AnimatorSet by lazy { AnimatorSet() }

    fun attachView(view: View) = this.apply { mView = view }

    fun buildScaleAnim(scaleX: Float,scaleY: Float){
        buildScaleXAnim(scaleX)
        buildScaleYAnim(scaleY)
    }

    /**
     * Each call adds its animator to the same lazy set with no ordering against the others, so all
     * of them start together when play runs.
     */
    fun buildScaleXAnim(vararg scale: Float){
        this.mAnimSet.playTogether(ObjectAnimator.ofFloat(mView,"scaleX",*scale))
    }

    fun buildScaleYAnim(vararg scale: Float){
        this.mAnimSet.playTogether(ObjectAnimator.ofFloat(mView,"scaleY",*scale))
    }

    fun buildTransXAnim(values: FloatArray,isInfinite: Boolean = false){
        val objectAnimator = ObjectAnimator.ofFloat(mView, "translationX", *values)
        if (isInfinite){
            objectAnimator.repeatCount = ValueAnimator.INFINITE
        }
        this.mAnimSet.playTogether(objectAnimator)
    }

    fun buildTransYAnim(values: FloatArray,isInfinite: Boolean = false){
        val objectAnimator = ObjectAnimator.ofFloat(mView, "translationY", *values)
        if (isInfinite){
            objectAnimator.repeatCount = ValueAnimator.INFINITE
        }
        this.mAnimSet.playTogether(objectAnimator)
    }

    fun addAnimListener(listener:Animator.AnimatorListener){
        this.mAnimSet.addListener(listener)
    }

    /**
     * isStarted also covers a start delay, before isRunning turns true.
     */
    fun isPlaying():Boolean{
        return mAnimSet.isStarted || mAnimSet.isRunning
    }

    fun play(duration:Long){
        this.mAnimSet.duration = duration
        this.mAnimSet.start()
        mView = null
    }
}
