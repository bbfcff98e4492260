package ir.hamsaa.persiandatepicker.api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.cache2.AppUtils;

/**
 * Stands in for the Persian date picker's date (ir.hamsaa.persiandatepicker, not served by the
 * registry): a day of the Persian (Solar Hijri) calendar.
 */
public final class PersianPickerDate {

    /** Passed for year, month and day (-1, -2, -3), they mean today. */
    public static final int THIS_YEAR = -1;
    public static final int THIS_MONTH = -2;
    public static final int THIS_DAY = -3;

    private int persianYear;
    private int persianMonth;
    private int persianDay;

    public PersianPickerDate() {
        setGregorian(new Date());
    }

    /** Sets the Persian date; today's year, month or day where one of the THIS_ values is given. */
    public final void e(int year, int month, int day) {
        PersianPickerDate today = new PersianPickerDate();
        persianYear = year == THIS_YEAR ? today.persianYear : year;
        persianMonth = month == THIS_MONTH ? today.persianMonth : month;
        persianDay = day == THIS_DAY ? today.persianDay : day;
    }

    public final int getPersianYear() {
        return persianYear;
    }

    public final int getPersianMonth() {
        return persianMonth;
    }

    public final int getPersianDay() {
        return persianDay;
    }

    /** Sets the day of the date (in this device's time zone), converted by AppUtils.toJalaliDate. */
    private void setGregorian(Date date) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        convert(iso.format(date), TimeZone.getDefault());
        persianYear = AppUtils.jalaliYear;
        persianMonth = AppUtils.jalaliMonth;
        persianDay = AppUtils.jalaliDay;
    }

    /** Days of a Persian month: 31 in the first six, 30 in the next five, 29 or 30 in Esfand. */
    public static int daysInMonth(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return isLeapYear(year) ? 30 : 29;
    }

    /** A leap year has no year since the last leap year, as AppUtils counts them for a day in its summer. */
    public static boolean isLeapYear(int year) {
        convert((year + 621) + "-06-01T00:00:00.000Z", TimeZone.getTimeZone("UTC"));
        return AppUtils.leapRemainder == 0;
    }

    private static void convert(String isoTime, TimeZone zone) {
        try {
            AppUtils.toJalaliDate(isoTime, zone);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
