package ir.hamsaa.persiandatepicker.api;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Stands in for the Persian date picker's date (ir.hamsaa.persiandatepicker, not served by the
 * registry): a day of the Persian (Solar Hijri) calendar and the same day in the Gregorian one.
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

    /** The same day in the Gregorian calendar, at midnight. */
    public final Date getGregorianDate() {
        int[] g = toGregorian(persianYear, persianMonth, persianDay);
        return new GregorianCalendar(g[0], g[1] - 1, g[2]).getTime();
    }

    public final void setGregorian(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int[] p = toPersian(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        persianYear = p[0];
        persianMonth = p[1];
        persianDay = p[2];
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

    public static boolean isLeapYear(int year) {
        return toJulianDay(year + 1, 1, 1) - toJulianDay(year, 1, 1) == 366;
    }

    // The Persian calendar's leap years follow the table of break years of its 33-year cycles
    // (valid for the years -61 to 3177); dates are converted through the Julian day number.

    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635,
            2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    /** {leap, gregorian year, day of March on which Farvardin 1 falls} for a Persian year. */
    private static int[] yearInfo(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) {
                break;
            }
            leapJ += jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + ((n % 33) + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) {
            leapJ++;
        }
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) {
            n = n - jump + (jump + 4) / 33 * 33;
        }
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) {
            leap = 4;
        }
        return new int[]{leap, gy, march};
    }

    private static int gregorianToJulianDay(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    private static int[] julianDayToGregorian(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = (j % 1461) / 4 * 5 + 308;
        int gd = (i % 153) / 5 + 1;
        int gm = (i / 153) % 12 + 1;
        int gy = j / 1461 - 100100 + (8 - gm) / 6;
        return new int[]{gy, gm, gd};
    }

    private static int toJulianDay(int jy, int jm, int jd) {
        int[] info = yearInfo(jy);
        return gregorianToJulianDay(info[1], 3, info[2]) + (jm - 1) * 31 - (jm / 7) * (jm - 7) + jd - 1;
    }

    public static int[] toGregorian(int jy, int jm, int jd) {
        return julianDayToGregorian(toJulianDay(jy, jm, jd));
    }

    public static int[] toPersian(int gy, int gm, int gd) {
        int jdn = gregorianToJulianDay(gy, gm, gd);
        int jy = gy - 621;
        int[] info = yearInfo(jy);
        int start = gregorianToJulianDay(gy, 3, info[2]);
        int k = jdn - start;
        if (k >= 0) {
            if (k <= 185) {
                return new int[]{jy, 1 + k / 31, k % 31 + 1};
            }
            k -= 186;
        } else {
            // Before Farvardin 1: the end of the previous year, one day longer when it was leap.
            jy--;
            k += 179;
            if (info[0] == 1) {
                k++;
            }
        }
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }
}
