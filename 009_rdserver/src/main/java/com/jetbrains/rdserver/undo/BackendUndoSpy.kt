/*
 * Forwards the backend's undo events for one project to remote client sessions as command
 * descriptors pushed into each session's patch engine. commandStarted opens a change session for
 * every remote client and pushes a start descriptor. undoableActionAdded and commandFinished reach
 * only sessions whose engine has an open change session; commandFinished pushes update and finish
 * descriptors and then closes that session. Command group objects are mapped to Rd group id types,
 * and the session names and descriptor texts are produced by decodeString from tables that the
 * companion initializer builds once and caches per index.
 */
package com.jetbrains.rdserver.undo

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.command.CommandProcessor
import com.intellij.openapi.command.UndoConfirmationPolicy
import com.intellij.openapi.command.impl.UndoSpy
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.actionSystem.DocCommandGroupId
import com.intellij.openapi.editor.actions.EditorActionUtil
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.application
import com.jetbrains.rd.ide.model.RdCmdGroupId
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdDelGroupId
import com.jetbrains.rd.ide.model.RdDocGroupId
import com.jetbrains.rd.ide.model.RdEdtGroupId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdIntGroupId
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorFinish
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorStart
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorUpdate
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdStringGroupId
import com.jetbrains.rd.ide.model.RdTrnspGroupId
import com.jetbrains.rd.ide.model.RdUndoGroupId
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.requests.BackendPatchEngineHost
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.annotations.ApiStatus

/**
 * This class pushes undo transactions to Frontends
 */
@ApiStatus.Experimental
@Suppress("DEPRECATION")
class BackendUndoSpy(private val project: Project) : UndoSpy {

  /**
   * Built when the class loads: init fills encryptedStrings, and decodeString then fills
   * decodedStrings on first use of each index.
   */
  companion object {
    /**
     * Twenty slots, filled in the order the chunks are read by init; decodeString expects a
     * non-null entry at any index it is asked for.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Parallel cache to encryptedStrings; a null slot means that index has not been decoded yet.
     */
    private val decodedStrings: Array<String?>

    /**
     * Assigned at the end of init, after both arrays exist, because decodeString reads both of
     * them.
     */
    private val BACKEND_COMMAND_PREFIX: String

    /**
     * The order here matters: parts is filled first, then the cache array is created, and only
     * then may decodeString run.
     */
    init {
      val parts = arrayOfNulls<String>(20)
      var count = 0
      // two packed blobs of chunks, each chunk preceded by its length and xor-ed with the blob's key
      var blob = ""
      var length = blob.length
      // The first chunk's length is fixed at 7; each later length is read from the character just
      // before its chunk.
      var chunkLength = '\u0007'.code
      // Starting at -1 makes the offset++ at the top of the loop land on 0 for the first chunk; on
      // later passes the same increment steps over the length character.
      var offset = -1
      var key = 7
      var lastBlob = false
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + chunkLength).toCharArray()
        for (j in chars.indices) {
          // The mask cycles through seven values by position; for j = 8, j % 7 is 1, so with key 7
          // the character is xored with 7 xor 96 = 103.
          val mask = when (j % 7) {
            0 -> 43
            1 -> 96
            2 -> 39
            3 -> 44
            4 -> 39
            5 -> 71
            else -> 121
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
        }
        // count advances once per chunk, so the two blobs together must hold at most 20 chunks.
        parts[count++] = String(chars).intern()
        offset += chunkLength
        // If data remains, the character at offset is the next chunk's length, and the next pass
        // reads the chunk after it.
        if (offset < length) {
          chunkLength = blob[offset].code
          continue
        }
        // Only the second blob ends the loop, so exactly two blobs are read.
        if (lastBlob) break
        // Switches to the second blob, which has its own key (72) and a first chunk length of 80
        // ('P'.code).
        blob = ""
        length = blob.length
        chunkLength = 'P'.code
        offset = -1
        key = 72
        lastBlob = true
      }
      encryptedStrings = parts
      decodedStrings = arrayOfNulls(20)
      BACKEND_COMMAND_PREFIX = decodeString(-94626227, 94622177, 46295547101240L.toInt())
    }

    /**
     * Returns the cached string for the slot selected by id and salt, decoding it once on first
     * request; seed and salt together set the starting keys.
     */
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // The slot is the low 16 bits of id xor salt xor a constant; a result outside 0..19 throws
      // an index exception, and an unfilled slot fails at the !! below.
      val index = (id xor salt xor 0xffffde66.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first stored character selects a shift from this 256-entry table;
        // codes 0..254 are listed and 255 falls to the else branch.
        val shift = when (chars[0].code and 0xff) {
          0 -> 81
          1 -> 158
          2 -> 192
          3 -> 66
          4 -> 221
          5 -> 194
          6 -> 83
          7 -> 212
          8 -> 246
          9 -> 189
          10 -> 97
          11 -> 4
          12 -> 60
          13 -> 168
          14 -> 219
          15 -> 146
          16 -> 174
          17 -> 124
          18 -> 56
          19 -> 202
          20 -> 107
          21 -> 50
          22 -> 62
          23 -> 5
          24 -> 209
          25 -> 46
          26 -> 84
          27 -> 106
          28 -> 149
          29 -> 145
          30 -> 94
          31 -> 232
          32 -> 139
          33 -> 225
          34 -> 79
          35 -> 248
          36 -> 18
          37 -> 75
          38 -> 38
          39 -> 242
          40 -> 211
          41 -> 147
          42 -> 102
          43 -> 58
          44 -> 143
          45 -> 11
          46 -> 13
          47 -> 121
          48 -> 65
          49 -> 52
          50 -> 178
          51 -> 89
          52 -> 17
          53 -> 173
          54 -> 131
          55 -> 59
          56 -> 110
          57 -> 193
          58 -> 188
          59 -> 160
          60 -> 243
          61 -> 137
          62 -> 96
          63 -> 78
          64 -> 140
          65 -> 15
          66 -> 177
          67 -> 36
          68 -> 67
          69 -> 182
          70 -> 172
          71 -> 120
          72 -> 109
          73 -> 197
          74 -> 169
          75 -> 195
          76 -> 216
          77 -> 228
          78 -> 201
          79 -> 19
          80 -> 115
          81 -> 3
          82 -> 167
          83 -> 210
          84 -> 33
          85 -> 25
          86 -> 214
          87 -> 206
          88 -> 175
          89 -> 63
          90 -> 245
          91 -> 162
          92 -> 61
          93 -> 220
          94 -> 128
          95 -> 224
          96 -> 32
          97 -> 142
          98 -> 99
          99 -> 251
          100 -> 217
          101 -> 204
          102 -> 132
          103 -> 130
          104 -> 47
          105 -> 48
          106 -> 136
          107 -> 70
          108 -> 184
          109 -> 166
          110 -> 125
          111 -> 249
          112 -> 73
          113 -> 208
          114 -> 236
          115 -> 255
          116 -> 74
          117 -> 138
          118 -> 98
          119 -> 90
          120 -> 41
          121 -> 151
          122 -> 40
          123 -> 144
          124 -> 55
          125 -> 207
          126 -> 68
          127 -> 239
          128 -> 80
          129 -> 88
          130 -> 227
          131 -> 91
          132 -> 57
          133 -> 229
          134 -> 231
          135 -> 44
          136 -> 76
          137 -> 28
          138 -> 114
          139 -> 93
          140 -> 112
          141 -> 12
          142 -> 101
          143 -> 1
          144 -> 10
          145 -> 213
          146 -> 250
          147 -> 45
          148 -> 183
          149 -> 35
          150 -> 119
          151 -> 72
          152 -> 171
          153 -> 203
          154 -> 37
          155 -> 244
          156 -> 154
          157 -> 85
          158 -> 186
          159 -> 233
          160 -> 118
          161 -> 222
          162 -> 9
          163 -> 153
          164 -> 42
          165 -> 176
          166 -> 134
          167 -> 241
          168 -> 69
          169 -> 23
          170 -> 133
          171 -> 230
          172 -> 0
          173 -> 226
          174 -> 29
          175 -> 191
          176 -> 165
          177 -> 21
          178 -> 39
          179 -> 157
          180 -> 104
          181 -> 170
          182 -> 155
          183 -> 164
          184 -> 92
          185 -> 198
          186 -> 16
          187 -> 181
          188 -> 152
          189 -> 135
          190 -> 179
          191 -> 187
          192 -> 82
          193 -> 87
          194 -> 156
          195 -> 190
          196 -> 30
          197 -> 180
          198 -> 247
          199 -> 200
          200 -> 95
          201 -> 218
          202 -> 49
          203 -> 43
          204 -> 113
          205 -> 161
          206 -> 150
          207 -> 27
          208 -> 20
          209 -> 100
          210 -> 199
          211 -> 129
          212 -> 34
          213 -> 196
          214 -> 159
          215 -> 26
          216 -> 64
          217 -> 141
          218 -> 254
          219 -> 240
          220 -> 108
          221 -> 223
          222 -> 105
          223 -> 51
          224 -> 235
          225 -> 71
          226 -> 253
          227 -> 205
          228 -> 238
          229 -> 116
          230 -> 117
          231 -> 237
          232 -> 22
          233 -> 127
          234 -> 8
          235 -> 103
          236 -> 6
          237 -> 7
          238 -> 53
          239 -> 126
          240 -> 252
          241 -> 31
          242 -> 215
          243 -> 234
          244 -> 122
          245 -> 54
          246 -> 185
          247 -> 86
          248 -> 111
          249 -> 2
          250 -> 148
          251 -> 24
          252 -> 77
          253 -> 163
          254 -> 14
          else -> 123
        }
        // evenKey comes from the low byte of seed xor salt minus the shift, wrapped into 0..255;
        // for a low byte of 10 and a shift of 81, 10 - 81 = -71, which becomes 185.
        val mixed = seed xor salt
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // oddKey is built the same way from the second byte of seed xor salt.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even positions use evenKey and odd positions use oddKey; after each character its key is
        // updated from the decoded value, so each output depends on the earlier characters of the
        // same parity.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // This is an 8-bit rotate right by 3 followed by an xor with the decoded code; for
            // example 185 (10111001) rotates to 55 (00110111).
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same slot return this instance without
        // decoding.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  /**
   * Reacts only to its own project, and returns early while the backend undo manager is itself
   * undoing or redoing.
   */
  override fun commandStarted(project: Project?, undoConfirmationPolicy: UndoConfirmationPolicy) {

    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    // A missing current command name becomes an empty string, so the name concatenations below get
    // no null.
    val commandName = CommandProcessor.getInstance().currentCommandName ?: ""

    // Uses the start variant, so every remote session receives the start descriptor, including
    // sessions with no open change session.
    withStartSession(decodeString(-929416780, 929399915, 31629068593107L.toInt()) + commandName) { session ->
      val rdProjectId = project.getOrCreateRdProjectId()

      // The transparent group id is sent only while an undo-transparent action is in progress;
      // otherwise the start descriptor carries no group.
      val commandGroupId = if (CommandProcessor.getInstance().isUndoTransparentActionInProgress) RdTrnspGroupId() else null
      val commandItem = RdPatchCmdDescriptorStart(decodeString(156876872, 156864175, 136476723912228L.toInt()) + commandName,
                                                  commandGroupId, rdProjectId)

      session.pushChange(RdCmdItem(commandItem))
    }
  }

  /**
   * Reaches only sessions with an open change session. The session name uses the processor's
   * current command name, while the descriptor uses the commandName parameter.
   */
  override fun commandFinished(project: Project?, commandName: String?, commandGroupId: Any?, isTransparent: Boolean) {

    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    withCloseSession(decodeString(661436382, 661438769, 111625538595261L.toInt()) +
                     CommandProcessor.getInstance().currentCommandName) { session ->

      val commandItem = RdPatchCmdDescriptorUpdate(decodeString(-177922973, 177926980, 68977352688137L.toInt()) + commandName,
                                                   session.getGroupId(commandGroupId, isTransparent),
                                                   project.getOrCreateRdProjectId())
      // The update descriptor carries the group id mapped by getGroupId and must be pushed before
      // the finish descriptor.
      session.pushChange(RdCmdItem(commandItem))

      val finishItem = RdPatchCmdDescriptorFinish(project.getOrCreateRdProjectId())
      // After this block, withCloseSession closes the session's change session, so no more items
      // are added for this command.
      session.pushChange(RdCmdItem(finishItem))
    }
  }

  override fun undoableActionAdded(project: Project?, action: UndoableAction, type: UndoableActionType) {

    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    withSession { session ->

      val affectedDocumentsIds = action.affectedDocuments?.mapNotNull { getFileId(session, it!!) }?.toList()
      // When documents were listed but none resolved (for example two documents, neither bound),
      // nothing is pushed.
      if (affectedDocumentsIds?.isEmpty() == true) return@withSession

      // The action type travels as its toString text.
      val currentTransaction = RdPatchUndoableActionUpdate(type.toString(),
                                                           affectedDocumentsIds,
                                                           action.isGlobal,
                                                           project.getOrCreateRdProjectId())

      session.pushChange(RdCmdItem(currentTransaction))
    }
  }

  /**
   * Runs only when backend-first undo is supported and no frontend request is being processed. A
   * null editor is allowed and yields a null text control id; only a non-null editor without an id
   * stops here.
   */
  override fun undoRedoPerformed(project: Project?, editor: FileEditor?, isUndo: Boolean) {

    if (this.project != project) return
    if (!isBackendFirstUndoSupported()) return
    if (undoManager().isFrontendRequestProcessing) return

    val currentEditor = (editor as? TextEditor)?.editor
    val textControlId = currentEditor?.getTextControlId()
    if (editor != null && textControlId == null) {
      return // no text control id for the editor
    }

    val rdProjectId = project.getOrCreateRdProjectId()
    // Start and finish go into the same session. Because withStartSession launches undispatched,
    // this non-suspending block runs in the calling thread, before the close below.
    withStartSession(decodeString(1188469127, 1188468012, 80873045706727L.toInt())) { session ->
      val undoCommand = RdPatchCmdDescriptorStart("", RdUndoGroupId(textControlId, isUndo), rdProjectId)
      session.pushChange(RdCmdItem(undoCommand))
      val undoCommandFinish = RdPatchCmdDescriptorFinish(rdProjectId)
      session.pushChange(RdCmdItem(undoCommandFinish))
    }
    // The empty block only closes the change sessions that are open at this point.
    withCloseSession(decodeString(1188469126, -1188471179, 80873045706727L.toInt())) { }
  }

  override fun commandMergerFlushed(project: Project?) {
  }

  private fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? {
    // Delegates to the backend undo manager, which resolves the document for this client session.
    return undoManager().getFileId(session, docRef)
  }

  /**
   * Transparency takes precedence over the group object. The edit and delete constants are matched
   * by identity, DocCommandGroupId maps to null, strings and ints are wrapped, and documents go
   * through getDocumentGroupId; any other object maps to null.
   */
  private fun ClientAppSession.getGroupId(commandGroupId: Any?, isTransparent: Boolean): RdCmdGroupId? {

    if (isTransparent) {
      return RdTrnspGroupId()
    }

    return when {
      commandGroupId === EditorActionUtil.EDIT_COMMAND_GROUP -> RdEdtGroupId()
      commandGroupId === EditorActionUtil.DELETE_COMMAND_GROUP -> RdDelGroupId()
      commandGroupId is DocCommandGroupId -> null
      commandGroupId is String -> RdStringGroupId(commandGroupId)
      commandGroupId is Int -> RdIntGroupId(commandGroupId)
      commandGroupId is Document -> getDocumentGroupId(commandGroupId)
      else -> null
    }
  }

  /**
   * Returns null when the document has no backing virtual file or the file has no id bound for
   * this session.
   */
  private fun ClientAppSession.getDocumentGroupId(document: Document): RdDocGroupId? {
    val vFile: VirtualFile = FileDocumentManager.getInstance().getFile(document) ?: return null
    val fileId: RdFileId? = vFile.bind(this)
    if (fileId == null) return null
    return RdDocGroupId(fileId)
  }

  /**
   * Visits every remote session. The block is launched on the session's patch engine host scope
   * with the EDT dispatcher and the client id context. If it throws, the session's current change
   * session is closed with a name-and-client debug string and the error is rethrown.
   */
  private fun withStartSession(name: String, block: (ClientAppSession) -> Unit) {
    withSession(true) { session ->
      val debugString = decodeString(1436460670, 1436472421, 66871204345878L.toInt()) + name +
                        decodeString(1436460671, 1436453099, 66871204345878L.toInt()) + session.clientId
      BackendPatchEngineHost.getInstance(session).scope.launch(Dispatchers.EDT + ClientId.coroutineContext(),
                                                               CoroutineStart.UNDISPATCHED) {
        try {
          block(session)
        }
        catch (e: Throwable) {
          session.getEngine().closeCurrentSession(debugString)
          throw e
        }
      }
    }
  }

  private fun withCloseSession(name: String, block: (ClientAppSession) -> Unit) {
    withSession { session ->
      block(session)
      // The close label joins the decoded texts, the given name and the client id, in the same way
      // as the start path's debug string.
      session.getEngine().closeCurrentSession(decodeString(1525213402, 1525205552, 48020504131244L.toInt()) + name +
                                              decodeString(1525213403, 1525199617, 48020504131244L.toInt()) + session.clientId)
    }
  }


  /**
   * With isStart false, only sessions with an open change session run the block; with true, all
   * remote sessions do.
   */
  private fun withSession(isStart: Boolean = false, block: (ClientAppSession) -> Unit) {
    ClientSessionsUtil.forEachSession(application, ClientKind.REMOTE) { appSession ->

      // outside of a start, only sessions with an open change session are processed
      if (!isStart && (appSession.getEngine() as RdPatchEngine).currentSession == null) return@forEachSession

      block(appSession)
    }
  }

  private fun ClientAppSession.pushChange(step: RdPatchItem) {
    // Items go into the engine's current change scope, so they join whichever change session is
    // open for that client.
    getEngine().currentChangeScope.pushChange(step)
  }

  /**
   * Checked by undoRedoPerformed and isUndoRedoBackendFirstInProgress; a false result makes the
   * first return at once and the second report false.
   */
  private fun isBackendFirstUndoSupported(): Boolean {
    return false
  }

  private fun undoManager(): BackendUndoManager {
    // Requires the project's undo manager to be a BackendUndoManager; otherwise this cast throws.
    return UndoManager.getInstance(project) as BackendUndoManager
  }

  /**
   * True only while backend-first undo is supported and the backend manager is undoing or redoing;
   * the command and action callbacks then return without pushing anything.
   */
  private fun isUndoRedoBackendFirstInProgress(): Boolean {
    if (!isBackendFirstUndoSupported()) return false

    return undoManager().isUndoInProgress || undoManager().isRedoInProgress
  }

}
