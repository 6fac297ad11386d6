/*
 * Builds the initial editor-state patch for a client session: each requested text control replays
 * its document's initial text and, when a caret synchronizer exists, its caret state into one
 * accumulating patch-engine session, whose built patch is returned. Any sessions left active by
 * this work are closed on both the success and failure paths. Markup recovery for the touched
 * documents and editors is then queued to run later on the application. Log and assertion messages
 * come from decodeString, which decodes entries of encodedStrings on first use and caches them in
 * decodedStrings.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.runAndLogException
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.util.application
import com.jetbrains.rd.ide.document.PatchEngineDocumentSynchronizer
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.requests.PatchEngine
import com.jetbrains.rdserver.daemon.BackendMarkupHost
import com.jetbrains.rdserver.document.toSynchronizerOrNull
import com.jetbrains.rdserver.requests.getEngine

import java.lang.invoke.MethodHandles

/**
 * Filled once at load by walking one or two character blocks made of length-prefixed segments. The
 * first segment's length is preset in c, and each later length is read from the character just
 * after the previous segment. Each segment is XORed with a per-position mask and stored in order.
 */
private val encodedStrings: Array<String?> = run {
    // Holds at most 17 segments, and decodeString indexes into this array by position.
    val ss = arrayOfNulls<String>(17)
    var i = 0
    var s = ""
    var c = 27
    var i1 = -1
    var length = s.length
    var i2 = 5
    while (true) {
        i1++
        val s1 = s.substring(i1, i1 + c)
        val cs = s1.toCharArray()
        for (i6 in cs.indices) {
            // The mask cycles through seven values by position and is XORed with the block key, so
            // position 8 gives 8 % 7 = 1, picks 58, and with block key 5 yields mask 5 xor 58 =
            // 63.
            val i14 = when (i6 % 7) {
                0 -> 122
                1 -> 58
                2 -> 103
                3 -> 88
                4 -> 101
                5 -> 96
                else -> 17
            }
            cs[i6] = (cs[i6].code xor (i2 xor i14)).toChar()
        }
        ss[i++] = String(cs).intern()
        // After this step i1 points at the length character of the next segment, and the increment
        // at the loop top then skips past it.
        i1 += c
        if (i1 < length) {
            c = s[i1].code
        } else if (i2 == 5) {
            // the second block is decoded with another key
            s = ""
            length = s.length
            c = 13
            i1 = -1
            i2 = 25
        } else {
            // The second block is exhausted, so the table is complete.
            break
        }
    }
    ss
}

/**
 * Second-stage cache, parallel to encodedStrings; an entry stays null until decodeString first
 * asks for that index.
 */
private val decodedStrings: Array<String?> = arrayOfNulls(17)

/**
 * Requires a non-empty ids list and returns the RdPatch built from one accumulating session. Any
 * failure is logged and rethrown, after closing sessions this call left open.
 */
internal suspend fun ClientAppSession.getEditorStates(ids: List<TextControlId>): RdPatch {
    // The message lambda runs only when JVM assertions are enabled and the list is empty.
    assert(ids.isNotEmpty()) { decodeString(-1685822340 - 19666, -1685822340 - 2977, 132781523081493L.toInt()) }
    LOG.warn(decodeString(-1685822340 - 19665, 1685822340 + 19791, 132781523081493L.toInt()) + clientId + decodeString(-1685822340 - 19668, -1685822340 - 22547, 132781523081493L.toInt()) + ids)
    val patch = try {
    val instance = BackendEditorHost.getInstance(this)
    val patchEngine = getEngine(this)
    val sessionName = decodeString(-1685822340 - 19667, 1685822340 + 16505, 132781523081493L.toInt())
    patchEngine.softAssertThereIsNoActivePatch(decodeString(-1685822340 - 19662, -1685822340 - 16901, 132781523081493L.toInt()))
    // Captured before opening the session so the cleanup below closes only sessions opened during
    // this call, never one that was already active.
    val hadActivePatch = patchEngine.hasActivePatch
    val result = try {
        patchEngine.openAccumulatingSession(false, sessionName).use { token ->
            Logger.getInstance(MethodHandles.lookup().lookupClass()).runAndLogException {
                token.session.changeScope.run {
                    ids.forEach {
                        // An id whose document has no synchronizer is skipped entirely, including
                        // its caret.
                        val document = it.documentId.toSynchronizerOrNull(this@getEditorStates)
                                ?: return@forEach
                        // Only a PatchEngineDocumentSynchronizer replays initial text; other
                        // synchronizer kinds still get their caret state sent.
                        if (document is PatchEngineDocumentSynchronizer) {
                            document.sendInitialTextChange()
                        }
                        val caretModelSynchronizer = instance.tryGetSynchronizer(it)
                            ?: return@forEach
                        caretModelSynchronizer.sendInitialCaretState()
                    }
                }
            }
            token.session.buildPatchAndClear()
        }
    } catch (e: Throwable) {
        // close sessions that were left open while accumulating
        if (!hadActivePatch && patchEngine.hasActivePatch) {
            Logger.getInstance(PatchEngine::class.java).error(decodeString(-1685822340 - 19673, 1685822340 + 24802, 132781523081493L.toInt()))
            while (patchEngine.hasActivePatch) {
                patchEngine.closeCurrentSession(decodeString(-1685822340 - 19676, 1685822340 + 11359, 132781523081493L.toInt()) + sessionName)
            }
        }
        throw e
    }
    // close sessions that were left open while accumulating
    if (!hadActivePatch && patchEngine.hasActivePatch) {
        Logger.getInstance(PatchEngine::class.java).error(decodeString(-1685822340 - 19663, -1685822340 - -1035, 132781523081493L.toInt()))
        while (patchEngine.hasActivePatch) {
            patchEngine.closeCurrentSession(decodeString(-1685822340 - 19674, -1685822340 - 21152, 132781523081493L.toInt()) + sessionName)
        }
    }
    // Runs later through the application queue, after the patch has been returned. The session may
    // be disposed by then, hence the early return.
    application.invokeLater(Runnable {
        if (isDisposed) return@Runnable
        // Sets remove duplicates, so a document or editor shared by several ids has its markup
        // recovered once.
        val inlaysToRecover = HashSet<Document>()
        val editorsToRecover = HashSet<Editor>()
        ids.forEach {
            // Synchronizers are looked up again because this runs after the patch was built and
            // the earlier lookups are not kept.
            val document = it.documentId.toSynchronizerOrNull(this@getEditorStates)
                    ?: return@forEach
            inlaysToRecover.add(document.document)
            val caretModelSynchronizer = instance.tryGetSynchronizer(it)
                ?: return@forEach
            editorsToRecover.add(caretModelSynchronizer.editor)
        }

        val markupModelHost = BackendMarkupHost.getInstance(this@getEditorStates)
        inlaysToRecover.forEach {
            // Document contributors are looked up per project, so each document is recovered once
            // for every project session that has a contributor for it.
            projectSessions.forEach { projectSession ->
                markupModelHost.getContributor(it, projectSession.project)?.recoverMarkupState()
            }
        }
        editorsToRecover.forEach {
            markupModelHost.getContributor(it)?.recoverMarkupState()
        }
    })
    result
    } catch (e: Throwable) {
        LOG.warn(decodeString(-1685822340 - 19670, 1685822340 + 15000, 132781523081493L.toInt()))
        throw e
    }
    LOG.warn(decodeString(-1685822340 - 19675, 1685822340 + 16889, 132781523081493L.toInt()))
    return patch
}

/**
 * Selects a cache slot as (i xor i2 xor 0xebf) masked to 16 bits, which must fall within the 17
 * table entries. On first use it decodes that entry with keys derived from i1 and i2, and it
 * returns the cached string afterwards.
 */
private fun decodeString(i: Int, i1: Int, i2: Int): String {
    val i3 = (i xor i2 xor 0xebf) and 0xffff
    if (decodedStrings[i3] == null) {
        val cs = encodedStrings[i3]!!.toCharArray()
        // The starting offset comes from a fixed 256-entry substitution keyed by the low byte of
        // the entry's first character.
        val i4 = when (cs[0].code and 0xff) {
            0 -> 97
            1 -> 63
            2 -> 135
            3 -> 182
            4 -> 90
            5 -> 104
            6 -> 134
            7 -> 181
            8 -> 254
            9 -> 35
            10 -> 250
            11 -> 124
            12 -> 78
            13 -> 89
            14 -> 19
            15 -> 166
            16 -> 233
            17 -> 193
            18 -> 5
            19 -> 183
            20 -> 21
            21 -> 7
            22 -> 208
            23 -> 144
            24 -> 24
            25 -> 64
            26 -> 136
            27 -> 75
            28 -> 102
            29 -> 131
            30 -> 1
            31 -> 241
            32 -> 255
            33 -> 132
            34 -> 249
            35 -> 234
            36 -> 11
            37 -> 14
            38 -> 77
            39 -> 54
            40 -> 137
            41 -> 99
            42 -> 153
            43 -> 230
            44 -> 217
            45 -> 18
            46 -> 199
            47 -> 69
            48 -> 115
            49 -> 210
            50 -> 150
            51 -> 76
            52 -> 116
            53 -> 218
            54 -> 211
            55 -> 152
            56 -> 151
            57 -> 252
            58 -> 239
            59 -> 108
            60 -> 50
            61 -> 25
            62 -> 44
            63 -> 62
            64 -> 15
            65 -> 94
            66 -> 85
            67 -> 215
            68 -> 10
            69 -> 231
            70 -> 117
            71 -> 96
            72 -> 228
            73 -> 17
            74 -> 179
            75 -> 40
            76 -> 209
            77 -> 31
            78 -> 38
            79 -> 114
            80 -> 52
            81 -> 127
            82 -> 222
            83 -> 92
            84 -> 112
            85 -> 156
            86 -> 110
            87 -> 172
            88 -> 245
            89 -> 213
            90 -> 41
            91 -> 221
            92 -> 223
            93 -> 32
            94 -> 51
            95 -> 101
            96 -> 159
            97 -> 70
            98 -> 111
            99 -> 196
            100 -> 177
            101 -> 73
            102 -> 6
            103 -> 47
            104 -> 229
            105 -> 175
            106 -> 26
            107 -> 212
            108 -> 98
            109 -> 46
            110 -> 130
            111 -> 168
            112 -> 133
            113 -> 238
            114 -> 16
            115 -> 165
            116 -> 145
            117 -> 207
            118 -> 185
            119 -> 36
            120 -> 244
            121 -> 154
            122 -> 251
            123 -> 60
            124 -> 59
            125 -> 200
            126 -> 128
            127 -> 12
            128 -> 240
            129 -> 71
            130 -> 197
            131 -> 226
            132 -> 121
            133 -> 61
            134 -> 79
            135 -> 198
            136 -> 142
            137 -> 113
            138 -> 187
            139 -> 220
            140 -> 105
            141 -> 146
            142 -> 188
            143 -> 13
            144 -> 236
            145 -> 3
            146 -> 53
            147 -> 189
            148 -> 192
            149 -> 109
            150 -> 68
            151 -> 186
            152 -> 9
            153 -> 174
            154 -> 253
            155 -> 138
            156 -> 48
            157 -> 242
            158 -> 45
            159 -> 43
            160 -> 33
            161 -> 247
            162 -> 235
            163 -> 203
            164 -> 232
            165 -> 74
            166 -> 176
            167 -> 120
            168 -> 216
            169 -> 86
            170 -> 148
            171 -> 30
            172 -> 180
            173 -> 125
            174 -> 56
            175 -> 23
            176 -> 219
            177 -> 167
            178 -> 8
            179 -> 143
            180 -> 169
            181 -> 67
            182 -> 39
            183 -> 107
            184 -> 224
            185 -> 190
            186 -> 95
            187 -> 123
            188 -> 160
            189 -> 66
            190 -> 155
            191 -> 80
            192 -> 246
            193 -> 81
            194 -> 149
            195 -> 29
            196 -> 178
            197 -> 225
            198 -> 2
            199 -> 157
            200 -> 100
            201 -> 34
            202 -> 84
            203 -> 161
            204 -> 164
            205 -> 106
            206 -> 173
            207 -> 82
            208 -> 201
            209 -> 42
            210 -> 57
            211 -> 194
            212 -> 184
            213 -> 162
            214 -> 103
            215 -> 139
            216 -> 205
            217 -> 91
            218 -> 140
            219 -> 27
            220 -> 83
            221 -> 0
            222 -> 227
            223 -> 28
            224 -> 58
            225 -> 49
            226 -> 171
            227 -> 55
            228 -> 119
            229 -> 214
            230 -> 206
            231 -> 4
            232 -> 191
            233 -> 147
            234 -> 87
            235 -> 72
            236 -> 195
            237 -> 88
            238 -> 118
            239 -> 204
            240 -> 122
            241 -> 20
            242 -> 126
            243 -> 158
            244 -> 141
            245 -> 243
            246 -> 22
            247 -> 93
            248 -> 65
            249 -> 163
            250 -> 170
            251 -> 237
            252 -> 248
            253 -> 202
            254 -> 129
            else -> 37
        }
        val i5 = i4
        // Two byte keys are derived from the low and high bytes of i1 xor i2, each minus the
        // offset and wrapped into 0..255. For example, a low byte of 10 with an offset of 30 gives
        // -20, which wraps to 236.
        val i6 = i1 xor i2
        var i7 = ((i6 and 0xff) - i5)
        if (i7 < 0) {
            i7 += 256
        }
        var i8 = ((i6 and 0xffff) ushr 8) - i5
        if (i8 < 0) {
            i8 += 256
        }
        // Even positions use key i7 and odd positions key i8. After each character its key is
        // rotated right by 3, XORed with the decoded character and masked to 8 bits. For example,
        // key 1 rotates to 32, and after decoding 'A' (65) it becomes 97.
        for (i9 in cs.indices) {
            if (i9 % 2 == 0) {
                cs[i9] = (cs[i9].code xor i7).toChar()
                i7 = ((i7 ushr 3) or (i7 shl 5)) xor cs[i9].code and 0xff
            } else {
                cs[i9] = (cs[i9].code xor i8).toChar()
                i8 = ((i8 ushr 3) or (i8 shl 5)) xor cs[i9].code and 0xff
            }
        }
        // Later calls that map to this slot return the cached string without decoding again,
        // whatever i1 they pass.
        decodedStrings[i3] = String(cs).intern()
    }
    return decodedStrings[i3]!!
}

/**
 * Shared logger for this file, under the BackendEditorHost category.
 */
internal val LOG = Logger.getInstance(BackendEditorHost::class.java)
