/*
 * Single callback delivering one BankDetails object to the implementer through onSelect.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.BankDetails;

public interface AddBankDetailsInterface {

    void onSelect(BankDetails bankDetails);

}
