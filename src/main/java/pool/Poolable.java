/*
 * GroupedLinkedMap calls evict on a key when an equal key already has a group or when that key's
 * empty group is removed.
 */
package pool;

interface Poolable {
  void evict();
}
