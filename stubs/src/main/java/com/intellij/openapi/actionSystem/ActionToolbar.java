// Stands in for the host platform's toolbar of actions.
package com.intellij.openapi.actionSystem;

public interface ActionToolbar {
}
