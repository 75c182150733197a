// Stand-in for the Moor IMKF network helper (com.moor.imkf.utils.NetUtils), written from the app's caller:
// hasDataConnection answers whether the system reports a connected network.
package com.moor.imkf.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    public static boolean hasDataConnection(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            // No ACCESS_NETWORK_STATE permission: the state cannot be read.
            return false;
        }
    }
}
