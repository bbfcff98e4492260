package tasks;

import android.view.ViewGroup;

import ui.binding.CommodityCardBinding;

/**
 * Posted after a commodity card is bound: once the card is laid out, its photo is made as tall as
 * the card is wide.
 */
public final class DeferredLayoutTask implements Runnable {

    public final int kind;
    public final CommodityCardBinding binding;

    public DeferredLayoutTask(int kind, CommodityCardBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams params = binding.commodityPhoto.getLayoutParams();
        params.height = binding.khoobLayout.getWidth();
        binding.commodityPhoto.setLayoutParams(params);
    }
}
