/*
 * Checks the base framework under Robolectric: the step order and EventBus registration of the
 * business activity, the activity stack kept by ActivityTaskManager, foreground and background
 * reports, actions bound to lifecycle states, delegates that follow their owner, presenters after
 * destroy, and event live data that delivers only some values. Each test drives activities through
 * Robolectric controllers and asserts on the call lists that the small helper classes record.
 */
package com.android.ext.app.basic

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.android.ext.app.basic.application.ActivityTaskManager
import com.android.ext.app.basic.application.AppStateLifeActionManager
import com.android.ext.app.basic.application.AppStateLifecycleCallback
import com.android.ext.app.basic.lifecycle.delegate.SuperLifecycleDelegate
import com.android.ext.app.basic.lifecycle.delegate.UIViewBindingDelegate
import com.android.ext.app.basic.mvp.BasePresenter
import com.android.ext.app.basic.mvvm.EventLiveData
import com.android.ext.app.basic.ui.BasicMvpActivity
import com.android.ext.app.biz.theme.BizBasicActivity
import com.ixsatix.module.photo.foundation.basic.mvp.IMvpView
import com.ixsatix.module.photo.foundation.basic.mvvm.PhotoEventNumberIntLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BasicFrameworkTest {

    /**
     * count() lets the test call into whatever presenter.view returns, before and after destroy.
     */
    interface CountView : IMvpView {
        fun count(): Int
    }

    class CountPresenter : BasePresenter<CountView>() {
        override fun onStart() {}
        override fun onResume() {}
    }

    class MvpActivity : BasicMvpActivity<CountView, CountPresenter>(), CountView {
        override fun count() = 3
        override fun initArguments() {}
        override fun initView() {}
    }

    class OrderActivity : BizBasicActivity() {
        val calls = mutableListOf<String>()
        /**
         * Each override records its name, so calls shows the order in which the base activity runs
         * them; onPreLoad and onPreDestroy also call super.
         */
        override fun onPreLoad() { calls += "preLoad"; super.onPreLoad() }
        override fun initArguments() { calls += "initArguments" }
        override fun initView() { calls += "initView" }
        override fun loadData() { calls += "loadData" }
        override fun onPreDestroy() { calls += "preDestroy"; super.onPreDestroy() }
        /**
         * Receives any String posted on the default EventBus while registered.
         */
        @Subscribe
        fun onText(text: String) { calls += text }
    }

    class PlainActivity : androidx.fragment.app.FragmentActivity()

    /**
     * onPaused and onPreDestroy record without calling super; the others call super first.
     */
    class RecordingDelegate(activity: Activity) : SuperLifecycleDelegate(activity) {
        val calls = mutableListOf<String>()
        override fun onStart() { super.onStart(); calls += "start" }
        override fun onResume() { super.onResume(); calls += "resume" }
        override fun onPaused() { calls += "pause" }
        override fun onStop() { super.onStop(); calls += "stop" }
        override fun onPreDestroy() { calls += "preDestroy" }
    }

    @Test
    fun bizActivityRunsItsStepsInOrderAndListensToEventBusWhileAlive() {
        val controller = Robolectric.buildActivity(OrderActivity::class.java).setup()
        val activity = controller.get()
        // setup runs create, start and resume, by which point the four steps have each run once in
        // this order.
        assertEquals(listOf("preLoad", "initArguments", "initView", "loadData"), activity.calls)
        EventBus.getDefault().post("event")
        assertEquals("event", activity.calls.last())
        controller.pause().stop().destroy()
        // After destroy the activity is unregistered, so the later "late" post is not received and
        // the last call stays preDestroy.
        assertFalse(EventBus.getDefault().isRegistered(activity))
        EventBus.getDefault().post("late")
        assertEquals("preDestroy", activity.calls.last())
    }

    @Test
    fun taskManagerTracksTheActivityStack() {
        val manager = ActivityTaskManager.register(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // Both activities are counted, the newest is current and the older is last.
        assertEquals(2, manager.activityCount)
        assertSame(second.get(), manager.curActivity)
        assertSame(first.get(), manager.lastActivity)
        // Destroying the top activity makes the one below it current again.
        second.pause().stop().destroy()
        assertSame(first.get(), manager.curActivity)
        // finishAll finishes what is left and empties the stack, so there is no activity and none
        // on top.
        manager.finishAll()
        assertTrue(first.get().isFinishing)
        assertTrue(manager.isStackEmpty)
        assertNull(manager.theActivity)
        assertFalse(manager.isActivityTop(Activity::class.java))
    }

    @Test
    fun finishOfTargetFinishesTheActivitiesAboveIt() {
        val manager = ActivityTaskManager.register(RuntimeEnvironment.getApplication())
        val target = Robolectric.buildActivity(PlainActivity::class.java).setup()
        val above = Robolectric.buildActivity(Activity::class.java).setup()
        // Only what sits above the target is finished; the target stays and becomes current.
        manager.finishOfTarget(PlainActivity::class.java)
        assertTrue(above.get().isFinishing)
        assertFalse(target.get().isFinishing)
        assertSame(target.get(), manager.curActivity)
    }

    @Test
    fun appStateCallbackReportsForegroundAndBackground() {
        // App registers the callback; the started count is static and other tests leave activities started.
        AppStateLifecycleCallback::class.java.getDeclaredField("appCount").apply { isAccessible = true }.setInt(null, 0)
        val events = mutableListOf<String>()
        val listener = object : AppStateLifecycleCallback.AppStateChangeListener {
            override fun appEnterForeground(activity: Activity) { events += "foreground" }
            override fun appEnterBackGround() { events += "background" }
        }
        AppStateLifecycleCallback.addAppStateChangeListener(listener)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // Stopping only the first leaves the second started, so just the one foreground report
        // exists.
        first.pause().stop()
        assertEquals(listOf("foreground"), events)
        // Stopping the last started activity brings the count to zero and reports background once.
        second.pause().stop()
        assertEquals(listOf("foreground", "background"), events)
        assertTrue(AppStateLifecycleCallback.isAppInBackground())
        AppStateLifecycleCallback.removeAppStateChangeListener(listener)
    }

    @Test
    fun actionManagerRunsOnceAndAlwaysSubscriptions() {
        AppStateLifeActionManager.init(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<String>()
        fun action(tag: String) = object : AppStateLifeActionManager.ActionRunnable() {
            override fun run(activity: Activity) { seen += tag }
        }
        // subscribe is tied to PlainActivity reaching resume, while subscribeAny fires at create
        // for any activity.
        AppStateLifeActionManager.subscribe(PlainActivity::class.java, AppStateLifeActionManager.STATE_RESUME, action("once"))
        AppStateLifeActionManager.subscribeAny(AppStateLifeActionManager.STATE_CREATE, action("any"))
        Robolectric.buildActivity(Activity::class.java).setup()
        // A plain Activity triggers only the any action.
        assertEquals(listOf("any"), seen)
        Robolectric.buildActivity(PlainActivity::class.java).setup()
        Robolectric.buildActivity(PlainActivity::class.java).setup()
        // After two more PlainActivity starts each action appears exactly once, so neither ran
        // again.
        assertEquals(listOf("any", "once"), seen)
    }

    class Model

    class BindingDelegate(activity: Activity) : UIViewBindingDelegate<View?, Model>(activity) {
        /**
         * Returns the view unchanged; the test only checks which view model type is built.
         */
        override fun createViewBinding(view: View?) = view
    }

    @Test
    fun bindingDelegateCreatesItsViewModelType() {
        val delegate = BindingDelegate(Robolectric.buildActivity(PlainActivity::class.java).setup().get())
        // The view model is an instance of the second type argument, Model.
        assertTrue(delegate.viewModel is Model)
    }

    @Test
    fun delegateFollowsItsOwnerAndDropsPostsAfterDestroy() {
        // Only created, so the delayed post is queued before start and resume.
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).create()
        val delegate = RecordingDelegate(controller.get())
        var ran = 0
        delegate.postUIDelayed({ ran++ }, 100)
        controller.start().resume()
        // Advancing the main looper 200 ms runs the 100 ms post exactly once.
        shadowOf(getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(1, ran)
        controller.pause().stop().destroy()
        // Calls follow the owner's lifecycle in order; create is absent because the delegate is
        // built after it.
        assertEquals(listOf("start", "resume", "pause", "stop", "preDestroy"), delegate.calls)
        // A post after destroy is dropped: ran stays 1 even after the looper idles.
        delegate.postUIDelayed({ ran++ }, 0)
        shadowOf(getMainLooper()).idle()
        assertEquals(1, ran)
        assertFalse(delegate.isHostAlive)
    }

    @Test
    fun presenterFallsBackToANullViewAfterItsActivityIsDestroyed() {
        val controller = Robolectric.buildActivity(MvpActivity::class.java).setup()
        val presenter = controller.get().presenter!!
        // While the activity lives, the presenter's view is that activity.
        assertSame(controller.get(), presenter.view)
        controller.pause().stop().destroy()
        assertFalse(presenter.isViewAttach)
        // After destroy the view answers count with 0, not the activity's 3.
        assertEquals(0, presenter.view.count())
    }

    @Test
    fun observeCoreDeliversOnlyTriggeringValues() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // RESUMED makes the owner active so its observers can receive values.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val events = EventLiveData()
        var eventCount = 0
        events.observeCore(owner) { eventCount++ }
        // Subscribing alone does not deliver anything.
        assertEquals(0, eventCount)
        events.postEvent()
        assertEquals(1, eventCount)

        val numbers = PhotoEventNumberIntLiveData()
        var last: Int? = null
        numbers.observeCore(owner) { last = it }
        assertNull(last)
        numbers.postEvent(5)
        numbers.postEvent(-1)
        // 5 is delivered but -1 is not, so only some values trigger observers.
        assertEquals(5, last)
    }
}
