package com.jetbrains.c.c.l.l.T.T;

// The bcprov SHA384Digest under the name the relocated copy gives it.
public class c extends org.bouncycastle.crypto.digests.SHA384Digest implements com.jetbrains.c.c.l.l.T.t {
}
