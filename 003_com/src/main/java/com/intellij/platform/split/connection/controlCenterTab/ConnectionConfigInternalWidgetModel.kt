/*
 * Backs a connection configuration widget with reactive properties: formatted ping readouts,
 * artificial ping delays, transport timing settings and the wire connection state of the current
 * client session. During construction it copies persisted values from componentState into the
 * duration properties, subscribes so later edits flow back into that state, starts the UI delay
 * processor, and mirrors the enabled flag into ConnectionConfigurationWidgetService. A direct
 * delay edit is converted, stored in a private property, and pushed to the current client's wire
 * channel. A UI delay edit goes to the UI delay processor instead. Callers attach the message-bus
 * listener and the periodic stats updater separately, each with its own lifetime.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.mapIntoUiProperty
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.platform.split.connection.config.transport.TransportSettings
import com.intellij.platform.split.connection.transport.TransportStatus
import com.intellij.platform.split.connection.transport.wire.storage.WireStorage
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionPropertyFactory
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.util.application
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.ApiStatus

/**
 * The base constructor calls getDirectPings, getUiPings and getWireStorage and reads
 * componentState while its fields and init block run, so subclass overrides must work before the
 * subclass's own constructor body has run.
 */
@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(
  protected val lifetime: Lifetime,
  private val project: Project
) {

  /**
   * Starts from the service flag. Init writes every change back to the service, and
   * subscribeOnProxyState sets it from message-bus events.
   */
  val enabledProperty: IProperty<Boolean> =
    Property(service<ConnectionConfigurationWidgetService>().isEnabled)

  /**
   * Ping values arrive as integer milliseconds and are turned into display text by
   * delayPresentation; the mapping lives as long as the model's lifetime.
   */
  val pingsDirectProperty: IPropertyView<String> =
    getDirectPings(project).mapIntoUiProperty(lifetime) { delayPresentation(it) }

  val pingUiProperty: IPropertyView<String> =
    getUiPings(project).mapIntoUiProperty(lifetime) { delayPresentation(it) }

  /**
   * Holds the direct delay after toTransportDelay conversion. Only onDirectPingDelayChanged sets
   * it, and both the init handler and the reconnect handlers read it to configure channels.
   */
  private val delayPingDirectOneSideProperty: IProperty<Duration> = Property(Duration.ZERO)

  /**
   * Edits that toKotlinDurationOrNull cannot convert are dropped, so an invalid entry leaves the
   * previously applied delay in place.
   */
  val delayPingDirectProperty: ConnectionConfigDurationProperty =
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      decryptString(-670554120 - -(-14042).toChar().code, -670554120 - -(-19686).toChar().code, 138363041949294L.toInt()),
      unit = DurationUnit.MILLISECONDS
    ) { entry -> entry.toKotlinDurationOrNull()?.let { onDirectPingDelayChanged(it) } }

  /**
   * Unlike the direct delay, this value never reaches a wire channel; it is handed to
   * uiThreadDelayProcessor.
   */
  val delayPingUiProperty: ConnectionConfigDurationProperty =
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      decryptString(-670554120 - -(-14043).toChar().code, -670554120 - -25244, 138363041949294L.toInt()),
      unit = DurationUnit.MILLISECONDS
    ) { entry -> entry.toKotlinDurationOrNull()?.let { onUiPingDelayChanged(it) } }

  /**
   * Kept apart from the connection settings so getConnectionConfigProperties leaves them out while
   * resetConfiguration still resets them.
   */
  private val _pingDelayProperties: Array<ConnectionConfigProperty<*>> = arrayOf(
    delayPingDirectProperty,
    delayPingUiProperty
  )

  val transportSpeedStateProperty: IProperty<String> = Property<String>("")

  /**
   * Evaluated once at construction: the wire entry is looked up by the clientId of the
   * application's current client session.
   */
  val wireConnectionStateProperty: IPropertyView<String> = run {
    val wireStorage = getWireStorage()
    val entry = wireStorage.findEntry(ClientSessionsUtil.getCurrentSession(application).clientId)

    // Without an entry an error is logged and a constant property showing NOT_FOUND is returned;
    // no reconnect handlers are registered in that case.
    if (entry == null) {
      logger.error(decryptString(-670554120 - -(-14044).toChar().code, -670554120 - -(-31411).toChar().code, 138363041949294L.toInt()))
      Property<String>(TransportStatus.NOT_FOUND.toString())
    }
    else {
      // Handlers go on every entry in storage, not only the current one, so each reconnecting wire
      // gets the stored direct delay again while the widget is enabled.
      for (wireEntry in wireStorage.allEntries()) {
        wireEntry.session().wire().connected.advise(lifetime) { connected ->
          // Re-apply the one-side direct ping delay once the wire is connected again
          if (connected && service<ConnectionConfigurationWidgetService>().isEnabled) {
            // If the channel or its delay control is null, this reconnect applies no delay.
            wireEntry.session().wire().channel()?.delayControl()?.setDelay(delayPingDirectOneSideProperty.value)
          }
        }
      }
      // The returned view tracks only the current session's connection state, rendered as text.
      entry.session().wire().connectionState().mapIntoUiProperty(lifetime) { connectionState -> connectionState.toString() }
    }
  }

  /**
   * Declared lazy, but _connectionConfigProperties forces it during construction. Each valid edit
   * is written to TransportSettings.Current.
   */
  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      TransportSettings.Current.connectionIdleTimeoutSetting()
    ) { entry -> entry.toKotlinDurationOrNull()?.let { TransportSettings.Current.updateConnectionIdleTimeout(it) } }
  }

  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      TransportSettings.Current.pingsIntervalSetting()
    ) { entry -> entry.toKotlinDurationOrNull()?.let { TransportSettings.Current.updatePingsInterval(it) } }
  }

  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      TransportSettings.Current.transportLifetimeTerminationDelaySetting()
    ) { entry -> entry.toKotlinDurationOrNull()?.let { TransportSettings.Current.updateTransportLifetimeTerminationDelay(it) } }
  }

  /**
   * Built eagerly, which initializes all three lazy transport properties at this point in
   * construction.
   */
  private val _connectionConfigProperties: Array<ConnectionConfigProperty<*>> = arrayOf(
    connectionIdleTimeoutProperty,
    pingsIntervalProperty,
    transportLifetimeTerminationDelayProperty
  )

  /**
   * Runs on the model lifetime's coroutine scope, so its work ends when that lifetime terminates.
   */
  private val uiThreadDelayProcessor: ConnectionWidgetDelayableUiProcessor = ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)

  /**
   * Read during init by both applyValuesFromState and subscribeStateOnPropertiesChange.
   */
  abstract val componentState: ConnectionConfigurationWidgetState

  /**
   * Steps run in this order: load stored values into the properties, install write-back
   * subscriptions, start the delay processor, then attach the enabled and direct-delay listeners.
   */
  init {
    applyValuesFromState()
    subscribeStateOnPropertiesChange()
    uiThreadDelayProcessor.launchUiDelaysProcessor()
    enabledProperty.adviseNotNull(lifetime) { enabled ->
      service<ConnectionConfigurationWidgetService>().isEnabled = enabled
    }
    // Each new direct delay goes only to the current client's channel, and only while the widget
    // is enabled; with no channel the value is logged at info level and not applied.
    delayPingDirectOneSideProperty.advise(lifetime) { delay ->
      val channel = getWireStorage().findChannel(ClientSessionsUtil.getCurrentSession(application).clientId)
      if (channel == null) {
        logger.info(decryptString(1032962670 - 9166, 1032962670 - 4881, 104946492918221L.toInt()))
      }
      else if (service<ConnectionConfigurationWidgetService>().isEnabled) {
        channel.delayControl().setDelay(delay)
      }
    }
  }

  /**
   * Ping sources are read once during construction, and their views are mapped for the rest of the
   * model's lifetime.
   */
  abstract fun getUiPings(project: Project): IPropertyView<Int>
  abstract fun getDirectPings(project: Project): IPropertyView<Int>
  abstract fun getWireStorage(): WireStorage

  /**
   * The subscription ends with the given lifetime, which can be shorter than the model's. Setting
   * enabledProperty also updates the service through the handler registered in init.
   */
  fun subscribeOnProxyState(lifetime: Lifetime) {
    application.messageBus.subscribe(
      lifetime,
      ConnectionConfigurationWidgetInternalListener.TOPIC,
      object : ConnectionConfigurationWidgetInternalListener {
        override fun onStateChanged(state: Boolean) {
          logger.trace { proxyStateTracePrefix + state }
          enabledProperty.set(state)
        }
      }
    )
  }

  /**
   * Every 500 ms the background loop schedules a UI child job that runs the closure with this
   * model. The loop does not wait for that job and stops once its coroutine is no longer active.
   */
  fun startWireStatsUpdater(lifetime: Lifetime) {
    lifetime.launchNonUrgentBackground {
      while (isActive) {
        launchChildOnUi(action = ConnectionConfigInternalWidgetModelStartWireStatsUpdaterClosure1x1(this@ConnectionConfigInternalWidgetModel))
        delay(500L)
      }
    }
  }

  /**
   * Only properties that differ from their defaults are reset. This covers both ping delays and
   * whatever getConnectionConfigProperties returns, including subclass overrides.
   */
  open fun resetConfiguration() {
    get_allConfigProperties().forEach { connectionConfigProperty ->
      if (!connectionConfigProperty.isDefault) {
        connectionConfigProperty.reset()
      }
    }
  }

  /**
   * Subclasses may override this to change which settings are listed, and reset follows that
   * choice.
   */
  open fun getConnectionConfigProperties(): Array<ConnectionConfigProperty<*>> {
    return _connectionConfigProperties
  }

  /**
   * Each call builds a new array with the ping delays first.
   */
  private fun get_allConfigProperties(): Array<ConnectionConfigProperty<*>> {
    return _pingDelayProperties + getConnectionConfigProperties()
  }

  /**
   * Pairs each of the five properties with its state field. A new property needs an entry both
   * here and in applyValuesFromState.
   */
  private fun subscribeStateOnPropertiesChange() {
    delayPingDirectProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingDirect)
    delayPingUiProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingUi)
    connectionIdleTimeoutProperty.updateStatePropertyOnChange(lifetime, componentState.connectionIdleTimeout)
    pingsIntervalProperty.updateStatePropertyOnChange(lifetime, componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.updateStatePropertyOnChange(lifetime, componentState.transportLifetimeTerminationDelay)
  }

  /**
   * The numeric value is stored as text and the unit is copied as is.
   */
  private fun applyValuesFromState() {
    delayPingDirectProperty.applyStateProperty(componentState.delayPingDirect)
    delayPingUiProperty.applyStateProperty(componentState.delayPingUi)
    connectionIdleTimeoutProperty.applyStateProperty(componentState.connectionIdleTimeout)
    pingsIntervalProperty.applyStateProperty(componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.applyStateProperty(componentState.transportLifetimeTerminationDelay)
  }

  /**
   * Setting the private property triggers the init handler, which applies the delay to the current
   * channel.
   */
  private fun onDirectPingDelayChanged(delay: Duration) {
    delayPingDirectOneSideProperty.set(delay.toTransportDelay())
  }

  private fun onUiPingDelayChanged(delay: Duration) {
    uiThreadDelayProcessor.setDelay(delay)
  }

  /**
   * Values of 1000 ms or more are shown in seconds: 1500 becomes 1500 / 1000.0 = 1.5, formatted,
   * padded to 5 characters and given a suffix. Smaller values stay in milliseconds: 42 becomes "
   * 42" (padded to 4) plus a suffix.
   */
  private fun delayPresentation(valueMs: Int): String {
    val seed = 89905476080776L.toInt()
    return if (valueMs >= 1000)
      decryptString(1074380790 - (-1024).toChar().code, 1074380790 - (-8012).toChar().code, seed)
        .format(valueMs / 1000.0).padStart(5) +
      decryptString(1074380790 - (-1018).toChar().code, 1074380790 - (-1201).toChar().code, seed)
    else
      valueMs.toString().padStart(4) +
      decryptString(1074380790 - (-1025).toChar().code, 1074249720 + (-4483).toChar().code, seed)
  }

  protected fun ConnectionConfigDurationProperty.applyStateProperty(property: ConnectionConfigDurationStateProperty) {
    value.set(property.value.toString())
    unit.set(property.unit)
  }

  protected fun ConnectionConfigDurationProperty.updateStatePropertyOnChange(
    lifetime: Lifetime,
    stateProperty: ConnectionConfigDurationStateProperty
  ) {
    // Text that does not parse as a Long is stored as 0. For example "abc" gives value 0 with the
    // entered unit kept.
    subscribeOnChange(lifetime) { durationEntry ->
      stateProperty.value = durationEntry.value.toLongOrNull() ?: 0L
      stateProperty.unit = durationEntry.unit
    }
  }

  companion object {
    /**
     * Filled once when the companion initializes. decryptString reads slots on demand and caches
     * results in decryptedStrings, which has the same 27 slots.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()

    private val decryptedStrings: Array<String?> = arrayOfNulls(27)

    private val logger = Logger.getInstance(Companion::class.java)

    /**
     * Leaves MILLISECONDS, SECONDS, MINUTES, HOURS and DAYS in declaration order.
     */
    val durationUnitValues: List<DurationUnit> =
      DurationUnit.entries.filter { unit -> unit != DurationUnit.NANOSECONDS && unit != DurationUnit.MICROSECONDS }

    private val proxyStateTracePrefix: String = xorDecode("", 15, ::traceMessageMask)

    // Builds the encrypted string table from two packed literals
    private fun unpackStrings(): Array<String?> {
      // The second unpack continues at the slot count returned by the first, so together they fill
      // one shared array.
      val strings = arrayOfNulls<String>(27)
      val count = unpackInto(strings, 0, "", 8, 56)
      unpackInto(strings, count, "", 13, 122)
      return strings
    }

    // Each chunk of the packed literal is followed by a char holding the length of the next chunk
    private fun unpackInto(target: Array<String?>, start: Int, packed: String, firstLength: Int, key: Int): Int {
      // Returns the index after the last filled slot, and stops as soon as the offset reaches the
      // end of the packed text.
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        target[count++] = xorDecode(packed.substring(offset, offset + length), key, ::packedStringMask)
        offset += length
        if (offset >= packed.length) {
          return count
        }
        length = packed[offset].code
        offset++
      }
    }

    /**
     * Each character is XORed with key xor mask(position % 7), so the mask repeats every seven
     * characters; for example position 9 uses mask(2). The result is interned.
     */
    private fun xorDecode(text: String, key: Int, mask: (Int) -> Int): String {
      val chars = text.toCharArray()
      for (position in chars.indices) {
        chars[position] = (chars[position].code xor (key xor mask(position % 7))).toChar()
      }
      return String(chars).intern()
    }

    /**
     * position % 7 never exceeds 6, so the else branch only covers position 6.
     */
    private fun packedStringMask(position: Int): Int = when (position) {
      0 -> 47
      1 -> 38
      2 -> 121
      3 -> 91
      4 -> 124
      5 -> 41
      else -> 127
    }

    private fun traceMessageMask(position: Int): Int = when (position) {
      0 -> 60
      1 -> 124
      2 -> 125
      3 -> 29
      4 -> 123
      5 -> 108
      else -> 122
    }

    // Decrypts an entry of the string table once and caches the result
    private fun decryptString(slotKey: Int, streamKey: Int, seed: Int): String {
      // Only the low 16 bits are kept, and the result must fall within the 27 table slots.
      val index = (slotKey xor seed xor 0xffffd775.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first stored character selects the offset subtracted from both keys.
        val offset = decryptionOffset(chars[0].code and 0xff)
        val mixed = streamKey xor seed
        // The even key comes from the low byte of streamKey xor seed and the odd key from the next
        // byte. Each wraps into 0..255 after the offset is subtracted.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character is decoded, its key is
        // rotated right by 3 within 8 bits and XORed with the decoded character, so each key
        // depends on the output so far.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }

    /**
     * Markers 0 through 254 each have their own entry, and marker 255 falls to the else branch.
     */
    private fun decryptionOffset(marker: Int): Int = when (marker) {
      0 -> 149
      1 -> 133
      2 -> 11
      3 -> 111
      4 -> 65
      5 -> 140
      6 -> 68
      7 -> 55
      8 -> 8
      9 -> 160
      10 -> 167
      11 -> 104
      12 -> 94
      13 -> 102
      14 -> 233
      15 -> 195
      16 -> 56
      17 -> 42
      18 -> 34
      19 -> 204
      20 -> 99
      21 -> 118
      22 -> 227
      23 -> 226
      24 -> 33
      25 -> 197
      26 -> 254
      27 -> 31
      28 -> 249
      29 -> 166
      30 -> 189
      31 -> 229
      32 -> 37
      33 -> 58
      34 -> 211
      35 -> 109
      36 -> 136
      37 -> 178
      38 -> 214
      39 -> 41
      40 -> 172
      41 -> 77
      42 -> 17
      43 -> 199
      44 -> 190
      45 -> 175
      46 -> 67
      47 -> 224
      48 -> 129
      49 -> 246
      50 -> 234
      51 -> 72
      52 -> 73
      53 -> 179
      54 -> 247
      55 -> 71
      56 -> 192
      57 -> 60
      58 -> 157
      59 -> 219
      60 -> 79
      61 -> 241
      62 -> 143
      63 -> 84
      64 -> 12
      65 -> 124
      66 -> 182
      67 -> 116
      68 -> 53
      69 -> 200
      70 -> 3
      71 -> 13
      72 -> 158
      73 -> 135
      74 -> 207
      75 -> 180
      76 -> 5
      77 -> 164
      78 -> 156
      79 -> 46
      80 -> 85
      81 -> 40
      82 -> 21
      83 -> 123
      84 -> 216
      85 -> 28
      86 -> 222
      87 -> 250
      88 -> 243
      89 -> 132
      90 -> 16
      91 -> 252
      92 -> 151
      93 -> 18
      94 -> 165
      95 -> 193
      96 -> 1
      97 -> 232
      98 -> 105
      99 -> 121
      100 -> 20
      101 -> 170
      102 -> 10
      103 -> 191
      104 -> 185
      105 -> 248
      106 -> 61
      107 -> 152
      108 -> 97
      109 -> 62
      110 -> 131
      111 -> 91
      112 -> 139
      113 -> 108
      114 -> 177
      115 -> 4
      116 -> 87
      117 -> 59
      118 -> 240
      119 -> 120
      120 -> 93
      121 -> 206
      122 -> 49
      123 -> 90
      124 -> 230
      125 -> 88
      126 -> 138
      127 -> 14
      128 -> 100
      129 -> 144
      130 -> 112
      131 -> 153
      132 -> 126
      133 -> 82
      134 -> 236
      135 -> 176
      136 -> 203
      137 -> 202
      138 -> 70
      139 -> 119
      140 -> 187
      141 -> 50
      142 -> 196
      143 -> 171
      144 -> 205
      145 -> 168
      146 -> 213
      147 -> 201
      148 -> 114
      149 -> 159
      150 -> 162
      151 -> 188
      152 -> 208
      153 -> 186
      154 -> 9
      155 -> 245
      156 -> 66
      157 -> 150
      158 -> 242
      159 -> 23
      160 -> 146
      161 -> 39
      162 -> 80
      163 -> 44
      164 -> 127
      165 -> 64
      166 -> 253
      167 -> 237
      168 -> 117
      169 -> 154
      170 -> 145
      171 -> 169
      172 -> 141
      173 -> 125
      174 -> 220
      175 -> 35
      176 -> 38
      177 -> 210
      178 -> 147
      179 -> 19
      180 -> 69
      181 -> 75
      182 -> 134
      183 -> 48
      184 -> 22
      185 -> 221
      186 -> 194
      187 -> 32
      188 -> 137
      189 -> 27
      190 -> 181
      191 -> 25
      192 -> 89
      193 -> 235
      194 -> 184
      195 -> 198
      196 -> 2
      197 -> 47
      198 -> 52
      199 -> 228
      200 -> 148
      201 -> 0
      202 -> 6
      203 -> 83
      204 -> 26
      205 -> 43
      206 -> 225
      207 -> 101
      208 -> 106
      209 -> 215
      210 -> 142
      211 -> 98
      212 -> 238
      213 -> 81
      214 -> 209
      215 -> 86
      216 -> 212
      217 -> 76
      218 -> 30
      219 -> 57
      220 -> 115
      221 -> 161
      222 -> 122
      223 -> 113
      224 -> 244
      225 -> 78
      226 -> 130
      227 -> 45
      228 -> 107
      229 -> 239
      230 -> 110
      231 -> 163
      232 -> 103
      233 -> 15
      234 -> 95
      235 -> 174
      236 -> 29
      237 -> 24
      238 -> 183
      239 -> 155
      240 -> 92
      241 -> 173
      242 -> 7
      243 -> 96
      244 -> 128
      245 -> 54
      246 -> 255
      247 -> 223
      248 -> 51
      249 -> 74
      250 -> 63
      251 -> 217
      252 -> 36
      253 -> 218
      254 -> 231
      else -> 251
    }
  }
}
