/*
 * Supplies ViewPager pages, one per image id. Each page has the image as background, a fixed
 * profile text chosen by position, and a button. The button asks the InterstitialListener to try
 * an ad and then opens DetailActivity with the page position as "pos", so page indexes here line
 * up with text indexes there. Each page's root view is also its key object for the pager.
 */
package phonenumber.hotgirls;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImageAdapter extends PagerAdapter {
    private Context context;
    private List<Integer> imageIds;
    private LayoutInflater inflater;
    InterstitialListener listener;

    /**
     * Lets the pager host decide whether an ad is ready; MainActivity implements it.
     */
    interface InterstitialListener
    {
        void showInterstitial();
    }

    public ImageAdapter(InterstitialListener listener,Context context, List<Integer> imageIds) {

        this.listener=listener;
        this.context = context;
        this.imageIds = imageIds;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One page per image id; MainActivity adds nine.
        return imageIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated page itself as the key.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false, so the view is added to the container explicitly
        // below.
        View view=inflater.inflate(R.layout.item, container, false);
        ImageView imageView =(ImageView) view.findViewById(R.id.imageView);
        imageView.setBackgroundResource(imageIds.get(position));

        ImageView detailsButton=(ImageView)view.findViewById(R.id.btn);
        detailsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Called before the intent, so any loaded interstitial opens ahead of the detail
                // screen.
                listener.showInterstitial();
                Intent intent=new Intent(context,DetailActivity.class);
                intent.putExtra("pos",position);
                context.startActivity(intent);


            }
        });

        TextView info=(TextView)view.findViewById(R.id.info);
        // Positions past 8 keep the layout's default info text.
        if(position==0) {
            info.setText(" Name : Alice\n Age : 21 \n City : Delhi \n Interested In : Online Dating");
        }
        else if(position==1) {
            info.setText(" Name : Bella \n Age : 23 \n City : Mumbai \n Interested In : Online Chatting");
        }
        else if(position==2) {
            info.setText(" Name : Clara\n Age : 22 \n City : Pune \n Interested In : Video Call");
        }
        else if(position==3) {
            info.setText(" Name : Dora\n Age : 25 \n City : Delhi \n Interested In : Phone Call");
        }
        else if(position==4) {
            info.setText(" Name : Bella\n Age : 22 \n City : Meerut \n Interested In : Video Call, Online Dating");
        }
        else if(position==5) {
            info.setText(" Name : Ella\n Age : 20 \n City : Ghaziabad \n Interested In : Online Dating");
        }
        else if(position==6) {
            info.setText(" Name : Fiona\n Age : 21 \n City : Chandigarh \n Interested In : Chatting");
        }
        else if(position==7) {
            info.setText(" Name : Grace\n Age : 24 \n City : Gurgaon \n Interested In : Chatting");
        }
        else if(position==8) {
            info.setText(" Name : Hanna\n Age : 23 \n City : Shimla \n Interested In : Phone Call");
        }

        // Adding the page to the container is part of instantiateItem's contract; destroyItem
        // removes the same view when the pager drops the page.
        container.addView(view, 0);
        return view;


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);

    }

}
