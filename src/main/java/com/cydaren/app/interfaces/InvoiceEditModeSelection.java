/*
 * Single callback whose selected method receives an int parameter named istoPDF.
 */
package com.cydaren.app.interfaces;

public interface InvoiceEditModeSelection {

    void selected(int istoPDF);
}
