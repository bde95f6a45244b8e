/*
 * Counts down and writes the remaining time into textView on each tick, then swaps it for
 * stopShowView when done.
 */
package com.fq.live.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

class CountdownTimerView(
    millisInFuture: Long,
    countDownInterval: Long,
    private val textView: TextView,
    private val stopShowView: View
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {

         val day = (millisUntilFinished / (1000 * 60 * 60 * 24)).toInt()
         val seconds = (millisUntilFinished / 1000).toInt() % 60
         val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
         // Days are folded into hours, e.g. 90,061,000 ms shows 25:01:01.
         val hours = (millisUntilFinished / (1000 * 60 * 60) % 24 + day*24).toInt()
        textView.text = String.format("%02d:%02d:%02d",hours ,minutes , seconds )
    }
    override fun onFinish() {
        textView.visibility = View.GONE
        stopShowView.visibility = View.VISIBLE
    }
}
