/*
 * Tracks a connection's lifecycle state and applies requested changes one at a time through a
 * transition table. Callers queue requests with emitState. A collector started in init compares
 * each request with the last applied state, drops repeats, and throws on forbidden moves. Accepted
 * states are published to the replayed state flow and handed to the subclass's handleState. A
 * second collector asks the subclass to terminate if NotConnected persists for ten seconds, and
 * log and error texts come from a companion string table that is unmasked and cached on first use.
 */
package com.intellij.platform.split.connection.state

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Holds and manages the connection state for a specific connection type.
 */

internal abstract class ConnectionStateHolder(
  protected val scope: CoroutineScope,
) {
  /**
   * Prefixed to every log line, so messages from different holders can be told apart.
   */
  abstract val tag: String

  /**
   * Holds the last applied state; with a replay of one it always has a value after construction,
   * which getCurrentState and the transition check rely on. tryEmit succeeds here because a shared
   * flow without subscribers never suspends, so the initial value lands in the replay cache.
   */
  protected val state = MutableSharedFlow<ConnectionStateKind>(
    replay = REPLAY,
    extraBufferCapacity = BUFFER_SIZE,
  ).apply { tryEmit(INITIAL_STATE) }

  /**
   * Inbound queue of requested states; a request is not visible in state until the init collector
   * has validated and published it.
   */
  private val changes = MutableSharedFlow<ConnectionStateKind>(
    replay = REPLAY,
    extraBufferCapacity = BUFFER_SIZE,
  )

  init {
    scope.launch {
      // Each request is checked against the latest applied state; if isValidTransition throws, the
      // exception leaves this collect and ends the collector, so later requests are no longer
      // applied.
      changes.collect { newValue ->
        val oldValue = state.replayCache.last()

        // Check if new value is the same as the previously processed value
        if (oldValue == newValue) {
          logger.debug { "$tag New value is the same as the previously processed value" }
          return@collect
        }

        // Validate state transition and continue only if it is allowed
        if (!isValidTransition(currentValue = oldValue, newValue = newValue)) {
          logger.debug { "$tag The state transition is not allowed" }
          return@collect
        }

        logger.debug { "$tag Setting new state: $newValue" }

        // Publishing before handleState means getCurrentState and the next comparison already see
        // newValue while the handler is still running.
        state.emit(newValue)

        // Runs in a child coroutine so a slow handler does not hold up the next request; handlers
        // for consecutive states can therefore overlap.
        launch { handleState(newValue) }
      }
    }
    scope.launch {
      // collectLatest cancels the running block whenever a newer state arrives, so the delay below
      // acts as a timeout that any transition out of NotConnected clears; for example, applying
      // Connecting four seconds after construction cancels the wait and terminate is not called
      // from here.
      state.collectLatest {
        logger.debug { "$tag Event for CollectLatest: $it" }

        // Transitions into NotConnected always throw, so among states applied by the init
        // collector only the replayed initial value reaches this branch, and the timer starts as
        // soon as it is collected.
        if (it is ConnectionStateKind.NotConnected) {
          delay(timeMillis = 10.seconds.inWholeMilliseconds)
          logger.debug { "$tag No connection changes for 10s, terminating" }
          // Reached only if no other state was applied during the whole ten seconds.
          terminate(exitCode = 3, message = "Connection setup not finished in 10s")
        }
      }
    }
  }

  /**
   * Read-only view; each subscriber first gets the current state from the replay, then every
   * accepted change.
   */
  val states: SharedFlow<ConnectionStateKind> get() = state.asSharedFlow()

  /**
   * Returns at once with the last applied state because the replay cache is never empty; requests
   * still queued in changes are not reflected.
   */
  suspend fun getCurrentState(): ConnectionStateKind {
    return state.first()
  }

  /**
   * Returns once the request is queued, not once it is applied, so the outcome appears later in
   * states; while nothing collects changes, the replay of one keeps only the latest request.
   */
  suspend fun emitState(state: ConnectionStateKind) {
    logger.debug { tag + decodeString(1011206500, -1011212503, 5827259422890L.toInt()) + state }
    changes.emit(state)
  }

  /** Allows subclasses to handle specific state changes. */
  abstract suspend fun handleState(state: ConnectionStateKind)

  /**
   * Checks whether a state transition may be applied.
   *
   * - A transition to NotConnected, or from Terminated to any other state, throws.
   * - Repeating any other state returns `false`.
   * - Unexpected transitions are logged as errors but still allowed.
   *
   * @param currentValue The current connection state
   * @param newValue The proposed new state
   * @return `true` if the new state should be applied, `false` otherwise
   */
  private fun isValidTransition(currentValue: ConnectionStateKind, newValue: ConnectionStateKind): Boolean {
    logger.debug {
      tag + decodeString(1315528150, 1315535756, 98027018046491L.toInt()) + currentValue +
      decodeString(1315528151, 1315519454, 98027018046491L.toInt()) + newValue
    }
    // The outer when has no else branch, so it must cover every state kind; for example, Connected
    // to Connecting logs an error yet returns true and is applied, Closed to Connecting falls to
    // else and returns true, and Terminated to Connected throws.
    return when (currentValue) {
      is ConnectionStateKind.NotConnected -> when (newValue) {
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.NotConnected -> rejectStateChange(currentValue, newValue)
        else -> logInvalidTransition(currentValue, newValue)
      }
      is ConnectionStateKind.Connecting -> when (newValue) {
        is ConnectionStateKind.Connecting -> false
        is ConnectionStateKind.NotConnected -> rejectStateChange(currentValue, newValue)
        else -> true
      }
      is ConnectionStateKind.Connected -> when (newValue) {
        is ConnectionStateKind.Connected -> false
        is ConnectionStateKind.Connecting -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.NotConnected -> rejectStateChange(currentValue, newValue)
        else -> true
      }
      is ConnectionStateKind.Faulted -> when (newValue) {
        is ConnectionStateKind.Faulted -> false
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.NotConnected -> rejectStateChange(currentValue, newValue)
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        else -> true
      }
      is ConnectionStateKind.Closed -> when (newValue) {
        is ConnectionStateKind.Closed -> false
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Declined -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.NotConnected -> rejectStateChange(currentValue, newValue)
        else -> true
      }
      is ConnectionStateKind.Declined -> when (newValue) {
        is ConnectionStateKind.Declined -> false
        is ConnectionStateKind.Connected -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Faulted -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.Closed -> logInvalidTransition(currentValue, newValue)
        is ConnectionStateKind.NotConnected -> rejectStateChange(currentValue, newValue)
        else -> true
      }
      is ConnectionStateKind.Terminated -> when (newValue) {
        is ConnectionStateKind.Terminated -> false
        else -> rejectTerminatedChange(currentValue, newValue)
      }
    }
  }

  /**
   * The Nothing return type lets this call stand in for a Boolean branch; error throws
   * IllegalStateException, which ends the change collector.
   */
  private fun rejectStateChange(currentState: ConnectionStateKind, newState: ConnectionStateKind.NotConnected): Nothing =
    error(decodeString(2065652898, 2065647330, 27571624398185L.toInt()) + currentState +
          decodeString(2065652899, -2065629638, 27571624398185L.toInt()) + newState)

  /**
   * Returning true lets the questionable transition go ahead after the error is logged.
   */
  private fun logInvalidTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind): Boolean {
    logger.error(decodeString(1301727973, -1301724565, 49966347803436L.toInt()) + currentState +
                 decodeString(1301727974, -1301714817, 49966347803436L.toInt()) + newState)
    return true
  }

  /**
   * Used for every move out of Terminated except Terminated itself, which returns false instead.
   */
  private fun rejectTerminatedChange(currentState: ConnectionStateKind.Terminated, newState: ConnectionStateKind): Nothing =
    error(decodeString(-1464308424, -1464327635, 116622711323888L.toInt()) + currentState +
          decodeString(-1464308422, 1464324003, 116622711323888L.toInt()) + newState)

  /** Terminates the connection with the given exit code and message. */
  abstract suspend fun terminate(exitCode: Int, message: String?)

  companion object {
    /** String table of this class, still masked by the per-call cipher of [decodeString]. */
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(9).also {
      // The second batch is stored right after the first, starting at the count the first call
      // returns, so both batches share one nine-slot table.
      val count = unpackStrings("", 14, 51, it, 0)
      unpackStrings("", 34, 20, it, count)
    }
    // Cache parallel to encodedStrings: a slot is filled the first time decodeString unmasks that
    // index and is reused afterwards.
    private val decodedStrings = arrayOfNulls<String>(9)
    // Lives in the companion, so all subclasses and instances log under one category.
    private val logger: Logger = logger<Companion>()
    private val INITIAL_STATE: ConnectionStateKind = ConnectionStateKind.NotConnected
    private const val REPLAY: Int = 1
    // Extra buffer beyond the replay slot, so emit can run this many values ahead of a slow
    // collector before it suspends.
    private const val BUFFER_SIZE: Int = 10

    /**
     * Splits a packed batch into [into] starting at [start]; each entry after the first
     * is prefixed by its length char, and every char is xored with the batch key.
     * Returns the index after the last stored entry.
     */
    private fun unpackStrings(packed: String, firstLength: Int, batchKey: Int, into: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      // Starting at -1 lets the increment at the top of the loop land on 0 for the first entry,
      // which has no length prefix.
      var index = -1
      while (true) {
        // Steps over the length char of the entry about to be read; with firstLength 14 the first
        // entry spans 0 to 13, char 14 holds the next length L, and the next entry spans 15 to 14
        // plus L.
        index++
        val chars = packed.substring(index, index + length).toCharArray()
        for (position in chars.indices) {
          // The mask cycles every seven positions within an entry and is combined with batchKey
          // before the xor, so one source char yields different output at different positions.
          val mask = when (position % 7) {
            0 -> 126; 1 -> 46; 2 -> 119; 3 -> 58; 4 -> 35; 5 -> 120; else -> 54
          }
          chars[position] = (chars[position].code xor (batchKey xor mask)).toChar()
        }
        into[count++] = String(chars).intern()
        // Moves index onto the length char of the next entry, or past the end of the input, which
        // ends the loop.
        index += length
        if (index >= packed.length) {
          return count
        }
        // The length is the raw char code of the prefix; unlike the entry chars, it is not xored.
        length = packed[index].code
      }
    }

    /** Unmasks and caches the table entry selected by [key] and [salt]. */
    private fun decodeString(key: Int, seed: Int, salt: Int): String {
      // Key, salt and a fixed constant combine into the table slot; only the low 16 bits are kept,
      // and the result must be below nine or the array access throws.
      val index = (key xor salt xor 0xffff91cf.toInt()) and 0xffff
      // Later calls for the same slot return the cached string and skip all work below.
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The starting offset comes from a 256-entry lookup on the low byte of the first char as
      // stored, before any unmasking.
      val shift = when (chars[0].code and 0xff) {
        0 -> 81; 1 -> 83; 2 -> 199; 3 -> 20; 4 -> 175; 5 -> 90; 6 -> 187; 7 -> 231; 8 -> 229; 9 -> 13
        10 -> 3; 11 -> 17; 12 -> 25; 13 -> 165; 14 -> 48; 15 -> 24; 16 -> 101; 17 -> 182; 18 -> 157; 19 -> 163
        20 -> 174; 21 -> 159; 22 -> 240; 23 -> 234; 24 -> 117; 25 -> 27; 26 -> 15; 27 -> 153; 28 -> 97; 29 -> 71
        30 -> 28; 31 -> 204; 32 -> 213; 33 -> 181; 34 -> 108; 35 -> 170; 36 -> 250; 37 -> 125; 38 -> 32; 39 -> 203
        40 -> 37; 41 -> 161; 42 -> 179; 43 -> 60; 44 -> 103; 45 -> 196; 46 -> 139; 47 -> 129; 48 -> 132; 49 -> 212
        50 -> 151; 51 -> 70; 52 -> 149; 53 -> 88; 54 -> 191; 55 -> 154; 56 -> 38; 57 -> 177; 58 -> 110; 59 -> 130
        60 -> 80; 61 -> 21; 62 -> 33; 63 -> 209; 64 -> 253; 65 -> 11; 66 -> 116; 67 -> 0; 68 -> 78; 69 -> 76
        70 -> 12; 71 -> 189; 72 -> 128; 73 -> 124; 74 -> 192; 75 -> 34; 76 -> 236; 77 -> 176; 78 -> 123; 79 -> 40
        80 -> 102; 81 -> 146; 82 -> 14; 83 -> 183; 84 -> 142; 85 -> 93; 86 -> 127; 87 -> 241; 88 -> 254; 89 -> 198
        90 -> 96; 91 -> 18; 92 -> 63; 93 -> 109; 94 -> 243; 95 -> 69; 96 -> 43; 97 -> 156; 98 -> 197; 99 -> 218
        100 -> 225; 101 -> 112; 102 -> 150; 103 -> 73; 104 -> 219; 105 -> 49; 106 -> 255; 107 -> 98; 108 -> 190; 109 -> 55
        110 -> 89; 111 -> 42; 112 -> 166; 113 -> 50; 114 -> 46; 115 -> 79; 116 -> 242; 117 -> 84; 118 -> 87; 119 -> 64
        120 -> 251; 121 -> 107; 122 -> 4; 123 -> 237; 124 -> 75; 125 -> 202; 126 -> 143; 127 -> 68; 128 -> 217; 129 -> 113
        130 -> 185; 131 -> 57; 132 -> 188; 133 -> 162; 134 -> 135; 135 -> 134; 136 -> 244; 137 -> 200; 138 -> 45; 139 -> 36
        140 -> 138; 141 -> 235; 142 -> 115; 143 -> 168; 144 -> 173; 145 -> 131; 146 -> 61; 147 -> 104; 148 -> 122; 149 -> 160
        150 -> 247; 151 -> 30; 152 -> 238; 153 -> 245; 154 -> 2; 155 -> 52; 156 -> 58; 157 -> 248; 158 -> 136; 159 -> 211
        160 -> 82; 161 -> 201; 162 -> 94; 163 -> 6; 164 -> 249; 165 -> 193; 166 -> 121; 167 -> 44; 168 -> 205; 169 -> 74
        170 -> 120; 171 -> 180; 172 -> 95; 173 -> 16; 174 -> 29; 175 -> 216; 176 -> 148; 177 -> 22; 178 -> 158; 179 -> 223
        180 -> 232; 181 -> 66; 182 -> 171; 183 -> 114; 184 -> 67; 185 -> 172; 186 -> 226; 187 -> 144; 188 -> 214; 189 -> 10
        190 -> 141; 191 -> 233; 192 -> 147; 193 -> 91; 194 -> 206; 195 -> 207; 196 -> 92; 197 -> 35; 198 -> 31; 199 -> 118
        200 -> 99; 201 -> 8; 202 -> 9; 203 -> 19; 204 -> 5; 205 -> 65; 206 -> 222; 207 -> 169; 208 -> 167; 209 -> 208
        210 -> 140; 211 -> 164; 212 -> 155; 213 -> 47; 214 -> 59; 215 -> 178; 216 -> 194; 217 -> 106; 218 -> 246; 219 -> 220
        220 -> 228; 221 -> 119; 222 -> 221; 223 -> 100; 224 -> 230; 225 -> 184; 226 -> 54; 227 -> 41; 228 -> 7; 229 -> 77
        230 -> 111; 231 -> 186; 232 -> 145; 233 -> 105; 234 -> 85; 235 -> 62; 236 -> 215; 237 -> 26; 238 -> 39; 239 -> 51
        240 -> 152; 241 -> 86; 242 -> 23; 243 -> 227; 244 -> 210; 245 -> 126; 246 -> 252; 247 -> 137; 248 -> 195; 249 -> 72
        250 -> 1; 251 -> 133; 252 -> 224; 253 -> 56; 254 -> 53; else -> 239
      }
      // Seed and salt together supply two key bytes: the low byte for even positions and the next
      // byte for odd positions.
      val mixed = seed xor salt
      // Subtracting shift can go negative; adding 256 wraps it back into 0 to 255, so a low byte
      // of 10 with shift 30 gives 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions keep separate running keys, so the two interleaved streams evolve
      // independently.
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          // After each char the key is rotated right by three bits within a byte and mixed with
          // the unmasked char, so every later char of the same parity depends on all earlier ones;
          // for example, key 1 rotates to 32 before the mix.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        }
        else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      // Interned so that equal strings share one instance before it is cached in decodedStrings.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }

}
