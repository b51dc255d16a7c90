// Stand-in (a helper the bank eKYC SDK's input view imports, not in the tree): joins two arrays.
package yc;

import java.util.Arrays;

public class ArrayUtils {
    public static <T> T[] merge(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
