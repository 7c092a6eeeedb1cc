/*
 * Shows a bottom-sheet form with one name field that creates a material category on the server, or
 * updates an existing one when a product with an id was passed in. The save button checks the
 * trimmed name first. It then calls createProduct, which sends the name through
 * RetrofitWebConnector. On a 200 or 202 body status, it hands the returned product to the
 * AddProductInterface listener and closes the sheet. Every network callback checks the alive flag,
 * which onDestroy clears, before touching views. onStart and displayErrors both run scrollAllView,
 * which needs the dialog and its view to exist, to fit the sheet to its content.
 */
package com.cydaren.app.ui.fragments.elr;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.datamodels.Product;
import com.cydaren.app.datamodels.reponse.CreateProductResponse;
import com.cydaren.app.interfaces.AddProductInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class FragmentAddProduct extends BottomSheetDialogFragment
 {
    /**
     * Views filled in by ButterKnife.bind in onCreateView; they are null until then, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_button)
    MaterialRippleLayout closeButton;
    @BindView(R.id.name_et)
    CustomEditTextNew nameEt;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    Context context;
    BaseActivity activity;
    SharedPrefUtils sharedPrefUtils;
    AddProductInterface productListener;

    /**
     * Cleared in onDestroy; request callbacks that arrive after that skip all view work.
     */
    boolean alive = true;
    /**
     * Null for a new entry. When set, the title switches to edit text and the name is prefilled. A
     * non-null id also makes save call update instead of create.
     */
    Product product;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its listener
     * was the material picker's, so the sheet closes; the picker's Add opens it again.
     */
    public FragmentAddProduct() {}

    /**
     * True only when the name has a non-space character, e.g. "  ab " passes and "   " fails.
     */
    private boolean checkDoneButton() {
        if (nameEt.getText().trim().length() > 0)
            return true;
        else return false;
    }


    /**
     * Sends the trimmed name under the key material_category; the progress bar stays visible until
     * one of the callbacks hides it.
     */
    private void createProduct() {

        try {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("material_category", nameEt.getText().trim());

            Call<CreateProductResponse> call = null;
            // A product without an id falls back to create, so saving a product that has no id
            // adds a new entry.
            if (product != null && product.getId() != null)
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).update_product(dataMap, product.getId());
            else
                call = RetrofitWebConnector.getConnector(sharedPrefUtils).create_product(dataMap);

            call.enqueue(new RetroCustumCallBack<CreateProductResponse>
                    (context, false, true, "", "") {
                                           @Override
                                           protected void onSuccessStatus200(CreateProductResponse response) {
                                               if (alive) {
                                                   // The status inside the response body decides
                                                   // success, not the HTTP code; both 200 and 202
                                                   // count.
                                                   if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                                                       progressBar.setVisibility(View.GONE);

                                                       // If tracking or the listener throws, the exception
                                                       // is dropped and dismiss is skipped, so the sheet
                                                       // stays open with progress hidden.
                                                       try {
                                                           JSONObject jsonObject = new JSONObject();

                                                           Utils.trackEvent(context, "Single Trip LR Material Create", jsonObject, null, null, null);
                                                           // Passes the server's saved product to the caller
                                                           // before the sheet closes.
                                                           productListener.onSelect(response.getResponse());
                                                           dismiss();
                                                       } catch (Exception e) {

                                                       }

                                                   } else {
                                                       progressBar.setVisibility(View.GONE);

                                                       // Any other body status keeps the sheet open and
                                                       // shows the server's message so the user can try
                                                       // again.
                                                       BaseUtitlity.showToast(context, response.getStatus().getMessage());
                                                   }

                                               }


                                           }

                                           @Override
                                           public void onFailure
                                                   (Call<CreateProductResponse> call, Throwable t) {
                                               super.onFailure(call, t);
                                               if (alive) {

                                                   progressBar.setVisibility(View.GONE);
                                               }


                                           }


                                           // A successful call with no body only hides progress;
                                           // the sheet stays open and the listener is not called.
                                           @Override
                                           protected void onSuccessStatus200Null() {
                                               if (alive) {

                                                   progressBar.setVisibility(View.GONE);
                                               }

                                           }

                                           @Override
                                           protected void onSuccessStatusNon200(int errorCode, String errorMessage) {
                                               super.onSuccessStatusNon200(errorCode, errorMessage);
                                               if (alive) {

                                                   progressBar.setVisibility(View.GONE);
                                               }

                                           }

                                       }
            );


        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    /**
     * Only the empty-name case is marked. The error line can change the content height, so
     * scrollAllView runs again to match the peek height to it.
     */
    private void displayErrors() {
        if (nameEt.getText().trim().length() <= 0) {
            nameEt.setErrorEnabled(true);
            nameEt.setError(context.getResources().getString(R.string.pls_add_category_name));
        }
        scrollAllView();
    }

    /**
     * Needs both the dialog and the fragment view, so it may only run once the sheet has started;
     * a null dialog or view throws.
     */
    private void scrollAllView() {
        Dialog d = getDialog();

        // Full-screen bottom sheet design
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Bottom sheet wraps its content
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Container of the sheet content inside the dialog; setting its height to WRAP_CONTENT
        // lets the sheet size itself to the form.
        View bottomSheet = d.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Make the sheet background transparent
        final View view = getView();
        // Clearing the container background leaves only the layout's own background drawn.
        View view2 = (View) view.getParent();
        view2.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Peek height matches the content height
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();

            // Runs after a layout pass, when getMeasuredHeight holds the real content height. The
            // parent must use CoordinatorLayout params with a BottomSheetBehavior, or the casts
            // fail.
            BottomSheetBehavior<View> bottomSheetBehavior = (BottomSheetBehavior<View>) layoutParams.getBehavior();

            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());

        });
    }

    /**
     * Arguments live only in fields, so a fragment recreated through the no-arg constructor has a
     * null product and listener, and closes in onCreate.
     */
    public FragmentAddProduct(Product product, AddProductInterface productListener) {
        this.product = product;
        this.productListener = productListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog is built, so the theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Without a listener a saved product could not be returned, so the sheet closes at once.
        if (productListener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the dialog attaches it later.
        View view = View.inflate(getContext(), R.layout.fragmnet_add_product, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) context;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        alive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its view exist from onStart on, which scrollAllView requires.
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts hidden; createProduct shows it for each request.
        progressBar.setVisibility(View.GONE);

        try {
            JSONObject jsonObject = new JSONObject();

            Utils.trackEvent(context, "Single Trip LR Material Create Initiated", jsonObject, null, null, null);
        } catch (Exception e) {

        }
        if (product != null) {
            titleTv.setText(context.getResources().getString(R.string.edit_material));
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAddProduct.this.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An invalid name never reaches the network; it only shows the field error.
                if (checkDoneButton()) {
                    createProduct();


                } else {
                    displayErrors();
                }
            }
        });

        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Done only hides the keyboard and consumes the action; it does not save.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(nameEt.inputEt, context);
                    return true;
                }
                return false;
            }
        });

        // A blank stored name is not copied in, so the field stays empty and save stays blocked
        // until the user types.
        if (product != null && product.getMaterial_category() != null && product.getMaterial_category().trim().length() > 0)
            nameEt.setText(product.getMaterial_category());


    }
}
