/*
 * Connects an AWT Window on the host to a remote LxPanel model. Changes to the model's position,
 * size, events, visibility and graphics configuration are observed on a nested lifetime and
 * applied to the window, while the send methods write the window's location and size back into the
 * model. Painting goes through a graphics adapter that bindTo obtains from a LuxHostConnection;
 * until then, graphics calls fall back to a 1x1 image and repaint does nothing. Position, size and
 * visibility updates are wrapped in boolean guards, and notifyLayoutStarts/notifyLayoutFinish
 * suppress repaints and queue work until layout ends. The companion holds a lazily decoded string
 * table used for log and toString text.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.adapter

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.platform.impl.toolkit.IdeGraphicsEnvironment
import com.intellij.platform.impl.toolkit.IdeKeyboardFocusManagerPeer
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.util.ui.ImageUtil
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxInt
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.ui.bindable.views.listControl.utils.pathToRoot
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.intersect
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBindingManager
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.lux.util.UnattendedHostEventHelper
import com.jetbrains.rdserver.lux.util.fromModel
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Image
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.awt.Window
import java.awt.event.ComponentEvent
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.awt.image.ColorModel
import java.util.function.Consumer
import javax.swing.RootPaneContainer
import kotlin.reflect.KMutableProperty0
import sun.awt.AWTAccessor

/**
 * Subclasses can change two behaviours: key-event handling through runWithKeyEventCatching and
 * resizing through receiveSize. Everything the adapter subscribes to or registers hangs off the
 * nested lifetime, so ending outerLifetime tears all of it down.
 */
abstract class LuxComponentAdapter(
    outerLifetime: Lifetime,
    protected val model: LxPanel,
    val window: Window
) {
    protected val logger: Logger = Logger.getInstance(LuxComponentAdapter::class.java)
    /**
     * The category name is a decoded prefix followed by the class name. When trace is enabled for
     * this logger, the key entry points log a Throwable so the call stack is recorded.
     */
    protected val paranoidLogger = Logger.getInstance(decodeString(-1048166790 - -30542, 1048166790 - 16883, 22968436973235L.toInt()) + LuxComponentAdapter::class.java.name)
    /**
     * Set only between notifyLayoutStarts and notifyLayoutFinish; repaint returns early while it
     * is true.
     */
    private var isInLayout: Boolean = false
    /**
     * Filled by runOrQueueAfterLayout during layout. notifyLayoutFinish runs the actions in
     * insertion order and then empties the list.
     */
    private val afterLayoutActions = ArrayList<() -> Unit>()

    internal var reenterLock: Boolean = false

    /**
     * Owns the model subscriptions, the disposable, the host-service registration and the focus
     * tracking; the binding lifetime is intersected with it.
     */
    val lifetime = outerLifetime.createNested()

    /**
     * Assigned by bindTo and cleared by the binding's own termination handler; unbind terminates
     * it.
     */
    private var bindingLifetime: LifetimeDefinition? = null
    val disposable = lifetime.createNestedDisposable()
    /**
     * The registration lasts as long as this adapter's lifetime; the returned id appears in
     * toString.
     */
    val luxId = LuxHostService.getInstance().register(lifetime, this)
    /**
     * Non-null only while a connection binding is alive; isBound, session, and all graphics and
     * font calls depend on it.
     */
    private var graphicsAdapter: LuxGraphicsAdapter? = null

    init {
        if (logger.isTraceEnabled) {
            logger.trace(decodeString(-1048166790 - -30544, 1048166790 - 29496, 22968436973235L.toInt()) + this)
        }
        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }

        // Ending the lifetime from outside still reaches dispose, so focus restoration runs
        // however the adapter goes away.
        lifetime.onTermination {
            dispose()
        }

        // The model carries the position as an Lx int value; fromLxInt turns it into an AWT Point
        // before it is applied to the window.
        model.position.advise(lifetime) { p ->
            if (logger.isTraceEnabled) {
                logger.trace(decodeString(1893175080 + 1987, 1893175080 + 18847, 42049623031224L.toInt()) + p + decodeString(1893175080 + 1967, -1893175080 - 6038, 42049623031224L.toInt()) + model.location)
            }

            receivePosition(fromLxInt(p))
        }

        // Width and height are passed separately; receiveSize drops non-positive or unchanged
        // sizes.
        model.size.advise(lifetime) { s ->
            if (logger.isTraceEnabled) {
                logger.trace(decodeString(-1144241100 - 6653, -1144241100 - 12025, 20657648451942L.toInt()) + s + decodeString(-1144241100 - 6699, 1144241100 + 10704, 20657648451942L.toInt()) + model.location)
            }
            receiveSize(s.width, s.height)
        }
        // Every remote input event is routed to receiveEvent, which drops it when no session is
        // bound.
        model.events.advise(lifetime) { e ->
            if (logger.isTraceEnabled) {
                logger.trace(decodeString(-1628675820 + -(-7221).toChar().code, -1628675820 + -(-6427).toChar().code, 22143222617625L.toInt()) + e + decodeString(-1628675820 + -(-7266).toChar().code, 1628806890 - (-5113).toChar().code, 22143222617625L.toInt()) + model.location)
            }

            receiveEvent(e)
        }
        // The remote visibility flag drives window.isVisible through the guarded
        // receiveVisibilityChange.
        model.visible.advise(lifetime) { v ->
            if (logger.isTraceEnabled) {
                logger.trace(decodeString(-2095285020 - -(-6215).toChar().code, -2095285020 - -(-17074).toChar().code, 41169461252050L.toInt()) + v + decodeString(-2095285020 - -(-6183).toChar().code, 2095285020 - (-10252).toChar().code, 41169461252050L.toInt()) + model.location)
            }

            receiveVisibilityChange(v)
        }
        // setGraphicsConfiguration returns false without doing anything when unbound, or when the
        // value is null, not a LuxGraphicsConfiguration, or equal to the current one.
        model.graphicsConfiguration.advise(lifetime) { m ->
            setGraphicsConfiguration(fromModel(m))
        }
        // The client can ask for a repaint through this handler; the payload is ignored.
        model.requestRepaint.set { _ ->
            if (logger.isTraceEnabled) {
                logger.trace(decodeString(2075493450 - (-20547).toChar().code, 2075493450 - (-29250).toChar().code, 41263826255811L.toInt()))
            }
            repaint()
        }

        // Focus tracking starts last, after all model subscriptions are registered on the same
        // lifetime.
        trackInputLocation()
    }

    /**
     * Sizes are measured on the root pane's content pane when the window has one, so window
     * decorations are excluded; any other window is measured itself.
     */
    protected val contentPane: Container
        get() = (window as? RootPaneContainer)?.contentPane ?: window

    val isBound get() = graphicsAdapter != null

    /**
     * Null while unbound; receiveEvent needs it to pick the client id and to convert events.
     */
    val session get() = graphicsAdapter?.connection?.session

    /**
     * The Boolean result gates whether receiveEvent forwards key events to
     * model.unprocessedKeyEvents. This base version always returns false, so a subclass must
     * override it to enable forwarding.
     */
    protected open fun runWithKeyEventCatching(action: () -> Unit): Boolean {
        action()
        return false
    }

    /**
     * Applies visibility coming from the model. A repaint is only pushed when the window becomes
     * visible while bound, because there is no graphics target otherwise.
     */
    private fun receiveVisibilityChange(v: Boolean) {
        // The guard is read and set through a property reference. While it reads true the call
        // returns at once, so nested visibility callbacks triggered by window.isVisible are
        // ignored.
        val visibilityGuard = LuxComponentAdapterReceiveVisibilityChangeClosure(this) as KMutableProperty0<Boolean>
        if (visibilityGuard.get()) return

        visibilityGuard.set(true)
        try {
            window.isVisible = v
            if (v && isBound) {
                window.repaint()
            }
        } finally {
            visibilityGuard.set(false)
        }
    }

    /**
     * Converts a remote LxEvent into an AWT event and dispatches it against the window under the
     * session's client id.
     */
    private fun receiveEvent(e: LxEvent) {
        val session = session
        // Without a bound session there is no client to attribute the event to, so the event is
        // logged as an error and dropped.
        if (session == null) {
            logger.error(decodeString(-1616748450 + -(-6866).toChar().code, -1616879520 - -(-11397).toChar().code, 27258540593223L.toInt()) + e + decodeString(-1616748450 + -(-6867).toChar().code, -1616748450 + -(-3237).toChar().code, 27258540593223L.toInt()) + this)
            return
        }

        val processed = runWithKeyEventCatching {
            val dragHack: Boolean
            val hackEvent: MouseEvent?
            if (e is LxMouseEvent && e.type == LxMouseEventType.Dragged) {
                dragHack = true
                hackEvent = lastMousePressedEvent
            } else {
                dragHack = false
                hackEvent = null
            }

            // Dispatch happens inside the session's ClientId context, so handlers see the remote
            // client as the acting client.
            val awtEvent = ClientId.withClientId(session.clientId) {
                UnattendedHostEventHelper.convertAndDispatchLxEvent(session, e, window, hackEvent)
            }

            // Only pressed events are remembered. The field keeps the last one until another press
            // replaces it; releases do not clear it.
            if (awtEvent != null && awtEvent.id == MouseEvent.MOUSE_PRESSED) {
                lastMousePressedEvent = awtEvent as MouseEvent
            }
        }
        // With the base runWithKeyEventCatching returning false, this return always happens, and
        // the key-event echo below is reached only through an override.
        if (!processed) return

        if (e is LxKeyEvent) {
            model.unprocessedKeyEvents.fire(e)
        }

    }

    /**
     * Applies a remote position. If the window is showing and already at p, nothing happens, so a
     * position that round-trips back from the model does not trigger another move.
     */
    private fun receivePosition(p: Point) {
        if (window.isShowing && window.location == p) {
            return
        }

        // This guard keeps a nested position update from re-entering while window.location is
        // being set.
        val positionGuard = LuxComponentAdapterReceivePositionClosure(this) as KMutableProperty0<Boolean>
        if (positionGuard.get()) return

        positionGuard.set(true)
        try {
            window.location = p
            // A hidden window only has its location stored; the move notification and repaint are
            // skipped.
            if (window.isShowing) {
                // Notify listeners that the window has moved
                val event = ComponentEvent(window, ComponentEvent.COMPONENT_MOVED)
                IdeEventQueue.getInstance().dispatchEvent(event)

                window.repaint()
            }
        } finally {
            positionGuard.set(false)
        }
    }

    /**
     * Applies a remote size. Non-positive sizes are ignored, so a 0x300 update is dropped. No
     * change happens when the content pane already has this exact size.
     */
    protected open fun receiveSize(width: Int, height: Int) {
        val size = Dimension(width, height)
        if (width <= 0 || height <= 0) return
        if (contentPane.size == size) return

        // This guard makes a nested resize call return immediately while this one is updating the
        // window.
        val sizeGuard = LuxComponentAdapterReceiveSizeClosure(this) as KMutableProperty0<Boolean>
        if (sizeGuard.get()) return

        sizeGuard.set(true)
        try {
            // The content pane and the window both get the size as preferred size, and the window
            // gets it as actual size. validate then lays out the children at that size before the
            // repaint.
            contentPane.preferredSize = size
            window.preferredSize = size
            window.size = size

            window.validate()

            window.repaint()
        } finally {
            sizeGuard.set(false)
        }
    }

    /**
     * Writes the window's current location into model.position, but only while the window is
     * showing. Unlike the size path, it does not compare with the model value first.
     */
    fun sendPositionToClientIfNeeded() {
        val sendPositionGuard = LuxComponentAdapterSendPositionToClientIfNeededClosure(this) as KMutableProperty0<Boolean>
        if (sendPositionGuard.get()) return
        sendPositionGuard.set(true)
        try {
            // An early return here still runs the finally block, so the guard is always reset.
            if (!window.isShowing) return

            val p = window.location
            val pos = p.toLx()

            if (logger.isTraceEnabled) {
                logger.trace(decodeString(911722920 + (-13414).toChar().code, 911722920 + (-4227).toChar().code, 84890940407350L.toInt()) +
                        model.position.valueOrNull + decodeString(911722920 + (-13411).toChar().code, 911722920 + (-3898).toChar().code, 84890940407350L.toInt()) +
                        pos + decodeString(911722920 + (-13412).toChar().code, -911722920 + -(-1255).toChar().code, 84890940407350L.toInt()) + model.location)
            }

            if (paranoidLogger.isTraceEnabled) {
                paranoidLogger.trace(Throwable())
            }

            model.position.set(pos)
        } finally {
            sendPositionGuard.set(false)
        }
    }

    /**
     * Compares the remote model.size with initialSize, or with the content pane size when
     * initialSize is null. It writes only on a difference, and writes into model.preferredSize
     * rather than model.size. Example: remote 800x600 and local 800x600 returns; a missing remote
     * size always sends.
     */
    open fun sendSizeToClientIfNeeded(initialSize: Dimension?) {
        val sendSizeGuard = LuxComponentAdapterSendSizeToClientIfNeededClosure(this) as KMutableProperty0<Boolean>
        if (sendSizeGuard.get()) return
        sendSizeGuard.set(true)
        try {
            val remoteSize = model.size.valueOrNull
            val localSize = initialSize ?: contentPane.size
            val isSizeChanged = remoteSize == null || (remoteSize.width != localSize.width || remoteSize.height != localSize.height)
            if (!isSizeChanged) return

            // When showing, the window is revalidated before its size is reported.
            if (window.isShowing) {
                window.revalidate()
            }

            if (logger.isTraceEnabled) {
                logger.trace(decodeString(1149877110 - (-1655).toChar().code, -1149746040 + -(-6601).toChar().code, 76125150161564L.toInt()) + model.preferredSize.valueOrNull + decodeString(1149877110 - (-1654).toChar().code, 1149877110 - (-13335).toChar().code, 76125150161564L.toInt()) + localSize.toLx() + decodeString(1149877110 - (-1661).toChar().code, -1149877110 - -(-13860).toChar().code, 76125150161564L.toInt()) + model.location)
            }

            if (paranoidLogger.isTraceEnabled) {
                paranoidLogger.trace(Throwable())
            }

            model.preferredSize.set(localSize.toLx())
        } finally {
            sendSizeGuard.set(false)
        }
    }

    /**
     * Attaches the adapter to a host connection; calling it while already bound only logs a
     * warning. If the window is already showing, its position and full window size are pushed
     * first. The binding lifetime is the intersection of this adapter's lifetime and the
     * connection's, so it ends when either ends.
     */
    fun bindTo(connection: LuxHostConnection) {
        if (logger.isTraceEnabled) {
            logger.trace(decodeString(1101381210 - (-13680).toChar().code, 1101250140 + (-14243).toChar().code, 8195898906791L.toInt()) + this + decodeString(1101381210 - (-13681).toChar().code, -1101250140 + -(-4769).toChar().code, 8195898906791L.toInt()) + connection)
        }
        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }

        if (isBound) {
            logger.warn(decodeString(1101381210 - (-13682).toChar().code, -1101381210 - -(-2107).toChar().code, 8195898906791L.toInt()))
            return
        }

        if (window.isShowing) {
            sendPositionToClientIfNeeded()
            sendSizeToClientIfNeeded(window.size)
        }

        // bracketIfAlive runs the opening block only if this lifetime is alive. The closing block
        // disposes the graphics adapter and clears both binding fields, so isBound becomes false
        // again.
        val bindingLifetime = LifetimeDefinition(lifetime.intersect(connection.lifetime))
        bindingLifetime.bracketIfAlive({
            val adapter = connection.bindAdapter(bindingLifetime, this, model)
            graphicsAdapter = adapter
            // Local components are bound on the same binding lifetime, so they are released
            // together with the graphics adapter.
            LuxBackendLocalBindingManager.bindLocalComponentsIfNeeded(bindingLifetime, this)
        }, {
            // Binding lifetime terminated
            graphicsAdapter?.dispose()
            graphicsAdapter = null
            this.bindingLifetime = null
        })
        // The field is assigned after bracketIfAlive has returned, so unbind can find this
        // definition later.
        this.bindingLifetime = bindingLifetime

        // Once a graphics adapter exists, a configuration is derived from the window bounds;
        // setGraphicsConfiguration would have ignored it before binding.
        guessInitialGraphicsConfiguration()

        repaint()
    }

    /**
     * Terminating the binding lifetime runs the closing block registered in bindTo, which disposes
     * the graphics adapter. When not bound, only a warning is logged.
     */
    fun unbind() {
        if (logger.isTraceEnabled) {
            logger.trace(decodeString(-1671142500 - -24994, 1671142500 - 8716, 116220143906388L.toInt()) + this)
        }

        if (!isBound) {
            logger.warn(decodeString(-1671142500 - -24993, 1671142500 - 14906, 116220143906388L.toInt()))
            return
        }

        bindingLifetime?.terminate()
    }

    /**
     * While unbound, every read creates a new 1x1 image rather than returning a shared one.
     */
    val imageProxy: Image
        get() = graphicsAdapter?.backBuffer ?: createMockBuffer()

    val graphicsConfiguration
        get() = window.graphicsConfiguration

    val colorModel: ColorModel
        get() = window.graphicsConfiguration.colorModel

    /**
     * Each read creates a new Graphics2D, either from the adapter or from a fresh 1x1 image; the
     * caller owns it.
     */
    val graphics: Graphics2D
        get() = graphicsAdapter?.createGraphics() ?: createMockBuffer().createGraphics()

    /**
     * Returns null while unbound.
     */
    fun getFontMetrics(font: Font) = graphicsAdapter?.getFontMetrics(font)

    /**
     * This method, setBackground and setFont below do nothing while unbound.
     */
    fun setForeground(c: Color) {
        graphicsAdapter?.setColor(c)
    }

    fun setBackground(c: Color) {
        graphicsAdapter?.setBackground(c)
    }

    fun setFont(f: java.awt.Font) {
        graphicsAdapter?.setFont(f)
    }

    /**
     * Terminating the lifetime ends the model subscriptions, the focus tracking, the host
     * registration and, through the intersection, any binding; focus is restored afterwards.
     */
    fun dispose() {
        if (logger.isTraceEnabled) {
            logger.trace(decodeString(-336849900 - -(-20659).toChar().code, 336849900 - 28378, 2460679448580L.toInt()) + this)
        }
        lifetime.terminate()

        restoreFocus()
    }

    /**
     * Moves focus away only when this window is the focus owner, or lies on the path from the
     * current focus owner to its root. In any other case focus is left alone.
     */
    private fun restoreFocus() {
        val focusManager = IdeFocusManager.getGlobalInstance()
        if (!window.isFocusOwner && focusManager.focusOwner?.pathToRoot()?.find { it == window } == null) {
            return
        }

        focusManager.requestDefaultFocus(false)
    }

    /**
     * Builds the window's bounds with the location taken from locationOnScreen, which is
     * window.location, and asks IdeGraphicsEnvironment for the configuration covering them.
     */
    private fun guessInitialGraphicsConfiguration() {
        val realBounds = window.bounds
        realBounds.location = locationOnScreen
        val gc = IdeGraphicsEnvironment.getInstance().findGraphicsConfigurationFor(realBounds)
        setGraphicsConfiguration(gc)
    }

    /**
     * Returns true only when the configuration was actually applied. It is set on the AWT window
     * through AWTAccessor and on the graphics adapter, then both the window and this adapter
     * repaint.
     */
    fun setGraphicsConfiguration(gc: GraphicsConfiguration?): Boolean {
        val adapter = graphicsAdapter ?: return false
        if (gc == null) return false

        if (gc !is LuxGraphicsConfiguration) return false

        if (gc == window.graphicsConfiguration) return false

        if (logger.isTraceEnabled) {
            logger.trace(decodeString(111933780 + 13540, -111933780 - 23663, 73018850952539L.toInt()) + this + decodeString(111933780 + 13541, -111933780 - 7833, 73018850952539L.toInt()) + gc)
        }

        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }

        AWTAccessor.getComponentAccessor().setGraphicsConfiguration(window, gc)
        adapter.setGraphicsConfiguration(gc)
        if (window.isVisible) {
            window.repaint()
        }
        repaint()

        return true
    }

    /**
     * Becoming visible first tries to bind through the host service, so a shown window can have a
     * graphics target. When both the window and the model already hold v, the call returns early;
     * a model with no value counts as false.
     */
    fun setVisible(v: Boolean) {
        if (v && !isBound) LuxHostService.getInstance().bindIfPossible(this)

        if (v == window.isVisible && v == model.visible.valueOrDefault(false)) return

        if (logger.isTraceEnabled) {
            logger.trace(decodeString(1623826230 - 25609, 1623826230 - (-31086).toChar().code, 51390907502668L.toInt()) + model.visible.valueOrNull + decodeString(1623826230 - 25594, 1623826230 - (-30247).toChar().code, 51390907502668L.toInt()) + v + decodeString(1623826230 - 25619, -1623826230 - -(-27668).toChar().code, 51390907502668L.toInt()) + model.location)
        }

        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }

        // The window is updated before the model, and the model write sits behind its own guard.
        // This keeps the visibility change coming back from the model from starting another round.
        window.isVisible = v
        val setVisibleGuard = LuxComponentAdapterSetVisibleClosure3(this) as KMutableProperty0<Boolean>
        if (!setVisibleGuard.get()) {
            setVisibleGuard.set(true)
            try {
                model.visible.set(v)
            } finally {
                setVisibleGuard.set(false)
            }
        }

        // A repaint only happens when showing; repaint itself still does nothing while unbound or
        // in layout.
        if (v) {
            repaint()
        }
    }

    /**
     * Returns true at once if lightweightChild already owns focus; otherwise focus delivery is
     * delegated to IdeKeyboardFocusManagerPeer with this window as the target.
     */
    fun requestFocus(
        lightweightChild: Component, temporary: Boolean,
        focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause
    ): Boolean {
        val currentFocusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner
        if (currentFocusOwner == lightweightChild) return true

        return IdeKeyboardFocusManagerPeer.deliverFocus(currentFocusOwner, lightweightChild, window, temporary, focusedWindowChangeAllowed, time, cause)
    }

    fun flush() {
        graphicsAdapter?.flush()
    }

    /**
     * Paints the whole window into new adapter graphics and flushes, so the client receives a full
     * frame. It is skipped during layout, because notifyLayoutFinish repaints afterwards, and
     * while unbound.
     */
    fun repaint() {
        if (isInLayout) {
           return
        }

        if (!isBound) return
        paint(graphicsAdapter?.createGraphics())
        graphicsAdapter?.flush()
    }

    /**
     * Sends the cursor of the component under the mouse to the model, or the default cursor when
     * no component is found.
     */
    fun updateCursor() {
        val id = IdeMouseInfoPeer.getComponentUnderCursor()

        val cursor = id?.cursor ?: Cursor.getDefaultCursor()
        model.cursor.set(cursor.toLx())
    }

    fun paint(g: Graphics?) {
        window.paint(g)
    }

    fun print(g: Graphics?) {
        window.print(g)
    }

    /**
     * Returns window.location without any conversion.
     */
    val locationOnScreen
        get() = window.location

    /**
     * Reports the current window size, not a computed minimum.
     */
    val minimumSize
        get() = window.size

    fun notifyLayoutStarts() {
        isInLayout = true
    }

    /**
     * isInLayout is cleared before the queued actions run, so an action that calls
     * runOrQueueAfterLayout runs at once instead of adding to the list being iterated.
     */
    fun notifyLayoutFinish() {
        isInLayout = false

        for (action in afterLayoutActions) {
            action()
        }
        afterLayoutActions.clear()

        if (window.isVisible) window.repaint()
    }

    /**
     * Outside layout the runnable runs synchronously on the caller's thread.
     */
    fun runOrQueueAfterLayout(runnable: () -> Unit) {
        if (isInLayout) {
            afterLayoutActions.add(runnable)
        } else {
            runnable()
        }
    }

    /**
     * Ids come from a counter in the companion, shared by all adapters and increased on every
     * call. The entry is added to model.localComponents for the given lifetime.
     */
    fun addLocalComponent(lifetime: Lifetime, localComponentModel: LxLocalComponent): LxLocalComponentId {
        val localComponentId = LxLocalComponentId(localComponentCounter++)
        this@LuxComponentAdapter.model.localComponents.addUnique(lifetime, localComponentId, localComponentModel)

        if (logger.isTraceEnabled) {
            logger.trace(decodeString(1343205360 + 24607, 1343205360 + (-21749).toChar().code, 123902559812436L.toInt()) + localComponentModel::class.java.name + decodeString(1343205360 + 24606, -1343205360 + -(-17578).toChar().code, 123902559812436L.toInt()) +  localComponentId + decodeString(1343205360 + 24646, -1343205360 - 31220, 123902559812436L.toInt()) + this)
        }

        return localComponentId
    }

    /**
     * The listener stays registered for the adapter's lifetime; when that lifetime ends, the
     * listener receives null.
     */
    private fun trackInputLocation() {
        window.trackFocusedComponentInWindow(lifetime, LuxComponentAdapterTrackInputLocationClosure(this) as Consumer<Component?>)
    }

    /**
     * Adds a property change listener to the current KeyboardFocusManager for as long as the
     * lifetime lives. On termination the listener is removed and the consumer is called with null
     * to clear any tracked component.
     */
    private fun Window.trackFocusedComponentInWindow(lifetime: Lifetime, listener: Consumer<Component?>) {
        val keyboardFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager()
        val propertyChangeListener = LuxComponentAdapterTrackFocusedComponentInWindowKfmListenerClosure(keyboardFocusManager, this, listener)

        lifetime.bracketIfAlive({
            keyboardFocusManager.addPropertyChangeListener(propertyChangeListener)
        }, {
            keyboardFocusManager.removePropertyChangeListener(propertyChangeListener)
            listener.accept(null)
        })
    }

    /**
     * Reports 0 while unbound.
     */
    fun drawOperationsCollected() = graphicsAdapter?.drawOperationsCollected() ?: 0

    fun clearDrawOperations() = graphicsAdapter?.clear()

    /**
     * The image uses the window's graphics configuration and is created again on each call.
     */
    private fun createMockBuffer(): BufferedImage {
        // Placeholder image used while no graphics adapter is bound
        return ImageUtil.createImage(graphicsConfiguration, 1, 1, BufferedImage.TYPE_INT_RGB)
    }

    /**
     * Written in receiveEvent from dispatched MOUSE_PRESSED events, and read there when a later
     * drag needs a press event.
     */
    private var lastMousePressedEvent: MouseEvent? = null

    /**
     * The text shows the class name, a bound or unbound marker, luxId and the window's class name.
     */
    override fun toString(): String {
        return javaClass.simpleName + "" + (if (isBound) decodeString(85326570 + (-35).toChar().code, 85326570 + (-17744).toChar().code, 84305998418335L.toInt()) else decodeString(85326570 + (-34).toChar().code, -85457640 - -(-1284).toChar().code, 84305998418335L.toInt())) + decodeString(85326570 + (-33).toChar().code, 85457640 - (-742).toChar().code, 84305998418335L.toInt()) + luxId + decodeString(85326570 + (-32).toChar().code, 85326570 + (-29115).toChar().code, 84305998418335L.toInt()) + window.javaClass.simpleName + ""
    }

    companion object {
        /**
         * Shared by all instances; it only ever increases, so local component ids are never reused
         * within the process.
         */
        private var localComponentCounter = 0

        // Encrypted string table, each entry decoded on first use by decodeString
        private val encodedStrings: Array<String?>
        /**
         * Cache parallel to encodedStrings. Each slot stays null until decodeString first decodes
         * that index, and is then reused.
         */
        private val decodedStrings: Array<String?>

        /**
         * Two packed segments fill one 51-slot table; the second starts at the index returned by
         * the first, and each uses its own first length and key.
         */
        init {
            val strings = arrayOfNulls<String>(51)
            val count = unpackStrings(strings, 0, "", 13, 36)
            unpackStrings(strings, count, "", 15, 64)
            encodedStrings = strings
            decodedStrings = arrayOfNulls(51)
        }

        // Splits length-prefixed chunks out of the packed data and unmasks each one
        private fun unpackStrings(target: Array<String?>, start: Int, data: String, firstLength: Int, key: Int): Int {
            // The return value is the next free slot index, so a second call can continue where
            // the first stopped.
            var count = start
            var length = firstLength
            // pos starts at -1 so the pre-increment at the top of the loop lands on 0. On later
            // passes pos points at a length character, and the increment steps past it to the
            // chunk data.
            var pos = -1
            while (true) {
                pos++
                val chars = data.substring(pos, pos + length).toCharArray()
                var j = 0
                do {
                    // The mask cycles through seven values by position in the chunk, and is
                    // combined with key before each char is XORed.
                    val mask = when (j % 7) {
                        0 -> 119
                        1 -> 91
                        2 -> 16
                        3 -> 74
                        4 -> 13
                        5 -> 97
                        else -> 93
                    }
                    chars[j] = (chars[j].code xor (key xor mask)).toChar()
                    j++
                } while (j < chars.size)
                target[count++] = String(chars).intern()
                pos += length
                // After a chunk, the character at pos holds the length of the next chunk; the loop
                // ends when pos reaches the end of the data.
                if (pos >= data.length) return count
                length = data[pos].code
            }
        }

        /**
         * Returns the decoded string for a slot, decoding it only on the first request. The
         * caller's constants choose the slot and supply the seed.
         */
        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // The slot index is the low 16 bits of id xor key xor 0x6b7f.
            val index = (id xor key xor 0x6b7f) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                // The low byte of the first encoded char selects a shift from this fixed table, so
                // different strings start from different key bytes. 255 is the only value that
                // reaches the else branch.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 252
                    1 -> 207
                    2 -> 113
                    3 -> 222
                    4 -> 97
                    5 -> 127
                    6 -> 48
                    7 -> 109
                    8 -> 221
                    9 -> 239
                    10 -> 224
                    11 -> 142
                    12 -> 60
                    13 -> 164
                    14 -> 204
                    15 -> 255
                    16 -> 125
                    17 -> 180
                    18 -> 208
                    19 -> 177
                    20 -> 247
                    21 -> 185
                    22 -> 99
                    23 -> 237
                    24 -> 130
                    25 -> 192
                    26 -> 157
                    27 -> 178
                    28 -> 87
                    29 -> 183
                    30 -> 56
                    31 -> 147
                    32 -> 174
                    33 -> 153
                    34 -> 137
                    35 -> 163
                    36 -> 184
                    37 -> 108
                    38 -> 22
                    39 -> 0
                    40 -> 80
                    41 -> 216
                    42 -> 4
                    43 -> 16
                    44 -> 136
                    45 -> 35
                    46 -> 144
                    47 -> 189
                    48 -> 59
                    49 -> 51
                    50 -> 245
                    51 -> 158
                    52 -> 152
                    53 -> 135
                    54 -> 73
                    55 -> 223
                    56 -> 161
                    57 -> 3
                    58 -> 102
                    59 -> 179
                    60 -> 44
                    61 -> 49
                    62 -> 82
                    63 -> 170
                    64 -> 62
                    65 -> 71
                    66 -> 86
                    67 -> 45
                    68 -> 209
                    69 -> 107
                    70 -> 145
                    71 -> 155
                    72 -> 122
                    73 -> 236
                    74 -> 138
                    75 -> 191
                    76 -> 181
                    77 -> 199
                    78 -> 105
                    79 -> 187
                    80 -> 12
                    81 -> 91
                    82 -> 233
                    83 -> 124
                    84 -> 190
                    85 -> 7
                    86 -> 198
                    87 -> 84
                    88 -> 132
                    89 -> 141
                    90 -> 229
                    91 -> 90
                    92 -> 63
                    93 -> 219
                    94 -> 116
                    95 -> 168
                    96 -> 220
                    97 -> 103
                    98 -> 123
                    99 -> 117
                    100 -> 58
                    101 -> 101
                    102 -> 131
                    103 -> 195
                    104 -> 64
                    105 -> 94
                    106 -> 140
                    107 -> 251
                    108 -> 31
                    109 -> 40
                    110 -> 68
                    111 -> 169
                    112 -> 126
                    113 -> 112
                    114 -> 244
                    115 -> 213
                    116 -> 104
                    117 -> 160
                    118 -> 29
                    119 -> 250
                    120 -> 188
                    121 -> 114
                    122 -> 23
                    123 -> 151
                    124 -> 254
                    125 -> 235
                    126 -> 26
                    127 -> 2
                    128 -> 100
                    129 -> 47
                    130 -> 154
                    131 -> 18
                    132 -> 253
                    133 -> 33
                    134 -> 93
                    135 -> 95
                    136 -> 172
                    137 -> 143
                    138 -> 119
                    139 -> 202
                    140 -> 159
                    141 -> 10
                    142 -> 165
                    143 -> 248
                    144 -> 89
                    145 -> 106
                    146 -> 38
                    147 -> 238
                    148 -> 25
                    149 -> 226
                    150 -> 67
                    151 -> 36
                    152 -> 232
                    153 -> 72
                    154 -> 212
                    155 -> 210
                    156 -> 150
                    157 -> 176
                    158 -> 225
                    159 -> 230
                    160 -> 11
                    161 -> 200
                    162 -> 70
                    163 -> 128
                    164 -> 171
                    165 -> 53
                    166 -> 92
                    167 -> 205
                    168 -> 37
                    169 -> 149
                    170 -> 69
                    171 -> 206
                    172 -> 197
                    173 -> 242
                    174 -> 27
                    175 -> 217
                    176 -> 96
                    177 -> 246
                    178 -> 34
                    179 -> 218
                    180 -> 20
                    181 -> 55
                    182 -> 52
                    183 -> 88
                    184 -> 194
                    185 -> 50
                    186 -> 85
                    187 -> 43
                    188 -> 120
                    189 -> 15
                    190 -> 240
                    191 -> 121
                    192 -> 129
                    193 -> 249
                    194 -> 215
                    195 -> 79
                    196 -> 28
                    197 -> 74
                    198 -> 118
                    199 -> 111
                    200 -> 115
                    201 -> 42
                    202 -> 61
                    203 -> 32
                    204 -> 182
                    205 -> 75
                    206 -> 17
                    207 -> 234
                    208 -> 228
                    209 -> 193
                    210 -> 83
                    211 -> 78
                    212 -> 9
                    213 -> 227
                    214 -> 134
                    215 -> 98
                    216 -> 231
                    217 -> 173
                    218 -> 77
                    219 -> 76
                    220 -> 30
                    221 -> 5
                    222 -> 241
                    223 -> 8
                    224 -> 110
                    225 -> 66
                    226 -> 81
                    227 -> 41
                    228 -> 13
                    229 -> 1
                    230 -> 214
                    231 -> 46
                    232 -> 148
                    233 -> 39
                    234 -> 139
                    235 -> 162
                    236 -> 167
                    237 -> 156
                    238 -> 211
                    239 -> 19
                    240 -> 196
                    241 -> 57
                    242 -> 175
                    243 -> 65
                    244 -> 201
                    245 -> 133
                    246 -> 6
                    247 -> 21
                    248 -> 14
                    249 -> 54
                    250 -> 243
                    251 -> 166
                    252 -> 24
                    253 -> 186
                    254 -> 146
                    else -> 203
                }
                // seed xor key supplies two starting key bytes: the low byte for even positions
                // and the second byte for odd positions.
                val mixed = seed xor key
                var even = (mixed and 0xff) - shift
                // Subtracting the shift can go negative and is wrapped into 0..255; for example, a
                // low byte of 10 with a shift of 30 gives -20, stored as 236.
                if (even < 0) {
                    even += 256
                }
                var odd = ((mixed and 0xffff) ushr 8) - shift
                if (odd < 0) {
                    odd += 256
                }
                // Each key byte changes after every character it decodes: it is rotated right by 3
                // within 8 bits and XORed with the decoded char. For example, 0x10 rotates to 0x02
                // before that XOR.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor even).toChar()
                        even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor odd).toChar()
                        odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Interned and cached, so later calls for the same slot return the same instance
                // without decoding again.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }
}
