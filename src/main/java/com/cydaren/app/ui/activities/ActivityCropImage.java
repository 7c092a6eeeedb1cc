/*
 * Shows an image passed in the launching intent and returns it, optionally cropped and rotated, as
 * an activity result. setViews reads the image path and the square-crop flag, starts in a plain
 * preview, and wires the toolbar button. That button first switches to crop mode through setImage,
 * then rotates the image 90 degrees on each later tap. The btnShare button returns either a saved
 * copy of the cropped bitmap or the original path, together with an isCrop flag, while btnDownload
 * returns RESULT_CANCELED. When square cropping is requested, crop mode starts at once with a 1:1
 * frame.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCropImageBinding;

import java.io.File;

public class ActivityCropImage extends BaseActivity {

  ActivityCropImageBinding binding;

  String imagePath;

  boolean squareCrop;

  @Override
  protected int contentViewId() {
    // onCreate sets the content from ActivityCropImageBinding itself rather than from a layout id
    // returned here.
    return -1;
  }

  @Override
  protected void viewInitialized() {}

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityCropImageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setViews();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The home case has no break, so after finish() the call still reaches
      // super.onOptionsItemSelected.
      case android.R.id.home:
        finish();
    }
    return super.onOptionsItemSelected(item);
  }

  void setViews() {
    setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
    binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.upload_image));
    binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
    setSupportActionBar(binding.customToolBar.toolbar);

    if (intentBundle != null) {
      imagePath = intentBundle.getString("selectedImage");
      squareCrop = intentBundle.getBoolean("isSqureImageCrop");
    }

    binding.customToolBar.buttonToolBar.setVisibility(View.VISIBLE);
    binding.touchImageView.setVisibility(View.VISIBLE);
    binding.cropImageView.setVisibility(View.GONE);

    binding.customToolBar.buttonToolBar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // One button with two roles, chosen by which image view is visible: in crop mode it
        // rotates, in preview it enters crop mode.
        if (binding.cropImageView.getVisibility() == View.VISIBLE) {
          binding.cropImageView.rotateImage(90);
        } else {
          setImage();
        }
      }
    });

    binding.touchImageView.setImageURI(Uri.parse(imagePath));

    binding.btnDownload.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setResult(RESULT_CANCELED);
        finish();
      }
    });

    binding.btnShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        if (binding.cropImageView.getVisibility() == View.VISIBLE) {
          Bitmap bitmap = binding.cropImageView.getCroppedImage();

          // On Android 10 and later, the bitmap is saved through Utils.saveBitmap; if the returned
          // Uri is null, the tap ends with no result and the screen stays open. Older versions
          // write a file and return its file Uri.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = Utils.saveBitmap(mContextActivity, bitmap, Bitmap.CompressFormat.JPEG, "image/jpeg", "" + System.currentTimeMillis());
            if (uri == null) {
              return;
            }
            bundle.putString("selectedImage", uri.toString());

          } else {
            String imagePath = Utils.saveSignatureTOSD(bitmap, mContextActivity);
            Uri uri = Uri.fromFile(new File(imagePath));
            bundle.putString("selectedImage", uri.toString());
          }

          bundle.putBoolean("isCrop", true);
        } else {
          // In preview mode, the incoming path is returned unchanged and isCrop is false.
          bundle.putString("selectedImage", imagePath);
          bundle.putBoolean("isCrop", false);
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
      }
    });

    if (squareCrop) {
      setImage();
    }
  }

  private void setImage() {
    binding.customToolBar.messageTitle.setText(mContextActivity.getResources().getString(R.string.edit_image));
    binding.customToolBar.buttonToolBar.setVisibility(View.VISIBLE);
    binding.cropImageView.setVisibility(View.VISIBLE);
    binding.customToolBar.buttonToolBarTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rotate_right, 0, 0, 0);
    binding.customToolBar.buttonToolBarTv.setText("Rotate");
    binding.touchImageView.setVisibility(View.GONE);
    // Only square mode locks the frame to 1:1; otherwise the crop view keeps its own aspect
    // setting.
    if (squareCrop) {
      binding.cropImageView.setAspectRatio(1, 1);
    }
    if (intentBundle != null) {
      binding.cropImageView.setImageUriAsync(Uri.parse(imagePath));
    }

    // Asks for the options menu to be rebuilt after the switch to crop mode.
    invalidateOptionsMenu();
  }
}
