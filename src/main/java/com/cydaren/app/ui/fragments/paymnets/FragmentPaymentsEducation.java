/*
 * Shows one page of the payment education pager, picked by the index passed to newInstance.
 * Titles, text and image come from the host activity's transportPayEducations list. When a page
 * has no image URL, one of four bundled drawables is used instead.
 */
package com.cydaren.app.ui.fragments.paymnets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydaren.app.ui.activities.payouts.ActivityPaymentEducation;
import com.cydaren.app.ui.fragments.FragmentBase;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentPaymentEducationBinding;

public class FragmentPaymentsEducation extends FragmentBase {

       /**
        * Stores the page index under the "value" key so it survives the system recreating the
        * fragment.
        */
       public static FragmentPaymentsEducation newInstance(int counter) {
        FragmentPaymentsEducation pageFragment = new FragmentPaymentsEducation();
        Bundle arguments = new Bundle();
        arguments.putInt("value", counter);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }
    ActivityPaymentEducation activity;
    FragmentPaymentEducationBinding binding;

    private void setDetails() {
        // The host must be an ActivityPaymentEducation for this cast to succeed. A null context
        // leaves activity null, and the page is then left blank.
        activity = (ActivityPaymentEducation) getContext();
        int datapoint = 0;
        if (getArguments() != null) {
            datapoint = getArguments().getInt("value");
        }


        // Out-of-range indexes, such as 5 with a four-item list, leave the page unfilled rather
        // than throwing.
        if (activity != null &&activity.transportPayEducations.size() > datapoint) {
            binding.titleTv.setText(activity.transportPayEducations.get(datapoint).getHeader_text());
            binding.messageTv.setText(activity.transportPayEducations.get(datapoint).getSub_text());
            if (activity.transportPayEducations.get(datapoint).getImage_url() != null && activity.transportPayEducations.get(datapoint).getImage_url().trim().length() > 0) {
                ImageUtils.setImage(getContext(), activity.transportPayEducations.get(datapoint).getImage_url(), binding.image, 1000);
            } else {
                // The fallback drawables do not follow the index order: page 0 uses image 4, 1
                // uses 1, 2 uses 3, and 3 uses 2. Page 4 or higher without a URL keeps the
                // layout's default image.
                if (datapoint == 0) {
                    binding.image.setImageResource(R.drawable.payout_education_4);
                } else if (datapoint == 1) {
                    binding.image.setImageResource(R.drawable.payout_education_1);
                } else if (datapoint == 2) {
                    binding.image.setImageResource(R.drawable.payout_education_3);
                } else if (datapoint == 3) {
                    binding.image.setImageResource(R.drawable.payout_education_2);
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPaymentEducationBinding.inflate(inflater, container, false);
        View view=binding.getRoot();
        // Runs after inflation because setDetails writes into binding's views.
        setDetails();
        return view;


    }
}
