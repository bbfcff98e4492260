package fieldlisteners;

import datefield.DateFieldListener;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaDateField;

/**
 * Overrides no listener methods and only keeps the date field it was created for.
 */
public final class DateFieldPresenter implements DateFieldListener {

    public final BravitiaDateField dateField;

    public DateFieldPresenter(BravitiaDateField dateField) {
        this.dateField = dateField;
    }
}
