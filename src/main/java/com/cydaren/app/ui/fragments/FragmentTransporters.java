/*
 * Shows a picker list of customers loaded from the server and lets the user narrow it with a
 * search term. When the user picks a row, the chosen customer goes back to the host activity as a
 * JSON string, and the activity finishes. initViewHere builds the adapter and list first, then
 * calls getCustomers. The success callback fills allCustomers and filteredCustomers and pushes the
 * result to the adapter. filter rebuilds filteredCustomers from allCustomers, and row selection
 * indexes into filteredCustomers. isOnProcess is set when the request starts, and each of the four
 * callbacks below clears it.
 */
package com.cydaren.app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.adapters.CustomerSelectionAdapter;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.reponse.AvailableCustomersResponse;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceTop;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;

import java.util.ArrayList;

import retrofit2.Call;

public class FragmentTransporters extends BaseFragment {

    /**
     * Created in initViewHere. The network callback and filter both call setData on it, so neither
     * may run before initViewHere.
     */
    CustomerSelectionAdapter customerAdapter;
    /**
     * Holds the full list from the last successful response. filter always searches this list,
     * never the filtered one.
     */
    ArrayList<Customer> allCustomers = new ArrayList<>();
    /**
     * The list the adapter shows. Selected positions index into it, so it must stay the same list
     * most recently passed to setData.
     */
    ArrayList<Customer> filteredCustomers = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.create_button)
    MaterialRippleLayout createButton;

    private void getCustomers() {
        isOnProcess = true;
        try {

            RetrofitWebConnector.getConnector(sharedPrefUtils).customers().enqueue(new RetroCustumCallBack<AvailableCustomersResponse>(contextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(AvailableCustomersResponse response) {
                    isOnProcess = false;
                    // The response can arrive after the fragment has left the screen, and then the
                    // UI is not touched.
                    if (isOnScreen) {
                        // Both 200 and 202 count as success. Any other status code shows its
                        // message as a toast and leaves the lists unchanged.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            allCustomers = response.getCustomers();
                            // A separate copy, so that allCustomers and the adapter's list are
                            // never the same object.
                            filteredCustomers = new ArrayList<>(allCustomers);
                            customerAdapter.setData(filteredCustomers);
                        } else {

                            BaseUtitlity.showToast(contextActivity, response.getStatus().getMessage());
                        }
                    }

                }

                @Override
                public void onFailure(Call<AvailableCustomersResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatus200Null() {
                    isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * With null args the fragment is returned with no arguments set.
     */
    public static FragmentTransporters newInstance(Bundle args) {
        FragmentTransporters fragment = new FragmentTransporters();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Matches without regard to case, as a substring of the mobile number or the name. For
     * example, query "ab" matches the name "Abhi" because "AB" occurs in "ABHI", and "876" matches
     * mobile "98765". A null or blank query restores the full list.
     */
    public void filter(String userName) {
        filteredCustomers = new ArrayList<>();
        if (userName == null || userName.trim().length() <= 0) {
            filteredCustomers = new ArrayList<>(allCustomers);
            customerAdapter.setData(filteredCustomers);
        } else {
            for (int i = 0; i < allCustomers.size(); i++) {
                // The mobile number and the name may be null and are checked before use.
                if ((allCustomers.get(i).getMobileNumber() != null && allCustomers.get(i).getMobileNumber().toUpperCase().contains(userName.toUpperCase()))
                        || (allCustomers.get(i).getName() != null && allCustomers.get(i).getName().toUpperCase().contains(userName.toUpperCase()))) {

                    filteredCustomers.add(allCustomers.get(i));
                }
            }
            customerAdapter.setData(filteredCustomers);
        }
    }

    @Override
    protected void initViewHere(View parentView) {

        customerAdapter = new CustomerSelectionAdapter(contextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view2) {
                // Guards against a position that is out of range for the current filtered list.
                if (position < filteredCustomers.size()) {
                    Bundle newintent = new Bundle();
                    // The customer is stored as a string under the key "customer", and the
                    // receiving activity reads it from the result extras.
                    newintent.putString("customer", GsonUtility.fromObjToStr(filteredCustomers.get(position)));
                    Intent intent = new Intent();
                    intent.putExtras(newintent);
                    contextActivity.setResult(Activity.RESULT_OK, intent);
                    contextActivity.finish();
                }
            }
        });

        BaseUtitlity.setVerticalLayoutManager(contextActivity, recyclerView, customerAdapter);
        recyclerView.addItemDecoration(new ItemDecorationSpaceTop(getResources().getDimensionPixelOffset(R.dimen.fab_margin), true));

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Called last, so the adapter already exists when the success callback calls setData.
        getCustomers();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9889 with RESULT_OK is acted on. Its data intent is passed on
        // unchanged as this activity's result, and all other results are ignored.
        if (requestCode == 9889) {
            if (resultCode == Activity.RESULT_OK){
                if (isOnScreen){
                    contextActivity.setResult(Activity.RESULT_OK, data);
                    contextActivity.finish();
                }
            }
        }
    }

    @Override
    protected int getLayoutid() {
        return R.layout.fragment_transportesr;
    }
}
