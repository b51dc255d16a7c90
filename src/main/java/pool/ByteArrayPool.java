/*
 * Describes byte arrays for the array pool: size is the array length, newArray allocates a fresh
 * array, and getMaxSize reports 1.
 */
package pool;

public final class ByteArrayPool implements ArrayPool<byte[]> {

  @Override
  public String getName() {
    return "ByteArrayPool";
  }

  @Override
  public int getMaxSize() {
    return 1;
  }

  @Override
  public int getSize(byte[] array) {
    return array.length;
  }

  @Override
  public byte[] newArray(int length) {
    return new byte[length];
  }
}
