/*
 * The shop id, which syncInfoWithFlutter overwrites from Flutter's reply.
 */
package com.evdavo.app.config

object AppConstant {

    var SHOP_ID = 1501057337262112L

}
