/*
 * Callbacks for a connection attempt, taking a nullable connect response and nullable local and
 * remote endpoint addresses.
 */
package com.intellij.cwm.frontend.connection

import com.jetbrains.codeWithMe.connection.ConnectResponse
import com.jetbrains.codeWithMe.connection.EndpointAddress

interface ConnectionCallbacks {
  fun onResponse(response: ConnectResponse?)
  fun onEndpoints(local: EndpointAddress?, remote: EndpointAddress?)
}
