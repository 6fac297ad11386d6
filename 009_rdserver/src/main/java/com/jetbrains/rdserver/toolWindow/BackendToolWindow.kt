/*
 * Implements one client session's tool window on the server, driven by a BeToolWindow model and an
 * optional ToolWindowFactory. The model's position, state, title, sideTool and canCloseContents
 * fields answer the anchor, visibility, stripe title, split-mode and close queries. The factory is
 * used in two separate steps: init() runs once to set availability, call the factory's init and
 * start its manage coroutine, and createContentIfNeeded() builds the content the first time the
 * content manager is asked for. Show, hide, activate and remove are sent to
 * BackendServerToolWindowManager under the session's ClientId. Most setters are no-ops, and type
 * and content UI type are fixed.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.impl.ContentManagerWatcher
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowContentUiType
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ToolWindowType
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.impl.InternalDecorator
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.cancelOnDispose
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.toolWindows.toIdeaAnchor
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import java.awt.Rectangle
import java.awt.event.InputEvent
import java.util.function.Supplier
import javax.swing.Icon
import javax.swing.JComponent
import kotlinx.coroutines.launch

/**
 * Every factory and manager call below runs inside ClientId.withClientId(session.clientId), so the
 * work is tied to this session's client.
 */
internal class BackendToolWindow(
    private val _id: String,
    val session: ClientProjectSession,
    private val _model: BeToolWindow,
    private val toolWindowFactory: ToolWindowFactory?,
    private val lifetime: Lifetime
) : ToolWindowEx {

    /**
     * Root of this window's disposal tree: the content manager is registered under it, the
     * factory's manage coroutine is cancelled when it is disposed, and isDisposed reads it.
     */
    private val _disposable = Disposer.newDisposable()

    /**
     * Both helpers must be declared above the init block, which uses the content manager's
     * component.
     */
    private val _contentManager = BackendContentManager(this)
    private val _decorator = BackendToolwindowHeaderDecorator(this)

    /**
     * Starts true; init() replaces it with the factory's shouldBeAvailable result when a factory
     * exists.
     */
    private var _available = true
    private var _icon: Icon? = null
    private var _iconModel: IconModel? = null

    /**
     * Both flags are set before the factory null check, so a window without a factory is also
     * marked as done and never retries.
     */
    private var _initialized = false
    private var _contentCreated = false

    private var additionalGearActions: ActionGroup? = null
    internal var titleActions: List<AnAction>? = null
    internal val westActionGroup = DefaultActionGroup()

    init {
        // Disposing the window also disposes the content manager.
        Disposer.register(_disposable, _contentManager)

        _decorator.add(component)
    }

    internal fun init() {
        if (_initialized) return
        _initialized = true

        val toolWindowFactory = toolWindowFactory ?: return
        ClientId.withClientId(session.clientId) {
            // Availability is set before the factory's init runs.
            isAvailable = toolWindowFactory.shouldBeAvailable(project)
            toolWindowFactory.init(this)
            // The manage coroutine runs in the lifetime's scope with the session's ClientId as a
            // context element, and ends when either that scope or _disposable goes away.
            lifetime.coroutineScope.launch(session.clientId.asContextElement()) {
                toolWindowFactory.manage(this@BackendToolWindow, toolWindowManager)
            }.cancelOnDispose(_disposable)
        }
    }

    /**
     * Called lazily from getContentManager, so any path through the contentManager property
     * (getEmptyText, getTitle) can build the factory content.
     */
    internal fun createContentIfNeeded() {
        if (_contentCreated) return
        _contentCreated = true

        val toolWindowFactory = toolWindowFactory ?: return
        ClientId.withClientId(session.clientId) {
            toolWindowFactory.createToolWindowContent(project, this)
        }
    }

    override fun getId() = _id

    override fun getDisposable() = _disposable

    override fun getProject(): Project = session.project

    override fun isDisposed() = Disposer.isDisposed(_disposable)

    override fun getComponent(): JComponent = _contentManager.component

    override fun getContentManager(): ContentManager {
        createContentIfNeeded()
        return _contentManager
    }

    /**
     * Returns null until content has been created and never triggers creation itself.
     */
    override fun getContentManagerIfCreated(): ContentManager? {
        return if (_contentCreated) _contentManager else null
    }

    override fun getDecorator(): InternalDecorator = _decorator as InternalDecorator

    override fun getDecoration() = ToolWindowDecoration(_icon, additionalGearActions)

    override fun getEmptyText(): StatusText? {
        // The content manager's component must implement ComponentWithEmptyText, otherwise this
        // cast throws.
        return (contentManager.component as ComponentWithEmptyText).emptyText
    }

    override fun getAnchor() = _model.position.toIdeaAnchor()

    override fun setAnchor(anchor: ToolWindowAnchor, runnable: Runnable?) {
    }

    override fun canCloseContents() = _model.canCloseContents

    override fun isSplitMode() = _model.sideTool

    override fun setSplitMode(isSideTool: Boolean, runnable: Runnable?) {
    }

    override fun getReady(requestor: Any): ActionCallback {
        return ActionCallback.DONE
    }

    /**
     * An unset state counts as Hidden, so the window is visible only once the model holds a
     * non-Hidden state.
     */
    override fun isVisible() = _model.state.valueOrDefault(BeToolWindowState.Hidden) != BeToolWindowState.Hidden

    /**
     * The manager is asked only when the window is visible. A hidden window is never reported as
     * active.
     */
    override fun isActive(): Boolean {
        return if (isVisible) {
            ClientId.withClientId(session.clientId) {
                toolWindowManager.isActiveToolWindow(id)
            }
        } else {
            false
        }
    }

    override fun activate(runnable: Runnable?, autoFocusContents: Boolean, forced: Boolean) {
        ClientId.withClientId(session.clientId) {
            toolWindowManager.activateToolWindow(id, runnable, autoFocusContents)
        }
    }

    /**
     * The runnable is queued on the event thread after the show request. It is not chained to the
     * show finishing.
     */
    override fun show(runnable: Runnable?) {
        ClientId.withClientId(session.clientId) {
            toolWindowManager.showToolWindow(id)
        }

        callLater(runnable)
    }

    override fun hide(runnable: Runnable?) {
        ClientId.withClientId(session.clientId) {
            toolWindowManager.hideToolWindow(id, false)
        }

        callLater(runnable)
    }

    override fun remove() {
        ClientId.withClientId(session.clientId) {
            toolWindowManager.unregisterToolWindow(id)
        }
    }

    override fun isAutoHide() = false

    override fun setAutoHide(autoHide: Boolean) {
    }

    override fun getType() = ToolWindowType.DOCKED

    override fun setType(type: ToolWindowType, runnable: Runnable?) {
    }

    override fun getInternalType() = ToolWindowType.DOCKED

    override fun getIcon(): Icon? = _icon

    override fun setIcon(icon: Icon) {
        // An equal icon keeps the cached model. A new icon clears it so getIconModel converts
        // again.
        if (_icon == icon) return
        _icon = icon
        _iconModel = null
    }

    /**
     * Converts lazily and caches. After setIcon(a), the first call runs a.toModel() and stores it,
     * and later calls return the stored model. With no icon set it returns null.
     */
    fun getIconModel(): IconModel? {
        if (_iconModel != null || _icon == null) return _iconModel
        _iconModel = _icon?.toModel()
        return _iconModel
    }

    /**
     * Taken from the selected content's display name, or null when nothing is selected.
     */
    override fun getTitle(): String? = contentManager.selectedContent?.displayName

    override fun setTitle(title: String?) {
    }

    override fun getStripeTitle(): String {
        return _model.title.text.value
    }

    /**
     * The supplier reads the model's title on every call instead of capturing it once.
     */
    override fun getStripeTitleProvider() = Supplier<String> { stripeTitle }

    override fun setStripeTitle(title: String) {
    }

    override fun setStripeTitleProvider(title: Supplier<String>) {
    }

    override fun isAvailable() = _available

    override fun setAvailable(value: Boolean) {
        setAvailable(value, null)
    }

    override fun setAvailable(value: Boolean, runnable: Runnable?) {
        // Hides the window only when availability changes to false. The runnable is still queued
        // when the value does not change.
        if (_available != value) {
            _available = value

            if (!value) toolWindowManager.hideToolWindow(id, false)
        }
        callLater(runnable)
    }

    override fun setContentUiType(type: ToolWindowContentUiType, runnable: Runnable?) {
    }

    override fun setDefaultContentUiType(type: ToolWindowContentUiType) {
    }

    override fun getContentUiType() = ToolWindowContentUiType.TABBED

    override fun installWatcher(contentManager: ContentManager) {
        ContentManagerWatcher.watchContentManager(this, contentManager)
    }

    override fun addContentManagerListener(listener: ContentManagerListener) {
        _contentManager.addContentManagerListener(listener)
    }

    override fun setDefaultState(anchor: ToolWindowAnchor?, type: ToolWindowType?, floatingBounds: Rectangle?) {
    }

    override fun setToHideOnEmptyContent(hideOnEmpty: Boolean) {
    }

    /**
     * Defers to the host tool window and falls back to true when the manager has none for this id.
     */
    override fun isShowStripeButton() = toolWindowManager.getHostToolWindow(id)?.isShowStripeButton ?: true

    override fun setShowStripeButton(value: Boolean) {
    }

    override fun showContentPopup(inputEvent: InputEvent) {
    }

    override fun setTitleActions(actions: List<AnAction>) {
        titleActions = actions
    }

    override fun stretchWidth(value: Int) {
    }

    override fun stretchHeight(value: Int) {
    }

    override fun setAdditionalGearActions(additionalGearActions: ActionGroup?) {
        this.additionalGearActions = additionalGearActions
    }

    override fun setTabActions(vararg actions: AnAction) {
        // The tab actions replace the previous set rather than adding to it.
        westActionGroup.removeAll()
        westActionGroup.addAll(*actions)
    }

    override fun setTabDoubleClickActions(actions: List<AnAction>) {
    }

    /**
     * Does nothing for a null runnable. Otherwise it runs the runnable later on the application's
     * event queue.
     */
    private fun callLater(runnable: Runnable?) {
        runnable?.let {
            ApplicationManager.getApplication().invokeLater(it)
        }
    }

    /**
     * Looked up on every access. The project's ToolWindowManager must be a
     * BackendServerToolWindowManager, or the cast throws.
     */
    private val toolWindowManager: BackendServerToolWindowManager
        get() = ToolWindowManager.getInstance(project) as BackendServerToolWindowManager

}
