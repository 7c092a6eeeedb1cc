/*
 * Single callback, spelled selectedIage, that receives one Attachment object.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Attachment;

public interface ImageSelectInterFace {

    void selectedIage(Attachment attachment);

}
