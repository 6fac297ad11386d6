package com.intellij.ide.remote;

// A value type of the licence model.
public class StateValue {
}
