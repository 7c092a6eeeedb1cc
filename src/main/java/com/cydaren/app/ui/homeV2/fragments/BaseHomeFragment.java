/*
 * Hosts one home-screen tab. It inflates a shared layout with a vertically spaced recycler view
 * and two extended action buttons. Subclasses receive their tab data through setBottomTabItem,
 * which also takes the tab's sections. Subclasses then attach their own adapter after calling
 * super.onViewCreated. On view creation, the tab item's primary calls to action fill the two
 * buttons, each with a remote icon, text and a deep-link click handler. When the tab item or its
 * CTA list is null, both buttons are hidden.
 */
package com.cydaren.app.ui.homeV2.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.base.LinearLayoutManagerWrapper;
import com.cydaren.app.ui.custom_views.VerticalSpaceDecorator;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.fragments.directory.DirectoriesFragment;
import com.cydaren.app.ui.homeV2.fragments.directory.IntroVideoFragment;
import com.cydaren.app.ui.homeV2.fragments.sms_expenses.SMSExpensesFragment;
import com.cydaren.app.ui.homeV2.model.BottomTabItem;
import com.cydaren.app.ui.homeV2.model.Section;
import com.cydaren.app.ui.simpleKhata.SimpleKhataFragment;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentHomeBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses inherit the binding, activity, tab item and sections fields below and fill the
 * recycler view with their own adapter.
 */
public abstract class BaseHomeFragment extends BaseFragment {
    /**
     * Assigned only through setBottomTabItem. When it is null at view creation, both action
     * buttons are hidden.
     */
    protected BottomTabItem bottomTabItem;
    /**
     * The tab item's own section list, taken in setBottomTabItem. Subclasses read it and may
     * insert or remove entries in place.
     */
    protected List<Section> sections;
    protected FragmentHomeBaseBinding binding;
    /**
     * Stays null if the hosting context is not ActivityHome2. The CTA click handler and the
     * subclass adapters dereference it.
     */
    protected ActivityHome2 activity;
    /**
     * Cleared at the start of each CTA setup, so only the targets for the current view are kept.
     */
    private final List<Target> ctaIconTargets = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ActivityHome2) {
            activity = (ActivityHome2) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the root view itself.
        binding = FragmentHomeBaseBinding.inflate(inflater, container, false);
        binding.recyclerView3.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        // The spacing comes from a dimension resource, and the int cast truncates any fractional
        // pixel value.
        binding.recyclerView3.addItemDecoration(new VerticalSpaceDecorator((int) getResources().getDimension(R.dimen.business_card_my_work)));
        return binding.getRoot();
    }

    @Override
    protected void initViewHere(View view) {

    }

    /**
     * The view is built through the binding in onCreateView, so no layout id is supplied here.
     */
    @Override
    protected int getLayoutid() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These four tab types skip CTA setup entirely, leaving both buttons as the layout
        // declares them.
        if (this instanceof SimpleKhataFragment ||
                this instanceof DirectoriesFragment ||
                this instanceof SMSExpensesFragment ||
                this instanceof IntroVideoFragment) {

        } else if (bottomTabItem != null && bottomTabItem.getPrimaryCta() != null) {
            ctaIconTargets.clear();
            for (int i = 0; i < bottomTabItem.getPrimaryCta().size(); i++) {
                // Index 0 uses fab1 and every other index uses fab2. With three CTAs, the third
                // overwrites the second's text, icon and listener on fab2.
                ExtendedFloatingActionButton ctaButton = (i == 0) ? binding.fab1 : binding.fab2;
                ctaButton.setVisibility(View.VISIBLE);
                // An empty icon string is turned into a null load so Picasso does not reject it.
                // The Target is held only weakly by Picasso, so the fragment keeps it in a field.
                Target iconTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
                        ctaButton.setIcon(d);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                ctaIconTargets.add(iconTarget);
                Picasso.get().load(bottomTabItem.getPrimaryCta().get(i).getCtaIcon().isEmpty() ? null : bottomTabItem.getPrimaryCta().get(i).getCtaIcon()).into(iconTarget);
                ctaButton.setText(bottomTabItem.getPrimaryCta().get(i).getCtaText());
                // A copy of the loop index, captured by the click lambda. The lambda looks up the
                // CTA only when the button is clicked.
                int index = i;
                ctaButton.setOnClickListener(view1 -> {
                    Utils.trackEvent(view1.getContext(), "Primary CTA clicked", Utils.getJSONWithProp("tab_name", bottomTabItem.getBottomTabDisplayName()));
                    activity.navigateToDeepLink(bottomTabItem.getPrimaryCta().get(index).getCtaDeeplink());
                });
            }
        } else {
            binding.fab1.setVisibility(View.GONE);
            binding.fab2.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before onViewCreated for the CTAs to be built. A null argument throws at
     * getSections.
     */
    public void setBottomTabItem(BottomTabItem bottomTabItem) {
        this.bottomTabItem = bottomTabItem;
        this.sections = bottomTabItem.getSections();
    }
}
