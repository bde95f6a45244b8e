/*
 * Overlays content with either a loading animation or a state panel made of an image, title,
 * message and action button. The constructor inflates bindLayout() into this frame, caches the
 * panel children and adds a LocalLoadingView last so it draws on top. It then dismisses
 * everything, so the view starts GONE. showLoadingView and showStateView switch between the two
 * overlays, each hiding the other. hide leaves the container INVISIBLE, while dismiss makes it
 * GONE. When a custom empty view is added, visibility changes go to it instead of the built-in
 * panel children. Style setters apply colour and size at once but post layout-param changes to the
 * button's queue.
 */
package com.android.ext.app.biz.theme.widget.state;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.ext.app.biz.theme.R;
import com.android.ext.app.utils.DisplayUtils;

public class CommonStateView extends FrameLayout implements View.OnClickListener, IStateViewController {

    private ImageView ivStateBg;
    private TextView tvContent;
    private TextView tvTitle;
    private TextView btnAction;

    /**
     * This is created in bindView and is the overlay that the loading methods of this class show
     * and hide.
     */
    private LocalLoadingView loadingView;
    /**
     * This is null unless addEmptyView sets it. While set, setStateViewVisible toggles only this
     * view.
     */
    private View emptyView;

    public CommonStateView(@NonNull Context context) {
        this(context, null);
    }

    public CommonStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * bindView and initView run inside the constructor, so overrides in a subclass run before that
     * subclass's own field initialisers.
     */
    public CommonStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindView();
        initView();
    }

    public void bindView() {
        // Registering a listener makes the frame clickable, so touches on the overlay are consumed
        // and do not fall through to the views behind it.
        setOnClickListener(this);
        // Passing this as the root attaches the layout's children directly into this frame.
        LayoutInflater.from(getContext()).inflate(bindLayout(), this);
        // The view is not attached yet during construction, so getRootView() returns this view and
        // the lookups search the layout just inflated.
        ivStateBg = getRootView().findViewById(R.id.iv_state_view_prompt_res);
        tvContent = getRootView().findViewById(R.id.tv_state_view_prompt_content);
        tvTitle = getRootView().findViewById(R.id.tv_state_view_prompt_title);
        btnAction = getRootView().findViewById(R.id.btn_state_view_action);

        // It is added after the inflated panel so that it sits above it in z-order.
        loadingView = new LocalLoadingView(getContext());
        addView(loadingView);
    }

    public void initView() {
        // The view starts dismissed: both overlays are hidden and the container is GONE.
        dismiss();
    }

    public int bindLayout() {
        return R.layout.ui_common_state_view;
    }

    /**
     * This can run from the superclass constructor before bindView creates loadingView, hence the
     * null check. The loading overlay is given the same background so it covers content the same
     * way.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (loadingView != null) {
            loadingView.setBackgroundResource(resid);
        }
    }


    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        if (loadingView != null) {
            loadingView.setBackgroundDrawable(background);
        }
    }


    /**
     * The view fills the frame, and loadingView is brought to the front so it still draws above
     * it. Calling this again adds another view, but only the last one is tracked.
     */
    public void addEmptyView(View emptyView) {
        if (emptyView == null) return;
        this.emptyView = emptyView;
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView.bringToFront();
    }

    /**
     * 设置标题样式
     *
     * @param textSize
     * @param textColor
     */
    public void setTitlePromptStyle(int textSize, int textColor) {
        if (tvTitle == null) return;
        // textColor is a colour resource ID that is resolved here, not a colour value. A textSize
        // of 0 or less keeps the current size, which is otherwise given in sp.
        tvTitle.setTextColor(getResources().getColor(textColor));
        if (textSize > 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * @param textSize     字体大小
     * @param textColor    字体颜色
     * @param topMargin    top间距
     * @param bottomMargin bottom间距
     */
    public void setCenterPromptStyleDp(int textSize, int textColor, int topMargin, int bottomMargin) {
        // Margins are converted from dp to px, and a lineSpace of 0 leaves the line spacing
        // unchanged.
        setCenterPromptStyle(textSize, textColor,
                DisplayUtils.dip2px(getContext(), topMargin),
                DisplayUtils.dip2px(getContext(), bottomMargin), 0);
    }


    /**
     * @param textSize     字体大小
     * @param textColor    字体颜色
     * @param topMargin    top间距
     * @param bottomMargin bottom间距
     */
    public void setCenterPromptStyleDp(int textSize, int textColor, int topMargin, int bottomMargin, int lineSpace) {
        // All three values are converted from dp to px, so a lineSpace of 4 dp becomes 4 times the
        // screen density in pixels.
        setCenterPromptStyle(textSize, textColor,
                DisplayUtils.dip2px(getContext(), topMargin),
                DisplayUtils.dip2px(getContext(), bottomMargin),
                DisplayUtils.dip2px(getContext(), lineSpace));
    }


    /**
     * Pixel version without extra line spacing.
     */
    public void setCenterPromptStyle(int textSize, int textColor, int topMargin, int bottomMargin) {
        setCenterPromptStyle(textSize, textColor, topMargin, bottomMargin, 0);
    }

    /**
     * 中心内容的样式设置
     *
     * @param textSize     字体大小
     * @param textColor    字体颜色
     * @param topMargin    top间距
     * @param bottomMargin bottom间距
     */
    public void setCenterPromptStyle(int textSize, int textColor, int topMargin, int bottomMargin, int lineSpace) {
        if (tvContent == null) return;
        // lineSpace is extra pixels added between lines, with the multiplier left at 1. A value of
        // 0 or less leaves the spacing unchanged.
        if (lineSpace > 0) {
            tvContent.setLineSpacing(lineSpace, 1f);
        }
        tvContent.setTextColor(getResources().getColor(textColor));
        if (textSize > 0) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        // The change is posted to the button's queue, so it runs after any pending work. topMargin
        // becomes the bottom margin of the image and the title, and bottomMargin becomes the
        // button's top margin. For example, 20 px puts 20 px under the image and the title. The
        // casts require these children to sit in a RelativeLayout.
        btnAction.post(() -> {
            ((RelativeLayout.LayoutParams) ivStateBg.getLayoutParams()).setMargins(0, 0, 0, topMargin);
            ((RelativeLayout.LayoutParams) tvTitle.getLayoutParams()).setMargins(0, 0, 0, topMargin);
            ((RelativeLayout.LayoutParams) btnAction.getLayoutParams()).setMargins(0, bottomMargin, 0, 0);
            ivStateBg.requestLayout();
            tvTitle.requestLayout();
            btnAction.requestLayout();
        });


    }

    /**
     * @param bgRes     背景
     * @param textSize  字体大小
     * @param textColor 字体颜色
     * @param width     按钮宽度
     * @param height    按钮高度
     */
    public void setBtnStyleDp(int bgRes, int textSize, int textColor,
                              int width, int height) {
        // Width and height are converted from dp to px before the pixel version applies them.
        setBtnStyle(bgRes, textSize, textColor,
                DisplayUtils.dip2px(getContext(), width),
                DisplayUtils.dip2px(getContext(), height));

    }

    /**
     * @param bgRes        背景
     * @param textSize     字体大小
     * @param textColor    字体颜色
     * @param marginLeft   左间距
     * @param marginTop   上间距
     * @param marginRight  右间距
     * @param marginBottom 下间距
     */
    public void setBtnStyleDp(int bgRes, int textSize, int textColor,
                              int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // The four values are converted from dp to px. The pixel version uses them as padding, not
        // as margins.
        setBtnStyle(bgRes, textSize, textColor,
                DisplayUtils.dip2px(getContext(), marginLeft),
                DisplayUtils.dip2px(getContext(), marginTop),
                DisplayUtils.dip2px(getContext(), marginRight),
                DisplayUtils.dip2px(getContext(), marginBottom));
    }

    /**
     * 按钮样式的设置
     *
     * @param bgRes
     * @param textSize
     * @param textColor
     * @param width
     * @param height
     */
    public void setBtnStyle(int bgRes, int textSize, int textColor,
                            int width, int height) {
        // A width or height of 0 or less keeps the current dimension. Padding is reset to zero in
        // every case, so the background alone sets the button's look.
        if (btnAction != null) {
            btnAction.setTextColor(getResources().getColor(textColor));
            if (textSize > 0) {
                btnAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            btnAction.setBackgroundResource(bgRes);
            btnAction.post(() -> {
                if (width > 0) {
                    ((RelativeLayout.LayoutParams) btnAction.getLayoutParams()).width = width;
                }
                if (height > 0) {
                    ((RelativeLayout.LayoutParams) btnAction.getLayoutParams()).height = height;
                }
                btnAction.setPadding(0, 0, 0, 0);
                btnAction.requestLayout();
            });
        }
    }


    /**
     * 按钮样式的设置
     *
     * @param bgRes        背景
     * @param textSize     字体大小
     * @param textColor    字体颜色
     * @param marginLeft   左间距
     * @param marginTop   上间距
     * @param marginRight  右间距
     * @param marginBottom 下间距
     */
    public void setBtnStyle(int bgRes, int textSize, int textColor,
                            int marginLeft, int marginTop, int marginRight, int marginBottom) {
        if (btnAction != null) {
            btnAction.setTextColor(getResources().getColor(textColor));
            if (textSize > 0) {
                btnAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            btnAction.setBackgroundResource(bgRes);
            // The four "margin" arguments are applied as inner padding, and the size is reset to
            // wrap content. For example, 16, 8, 16, 8 gives a button sized to its text plus that
            // padding.
            btnAction.post(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnAction.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    btnAction.setPadding(marginLeft,
                            marginTop,
                            marginRight,
                            marginBottom);
                    btnAction.requestLayout();
                }
            });
        }
    }

    public void setTitleBtnStateView(String textContent, String btnStr,
                                     OnClickListener onClickListener) {
        // An empty title is passed, so any earlier title is cleared.
        setTitleBtnStateView("", textContent, btnStr, onClickListener);
    }

    public void setTitleBtnStateView(String textTitle, String textContent, String btnStr,
                                     OnClickListener onClickListener) {
        // resId 0 makes setStateBgRes hide the image.
        setBtnStateView(0, textTitle, textContent, btnStr, onClickListener);
    }

    @Override
    public void setBtnStateView(int resId, String textContent, String btnStr,
                                OnClickListener onClickListener) {
        setBtnStateView(resId, "", textContent, btnStr, onClickListener);
    }

    /**
     * The panel is made visible first, then each child is updated. The button gets its text and
     * listener but is left GONE; setBtnActionViewVisible(true) shows it.
     */
    public void setBtnStateView(int resId, String textTitle, String textContent, String btnStr,
                                OnClickListener onClickListener) {
        showStateView();
        setStateBgRes(resId);
        // A null title keeps the previous text, while an empty string clears it.
        if (textTitle != null) {
            tvTitle.setText(textTitle);
        }
        tvContent.setText(textContent);
        btnAction.setText(btnStr);
        btnAction.setVisibility(GONE);
        btnAction.setOnClickListener(onClickListener);
    }


    public void setEmptyState(String contentStr) {
        setEmptyState(0, contentStr);
    }

    public void setEmptyState(int imgRes, String contentStr) {
        showStateView();
        setStateBgRes(imgRes);
        // The image is set again even when imgRes is 0 or less, but in that case setStateBgRes has
        // already hidden it.
        ivStateBg.setImageResource(imgRes);
        tvContent.setText(contentStr);
        // Overrides the VISIBLE state that showStateView just gave the button.
        btnAction.setVisibility(GONE);
    }


    private void setStateBgRes(int imgRes) {
        // Only a positive resource ID shows an image; 0 or less hides the image view.
        if (imgRes > 0) {
            ivStateBg.setImageResource(imgRes);
            ivStateBg.setVisibility(VISIBLE);
        } else {
            ivStateBg.setVisibility(GONE);
        }
    }

    private void setStateViewVisible(boolean isVisible) {
        // tvTitle is never toggled here; it keeps whatever visibility the layout gave it.
        if (emptyView == null) {
            ivStateBg.setVisibility(isVisible ? VISIBLE : GONE);
            tvContent.setVisibility(isVisible ? VISIBLE : GONE);
            btnAction.setVisibility(isVisible ? VISIBLE : GONE);
        } else {
            emptyView.setVisibility(isVisible ? VISIBLE : GONE);
        }

    }

    public void setBtnActionViewVisible(boolean isVisible) {
        // false makes the button INVISIBLE, so it still takes up its space in the layout.
        btnAction.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }


    @Override
    public void showLoadingView() {
        // The container is shown first. The panel is then hidden, and only after that is the
        // loading overlay revealed and started.
        show();
        hideStateView();
        loadingView.setVisibility(VISIBLE);
        loadingView.loadingStart();
    }


    /**
     * 只显示加载动画
     */
    @Override
    public void showLoadingViewOnly() {
        // Unlike showLoadingView, this leaves the panel as it is and draws the animation over it.
        show();
        loadingView.bringToFront();
        loadingView.setVisibility(VISIBLE);
        loadingView.loadingStart();
    }

    @Override
    public void hideLoadingView() {
        // The overlay is hidden and its animation is stopped together.
        loadingView.setVisibility(GONE);
        loadingView.loadingFinish();
    }

    @Override
    public void showStateView() {
        // Loading is hidden before the panel is shown, so only one overlay is visible.
        show();
        hideLoadingView();
        setStateViewVisible(true);
    }

    @Override
    public void hideStateView() {
        // The container is made visible even as the panel is hidden, so hiding the panel never
        // hides the whole view.
        show();
        setStateViewVisible(false);

    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        // The container stays in the layout as INVISIBLE and keeps its space.
        hideStateView();
        hideLoadingView();
        setVisibility(INVISIBLE);
    }

    @Override
    public void dismiss() {
        // Unlike hide, this leaves the container GONE, so it takes no space.
        hideStateView();
        hideLoadingView();
        setVisibility(GONE);
    }

    /**
     * Empty on purpose: the listener exists only so that clicks on the overlay are consumed.
     */
    @Override
    public void onClick(View view) {

    }
}
