package com.jetbrains.c.c.l.l.T.T;

// The bcprov SHA1Digest under the name the relocated copy gives it.
public class a extends org.bouncycastle.crypto.digests.SHA1Digest implements com.jetbrains.c.c.l.l.T.t {
}
