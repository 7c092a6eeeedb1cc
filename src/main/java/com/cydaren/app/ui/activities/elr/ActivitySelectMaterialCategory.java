/*
 * Lists the saved products as material categories and returns the chosen one as JSON. The flow
 * matches the insurance picker. onCreate fills SelectMaterialAdapter from get_products and hides
 * the progress view once a 200 reply arrives, with or without a body. Both add controls open
 * FragmentAddProduct with select as its callback. select serializes the product, sets RESULT_OK
 * and finishes, so a product saved in the sheet ends the picker straight away.
 */
package com.cydaren.app.ui.activities.elr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.adapters.elr.SelectMaterialAdapter;
import com.cydaren.app.datamodels.Product;
import com.cydaren.app.datamodels.reponse.GetProductResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.elr.FragmentAddProduct;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityAddConsignorOrConsigneeBinding;

/**
 * Picks the material category (a saved product) of the e-LR load, or adds one; the choice goes
 * back as JSON in the "product" extra.
 */
public class ActivitySelectMaterialCategory extends BaseActivity {

    ActivityAddConsignorOrConsigneeBinding binding;
    SelectMaterialAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddConsignorOrConsigneeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.addButtonTv.setText(R.string.add_material);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Material category");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.addButton.setOnClickListener(v -> openAddConsignor(null, false));
        binding.addButtonTv.setOnClickListener(v -> openAddConsignor(null, false));
        adapter = new SelectMaterialAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        // The request runs once per onCreate, and nothing on this screen reloads the list. A
        // product added through the sheet is returned directly rather than shown in the list.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).get_products()
                .enqueue(new RetroCustumCallBack<GetProductResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetProductResponse response) {
                        if (isOnScreen) {
                            binding.locationProgress.setVisibility(View.GONE);
                            // With a null product list, the adapter keeps whatever it held before,
                            // which is nothing on a first load.
                            if (response.getResponse() != null) {
                                adapter.setData(response.getResponse());
                            }
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        if (isOnScreen) {
                            binding.locationProgress.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * edit decides whether the product is passed to the sheet. With edit false, as both buttons
     * here pass it, the sheet gets null whatever product is given.
     */
    public void openAddConsignor(Product product, boolean edit) {
        FragmentAddProduct sheet = new FragmentAddProduct(edit ? product : null, this::select);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    public void select(Product product) {
        // GsonUtility.fromObjToStr turns the Product into a string, so the caller reads the
        // "product" extra as JSON text, not as a Parcelable.
        Intent intent = new Intent();
        intent.putExtra("product", GsonUtility.fromObjToStr(product));
        setResult(RESULT_OK, intent);
        finish();
    }
}
