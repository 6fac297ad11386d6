/*
 * Builds the client-side popup model for one editor's Alt+Enter intention list and answers the
 * client's requests to expand, preview or run its entries. Every converted entry gets a fresh
 * numeric id and is recorded in actionsById, and top-level entries also in itemsById. Later
 * requests carry only that id, so executeItem and previewItem depend on the maps filled during
 * conversion. Expanding a submenu converts that entry's option actions on demand and adds more ids
 * to the same maps. The companion object keeps a table of encoded strings, decoded once and then
 * cached, which the log messages use.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.hint.HintManager
import com.intellij.codeInsight.intention.CustomizableIntentionAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.IntentionActionDelegate
import com.intellij.codeInsight.intention.PriorityAction
import com.intellij.codeInsight.intention.impl.CachedIntentions
import com.intellij.codeInsight.intention.impl.IntentionActionWithTextCaching
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewComputable
import com.intellij.codeInspection.actions.RunInspectionIntention
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ReadConstraint
import com.intellij.openapi.application.constrainedReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.rd.util.setSuspendPreserveClientId
import com.intellij.openapi.util.Iconable
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.ide.model.popups.RdCustomizableIntentionActionProperties
import com.jetbrains.ide.model.popups.RdDefaultPopupWindowContext
import com.jetbrains.ide.model.popups.RdExpandSubmenuRequest
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdPopupMenuItemKind
import com.jetbrains.ide.model.popups.RdPopupMenuItemPriority
import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.ide.model.popups.RdPopupMenuModelItem
import com.jetbrains.ide.model.popups.RdPopupMenuModelItems
import com.jetbrains.ide.model.popups.RdPopupSubmenuModel
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.ui.util.stringPresentation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.toRichAttributedText
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import javax.swing.Icon

/**
 * Owns a dictionary of all actions emitted by the model in order to call them.
 */
class AltEnterMenu(
  private val session: ClientProjectSession,
  private val editor: Editor
) {
  /**
   * Only top-level entries are stored here, keyed by model id. Submenus read their option actions
   * from it and previews read their fix offset from it. Nested actions have no entry here.
   */
  private val itemsById = mutableMapOf<Int, IntentionActionWithTextCaching>()
  /**
   * Every id handed to the client maps to its action here. The shown code never removes entries,
   * so each expansion adds to the map.
   */
  private val actionsById = mutableMapOf<Int, IntentionAction>() // also contains sub-actions

  fun createModel(lifetime: Lifetime, cachedIntentions: CachedIntentions): RdPopupMenuModel = RdPopupMenuModel(
    emptyList(),
    RdDefaultPopupWindowContext(),
    null,
    true,
    true
  ).apply {

    // Conversion fills both maps as a side effect, so it has to finish before any id it produces
    // can be looked up.
    items.set(RdPopupMenuModelItems(cachedIntentions.convertItems(session), 0, 0))

    executeItem.setSuspendPreserveClientId(handler = AltEnterMenuCreateModelClosure(this@AltEnterMenu))

    previewItem.setSuspendPreserveClientId(handler = AltEnterMenuCreateModelClosure2(this@AltEnterMenu))

    // The submenu is built only when the client asks for it. An id that belongs to a nested action
    // has no itemsById entry, so it gets no submenu and only a debug line is logged.
    expandSubmenu.viewNotNull(lifetime) { _, request: RdExpandSubmenuRequest ->
      val itemWithCaching = itemsById[request.expandedItem]
      if (itemWithCaching != null) {
        LOG.debug(decryptString(-918994380, 918994054, 72137351713307L.toInt()) + request.expandedItem)
        request.submenu.set(
          RdPopupSubmenuModel(
            null,
            true,
            true
          ).apply {
            items.set(
              RdPopupMenuModelItems(
                itemWithCaching.optionActions.convertItems(session),
                0,
                0
              )
            )
            // The submenu's entries were registered in actionsById by convertItems, so they
            // resolve by id just like top-level entries.
            executeItem.setSuspendPreserveClientId(handler = AltEnterMenuCreateModelClosure3x1(this@AltEnterMenu))
            isPrepared.set(true)
          }
        )
      }
      else {
        LOG.debug(decryptString(-918994390, -918993642, 72137351713307L.toInt()) + request.expandedItem)
      }
    }

    // The model is marked prepared only after its items and every handler are in place.
    isPrepared.set(true)
  }


  /**
   * Returns true when the id is unknown or when the lifetime, project or editor is already gone.
   * Returns false when the action can't run in the current indexing state or the editor has no PSI
   * file. Otherwise it returns the result of executeWithUiInteractionMarker. Hints are hidden
   * before any of these checks.
   */
  internal suspend fun executeItem(lifetime: Lifetime, itemId: Int): Boolean {
    actionsById[itemId]?.let { action ->
      HintManager.getInstance().hideAllHints()
      if (lifetime.isNotAlive || session.project.isDisposed || editor.isDisposed) return true

      val dumbService = DumbService.getInstance(session.project)
      if (!dumbService.isUsableInCurrentContext(action)) return false

      // The read action waits for committed documents, so the PSI file it finds matches the editor
      // text.
      val psiFile = constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
        PsiUtilBase.getPsiFileInEditor(editor, session.project)
      } ?: return false

      return BackendFeelLuckyUiHelper.getInstance(session.appSession).executeWithUiInteractionMarker(
        IntentionActionFeelLuckyUiMarker.createToken(action)
      ) {
        // The invocation runs in a non-cancelable section, so a cancellation request cannot stop
        // it partway.
        Cancellation.withNonCancelableSection().use {
          ShowIntentionActionsHandler.chooseActionAndInvoke(
            psiFile,
            editor,
            action,
            action.text
          )
        }
      }
    }

    return true
  }


  /**
   * Follows the same guard order as executeItem, but every failure returns null instead of a
   * Boolean. The lookup and the preview both run inside one read action with committed documents.
   */
  internal suspend fun previewItem(lifetime: Lifetime, itemId: Int): RdIntentionPreviewInfo? {
    val action = actionsById[itemId] ?: return null
    HintManager.getInstance().hideAllHints()
    if (lifetime.isNotAlive || session.project.isDisposed || editor.isDisposed) return null

    val dumbService = DumbService.getInstance(session.project)
    if (!dumbService.isUsableInCurrentContext(action)) return null

    return constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      val psiFileInEditor = PsiUtilBase.getPsiFileInEditor(editor, session.project)
      psiFileInEditor ?: return@constrainedReadAction null

      val itemWithCaching = itemsById[itemId]
      // Nested actions are missing from itemsById, so their fix offset falls back to -1.
      val fixOffset = itemWithCaching?.fixOffset ?: -1

      val previewInfo = IntentionPreviewComputable(session.project, action, psiFileInEditor, editor, fixOffset).call()

      // A preview with no model form gives null. At trace level, the preview's class name and
      // value are logged.
      previewInfo.toRd() ?: run {
        if (LOG.isTraceEnabled) {
          val key = 67260655308716L.toInt()
          LOG.trace("${decryptString(1467459720 - 2281, -1467459720 - -1060, key)}${previewInfo.javaClass.simpleName}${decryptString(1467459720 - 2282, 1467459720 + 1228, key)}$previewInfo")
        }
        null
      }
    }
  }


  /**
   * Unsupported actions are filtered out before conversion, so they are never given ids.
   */
  private fun CachedIntentions.convertItems(session: ClientProjectSession): List<RdPopupMenuModelItem> =
    allActions
      .filter { it.action.isSupported(session) }
      .map { intention -> intention.convertItem(getIcon(intention), getKind(intention), session) }

  /**
   * Groups are checked in a fixed order, and an action found in several groups takes the first
   * match. For example, an action in both errorFixes and intentions becomes ErrorFix.
   */
  private fun CachedIntentions.getKind(action: IntentionActionWithTextCaching): RdPopupMenuItemKind = when {
    errorFixes.contains(action) -> RdPopupMenuItemKind.ErrorFix
    inspectionFixes.contains(action) -> RdPopupMenuItemKind.InspectionFix
    intentions.contains(action) -> RdPopupMenuItemKind.Intention
    gutters.contains(action) -> RdPopupMenuItemKind.Gutter
    notifications.contains(action) -> RdPopupMenuItemKind.Notification
    else -> RdPopupMenuItemKind.Other
  }

  /**
   * Delegates are unwrapped first, so a wrapped PriorityAction still reports its own priority.
   * Actions without a priority give null.
   */
  private fun getPriority(intention: IntentionAction): RdPopupMenuItemPriority? {
    val unwrapped = IntentionActionDelegate.unwrap(intention)
    if (unwrapped !is PriorityAction) return null
    return when (unwrapped.priority) {
      PriorityAction.Priority.TOP -> RdPopupMenuItemPriority.TOP
      PriorityAction.Priority.HIGH -> RdPopupMenuItemPriority.HIGH
      PriorityAction.Priority.NORMAL -> RdPopupMenuItemPriority.NORMAL
      PriorityAction.Priority.LOW -> RdPopupMenuItemPriority.LOW
      PriorityAction.Priority.BOTTOM -> RdPopupMenuItemPriority.BOTTOM
    }
  }

  private fun IntentionActionWithTextCaching.convertItem(
    icon: Icon?,
    kind: RdPopupMenuItemKind,
    session: ClientProjectSession
  ): RdPopupMenuModelItem {
    // Each conversion takes a new id from idCounter. Expanding the same submenu twice therefore
    // registers the same action under two different ids.
    val itemId = idCounter.incrementAndGet()
    itemsById[itemId] = this
    actionsById[itemId] = action
    return action.doConvertItem(itemId, icon, optionActions, kind, session)
  }

  private fun IntentionAction.doConvertItem(
    itemId: Int,
    icon: Icon?,
    children: List<IntentionAction>,
    kind: RdPopupMenuItemKind,
    session: ClientProjectSession
  ): RdPopupMenuModelItem {
    // Only CustomizableIntentionAction supplies display properties, and every other action sends
    // null.
    val props = if (this is CustomizableIntentionAction) {
      RdCustomizableIntentionActionProperties(
        isShowIcon,
        isSelectable,
        isShowSubmenu,
        tooltipText
      )
    } else null
    // The shortcut field shows only the first string form of the action's shortcut set, if it has
    // one. The has-children flag and the nested items both come from the children list.
    return RdPopupMenuModelItem(
      itemId,
      icon?.toModel(),
      null,
      this.text.toRichAttributedText(),
      IntentionActionWithTextCaching.getShortcutSet(this)?.stringPresentation?.firstOrNull()?.toRichAttributedText(),
      tryGetActionId(this),
      null,
      null,
      false,
      true,
      children.isNotEmpty(),
      false,
      children.convertItems(session),
      kind,
      getPriority(this),
      props,
    )
  }

  /**
   * Only an intention that is also an AnAction can have a registered action id. Anything else
   * gives null.
   */
  private fun tryGetActionId(intention: IntentionAction): String? {
    return (intention as? AnAction)?.let { ActionManager.getInstance().getId(it) }
  }

  /**
   * Every action other than that case is offered to all sessions.
   */
  private fun IntentionAction.isSupported(projectSession: ClientProjectSession): Boolean = when {
    // Running inspections is offered to the controller only
    this is RunInspectionIntention && !projectSession.isController -> false
    else -> true
  }

  /**
   * Nested actions are converted with an empty child list, so their own option actions are never
   * shown, and they all get kind Other.
   */
  private fun List<IntentionAction>.convertItems(session: ClientProjectSession): List<RdPopupMenuModelItem> =
    filter { it.isSupported(session) }
      .map { action -> action.convertItem(emptyList(), session) }

  private fun IntentionAction.convertItem(
    children: List<IntentionAction>,
    session: ClientProjectSession
  ): RdPopupMenuModelItem {
    // Icons of nested actions come from Iconable with flags 0. Actions that are not Iconable get
    // no icon.
    val icon = (this as? Iconable)?.getIcon(0)
    val itemId = idCounter.incrementAndGet()
    actionsById[itemId] = this
    return this.doConvertItem(itemId, icon, children, RdPopupMenuItemKind.Other, session)
  }

  companion object {
    /**
     * These keys are cycled by character position modulo 7 in unpackStrings.
     */
    private val ROUND_KEYS = intArrayOf(40, 114, 125, 10, 14, 43, 13)

    private val SHIFT_TABLE = intArrayOf(
      97, 112, 16, 39, 105, 201, 130, 102, 0, 232,
      79, 137, 176, 63, 61, 186, 73, 251, 244, 48,
      175, 220, 40, 200, 152, 240, 192, 199, 43, 60,
      162, 92, 57, 207, 128, 99, 172, 10, 131, 51,
      93, 125, 58, 218, 85, 28, 116, 2, 155, 5,
      114, 107, 219, 253, 101, 80, 127, 246, 216, 157,
      31, 189, 3, 33, 170, 187, 147, 237, 146, 197,
      238, 7, 45, 239, 213, 142, 214, 22, 18, 67,
      140, 104, 235, 21, 89, 182, 138, 1, 91, 118,
      53, 144, 160, 180, 126, 122, 231, 108, 78, 100,
      194, 117, 250, 74, 252, 255, 17, 254, 191, 34,
      6, 164, 179, 66, 8, 26, 148, 41, 236, 52,
      249, 158, 245, 159, 145, 196, 248, 59, 233, 150,
      94, 151, 49, 198, 119, 81, 206, 221, 38, 135,
      12, 83, 205, 68, 87, 156, 173, 27, 161, 109,
      171, 242, 215, 76, 25, 177, 211, 193, 55, 120,
      241, 72, 121, 82, 32, 225, 132, 71, 44, 167,
      228, 115, 188, 168, 103, 226, 149, 13, 47, 153,
      4, 230, 15, 141, 204, 181, 163, 202, 111, 124,
      11, 37, 24, 212, 123, 129, 56, 98, 19, 139,
      9, 65, 113, 166, 50, 62, 223, 64, 20, 30,
      106, 243, 14, 46, 75, 178, 96, 185, 227, 69,
      133, 165, 23, 183, 134, 54, 42, 110, 203, 209,
      195, 70, 229, 90, 222, 234, 247, 88, 190, 210,
      224, 77, 217, 184, 169, 29, 95, 86, 143, 208,
      35, 36, 154, 84, 136, 174
    )

    // Encoded string table; entries are decoded lazily by decryptString
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(20).also { table ->
      val count = unpackStrings("", 7, 56, table, 0)
      // The second group is written after the first, starting at the count the first call
      // returned.
      unpackStrings("", 31, 81, table, count)
    }

    /**
     * Caches each decoded string by slot, so decryptString decodes any slot at most once.
     */
    private val decryptedStrings = arrayOfNulls<String>(20)

    // Splits length-prefixed chunks out of the data and undoes their XOR mask
    private fun unpackStrings(data: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // The first chunk's length is passed in. After that, each chunk is preceded by one character
      // whose code gives its length. Every character is XORed with mask XOR the round key for its
      // position. The function returns the next free index in target.
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor ROUND_KEYS[i % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        if (position >= data.length) break
        length = data[position].code
        position++
      }
      return count
    }

    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is index XOR key XOR 0x1021, kept to its low 16 bits. A slot that is already
      // cached returns at once.
      val slot = (index xor key xor 0x1021) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The shift is taken from SHIFT_TABLE, using the low byte of the first encoded character as
      // the index.
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = seed xor key
      // Both starting masks are wrapped into 0..255. For example, a low byte of 10 with a shift of
      // 30 gives -20, which becomes 236.
      var evenMask = (mixed and 0xff) - shift
      if (evenMask < 0) {
        evenMask += 256
      }
      var oddMask = ((mixed and 0xffff) ushr 8) - shift
      if (oddMask < 0) {
        oddMask += 256
      }
      // Even and odd positions use separate masks. After each character, its mask is rotated right
      // three bits within one byte and XORed with the decoded character. Each output therefore
      // depends on the earlier ones of the same parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenMask).toChar()
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // The decoded string is stored before it is returned, so repeated log calls skip the
      // decoding loop.
      decryptedStrings[slot] = decoded
      return decoded
    }
  }
}
