package com.android.ext.app.basic.lifecycle.delegate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 代理布局类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IDelegateViewType {
    // 代理根布局类型
    int DELEGATE_ROOT_VIEW_TYPE = 1;
    // 代理列表布局类型
    int DELEGATE_LIST_VIEW_TYPE = 2;
    // 代理底部布局类型
    int DELEGATE_BOTTOM_VIEW_TYPE = 3;
    // 代理客制化布局类型
    int DELEGATE_CUSTOM_VIEW_TYPE = 4;
}
