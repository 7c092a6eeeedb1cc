package com.cydaren.app.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks for text that is shown on a screen (any TextView under its window). */
final class Views {
    private Views() {
    }

    /** Lets the screen draw a frame (lists bind their rows on the next frame). */
    static void frame() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /**
     * Lays the screen out as on a tall device, so that texts far down a list or form are laid out
     * (and list rows bound) too.
     */
    static void tall(View root) {
        frame();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    static boolean shows(Activity activity, String text) {
        tall(activity.getWindow().getDecorView());
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * The first shown text (or hint) under the view that only re-spells the id of its view, or of
     * the nearest parent with an id ("tv_header1" as "Header", "btn_cta" as "CTA"); null if none.
     */
    static String idMadeText(View view) {
        tall(view.getRootView());
        return idMadeText(view, null);
    }

    private static String idMadeText(View view, String parentId) {
        String id = parentId;
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException ignored) {
            }
        }
        if (view instanceof TextView && view.isShown() && id != null) {
            String spelled = respelled(id);
            for (CharSequence text : new CharSequence[] {((TextView) view).getText(), ((TextView) view).getHint()}) {
                if (text != null && text.length() > 0 && letters(text.toString()).equals(spelled)) {
                    return id + ": \"" + text + "\"";
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String found = idMadeText(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The id's words without the view-type ones and digits: "tv_title_otp1" gives "titleotp". */
    private static String respelled(String id) {
        StringBuilder words = new StringBuilder();
        for (String word : id.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase().split("[_\\d]+")) {
            if (!word.matches("tv|btn|et|iv|input|txt")) {
                words.append(word);
            }
        }
        return words.toString();
    }

    private static String letters(String text) {
        return text.toLowerCase().replaceAll("[^a-z]", "");
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
