package datefield;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;

/**
 * Stands in for the Persian date picker's listener (PersianPickerListener) under the name the
 * app uses: told the chosen date, or that the dialog was dismissed without one.
 */
public interface DateFieldListener {

    void onDateSelected(PersianPickerDate date);

    void onDismissed();
}
