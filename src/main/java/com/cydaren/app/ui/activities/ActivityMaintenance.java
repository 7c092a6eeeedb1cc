/*
 * Static screen that shows the company name from shared prefs as its title, a light status bar
 * colour and an animated GIF from resources. ButterKnife binds the views in onCreate, and
 * viewInitialized fills them.
 */
package com.cydaren.app.ui.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ActivityMaintenance extends BaseActivity {

    @BindView(R.id.header_logo)
    ImageView headerLogo;
    @BindView(R.id.header_logo_circle)
    ImageView headerLogoCircle;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_sub_title)
    TextView messageSubTitle;
    @BindView(R.id.header_title_layout)
    LinearLayout headerTitleLayout;
    @BindView(R.id.top_arrow)
    ImageView topArrow;
    @BindView(R.id.message_title_count)
    TextView messageTitleCount;
    @BindView(R.id.message_left_title)
    TextView messageLeftTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewGif)
    GifImageView viewGif;

    @Override
    protected int contentViewId() {
        return R.layout.activity_maintenance;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void viewInitialized() {
        mSharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        setSupportActionBar(toolbar);
        // A missing COMPANY_NAME leaves the title empty.
        messageTitle.setText(mSharedPrefUtils.getValue("COMPANY_NAME", ""));
        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
        try {
            // Decoding can throw, for example an IOException while reading the resource. The error
            // is swallowed and the view stays without an image.
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.maintance_1);
            viewGif.setImageDrawable(gifFromResource);
        }catch (Exception ignored){

        }
    }


}
