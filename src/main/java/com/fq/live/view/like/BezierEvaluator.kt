/*
 * Interpolates PointF animation values along a cubic Bézier curve: the animator's start and end
 * values are the end points, and the constructor's two points are the controls.
 */
package com.fq.live.view.like

import android.animation.TypeEvaluator
import android.graphics.PointF

class BezierEvaluator(private val point1: PointF, private val point2: PointF) : TypeEvaluator<PointF> {

    /**
     * For example, at t = 0.5 the four points are weighted 0.125, 0.375, 0.375 and 0.125, and a
     * new PointF is returned on every call.
     */
    override fun evaluate(t: Float, point0: PointF, point3: PointF): PointF {
        val value = PointF()
        //三阶贝塞尔曲线计算公式
        value.x = (1 - t) * (1 - t) * (1 - t) * point0.x + 3 * t * (1 - t) * (1 - t) * point1.x + 3 * t * t * (1 - t) * point2.x + t * t * t * point3.x
        value.y = (1 - t) * (1 - t) * (1 - t) * point0.y + 3 * t * (1 - t) * (1 - t) * point1.y + 3 * t * t * (1 - t) * point2.y + t * t * t * point3.y

        return value
    }
}
