/*
 * Returns an empty list, so no type converter classes are declared as required.
 */
package app.address;

import java.util.Collections;
import java.util.List;

public final class DefaultConverterProvider implements ConverterProvider2 {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
