/*
 * Shows a remote project tree inside a project view pane. Pane metadata such as id, weight, title,
 * icon, popup group and drag-and-drop switch comes from binding.model. The tree model is wrapped
 * in an AsyncTreeModel and feeds a JTree that createComponent builds once. Refreshes, presentation
 * updates and selections run through myTreeModel.runOrInvokeLater or TreeUtil promises over that
 * async model. The data context exposes ThinClientCopyPasteProvider and the selected nodes and
 * files. treeProperty publishes the tree while it exists: createComponent sets it and dispose
 * clears it.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.DoubleClickListener
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

/**
 * Implements the async-select variant of the pane, so selectCB reports through an ActionCallback
 * whether the element was found rather than returning at once.
 */
class ThinClientProjectViewPane(
  val binding: ThinClientProjectViewPaneBinding,
) : AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  /**
   * Holds a table of transformed strings and a lazily filled cache of their readable forms, shared
   * by every pane instance.
   */
  companion object {
    /**
     * Filled once during class initialisation; decryptString indexes it by the slot it computes.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Starts all null; each slot is filled on the first decryptString call that reaches it and
     * reused afterwards.
     */
    private val decryptedStrings: Array<String?>

    // Splits the packed string data into its encrypted entries
    init {
      // Room for 25 entries; count advances by one for every chunk cut from the data.
      val strings = arrayOfNulls<String>(25)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 7
      var position = -1
      var key = 40
      var lastPart = false
      // Each pass cuts one chunk, XORs it and stores it. The length of the next chunk is read from
      // the character just after the current one, and the position increment at the top of the
      // loop skips that character. When the data runs out, the loop switches once to a second
      // segment with its own key and chunk length, then stops.
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (j in chars.indices) {
          // The mask repeats every seven characters, so a character's transform depends on its
          // position inside the chunk.
          val mask = when (j % 7) {
            0 -> 100
            1 -> 30
            2 -> 39
            3 -> 17
            4 -> 35
            5 -> 66
            else -> 26
          }
          // XOR with key xor mask can be undone by applying it again, and it keeps each character
          // in the same slot.
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
        }
        // Interned, so equal entries share one instance.
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // Reached only after the second segment is used up; the first time through, the state
        // below resets for that segment.
        if (lastPart) break
        data = ""
        dataLength = data.length
        chunkLength = 4
        position = -1
        key = 82
        lastPart = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(25)
    }

    /**
     * Returns the readable form of one table entry. The slot is index xor salt xor a fixed
     * constant, cut to 16 bits. The first character selects an offset, and two rolling XOR keys
     * derived from seed xor salt decode the characters. The result is cached per slot, so seed and
     * salt only matter on the first call for a slot.
     */
    private fun decryptString(index: Int, seed: Int, salt: Int): String {
      val slot = (index xor salt xor 0x1afb) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // Only the low byte of the first character picks the offset; any value outside the listed
        // cases yields the else value.
        val offset = when (chars[0].code and 0xff) {
          0 -> 130; 1 -> 58; 2 -> 199; 3 -> 59; 4 -> 48; 5 -> 28; 6 -> 188; 7 -> 118; 8 -> 24; 9 -> 134
          10 -> 154; 11 -> 170; 12 -> 120; 13 -> 56; 14 -> 178; 15 -> 202; 16 -> 96; 17 -> 194; 18 -> 53; 19 -> 131
          20 -> 125; 21 -> 182; 22 -> 149; 23 -> 180; 24 -> 67; 25 -> 215; 26 -> 27; 27 -> 249; 28 -> 237; 29 -> 7
          30 -> 88; 31 -> 161; 32 -> 47; 33 -> 98; 34 -> 204; 35 -> 36; 36 -> 43; 37 -> 41; 38 -> 219; 39 -> 117
          40 -> 184; 41 -> 16; 42 -> 73; 43 -> 150; 44 -> 19; 45 -> 128; 46 -> 247; 47 -> 40; 48 -> 213; 49 -> 239
          50 -> 12; 51 -> 74; 52 -> 211; 53 -> 177; 54 -> 146; 55 -> 37; 56 -> 172; 57 -> 116; 58 -> 132; 59 -> 233
          60 -> 22; 61 -> 136; 62 -> 46; 63 -> 179; 64 -> 226; 65 -> 86; 66 -> 119; 67 -> 109; 68 -> 141; 69 -> 246
          70 -> 127; 71 -> 201; 72 -> 113; 73 -> 163; 74 -> 81; 75 -> 85; 76 -> 232; 77 -> 123; 78 -> 4; 79 -> 66
          80 -> 14; 81 -> 77; 82 -> 23; 83 -> 165; 84 -> 89; 85 -> 101; 86 -> 49; 87 -> 200; 88 -> 35; 89 -> 166
          90 -> 1; 91 -> 121; 92 -> 17; 93 -> 168; 94 -> 196; 95 -> 0; 96 -> 248; 97 -> 42; 98 -> 169; 99 -> 240
          100 -> 227; 101 -> 173; 102 -> 228; 103 -> 174; 104 -> 97; 105 -> 198; 106 -> 162; 107 -> 155; 108 -> 153; 109 -> 29
          110 -> 57; 111 -> 210; 112 -> 152; 113 -> 190; 114 -> 84; 115 -> 126; 116 -> 231; 117 -> 110; 118 -> 250; 119 -> 158
          120 -> 189; 121 -> 255; 122 -> 209; 123 -> 171; 124 -> 145; 125 -> 241; 126 -> 167; 127 -> 203; 128 -> 65; 129 -> 45
          130 -> 25; 131 -> 137; 132 -> 191; 133 -> 83; 134 -> 50; 135 -> 206; 136 -> 223; 137 -> 44; 138 -> 64; 139 -> 138
          140 -> 108; 141 -> 30; 142 -> 80; 143 -> 208; 144 -> 251; 145 -> 61; 146 -> 3; 147 -> 252; 148 -> 9; 149 -> 245
          150 -> 62; 151 -> 181; 152 -> 197; 153 -> 112; 154 -> 221; 155 -> 212; 156 -> 76; 157 -> 193; 158 -> 71; 159 -> 99
          160 -> 242; 161 -> 52; 162 -> 157; 163 -> 79; 164 -> 207; 165 -> 159; 166 -> 75; 167 -> 254; 168 -> 51; 169 -> 34
          170 -> 26; 171 -> 90; 172 -> 144; 173 -> 238; 174 -> 229; 175 -> 93; 176 -> 185; 177 -> 95; 178 -> 82; 179 -> 164
          180 -> 148; 181 -> 218; 182 -> 230; 183 -> 63; 184 -> 142; 185 -> 105; 186 -> 114; 187 -> 70; 188 -> 156; 189 -> 140
          190 -> 5; 191 -> 236; 192 -> 147; 193 -> 111; 194 -> 103; 195 -> 94; 196 -> 133; 197 -> 176; 198 -> 10; 199 -> 216
          200 -> 192; 201 -> 102; 202 -> 253; 203 -> 106; 204 -> 39; 205 -> 60; 206 -> 214; 207 -> 135; 208 -> 160; 209 -> 87
          210 -> 78; 211 -> 104; 212 -> 20; 213 -> 224; 214 -> 183; 215 -> 234; 216 -> 143; 217 -> 55; 218 -> 187; 219 -> 243
          220 -> 244; 221 -> 151; 222 -> 11; 223 -> 235; 224 -> 115; 225 -> 2; 226 -> 222; 227 -> 225; 228 -> 205; 229 -> 54
          230 -> 124; 231 -> 38; 232 -> 175; 233 -> 122; 234 -> 220; 235 -> 8; 236 -> 139; 237 -> 32; 238 -> 129; 239 -> 68
          240 -> 69; 241 -> 31; 242 -> 72; 243 -> 33; 244 -> 100; 245 -> 186; 246 -> 92; 247 -> 195; 248 -> 13; 249 -> 18
          250 -> 6; 251 -> 217; 252 -> 91; 253 -> 15; 254 -> 107
          else -> 21
        }
        val mixed = seed xor salt
        // The low byte of seed xor salt minus the offset, wrapped into 0..255. For example, a low
        // byte of 10 with offset 20 gives -10, which becomes 246.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        // The same wrap-around as above, applied to the second byte of seed xor salt.
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        // Even and odd positions use separate keys. After each character its key is rotated right
        // by three bits within a byte and XORed with the character just produced, so each output
        // depends on the earlier characters of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached by slot only, so later calls that reach this slot skip the decoding entirely.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
  /**
   * The source of truth for nodes; invalidate and refresh calls from this pane all go to it.
   */
  private val myTreeModel = ThinClientTreeModel(binding)
  /**
   * Async wrapper the JTree reads from, with this pane as its parent disposable; visitors passed
   * to accept walk this wrapper.
   */
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)
  /**
   * Created on the first createComponent call and returned again on later calls.
   */
  private var myPanel: JComponent? = null
  public val model: ThinClientTreeModel
    get() = myTreeModel

  /**
   * The single instance returned by createSelectInTarget, which selectCB also uses as its fallback
   * for files.
   */
  val selectInTarget: ThinClientProjectViewSelectInTarget = ThinClientProjectViewSelectInTarget(this)

  /**
   * Null until createComponent builds the tree, and null again after dispose, so observers can
   * follow the tree's lifetime.
   */
  val treeProperty = Property<JTree?>(null)

  override fun getId(): String = binding.model.id

  override fun getWeight(): Int = binding.model.weight

  override fun getTitle(): String = binding.model.name

  /**
   * Uses the model's icon when it is present and converts successfully; otherwise falls back to
   * the standard project tool window icon.
   */
  override fun getIcon(): Icon {
    val icon = binding.model.icon
    if (icon != null) {
      val result = icon.fromModel()
      if (result != null)
        return result
    }
    return AllIcons.Toolwindows.ToolWindowProject
  }

  /**
   * Turns off every ordering and view option listed here, so the base pane offers none of those
   * toggles for this tree.
   */
  override fun supportsManualOrder(): Boolean = false

  override fun supportsAbbreviatePackageNames(): Boolean = false
  override fun supportsCompactDirectories(): Boolean = false
  override fun supportsFlattenModules(): Boolean = false
  override fun supportsHideEmptyMiddlePackages(): Boolean = false
  override fun supportsShowExcludedFiles(): Boolean = false
  override fun supportsShowLibraryContents(): Boolean = false
  override fun supportsShowModules(): Boolean = false
  override fun supportsFoldersAlwaysOnTop(): Boolean = false
  override fun supportsSortByType(): Boolean = false
  override fun supportsSortByTime(): Boolean = false

  /**
   * Builds the tree and its handlers only on the first call. Later calls reuse the panel and only
   * refresh its UI, for example after a look-and-feel change.
   */
  override fun createComponent(): JComponent {
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      // The tree's name is the pane id followed by a suffix decoded from the string table.
      myTree.name = id + decryptString(302509560 + (-3655).toChar().code, 302509560 + (-10065).toChar().code, 82858811639113L.toInt())
      // The root stays hidden while handles are shown, so the root's children appear as top-level
      // rows with expand toggles.
      myTree.isRootVisible = false
      myTree.showsRootHandles = true
      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)
      val projectTree = myTree
      // Claims a double-click only when it lands on a row; clicks on empty space are left
      // unhandled.
      object : DoubleClickListener() {
        override fun onDoubleClick(event: MouseEvent): Boolean =
          projectTree.getPathForLocation(event.x, event.y) != null
      }.installOn(myTree)
      // Must run after myTree is assigned, because the shortcuts are registered on tree.
      initTreeHandlers()
      enableDnD()
      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)
      treeProperty.set(myTree)

      myTree.addMouseListener(object : MouseAdapter() {})

      // Keeps a selection in place when the async model replaces the selected nodes during
      // reloads.
      myTree.addTreeSelectionListener(
        RestoreSelectionListener()
      )
      // The context menu uses the binding's popup action group; its place name is decoded from the
      // string table.
      PopupHandler.installPopupMenu(tree, binding.model.popupActionGroup, decryptString(302509560 + (-3650).toChar().code, 302509560 + (-25979).toChar().code, 82858811639113L.toInt()))
    }
    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    } else {
      // Re-applies the current UI delegates to the existing scroll pane and tree instead of
      // building new ones.
      SwingUtilities.updateComponentTreeUI(myPanel)
    }
    return myPanel!!
  }

  /**
   * Clears treeProperty before the base disposal, so observers drop the tree before it is torn
   * down.
   */
  override fun dispose() {
    treeProperty.set(null)
    super.dispose()
  }

  /**
   * Binds two shortcuts to the tree. Escape clears the cut marker and reloads the model. Enter
   * navigates to the selected items.
   */
  private fun initTreeHandlers() {
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT
      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        // Escape is active only while something is marked as cut, so otherwise it reaches other
        // handlers.
        e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)

    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

      override fun actionPerformed(e: AnActionEvent) {
        // The true flag is passed through to binding.navigate; the enablement below uses the same
        // ids, so Enter does nothing on an empty result.
        binding.navigate(getNavigatableIDs(e), true)
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = getNavigatableIDs(e).isNotEmpty()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }

  /**
   * Adds the clipboard providers and the current selection to the base data, read fresh on each
   * snapshot.
   */
  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider

    val selectedNodes = getSelectedNodes()
    val selectedFiles = getSelectedVirtualFiles()
    // Has a value only when exactly one node is selected; for zero or several nodes it is null.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
    sink[CommonDataKeys.VIRTUAL_FILE] = selectedFiles.singleOrNull()
    // An empty selection gives null rather than an empty array.
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = selectedFiles.ifEmpty { null }
    // Always reports itself available; opening navigates with an extra true flag.
    sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider() {
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean = true
      override fun openInRightSplit(e: AnActionEvent): Boolean {
        binding.navigate(getNavigatableIDs(e), true, true)
        return true
      }
    }
  }

  /**
   * Skipped in headless runs and when the model disables drag and drop.
   */
  override fun enableDnD() {
    if (application.isHeadlessEnvironment) return
    if (!binding.model.dndEnabled) return

    // Drag and drop is additionally gated by a registry flag
    if (Registry.`is`(decryptString(2050065870 + 9888, 2050065870 + 11238, 112040566961819L.toInt()))) {
      // One source and one target, both tied to this pane, are registered on the same tree, so
      // items can be dragged within it.
      myTree.isDragEnabled = true

      val target = ThinClientDnDTarget(this)
      val source = ThinClientDnDSource(this)

      val dndManager = DnDManager.getInstance()
      dndManager.registerSource(source, myTree)
      dndManager.registerTarget(target, myTree)
    }
  }

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget = selectInTarget

  /**
   * The restore flag is ignored; both overloads invalidate the whole model.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback = updateFromRoot()

  /**
   * Rejected until createComponent has built the tree. Otherwise the model is invalidated and DONE
   * returns at once, without waiting for the reload.
   */
  fun updateFromRoot(): ActionCallback {
    if (myTree == null)
      return ActionCallback.REJECTED
    myTreeModel.invalidate()
    return ActionCallback.DONE
  }

  /**
   * Re-calculates node presentations from the root, without structure changes
   */
  fun updatePresentationsFromRoot() {
    if (myTree == null)
      return
    // Collects every path the async model already has, without loading, then refreshes those paths
    // with structure false so only labels and icons change.
    myTreeModel.runOrInvokeLater {
      val paths = ArrayList<TreePath>()
      val promise = myAsyncTreeModel.accept(
        { path ->
          paths.add(path)
          TreeVisitor.Action.CONTINUE
        }, false)

      promise.onSuccess {
        myTreeModel.refresh(paths, false)
      }

      // Makes the lambda yield Unit instead of the promise.
      Unit
    }
  }

  /**
   * Refreshes only the path the visitor accepts. When the visitor finds nothing, nothing is
   * refreshed. With allowLoading the walk may load unloaded children.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      val promise = myAsyncTreeModel.accept(
        visitor, allowLoading
      )
      promise.onSuccess {
        if (it != null) {
          myTreeModel.refresh(listOf(it), structure)
        }
      }
      Unit
    }
  }

  /**
   * Same as selectCB, with the callback discarded.
   */
  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  override fun selectCB(
    element: Any?,
    file: VirtualFile?,
    requestFocus: Boolean
  ): ActionCallback {
    val result = ActionCallback()

    // An element that is not a ThinClientProjectViewNode, including null, gets a cancelled
    // promise, which sends control to the error branch below.
    val selectPromise = when (val id = (element as? ThinClientProjectViewNode)?.id) {
      null -> Promises.cancelledPromise()
      else -> select(id, requestFocus)
    }

    selectPromise
      .onSuccess { result.setDone() }
      .onError {
        // When no node matches by id, selection falls back to the file through selectInTarget, if
        // a file was given.
        if (file != null) {
          selectInTarget.selectIn(myProject, file, requestFocus)
            .onSuccess { result.setDone() }
            .onError { result.setRejected() }
        } else {
          result.setRejected()
        }
      }

    return result
  }

  /**
   * Wraps the node id in a ThinClientTreeVisitor over the model and delegates to the visitor
   * overload; the debug line logs the id and the focus flag.
   */
  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    val visitor = ThinClientTreeVisitor(binding.model, id)
    if (LOG.isDebugEnabled)
      LOG.debug("${decryptString(979748250 - 26742, 979748250 - 29196, 104540483700685L.toInt())}$id${decryptString(979748250 - 26741, 979748250 - (-17100).toChar().code, 104540483700685L.toInt())}$requestFocus")

    return this.select(visitor, requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    // Expands the tree until the visitor's path is visible. A null path leaves the selection
    // untouched, and focus moves only when requested.
    val selectPromise = TreeUtil.promiseMakeVisible(tree, visitor).onSuccess {
      if (it == null) return@onSuccess
      TreeUtil.selectPath(tree, it)
      if (requestFocus) tree.requestFocus()
    }

    return selectPromise
  }

  /**
   * Every selected node that is an AbstractTreeNode, in selection order.
   */
  private fun getSelectedNodes(): Array<AbstractTreeNode<*>> =
    super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  /**
   * Only ThinClientProjectViewNode entries with a non-null virtualFile contribute, so other nodes
   * are skipped silently.
   */
  private fun getSelectedVirtualFiles(): Array<VirtualFile> =
    getSelectedNodes().mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }.toTypedArray()
}
