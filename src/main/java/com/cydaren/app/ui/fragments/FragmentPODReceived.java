/*
 * Shows a bottom-sheet dialog that records proof-of-delivery receipt: a receive date and any
 * number of uploaded images. The image list always ends with a dummy tile. Picked images are
 * uploaded one at a time and, on success, inserted at the front of the list with their returned
 * URL. The date picker accepts only days on or after minDate. The confirm button packs the date in
 * seconds, a status string and the collected URLs into a map, hands it to the status listener and
 * dismisses. All of this wiring happens only when a status listener was passed in.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.adapters.PODImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.interfaces.CalenderSelection;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.interfaces.ImageUploaderInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.TripStatusUpdateInterFace;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.SingeImageUploader;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The host activity must be an ImageCaptureActivity. onCreateView casts to it, and image picking
 * and date-picker display go through that activity.
 */
public class FragmentPODReceived extends BottomSheetDialogFragment {

    @BindView (R.id.title_tv)
    TextView titleTv;
    @BindView (R.id.close_button)
    MaterialRippleLayout closeButton;

    @BindView (R.id.receive_date_et)
    CustomDropDownNew receiveDateEt;
    @BindView (R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView (R.id.btn_get_started)
    MaterialButton btnGetStarted;
    /**
     * The earliest allowed receive date. If it is null, every date the user picks is rejected with
     * a toast.
     */
    Calendar minDate;
    TripStatusUpdateInterFace statusListener;
    ImageCaptureActivity captureActivity;
    Context context;
    PODImagesAdapter adapter;

    @BindView (R.id.button_add_image)
    MaterialRippleLayout buttonAddImage;

    /**
     * The adapter's backing list: uploaded images first, with the dummy add tile in the last slot.
     * A size of 1 therefore means no real images, and the code then shows the standalone add
     * button instead of the list.
     */
    ArrayList <Attachment> attachments = new ArrayList <> ( );
    /**
     * Set to false in onDestroy so that upload callbacks arriving after the fragment is gone no
     * longer touch its views.
     */
    boolean attached = true;
    boolean readOnly;
    String statusText;
    String imageFileName;
    SharedPrefUtils sharedPrefs;
    Calendar receiveDate;

    /**
     * The framework calls this no-argument constructor when it re-creates the fragment. In that
     * case minDate and statusListener stay null, so onViewCreated skips all setup.
     */
    public FragmentPODReceived() {
        super ( );
    }

    /**
     * Runs from onStart, so getDialog and getView are expected to be non-null here. It makes the
     * sheet size itself to its content.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow ().addFlags (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.setStyle (BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Finds the bottom-sheet container in the dialog by id and makes it wrap its content
        // instead of keeping a fixed height.
        dialog.findViewById (com.cashfree.pg.R.id.design_bottom_sheet).getLayoutParams ().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        View view= getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor (getResources ().getColor (android.R.color.transparent));
        // Posting defers the work until after layout, when getMeasuredHeight returns a real value
        // rather than 0.
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior=  params.getBehavior ();
            BottomSheetBehavior bottomSheetBehaviors;
            bottomSheetBehaviors = (BottomSheetBehavior) behavior;
            int bottomSheetHeight = view.getMeasuredHeight (); // Get the measured height of the view
            // The peek height equals the whole measured content height, so the collapsed sheet
            // shows the full layout.
            bottomSheetBehaviors.setPeekHeight(bottomSheetHeight);
        });
    }

    /**
     * The list's last entry is always the dummy add tile, so that entry carries the uploading flag
     * while the upload runs.
     */
    private void uploadImages(Attachment attachment) {
        // The name is the current time in milliseconds plus ".jpg". For example, 1000 ms with
        // stored USERID "42" becomes "Production/421000.jpg" after the prefixing below. A missing
        // USERID contributes an empty string.
        imageFileName = System.currentTimeMillis ( ) + ".jpg";
        attachments.get(attachments.size () - 1).setUploading (true);
        adapter.notifyDataSetChanged ();
        // The list is shown during the upload so the dummy tile can display its uploading state,
        // and the standalone add button is hidden.
        recyclerView.setVisibility (View.VISIBLE);
        buttonAddImage.setVisibility (View.GONE);
        imageFileName = "Production/" +sharedPrefs.getValue ("USERID","")+imageFileName;
        // The callback receives a success flag and a string. On success the string is stored as
        // the image URL. On failure it goes to Utils.checkUploadMessage.
        new SingeImageUploader (context , attachment.getFile ().getPath () , imageFileName , new ImageUploaderInterface ( ) {
            @Override
            public void onComplete(boolean success , String url) {
                try {
                    // The flag is checked before any UI work, and the work itself is posted to the
                    // activity's UI thread because the view and adapter changes must run there.
                    if (attached) {
                        captureActivity.runOnUiThread(new Runnable ( ) {
                            @Override
                            public void run() {
                                if (success) {
                                    attachment.setUrl(url);
                                    // Inserting at index 0 keeps the dummy tile in the last slot.
                                    attachments.add(0 , attachment);
                                    adapter.setList(attachments);
                                }
                                else{
                                    Utils.checkUploadMessage (url , context);
                                }
                                if (attachments.size () > 0) {
                                    // The last entry is the dummy tile, so this clears the spinner
                                    // that was set on it when the upload started.
                                    attachments.get (attachments.size () - 1).setUploading (false);
                                }
                                // The list is at size 1 or less only when it holds just the dummy
                                // tile, as after a failed first upload. The UI then goes back to
                                // the standalone add button.
                                if (attachments.size () <= 1) {
                                    recyclerView.setVisibility (View.GONE);
                                    buttonAddImage.setVisibility (View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
                catch (Exception e){

                }
            }
        }).startSync ();
    }

    @Override
    public void onCreate ( @Nullable Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState ) {
        View view = View.inflate (getContext(),R.layout.fragment_pod_received , null);
        ButterKnife.bind(this,view);
        // The view is inflated without a parent, and the activity context is stored for the
        // adapter, toasts and the uploader.
        context = getActivity ();
        sharedPrefs = SharedPrefUtils.getInstance (context);
        captureActivity = (ImageCaptureActivity) context;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending upload callbacks check this flag and skip their UI updates once it is false.
        attached = false;
    }

    @Override
    public void onStart () {
        super.onStart ( );
        scrollAllView();

    }

    @Override
    public void onViewCreated (@NonNull View view , @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view , savedInstanceState);
        // When the fragment is re-created through the no-argument constructor, this listener is
        // null. The fragment then shows its bound views with no list, adapter or click handlers.
        if (statusListener != null){
            Attachment attachment = new Attachment ();
            // The dummy is added first, so it ends up last once real images are inserted in front
            // of it.
            attachment.setDummy (true);
            attachments.add (attachment);
            adapter = new PODImagesAdapter (context , new ListItemSelection ( ) {
                @Override
                public void selectedPosition(int pos , View imageViews) {
                    // The adapter reports -1 for a tap on the add tile. Any other position removes
                    // that image from the list.
                    if (pos == -1){
                        captureActivity.openAddImageLayout (new ImageSelectInterFace ( ) {
                            @Override
                            public void selectedIage(Attachment attachment) {
                                uploadImages (attachment);
                            }
                        } , imageViews);
                    }
                    else{
                        // The bounds check ignores positions past the end of the list. After a
                        // removal, if only the dummy is left, the UI switches back to the
                        // standalone add button.
                        if (attachments.size () > pos) {
                            attachments.remove (pos);
                            if (attachments.size () <= 1) {
                                recyclerView.setVisibility (View.GONE);
                                buttonAddImage.setVisibility (View.VISIBLE);
                            }
                            adapter.setList (attachments);
                        }
                    }
                }
            } , true , false);
            adapter.setList (attachments);
            BaseUtitlity.setHorizontalLayoutManager (context, recyclerView ,adapter );
            // At first the list holds only the dummy, so the standalone add button is shown in its
            // place.
            recyclerView.setVisibility (View.GONE);
            buttonAddImage.setVisibility (View.VISIBLE);
            buttonAddImage.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    captureActivity.openAddImageLayout (new ImageSelectInterFace ( ) {
                        @Override
                        public void selectedIage(Attachment attachment) {
                            uploadImages (attachment);
                        }
                    }, view);
                }
            });

            // The default receive date is today, truncated to the start of the day by
            // Utils.setCalenderToStart, which returns the adjusted milliseconds.
            receiveDate = Utils. getRealTimeCalender ();
            receiveDate.setTimeInMillis (Utils. setCalenderToStart (receiveDate));
            receiveDateEt.setText (Utils.getDateList (receiveDate.getTimeInMillis ()));
            receiveDateEt.setOnClickListener (new View.OnClickListener ( ) {
                @Override
                public void onClick(View v) {
                    FragmentDateSelection fragmentDateSelection = new FragmentDateSelection (null , new CalenderSelection ( ) {
                        @Override
                        public void selectedCalender(Calendar cal) {
                            // The picked day is normalized to its start so it compares with
                            // minDate on the same footing. A pick on minDate's own day passes
                            // because the check uses <=.
                            cal.setTimeInMillis (Utils. setCalenderToStart (cal));
                            if(minDate != null && minDate.getTimeInMillis ()<= cal.getTimeInMillis ()){
                                receiveDate = cal;
                                receiveDateEt.setText (Utils.getDateList (receiveDate.getTimeInMillis ()));
                            }
                            else{
                                BaseUtitlity.showToast (context ,context.getResources ().getString (R.string.pod_received_date_validation_message));
                            }

                        }
                    }, receiveDate , Calendar.getInstance (),minDate,false);
                    // The picker is shown through the host activity's fragment manager rather than
                    // this dialog's.
                    fragmentDateSelection.show(captureActivity.getSupportFragmentManager(), fragmentDateSelection.getTag());
                }
            });
            btnGetStarted.setOnClickListener (new View.OnClickListener ( ) {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urls = new ArrayList <> ();
                    if(attachments.size () >0){
                        for (int i=0;i< attachments.size ();i++){
                            // Only attachments that have a URL are collected. Images that were
                            // never uploaded add nothing to the request.
                            if(attachments.get (i).getUrl ()!=null)urls.add (attachments.get (i).getUrl ());
                        }
                    }

                    HashMap <String, Object> request = new HashMap <>();
                    // Integer division turns milliseconds into whole seconds and drops the
                    // remainder: 1_000_999 ms becomes 1000.
                    request.put ("podReceivedDate" ,receiveDate.getTimeInMillis ()/1000);
                    request.put ("status" , Utils. TRIP_STATUS.POD_RECEIVED.toString ());
                    // The image-link key is added only when at least one URL exists, so a receipt
                    // with no images sends just the date and the status.
                    if(urls.size ()>0){
                        request. put ("podImageS3Links", urls);
                    }
                    if(statusListener != null){
                        statusListener.statusUpdate (request);
                    }
                    // The dialog closes right after the request is handed to the listener. The
                    // listener's own handling does not hold it open.
                    dismiss();
                }
            });
            closeButton.setOnClickListener (new View.OnClickListener ( ) {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * These values are kept only in fields. They are lost if the framework re-creates the fragment
     * through the no-argument constructor.
     */
    public FragmentPODReceived(Calendar minDate , TripStatusUpdateInterFace statusListener , boolean readOnly , String statusText) {
        super ( );
        this.minDate = minDate;
        this.statusListener = statusListener;
        this.readOnly = readOnly;
        this.statusText = statusText;
    }
}
