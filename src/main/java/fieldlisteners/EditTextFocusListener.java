/*
 * Focus listener that colors a field's underline. Gaining focus calls resetState on the field and
 * uses the primary color, and losing focus uses neutral_20. Both colors are looked up through
 * ContextCompatHelper with the field's context.
 */
package fieldlisteners;

import android.view.View;

import app.bravitia.R;

import compat.ContextCompatHelper;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {

    public final BravitiaEditText editText;

    public EditTextFocusListener(BravitiaEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            editText.resetState();
            editText.binding.underline.setBackgroundColor(
                    ContextCompatHelper.getColor(editText.context, R.color.primary));
        } else {
            editText.binding.underline.setBackgroundColor(
                    ContextCompatHelper.getColor(editText.context, R.color.neutral_20));
        }
    }
}
