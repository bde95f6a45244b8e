/*
 * Serializable holder of four response fields; the two numeric fields default to zero.
 */
package com.evdavo.app.component.social

import java.io.Serializable

class GeetestApiOneBean: Serializable {
    var success = 0
    var gt: String? = null
    var challenge: String? = null
    var serverStatus = 0

}
