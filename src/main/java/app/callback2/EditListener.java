/*
 * Callbacks for an editable list: add, remove at a position, reset.
 */
package app.callback2;

public interface EditListener {

    void onAdd();

    void onRemove(int position);

    void onReset();

}
