package com.jetbrains.rdserver.cef

import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefSchemeHandlerFactory
import org.cef.handler.CefResourceHandler
import org.cef.network.CefRequest

/** Serves the requests of the browser components shown on the frontend from the host. */
class BackendCefSchemeHandlerFactory : CefSchemeHandlerFactory {
  /**
   * Returns a new handler for every request, whatever the scheme, browser or frame, and accepts
   * nulls for all of them.
   */
  override fun create(browser: CefBrowser?, frame: CefFrame?, schemeName: String?, request: CefRequest?): CefResourceHandler =
    BackendDefaultCefResourceHandler()
}
