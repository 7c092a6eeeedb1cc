/*
 * Drives a list that mixes three row kinds: a blacklist banner, challan sections and document-type
 * sections, with the holder picked by the runtime class of each ListItem. At most one position is
 * expanded at a time, and expandedPos holds it (-1 for none). Expanding a document type asks the
 * Listener for details, which come back through setDocumentDetails and redraw the expanded row.
 * The banner holder calls reorderItem to move the banner from the top to the bottom, which shifts
 * the expanded index by one.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.truckDocuments.models.Challan;
import com.cydaren.app.ui.fragments.truckDocuments.models.DetailedVehicleDocument;

import java.util.ArrayList;
import java.util.List;

public class VehicleDocumentTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BlackListViewHolder.ItemReorder {

    /**
     * Index into mFeedList of the expanded row, or -1 for none.
     */
    public int expandedPos = -1;
    private ArrayList<ListItem> mFeedList;
    private List<DetailedVehicleDocument> documentDetails;
    public final Listener mListener;
    /**
     * The three values only need to differ; getItemViewType and onCreateViewHolder must use the
     * same ones.
     */
    private static final int CHALLAN_ITEM_TYPE = 4;
    private static final int DOCUMENT_ITEM_TYPE = 6;
    private static final int BLACK_LIST_ITEM_TYPE = 8;

    public VehicleDocumentTypesAdapter(Listener listener) {
        mListener = listener;
    }

    public void collapse() {
        int oldExpandedPos = expandedPos;
        expandedPos = -1;
        notifyItemChanged(oldExpandedPos);
    }

    /**
     * Only the old row is redrawn here; the new row is redrawn later when setDocumentDetails calls
     * notifyItemChanged(expandedPos) once details arrive.
     */
    public void expand(int expandedPos, @NonNull String documentType) {
        //send request to get document info
        mListener.getDocumentDetails(documentType);

        //update
        int previousExpPos = this.expandedPos;
        this.expandedPos = expandedPos;
        notifyItemChanged(previousExpPos);
    }

    @Override
    public int getItemCount() {
        return mFeedList == null ? 0 : mFeedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Keep these class checks in step with onBindViewHolder: a class that is neither
        // BlackListItem nor ChallanItem gets a DocumentTypeViewHolder.
        if (mFeedList.get(position) instanceof BlackListItem)
            return BLACK_LIST_ITEM_TYPE;
        else if (mFeedList.get(position) instanceof ChallanItem)
            return CHALLAN_ITEM_TYPE;
        else return DOCUMENT_ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every document row gets the same details list; only the row whose position equals
        // expandedPos is bound as expanded.
        if (mFeedList.get(position) instanceof DocumentItem)
            ((DocumentTypeViewHolder)holder).bind((DocumentItem)mFeedList.get(position),
                    position == expandedPos, documentDetails);
        else if (mFeedList.get(position) instanceof ChallanItem)
            ((ChallanTypeViewHolder)holder).bind(((ChallanItem) mFeedList.get(position)),
                    position == expandedPos);
        else
            ((BlackListViewHolder)holder).bind((BlackListItem) mFeedList.get(position), this,
                    mListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {

        if (viewType == DOCUMENT_ITEM_TYPE)
            return DocumentTypeViewHolder.inflate(parent, this);
        else if (viewType == CHALLAN_ITEM_TYPE)
            return ChallanTypeViewHolder.inflate(parent, this);
        else return BlackListViewHolder.inflate(parent);
    }

    public void setData(@NonNull List<ListItem> feedList) {
        // Copied so that reorderItem can remove and add rows without touching the caller's list.
        // expandedPos is not reset here.
        mFeedList = new ArrayList<>(feedList);
        notifyDataSetChanged();
    }

    public void setDocumentDetails(List<DetailedVehicleDocument> documentDetails) {
        // A non-null result replaces the details and redraws the expanded row; a null one drops
        // the expansion index without a redraw.
        if (documentDetails != null) {
            this.documentDetails = documentDetails;
            notifyItemChanged(expandedPos);
        } else expandedPos = -1;
    }

    @Override
    public void reorderItem() {
        // Requires the banner at position 0, or the cast throws. Example: [banner, A, B] with B
        // expanded at 2 becomes [A, B, banner] with expandedPos 1, still B.
        BlackListItem item = (BlackListItem) mFeedList.get(0);
        item.setCancellable(false);
        mFeedList.remove(0);
        mFeedList.add(item);
        if (expandedPos > 0) expandedPos--;
        // Removal is reported before insertion, matching the order of the list edits above.
        notifyItemRemoved(0);
        notifyItemInserted(mFeedList.size() - 1);
        mListener.blackListBannerDismissed();
    }

    public interface Listener {
        void getDocumentDetails(String slug);
        void refreshDocuments();
        void getBlackListedVehicles();
        void showChallanDetails(String vehicleNumber, Long vehicleId, Challan item);
        void showDetails(DetailedVehicleDocument vehicleDocument);
        void blackListBannerDismissed();
    }

    /**
     * Unlike the two-argument expand, this redraws both the old and the new row and sends no
     * details request.
     */
    public void expand(int pos) {
        int lastEp = expandedPos;
        expandedPos = pos;
        notifyItemChanged(lastEp);
        notifyItemChanged(expandedPos);
    }
}
