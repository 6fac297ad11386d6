/*
 * Runs one transport creator under its own nested lifetime and reports what happened to the
 * registry. A null transport, a transport that never becomes ready, a transport that loses the
 * race to fill transportInfoFuture, or a thrown exception each lead to
 * registry.notifyConnectionFail with the same arguments. A transport that becomes ready and fills
 * the future first is the result. Log texts come from decryptString, which decodes entries of
 * encryptedStrings on first use, caches them in decryptedStrings and gets STRING_KEY on every
 * call.
 */
package com.intellij.platform.split.connection.creators

import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/**
 * Failures are reported through the registry and not thrown, because the catch takes any Throwable
 * raised by createTransport, binding or waiting. Callers therefore see the outcome only through
 * transportInfoFuture and what notifyConnectionFail does with completedCreators.
 */
internal suspend fun connectionLifetimeCoroutine(
  completedCreators: AtomicInteger,
  index: Int,
  transportInfoFuture: CompletableFuture<TransportInfo?>,
  registry: TransportCreatorRegistry,
  tag: String,
  logPrefix: String,
  creator: TransportCreator,
  lifetimeDefinition: LifetimeDefinition,
) {
  LOG.debug { logPrefix + decryptString(1043271576, 1043282415, STRING_KEY) }

  // The nested lifetime goes to the creator and to every notifyConnectionFail call, so this
  // attempt's resources hang under lifetimeDefinition and end whenever it ends.
  val creatorInnerLifetime = lifetimeDefinition.createNested()
  try {
    LOG.debug { logPrefix + decryptString(1043271577, -1043273005, STRING_KEY) + creator.name }
    val transport = creator.createTransport(creatorInnerLifetime)
    LOG.info(logPrefix + decryptString(1043271578, -1043296719, STRING_KEY) + transport?.name)

    if (transport == null) {
      LOG.debug { logPrefix + decryptString(1043271579, -1043297624, STRING_KEY) }
      registry.notifyConnectionFail(completedCreators, transportInfoFuture, tag, index, logPrefix, creator, creatorInnerLifetime)
      LOG.debug { logPrefix + decryptString(1043271580, -1043290056, STRING_KEY) }
      return
    }
    else {
      // The transport gets this creator's index before the registry binds it and waits for it to
      // be ready.
      transport.setIndex(index)
      registry.bindTransportOf(logPrefix, transport)
      val isReady = registry.waitUntilReadyOf(logPrefix, transport)
      if (!isReady) {
        LOG.info(logPrefix + decryptString(1043271581, -1043289592, STRING_KEY) + transport.name +
                 decryptString(1043271582, 1043273795, STRING_KEY))
        registry.notifyConnectionFail(completedCreators, transportInfoFuture, tag, index, logPrefix, creator, creatorInnerLifetime)
        return
      }
      LOG.info(logPrefix + decryptString(1043271568, 1043293228, STRING_KEY) + transport.name +
               decryptString(1043271569, -1043278307, STRING_KEY))
      // CompletableFuture.complete returns true only for the call that moves the future out of its
      // pending state. When several creators race, only one of them sees wasSet true.
      val wasSet = transportInfoFuture.complete(transport)
      LOG.debug {
        logPrefix + decryptString(1043271570, 1043268131, STRING_KEY) + transport.name +
        decryptString(1043271571, -1043286717, STRING_KEY) + wasSet
      }
      if (!wasSet) {
        LOG.warn(logPrefix + decryptString(1043271572, -1043286636, STRING_KEY) + transport.name +
                 decryptString(1043271573, 1043278996, STRING_KEY))
        // If two transport were put into the future.
        transport.connection.close()
        registry.notifyConnectionFail(completedCreators, transportInfoFuture, tag, index, logPrefix, creator, creatorInnerLifetime)
        return
      }
      LOG.info(logPrefix + decryptString(1043271574, 1043279639, STRING_KEY) + transport.name)
    }
  }
  catch (e: Throwable) {
    LOG.debug(logPrefix + decryptString(1043271575, 1043289488, STRING_KEY) + creator.name +
              decryptString(1043271560, 1043269230, STRING_KEY) + e.message, e)
    registry.notifyConnectionFail(completedCreators, transportInfoFuture, tag, index, logPrefix, creator, creatorInnerLifetime)
  }
  finally {
    LOG.debug { logPrefix + decryptString(1043271583, -1043272854, STRING_KEY) }
  }
}

/**
 * Converting the Long to Int keeps only its low 32 bits.
 */
private val STRING_KEY = 33632845619926L.toInt()

// Message texts are stored encoded: two blobs of length-prefixed chunks, each chunk XOR-masked.
private val encryptedStrings: Array<String?> = run {
  val strings = arrayOfNulls<String>(18)
  var count = 0
  for ((blob, firstLength, blobKey) in listOf(Triple("", 21, 110), Triple("", 25, 12))) {
    var length = firstLength
    var offset = 0
    while (true) {
      val chars = blob.substring(offset, offset + length).toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (blobKey xor blobMask(i % 7))).toChar()
      }
      strings[count++] = String(chars).intern()
      offset += length
      if (offset >= blob.length) break
      length = blob[offset].code
      offset++
    }
  }
  strings
}

// Cache of already decoded message texts.
private val decryptedStrings = arrayOfNulls<String>(18)

/**
 * Gives seven mask values, chosen by position modulo 7, so the mask pattern repeats every seven
 * chars of a chunk.
 */
private fun blobMask(position: Int): Int = when (position) {
  0 -> 69; 1 -> 65; 2 -> 5; 3 -> 85; 4 -> 48; 5 -> 95
  else -> 118
}

/**
 * The slot is the low 16 bits of id xor key xor a constant, and a cached text is returned at once.
 * Otherwise two running keys are built from the low byte and second byte of seed xor key, each
 * reduced by keyShift of the first char and wrapped into 0..255. For example, a byte of 10 with a
 * shift of 30 gives -20, which becomes 236.
 */
private fun decryptString(id: Int, seed: Int, key: Int): String {
  val index = (id xor key xor 0xffffed4e.toInt()) and 0xffff
  decryptedStrings[index]?.let { return it }
  val chars = encryptedStrings[index]!!.toCharArray()
  val shift = keyShift(chars[0].code and 0xff)
  val mixed = seed xor key
  var evenKey = (mixed and 0xff) - shift
  if (evenKey < 0) {
    evenKey += 256
  }
  var oddKey = ((mixed and 0xffff) ushr 8) - shift
  if (oddKey < 0) {
    oddKey += 256
  }
  // Even and odd positions use separate keys. After each char is decoded, its key is rotated and
  // mixed with that decoded char, so every key depends on the earlier chars of the same parity.
  for (i in chars.indices) {
    if (i % 2 == 0) {
      chars[i] = (chars[i].code xor evenKey).toChar()
      // Because the key stays in 0..255, the shifts and mask form an 8-bit rotate right by 3. For
      // example, 1 becomes 32.
      evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
    }
    else {
      chars[i] = (chars[i].code xor oddKey).toChar()
      oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
    }
  }
  // Interning and caching make later calls for the same slot return the same String instance
  // without decoding it again.
  val result = String(chars).intern()
  decryptedStrings[index] = result
  return result
}

/**
 * Maps every possible byte value to a shift in 0..255; inputs outside 0..254 fall to the else
 * branch.
 */
private fun keyShift(value: Int): Int = when (value) {
  0 -> 223; 1 -> 215; 2 -> 249; 3 -> 70; 4 -> 137; 5 -> 186; 6 -> 135; 7 -> 13
  8 -> 212; 9 -> 247; 10 -> 169; 11 -> 252; 12 -> 9; 13 -> 2; 14 -> 71; 15 -> 177
  16 -> 75; 17 -> 59; 18 -> 6; 19 -> 238; 20 -> 84; 21 -> 132; 22 -> 187; 23 -> 57
  24 -> 150; 25 -> 58; 26 -> 250; 27 -> 27; 28 -> 40; 29 -> 237; 30 -> 100; 31 -> 77
  32 -> 230; 33 -> 236; 34 -> 207; 35 -> 97; 36 -> 74; 37 -> 143; 38 -> 0; 39 -> 189
  40 -> 244; 41 -> 241; 42 -> 225; 43 -> 227; 44 -> 134; 45 -> 49; 46 -> 222; 47 -> 67
  48 -> 102; 49 -> 221; 50 -> 23; 51 -> 61; 52 -> 224; 53 -> 248; 54 -> 32; 55 -> 166
  56 -> 107; 57 -> 119; 58 -> 159; 59 -> 123; 60 -> 219; 61 -> 229; 62 -> 51; 63 -> 26
  64 -> 158; 65 -> 160; 66 -> 185; 67 -> 232; 68 -> 113; 69 -> 182; 70 -> 141; 71 -> 178
  72 -> 15; 73 -> 28; 74 -> 190; 75 -> 62; 76 -> 98; 77 -> 129; 78 -> 79; 79 -> 170
  80 -> 133; 81 -> 94; 82 -> 214; 83 -> 146; 84 -> 251; 85 -> 188; 86 -> 210; 87 -> 72
  88 -> 192; 89 -> 196; 90 -> 245; 91 -> 161; 92 -> 35; 93 -> 110; 94 -> 140; 95 -> 73
  96 -> 82; 97 -> 88; 98 -> 95; 99 -> 149; 100 -> 116; 101 -> 19; 102 -> 235; 103 -> 148
  104 -> 172; 105 -> 93; 106 -> 202; 107 -> 254; 108 -> 80; 109 -> 87; 110 -> 153; 111 -> 181
  112 -> 24; 113 -> 199; 114 -> 17; 115 -> 139; 116 -> 164; 117 -> 130; 118 -> 126; 119 -> 144
  120 -> 168; 121 -> 52; 122 -> 165; 123 -> 65; 124 -> 12; 125 -> 33; 126 -> 78; 127 -> 7
  128 -> 10; 129 -> 63; 130 -> 211; 131 -> 155; 132 -> 136; 133 -> 47; 134 -> 48; 135 -> 213
  136 -> 216; 137 -> 200; 138 -> 138; 139 -> 118; 140 -> 193; 141 -> 20; 142 -> 154; 143 -> 191
  144 -> 34; 145 -> 125; 146 -> 242; 147 -> 231; 148 -> 209; 149 -> 124; 150 -> 255; 151 -> 64
  152 -> 234; 153 -> 114; 154 -> 85; 155 -> 180; 156 -> 117; 157 -> 233; 158 -> 60; 159 -> 81
  160 -> 171; 161 -> 151; 162 -> 50; 163 -> 174; 164 -> 194; 165 -> 220; 166 -> 218; 167 -> 243
  168 -> 175; 169 -> 29; 170 -> 8; 171 -> 162; 172 -> 36; 173 -> 39; 174 -> 11; 175 -> 101
  176 -> 18; 177 -> 198; 178 -> 66; 179 -> 43; 180 -> 201; 181 -> 195; 182 -> 38; 183 -> 109
  184 -> 37; 185 -> 4; 186 -> 127; 187 -> 253; 188 -> 142; 189 -> 21; 190 -> 90; 191 -> 53
  192 -> 157; 193 -> 55; 194 -> 120; 195 -> 68; 196 -> 89; 197 -> 14; 198 -> 44; 199 -> 204
  200 -> 42; 201 -> 56; 202 -> 5; 203 -> 115; 204 -> 226; 205 -> 179; 206 -> 31; 207 -> 228
  208 -> 92; 209 -> 25; 210 -> 217; 211 -> 206; 212 -> 108; 213 -> 54; 214 -> 203; 215 -> 30
  216 -> 106; 217 -> 208; 218 -> 45; 219 -> 173; 220 -> 197; 221 -> 91; 222 -> 76; 223 -> 147
  224 -> 239; 225 -> 152; 226 -> 128; 227 -> 103; 228 -> 131; 229 -> 176; 230 -> 46; 231 -> 69
  232 -> 184; 233 -> 16; 234 -> 121; 235 -> 145; 236 -> 3; 237 -> 111; 238 -> 41; 239 -> 105
  240 -> 1; 241 -> 112; 242 -> 99; 243 -> 156; 244 -> 183; 245 -> 22; 246 -> 205; 247 -> 167
  248 -> 240; 249 -> 96; 250 -> 86; 251 -> 122; 252 -> 83; 253 -> 246; 254 -> 104
  else -> 163
}
