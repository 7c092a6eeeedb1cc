/*
 * Handles the truck-posting deep links. If the postTruckSampleShown flag is set, which
 * InputFormActivity does when a share starts, it opens the input form directly; otherwise it shows
 * the sample screen first. It then finishes, so back navigation skips it.
 */
package com.cydaren.app.ui.postTruck;

import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.modules.BaseActivity;

@DeepLink({
        "tpbook://app.freightpost.example/post-truck",
        "https://app.freightpost.example/post-truck",
        "http://app.freightpost.example/post-truck"
})
public class EntryPointActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mSharedPrefUtils.getValue("postTruckSampleShown", false)) {
            startActivity(new Intent(EntryPointActivity.this, InputFormActivity.class));
        } else {
            startActivity(new Intent(EntryPointActivity.this, SampleActivity.class));
        }
        finish();
    }
}
