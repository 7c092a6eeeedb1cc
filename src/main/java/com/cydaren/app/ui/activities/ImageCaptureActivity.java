package com.cydaren.app.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.SingeImageUploader;

import in.cydaren.app.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A screen that lets the user add an image from the camera or the gallery. With isCrop the image
 * goes through ActivityCropImage first. The result, copied to a file in the cache, goes to the
 * listener given to openAddImageLayout, or to selectedImage when there is none.
 */
public abstract class ImageCaptureActivity extends BaseActivity {

    public boolean isCrop;

    private ImageSelectInterFace imageListener;
    private File cameraFile;

    private final ActivityResultLauncher<Uri> takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
        if (Boolean.TRUE.equals(taken)) {
            onImagePicked(Uri.fromFile(cameraFile));
        }
    });

    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            onImagePicked(uri);
        }
    });

    private final ActivityResultLauncher<String> cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) {
            openCamera();
        }
    });

    // ActivityCropImage returns the image location as a string under "selectedImage".
    private final ActivityResultLauncher<Intent> cropImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getStringExtra("selectedImage") != null) {
            deliver(Uri.parse(result.getData().getStringExtra("selectedImage")));
        }
    });

    protected abstract void selectedImage(Attachment attachment);

    /** The KYC pages' document whose first photo is being picked (its type, and its id where it has one), for saveDocumentPhoto. */
    protected String firstPhotoOf;
    protected Long firstPhotoDocumentId;

    /**
     * The file the camera writes, and the document its photo is for, are kept over a recreate
     * (Android may recreate the page behind the camera or the gallery): takePicture reads the file.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        if (savedInstanceState != null) {
            firstPhotoOf = savedInstanceState.getString("firstPhotoOf");
            firstPhotoDocumentId = (Long) savedInstanceState.getSerializable("firstPhotoDocumentId");
            // a KYC page's document sheet is not put back: it had its document from openDocument, and closed the app without it
            for (androidx.fragment.app.Fragment sheet : getSupportFragmentManager().getFragments()) {
                if (sheet instanceof com.cydaren.app.ui.fragments.FragmentVehicleKycDocumnets) {
                    getSupportFragmentManager().beginTransaction().remove(sheet).commitNow();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getPath());
        }
        outState.putString("firstPhotoOf", firstPhotoOf);
        outState.putSerializable("firstPhotoDocumentId", firstPhotoDocumentId);
    }

    /**
     * Uploads the picked photo, then hands save the body that saves it as the first photo of a
     * document (its type and id, of the entity type given) under key, as the document sheets send
     * one. A failed upload hides progress and says why.
     */
    protected void saveDocumentPhoto(Attachment attachment, View progress, String key, String entityType, String type, Long documentId,
                                     Consumer<HashMap<String, Object>> save) {
        progress.setVisibility(View.VISIBLE);
        String uploadPath = "Production/" + mSharedPrefUtils.getValue("USERID", "") + "/" + System.currentTimeMillis() + ".jpg";
        new SingeImageUploader(this, attachment.getFile().getPath(), uploadPath, (result, link) -> mainHandler.post(() -> {
            if (!result) {
                progress.setVisibility(View.GONE);
                BaseUtitlity.showToast(this, link);
                return;
            }
            HashMap<String, Object> image = new HashMap<>();
            image.put("s3Link", link);
            image.put("type", "front");
            HashMap<String, Object> document = new HashMap<>();
            document.put("documentType", type);
            document.put("id", documentId);
            document.put("documentEntityType", entityType);
            document.put("images", new ArrayList<>(List.of(image)));
            HashMap<String, Object> body = new HashMap<>();
            body.put(key, new ArrayList<>(List.of(document)));
            save.accept(body);
        })).startSync();
    }

    /**
     * The answer to saving a document's first photo (saveDocumentPhoto's save): reload where it is
     * saved (200 or 202), else hide progress and say why; status reads the answer's status.
     */
    protected <T> RetroCustumCallBack<T> documentPhotoSaved(View progress, Function<T, Status> status, Runnable reload) {
        return new RetroCustumCallBack<T>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(T response) {
                if (!isOnScreen) {
                    return;
                }
                Status saved = status.apply(response);
                if (saved.getCode() == 200 || saved.getCode() == 202) {
                    reload.run();
                } else {
                    progress.setVisibility(View.GONE);
                    BaseUtitlity.showToast(mContextActivity, saved.getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                progress.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Asks camera or gallery; the picked image is handed to listener (or selectedImage when it is
     * null).
     */
    public void openAddImageLayout(ImageSelectInterFace listener, View anchorView) {
        imageListener = listener;
        new AlertDialog.Builder(this)
                .setTitle(R.string.upload_image)
                .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) -> {
                    if (which == 0) {
                        openCamera();
                    } else {
                        pickImage.launch("image/*");
                    }
                })
                .show();
    }

    private void openCamera() {
        try {
            cameraFile = newImageFile();
            takePicture.launch(FileProvider.getUriForFile(this, "in.cydaren.app.provider", cameraFile));
        } catch (SecurityException e) {
            // The camera permission is declared but not granted yet.
            cameraPermission.launch(Manifest.permission.CAMERA);
        }
    }

    private void onImagePicked(Uri uri) {
        if (!isCrop) {
            deliver(uri);
            return;
        }
        try {
            Intent intent = new Intent(this, ActivityCropImage.class);
            intent.putExtra("selectedImage", Uri.fromFile(toFile(uri)).toString());
            cropImage.launch(intent);
        } catch (IOException e) {
            BaseUtitlity.showToast(this, R.string.invaild_file);
        }
    }

    private void deliver(Uri uri) {
        try {
            File file = toFile(uri);
            Attachment attachment = new Attachment();
            attachment.setFile(file);
            attachment.setUri(Uri.fromFile(file));
            attachment.setName(file.getName());
            attachment.setMimeType("image/jpeg");
            attachment.setSize(file.length());
            if (imageListener != null) {
                imageListener.selectedIage(attachment);
            } else {
                selectedImage(attachment);
            }
        } catch (IOException e) {
            BaseUtitlity.showToast(this, R.string.invaild_file);
        }
    }

    /**
     * A file uri is used as it is; other uris are copied into a cache file.
     */
    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = newImageFile();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private File newImageFile() {
        File dir = new File(getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }
}
