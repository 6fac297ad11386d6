// Stand-in for the host platform's modalities under which protocol messages are pumped: the stand-in pumps under any.
package com.jetbrains.rdclient.protocol

class IPermittedModalities {
  fun allowPumpProtocolUnderCurrentModality() {}

  companion object {
    private val instance = IPermittedModalities()

    @JvmStatic
    fun getInstance(): IPermittedModalities = instance
  }
}
