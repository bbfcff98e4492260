/*
 * Static helpers for screens: grouped-number and currency formatting of input and text views,
 * conversion of a timestamp string to a Jalali date string, keyboard hiding, fragment replacement,
 * plain-text sharing and a two-button dialog. The formatting helpers remove spaces, commas and the
 * Arabic thousands separator, parse what is left as a long, and write back formatThousands output
 * with the caller's TextWatcher detached during the write. toJalaliDate works through day counts
 * from toJulianDay and leaves its results in the public static fields. The methods at the end
 * forward to the earlier ones under the names the screens call.
 */
package app.cache2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.adapter.ActionClickListener4;
import app.adapter.DismissDialogClickListener;
import app.bravitia.R;
import base.BaseActivity;
import compat.ContextCompatHelper;
import app.home.model.CategoryItem;
import sharing.ShareIntentCompat;
import widget.ImageTintHelper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class AppUtils {
    /**
     * These static fields are overwritten by every toJalaliDate call, so they hold only the latest
     * conversion's parts and are shared by all callers and threads.
     */
    public static int jalaliYear;
    public static int jalaliMonth;
    public static int jalaliDay;
    public static int gregorianYear;
    public static int marchDay;
    public static int leapRemainder;

    /**
     * Builds an integer day count from a Gregorian date using Java's truncating division;
     * toJalaliDate takes differences between such counts, so both dates must go through this same
     * formula.
     */
    public static int toJulianDay(int gregorianYear, int gregorianMonth, int gregorianDay) {
        // Truncation gives -1 for months 1 and 2 (for example (1 - 14) / 12 = -1) and 0 for months
        // 3 to 12, so January and February are counted with the previous year.
        int monthOffset = (gregorianMonth - 14) / 12;
        // 1461 is the number of days in four 365-day years plus one leap day, so this adds a leap
        // day every fourth year.
        int yearDays = (gregorianYear + 4800 + monthOffset) * 1461 / 4;
        // The /100*3/4 terms subtract three of every four century leap days; each division
        // truncates at its own step, so the order of operations changes the result.
        return (gregorianMonth - 2 - monthOffset * 12) * 367 / 12 + yearDays - (gregorianYear + 4900 + monthOffset) / 100 * 3 / 4 + gregorianDay - 32075
                - ((gregorianMonth - 8) / 6 + (gregorianYear + 100100)) / 100 * 3 / 4 + 752;
    }

    /**
     * Returns the titles joined by commas; an empty list gives "" and a null title becomes the
     * text null.
     */
    public static String joinValues(ArrayList<CategoryItem> categoryItems) {
        ArrayList<String> stringList = new ArrayList<>();
        for (CategoryItem categoryItem : categoryItems) {
            stringList.add(categoryItem.title);
        }
        // List.toString yields "[a, b]", and removing every space also removes spaces inside
        // titles, so titles "Red" and "Dark Blue" give "Red,DarkBlue".
        return stringList.toString().replace("[", "").replace("]", "").replace(" ", "");
    }

    /**
     * The pattern has no fraction digits, so the value is rounded to a whole number, and the
     * grouping character comes from the default locale's format symbols.
     */
    public static String formatThousands(double value) {
        DecimalFormat formatter = new DecimalFormat("#,###,###,###,###");
        // CEILING rounds any fraction up after the sign is dropped, so 1234.2 becomes "1,235".
        formatter.setRoundingMode(RoundingMode.CEILING);
        // The sign is dropped, so -500 and 500 both format as "500".
        return String.valueOf(formatter.format(Math.abs(value)));
    }

    /**
     * Meant to run from the watcher's own text-change callback: it rewrites the field with grouped
     * digits and puts the cursor at the end.
     */
    public static void formatDigitsInput(final EditText editText, TextWatcher textWatcher, CharSequence s) {
        try {
            String originalString = String.valueOf(s);

            long longValue;
            if (originalString.contains(" "))
                originalString = originalString.replaceAll(" ", "");

            if (originalString.contains(","))
                originalString = originalString.replaceAll(",", "");

            if (originalString.contains("٬"))
                originalString = originalString.replaceAll("٬", "");


            // Parsing happens before the watcher is detached, so empty text, a non-digit or a
            // value beyond the long range throws into the ignored catch and leaves the field and
            // watcher unchanged.
            longValue = Long.parseLong(originalString);

            // Detaching first keeps setText from calling the same watcher again and recursing.
            editText.removeTextChangedListener(textWatcher);
            editText.setText(formatThousands(longValue));
            // setText resets the cursor, so it is moved to the end to keep typing appending
            // digits.
            editText.setSelection(editText.getText().length());
            editText.addTextChangedListener(textWatcher);
        } catch (Exception ignored) {

        }
    }

    /**
     * Like formatDigitsInput, but appends the currency word after the digits and handles text
     * where the user has deleted one letter of that word.
     */
    public static void formatRialInput(final EditText editText, TextWatcher textWatcher, CharSequence s) {
        try {
            String originalString = String.valueOf(s);
            long longValue;
            if (originalString.contains(" "))
                originalString = originalString.replaceAll(" ", "");

            if (originalString.contains(","))
                originalString = originalString.replaceAll(",", "");

            if (originalString.contains("٬"))
                originalString = originalString.replaceAll("٬", "");

            // The full word must be checked before its shorter forms, because each three-letter
            // form below also matches inside the full word.
            if (originalString.contains("ریال")) {

                originalString = originalString.replaceAll("ریال", "");
                longValue = Long.parseLong(originalString);
                editText.removeTextChangedListener(textWatcher);
                editText.setText(formatThousands(longValue) + " ریال");
            } else if (originalString.contains("ریا")) {
                originalString = originalString.replaceAll("ریا", "");
                // With a single digit left, dropping it would leave nothing to parse, so the field
                // is cleared instead.
                if (originalString.length() == 1) {
                    editText.removeTextChangedListener(textWatcher);
                    editText.setText("");
                } else {
                    originalString = originalString.substring(0, originalString.length() - 1);
                    longValue = Long.parseLong(originalString);
                    editText.removeTextChangedListener(textWatcher);
                    editText.setText(formatThousands(longValue) + " ریال");
                }
            } else if (originalString.contains("ریل") || originalString.contains("رال") || originalString.contains("یال")) {
                originalString = originalString.replaceAll("یال", "").replaceAll("رال", "").replaceAll("ریل", "");
                longValue = Long.parseLong(originalString);
                editText.removeTextChangedListener(textWatcher);
                editText.setText(formatThousands(longValue) + " ریال");
            } else {
                // Plain digits with no currency text get the word appended.
                longValue = Long.parseLong(originalString);
                editText.removeTextChangedListener(textWatcher);
                editText.setText(formatThousands(longValue) + " ریال");
            }
            // The cursor goes to the end, after the currency word.
            editText.setSelection(editText.getText().length());
            editText.addTextChangedListener(textWatcher);
        } catch (Exception ignored) {

        }
    }

    /**
     * Same rules as formatRialInput on a TextView, with no cursor to move.
     */
    public static void formatRialView(TextView textView, TextWatcher textWatcher, String s) {
        try {
            String originalString = String.valueOf(s);

            long longValue;
            if (originalString.contains(" "))
                originalString = originalString.replaceAll(" ", "");

            if (originalString.contains(","))
                originalString = originalString.replaceAll(",", "");

            if (originalString.contains("٬"))
                originalString = originalString.replaceAll("٬", "");

            if (originalString.contains("ریال")) {

                originalString = originalString.replaceAll("ریال", "");
                longValue = Long.parseLong(originalString);
                textView.removeTextChangedListener(textWatcher);
                textView.setText(formatThousands(longValue) + " ریال");
            } else if (originalString.contains("ریا")) {
                originalString = originalString.replaceAll("ریا", "");
                if (originalString.length() == 1) {
                    textView.removeTextChangedListener(textWatcher);
                    textView.setText("");
                } else {
                    originalString = originalString.substring(0, originalString.length() - 1);
                    longValue = Long.parseLong(originalString);
                    textView.removeTextChangedListener(textWatcher);
                    textView.setText(formatThousands(longValue) + " ریال");
                }
            } else if (originalString.contains("ریل") || originalString.contains("رال") || originalString.contains("یال")) {
                originalString = originalString.replaceAll("یال", "").replaceAll("رال", "").replaceAll("ریل", "");
                longValue = Long.parseLong(originalString);
                textView.removeTextChangedListener(textWatcher);
                textView.setText(formatThousands(longValue) + " ریال");
            } else {
                longValue = Long.parseLong(originalString);
                textView.removeTextChangedListener(textWatcher);
                textView.setText(formatThousands(longValue) + " ریال");
            }
            // Re-added only on success; a parse failure throws before the watcher is detached, so
            // it stays attached.
            textView.addTextChangedListener(textWatcher);
        } catch (Exception ignored) {

        }
    }

    /**
     * Drops the last eight characters of the input, reads the rest as yyyy-MM-ddTHH:mm in UTC, and
     * returns year/month/day in the Jalali calendar for the given zone, with no zero padding;
     * unparseable text throws ParseException.
     */
    public static String toJalaliDate(String baseDate, TimeZone tz) throws ParseException {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        // Whatever the last eight characters held (seconds, fraction, zone) is discarded, and
        // "+0000" makes the parser take the remaining time as UTC.
        Date date = parser.parse(baseDate.substring(0, baseDate.length() - 8) + "+0000");
        long time = date.getTime();
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        parser.format(new Date(time));
        // Formatting in the caller's zone can move the date to the previous or next day; the year,
        // month and day are then cut from fixed positions of the yyyy-MM-dd prefix.
        parser.setTimeZone(tz);
        String locale = parser.format(new Date(time));
        int gregorianYear = Integer.parseInt(locale.substring(0, 4));
        int gregorianMonth = Integer.parseInt(locale.substring(5, 7));
        int gregorianDay = Integer.parseInt(locale.substring(8, 10));

        int julianDay = toJulianDay(gregorianYear, gregorianMonth, gregorianDay);
        // derive the Gregorian year and month back from the Julian day number to get the Jalali year
        int quarterDays = julianDay * 4;
        int shiftedDays = (quarterDays + 183187720) / 146097 * 3 / 4 * 4 + (139361631 + quarterDays) - 3908;
        int yearDays = shiftedDays % 1461 / 4 * 5 + 308;
        int dayOfMonth = yearDays % 153 / 5;
        int month = yearDays / 153 % 12 + 1;
        int year = shiftedDays / 1461 - 100100;
        // (8 - month) / 6 is 1 for months 1 and 2 and 0 for months 3 to 12, giving the Gregorian
        // year, and subtracting 621 gives a first estimate of the Jalali year; a date before that
        // year's start lowers it further down.
        jalaliYear = (8 - month) / 6 + year - 621;
        // Reset per call; if the loop below finds no table entry above the year, both stay 0.
        leapRemainder = marchDay = 0;
        // Ascending year boundaries; the loop needs them sorted and reads 20 entries through index
        // 19.
        int[] leapYearJalali = new int[]{-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

        int jm, imj;
        int yearJalali = jalaliYear;
        AppUtils.gregorianYear = yearJalali + 621;
        int leapJ = -14;
        int leapGregorian;
        // Walks the spans between boundaries until the one holding the year, adding for each full
        // span 8 per 33 years plus one per remaining 4 years to leapJ.
        for (int i = 1; i <= 19; i++) {
            imj = leapYearJalali[i];
            jm = imj - leapYearJalali[i - 1];
            if (yearJalali < imj) {
                int jump;
                jump = yearJalali - leapYearJalali[i - 1];
                // In the span holding the year, the +3 rounds the partial count of four-year
                // groups up.
                leapJ += ((jump / 33) * 8 + (((jump % 33) + 3) / 4));
                if ((jm % 33) == 4 && jm - jump == 4)
                    leapJ++;

                // Counts Gregorian leap days up to gregorianYear, one every four years less three
                // per four centuries, offset by 150.
                leapGregorian = AppUtils.gregorianYear / 4 - (((AppUtils.gregorianYear / 100) + 1) * 3) / 4 - 150;
                // The Jalali year starts on this day of March in gregorianYear, moved by the
                // difference between the two leap counts.
                marchDay = 20 + leapJ - leapGregorian;
                // Close to the next boundary, the position is re-measured from it so that
                // leapRemainder below uses that span's phase.
                if (jm - jump < 6)
                    jump = jump - jm + ((jm + 4) / 33 * 33);
                // Position within a four-year cycle; Java's % keeps the sign, so a result of -1
                // (for example jump = 32) is turned into 4.
                leapRemainder = (((((jump + 1) % 33) - 1) % 4));
                if (leapRemainder == -1)
                    leapRemainder = 4;

                break;
            } else {
                leapJ += ((jm / 33) * 8 + ((jm % 33) / 4));
            }
        }

        int gday;

        // Days since the Jalali year's first day; negative means the date falls in the previous
        // Jalali year.
        gday = julianDay - toJulianDay(AppUtils.gregorianYear, 3, marchDay);
        if (gday >= 0) {
            // The first six months have 31 days, 186 in total. Example: gday 40 gives month 2, day
            // 10; gday 200 becomes 14 and gives month 7, day 15.
            if (gday <= 185) {

                jalaliMonth = 1 + gday / 31;
                jalaliDay = (gday % 31) + 1;

            } else {

                gday = gday - 186;
                jalaliMonth = 7 + (gday / 30);
                jalaliDay = (gday % 30) + 1;
            }
        } else {

            // Before this year's start the date belongs to the previous year, counted back from
            // that year's month 7.
            jalaliYear--;
            // Example: gday -1, the day before the year starts, becomes 178, giving month 12, day
            // 29; when leapRemainder is 1 it becomes 179, giving day 30.
            gday = gday + 179;
            if (leapRemainder == 1)
                gday += 1;

            jalaliMonth = 7 + (gday / 30);
            jalaliDay = (gday % 30) + 1;
        }
        return jalaliYear + "/" + jalaliMonth + "/" + jalaliDay;
    }

    /**
     * Keeps spaces and any currency word.
     */
    public static String stripSeparators(String string) {
        return string.replaceAll("٬", "").replaceAll(",", "");
    }

    /**
     * Also removes spaces and the full currency word, so "12٬500 ریال" gives "12500"; shortened
     * forms of the word are left in place.
     */
    public static String stripFormatting(String string) {
        return string.replaceAll("٬", "").replaceAll(",", "").replaceAll(" ", "").replaceAll("ریال", "");
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, and the system may decline.
     */
    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * getView returns null before the fragment's view is created or after it is destroyed, so
     * calling this then throws a NullPointerException.
     */
    public static void hideFragmentKeyboard(Fragment fragment) {
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getView().getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(fragment.getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard for the focused view's window.
     */
    public static void hideActivityKeyboard(BaseActivity baseActivity) {
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = baseActivity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a new View is created so that getWindowToken always has a
            // receiver.
            view = new View(baseActivity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Replaces the fragment in container res with no tag; only when isBack is true is the change
     * recorded under backStackName, so Back can undo it.
     */
    public static void replaceFragment(FragmentActivity fragmentActivity, int res, Fragment fragment, boolean isBack, String backStackName) {
        if (isBack) {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(res, fragment, null);
            // Both branches call commit, which runs asynchronously and throws
            // IllegalStateException if the activity has already saved its state.
            transaction.addToBackStack(backStackName);
            transaction.commit();
        } else {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(res, fragment, null);
            transaction.commit();
        }
    }

    /**
     * Sends text/plain through the system chooser, marking the intent with the calling package
     * and, when the context wraps one, the calling activity.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent()
                .setAction(Intent.ACTION_SEND);
        // The same value goes under both the androidx and the older support key, so a receiver
        // reading either key finds it.
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // find the Activity wrapped by the context, if there is one
        Activity activity = null;
        // Unwraps ContextWrapper layers until an Activity is found; the loop ends with null when
        // the chain holds none.
        for (Context ctx = context; ctx instanceof ContextWrapper; ctx = ((ContextWrapper) ctx).getBaseContext()) {
            if (ctx instanceof Activity) {
                activity = (Activity) ctx;
                break;
            }
        }
        if (activity != null) {
            ComponentName componentName = activity.getComponentName();
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }

        intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) text);
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_SEND);
        // The stream extra and clip data are removed so that only the text is sent.
        intent.removeExtra(Intent.EXTRA_STREAM);
        ShareIntentCompat.removeClipData(intent);

        context.startActivity(Intent.createChooser(intent, null));

    }

    /**
     * Shows a two-button dialog without a title bar; a null body, OK or No text falls back to the
     * built-in default strings.
     */
    public static void showDialog(FragmentActivity activity, String dTitle, String dBody, String okText, String noText, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);

        ImageView imgTitle = dialog.findViewById(R.id.ic_dialog_title);
        TextView title = dialog.findViewById(R.id.txt_dialog_title);
        TextView body = dialog.findViewById(R.id.txt_dialog_desc);
        TextView btnNo = dialog.findViewById(R.id.btn_dialog_no);
        TextView btnYes = dialog.findViewById(R.id.btn_dialog_ok);

        title.setText(dTitle);
        // The default body text is used only for null; an empty string is shown as empty.
        if (dBody == null)
            body.setText("برای استفاده از این ابزار وارد سامانه شوید.");
        else
            body.setText(dBody);

        imgTitle.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_info));
        imgTitle.setColorFilter(ContextCompatHelper.getColor(activity, R.color.bravitia_g3), PorterDuff.Mode.SRC_IN);

        if (okText == null)
            btnYes.setText("ورود");
        else
            btnYes.setText(okText);
        btnYes.setVisibility(View.VISIBLE);
        // Only the Yes button receives the caller's listener, together with the dialog.
        btnYes.setOnClickListener(new ActionClickListener4(5, dialog, listener));

        if (noText == null)
            btnNo.setText("انصراف");
        else
            btnNo.setText(noText);

        btnNo.setVisibility(View.VISIBLE);
        // The No button's listener is given the dialog but not the caller's listener.
        btnNo.setOnClickListener(new DismissDialogClickListener(dialog, 7));

        dialog.show();
    }

    /**
     * Resolves the color resource and wraps it in a single-state ColorStateList, so the tint is
     * the same in every view state.
     */
    public static void tintImage(Context baseActivity, ImageView view, int colorId) {
        ImageTintHelper.setImageTintList(view, ColorStateList.valueOf(ContextCompatHelper.getColor(baseActivity, colorId)));
    }

    // The forms below are the names the screens call; each hands the work to the method above
    // that does it.

    public static String formatNumber(long value) {
        // The long is widened to double, so values above 2^53 may lose their lowest digits before
        // formatting.
        return formatThousands(value);
    }

    /**
     * Formats an amount field as plain grouped digits.
     */
    public static void formatAmount(EditText editText, TextWatcher textWatcher, CharSequence s) {
        formatDigitsInput(editText, textWatcher, s);
    }

    /**
     * Same behavior as formatAmount; both delegate to formatDigitsInput.
     */
    public static void formatAmountInput(EditText editText, TextWatcher textWatcher, CharSequence s) {
        formatDigitsInput(editText, textWatcher, s);
    }

    /**
     * Formats a price field as grouped digits followed by the currency.
     */
    public static void formatPrice(EditText editText, TextWatcher textWatcher, CharSequence s) {
        formatRialInput(editText, textWatcher, s);
    }

    /**
     * Writes the formatted text to a read-only view and detaches and re-attaches the watcher like
     * the input version.
     */
    public static void setFormattedText(TextView textView, TextWatcher textWatcher, String s) {
        formatRialView(textView, textWatcher, s);
    }

    public static String unformatAmount(String string) {
        return stripSeparators(string);
    }

    /**
     * Removes the full currency word as well as separators and spaces, unlike unformatAmount.
     */
    public static String unformatPrice(String string) {
        return stripFormatting(string);
    }

    /**
     * Overloads pick the activity or the fragment path by argument type.
     */
    public static void hideKeyboard(BaseActivity baseActivity) {
        hideActivityKeyboard(baseActivity);
    }

    public static void hideKeyboard(Fragment fragment) {
        hideFragmentKeyboard(fragment);
    }

    /**
     * The link is shared as plain text, with no special handling for links.
     */
    public static void shareLink(Context context, String link) {
        shareText(context, link);
    }
}
