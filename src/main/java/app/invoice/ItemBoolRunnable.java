package app.invoice;

/**
 * Action 0 shows whether the applicant wants an official invoice ("دارم" or "ندارم"); any other
 * value copies the applicant's name.
 */
public final class ItemBoolRunnable implements Runnable {
    public final int action;
    public final RequestInvoiceStepFragment holder;

    public ItemBoolRunnable(RequestInvoiceStepFragment holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.holder.binding.ownedText.setText(this.holder.invoice.supplier.hasFactor ? "دارم" : "ندارم");
                return;
            default:
                this.holder.binding.titleText.setText(this.holder.invoice.supplier.name);
                return;
        }
    }
}
