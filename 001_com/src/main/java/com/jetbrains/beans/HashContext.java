package com.jetbrains.beans;

// The parameters of a BLAKE2b hash engine.
public class HashContext {
}
