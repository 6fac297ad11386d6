package com.intellij.ide.cache;

import com.intellij.ide.coroutines.SessionElement;

// The licence server of a licensing session.
public class ServerStateCache implements SessionElement {
}
