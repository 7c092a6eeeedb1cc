/*
 * Shows one page of the referral introduction, picked by a position index. newInstance stores the
 * position in the arguments under "value", and initViewHere reads it back through the inherited
 * bundle. The page image is sized from the screen width, and a fixed text and drawable are chosen
 * for positions 0 to 3. The save button hands control to the host ActivityReferralInviteIntro.
 */
package com.cydaren.app.ui.fragments.referral;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.activities.referral.ActivityReferralInviteIntro;

import in.cydaren.app.R;

public class FragmentReferralIntro extends BaseFragment {
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(com.cashfree.pg.R.id.image)
    ImageView image;
    /**
     * Defaults to 0 when no arguments are present, so the first step is shown.
     */
    int position;
    ActivityReferralInviteIntro inviteActivity;

    /**
     * The position goes into the arguments rather than a field, so it can be read back when the
     * page is created.
     */
    public static FragmentReferralIntro newInstance(int position) {
        FragmentReferralIntro fragmentFirst = new FragmentReferralIntro();
        Bundle args = new Bundle();
        args.putInt("value", position);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    protected void initViewHere(View view) {
        if (bundle != null) {
            position = bundle.getInt("value");
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        contextActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Image height is 1.25 times the screen width; a 1080 px wide screen gives round(1350.0) =
        // 1350 px.
        width = (int) Math.round(1.25 * width);

        // The host must be ActivityReferralInviteIntro, or this cast throws ClassCastException.
        inviteActivity = (ActivityReferralInviteIntro) contextActivity;
        image.getLayoutParams().height = width;
        // Positions outside 0 to 3 leave the layout's default text and image.
        if (position == 0) {
            messageTv.setText("Step 1 - Invite your friend on WhatsApp");
            image.setImageResource(R.drawable.ic_r_onboard_1);
        } else if (position == 1) {
            messageTv.setText("Step 2 - Friend installs CydaRen, creates 1st Trip");
            image.setImageResource(R.drawable.r_onbaord_3);
        } else if (position == 2) {
            messageTv.setText("Earn reward for every friend who joins");
            image.setImageResource(R.drawable.ic_r_onboard_3);
        } else if (position == 3) {
            messageTv.setText("More Friends join, more money you earn");
            image.setImageResource(R.drawable.ic_r_onboard_4);
        }
        // Starts the invite flow through the host activity.
        btnSave.setOnClickListener(v -> inviteActivity.gotoInvite());
    }

    @Override
    protected int getLayoutid() {
        return R.layout.fragment_referral_intro;
    }
}
