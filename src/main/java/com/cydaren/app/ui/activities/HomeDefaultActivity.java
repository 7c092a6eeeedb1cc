package com.cydaren.app.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cydaren.app.ui.homeV2.ActivityHome2;

/**
 * Deep-link target for the home paths (tabs, ledgers, /trips, /money-transfer, ...) and the bare
 * host. It hands the link on to the home screen, which reads it from the "deep_link_uri" extra (in
 * onCreate, or in onNewIntent when home is already open), and closes. A bare host link just opens
 * home.
 */
public class HomeDefaultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ActivityHome2.class);
        Bundle extras = getIntent().getExtras();
        String link = extras != null ? extras.getString("deep_link_uri") : null;
        if (link == null && getIntent().getData() != null)
            link = getIntent().getData().toString();
        String path = link != null ? Uri.parse(link).getPath() : null;
        // Home sends a link it does not know back out as a VIEW intent, which would land here
        // again, so only links with a path are handed on.
        if (path != null && path.replace("/", "").length() > 0)
            intent.putExtra("deep_link_uri", link);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
