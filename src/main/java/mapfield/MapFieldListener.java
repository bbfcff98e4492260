package mapfield;

import x9.MapDialogListener;

/**
 * Map dialog listener of an editable map field.
 */
public interface MapFieldListener extends MapDialogListener {
}
