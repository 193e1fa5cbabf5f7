/*
 * Passes each connectivity broadcast on to a single static listener as a boolean. isConnected
 * works out that boolean from the active network of the application's ConnectivityManager, and
 * other code can also call it directly.
 */
package phonenumber.hotgirls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered in the manifest for CONNECTIVITY_CHANGE. Tells the one listener that MyApplication
 * holds the current state.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static and single, so each new assignment replaces the last one. While it is null,
     * broadcasts are dropped.
     */
    public static ConnectivityListener connectivityListener;

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityListener != null) {
            connectivityListener.onConnectivityChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // Having no active network counts as disconnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
