package unnamed;

/**
 * Splitting image work over threads.
 */
public class ThreadUtils
{
  /**
   * One thread per minSpan lines of the longer side, at least 1 and at most one per processor.
   */
  public static int threadCount(int w, int h, int minSpan)
  {
    return Math.max(1, Math.min(Runtime.getRuntime().availableProcessors(), Math.max(w, h) / minSpan));
  }
  
  public static void joinAll(Thread[] threads)
  {
    for (Thread t : threads) {
      try
      {
        t.join();
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
      }
    }
  }
}
