package com.jetbrains.beans;

// One of the codecs that Codec holds.
class NoopHandler extends Codec {
    @Override
    public DigestSpec resolve(String name, long key, String extra) {
        // Resolution is the shared resolveKind, by name and key.
        return resolveKind(name, key);
    }
}
