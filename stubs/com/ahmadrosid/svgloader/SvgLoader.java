/*
 * Stand-in for ahmadrosid's SvgLoader (com.ahmadrosid:svgloader), which no registry serves. It
 * shows the placeholder, fetches the SVG from its URL in the background, renders it with AndroidSVG
 * (com.caverock:androidsvg-aar) and puts it into the view; if that fails the view shows the error
 * image.
 */
package com.ahmadrosid.svgloader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SvgLoader {

    private static SvgLoader instance;

    private Activity activity;
    private int placeHolder;
    private int errorImage;

    public static SvgLoader pluck() {
        if (instance == null) {
            instance = new SvgLoader();
        }
        return instance;
    }

    public SvgLoader with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public SvgLoader setPlaceHolder(int placeHolder, int errorImage) {
        this.placeHolder = placeHolder;
        this.errorImage = errorImage;
        return this;
    }

    public void load(String url, ImageView target) {
        Activity host = activity;
        int error = errorImage;
        target.setImageResource(placeHolder);
        // A picture can only be drawn in software.
        target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        new Thread(() -> {
            Drawable image;
            try (InputStream in = new URL(url).openStream()) {
                image = new PictureDrawable(SVG.getFromInputStream(in).renderToPicture());
            } catch (IOException | SVGParseException e) {
                image = null;
            }
            Drawable result = image;
            host.runOnUiThread(() -> {
                if (result != null) {
                    target.setImageDrawable(result);
                } else {
                    target.setImageResource(error);
                }
            });
        }).start();
    }
}
