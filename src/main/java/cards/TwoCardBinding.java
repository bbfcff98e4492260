package cards;

import android.widget.LinearLayout;

import ui.binding.CommodityCardBinding;
import ui.binding.CompactCardBinding;

/**
 * Holds a row of two home cards: a commodity card and a compact card.
 */
public final class TwoCardBinding {
    public final CommodityCardBinding cardOne;

    public final CompactCardBinding cardTwo;

    public TwoCardBinding(LinearLayout rootView, CommodityCardBinding card1,
            CompactCardBinding card2, LinearLayout rootLayout) {
        this.cardOne = card1;
        this.cardTwo = card2;
    }
}
