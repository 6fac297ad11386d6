package com.jetbrains.codeWithMe.model

import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method

/**
 * The obfuscator's reflective-call helper: packs the arguments of a call and hands out the method or
 * field that the obfuscated code names by a numeric id. The id-to-member table is hidden like the
 * string tables and stays empty, so a lookup finds nothing and fails.
 * The obfuscated files call it under several names: their callers import it under those names.
 */
object ReflectionBridge {
  /**
   * Always empty, so every method and field lookup below throws for any id.
   */
  private val members: Map<Long, Member> = emptyMap()

  /**
   * Copies the varargs into a new array. Every packing alias below returns this same result, so
   * the name a caller uses makes no difference.
   */
  @JvmStatic fun args(vararg values: Any?): Array<Any?> = arrayOf(*values)
  @JvmStatic fun arguments(vararg values: Any?): Array<Any?> = args(*values)
  @JvmStatic fun argumentsOf(vararg values: Any?): Array<Any?> = args(*values)
  @JvmStatic fun createArguments(vararg values: Any?): Array<Any?> = args(*values)
  @JvmStatic fun invocationArguments(vararg values: Any?): Array<Any?> = args(*values)
  @JvmStatic fun pack(vararg values: Any?): Array<Any?> = args(*values)
  @JvmStatic fun packArgs(vararg values: Any?): Array<Any?> = args(*values)
  @JvmStatic fun packArguments(vararg values: Any?): Array<Any?> = args(*values)
  @JvmStatic fun noArgs(): Array<Any?> = args()
  @JvmStatic fun noArguments(): Array<Any?> = args()
  @JvmStatic fun emptyArgs(): Array<Any?> = args()

  /**
   * The key is never read; only the id picks the member. A Field stored under a method's id fails
   * here too, and a Method stored under a field's id fails in field.
   */
  @JvmStatic fun method(id: Long, key: Long): Method =
    members[id] as? Method ?: throw NoSuchMethodException("no method for id $id")
  @JvmStatic fun findMethod(id: Long, key: Long): Method = method(id, key)
  @JvmStatic fun lookupMethod(id: Long, key: Long): Method = method(id, key)
  @JvmStatic fun methodFor(id: Long, key: Long): Method = method(id, key)
  @JvmStatic fun resolveMethod(id: Long, key: Long): Method = method(id, key)

  @JvmStatic fun field(id: Long, key: Long): Field =
    members[id] as? Field ?: throw NoSuchFieldException("no field for id $id")
  @JvmStatic fun findField(id: Long, key: Long): Field = field(id, key)
  @JvmStatic fun resolveField(id: Long, key: Long): Field = field(id, key)
}
