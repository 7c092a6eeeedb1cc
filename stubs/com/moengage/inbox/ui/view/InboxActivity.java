/*
 * Stand-in for the MoEngage inbox screen (com.moengage:inbox-ui, which no registry serves). It lists
 * the messages of the default MoEngage instance through the project's own inbox classes
 * (InboxViewModel, LocalRepositoryImpl, DefaultInboxAdapter); a tap on a row marks it clicked.
 */
package com.moengage.inbox.ui.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.core.MoEngage;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.adapter.InboxListAdapter;
import com.moengage.inbox.ui.internal.InboxUiRepository;
import com.moengage.inbox.ui.internal.adapter.DefaultInboxAdapter;
import com.moengage.inbox.ui.internal.repository.LocalRepositoryImpl;
import com.moengage.inbox.ui.internal.viewmodels.InboxViewModel;
import com.moengage.inbox.ui.internal.viewmodels.InboxViewModelFactory;

public class InboxActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInstance sdkInstance = MoEngage.getDefaultInstance();
        // Without an initialised MoEngage there is no inbox to show.
        if (sdkInstance == null) {
            finish();
            return;
        }
        setTitle("Notifications");
        // Close (up) before the title, as the app's other titled screens have
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        InboxUiRepository repository = new InboxUiRepository(new LocalRepositoryImpl(getApplicationContext(), sdkInstance));

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        InboxListAdapter adapter = new InboxListAdapter(new DefaultInboxAdapter(sdkInstance)) {
            @Override
            public void onItemClicked(int position, InboxMessage inboxMessage) {
                repository.trackMessageClick(inboxMessage);
            }
        };
        list.setAdapter(adapter);
        TextView empty = new TextView(this);
        empty.setText("No notifications");
        empty.setGravity(Gravity.CENTER);
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        setContentView(root);

        InboxViewModel viewModel = new ViewModelProvider(this, new InboxViewModelFactory(repository)).get(InboxViewModel.class);
        viewModel.getInboxMessagesLiveData().observe(this, inboxData -> {
            adapter.setMessages(inboxData.getInboxMessages());
            empty.setVisibility(inboxData.getInboxMessages().isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.loadInboxMessages("");
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
