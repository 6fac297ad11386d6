// Stand-in for the host platform's failure of a call whose causal state did not arrive in time.
package fleet.rpc.client

class RpcCausalityTimeout(message: String, cause: Throwable) : RuntimeException(message, cause)
