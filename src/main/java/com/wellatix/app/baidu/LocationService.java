package com.wellatix.app.baidu;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CityModel;

import droid.frame.activity.HandlerMgr;
import jo.android.base.BaseApp;

/**
 * Locates the phone once with Android's LocationManager (last known fix, otherwise one update).
 * While no city has been chosen, the server's city for that place becomes the current city and is
 * broadcast as message 1001, like a city picked in the list.
 */
public class LocationService {
    private static LocationService instance;

    public static synchronized LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    private LocationService() {
    }

    /**
     * Does nothing without a location permission or an enabled provider.
     */
    public void start() {
        Context context = BaseApp.getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The newest last known fix of the enabled providers
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            onLocation(last);
            return;
        }
        String provider = manager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            return;
        }
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                onLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    private void onLocation(Location location) {
        AppHttp.cityByLocation(new JoHttpCallback<ApiResponse<CityModel>>() {
            @Override
            public void onSuccess(ApiResponse<CityModel> resp) {
                // A city chosen by the user is kept
                if (resp.data == null || !"城市".equals(AppData.getCity().name)) {
                    return;
                }
                AppData.setCity(resp.data);

                Bundle bundle = new Bundle();
                bundle.putString("city_name", resp.data.name);
                bundle.putString("city_id", resp.data.id);
                HandlerMgr.sendMessage(1001, bundle);
            }
        }, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }
}
