/*
 * Plain state: a 16-slot array plus head and size ints.
 */
package app.coroutine;

public final class RingBuffer<T> {

    public Object[] buffer = new Object[16];

    public int head;

    public int size;
}
