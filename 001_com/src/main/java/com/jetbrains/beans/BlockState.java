package com.jetbrains.beans;

// The chaining state of a BLAKE2b hash engine for one digest length.
public class BlockState {
    private final int digestLength;

    /**
     * The length is fixed per state; another length needs a new state.
     */
    public BlockState(int digestLength, long key) {
        this.digestLength = digestLength;
    }
}
