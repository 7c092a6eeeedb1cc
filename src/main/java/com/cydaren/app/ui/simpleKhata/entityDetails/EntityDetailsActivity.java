/*
 * Base screen that shows one entity's balance header and its paged transactions; subclasses supply
 * the entity-specific calls, sheets and tracking. onCreate works out the id, builds the
 * Controller, sets up the views and then the observers, and requests the details and the first
 * page. The observers turn the Controller's LiveData into the progress view, the header, the list
 * or empty state, and closing after a delete. Pull-to-refresh, and a resume after a
 * TransactionEditDeleteEvent, both reset paging and reload everything. Scrolling near the end
 * loads the next page unless the controller is loading or on its last page.
 */
package com.cydaren.app.ui.simpleKhata.entityDetails;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.simpleKhata.entityDetails.txn.AddTxnBottomSheet;
import com.cydaren.app.ui.simpleKhata.events.TransactionEditDeleteEvent;
import com.cydaren.app.ui.simpleKhata.models.Transaction;
import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityEntityDetailsSimpleKhataBinding;

import org.greenrobot.eventbus.Subscribe;

public abstract class EntityDetailsActivity extends ImageCaptureActivity implements AdapterItemClickListener<Long> {

    /**
     * Intent extra keys that callers use to pass the entity id and the count reported with the
     * view event.
     */
    public static final String ENTITY_ID = "entityId";
    public static final String COUNT_TOTAL = "countTotal";
    protected ActivityEntityDetailsSimpleKhataBinding binding;
    protected TxnAdapter txnAdapter;
    protected TxnHeaderAdapter txnHeaderAdapter;
    protected Controller controller;
    /**
     * Bounces the empty-state image; it starts when the list is empty and is cancelled as soon as
     * transactions arrive.
     */
    private ObjectAnimator translateAnim;
    protected long entityId;
    private int totalCount;
    /**
     * Cleared after the first non-null details, so later refreshes do not send the view event
     * again.
     */
    private boolean shouldTrackEvent = true;
    protected APIService apiService;
    protected String entityName;

    abstract protected void getEntityDetails();
    abstract protected void loadTransactions();
    abstract protected void showEditSheet(EntityDTO entityDTO);
    abstract protected void showDeletePopup();
    abstract protected void showAddTxnSheet(int mode, EntityDTO entityDTO);
    abstract protected void trackEntityView(EntityDTO entityDTO, int count);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntityDetailsSimpleKhataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The id comes from ENTITY_ID, defaulting to 0. On a deep-link launch it is replaced by
        // trying party_id, then supplier_id, then driver_id, moving on while the result is 0L.
        entityId = getIntent().getLongExtra(ENTITY_ID, 0L);
        if(getIntent()!=null && getIntent().getBooleanExtra("is_deep_link_flag",false)){
            Bundle bundle = getIntent().getExtras();
            entityId = Utils.convertStingToLong((bundle.getString("party_id")));
            if(entityId==0L){
                entityId = Utils.convertStingToLong(bundle.getString("supplier_id"));
            }
            if(entityId==0L){
                entityId = Utils.convertStingToLong(bundle.getString("driver_id"));
            }
        }
        // Built only after the id is final, because the Controller keeps it for every request.
        controller = new Controller(this, entityId);
        isCrop = true;
        apiService = ((FullTruckload) getApplication())
                .getAPIService();

        // setViews must run first: the observers use txnHeaderAdapter, txnAdapter and
        // translateAnim, which it creates.
        setViews();
        setObservers();
        // Negative counts are clamped to 0. The value is read later when the details response
        // triggers tracking.
        totalCount = Math.max(getIntent().getIntExtra(COUNT_TOTAL, 0), 0);
        getEntityDetails();
        loadTransactions();
        // Needed for onMessageEvent to receive TransactionEditDeleteEvent.
        registerEventBus();
    }

    /**
     * Builds a popup anchored on the toolbar's more item, with the Edit and Delete titles filled
     * in from the entity type name.
     */
    private void menuOptions(View itemView) {
        MenuBuilder menuBuilder = new MenuBuilder(mContextActivity);
        MenuInflater menuInflater = new MenuInflater(EntityDetailsActivity.this);
        menuInflater.inflate(R.menu.simple_khata_options, menuBuilder);

        MenuPopupHelper menuPopup = new MenuPopupHelper(mContextActivity, menuBuilder, itemView);
        menuPopup.setForceShowIcon(true);
        MenuItem itemEdit=menuBuilder.findItem(R.id.action_edit);
        if(itemEdit!=null) itemEdit.setTitle(getString(R.string.edit_label_transaction_details, getString(getTitleRes())));
        MenuItem itemDelete=menuBuilder.findItem(R.id.action_delete);
        if(itemDelete!=null) itemDelete.setTitle(getString(R.string.delete_label_transaction_details, getString(getTitleRes())));
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
                if (item.getItemId() == R.id.action_edit) {
                    // Passes whatever details are held right now, which is null if no details
                    // response has arrived yet.
                    showEditSheet(controller.getEntityDetailsLiveData().getValue());
                }
                if (item.getItemId() == R.id.action_delete) {
                    showDeletePopup();
                }
                // Reports every selection as handled, including items that are neither edit nor
                // delete.
                return true;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menuBuilder) {

            }
        });
        menuPopup.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.simple_khata, menu);
        return true;
    }

    @Subscribe
    public void onMessageEvent(TransactionEditDeleteEvent event) {
        // Only sets a flag; the reload waits until onResume, so changes made on another screen
        // show when this one comes back to the front.
        isInitialized = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            View menuItemView = findViewById(R.id.action_more);
            menuOptions(menuItemView);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void selectedImage(Attachment attachment) {

    }

    @StringRes
    abstract protected int getTitleRes();

    private void setObservers() {
        controller.isLoading().observe(this, aBoolean -> {
            ViewUtils.setVisibility(binding.layoutProgress.getRoot(), aBoolean);
            // Ends the swipe spinner only when loading turns false, so it stays visible until the
            // shared loading clears.
            if (!aBoolean)
                binding.layoutSwipe.setRefreshing(false);
        });
        controller.getEntityDetailsLiveData().observe(this, entityDTO -> {
            if (entityDTO == null) return;
            entityName=entityDTO.getName();
            // The header row is a Transaction built only from the entity balance.
            Transaction transaction = new Transaction(entityDTO.getBalance());
            txnHeaderAdapter.setHeader(transaction);
            binding.layoutAppbar.messageTitle.setText(entityDTO.getName());
            binding.tvEmptyState.setText(getString(R.string.fab_nudge_label_simple_khata, entityDTO.getName()));
            if (shouldTrackEvent) {
                trackEntityView(entityDTO, totalCount);
                shouldTrackEvent = false;
            }
        });
        controller.getTransactionListingLiveData().observe(this, transactions -> {
            if (transactions == null) return;
            // resetPagination posts an empty list, so a refresh shows this empty state until page
            // one arrives.
            if (transactions.isEmpty()) {
                binding.layoutSwipe.setVisibility(View.GONE);
                binding.groupEmpty.setVisibility(View.VISIBLE);
                translateAnim.start();

            } else {
                translateAnim.cancel();
                txnAdapter.setDataList(transactions);
                binding.layoutSwipe.setVisibility(View.VISIBLE);
                binding.groupEmpty.setVisibility(View.GONE);
            }
        });
        controller.deleteEntityDoneLiveData.observe(this, aBoolean -> {
            // Skips the initial false value and finishes only after a successful delete.
            if (!aBoolean) return;
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes once and then clears the flag, so later resumes without a new event do not
        // reload.
        if (isInitialized) {
            refresh();
            isInitialized = false;
        }
    }

    private void setViews() {
        // Moves the image 35 pixels down and back forever, 400 ms each way, after an 800 ms start
        // delay.
        translateAnim = ObjectAnimator.ofFloat(binding.imageView18, "translationY", 35);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnim.setRepeatMode(ValueAnimator.REVERSE);
        translateAnim.setRepeatCount(ValueAnimator.INFINITE);
        translateAnim.setDuration(400);
        translateAnim.setStartDelay(800);
        binding.layoutAppbar.subMessageTitle.setVisibility(View.VISIBLE);
        binding.layoutAppbar.subMessageTitle.setText(getTitleRes());
        binding.layoutAppbar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.layoutAppbar.toolbar);
        ViewUtils.setRoundedBg(ContextCompat.getColor(this, R.color.hawkes_blue), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), binding.tvSecurityLabel);


        binding.fabCredit.setOnClickListener(v -> {
            if (controller.getEntityDetailsLiveData().getValue() == null) return;
            showAddTxnSheet(AddTxnBottomSheet.CREDIT_MODE, controller.getEntityDetailsLiveData().getValue());
        });
        binding.fabExpense.setOnClickListener(v -> {
            if (controller.getEntityDetailsLiveData().getValue() == null) return;
            showAddTxnSheet(AddTxnBottomSheet.DEBIT_MODE, controller.getEntityDetailsLiveData().getValue());
        });

        txnAdapter = new TxnAdapter(this);
        txnHeaderAdapter = new TxnHeaderAdapter(this);
        // ConcatAdapter puts the header adapter first, so the balance row sits above the
        // transactions.
        binding.rvTxn.setAdapter(new ConcatAdapter(txnHeaderAdapter, txnAdapter));
        // The cast assumes the layout gives the list a LinearLayoutManager.
        binding.rvTxn.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) binding.rvTxn.getLayoutManager()) {
            @Override
            public boolean isLastPage() {
                return controller.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return controller.isLoading().getValue();
            }

            @Override
            public void loadMoreItems() {
                // Asks for the controller's current pageNo, which the previous response has
                // already moved forward.
                loadTransactions();
            }
        });
        binding.layoutSwipe.setOnRefreshListener(() -> {
            binding.layoutSwipe.setRefreshing(true);
            refresh();
        });
        binding.rvTxn.addItemDecoration(new ItemDecorationSpaceBotam(getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding_72_dp)));
    }

    /**
     * Resets paging before both requests, so page one is asked for and the first page starts a new
     * list.
     */
    public void refresh() {
        binding.rvTxn.smoothScrollToPosition(0);
        controller.resetPagination();
        getEntityDetails();
        loadTransactions();
    }

    public void showTopToast(String message) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
        // The cast assumes the snackbar view sits in a FrameLayout; gravity TOP shows it at the
        // top of the screen.
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.gravity = Gravity.TOP;
        snackbar.getView().setLayoutParams(params);
        snackbar.show();
    }
}
