package pool;

/**
 * Describes one array type so a pool can size and create arrays of it.
 */
interface ArrayPool<T> {
  /** Returns the name of the pool. */
  String getName();

  int getMaxSize();

  /** Returns the length of the given array. */
  int getSize(T array);

  /** Returns a new array of the given length. */
  T newArray(int length);
}
