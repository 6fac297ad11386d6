/*
 * SessionInfo is a serializable record of six session fields with a toString that joins them using
 * labels stored as encoded text. The companion object builds an 11-entry table of encoded labels
 * in its static initializer, using two length-prefixed blobs with different keys. Each
 * decryptString call maps its arguments to a slot, decodes that entry on first use, and caches the
 * interned result. As a result, toString rebuilds the labels from this table on every call, and
 * only the first call per label pays the decoding cost.
 */
package com.jetbrains.codeWithMe.client

import kotlinx.serialization.Serializable

/**
 * Only name is required; each other field defaults to null, so kotlinx.serialization treats it as
 * optional input and fills in null when it is absent.
 */
@Serializable
public data class SessionInfo(public val name: String,
                              public val path: String? = null,
                              public val host: String? = null,
                              public val token: String? = null,
                              public val title: String? = null,
                              public val description: String? = null) {
  /**
   * The output is six labels, each followed by one field in declaration order. Each label comes
   * from decryptString, whose slot is chosen by XOR-ing its first and third arguments, so all
   * three arguments must stay together. Null fields appear as the text null, and the token value
   * is printed as-is.
   */
  override public fun toString(): String = "${decryptString(
  -2130018570 - 10292,
    -2130018570 - 28675,
    113848863031999L.toInt(),
  )}${name}${decryptString(
  -2130018570 - 10291,
    -2130018570 - 16716,
    113848863031999L.toInt(),
  )}${path}${decryptString(
  -2130018570 - 10290,
    -2130018570 - 9098,
    113848863031999L.toInt(),
  )}${host}${decryptString(
  -2130018570 - 10289,
    -2130018570 - 18423,
    113848863031999L.toInt(),
  )}${token}${decryptString(
  -2130018570 - 10288,
    -2130018570 - 24032,
    113848863031999L.toInt(),
  )}${title}${decryptString(
  -2130018570 - 10287,
    2130018570 + 24543,
    113848863031999L.toInt(),
  )}${description}"

  companion object {
    /**
     * These are the still-encoded entries, assigned once at the end of init and then only read by
     * decryptString.
     */
    private val encodedStrings: Array<String?>
    /**
     * Lazy cache parallel to encodedStrings; a null slot means that entry has not been decoded
     * yet.
     */
    private val decodedStrings: Array<String?> = Array<String?>(11) {
      null
    }

    /**
     * The initializer walks each blob one chunk at a time. The length of the first chunk in a blob
     * is fixed in code, and each later chunk's length is the char that follows the previous chunk.
     */
    init {
      val arr = Array<String?>(11) {
        null
      }
      // i is the next free slot in arr, so entries are stored in the order they are read.
      var i = 0

      var s = ""
      var end0 = "".length
      var end1 = 9
      // pos starts at -1 because each pass increments it before reading; later passes use that
      // increment to step over the length char.
      var pos = -1
      // thisKey is the key for the current blob, and iteration -1 marks the first blob.
      var thisKey = 112
      var iteration = -1

      // Each chunk is preceded by its length; the table is split over two blobs with different keys
      encoding@while (true) {
        // Sets pos to the start of the current chunk, which is just past the previous chunk's
        // length char on later passes.
        pos++
        arr[i++] = decodeSubstring(s.substring(pos, pos + end1), thisKey)
        pos += end1
        // A first blob that runs out switches to the second blob. A second blob that runs out ends
        // the loop.
        when (iteration) {
          0 -> {
            if (pos < end0) end1 = s[pos].code else {
              break@encoding
            }
          }

          else -> {
            if (pos < end0) {
              end1 = s[pos].code
            } else {
              // Resets every cursor for the second blob, which has key 19 and a first chunk length
              // of 6.
              s = ""
              end0 = "".length
              end1 = 6
              pos = -1
              thisKey = 19
              iteration = 0
            }
          }
        }
      }
      encodedStrings = arr
    }

    /**
     * Each char is XOR-ed with key xor mask, and the mask cycles through seven constants by
     * position. For example, position 8 uses mask 48 because 8 % 7 is 1.
     */
    private inline fun decodeSubstring(substring: String, key: Int): String {
      val chars = substring.toCharArray()

      var i = 0
      do {
        val mask = when (i % 7) {
          0 -> 31
          1 -> 48
          2 -> 38
          3 -> 118
          4 -> 69
          5 -> 12
          else -> 27
        }
        // XOR undoes itself, so running this again with the same key restores the input.
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
        i++
      } while (i < chars.size)

      // intern makes equal decoded strings share one instance.
      return String(chars).intern()
    }

    // Decodes an entry of the string table on first use and caches it
    private fun decryptString(offset: Int, index: Int, tenBits: Int): String {
      // Masking to 16 bits turns the mixed value into an array slot; it must fall within 0 until
      // 11, or the array access throws.
      val currentIndex = (offset xor tenBits xor 0x547f) and 0xffff

      // The check and the later write are not synchronized, so concurrent callers may each decode
      // the same slot; both store the same result.
      if (decodedStrings[currentIndex] == null) {
        val encodedStr = encodedStrings[currentIndex]!!
        val chars = encodedStr.toCharArray()

        // The first char selects the seed from a fixed permutation table
        val seed = when (chars[0].code and 0xff) {
          0 -> 139
          1 -> 169
          2 -> 45
          3 -> 58
          4 -> 47
          5 -> 251
          6 -> 124
          7 -> 136
          8 -> 134
          9 -> 163
          10 -> 150
          11 -> 73
          12 -> 10
          13 -> 104
          14 -> 255
          15 -> 11
          16 -> 90
          17 -> 156
          18 -> 65
          19 -> 89
          20 -> 185
          21 -> 200
          22 -> 133
          23 -> 59
          24 -> 190
          25 -> 87
          26 -> 214
          27 -> 158
          28 -> 44
          29 -> 146
          30 -> 114
          31 -> 215
          32 -> 49
          33 -> 37
          34 -> 173
          35 -> 174
          36 -> 94
          37 -> 2
          38 -> 57
          39 -> 175
          40 -> 201
          41 -> 246
          42 -> 206
          43 -> 242
          44 -> 135
          45 -> 226
          46 -> 229
          47 -> 72
          48 -> 236
          49 -> 160
          50 -> 79
          51 -> 203
          52 -> 88
          53 -> 205
          54 -> 6
          55 -> 165
          56 -> 186
          57 -> 217
          58 -> 18
          59 -> 31
          60 -> 155
          61 -> 241
          62 -> 39
          63 -> 71
          64 -> 111
          65 -> 247
          66 -> 112
          67 -> 107
          68 -> 128
          69 -> 223
          70 -> 225
          71 -> 234
          72 -> 240
          73 -> 140
          74 -> 22
          75 -> 53
          76 -> 0
          77 -> 29
          78 -> 208
          79 -> 154
          80 -> 199
          81 -> 106
          82 -> 41
          83 -> 100
          84 -> 191
          85 -> 238
          86 -> 171
          87 -> 33
          88 -> 237
          89 -> 182
          90 -> 211
          91 -> 28
          92 -> 105
          93 -> 24
          94 -> 189
          95 -> 159
          96 -> 81
          97 -> 42
          98 -> 253
          99 -> 61
          100 -> 254
          101 -> 193
          102 -> 149
          103 -> 183
          104 -> 207
          105 -> 137
          106 -> 192
          107 -> 17
          108 -> 20
          109 -> 99
          110 -> 157
          111 -> 244
          112 -> 68
          113 -> 188
          114 -> 167
          115 -> 26
          116 -> 227
          117 -> 142
          118 -> 170
          119 -> 152
          120 -> 148
          121 -> 12
          122 -> 168
          123 -> 55
          124 -> 220
          125 -> 222
          126 -> 46
          127 -> 127
          128 -> 129
          129 -> 126
          130 -> 23
          131 -> 180
          132 -> 97
          133 -> 50
          134 -> 48
          135 -> 121
          136 -> 202
          137 -> 85
          138 -> 75
          139 -> 21
          140 -> 38
          141 -> 231
          142 -> 235
          143 -> 78
          144 -> 9
          145 -> 130
          146 -> 96
          147 -> 30
          148 -> 103
          149 -> 197
          150 -> 93
          151 -> 60
          152 -> 172
          153 -> 56
          154 -> 132
          155 -> 239
          156 -> 64
          157 -> 63
          158 -> 113
          159 -> 101
          160 -> 66
          161 -> 95
          162 -> 116
          163 -> 179
          164 -> 5
          165 -> 43
          166 -> 204
          167 -> 195
          168 -> 36
          169 -> 249
          170 -> 52
          171 -> 243
          172 -> 252
          173 -> 224
          174 -> 62
          175 -> 248
          176 -> 51
          177 -> 210
          178 -> 176
          179 -> 7
          180 -> 151
          181 -> 3
          182 -> 228
          183 -> 145
          184 -> 187
          185 -> 70
          186 -> 138
          187 -> 91
          188 -> 67
          189 -> 117
          190 -> 219
          191 -> 92
          192 -> 69
          193 -> 141
          194 -> 144
          195 -> 110
          196 -> 181
          197 -> 40
          198 -> 25
          199 -> 115
          200 -> 221
          201 -> 213
          202 -> 98
          203 -> 230
          204 -> 13
          205 -> 245
          206 -> 147
          207 -> 123
          208 -> 122
          209 -> 119
          210 -> 80
          211 -> 218
          212 -> 125
          213 -> 216
          214 -> 1
          215 -> 196
          216 -> 76
          217 -> 118
          218 -> 34
          219 -> 108
          220 -> 27
          221 -> 82
          222 -> 35
          223 -> 16
          224 -> 232
          225 -> 14
          226 -> 102
          227 -> 212
          228 -> 161
          229 -> 198
          230 -> 153
          231 -> 233
          232 -> 15
          233 -> 131
          234 -> 164
          235 -> 84
          236 -> 54
          237 -> 162
          238 -> 74
          239 -> 83
          240 -> 166
          241 -> 77
          242 -> 120
          243 -> 19
          244 -> 209
          245 -> 250
          246 -> 4
          247 -> 8
          248 -> 109
          249 -> 86
          250 -> 184
          251 -> 178
          252 -> 177
          253 -> 143
          254 -> 32
          else -> 194
        }

        // The low byte of index xor tenBits seeds the even-position key and the next byte seeds
        // the odd-position key, each minus the seed and wrapped into 0..255. For example, mixed
        // 0x1234 with seed 0x20 gives start 0x34-0x20 = 0x14, and end 0x12-0x20 = -14, which
        // becomes 242.
        val mixed = index xor tenBits
        var start = (mixed and 0xff) - seed
        if (start < 0) {
          start += 256
        }
        var end = ((mixed and 0xffff) ushr 8) - seed
        if (end < 0) {
          end += 256
        }

        // Even and odd positions run separate rolling keys fed by the decoded chars
        var i = 0
        // The chars are decoded in place, so each rolling-key update below reads the
        // already-decoded char.
        while (i < chars.size) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor start).toChar()
            // For a value in 0..255, (x ushr 3) or (x shl 5) masked to 8 bits is an 8-bit right
            // rotation by 3. For example, 0x14 rotates to 0x82, which is then XOR-ed with the
            // decoded char.
            start = (((start ushr 3) or (start shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor end).toChar()
            end = (((end ushr 3) or (end shl 5)) xor chars[i].code) and 0xff
          }
          i++
        }

        // Caching here means later calls for this slot skip the seed lookup and the decoding loop.
        decodedStrings[currentIndex] = String(chars).intern()
      }

      // The slot was either already filled or was filled just above, so the non-null assertion
      // holds.
      return decodedStrings[currentIndex]!!
    }
  }
}
