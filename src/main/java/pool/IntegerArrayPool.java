/*
 * Describes int arrays for the array pool: size is the array length, newArray allocates a fresh
 * zero-filled array, and getMaxSize reports 4.
 */
package pool;

public final class IntegerArrayPool implements ArrayPool<int[]> {

    @Override
    public String getName() {
        return "IntegerArrayPool";
    }

    @Override
    public int getMaxSize() {
        return 4;
    }

    @Override
    public int getSize(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }
  }
