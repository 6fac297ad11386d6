/*
 * Bridges a Swing panel and its remote LxPanel model in both directions. Changes to the model's
 * minimum, maximum and preferred size, cursor, graphics configuration and local components are
 * advised in init and applied to the panel, and each one is reported to signalListeners as
 * received. The panel's size, position and visibility go back into the model through the public
 * update methods, reported as sent. Every resize after the first is merged by a MergingUpdateQueue
 * whose span follows a registry value and is then applied on the EDT. Painting goes to a
 * LuxRenderer built from the model's graphics, which is refreshed when the panel becomes showing
 * or the graphics configuration changes.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.wire.entity.statistics.EntityStatistics
import com.intellij.platform.split.connection.wire.stats.WireStatsMode
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel

import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent

import javax.swing.SwingUtilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The constructor lifetime bounds the model subscriptions, the registry listener, the local
 * component bindings, renderer refreshes and every coroutine started by launchOnEDT.
 */
class LuxFrontendPanelAdapter(
    private val lifetime: Lifetime,
    private val panel: LuxFrontendPanel,
    private val model: LxPanel,
) {
    private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
    /**
     * A second logger whose name is a decoded prefix plus this class name; when its trace level is
     * on, setVisible, updatePositionForModel, doUpdateSizeForModel and forceHostToRepaint log a
     * Throwable, so the call stack of each push to the model is recorded.
     */
    private val paranoidLogger = Logger.getInstance(
        decodeString(-1302180450 - 11369, 1302180450 - 6856, 63976530646578L.toInt()) + LuxFrontendPanelAdapter::class.java.name
    )
    /**
     * Looked up again on every access rather than stored in a field.
     */
    private val clientService get() = LuxClientService.getInstance()
    /**
     * Registry value holding the merge span for resize updates; updateSizeForModel also reads it,
     * and a value of 0 makes every resize go to the model directly.
     */
    private val resizingTimespan = Registry.get(decodeString(-1302180450 - 11367, 1302180450 + 1832, 63976530646578L.toInt()))
    /**
     * Starts active with the span read once from the registry; the listener registered in init
     * keeps mergingTimeSpan in step with later registry changes.
     */
    private val resizingQueue = MergingUpdateQueue(
        decodeString(-1302180450 - 11368, 1302180450 + 18215, 63976530646578L.toInt()),
        resizingTimespan.asInteger(),
        true,
        MergingUpdateQueue.ANY_COMPONENT
    )

    /**
     * Each instance gets its own identity object, so merging depends on canEat alone: any queued
     * ResizeUpdate absorbs another one, and at most one runs per span. The update carries no size
     * and doUpdateSizeForModel reads panel.size when it runs, so the last size wins. For example,
     * three resizes to 800, 810 and 820 pixels wide within one span send only the 820-wide size.
     */
    private inner class ResizeUpdate : Update(Any()) {
        override fun run() {
            // doUpdateSizeForModel reads Swing state, so it is dispatched to the EDT with any
            // modality instead of running on the queue's own thread.
            launchOnEDT { doUpdateSizeForModel() }
        }

        override fun canEat(update: Update): Boolean {
            return update is ResizeUpdate
        }
    }

    private val renderer = LuxRenderer(lifetime, panel, model.graphics)

    /**
     * Plain list that is notified synchronously in insertion order; entries are not tied to any
     * lifetime and stay until a caller removes them.
     */
    val signalListeners = mutableListOf<LuxFrontendPanel.LuxComponentSignalListener>()

    /**
     * Stays null until enableStatisticsGathering succeeds.
     */
    private var statisticsData: EntityStatistics? = null
    fun getStatisticsData() = statisticsData

    /**
     * Reports values that arrived from the model and were applied to the panel.
     */
    private fun notifyListenersReceived(signalName: String, signalValue: Any) {
        signalListeners.forEach {
            it.signalReceived(signalName, signalValue)
        }
    }

    /**
     * Reports values pushed from the panel into the model; the value is null for
     * forceHostToRepaint.
     */
    private fun notifyListenersSent(signalName: String, signalValue: Any?) {
        signalListeners.forEach {
            it.signalSent(signalName, signalValue)
        }
    }

    /**
     * The listener stays registered only for the given lifetime, which can be shorter than the
     * adapter's own.
     */
    fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
        renderer.listeners.addUnique(lifetime, listener)
    }

    /**
     * require throws IllegalArgumentException unless wire stats exist and are in PerEntity mode. A
     * null wireStats makes the comparison fail, so the require fails before the non-null assertion
     * is reached.
     */
    fun enableStatisticsGathering() {
        val key = 138588998998944L.toInt()
        require(clientService.wireStats?.mode() == WireStatsMode.PerEntity) {
            decodeString(-1005700110 - 3905, 1005700110 + 9305, key)
        }
        statisticsData = clientService.wireStats!!.statisticsFor(model.rdid)
    }

    init {
        model.minimumSize.advise(lifetime, ::onMinimumSizeChanged)
        model.maximumSize.advise(lifetime, ::onMaximumSizeChanged)
        model.preferredSize.advise(lifetime, ::onPreferredSizeChanged)
        model.cursor.advise(lifetime, ::onCursorChanged)
        panel.addComponentListener(LuxPanelResizeListener(panel))
        panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

        // Keeps the queue's merge span equal to the registry value; the listener is disposed
        // together with the adapter lifetime through the nested disposable.
        resizingTimespan.addListener(object : RegistryValueListener {
            override fun afterValueChanged(value: RegistryValue) {
                resizingQueue.mergingTimeSpan = value.asInteger()
            }
        }, lifetime.createNestedDisposable())

        // Each map entry is bound under its own lifetime, which ends when that entry leaves the
        // map or when the adapter lifetime ends, and that removes its component again.
        model.localComponents.view(lifetime, ::bindLocalComponentEntry)

        // Refresh the renderer once the panel becomes showing.
        panel.addHierarchyListener { event ->
            if (event.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() != 0L && panel.isShowing) {
                updateRenderer()
            }
        }

        // Only a non-null new configuration is passed on to the model.
        panel.addPropertyChangeListener(decodeString(-1302180450 - 11365, 1302180450 + 19004, 63976530646578L.toInt())) {
            val key = 52248771274217L.toInt()
            // The safe cast also ignores a new value that is not a GraphicsConfiguration.
            val newGC = it.newValue as? GraphicsConfiguration
            if (newGC != null) {
                val gcLux = newGC.toModel()
                if (logger.isTraceEnabled) {
                    logger.trace(
                        decodeString(494133900 - 20428, -494133900 + 3120, key) + model +
                            decodeString(494133900 - 20427, -494133900 + 11436, key) + gcLux
                    )
                }
                model.graphicsConfiguration.set(gcLux)
            }
        }

        // Reads the panel's current configuration on the EDT and skips when the panel has none,
        // for example before it is in a displayable hierarchy.
        addDisplayChangeListener(lifetime) {
            UIUtil.invokeLaterIfNeeded {
                val key = 118784373108645L.toInt()
                val newGC = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
                val gcLux = newGC.toModel()
                if (logger.isTraceEnabled) {
                    logger.trace(
                        decodeString(-1537451100 + 48358, 1537451100 - 50012, key) + model +
                            decodeString(-1537451100 + 48359, -1537451100 + 53033, key) + gcLux
                    )
                }
                model.graphicsConfiguration.set(gcLux)
            }
        }

        // A graphics configuration change from either listener above, or one set by the model
        // side, re-renders the panel.
        model.graphicsConfiguration.advise(lifetime) {
            updateRenderer()
        }
    }

    /**
     * The entry id is not needed; only the component model is bound.
     */
    private fun bindLocalComponentEntry(lf: Lifetime, id: LxLocalComponentId, local: LxLocalComponent) {
        bindLocalComponent(lf, local)
    }

    /**
     * The received signal goes out before the binder lookup, so listeners see every component,
     * including ones no binder accepts. The first accepting binder in extension order wins; if
     * none accepts, nothing is added or advised. The bounds and visibility handlers and the panel
     * membership all share the entry lifetime.
     */
    private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
        val key = 42447948418624L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(786682140 - 38868, -786682140 + 40174, key) + lcModel::class.simpleName +
                    decodeString(786682140 - 38861, -786682140 + 28577, key) + model.location
            )
        }

        notifyListenersReceived(decodeString(786682140 - 38862, 786682140 - 46705, key), lcModel)

        val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.firstOrNull { it.accept(lcModel) }
            ?: return

        val localComponent = binder.bind(lifetime, lcModel, panel)

        lcModel.bounds.advise(lifetime) {
            onBoundsChanged(lcModel, localComponent, it)
        }

        lcModel.visible.advise(lifetime) {
            onVisibleChanged(lcModel, localComponent, it)
        }

        // Adds the component now and removes it when the entry lifetime ends; if that lifetime has
        // already ended, the component is never added.
        lifetime.bracketIfAlive(
            { panel.add(localComponent) },
            { panel.remove(localComponent) }
        )
    }

    private fun onMinimumSizeChanged(it: LxSize) {
        val key = 118632848958460L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(1557242670 + 29106, -1557242670 - 28887, key) + it +
                    decodeString(1557242670 + 29121, 1557242670 + 52376, key) + model.location
            )
        }
        notifyListenersReceived(decodeString(1557242670 + 29105, 1557242670 + 48698, key), it)
        // revalidate follows each size assignment so the parent layout is recomputed with the new
        // constraint.
        panel.minimumSize = it.fromLx()
        panel.revalidate()
    }

    /**
     * Same flow as the minimum size handler, applied to the maximum size.
     */
    private fun onMaximumSizeChanged(it: LxSize) {
        val key = 39141021556898L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(984597840 - 11725, 984597840 + 10256, key) + it +
                    decodeString(984597840 - 11679, 984597840 + 10056, key) + model.location
            )
        }
        notifyListenersReceived(decodeString(984597840 - 11726, 984597840 + 8069, key), it)
        panel.maximumSize = it.fromLx()
        panel.revalidate()
    }

    /**
     * Besides relayout and repaint, a model that is an LxWindow also resizes its enclosing window.
     * pack fits the window to the new preferred size, and fitToScreen then clamps the bounds
     * rectangle in place, which is assigned back so the window cannot grow past the screen.
     */
    private fun onPreferredSizeChanged(it: LxSize) {
        val key = 98358596911597L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(-449176890 + 56324, -449176890 + 50068, key) + it +
                    decodeString(-449176890 + 56376, -449176890 + 29457, key) + model.location
            )
        }
        notifyListenersReceived(decodeString(-449176890 + 56325, 449176890 - 26661, key), it)
        panel.preferredSize = it.fromLx()
        panel.revalidate()
        panel.repaint()

        if (model is LxWindow) {
            SwingUtilities.windowForComponent(panel)?.let {
                it.pack()

                val bounds = it.bounds
                ScreenUtil.fitToScreen(bounds)
                it.bounds = bounds
            }
        }
    }

    /**
     * Unlike the other handlers, this one writes no trace message.
     */
    private fun onCursorChanged(it: LxCursor) {
        val key = 42374047238304L.toInt()
        notifyListenersReceived(decodeString(-100137480 + 47501, -100137480 + 35445, key), it)
        UIUtil.setCursor(panel, it.fromLx())
    }

    /**
     * The signal name embeds the component's location, so listeners can tell apart bounds changes
     * of different local components.
     */
    private fun onBoundsChanged(lcModel: LxLocalComponent, localComponent: Component, bounds: LxRect) {
        val key = 111053672518976L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(-1296806580 - 43744, 1296806580 + 40766, key) + bounds +
                    decodeString(-1296806580 - 43769, -1296806580 - 29650, key) + lcModel.location
            )
        }
        notifyListenersReceived(
            decodeString(-1296806580 - 43737, -1296806580 - 42887, key) + lcModel.location +
                decodeString(-1296806580 - 43738, 1296806580 + 29088, key), bounds
        )
        // The new bounds replace any position set by the panel's layout, and revalidate relays out
        // the component's own children.
        localComponent.bounds = bounds.fromLx()
        localComponent.revalidate()
    }

    /**
     * Same flow as onBoundsChanged, applied to the component's visibility.
     */
    private fun onVisibleChanged(lcModel: LxLocalComponent, localComponent: Component, visible: Boolean) {
        val key = 64411276609012L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(-347859780 - 57847, -347859780 - 63802, key) + visible +
                    decodeString(-347859780 - 57813, -347859780 - 51950, key) + lcModel.location
            )
        }
        notifyListenersReceived(
            decodeString(-347859780 - 57848, 347859780 + 39915, key) + lcModel.location +
                decodeString(-347859780 - 57849, 347859780 + 65403, key), visible
        )
        localComponent.isVisible = visible
    }

    /**
     * There is no check against the current value, so an unchanged v is still sent. When showing,
     * the renderer is refreshed before the flag is published to the model.
     */
    fun setVisible(v: Boolean) {
        val key = 32445429000882L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(1246082490 - 38907, -1246082490 + 41690, key) + model.visible.valueOrNull +
                    decodeString(1246082490 - 38908, 1246082490 - 38876, key) + v +
                    decodeString(1246082490 - 38937, 1246082490 - 20274, key) + model.location
            )
        }
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
        notifyListenersSent(decodeString(1246082490 - 38938, 1246082490 - 41297, key), v)
        if (v) {
            updateRenderer()
        }
        model.visible.set(v)
    }

    /**
     * Returns false while the model has no visibility value yet.
     */
    fun isVisible() = model.visible.valueOrDefault(false)

    /**
     * Component.locationOnScreen throws IllegalComponentStateException when the panel is not
     * showing, so this must be called only while it is shown. Unlike the size, the position is
     * sent every time, with no equality check and no merging.
     */
    fun updatePositionForModel() {
        val key = 134982846609786L.toInt()
        val position = panel.locationOnScreen
        notifyListenersSent(decodeString(614456160 - 36086, -614456160 + 54707, key), position.toLx())
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(614456160 - 36083, 614456160 - 33172, key) + model.position.valueOrNull +
                    decodeString(614456160 - 36084, 614456160 - 32948, key) + position.toLx() +
                    decodeString(614456160 - 36087, 614456160 - 42528, key) + model.location
            )
        }
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
        model.position.set(position.toLx())
    }

    /**
     * Compares against the size last stored in the model. For example, with no stored size, a
     * panel of 800x600 is sent immediately. A later 810x600 with a non-zero span is queued, and
     * with span 0 it is sent directly. A frontend-laid-out panel that is hidden is made visible
     * first. While a queued update is pending, the stored size is still the old one, so repeated
     * calls keep queueing, and canEat merges them.
     */
    fun updateSizeForModel() {
        val d = panel.size.toLx()
        if (d == model.size.valueOrNull) {
            return
        }
        val oldSize = model.size.valueOrNull

        if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible()) {
            setVisible(true)
        }

        // The first size is sent right away, later ones go through the merging queue
        if (oldSize != null && resizingTimespan.asInteger() != 0) {
            resizingQueue.queue(ResizeUpdate())
        } else {
            doUpdateSizeForModel()
        }
    }

    /**
     * Skips sizes of 0 or 1 in either dimension; for example, a 1x600 panel is not sent, and the
     * model keeps its previous size.
     */
    private fun doUpdateSizeForModel() {
        val key = 64668321064141L.toInt()
        val d = panel.size
        if (d.width <= 1 || d.height <= 1) {
            return
        }

        notifyListenersSent(decodeString(-1001505870 - 10201, 1001505870 + 4679, key), d.toLx())
        if (logger.isTraceEnabled) {
            logger.trace(
                decodeString(-1001505870 - 10204, -1001505870 - 1675, key) + model.size.valueOrNull +
                    decodeString(-1001505870 - 10199, -1001505870 - 13463, key) + d.toLx() +
                    decodeString(-1001505870 - 10196, -1001505870 + 11589, key) + model.location
            )
        }
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
        model.size.set(d.toLx())
    }

    /**
     * Does nothing once the adapter lifetime has ended.
     */
    fun updateRenderer() {
        lifetime.executeIfAlive {
            renderer.updateRenderer()
        }
    }

    /**
     * The cast throws ClassCastException if the caller passes a Graphics that is not a Graphics2D.
     */
    fun paintComponent(g: Graphics) {
        renderer.draw(g as Graphics2D)
    }

    /**
     * The coroutine runs in the lifetime's scope and is cancelled when the lifetime ends.
     * ModalityState.any() lets it run even while a modal dialog is open.
     */
    protected fun launchOnEDT(runnable: () -> Unit): Job {
        return lifetime.coroutineScope.launch(
            Dispatchers.EDT + ModalityState.any().asContextElement(),
            block = LuxFrontendPanelAdapterLaunchOnEDTClosure(runnable)
        )
    }

    /**
     * The callback runs only when the host reports success for the repaint request; a null
     * callback just skips that step. A registry flag chooses between posting the callback to the
     * Swing event queue and calling it inline on whichever thread delivers the success.
     */
    internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
        val key = 43780141610107L.toInt()
        notifyListenersSent(decodeString(1539941430 + 7981, 1539941430 + 6523, key), null)
        if (logger.isTraceEnabled) {
            logger.trace(decodeString(1539941430 + 7982, 1539941430 + 13704, key) + model.location)
        }
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
        model.requestRepaint.startAndAdviseSuccess(Unit) {
            val callbackKey = 5152576623045L.toInt()
            if (logger.isTraceEnabled) {
                logger.trace(decodeString(-1384099200 - 27533, -1384099200 - 42185, callbackKey) + model.location)
            }
            if (repaintFinishCb != null) {
                if (Registry.`is`(decodeString(-1384099200 - 27536, 1384099200 + 40172, callbackKey))) {
                    SwingUtilities.invokeLater(repaintFinishCb)
                } else {
                    repaintFinishCb()
                }
            }
        }
    }

    /**
     * Delegates to the renderer's current bitmap size.
     */
    internal fun getBitmapSizeInBytes(): Long = renderer.bitmapSizeInBytes

    override fun toString() = this::class.simpleName +
        decodeString(-1404808260 - 15930, -1404808260 - 9903, 128001505501852L.toInt()) + panel.luxId

    companion object {
        /**
         * Parallel 55-slot tables: encodedStrings holds the unpacked entries and decodedStrings
         * caches each entry after its first decode.
         */
        private val encodedStrings: Array<String?> = arrayOfNulls(55)
        private val decodedStrings: Array<String?> = arrayOfNulls(55)

        init {
            // The second run of entries is stored right after the first, starting at the index the
            // first call returns.
            val next = unpackStrings("", 8, 54, 0)
            unpackStrings("", 29, 51, next)
        }

        // Splits a packed table into length-prefixed segments and stores them from `start` on
        private fun unpackStrings(packed: String, firstLength: Int, mask: Int, start: Int): Int {
            // The first segment's length comes from the caller, and each later segment is preceded
            // by one character that holds its length. Every character is XORed with mask combined
            // with a position mask that repeats every 7 characters. The return value is the next
            // free slot.
            var count = start
            var length = firstLength
            var pos = 0
            while (true) {
                val chars = packed.substring(pos, pos + length).toCharArray()
                for (j in chars.indices) {
                    chars[j] = (chars[j].code xor (mask xor segmentMask(j % 7))).toChar()
                }
                encodedStrings[count++] = String(chars).intern()
                pos += length
                if (pos >= packed.length) return count
                length = packed[pos].code
                pos++
            }
        }

        /**
         * Position mask for unpackStrings; positions from 6 up share the default value.
         */
        private fun segmentMask(position: Int): Int = when (position) {
            0 -> 113; 1 -> 76; 2 -> 38; 3 -> 56; 4 -> 121; 5 -> 37
            else -> 100
        }

        // Decodes a stored string once and caches the result
        private fun decodeString(index: Int, seed: Int, key: Int): String {
            // The slot index is the low 16 bits of index, key and a constant XORed together; a
            // repeated call returns the cached string without decoding again.
            val slot = (index xor key xor 0x3703) and 0xffff
            decodedStrings[slot]?.let { return it }
            val chars = encodedStrings[slot]!!.toCharArray()
            // The first stored character, reduced to its low byte, picks an offset that is
            // subtracted from both starting masks, wrapping below zero into 0..255.
            val offset = substitution(chars[0].code and 0xff)
            val mixed = seed xor key
            var evenMask = (mixed and 0xff) - offset
            if (evenMask < 0) evenMask += 256
            var oddMask = ((mixed and 0xffff) ushr 8) - offset
            if (oddMask < 0) oddMask += 256
            // Even and odd positions use separate masks. After each character, its mask is rotated
            // right by 3 within 8 bits and mixed with the decoded character, so every output
            // character depends on all earlier ones at the same parity.
            for (j in chars.indices) {
                if (j % 2 == 0) {
                    chars[j] = (chars[j].code xor evenMask).toChar()
                    evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[j].code) and 0xff
                } else {
                    chars[j] = (chars[j].code xor oddMask).toChar()
                    oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[j].code) and 0xff
                }
            }
            val decoded = String(chars).intern()
            decodedStrings[slot] = decoded
            return decoded
        }

        /**
         * Byte-to-byte lookup used by decodeString, whose caller masks the input to 0..255; an
         * input of 255 falls to the default branch.
         */
        private fun substitution(value: Int): Int = when (value) {
            0 -> 78; 1 -> 94; 2 -> 227; 3 -> 155; 4 -> 248; 5 -> 235; 6 -> 220; 7 -> 109
            8 -> 19; 9 -> 147; 10 -> 216; 11 -> 208; 12 -> 84; 13 -> 123; 14 -> 24; 15 -> 18
            16 -> 69; 17 -> 251; 18 -> 205; 19 -> 182; 20 -> 116; 21 -> 148; 22 -> 217; 23 -> 34
            24 -> 214; 25 -> 142; 26 -> 111; 27 -> 65; 28 -> 100; 29 -> 122; 30 -> 15; 31 -> 197
            32 -> 22; 33 -> 226; 34 -> 157; 35 -> 90; 36 -> 232; 37 -> 17; 38 -> 103; 39 -> 125
            40 -> 190; 41 -> 80; 42 -> 97; 43 -> 134; 44 -> 82; 45 -> 138; 46 -> 10; 47 -> 86
            48 -> 8; 49 -> 7; 50 -> 247; 51 -> 253; 52 -> 20; 53 -> 106; 54 -> 238; 55 -> 93
            56 -> 120; 57 -> 202; 58 -> 236; 59 -> 56; 60 -> 221; 61 -> 36; 62 -> 105; 63 -> 200
            64 -> 146; 65 -> 99; 66 -> 166; 67 -> 246; 68 -> 224; 69 -> 66; 70 -> 211; 71 -> 154
            72 -> 83; 73 -> 199; 74 -> 112; 75 -> 188; 76 -> 145; 77 -> 172; 78 -> 74; 79 -> 130
            80 -> 161; 81 -> 118; 82 -> 133; 83 -> 95; 84 -> 48; 85 -> 165; 86 -> 255; 87 -> 55
            88 -> 52; 89 -> 159; 90 -> 143; 91 -> 26; 92 -> 187; 93 -> 50; 94 -> 89; 95 -> 178
            96 -> 85; 97 -> 243; 98 -> 194; 99 -> 158; 100 -> 92; 101 -> 139; 102 -> 196; 103 -> 39
            104 -> 140; 105 -> 126; 106 -> 114; 107 -> 231; 108 -> 223; 109 -> 129; 110 -> 153; 111 -> 228
            112 -> 176; 113 -> 210; 114 -> 37; 115 -> 54; 116 -> 245; 117 -> 32; 118 -> 222; 119 -> 79
            120 -> 204; 121 -> 104; 122 -> 41; 123 -> 16; 124 -> 201; 125 -> 40; 126 -> 141; 127 -> 53
            128 -> 6; 129 -> 124; 130 -> 209; 131 -> 98; 132 -> 185; 133 -> 67; 134 -> 61; 135 -> 152
            136 -> 3; 137 -> 168; 138 -> 163; 139 -> 30; 140 -> 35; 141 -> 250; 142 -> 170; 143 -> 44
            144 -> 91; 145 -> 149; 146 -> 137; 147 -> 88; 148 -> 4; 149 -> 2; 150 -> 45; 151 -> 189
            152 -> 31; 153 -> 181; 154 -> 96; 155 -> 71; 156 -> 244; 157 -> 219; 158 -> 132; 159 -> 212
            160 -> 144; 161 -> 128; 162 -> 42; 163 -> 12; 164 -> 9; 165 -> 64; 166 -> 117; 167 -> 230
            168 -> 237; 169 -> 87; 170 -> 191; 171 -> 62; 172 -> 72; 173 -> 229; 174 -> 68; 175 -> 198
            176 -> 49; 177 -> 135; 178 -> 73; 179 -> 121; 180 -> 193; 181 -> 119; 182 -> 81; 183 -> 254
            184 -> 28; 185 -> 171; 186 -> 206; 187 -> 70; 188 -> 156; 189 -> 252; 190 -> 242; 191 -> 241
            192 -> 175; 193 -> 38; 194 -> 25; 195 -> 184; 196 -> 76; 197 -> 101; 198 -> 249; 199 -> 75
            200 -> 225; 201 -> 110; 202 -> 107; 203 -> 218; 204 -> 173; 205 -> 151; 206 -> 213; 207 -> 192
            208 -> 174; 209 -> 164; 210 -> 239; 211 -> 14; 212 -> 167; 213 -> 102; 214 -> 1; 215 -> 115
            216 -> 13; 217 -> 29; 218 -> 203; 219 -> 160; 220 -> 179; 221 -> 180; 222 -> 233; 223 -> 183
            224 -> 136; 225 -> 162; 226 -> 5; 227 -> 169; 228 -> 207; 229 -> 127; 230 -> 195; 231 -> 63
            232 -> 23; 233 -> 77; 234 -> 51; 235 -> 108; 236 -> 33; 237 -> 186; 238 -> 11; 239 -> 27
            240 -> 215; 241 -> 46; 242 -> 60; 243 -> 131; 244 -> 21; 245 -> 234; 246 -> 43; 247 -> 0
            248 -> 57; 249 -> 58; 250 -> 59; 251 -> 240; 252 -> 150; 253 -> 47; 254 -> 177
            else -> 113
        }
    }
}
