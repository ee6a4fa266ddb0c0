/*
 * Adapts a BlockingDeque to the BlockingQueue interface in last-in, first-out order. Every
 * insertion (offer, add, put, timed offer) goes to the deque's head, and every removal or
 * inspection (poll, remove, take, peek, element, timed poll) also works at the head, so the newest
 * element comes out first. Size, contains, iteration, toArray, clear and drainTo pass straight
 * through and so follow the deque's own order.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** LIFO queue view of a blocking deque: elements go in and out at its head. */
class DequeBackedQueue extends AbstractQueue
        implements java.io.Serializable, BlockingQueue {
    
    private final BlockingDeque deque;
    
    DequeBackedQueue(BlockingDeque deque) { this.deque = deque; }
    
    public boolean offer(Object o) {
        return deque.offerFirst(o);
    }

    public Object poll() {
        return deque.pollFirst();
    }

    /**
     * Unlike poll, which returns null on an empty deque, this throws NoSuchElementException, as
     * removeFirst does.
     */
    public Object remove() {
        return deque.removeFirst();
    }

    public Object peek() {
        return deque.peekFirst();
    }

    public Object element() {
        return deque.getFirst();
    }

    public int size() {
        return deque.size();
    }

    public boolean isEmpty() {
        return deque.isEmpty();
    }

    public boolean contains(Object o) {
        return deque.contains(o);
    }

    public Iterator iterator() {
        return deque.iterator();
    }

    public Object[] toArray() {
        return deque.toArray();
    }
    
    public Object[] toArray(Object[] a) { return deque.toArray(a); }

    /**
     * Goes through offerFirst, so a full bounded deque makes add return false rather than throw as
     * AbstractQueue.add would.
     */
    public boolean add(Object o) {
        return deque.offerFirst(o);
    }

    public boolean remove(Object o) { 
        return deque.remove(o);
    }

    public void clear() { deque.clear(); }

    public int remainingCapacity() { return deque.remainingCapacity(); }

    public int drainTo(Collection c) { return deque.drainTo(c); }

    public int drainTo(Collection c, int maxElements) {
        return deque.drainTo(c, maxElements);
    }

    /**
     * Blocks until the deque has room.
     */
    public void put(Object o) throws InterruptedException {
        deque.putFirst(o);
    }
    
    public Object take() throws InterruptedException {
        return deque.takeFirst();
    }

    public boolean offer(Object o, long timeout, TimeUnit unit)
            throws InterruptedException {
        return deque.offerFirst(o, timeout, unit);
    }

    public Object poll(long timeout, TimeUnit unit) throws InterruptedException {
        return deque.pollFirst(timeout, unit);
    }
}
