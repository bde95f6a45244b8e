package com.android.ext.app.basic.lifecycle.delegate;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * UI 代理界面接口
 */
interface IUIDelegate {


    /**
     * @return 获取Activity
     */
    FragmentActivity getTheActivity();

    /**
     * @return 获取Fragment
     */
    Fragment getTheFragment();

    /**
     * 绑定布局Id
     */
    int bindDelegateLayoutId();

    /**
     * 绑定View
     */
    void attachView(View view);

    /**
     * 当前代理的View
     */
    public View getDelegateView();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化View
     */
    void initView();

    /**
     * 加载数据
     */
    void loadData();


    /**
     *
     * 显示自己
     */
    void show();


    /**
     *
     * 隐藏自己 空间会被保留
     */
    void hide();


    /**
     *
     * 移除自身 空间也会被移除
     */
    void dismiss();


    /**
     * 根据Id 查找View
     */
    <T extends View> T findViewById(int resId);


    /**
     * 获取当前的代理类型 默认为 {@link IDelegateViewType#DELEGATE_ROOT_VIEW_TYPE} 类型
     */
    int getDelegateViewType();


    /**
     * 宿主是否存活
     */
    boolean isHostAlive();

}
