/*
 * Holds one connection-state value behind a reentrant lock, applies only certain state transitions
 * and publishes each stored change to subscribers. Every write, whether through set, value,
 * setIfChanged or setAndInvoke, goes through assignIfDifferent, which checks the transition and
 * stores the value under the lock. The change is then fired on changeSignal after the lock is
 * released. advise replays the current value and subscribes while holding the same lock. The value
 * starts at ConnectionPhase and can only return there through resetValue, which neither checks
 * rules nor fires.
 */
package com.intellij.platform.split.connection.property

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow

/**
 * A property holding a [ConnectionConfigItem] that guards writes with a lock.
 * Only certain transitions between values are applied: ignored ones leave the value unchanged,
 * illegal ones throw. Changes are exposed as a signal and as a flow.
 */
class SynchronizedProperty : IProperty<ConnectionConfigItem>, IPropertyViewWithFlow<ConnectionConfigItem> {
  /**
   * Guards storedValue. Because it is reentrant, setIfChanged can call assignIfDifferent while
   * holding it, and a handler run by advise can write the value without deadlocking.
   */
  private val lock = ReentrantLock()
  /**
   * Only resetValue can put this back to ConnectionPhase, since assignIfDifferent throws when
   * asked for it.
   */
  private var storedValue: ConnectionConfigItem = ConnectionPhase
  /**
   * Fired only after assignIfDifferent returned true. It is exposed to subscribers as change.
   */
  private val changeSignal = Signal<ConnectionConfigItem>()

  /**
   * Goes through the value setter, so illegal transitions throw here too.
   */
  override fun set(e: ConnectionConfigItem) {
    value = e
  }

  // Applies the value only while the current one is ConnectionPhase or ConnectedState; fires outside the lock.
  fun setIfChanged(newValue: ConnectionConfigItem): Boolean {
    // The state check and the assignment run under one lock hold, so no other writer can change
    // storedValue between them. From FailedState, DeferredValue or ClosedState this returns false
    // instead of throwing, unlike the value setter.
    val changed = lock.withLock {
      (storedValue == ConnectionPhase || storedValue == ConnectedState) && assignIfDifferent(newValue)
    }
    if (!changed) return false
    
    // Fired outside the lock, so subscribers do not run while holding it.
    changeSignal.fire(newValue)
    return true
  }

  fun setAndInvoke(newValue: ConnectionConfigItem, block: () -> Unit) {
    // The block runs only when the value was actually stored. For example, while in FailedState
    // setting ConnectedState returns false and block is skipped.
    setIfChanged(newValue) || return
    block()
  }

  override fun asFlow(): Flow<ConnectionConfigItem> = SynchronizedPropertyFlow(this)

  companion object ConnectionStateChecker {
    private val encodedStrings: Array<String?> = run {
      val strings = arrayOfNulls<String>(13)
      var count = 0
      var source = ""
      var sourceLength = "".length
      var chunkLength = 8
      var position = -1
      var xorKey = 123
      var lastSource = false
      while (true) {
        position++
        val chars = source.substring(position, position + chunkLength).toCharArray()
        for (charIndex in chars.indices) {
          val mask = when (charIndex % 7) {
            0 -> 65
            1 -> 60
            2 -> 101
            3 -> 30
            4 -> 92
            5 -> 38
            else -> 34
          }
          chars[charIndex] = (chars[charIndex].code xor (xorKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < sourceLength) {
          // the character after a chunk holds the length of the next one
          chunkLength = source[position].code
          continue
        }
        if (lastSource) break
        lastSource = true
        source = ""
        sourceLength = "".length
        chunkLength = 8
        position = -1
        xorKey = 2
      }
      strings
    }
    private val decodedStrings: Array<String?> = arrayOfNulls<String?>(13)
    private val decodeTable: IntArray = intArrayOf(
      11, 184, 32, 236, 215, 70, 203, 253, 183, 206, 212, 194, 197, 148, 54,
      175, 119, 89, 250, 21, 68, 139, 171, 170, 25, 30, 228, 141, 207, 102, 178, 226, 33,
      28, 17, 219, 241, 42, 71, 245, 134, 43, 142, 64, 31, 35, 200, 112, 155, 87,
      150, 34, 4, 247, 161, 246, 144, 210, 2, 120, 63, 249, 179, 136, 248, 94,
      233, 165, 57, 73, 242, 90, 154, 53, 152, 224, 204, 13, 27, 240, 146, 193,
      227, 72, 23, 75, 131, 85, 8, 222, 156, 255, 153, 217, 174, 237, 158, 169,
      49, 91, 186, 188, 138, 45, 37, 199, 41, 61, 192, 111, 239, 127, 254, 110,
      14, 39, 115, 55, 109, 0, 100, 46, 211, 230, 137, 190, 51, 77, 105, 132,
      38, 24, 86, 225, 129, 121, 118, 108, 99, 59, 83, 205, 78, 98, 181, 252,
      164, 216, 96, 52, 82, 76, 143, 223, 244, 176, 231, 67, 122, 116, 201, 56,
      50, 60, 187, 62, 243, 92, 251, 103, 3, 20, 29, 232, 36, 235, 65, 18,
      177, 7, 84, 93, 166, 209, 9, 195, 1, 196, 173, 107, 191, 16, 58, 135,
      172, 180, 95, 202, 151, 81, 66, 221, 22, 238, 125, 5, 220, 114, 47, 185,
      113, 167, 130, 88, 168, 182, 218, 26, 140, 198, 162, 149, 126, 69, 6, 147,
      79, 163, 80, 48, 15, 214, 12, 189, 44, 101, 208, 133, 19, 213, 10, 160,
      40, 229, 117, 97, 123, 157, 145, 159, 106, 234, 104, 74, 128,
    )
    

    // Decodes the selected entry of the string table once and caches it.
    private fun decode(slotSeed: Int, keySeed: Int, salt: Int): String {
      // The slot is the low 16 bits of slotSeed xor salt xor 0x17c1. Decoded text is cached per
      // slot, so each entry is decoded at most once.
      val slot = (slotSeed xor salt xor 0x17c1) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first character's low byte selects a table entry. Indexes past the table's end fall
        // back to 124.
        val tableKey = decodeTable.getOrElse(chars[0].code and 0xff) { 124 }
        // The even-position key is the low byte of keySeed xor salt minus the table entry, wrapped
        // into 0..255. For example, 10 - 200 = -190 becomes 66.
        var evenKey = ((keySeed xor salt) and 0xff) - tableKey
        if (evenKey < 0) evenKey += 256
        // The odd-position key uses the second byte of keySeed xor salt in the same way.
        var oddKey = (((keySeed xor salt) and 0xffff) ushr 8) - tableKey
        if (oddKey < 0) oddKey += 256
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // After each character, its key is rotated right by 3 within 8 bits and XORed with the
            // decoded character. For example, key 1 with decoded character 0 becomes 32.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
  

  /**
   * The getter reads without the lock. The setter fires only when assignIfDifferent stored the
   * value.
   */
  override var value: ConnectionConfigItem
    get() = storedValue
    set(value) {
      if (!assignIfDifferent(value)) return
      changeSignal.fire(value)
    }
  
  // Stores the value if the transition is allowed; returns false for ignored transitions, throws for illegal ones.
  private fun assignIfDifferent(newValue: ConnectionConfigItem): Boolean = lock.withLock {
      // An equal value is a no-op. Only then is ConnectionPhase rejected, so setting
      // ConnectionPhase while already in it returns false rather than throwing.
      if (storedValue == newValue) return false
      // Moving back to ConnectionPhase always throws, with the current value in the message.
      if (newValue == ConnectionPhase) error(decode(1126546650 + (-24212).toChar().code, 1126546650 + (-16068).toChar().code,139398585141636L.toInt()) + this.storedValue + decode(1126546650 + (-24217).toChar().code, -1126546650 + -(-22697).toChar().code,139398585141636L.toInt()))
      
      // Leaving FailedState, DeferredValue or ClosedState never stores anything. Each target value
      // is either ignored (returns false) or throws.
      when (storedValue) {
        is FailedState -> {
          // From FailedState, a different FailedState or ClosedState is ignored, while
          // ConnectedState and DeferredValue throw.
          when (newValue) {
            is FailedState -> return false
            
            is ConnectionPhase -> error(decode(1126546650 + (-24218).toChar().code, -1126546650 + -(-31332).toChar().code,139398585141636L.toInt()))
            is ConnectedState -> error(decode(1126546650 + (-24205).toChar().code, -1126546650 - 31937,139398585141636L.toInt()) + this.storedValue + decode(1126546650 + (-24206).toChar().code, -1126546650 + -(-21676).toChar().code,139398585141636L.toInt()) + newValue)
            is DeferredValue -> error(decode(1126546650 + (-24215).toChar().code, 1126546650 + 23734,139398585141636L.toInt()) + this.storedValue + decode(1126546650 + (-24216).toChar().code, -1126546650 + -(-22938).toChar().code,139398585141636L.toInt()) + newValue)
            is ClosedState -> return false
          }
        }
        is DeferredValue -> {
          // From DeferredValue, ClosedState or another DeferredValue is ignored, while
          // ConnectedState and FailedState throw.
          when (newValue) {
            is ClosedState -> return false
            is ConnectedState -> error(decode(1126546650 + (-24205).toChar().code, -1126546650 - 31937,139398585141636L.toInt()) + this.storedValue + decode(1126546650 + (-24206).toChar().code, -1126546650 + -(-21676).toChar().code,139398585141636L.toInt()) + newValue)
            is FailedState -> error(decode(1126546650 + (-24205).toChar().code, -1126546650 - 31937,139398585141636L.toInt()) + this.storedValue + decode(1126546650 + (-24206).toChar().code, -1126546650 + -(-21676).toChar().code,139398585141636L.toInt()) + newValue)
            is DeferredValue -> return false
            is ConnectionPhase -> error(decode(1126546650 + (-24203).toChar().code, -1126546650 - 24019,139398585141636L.toInt()))
          }
        }
        is ClosedState -> {
          // From ClosedState, only another ClosedState is ignored. Every other value throws.
          when (newValue) {
            is ConnectedState -> error(decode(1126546650 + (-24205).toChar().code, -1126546650 - 31937,139398585141636L.toInt()) + this.storedValue + decode(1126546650 + (-24206).toChar().code, -1126546650 + -(-21676).toChar().code,139398585141636L.toInt()) + newValue)
            is FailedState -> error(decode(1126546650 + (-24205).toChar().code, -1126546650 - 31937,139398585141636L.toInt()) + this.storedValue + decode(1126546650 + (-24206).toChar().code, -1126546650 + -(-21676).toChar().code,139398585141636L.toInt()) + newValue)
            is ClosedState -> return false
            is DeferredValue -> error(decode(1126546650 + (-24205).toChar().code, -1126546650 - 31937,139398585141636L.toInt()) + this.storedValue + decode(1126546650 + (-24206).toChar().code, -1126546650 + -(-21676).toChar().code,139398585141636L.toInt()) + newValue)
            is ConnectionPhase -> error(decode(1126546650 + (-24203).toChar().code, -1126546650 - 24019,139398585141636L.toInt()))
          }
        }
        // From ConnectedState or ConnectionPhase, any different value other than ConnectionPhase
        // is stored.
        ConnectedState -> {}
        ConnectionPhase -> {}
      }
    // Reached only when storedValue was ConnectedState or ConnectionPhase.
    storedValue = newValue;
    return true
  }
  override fun advise(lifetime: Lifetime, handler: (ConnectionConfigItem) -> Unit): Unit {
    // For a lifetime that is already over, the handler is neither called nor subscribed.
    if (!lifetime.isAlive) return
    
    // Reading the value and subscribing under the lock means no assignment can land between them.
    // A change stored before this runs is seen through value, and any later one arrives through
    // its fire.
    lock.withLock {
      handler(value)
      change.advise(lifetime, handler)
    }
  }


  /**
   * The same signal that writers fire after storing a value.
   */
  override val change: ISource<ConnectionConfigItem>
    get() = changeSignal

  /**
   * Bypasses the transition rules and fires nothing, so subscribers are not told of this reset.
   */
  fun resetValue(): Unit = lock.withLock {
    storedValue = ConnectionPhase
  }
}
