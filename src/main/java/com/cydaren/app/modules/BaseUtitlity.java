/*
 * Static helpers shared by the app's screens: string casing and blank checks, date formatting
 * based on the calendar from Utils.getRealTimeCalender, screen size and dp conversion,
 * RecyclerView layout manager setup, and Snackbar and Toast display. The class keeps no state
 * except one shared Random used for random IDs. Most display helpers cast the given Context to
 * Activity or BaseActivity, so callers must pass a live activity.
 */
package com.cydaren.app.modules;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.R;
import com.google.android.material.snackbar.Snackbar;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class BaseUtitlity {

    /**
     * Shared by every randomID call rather than created per call.
     */
    static Random random = new Random();

    /**
     * Tints the spinner background, including its drop-down arrow, by building a new drawable from
     * the current background's ConstantState and applying a SRC_ATOP color filter to that copy.
     * The color argument is a color resource id, not an ARGB value, because it is resolved through
     * getResources().getColor.
     */
    public static void changeSpinnerTriangleColor(AppCompatSpinner mSpinner, int color) {
        Drawable drawable = mSpinner.getBackground().getConstantState().newDrawable();
        drawable.setColorFilter(mSpinner.getContext().getResources().getColor(color),
                PorterDuff.Mode.SRC_ATOP);
        // setBackground exists only from API 16, so older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mSpinner.setBackground(drawable);
        } else {
            mSpinner.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Reads line by line and appends a newline after each line, so a final line without a
     * terminator still ends with a newline and Windows line endings become plain newlines. On an
     * IOException the text read so far is returned, and the stream is closed in finally, so the
     * caller must not reuse it.
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Converts density-independent pixels to physical pixels using the display density; for
     * example 16 dp on a screen with density 2.0 gives 32.0.
     */
    public static float dpToPx(Context context, int valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Rounds half up to the nearest int, so 2.5f gives 3 and -2.5f gives -2; a null input gives 0.
     */
    public static Integer float2Int(Float val) {
        if (val == null) {
            return 0;
        }
        Integer value = 0;
        try {
            value = Math.round(val.floatValue());
        } catch (Exception e) {
            return 0;
        }
        return value;
    }

    /**
     * Upper-cases the first letter of each space-separated token and joins the tokens with a
     * space, so "new order" gives "New Order". A double space yields an empty token, which
     * makes substring throw. The catch then returns the input unchanged.
     */
    public static String getCaptalizWords(String text) {
        if (text != null) {
            try {
                StringBuilder sb = new StringBuilder();
                String[] tokens = text.split(" ");
                for (String token : tokens) {
                    if (sb.length() > 0) sb.append(" ");
                    sb.append(token.substring(0, 1).toUpperCase() + token.substring(1));
                }
                String camelCaseString = sb.toString();
                text = camelCaseString;
            } catch (Exception e) {

            }
            return text;
        } else {
            return "";
        }
    }

    /**
     * Upper-cases only the first character of the whole string. Text whose trimmed length is 1 or
     * less is returned unchanged, so "a" stays "a", and a leading space stays in first place, so
     * nothing visible changes; null becomes an empty string.
     */
    public static String getCaptalizeEachWord(String text) {
        if (text != null && text.trim().length() > 1) {
            text = text.substring(0, 1).toUpperCase() + text.substring(1);
        }

        return text == null ? "" : text;
    }

    /**
     * Same logic as getCaptalizeEachWord: only the first character is upper-cased, and null gives
     * an empty string.
     */
    public static String getCaptalizeString(String text) {

        if (text != null && text.trim().length() > 1) {
            text = text.substring(0, 1).toUpperCase() + text.substring(1);
        }
        return text == null ? "" : text;
    }

    /**
     * Formats the current time from Utils.getRealTimeCalender with the given pattern in the
     * default time zone and locale; an invalid or null pattern makes the constructor throw, and
     * null is returned.
     */
    public static String getDateString(String inputPattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputPattern);
            Calendar calendar = Utils.getRealTimeCalender();
            // Passes epoch milliseconds as a Long, which SimpleDateFormat's format(Object) accepts
            // as a Number.
            return sdf.format(calendar.getTime().getTime());
        } catch (Exception e) {
            return null;
        }
    }

    public static int getDeviceHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }


    /**
     * Returns the trimmed value stored under MOBILEIME when it is not blank; otherwise it reads
     * Settings.Secure.ANDROID_ID and returns that value untrimmed.
     */
    public static String getDeviceID(Context mContext) {
        String deviceId = SharedPrefUtils.getInstance(mContext).getValue("MOBILEIME", "");
        if (isBlankString(deviceId)) {
            deviceId = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            SharedPrefUtils.getInstance(mContext).saveValue("MOBILEIME", "");
        } else {
            return deviceId.trim();
        }
        return deviceId;
    }

    public static int getDeviceWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * A missing resource id makes getString throw, and an empty string is returned instead of
     * propagating it.
     */
    public static String getStringFromResource(Context context, int key) {
        String text = "";
        try {
            text = context.getResources().getString(key);
            if (text == null) {
                text = "";
            }
        } catch (Exception e) {

        }
        return text;
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone; the calendar
     * only carries the millis, so 0 prints as midnight of the epoch only on a UTC device.
     */
    public static String getTime(long mills) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar calendar = Utils.getRealTimeCalender();
        calendar.setTimeInMillis(mills);
        String date = sdf.format(calendar.getTime());
        return date;

    }


    /**
     * Returns the current epoch milliseconds from Utils.getRealTimeCalender as a decimal string.
     */
    public static String getTimeStamp() {
        Calendar calendar = Utils.getRealTimeCalender();
        return Long.valueOf(calendar.getTimeInMillis()).toString();
    }


    /**
     * Whitespace-only text counts as blank, so "  " gives true.
     */
    public static boolean isBlankString(String text) {
        return (text == null || text.trim().isEmpty());
    }

    /**
     * With a null delimiter array any Character.isWhitespace character counts as a delimiter;
     * otherwise only exact matches in the array do.
     */
    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null list counts as blank, so callers can test emptiness without a separate null check.
     */
    public static Boolean isListBlank(List itemList) {
        if (itemList != null) {
            return itemList.isEmpty();
        } else {
            return Boolean.TRUE;
        }
    }

    public static Boolean isObjectListBlank(List<Object> itemList) {
        if (itemList != null) {
            return itemList.isEmpty();
        } else {
            return Boolean.TRUE;
        }
    }

    /**
     * The matcher must match the whole sequence, so an address followed by extra text is rejected.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Reads the whole dummy.txt asset into memory and decodes it as UTF-8, returning null on an
     * IOException, including a missing asset.
     */
    public static String loadJSONFromAsset(Activity context) {
        String json = null;
        try {

            InputStream is = context.getAssets().open("dummy.txt");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Builds a string of len characters, each drawn uniformly from the 36 upper-case letters and
     * digits; len 0 gives an empty string and a negative len makes the StringBuilder constructor
     * throw.
     */
    public static String randomID(int len) {
        final String AB = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(random.nextInt(AB.length())));
        return sb.toString();
    }

    /**
     * Installs a grid manager with spanCount columns and, when one is given, the adapter; the
     * manager is returned so callers can configure it further, such as with a SpanSizeLookup.
     */
    public static GridLayoutManager setGridLayoutManager(Context context, RecyclerView recyclerView, int spanCount, RecyclerView.Adapter adapter) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        return layoutManager;
    }

    /**
     * Does nothing when the RecyclerView or context is null, unlike the grid and vertical
     * variants, which dereference recyclerView directly.
     */
    public static void setHorizontalLayoutManager(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (recyclerView == null) {
            return;
        }
        if (context == null) {
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public static RecyclerView.LayoutManager setVerticalLayoutManager(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout.
        recyclerView.setHasFixedSize(true);
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        return layoutManager;
    }

    /**
     * A non-null message is shown as a long Snackbar on the activity's content view, so context
     * must be an Activity; a null message shows a generic server-error Toast instead.
     */
    public static void showSnack(Context context, String message) {
        if (message != null) {
            Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "Status code 500 error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns silently for a non-Activity context. The message gets the font_medium asset font at
     * 14 sp with extra line spacing and up to five lines, and the action gets the primary color
     * and font_light; any styling failure is swallowed, so the snackbar is still shown unstyled.
     */
    public static void showSnackWithButton(Context context, String message) {
        if (!(context instanceof Activity)) {
            return;
        }
        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(Color.RED);

        View sbView = snackbar.getView();
        if (sbView != null) {
            try {
                TextView textViewTop = sbView.findViewById(R.id.snackbar_text);

                textViewTop.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(in.cydaren.app.R.string.font_medium)));
                textViewTop.setTextSize(14);
                textViewTop.setLineSpacing(5, 1);
                textViewTop.setMaxLines(5);
                TextView btn = sbView.findViewById(R.id.snackbar_action);
                if (btn != null) {
                    btn.setTextColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                    btn.setTextSize(14);

                    btn.setTypeface(TypefaceUtils.load(context.getAssets(), context.getResources().getString(in.cydaren.app.R.string.font_light)));
                }
            } catch (Exception w) {

            }
        }

        snackbar.show();
    }

    /**
     * Shows a centered long Toast built from a custom layout, while null or blank messages show
     * nothing. The context must be a BaseActivity because its inflater and toast_container are
     * used.
     */
    public static void showToast(Context context, String message) {

        if (message != null && message.trim().length() > 0) {
            BaseActivity baseActivity = (BaseActivity) context;
            LayoutInflater inflater = baseActivity.getLayoutInflater();
            View view = inflater.inflate(in.cydaren.app.R.layout.custom_toast_message,
                    (ViewGroup) baseActivity.findViewById(in.cydaren.app.R.id.toast_container));
            TextView text = view.findViewById(in.cydaren.app.R.id.toast_text);
            text.setText(message);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
        }
    }

    /**
     * key is a string resource id that Toast.makeText resolves.
     */
    public static void showToast(Context context, int key) {
        Toast.makeText(context, key, Toast.LENGTH_LONG).show();
    }

    /**
     * Like showToast but with the success layout, and a null message is replaced by a generic
     * error text rather than skipped; an empty string is still shown.
     */
    public static void showToastSuccess(Context context, String message) {

        message = message == null ? "Status code 500 error" : message;

        BaseActivity baseActivity = (BaseActivity) context;
        LayoutInflater inflater = baseActivity.getLayoutInflater();
        View view = inflater.inflate(in.cydaren.app.R.layout.
                        custom_roast_success_message,
                (ViewGroup) baseActivity.findViewById(in.cydaren.app.R.id.toast_container));
        TextView text = view.findViewById(in.cydaren.app.R.id.toast_text);
        text.setText(message);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * Posts the Toast to the given BaseActivity's UI thread, so it can be called from a background
     * thread; a null message shows nothing.
     */
    public static void showToastThread(Context context, String message) {
        if (message != null) {
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Array overload: null and zero-length arrays both count as blank.
     */
    public static Boolean isListBlank(String[] itemList) {
        if (itemList != null && itemList.length != 0) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    /**
     * Takes the context from the RecyclerView itself, so recyclerView must not be null.
     */
    public static GridLayoutManager setGridLayoutManager(RecyclerView recyclerView, int spanCount, RecyclerView.Adapter adapter) {
        return setGridLayoutManager(recyclerView.getContext(), recyclerView, spanCount, adapter);
    }

    public static void showSnack(Context context, int key) {
        Snackbar.make(((Activity) context).findViewById(android.R.id.content), key, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Parses the first ten characters as yyyy-MM-dd and reformats them as a two-digit day, a short
     * month name and the full year. Input shorter than ten characters, null, or not starting with
     * a date prints the stack trace and returns an empty string.
     */
    public static String getTime(String mills) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date creationTime = sdf.parse(mills.substring(0, 10));

            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM, yyy");

            String date = sdf1.format(creationTime);
            return date;
        } catch (Exception x) {
            x.printStackTrace();
        }
        return "";

    }

    /**
     * Same styling as the two-argument overload but anchored to the view with viewId, without the
     * size and line settings, with font_semi_bold for the action, and with no Activity check, so a
     * non-Activity context throws ClassCastException.
     */
    public static void showSnackWithButton(Context context, String message, int viewId) {
        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(viewId), message, Snackbar.LENGTH_LONG)
                .setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(Color.RED);

        View sbView = snackbar.getView();
        if (sbView != null) {
            try {
                TextView textViewTop = sbView.findViewById(R.id.snackbar_text);
                textViewTop.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getResources().getString(in.cydaren.app.R.string.font_medium)));

                TextView btn = sbView.findViewById(R.id.snackbar_action);
                if (btn != null) {
                    btn.setTextColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));

                    btn.setTypeface(TypefaceUtils.load(context.getAssets(), context.getResources().getString(in.cydaren.app.R.string.font_semi_bold)));
                }
            } catch (Exception w) {
                w.printStackTrace();
            }
        }

        snackbar.show();
    }

    public static boolean isConnected() {
        return false;
    }
}
