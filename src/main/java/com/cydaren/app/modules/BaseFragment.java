package com.cydaren.app.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentBase;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the fragments that inflate getLayoutid() and set up their views in initViewHere(View).
 * Fragments that build their own view override onCreateView instead. isOnProcess and isOnScreen
 * come from FragmentBase.
 */
public abstract class BaseFragment extends FragmentBase {

    public BaseActivity contextActivity;
    public SharedPrefUtils sharedPrefUtils;
    /** The fragment's arguments. */
    public Bundle bundle;
    public boolean isInitialized;
    /** Set by event handlers; the next onResume reloads. */
    public boolean isRefreshNeeded;
    public ProgressBar progressBar;

    protected abstract int getLayoutid();

    protected abstract void initViewHere(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contextActivity = (BaseActivity) context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context.getApplicationContext());
        bundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutid(), container, false);
        ButterKnife.bind(this, view);
        initViewHere(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public Bundle getDataFromBundle() {
        return bundle;
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
