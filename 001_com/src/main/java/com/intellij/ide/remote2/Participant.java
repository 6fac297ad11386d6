package com.intellij.ide.remote2;

// A participant of a licensing session.
public class Participant {
}
