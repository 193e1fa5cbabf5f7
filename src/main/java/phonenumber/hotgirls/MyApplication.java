/*
 * Keeps the running Application in a static field set in onCreate, and stores a listener in
 * ConnectivityReceiver's static field, each call replacing the last.
 */
package phonenumber.hotgirls;

import android.app.Application;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
        ConnectivityReceiver.connectivityListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
