/*
 * Uses a loading indicator from its own layout that stays visible for at least 2000 ms. Each show
 * starts a timer, and a hide request takes effect only once both the timer has fired and a hide
 * has been asked for; whichever comes last does the hiding. The state panel gets a fixed light
 * background while shown and a transparent one when hidden. Error and empty states with a button
 * wrap the caller's listener in a network check.
 */
package com.android.ext.app.biz.theme.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.android.ext.app.biz.theme.R;
import com.android.ext.app.utils.NetWorkUtils;
import com.android.ext.app.utils.ToastUtils;

public class RefreshStateView extends CommonStateView {

    /**
     * Minimum time, in milliseconds, that the loading indicator stays up after each show.
     */
    private static final long TIMEOUT_DISMISS_DIALOG = 2000;

    /**
     * This is the indicator found in this class's layout, separate from the overlay the parent
     * adds in bindView.
     */
    private LocalLoadingView localLoadingView;
    /**
     * Set to true only by the timer, meaning the minimum display time has passed.
     */
    private boolean isAllowDismiss;
    /**
     * Set to true by any hide request, and reset to false by each show.
     */
    private boolean isUserMakeDismiss;

    public RefreshStateView(@NonNull Context context) {
        super(context);
    }

    public RefreshStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int bindLayout() {
        return R.layout.ui_common_refresh_state_view;
    }

    @Override
    public void bindView() {
        // The parent creates its own loading overlay. It is hidden here through the parent method,
        // and the overrides below never show it again, so only localLoadingView is used.
        super.bindView();
        localLoadingView = getRootView().findViewById(R.id.loading_view);
        super.hideLoadingView();
    }

    @Override
    public void showLoadingView() {
        // A white background fully covers the content behind the loading indicator.
        showLoadingViewInternal(com.android.ext.app.ui.R.color.color_white);
    }

    @Override
    public void showLoadingViewOnly() {
        // A transparent background lets the content show through while the indicator runs.
        showLoadingViewInternal(com.android.ext.app.ui.R.color.transparent);
    }

    /**
     * 方法调用后的效果:
     * : 1.loading 动画开启, loading 置于顶层, 背景色由参数指定
     * : 2.隐藏内容布局
     * 至少显示 TIMEOUT_DISMISS_DIALOG 毫秒后才允许隐藏
     *
     * @param bgColorRes loading 背景色资源
     */
    private void showLoadingViewInternal(int bgColorRes) {
        // Both flags and an earlier show's timer are reset so that a hide request made before this
        // call cannot end the new loading early.
        this.isAllowDismiss = false;
        this.isUserMakeDismiss = false;
        // Any pending timer is removed first, so only one is ever queued.
        removeCallbacks(delayLoadingRunnable);
        postDelayed(delayLoadingRunnable, TIMEOUT_DISMISS_DIALOG);
        if (localLoadingView != null) {
            localLoadingView.bringToFront();
            localLoadingView.setBackgroundColor(ActivityCompat.getColor(getContext(), bgColorRes));
            localLoadingView.setVisibility(VISIBLE);
            localLoadingView.loadingStart();
        }
        // hideStateView also sets the transparent background, leaving only the indicator on
        // screen.
        show();
        hideStateView();
    }


    /**
     * When the timer fires, it allows dismissal and hides the loading view only if a caller has
     * already asked. Example: shown at 0 ms, hide requested at 300 ms, still visible until 2000 ms.
     */
    private Runnable delayLoadingRunnable = () -> {
        this.isAllowDismiss = true;
        if (isUserMakeDismiss) hideLoadingView();
    };

    private boolean checkDismiss() {
        // Hiding needs both the timer to have fired and a request to have been made.
        return isAllowDismiss && isUserMakeDismiss;
    }


    /**
     * 设置默认背景色
     */
    @Override
    public void showStateView() {
        super.showStateView();
        // Set after the parent shows the panel, so the panel always appears on this colour.
        setBackgroundColor(ActivityCompat.getColor(getContext(), R.color.color_F5F7F9));
    }

    /**
     * 设置默认背景色
     */
    @Override
    public void hideStateView() {
        super.hideStateView();
        // The background is cleared so that the bare loading indicator can show what lies behind
        // it.
        setBackgroundColor(ActivityCompat.getColor(getContext(), com.android.ext.app.ui.R.color.transparent));
    }


    @Deprecated
    private void showLoadingView(long timeout) {
        dismiss();
        postDelayed(delayLoadingRunnable, timeout);
    }

    @Override
    public void hideLoadingView() {
        // A request made before the timer fires only records the wish and returns. The timer then
        // calls this method again once dismissal is allowed, and this time it passes the check.
        this.isUserMakeDismiss = true;
        if (!checkDismiss()) {
            return;
        }
        removeCallbacks(delayLoadingRunnable);
        if (localLoadingView != null) {
            localLoadingView.setVisibility(GONE);
            localLoadingView.loadingFinish();
        }
    }

    /**
     * @param forceUpdate 强制手动进行隐藏
     */
    public void hideLoadingView(boolean forceUpdate) {
        // With forceUpdate true, the indicator is hidden at once and the flags and any pending
        // timer are left untouched. When that timer fires it finds no recorded request and hides
        // nothing.
        if (!forceUpdate) {
            this.isUserMakeDismiss = true;
            if (!checkDismiss()) {
                return;
            }
            removeCallbacks(delayLoadingRunnable);
        }
        if (localLoadingView != null) {
            localLoadingView.setVisibility(GONE);
            localLoadingView.loadingFinish();
        }
    }


    public void setEmptyState() {
        // The default empty state uses the shared no-data image and text.
        setEmptyState(R.drawable.common_bg_no_data_page, "内容为空");
    }

    public void setEmptyState(int imgRes) {
        setEmptyState(imgRes, "内容为空");
    }

    @Override
    public void setEmptyState(String contentStr) {
        setEmptyState(R.drawable.common_bg_no_data_page, contentStr);
    }

    @Override
    public void setEmptyState(int imgRes, String contentStr) {
        super.setEmptyState(imgRes, contentStr);
    }

    public void setEmptyState(View.OnClickListener onClickListener) {
        setEmptyState("内容为空", onClickListener);
    }

    public void setEmptyState(String contentStr, View.OnClickListener onClickListener) {
        // Adding a listener turns the empty state into an error state with a retry button.
        setErrorState(R.drawable.common_bg_no_data_page, contentStr,
                getContext().getString(R.string.home_error_btn_refresh_again), onClickListener);
    }

    public void setEmptyState(int imgRes, String contentStr, View.OnClickListener onClickListener) {
        setErrorState(imgRes, contentStr,
                getContext().getString(R.string.home_error_btn_refresh_again), onClickListener);
    }

    public void setNetworkState(View.OnClickListener onClickListener) {
        setNetworkState(R.drawable.common_bg_no_data_page, onClickListener);
    }

    public void setNetworkState(int imgRes, View.OnClickListener onClickListener) {
        setErrorState(imgRes, getContext().getString(R.string.home_error_msg_no_signal),
                getContext().getString(R.string.home_error_btn_refresh_again), onClickListener);
    }


    public void setErrorState(int imgRes, String contentStr, String btnStr, OnClickListener onClickListener) {
        // When there is no network, the wrapper shows a toast and does not call the caller's
        // listener; a null listener is allowed. The panel's title is cleared and the button is
        // left GONE by the parent method.
        setBtnStateView(imgRes, contentStr, btnStr, view -> {
            if (!NetWorkUtils.isNetworkConnected(getContext())) {
                ToastUtils.showShortToast("当前无网络连接!");
                return;
            }
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        });
    }

}
