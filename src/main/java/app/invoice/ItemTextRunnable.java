package app.invoice;

/**
 * Copies one field of the applicant (holder.invoice.supplier) into its view: action 0 sets the
 * mobile; any other value sets the postal code.
 */
public final class ItemTextRunnable implements Runnable {
    public final int action;
    public final RequestInvoiceStepFragment holder;

    public ItemTextRunnable(RequestInvoiceStepFragment holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.holder.binding.descriptionText.setText(this.holder.invoice.supplier.mobile);
                return;
            default:
                this.holder.binding.noteText.setText(this.holder.invoice.supplier.postalCode);
                return;
        }
    }
}
