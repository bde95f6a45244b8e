/*
 * Runs the app's start through the manifest's launcher intent and checks where it leads: Splash
 * shows a privacy dialog until agreement is stored, then hands over to MainActivity.
 * HomeTestKit.start runs before each test and finish after it. setUp then stores the agreement as
 * false, so a test starts as a first launch unless it writes true itself. Each test reads the
 * stored flag, the activity Robolectric recorded as started next, and what GlobalConfig,
 * GlobalUser and AccountUtils hold, waiting with waitUntil for results that arrive later.
 */
package com.evdavo.app

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.ext.app.biz.theme.R as ThemeR
import com.android.ext.app.http.GlobalHttpHostUrl
import com.android.ext.app.ui.kit.tab.NavigationBottomBar
import com.android.ext.app.utils.SPUtils
import com.evdavo.app.config.GlobalConfig
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.module.home.HomeTestKit
import com.evdavo.app.module.home.HomeTestKit.waitUntil
import com.evdavo.app.module.home.MainActivity
import com.evdavo.app.module.login.ui.LoginMainActivity
import com.evdavo.app.module.splash.SplashActivity
import com.fq.live.manager.AccountUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** The start as App joins it: Splash with its privacy dialog, then Main and its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /**
     * A getter, so it reads the running test's application each time.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        HomeTestKit.start()
        SPUtils.put(SplashActivity.SP_KEY_AGREE_PRIVACY, false)
    }

    @After
    fun tearDown() = HomeTestKit.finish()

    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails if the manifest's launcher is not SplashActivity; the !! above fails if there is
        // no launcher intent at all.
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        return HomeTestKit.open(SplashActivity::class.java, intent)
    }

    /** The privacy dialog's button [id], seen whole on the screen with its [word]. */
    private fun privacyButton(id: Int, word: String): View {
        // getLatestDialog is null until a dialog exists, so the wait covers both the dialog's
        // creation and its showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<View>(id).also { HomeTestKit.assertShown(it, word) }
    }

    /**
     * nextStartedActivity takes the intent off Robolectric's queue, so each call sees the next
     * one, and null once none remain.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchAgreeingFetchesConfigAndOpensMain() {
        val splash = launch()
        privacyButton(ThemeR.id.btn_enter, "同意").performClick()
        waitUntil { splash.isFinishing }

        assertTrue(SPUtils[SplashActivity.SP_KEY_AGREE_PRIVACY, false] as Boolean)
        assertEquals(MainActivity::class.java.name, nextStarted())
        // Agreeing must lead to both the config info and ossData being filled.
        waitUntil { GlobalConfig.getInfo() != null && GlobalConfig.ossData != null }
    }

    @Test
    fun decliningClosesAndAsksAgainNextLaunch() {
        val splash = launch()
        privacyButton(ThemeR.id.btn_cancel, "不同意").performClick()
        waitUntil { splash.isFinishing }

        assertFalse(SPUtils[SplashActivity.SP_KEY_AGREE_PRIVACY, false] as Boolean)
        // Declining finishes Splash without starting anything.
        assertNull(nextStarted())
    }

    @Test
    fun laterLaunchGoesStraightToMainWithTheUserFetched() {
        HomeTestKit.login()
        // Clearing the saved user info means the phone checked below can only come from a fetch
        // during launch.
        GlobalUser.saveUserInfo(null)
        SPUtils.put(SplashActivity.SP_KEY_AGREE_PRIVACY, true)
        val splash = launch()
        waitUntil { splash.isFinishing }

        // With agreement already stored, no dialog was ever created.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, nextStarted())
        waitUntil { GlobalUser.userInfo?.phone == "13800000001" }
    }

    @Test
    fun visitorTappingMineOpensLoginAndStaysHome() {
        val main = HomeTestKit.open(MainActivity::class.java)
        HomeTestKit.pause()
        // The tab is found by its label text and clicked through the label's parent view.
        val mine = HomeTestKit.views(main.findViewById<NavigationBottomBar>(R.id.navigation_Bar))
            .first { it is TextView && it.text == "我的" }.parent as View
        mine.performClick()

        assertEquals(LoginMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // As a visitor the tap opens login and the pager stays on the first page.
        assertEquals(0, main.findViewById<ViewPager2>(R.id.vp2).currentItem)

        HomeTestKit.login()
        HomeTestKit.pause()
        mine.performClick()
        // Once logged in, the same tap moves the pager to page 1.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.vp2).currentItem)
    }

    @Test
    fun expiredTokenLogsOutOnTheNextLaunch() {
        HomeTestKit.login()
        assertTrue(AccountUtils.isLogin())
        Backend.stop()
        // The token saved by login stays on the app side while the backend is restarted and
        // GlobalHttpHostUrl follows its new address; the launch is then expected to log the user
        // out.
        GlobalHttpHostUrl.host = Backend.start()
        SPUtils.put(SplashActivity.SP_KEY_AGREE_PRIVACY, true)
        launch()

        waitUntil { !GlobalUser.isLogin }
        assertNull(GlobalUser.userInfo)
        assertFalse(AccountUtils.isLogin())
    }
}
