package com.cydaren.app.utility;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import in.cydaren.app.R;

/**
 * Loads remote and local images into image views through Picasso. Sizes are widths in pixels;
 * the height follows the image's aspect ratio. A blank URL clears the view.
 */
public class ImageUtils {

    private static Picasso picasso;

    private static synchronized Picasso picasso(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picasso;
    }

    public static void setImage(Context context, String url, ImageView imageView, int size) {
        if (!StringUtils.isValidString(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        picasso(context).load(url).resize(size, 0).onlyScaleDown().into(imageView);
    }

    public static void setImage(String url, ImageView imageView, int size) {
        setImage(imageView.getContext(), url, imageView, size);
    }

    /**
     * The whole image at its own size, with the loading placeholder while it downloads.
     */
    public static void setFullImage(Context context, String url, ImageView imageView) {
        picasso(context).load(url).placeholder(R.drawable.loading_image).into(imageView);
    }

    /**
     * A local image file, given by its path; a path that is no file leaves the placeholder.
     */
    public static void setMotorolaImage(Context context, String path, ImageView imageView) {
        picasso(context).load(new File(path)).placeholder(R.drawable.loading_image)
                .error(R.drawable.loading_image).fit().centerInside().into(imageView);
    }

    /**
     * The image cropped to a size x size square and clipped to a circle.
     */
    public static void setCircleImage(String url, ImageView imageView, int size) {
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        imageView.setClipToOutline(true);
        if (!StringUtils.isValidString(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        picasso(imageView.getContext()).load(url).resize(size, size).centerCrop().into(imageView);
    }

    public static void setUserAvatar(String url, ImageView imageView, int size) {
        setCircleImage(url, imageView, size);
    }
}
