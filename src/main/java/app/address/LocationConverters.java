/*
 * Implements LocationConvertersProvider and reports an empty list of required converter classes.
 */
package app.address;

import java.util.Collections;
import java.util.List;

public final class LocationConverters implements LocationConvertersProvider {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
