/*
 * A started service that subscribes to each location provider enabled at creation and rebroadcasts
 * every fix as an intent carrying latitude and longitude extras. During onCreate it also replays
 * each provider's last known location, so listeners can get a position before the first live
 * update. If location permission is missing, the resulting SecurityException stops the service.
 */
package com.prirazo.mlpark.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * @Description 定位服务：位置更新时发送ACTION_LOCATED广播，带latitude、longitude
 */
public class LocationService extends Service {

    private LocationManager locationManager;

    /**
     * Only onLocationChanged does any work. Status and enable or disable events are ignored, so a
     * provider switched on later is not subscribed.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Intent intent = new Intent("com.prirazo.botongpark.ACTION_LOCATED");
            intent.putExtra("latitude", location.getLatitude());
            intent.putExtra("longitude", location.getLongitude());
            sendBroadcast(intent);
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
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : locationManager.getProviders(true)) {
                // Each provider delivers at most one update every 10000 ms and only after 10 m of
                // movement. All providers feed the same listener, so fixes from several sources
                // may interleave.
                locationManager.requestLocationUpdates(provider, 10000, 10, listener);
                // Null for a provider that has no fix yet, in which case nothing is replayed.
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    listener.onLocationChanged(last);
                }
            }
        } catch (SecurityException e) {//未授予定位权限
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // One call removes the listener from every provider it was registered with.
        locationManager.removeUpdates(listener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is started, not bound.
        return null;
    }
}
