/*
 * Holds one empty-state row of a truck details list and fills its picture, heading and body from
 * an EmptyStateContents item. EmptyStateContents extends TruckLog, so it can be stored in a list
 * of TruckLog items alongside real entries.
 */
package com.cydaren.app.adapters.vehicle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.TruckLog;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.databinding.ItemEmptyLayoutTruckDetailsBinding;

public class EmptyVH extends RecyclerView.ViewHolder {
    /**
     * Row binding kept so that bind can reach the image and text views.
     */
    private final ItemEmptyLayoutTruckDetailsBinding mBinding;

    public EmptyVH(@NonNull ItemEmptyLayoutTruckDetailsBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * Plain holder for three strings. The no-argument constructor leaves all three null, which
     * bind treats as leaving the matching view unchanged.
     */
    public static class EmptyStateContents extends TruckLog {
        private String icon;
        private String title;
        private String body;

        public EmptyStateContents(String icon, String title, String body) {
            this.icon = icon;
            this.title = title;
            this.body = body;
        }

        public EmptyStateContents() {

        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Each view is updated only when its string passes StringUtils.isValidString. Otherwise the
     * view keeps what it already showed, which on a recycled holder can be an earlier item's
     * content. A null contents throws NullPointerException at the first getter.
     */
    public void bind(EmptyStateContents contents) {
        if (StringUtils.isValidString(contents.getIcon())) {
            ImageUtils.setImage(mBinding.getRoot().getContext(), contents.getIcon(), mBinding.emptyIv, 600);
        }
        if (StringUtils.isValidString(contents.getBody())) {
            mBinding.emptyTv.setText(contents.getBody());
        }
        if (StringUtils.isValidString(contents.getTitle())) {
            mBinding.emptyLogHeadTv.setText(contents.getTitle());
        }
    }
}
