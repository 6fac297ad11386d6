// Stands in for the host platform: the facade through which plug-ins read the product's licence.
package com.intellij.ui;

public class LicensingFacade {
}
