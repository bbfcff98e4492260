package items;

/**
 * One item of a batch, handed on in order to the batch's handler.
 */
public final class BatchItem {
}
