/*
 * Text watcher that, on each change, calls resetState on the field and shows its clear button only
 * while the input is non-empty; the other two callbacks do nothing.
 */
package fieldlisteners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;

public final class ClearButtonWatcher implements TextWatcher {

    public final BravitiaEditText editText;

    public ClearButtonWatcher(BravitiaEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        editText.resetState();
        // INVISIBLE, unlike GONE, keeps the button's space, so the input does not shift when the
        // button toggles.
        if (editText.binding.input.getText().length() > 0)
            editText.binding.clearButton.setVisibility(View.VISIBLE);
        else
            editText.binding.clearButton.setVisibility(View.INVISIBLE);
    }
}
