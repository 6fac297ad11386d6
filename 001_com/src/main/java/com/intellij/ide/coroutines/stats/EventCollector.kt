/*
 * Registers a usage-statistics counter group with three events, each carrying one boolean field,
 * and takes every group, field and event name from decodeIds. Each public log method passes a
 * seed-derived key and a Runnable to a static method resolved through ReflectionBridge. When that
 * Runnable runs, it reads an EventId1<Boolean> from a reflectively resolved static field and logs
 * the value. Property initializers run in declaration order, so ids must be decoded before the
 * group and events are built.
 */
package com.intellij.ide.coroutines.stats

import com.intellij.flow.control.errors.FlowException
import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.internal.statistic.eventLog.events.EventFields
import com.intellij.internal.statistic.eventLog.events.EventId1
import com.intellij.internal.statistic.service.fus.collectors.CounterUsagesCollector
import com.jetbrains.codeWithMe.model.ReflectionBridge
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object EventCollector : CounterUsagesCollector() {
    /**
     * Holds eleven names, indices 0 to 10, which the initializers below consume.
     */
    private val ids: Array<String> = decodeIds()

    private val group: EventLogGroup = EventLogGroup(
        ids[0],
        5,
        ids[1],
        ids[2]
    )
    /**
     * One boolean field shared by all three events.
     */
    private val flag = EventFields.Boolean(ids[3], ids[4])
    private val primaryEvent = group.registerEvent(ids[5], flag, ids[6])
    private val secondaryEvent = group.registerEvent(ids[7], flag, ids[8])
    private val tertiaryEvent = group.registerEvent(ids[9], flag, ids[10])

    /**
     * Returns the group read from a static field resolved through ReflectionBridge, not the group
     * property directly.
     */
    override fun getGroup(): EventLogGroup =
        ReflectionBridge.field(-5964331589326958416L, 6617851144697L).get(null) as EventLogGroup

    fun logPrimary(seed: Long, value: Boolean) {
        // The key passed along is seed xor a per-method constant, and the event is logged only if
        // the resolved method runs the Runnable.
        val args = ReflectionBridge.args(seed xor 0x319CA965AB33L, Runnable { firePrimary(value) })
        val method: Method = ReflectionBridge.method(4998360283817663052L, seed)
        try {
            method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    fun logSecondary(seed: Long, value: Boolean) {
        val args = ReflectionBridge.args(seed xor 0x1156EF68F276L, Runnable { fireSecondary(value) })
        val method: Method = ReflectionBridge.method(2024542822074549001L, seed)
        try {
            method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    fun logTertiary(seed: Long, value: Boolean) {
        val args = ReflectionBridge.args(seed xor 0x456C3FB7FD80L, Runnable { fireTertiary(value) })
        val method: Method = ReflectionBridge.method(1436308268141841663L, seed)
        try {
            method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    private fun firePrimary(value: Boolean) {
        // The logged value is the negation of the argument when Diagnostics.marker() returns null,
        // and the argument itself otherwise.
        val value2 = if (Diagnostics.marker() == null) !value else value
        ReflectionBridge.field(-6381723494190828354L, 109513091425196L)
            .get(null)
            .let {
                try {
                    val general = it as EventId1<Boolean>
                    general.log(value2)
                } catch (t: FlowException) {
                    throw t
                }
            }
    }

    private fun fireSecondary(value: Boolean) {
        val value2 = if (Diagnostics.marker() == null) !value else value
        ReflectionBridge.field(1910389842459274183L, 31143960714823L)
            .get(null)
            .let {
                try {
                    val general = it as EventId1<Boolean>
                    general.log(value2)
                } catch (t: FlowException) {
                    throw t
                }
            }
    }

    private fun fireTertiary(value: Boolean) {
        val value2 = if (Diagnostics.marker() == null) !value else value
        ReflectionBridge.field(4512125094796464971L, 57772826180186L)
            .get(null)
            .let {
                try {
                    val general = it as EventId1<Boolean>
                    general.log(value2)
                } catch (t: FlowException) {
                    throw t
                }
            }
    }

    // Two encoded blobs: the first is split starting with a 26-char segment and key 84,
    // the second starting with a 5-char segment and key 78
    private fun decodeIds(): Array<String> {
        // Eleven slots, one per id; the cast below assumes the two blobs together fill all of
        // them.
        val decoded = arrayOfNulls<String>(11)
        // The second blob writes from the slot after the last one the first blob filled.
        val count = decodeBlob("", 26, 84, decoded, 0)
        decodeBlob("", 5, 78, decoded, count)
        @Suppress("UNCHECKED_CAST")
        return decoded as Array<String>
    }

    // Each segment after the first is prefixed by a char holding its length
    private fun decodeBlob(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
        var count = start
        var length = firstLength
        var offset = 0
        while (true) {
            // Each segment is decoded on its own, so the mask cycle restarts at index 0 for every
            // segment.
            val chars = blob.substring(offset, offset + length).toCharArray()
            for (index in chars.indices) {
                val mask = when (index % 7) {
                    0 -> 61
                    1 -> 117
                    2 -> 27
                    3 -> 46
                    4 -> 82
                    5 -> 33
                    else -> 104
                }
                // Each char is XORed with the key xor the mask for index % 7.
                chars[index] = (chars[index].code xor (key xor mask)).toChar()
            }
            target[count++] = String(chars).intern()
            offset += length
            // Stops once the last segment reaches the end of the blob and returns the next free
            // slot index.
            if (offset >= blob.length) {
                return count
            }
            // With firstLength 5, for example, the first segment is chars 0 to 4, the char at 5
            // gives the next length L, and that segment spans 6 to 5 + L.
            length = blob[offset].code
            offset++
        }
    }

}
