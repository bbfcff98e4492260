package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import datefield.DateFieldListener;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;

/**
 * Stands in for the Persian date picker dialog (ir.hamsaa.persiandatepicker.PersianDatePickerDialog,
 * not served by the registry), with its settings as the fields the app writes: a dialog of three
 * wheels (year, month, day of the Persian calendar) that hands the chosen date to the listener.
 */
public final class g_2 {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public final Context context;
    /** Confirm, cancel and today button texts; whether the today button shows. */
    public String b = "تایید";
    public String c = "انصراف";
    public String j = "امروز";
    public boolean k;
    public DateFieldListener d_4;
    /** Latest year (-1: this year) and its latest month; earliest year. */
    public int e = PersianPickerDate.THIS_YEAR;
    public int f = 12;
    public int h = 1300;
    /** The date the wheels start at. */
    public final PersianPickerDate i = new PersianPickerDate();
    /** Button text color, title background color, typeface, title type, bottom sheet. */
    public int l;
    public int q;
    public Typeface s;
    public int t;
    public boolean u;

    public g_2(Context context) {
        this.context = context;
    }

    /** Shows the dialog. */
    public final void a() {
        PersianPickerDate today = new PersianPickerDate();
        int maxYear = e == PersianPickerDate.THIS_YEAR ? today.getPersianYear() : e;

        NumberPicker yearPicker = new NumberPicker(context);
        NumberPicker monthPicker = new NumberPicker(context);
        NumberPicker dayPicker = new NumberPicker(context);
        yearPicker.setMinValue(h);
        yearPicker.setMaxValue(Math.max(h, maxYear));
        monthPicker.setMinValue(1);
        monthPicker.setDisplayedValues(null);
        dayPicker.setMinValue(1);

        NumberPicker.OnValueChangeListener limits = (picker, oldValue, newValue) ->
                applyLimits(yearPicker, monthPicker, dayPicker, maxYear);
        yearPicker.setOnValueChangedListener(limits);
        monthPicker.setOnValueChangedListener(limits);
        show(yearPicker, monthPicker, dayPicker, i, maxYear);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(b, (dialog, which) -> {
                    PersianPickerDate chosen = new PersianPickerDate();
                    chosen.e(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    if (d_4 != null) {
                        d_4.onDateSelected(chosen);
                    }
                })
                .setNegativeButton(c, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (d_4 != null) {
                        d_4.onDismissed();
                    }
                });
        if (k) {
            builder.setNeutralButton(j, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(shown -> {
            if (l != 0) {
                for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                    if (dialog.getButton(which) != null) {
                        dialog.getButton(which).setTextColor(l);
                    }
                }
            }
            if (k) {
                // "Today" moves the wheels to today and keeps the dialog open.
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v ->
                        show(yearPicker, monthPicker, dayPicker, new PersianPickerDate(), maxYear));
            }
        });
        dialog.show();
    }

    private void show(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker,
                      PersianPickerDate date, int maxYear) {
        yearPicker.setValue(Math.min(Math.max(date.getPersianYear(), h), Math.max(h, maxYear)));
        applyLimits(yearPicker, monthPicker, dayPicker, maxYear);
        monthPicker.setValue(Math.min(Math.max(date.getPersianMonth(), 1), monthPicker.getMaxValue()));
        applyLimits(yearPicker, monthPicker, dayPicker, maxYear);
        dayPicker.setValue(Math.min(Math.max(date.getPersianDay(), 1), dayPicker.getMaxValue()));
    }

    /** The last year ends at the latest month; each month has its own number of days. */
    private void applyLimits(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker, int maxYear) {
        int lastMonth = yearPicker.getValue() == maxYear ? Math.min(Math.max(f, 1), 12) : 12;
        monthPicker.setDisplayedValues(null);
        monthPicker.setMaxValue(lastMonth);
        String[] names = new String[lastMonth];
        System.arraycopy(MONTHS, 0, names, 0, lastMonth);
        monthPicker.setDisplayedValues(names);
        dayPicker.setMaxValue(PersianPickerDate.daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
    }
}
