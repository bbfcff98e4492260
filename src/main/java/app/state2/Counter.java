/*
 * Holds an integer that starts at zero or at the constructor argument. getValue reports it through
 * RequestHost, and reset leaves it unchanged.
 */
package app.state2;

import host.RequestHost;

public final class Counter implements RequestHost
{
    public int value = 0;
    public int first = 0;

    public Counter() {}
    public Counter(int value)
    {
        this.value = value;
    }

    @Override
    public void reset() {}

    @Override
    public int getValue()
    {
        return this.value;
    }
}
