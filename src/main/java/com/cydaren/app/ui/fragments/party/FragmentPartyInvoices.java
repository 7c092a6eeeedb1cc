/*
 * Shows one party's invoices as a paged, pull-to-refresh list inside ActivityPartyDetailsPage.
 * onCreateView calls setDetails, which wires the adapter, the swipe-refresh listener, the scroll
 * listeners and the back-to-top button; firstCall must come after it, because it does nothing
 * until the adapter exists. firstCall and the scroll listener both go through getData. getData
 * uses the inherited isOnProcess flag as a single-request lock, fetches one page, and its callback
 * either replaces or appends to the invoices list and updates pageNo and hasMorePages.
 * isRefreshing tells getData whether to restart at page 1 or fetch the next page.
 */
package com.cydaren.app.ui.fragments.party;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.adapters.invoices.InvoicesAdapter;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.InvoiceDetails;
import com.cydaren.app.datamodels.reponse.GetLedgerResponse;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.invoices.ActivityInvoiceDetails;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentPartyInvoicesBinding;

import java.util.ArrayList;

import retrofit2.Call;

 /**
  * Works with the inherited isOnProcess and isOnScreen flags, so requests and view updates depend
  * on FragmentBase keeping them current.
  */
 public class FragmentPartyInvoices extends FragmentBase {
 
     Context context;
     FragmentPartyInvoicesBinding binding;
     ActivityPartyDetailsPage partyDetailsPage;
     SharedPrefUtils sharedPrefUtils;
     LinearLayoutManager layoutManager;
     /**
      * Both are reset from each successful response: invoiceCount is the size of the loaded list
      * and totalCount is the server's total.
      */
     int invoiceCount, totalCount;
     InvoicesAdapter invoicesAdapter;
     ArrayList<InvoiceDetails> invoices = new ArrayList<>();
     String customerId;
     
     /**
      * Set when the back-to-top button is tapped and cleared once the list settles at position 0,
      * so the parent page scrolls up only once per tap.
      */
     private boolean shouldExpandParentTabLayout = false;
     
     /**
      * True means the next getData reloads from page 1 and shows the pull spinner, while false
      * means it appends the next page and shows the bottom progress bar.
      */
     boolean isRefreshing = true;
     /**
      * The page the next request will ask for. It is rewritten from the server's current page
      * number plus one after each success.
      */
     int pageNo = 1;
     /**
      * Cleared once the server reports that the current page is the last one, which stops the
      * scroll listener from asking for more.
      */
     boolean hasMorePages = true;
 
     public FragmentPartyInvoices() {
     }
 
     /**
      * Stores the id in the arguments bundle, but setDetails takes customerId from the host
      * activity's customer rather than from these arguments.
      */
     public static FragmentPartyInvoices newInstance(String customerId) {
         FragmentPartyInvoices invoiceDetails = new FragmentPartyInvoices();
         Bundle args = new Bundle();
         args.putString("customerId", customerId);
         invoiceDetails.setArguments(args);
         return invoiceDetails;
     }
 
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         binding = FragmentPartyInvoicesBinding.inflate(inflater, container, false);
         View v = binding.getRoot();
         setDetails();
         return v;
     }
 
     @Override
     public void onDestroyView() {
         super.onDestroyView();
         // Nulling the binding lets callbacks that arrive after the view is gone detect this
         // through the binding != null check in onSuccessStatus200.
         binding = null;
     }
 
     private void setDetails() {
         if (binding != null && binding.recyclerView != null) {
             context = getContext();
             // The cast requires the host to be ActivityPartyDetailsPage, or a ClassCastException
             // is thrown.
             partyDetailsPage = (ActivityPartyDetailsPage) context;
             // customerId stays null when the host has no customer, and getData then skips the
             // request.
             if (partyDetailsPage != null && partyDetailsPage.customer != null)
                 customerId = partyDetailsPage.customer.getCustomerId() + "";
             sharedPrefUtils = SharedPrefUtils.getInstance(context);
             invoicesAdapter = new InvoicesAdapter(context, new ListItemSelection() {
                 @Override
                 public void selectedPosition(int position, View view) {
                     // Header rows and positions past the end of the list are ignored, so only
                     // real invoices open the details screen.
                     if (invoices.size() > position && !invoices.get(position).isHeader()) {
                         Bundle bundle = new Bundle();
                         bundle.putString("invoiceId", invoices.get(position).getId());
                         bundle.putString("mode", "Party page");
                         Intent intent = new Intent(context, ActivityInvoiceDetails.class);
                         intent.putExtras(bundle);
                         // Started with request code 9 so that the result can be matched when the
                         // details screen returns.
                         startActivityForResult(intent, 9);
                     }
                 }
             });
             binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                 @Override
                 public void onRefresh() {
                     // A pull made while a load is running is ignored, so two requests never
                     // overlap.
                     if (!isOnProcess)
                         firstCall();
                 }
             });
             layoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(context, binding.recyclerView, invoicesAdapter);
             ItemDecorationSpaceBotam itemDecorationSpaceBotam = new ItemDecorationSpaceBotam(context.getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding));
             binding.recyclerView.addItemDecoration(itemDecorationSpaceBotam);
             binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                 @Override
                 public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                     super.onScrollStateChanged(recyclerView, newState);
 
                     // The checks wait until scrolling stops, so they see the final position
                     // rather than each frame.
                     if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                         LinearLayoutManager llm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                         int firstCompletelyVisiblePosition = llm.findFirstCompletelyVisibleItemPosition();
                         if (firstCompletelyVisiblePosition == 0 && shouldExpandParentTabLayout) {
                             partyDetailsPage.scrollToTop();
                             shouldExpandParentTabLayout = false;
                         }
 
 
                         // The button appears only after the user has scrolled past the first two
                         // rows, for example when row 2 is the first one fully visible.
                         if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() > 1) {
                             binding.fabTop.setVisibility(View.VISIBLE);
                         } else {
                             binding.fabTop.setVisibility(View.INVISIBLE);
                         }
 
 
                     }
                 }
 
                 @Override
                 public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                     // A next-page load needs four things: the fragment is on screen, more pages
                     // exist, no request is running, and the last loaded invoice is fully visible.
                     if (isOnScreen) {
                         if (hasMorePages) {
                             if (!isOnProcess) {
                                 layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                 if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == invoices.size() - 1) {
                                     // Clearing isRefreshing makes getData append the next page
                                     // instead of restarting at page 1.
                                     isRefreshing = false;
                                     getData();
                                 }
                             }
                         }
                     }
                 }
             });
             binding.fabTop.setOnClickListener(v -> {
                 shouldExpandParentTabLayout = true;
                 binding.recyclerView.smoothScrollToPosition(0);
             });
         }
     }
 
 
     /**
      * Reloads the invoice list starting from the first page.
      */
     public void firstCall() {
         // Does nothing before setDetails has built the adapter.
         if (invoicesAdapter != null) {
             isRefreshing = true;
             getData();
         }
     }
 
     /**
      * Loads the next page of the party's invoices, or the first page when refreshing.
      */
     private void getData() {
         // With no connection, or with no customerId, no request starts and the check at the end
         // of the method stops the pull spinner.
         if (!isOnProcess && Utils.checkInternet(context)) {
             if (customerId != null) {
                 // Set before the request is sent and cleared by every callback path, so each
                 // outcome releases the lock.
                 isOnProcess = true;
                 if (isRefreshing) {
                     binding.swipeRefreshLayout.setRefreshing(true);
                 } else {
                     binding.loadMoreProgress.setVisibility(View.VISIBLE);
                 }
                 try {
                     if (isRefreshing) {
                         // Resetting to page 1 here causes the response handler to replace the
                         // list instead of appending to it.
                         pageNo = 1;
                     }
 
                     // Asks for page pageNo with a size argument of 10. The callback runs later,
                     // on response or failure, and the view may be gone by then.
                     RetrofitWebConnector.getConnector(sharedPrefUtils).customer_invoices("all", true, customerId, pageNo, 10).enqueue(new RetroCustumCallBack<GetLedgerResponse>(context, false, true, "", "") {
                         @Override
                         protected void onSuccessStatus200(GetLedgerResponse parsedResponse) {
                             // Skips all view work when the fragment left the screen or its view
                             // was destroyed, but still clears isOnProcess below.
                             if (isOnScreen && binding != null && binding.empty != null) {
                                 // Codes 200 and 202 are treated as success. Any other code shows
                                 // its message and passes the status to Utils.onSuccessCode.
                                 if (parsedResponse.getStatus().getCode() == 200 || parsedResponse.getStatus().getCode() == 202) {
                                     if (parsedResponse.getResponse() != null) {
                                         pageNo = parsedResponse.getResponse().getCurrentPageNo() + 1;
                                         totalCount = parsedResponse.getResponse().getTotalCount();
 
                                         // For example, a response with current page 1 and max
                                         // page 3 sets pageNo to 2 and keeps hasMorePages true. A
                                         // later response with current page 3 turns hasMorePages
                                         // off.
                                         if (parsedResponse.getResponse().getCurrentPageNo() >= parsedResponse.getResponse().getMaxPage()) {
                                             hasMorePages = false;
                                         } else {
                                             hasMorePages = true;
                                         }
 
                                         // pageNo - 1 is the page just received, so a first page
                                         // starts a fresh list and a refresh does not duplicate
                                         // rows that were already loaded.
                                         if (pageNo - 1 == 1)
                                             invoices = new ArrayList<>();
 
                                         invoices.addAll(parsedResponse.getResponse().getInvoices());
                                         invoiceCount = invoices.size();
                                         binding.empty.setVisibility(View.GONE);
 
                                         if (invoices.size() <= 0) {
                                             binding.empty.setVisibility(View.VISIBLE);
                                             // The empty text depends on the party: a balance of
                                             // zero or less with at least one trip shows the "no
                                             // invoices created" texts, and every other case shows
                                             // the "no trips or invoices" texts.
                                             if (partyDetailsPage != null && partyDetailsPage.customer != null && Utils.convertStingToDouble(partyDetailsPage.customer.getPartyBalance()) <= 0 && partyDetailsPage.tripsCount > 0) {
                                                 binding.emptyTv.setText(context.getResources().getString(R.string.no_Invoices_created));
                                                 binding.emptySubTv.setText(context.getResources().getString(R.string.create_invoice_for_the_party_and_see_it_here));
                                             } else {
                                                 binding.emptyTv.setText(context.getResources().getString(R.string.no_trips_or_invoices_available));
                                                 binding.emptySubTv.setText(context.getResources().getString(R.string.party_invoice_empty_sub_text));
                                             }
                                         } else {
                                             binding.empty.setVisibility(View.GONE);
                                         }
                                         // The full accumulated list is handed to the adapter each
                                         // time, not just the new page.
                                         invoicesAdapter.setData(invoices, null);
                                     }
                                 } else {
                                     BaseUtitlity.showToast(context, parsedResponse.getStatus().getMessage());
                                     Utils.onSuccessCode(parsedResponse.getStatus(), context);
                                 }
                                 if (isOnScreen) {
                                     binding.swipeRefreshLayout.setRefreshing(false);
                                     binding.loadMoreProgress.setVisibility(View.GONE);
                                 }
                             }
                             isOnProcess = false;
                         }
 
                         @Override
                         protected void onSuccessStatus200Null() {
                             isOnProcess = false;
                             if (isOnScreen) {
                                 binding.swipeRefreshLayout.setRefreshing(false);
                                 binding.loadMoreProgress.setVisibility(View.GONE);
                             }
                         }
 
                         @Override
                         protected void onSuccessStatusNon200(int code, String message) {
                             super.onSuccessStatusNon200(code, message);
                             isOnProcess = false;
                             if (isOnScreen) {
                                 binding.swipeRefreshLayout.setRefreshing(false);
                                 binding.loadMoreProgress.setVisibility(View.GONE);
                             }
                         }
 
                         @Override
                         public void onFailure(Call<GetLedgerResponse> call, Throwable t) {
                             super.onFailure(call, t);
                             isOnProcess = false;
                             if (isOnScreen) {
                                 binding.swipeRefreshLayout.setRefreshing(false);
                                 binding.loadMoreProgress.setVisibility(View.GONE);
                             }
                         }
                     });
                 } catch (Exception e) {
                 }
             }
         }
         // Covers the paths where no request started, so a pull-to-refresh spinner is not left
         // running.
         if (!isOnProcess) {
             binding.swipeRefreshLayout.setRefreshing(false);
         }
     }
 }
