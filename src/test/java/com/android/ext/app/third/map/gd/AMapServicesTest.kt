/*
 * Checks the AMap wrappers for POI search, reverse geocoding and location. Each wrapper is called
 * with a listener, the main looper is idled so results arrive, and what came back is compared.
 * Location reads its position from the amap.location system property; the value "off" makes the
 * manager report an error code instead.
 */
package com.android.ext.app.third.map.gd

import android.os.Looper.getMainLooper
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AMapServicesTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns only the addresses. found!! throws if the listener was not called while the looper
     * was idled.
     */
    private fun search(key: String, city: String, point: LatLonPoint?): List<String?> {
        var found: List<AddressInfo>? = null
        POISearchManager(context).searchPoiItem(key, city, point, object : OnPoiSearchListener {
            override fun onPoiSearched(list: List<AddressInfo>) {
                found = list
            }
        })
        shadowOf(getMainLooper()).idle()
        return found!!.map { it.address }
    }

    /**
     * The city is given as a name in the first search and as a code in the second. A keyword with
     * no point filters by name, and an empty keyword with a point filters by distance.
     */
    @Test
    fun poiSearchFiltersByKeywordCityAndFiveHundredMetres() {
        assertEquals(listOf("东长安街16号", "景山前街4号神武门"), search("博物", "北京市", null))
        // Tiananmen's neighbours nearest first; the museum 515 m away is out of the bound.
        assertEquals(
            listOf("东长安街", "东长安街天安门东侧", "东长安街天安门南侧", "景山前街4号"),
            search("", "010", LatLonPoint(39.9087, 116.3975))
        )
    }

    @Test
    fun reverseGeocodeTakesTheNearestPlacesCodes() {
        // The point list is latitude then longitude. geoQuery fills the province, city and
        // district codes into this same object before calling the block.
        val info = AddressInfo(point = listOf(31.2401, 121.4900))
        var ran = false
        GeocodeSearchManager.geoQuery(info, context) { ran = true }
        shadowOf(getMainLooper()).idle()
        assertEquals(true, ran)
        assertEquals(listOf("上海市", "021", "310101"), listOf(info.provinceCode, info.cityCode, info.districtCode))
    }

    @Test
    fun locationReportsTheConfiguredPositionOrTheError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Privacy consent is set before any client is made, as the AMap location SDK requires.
        AMapLocationClient.updatePrivacyShow(activity, true, true)
        AMapLocationClient.updatePrivacyAgree(activity, true)
        val results = mutableListOf<Any>()
        val listener = object : OnAMapLocationListener {
            override fun onSuccess(mapSdkInfo: MapSDKInfo) {
                results.add(mapSdkInfo)
            }

            override fun onFail(code: Int) {
                results.add(code)
            }
        }
        try {
            // The value is "latitude,longitude". The finally block clears the property so later
            // tests do not inherit it.
            System.setProperty("amap.location", "30.2905,120.2125")
            AMapLocationManager(activity).startLocation(listener)
            shadowOf(getMainLooper()).idle()
            System.setProperty("amap.location", "off")
            AMapLocationManager(activity).startLocation(listener)
            shadowOf(getMainLooper()).idle()
        } finally {
            System.clearProperty("amap.location")
        }
        // The configured point comes back inside a MapSDKInfo with 1, 0f and "0571", and the "off"
        // run reports 12 through onFail.
        assertEquals(listOf(MapSDKInfo(1, 30.2905, 120.2125, 0f, "0571"), 12), results)
    }
}
