package com.android.ext.app.basic.lifecycle.delegate;

/**
 * ViewModel 代理接口
 */
interface IVMDelegate<ViewModel> {

    /**
     * 内部的存储的 ViewModel
     */
    ViewModel getViewModel();

    /**
     * 设置 ViewModel
     *
     * @param viewModel viewModel
     */
    void setViewModel(ViewModel viewModel);


}
