/*
 * Renders and drives the UI kit's custom views with Robolectric native graphics, so pixel colours
 * from real drawing can be asserted. render forces a view to an exact square, lays it out and
 * draws it into a bitmap. idle runs the main looper, optionally advancing simulated time so
 * delayed posts fire. Each test builds a view from attributes or setters. It then checks measured
 * size, drawable state, visibility, text, click callbacks or pixels.
 */
package com.android.ext.app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.android.ext.app.biz.theme.CommonDialog
import com.android.ext.app.biz.theme.CommonTitleBar
import com.android.ext.app.biz.theme.widget.refresh.AppHeader
import com.android.ext.app.biz.theme.widget.state.CommonStateView
import com.android.ext.app.biz.theme.widget.state.RefreshStateView
import com.android.ext.app.ui.kit.adapter.AppMultiItemQuickAdapter
import com.android.ext.app.ui.kit.list.SuperRecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.android.ext.app.biz.theme.widget.loading.LoadingView
import com.android.ext.app.biz.theme.R as ThemeR
import com.android.ext.app.ui.kit.container.SuperFrameLayout
import com.android.ext.app.ui.kit.container.SuperLinearLayout
import com.android.ext.app.ui.kit.image.RoundedImageView
import com.android.ext.app.ui.kit.tab.NavigationBottomBar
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

    /**
     * Each call builds a new resumed AppCompatActivity, so tests that finish an activity do not
     * affect one another.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * idleFor advances the looper clock and runs messages due within the duration; with ZERO it
     * runs only what is already due.
     */
    private fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private fun render(view: View, size: Int = 100): Bitmap {
        // EXACTLY specs force a size-by-size result whatever the view asks for, so pixel
        // coordinates are predictable.
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, size, size)
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun superContainersClipCornersByTypeAndKeepTheirStates() {
        // With corner type "top" and radius 30px, pixel (1,1) lies outside the top-left arc and is
        // transparent. Pixel (1,98) stays red because the bottom corners are square.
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
        // Aspect ratio 2 with an exact width of 200 and an unspecified height gives a height of
        // 100.
        linear.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertEquals(100, linear.measuredHeight)
        // Checked and activated come from the attributes. Because auto_check is true, performClick
        // toggles checked off and drops state_checked.
        assertTrue(linear.isActivated)
        assertTrue(linear.drawableState.contains(android.R.attr.state_checked))
        linear.performClick()
        assertFalse(linear.isChecked)
        assertFalse(linear.drawableState.contains(android.R.attr.state_checked))
    }

    @Test
    fun roundedImageViewClipsToAnOvalAndDrawsItsBorder() {
        // The oval clip makes corner pixel (3,3) transparent, the centre shows the red drawable,
        // and (50,1) on the top edge falls inside the 4px blue border.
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

    @Test
    fun navigationBarSelectsTabsAndShowsRedDots() {
        val bar = NavigationBottomBar(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.item_text_color, "#FF999999")
            .addAttribute(R.attr.item_text_select_color, "#FF1BAC83")
            .build())
        // Both tabs share one drawable and are titled "home" and "mine"; tab 0 starts selected.
        bar.setTabRes(intArrayOf(R.drawable.bg_red_dot_shape, R.drawable.bg_red_dot_shape), arrayListOf("home", "mine"))
        var clicked = -1
        bar.setOnItemClickListener(object : NavigationBottomBar.OnItemClickListener {
            override fun onItemClick(index: Int) { clicked = index }
        })
        // Each tab item is the first child of its side's LinearLayout.
        val items = listOf(R.id.line_view_navigation_left_tab, R.id.line_view_navigation_right_tab)
            .map { bar.findViewById<LinearLayout>(it)!!.getChildAt(0) }
        val titles = items.map { it.findViewById<TextView>(R.id.tv_item_navigation_bar_title)!! }
        assertEquals(listOf("home", "mine"), titles.map { it.text.toString() })
        assertTrue(titles[0].isSelected)
        items[1].performClick()
        assertEquals(1, clicked)
        assertTrue(titles[1].isSelected)
        assertFalse(titles[0].isSelected)
        // The selected title takes item_text_select_color, and the others take item_text_color.
        assertEquals(0xFF1BAC83.toInt(), titles[1].currentTextColor)
        assertEquals(0xFF999999.toInt(), titles[0].currentTextColor)

        val dot = items[1].findViewById<View>(R.id.iv_item_navigation_bar_unread)!!
        val number = items[1].findViewById<View>(R.id.iv_item_navigation_bar_unread_msg)!!
        // updateRedDot(index, text, show): non-empty text shows the number view and hides the dot,
        // empty text shows only the dot, and show=false hides both.
        bar.updateRedDot(1, "5", true)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(dot.visibility, number.visibility))
        bar.updateRedDot(1, "", true)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(dot.visibility, number.visibility))
        bar.updateRedDot(1, "", false)
        assertEquals(listOf(View.GONE, View.GONE), listOf(dot.visibility, number.visibility))
    }

    @Test
    fun titleBarTakesItsTextsFromAttributesAndSetters() {
        val activity = activity()
        val bar = CommonTitleBar(activity, Robolectric.buildAttributeSet()
            .addAttribute(ThemeR.attr.main_title_text, "Detail")
            .addAttribute(ThemeR.attr.back_title_text, "Back")
            .build())
        assertEquals("Detail", bar.mainTitle.text.toString())
        assertEquals("Back", bar.leftBack.text.toString())
        // The limit of 6 keeps "A very" and appends "...".
        bar.setTitle("A very long title", 6)
        assertEquals("A very...", bar.mainTitle.text.toString())
        var backs = 0
        bar.setCallback(object : CommonTitleBar.TitleBarCallback() {
            // A callback that returns true consumes the back click, so the activity stays open.
            // With the callback cleared, clickBack finishes the activity.
            override fun onClickBack(): Boolean { backs++; return true }
        })
        bar.clickBack()
        assertEquals(1, backs)
        assertFalse(activity.isFinishing)
        bar.setCallback(null)
        bar.clickBack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun titleBarMadeInCodeInAThemedContextGoesBack() {
        val activity = activity()
        // Built in code with no attributes and a wrapped context, the bar is expected to reach the
        // activity through the wrapper and finish it.
        val bar = CommonTitleBar(ContextThemeWrapper(activity, activity.theme))
        bar.setTitle("Detail")
        assertEquals("Detail", bar.mainTitle.text.toString())
        bar.clickBack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadingDialogShowsItsMessage() {
        val activity = activity()
        LoadingView.showDialog(activity, "Saving")
        // loadingDialog holds the dialog most recently shown, so closeDialog can dismiss it later.
        val dialog = LoadingView.loadingDialog
        assertTrue(dialog.isShowing)
        assertEquals("Saving", dialog.findViewById<TextView>(ThemeR.id.tv)!!.text.toString())
        // The panel background is drawn at alpha 210 out of 255.
        assertEquals(210, dialog.findViewById<View>(ThemeR.id.LinearLayout)!!.background.alpha)
        LoadingView.closeDialog()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun stateViewShowsLoadingPromptAndItsEmptyView() {
        val view = CommonStateView(activity())
        // The view stays GONE until a state is set.
        assertEquals(View.GONE, view.visibility)
        view.setEmptyState(ThemeR.drawable.common_bg_no_data_page, "Nothing here")
        val content = view.findViewById<TextView>(ThemeR.id.tv_state_view_prompt_content)!!
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Nothing here", content.text.toString())
        assertEquals(View.VISIBLE, content.visibility)
        // Switching to loading hides the prompt text.
        view.showLoadingView()
        assertEquals(View.GONE, content.visibility)

        val empty = View(context)
        // Once a custom empty view is added, setEmptyState shows that view, and hideStateView
        // hides it.
        view.addEmptyView(empty)
        view.setEmptyState("Empty")
        assertEquals(View.VISIBLE, empty.visibility)
        view.hideStateView()
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun refreshStateViewKeepsLoadingAtLeastTwoSecondsAndUntilAsked() {
        val activity = activity()
        val view = RefreshStateView(activity)
        activity.setContentView(view)
        val loading = view.findViewById<View>(ThemeR.id.loading_view)!!
        // When hide follows show at once, the loader is still visible at 1500 ms and gone at 2100
        // ms, so it stays up at least two seconds.
        view.showLoadingView()
        view.hideLoadingView()
        idle(Duration.ofMillis(1500))
        assertEquals(View.VISIBLE, loading.visibility)
        idle(Duration.ofMillis(600))
        assertEquals(View.GONE, loading.visibility)

        view.showLoadingView()
        // Without a hide call, the loader stays visible after 3 seconds.
        idle(Duration.ofMillis(3000))
        assertEquals(View.VISIBLE, loading.visibility)
        var retries = 0
        // The network state hides the loader, shows the no-signal message, and wires the action
        // button to the lambda.
        view.setNetworkState { retries++ }
        assertEquals(View.GONE, loading.visibility)
        assertEquals(activity.getString(ThemeR.string.home_error_msg_no_signal),
            view.findViewById<TextView>(ThemeR.id.tv_state_view_prompt_content)!!.text.toString())
        view.findViewById<View>(ThemeR.id.btn_state_view_action)!!.performClick()
        assertEquals(1, retries)
    }

    @Test
    fun commonDialogShowsItsTextsAndCallsBack() {
        val activity = activity()
        val dialog = CommonDialog("Title", "Body", "OK", "Cancel")
        val clicks = mutableListOf<String>()
        dialog.setOnEnterClickListener { clicks += "enter" }
        dialog.setOnCancelClickListener { clicks += "cancel" }
        // Set before the dialog is shown, the extra spacing is checked only as positive.
        dialog.setContentLineSpacingExtra(5)
        // showNow commits the fragment synchronously, so binding is ready to read right after it.
        dialog.showNow(activity.supportFragmentManager, "dialog")
        assertEquals("Title", dialog.binding.tvTitle.text.toString())
        assertEquals("OK", dialog.binding.btnEnter.text.toString())
        // The cancel button is a compound view whose label lives in its centre TextView.
        assertEquals("Cancel", dialog.binding.btnCancel.getCenterTextView().text.toString())
        assertTrue(dialog.binding.tvContent.lineSpacingExtra > 0f)
        // Extend.click drops a click within 300 ms (real time) of the last one anywhere.
        Thread.sleep(310)
        dialog.binding.btnEnter.performClick()
        Thread.sleep(310)
        dialog.binding.btnCancel.performClick()
        assertEquals(listOf("enter", "cancel"), clicks)
    }

    @Test
    fun appHeaderPlaysTheRefreshAnimationUntilFinished() {
        val activity = activity()
        val header = AppHeader(activity)
        val svga = header.findViewById<SVGAImageView>(ThemeR.id.iv_svga)!!
        // The animation loads in the background, so the looper is idled every 20 ms, for up to 5
        // seconds of real time, until videoItem is set. Playback is expected to start by then.
        val deadline = System.nanoTime() + 5_000_000_000
        while (svga.videoItem == null && System.nanoTime() < deadline) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(svga.isAnimating)
        val layout = SmartRefreshLayout(activity)
        // onFinish stops playback, and onStartAnimator starts it again.
        header.onFinish(layout, true)
        assertFalse(svga.isAnimating)
        header.onStartAnimator(layout, 100, 200)
        assertTrue(svga.isAnimating)
    }

    data class Row(val type: Int, val text: String) : MultiItemEntity {
        override fun getItemType() = type
    }

    class RowAdapter(adapters: List<IMultiItemItemAdapter<Row>>, data: List<Row>) :
        AppMultiItemQuickAdapter<Row, BaseViewHolder>(adapters, data) {
        init {
            // Both rows use type 1. The root of simple_list_item_1 is the TextView
            // android.R.id.text1, which is why getChildAt(1) can be cast to TextView.
            addItemType(1, android.R.layout.simple_list_item_1)
        }
    }

    @Test
    fun recyclerViewBindsRowsThroughEveryMatchingItemAdapter() {
        val activity = activity()
        val bound = mutableListOf<String>()
        val textAdapter = object : AppMultiItemQuickAdapter.IMultiItemItemAdapter<Row> {
            // The text adapter claims type 1, and the record adapter claims every row. The test
            // expects both to bind each row, not only the first that matches.
            override fun isTypeUse(item: Row) = item.type == 1
            override fun convert(helper: BaseViewHolder, item: Row) {
                helper.setText(android.R.id.text1, item.text)
            }
        }
        val recordAdapter = object : AppMultiItemQuickAdapter.IMultiItemItemAdapter<Row> {
            override fun isTypeUse(item: Row) = true
            override fun convert(helper: BaseViewHolder, item: Row) { bound += item.text }
        }
        val list = SuperRecyclerView(activity)
        list.setLayoutLine()
        list.adapter = RowAdapter(listOf(textAdapter, recordAdapter), listOf(Row(1, "first"), Row(1, "second")))
        activity.setContentView(list)
        idle()
        assertEquals(listOf("first", "second"), bound)
        assertEquals("second", (list.getChildAt(1) as TextView).text.toString())
        // A two-column grid still scrolls only vertically, and isAllowScroll=false turns vertical
        // scrolling off as well.
        list.setLayoutGrid(2)
        assertFalse(list.layoutManager!!.canScrollHorizontally())
        list.isAllowScroll = false
        assertFalse(list.layoutManager!!.canScrollVertically())
    }
}
