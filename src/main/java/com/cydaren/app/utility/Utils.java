package com.cydaren.app.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Advance;
import com.cydaren.app.datamodels.Charges;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.DataFilter;
import com.cydaren.app.datamodels.Deduction;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityAppUpdate;
import com.cydaren.app.ui.activities.ActivityMaintenance;
import com.cydaren.app.ui.activities.reports.balanceReport.models.TripStatusFilter;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.response.Journey;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BankAccountFailedBinding;
import in.cydaren.app.databinding.BankAccountVerifiedBinding;
import rx.functions.Func0;

/**
 * App-wide helpers: number parsing, rupee amounts, dates, mobile and vehicle number display, trip
 * filters and totals, dialogs, the keyboard, navigation to the main screens and event tracking.
 * Amounts and numbers may come as text with grouping commas or a rupee symbol; the parsers read
 * those and give 0 for text that is no number. Dates in milliseconds unless a name says seconds.
 */
public class Utils {

    private static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
    private static final String WEBSITE_URL = "https://app.example/";
    private static final Pattern VEHICLE_NUMBER = Pattern.compile("([A-Z]{2})(\\d{1,2})([A-Z]{0,3})(\\d{1,4})");
    private static final String[] NAME_ICON_COLOURS = {"#B85A1E", "#0635C9", "#15803D", "#D71E1D", "#7B61FF", "#0B1323"};

    /**
     * Index of "All trips" in getTripFilers, the filter the trip lists start on.
     */
    public static int tripFilterDeafultPostion = 1;

    /**
     * Trip status strings as the server and the models use them.
     */
    public enum TRIP_STATUS {
        STARTED, COMPLETED, POD_RECEIVED, POD_SUBMITTED, PAYMENT_RECEIVED;

        public boolean equalsName(String name) {
            return name().equalsIgnoreCase(name);
        }
    }

    public enum DATE_FILTER_TYPES {
        LAST_30_DAYS, THIS_YEAR, LAST_MONTH;

        public boolean equalsName(String name) {
            return name().equalsIgnoreCase(name);
        }
    }

    /**
     * Kinds of rows on the payment page; the ordinal is the row's view type.
     */
    public enum PAYMENT_METHOD_TYPES {
        WALLET, WALLET_CREATE, NET_BANK, PREFERRED, CARD, UPI, REMAINING_AMOUNT, DRIVER_LIST, UPI_PAYMENT;

        public boolean equalsName(String name) {
            return name().equalsIgnoreCase(name);
        }
    }

    // ---------------------------------------------------------------- numbers

    public static double convertStingToDouble(Object value) {
        if (value == null) {
            return 0;
        }
        String text = value.toString().replace(",", "").trim();
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(text.replaceAll("[^0-9.\\-]", ""));
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static float convertStingToFloat(Object value) {
        return (float) convertStingToDouble(value);
    }

    public static long convertStingToLong(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return (long) convertStingToDouble(value);
        }
    }

    public static int convertStingToInt(Object value) {
        return (int) convertStingToLong(value);
    }

    /**
     * A number with Indian digit grouping, e.g. 150000 gives "1,50,000".
     */
    public static String getFormattedNumberString(Number value) {
        return value == null ? "" : formatAmount(value.doubleValue());
    }

    private static String formatAmount(double value) {
        NumberFormat format = NumberFormat.getNumberInstance(new Locale("en", "IN"));
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    // ---------------------------------------------------------------- prices

    /**
     * The amount with the rupee symbol and Indian grouping; a negative amount puts the minus sign
     * in front of the symbol, e.g. -150000 gives "-₹1,50,000".
     */
    public static String getPrice(Object value, Context context) {
        double amount = convertStingToDouble(value);
        String price = context.getString(R.string.ruppe_symbol) + formatAmount(Math.abs(amount));
        return amount < 0 ? "-" + price : price;
    }

    /**
     * The amount with grouping commas only, for amount fields; blank text stays blank.
     */
    public static String getPriceWithSymboal(Object value) {
        if (value == null || !StringUtils.isValidString(value.toString()) || "null".equals(value.toString())) {
            return "";
        }
        return formatAmount(convertStingToDouble(value));
    }

    public static void setPrice(TextView textView, Object value, Context context) {
        textView.setText(getPrice(value, context));
    }

    public static void setAbsolutePrice(TextView textView, Object value, Context context) {
        textView.setText(getPrice(Math.abs(convertStingToDouble(value)), context));
    }

    /**
     * For debits: the amount's size after a minus sign, e.g. "- ₹1,200".
     */
    public static void setPriceMinus(TextView textView, Object value, Context context) {
        textView.setText("- " + getPrice(Math.abs(convertStingToDouble(value)), context));
    }

    /**
     * Credits get a plus sign, e.g. "+ ₹1,200"; a negative amount shows its minus sign.
     */
    public static void setPriceWithPlusSymbol(TextView textView, Object value, Context context) {
        double amount = convertStingToDouble(value);
        textView.setText(amount < 0 ? getPrice(amount, context) : "+ " + getPrice(amount, context));
    }

    /**
     * The rupee symbol and the amount apart, e.g. "₹ 1,200".
     */
    public static void setPriceWithSpace(TextView textView, Object value, Context context) {
        double amount = convertStingToDouble(value);
        String price = context.getString(R.string.ruppe_symbol) + " " + formatAmount(Math.abs(amount));
        textView.setText(amount < 0 ? "-" + price : price);
    }

    /**
     * The label of the range an amount falls in, by its size, as the trip models bucket balances.
     */
    public static String getBalanceBucket(Object value) {
        double amount = Math.abs(convertStingToDouble(value));
        if (amount <= 5000) {
            return "0 - 5,000";
        } else if (amount <= 20000) {
            return "5,001 - 20,000";
        } else if (amount <= 50000) {
            return "20,001 - 50,000";
        } else if (amount <= 100000) {
            return "50,001 - 1,00,000";
        }
        return "Above 1,00,000";
    }

    /**
     * "credit" for money in (zero or more), "debit" for money out.
     */
    public static String getEntryType(double amount) {
        return amount >= 0 ? "credit" : "debit";
    }

    // ---------------------------------------------------------------- dates

    public static Calendar getRealTimeCalender() {
        return Calendar.getInstance();
    }

    /**
     * Moves the calendar to the start of its day and returns that time.
     */
    public static long setCalenderToStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getStdFormattedDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(millis);
    }

    /**
     * A date given as text in pattern, shown the standard way ("dd MMM yyyy").
     */
    public static String getStdFormattedDate(String date, String pattern) {
        return getDateList(getStringToDate(date, pattern));
    }

    public static String getDateList(long millis) {
        return getStdFormattedDate(millis, "dd MMM yyyy");
    }

    public static String getDateListDash(long millis) {
        return getStdFormattedDate(millis, "dd-MM-yyyy");
    }

    public static String getDateListWithWeekName(long millis) {
        return getStdFormattedDate(millis, "EEE, dd MMM yyyy");
    }

    public static String getDateMonth(long millis) {
        return getStdFormattedDate(millis, "dd MMM");
    }

    public static String getDateStringList(long millis) {
        return getStdFormattedDate(millis, "dd MMM yyyy HH:mm:ss");
    }

    public static String getDateTimeList(long millis) {
        return getStdFormattedDate(millis, "dd MMM yyyy, hh:mm a");
    }

    public static String getDateTimeListWeekDate(long millis) {
        return getStdFormattedDate(millis, "EEE, dd MMM yyyy, hh:mm a");
    }

    public static String getTransactionDate(long millis) {
        return getStdFormattedDate(millis, "dd MMM yyyy, hh:mm a");
    }

    public static String getDetailedDate(long millis) {
        return getStdFormattedDate(millis, "dd MMMM yyyy");
    }

    public static String getApiMonth(long millis) {
        return getStdFormattedDate(millis, "MMMM yyyy");
    }

    public static String getMonth(long millis) {
        return getStdFormattedDate(millis, "MMMM");
    }

    public static String getMonthYear(long millis) {
        return getStdFormattedDate(millis, "MMM yyyy");
    }

    public static String getTimeOnly(long millis) {
        return getStdFormattedDate(millis, "hh:mm a");
    }

    public static String dateFilterDate(long millis) {
        return getStdFormattedDate(millis, "dd MMM yy");
    }

    /**
     * The time the text gives in pattern, or 0 when it does not parse.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long getTimeInMillis(String date, String pattern) {
        return getStringToDate(date, pattern);
    }

    /**
     * Reads a stored date: epoch seconds or milliseconds as text, or "dd MMM yyyy" or
     * "yyyy-MM-dd". Anything else gives the current time.
     */
    public static long getStringTODate(String date) {
        if (date != null && date.trim().matches("\\d+")) {
            long value = Long.parseLong(date.trim());
            return value < 100000000000L ? value * 1000L : value;
        }
        long millis = getStringToDate(date, "dd MMM yyyy");
        if (millis == 0) {
            millis = getStringToDate(date, "yyyy-MM-dd");
        }
        return millis != 0 ? millis : Calendar.getInstance().getTimeInMillis();
    }

    /**
     * How long ago the time was, e.g. "5 minutes ago"; none (0) reads blank.
     */
    public static String timeAgo(long millis, Context context) {
        return millis <= 0 ? "" : android.text.format.DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String diffWithPresent(long millis, Context context) {
        return timeAgo(millis, context);
    }

    /**
     * From the start of the day 30 days back to now.
     */
    public static DataFilter last30Days() {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -30);
        return dataFilter(setCalenderToStart(from), Calendar.getInstance().getTimeInMillis());
    }

    /**
     * The whole of the previous month.
     */
    public static DataFilter lastMonth() {
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, -1);
        from.set(Calendar.DAY_OF_MONTH, 1);
        Calendar to = Calendar.getInstance();
        to.set(Calendar.DAY_OF_MONTH, 1);
        return dataFilter(setCalenderToStart(from), setCalenderToStart(to) - 1);
    }

    /**
     * From 1 January of this year to now.
     */
    public static DataFilter thisYear() {
        Calendar from = Calendar.getInstance();
        from.set(Calendar.DAY_OF_YEAR, 1);
        return dataFilter(setCalenderToStart(from), Calendar.getInstance().getTimeInMillis());
    }

    private static DataFilter dataFilter(long from, long to) {
        DataFilter filter = new DataFilter();
        filter.setFrom(from);
        filter.setTo(to);
        return filter;
    }

    // ---------------------------------------------------------------- text

    /**
     * Words with their first letter in capitals and underscores read as spaces, e.g.
     * "vehicle_hire_cost" gives "Vehicle Hire Cost"; null gives "".
     */
    public static String capitalize(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : text.replace('_', ' ').split(" ")) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            if (!word.isEmpty()) {
                builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return builder.toString();
    }

    public static void setCapitalize(TextView textView, String text) {
        textView.setText(capitalize(text));
    }

    /**
     * The app's display string for a type code: the string resource of that name if there is
     * one, else the code capitalized.
     */
    public static String getStringValue(String code, Context context) {
        if (code == null) {
            return "";
        }
        int id = context.getResources().getIdentifier(code.toLowerCase(Locale.ROOT), "string", context.getPackageName());
        return id != 0 ? context.getString(id) : capitalize(code.toLowerCase(Locale.ROOT));
    }

    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    public static void setTextWithDash(TextView textView, String text) {
        textView.setText(StringUtils.isValidString(text) ? text : "-");
    }

    public static void setTextWithNA(TextView textView, String text) {
        textView.setText(StringUtils.isValidString(text) ? text : "NA");
    }

    public static void setFilterText(String text, TextView textView) {
        textView.setText(text);
    }

    public static <T> T getValueOrDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * For resource ids and counts, where 0 means unset.
     */
    public static int getValueOrDefault(int value, int defaultValue) {
        return value != 0 ? value : defaultValue;
    }

    public static <K> K getFirstKey(Map<K, ?> map) {
        return map == null || map.isEmpty() ? null : map.keySet().iterator().next();
    }

    /**
     * Display labels of the expense payment modes, keyed by mode.
     */
    public static HashMap<String, String> createPaymentModeMap() {
        HashMap<String, String> labels = new HashMap<>();
        labels.put("cash", "Cash");
        labels.put("credit", "Credit");
        labels.put("paid_by_driver", "Paid by driver");
        labels.put("online", "Online");
        return labels;
    }

    /**
     * Shows only the last visibleDigits characters, e.g. "XXXXXX1234".
     */
    public static String mask(String text, int visibleDigits) {
        if (text == null || text.length() <= visibleDigits) {
            return text;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < text.length() - visibleDigits; i++) {
            masked.append('X');
        }
        return masked.append(text.substring(text.length() - visibleDigits)).toString();
    }

    /**
     * The card number in groups of groupSize digits, e.g. "1234 5678 9012 3456".
     */
    public static String setFuelCardNumber(String cardNumber, int groupSize) {
        if (cardNumber == null) {
            return "";
        }
        String digits = cardNumber.replaceAll("\\s", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i += groupSize) {
            if (i > 0) {
                grouped.append(' ');
            }
            grouped.append(digits, i, Math.min(i + groupSize, digits.length()));
        }
        return grouped.toString();
    }

    // ---------------------------------------------------------------- mobile numbers

    /**
     * The 10-digit number in a phone number written with +91, spaces or dashes.
     */
    public static String getMobileNumber(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    public static String getFormatedMobileNumber(String number) {
        return getMobileNumber(number);
    }

    public static void setMobileNumber(TextView textView, String number) {
        textView.setText(getFormatedMobileNumber(number));
    }

    /**
     * The mobile number a UPI id such as "9876543210@upi" is made of, or null when it is none.
     */
    public static String getMobileNumberFromUPI(String upiId) {
        if (upiId == null || !upiId.contains("@")) {
            return null;
        }
        String name = upiId.substring(0, upiId.indexOf('@'));
        return checkMobile(name) ? getMobileNumber(name) : null;
    }

    /**
     * A 10-digit Indian mobile number (starting 6 to 9), with or without +91.
     */
    public static boolean checkMobile(String number) {
        return number != null && number.replaceAll("\\D", "").matches("(91|0)?[6-9]\\d{9}");
    }

    /**
     * As checkMobile, and tells the user when the number is not valid.
     */
    public static boolean checkMobile(String number, Context context) {
        boolean valid = checkMobile(number);
        if (!valid) {
            Toast.makeText(context, R.string.please_enter_valid_mobile_number, Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    public static boolean checkMobileLogin(String number, Context context) {
        boolean valid = checkMobile(number);
        if (!valid) {
            Toast.makeText(context, R.string.enter_valid_mobile_number, Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    // ---------------------------------------------------------------- vehicle numbers

    /**
     * An Indian registration number in its parts, e.g. "MH12AB1234" gives "MH 12 AB 1234". Text
     * that is no registration number comes back unchanged, null as "".
     */
    public static String getFormatedVehicleNumber(String number) {
        if (number == null) {
            return "";
        }
        Matcher matcher = VEHICLE_NUMBER.matcher(number.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT));
        if (!matcher.matches()) {
            return number;
        }
        StringBuilder formatted = new StringBuilder(matcher.group(1)).append(' ').append(matcher.group(2));
        if (!matcher.group(3).isEmpty()) {
            formatted.append(' ').append(matcher.group(3));
        }
        return formatted.append(' ').append(matcher.group(4)).toString();
    }

    public static String getTruckString(String number) {
        return getFormatedVehicleNumber(number);
    }

    public static void setVehicleNumber(String number, TextView textView) {
        textView.setText(getFormatedVehicleNumber(number));
    }

    /**
     * The number split over two views: the series in the first ("MH 12 AB"), the last digits in
     * the second ("1234").
     */
    public static void setVehicleNumber(String number, TextView seriesView, TextView digitsView) {
        String formatted = getFormatedVehicleNumber(number);
        int split = formatted.lastIndexOf(' ');
        seriesView.setText(split > 0 ? formatted.substring(0, split) : formatted);
        digitsView.setText(split > 0 ? formatted.substring(split + 1) : "");
    }

    public static void setVehicleNumber(String number, TextView textView, Context context) {
        setVehicleNumber(number, textView);
    }

    public static void setTruckNumber(TextView textView, String number) {
        setVehicleNumber(number, textView);
    }

    public static void setTruckNumber(String number, TextView textView) {
        setVehicleNumber(number, textView);
    }

    public static void setSegmentedVehicleNumber(String number, TextView textView) {
        setVehicleNumber(number, textView);
    }

    /**
     * The formatted number with its last digits in bold.
     */
    public static void setMultiColorTruckNumber(TextView textView, String number) {
        String formatted = getFormatedVehicleNumber(number);
        SpannableString text = new SpannableString(formatted);
        int split = formatted.lastIndexOf(' ');
        if (split > 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), split + 1, formatted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }

    // ---------------------------------------------------------------- name icons

    private static String getInitials(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            word = word.replaceAll("^[^\\p{L}\\p{N}]+", ""); // "&" or a quote is no initial
            if (!word.isEmpty() && initials.length() < 2) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return initials.toString();
    }

    public static void setProfileName(TextView textView, String name) {
        textView.setText(getInitials(name));
    }

    /**
     * The initials on a coloured circle; the colour follows the name, so a name keeps its colour.
     */
    public static void setProfileNameIcon(TextView textView, String name) {
        setProfileNameIconBasedonPostion(textView, name, name == null ? 0 : Math.abs(name.hashCode()));
    }

    public static void setProfileNameIconBasedonPostion(TextView textView, String name, int position) {
        textView.setText(getInitials(name));
        textView.setTextColor(Color.WHITE);
        textView.setBackground(drawCircle(Color.parseColor(NAME_ICON_COLOURS[position % NAME_ICON_COLOURS.length]),
                Color.parseColor(NAME_ICON_COLOURS[position % NAME_ICON_COLOURS.length])));
    }

    public static GradientDrawable drawCircle(int fillColor, int borderColor) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(fillColor);
        circle.setStroke(2, borderColor);
        return circle;
    }

    // ---------------------------------------------------------------- views

    public static void setbackground(View view, int drawableRes, Context context) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void changeCheckBoxColour(CompoundButton checkBox, int color) {
        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(color));
    }

    public static int getPaymentIcon(String status) {
        if (status == null) {
            return R.drawable.paymnet_pending;
        }
        switch (status.toUpperCase(Locale.ROOT)) {
            case "SUCCESS":
                return R.drawable.paymnet_success;
            case "FAILED":
            case "USER_DROPPED":
                return R.drawable.paymnet_failed;
            case "REFUNDED":
                return R.drawable.refund_success;
            case "REFUND_INITIATED":
                return R.drawable.refund_pending;
            default:
                return R.drawable.paymnet_pending;
        }
    }

    public static Bitmap getScreenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A local image file, decoded at about size pixels wide.
     */
    public static void setLocalImage(Context context, String path, ImageView imageView, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, options.outWidth / Math.max(size, 1));
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideSoftKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view == null) {
                view = ((Activity) context).getWindow().getDecorView();
            }
            hideSoftKeyboard(view, context);
        }
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(View view) {
        showSoftKeyboard(view, view.getContext());
    }

    public static void showSoftKeyboard(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens the keyboard once the screen has settled.
     */
    public static void openKeyBoardWithDelay(View view, Context context) {
        view.postDelayed(() -> showSoftKeyboard(view, context), 300);
    }

    // ---------------------------------------------------------------- dialogs

    public static void showCustomDialog(Context context, String title, String message, String negativeText,
                                        String positiveText, CustomDialoInterface listener) {
        showCustomDialog(context, title, message, negativeText, positiveText, listener, null);
    }

    /**
     * A two-button dialog; the listener hears true for the positive button, false for the other.
     * positiveColor ("#cc0000") colours the positive button when given.
     */
    public static void showCustomDialog(Context context, String title, String message, String negativeText,
                                        String positiveText, CustomDialoInterface listener, String positiveColor) {
        // callers colour parts of the message with <font> tags
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
                .setMessage(message != null && message.contains("</") ? android.text.Html.fromHtml(message, android.text.Html.FROM_HTML_MODE_LEGACY) : message)
                .setNegativeButton(negativeText, (dialog, which) -> {
                    if (listener != null) {
                        listener.clickonButton(false);
                    }
                })
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (listener != null) {
                        listener.clickonButton(true);
                    }
                });
        if (title != null) {
            builder.setTitle(title);
        }
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        if (positiveColor != null) {
            dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(positiveColor));
        }
    }

    public static void openInformation(Context context, String title, String message) {
        new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Tells whether the bank account just added or chosen is verified.
     */
    public static void paymentVerified(boolean verified, Context context, String entityType, String accountType) {
        View view;
        if (verified) {
            BankAccountVerifiedBinding binding = BankAccountVerifiedBinding.inflate(LayoutInflater.from(context));
            if ("SUPPLIER".equalsIgnoreCase(entityType)) {
                binding.messageTv.setText(R.string.bank_account_verified_for_the_supplier);
            }
            view = binding.getRoot();
        } else {
            view = BankAccountFailedBinding.inflate(LayoutInflater.from(context)).getRoot();
        }
        new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme).setView(view).show();
    }

    /**
     * Shows why an upload failed.
     */
    public static void checkUploadMessage(String message, Context context) {
        Toast.makeText(context, StringUtils.isValidString(message) ? message : "Upload failed. Please try again", Toast.LENGTH_LONG).show();
    }

    // ---------------------------------------------------------------- status codes

    /**
     * App-wide handling of a status code in a response body: 455 asks for a new access token,
     * 465 opens the compulsory update, 499 the maintenance screen. Other codes need nothing here.
     */
    public static void onSuccessCode(Status status, Context context) {
        if (status == null || context == null) {
            return;
        }
        switch (status.getCode()) {
            case 455:
                new CommonWebServices().refresh_token(SharedPrefUtils.getInstance(context), context, null);
                break;
            case 465:
                openUpdate(context, true);
                break;
            case 499:
                Intent intent = new Intent(context, ActivityMaintenance.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public static void checkStatusObject(Context context, Status status) {
        onSuccessCode(status, context);
    }

    public static void openUpdate(Context context, boolean compulsory) {
        Intent intent = new Intent(context, ActivityAppUpdate.class);
        intent.putExtra("compulsoryVersion", compulsory);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- network

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * As haveNetworkConnection, and asks the user to connect when offline.
     */
    public static boolean checkInternet(Context context) {
        boolean connected = haveNetworkConnection(context);
        if (!connected) {
            Toast.makeText(context, R.string.active_the_internet_and_proceed_further, Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    /**
     * Stores the current network type under NETWORK_TYPE, for the request logs.
     */
    public static String getNetworkClass(Context context) {
        String type = Connectivity.getNetworkType(context).toUpperCase(Locale.ROOT);
        SharedPrefUtils.getInstance(context).saveValue("NETWORK_TYPE", type);
        return type;
    }

    // ---------------------------------------------------------------- user

    public static boolean isSimpleKhataUser(Context context) {
        return SharedPrefUtils.getInstance(context).getValue("iS_SIMPLE_KHATA_USER", false);
    }

    /**
     * The lighter app with the driver features hidden, which simple khata users get.
     */
    public static boolean minimizeFunctionality(Context context) {
        return isSimpleKhataUser(context);
    }

    public static boolean checkProfileCompleted(SharedPrefUtils prefs) {
        return prefs.getValue("isProfileCompleted", false);
    }

    /**
     * Whether the amount is more than the user may send without KYC; the caller then opens KYC.
     * KYC-verified users never need it; whitelisted users have the higher limit.
     */
    public static boolean needKyc(Context context, double amount) {
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(context);
        if (prefs.getValue("KYC_VERIFY", false)) {
            return false;
        }
        long limit = prefs.getValue("PAYMENTS_WHITE_LISTED", false)
                ? prefs.getValue("whiteListedUserTransactionLimit", 50000L)
                : prefs.getValue("transactionLimit", 10000L);
        return amount > limit;
    }

    /**
     * Stores the signed-in user's details where the screens read them, then identifies the user to
     * the analytics libraries. Runs on the app executor; onSaved is then called on the main thread.
     */
    public static void saveUserDetails(User user, SharedPrefUtils prefs, Context context, Func0<?> onSaved) {
        FullTruckload app = (FullTruckload) context.getApplicationContext();
        app.getAppExecutor().execute(() -> {
            if (user != null) {
                prefs.saveValue("USER_OBJECT", GsonUtility.fromObjToStr(user));
                prefs.saveValue("USERID", user.getId());
                prefs.saveValue("FLEET_OWNER_ID", user.getId());
                prefs.saveValue("USER_NAME", user.getName());
                prefs.saveValue("COMPANY_NAME", user.getCompanyName());
                prefs.saveValue("MOBILENUMBER", user.getPhoneNumber());
                prefs.saveValue("USER_ROLE", user.getRole());
                prefs.saveValue("KYC_VERIFY", user.isKYCVerified());
                prefs.saveValue("PAYMENTS_WHITE_LISTED", user.isPaymentsWhitelisted());
                prefs.saveValue("isProfileCompleted", user.isProfileCompleted());
                app.user = user;
                logUser(prefs);
            }
            if (onSaved != null) {
                app.uiHandler.post(onSaved::call);
            }
        });
    }

    /**
     * Identifies the stored user to Crashlytics and, when enabled, to Mixpanel.
     */
    public static void logUser(SharedPrefUtils prefs) {
        String userId = prefs.getValue("USERID", "");
        try {
            FirebaseCrashlytics.getInstance().setUserId(userId);
        } catch (Exception ignored) {
        }
        try {
            if (prefs.getValue("ENABLED_MIXPENAL", false)) {
                MixpanelAPI.getInstance(prefs.getContext(), MIXPANEL_TOKEN).identify(userId);
            }
        } catch (Exception ignored) {
        }
    }

    // ---------------------------------------------------------------- event tracking

    public static JSONObject getJSONWithProp(String key, Object value) {
        return getJSONWithProp(new JSONObject(), key, value);
    }

    /**
     * Adds the property to jsonObject (a new one when null) and returns it.
     */
    public static JSONObject getJSONWithProp(JSONObject jsonObject, String key, Object value) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        try {
            jsonObject.put(key, value);
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

    public static void trackEvent(Context context, String eventName, JSONObject properties) {
        trackEvent(context, eventName, properties, null, null, null);
    }

    public static void trackEvent(Context context, String eventName, JSONObject properties, Journey journey) {
        properties = properties == null ? new JSONObject() : properties;
        if (journey != null) {
            getJSONWithProp(properties, AttributeNames.trip_id, journey.getId());
            if (journey.getVehicle() != null) {
                getJSONWithProp(properties, AttributeNames.vehicle_number, journey.getVehicle().getVehicleNumber());
            }
        }
        trackEvent(context, eventName, properties, null, null, null);
    }

    /**
     * Sends the event with its properties, plus those of the trip, party and truck given, to
     * Mixpanel (when the config enables it) and Firebase Analytics. Tracking never fails the caller.
     */
    public static void trackEvent(Context context, String eventName, JSONObject properties, Trip trip, Customer customer, Truck truck) {
        if (context == null) {
            return;
        }
        properties = properties == null ? new JSONObject() : properties;
        if (trip != null) {
            getJSONWithProp(properties, AttributeNames.trip_id, trip.getId());
            getJSONWithProp(properties, AttributeNames.trip_origin, trip.getStartLocation());
            getJSONWithProp(properties, AttributeNames.trip_destination, trip.getDestinationLocation());
            getJSONWithProp(properties, AttributeNames.trip_status, trip.getStatus());
            if (customer == null) {
                customer = trip.getCustomer();
            }
            if (truck == null) {
                truck = trip.getVehicle();
            }
        }
        if (customer != null) {
            getJSONWithProp(properties, AttributeNames.party_id, customer.getId());
            getJSONWithProp(properties, AttributeNames.party_name, customer.getName());
            getJSONWithProp(properties, AttributeNames.party_mobile, customer.getMobileNumber());
        }
        if (truck != null) {
            getJSONWithProp(properties, AttributeNames.vehicle_id, truck.getId());
            getJSONWithProp(properties, AttributeNames.vehicle_number, truck.getVehicleNumber());
        }
        try {
            if (SharedPrefUtils.getInstance(context).getValue("ENABLED_MIXPENAL", false)) {
                MixpanelAPI.getInstance(context, MIXPANEL_TOKEN).track(eventName, properties);
            }
        } catch (Exception ignored) {
        }
        try {
            Bundle params = new Bundle();
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.putString(firebaseName(key), String.valueOf(properties.opt(key)));
            }
            FirebaseAnalytics.getInstance(context).logEvent(firebaseName(eventName), params);
        } catch (Exception ignored) {
        }
    }

    /**
     * Firebase takes names of at most 40 letters, digits and underscores.
     */
    private static String firebaseName(String name) {
        String clean = name.trim().replaceAll("[^A-Za-z0-9_]+", "_");
        return clean.length() > 40 ? clean.substring(0, 40) : clean;
    }

    /**
     * Events for the app's own server log rather than the analytics libraries.
     */
    public static void trackInternalEvent(Context context, String eventName, JSONObject properties) {
        HashMap<String, Object> data = new HashMap<>();
        if (properties != null) {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, properties.opt(key));
            }
        }
        HashMap<String, Object> log = new HashMap<>();
        log.put("eventKey", eventName);
        log.put("eventData", data);
        ((FullTruckload) context.getApplicationContext()).logAppEvent(log);
    }

    // ---------------------------------------------------------------- trip filters and totals

    /**
     * The labels of the trip status filters, in the order of TripStatusFilter.
     */
    public static String[] getTripFilers(Context context) {
        return getTripFilers(context, false);
    }

    public static String[] getTripFilers(Context context, boolean vendorMode) {
        return new TripStatusFilter(vendorMode).getDisplayValues(context);
    }

    /**
     * The trip statuses the filter at index stands for, as the server takes them.
     */
    public static List<String> getTripFilersValues(Context context, int index) {
        return getTripFilersValues(context, index, false);
    }

    public static List<String> getTripFilersValues(Context context, int index, boolean vendorMode) {
        TripStatusFilter filter = new TripStatusFilter(vendorMode);
        filter.setSelection(index);
        return filter.getCurrentSelected().getValue();
    }

    private static <T> ArrayList<T> getTransactions(ArrayList<TripTransaction> transactions, String parentType, Class<T> type) {
        ArrayList<T> result = new ArrayList<>();
        if (transactions != null) {
            for (TripTransaction transaction : transactions) {
                if (parentType.equalsIgnoreCase(transaction.getTransactionParentType())) {
                    result.add(GsonUtility.getInstance().fromJson(GsonUtility.fromObjToStr(transaction), type));
                }
            }
        }
        return result;
    }

    public static ArrayList<Advance> getTripAdvances(ArrayList<TripTransaction> transactions) {
        return getTransactions(transactions, "ADVANCE", Advance.class);
    }

    public static ArrayList<Deduction> getTripDeductions(ArrayList<TripTransaction> transactions) {
        return getTransactions(transactions, "DEDUCTION", Deduction.class);
    }

    public static ArrayList<Charges> getTripCharges(ArrayList<TripTransaction> transactions) {
        return getTransactions(transactions, "CHARGES", Charges.class);
    }

    public static ArrayList<Advance> getTripPayments(ArrayList<TripTransaction> transactions) {
        return getTransactions(transactions, "PAYMENT", Advance.class);
    }

    public static double getTotalAdvanceAmount(ArrayList<Advance> advances) {
        double total = 0;
        for (Advance advance : advances) {
            total += advance.getAmount();
        }
        return total;
    }

    public static double getTotalDeductionAmount(ArrayList<Deduction> deductions) {
        double total = 0;
        for (Deduction deduction : deductions) {
            total += deduction.getAmount();
        }
        return total;
    }

    public static double getTotalChargesAmount(ArrayList<Charges> charges) {
        double total = 0;
        for (Charges charge : charges) {
            total += charge.getAmount();
        }
        return total;
    }

    /**
     * What the party is billed for the expenses: each billable amount, or the whole amount of a
     * billable expense without one.
     */
    public static double getTotalBillabelCharges(ArrayList<Expenses> expenses) {
        double total = 0;
        for (Expenses expense : expenses) {
            if (expense.getBillableAmount() != null) {
                total += expense.getBillableAmount();
            } else if (expense.isBillable() && expense.getAmount() != null) {
                total += expense.getAmount();
            }
        }
        return total;
    }

    /**
     * The trip's truck hire cost charge, or null.
     */
    public static Charges getHireCostObject(Trip trip) {
        if (trip.getVendorCharges() != null) {
            for (Charges charge : trip.getVendorCharges()) {
                if ("Vehicle_Hire_Cost".equalsIgnoreCase(charge.getType())) {
                    return charge;
                }
            }
        }
        return null;
    }

    public static double hireCost(Trip trip) {
        Charges hireCost = getHireCostObject(trip);
        return hireCost != null ? hireCost.getAmount() : convertStingToDouble(trip.getVehicleHireCost());
    }

    /**
     * The supplier's charges on the trip other than the truck hire cost.
     */
    public static ArrayList<Charges> getVendorCharges(Trip trip) {
        ArrayList<Charges> charges = new ArrayList<>();
        if (trip.getVendorCharges() != null) {
            for (Charges charge : trip.getVendorCharges()) {
                if (!"Vehicle_Hire_Cost".equalsIgnoreCase(charge.getType())) {
                    charges.add(charge);
                }
            }
        }
        return charges;
    }

    // ---------------------------------------------------------------- navigation

    public static void gotoHomePage(Bundle bundle, Context context, int requestCode) {
        startScreen(context, new Intent(context, ActivityHome2.class), bundle, requestCode);
    }

    /**
     * Opens home on the deep link uri, e.g. its directory tab.
     */
    public static void gotoHomePageUri(Uri uri, Context context, int requestCode) {
        Intent intent = new Intent(context, ActivityHome2.class);
        intent.setData(uri);
        startScreen(context, intent, null, requestCode);
    }

    public static void gotoTripDetails(Bundle bundle, Context context, int requestCode) {
        startScreen(context, new Intent(context, JourneyDetailsActivity.class), bundle, requestCode);
    }

    public static void gotoAddTrip(Bundle bundle, Context context, int requestCode) {
        startScreen(context, new Intent(context, com.cydaren.app.ui.activities.ActivityCreateTrip.class), bundle, requestCode);
    }

    /**
     * A request code of 0 or more asks the activity for a result; a negative one just starts the
     * screen.
     */
    private static void startScreen(Context context, Intent intent, Bundle bundle, int requestCode) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens a WhatsApp chat with the help centre number from the config, starting with message.
     */
    public static void openFreshChant(Context context) {
        openFreshChant(context, "");
    }

    public static void openFreshChant(Context context, String message) {
        String number = SharedPrefUtils.getInstance(context).getValue("helpCenterNumber", "");
        if (!StringUtils.isValidString(number)) {
            return;
        }
        openLink(context, "https://api.whatsapp.com/send?phone=91" + getMobileNumber(number) + "&text=" + Uri.encode(message));
    }

    public static void openWebisteLink(Context context) {
        openLink(context, WEBSITE_URL);
    }

    private static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    // ---------------------------------------------------------------- files and contacts

    /**
     * Saves the help centre numbers from the config as one phone contact named after the app, so
     * calls and messages from support show who they are. Done once.
     */
    public static void saveContacts(Context context) {
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(context);
        if (prefs.getValue("SAVED_CONTACT_ALREADY", false)) {
            return;
        }
        ArrayList<String> numbers = new ArrayList<>();
        for (String key : new String[]{"helpCenterContactNumber", "helpCenterNumber"}) {
            String number = prefs.getValue(key, "");
            if (StringUtils.isValidString(number) && !numbers.contains(number)) {
                numbers.add(number);
            }
        }
        if (numbers.isEmpty()) {
            return;
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build());
        for (String number : numbers) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    .build());
        }
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            prefs.saveValue("SAVED_CONTACT_ALREADY", true);
        } catch (Exception ignored) {
        }
    }

    /**
     * A new, empty image file named name.jpg in the app's pictures folder.
     */
    public static File createImage(SharedPrefUtils prefs, String name, Context context) throws IOException {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = context.getCacheDir();
        }
        folder.mkdirs();
        File image = new File(folder, name + ".jpg");
        image.createNewFile();
        return image;
    }

    /**
     * Saves the bitmap to the shared pictures through MediaStore (Android 10 and later) and
     * returns its content uri, or null when it could not be stored.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String mimeType, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream stream = resolver.openOutputStream(uri)) {
            if (stream != null && bitmap.compress(format, 100, stream)) {
                return uri;
            }
        } catch (IOException ignored) {
        }
        resolver.delete(uri, null, null);
        return null;
    }

    /**
     * Writes the bitmap as a JPEG into the app's pictures folder and returns the file's path, or
     * null when it could not be written.
     */
    public static String saveSignatureTOSD(Bitmap bitmap, Context context) {
        try {
            File file = createImage(null, String.valueOf(System.currentTimeMillis()), context);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies what the uri points to into fileName in the app's cache, to upload from a path; null
     * when it could not be copied whole.
     */
    public static File writeintoDumyFile(Uri uri, String fileName, Context context) {
        File file = new File(context.getCacheDir(), fileName);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("No stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
        return file;
    }
}
