/*
 * Binds titles and icons into cards for a RecyclerView. Each card tap first notifies the
 * ItemClickListener and then opens a store page chosen by the card's position, with entries for
 * positions 0, 1 and 2. The item count follows titles, so icons must hold at least as many
 * entries, in the same order.
 */
package phonenumber.hotgirls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class TitleAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    /**
     * Caches the three child views of one inflated item, so binding does not search the layout
     * again.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder
    {

        public TextView titleText;
        ImageView thumbnail;
        CardView cardView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView)itemView.findViewById(R.id.textViewName);
            thumbnail=(ImageView)itemView.findViewById(R.id.img);
            cardView=(CardView)itemView.findViewById(R.id.card_view);

        }
    }

    public List<String> titles;
    private Context context;
    ItemClickListener listener;
    List<Integer> icons;
    int type;
    interface ItemClickListener {
        void onItemClick();
    }
    public TitleAdapter(ItemClickListener listener, Context context, List<String> titles, List<Integer> icons, int type)
    {
        this.listener=listener;
        this.titles = titles;
        this.context = context;
        this.icons=icons;
        this.type=type;

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same item layout.
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        // The cast holds because createHolder builds only TitleViewHolder instances.
        bindTitle((TitleViewHolder) holder, i);
    }


    public void bindTitle(TitleViewHolder holder, final int position) {

        holder.titleText.setText(titles.get(position));
        holder.thumbnail.setImageResource(icons.get(position));
        // A new listener is set on each bind, so the captured position is the one from the latest
        // bind. Positions above 2 notify the listener and open nothing.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick();
                if(position==0)
                {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pakistani.girls.phone.number")));

                }
                else if(position==1)
                {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=best.pickup.lines")));
                }
                else if(position==2)
                {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=skincare.beauty.app")));
                }
            }
        });
    }

    public TitleViewHolder createHolder(ViewGroup parent, int viewType)
    {
        // Inflating against the parent with attachToRoot false gives the card the parent's layout
        // params and leaves attaching it to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter, parent, false);
        return new TitleViewHolder(v);
    }

    @Override
    public void onClick(View view)
    {
        view.getId();

    }
}
