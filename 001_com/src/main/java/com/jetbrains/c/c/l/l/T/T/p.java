package com.jetbrains.c.c.l.l.T.T;

// The bcprov SHA256Digest under the name the relocated copy gives it.
public class p extends org.bouncycastle.crypto.digests.SHA256Digest implements com.jetbrains.c.c.l.l.T.t {
}
