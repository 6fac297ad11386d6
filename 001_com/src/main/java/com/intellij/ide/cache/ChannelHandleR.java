package com.intellij.ide.cache;

import com.intellij.ide.coroutines.SessionElement;

// The vendor-account channel of a licensing session.
public class ChannelHandleR implements SessionElement {
}
