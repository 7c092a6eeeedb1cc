/*
 * Marks a fragment as off screen once it is destroyed, and exposes a public in-progress flag.
 */
package com.cydaren.app.ui.fragments;

import androidx.fragment.app.Fragment;

public class FragmentBase extends Fragment{
    public boolean isOnProcess;
    public boolean isOnScreen=true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnScreen=false;
    }
}
