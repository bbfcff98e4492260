/*
 * Bundles a page index and page count, both zero at start, with four fresh SectionState objects
 * and one Counter.
 */
package app.state2;

public final class InvoiceState
{
    public int pageIndex = 0;
    public int pageCount = 0;
    public SectionState first = new SectionState();
    public SectionState second = new SectionState();
    public SectionState third = new SectionState();
    public SectionState fragmentState = new SectionState();
    public Counter counter = new Counter();
}
