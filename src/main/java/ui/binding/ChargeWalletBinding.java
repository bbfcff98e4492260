/*
 * Holds the charge wallet dialog views and exposes some under several names. amountField and
 * amountInput are the same edit text, and btnBank, payButton and submitButton are one button.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaGrayBorderedButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaEditText;
import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaTextField;

/**
 * Holds the charge wallet dialog: wallet balance, amount input, the bank and cancel buttons and
 * the error and loading views.
 */
public final class ChargeWalletBinding {
    public final BravitiaEditText amountField;

    /**
     * Same object as amountField, so text read or set through either name is shared.
     */
    public final BravitiaEditText amountInput;

    public final BravitiaSecondaryDarkButton btnBank;

    /**
     * payButton and submitButton both point at btnBank. A View holds a single click listener, so
     * one set through any of the three names replaces a listener set through another.
     */
    public final BravitiaSecondaryDarkButton payButton;

    public final BravitiaSecondaryDarkButton submitButton;

    public final BravitiaGrayBorderedButton btnCancel;

    public final ImageView btnClose;

    public final LinearLayout contentLay;

    public final BravitiaErrorScreen errorLay;

    public final ProgressBar loading;

    public final TextView summaryText;

    public final BravitiaTextField walletBalanceField;

    public ChargeWalletBinding(ConstraintLayout rootView, BravitiaEditText amountField,
            BravitiaSecondaryDarkButton btnBank, BravitiaGrayBorderedButton btnCancel,
            ImageView btnClose, LinearLayout contentLay, BravitiaErrorScreen errorLay,
            ProgressBar loading, TextView showFinalPriceTxt, BravitiaTextField walletBalanceField) {
        this.amountField = amountField;
        this.amountInput = amountField;
        this.btnBank = btnBank;
        this.payButton = btnBank;
        this.submitButton = btnBank;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.contentLay = contentLay;
        this.errorLay = errorLay;
        this.loading = loading;
        // The final price label is passed in as showFinalPriceTxt and exposed as summaryText.
        this.summaryText = showFinalPriceTxt;
        this.walletBalanceField = walletBalanceField;
    }
}
