/*
 * Binds a live room's pre-start card: theme, booking count, up to three booker avatars, a book or
 * cancel button and a day, hour, minute and second countdown to the planned start time. Nothing
 * shows until setLiveBookView is called with the room data. Each call replaces the shared
 * countDownTimer, so only one ticker updates the labels. Tapping the button runs a login check.
 * Then insertCalendar asks the server to book or cancel, updates the button text and fires
 * onBookRoomSuccess; after a booking it also requests calendar permissions to add a reminder. When
 * the countdown ends, root_view is hidden.
 */
package com.fq.live.view

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.ext.app.http.callback.HttpResultCallback
import com.android.ext.app.http.error.HttpError
import com.android.ext.app.ui.kit.image.RoundedImageView
import com.android.ext.app.utils.TimeUtils
import com.android.ext.app.utils.ToastUtils
import com.fq.live.R
import com.fq.live.bean.LiveRoomInfoBean
import com.fq.live.manager.AccountUtils
import com.fq.live.module.LiveModel
import com.fq.live.utils.CalendarReminderUtils
import com.fq.live.utils.formatViewNum
import com.fq.live.utils.hide
import com.fq.live.utils.loadUrl
import com.fq.live.utils.visible
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Date
import java.util.Locale

class LiveBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Holds the one timer that drives the countdown labels; setLiveBookView cancels the old timer
     * before it assigns a new one.
     */
    internal var countDownTimer: CountDownTimer? = null
    /**
     * Runs after the server confirms a book or cancel, before any calendar permission prompt; it
     * does nothing by default.
     */
    var onBookRoomSuccess: () -> Unit = {}

    init {
        inflate(context, R.layout.view_live_pre_view, this)
    }

    fun setLiveBookView(data: LiveRoomInfoBean) {
        findViewById<TextView>(R.id.tv_top).text = data.liveTheme
        // reservationNum goes through formatViewNum and gets a suffix meaning "people have
        // booked".
        findViewById<TextView>(R.id.tv_book_person_num).text =
            data.reservationNum.formatViewNum() + "人已预约"
        val tv_book_live: TextView = findViewById(R.id.tv_book_live)
        // An isReservation of 1 shows the booked state; any other value, including 0, shows the
        // bookable state.
        if (data.isReservation == 1) {
            tv_book_live.text = "已预约"
            tv_book_live.setTextColor(Color.parseColor("#666666"))
            findViewById<ImageView>(R.id.iv_book_live).setImageResource(R.drawable.icon_tixing_no)
        } else {
            tv_book_live.text = "预约直播"
            tv_book_live.setTextColor(Color.parseColor("#ffffff"))
            findViewById<ImageView>(R.id.iv_book_live).setImageResource(R.drawable.icon_tixing)
        }
        // The click picks cancel or book from the button's current text, not from
        // data.isReservation, so it follows the text that onSuccess updates after each confirmed
        // change. If preStartTime is null or blank, the tap does nothing.
        tv_book_live.setOnClickListener {
            AccountUtils.checkLogin {
                if (!data.preStartTime.isNullOrBlank()) {
                    insertCalendar(
                        data.liveId,
                        data.preStartTime,
                        data.liveTheme,
                        tv_book_live.text == "已预约"
                    )
                }
            }
        }
        val book_user_one = findViewById<RoundedImageView>(R.id.book_user_one)
        val book_user_two = findViewById<RoundedImageView>(R.id.book_user_two)
        val book_user_three = findViewById<RoundedImageView>(R.id.book_user_three)
        // All three avatars are hidden first, so a rebind with fewer avatars leaves none from the
        // previous data showing. Only the first three entries are shown, and any further ones are
        // ignored.
        book_user_one.hide()
        book_user_two.hide()
        book_user_three.hide()
        val list = data.userAvatars
        if (!list.isNullOrEmpty()) {
            book_user_one.visible()
            book_user_one.loadUrl(list[0].toString())
            if (list.size > 1) {
                book_user_two.visible()
                book_user_two.loadUrl(list[1].toString())
            }
            if (list.size > 2) {
                book_user_three.visible()
                book_user_three.loadUrl(list[2].toString())
            }
        }
        //初始化倒计时时间
        val differMillis = TimeUtils.string2Millis(data.preStartTime) - Date().time
        val timeDay = findViewById<TextView>(R.id.tv_time_day)
        val timeHour = findViewById<TextView>(R.id.tv_time_hour)
        val timeMinute = findViewById<TextView>(R.id.tv_time_minus)
        val timeSecond = findViewById<TextView>(R.id.tv_time_second)

        // Cancelling the previous timer stops it from writing to the labels after a rebind.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(differMillis, 1000) {

            // Each field comes from whole seconds. For example, 90,061,000 ms is 90,061 s, which
            // gives 1 second, 1 minute (1,501 min % 60), 1 hour (25 h % 24) and 1 day, each shown
            // as 01. Days are not capped, so 100 or more days prints three digits.
            override fun onTick(millisUntilFinished: Long) {
                val second = (millisUntilFinished / 1000).toInt() % 60
                val minute = (millisUntilFinished / 1000 / 60 % 60).toInt()
                val hour = (millisUntilFinished / 1000 / 60 / 60 % 24).toInt()
                val day = (millisUntilFinished / 1000 / 60 / 60 / 24).toInt()
                timeDay.text = String.format(Locale.getDefault(), "%02d", day)
                timeHour.text = String.format(Locale.getDefault(), "%02d", hour)
                timeMinute.text = String.format(Locale.getDefault(), "%02d", minute)
                timeSecond.text = String.format(Locale.getDefault(), "%02d", second)
            }

            override fun onFinish() {
                findViewById<View>(R.id.root_view).visibility = View.GONE
            }
        }.apply {
            start()
        }

    }


    //预约或取消预约直播间，成功后请求日历权限并添加日程提醒
    private fun insertCalendar(liveId: Long, bookTime: String, title: String, isCancel: Boolean) {
        // The request and the permission prompt both need an AppCompatActivity; with any other
        // context the tap does nothing.
        if (context is AppCompatActivity) {
            val activity = context as AppCompatActivity
            LiveModel.followLiveRoom(
                activity,
                "$liveId",
                isCancel,
                object : HttpResultCallback<Any> {
                    // The button text changes only after the server confirms. Calendar access is
                    // asked for after a booking, not after a cancel.
                    override fun onSuccess(data: Any?) {
                        findViewById<TextView>(R.id.tv_book_live).text =
                            if (isCancel) "预约直播" else "已预约"
                        // The toast says either that the booking succeeded or that the cancel
                        // succeeded.
                        ToastUtils.showShortToast(if (!isCancel) "预约成功" else "取消成功")
                        onBookRoomSuccess()
                        if (!isCancel) RxPermissions(activity).request(
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR
                        )
                            .subscribe { granted ->
                                if (granted) {
                                    // The reminder time is parsed from the same string that drives
                                    // the countdown, and the room theme is passed as both the
                                    // event title and its description.
                                    val startTime = TimeUtils.string2Millis(bookTime)
                                    CalendarReminderUtils.addCalendarEvent(
                                        activity,
                                        title,
                                        title,
                                        startTime,
                                        5
                                    )
                                } else ToastUtils.showShortToast("未开通日历权限，未能加入日程提醒")
                            }

                    }

                    override fun onFail(httpCode: Int, httpError: HttpError<Any>?) {
                        // Both failure paths show a toast meaning "booking failed", even for a
                        // cancel, and leave the button text unchanged.
                        ToastUtils.showShortToast("预约失败")
                    }

                    override fun onNetworkError() {
                        ToastUtils.showShortToast("预约失败")
                    }
                })
        }
    }

}
