/*
 * Two methods: onTripUpdate receives a Trip, and callComplete returns a boolean to the caller.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Trip;

public interface PodImageInterFace {

    void onTripUpdate(Trip trip);
    boolean callComplete();

}
