/*
 * Builds a reusable title bar view with a back button on the left, a title in the middle, an
 * option on the right, a debug text line and a bottom divider line. The constructor reads XML
 * attributes into fields and lets a subclass adjust them through initAttr. It then inflates the
 * layout, applies the fields to the views, and finally calls initView for fixed defaults. Public
 * setters change single views afterwards. Clicks on the three text views pass through onClick to
 * an optional TitleBarCallback, and a back click the callback does not handle reaches the hosting
 * Activity's onBackPressed.
 */
package com.android.ext.app.biz.theme;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.android.ext.app.utils.DisplayUtils;
import com.android.ext.app.utils.StringUtils;
import com.android.ext.app.ui.kit.ext.TextViewExtKt;

/**
 * 标题栏
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    /*** 标题 ***/
    private int mainTitleColor = -1;
    /**
     * As with the color above, -1 means no XML value was given; setTextViewAttr skips any color or
     * size still equal to -1, so the layout's own style stays in effect.
     */
    private int mainTitleSize = -1;
    private String mainTitleText;

    /*** 左侧返回 ***/
    private int mBackColor = -1;
    private int mBackSize = -1;
    private String backText;

    /*** 右侧选项 ***/
    private int mOptionColor = -1;
    private int mOptionSize = -1;
    private String optionText;

    /** 底部线 **/
    protected boolean driverLineVisible = true;
    /**
     * The -1 defaults mean unset: updateDriverLine turns a -1 padding into 0 and applies the
     * height only when it is above zero.
     */
    private int driverLineHeight = -1;
    private int driverLineColor = -1;
    private int driverLinePaddingLeft = -1;
    private int driverLinePaddingRight = -1;

    /*** 固定参数 ***/
    private final int DEF_MAX_TITLE_LENGTH = 10;
    private RelativeLayout rlRoot;
    private TextView tvTitle, tvBack, tvOptions;
    private TextView tvDebugInfo;
    private FrameLayout centerContainer;
    private LinearLayout rightContainer, leftContainer;
    //字符限制，默认限制
    protected boolean isLimitTitle = true;
    /**
     * Filled from XML or setMaxTitleLen; setTitle(String, int) takes its own limit argument
     * instead of reading this field.
     */
    protected int maxTitleLen;
    private View viewDriverLine;
    //字体是否加粗
    private boolean mainBold, backBold, mOptionBold;
    //回调函数
    private TitleBarCallback callback;

    public CommonTitleBar(Context context) {
        // The attribute-set constructor inflates the layout; without attributes every value keeps
        // its default.
        this(context, null);
    }

    public CommonTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each getter below falls back to the field's current value, so attributes missing from
        // the XML keep the -1 sentinels or the field defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);

        mainTitleText = typedArray.getString(R.styleable.CommonTitleBar_main_title_text);
        mainTitleColor = typedArray.getColor(R.styleable.CommonTitleBar_main_title_color, mainTitleColor);
        mainBold = typedArray.getBoolean(R.styleable.CommonTitleBar_main_title_bold, false);
        mainTitleSize = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_main_title_size, mainTitleSize);
        isLimitTitle = typedArray.getBoolean(R.styleable.CommonTitleBar_main_title_limit,isLimitTitle);
        maxTitleLen = typedArray.getInt(R.styleable.CommonTitleBar_main_title_max,DEF_MAX_TITLE_LENGTH);

        backText = typedArray.getString(R.styleable.CommonTitleBar_back_title_text);
        mBackColor = typedArray.getColor(R.styleable.CommonTitleBar_back_color, mBackColor);
        backBold = typedArray.getBoolean(R.styleable.CommonTitleBar_back_bold, false);
        mBackSize = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_back_size, mBackSize);

        optionText = typedArray.getString(R.styleable.CommonTitleBar_option_title_text);
        mOptionColor = typedArray.getColor(R.styleable.CommonTitleBar_option_color, mOptionColor);
        mOptionBold = typedArray.getBoolean(R.styleable.CommonTitleBar_option_bold, false);
        mOptionSize = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_option_size, mOptionSize);

        driverLineVisible = typedArray.getBoolean(R.styleable.CommonTitleBar_driver_line_visible, driverLineVisible);
        driverLineHeight = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_driver_line_height_size, driverLineHeight);
        driverLineColor = typedArray.getColor(R.styleable.CommonTitleBar_driver_line_color, driverLineColor);
        driverLinePaddingLeft = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_driver_line_paddingLeft, driverLinePaddingLeft);
        driverLinePaddingRight = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_driver_line_paddingRight, driverLinePaddingRight);

        // Recycling must come after the last read; the TypedArray cannot be used once it is
        // returned to the pool.
        typedArray.recycle();

        // initAttr runs before inflation, so every view field is still null here; an override can
        // only change the attribute fields, which the lines below then apply to the views.
        initAttr();

        // Inflating with this view as the root attaches the layout's children to it, which is why
        // the findViewById lookups that follow succeed.
        LayoutInflater.from(context).inflate(R.layout.ui_common_title_bar_layout, this);
        tvDebugInfo = findViewById(R.id.tv_title_debug_url);
        tvBack = findViewById(R.id.tv_back);
        tvOptions = findViewById(R.id.tv_options);
        tvTitle = findViewById(R.id.tv_title);
        viewDriverLine = findViewById(R.id.view_title_bar_driver_line);

        rlRoot = findViewById(R.id.rl_root);

        centerContainer = findViewById(R.id.fl_center_container);
        rightContainer = findViewById(R.id.fl_right_container);
        leftContainer = findViewById(R.id.fl_left_container);

        // Only these three views get this listener; onClick tells them apart by reference
        // comparison.
        tvBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvOptions.setOnClickListener(this);

        /*** 标题 ***/
        setTextViewAttr(tvTitle, mainTitleText, mainTitleColor, mainTitleSize, mainBold);

        /*** 左侧返回 ***/
        setTextViewAttr(tvBack, backText, mBackColor, mBackSize, backBold);

        /*** 右侧选项 ***/
        setTextViewAttr(tvOptions, optionText, mOptionColor, mOptionSize, mOptionBold);

        /** 底部线 **/
        updateDriverLine();

        // initView runs last, so its background, back icon, title and option sizes and colors
        // replace any XML values for those same properties; a subclass can override it to change
        // that.
        initView();
    }

    protected void initView() {
        //背景色
        setBackgroundResource(com.android.ext.app.ui.R.color.color_white);
        //返回
        setLeftBackDrawable(R.drawable.ic_common_left_top_back);
        //右侧
        setOptionSize(14);
        // The option size is set in dp, while setTitleSize uses the one-argument setTextSize and
        // so is read as sp.
        setTitleSize(18);
        //字体颜色
        setOptionColor(com.android.ext.app.ui.R.color.black);
        setTitleColor(com.android.ext.app.ui.R.color.black);
    }

    //设置是否限制字符
    public void setLimitTitle(boolean isLimit) {
        this.isLimitTitle = isLimit;
    }
    public void setMaxTitleLen(int maxLen) {
        this.maxTitleLen = maxLen;
    }

    /**
     * An empty or null title leaves the layout's text in place. The size is applied in pixels, as
     * getDimensionPixelSize returns it. The bold flag is always applied, so false clears any fake
     * bold.
     */
    private void setTextViewAttr( TextView textView,String title,int titleColor, float titleSize, boolean titleBold) {
        if (textView == null) {
            return;
        }
        if(!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
        if (titleColor != -1) {
            textView.setTextColor(titleColor);
        }
        if (titleSize != -1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        textView.getPaint().setFakeBoldText(titleBold);
    }

    /**
     * 单位：dp
     */
    public void setViewPadding(View view,int left,int top,int right,int bottom) {
        // Each value is converted from dp, and all four paddings are replaced:
        // setLeftBackPaddingLeft(16) sets the left to 16dp in pixels and resets top, right and
        // bottom to zero.
        view.setPadding(DisplayUtils.dip2px(getContext(),left),
                DisplayUtils.dip2px(getContext(),top),
                DisplayUtils.dip2px(getContext(),right),
                DisplayUtils.dip2px(getContext(),bottom));
    }

    public void setBarHeightDp(int heightDp) {
        if(rlRoot!=null) {
            // Resizes the inner root layout rather than this view; when that layout has no
            // LayoutParams yet, nothing changes.
            ViewGroup.LayoutParams lp = rlRoot.getLayoutParams();
            if(lp!=null) {
                lp.height = DisplayUtils.dip2px(getContext(),heightDp);
                rlRoot.setLayoutParams(lp);
            }
        }
    }

    /*********************** 底部线 start **************************/
    /**
     * 更新底部线
     */
    private void updateDriverLine() {
        // Recomputes visibility, color, padding and height from the fields each time, so every
        // driver-line setter can update one field and call this.
        if (viewDriverLine != null) {
            viewDriverLine.setVisibility(driverLineVisible ? View.VISIBLE : View.GONE);

            //设置底部线的颜色
            if (driverLineColor != -1) {
                viewDriverLine.setBackgroundColor(driverLineColor);
            }

            //设置padding
            viewDriverLine.setPadding(driverLinePaddingLeft == -1 ? 0 : driverLinePaddingLeft,
                                      0,
                                      driverLinePaddingRight==-1?0:driverLinePaddingRight,
                                      0);

            //设置高度
            if (driverLineHeight > 0) {
                // The height change is posted to the view's message queue and applied with
                // requestLayout; a height of 0 or the -1 default keeps the layout's own height.
                viewDriverLine.post(() -> {
                    viewDriverLine.getLayoutParams().height = driverLineHeight;
                    viewDriverLine.requestLayout();
                });
            }
        }
    }

    /**
     * These setters store the new value and re-run updateDriverLine, which also reapplies every
     * other stored driver-line value.
     */
    public void setDriverLineVisible(boolean driverLineVisible) {
        this.driverLineVisible = driverLineVisible;
        updateDriverLine();
    }

    public void setDriverLinePaddingLeft(int driverLinePaddingLeft) {
        this.driverLinePaddingLeft = driverLinePaddingLeft;
        updateDriverLine();
    }

    public void setDriverLinePaddingRight(int driverLinePaddingRight) {
        this.driverLinePaddingRight = driverLinePaddingRight;
        updateDriverLine();
    }


    public void hideBottomLine() {
        // driverLineVisible is cleared too, so a later padding setter keeps the line hidden.
        driverLineVisible = false;
        viewDriverLine.setVisibility(GONE);
    }
    /*********************** 底部线 end **************************/

    /*********************** 左侧返回 start **************************/
    //左侧返回箭头距左侧的边距
    public void setLeftBackPaddingLeft(int paddingLeft) {
        setViewPadding(tvBack,paddingLeft,0,0,0);
    }
    //显示左侧返回
    public void showBack() {
        tvBack.setVisibility(VISIBLE);
    }
    //隐藏返回
    public void hideBack() {
        tvBack.setVisibility(GONE);
    }
    //左侧返回图标
    public void setLeftBackDrawable(int res) {
        // The resource goes into the first of the four drawable slots; 0 also hides the back view,
        // and any other value shows it.
        TextViewExtKt.setDrawable(tvBack, res, 0, 0, 0);
        if(res!=0) {
            showBack();
        } else {
            hideBack();
        }
    }

    /**
     * 左侧返回文本颜色
     * @param color -> 资源文件的color
     */
    public void setLeftBackColor(int color) {
        // The argument is a color resource id, resolved here to a color value before it is stored
        // and applied.
        mBackColor = getContext().getResources().getColor(color);
        if(tvBack!=null) {
            tvBack.setTextColor(mBackColor);
        }
    }
    //左侧返回文本
    public void setBack(String backText) {
        tvBack.setText(backText);
    }
    //左侧返回文本大小
    public void setBackTextSize(int textSizeSp) {
        // The one-argument setTextSize reads the value as sp.
        tvBack.setTextSize(textSizeSp);
    }
    //左侧返回文本距离左侧箭头距离大小-dp
    public void setLeftBackDrawablePaddingDp(int paddingDp) {
        // Converts dp to pixels and hands off to the pixel version.
        setLeftBackDrawablePadding(DisplayUtils.dip2px(getContext(),paddingDp));
    }
    //左侧返回
    public void setLeftBackDrawablePadding(int padding) {
        if(tvBack!=null) {
            tvBack.setCompoundDrawablePadding(padding);
        }
    }
    //左侧返回距离左边的边距 -dp
    public void setBackMarginLeftDp(int paddingDp) {
        setBackMarginLeft(DisplayUtils.dip2px(getContext(),paddingDp));
    }
    //左侧返回距离左边的边距
    public void setBackMarginLeft(int paddingLeft) {
        // Despite the name, this sets padding, not margin: the given left value in pixels, a fixed
        // 12dp on the right, and zero top and bottom.
        setBackMargin(paddingLeft,0,DisplayUtils.dip2px(getContext(),12),0);
    }

    //实际设置的是左侧返回的padding
    public void setBackMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if(tvBack!=null) {
            // The padding is applied in a posted runnable, so a direct setPadding on tvBack made
            // before it runs is overwritten.
            tvBack.post(()-> {
                tvBack.setPadding(leftMargin, topMargin, rightMargin, bottomMargin);
                tvBack.requestLayout();
            });
        }
    }

    public TextView getLeftBack() {
       return tvBack;
    }

    /*********************** 左侧返回 end **************************/

    /*********************** debug start **************************/

    public TextView getDebugInfo() {
        return tvDebugInfo;
    }

    public void setDebugInfoText(String url) {
        // Empty or null text is ignored and the previous text stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        tvDebugInfo.setText(url);
    }

    public void setDebugInfoVisible(boolean visible) {
        tvDebugInfo.setVisibility(visible ? VISIBLE : GONE);
    }

    /*********************** debug end **************************/

    /*********************** 标题 start **************************/

    /**
     * 标题
     **/
    public void setTitle(String title) {
        // Null or empty titles are ignored, and no length limit is applied here.
        if(!TextUtils.isEmpty(title)) {
            mainTitleText = title;
            tvTitle.setText(title);
        }
    }

    /**
     * 不限制字符长度
     */
    public void setNoLimitTitle(String title) {
        // Sets the text even when it is empty, and leaves mainTitleText unchanged.
        tvTitle.setText(title);
    }

    public void setTitle(String title,int maxLen) {
        if(!TextUtils.isEmpty(title)) {
            mainTitleText = title;
            // With isLimitTitle set, the text passes through StringUtils.getLimitContent with
            // maxLen; otherwise it is shown whole.
            tvTitle.setText(isLimitTitle?StringUtils.getLimitContent(title, maxLen,null):title);
        }
    }

    public void setTitleColor(int textColor) {
        // Takes a color resource id, like the other color setters.
        mainTitleColor = getContext().getResources().getColor(textColor);
        if (tvTitle != null) {
            tvTitle.setTextColor(mainTitleColor);
        }
    }

    public void setTitleSize(int textSize) {
        if (tvTitle != null) {
            // Read as sp; setTitleSizeDp below uses dp.
            tvTitle.setTextSize(textSize);
        }
    }

    public void setTitleSizeDp(int textSizeDp) {
        if (tvTitle != null) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        }
    }

    /**
     * 通过资源文件设置标题
     */
    public void setTitle(@StringRes int resId) {
        // The string resource is shown as is: no length limit, and mainTitleText is not updated.
        tvTitle.setText(resId);
    }


    public TextView getMainTitle() {
        return tvTitle;
    }

    /*********************** 标题 end **************************/

    /*********************** 右侧选项 start **************************/
    //单位：dp
    public void setOptionPaddingRight(int paddingRight) {
        // Takes dp; the other three paddings are reset to zero.
        setViewPadding(tvOptions,0,0,paddingRight,0);
    }

    //右侧选项是否可用
    public void setOptionEnable(boolean enable) {
        tvOptions.setEnabled(enable);
    }
    //右侧选项颜色，color：资源的颜色
    public void setOptionColor(int color) {
        // Resolves a color resource id and stores the result in mOptionColor.
        mOptionColor = getContext().getResources().getColor(color);
        if (tvOptions != null) {
            tvOptions.setTextColor(mOptionColor);
        }
    }

    //设置右侧文本
    public void setOptions(String text) {
        // Every setOptions overload ends in setOptions(int, String, boolean); text-only calls pass
        // drawable 0, and icon-only calls pass null text.
        setOptions(0,text);
    }

    //只设置右侧图标，drawableLeft
    public void setOptions(int optionsRes) {
        setOptions(optionsRes,null,true);
    }

    //设置右侧文本，drawableLeft
    public void setOptions(int drawable,int text) {
        setOptions(drawable,text,true);
    }

    public void setOptions(int drawable,int text,boolean left) {
        // Resolves the string resource before delegating.
        setOptions(drawable,getContext().getString(text),left);
    }

    public void setOptions(int drawable,String text) {
        setOptions(drawable,text,true);
    }

    //设置右侧文本，left为true时是drawableLeft，否则drawableRight
    public void setOptions(int drawable,String text,boolean left) {
        if(tvOptions!=null) {
            if(left) {
                // When left is true, the drawable goes into the first slot, and otherwise into the
                // third.
                TextViewExtKt.setDrawable(tvOptions,drawable,0,0,0);
            } else {
                TextViewExtKt.setDrawable(tvOptions,0,0,drawable,0);
            }
            tvOptions.setText(text);
            // Visibility follows the content: setOptions(0, "") hides the option, while
            // setOptions(iconRes) with null text still shows it because the drawable is non-zero.
            if(TextUtils.isEmpty(text)&&drawable==0) {
                hideOptions();
            } else {
                showOptions();
            }
        }
    }

    public void showOptions() {
        if(tvOptions!=null) {
            tvOptions.setVisibility(VISIBLE);
        }
    }

    public void hideOptions() {
        if(tvOptions!=null) {
            tvOptions.setVisibility(GONE);
        }
    }


    public void setOptionSize(int optionSizeDp) {
        if(tvOptions!=null) {
            // Sized in dp, unlike the sp used by setTitleSize.
            tvOptions.setTextSize(TypedValue.COMPLEX_UNIT_DIP,optionSizeDp);
        }
    }

    public void setRightOptDrawablePadding(int paddingSize) {
        if(tvOptions!=null) {
            tvOptions.setCompoundDrawablePadding(paddingSize);
        }
    }

    //获取右侧文本View，这样我们可以获取子集合的方法，例如点击事件
    public TextView getRightOption() {
        return tvOptions;
    }

    /*********************** 右侧选项 end **************************/

    /*********************** 中心View start **************************/
    public void setCenterContainer(View centerContainer) {
        if(this.centerContainer!=null&&centerContainer!=null) {
            // Each call adds one more child and never removes earlier ones; passing a view that
            // already has a parent makes ViewGroup.addView throw IllegalStateException.
            this.centerContainer.addView(centerContainer);
            this.centerContainer.setVisibility(VISIBLE);
            if(tvTitle!=null) {
                tvTitle.setVisibility(View.GONE);
            }
        }
    }
    /*********************** 中心View end **************************/

    /*********************** 右侧View start **************************/
    public void setRightContainer(View rightContainer) {
        if (this.rightContainer != null && rightContainer != null) {
            this.rightContainer.setVisibility(VISIBLE);
            // As with the center container, views pile up over repeated calls, and the text option
            // is hidden once any custom view is added.
            this.rightContainer.addView(rightContainer);
            this.rightContainer.invalidate();
            if(tvOptions!=null) {
                tvOptions.setVisibility(View.GONE);
            }
        }
    }

    public void hideLeftContainer() {
        if(leftContainer!=null) {
            // Only hides the container; its children and tvBack's state are left as they are.
            leftContainer.setVisibility(View.GONE);
        }
    }

    public void showLeftContainer() {
        if(leftContainer!=null) {
            leftContainer.setVisibility(View.VISIBLE);
        }
    }

    /*********************** 右侧View end **************************/

    @Override
    public void onClick(View view) {
        if (view == tvBack) {
            // The default back action goes to the Activity under any context wrappers, such as a
            // themed or dialog context. A callback that returns true skips it.
            if (callback == null || !callback.onClickBack()) {
                Context context = getContext();
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // If the chain ends without an Activity, for example at the application context,
                // the back click does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        } else if (view == tvTitle) {
            // Title and option clicks only reach the callback; with no callback they do nothing.
            if (callback != null) {
                callback.onClickTitle();
            }
        } else if (view == tvOptions) {
            if (callback != null) {
                callback.onClickOption();
            }
        }
    }

    /**
     * Passing null restores the default back handling and drops title and option notifications.
     */
    public void setCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    /*********************** 子类扩展 start **************************/
    protected void initAttr() {
        //子类自定义
    }
    /*********************** 子类扩展 end **************************/

    public static class TitleBarCallback {
        //返回true表示已处理，不再执行默认的返回
        public boolean onClickBack() {
            // Defaults return false, so the default back action runs unless a subclass overrides
            // this to return true.
            return false;
        }

        public void onClickTitle() {

        }

        public void onClickOption() {

        }
    }

    public void clickBack() {
        // Goes through the same onClick path as a real tap, so the callback still gets the first
        // chance to handle the back click.
        tvBack.performClick();
    }
}
