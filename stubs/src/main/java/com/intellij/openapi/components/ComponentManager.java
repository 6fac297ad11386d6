// Stand-in for the host platform's component container: hands out services by class.
package com.intellij.openapi.components;

public interface ComponentManager {
  <T> T getService(Class<T> serviceClass);
}
