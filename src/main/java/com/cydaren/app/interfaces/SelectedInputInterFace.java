/*
 * Single callback whose select method receives one GenericInput object.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.GenericInput;

public interface SelectedInputInterFace {

    void select(GenericInput genericInput);

}
