package com.cydaren.app.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.cydaren.app.modules.interfaces.CustomDialoInterface;

import in.cydaren.app.databinding.CustomDialogDeleteConfirmBinding;

/**
 * Small view helpers: visibility from a flag, backgrounds drawn in code, theme colours and the
 * delete-load confirmation.
 */
public class ViewUtils {

    /**
     * VISIBLE for true, GONE for false or null.
     */
    public static void setVisibility(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * A filled background with corners of radiusDp.
     */
    public static void setRoundedBg(int color, float radiusDp, View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpToPx(view.getContext(), radiusDp));
        view.setBackground(drawable);
    }

    public static void setCircleBg(int color, View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    /**
     * A filled, rounded background with a border; radius and width are in dp.
     */
    public static void setBorder(int borderColor, int fillColor, float radiusDp, float widthDp, View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(dpToPx(view.getContext(), radiusDp));
        drawable.setStroke(Math.round(dpToPx(view.getContext(), widthDp)), borderColor);
        view.setBackground(drawable);
    }

    /**
     * The colour the context's theme gives the attribute attr.
     */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /**
     * Asks whether to delete a load; the callback gets true only for the delete button.
     */
    public static void showDeleteLoadConfirmation(Context context, CustomDialoInterface callback) {
        Dialog dialog = new Dialog(context);
        CustomDialogDeleteConfirmBinding binding = CustomDialogDeleteConfirmBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.btnDelete.setOnClickListener(v -> {
            dialog.dismiss();
            callback.clickonButton(true);
        });
        binding.btnNotNow.setOnClickListener(v -> {
            dialog.dismiss();
            callback.clickonButton(false);
        });
        dialog.show();
    }

    private static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
