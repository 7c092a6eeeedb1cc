/*
 * Card holder that shows a header with a label and icon, followed by a nested four-column grid of
 * the entities in a ListContainerItem. The label and icon resources are fixed when the holder is
 * built, so the route and truck rows share this class and differ only in what inflate receives. On
 * recycling, the inner adapter is reused and its list is swapped.
 */
package com.cydaren.app.ui.directory.profile.rcv;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.custom_views.GridSpaceItemDecoration;
import com.cydaren.app.ui.directory.profile.models.ListContainerItem;

import in.cydaren.app.databinding.ItemCardProfileRoutesDirectoryBinding;

public class RouteTruckVH extends BaseVH<ListContainerItem> {
    private final ItemCardProfileRoutesDirectoryBinding mBinding;
    @StringRes
    private final int headerStringRes;
    @DrawableRes
    private final int drawableRes;
    private EntityAdapter mInnerAdapter;

    public RouteTruckVH(@NonNull ItemCardProfileRoutesDirectoryBinding binding, @StringRes int headerStringRes, @DrawableRes int drawableRes) {
        super(binding.getRoot());
        mBinding = binding;
        this.headerStringRes = headerStringRes;
        this.drawableRes = drawableRes;
        RecyclerView recyclerView = mBinding.recyclerView;
        // The decoration is added once here because addItemDecoration stacks, and adding it in
        // bind would widen the gaps on every rebind. The gap is 8 dp in pixels, for example 16 px
        // at density 2.0. The 4 must agree with the span count passed in bind.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, recyclerView.getContext().getResources().getDisplayMetrics())));
    }

    public static RouteTruckVH inflate(@NonNull ViewGroup parent, int headerStringRes, @DrawableRes int drawableRes) {
        return new RouteTruckVH(ItemCardProfileRoutesDirectoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), headerStringRes, drawableRes);
    }

    @Override
    public void bind(ListContainerItem data) {
        mBinding.textViewHeader.setText(headerStringRes);
        mBinding.textViewHeader.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        // The first bind creates the inner adapter. Later binds of this recycled holder reuse it
        // and only replace its list.
        if (mInnerAdapter == null) {
            mInnerAdapter = new EntityAdapter(data.getList());
        } else {
            mInnerAdapter.setData(data.getList());
        }
        // The span count of 4 matches the column count given to GridSpaceItemDecoration in the
        // constructor.
        BaseUtitlity.setGridLayoutManager(mBinding.recyclerView, 4, mInnerAdapter);
    }
}
