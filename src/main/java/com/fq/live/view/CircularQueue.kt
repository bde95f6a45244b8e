/*
 * Shows purchase-activity popups on a TextView: it nudges the view 50dp right and back, holds it 5
 * s, then slides it off to the left. Priority-1 messages are buffered by add(), and each tick of
 * the timer started by start() shows only the newest one; other priorities go straight to the
 * display path. That path does its view work in the view's lifecycle coroutine scope and chains
 * ValueAnimators into the hide animation. currentTypePriority and valueAnimatorStay record what is
 * on screen, so later messages are either dropped or only swap the text.
 */
package com.fq.live.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.ext.app.utils.DisplayUtils
import com.fq.live.bean.MessageBean
import com.fq.live.utils.hide
import com.fq.live.utils.visible
import java.util.Timer
import kotlinx.coroutines.launch

class CircularQueue constructor(private val animatorView: TextView) {
    /**
     * Buffer of priority-1 messages waiting for the next timer tick; every access locks on the
     * list itself because add() and the timer thread both touch it.
     */
    private val messageBeansOpenGoodType: MutableList<MessageBean> = mutableListOf()
    private var timer: Timer? = null
    /**
     * The 5000 ms hold animator of the current popup; while it runs the popup is in its hold
     * phase, and a new message only rewinds it.
     */
    private var valueAnimatorStay: ValueAnimator? = null
    /**
     * Priority of the message last put on screen; it is not lowered on hide, but the drop rule
     * only applies while the view is visible.
     */
    private var currentTypePriority: Int=1

    /**
     * @description 优先级为1的消息加入缓存，其余消息直接显示
     */
    fun add(item: MessageBean) {
        if (item.priority == 1) {
            Log.d(TAG, "add: 收到消息为打开商品列表，添加到缓存")
            synchronized(messageBeansOpenGoodType) { messageBeansOpenGoodType.add(item) }
        } else {
            doOpenGoodAnimStart(item)
        }
    }

    /**
     * @description
     * 开始轮询，每3秒显示缓存中的最后一条消息
     */
    fun start() {
        Log.d(TAG, "start启动了")

     // Runs on the timer's own thread with no delay, then every 3000 ms. Only the newest buffered
     // message is shown; older ones are dropped by the clear. The lock keeps add() from slipping a
     // message in between the two.
     this.timer = kotlin.concurrent.timer(null, false, 0, 3000) {
          synchronized(messageBeansOpenGoodType) {
              if (messageBeansOpenGoodType.isNotEmpty()) {
                  doOpenGoodAnimStart(messageBeansOpenGoodType.last())
                  messageBeansOpenGoodType.clear()
              }
          }
      }

    }

    /**
     * @description 开始按照队列显示
     */
    private fun doOpenGoodAnimStart(messageBean: MessageBean?) {

        Log.d(TAG, "doOpenGoodAnimStart: 当前priority=${currentTypePriority}")
        Log.d(TAG, "doOpenGoodAnimStart: 收到的priority=${messageBean?.priority}")
        // Runs on the caller's thread, before the coroutine. A lower priority than the one on
        // screen is dropped while visible, e.g. priority 1 arriving during a priority-3 popup; a
        // null priority counts as 1 here.
        if ((messageBean?.priority?:1)<currentTypePriority&&animatorView.visibility== View.VISIBLE){
            Log.d(TAG, "不处理这个消息")
            return
        }

       // lifecycleScope dispatches to the main thread, so calls from the timer thread are moved
       // there; if the view has no lifecycle owner, nothing is shown.
       animatorView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
           // Set before the view changes, so the next call compares against this message; a null
           // bean records 3.
           currentTypePriority= messageBean?.priority?:3

           var message=""
            if (messageBean !=null){
              // The label is only used for priorities other than 2 and 3, which show their own
              // text instead.
              message = when(messageBean.priority){
                    1->{
                        "正在购买"
                    }
                    2->{
                        "加入购物车"
                    }
                    else ->{
                        "已下单"
                    }
                }
                if (messageBean.priority ==2|| messageBean.priority ==3)
                    animatorView.text =  messageBean.text
                else
                animatorView.text =messageBean.nickName + message
            }

            if (animatorView.visibility == View.VISIBLE&&valueAnimatorStay?.isRunning==true){
                // 修改文字，并且重置弹窗停留时间
                Log.d(TAG, "doOpenGoodAnimStart: 修改文字，并且重置弹窗停留时间")
                // Rewinding the hold to zero gives the new text a fresh 5 seconds and skips the
                // slide animations.
                valueAnimatorStay?.setCurrentPlayTime(0L)
                return@launch
            }
            // Otherwise a new sequence starts: translationX goes from 0 to 50dp in 300 ms, back to
            // 0 in 300 ms, then the hold, then hideOpenGoodAnim.
            val valueAnimator = ValueAnimator.ofFloat(0f, DisplayUtils.dip2px(animatorView.context,50f).toFloat()).apply {

                animatorView.visible()
                //设置动画时间
                duration = 300
                //属性动画的监听
                addUpdateListener { animation ->
                    animatorView.setTranslationX(animation.animatedValue as Float)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {

                        val slideBackAnimator = ValueAnimator.ofFloat(DisplayUtils.dip2px(animatorView.context,50f).toFloat(), 0f).apply {

                            animatorView.visible()
                            //设置动画时间
                            duration = 300
                            //属性动画的监听
                            addUpdateListener { animation ->
                                animatorView.setTranslationX(animation.animatedValue as Float)
                            }
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(p0: Animator) {
                                }

                                override fun onAnimationEnd(p0: Animator) {

                                    // Animates no value; it only acts as a 5 s timer whose end
                                    // triggers the hide, and it is kept in the field so later
                                    // messages can rewind it.
                                    valueAnimatorStay =
                                        ValueAnimator.ofFloat(0f).apply {
                                            duration = 5000
                                            addListener(object : Animator.AnimatorListener {
                                                override fun onAnimationStart(p0: Animator) {
                                                }
                                                override fun onAnimationEnd(p0: Animator) {
                                                    hideOpenGoodAnim()
                                                }

                                                override fun onAnimationCancel(p0: Animator) {
                                                }

                                                override fun onAnimationRepeat(p0: Animator) {
                                                }

                                            })
                                        }
                                    valueAnimatorStay?.start()
                                }

                                override fun onAnimationCancel(p0: Animator) {
                                }

                                override fun onAnimationRepeat(p0: Animator) {
                                }

                            })
                        }
                        slideBackAnimator.start()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }
                })
            }
            //启动动画
            valueAnimator.start()
        }
    }

    //隐藏动画弹窗
    private fun hideOpenGoodAnim() {
        // Slides the view left by its width plus 20 px, e.g. a 200 px wide view ends at -220 px;
        // the next popup's first frame sets translationX back to 0.
        val valueAnimator = ValueAnimator.ofFloat(0f, -(animatorView.width.toFloat() + 20)).apply {
            //设置动画时间
            duration = 300
            //属性动画的监听
            addUpdateListener { animation ->
                animatorView.setTranslationX(animation.animatedValue as Float)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    animatorView.hide()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }
        //启动动画
        valueAnimator.start()
    }

    companion object {
        const val TAG = "CircularQueue"
    }

    /**
     * Only stops the polling; buffered messages and running animators are left as they are.
     */
    fun destroyTimer() {
        timer?.cancel()
    }
}
