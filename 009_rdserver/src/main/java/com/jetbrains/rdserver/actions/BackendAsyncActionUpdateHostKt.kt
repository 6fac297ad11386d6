/*
 * Collects what a suspending action-update session has cached so it can be sent as remote models.
 * dumpUpdateSessionCaches walks the session's caches, turning cached presentations into
 * presentation models and cached child lists into group-children models. It then fills in
 * presentations for groups that had only children, and can run checkResultForTargetGroup to log
 * when a requested group is missing. The key names it matches and its log messages come from
 * decryptString, which decodes entries of a table built once by decodeStringTable and xorSegment,
 * and caches each decoded entry.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.actionSystem.remoting.ActionWithMergeId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Per-slot shift used when decoding the string table, chosen by the first char of an entry
private val STRING_KEY_SHIFTS = intArrayOf(
  203, 57, 116, 90, 55, 134, 41, 147, 177, 67,
  113, 121, 6, 162, 142, 27, 212, 131, 98, 44,
  18, 52, 76, 91, 69, 137, 96, 73, 148, 37,
  79, 182, 117, 159, 172, 100, 227, 211, 223, 201,
  210, 111, 196, 28, 32, 178, 188, 175, 93, 56,
  103, 4, 77, 161, 71, 51, 143, 88, 81, 237,
  254, 167, 231, 133, 95, 53, 244, 228, 250, 17,
  198, 24, 68, 151, 34, 140, 22, 60, 222, 206,
  224, 128, 190, 171, 174, 20, 78, 229, 48, 2,
  12, 86, 42, 184, 108, 11, 205, 191, 83, 219,
  97, 15, 94, 59, 195, 181, 40, 130, 26, 119,
  169, 30, 152, 19, 145, 139, 109, 207, 80, 170,
  166, 54, 194, 221, 58, 87, 70, 82, 239, 126,
  5, 46, 72, 218, 39, 216, 8, 247, 65, 66,
  75, 64, 197, 243, 25, 7, 14, 234, 153, 3,
  33, 118, 157, 249, 144, 255, 45, 138, 240, 62,
  101, 246, 252, 38, 217, 176, 200, 122, 92, 114,
  120, 102, 141, 156, 1, 251, 202, 242, 208, 74,
  245, 155, 49, 104, 253, 213, 112, 124, 23, 84,
  235, 168, 163, 220, 150, 179, 85, 160, 107, 214,
  180, 232, 149, 154, 9, 99, 63, 204, 115, 215,
  193, 165, 230, 61, 225, 187, 35, 89, 132, 146,
  236, 199, 123, 36, 186, 189, 127, 135, 31, 248,
  50, 0, 233, 43, 173, 13, 192, 21, 241, 110,
  183, 47, 209, 158, 185, 10, 129, 164, 136, 226,
  125, 105, 29, 16, 106, 238
)

/**
 * Built once when this file's class is initialised; decryptString reads it by slot and expects the
 * entry for every slot it asks for to be present.
 */
private val encryptedStrings: Array<String?> = decodeStringTable()
/**
 * Lazy cache of decoded entries, parallel to encryptedStrings; a slot stays null until
 * decryptString first decodes it.
 */
private val decryptedStrings = arrayOfNulls<String>(17)

@Suppress("LoggingSimilarMessage")
internal val LOG = Logger.getInstance(BackendAsyncActionHost::class.java)

internal val CompositeIdWrapperGroupKey: Key<List<AnAction>> =
  Key.create(decryptString(-1841664570 - -10424, -1841664570 - -(-28497).toChar().code, 51327312495696L.toInt()))

internal suspend fun dumpUpdateSessionCaches(
  updateSession: SuspendingUpdateSession,
  session: ClientAppSession,
  converter: BackendActionConverter,
  options: BackendActionConverter.Options,
  targetGroup: ActionGroup?
): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>> {

  // getServiceAsync suspends, so the cast to ComponentManagerEx must hold; if it does not, the
  // cast throws before any cache is visited.
  val dynamicIdsHolder = (session as ComponentManagerEx).getServiceAsync(DynamicActionsIdHolder::class.java)
  val presentationSet = hashSetOf<String>()

  // Keep mappings between group id and the group itself
  val childrenMap = hashMapOf<String, AnAction>()
  val presentationResult = ArrayList<ActionIdAndPresentationModel>()
  val childrenResult = ArrayList<GroupIdAndChildrenModel>()
  val inlineActions = ArrayList<GroupIdAndChildrenModel>()

  (updateSession as SuspendingUpdateSessionInternal).visitCaches { action, key, value ->
    val stringKey = 58731316752830L.toInt()
    // Skipped actions add nothing to any of the three lists or to presentationSet.
    if (action is Separator || action is EmptyAction) return@visitCaches // not interesting

    if (action is CompositeIdWrapperGroup) return@visitCaches // composite actions are excluded from caches visiting
    val isFrontendOnlySpecification = action is ActionRemoteBehaviorSpecification &&
                                      (action).behavior === ActionRemoteBehavior.FrontendOnly

    if (isFrontendOnlySpecification) return@visitCaches

    // Ids are looked up in a fixed order: the provider's id, then a merge id, then a dynamic id
    // from the holder, which always supplies one.
    val actionId = BackendActionIdProvider.getId(action, session)
                   ?: ((action as? ActionWithMergeId)?.mergeId
                       ?: dynamicIdsHolder.getOrCreateId(action))

    // Only the two decoded keys are handled; values cached under any other key are ignored.
    when (key) {
      decryptString(1933937850 + 5850, 1933937850 + 19052, stringKey) -> {
        val presentation = value as Presentation
        // The id goes into presentationSet before the inline lookup, because a presentation
        // without inline actions returns early and must still count as sent.
        presentationResult += ActionIdAndPresentationModel(actionId,
                                                           presentation.toModel(action))
        presentationSet += actionId

        //collect inline actions
        val inlineModels = (presentation.getClientProperty(ActionUtil.INLINE_ACTIONS) as List<AnAction>?)?.let { actions ->
          actions.mapNotNull {
            // Actions the converter cannot model are dropped, so an inline list may be shorter
            // than the client property.
            converter.createModel(it, options)
          }
        } ?: return@visitCaches
        inlineActions += GroupIdAndChildrenModel(actionId, inlineModels)
      }
      // Children entries: frontend-only children are left out, then the group itself is remembered
      // by id so later checks can confirm it was visited.
      decryptString(1933937850 + 5849, -1933937850 - 7087, stringKey) -> {
        childrenResult += GroupIdAndChildrenModel(actionId, (value as List<AnAction>).mapNotNull { action ->
          if ((action as? ActionRemoteBehaviorSpecification)?.behavior === ActionRemoteBehavior.FrontendOnly)
            null
          else
            converter.createModel(action, options)
        })
        // A later group with the same id replaces the earlier one here, while childrenResult keeps
        // both entries.
        childrenMap[actionId] = action
      }
    }
  }

  // awaitAll returns results in the order of the filtered groups, and they are appended after the
  // presentations gathered above; a failure in any async block cancels the rest and propagates out
  // of this function.
  coroutineScope {
    // Groups whose children were sent without a presentation get theirs from the update session
    childrenResult
      .filterNot { it.id in presentationSet }
      .map { groupAndChildren ->
        async(block = BackendAsyncActionUpdateHostDumpUpdateSessionCachesClosure3x2x1(childrenMap, groupAndChildren, updateSession))
      }.awaitAll()
      .toCollection(presentationResult)
  }

  // The check runs only when a target group was given, and after the fill-in above, so it sees the
  // final lists.
  targetGroup?.let { checkResultForTargetGroup(it, session, presentationResult, childrenResult, childrenMap) }

  // The triple holds presentations, group children and inline actions, in that order.
  return Triple(presentationResult, childrenResult, inlineActions)
}

private fun checkResultForTargetGroup(targetGroup: ActionGroup, session: ClientAppSession,
                                      presentationResult: MutableList<ActionIdAndPresentationModel>,
                                      childrenResult: MutableList<GroupIdAndChildrenModel>,
                                      childrenMap: HashMap<String, AnAction>) {
  val stringKey = 12903233611284L.toInt()
  // Both lists empty means nothing was cached for the target; the error reports its class and an
  // id, taken from the wrapper when the target is a CompositeIdWrapperGroup.
  if (presentationResult.isEmpty() && childrenResult.isEmpty()) {
    val actionId = (targetGroup as? CompositeIdWrapperGroup)?.id ?: BackendActionIdProvider.getId(targetGroup, session)
    LOG.error(decryptString(1151843160 + 14558, 1151843160 + 6828, stringKey) + targetGroup.javaClass.name +
              decryptString(1151843160 + 14553, -1151843160 - 8940, stringKey) + actionId)
  }
  else {
    // A wrapper is checked through the actions it holds; any other target is checked as a
    // one-element list.
    val wrapperActions = (targetGroup as? CompositeIdWrapperGroup)?.actions ?: listOf<AnAction>(targetGroup)
    // Only ActionGroup entries are checked; an id counts as unexpected when no children entry was
    // recorded under it, and all such ids are joined into one message.
    val unexpectedIds = wrapperActions.asSequence()
      .filterIsInstance<ActionGroup>()
      .mapNotNull {
        val actionId = BackendActionIdProvider.getId(it, session)
        val action = childrenMap[actionId]
        if (action == null) actionId else null
      }.joinToString(separator = decryptString(1151843160 + 14555, -1151843160 - 1035, stringKey))
    if (unexpectedIds.isNotEmpty()) {
      LOG.error(decryptString(1151843160 + 14554, 1151843160 + 10470, stringKey) + unexpectedIds)
    }
  }
}

// Builds the encoded string table; each segment is preceded by a char holding its length
private fun decodeStringTable(): Array<String?> {
  val table = arrayOfNulls<String>(17)
  var index = 0
  var source = ""
  // The first segment's length is given here; later lengths are read from the char just before
  // each segment, and position++ at the top of the loop steps past that char.
  var segmentLength = 'W'.code
  var segmentKey = 126
  var position = -1
  var readingSecondSource = false
  while (true) {
    position++
    table[index++] = xorSegment(source.substring(position, position + segmentLength), segmentKey)
    position += segmentLength
    if (position < source.length) {
      segmentLength = source[position].code
      continue
    }
    // After the first source runs out, reading restarts on a second source with its own first
    // length and key, and the loop ends when that source also runs out.
    if (readingSecondSource) break
    source = ""
    segmentLength = '\u001a'.code
    segmentKey = 116
    position = -1
    readingSecondSource = true
  }
  return table
}

private fun xorSegment(segment: String, segmentKey: Int): String {
  val chars = segment.toCharArray()
  for (index in chars.indices) {
    // The mask cycles with period 7, so with segmentKey 126 the char at index 8 uses mask 97 and
    // is XORed with 126 xor 97 = 31.
    val mask = when (index % 7) {
      0 -> 2
      1 -> 97
      2 -> 18
      3 -> 48
      4 -> 104
      5 -> 58
      else -> 102
    }
    chars[index] = (chars[index].code xor (segmentKey xor mask)).toChar()
  }
  return String(chars).intern()
}

// Decodes an entry of the string table on first use and caches it
private fun decryptString(id: Int, seed: Int, key: Int): String {
  // The slot is the low 16 bits of id xor key xor 0x1221, and it must fall inside the 17-entry
  // tables.
  val slot = (id xor key xor 0x1221) and 0xffff
  decryptedStrings[slot]?.let { return it }
  val chars = encryptedStrings[slot]!!.toCharArray()
  // The low byte of the first encoded char picks the shift, which is taken from both key bytes
  // below.
  val shift = STRING_KEY_SHIFTS[chars[0].code and 0xff]
  val mixed = seed xor key
  // Results below zero wrap into 0..255; for example, a mixed low byte 0x34 with shift 0x40 gives
  // -12, then 244.
  var evenKey = (mixed and 0xff) - shift
  if (evenKey < 0) {
    evenKey += 256
  }
  var oddKey = ((mixed and 0xffff) ushr 8) - shift
  if (oddKey < 0) {
    oddKey += 256
  }
  for (index in chars.indices) {
    if (index % 2 == 0) {
      chars[index] = (chars[index].code xor evenKey).toChar()
      // The key rotates right by 3 within one byte and is XORed with the char just decoded, so
      // each even char depends on every earlier even char; odd chars chain the same way with their
      // own key.
      evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
    }
    else {
      chars[index] = (chars[index].code xor oddKey).toChar()
      oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
    }
  }
  val decoded = String(chars).intern()
  // Storing the result means later calls for the same slot return it without decoding again.
  decryptedStrings[slot] = decoded
  return decoded
}
