package com.jetbrains.c.c.l.l.T.N;

// The bcprov RSA engine under the name the relocated copy gives it.
public class c extends org.bouncycastle.crypto.engines.RSABlindedEngine {
}
