/*
 * Receives POISearchManager results; a null search result arrives as an empty list.
 */
package com.android.ext.app.third.map.gd

interface OnPoiSearchListener {

    fun onPoiSearched(list: List<AddressInfo>)

}
