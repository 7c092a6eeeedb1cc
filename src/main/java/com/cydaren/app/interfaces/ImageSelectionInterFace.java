/*
 * Single callback, selectedImage, that receives one Attachment object.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Attachment;

public interface ImageSelectionInterFace {

    void selectedImage(Attachment attachment);

}
