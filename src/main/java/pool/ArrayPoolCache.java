/*
 * Contract for a cache of pooled arrays looked up by size and element class.
 */
package pool;

public interface ArrayPoolCache {
  void clear();

  <T> T get(int size, Class<T> clazz);

  <T> T getDirty(int size, Class<T> clazz);

  <T> void put(T value);

  void trimToSize(int size);
}
