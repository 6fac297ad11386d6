package com.intellij.ide.cache;

// The properties read by the machine id's WMI query. Its constants are reached only through the reflective
// bridge, like the hidden strings, so none is named here.
public enum WmiProperty {
}
