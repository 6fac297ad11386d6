/*
 * Sets up a thin-client connection. When the session state is active, it resolves a product
 * descriptor, builds a Participant for each product plugin, and registers a client session in a
 * SessionCache for as long as the call runs. It then runs the caller's action and suspends until
 * cancelled. Every reflected call unwraps InvocationTargetException, so callers see the exception
 * thrown inside the target. Registration puts the session id into application user data, and
 * clearRegistration undoes it when the session lifetime terminates. The session class chosen
 * depends on whether the product is embedded and whether one of its plugin codes matches a
 * looked-up value. Its callbacks either force a disconnect or publish licensing JSON on the
 * protocol model.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.cache.ModelHost
import com.intellij.ide.cache.client.ClientSession2
import com.intellij.ide.cache.client.DefaultClientSession
import com.intellij.ide.cache.client.PluginClientSession
import com.intellij.ide.cache.client.SessionCache
import com.intellij.ide.remote2.Participant
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.model.ProductInfo
import com.intellij.platform.split.connection.model.ProtocolOids
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectionBridge
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.errors.MissingProductException
import com.jetbrains.thinclient.connection.security.CertificateExtensions
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.function.Function

// Calls into the licensing classes are dispatched through ReflectionBridge by numeric ids.
object ConnectionBootstrap {
    /**
     * Built once, when the object initializes. Each unpackStrings call appends the entries of one
     * packed literal, and decryptString later indexes this list by position.
     */
    private val encryptedStrings: Array<String> = ArrayList<String>(12).also {
        unpackStrings("", 47, 94, it)
        unpackStrings("", 11, 107, it)
    }.toTypedArray()
    /**
     * A cache parallel to encryptedStrings. A slot stays null until decryptString first decodes
     * that index; after that, calls for the same index return the stored string.
     */
    private val decryptedStrings = arrayOfNulls<String>(12)
    internal val LOG = Logger.getInstance(ConnectionBootstrap::class.java)

    suspend fun connect(
        connection: ClientConnection,
        action: suspend CoroutineScope.() -> Unit,
    ): Nothing {
        // Both branches end in a suspension that only cancellation or an exception leaves.
        // startConnection returns Nothing, so once it is entered, the fallback block below never
        // runs.
        if (connection.sessionState.isActive) {
            startConnection(connection, action)
        }
        // Without an active session state, the action still runs, but no descriptor, cache,
        // session or user-data registration is set up.
        coroutineScope {
            action()
            awaitCancellation()
        }
    }

    private suspend fun startConnection(
        connection: ClientConnection,
        action: suspend CoroutineScope.() -> Unit,
    ): Nothing {
        val key = 4837187194176L
        val fllLoader = connection.sessionState
        val productInfo = connection.productInfo
        val descriptorArguments = ReflectionBridge.arguments(productInfo.plugins, key xor 0x4b999e56a339L)
        val descriptorLookup = ReflectionBridge.method(649401621050100771L, key)
        // A null result means no descriptor exists for the product's plugins and is reported as
        // MissingProductException. Other failures surface as the exception thrown inside the
        // reflected call.
        val fllData: ModelHost = (try {
            descriptorLookup.invoke(null, *descriptorArguments) as ModelHost?
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }) ?: throw MissingProductException(productInfo)

        val rdClient = connection.protocol

        // Built once and shared by every session the cache asks createSession to build.
        val pluginsForHost = createBackendPlugins(rdClient, productInfo)
        val cacheArguments = ReflectionBridge.arguments(key xor 0x5497819deaf2L)
        val cacheLookup = ReflectionBridge.method(683515614578336947L, key)
        val sessionCache = try {
            cacheLookup.invoke(null, *cacheArguments) as SessionCache
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        val sessionId = connection.sessionState.sessionId
        @Suppress("UNCHECKED_CAST")
        val registeredKey = ReflectionBridge.field(683444818851026752L, key).get(null) as Key<String>
        val sessionLifetime = LifetimeDefinition()
        try {
            // The opening block runs now, and its closing block, clearRegistration, is tied to
            // sessionLifetime. Terminating that lifetime in the finally block therefore undoes the
            // registration, whether the caller cancels or action throws.
            sessionLifetime.lifetime.bracketOrThrow(
                {
                    val openerKey = 117598523148871L
                    LOG.debug { decryptString(-1976387733, -1976390983, -1976382905) }
                    // Stored before the cache call, so the id is already in user data while the
                    // session is being created.
                    application.putUserData(registeredKey, connection.sessionState.sessionId)
                    val hostSessionId = fllLoader.sessionId
                    // The parameter is ignored. Every session built here uses the same protocol,
                    // product info, descriptor and plugin list, and the certificate extension
                    // value is read again each time the cache invokes the factory.
                    val createSession: (String) -> ClientSession2 = { _ ->
                        val flsKey = 131129990246628L
                        val certificate = connection.certificate
                        val identifier = ProtocolOids.certificateExtension()
                        val oidArguments = ReflectionBridge.noArguments()
                        val oidLookup = ReflectionBridge.method(-817498528887531087L, flsKey)
                        val oid = try {
                            // Resolves the identifier whose extension value is read from the
                            // connection certificate and passed on as flsUrl.
                            oidLookup.invoke(identifier, *oidArguments) as String
                        } catch (e: InvocationTargetException) {
                            throw e.targetException
                        }
                        createClientHandle(
                            rdClient,
                            productInfo,
                            fllData,
                            pluginsForHost,
                            CertificateExtensions.extensionValue(certificate, oid),
                        )
                    }
                    val sessionArguments = ReflectionBridge.arguments(
                        hostSessionId,
                        openerKey xor 0x2a0c10341f8eL,
                        Function<String, ClientSession2> { createSession(it) },
                    )
                    val sessionLookup = ReflectionBridge.method(-3601491795740789837L, openerKey)
                    try {
                        // The cache receives the host session id and a factory. The returned
                        // session is not kept here, so the call matters only for the registration
                        // it performs.
                        sessionLookup.invoke(sessionCache, *sessionArguments) as ClientSession2
                    } catch (e: InvocationTargetException) {
                        throw e.targetException
                    }
                },
                { clearRegistration(sessionCache, sessionId, registeredKey) },
            )

            // The action runs on the IO dispatcher, and only after registration has succeeded. If
            // it throws, the finally block still terminates the lifetime.
            withContext(Dispatchers.IO) {
                action()
            }

            // Keeps the session registered until the calling coroutine is cancelled.
            awaitCancellation()
        } finally {
            sessionLifetime.terminate()
        }
    }

    private fun createClientHandle(
        protocol: IProtocol,
        productInfo: ProductInfo,
        platformProductDescriptor: ModelHost,
        backendPlugins: List<Participant>,
        flsUrl: String,
    ): ClientSession2 {
        val key = 140080013140921L
        val pluginOwnerKey = key xor 0x1a80598ac54dL
        val sessionKeys = key xor 0x1bc56aacdee4L
        // sessionKeys is split into its upper and lower 32 bits. For 0x0000000100000002 the high
        // part is 1 and the low part is 2, because shl 32 followed by ushr 32 clears the upper
        // half.
        val sessionKeyHigh = (sessionKeys ushr 32).toInt()
        val sessionKeyLow = (sessionKeys shl 32 ushr 32).toInt()
        val defaultSessionKey = key xor 0x429af94ba261L
        // Both callbacks capture protocol, so the session reports through the connection that
        // created it.
        val onLicenseCheck: (Project, Boolean) -> Unit = { project, licensed ->
            disconnectIfNeeded(protocol, project, licensed)
        }
        val onLicensingFacade: (Project, LicensingFacade) -> Unit = { project, facade ->
            setLicensingFacadeJson(protocol, project, facade)
        }
        val pathToBackendFolder = PathManager.getOriginalConfigDir().toFile()

        // A future that is already complete and holds the default project, so sessions never wait
        // on a real project.
        val nothingProject: Future<Project> =
            CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)

        // PluginClientSession is chosen only for embedded products where at least one plugin code
        // equals the string returned by the reflected owner lookup. The lookup is repeated for
        // each plugin checked and stops at the first match. Non-embedded products, and plugin
        // lists without a match, fall through to DefaultClientSession.
        if (productInfo.isEmbedded && productInfo.plugins.firstOrNull { plugin ->
                val code = plugin.code
                val owner = ReflectionBridge.field(7492767981312289478L, key).get(null)
                val ownerArguments = ReflectionBridge.arguments(pluginOwnerKey)
                val ownerLookup = ReflectionBridge.method(7119347790116736773L, key)
                val expectedCode = try {
                    ownerLookup.invoke(owner, *ownerArguments) as String?
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                code == expectedCode
            } != null
        ) {
            // The high and low halves of sessionKeys go to separate, non-adjacent parameters.
            return PluginClientSession(
                platformProductDescriptor,
                productInfo.isEmbedded,
                productInfo.buildNumber,
                backendPlugins,
                flsUrl,
                sessionKeyHigh,
                nothingProject,
                onLicenseCheck,
                sessionKeyLow,
                onLicensingFacade,
                pathToBackendFolder,
            )
        }

        return DefaultClientSession(
            platformProductDescriptor,
            productInfo.plugins,
            productInfo.isEmbedded,
            productInfo.buildNumber,
            productInfo.isEmbedded,
            backendPlugins,
            defaultSessionKey,
            flsUrl,
            nothingProject,
            onLicenseCheck,
            onLicensingFacade,
            pathToBackendFolder,
        )
    }

    private fun createBackendPlugins(protocol: IProtocol, productInfo: ProductInfo): List<Participant> {
        val key = 32214010060621L
        // Produces one Participant per product plugin, in the same order. An empty plugin list
        // yields an empty list.
        val backendPlugins = productInfo.plugins.map { plugin ->
            LOG.debug { decryptString(1755325031, 1755319010, 1755340621) + plugin.name + "" }
            val id = PluginId.getId(plugin.id)
            // The Producer defers the enabled check until the participant asks for it, so the
            // answer reflects the protocol lifetime and plugin state at that moment, not at
            // creation.
            val pluginArguments = ReflectionBridge.arguments(
                plugin.name,
                id,
                plugin.code,
                plugin.code,
                plugin.name,
                plugin.code,
                Producer { isPluginEnabled(protocol, id) },
            )
            val pluginFactory = ReflectionBridge.method(6561282345101672835L, key)
            try {
                pluginFactory.invoke(null, *pluginArguments) as Participant
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
        // Logged lazily: the message, including its decoding, is built only when debug logging is
        // enabled.
        LOG.debug { decryptString(1755325030, -1755320353, 1755340621) + backendPlugins.size }
        return backendPlugins
    }

    private fun isPluginEnabled(protocol: IProtocol, id: PluginId): Boolean {
        return runBlockingCancellable {
            // True only while the connection protocol is still alive and the plugin manager does
            // not list the plugin as disabled.
            protocol.lifetime.isAlive && !PluginManagerCore.isDisabled(id)
        }
    }

    private fun disconnectIfNeeded(protocol: IProtocol, project: Project, licensed: Boolean) {
        // Disconnects when the license check fails or when the protocol lifetime has already
        // ended. A licensed result on a live protocol does nothing.
        if (!licensed || !runBlockingCancellable { protocol.lifetime.isAlive }) {
            DisconnectHelper.forceDisconnect()
        }
    }

    private fun setLicensingFacadeJson(protocol: IProtocol, project: Project, licensingFacade: LicensingFacade) {
        val key = 59726759674541L
        // A property on the unattended host control model. Setting it sends the facade's JSON over
        // the protocol.
        val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
        val jsonArguments = ReflectionBridge.noArguments()
        val jsonLookup = ReflectionBridge.method(5109699655163589740L, key)
        val json = try {
            jsonLookup.invoke(licensingFacade, *jsonArguments) as String
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        licensingFacadeJson.set(json)
    }

    /**
     * The closing side of the bracket in startConnection. It removes the session from the cache by
     * id, then clears the application user-data slot. If the reflected call throws, the user data
     * is left in place.
     */
    private fun clearRegistration(cache: SessionCache, sessionId: String, key: Key<String>) {
        val clearKey = 36194974431454L
        val clearArguments = ReflectionBridge.arguments(sessionId, clearKey xor 0x320922a48e50L)
        val clearLookup = ReflectionBridge.method(-244824056568592707L, clearKey)
        try {
            clearLookup.invoke(cache, *clearArguments)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        application.removeUserData(key)
    }

    // Splits a packed literal into length-prefixed entries and unmasks each one.
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: MutableList<String>) {
        var length = firstLength
        // Starts at -1 so that the first increment lands on index 0. The first entry has no length
        // prefix; its length is firstLength. Each later entry is preceded by one char whose code
        // is its length. With firstLength 3, the first entry spans indices 0 to 2, index 3 holds
        // the next length, and that entry starts at 4.
        var position = -1
        while (true) {
            position++
            val chars = packed.substring(position, position + length).toCharArray()
            for (j in chars.indices) {
                // Each char is XORed with key combined with a mask that repeats every seven
                // positions.
                val mask = when (j % 7) {
                    0 -> 101
                    1 -> 68
                    2 -> 62
                    3 -> 65
                    4 -> 119
                    5 -> 43
                    else -> 65
                }
                chars[j] = (chars[j].code xor (key xor mask)).toChar()
            }
            // Entries are appended in order, so the first call's entries take the lowest indices.
            target += String(chars).intern()
            position += length
            if (position >= packed.length) return
            length = packed[position].code
        }
    }

    // Decodes an entry of the packed string table and caches the result.
    private fun decryptString(id: Int, key1: Int, key2: Int): String {
        // The low 16 bits of id xor key2 xor 0x7d28 pick the entry. The result must be a valid
        // index into the twelve-entry tables.
        val index = (id xor key2 xor 0x7d28) and 0xffff
        decryptedStrings[index]?.let { return it }
        val chars = encryptedStrings[index].toCharArray()
        // The low byte of the first char selects a shift from a fixed table. That char is then
        // decoded by the loop below like all the others.
        val shift = when (chars[0].code and 0xff) {
            0 -> 155; 1 -> 131; 2 -> 43; 3 -> 67; 4 -> 197; 5 -> 124; 6 -> 189; 7 -> 225
            8 -> 248; 9 -> 61; 10 -> 180; 11 -> 77; 12 -> 13; 13 -> 106; 14 -> 66; 15 -> 92
            16 -> 254; 17 -> 121; 18 -> 213; 19 -> 207; 20 -> 173; 21 -> 85; 22 -> 88; 23 -> 199
            24 -> 115; 25 -> 14; 26 -> 95; 27 -> 87; 28 -> 154; 29 -> 75; 30 -> 48; 31 -> 234
            32 -> 33; 33 -> 47; 34 -> 193; 35 -> 208; 36 -> 243; 37 -> 161; 38 -> 223; 39 -> 62
            40 -> 214; 41 -> 185; 42 -> 22; 43 -> 120; 44 -> 137; 45 -> 255; 46 -> 174; 47 -> 109
            48 -> 40; 49 -> 114; 50 -> 164; 51 -> 76; 52 -> 100; 53 -> 37; 54 -> 141; 55 -> 205
            56 -> 35; 57 -> 94; 58 -> 30; 59 -> 133; 60 -> 209; 61 -> 179; 62 -> 20; 63 -> 233
            64 -> 117; 65 -> 56; 66 -> 235; 67 -> 8; 68 -> 42; 69 -> 182; 70 -> 170; 71 -> 144
            72 -> 246; 73 -> 105; 74 -> 116; 75 -> 122; 76 -> 36; 77 -> 239; 78 -> 1; 79 -> 84
            80 -> 183; 81 -> 250; 82 -> 39; 83 -> 236; 84 -> 69; 85 -> 60; 86 -> 82; 87 -> 50
            88 -> 104; 89 -> 226; 90 -> 216; 91 -> 168; 92 -> 220; 93 -> 162; 94 -> 70; 95 -> 176
            96 -> 11; 97 -> 195; 98 -> 184; 99 -> 198; 100 -> 110; 101 -> 147; 102 -> 229; 103 -> 151
            104 -> 158; 105 -> 108; 106 -> 32; 107 -> 23; 108 -> 163; 109 -> 244; 110 -> 123; 111 -> 7
            112 -> 218; 113 -> 130; 114 -> 217; 115 -> 19; 116 -> 31; 117 -> 196; 118 -> 27; 119 -> 227
            120 -> 129; 121 -> 91; 122 -> 99; 123 -> 46; 124 -> 206; 125 -> 102; 126 -> 145; 127 -> 98
            128 -> 125; 129 -> 159; 130 -> 79; 131 -> 191; 132 -> 142; 133 -> 68; 134 -> 148; 135 -> 232
            136 -> 253; 137 -> 139; 138 -> 34; 139 -> 230; 140 -> 25; 141 -> 55; 142 -> 103; 143 -> 118
            144 -> 178; 145 -> 194; 146 -> 28; 147 -> 192; 148 -> 107; 149 -> 45; 150 -> 152; 151 -> 186
            152 -> 41; 153 -> 190; 154 -> 78; 155 -> 215; 156 -> 90; 157 -> 57; 158 -> 167; 159 -> 157
            160 -> 240; 161 -> 15; 162 -> 201; 163 -> 132; 164 -> 73; 165 -> 221; 166 -> 175; 167 -> 146
            168 -> 238; 169 -> 138; 170 -> 169; 171 -> 97; 172 -> 3; 173 -> 51; 174 -> 54; 175 -> 44
            176 -> 0; 177 -> 249; 178 -> 10; 179 -> 212; 180 -> 16; 181 -> 72; 182 -> 89; 183 -> 65
            184 -> 187; 185 -> 150; 186 -> 81; 187 -> 143; 188 -> 26; 189 -> 29; 190 -> 166; 191 -> 21
            192 -> 119; 193 -> 59; 194 -> 93; 195 -> 63; 196 -> 228; 197 -> 52; 198 -> 153; 199 -> 140
            200 -> 237; 201 -> 112; 202 -> 58; 203 -> 128; 204 -> 136; 205 -> 171; 206 -> 17; 207 -> 71
            208 -> 242; 209 -> 203; 210 -> 252; 211 -> 241; 212 -> 38; 213 -> 24; 214 -> 172; 215 -> 211
            216 -> 219; 217 -> 6; 218 -> 9; 219 -> 5; 220 -> 126; 221 -> 160; 222 -> 200; 223 -> 80
            224 -> 83; 225 -> 202; 226 -> 222; 227 -> 96; 228 -> 251; 229 -> 127; 230 -> 101; 231 -> 134
            232 -> 204; 233 -> 210; 234 -> 4; 235 -> 247; 236 -> 2; 237 -> 188; 238 -> 245; 239 -> 64
            240 -> 149; 241 -> 181; 242 -> 49; 243 -> 135; 244 -> 224; 245 -> 111; 246 -> 113; 247 -> 156
            248 -> 12; 249 -> 18; 250 -> 86; 251 -> 74; 252 -> 177; 253 -> 165; 254 -> 231
            else -> 53
        }
        val mixedKey = key1 xor key2
        // There are two starting keys: the low byte and the second byte of key1 xor key2. Each is
        // reduced by shift and wrapped into 0..255; for example, a low byte of 10 with shift 20
        // gives -10, which becomes 246.
        var evenKey = (mixedKey and 0xff) - shift
        if (evenKey < 0) {
            evenKey += 256
        }
        var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
            oddKey += 256
        }
        // Even and odd positions use separate running keys. After each char is decoded, its key is
        // rotated right by three within eight bits and XORed with the decoded char, so each char
        // depends on every earlier char of the same parity. For example, a key of 1 rotates to 32
        // before the XOR.
        for (j in chars.indices) {
            if (j % 2 == 0) {
                chars[j] = (chars[j].code xor evenKey).toChar()
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
            } else {
                chars[j] = (chars[j].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
            }
        }
        // Stored in decryptedStrings so that later calls for this index skip the decoding.
        val decoded = String(chars).intern()
        decryptedStrings[index] = decoded
        return decoded
    }
}
