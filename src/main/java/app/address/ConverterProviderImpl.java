/*
 * Reports, through an empty list, that no converter classes are required.
 */
package app.address;

import java.util.Collections;
import java.util.List;

public final class ConverterProviderImpl implements ConverterProvider {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
