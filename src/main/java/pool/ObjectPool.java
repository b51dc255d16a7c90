package pool;

import common.QueueFactory;

import java.util.Queue;

/**
 * Keeps released poolable objects so that they are reused instead of creating new ones.
 *
 * @param <T> The type of Poolable object to pool.
 */
abstract class ObjectPool<T extends Poolable> {
  private static final int MAX_SIZE = 20;
  private final Queue<T> pool = QueueFactory.createQueue(MAX_SIZE);

  /**
   * Reuses a queued object when one exists and otherwise creates a new one.
   */
  T acquire() {
    T result = pool.poll();
    if (result == null) {
      result = create();
    }
    return result;
  }

  public void release(T object) {
    // At most 20 released objects are kept; any beyond that are not queued.
    if (pool.size() < MAX_SIZE) {
      pool.offer(object);
    }
  }

  /** Returns a new object. */
  abstract T create();
}
