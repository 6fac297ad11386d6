/*
 * Watches a Swing window for drawing operations that have been collected but not flushed for too
 * long, using an Alarm owned by the adapter's disposable. When that happens, it logs the window's
 * repaint state and can try to restore double buffering, a buffer strategy and vsync before
 * forcing a flush. The adapter reports each flush through notifyFlush, which resets the clock that
 * inspect measures against. inspect reschedules itself after every run until the alarm is
 * disposed, so the single schedule call at construction starts the whole cycle. Settings come from
 * system properties read once, and every property name, field name and log text is produced by
 * where(), which decodes and caches entries of a string table.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.Alarm
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.sun.java.swing.SwingUtilities3
import java.time.Instant
import javax.swing.JRootPane
import javax.swing.RepaintManager
import javax.swing.RootPaneContainer
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

class LuxFlushAwareAlarm(
    private val adapter: LuxComponentAdapter,
) : Alarm(adapter.disposable) {
    /**
     * Starts at construction time, so until the first notifyFlush the elapsed time is measured
     * from when the alarm was created.
     */
    private var lastFlushTime: Instant = Instant.now()

    init {
        // When the feature is disabled nothing is ever scheduled, so inspect never runs for this
        // instance.
        if (flushAwareEnabled) schedule(flushAwareFirstFlushDelayMs)
    }

    /**
     * Only the latest call matters: inspect compares against this single timestamp, not against a
     * history of flushes.
     */
    fun notifyFlush() {
        lastFlushTime = Instant.now()
    }

    private fun inspect() {
        val stringKey = 120325154873796L
        val now = Instant.now()
        // Example: last flush at 1000 ms and now at 1250 ms gives 250, which exceeds the default
        // interval of 100, so a hang is reported if any draw operations are pending.
        val timePassed = now.toEpochMilli() - lastFlushTime.toEpochMilli()

        val hasPendingDrawOps = adapter.drawOperationsCollected()
        // Both conditions are required, so a long quiet period with zero pending operations is not
        // treated as a hang.
        val hangDetected = hasPendingDrawOps > 0 && timePassed > flushAwareIntervalMs
        if (adapter.isBound && hangDetected) {
            val window = adapter.window
            // The cast throws if the bound window is not a RootPaneContainer, and the manager
            // lookup is asserted non-null.
            val rootPane = (window as RootPaneContainer).rootPane
            val manager = RepaintManager.currentManager(window)!!

            // Reads a private property of the repaint manager and keeps the simple name of its value's class
            val managerProperty = manager::class.memberProperties.firstOrNull {
                it.name == where(1646108130 - 13570, -1646108130 - -(-27495).toChar().code, stringKey.toInt())
            } as? KProperty1<RepaintManager, *>
            // Making the property accessible lets a private member be read. If no property
            // matches, managerValue is null and the assertion below throws.
            managerProperty?.isAccessible = true
            val managerValue = managerProperty?.get(manager)
            val repaintManagerDoubleBuffered = managerValue!!.javaClass.name.split("").last()

            val bufferStrategy = window.bufferStrategy
            val vsyncRequested = SwingUtilities3.isVsyncRequested(window)

            // Stays null when the root pane is absent, the property is not found, or its value is
            // not a Boolean. Only an explicit false triggers recovery later.
            val rootPaneDoubleBuffered = if (rootPane != null) {
                val rootPaneProperty = rootPane::class.memberProperties.firstOrNull {
                    it.name == where(1646108130 - 13564, 1646108130 - (-28351).toChar().code, stringKey.toInt())
                } as? KProperty1<JRootPane, *>
                rootPaneProperty?.isAccessible = true
                rootPaneProperty?.get(rootPane) as? Boolean
            } else {
                null
            }

            if (flushAwareInformEnabled) {
                // The note is empty when forced flushing is off, so the warning then carries no
                // extra text at that point.
                val forceFlushNote = if (flushAwareForceFlush) {
                    where(1646108130 - 13563, -1646108130 - -32022, stringKey.toInt())
                } else {
                    ""
                }
                // Decoded fragments alternate with the measured values, and trimIndent strips
                // common indentation from the assembled text.
                logger.warn(
                    (where(1646108130 - 13566, 1646108130 - 21957, stringKey.toInt()) + timePassed +
                        where(1646108130 - 13565, 1646108130 - 29265, stringKey.toInt()) + hasPendingDrawOps +
                        where(1646108130 - 13560, -1646108130 - -(-29475).toChar().code, stringKey.toInt()) + forceFlushNote +
                        where(1646108130 - 13559, -1646108130 - -26761, stringKey.toInt()) + repaintManagerDoubleBuffered +
                        where(1646108130 - 13562, 1646108130 - 15578, stringKey.toInt()) + bufferStrategy +
                        where(1646108130 - 13561, 1646108130 - (-28007).toChar().code, stringKey.toInt()) + vsyncRequested +
                        where(1646108130 - 13556, 1646108130 - (-32056).toChar().code, stringKey.toInt()) + rootPaneDoubleBuffered +
                        where(1646108130 - 13555, -1646108130 - -12484, stringKey.toInt())).trimIndent(),
                )
            }

            // Each recovery step is logged and applied only when its own check shows the state is
            // missing, so healthy settings are left untouched.
            if (flushAwareAutoRecovery) {
                logger.info(where(1646108130 - 13558, -1646108130 - -12679, stringKey.toInt()))
                logger.info(where(1646108130 - 13557, -1646108130 - -14349, stringKey.toInt()))
                // When the kept class name differs from a decoded expected value, a class loaded
                // by a decoded name is built through its no-argument declared constructor and
                // stored into a decoded field of the manager.
                if (repaintManagerDoubleBuffered != where(1646108130 - 13552, 1646108130 - 25199, stringKey.toInt())) {
                    logger.info(where(1646108130 - 13551, -1646108130 - -(-31202).toChar().code, stringKey.toInt()))
                    val doubleBufferConstructor =
                        Class.forName(where(1646108130 - 13554, 1646108130 - 21404, stringKey.toInt())).getDeclaredConstructor()
                    doubleBufferConstructor.isAccessible = true
                    val doubleBuffer = doubleBufferConstructor.newInstance()
                    manager.setField(where(1646108130 - 13553, 1646108130 - 12401, stringKey.toInt()), doubleBuffer)
                }
                logger.info(where(1646108130 - 13548, -1646108130 - -15227, stringKey.toInt()))
                if (bufferStrategy == null) {
                    logger.info(where(1646108130 - 13547, -1646108130 - -(-26146).toChar().code, stringKey.toInt()))
                    // Requests a strategy with two buffers for the window.
                    window.createBufferStrategy(2)
                }
                logger.info(where(1646108130 - 13550, -1646108130 - -(-27906).toChar().code, stringKey.toInt()))
                if (!vsyncRequested) {
                    logger.info(where(1646108130 - 13549, -1646108130 - -30124, stringKey.toInt()))
                    SwingUtilities3.setVsyncRequested(window, true)
                }
                logger.info(where(1646108130 - 13544, 1646108130 - (-31390).toChar().code, stringKey.toInt()))
                if (rootPaneDoubleBuffered == false) {
                    logger.info(where(1646108130 - 13543, 1646108130 - 25640, stringKey.toInt()))
                    // Writes true into a decoded field of the root pane.
                    rootPane.setField(where(1646108130 - 13546, 1646108130 - (-32093).toChar().code, stringKey.toInt()), true)
                }
            }
            if (flushAwareForceFlush) {
                // Runs whenever a hang is detected and forcing is enabled, whether or not any
                // recovery step ran.
                adapter.flush()
            }
        }

        // Checked after the work so that no new request is added to an alarm that was disposed
        // meanwhile. Rescheduling happens on every run, hang or not.
        if (isDisposed) return
        schedule(flushAwareIntervalMs)
    }

    /**
     * ModalityState.any() lets the check run even while a modal dialog is showing.
     */
    private fun schedule(delayMs: Int) = addRequest(::inspect, delayMs, ModalityState.any())

    companion object {
        // Substitution table used to derive the per-string key
        private val KEY_PERMUTATION = intArrayOf(
            63, 48, 18, 187, 62, 115, 13, 203, 21, 39,
            52, 121, 221, 35, 255, 180, 19, 119, 51, 45,
            169, 102, 83, 225, 29, 30, 6, 174, 229, 74,
            192, 4, 28, 217, 81, 168, 226, 253, 218, 89,
            1, 100, 96, 141, 228, 195, 10, 128, 220, 234,
            125, 167, 11, 159, 65, 91, 163, 9, 107, 103,
            182, 59, 108, 8, 172, 3, 176, 214, 44, 133,
            82, 92, 23, 68, 144, 58, 211, 104, 24, 127,
            69, 32, 160, 244, 75, 101, 231, 216, 213, 232,
            84, 79, 149, 98, 90, 190, 199, 31, 77, 148,
            205, 164, 209, 237, 146, 136, 181, 116, 157, 177,
            249, 254, 137, 37, 5, 184, 49, 14, 173, 206,
            61, 33, 246, 154, 153, 73, 26, 72, 197, 155,
            222, 241, 178, 131, 162, 2, 239, 105, 112, 16,
            251, 142, 20, 110, 224, 196, 7, 66, 236, 36,
            106, 198, 126, 93, 230, 248, 140, 185, 53, 46,
            94, 38, 113, 25, 22, 87, 201, 186, 175, 0,
            109, 208, 122, 42, 47, 55, 204, 210, 165, 150,
            76, 207, 56, 43, 188, 147, 233, 238, 134, 179,
            242, 118, 67, 60, 151, 12, 129, 54, 97, 156,
            78, 135, 117, 227, 15, 170, 111, 85, 212, 245,
            166, 114, 123, 194, 88, 95, 132, 70, 240, 171,
            80, 143, 27, 252, 130, 86, 57, 235, 247, 202,
            138, 17, 183, 152, 158, 200, 243, 193, 191, 34,
            41, 139, 99, 189, 40, 250, 50, 219, 64, 145,
            161, 71, 223, 120, 124, 215,
        )

        // Encoded string table, decoded lazily by where()
        private val stringTable: Array<String?> = loadStringTable()
        // One slot per table entry. Each entry is decoded at most once and then served from here.
        private val stringCache = arrayOfNulls<String>(40)

        private val FLUSH_AWARE_ENABLED_KEY = where(-318456075, -318449145, 71072800372721L.toInt())
        private val FLUSH_AWARE_INFORM_KEY = where(-318456076, -318455694, 71072800372721L.toInt())
        private val FLUSH_AWARE_INTERVAL_KEY = where(-318456077, 318455793, 71072800372721L.toInt())
        private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY = where(-318456078, 318470143, 71072800372721L.toInt())
        private val FLUSH_AWARE_FORCE_FLUSH_KEY = where(-318456079, 318452784, 71072800372721L.toInt())
        private val FLUSH_AWARE_AUTO_RECOVERY = where(-318456080, -318461507, 71072800372721L.toInt())

        // A missing property falls back to true. toBoolean gives true only for "true", ignoring
        // case, so any other present value disables the feature.
        private val flushAwareEnabled: Boolean = System.getProperty(
            where(-318500100 - -(-21552).toChar().code, 318500100 - (-20229).toChar().code, 71072800372721L.toInt()),
        )?.toBoolean() ?: true
        private val flushAwareInformEnabled: Boolean = System.getProperty(
            where(-318500100 - -(-21553).toChar().code, 318500100 - (-26906).toChar().code, 71072800372721L.toInt()),
        )?.toBoolean() ?: true
        // A missing or non-numeric value falls back to 100 ms. The same rule gives 2000 ms for the
        // first delay below.
        private val flushAwareIntervalMs: Int = System.getProperty(
            where(-318500100 - -(-21554).toChar().code, 318500100 - (-18102).toChar().code, 71072800372721L.toInt()),
        )?.toIntOrNull() ?: 100
        private val flushAwareFirstFlushDelayMs: Int = System.getProperty(
            where(-318500100 - -(-21555).toChar().code, 318500100 - (-31576).toChar().code, 71072800372721L.toInt()),
        )?.toIntOrNull() ?: 2000

        private val flushAwareForceFlush = System.getProperty(
            where(-318500100 - -(-21556).toChar().code, -318500100 - -(-24113).toChar().code, 71072800372721L.toInt()),
        )?.toBoolean() ?: true
        private val flushAwareAutoRecovery = System.getProperty(
            where(-318500100 - -(-21509).toChar().code, 318500100 - (-25081).toChar().code, 71072800372721L.toInt()),
        )?.toBoolean() ?: true
        private val logger: Logger = Logger.getInstance(LuxFlushAwareAlarm::class.java)

        // Splits the two encoded blobs into length-prefixed segments and undoes their first XOR layer
        private fun loadStringTable(): Array<String?> {
            val table = arrayOfNulls<String>(40)
            var count = 0
            var blob = ""
            var blobLength = blob.length
            // The first segment of the first blob has an implicit length of 7. Every later segment
            // is preceded by one character holding its length.
            var segmentLength = 7
            var index = -1
            var key = 74
            var lastBlob = false
            while (true) {
                // The increment skips the length character just read (or moves from -1 to 0 at the
                // start), so the substring begins at the segment's data.
                index++
                val chars = blob.substring(index, index + segmentLength).toCharArray()
                for (i in chars.indices) {
                    // The mask cycles with period 7 over positions within a segment. Example:
                    // position 0 of the first blob uses 74 xor 36 = 110.
                    val mask = when (i % 7) {
                        0 -> 36
                        1 -> 20
                        2 -> 72
                        3 -> 45
                        4 -> 86
                        5 -> 12
                        else -> 50
                    }
                    chars[i] = (chars[i].code xor (key xor mask)).toChar()
                }
                table[count++] = String(chars).intern()
                index += segmentLength
                // More data in the current blob means the character at index is the next segment's
                // length.
                if (index < blobLength) {
                    segmentLength = blob[index].code
                    continue
                }
                if (lastBlob) return table
                blob = ""
                blobLength = blob.length
                // Switches to the second blob with its own first-segment length and key. The
                // second exhaustion returns the table.
                segmentLength = 25
                index = -1
                key = 22
                lastBlob = true
            }
        }

        private fun where(slotKey: Int, cipherKey: Int, classKey: Int): String {
            // The slot comes from the lower 16 bits of the three-way xor. A slot with no table
            // entry fails the assertion below.
            val slot = (slotKey xor classKey xor 0x4926) and 0xffff
            if (stringCache[slot] == null) {
                val chars = stringTable[slot]!!.toCharArray()
                // The shift depends on the encoded first character, so keys differ per string even
                // when the two key arguments match.
                val shift = KEY_PERMUTATION[chars[0].code and 0xff]
                val mixed = cipherKey xor classKey
                var evenKey = (mixed and 0xff) - shift
                // Wraps the difference back into 0..255. Example: a low byte of 16 with shift 40
                // gives -24, which becomes 232.
                if (evenKey < 0) evenKey += 256
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) oddKey += 256
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3 and mixes in the decoded character, so
                        // each key depends on the previous character of the same parity. Example:
                        // 232 rotates to 29 before the xor.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Interning makes equal decoded strings share one instance, and the cache prevents
                // decoding the same slot twice.
                stringCache[slot] = String(chars).intern()
            }
            return stringCache[slot]!!
        }
    }
}
