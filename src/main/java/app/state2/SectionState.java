package app.state2;

/**
 * Five counters of one section of the dashboard, all starting at zero.
 */
public final class SectionState {

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
}
