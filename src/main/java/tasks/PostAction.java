package tasks;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.detail.CommodityInfoActivity;

/**
 * Posted when the invoice bar of a commodity is shown: once the bar is laid out, the page gets a
 * bottom padding of the bar's height so the bar does not cover the content.
 */
public final class PostAction implements Runnable {

    public final int kind;
    public final CommodityInfoActivity activity;

    public PostAction(int kind, CommodityInfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.scroll.setPadding(0, 0, 0, activity.binding.layoutCommodityInvoice.getHeight());
    }
}
