/*
 * Shows a settings page whose editor lives on a remote backend inside the local settings dialog.
 * createComponent hands back a loading panel and registers a ConfigurableModel in the remote
 * settings session under the configurable's id. requestContent and requestTopComponent each post a
 * reactive model; when the backend fills it, the resulting view replaces the loading indicator or
 * fills the top panel. isModified, apply and reset are forwarded as signals on that model. Every
 * subscription is tied to one nested Swing lifetime, which disposeUIResources ends; views can be
 * dropped while hidden and requested again later.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ScrollPaneConstants
import javax.swing.event.AncestorEvent

/**
 * Identity, weight, display name, project and class-name checks all come from configurableInfo;
 * only the id and parent id can be overridden locally.
 */
open class ThinClientRemoteConfigurable(private val settingsSession: RemoteSettingsSession, private val session: ClientAppSession, private val configurableInfo: ConfigurableInfo) : HierarchicalConfigurable, Weighted, Configurable.TopComponentProvider, Configurable.VariableProjectAppLevel, ConfigurableProjectProvider, ConfigurableMarkerProvider, Configurable.NoScroll, Configurable.NoMargin, Configurable.ClassCastChecker, SearchableConfigurable, RemoteConfigurableMarker {

    /**
     * A child of the settings manager's lifetime, so it ends either on disposeUIResources or when
     * that parent ends; every advise below uses it.
     */
    private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()

    private val mySwingComponentLifetime: Lifetime
        get() = mySwingComponentLifetimeDefinition.lifetime

    /**
     * Stays null until createComponent runs; requestContent and requestTopComponent throw
     * IllegalStateException if called before that.
     */
    private var myConfigurableModel: ConfigurableModel? = null

    private var myLoadingPanel: JBLoadingPanel? = null
    /**
     * The backend view currently inside the loading panel; disposeContentComponentIfPossible keeps
     * it while isLoadingPanelVisible is true.
     */
    internal var myLoadingPanelContent: JComponent? = null
    internal var isLoadingPanelVisible: Boolean = false

    internal var myTopComponent: JComponent? = null
    /**
     * Created on first access and null when the configurable does not provide a top component, so
     * any caller that needs a panel must check isAvailable first.
     */
    private val myTopComponentPanel = lazy {
        if (isAvailable()) {
            JPanel(BorderLayout())
        } else {
            null
        }
    }
    /**
     * Switched by the ancestor listener added in createComponent; disposeTopComponentIfPossible
     * leaves the top component alone while it is true.
     */
    private var isTopComponentPanelVisible: Boolean = false

    private var localTopComponentController: Configurable.TopComponentController? = null

    // The remote top component controller is linked to the local one once both of them are available.
    private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
    /**
     * Keeps the remote signals from being advised twice; it is cleared on lifetime termination and
     * when the top component is dropped, so a later controller model can be linked again.
     */
    private var isRemoteTopComponentControllerLinked: Boolean = false

    /**
     * Views listed in this cache are never dropped by the dispose methods below.
     */
    internal val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(getProject())

    /**
     * When set, these take precedence over the ids in configurableInfo; the model registered with
     * the session still uses configurableInfo.id.
     */
    private var overriddenId: String? = null
    private var overriddenParentId: String? = null

    init {
        // Removing both views from the cache on termination means the cache keeps no views whose
        // lifetime has ended.
        mySwingComponentLifetime.onTermination {
            LOG.trace(decryptString(-546037620 - 1497, -546037620 + 15178, 62711363513409L.toInt()) + id)

            myLoadingPanelContent?.let {
                directTransferComponentsCache.remove(it)
            }

            myTopComponent?.let {
                directTransferComponentsCache.remove(it)
            }

            isRemoteTopComponentControllerLinked = false
        }
    }

    /**
     * Returns the override if one was set, otherwise the backend id.
     */
    override fun getId(): String {
        return overriddenId ?: configurableInfo.id
    }

    override fun getParentId(): String? {
        return overriddenParentId ?: configurableInfo.parentId
    }

    fun overrideId(newId: String) {
        overriddenId = newId
    }

    fun overrideParentId(newParentId: String) {
        overriddenParentId = newParentId
    }

    override fun createComponent(): JComponent? {
        // Lets protocol messages be processed while the current modal state is active, so backend
        // replies can reach the models below while the settings dialog is open.
        IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

        // The panel's disposable is nested in the Swing lifetime, so terminating that lifetime
        // also disposes the panel.
        val loadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable())
        loadingPanel.name = decryptString(-2011138080 - 39983, -2011138080 - 55461, 112646118468937L.toInt())
        myLoadingPanel = loadingPanel
        // The loading indicator stays until setLoadedContent stops it.
        loadingPanel.startLoading()

        // The listener is built from this configurable and reacts to the panel being attached to
        // or removed from the component hierarchy.
        loadingPanel.addAncestorListener(ThinClientRemoteConfigurableCreateComponentClosure(this))

        if (isAvailable()) {
            myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {

                override fun ancestorAdded(event: AncestorEvent?) {
                    isTopComponentPanelVisible = true
                }

                override fun ancestorRemoved(event: AncestorEvent?) {
                    isTopComponentPanelVisible = false
                }
            })
        }

        val configurableModel = ConfigurableModel(configurableInfo.id)
        // Each change to the backend's modified flag publishes an update request, so the settings
        // editor queries isModified again.
        configurableModel.isModified.advise(mySwingComponentLifetime, {
            ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this)
        })

        myConfigurableModel = configurableModel
        // The model is stored in the session's map under the Swing lifetime, which is what makes
        // it visible to the backend.
        settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel)

        return loadingPanel
    }

    internal fun requestContent() {
        val configurableModel = myConfigurableModel ?: throw IllegalStateException()

        // Makes repeated calls idempotent; a new request is possible only after
        // disposeContentComponentIfPossible has cleared the value.
        if (configurableModel.contentComponent.value != null) {
            // content request is already processed
            return
        }

        val contentComponent = ConfigurableComponent()
        // adviseOnce handles only the first content value. A backend control becomes its view, an
        // empty marker becomes the local default page, and any other type throws.
        contentComponent.content.adviseOnce(mySwingComponentLifetime) { content ->
            val view = when (content) {
                is BeControlConfigurableComponentContent -> content.beControl.getView(mySwingComponentLifetime)
                is EmptyConfigurableComponentContent -> createDefaultContent()
                else -> throw IllegalStateException(decryptString(440657340 - 22903, -440657340 + 15138, 4054008478378L.toInt()) + content.javaClass)
            }
            LOG.trace(decryptString(440657340 - 22904, -440657340 - 4122, 4054008478378L.toInt()) + id)
            // Putting the new view in the cache protects it from disposeContentComponentIfPossible
            // until the closure built from this object removes it.
            directTransferComponentsCache.putAsFirst(view, ThinClientRemoteConfigurableRequestContentClosure1x1(this))
            val loadingPanel = myLoadingPanel ?: throw IllegalStateException()
            setLoadedContent(loadingPanel, view)
        }

        // Publishing only after the handler is in place means a reply cannot arrive before
        // anything is listening for it.
        configurableModel.contentComponent.set(contentComponent)
    }

    internal fun requestTopComponent() {
        val configurableModel = myConfigurableModel ?: throw IllegalStateException()

        // Same idempotence rule as requestContent; disposeTopComponentIfPossible resets the value
        // to allow another request.
        if (configurableModel.topComponentModel.value != null) {
            // top component request is already processed
            return
        }

        val configurableTopComponentModel = TopComponentModel()
        // Only the first top component is turned into a view; it is kept in myTopComponent so it
        // can be removed later.
        configurableTopComponentModel.topComponent.adviseOnce(mySwingComponentLifetime) { beControl ->
            val view = beControl.getView(mySwingComponentLifetime)
            myTopComponent = view
            LOG.trace(decryptString(2144436270 - 19969, -2144436270 + 14539, 69700879811781L.toInt()) + id)
            directTransferComponentsCache.putAsFirst(view, ThinClientRemoteConfigurableRequestTopComponentClosure1x1(this))
            val topComponentPanel = myTopComponentPanel.value
                ?: throw IllegalStateException(decryptString(2144436270 - 19968, -2144436270 + 784, 69700879811781L.toInt()))
            topComponentPanel.add(view, decryptString(2144436270 - 19965, 2144436270 - 13318, 69700879811781L.toInt()))
            topComponentPanel.revalidate()
        }

        // The controller model may arrive before or after getCenterComponent supplies the local
        // controller; both paths call the linking method.
        configurableTopComponentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) {
            remoteTopComponentControllerModel = it
            tryToLinkRemoteTopComponentController()
        }

        // Setting the model last, after both handlers are in place, is what sends the request.
        configurableModel.topComponentModel.set(configurableTopComponentModel)
    }

    /**
     * Stopping the indicator before adding the view keeps the spinner from showing over the loaded
     * content.
     */
    private fun setLoadedContent(loadingPanel: JBLoadingPanel, contentComponent: JComponent) {
        loadingPanel.stopLoading()
        myLoadingPanelContent = contentComponent
        loadingPanel.add(contentComponent, decryptString(1357360920 + 15722, -1357360920 + 911, 35376288258681L.toInt()))
        contentComponent.revalidate()
    }

    /**
     * Restarting the indicator leaves the panel showing the spinner until a later requestContent
     * delivers a new view.
     */
    private fun removeLoadedContent(loadingPanel: JBLoadingPanel) {
        myLoadingPanelContent?.let {
            myLoadingPanel?.contentPanel?.remove(it)
        }
        myLoadingPanelContent = null
        loadingPanel.startLoading()
    }

    /**
     * Builds the page shown when the backend has no editor. With no children it shows a centered
     * message at 800 by 600; otherwise it shows the description, or the display name if there is
     * none, followed by one link per child.
     */
    private fun createDefaultContent(): JComponent {
        val panel = BorderLayoutPanel()
        panel.border = JBUI.Borders.empty(11, 16, 16, 16)

        val children = configurableInfo.children

        val isEmpty = children.isNullOrEmpty()
        if (isEmpty) {
            val text = IdeBundle.message(decryptString(-683530050 + 53528, -683530050 + 49109, 11300742450988L.toInt()))
            panel.add(decryptString(-683530050 + 53530, -683530050 + 24323, 11300742450988L.toInt()), JLabel(text, JLabel.CENTER))
            panel.preferredSize = JBUI.size(800, 600)
        } else {
            val descriptionText = configurableInfo.description ?: configurableInfo.displayName
            panel.addToTop(JLabel(descriptionText))

            val configurableLinks = JPanel()
            configurableLinks.apply {
                layout = BoxLayout(configurableLinks, BoxLayout.Y_AXIS)
                add(Box.createVerticalStrut(10))
            }
            panel.add(configurableLinks, decryptString(-683530050 + 53530, -683530050 + 24323, 11300742450988L.toInt()))

            for (child in children!!) {
                // Entries that are not ConfigurableChild get no link.
                val configurableChild = child as? ConfigurableChild ?: continue
                val action = ActionListener {
                    // The child is looked up by id among the configurables known for this project
                    // at click time, not when the link is built.
                    val configurable =
                        ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session)
                            .getConfigurableFromId(getProject(), configurableChild.id)
                    if (configurable == null) {
                        LOG.warn(decryptString(745919370 - 46085, -745919370 + 35140, 78369522362720L.toInt()) + configurableChild.id
                                + decryptString(745919370 - 46086, 745919370 - 53704, 78369522362720L.toInt()))
                        return@ActionListener
                    }

                    // Selection happens only when the panel sits inside a SettingsEditor;
                    // otherwise the click does nothing.
                    ComponentUtil.getParentOfType(SettingsEditor::class.java, panel)
                        ?.select(configurable)
                }
                val component = ActionLink(configurableChild.displayName, action).apply {
                    border = JBUI.Borders.empty(1, 17, 3, 1)
                }
                configurableLinks.add(component)
            }
            ScrollPaneFactory.createScrollPane(panel, true).apply {
                horizontalScrollBarPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
            }
        }
        return panel
    }

    /**
     * Fires a check request, then returns the last known value. A later change from the backend
     * triggers a new query through the advise in createComponent. Before createComponent runs,
     * this returns false.
     */
    override fun isModified(): Boolean {
        myConfigurableModel?.checkIsModified?.fire()
        return myConfigurableModel?.isModified?.value ?: false
    }

    override fun apply() {
        // Does nothing before createComponent runs.
        myConfigurableModel?.apply?.fire(Unit)
    }

    override fun reset() {
        // Reset is sent only once the content has arrived, that is, when the content component
        // holds a non-null content value; earlier calls are dropped.
        myConfigurableModel?.let { model ->
            model.takeIf { it.contentComponent.value?.content?.valueOrNull != null }?.reset?.fire(Unit)
        }
    }

    override fun disposeUIResources() {
        // Ending the lifetime runs the termination handler in init, ends every advise made with it
        // and disposes the loading panel.
        mySwingComponentLifetimeDefinition.terminate()
    }

    override fun getDisplayName(): @NlsContexts.ConfigurableName String {
        return configurableInfo.displayName
    }

    /**
     * A non-null child is wrapped in a composite together with this configurable; null returns
     * this unchanged.
     */
    override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
        return if (configurable != null) {
            ThinClientCompositeConfigurableWrapper(this, configurable)
        } else {
            this
        }
    }

    override fun isAvailable(): Boolean {
        return configurableInfo.isTopComponentProvider
    }

    /**
     * Stores the dialog's controller and tries to link it to the backend's controller model;
     * throws if this configurable has no top panel.
     */
    override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
        localTopComponentController = controller
        tryToLinkRemoteTopComponentController()
        return myTopComponentPanel.value ?: throw IllegalStateException()
    }

    /**
     * Links only when both halves exist and the link is not already made. For example, if the
     * remote model arrives first, this returns at the local check, and getCenterComponent later
     * completes the link.
     */
    private fun tryToLinkRemoteTopComponentController() {
        val localController = localTopComponentController ?: return
        val remoteControllerModel = remoteTopComponentControllerModel ?: return
        if (isRemoteTopComponentControllerLinked) {
            return
        }
        isRemoteTopComponentControllerLinked = true
        remoteControllerModel.topLeftComponent.advise(mySwingComponentLifetime) {
            // A null backend component clears the left slot of the local controller.
            localController.setLeftComponent(if (it != null) it.getView(mySwingComponentLifetime) else null)
        }
        remoteControllerModel.showProgress.advise(mySwingComponentLifetime) { localController.showProgress(it) }
        remoteControllerModel.showProject.advise(mySwingComponentLifetime) { localController.showProject(it) }
    }

    /**
     * Drops the content view only if it exists, is not held in the direct-transfer cache and is
     * not on screen.
     */
    internal fun disposeContentComponentIfPossible() {
        val myComponent = myLoadingPanelContent ?: return
        if (directTransferComponentsCache.contains(myComponent)) {
            return
        }

        if (isLoadingPanelVisible) {
            return
        }

        LOG.trace(decryptString(1182513540 - 50205, 1182513540 - 53270, 106286373225366L.toInt()) + id)
        myLoadingPanel?.let(this::removeLoadedContent)
        // Also cleared here because removeLoadedContent does not run when there is no loading
        // panel.
        myLoadingPanelContent = null
        // Clearing the model's value lets the next requestContent send a fresh request instead of
        // returning early.
        myConfigurableModel?.contentComponent?.set(null)
    }

    /**
     * Applies the same three conditions to the top component, using the visibility of the top
     * panel.
     */
    internal fun disposeTopComponentIfPossible() {
        val myComponent = myTopComponent ?: return
        if (directTransferComponentsCache.contains(myComponent)) {
            return
        }

        if (isTopComponentPanelVisible) {
            return
        }

        LOG.trace(decryptString(1993967910 - 57308, -1993967910 + 55086, 37153768153018L.toInt()) + id)
        myTopComponent?.let { myTopComponentPanel.value?.remove(it) }
        myTopComponent = null
        myConfigurableModel?.topComponentModel?.set(null)
        // Unlinking lets a controller model from a later requestTopComponent be linked again.
        isRemoteTopComponentControllerLinked = false
    }

    override fun getWeight(): Int {
        return configurableInfo.weight
    }

    override fun isProjectLevel(): Boolean {
        // Project-level exactly when the backend info carries a project id.
        return configurableInfo.projectId != null
    }

    override fun getProject(): Project? {
        // Returns null for application-level configurables; otherwise the id is resolved to a
        // local project.
        val projectId = configurableInfo.projectId ?: return null
        return projectId.toProject()
    }

    /**
     * Stored locally only; it is never sent to the backend.
     */
    private var markerText: String? = null
    override fun getMarkerText(): String? {
        return markerText
    }

    override fun setMarkerText(text: String?) {
        markerText = text
    }

    /**
     * Compares class names exactly, so a type matches only when its name equals the backend class
     * name; supertypes do not match.
     */
    override fun <T : Any?> tryToCast(type: Class<T>): Boolean {
        return configurableInfo.className == type.name
    }

    companion object {
        // Per-position keys applied while building the encoded string table.
        private val STRING_TABLE_KEYS = intArrayOf(70, 109, 47, 72, 66, 75, 96)

        // Key seeds selected by the first character of an encoded string.
        private val STRING_KEY_SEEDS = intArrayOf(
            42, 182, 130, 203, 1, 126, 49, 175, 5, 122,
            81, 100, 58, 211, 160, 128, 238, 234, 251, 165,
            31, 65, 52, 132, 115, 123, 233, 135, 212, 6,
            27, 67, 76, 222, 4, 214, 149, 231, 169, 89,
            102, 152, 191, 73, 228, 25, 133, 35, 136, 180,
            220, 45, 155, 99, 159, 134, 94, 224, 84, 16,
            113, 172, 184, 239, 106, 82, 53, 232, 121, 36,
            216, 14, 8, 144, 68, 88, 154, 174, 221, 150,
            255, 104, 147, 253, 167, 145, 15, 29, 166, 187,
            247, 176, 246, 120, 62, 140, 254, 10, 46, 108,
            112, 7, 37, 143, 200, 179, 119, 196, 207, 38,
            50, 127, 151, 236, 218, 170, 193, 197, 17, 199,
            97, 48, 139, 61, 229, 34, 69, 91, 194, 181,
            75, 205, 188, 3, 124, 78, 71, 51, 237, 96,
            148, 204, 183, 173, 138, 241, 30, 59, 252, 192,
            125, 12, 63, 248, 202, 9, 26, 210, 116, 227,
            244, 195, 80, 171, 153, 43, 57, 240, 163, 19,
            90, 225, 208, 178, 158, 219, 129, 142, 157, 39,
            226, 118, 206, 185, 77, 137, 250, 72, 55, 235,
            114, 21, 66, 141, 79, 230, 110, 217, 83, 201,
            162, 44, 20, 101, 109, 40, 242, 215, 18, 103,
            164, 0, 11, 47, 56, 177, 156, 93, 54, 213,
            117, 22, 28, 131, 33, 168, 23, 92, 146, 87,
            85, 245, 64, 223, 190, 107, 186, 32, 13, 189,
            111, 2, 95, 209, 105, 41, 249, 198, 60, 243,
            161, 74, 24, 70, 86, 98
        )

        /**
         * Both arrays have 27 slots; the second one caches decoded results by slot.
         */
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        // Splits the encoded data into length-prefixed segments and unmasks each of them.
        init {
            val strings = arrayOfNulls<String>(27)
            var count = 0
            var data = ""
            var dataLength = data.length
            var segmentLength = 15
            var offset = -1
            var key = 47
            var lastPart = false
            // Each pass XORs one segment with the current key combined with the per-position key,
            // stores it, then reads the next segment's length from the character after it. When
            // the data runs out, a second pass starts with new data, a new length and a new key,
            // and the loop stops after that pass.
            while (true) {
                offset++
                val chars = data.substring(offset, offset + segmentLength).toCharArray()
                var position = 0
                do {
                    chars[position] = (chars[position].code xor (key xor STRING_TABLE_KEYS[position % 7])).toChar()
                    position++
                } while (position < chars.size)
                strings[count++] = String(chars).intern()
                offset += segmentLength
                if (offset < dataLength) {
                    segmentLength = data[offset].code
                    continue
                }
                if (lastPart) {
                    break
                }
                data = ""
                dataLength = data.length
                segmentLength = 8
                offset = -1
                key = 52
                lastPart = true
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(27)
        }

        internal val LOG: Logger = Logger.getInstance(ThinClientRemoteConfigurable::class.java)

        // Decodes the string table entry selected by the given keys and caches the result.
        private fun decryptString(index: Int, key: Int, seed: Int): String {
            // Only the low 16 bits are kept, and the result must fall inside the 27 table slots.
            val slot = (index xor seed xor 0xffffb6fd.toInt()) and 0xffff
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                val keySeed = STRING_KEY_SEEDS[chars[0].code and 0xff]
                val mixedKey = key xor seed
                var evenKey = (mixedKey and 0xff) - keySeed
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixedKey and 0xffff) ushr 8) - keySeed
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        // After each character the key is rotated right by 3 within 8 bits and
                        // XORed with the decoded character. For example, a key of 1 becomes 32
                        // before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                // Interning and caching the result means each slot is decoded once; later calls
                // return the same instance.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }
    }
}
