/*
 * Shows one contact text picked by the "pos" extra, a banner ad, and the device's connectivity
 * state. onCreate checks connectivity once, and onResume registers the activity as the single
 * ConnectivityReceiver listener, so later changes arrive through onConnectivityChanged. Both paths
 * end in showSnackbar, which records the state in connected. When offline it also opens a retry
 * dialog whose button checks again, so the dialog comes back until a check finds a connection.
 */
package phonenumber.hotgirls;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DetailActivity extends android.support.v7.app.AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {
    AdView adView;
    CoordinatorLayout coordinatorLayout;
    /**
     * Set by showSnackbar on each report; it stays false until the first check runs in onCreate.
     */
    boolean connected = false;

    private void showSnackbar(boolean isConnected) {
        String message;
        int color;
        if (isConnected) {
            connected = true;
            message = "Good! Connected to Internet";
            color = Color.WHITE;
        } else {
            connected = false;
            message = "Sorry! Not connected to internet";
            color = Color.RED;
        }

        // The snackbar is built with empty text, and then its own text view is recoloured and
        // filled, since make() takes no text colour. LENGTH_LONG keeps it up for the library's
        // long duration.
        Snackbar customSnackBar = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_LONG);
        TextView tx = (TextView) customSnackBar.getView().findViewById(R.id.snackbar_text);
        tx.setTextColor(color);
        tx.setText(message);
        customSnackBar.show();

        // Each offline report opens a new dialog, while an online report shows only the snackbar.
        if(!connected)
            showRetryDialog();
    }

    // Method to manually check connection status
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnackbar(isConnected);
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        showSnackbar(isConnected);
    }

    public void showRetryDialog()
    {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom);
        dialog.setTitle("Check Internet...");
        Button btnOK = (Button)dialog.findViewById(R.id.btn);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                checkConnection();
            }
        });
        // Cancel and outside-touch closing are off, so the button is the only way out. It
        // dismisses this dialog and rechecks, which opens a fresh dialog if the device is still
        // offline.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);

        // Must be found before checkConnection, because showSnackbar anchors its snackbar to this
        // layout.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        checkConnection();
        TextView textView = (TextView) findViewById(R.id.tv);
        // Defaults to 0 when the extra is missing; values outside 0 to 8 leave the text view with
        // whatever the layout gives it.
        int pos = getIntent().getIntExtra("pos",0);
        if(pos==0) {
            textView.setText("Save the number and chat on Whatsup, Phone Number is +91 0000000001 ");
        }
        else if(pos==1) {
            textView.setText("Save the number and chat on Whatsup,  Phone Number is +91 0000000002");
        }
        else if(pos==2) {
            textView.setText("Save the number and chat on Whatsup,  Phone Number is +91 0000000003");
        }
        else if(pos==3) {
            textView.setText("Save the number and chat on Whatsup,  Phone Number is +91 0000000004");
        }
        else if(pos==4) {
            textView.setText("Save the number and chat on Whatsup,  Phone Number is +91 0000000005");
        }
        else if(pos==5) {
            textView.setText("Save the number and chat on Whatsup,  Phone Number is +91 0000000006");
        }
        else if(pos==6) {
            textView.setText("Save the number and chat on Whatsup,  Phone Number is +91 0000000007");
        }
        else if(pos==7) {
            textView.setText("Save the number and chat on Whatsup,  Phone Number is +91 0000000004");
        }
        else if(pos==8) {
            textView.setText("Save the number and chat on Whatsup,  Phone Number is +91 0000000004");
        }
        // The banner is made visible only from onAdLoaded, so a failed load leaves it as the
        // layout set it.
        adView = (AdView) findViewById(R.id.adMob);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        adView.loadAd(adRequest);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
    }
}
