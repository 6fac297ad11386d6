package com.intellij.platform.split.connection.transport.security.tls

import javax.net.ssl.SSLContext

/** The TLS setup of a connection to the host: the context whose trust and keys the handshake uses. */
class TlsData(val sslContext: SSLContext)
