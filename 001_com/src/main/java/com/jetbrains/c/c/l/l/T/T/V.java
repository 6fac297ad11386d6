package com.jetbrains.c.c.l.l.T.T;

// The bcprov SHA224Digest under the name the relocated copy gives it.
public class V extends org.bouncycastle.crypto.digests.SHA224Digest implements com.jetbrains.c.c.l.l.T.t {
}
