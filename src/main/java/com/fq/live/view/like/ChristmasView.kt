/*
 * Floats like icons over the view. addLike adds one random icon half the view's width square, and
 * a ValueAnimator moves it for two seconds from bottom centre to a random point on the top edge,
 * positions coming from BezierEvaluator with two random control points, while fading it out. Each
 * running animator stays in animators until it ends, when its icon is removed. doLike wires clicks
 * to addLike and cancels every running animator when the activity is destroyed.
 */
package com.fq.live.view.like

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fq.live.R
import kotlin.random.Random

/**
 * Like bubbles: each like floats one random icon from the bottom centre to the top along a Bezier
 * curve, fading out, and is removed when it arrives.
 */
class ChristmasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val icons = intArrayOf(
        R.drawable.like_cao, R.drawable.like_hai, R.drawable.like_hu, R.drawable.like_li,
        R.drawable.like_lin, R.drawable.like_sha, R.drawable.like_shan, R.drawable.like_shui,
        R.drawable.like_tian, R.drawable.like_xin, R.drawable.like_xing, R.drawable.like_xue,
        R.drawable.like_yuanfang, R.drawable.like_zan
    )
    private val animators = mutableListOf<Animator>()

    fun addLike() {
        val size = width / 2
        val icon = ImageView(context).apply { setImageResource(icons[Random.nextInt(icons.size)]) }
        addView(icon, LayoutParams(size, size))
        val start = PointF((width - size) / 2f, (height - size).toFloat())
        // End x runs from 0 to width - size so the icon stays inside horizontally; the control
        // points sit at 70% and 30% of the height, e.g. height 1000 gives y 700 and 300.
        val end = PointF(Random.nextInt(width - size + 1).toFloat(), 0f)
        val evaluator = BezierEvaluator(
            PointF(Random.nextInt(width).toFloat(), height * 0.7f),
            PointF(Random.nextInt(width).toFloat(), height * 0.3f)
        )
        val animator = ValueAnimator.ofObject(evaluator, start, end).apply {
            duration = 2000
            addUpdateListener {
                val p = it.animatedValue as PointF
                icon.x = p.x
                icon.y = p.y
                // Alpha drops from 1 towards 0 as the animation advances.
                icon.alpha = 1 - it.animatedFraction
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // cancel also ends an animator, so icons are removed on the destroy path too.
                    removeView(icon)
                    animators.remove(animation)
                }
            })
        }
        animators.add(animator)
        animator.start()
    }

    /**
     * A click on this view floats a like; the bubbles stop with the activity.
     */
    fun doLike(activity: AppCompatActivity) {
        setOnClickListener { addLike() }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Iterates a copy because each cancel ends the animator and its end listener
                // removes it from animators.
                animators.toList().forEach { it.cancel() }
            }
        })
    }
}
