/*
 * Text watcher for the amount field of a ChargeWalletDialog. Each change resets the field state
 * and toggles the clear button as ClearButtonWatcher does, then parses the text as an int. Zero or
 * empty text hides the summary and disables submit. Any other value enables submit and shows a
 * summary containing the amount formatted by NumberFormatter.
 */
package fieldlisteners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import format.NumberFormatter;

import holder.ValueHolder;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;

import app.wallet.dialog.ChargeWalletDialog;

public final class PriceFieldWatcher implements TextWatcher {

    public final BravitiaEditText editText;

    public final ValueHolder presenter;

    public PriceFieldWatcher(BravitiaEditText editText, ValueHolder presenter) {
        this.editText = editText;
        this.presenter = presenter;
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
        if (editText.binding.input.getText().length() > 0)
            editText.binding.clearButton.setVisibility(View.VISIBLE);
        else
            editText.binding.clearButton.setVisibility(View.INVISIBLE);
        String text = charSequence.toString();
        // The holder's value must be a ChargeWalletDialog whenever the text changes, or this cast
        // throws ClassCastException.
        ChargeWalletDialog dialog = (ChargeWalletDialog) presenter.value;
        try {
            // Empty text counts as 0, so clearing the field disables submit just as typing 0 does.
            int amount = text.isEmpty() ? 0 : Integer.parseInt(text);
            if (amount == 0) {
                dialog.binding.summaryText.setVisibility(View.INVISIBLE);
                dialog.binding.submitButton.updateEnabledState(Boolean.FALSE);
            } else {
                dialog.binding.submitButton.updateEnabledState(Boolean.TRUE);
                dialog.binding.summaryText.setVisibility(View.VISIBLE);
                // E.g. "5000" enables submit and places NumberFormatter.formatNumber(5000) between
                // the fixed prefix and suffix texts.
                dialog.binding.summaryText.setText("\u0634\u0627\u0631\u0698 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0628\u0647 \u0645\u0628\u0644\u063a "
                        + NumberFormatter.formatNumber(amount) + " \u0631\u06cc\u0627\u0644");
            }
        } catch (NumberFormatException e) {
            // For non-numeric text or values outside int range, the summary is hidden and the
            // submit button is deactivated.
            dialog.binding.summaryText.setVisibility(View.INVISIBLE);
            dialog.binding.submitButton.updateEnabledState(Boolean.FALSE);
            e.printStackTrace();
        }
    }
}
