package com.intellij.ide.l.c;

// The licence service that runs licence-gated requests.
public class cO {
}
