/*
 * Shows promotional banners as rows sized to almost the full screen width. Each row gets a
 * gradient background with a border built from the banner's color strings, plus an icon and a
 * title. A tap logs an event with the banner text and link, and then opens the link as a view
 * intent. The context must be a BaseActivity, since the constructor casts it to read the display
 * width.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.Banner;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class BannersAdapter extends RecyclerView.Adapter<BannersAdapter.SimpleViewHolder> {

	Context context;
	BaseActivity activity;
	/**
	 * Never null after construction, because a null list passed in is replaced with an empty one.
	 */
	ArrayList<Banner> banners;
	GradientDrawable gradient;
	int screenWidth;

	public BannersAdapter(Context context, ArrayList<Banner> banners) {
		this.context = context;
		activity = (BaseActivity) context;

		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The width is read once in the constructor and reused for every row.
		screenWidth = metrics.widthPixels;

		this.banners = banners;

		if (banners == null) {
			this.banners = new ArrayList<>();
		}

	}

	@Override
	public int getItemCount() {
		return banners.size();
	}

	@Override
	public void onBindViewHolder(SimpleViewHolder holder, final int position) {
		// Integer division runs first, so a 1080-pixel screen gives 1080 / 100 = 10 and then 10 *
		// 98 = 980 pixels, not 1058.
		holder.topLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 100 * 98, LinearLayout.LayoutParams.MATCH_PARENT));
		// Color.parseColor throws IllegalArgumentException for a color string it cannot parse, and
		// nothing here catches it, so every banner needs valid start, end and border colors.
		gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(banners.get(position).getGradient_start_color()), Color.parseColor(banners.get(position).getGradient_end_color())});
		gradient.setCornerRadius(context.getResources().getDimension(R.dimen.basic_padding));
		gradient.setStroke((int) context.getResources().getDimension(R.dimen.dp_2), Color.parseColor(banners.get(position).getBorder_color()));
		holder.topLayout.setBackgroundDrawable(gradient);

		holder.titleTv.setText(banners.get(position).getText());

		ImageUtils.setImage(context, banners.get(position).getIcon(), holder.image, 100);

		holder.topLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Any exception from building the event, tracking it or starting the activity is
				// caught and dropped. For example, a link that no app can open does nothing on
				// tap.
				try {
					JSONObject propertiesObject = new JSONObject();
					propertiesObject.put("description", banners.get(position).getText());
					propertiesObject.put("deeplink", banners.get(position).getDeep_link());

					// The event is tracked before the link is launched, so a tap is logged even
					// when the launch then fails.
					Utils.trackEvent(context, "Ledger Banner clicked", propertiesObject, null, null, null);

					Intent pageLink = new Intent(Intent.ACTION_VIEW);
					pageLink.setData(Uri.parse(banners.get(position).getDeep_link()));
					context.startActivity(pageLink);
				} catch (Exception e) {

				}

			}
		});

	}


	@Override
	public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_banner_item, parent, false);
		return new SimpleViewHolder(itemView);
	}

	public static class SimpleViewHolder extends RecyclerView.ViewHolder {

		/**
		 * This id comes from the other library's R class, the same one the binding uses for its
		 * image lookup.
		 */
		@BindView(com.cashfree.pg.R.id.image)
		ImageView image;

		@BindView(R.id.title_tv)
		TextView titleTv;

		@BindView(R.id.top_layout)
		LinearLayout topLayout;

		public SimpleViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
