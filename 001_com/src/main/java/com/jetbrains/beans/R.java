package com.jetbrains.beans;

// A pair of values.
public class R<A, B> {
    private final A first;
    private final B second;

    public R(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
