/*
 * Lists the help videos owned by a FragmentHelpVideo inside an ActivityHelpVideo2, showing a
 * title, duration, description and thumbnail for each. The count and every bind read
 * fragment.videos directly. The language shown comes from the activity's selectedLanguage, and a
 * tap hands the chosen entry back to the activity through setClickVideo.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydaren.app.datamodels.Video;
import com.cydaren.app.ui.activities.ActivityHelpVideo2;
import com.cydaren.app.ui.fragments.FragmentHelpVideo;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

public class HelpVideosAdapter extends RecyclerView.Adapter<HelpVideosAdapter.SimpleViewHolder> {
    Context context;
    ActivityHelpVideo2 activity;
    FragmentHelpVideo fragment;
    /**
     * A scratch field overwritten on every bind; it holds the language version picked for the row
     * bound last.
     */
    Video video;

    public HelpVideosAdapter(Context context, FragmentHelpVideo fragment) {
        this.context = context;
        // Fails with ClassCastException unless the context is an ActivityHelpVideo2.
        activity = (ActivityHelpVideo2) context;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.videos.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole entry from the fragment's list, not the language version picked
                // below.
                activity.setClickVideo(fragment.videos.get(position), true);
            }
        });


        // English is the default. Hindi is used only when the selected language is "hi" and the
        // entry has a Hindi version, so a Hindi user sees English for videos that have none.
        video = fragment.videos.get(position).getEn();
        if (activity.selectedLanguage.equalsIgnoreCase("hi") && fragment.videos.get(position).getHi() != null) {
            video = fragment.videos.get(position).getHi();
        }
        holder.nameTv.setText(video.getTitle());

        holder.durationTv.setText(video.getDuration());
        holder.desTv.setText(video.getDescription());


        ImageUtils.setImage(context, video.getListing_thumbnail (), holder.videoIv,600);

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_help_video, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_iv)
        RoundedImageView videoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.des_tv)
        TextView desTv;
        @BindView(R.id.duration_tv)
        TextView durationTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;

        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
