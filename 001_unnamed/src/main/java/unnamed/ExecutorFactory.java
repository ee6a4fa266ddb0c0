package unnamed;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {

    public static ExecutorService newBoundedExecutor(int nThreads) {
        // Core and max are both nThreads, and the deque has no bound. Extra tasks wait in the
        // queue and never add threads.
        return new ThreadPoolExecutor(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS, asBlockingQueue(new LinkedBlockingDeque()));
    }

    /**
     * An adapter to simplify the use of a {@link BlockingDeque} as a {@link BlockingQueue}.
     */
    public static BlockingQueue asBlockingQueue(final BlockingDeque blockingDeque) {
        // Wraps the given deque rather than copying it.
        return new DequeBackedQueue(blockingDeque);
    }
}
