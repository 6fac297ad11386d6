/*
 * Buffers input into 128-byte blocks and runs BLAKE2b compression over them, with tree-hashing
 * parameters read from a context object. Nearly every field read and helper call goes through
 * ReflectionBridge lookups, each chosen by a long id plus the caller's key. Each method derives
 * the keys for its own nested calls by XOR with fixed constants. Construction reads the digest
 * length and tree parameters, builds the block state, may set a boolean field on it, and then
 * makes one more bridged call on itself. Input flows through update into the buffer and
 * compressBlock. digest and allMatch each start with a bridged call given finalKey and the data,
 * then either write the chain words out or test their bytes against a predicate.
 */
package com.jetbrains.beans;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * BLAKE2b block buffering and compression. State fields and helper methods are reached
 * through {@link ReflectionBridge} lookups keyed by the long arguments.
 */
final class HashEngine {
    /**
     * Assigned at the very start of the constructor, ahead of every bridged field read that the
     * constructor makes on this, because each of those reads fetches an object from this instance.
     */
    private final HashContext context;
    /**
     * Two interned strings produced by the static initializer. decodeString picks an entry by
     * mixing its id with a key, and each entry still goes through the decodeString pass before
     * use.
     */
    private static final String[] encodedStrings;
    /**
     * Cache for decodeString, the same size as encodedStrings. A slot stays null until it is first
     * requested; after that the same interned string is returned without redoing the XOR pass.
     */
    private static final String[] decodedStrings;
    /**
     * The only BlockState-typed field declared here. The constructor builds a BlockState and
     * stores it on this through a bridged field set, not a direct assignment, and later methods
     * reach state the same way.
     */
    private BlockState blockState;
    /**
     * Allocated in the static initializer with the 128-byte size of a compression block. Nothing
     * in this class writes to it, so its bytes stay at the zero value that Java gives a new array.
     */
    private static final byte[] block;
    /**
     * Set once in the static initializer to the negation of the assertion status requested for
     * AssertionProbe, so it follows the JVM -ea or -da setting for that class.
     */
    static final boolean assertionsDisabled;

    // Unpacks the encoded string table.
    static {
        // Two slots, one for each chunk this loop reads; count is the index of the next free slot.
        String[] strings = new String[2];
        int count = 0;
        String packed = "";
        // Total length of the packed text. Once position moves past it, no chunk remains and the
        // loop finishes.
        int packedLength = "".length();
        // Length of the first chunk. Each later chunk length is the single char that follows the
        // previous chunk in packed.
        char chunkLength = '\u001d';
        // Starts at -1 so the increment at the top of the loop lands on index 0 for the first
        // chunk; for later chunks the same increment steps past the length char.
        int position = -1;
        unpack:
        while (true) {
            position++;
            // Copies one chunk out of packed into a new char array. The XOR pass below rewrites
            // these chars in place, so packed itself is never altered.
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] target = chars;
            // Fixed seed mixed into the key of every char. Because it is nonzero, the inner loop
            // below handles exactly one char per pass.
            int seed = 14;
            int ready;
            // ready selects the phase: 0 means XOR the char at index, and 1 means check whether
            // the chunk is finished. A longer chunk starts in the check phase, which finds index 0
            // below the limit and switches to XOR. Either way, each char is processed exactly
            // once.
            if (charCount <= 1) {
                ready = 0;
            } else {
                ready = 1;
            }
            while (true) {
                if (ready == 0) {
                    int seedCopy = seed;
                    char[] source = target;
                    int sourceIndex = index;
                    while (true) {
                        char[] dest = source;
                        int destIndex = sourceIndex;
                        int mask = seedCopy;
                        char encoded = source[sourceIndex];
                        int keyByte;
                        // The key value cycles with period seven over the char index. Index 9
                        // takes the case-2 value because 9 % 7 == 2, and index 14 wraps back to
                        // case 0.
                        switch (index % 7) {
                            case 0:
                                keyByte = 95;
                                break;
                            case 1:
                                keyByte = 85;
                                break;
                            case 2:
                                keyByte = 18;
                                break;
                            case 3:
                                keyByte = 36;
                                break;
                            case 4:
                                keyByte = 52;
                                break;
                            case 5:
                                keyByte = 49;
                                break;
                            default:
                                keyByte = 80;
                                break;
                        }
                        // Each char is XORed with the seed and the cycling value together, and the
                        // result overwrites the char in place. Applying the same step a second
                        // time would restore the input, since XOR undoes itself.
                        dest[destIndex] = (char) (encoded ^ (mask ^ keyByte));
                        index++;
                        // seed never changes and is nonzero, so this break always fires. The pass
                        // therefore ends after one char and control returns to the check phase.
                        if (seed != 0) {
                            break;
                        }
                        seedCopy = seed;
                        source = target;
                        sourceIndex = seed;
                    }
                    ready = 1;
                    continue;
                }
                int remaining = limit;
                char[] current = target;
                int seedValue = seed;
                limit = remaining;
                // The chunk is finished once index has reached its length; until then the phase
                // flips back to XOR for the next char.
                if (remaining <= index) {
                    // Interning makes every equal string share one instance, which the
                    // decodeString cache relies on when it returns entries.
                    String decoded = new String(target).intern();
                    int limitCopy = limit;
                    strings[count++] = decoded;
                    // Moves past the chunk just read. If text remains, the char at the new
                    // position gives the next chunk length, and the break restarts the outer loop,
                    // whose increment then steps past that length char.
                    if ((position += chunkLength) < packedLength) {
                        chunkLength = packed.charAt(position);
                        break;
                    }
                    // Reached only after the last chunk. It publishes the table and allocates an
                    // empty cache of the same size for decodeString.
                    encodedStrings = strings;
                    decodedStrings = new String[2];
                    boolean disabled;
                    try {
                        // desiredAssertionStatus reports whether assertions would be enabled for
                        // that class, so the result depends on JVM flags, not on this code.
                        disabled = !AssertionProbe.class.desiredAssertionStatus();
                    } catch (IllegalArgumentException e) {
                        throw wrapIllegalArgument(e);
                    }
                    assertionsDisabled = disabled;
                    // Allocated last, so it exists before any instance method can run.
                    block = new byte[128];
                    break unpack;
                }
                ready = 0;
            }
        }
    }

    /**
     * Reads the digest length from the context object and builds a BlockState from it, then reads
     * the tree depth. For a depth above one it also reads the node depth and node offset, and
     * possibly the fanout, to decide whether to set a boolean field on the state or throw an
     * AssertionError. It ends with a bridged call on this keyed by copyStateKey. A bridged target
     * that throws has its own exception rethrown, and any Throwable leaves through
     * rethrowUnchecked, so checked exceptions escape undeclared.
     */
    HashEngine() {
        try {
            // Base key for every lookup in this constructor. Each derived key below is this value
            // XORed with a fixed constant and is passed to one nested call, which treats its own
            // key the same way.
            long key = 135302041264459L;
            long digestLengthKey = key ^ 0x2e071255602bL;
            long blockStateKey = key ^ 0x26131dd65984L;
            long depthKey = key ^ 0x4ad29e21e45eL;
            // Some bridged methods take a derived key as two ints. The high half is the top 32
            // bits by unsigned shift, and the low half keeps the bottom 32 bits by shifting left
            // and then unsigned right. For a key of 0x0000001200000034 this gives 0x12 and 0x34.
            int depthKeyHigh = (int) (depthKey >>> 32);
            int depthKeyLow = (int) (depthKey << 32 >>> 32);
            long nodeDepthKey = key ^ 0x76ebe5fb7dc7L;
            long nodeOffsetKey = key ^ 0x2682141db314L;
            int nodeOffsetKeyHigh = (int) (nodeOffsetKey >>> 32);
            int nodeOffsetKeyLow = (int) (nodeOffsetKey << 32 >>> 32);
            long fanoutKey = key ^ 0x24cf49889ddfL;
            int fanoutKeyHigh = (int) (fanoutKey >>> 32);
            int fanoutKeyLow = (int) (fanoutKey << 32 >>> 32);
            long copyStateKey = key ^ 0x149aaaeef6feL;
            // Must come before the bridged reads below, because each of them fetches an object
            // stored on this; a read before assignment would see null.
            this.context = new HashContext();
            // This field id is read again before every call instead of being cached, so each call
            // sees whatever the field holds at that moment.
            Object contextObject = ReflectionBridge.field(7315764687024300278L, key).get(this);
            Object[] args = ReflectionBridge.args(digestLengthKey);
            Method method = ReflectionBridge.method(7321717359711705183L, key);
            int digestLength;
            try {
                // Unboxed as Integer. A null return or one of another type fails here with
                // NullPointerException or ClassCastException, which the outer Throwable handler
                // rethrows.
                digestLength = (Integer) method.invoke(contextObject, args);
            } catch (InvocationTargetException e) {
                // Unwrapping keeps the target's original exception, so callers never receive
                // InvocationTargetException from this class.
                throw e.getTargetException();
            }
            // The state is built from the digest length just read and its own derived key.
            BlockState state = new BlockState(digestLength, blockStateKey);
            // Stored through a bridged field set on this. Every later method reads the state back
            // through the bridge.
            ReflectionBridge.field(7315696788906455250L, key).set(this, state);
            contextObject = ReflectionBridge.field(7315764687024300278L, key).get(this);
            args = ReflectionBridge.args(depthKeyHigh, depthKeyLow);
            method = ReflectionBridge.method(7321605176234125143L, key);
            int depth;
            try {
                // The depth lookup takes the derived key split into high and low ints.
                depth = (Integer) method.invoke(contextObject, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            lastNodeCheck:
            {
                // A depth of one or less skips all node checks and goes straight to the final
                // bridged call.
                if (depth > 1) {
                    contextObject = ReflectionBridge.field(7315764687024300278L, key).get(this);
                    // The node depth lookup receives a single long key, unlike the depth lookup.
                    args = ReflectionBridge.args(nodeDepthKey);
                    method = ReflectionBridge.method(7321262867232394880L, key);
                    int nodeDepth;
                    try {
                        nodeDepth = (Integer) method.invoke(contextObject, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    contextObject = ReflectionBridge.field(7315764687024300278L, key).get(this);
                    args = ReflectionBridge.args(nodeOffsetKeyHigh, nodeOffsetKeyLow);
                    method = ReflectionBridge.method(7321220673377804712L, key);
                    long nodeOffset;
                    try {
                        // The node offset comes back as a Long, unlike the other results here,
                        // which are Integers.
                        nodeOffset = (Long) method.invoke(contextObject, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    leafCheck:
                    {
                        IllegalArgumentException failure;
                        try {
                            // The depth is read again here instead of reusing the earlier value,
                            // and is then compared with nodeDepth.
                            Object depthTarget = ReflectionBridge.field(7315764687024300278L, key).get(this);
                            Object[] depthArgs = ReflectionBridge.args(depthKeyHigh, depthKeyLow);
                            Method depthMethod = ReflectionBridge.method(7321605176234125143L, key);
                            int currentDepth;
                            try {
                                currentDepth = (Integer) depthMethod.invoke(depthTarget, depthArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // Only a node one level below depth takes the branch that sets the
                            // state's boolean. Any other node depth leaves this block and goes to
                            // the fanout check.
                            if (nodeDepth != currentDepth - 1) {
                                break leafCheck;
                            }
                            Object stateObject = ReflectionBridge.field(7315696788906455250L, key).get(this);
                            // Sets the boolean on the state object held by this, through a second
                            // field id that applies to that object.
                            ReflectionBridge.field(7315209896546062856L, key).setBoolean(stateObject, true);
                            // After the flag is set, construction continues only if the static
                            // boolean read with a null target is true or nodeOffset is zero;
                            // otherwise control falls through to the AssertionError below.
                            // Example: depth 2, nodeDepth 1 and nodeOffset 3 throw when the static
                            // boolean is false.
                            if (ReflectionBridge.field(7321427242775737066L, key).getBoolean(null)
                                    || nodeOffset == 0L) {
                                break lastNodeCheck;
                            }
                        } catch (IllegalArgumentException caught) {
                            // wrapIllegalArgument returns its argument unchanged, so this chain of
                            // catches rethrows the same IllegalArgumentException it caught.
                            try {
                                throw wrapIllegalArgument(caught);
                            } catch (IllegalArgumentException wrapped) {
                                try {
                                    throw wrapIllegalArgument(wrapped);
                                } catch (IllegalArgumentException rethrown) {
                                    failure = rethrown;
                                    throw wrapIllegalArgument(failure);
                                }
                            }
                        }
                        try {
                            // An Error, so it is not caught by the IllegalArgumentException
                            // handler and reaches the outer Throwable handler, which rethrows it
                            // as is. The message comes from decodeString, with ids formed from
                            // fixed ints and the low 32 bits of key.
                            throw new AssertionError(decodeString(1981516260 - 22544, 1981516260 - 12006, (int) key));
                        } catch (IllegalArgumentException caught) {
                            failure = caught;
                        }
                        throw wrapIllegalArgument(failure);
                    }
                    try {
                        Object fanoutTarget = ReflectionBridge.field(7315764687024300278L, key).get(this);
                        Object[] fanoutArgs = ReflectionBridge.args(fanoutKeyHigh, fanoutKeyLow);
                        Method fanoutMethod = ReflectionBridge.method(7321329412546755650L, key);
                        int fanout;
                        try {
                            // Fanout is read only for nodes that were not one level below depth; a
                            // node one level below either returns early or throws above.
                            fanout = (Integer) fanoutMethod.invoke(fanoutTarget, fanoutArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // The flag is set only when nodeOffset equals fanout minus one. Example:
                        // fanout 4 sets it for nodeOffset 3 and leaves it unset for 0, 1 and 2.
                        if (nodeOffset == fanout - 1) {
                            Object stateObject = ReflectionBridge.field(7315696788906455250L, key).get(this);
                            ReflectionBridge.field(7315209896546062856L, key).setBoolean(stateObject, true);
                        }
                    } catch (IllegalArgumentException caught) {
                        throw wrapIllegalArgument(caught);
                    }
                }
            }
            // Last step of construction, reached on every path that does not throw. It runs after
            // the flag decision, so the call sees the finished state.
            args = ReflectionBridge.args(copyStateKey);
            method = ReflectionBridge.method(7320990271142613896L, key);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws; writing throw here only satisfies the compiler's
            // flow analysis.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Fetches a long array by invoking a bridged method on an object read from this, using
     * sourceKey. It then calls a static bridged method, named copy here, with that array, 0, a
     * long array field of the state object, 0 and 8. A bridged target that throws has its original
     * exception rethrown unchecked.
     */
    private void copyState(long key) {
        try {
            long sourceKey = key ^ 0x6076a39d3dccL;
            Object target = ReflectionBridge.field(-7820283452069980664L, key).get(this);
            Object[] args = ReflectionBridge.args(sourceKey);
            Method method = ReflectionBridge.method(-7819540075844178203L, key);
            long[] source;
            try {
                // Cast to long[]; a return value of any other type fails here with
                // ClassCastException.
                source = (long[]) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object stateObject = ReflectionBridge.field(-7820351345884215764L, key).get(this);
            Object[] copyArgs = ReflectionBridge.args(source, 0,
                    (long[]) ReflectionBridge.field(-7819602030974883100L, key).get(stateObject), 0, 8);
            Method copy = ReflectionBridge.method(-7796431926192296740L, key);
            try {
                // Invoked with a null receiver, so the bridged method has to be static; an
                // instance method would fail with NullPointerException.
                copy.invoke(null, copyArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Feeds length bytes of data, starting at offset, into the block state. With a positive key, a
     * full buffer is compressed before more input is taken, whole blocks are compressed straight
     * from data while the buffer is empty and more than 128 bytes remain, and the rest is copied
     * into the buffer. The last block always stays buffered, even when it is exactly 128 bytes, so
     * a later finishing step can compress it. Example: 300 bytes into an empty buffer compress two
     * blocks and leave 44 buffered.
     */
    private void update(byte[] data, int offset, int length, long key) {
        try {
            // Passed to every block compression this method makes.
            long compressKey = key ^ 0x4016c70a3592L;
            try {
                // Null data is rejected up front with an IllegalArgumentException carrying a
                // decoded message. A zero or negative length with non-null data returns at the top
                // of the loop without changing anything.
                if (data == null) {
                    throw new IllegalArgumentException(decodeString(1732745400 + (char) -32305, 1732745400 + (char) -8996, (int) key));
                }
            } catch (IllegalArgumentException e) {
                throw wrapIllegalArgument(e);
            }
            Object stateObject = ReflectionBridge.field(5680404531128507264L, key).get(this);
            // The counter array and buffer references are fetched once. The buffered count is read
            // through the bridge each time it is needed, because it changes as blocks are
            // consumed.
            long[] counter = (long[]) ReflectionBridge.field(5681177817938885000L, key).get(stateObject);
            Object bufferOwner = ReflectionBridge.field(5680404531128507264L, key).get(this);
            byte[] buffer = (byte[]) ReflectionBridge.field(5681275312776515377L, key).get(bufferOwner);
            IllegalArgumentException pending;
            // Each pass handles one case: flush a full buffer, compress whole input blocks, or
            // copy a chunk into the buffer. The loop ends when length reaches zero.
            while (true) {
                int count;
                copyChunk:
                {
                    takeLength:
                    {
                        IllegalArgumentException bufferError;
                        bufferFailed:
                        {
                            bufferCheck:
                            {
                                reloadLength:
                                {
                                    IllegalArgumentException carryError;
                                    IllegalArgumentException rethrown;
                                    carryFailed:
                                    {
                                        IllegalArgumentException counterError;
                                        counterFailed:
                                        {
                                            IllegalArgumentException lengthError;
                                            lengthFailed:
                                            {
                                                try {
                                                    // length is tested at the start of every pass, so
                                                    // the method stops as soon as all input is taken.
                                                    if (length <= 0) {
                                                        return;
                                                    }
                                                    Object current = ReflectionBridge.field(5680404531128507264L, key).get(this);
                                                    // count is the number of bytes already in the
                                                    // buffer, read fresh on each pass.
                                                    count = ReflectionBridge.field(5680743654738944845L, key).getInt(current);
                                                    if (key <= 0L) {
                                                        break bufferCheck;
                                                    }
                                                    // A nonempty buffer must be topped up or flushed
                                                    // first. Only an empty buffer lets input blocks
                                                    // bypass it and go straight to compression.
                                                    if (count != 0) {
                                                        break reloadLength;
                                                    }
                                                } catch (IllegalArgumentException caught) {
                                                    try {
                                                        throw wrapIllegalArgument(caught);
                                                    } catch (IllegalArgumentException wrapped) {
                                                        lengthError = wrapped;
                                                        break lengthFailed;
                                                    }
                                                }
                                                // Compress whole blocks straight from the input.
                                                while (true) {
                                                    long high;
                                                    long carry;
                                                    carryKnown:
                                                    {
                                                        noCarry:
                                                        {
                                                            try {
                                                                try {
                                                                    // Bypassing stops once 128 bytes or fewer remain, so
                                                                    // the final block of the input always goes to the
                                                                    // buffer. Example: with 256 bytes left, one block is
                                                                    // compressed here and the other 128 are copied in on
                                                                    // the next pass.
                                                                    if (length <= 128 || key < 0L) {
                                                                        break takeLength;
                                                                    }
                                                                } catch (IllegalArgumentException caught) {
                                                                    lengthError = caught;
                                                                    break;
                                                                }
                                                                // The 128-bit byte counter advances before
                                                                // compression, because compressBlock reads the
                                                                // counter as part of its input.
                                                                counter[0] += 128L;
                                                                high = counter[1];
                                                                // While the low word is non-negative after the add,
                                                                // no carry goes into the high word.
                                                                if (counter[0] >= 0L) {
                                                                    break noCarry;
                                                                }
                                                            } catch (IllegalArgumentException caught) {
                                                                counterError = caught;
                                                                break counterFailed;
                                                            }
                                                            try {
                                                                try {
                                                                    Object current = ReflectionBridge.field(5680404531128507264L, key).get(this);
                                                                    // When the low word is negative, carry is 1 only if
                                                                    // the buffered count read here is greater than the
                                                                    // negated low word; otherwise the code after this
                                                                    // block sets carry to 0.
                                                                    if (ReflectionBridge.field(5680743654738944845L, key).getInt(current) > -counter[0]) {
                                                                        carry = 1L;
                                                                        break carryKnown;
                                                                    }
                                                                } catch (IllegalArgumentException caught) {
                                                                    carryError = caught;
                                                                    break carryFailed;
                                                                }
                                                            } catch (IllegalArgumentException caught) {
                                                                rethrown = caught;
                                                                throw wrapIllegalArgument(rethrown);
                                                            }
                                                        }
                                                        carry = 0L;
                                                    }
                                                    // The high word takes whatever carry was chosen
                                                    // above.
                                                    counter[1] = high + carry;
                                                    // Compresses 128 bytes straight from data at offset.
                                                    // data must hold at least offset + 128 bytes, which
                                                    // holds here because more than 128 bytes remain.
                                                    Object[] args = ReflectionBridge.args(data, offset, compressKey);
                                                    Method method = ReflectionBridge.method(5680812381386723164L, key);
                                                    try {
                                                        method.invoke(this, args);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    // Consumes the block just compressed; the loop then
                                                    // tests the remaining length again.
                                                    length -= 128;
                                                    offset += 128;
                                                    if (key <= 0L) {
                                                        break reloadLength;
                                                    }
                                                }
                                            }
                                            // wrapIllegalArgument passes its argument through
                                            // unchanged, so each rethrow in these nested handlers
                                            // surfaces the first IllegalArgumentException that was
                                            // caught.
                                            try {
                                                throw wrapIllegalArgument(lengthError);
                                            } catch (IllegalArgumentException caught) {
                                                counterError = caught;
                                            }
                                        }
                                        try {
                                            throw wrapIllegalArgument(counterError);
                                        } catch (IllegalArgumentException caught) {
                                            carryError = caught;
                                        }
                                    }
                                    try {
                                        throw wrapIllegalArgument(carryError);
                                    } catch (IllegalArgumentException caught) {
                                        rethrown = caught;
                                    }
                                    throw wrapIllegalArgument(rethrown);
                                }
                                // A nonempty buffer lands here, and its count is read again before
                                // the full-buffer test.
                                try {
                                    Object current = ReflectionBridge.field(5680404531128507264L, key).get(this);
                                    count = ReflectionBridge.field(5680743654738944845L, key).getInt(current);
                                } catch (IllegalArgumentException caught) {
                                    bufferError = caught;
                                    break bufferFailed;
                                }
                            }
                            // A full buffer is compressed before more input is copied in.
                            long high;
                            long carry;
                            try {
                                if (key <= 0L) {
                                    break copyChunk;
                                }
                                // A buffer that is not full skips the flush and goes on to copy
                                // more input.
                                if (count != 128) {
                                    break takeLength;
                                }
                                // A full buffer is counted and compressed only when more input is
                                // waiting, because a zero length already returned at the top of
                                // the loop. This keeps the last full block buffered for the
                                // finishing step.
                                counter[0] += 128L;
                                high = counter[1];
                                // Carry is taken when the low word wraps to exactly zero. Example:
                                // a low word of -128 plus 128 gives 0, so the high word gains one.
                                carry = counter[0] == 0L ? 1L : 0L;
                            } catch (IllegalArgumentException caught) {
                                bufferError = caught;
                                break bufferFailed;
                            }
                            counter[1] = high + carry;
                            // Compresses the whole buffer, starting at index 0.
                            Object[] args = ReflectionBridge.args(buffer, 0, compressKey);
                            Method method = ReflectionBridge.method(5680812381386723164L, key);
                            try {
                                method.invoke(this, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object current = ReflectionBridge.field(5680404531128507264L, key).get(this);
                            // Resets the buffered count, so the next pass sees an empty buffer and
                            // may bypass it for whole input blocks.
                            ReflectionBridge.field(5680743654738944845L, key).setInt(current, 0);
                            if (key < 0L) {
                                break takeLength;
                            }
                            continue;
                        }
                        try {
                            throw wrapIllegalArgument(bufferError);
                        } catch (IllegalArgumentException caught) {
                            throw wrapIllegalArgument(caught);
                        }
                    }
                    try {
                        // count takes the remaining length, so the zero test just below returns
                        // once nothing is left to copy.
                        count = length;
                    } catch (IllegalArgumentException caught) {
                        pending = caught;
                        break;
                    }
                }
                spaceLeft:
                {
                    try {
                        if (key < 0L) {
                            break spaceLeft;
                        }
                        // With no input left the method returns; otherwise count is replaced by
                        // the free space in the buffer.
                        if (count == 0) {
                            return;
                        }
                    } catch (IllegalArgumentException caught) {
                        pending = caught;
                        break;
                    }
                    Object current = ReflectionBridge.field(5680404531128507264L, key).get(this);
                    // Free space is 128 minus the bytes already buffered. Example: 44 buffered
                    // bytes leave 84 free.
                    count = 128 - ReflectionBridge.field(5680743654738944845L, key).getInt(current);
                }
                int space = count;
                int chunk;
                try {
                    chunk = length;
                    if (key > 0L) {
                        // The copy is the smaller of the remaining input and the free space.
                        // Example: 100 bytes left with 84 free copies 84, and the other 16 go in
                        // after the next pass flushes the now full buffer.
                        chunk = chunk > space ? space : length;
                    }
                } catch (IllegalArgumentException caught) {
                    throw wrapIllegalArgument(caught);
                }
                int chunkLength = chunk;
                Object current = ReflectionBridge.field(5680404531128507264L, key).get(this);
                // The static bridged call receives the source array, source offset, buffer, the
                // current buffered count as destination offset, and the chunk length.
                Object[] args = ReflectionBridge.args(data, offset, buffer,
                        ReflectionBridge.field(5680743654738944845L, key).getInt(current), chunkLength);
                Method method = ReflectionBridge.method(5648037617287491952L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                BlockState state = (BlockState) ReflectionBridge.field(5680404531128507264L, key).get(this);
                // The buffered count grows by the chunk, so the next pass knows where to append
                // and when the buffer is full.
                int newLength = ReflectionBridge.field(5680743654738944845L, key).getInt(state) + chunkLength;
                ReflectionBridge.field(5680743654738944845L, key).setInt(state, newLength);
                // offset and length move together, so the unread input is always the bytes from
                // offset to offset + length.
                length -= chunkLength;
                offset += chunkLength;
                if (key <= 0L) {
                    return;
                }
            }
            // Reached only through the break paths that stored an IllegalArgumentException in
            // pending, which is rethrown unchanged.
            throw wrapIllegalArgument(pending);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs a bridged method on this with finalKey and data, then allocates an output array whose
     * size is an int field of the state object. It fills that array through a second bridged
     * method given the output, writeKey, offset 0 and the same size. A new array is returned on
     * each call. Example: a size field of 32 yields a 32-byte result.
     */
    private byte[] digest(long key, byte[] data) {
        try {
            long finalKey = key ^ 0x2dc810b1a6ccL;
            long writeKey = key ^ 0x30431e567f39L;
            Object[] args = ReflectionBridge.args(finalKey, data);
            Method method = ReflectionBridge.method(-1662842125916847211L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object stateObject = ReflectionBridge.field(-1660704504495293017L, key).get(this);
            // The size field is read twice through the same field id, once for allocation and once
            // as the write length, so both agree unless the field changes between the reads.
            byte[] output = new byte[ReflectionBridge.field(-1662806552919736427L, key).getInt(stateObject)];
            Object lengthOwner = ReflectionBridge.field(-1660704504495293017L, key).get(this);
            Object[] writeArgs = ReflectionBridge.args(output, writeKey, 0,
                    ReflectionBridge.field(-1662806552919736427L, key).getInt(lengthOwner));
            Method write = ReflectionBridge.method(-1662696551050210524L, key);
            try {
                write.invoke(this, writeArgs);
                // The output is returned only after the write call completes without throwing.
                return output;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Makes the same first bridged call as digest, with its own finalKey, and then returns the
     * Boolean from a bridged method on this given testKey, the predicate and an int field of the
     * state object. A null result would fail at unboxing and leave through rethrowUnchecked.
     */
    private boolean allMatch(byte[] data, Predicate predicate, long key) {
        try {
            long finalKey = key ^ 0x520380c14078L;
            long testKey = key ^ 0x16987239e7bcL;
            Object[] args = ReflectionBridge.args(finalKey, data);
            Method method = ReflectionBridge.method(1033604899744195873L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object stateObject = ReflectionBridge.field(1028933730986253075L, key).get(this);
            Object[] testArgs = ReflectionBridge.args(testKey, predicate,
                    ReflectionBridge.field(1033850492351289633L, key).getInt(stateObject));
            Method test = ReflectionBridge.method(1033967621665011945L, key);
            try {
                return (Boolean) test.invoke(this, testArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Passes all of data to a bridged method with updateKey, then pads the rest of the buffer from
     * a static byte array and adds the buffered count to the counter. It sets the first flag word
     * to all ones and the second from a boolean on the state, then compresses the buffer with
     * compressKey. A positive key follows this order; a non-positive key takes the shortened
     * routes through the labeled blocks.
     */
    private void compressFinal(long key, byte[] data) {
        try {
            long updateKey = key ^ 0xa166e7400ebL;
            long compressKey = key ^ 0x4a00a97e3579L;
            long[] flags;
            int index;
            long value;
            assignFlag:
            {
                Field field;
                Object target;
                IllegalArgumentException failure;
                setLastNode:
                {
                    counterDone:
                    {
                        long[] counter;
                        long high;
                        long carry;
                        try {
                            // data.length is read before the call, so null data raises
                            // NullPointerException here, which the outer handler rethrows.
                            Object[] args = ReflectionBridge.args(data, 0, data.length, updateKey);
                            Method method = ReflectionBridge.method(5637929380748030547L, key);
                            try {
                                method.invoke(this, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // Pad the rest of the buffer with the zero block.
                            byte[] padding = (byte[]) ReflectionBridge.field(5630103053690214193L, key).get(null);
                            Object stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
                            byte[] buffer = (byte[]) ReflectionBridge.field(5637657763242414042L, key).get(stateObject);
                            stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
                            int bufferLength = ReflectionBridge.field(5637667084519400358L, key).getInt(stateObject);
                            stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
                            // Copies 128 minus the buffered count bytes from the start of padding
                            // into the end of the buffer. Example: with 44 bytes buffered, 84
                            // bytes fill positions 44 to 127.
                            Object[] copyArgs = ReflectionBridge.args(padding, 0, buffer, bufferLength,
                                    128 - ReflectionBridge.field(5637667084519400358L, key).getInt(stateObject));
                            // A static bridged method, invoked with a null receiver.
                            Method copy = ReflectionBridge.method(5659571588442550683L, key);
                            try {
                                copy.invoke(null, copyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object lengthOwner = ReflectionBridge.field(5638458103098448747L, key).get(this);
                            field = ReflectionBridge.field(5637667084519400358L, key);
                            target = lengthOwner;
                            if (key <= 0L) {
                                break setLastNode;
                            }
                            // An empty buffer leaves the counter unchanged. Otherwise the buffered
                            // byte count is added to the low word, and the high word gets a carry
                            // when the low word ends at exactly zero.
                            if (field.getInt(target) <= 0) {
                                break counterDone;
                            }
                            stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
                            long[] totals = (long[]) ReflectionBridge.field(5637542695819245923L, key).get(stateObject);
                            long low = totals[0];
                            stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
                            // Example: a low word of 256 with 44 buffered becomes 300, and the
                            // high word is unchanged because 300 is not zero.
                            totals[0] = low + ReflectionBridge.field(5637667084519400358L, key).getInt(stateObject);
                            stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
                            counter = (long[]) ReflectionBridge.field(5637542695819245923L, key).get(stateObject);
                            high = counter[1];
                            stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
                            carry = ((long[]) ReflectionBridge.field(5637542695819245923L, key).get(stateObject))[0] == 0L
                                    ? 1L : 0L;
                        } catch (IllegalArgumentException caught) {
                            try {
                                throw wrapIllegalArgument(caught);
                            } catch (IllegalArgumentException wrapped) {
                                throw wrapIllegalArgument(wrapped);
                            }
                        }
                        counter[1] = high + carry;
                    }
                    try {
                        Object stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
                        flags = (long[]) ReflectionBridge.field(5630183866337042264L, key).get(stateObject);
                        index = 0;
                        // All ones for the first flag word. compressBlock XORs both flag words
                        // into the working vector, so this value changes the compression output.
                        value = -1L;
                        if (key <= 0L) {
                            break assignFlag;
                        }
                        // On the positive-key path the first word is written directly; the flag
                        // field and its owner are saved so the second word can be written after
                        // the array is fetched again.
                        flags[index] = value;
                        Object flagOwner = ReflectionBridge.field(5638458103098448747L, key).get(this);
                        field = ReflectionBridge.field(5630183866337042264L, key);
                        target = flagOwner;
                    } catch (IllegalArgumentException caught) {
                        failure = caught;
                        throw wrapIllegalArgument(failure);
                    }
                }
                try {
                    flags = (long[]) field.get(target);
                    index = 1;
                    Object stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
                    // The second flag word is all ones when the state's boolean is true and zero
                    // otherwise.
                    value = ReflectionBridge.field(5637829545205430705L, key).getBoolean(stateObject) ? -1L : 0L;
                    break assignFlag;
                } catch (IllegalArgumentException caught) {
                    failure = caught;
                }
                throw wrapIllegalArgument(failure);
            }
            // Both flag words are in place before the compression below, which reads them.
            flags[index] = value;
            Object stateObject = ReflectionBridge.field(5638458103098448747L, key).get(this);
            // Compresses the padded buffer from index 0 using compressKey.
            Object[] args = ReflectionBridge.args((byte[]) ReflectionBridge.field(5637657763242414042L,
                    key).get(stateObject), 0, compressKey);
            Method method = ReflectionBridge.method(5637740190560047031L, key);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes length bytes of a long array from the state object into output, starting at offset,
     * with the least significant byte of each word first. Whole words go out eight bytes at a
     * time, then a partial word supplies its low bytes. Example: length 20 writes words 0 and 1 as
     * 16 bytes, then the low four bytes of word 2.
     */
    private void writeLittleEndian(byte[] output, long key, int offset, int length) {
        try {
            // Count of complete eight-byte words; 20 >>> 3 is 2.
            int fullWords = length >>> 3;
            long word = 0L;
            int position = offset;
            Object stateObject = ReflectionBridge.field(-7508962592891813218L, key).get(this);
            long[] chain = (long[]) ReflectionBridge.field(-7509338073847583146L, key).get(stateObject);
            int index = 0;
            while (index < fullWords) {
                long value = chain[index];
                // Each byte is the current low eight bits, and the word then shifts right by eight
                // without sign extension, so output byte 0 holds the lowest byte of the word.
                output[position] = (byte) value;
                value >>>= 8;
                output[position + 1] = (byte) value;
                value >>>= 8;
                output[position + 2] = (byte) value;
                value >>>= 8;
                output[position + 3] = (byte) value;
                value >>>= 8;
                output[position + 4] = (byte) value;
                value >>>= 8;
                output[position + 5] = (byte) value;
                value >>>= 8;
                output[position + 6] = (byte) value;
                word = value >>> 8;
                output[position + 7] = (byte) word;
                position += 8;
                index++;
                // A non-positive key stops the loop after the first word.
                if (key <= 0L || key <= 0L) {
                    break;
                }
            }
            int shiftBase;
            int shift;
            tail:
            {
                try {
                    shiftBase = length;
                    shift = 64;
                    // With a negative key, shiftBase stays as length and an int shift by 64 acts
                    // as a shift by 0, so the tail loop starts at length and writes nothing.
                    if (key < 0L) {
                        break tail;
                    }
                    // A length of 64 means all eight words went out whole and no partial word
                    // exists, so the method returns before reading chain[8].
                    if (shiftBase == shift) {
                        return;
                    }
                } catch (IllegalArgumentException e) {
                    throw wrapIllegalArgument(e);
                }
                // The partial word follows the whole ones. When length is a multiple of eight
                // below 64, this word is read but the loop below writes none of its bytes.
                word = chain[fullWords];
                shiftBase = fullWords;
                shift = 3;
            }
            // Start of the tail in bytes, equal to fullWords times eight; for example 2 << 3 is
            // 16.
            int byteIndex = shiftBase << shift;
            while (byteIndex < length) {
                // Tail bytes go to offset plus their byte index, so they continue directly after
                // the whole words.
                output[offset + byteIndex] = (byte) word;
                word >>>= 8;
                byteIndex++;
                if (key < 0L) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Tests the low length bytes of a long array from the state object, word by word and least
     * significant byte first. It returns false at the first byte the predicate rejects and true if
     * every byte passes. The marker from CodecException steers the path: the byte-by-byte tests
     * run while it is null. Example: length 20 tests eight bytes each of words 0 and 1, then the
     * low four bytes of word 2.
     */
    private boolean testBytes(long key, Predicate predicate, int length) {
        try {
            String marker = CodecException.marker();
            // Number of whole words to test; the remaining bytes, length minus fullWords times
            // eight, come from the next word.
            int fullWords = length >>> 3;
            String flag = marker;
            Object stateObject = ReflectionBridge.field(-1586508010801087313L, key).get(this);
            long[] values = (long[]) ReflectionBridge.field(-1587481630646153113L, key).get(stateObject);
            int index = 0;
            nextWord:
            while (true) {
                int result = index;
                restart:
                while (true) {
                    int done;
                    // done is 0 while whole words remain and becomes 1 once index reaches
                    // fullWords.
                    if (result < fullWords) {
                        done = 0;
                    } else {
                        done = 1;
                    }
                    IllegalArgumentException pending;
                    dispatch:
                    while (true) {
                        IllegalArgumentException failure;
                        failed:
                        {
                            String check;
                            wordsDone:
                            {
                                wordsSkipped:
                                {
                                    if (done == 0) {
                                        long value = values[index];
                                        result = 0;
                                        check = flag;
                                        while (key >= 0L) {
                                            // A non-null marker leaves the word loop here, so no
                                            // byte of a whole word is tested on that path.
                                            if (check != null) {
                                                break wordsSkipped;
                                            }
                                            int position = result;
                                            while (true) {
                                                String guard = null;
                                                int phase;
                                                if (position < 8) {
                                                    // Tests the low byte of the current word and keeps
                                                    // the answer as 1 or 0.
                                                    result = predicate.test((byte) value) ? 1 : 0;
                                                    if (flag != null) {
                                                        continue restart;
                                                    }
                                                    try {
                                                        check = flag;
                                                        if (key < 0L) {
                                                            break;
                                                        }
                                                        if (check != null) {
                                                            return (result & 1) != 0;
                                                        }
                                                        // The first rejected byte ends the test with false;
                                                        // later bytes are never examined.
                                                        if (result == 0) {
                                                            return false;
                                                        }
                                                    } catch (IllegalArgumentException caught) {
                                                        throw wrapIllegalArgument(caught);
                                                    }
                                                    position++;
                                                    // An unsigned shift brings the next byte into the
                                                    // low eight bits.
                                                    value >>>= 8;
                                                    guard = flag;
                                                    phase = 0;
                                                } else {
                                                    phase = 1;
                                                }
                                                while (true) {
                                                    if (phase != 0) {
                                                        // After eight bytes the next word is selected, and
                                                        // the outer loop recomputes done from the new index.
                                                        index++;
                                                        guard = flag;
                                                        if (key > 0L) {
                                                            if (guard != null) {
                                                                done = 1;
                                                                continue dispatch;
                                                            }
                                                            continue nextWord;
                                                        }
                                                        phase = 0;
                                                        continue;
                                                    }
                                                    if (guard == null) {
                                                        break;
                                                    }
                                                    phase = 1;
                                                }
                                            }
                                        }
                                        break wordsDone;
                                    }
                                    if (key <= 0L) {
                                        done = 0;
                                        continue;
                                    }
                                    // With every whole word passed, result takes length so the
                                    // test below can tell whether a partial word exists.
                                    result = length;
                                }
                                try {
                                    check = flag;
                                } catch (IllegalArgumentException caught) {
                                    failure = caught;
                                    break failed;
                                }
                            }
                            partialWord:
                            {
                                try {
                                    if (check != null) {
                                        return (result & 1) != 0;
                                    }
                                    // A length of 64 means all eight words were whole and every
                                    // byte has already passed. Other lengths go on to the partial
                                    // word, including multiples of eight below 64, where the loop
                                    // below finds no byte to test.
                                    if (result != 64) {
                                        break partialWord;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    failure = caught;
                                    break failed;
                                }
                                try {
                                    return true;
                                } catch (IllegalArgumentException caught) {
                                    pending = caught;
                                    break;
                                }
                            }
                            // Bytes of the trailing partial word.
                            long value = values[fullWords];
                            // Byte index of the first tail byte, fullWords times eight.
                            int position = fullWords << 3;
                            while (true) {
                                int phase;
                                if (position < length) {
                                    phase = 0;
                                } else {
                                    phase = 1;
                                }
                                while (true) {
                                    boolean test;
                                    if (phase == 0) {
                                        IllegalArgumentException rethrown;
                                        try {
                                            // Tail bytes are tested in the same low-byte-first
                                            // order as the whole words.
                                            test = predicate.test((byte) value);
                                            String guard = flag;
                                            if (key >= 0L) {
                                                if (guard != null) {
                                                    return test;
                                                }
                                                guard = flag;
                                            }
                                            if (guard != null) {
                                                return test;
                                            }
                                        } catch (IllegalArgumentException caught) {
                                            try {
                                                throw wrapIllegalArgument(caught);
                                            } catch (IllegalArgumentException wrapped) {
                                                rethrown = wrapped;
                                                throw wrapIllegalArgument(rethrown);
                                            }
                                        }
                                        try {
                                            if (!test) {
                                                return false;
                                            }
                                        } catch (IllegalArgumentException caught) {
                                            rethrown = caught;
                                            throw wrapIllegalArgument(rethrown);
                                        }
                                        value >>>= 8;
                                        position++;
                                        if (flag != null) {
                                            phase = 1;
                                            continue;
                                        }
                                        break;
                                    }
                                    // Reaching length with no rejection means every byte passed,
                                    // so true is returned.
                                    if (key >= 0L) {
                                        test = true;
                                        return test;
                                    }
                                    phase = 0;
                                }
                            }
                        }
                        try {
                            throw wrapIllegalArgument(failure);
                        } catch (IllegalArgumentException caught) {
                            pending = caught;
                        }
                        break;
                    }
                    // Reached only through the paths that stored an IllegalArgumentException,
                    // which is rethrown unchanged.
                    throw wrapIllegalArgument(pending);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs one BLAKE2b compression of the 128 bytes at data[offset] through data[offset + 127]
     * into the chain words of the state object. It loads sixteen message words and builds a
     * sixteen-word working vector from the chain words, the initialization vector, the counter and
     * the flags. It then applies twelve rounds and folds the working vector back into the chain.
     * Callers must update the counter and flags first, because both are read here.
     */
    private void compressBlock(byte[] data, int offset, long key) {
        try {
            Object stateObject = ReflectionBridge.field(8882956390539537938L, key).get(this);
            long[] message = (long[]) ReflectionBridge.field(8887909025338518772L, key).get(stateObject);
            Object[] args = ReflectionBridge.args(data, offset);
            Method load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                // Each message word comes from a static bridged load over data at the given
                // position. The sixteen loads step by eight bytes and so cover the whole 128-byte
                // block.
                message[0] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 8);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[1] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 16);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[2] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 24);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[3] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 32);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[4] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 40);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[5] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 48);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[6] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 56);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[7] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 64);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[8] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 72);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[9] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 80);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[10] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 88);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[11] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 96);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[12] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 104);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[13] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 112);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[14] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(data, offset + 120);
            load = ReflectionBridge.method(8888112410208843917L, key);
            try {
                message[15] = (Long) load.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            stateObject = ReflectionBridge.field(8882956390539537938L, key).get(this);
            // The work, chain, counter and flag arrays are fetched once each. They are changed in
            // place, so the chain update at the end persists in the state.
            long[] work = (long[]) ReflectionBridge.field(8888021583828240894L, key).get(stateObject);
            stateObject = ReflectionBridge.field(8882956390539537938L, key).get(this);
            long[] chain = (long[]) ReflectionBridge.field(8882557815578051290L, key).get(stateObject);
            stateObject = ReflectionBridge.field(8882956390539537938L, key).get(this);
            long[] counter = (long[]) ReflectionBridge.field(8882744669618392090L, key).get(stateObject);
            stateObject = ReflectionBridge.field(8882956390539537938L, key).get(this);
            long[] flags = (long[]) ReflectionBridge.field(8888738309318748705L, key).get(stateObject);
            // The first half of the working vector starts as the current chain words.
            work[0] = chain[0];
            work[1] = chain[1];
            work[2] = chain[2];
            work[3] = chain[3];
            work[4] = chain[4];
            work[5] = chain[5];
            work[6] = chain[6];
            work[7] = chain[7];
            // Words 8 to 11 are the first four words of the standard BLAKE2b initialization
            // vector.
            work[8] = 7640891576956012808L;
            work[9] = -4942790177534073029L;
            work[10] = 4354685564936845355L;
            work[11] = -6534734903238641935L;
            // Words 12 and 13 are the 128-bit byte counter XORed with the fifth and sixth
            // initialization words, so identical bytes at different stream positions compress
            // differently.
            work[12] = counter[0] ^ 0x510e527fade682d1L;
            work[13] = counter[1] ^ 0x9b05688c2b3e6c1fL;
            // Words 14 and 15 are the two flag words XORed with the last two initialization words,
            // so setting either flag changes the result.
            work[14] = flags[0] ^ 0x1f83d9abfb41bd6bL;
            work[15] = flags[1] ^ 0x5be0cd19137e2179L;
            // Twelve rounds; the last two reuse the first two message schedules.
            args = ReflectionBridge.args(work, message);
            // Each round rewrites work in place and only reads message, so every round sees the
            // output of the one before it.
            Method round = ReflectionBridge.method(8889934422674958059L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889866811166463997L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8890104326019136979L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889997825584547365L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889622525026682442L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889607421837874725L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889821250081948299L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889707025077238797L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889335999113397776L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889287845088957562L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889934422674958059L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            args = ReflectionBridge.args(work, message);
            round = ReflectionBridge.method(8889866811166463997L, key);
            try {
                round.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Each chain word is XORed with both matching working words, i and i + 8, carrying
            // both halves of the mixed state into the next block. The working vector itself is
            // scratch and is overwritten by the next compression.
            chain[0] ^= work[0] ^ work[8];
            chain[1] ^= work[1] ^ work[9];
            chain[2] ^= work[2] ^ work[10];
            chain[3] ^= work[3] ^ work[11];
            chain[4] ^= work[4] ^ work[12];
            chain[5] ^= work[5] ^ work[13];
            chain[6] ^= work[6] ^ work[14];
            chain[7] ^= work[7] ^ work[15];
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Applies one BLAKE2b round to working vector v, taking message words m in their natural order
     * 0 to 15. The mixing function first runs on the four columns (0,4,8,12), (1,5,9,13),
     * (2,6,10,14) and (3,7,11,15), taking message pairs 0-1 through 6-7. It then runs on the four
     * diagonals (0,5,10,15), (1,6,11,12), (2,7,8,13) and (3,4,9,14), taking pairs 8-9 through
     * 14-15.
     */
    private void mixRound1(long[] v, long[] m) {
        // Adds b and a message word to a. Long addition wraps silently modulo 2^64, which is the
        // arithmetic the algorithm expects.
        v[0] = v[0] + v[4] + m[0];
        v[12] = v[12] ^ v[0];
        // Rotation by 32 bits. The two shifted parts share no bits, so OR joins them exactly.
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        // Rotate right by 24: the low 24 bits move to the top through the left shift by 40.
        v[4] = v[4] >>> 24 | v[4] << 40;
        // The second half of the mixing step uses the next message word of the pair.
        v[0] = v[0] + v[4] + m[1];
        v[12] = v[12] ^ v[0];
        // Rotate right by 16, with the left shift by 48 carrying the low bits to the top.
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        // A left rotation by one, which equals a right rotation by 63 and completes the mixing
        // step.
        v[4] = v[4] << 1 | v[4] >>> 63;
        // The second column follows the same steps with the next message pair. Each column touches
        // its own four words, so the four column steps do not affect each other.
        v[1] = v[1] + v[5] + m[2];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[3];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[4];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[5];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[6];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[7];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // Diagonal steps start here. v[0] now pairs with v[5], v[10] and v[15], and these read the
        // results of all four column steps, so the columns must be finished first.
        v[0] = v[0] + v[5] + m[8];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[9];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        // The second diagonal wraps around the rows: v[1], v[6], v[11] and v[12].
        v[1] = v[1] + v[6] + m[10];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[11];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        // The third diagonal: v[2], v[7], v[8] and v[13].
        v[2] = v[2] + v[7] + m[12];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[13];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The last diagonal: v[3], v[4], v[9] and v[14]. After it, every word of v has been mixed
        // twice in this round.
        v[3] = v[3] + v[4] + m[14];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[15];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Same column-then-diagonal mixing as mixRound1, with message words taken in the order 14, 10,
     * 4, 8, 9, 15, 13, 6, 1, 12, 0, 2, 11, 7, 5, 3, two per mixing step. Every message word is
     * used exactly once; only the order differs between the round methods.
     */
    private void mixRound2(long[] v, long[] m) {
        v[0] = v[0] + v[4] + m[14];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[0] = v[0] + v[4] + m[10];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] << 1 | v[4] >>> 63;
        v[1] = v[1] + v[5] + m[4];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[8];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[9];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[15];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[13];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[6];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The diagonal half begins with message words 1 and 12 and reads the column results above.
        v[0] = v[0] + v[5] + m[1];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[12];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[1] = v[1] + v[6] + m[0];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[2];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[2] = v[2] + v[7] + m[11];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[7];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        v[3] = v[3] + v[4] + m[5];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[3];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Same mixing as mixRound1, with message order 11, 8, 12, 0, 5, 2, 15, 13, 10, 14, 3, 6, 7, 1,
     * 9, 4, two words per mixing step.
     */
    private void mixRound3(long[] v, long[] m) {
        v[0] = v[0] + v[4] + m[11];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[0] = v[0] + v[4] + m[8];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] << 1 | v[4] >>> 63;
        v[1] = v[1] + v[5] + m[12];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[0];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[5];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[2];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[15];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[13];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The diagonal half starts here, using message words 10 and 14.
        v[0] = v[0] + v[5] + m[10];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[14];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[1] = v[1] + v[6] + m[3];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[6];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[2] = v[2] + v[7] + m[7];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[1];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        v[3] = v[3] + v[4] + m[9];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[4];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Same mixing as mixRound1, with message order 7, 9, 3, 1, 13, 12, 11, 14, 2, 6, 5, 10, 4, 0,
     * 15, 8, two words per mixing step.
     */
    private void mixRound4(long[] v, long[] m) {
        v[0] = v[0] + v[4] + m[7];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[0] = v[0] + v[4] + m[9];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] << 1 | v[4] >>> 63;
        v[1] = v[1] + v[5] + m[3];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[1];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[13];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[12];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[11];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[14];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The diagonal half starts here, using message words 2 and 6.
        v[0] = v[0] + v[5] + m[2];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[6];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[1] = v[1] + v[6] + m[5];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[10];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[2] = v[2] + v[7] + m[4];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[0];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        v[3] = v[3] + v[4] + m[15];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[8];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Same mixing as mixRound1, with message order 9, 0, 5, 7, 2, 4, 10, 15, 14, 1, 11, 12, 6, 8,
     * 3, 13, two words per mixing step.
     */
    private void mixRound5(long[] v, long[] m) {
        v[0] = v[0] + v[4] + m[9];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[0] = v[0] + v[4] + m[0];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] << 1 | v[4] >>> 63;
        v[1] = v[1] + v[5] + m[5];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[7];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[2];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[4];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[10];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[15];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The diagonal half starts here, using message words 14 and 1.
        v[0] = v[0] + v[5] + m[14];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[1];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[1] = v[1] + v[6] + m[11];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[12];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[2] = v[2] + v[7] + m[6];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[8];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        v[3] = v[3] + v[4] + m[3];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[13];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Same mixing as mixRound1, with message order 2, 12, 6, 10, 0, 11, 8, 3, 4, 13, 7, 5, 15, 14,
     * 1, 9, two words per mixing step.
     */
    private void mixRound6(long[] v, long[] m) {
        v[0] = v[0] + v[4] + m[2];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[0] = v[0] + v[4] + m[12];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] << 1 | v[4] >>> 63;
        v[1] = v[1] + v[5] + m[6];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[10];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[0];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[11];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[8];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[3];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The diagonal half starts here, using message words 4 and 13.
        v[0] = v[0] + v[5] + m[4];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[13];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[1] = v[1] + v[6] + m[7];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[5];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[2] = v[2] + v[7] + m[15];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[14];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        v[3] = v[3] + v[4] + m[1];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[9];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Same mixing as mixRound1, with message order 12, 5, 1, 15, 14, 13, 4, 10, 0, 7, 6, 3, 9, 2,
     * 8, 11, two words per mixing step.
     */
    private void mixRound7(long[] v, long[] m) {
        v[0] = v[0] + v[4] + m[12];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[0] = v[0] + v[4] + m[5];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] << 1 | v[4] >>> 63;
        v[1] = v[1] + v[5] + m[1];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[15];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[14];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[13];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[4];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[10];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The diagonal half starts here, using message words 0 and 7.
        v[0] = v[0] + v[5] + m[0];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[7];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[1] = v[1] + v[6] + m[6];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[3];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[2] = v[2] + v[7] + m[9];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[2];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        v[3] = v[3] + v[4] + m[8];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[11];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Same mixing as mixRound1, with message order 13, 11, 7, 14, 12, 1, 3, 9, 5, 0, 15, 4, 8, 6,
     * 2, 10, two words per mixing step.
     */
    private void mixRound8(long[] v, long[] m) {
        v[0] = v[0] + v[4] + m[13];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[0] = v[0] + v[4] + m[11];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] << 1 | v[4] >>> 63;
        v[1] = v[1] + v[5] + m[7];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[14];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[12];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[1];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[3];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[9];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The diagonal half starts here, using message words 5 and 0.
        v[0] = v[0] + v[5] + m[5];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[0];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[1] = v[1] + v[6] + m[15];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[4];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[2] = v[2] + v[7] + m[8];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[6];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        v[3] = v[3] + v[4] + m[2];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[10];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Same mixing as mixRound1, with message order 6, 15, 14, 9, 11, 3, 0, 8, 12, 2, 13, 7, 1, 4,
     * 10, 5, two words per mixing step.
     */
    private void mixRound9(long[] v, long[] m) {
        v[0] = v[0] + v[4] + m[6];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[0] = v[0] + v[4] + m[15];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] << 1 | v[4] >>> 63;
        v[1] = v[1] + v[5] + m[14];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[9];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[11];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[3];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[0];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[8];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The diagonal half starts here, using message words 12 and 2.
        v[0] = v[0] + v[5] + m[12];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[2];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[1] = v[1] + v[6] + m[13];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[7];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[2] = v[2] + v[7] + m[1];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[4];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        v[3] = v[3] + v[4] + m[10];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[5];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Same mixing as mixRound1, with message order 10, 2, 8, 4, 7, 6, 1, 5, 15, 11, 9, 14, 3, 12,
     * 13, 0, two words per mixing step.
     */
    private void mixRound10(long[] v, long[] m) {
        v[0] = v[0] + v[4] + m[10];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[0] = v[0] + v[4] + m[2];
        v[12] = v[12] ^ v[0];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[8] = v[8] + v[12];
        v[4] = v[4] ^ v[8];
        v[4] = v[4] << 1 | v[4] >>> 63;
        v[1] = v[1] + v[5] + m[8];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[1] = v[1] + v[5] + m[4];
        v[13] = v[13] ^ v[1];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[9] = v[9] + v[13];
        v[5] = v[5] ^ v[9];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[2] = v[2] + v[6] + m[7];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[2] = v[2] + v[6] + m[6];
        v[14] = v[14] ^ v[2];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[10] = v[10] + v[14];
        v[6] = v[6] ^ v[10];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[3] = v[3] + v[7] + m[1];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[3] = v[3] + v[7] + m[5];
        v[15] = v[15] ^ v[3];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[11] = v[11] + v[15];
        v[7] = v[7] ^ v[11];
        v[7] = v[7] << 1 | v[7] >>> 63;
        // The diagonal half starts here, using message words 15 and 11.
        v[0] = v[0] + v[5] + m[15];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] << 32 | v[15] >>> 32;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] >>> 24 | v[5] << 40;
        v[0] = v[0] + v[5] + m[11];
        v[15] = v[15] ^ v[0];
        v[15] = v[15] >>> 16 | v[15] << 48;
        v[10] = v[10] + v[15];
        v[5] = v[5] ^ v[10];
        v[5] = v[5] << 1 | v[5] >>> 63;
        v[1] = v[1] + v[6] + m[9];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] << 32 | v[12] >>> 32;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] >>> 24 | v[6] << 40;
        v[1] = v[1] + v[6] + m[14];
        v[12] = v[12] ^ v[1];
        v[12] = v[12] >>> 16 | v[12] << 48;
        v[11] = v[11] + v[12];
        v[6] = v[6] ^ v[11];
        v[6] = v[6] << 1 | v[6] >>> 63;
        v[2] = v[2] + v[7] + m[3];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] << 32 | v[13] >>> 32;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] >>> 24 | v[7] << 40;
        v[2] = v[2] + v[7] + m[12];
        v[13] = v[13] ^ v[2];
        v[13] = v[13] >>> 16 | v[13] << 48;
        v[8] = v[8] + v[13];
        v[7] = v[7] ^ v[8];
        v[7] = v[7] << 1 | v[7] >>> 63;
        v[3] = v[3] + v[4] + m[13];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] << 32 | v[14] >>> 32;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] >>> 24 | v[4] << 40;
        v[3] = v[3] + v[4] + m[0];
        v[14] = v[14] ^ v[3];
        v[14] = v[14] >>> 16 | v[14] << 48;
        v[9] = v[9] + v[14];
        v[4] = v[4] ^ v[9];
        v[4] = v[4] << 1 | v[4] >>> 63;
    }

    /**
     * Returns its argument unchanged, so each throw of its result rethrows the original exception
     * object with its original stack trace.
     */
    private static IllegalArgumentException wrapIllegalArgument(IllegalArgumentException illegalArgumentException) {
        return illegalArgumentException;
    }

    /**
     * Returns the string in the slot chosen by id and key, decoding it on first use and caching it
     * in decodedStrings. The first char of the stored entry picks a base from a 256-case table,
     * and two running keys formed from seed ^ key then XOR the even and odd positions separately.
     */
    private static String decodeString(int id, int seed, int key) {
        // Only the low 16 bits of id ^ key ^ 0x509f select the slot. Both tables hold two entries,
        // so the result must be 0 or 1 or the lookup throws ArrayIndexOutOfBoundsException.
        int index = (id ^ key ^ 0x509f) & 0xffff;
        // A cached slot skips decoding entirely, so each slot is decoded once, assuming no two
        // threads race on the first use.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int offset;
            // Only the low eight bits of the first char are used, so every possible value hits a
            // case or the default.
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 175;
                    break;
                case 1:
                    offset = 232;
                    break;
                case 2:
                    offset = 213;
                    break;
                case 3:
                    offset = 180;
                    break;
                case 4:
                    offset = 106;
                    break;
                case 5:
                    offset = 63;
                    break;
                case 6:
                    offset = 103;
                    break;
                case 7:
                    offset = 203;
                    break;
                case 8:
                    offset = 22;
                    break;
                case 9:
                    offset = 188;
                    break;
                case 10:
                    offset = 12;
                    break;
                case 11:
                    offset = 65;
                    break;
                case 12:
                    offset = 44;
                    break;
                case 13:
                    offset = 94;
                    break;
                case 14:
                    offset = 52;
                    break;
                case 15:
                    offset = 159;
                    break;
                case 16:
                    offset = 6;
                    break;
                case 17:
                    offset = 48;
                    break;
                case 18:
                    offset = 92;
                    break;
                case 19:
                    offset = 9;
                    break;
                case 20:
                    offset = 173;
                    break;
                case 21:
                    offset = 216;
                    break;
                case 22:
                    offset = 93;
                    break;
                case 23:
                    offset = 214;
                    break;
                case 24:
                    offset = 32;
                    break;
                case 25:
                    offset = 177;
                    break;
                case 26:
                    offset = 31;
                    break;
                case 27:
                    offset = 171;
                    break;
                case 28:
                    offset = 141;
                    break;
                case 29:
                    offset = 105;
                    break;
                case 30:
                    offset = 165;
                    break;
                case 31:
                    offset = 162;
                    break;
                case 32:
                    offset = 253;
                    break;
                case 33:
                    offset = 81;
                    break;
                case 34:
                    offset = 114;
                    break;
                case 35:
                    offset = 228;
                    break;
                case 36:
                    offset = 27;
                    break;
                case 37:
                    offset = 89;
                    break;
                case 38:
                    offset = 181;
                    break;
                case 39:
                    offset = 125;
                    break;
                case 40:
                    offset = 25;
                    break;
                case 41:
                    offset = 7;
                    break;
                case 42:
                    offset = 192;
                    break;
                case 43:
                    offset = 251;
                    break;
                case 44:
                    offset = 45;
                    break;
                case 45:
                    offset = 149;
                    break;
                case 46:
                    offset = 135;
                    break;
                case 47:
                    offset = 153;
                    break;
                case 48:
                    offset = 86;
                    break;
                case 49:
                    offset = 5;
                    break;
                case 50:
                    offset = 150;
                    break;
                case 51:
                    offset = 200;
                    break;
                case 52:
                    offset = 16;
                    break;
                case 53:
                    offset = 13;
                    break;
                case 54:
                    offset = 46;
                    break;
                case 55:
                    offset = 184;
                    break;
                case 56:
                    offset = 121;
                    break;
                case 57:
                    offset = 49;
                    break;
                case 58:
                    offset = 155;
                    break;
                case 59:
                    offset = 144;
                    break;
                case 60:
                    offset = 225;
                    break;
                case 61:
                    offset = 222;
                    break;
                case 62:
                    offset = 205;
                    break;
                case 63:
                    offset = 109;
                    break;
                case 64:
                    offset = 142;
                    break;
                case 65:
                    offset = 41;
                    break;
                case 66:
                    offset = 170;
                    break;
                case 67:
                    offset = 217;
                    break;
                case 68:
                    offset = 57;
                    break;
                case 69:
                    offset = 10;
                    break;
                case 70:
                    offset = 174;
                    break;
                case 71:
                    offset = 43;
                    break;
                case 72:
                    offset = 78;
                    break;
                case 73:
                    offset = 140;
                    break;
                case 74:
                    offset = 61;
                    break;
                case 75:
                    offset = 152;
                    break;
                case 76:
                    offset = 191;
                    break;
                case 77:
                    offset = 124;
                    break;
                case 78:
                    offset = 190;
                    break;
                case 79:
                    offset = 147;
                    break;
                case 80:
                    offset = 223;
                    break;
                case 81:
                    offset = 208;
                    break;
                case 82:
                    offset = 54;
                    break;
                case 83:
                    offset = 178;
                    break;
                case 84:
                    offset = 236;
                    break;
                case 85:
                    offset = 249;
                    break;
                case 86:
                    offset = 158;
                    break;
                case 87:
                    offset = 242;
                    break;
                case 88:
                    offset = 195;
                    break;
                case 89:
                    offset = 212;
                    break;
                case 90:
                    offset = 96;
                    break;
                case 91:
                    offset = 97;
                    break;
                case 92:
                    offset = 194;
                    break;
                case 93:
                    offset = 68;
                    break;
                case 94:
                    offset = 14;
                    break;
                case 95:
                    offset = 99;
                    break;
                case 96:
                    offset = 4;
                    break;
                case 97:
                    offset = 100;
                    break;
                case 98:
                    offset = 34;
                    break;
                case 99:
                    offset = 115;
                    break;
                case 100:
                    offset = 20;
                    break;
                case 101:
                    offset = 239;
                    break;
                case 102:
                    offset = 218;
                    break;
                case 103:
                    offset = 202;
                    break;
                case 104:
                    offset = 8;
                    break;
                case 105:
                    offset = 3;
                    break;
                case 106:
                    offset = 47;
                    break;
                case 107:
                    offset = 53;
                    break;
                case 108:
                    offset = 201;
                    break;
                case 109:
                    offset = 167;
                    break;
                case 110:
                    offset = 224;
                    break;
                case 111:
                    offset = 1;
                    break;
                case 112:
                    offset = 56;
                    break;
                case 113:
                    offset = 62;
                    break;
                case 114:
                    offset = 67;
                    break;
                case 115:
                    offset = 70;
                    break;
                case 116:
                    offset = 209;
                    break;
                case 117:
                    offset = 17;
                    break;
                case 118:
                    offset = 136;
                    break;
                case 119:
                    offset = 145;
                    break;
                case 120:
                    offset = 101;
                    break;
                case 121:
                    offset = 206;
                    break;
                case 122:
                    offset = 241;
                    break;
                case 123:
                    offset = 179;
                    break;
                case 124:
                    offset = 196;
                    break;
                case 125:
                    offset = 126;
                    break;
                case 126:
                    offset = 132;
                    break;
                case 127:
                    offset = 127;
                    break;
                case 128:
                    offset = 245;
                    break;
                case 129:
                    offset = 77;
                    break;
                case 130:
                    offset = 111;
                    break;
                case 131:
                    offset = 29;
                    break;
                case 132:
                    offset = 73;
                    break;
                case 133:
                    offset = 134;
                    break;
                case 134:
                    offset = 221;
                    break;
                case 135:
                    offset = 88;
                    break;
                case 136:
                    offset = 160;
                    break;
                case 137:
                    offset = 210;
                    break;
                case 138:
                    offset = 237;
                    break;
                case 139:
                    offset = 2;
                    break;
                case 140:
                    offset = 138;
                    break;
                case 141:
                    offset = 187;
                    break;
                case 142:
                    offset = 80;
                    break;
                case 143:
                    offset = 26;
                    break;
                case 144:
                    offset = 163;
                    break;
                case 145:
                    offset = 102;
                    break;
                case 146:
                    offset = 233;
                    break;
                case 147:
                    offset = 33;
                    break;
                case 148:
                    offset = 234;
                    break;
                case 149:
                    offset = 243;
                    break;
                case 150:
                    offset = 76;
                    break;
                case 151:
                    offset = 95;
                    break;
                case 152:
                    offset = 64;
                    break;
                case 153:
                    offset = 107;
                    break;
                case 154:
                    offset = 60;
                    break;
                case 155:
                    offset = 166;
                    break;
                case 156:
                    offset = 118;
                    break;
                case 157:
                    offset = 91;
                    break;
                case 158:
                    offset = 85;
                    break;
                case 159:
                    offset = 59;
                    break;
                case 160:
                    offset = 246;
                    break;
                case 161:
                    offset = 226;
                    break;
                case 162:
                    offset = 50;
                    break;
                case 163:
                    offset = 0;
                    break;
                case 164:
                    offset = 79;
                    break;
                case 165:
                    offset = 235;
                    break;
                case 166:
                    offset = 193;
                    break;
                case 167:
                    offset = 215;
                    break;
                case 168:
                    offset = 28;
                    break;
                case 169:
                    offset = 30;
                    break;
                case 170:
                    offset = 98;
                    break;
                case 171:
                    offset = 90;
                    break;
                case 172:
                    offset = 72;
                    break;
                case 173:
                    offset = 211;
                    break;
                case 174:
                    offset = 66;
                    break;
                case 175:
                    offset = 151;
                    break;
                case 176:
                    offset = 58;
                    break;
                case 177:
                    offset = 122;
                    break;
                case 178:
                    offset = 133;
                    break;
                case 179:
                    offset = 186;
                    break;
                case 180:
                    offset = 69;
                    break;
                case 181:
                    offset = 169;
                    break;
                case 182:
                    offset = 164;
                    break;
                case 183:
                    offset = 15;
                    break;
                case 184:
                    offset = 51;
                    break;
                case 185:
                    offset = 255;
                    break;
                case 186:
                    offset = 229;
                    break;
                case 187:
                    offset = 148;
                    break;
                case 188:
                    offset = 231;
                    break;
                case 189:
                    offset = 146;
                    break;
                case 190:
                    offset = 161;
                    break;
                case 191:
                    offset = 143;
                    break;
                case 192:
                    offset = 254;
                    break;
                case 193:
                    offset = 172;
                    break;
                case 194:
                    offset = 113;
                    break;
                case 195:
                    offset = 247;
                    break;
                case 196:
                    offset = 129;
                    break;
                case 197:
                    offset = 74;
                    break;
                case 198:
                    offset = 24;
                    break;
                case 199:
                    offset = 36;
                    break;
                case 200:
                    offset = 42;
                    break;
                case 201:
                    offset = 19;
                    break;
                case 202:
                    offset = 238;
                    break;
                case 203:
                    offset = 219;
                    break;
                case 204:
                    offset = 104;
                    break;
                case 205:
                    offset = 71;
                    break;
                case 206:
                    offset = 185;
                    break;
                case 207:
                    offset = 197;
                    break;
                case 208:
                    offset = 182;
                    break;
                case 209:
                    offset = 120;
                    break;
                case 210:
                    offset = 39;
                    break;
                case 211:
                    offset = 252;
                    break;
                case 212:
                    offset = 84;
                    break;
                case 213:
                    offset = 37;
                    break;
                case 214:
                    offset = 87;
                    break;
                case 215:
                    offset = 131;
                    break;
                case 216:
                    offset = 35;
                    break;
                case 217:
                    offset = 157;
                    break;
                case 218:
                    offset = 128;
                    break;
                case 219:
                    offset = 21;
                    break;
                case 220:
                    offset = 119;
                    break;
                case 221:
                    offset = 130;
                    break;
                case 222:
                    offset = 116;
                    break;
                case 223:
                    offset = 154;
                    break;
                case 224:
                    offset = 156;
                    break;
                case 225:
                    offset = 40;
                    break;
                case 226:
                    offset = 248;
                    break;
                case 227:
                    offset = 110;
                    break;
                case 228:
                    offset = 137;
                    break;
                case 229:
                    offset = 38;
                    break;
                case 230:
                    offset = 11;
                    break;
                case 231:
                    offset = 55;
                    break;
                case 232:
                    offset = 204;
                    break;
                case 233:
                    offset = 244;
                    break;
                case 234:
                    offset = 199;
                    break;
                case 235:
                    offset = 123;
                    break;
                case 236:
                    offset = 220;
                    break;
                case 237:
                    offset = 240;
                    break;
                case 238:
                    offset = 23;
                    break;
                case 239:
                    offset = 176;
                    break;
                case 240:
                    offset = 112;
                    break;
                case 241:
                    offset = 83;
                    break;
                case 242:
                    offset = 117;
                    break;
                case 243:
                    offset = 168;
                    break;
                case 244:
                    offset = 75;
                    break;
                case 245:
                    offset = 108;
                    break;
                case 246:
                    offset = 139;
                    break;
                case 247:
                    offset = 183;
                    break;
                case 248:
                    offset = 18;
                    break;
                case 249:
                    offset = 250;
                    break;
                case 250:
                    offset = 207;
                    break;
                case 251:
                    offset = 227;
                    break;
                case 252:
                    offset = 198;
                    break;
                case 253:
                    offset = 230;
                    break;
                case 254:
                    offset = 82;
                    break;
                default:
                    offset = 189;
                    break;
            }
            int base = offset;
            int mixed;
            // evenKey is the low byte of seed ^ key minus the base, wrapped into 0 to 255.
            // Example: a low byte of 16 with base 22 gives -6, which wraps to 250.
            int evenKey = ((mixed = seed ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey uses the second byte of seed ^ key in the same way. Example: a second byte of
            // 200 with base 22 gives 178.
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                // Even positions use evenKey and odd positions use oddKey, so each key advances
                // only on every other char.
                int parity = i % 2;
                int position = i;
                char c = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (c ^ evenKey);
                    // After each char, the key rotates right by three bits within one byte and is
                    // XORed with the freshly decoded char, so each later char of the same parity
                    // depends on all earlier ones. Example: 250 rotates to 95 before that XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[position] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Stored interned, so later calls for the same slot return this same instance.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    /**
     * The cast is to the type variable T, which is erased, so nothing is checked at run time and a
     * checked Throwable escapes without a throws clause. The declared RuntimeException is never
     * returned, which lets callers write throw rethrowUnchecked(...) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
