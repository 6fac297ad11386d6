package com.jetbrains.rdserver

import java.lang.reflect.ParameterizedType

/** The class that an extension gives as the type argument of its extension point's interface (a converter's component, a processor's request). */
internal fun Any.typeArgumentOf(extensionInterface: Class<*>): Class<*> {
  // Only interfaces the class itself declares are searched; first() throws when none matches.
  val type = javaClass.genericInterfaces.filterIsInstance<ParameterizedType>().first { it.rawType == extensionInterface }.actualTypeArguments[0]
  // A generic argument such as List<X> gives its raw class List.
  return ((type as? ParameterizedType)?.rawType ?: type) as Class<*>
}
