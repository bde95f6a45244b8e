/*
 * Tests the address pickers that Flutter opens: LocationSelectActivity, with its map, nearby
 * places, city dialog and city search, and AreaSelectActivity, which walks province, city and
 * district. Each picker is started directly from a plain FragmentActivity host. flutterGets reads
 * the answer: result code 200, a finishing activity, and an AddressInfo in the "data" extra.
 * titles reads every row's tv_area2 text, or tv_city where that is missing. located grants the
 * location permissions, opens the location picker and waits until both its list and
 * AddressManager.addressList are filled. Clicks go through tap, which waits out the click guards.
 */
package com.evdavo.app.module.address

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps.MapView
import com.android.ext.app.third.map.gd.AddressInfo
import com.android.ext.app.ui.kit.list.SuperRecyclerView
import com.evdavo.app.R
import com.evdavo.app.module.address.ui.AreaSelectActivity
import com.evdavo.app.module.address.ui.CitySearchActivity
import com.evdavo.app.module.address.ui.LocationSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressPickTest {

    /**
     * A fresh host is built before every test.
     */
    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Started directly; PageFlutterCallHandler starts it for [method] (page_addressLocation / page_addressSelect) through a proxy activity. */
    private fun <T : Activity> openFromFlutter(method: String, picker: Class<T>): T =
        Robolectric.buildActivity(picker, Intent(host, picker)).setup().get()

    private fun flutterGets(picker: Activity): AddressInfo {
        // The pickers answer with result code 200.
        assertEquals(200, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
        return shadowOf(picker).resultIntent.getSerializableExtra("data") as AddressInfo
    }

    private fun titles(list: SuperRecyclerView) = (0 until list.adapter!!.itemCount).map {
        // A row without tv_area2 must have tv_city; requireViewById throws if it has neither.
        list.row(it).findViewById<TextView>(R.id.tv_area2)?.text?.toString() ?: list.row(it).requireViewById<TextView>(R.id.tv_city).text.toString()
    }

    private fun located(): LocationSelectActivity {
        // The permissions are granted before the picker opens. The permission-refused test skips
        // this step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val page = openFromFlutter("page_addressLocation", LocationSelectActivity::class.java)
        val list = page.requireViewById<SuperRecyclerView>(R.id.recyclerView)
        // Waits for both the visible list and the shared AddressManager.addressList, which the
        // later steps rely on.
        idleUntil { list.adapter!!.itemCount > 0 && AddressManager.addressList.isNotEmpty() }
        return page
    }

    @Test
    fun locationSelectListsPlacesNearTheDeviceAndReturnsTheChosenOne() {
        val page = located()
        // The map shows the device's own location.
        assertTrue(page.requireViewById<MapView>(R.id.map_view).map.isMyLocationEnabled)
        assertEquals("北京市", page.requireViewById<TextView>(R.id.tv_location_name).text.toString())
        // The device stands at Tiananmen (first place of amap_places.json): places within 500 m, nearest first.
        val list = page.requireViewById<SuperRecyclerView>(R.id.recyclerView)
        assertEquals(listOf("东长安街", "东长安街天安门东侧", "东长安街天安门南侧", "景山前街4号"), titles(list))

        // Row 1 is the second title, "东长安街天安门东侧", which is the address Flutter receives.
        tap(list.row(1))
        idleUntil { page.isFinishing }
        val chosen = flutterGets(page)
        assertEquals("东长安街天安门东侧", chosen.address)
        // The province code comes from area_info.json, the city and district codes from the reverse geocoder.
        assertEquals(listOf("110000", "010", "110101"), listOf(chosen.provinceCode, chosen.cityCode, chosen.districtCode))
    }

    @Test
    fun searchInACityPickedFromThePinyinIndexedListReturnsThroughCitySearch() {
        val page = located()
        // Tapping the city name opens the city dialog under the tag "CitySelectDialog".
        tap(page.requireViewById(R.id.tv_location_name))
        val dialog = page.supportFragmentManager.findFragmentByTag("CitySelectDialog") as DialogFragment
        val cities = dialog.requireView().requireViewById<SuperRecyclerView>(R.id.recyclerView)
        idleUntil { cities.adapter!!.itemCount > 0 }
        val index = dialog.requireView().requireViewById<LinearLayout>(R.id.rv_index)
        // The index letters are the pinyin initials of the cities in list order: 北京 B, 杭州 H, 嘉兴 J,
        // 宁波 N, 上海 S, 温州 W.
        assertEquals(listOf("B", "H", "J", "N", "S", "W"), index.children.map { (it as TextView).text.toString() }.toList())
        assertEquals(listOf("北京市", "杭州市", "嘉兴市", "宁波市", "上海市", "温州市"), titles(cities))
        // A row that starts a new letter carries that letter as its header, and 杭州市 is the first H
        // row.
        assertEquals("H", cities.row(1).requireViewById<TextView>(R.id.tv_city_title).text.toString())

        tap(cities.row(1))
        assertEquals("杭州市", page.requireViewById<TextView>(R.id.tv_location_name).text.toString())
        tap(page.requireViewById(R.id.edit_input_address))
        // The search page is built from the intent the picker started, and it inherits the chosen
        // city.
        val search = Robolectric.buildActivity(CitySearchActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertEquals("杭州市", search.requireViewById<TextView>(R.id.tv_location_name).text.toString())
        search.requireViewById<TextView>(R.id.edit_input_address).text = "西湖"
        tap(search.requireViewById(R.id.tv_search))
        val found = search.requireViewById<SuperRecyclerView>(R.id.recyclerView)
        // Searching "西湖" within 杭州市 finds two places.
        assertEquals(listOf("龙井路1号", "法云弄1号"), titles(found))

        tap(found.row(0))
        assertTrue(search.isFinishing)
        // Choosing a result finishes the search page first; the picker then finishes with that
        // place as its answer.
        idleUntil { page.isFinishing }
        val chosen = flutterGets(page)
        assertEquals(listOf("龙井路1号", "330000", "330106"), listOf(chosen.address, chosen.provinceCode, chosen.districtCode))
    }

    @Test
    fun noPlaceNearTheDeviceKeepsTheDefaultCityAndTheCityDialogClosesWhenTheScreenIsRecreated() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // This property places the device at coordinates with no listed place nearby. It is
        // cleared in finally, even if setup throws, so the other tests keep the default location.
        System.setProperty("amap.location", "22.5431,114.0579")
        val screen = try {
            // The looper is idled inside the try, before the property is cleared.
            Robolectric.buildActivity(LocationSelectActivity::class.java, Intent(host, LocationSelectActivity::class.java)).setup().also { shadowOf(getMainLooper()).idle() }
        } finally {
            System.clearProperty("amap.location")
        }
        // With nothing nearby, the default city stays and the list is empty.
        assertEquals("北京市", screen.get().requireViewById<TextView>(R.id.tv_location_name).text.toString())
        assertEquals(0, screen.get().requireViewById<SuperRecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // Waits out the real-time click guard that tap otherwise handles, so this click is not
        // dropped.
        Thread.sleep(510)
        screen.get().requireViewById<TextView>(R.id.tv_location_name).performClick()
        // Recreating the screen while the city dialog is being opened must leave no
        // "CitySelectDialog" fragment behind.
        screen.recreate()
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag("CitySelectDialog") == null }
        // The city list that the closed dialog asked for arrives after it is gone.
        Thread.sleep(500)
        // Delivers the late city list. The test passes as long as this causes no crash.
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun refusedLocationPermissionSendsToSettingsAndListsTheDefaultCity() {
        // No permission is granted here, so the picker falls back to the default city and prompts
        // for precise location.
        val page = openFromFlutter("page_addressLocation", LocationSelectActivity::class.java)
        val list = page.requireViewById<SuperRecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals("北京市", page.requireViewById<TextView>(R.id.tv_location_name).text.toString())
        assertTrue(titles(list).containsAll(listOf("东长安街", "西长安街")))

        // "CommonDialog" asks for precise location ("精准定位开启"). Its confirm button opens this app's
        // details page in system settings.
        val dialog = page.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment
        assertEquals("精准定位开启", dialog.requireView().requireViewById<TextView>(com.android.ext.app.biz.theme.R.id.tv_title).text.toString())
        tap(dialog.requireView().requireViewById(com.android.ext.app.biz.theme.R.id.btn_enter))
        val settings = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.evdavo.app", settings.dataString)
    }

    @Test
    fun areaSelectWalksProvinceCityDistrictFromAreaInfoAndReturnsThem() {
        val page = openFromFlutter("page_addressSelect", AreaSelectActivity::class.java)
        val list = page.requireViewById<SuperRecyclerView>(R.id.recyclerView)
        val index = page.requireViewById<LinearLayout>(R.id.rv_index)
        idleUntil { list.adapter!!.itemCount > 0 }
        // The top level lists the provinces from area_info.json.
        assertEquals(listOf("北京市", "上海市", "浙江省"), titles(list))

        // Row 2 is 浙江省. Its cities replace the list, and the index shows only their initials.
        tap(list.row(2))
        assertEquals("浙江省", page.requireViewById<TextView>(R.id.tv_province).text.toString())
        assertEquals(listOf("杭州市", "嘉兴市", "宁波市", "温州市"), titles(list))
        assertEquals(listOf("H", "J", "N", "W"), index.children.map { (it as TextView).text.toString() }.toList())

        tap(list.row(0))
        // Row 0, 杭州市, leads to its districts. Row 2, 西湖区, ends the walk and returns all three
        // levels with their codes.
        assertEquals(listOf("滨江区", "上城区", "西湖区", "余杭区"), titles(list))
        tap(list.row(2))
        val area = flutterGets(page)
        assertEquals(listOf("浙江省", "杭州市", "西湖区"), listOf(area.province, area.city, area.district))
        assertEquals(listOf("330000", "330100", "330106"), listOf(area.provinceCode, area.cityCode, area.districtCode))
    }

    @Test
    fun areaSelectKeepsTheCityWhenTheDistrictHasNoChildren() {
        val page = openFromFlutter("page_addressSelect", AreaSelectActivity::class.java)
        val list = page.requireViewById<SuperRecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter!!.itemCount > 0 }
        // Row 2 is first 浙江省 and then 宁波市 (after 杭州市 and 嘉兴市), which leads to 宁波市's districts.
        tap(list.row(2))
        tap(list.row(2))
        assertEquals(listOf("海曙区", "江北区", "鄞州区"), titles(list))
        // 鄞州区 has no children, so choosing it returns at once, with the city code 330200 taken
        // from 宁波市.
        tap(list.row(2))
        val area = flutterGets(page)
        assertEquals(listOf("宁波市", "330200", "鄞州区", "330212"), listOf(area.city, area.cityCode, area.district, area.districtCode))
    }
}
