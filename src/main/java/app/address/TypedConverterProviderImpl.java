/*
 * Reports, through an empty list, that this typed provider requires no converter classes.
 */
package app.address;

import java.util.Collections;
import java.util.List;

public final class TypedConverterProviderImpl implements TypedConverterProvider {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
