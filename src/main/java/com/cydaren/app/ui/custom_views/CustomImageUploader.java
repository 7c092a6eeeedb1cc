/*
 * A form widget that lets the user attach photos to a record, upload them and delete them. Tapping
 * the add button or the adapter's add tile asks the hosting ImageCaptureActivity for an image,
 * which uploadImages sends through SingeImageUploader while a placeholder entry carries the
 * uploading state; a successful upload prepends an Image holding the returned link. Tapping an
 * existing item either drops it locally or, if it already has a server id, confirms and calls
 * delete, which picks an endpoint by type. imageArrayList is shared by every path and handed to
 * the adapter after each change, and hideRecyclerView then swaps between the add button and the
 * list.
 */
package com.cydaren.app.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.adapters.vehicle.CustomImageUploaderAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Image;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class CustomImageUploader extends FrameLayout {


    /**
     * Host activity that supplies the image picker and the isOnScreen flag checked before late
     * results touch the list; set either by init's cast or by setImageCaptureContext.
     */
    ImageCaptureActivity captureActivity;
    CustomImageUploaderAdapter adapter;
    MaterialRippleLayout addImageButton;
    RecyclerView recyclerView;
    Context context;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Record id sent with delete requests; set through setModel, so it must be set before any
     * delete.
     */
    String modelId;
    /**
     * Chooses the delete endpoint and whether fuel analytics events fire; whichever of setModel or
     * setTruck runs last decides it.
     */
    String type;
    Truck truck;
    String imageName;
    private String mode = "";
    /**
     * Backing list for the adapter; it may hold an entry flagged dummy, added by setImages or
     * uploadImages, and the last entry carries the uploading flag while a file is sent.
     */
    public ArrayList<Image> imageArrayList = new ArrayList<>();

    /**
     * Deletes the image at pos on the server and removes it locally once the response body reports
     * 200 or 202. Type "fuel" and type "document" pick their own endpoints, and any other or null
     * type falls back to the vendor expense call.
     */
    private void delete(int pos) {
        try {
            Call<GeneralResponse> response = null;
            final Image target = imageArrayList.get(pos);
            HashMap<String, String> data = new HashMap<>();
            if (type != null && type.equalsIgnoreCase("fuel")) {
                response = RetrofitWebConnector.getConnector(sharedPrefUtils).delete_vendor_expense_image(modelId, imageArrayList.get(pos).getId() + "");
            } else if (type != null && type.equalsIgnoreCase("document")) {
                response = RetrofitWebConnector.getConnector(sharedPrefUtils).delete_document_image(modelId, imageArrayList.get(pos).getId() + "");
            } else {
                response = RetrofitWebConnector.getConnector(sharedPrefUtils).delete_vendor_expense_image(modelId, imageArrayList.get(pos).getId() + "");
            }
            // RetroCustumCallBack receives the context and flags for its own handling; the failure
            // and non-200 overrides only defer to it.
            response.enqueue(new RetroCustumCallBack<GeneralResponse>(context, true, false, "", "") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccessStatusNon200(int code, String error) {
                    super.onSuccessStatusNon200(code, error);
                }

                @Override
                protected void onSuccessStatus200(GeneralResponse data) {
                    // Results arriving after the activity has left the screen are ignored, so the
                    // list and adapter are not changed for a hidden view.
                    if (captureActivity.isOnScreen) {
                        // A successful HTTP call can still carry an error status in its body; only
                        // codes 200 and 202 count as deleted, anything else shows the server
                        // message.
                        if (data.getStatus().getCode() != 200 && data.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(context, data.getStatus().getMessage());
                        } else {
                            // The item is removed by reference, since an add or remove in
                            // between would shift its index.
                            imageArrayList.remove(target);
                            adapter.setList(imageArrayList);
                            if (truck != null) {
                                if (type != null && type.equalsIgnoreCase("fuel")) {
                                    Utils.trackEvent(context, "Single Truck Add Fuel Expense Image deleted", new JSONObject(), null, null, truck);
                                }
                            }
                            // Passing true lets a lone remaining dummy be dropped, so deleting the
                            // last real image brings the add button back.
                            hideRecyclerView(true);
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Code-created instance; init casts the context, so it must be an ImageCaptureActivity.
     */
    public CustomImageUploader(Context context) {
        super(context);
        init(context);
    }

    /**
     * Shows the list when it has any entry and the add button otherwise. With checkDummy true a
     * list holding only the dummy is emptied first, so [dummy] becomes [] and the button shows;
     * with false the dummy counts as content, which keeps the list visible during a first upload.
     */
    private void hideRecyclerView(boolean checkDummy) {
        if (checkDummy) {
            if (imageArrayList != null && imageArrayList.size() == 1 && imageArrayList.get(0).isDummy()) {
                imageArrayList.remove(0);
                adapter.setList(imageArrayList);
            }
        }

        if (imageArrayList.size() > 0) {
            addImageButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            addImageButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflation path: the styled attributes are read and released without use, and init runs only
     * when the context is an ImageCaptureActivity; otherwise nothing is inflated until
     * setImageCaptureContext is called.
     */
    public CustomImageUploader(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomDropDown,
                0, 0);
        a.recycle();
        if (context instanceof ImageCaptureActivity) {
            init(context);
        }

    }

    /**
     * Inflates the layout into this view, wires the adapter and the add button, and starts in the
     * empty state with the button shown. If captureActivity is still null it casts ctx, so ctx
     * must then be an ImageCaptureActivity.
     */
    private void init(Context ctx) {
        this.context = ctx;
        if (captureActivity == null)
            this.captureActivity = (ImageCaptureActivity) ctx;
        sharedPrefUtils = SharedPrefUtils.getInstance(ctx);
        View view = FrameLayout.inflate(getContext(), R.layout.custom_image_uploader, this);
        addImageButton = view.findViewById(R.id.button_add_image);
        recyclerView = view.findViewById(R.id.recyclerView);

        addImageButton.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);
        adapter = new CustomImageUploaderAdapter(ctx, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                // The adapter reports -1 for its add tile, which opens the picker just like the
                // add button.
                if (position == -1) {
                    openImageLayout(view);
                } else {

                    // Only items with a positive server id exist remotely and go through a
                    // confirmed delete call; others, such as a freshly uploaded image that holds
                    // only a link, are removed from the list at once.
                    if (imageArrayList.get(position).getId() != null && imageArrayList.get(position).getId() > 0) {
                        Utils.showCustomDialog(ctx, null, "Are you sure you want to delete the image", getResources().getString(R.string.cancel), getResources().getString(R.string.delete), new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean option) {
                                if (option) {
                                    delete(position);
                                }
                            }
                        });
                    } else {
                        imageArrayList.remove(position);
                        adapter.setList(imageArrayList);
                        hideRecyclerView(true);
                    }
                }
            }
        }, true, true);
        BaseUtitlity.setHorizontalLayoutManager(ctx, recyclerView, adapter);


        addImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageLayout(v);
            }
        });
    }

    /**
     * Hands a callback to the activity's picker; the chosen Attachment goes straight to
     * uploadImages.
     */
    private void openImageLayout(View v) {
        captureActivity.openAddImageLayout(new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment image) {
                uploadImages(image);
            }
        }, v);
    }

    /**
     * Flags the last entry as uploading, sends the file, and on completion prepends the stored
     * image and clears the flag. The last entry is the trailing dummy when setImages appended one;
     * an empty list gets a fresh dummy so the uploading state has a row to show in.
     */
    private void uploadImages(Attachment image) {
        if (truck != null) {
            if (type != null && type.equalsIgnoreCase("fuel")) {
                Utils.trackEvent(context, "Single Truck Add Fuel Expense Image added", new JSONObject(), null, null, truck);
            }
        }

        imageName = System.currentTimeMillis() + ".jpg";
        if (imageArrayList != null && imageArrayList.size() > 0) {
            imageArrayList.get(imageArrayList.size() - 1).setUploading(true);
        } else {
            imageArrayList = new ArrayList<>();
            Image dImage = new Image();
            dImage.setDummy(true);
            dImage.setUploading(true);
            imageArrayList.add(dImage);
        }
        adapter.setList(imageArrayList);

        // false keeps a lone dummy, so the list rather than the add button is visible while the
        // upload runs.
        hideRecyclerView(false);
        // Object key is a folder prefix, the stored user id and the millisecond name with no
        // separator, e.g. user "42" at millis 1000 gives "Production/421000.jpg".
        imageName = "Production/" + sharedPrefUtils.getValue("USERID", "") + imageName;
        SingeImageUploader imageUploaderActivity = new SingeImageUploader(context, image.getFile().getPath(), imageName, new ImageUploaderInterface() {
            @Override
            public void onComplete(boolean success, String urlToStore) {
                try {
                    if (captureActivity.isOnScreen) {
                        // List and adapter changes are posted to the UI thread. Success inserts at
                        // index 0, so the trailing entry that carried the uploading flag stays
                        // last and is the one cleared.
                        captureActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (success) {
                                    Image retrofitImage = new Image();
                                    retrofitImage.setS3Link(urlToStore);
                                    imageArrayList.add(0, retrofitImage);
                                    adapter.setList(imageArrayList);
                                } else {
                                    // On failure the returned string is treated as a message for
                                    // checkUploadMessage, not stored as a link.
                                    Utils.checkUploadMessage(urlToStore, context);
                                }
                                if (imageArrayList.size() > 0) {
                                    imageArrayList.get(imageArrayList.size() - 1).setUploading(false);
                                }

                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        });
        // The upload does not begin until startSync is called.
        imageUploaderActivity.startSync();
    }


    /**
     * Setting the host before init makes init skip its cast; needed when the view was inflated
     * with a context that is not the activity.
     */
    public void setImageCaptureContext(ImageCaptureActivity context) {
        this.captureActivity = context;
        init(context);
    }

    /**
     * Replaces the list with a copy of images, while a null argument keeps the current list. With
     * adrdDummyImage set and at least one image, a dummy is appended so the next upload has a
     * trailing entry to flag. The adapter is null until init has run, hence the check.
     */
    public void setImages(ArrayList<Image> images, boolean adrdDummyImage) {
        if (images != null) {
            imageArrayList = new ArrayList<>(images);
        }
        if (imageArrayList != null && imageArrayList.size() > 0 && adrdDummyImage) {
            Image dImage = new Image();
            dImage.setDummy(true);
            imageArrayList.add(dImage);
        }
        if (adapter != null) {
            adapter.setList(imageArrayList);
        }
        hideRecyclerView(true);
    }

    /**
     * Must be called before delete, whose requests carry modelId; it also overwrites type.
     */
    public void setModel(String id, String type) {
        this.modelId = id;
        this.type = type;

    }
    /**
     * The truck gates the fuel analytics events in delete and uploadImages; type is overwritten
     * here as in setModel.
     */
    public void setTruck(Truck truck, String type) {
        this.truck = truck;
        this.type = type;
    }

}
