/*
 * Applies one upload result on the UI thread. On success, it stores the returned link on the
 * attachment and adds the attachment to the front of the fragment's list.
 */
package com.cydaren.app.ui.fragments;

import com.cydaren.app.utility.Utils;

class UploadResultTask implements Runnable {
    final ImageUploadCallback callback;
    final boolean success;
    final String result;

    UploadResultTask(ImageUploadCallback callback,
                     boolean success, String result) {
        super();
        this.callback = callback;
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {

        if (success) {
            callback.attachment.setUrl(result);
            callback.outer.attachments.add(0, callback.attachment);
            // The placeholder is still the last item, so this clears its uploading flag. On
            // failure, the result text goes to Utils.checkUploadMessage.
            callback.outer.attachments.get(callback.outer.attachments.size() - 1).setUploading(false);
            callback.outer.photosAdapter.setList(callback.outer.attachments);
        } else {
            Utils.checkUploadMessage(result, callback.outer.context);
        }
    }
}
