/*
 * Receives the result of one upload for FragmentAddBankDetails. While the fragment is active, it
 * posts an UploadResultTask to the host activity's UI thread. Any exception, such as a missing
 * host, is ignored.
 */
package com.cydaren.app.ui.fragments;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.interfaces.ImageUploaderInterface;

class ImageUploadCallback implements ImageUploaderInterface {
    final Attachment attachment;
    final FragmentAddBankDetails outer;

    ImageUploadCallback(FragmentAddBankDetails outer, Attachment attachment) {
        this.outer = outer;
        this.attachment = attachment;
    }

    @Override
    public void onComplete(boolean success, String result) {
        try {
            if (outer.active) {
                outer.imageCaptureActivity.runOnUiThread(new UploadResultTask(this, success, result));

            }
        } catch (Exception e) {

        }
    }
}
