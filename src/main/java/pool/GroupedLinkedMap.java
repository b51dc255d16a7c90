package pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups values by key. Keys are kept in a circular linked list ordered by access, and
 * {@link #removeLast()} takes a value from the least recently accessed key that still has one.
 *
 * @param <K> The type of {@link Poolable} used as a key.
 * @param <V> The type of the stored values.
 */
class GroupedLinkedMap<K extends Poolable, V> {
  /**
   * head is a sentinel with a null key; in an empty map head links to itself.
   */
  private final Node<K, V> head = new Node<>();
  private final Map<K, Node<K, V>> keyToNode = new HashMap<>();

  /**
   * makeHead places the node just before head, the most recent end; makeTail places it just after,
   * which removeLast scans first.
   */
  private void makeHead(Node<K, V> node) {
    removeNode(node);
    node.next = head;
    node.prev = head.prev;
    linkNode(node);
  }

  private void makeTail(Node<K, V> node) {
    removeNode(node);
    node.next = head.next;
    node.prev = head;
    linkNode(node);
  }

  private static <K, V> void removeNode(Node<K, V> node) {
    node.next.prev = node.prev;
    node.prev.next = node.next;
  }

  private static <K, V> void linkNode(Node<K, V> node) {
    node.prev.next = node;
    node.next.prev = node;
  }

  public V get(K key) {
    Node<K, V> node = keyToNode.get(key);
    if (node == null) {
      node = new Node<>(key);
      keyToNode.put(key, node);
    } else {
      // The stored node keeps its own key, so the duplicate key passed in is evicted.
      key.evict();
    }
    makeHead(node);

    // Returns null when the key has no values, but the key still becomes most recent.
    return node.pop();
  }

  public void put(K key, V value) {
    Node<K, V> node = keyToNode.get(key);
    if (node == null) {
      node = new Node<>(key);
      // New keys from put start at the least recent end; only get moves a key forward.
      makeTail(node);
      keyToNode.put(key, node);
    } else {
      key.evict();
    }
    node.add(value);
  }

  /**
   * Returns the newest value of the least recently used key that still has values, or null when
   * every key is empty.
   */
  public V removeLast() {
    Node<K, V> last = head.next;
    while (!last.equals(head)) {
      V removed = last.pop();
      if (removed != null) {
        return removed;
      }

      // We will clean up empty nodes as we go since we're walking the whole list anyway.
      removeNode(last);
      keyToNode.remove(last.key);

      last.key.evict();

      // last.next is still valid here because removeNode leaves the node's own links unchanged.
      last = last.next;
    }

    return null;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    Node<K, V> current = head.prev;
    while (!current.equals(head)) {
      hadAtLeastOneItem = true;
      result.append('{').append(current.key).append(':').append(current.size()).append("}, ");
      current = current.prev;
    }
    // The trailing comma and space are cut only when at least one entry was written.
    if (hadAtLeastOneItem) {
      result.delete(result.length() - 2, result.length());
    }
    return result.append(" )").toString();
  }

  private static class Node<K, V> {
    final K key;
    private List<V> values;
    Node<K, V> next = this;
    Node<K, V> prev = this;

    Node() {
      key = null;
    }

    Node(K key) {
      this.key = key;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }

      values.add(value);
    }

    public V pop() {
      final int valueSize = size();
      // Values come back last in, first out.
      return valueSize > 0 ? values.remove(valueSize - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
