package com.android.ext.app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.android.ext.app.ui.kit.container.SuperFrameLayout
import com.android.ext.app.ui.kit.container.SuperLinearLayout
import com.android.ext.app.ui.kit.image.RoundedImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UiKitTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun render(view: View, size: Int = 100): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, size, size)
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun superContainersClipCornersByTypeAndKeepTheirStates() {
        val frame = SuperFrameLayout(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.sfl_corner_radius, "30px")
            .addAttribute(R.attr.sfl_corner_type, "top")
            .build())
        frame.setBackgroundColor(Color.RED)
        val bitmap = render(frame)
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1))
        assertEquals(Color.RED, bitmap.getPixel(1, 98))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))

        val linear = SuperLinearLayout(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.sll_aspect_ratio, "2")
            .addAttribute(R.attr.sll_checked, "true")
            .addAttribute(R.attr.sll_auto_check, "true")
            .addAttribute(R.attr.sll_activated, "true")
            .build())
        linear.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertEquals(100, linear.measuredHeight)
        assertTrue(linear.isActivated)
        assertTrue(linear.drawableState.contains(android.R.attr.state_checked))
        linear.performClick()
        assertFalse(linear.isChecked)
        assertFalse(linear.drawableState.contains(android.R.attr.state_checked))
    }

    @Test
    fun roundedImageViewClipsToAnOvalAndDrawsItsBorder() {
        val image = RoundedImageView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.riv_oval, "true")
            .addAttribute(R.attr.riv_border_width, "4px")
            .addAttribute(R.attr.riv_border_color, "#FF0000FF")
            .build())
        image.setImageDrawable(android.graphics.drawable.ColorDrawable(Color.RED))
        val bitmap = render(image)
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(3, 3))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(Color.BLUE, bitmap.getPixel(50, 1))
    }
}
