package app.invoice;

/**
 * Action 0 copies the applicant's name into its view; any other action value copies the mobile.
 */
public final class ItemFirstTextRunnable implements Runnable {
    public final int action;
    public final RequestInvoiceStepFragment holder;

    public ItemFirstTextRunnable(RequestInvoiceStepFragment holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.holder.binding.titleText.setText(this.holder.invoice.supplier.name);
                return;
            default:
                this.holder.binding.descriptionText.setText(this.holder.invoice.supplier.mobile);
                return;
        }
    }
}
