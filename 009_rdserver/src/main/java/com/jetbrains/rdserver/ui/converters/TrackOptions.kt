package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.client.ClientAppSession

/**
 * How a converted model follows its component: [componentChangeTrack] sends the component's later changes to the model,
 * [modelChangeTrack] applies the client's changes of the model to the component, between [beforeModelChange] and
 * [afterModelChange], on the component [modelChangeComponentProvider] gives when set.
 */
class TrackOptions(
  val session: ClientAppSession,
  val componentChangeTrack: Boolean = true,
  val modelChangeTrack: Boolean = true,
  val conversionContext: BeConversionContext = BeConversionContext.LUX,
) {
  /**
   * These hooks stay null until a caller sets them after construction.
   */
  var beforeModelChange: (() -> Unit)? = null
  var afterModelChange: (() -> Unit)? = null
  var modelChangeComponentProvider: (() -> Any?)? = null

  /**
   * Both kinds of tracking stay on; only the context differs.
   */
  constructor(session: ClientAppSession, context: BeConversionContext) : this(session, conversionContext = context)
}
