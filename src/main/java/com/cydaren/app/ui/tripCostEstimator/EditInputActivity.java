/*
 * Reopens the input form already filled in: origin, destination, axle position and mileage are
 * read from the launching intent into the inherited fields, and the views are then set from them.
 */
package com.cydaren.app.ui.tripCostEstimator;

import android.os.Bundle;

import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;

public class EditInputActivity extends InputFormActivity {

    /**
     * Intent extra keys the launching screen must use for this activity to read its values back.
     */
    public static final String ORIGIN_ARG = "originArg";
    public static final String DESTINATION_ARG = "destinationArg";
    public static final String SELECTED_AXLE_POSITION = "selectedAxlePosition";
    public static final String MILEAGE_ARG = "mileageArg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first, then these extras overwrite the fields. A missing axle
        // position falls back to 0.
        super.onCreate(savedInstanceState);
        origin = (PlaceDTO) getIntent().getSerializableExtra(ORIGIN_ARG);
        destination = (PlaceDTO) getIntent().getSerializableExtra(DESTINATION_ARG);
        selectedAxlePosition = getIntent().getIntExtra(SELECTED_AXLE_POSITION, 0);
        String mileage = getIntent().getStringExtra(MILEAGE_ARG);
        setOrigin();
        setDestinationText();
        setMileageText(mileage);
    }
}
