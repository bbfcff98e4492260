package app.invoice;

/**
 * Action 0 shows whether the applicant wants an official invoice ("دارم" or "ندارم"); any other
 * value writes the applicant's city.
 */
public final class ItemBoolTextRunnable implements Runnable {
    public final int action;
    public final RequestInvoiceStepFragment holder;

    public ItemBoolTextRunnable(RequestInvoiceStepFragment holder, int action) {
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
                this.holder.binding.amountText.setText(this.holder.invoice.supplier.place.toString());
                return;
        }
    }
}
