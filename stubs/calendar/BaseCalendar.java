package calendar;

import java.util.Date;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;

/**
 * Stands in for the Persian date library's PersianDate (not served by the registry) as
 * channels.ChannelPlan extends it: a moment in time, and the rule that tells the leap years of the
 * Persian calendar, which a subclass may replace.
 */
public class BaseCalendar {

    public final long timeInMillis;

    public BaseCalendar() {
        this(System.currentTimeMillis());
    }

    public BaseCalendar(Long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public BaseCalendar(Date date) {
        this(date.getTime());
    }

    /** Whether the Persian year is a leap year (Esfand has 30 days). */
    public boolean isAllowed(int year) {
        return PersianPickerDate.isLeapYear(year);
    }
}
