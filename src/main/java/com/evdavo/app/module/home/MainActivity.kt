/*
 * Runs the app's three-tab home screen: a ViewPager2 that can't be swiped, driven only by a bottom
 * navigation bar, where tabs 1 and 2 need a logged-in user. Tab changes from taps, new intents and
 * login events all pass through onTabSelectChange, which keeps mTabPos, the bar selection and the
 * pager page in step. The activity listens for cart changes from initArguments until onPreDestroy
 * and shows the cart count as a red dot on tab 1. EventBus handlers react to login, logout and
 * login requests, five quick taps on tab 2 open a developer screen, and the app exits only on a
 * second back press within three seconds.
 */
package com.evdavo.app.module.home

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.ext.app.basic.event.Go2LoginEvent
import com.android.ext.app.basic.ui.UIHelper
import com.android.ext.app.biz.theme.BizBasicActivity
import com.android.ext.app.ext.UserLoginEvent
import com.android.ext.app.ui.kit.tab.NavigationBottomBar
import com.android.ext.app.utils.ToastUtils
import com.android.ext.app.utils.ext.ContextExt
import com.android.ext.app.utils.ext.Extend.click
import com.android.ext.app.utils.ext.Extend.startAct
import com.evdavo.app.App
import com.evdavo.app.R
import com.evdavo.app.component.upgrade.AppUpgradeManager
import com.evdavo.app.config.GlobalCache
import com.evdavo.app.config.GlobalUser
import com.evdavo.app.databinding.ActivityMainBinding
import com.evdavo.app.module.cart.ShoppingCartManager
import com.evdavo.app.module.dev.DevActivity
import com.evdavo.app.module.home.adapter.HomeTabFragmentAdapter
import com.evdavo.app.module.home.fragment.HomeFragment
import com.evdavo.app.module.login.ui.LoginMainActivity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe

class MainActivity : BizBasicActivity(R.layout.activity_main), ShoppingCartManager.OnQueryGoodsListNumListener {

    private val vb: ActivityMainBinding by viewBinding(CreateMethod.BIND)

    /**
     * Number of ACTION_UP events in the current one-second window that starts at startMillis.
     */
    private var count = 0
    /**
     * Index of the shown tab, written only by onTabSelectChange; dispatchTouchEvent reads it to
     * count taps only on tab 2.
     */
    var mTabPos = 0
    /**
     * Starts at 0, so the first back press is always more than 3000 ms later and only shows the
     * toast.
     */
    var mUsePressExitTime = 0L
    private var startMillis: Long = 0

    companion object {
        fun startAct(context: Context, posTab: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("posTab", posTab)
            context.startAct(intent)
        }
    }

    override fun onPreLoad() {
        super.onPreLoad()
    }

    override fun setupStatus() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentStatusBar() //透明状态栏
            .navigationBarColor(R.color.color_white)
            .init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without the extra falls back to tab 0.
        val posTab = intent.getIntExtra("posTab", 0)
        onTabSelectChange(posTab)
    }

    override fun initArguments() {
        // Paired with removeListChangeListener in onPreDestroy.
        ShoppingCartManager.addListChangeListener(this)
        vb.vp2.isUserInputEnabled = false //禁止滑动
        vb.vp2.adapter = HomeTabFragmentAdapter(ContextExt.getTheActivity(this))
        vb.navigationBar.setTabRes(resList, tabStr)
        vb.navigationBar.setOnItemClickListener(object : NavigationBottomBar.OnItemClickListener {
            override fun onItemClick(index: Int) {
                // The tapped tab is selected first, then reset to 0 when login is missing. For
                // example, tapping index 2 while logged out sets mTabPos to 2 and then 0 before
                // the login screen opens.
                onTabSelectChange(index)
                if ((index == 1 || index == 2) && !GlobalUser.isLogin) {
                    onTabSelectChange(0)
                    this@MainActivity.startAct(
                        Intent(
                            ContextExt.getTheActivity(this@MainActivity),
                            LoginMainActivity::class.java
                        )
                    )
                } else {
                    if (index == 1) {
                        updateCartRedDot()
                    }
                    vb.vp2.setCurrentItem(index, false)
                }
            }
        })
        checkUpdate()
    }

    private fun checkUpdate() {
        AppUpgradeManager.checkUpdate(ContextExt.getTheActivity(this), false)
    }

    override fun initView() {
        vb.tvLogin.click {
            LoginMainActivity.startAct(ContextExt.getTheActivity(this))
        }
        initLoginView()
    }

    override fun loadData() {
        super.loadData()

        // The cart query runs 2000 ms later, and its result comes back through onResult.
        UIHelper.postDelayed({
            ShoppingCartManager.queryCart()
        }, 2000L)
        GlobalCache.initUser() //更新用户数据
    }

    override fun onBackPressed() {
        // For example, a press at t shows the toast, and a press at t+2500 exits because 2500 is
        // not above 3000. A press at t+3500 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - mUsePressExitTime > 3000) {
            mUsePressExitTime = System.currentTimeMillis()
            ToastUtils.showShortToast("再按一次退出应用")
        } else {
            super.onBackPressed()
        }
    }

    private fun initLoginView() {
        if (GlobalUser.isLogin) {
            vb.rlLoginHint.isVisible = false
        } else {
            vb.rlLoginHint.isVisible = true
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 记录一秒内的连续点击次数
        if (mTabPos == 2) {
            if (ev.action == MotionEvent.ACTION_UP) {
                val currentTimeMillis = System.currentTimeMillis()
                // The window is measured from its first tap, not the last one. Taps at 0, 200,
                // 400, 600 and 800 ms reach count 5 and call touchDebug once. A sixth tap makes
                // the count 6, so it doesn't trigger again until the window resets.
                if (startMillis == 0L || currentTimeMillis - startMillis > 1000) {
                    startMillis = currentTimeMillis
                    count = 1
                } else {
                    count++
                }
                if (count == 5) {
                    touchDebug()
                }
            }
        }

        // Every touch is still passed on, so the counted taps also reach the views.
        return super.dispatchTouchEvent(ev)
    }

    @Subscribe
    fun userLogout(event: UserLoginEvent) {
        // A logout returns to home, and a successful login moves to tab 1.
        if (!event.isLoginSuccessType) {
            onTabSelectChange(0)
        } else {
            onTabSelectChange(1)
        }
        initLoginView()
        updateCartRedDot()
        setUpHomeFragment(event)
    }

    /**
     * 更新首页状态(登出)
     */
    private fun setUpHomeFragment(event: UserLoginEvent) {
        try {
            if (vb.vp2.adapter is HomeTabFragmentAdapter) {
                val fragmentAdapter = vb.vp2.adapter as HomeTabFragmentAdapter
                val fragments = fragmentAdapter.fragments
                if (fragments.size > 0) {
                    // The cast expects page 0 to be a HomeFragment; if the cast fails, the catch
                    // below swallows the exception.
                    val fragment = fragments[0] as HomeFragment
                    fragment.userLogout(event)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 去登录
     */
    @Subscribe
    fun go2Login(@Suppress("UNUSED_PARAMETER") event: Go2LoginEvent) {
        // Opens login from the task manager's current activity, which may not be this one.
        LoginMainActivity.startAct(App.taskManager.curActivity)
    }

    private fun onTabSelectChange(index: Int) {
        mTabPos = index
        vb.navigationBar.setItemSelect(index, false)
        vb.vp2.setCurrentItem(index, false)
    }

    /**
     * Labels and the icons in resList are paired by index with the pager pages 0, 1 and 2.
     */
    private val tabStr = ArrayList<String>().apply {
        add("首页")
        add("我的")
        add("推荐")
    }

    private val resList = IntArray(3).apply {
        set(0, R.drawable.btn_main_tab_home_seletor)
        set(1, R.drawable.btn_mian_tab_mine_seletor)
        set(2, R.drawable.btn_main_tab_recommend_seletor)
    }

    override fun onResume() {
        super.onResume()
        // Posting delays the status bar setup until the decor view's pending work has run.
        window.decorView.post {
            setupStatus()
        }
    }

    override fun touchDebug() {
        super.touchDebug()
        DevActivity.startAct(ContextExt.getTheActivity(this))
    }

    override fun onPreDestroy() {
        super.onPreDestroy()
        // A destroyed Main must not be told of cart changes: its views are gone
        ShoppingCartManager.removeListChangeListener(this)
    }

    /**
     * The map contents are ignored; updateCartRedDot fetches a fresh count.
     */
    override fun onResult(num: Map<*, *>) {
        updateCartRedDot()
    }

    /**
     * 更新购物车红点
     */
    fun updateCartRedDot() {
        if (GlobalUser.isLogin) {
            UIHelper.runOnUiThread {
                ShoppingCartManager.getGoodNum(object : ShoppingCartManager.OnQueryGoodsNumListener {
                    override fun onResult(num: Int) {
                        UIHelper.runOnUiThread {
                            var txt = num.toString()
                            // For example, 150 shows "99+". A count of 0 yields "0", but the dot
                            // is hidden because num > 0 is false.
                            if (num > 99) {
                                txt = "99+"
                            }
                            vb.navigationBar.updateRedDot(1, txt, num > 0)
                        }
                    }
                })
            }
        } else {
            // When logged out, the dot is cleared without querying the cart.
            vb.navigationBar.updateRedDot(1, "", false)
        }
    }
}
