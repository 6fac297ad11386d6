package com.jetbrains.c.c.l.l.T.T;

// The bcprov SHA512Digest under the name the relocated copy gives it.
public class T extends org.bouncycastle.crypto.digests.SHA512Digest implements com.jetbrains.c.c.l.l.T.t {
}
