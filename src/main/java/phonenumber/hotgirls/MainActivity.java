/*
 * Hosts a swipeable gallery of nine images with a page indicator, a banner ad, an interstitial ad,
 * and the same connectivity snackbar and retry dialog flow as DetailActivity. A tap on a page,
 * whether through ClickableViewPager's item listener or through ImageAdapter's button via
 * showInterstitial, opens DetailActivity with the page index. Selecting page 2, 5 or 8 also tries
 * the interstitial. onResume registers this activity as the one ConnectivityReceiver listener,
 * replacing any earlier one.
 */
package phonenumber.hotgirls;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements ConnectivityReceiver.ConnectivityListener,ImageAdapter.InterstitialListener {
    List<Integer> imageIds = new ArrayList<>();
    ClickableViewPager viewPager;
    ImageAdapter imageAdapter;
    private CirclePageIndicator pageIndicator;
    Context context;
    CoordinatorLayout coordinatorLayout;
    AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Updated by each showSnackbar call and read only there, to decide whether to open the retry
     * dialog.
     */
    boolean connected = false;
    /**
     * Held in a field. Each showRetryDialog call replaces it, and each dialog's button dismisses
     * its own dialog.
     */
    Dialog retryDialog;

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

        // Built empty and then filled through its own text view so the message colour can be set;
        // coordinatorLayout must already be assigned.
        Snackbar customSnackBar = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_LONG);
        TextView tx = (TextView) customSnackBar.getView().findViewById(R.id.snackbar_text);
        tx.setTextColor(color);
        tx.setText(message);
        customSnackBar.show();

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
        retryDialog = new Dialog(this);
        final Dialog dialog = retryDialog;
        retryDialog.setContentView(R.layout.custom);
        retryDialog.setTitle("Check Internet...");
        Button btnOK = (Button)retryDialog.findViewById(R.id.btn);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                checkConnection();
            }
        });
        // With cancel and outside-touch closing off, the button is the only exit. A recheck that
        // still finds no connection opens the next dialog.
        retryDialog.setCancelable(false);
        retryDialog.setCanceledOnTouchOutside(false);
        retryDialog.show();
    }

    @Override
    public void showInterstitial()
    {
        // Shows nothing if the current load has not finished or has failed. The next load starts
        // only after a shown ad is closed.
        if(interstitialAd.isLoaded())
            interstitialAd.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinator);

        // Runs before the gallery is filled, so an offline start shows the snackbar and retry
        // dialog over a still-empty pager.
        checkConnection();

        // Nine pages in this order. ImageAdapter's profile texts and DetailActivity's numbers are
        // keyed by the same indexes, 0 to 8.
        imageIds.add(R.drawable.img1);
        imageIds.add(R.drawable.img2);
        imageIds.add(R.drawable.img3);
        imageIds.add(R.drawable.img4);
        imageIds.add(R.drawable.img10);
        imageIds.add(R.drawable.img12);
        imageIds.add(R.drawable.img13);
        imageIds.add(R.drawable.img14);
        imageIds.add(R.drawable.img15);

        context=this;
        viewPager=(ClickableViewPager)findViewById(R.id.viewPager);
        pageIndicator=(CirclePageIndicator)findViewById(R.id.pageIndicatorView);

        adView = (AdView) findViewById(R.id.adMob);
        // A local variable, yet the interstitial's close listener below also captures it, so both
        // ads reuse this one request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {}

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {}

            @Override
            public void onAdLeftApplication() {}
        });

        adView.loadAd(adRequest);


        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                // A shown interstitial is used up, so load the next one.
                interstitialAd.loadAd(adRequest);
            }
        });
        interstitialAd.loadAd(adRequest);

        imageAdapter=new ImageAdapter(this,context,imageIds);
        // Lets neighbouring pages draw into the pager's padding instead of being clipped at it.
        viewPager.setClipToPadding(false);
        viewPager.setAdapter(imageAdapter);
        pageIndicator.setViewPager(viewPager);


        viewPager.setOnItemClickListener(new ClickableViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Tries the ad first; startActivity then runs whether or not an ad was shown.
                showInterstitial();
                // position is the page index, which selects DetailActivity's text through "pos".
                final Intent intent=new Intent(context,DetailActivity.class);
                intent.putExtra("pos",position);
                startActivity(intent);

            }

        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // show an interstitial on every third page
                if(position==2 || position==5 || position==8)
                {
                    // With nine pages these are the 3rd, 6th and 9th. The check runs on every
                    // selection, so swiping back onto page 5 from page 6 tries the ad again.
                    showInterstitial();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void onResume() {
        // Registration runs on every resume, so this activity takes back the single static
        // listener slot after DetailActivity has held it.
        super.onResume();

    // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
    }

}
