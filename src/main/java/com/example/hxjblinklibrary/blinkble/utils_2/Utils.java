/*
 * Checks the phone's Bluetooth and location state before a scan.
 */
package com.example.hxjblinklibrary.blinkble.utils_2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

public class Utils {

    public static boolean isBleEnabled() {
        // getDefaultAdapter returns null on a device without Bluetooth, which counts as disabled
        // here.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Before Android 12 a BLE scan needs location services on.
     */
    public static boolean isLocationRequired(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on is enough; a missing LocationManager
        // counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
