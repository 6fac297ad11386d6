// Stands in for the host platform's reflective field writer.
package com.jetbrains.rd.platform.codeWithMe.lux.util

/** Sets the field [name] declared by the object's class or one of its superclasses. */
fun Any.setField(name: String, value: Any?) {
  val field = generateSequence<Class<*>>(javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
  field.isAccessible = true
  field.set(this, value)
}
