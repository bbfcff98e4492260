/*
 * Fills the applicant layout once, when its view is made, from the supplier party, and makes its
 * close button pop the parent manager's back stack; the host must set supplier before the view is
 * created.
 */
package app.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.bravitia.R;
import app.bravitia.model.CallbackResult;

import views.ViewFinder;

/**
 * Full-screen detail of the applicant of an invoice request, opened from the summary step over
 * the whole screen ("full_dialog" on the back stack); its close button pops it.
 */
public class InvoiceDetailDialogFragment extends DialogFragment {
    /**
     * Starts as a blank party, so every text is empty if the host sets nothing; a later assignment
     * is not shown, because the views are only filled in onCreateView.
     */
    public CallbackResult supplier = new CallbackResult();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_invoice_applicant, container, false);
        ((TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_name)).setText(this.supplier.name);
        ((TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_mobile_phone)).setText(this.supplier.mobile);
        ((TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_national_code)).setText(this.supplier.nationalCode);
        ((TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_economic_code)).setText(this.supplier.economicCode);
        ((TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_city)).setText(this.supplier.place.toString());
        ((TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_address)).setText(this.supplier.address);
        ((TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_postal_code)).setText(this.supplier.postalCode);
        ((TextView) ViewFinder.findChildViewById(view, R.id.txt_applicant_is_factor)).setText(this.supplier.hasFactor ? "دارم" : "ندارم");
        ViewFinder.findChildViewById(view, R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The top back-stack entry of the parent manager is popped rather than calling
                // dismiss, which undoes the transaction that showed this dialog.
                InvoiceDetailDialogFragment.this.getParentFragmentManager().popBackStack();
            }
        });
        return view;
    }
}
