/*
 * Fills the end-of-live summary with statistics fetched for a room and provides a button that
 * closes the hosting activity. setLiveEndView starts one request; on success it writes the
 * duration, total online viewers, comments and likes into the inflated layout. Both the click
 * handler and the request cast context to AppCompatActivity, so the view must be hosted by one.
 */
package com.fq.live.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.ext.app.utils.TimeUtils
import com.fq.live.ItemFragment
import com.fq.live.R
import com.fq.live.bean.LiveStatisticsBean
import com.fq.live.module.LiveModel

class LiveEndView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var countDownTimer: CountDownTimer? = null
    var onBookRoomSuccess: () -> Unit = {}

    init {
        inflate(context, R.layout.view_live_end, this)
        // The go-home button only finishes the hosting activity.
        findViewById<TextView>(R.id.tv_go_home).setOnClickListener {
            (context as AppCompatActivity).finish()
        }
    }

    fun setLiveEndView(liveRoomId: String) {
        LiveModel.findLiveStatistics(context as AppCompatActivity, liveRoomId,
            object : ItemFragment.LiveRoomHttpCallback<LiveStatisticsBean>() {
                override fun onSuccess(data: LiveStatisticsBean?) {
                    // A null result leaves all four labels as laid out. Duration formatting is
                    // wrapped so that a failure there is only logged and the three counts are
                    // still written.
                    data?.run {
                        try {
                            findViewById<TextView>(R.id.tv_live_time).text =
                                "直播时长：${TimeUtils.stringForTime(totalLiveTime)}"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        findViewById<TextView>(R.id.tv_total_views).text =
                            "$totalOnlineCount"
                        findViewById<TextView>(R.id.tv_total_comment).text =
                            "$commentCount"
                        findViewById<TextView>(R.id.tv_like_views).text =
                            "$likeCount"
                    }
                }
            })

    }

}
