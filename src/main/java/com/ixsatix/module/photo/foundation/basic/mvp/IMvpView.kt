package com.ixsatix.module.photo.foundation.basic.mvp

/**
 * MVP View基类标记接口
 */
interface IMvpView
