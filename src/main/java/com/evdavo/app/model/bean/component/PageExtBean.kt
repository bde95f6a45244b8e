/*
 * Holds an optional page title, cart and share button strings, and a cart icon number.
 */
package com.evdavo.app.model.bean.component

data class PageExtBean(
    var pageTitle:String?=null,
    var pageShowCartBtn:String?=null,
    var pageShowShareBtn:String?=null,
    var pageCartIcon:Long=0
)
