/*
 * Shows a short result message and then closes itself. The layout comes from contentViewId, and
 * ButterKnife binds the view fields in onCreate. viewInitialized reads MESSAGE and MODE from the
 * intent bundle and shows the message, switching to red colouring and a cancel icon when MODE is
 * Failed. It then hides the toolbar and starts a 900 ms timer that finishes the screen.
 */
package com.cydaren.app.ui.activities.payouts;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.modules.BaseActivity;

import in.cydaren.app.R;

public class ActivityPaymentSuccess extends BaseActivity {



    /**
     * Filled by ButterKnife.bind in onCreate; a missing id raises an error at bind time.
     */
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_right_title)
    TextView messageRightTitle;
    @BindView(R.id.sub_message_title)
    TextView subMessageTitle;
    @BindView(R.id.header_title_layout)
    LinearLayout headerTitleLayout;
    @BindView(R.id.top_arrow)
    ImageView topArrow;
    @BindView(R.id.button_tool_bar_tv)
    TextView buttonToolBarTv;
    @BindView(R.id.button_tool_bar)
    MaterialRippleLayout buttonToolBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    /**
     * This id comes from another package's R class, and it must exist in this layout for binding
     * to succeed.
     */
    @BindView(com.cashfree.pg.R.id.image)
    ImageView image;

    @Override
    protected int contentViewId() {
        return R.layout.activity_paymentt_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate; the fields stay null until this call returns.
        ButterKnife.bind(this);


    }

    @Override
    protected void viewInitialized() {


        setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));

        // Without a bundle nothing is shown and no timer starts, so the screen stays open.
        if (intentBundle != null) {
            String mode = intentBundle.getString("MODE");
            String message = intentBundle.getString("MESSAGE");

            messageTv.setText(message);
            // Only the word Failed, ignoring case, gets red styling. A null or different MODE
            // keeps the default look.
            if(mode!=null && mode.equalsIgnoreCase("Failed")){
                topLayout.setBackgroundColor(mContextActivity.getResources().getColor(R.color.red_A700));
                image.setImageResource(R.drawable.cancel_24_px);
                // MULTIPLY tints the icon with the red colour.
                image.setColorFilter(ContextCompat.getColor(mContextActivity, R.color.red_A700), android.graphics.PorterDuff.Mode.MULTIPLY);
            }

            setSupportActionBar(toolbar);
            toolbar.setVisibility(View.GONE);
            startTimer();
        }

    }

    private void startTimer() {
        // Handler() with no argument uses the current thread's looper. After 900 ms the screen
        // closes, unless it is no longer on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnScreen)
                    finish();
            }
        }, 900);
    }
}
