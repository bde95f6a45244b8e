package com.evdavo.app.model.bean.component

/** 页面信息
 */
class PageComponentInfoBean constructor(var ext: PageExtBean? = null, var displayStyle: PageDisplayBean? = null) {
}
