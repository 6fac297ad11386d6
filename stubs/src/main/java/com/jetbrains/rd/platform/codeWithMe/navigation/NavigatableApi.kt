// Stand-in for the host platform's remote API that navigates to an element by its id.
package com.jetbrains.rd.platform.codeWithMe.navigation

interface NavigatableApi {
  suspend fun navigate(id: Int, requestFocus: Boolean)

  companion object {
    @Volatile
    var connected: NavigatableApi? = null

    @JvmStatic
    fun getInstance(): NavigatableApi = checkNotNull(connected) { "no navigation API is connected" }
  }
}
