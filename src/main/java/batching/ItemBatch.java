package batching;

import items.BatchItem;

import java.util.List;

/**
 * A batch of items and the handler they are handed to, in order.
 */
public final class ItemBatch {

    public Source source;
    public Handler handler;

    /** Where the items of the batch come from. */
    public interface Source {
        List<BatchItem> getItems();
    }

    /** Receives each item of the batch with a flag. */
    public interface Handler {
        void handle(BatchItem item, int flag);
    }
}
