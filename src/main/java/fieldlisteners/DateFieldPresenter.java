package fieldlisteners;

import datefield.DateFieldListener;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;

import java.util.Locale;

/**
 * Shows the date chosen in the picker, as year/month/day, in the date field it was created for.
 */
public final class DateFieldPresenter implements DateFieldListener {

    public final BravitiaDateField dateField;

    public DateFieldPresenter(BravitiaDateField dateField) {
        this.dateField = dateField;
    }

    @Override
    public final void onDateSelected(PersianPickerDate date) {
        // The same "1402/05/17" form the click handler splits on "/" to reopen the picker.
        dateField.setDateText(String.format(Locale.US, "%d/%02d/%02d",
                date.getPersianYear(), date.getPersianMonth(), date.getPersianDay()));
    }

    @Override
    public final void onDismissed() {
    }
}
