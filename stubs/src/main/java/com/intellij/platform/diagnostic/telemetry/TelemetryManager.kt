// Stand-in for the host platform's telemetry: tracers of the OpenTelemetry API's no-op implementation.
package com.intellij.platform.diagnostic.telemetry

import io.opentelemetry.api.OpenTelemetry
import io.opentelemetry.api.trace.Tracer

class Scope(val name: String)

object TelemetryManager {
  @JvmStatic
  fun getTracer(scope: Scope): Tracer = OpenTelemetry.noop().getTracer(scope.name)
}
