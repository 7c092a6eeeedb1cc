/*
 * Adapter for one home tab's list of sections. It picks one of four row types per section from the
 * section's type and tracks which basic sections are expanded. Expansion is stored as a set of
 * adapter positions rather than on the sections themselves, so the methods that change the list
 * also rewrite that set: removeItem shifts the positions down, setSections carries each position
 * to wherever its section now sits, and updateItem keeps the state of the position it replaces.
 * Basic rows call expand and collapse on this adapter, which records the position and rebinds just
 * that row.
 */
package com.cydaren.app.ui.homeV2.fragments.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.model.BottomTabItem;
import com.cydaren.app.ui.homeV2.model.Section;
import com.cydaren.app.utility.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final ActivityHome2 activity;
    /**
     * This list is built from the tab's sections, so removing or replacing entries here leaves the
     * tab's own list unchanged. The section objects themselves are shared.
     */
    protected ArrayList<Section> sections;
    /**
     * Synchronized so that the set stays consistent if it is touched from more than one thread.
     */
    private Set<Integer> expandedIndices = Collections.synchronizedSet(new HashSet<>());
    String walletTerminology = "Wallet";
    protected BottomTabItem bottomTabItem;

    /**
     * A null tab leaves the list empty, so onCreateViewHolder, which reads the tab, is never
     * reached in that case.
     */
    public BaseHomeAdapter(BottomTabItem bottomTabItem, ActivityHome2 activity) {
        this.bottomTabItem = bottomTabItem;

        if (bottomTabItem != null) {
            sections = new ArrayList<>(bottomTabItem.getSections());
        } else {
            sections = new ArrayList<>();
        }

        // "Wallet" is kept when the preference holds no value.
        walletTerminology = SharedPrefUtils.getInstance(activity).getValue("wallet_terminology", "Wallet");

        this.activity = activity;
        // Collect the sections that start out expanded before any row is bound.
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getExpandSection() == 1) {
                expandedIndices.add(i);
            }
        }
    }

    /**
     * The indices are positions, so removeItem shifts them and setSections moves them with their
     * sections; a section new to the list starts as its expand flag says.
     */
    public void collapse(int index) {
        // The int is boxed to an Integer, so this removes that position value from the set, not an
        // element at an index.
        expandedIndices.remove(index);
        notifyItemChanged(index);
    }

    public void expand(int index) {
        // The set ignores duplicates, so expanding an already expanded position only rebinds the
        // row.
        expandedIndices.add(index);
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any section type other than these three is shown as a banner row.
        if (StringUtils.compareCaseInsensitive(sections.get(position).getSectionType(), "basic")) {
            return BasicVH.BASIC_ITEM_TYPE;
        } else if (StringUtils.compareCaseInsensitive(sections.get(position).getSectionType(), "deeplinked")) {
            // The types returned here must match the cases in onCreateViewHolder.
            return DeeplinkedVH.DEEPLINK_ITEM_TYPE;
        } else if (StringUtils.compareCaseInsensitive(sections.get(position).getSectionType(), "unnamed")) {
            return UnnamedVH.UNNAMED_ITEM_TYPE;
        } else {
            return BannerVH.BANNER_ITEM_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A banner row is bound only when its section has a banner item. Otherwise the holder
        // keeps whatever it last displayed.
        if (holder instanceof BasicVH) {
            ((BasicVH) holder).bind(sections.get(position), expandedIndices.contains(position));
        } else if (holder instanceof DeeplinkedVH) {
            ((DeeplinkedVH) holder).bind(sections.get(position), activity);
        } else if (holder instanceof UnnamedVH) {
            ((UnnamedVH) holder).bind(sections.get(position));
        } else if (sections.get(position).getBannerItem() != null) {
            ((BannerVH) holder).bind(sections.get(position).getBannerItem());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case BasicVH.BASIC_ITEM_TYPE:
                // Each of these creators reads the tab, which is non-null whenever there are rows
                // to create.
                return BasicVH.inflate(parent, activity, this, bottomTabItem.getBottomTabDisplayName());

            case DeeplinkedVH.DEEPLINK_ITEM_TYPE:
                return DeeplinkedVH.inflate(parent, bottomTabItem.getBottomTabDisplayName());

            case UnnamedVH.UNNAMED_ITEM_TYPE:
                return UnnamedVH.inflate(activity, bottomTabItem);

            default:
                return BannerVH.inflate(parent);
        }
    }

    /**
     * Entries after the removed position move down by one, and the removed position itself is
     * dropped. For example, an expanded set of {1, 3, 5} with position 3 removed becomes {1, 4}.
     * Iterating a synchronized set requires holding its lock, which is why the loop is inside the
     * synchronized block.
     */
    public void removeItem(int position) {
        sections.remove(position);
        Set<Integer> shifted = new HashSet<>();
        synchronized (expandedIndices) {
            for (Integer i : expandedIndices) {
                if (i < position) {
                    shifted.add(i);
                } else if (i > position) {
                    shifted.add(i - 1);
                }
            }
            expandedIndices.clear();
            expandedIndices.addAll(shifted);
        }
        notifyItemRemoved(position);
    }

    public void setSections(List<Section> sections) {
        ArrayList<Section> old = this.sections;
        this.sections = new ArrayList<>(sections);
        Set<Integer> moved = new HashSet<>();
        for (int i = 0; i < this.sections.size(); i++) {
            // indexOf matches by equals and returns the first match, so when the old list holds
            // duplicates, the new entry takes the expansion state of the first one.
            int was = old.indexOf(this.sections.get(i));
            // For example, if the old list is [A, B] with B expanded and the new list is [C, B], B
            // is found at old position 1, so new position 1 stays expanded. C was not in the old
            // list, so it follows its own expand flag.
            if (was >= 0 ? expandedIndices.contains(was) : this.sections.get(i).getExpandSection() == 1) {
                moved.add(i);
            }
        }
        expandedIndices.clear();
        expandedIndices.addAll(moved);
        notifyDataSetChanged();
    }

    public void updateItem(int position, Section section) {
        // The position keeps its expansion state, even though the new section's own expand flag
        // may say otherwise.
        sections.set(position, section);
        notifyItemChanged(position);
    }
}
