package fieldlisteners;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;

import mapfield.MapFieldListener;

/**
 * Overrides no listener methods and only keeps the map field it belongs to.
 */
public final class MapFieldPresenter implements MapFieldListener {

    public final BravitiaMapEditableField mapField;

    public MapFieldPresenter(BravitiaMapEditableField mapField) {

        this.mapField = mapField;

    }
}
