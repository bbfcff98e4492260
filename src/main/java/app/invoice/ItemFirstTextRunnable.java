package app.invoice;

/**
 * Action 0 copies the title into its view; any other action value copies the description.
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
                this.holder.binding.titleText.setText(this.holder.invoice.info.title);
                return;
            default:
                this.holder.binding.descriptionText.setText(this.holder.invoice.info.description);
                return;
        }
    }
}
