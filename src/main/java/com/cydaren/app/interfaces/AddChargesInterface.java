/*
 * Callback delivering a Charges item together with its integer position.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Charges;

public interface AddChargesInterface {

    void onSelect(Charges chargesBreakup, int position);


}
