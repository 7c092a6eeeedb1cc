package com.cydaren.app.networkcontroller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helper class to determine the status of connectivity of the devices and it's type
 *
 */
public class NetworkUtil {

    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    public static final String INTERNET_MODE_WIFI = "WIFI";
    public static final String INTERNET_MODE_MOBILE = "MOBILE";

    public static final int NETWORK_STATUS_NOT_CONNECTED = 0;
    public static final int NETWORK_STAUS_WIFI = 1;
    public static final int NETWORK_STATUS_MOBILE = 2;

    /**
     * @param context
     * @return connectivity status of the device passed as parameter
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            // Only wifi and mobile are recognised; any other active type falls through to
            // TYPE_NOT_CONNECTED.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    /**
     * @param context
     * @return connectivity status in integer of the device passed as parameter
     */
    public static int getConnectivityStatusString(Context context) {
        // Maps TYPE_* onto NETWORK_STATUS_* codes; both sets share the values 0, 1 and 2, so the
        // result equals the input.
        int conn = NetworkUtil.getConnectivityStatus(context);
        int status = 0;
        if (conn == NetworkUtil.TYPE_WIFI) {
            status = NETWORK_STAUS_WIFI;
        } else if (conn == NetworkUtil.TYPE_MOBILE) {
            status = NETWORK_STATUS_MOBILE;
        } else if (conn == NetworkUtil.TYPE_NOT_CONNECTED) {
            status = NETWORK_STATUS_NOT_CONNECTED;
        }
        return status;
    }

    /**
     * @param context
     * @return true if `INTERNET_MODE_WIFI` or `INTERNET_MODE_MOBILE` is connected
     * false otherwise
     */
    public static boolean haveNetworkConnection(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] netInfos = connectivityManager.getAllNetworkInfo();

        int mobile = 0, wifi = 0;
        for (NetworkInfo netInfo : netInfos) {
            // Types are matched by name, ignoring case, and a type counts only while it is
            // connected.
            if (netInfo.getTypeName().equalsIgnoreCase(INTERNET_MODE_WIFI)) // checking wifi connectivity
                if (netInfo.isConnected())
                    wifi++;
            if (netInfo.getTypeName().equalsIgnoreCase(INTERNET_MODE_MOBILE)) // checking mobile internet connectivity
                if (netInfo.isConnected())
                    mobile++;
        }
        // True when at least one wifi or mobile network is connected.
        return (wifi != 0 || mobile != 0);
    }

}
