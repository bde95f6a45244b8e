/*
 * Generic mutable holder pairing a bean with an optional, nullable display bean.
 */
package com.evdavo.app.model.bean.component

data class DynamicComponentInfoBean<Bean,DisplayBean>(var bean: Bean,var displayBean: DisplayBean?)
