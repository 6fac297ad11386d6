// Stand-in for the host platform's messages of the kernel RPC: a call and its result, each with its meta data.
package fleet.rpc.core

import kotlinx.serialization.json.JsonElement

sealed class RpcMessage {
  data class CallRequest(val requestId: String, val service: String, val method: String, val meta: Map<String, JsonElement>) : RpcMessage()
  data class CallResult(val requestId: String, val meta: Map<String, JsonElement>) : RpcMessage()
}
