package com.jetbrains.c.c.l.l.T;

// The bcprov message digest under the name the relocated copy gives it.
public interface t extends org.bouncycastle.crypto.Digest {
}
