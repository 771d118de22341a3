/*
 * Tests of the city picker opened from the home title and from the ask-price form, and of locating
 * the city once location permission is granted. The chosen city goes into AppData and appears in
 * the titles of open screens. The next server request sends its id as cityId, read back through
 * StubServer.lastParams. The @After hook clears the city so each test starts without one.
 */
package com.wellatix.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.wellatix.Phone;
import com.wellatix.app.data.AppData;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_sale.CarSaleTest;
import com.wellatix.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {

    @After
    public void forgetCity() {
        AppData.setCity(null); // the chosen city is kept in memory too, beyond this test's phone
    }

    @Test
    public void aCityChosenFromTheListShowsInTheHomeTitleAndGoesWithTheNextHomeRequest() {
        Phone phone = CarSaleTest.home();
        phone.tap("app_title_right_city");
        assertTrue(phone.front() instanceof CitySelectActivity);
        phone.tap("button1"); // the permission explanation: not now
        phone.waitUntil(() -> phone.texts().contains("北京市"));
        assertTrue(phone.texts().contains("上海市")); // the hot group first

        // Tapping a letter jumps the list there and sets the group header to T.
        phone.tapText("T");
        assertEquals("T", ((TextView) phone.view("city_group")).getText().toString());
        phone.tapText("天津市");

        assertTrue(phone.front() instanceof MainActivity);
        assertEquals("天津市", ((TextView) phone.view("app_title_right_city")).getText().toString());
        CarSaleTest.pull(phone, true);
        // Only the refresh sends a new v1/index/index request. 11 is the id this data gives 天津市.
        phone.waitUntil(() -> "11".equals(StubServer.start().lastParams("v1/index/index").get("cityId")));
        assertEquals("11", StubServer.start().lastParams("v1/index/index").get("cityId"));
    }

    @Test
    public void theAskPriceFormGetsTheCityBackAndTheOpenScreensAreTold() {
        Phone phone = CarSaleTest.home();
        phone.tap("home_car_sale");
        phone.waitUntil(() -> phone.texts().contains("询底价"));
        phone.tap("car_ask_price");
        assertTrue(phone.front() instanceof AskPriceActivity);
        phone.tap("d_price_city_layout"); // request 98
        assertTrue(phone.front() instanceof CitySelectActivity);
        phone.tap("button1");
        phone.waitUntil(() -> phone.texts().contains("上海市"));
        phone.tapText("上海市");

        assertTrue(phone.front() instanceof AskPriceActivity);
        assertTrue(phone.texts().contains("上海市"));
        // The choice is stored in AppData as well as shown on the form.
        assertEquals("2", AppData.getCity().id);
        phone.front().onBackPressed(); // message 1001 reached the price-cut screen below
        phone.settle();
        assertTrue(phone.front() instanceof com.wellatix.ui.car_sale.CarSaleActivity);
        assertEquals("上海市", ((TextView) phone.view("app_title_right_city")).getText().toString());
    }

    @Test
    public void grantedLocationPermissionLocatesTheCity() {
        Phone phone = CarSaleTest.home();
        phone.tap("app_title_right_city");
        // button2 accepts the explanation, which leads to the system permission request.
        phone.tap("button2");
        ShadowActivity.PermissionsRequest asked = shadowOf(phone.front()).getLastRequestedPermission();
        // 127 is the code the activity must get back in onRequestPermissionsResult below.
        assertEquals(127, asked.requestCode);
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        LocationManager lm = (LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled and given a last known fix before the grant, so the lookup that follows
        // the grant finds a location. The test expects these coordinates to resolve to 深圳市 with id
        // 4.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(phone.app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Granting in the shadow does not call the activity back, so the result is delivered by
        // hand, with one PERMISSION_GRANTED per requested permission.
        phone.front().onRequestPermissionsResult(127, asked.requestedPermissions, granted);
        phone.waitUntil(() -> "深圳市".equals(AppData.getCity().name));
        assertEquals("4", AppData.getCity().id);
        assertTrue(phone.texts().contains("深圳市")); // told to the open screens (message 1001)
    }
}
