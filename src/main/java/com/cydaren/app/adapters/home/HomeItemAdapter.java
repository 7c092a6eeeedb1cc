/*
 * Lays out home banners as grid cells, each showing a name, an icon, an optional animated "new"
 * tag and an unread badge. A tap on a cell passes that banner to the
 * HomePageConfigSelectInterface. `columnCount` must match the grid's column count, because it
 * decides which cells count as one row when reserving space for the tag.
 */
package com.cydaren.app.adapters.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.services.cognitoidentity.model.ResourceNotFoundException;
import com.cydaren.app.datamodels.HomeBanner;
import com.cydaren.app.interfaces.HomePageConfigSelectInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.HomeItemDataViewBinding;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.SimpleViewHolder> {
    ArrayList<HomeBanner> banners = new ArrayList<>();
    Context context;
    GifDrawable newTagGif;
    HomePageConfigSelectInterface listener;
    BaseActivity activity;
    int columnCount;
    /**
     * The context is cast to BaseActivity, so any other context throws ClassCastException here.
     * The banners list is kept by reference and must not be null, since getItemCount calls size on
     * it.
     */
    public HomeItemAdapter(Context context, ArrayList<HomeBanner> banners, HomePageConfigSelectInterface listItemSelection, int columnCount) {
        this.context = context;
        activity =(BaseActivity)context;
        this.banners = banners;
        listener = listItemSelection;
        this.columnCount = columnCount;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(final HomeItemAdapter.SimpleViewHolder holder, final int position) {
        holder.binding.nameTv.setText(banners.get(position).getDisplay_name());

        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onSelect(banners.get(position));
            }
        });
        // A non-blank text_colour is parsed with Color.parseColor, which throws
        // IllegalArgumentException on strings it cannot read; otherwise the dark_blue_grey
        // resource is used.
        if(banners.get(position).getText_colour()!= null && banners.get(position).getText_colour().trim().length()>0){
            holder.binding.nameTv.setTextColor(Color.parseColor(banners.get(position).getText_colour()));
        }else {
            holder.binding.nameTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
        }

        if(banners.get(position).getImage_key()!= null && banners.get(position).getImage_key().trim().length()>0){
            // Resolves image_key as a drawable name in this app's package. getIdentifier returns 0
            // when no drawable has that name, and the icon is then loaded through ImageUtils
            // instead.
            int resid = context.getResources().getIdentifier(banners.get(position).getImage_key(), "drawable", context.getPackageName());
            if(resid != 0) {
                try {
                    holder.binding.imageIv.setImageResource(resid);
                } catch (ResourceNotFoundException | IllegalArgumentException ignored) {
                }
            }else{
                ImageUtils.setImage(context,banners.get(position).getIcon(),holder.binding.imageIv,300);
            }
        }else {
            ImageUtils.setImage(context,banners.get(position).getIcon(),holder.binding.imageIv,300);
        }
        // Reset first because holders are reused, so a recycled cell never keeps another banner's
        // tag.
        holder.binding.newTag.setVisibility(View.GONE);
        // For a banner that is not new, the tag is made INVISIBLE when another cell in its row is
        // new, so the row keeps the same height. Example: with columnCount 3, position 4 gives row
        // 1 and columnMin 3, so indexes 3 to 5 are checked. columnCount must be above zero or the
        // integer division throws.
        if(banners.get(position).isIs_new() == false){
            // Reserve the tag space when another item in the same row is new
            int row = (int ) Math.floor(position/columnCount);
            int columnMin = row*columnCount;
            for(int i=columnMin;i < (columnMin+columnCount);i++ ){
                // The size check stops the scan at the end of a last, partly filled row.
                if(banners.size()>i && banners.get(i).isIs_new() == true){
                    holder.binding.newTag.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }else {
            holder.binding.newTag.setVisibility(View.VISIBLE);
            try {
                // A new GifDrawable is made on every bind and stored in the shared field; if
                // loading fails, the tag stays visible but may show nothing.
                newTagGif = new GifDrawable(context.getResources(), R.drawable.new_tag_gif);
                holder.binding.newTag.setImageDrawable(newTagGif);


            } catch (Exception ignored) {
            }
        }
        // The badge is shown only for positive counts, with the count turned into text by string
        // concatenation.
        if(banners.get(position).getBadge_count()>0){
            holder.binding.unreadCountLayout.setVisibility(View.VISIBLE);
            holder.binding.notificationsUnreadCountTv.setText("" + banners.get(position).getBadge_count());
        }else {
            holder.binding.unreadCountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public HomeItemAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeItemAdapter.SimpleViewHolder(HomeItemDataViewBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private HomeItemDataViewBinding binding;

        public SimpleViewHolder(HomeItemDataViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
