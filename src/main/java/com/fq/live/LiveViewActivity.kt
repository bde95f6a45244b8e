/*
 * Shows a vertical ViewPager2 of live rooms, one ItemFragment per HomeLiveBean passed through the
 * intent, opened at the chosen position. Callers go through start, which closes the floating
 * player and packs the extras that the lazy fields read back on first access. When the pager
 * reports a view change, every fragment is flagged to reload on its next resume, and destroying
 * the screen posts ExitLiveRoomEvent on the default EventBus.
 */
package com.fq.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.android.ext.app.biz.theme.BizBasicActivity
import com.fq.live.adapter.FragmentPager2Adapter
import com.fq.live.adapter.MyOnPageChangeCallback
import com.fq.live.bean.HomeLiveBean
import com.fq.live.bean.event.ExitLiveRoomEvent
import com.fq.live.manager.FloatPlayWindow
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class LiveViewActivity : BizBasicActivity() {
    /**
     * This throws on first access if the extra is absent, because the cast target is non-null.
     */
    private val liveData: Array<HomeLiveBean> by lazy { intent.getSerializableExtra("liveData") as Array<HomeLiveBean> }
    /**
     * Falls back to page 0 when no position was stored.
     */
    private val initPosition by lazy { intent.getIntExtra("position", 0) }
    /**
     * A missing or null extra becomes an empty string, and visitorId below does the same.
     */
    private val userId by lazy { intent.getStringExtra("userId") ?: "" }
    private val visitorId by lazy { intent.getStringExtra("visitorId") ?: "" }
    /**
     * Filled once in onCreate in the same order as liveData, so each fragment's index equals its
     * page index.
     */
    private val fragments: MutableList<ItemFragment> = mutableListOf()
    private lateinit var vp2: ViewPager2
    private var slidePosition = 0
    
    override fun setupStatus() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .navigationBarColor(com.android.ext.app.ui.R.color.color_white)
            .init()
    }

    


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_player_view)
        // This differs from setupStatus only by using a light status-bar font, so whichever of the
        // two runs last sets the font colour.
        initStatusBar()
        vp2 = findViewById(R.id.vp2)
        // For 3 beans, this builds fragments for pages 0, 1 and 2, and each also receives the
        // whole array. An empty array gives 0..-1, an empty range, so no fragments are made.
        for (i in 0..liveData.size - 1) {
            fragments.add(ItemFragment.newInstance(userId = userId, visitorId = visitorId, position = i, bean = liveData.get(i), beans = liveData))
        }
        vp2.orientation = ViewPager2.ORIENTATION_VERTICAL
        vp2.adapter = FragmentPager2Adapter(this, fragments)
        val itemSize = fragments.size
        vp2.registerOnPageChangeCallback(MyOnPageChangeCallback(vp2, itemSize).apply {
            setChangeViewCallback(object : MyOnPageChangeCallback.ChangeViewCallback {
                override fun changeView(turnToLeft: Boolean, virtualPosition: Int) {
                    // Flags every fragment, not just the current one, so each reloads the next
                    // time it resumes.
                    fragments.forEach { fragment ->
                        fragment.isOnResumeGetDataNextTime = true
                    }
                }
            })
        })
        // Jumps to the requested page without a scroll animation, after the callback is already
        // registered.
        vp2.setCurrentItem(initPosition, false)
    }


    private fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .navigationBarColor(com.android.ext.app.ui.R.color.color_white)
            .init()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(ExitLiveRoomEvent())
        super.onDestroy()
    }


    companion object {
        @JvmStatic
        fun start(
            context: Context,
            userId: String?,
            visitorId: String?,
            position: Int? = 0,
            liveData: Array<HomeLiveBean>
        ) {
            // The floating player closes before the full-screen room opens; from it (not an
            // activity) the room needs a new task.
            FloatPlayWindow.close()
            val intent = Intent(context, LiveViewActivity::class.java)
                .putExtra("userId", userId)
                .putExtra("visitorId", visitorId)
                .putExtra("position", position)
                .putExtra("liveData", liveData)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
