package com.cydaren.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cydaren.app.AppTestBase;
import com.cydaren.app.ui.activities.multi_user.ActivityMultiUser;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.fragments.multi_user.FragmentAddUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import in.cydaren.app.R;

/** Jobs 107-111 and 113: profile and settings, staff, premium, push notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AccountTest extends AppTestBase {

    static FragmentAddUser addStaff(ActivityMultiUser staff, String name, String mobile) {
        staff.findViewById(R.id.add_staff_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        FragmentAddUser sheet = (FragmentAddUser) staff.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentAddUser && f.isAdded()).reduce((a, b) -> b).get();
        View form = sheet.requireView();
        ((CustomEditTextNew) form.findViewById(R.id.name_et)).setText(name);
        ((CustomEditTextNew) form.findViewById(R.id.mobile_et)).setText(mobile);
        form.findViewById(R.id.btn_save).performClick();
        return sheet;
    }

    @Test
    public void staffMemberIsAddedOnceAndListed() {
        Activity home = signInToHome();
        ActivityMultiUser staff = Robolectric.buildActivity(ActivityMultiUser.class, new Intent(home, ActivityMultiUser.class)).setup().get();
        waitFor(() -> {
            Screens.frame();
            return Screens.text(staff).contains("Ramesh Kumar");
        }, () -> Screens.tree(staff.getWindow().getDecorView(), ""));

        addStaff(staff, "Dinesh Munshi", "9822200001");
        waitFor(() -> {
            Screens.frame();
            return Screens.text(staff).contains("Dinesh Munshi");
        }, () -> Screens.tree(staff.getWindow().getDecorView(), ""));
        synchronized (backend) {
            assertEquals("STAFF", backend.user("9822200001").get("role").getAsString());
        }

        FragmentAddUser again = addStaff(staff, "Dinesh M", "9822200001");
        waitFor(() -> "This number is already added".equals(Screens.toast()), () -> "toast: " + Screens.toast());
        assertTrue(again.isAdded());
    }
}
