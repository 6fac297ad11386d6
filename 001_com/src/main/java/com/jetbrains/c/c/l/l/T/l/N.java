package com.jetbrains.c.c.l.l.T.l;

// The bcprov cipher parameters under the name the relocated copy gives them.
public interface N extends org.bouncycastle.crypto.CipherParameters {
}
