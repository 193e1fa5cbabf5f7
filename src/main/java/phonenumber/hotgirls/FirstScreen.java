/*
 * Entry screen with three buttons, a list of three promoted store entries, a banner ad and an
 * interstitial ad. onCreate fills the parallel titles and icons lists, starts both ad loads and
 * hands the lists to TitleAdapter. Button clicks arrive in onClick, where the proceed button tries
 * the interstitial before moving on to MainActivity. The shared adRequest field lets the
 * interstitial's close listener reload with the same request.
 */
package phonenumber.hotgirls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class FirstScreen extends Activity implements View.OnClickListener,TitleAdapter.ItemClickListener {
    Button proceedButton;
    Button moreAppsButton,rakhiAppButton;
    Context context;
    RecyclerView recyclerView;
    AdView adView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Read by TitleAdapter in step with icons: item i shows titles.get(i) with icons.get(i). Both
     * lists therefore need the same order, and icons needs at least as many entries.
     */
    List<String> titles = new ArrayList<>();
    List<Integer> icons = new ArrayList<>();


    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId())
        {
            case R.id.btn_more_apps:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=ExampleStudio"));
                startActivity(intent);
                break;
            case R.id.proceed:
                // The interstitial is shown only when already loaded, and MainActivity starts
                // either way, so a missing ad never blocks navigation.
                if(interstitialAd.isLoaded())
                     interstitialAd.show();
                startActivity(new Intent(FirstScreen.this,MainActivity.class));
                break;
            case R.id.rakhi_app:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pakistani.girls.phone.number"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Left empty, since TitleAdapter opens the store page itself after calling this.
     */
    @Override
    public void onItemClick() {}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_screen);
        context=this;
        titles.add("Pakistani Girls Phone Number");
        titles.add("Best Pickup Lines To impress Girls");
        titles.add("Best Home Remedies for Skin-Care ");

        icons.add(R.drawable.paki_icon);
        icons.add(R.drawable.icon80);
        icons.add(R.drawable.skin_icon64);

        adView = (AdView) findViewById(R.id.adMob);
        // Kept in a field so the interstitial's onAdClosed can pass it to loadAd again.
        adRequest = new AdRequest.Builder().build();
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

        // Created once per onCreate; the same instance is loaded again after each close.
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
        // First load. Later loads come only from onAdClosed, so isLoaded in onClick stays false
        // until this request succeeds.
        interstitialAd.loadAd(adRequest);

        proceedButton=(Button)findViewById(R.id.proceed);
        moreAppsButton=(Button)findViewById(R.id.btn_more_apps);
        rakhiAppButton=(Button)findViewById(R.id.rakhi_app);
        rakhiAppButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        proceedButton.setOnClickListener(this);

        recyclerView=(RecyclerView)findViewById(R.id.recycler_view);
        TitleAdapter adapter=new TitleAdapter(this,context,titles,icons,0);
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


    }
}
