/*
 * Provides the shared machinery for turning names and byte strings into objects used to verify
 * signed data. A subclass maps a name to a DigestSpec. The static helpers parse hex text into
 * bytes, verify a signature by hashing the data and comparing the result with a value recovered
 * from the signature, and choose a DigestSpec by matching a name against decoded strings. Strings
 * come from a seven-entry table that the static initializer decodes. decodeString then decodes and
 * caches each entry on first use. The initializer also builds five helper instances and stores
 * them through handles from v.c, so it must finish before any other static method runs.
 */
package com.jetbrains.beans;

import com.jetbrains.c.c.l.l.T.v.l;
import com.jetbrains.codeWithMe.model.v;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Abstract base for objects that map a name to a DigestSpec. The constructor has package access,
 * so every subclass must live in com.jetbrains.beans, and the static table and helpers below are
 * shared by all of them.
 */
public abstract class Codec {
    /**
     * These slots are public, static and non-final, so any code with access can replace an
     * instance at any moment. Without volatile, a store made by one thread is not guaranteed to
     * become visible to another thread.
     */
    public static Codec primary;
    public static Codec secondary;
    public static Codec kernel;
    public static Codec loader;
    public static Codec fallback;

    private static volatile String cachedString;

    /**
     * Package-private, so code outside com.jetbrains.beans cannot extend Codec or create instances
     * through a subclass defined elsewhere.
     */
    Codec() {
    }

    /**
     * Stores value in a target found by passing a fixed constant and the caller's key to v.c. set
     * is called with a null receiver, so the target must not need an instance. Any Throwable,
     * checked or not, leaves through rethrow as the same object.
     */
    public static void setStaticField(long key, String value) {
        try {
            v.c(-4155394746939439017L, key).set(null, value);
        } catch (Throwable undeclared) {
            // throw rethrow(...) tells the compiler that control ends here, while the original
            // exception rather than a wrapper reaches the caller.
            throw rethrow(undeclared);
        }
    }

    /**
     * Each subclass turns name, key and extra into a DigestSpec. A failure is reported as
     * CodecException, which a caller must handle or declare.
     */
    public abstract DigestSpec resolve(String name, long key, String extra) throws CodecException;

    // Parses a hex string, two characters per byte.
    private static byte[] hexToBytes(String hex, long key) throws CodecException {
        try {
            // The digit helper receives argKey, which is key XOR a fixed constant. v.d still
            // receives the untouched key, so the two calls see different values derived from the
            // same input.
            long argKey = key ^ 0x4eb5abb9fea9L;
            // The output holds half as many bytes as the input has characters, rounded down. A
            // trailing odd character is never read, so "ABC" yields a single byte built from "AB".
            byte[] bytes = new byte[hex.length() / 2];
            // The marker is read once, and every later branch tests a copy of it against null. Its
            // value therefore decides for the whole call whether the bytes are filled in.
            String marker = CodecException.marker();
            int charIndex = 0;
            String markerCopy = marker;
            int byteIndex = 0;
            byte[] result;
            nextByte:
            while (byteIndex < bytes.length) {
                // The high nibble comes from the character at charIndex, which then advances. The
                // Method from v.d is invoked with a null receiver, so it must be static, and its
                // Integer result is unboxed. A null result would throw NullPointerException and
                // reach the outer catch.
                Object[] highArgs = v.a(hex.charAt(charIndex++), argKey);
                Method highMethod = v.d(-95009222518175417L, key);
                int high;
                try {
                    high = (Integer) highMethod.invoke(null, highArgs);
                } catch (InvocationTargetException e) {
                    // Unwrapping InvocationTargetException rethrows the exception that the invoked
                    // method raised itself. A bad character therefore surfaces with its own type
                    // and message, not as a reflection wrapper.
                    throw e.getTargetException();
                }
                do {
                    // The low nibble comes from the next character. Because charIndex advances
                    // twice per output byte, byte i is always built from characters 2i and 2i+1.
                    Object[] lowArgs = v.a(hex.charAt(charIndex++), argKey);
                    Method lowMethod = v.d(-95009222518175417L, key);
                    int low;
                    try {
                        low = (Integer) lowMethod.invoke(null, lowArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    try {
                        // The if (false) throw never executes. It gives the try block a statement
                        // that can throw CodecException, which the compiler requires before it
                        // accepts a catch of a checked CodecException.
                        if (false) {
                            throw (CodecException) null;
                        }
                        // Bytes are written only when key is non-negative and the marker copy is
                        // null. With a non-null marker and a non-negative key, the method returns
                        // the still-zeroed array before it stores the first byte.
                        if (key >= 0L) {
                            result = bytes;
                            if (markerCopy != null) {
                                return result;
                            }
                            // (high << 4) + low packs two values in 0..15 into one byte: high 4
                            // and low 15 give 64 + 15 = 79. With high of 8 or more, the cast to
                            // byte wraps, so 0xF0 is stored as -16.
                            result[byteIndex] = (byte) ((high << 4) + low);
                            byteIndex++;
                        }
                        if (markerCopy == null) {
                            // Jumps back to the outer loop for the next character pair. The
                            // enclosing do-while repeats only while key is negative.
                            continue nextByte;
                        }
                    } catch (CodecException error) {
                        throw passThrough(error);
                    }
                } while (key < 0L);
                break;
            }
            // The array returned here always has the length fixed at allocation, hex.length() / 2,
            // whichever path led to this point.
            result = bytes;
            return result;
        } catch (Throwable undeclared) {
            // Failures from reflection, from charAt past the end of the string, or from the digit
            // helper all leave unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Returns the value of a hex digit (0-9, A-F, a-f).
    private static int hexDigitValue(char ch, long key) throws CodecException {
        try {
            // The result depends on the marker and on the sign of key. With a null marker and key
            // > 0, ch is tested against '0'..'9', then 'A'..'F', then 'a'..'f', and a
            // CodecException is thrown if it falls in none of these ranges.
            String marker = CodecException.marker();
            CodecException rangeError;
            CodecException finalError;
            // Each labelled block is left with break label, and execution resumes at the statement
            // just after that block; that is how every failed range test jumps forward to the next
            // test. The blocks whose names end in Failed hold a caught CodecException and rethrow
            // that same object at their end.
            upperRangeFailed:
            {
                CodecException checkError;
                upperCheckFailed:
                {
                    CodecException loadError;
                    markerLoadFailed:
                    {
                        int left;
                        char right;
                        String digitMarker;
                        upperPhase:
                        {
                            loadMarker:
                            {
                                notDigit:
                                {
                                    CodecException stepError;
                                    CodecException nextError;
                                    digitCheckFailed:
                                    {
                                        CodecException caught;
                                        digitStartFailed:
                                        {
                                            try {
                                                if (false) {
                                                    throw (CodecException) null;
                                                }
                                                // left and right hold the two sides of the pending
                                                // comparison. Here left is 48, the code of '0', and
                                                // right is ch, so the test below asks whether ch
                                                // lies below '0'.
                                                left = 48;
                                                right = ch;
                                                // With a non-null marker, every range test is
                                                // skipped. Control passes from block to block and
                                                // ends at return left + right with left still 48 and
                                                // right still ch, so the result is 48 + ch.
                                                if (marker != null) {
                                                    break loadMarker;
                                                }
                                                // A character below '0' cannot be a digit, so
                                                // control moves to the upper-case letter test.
                                                if (left > right) {
                                                    break notDigit;
                                                }
                                            } catch (CodecException thrown) {
                                                // Any CodecException raised in this step is caught
                                                // and rethrown as the same object, then parked in
                                                // caught for the rethrow chain after the block.
                                                try {
                                                    throw passThrough(thrown);
                                                } catch (CodecException inner) {
                                                    caught = inner;
                                                    break digitStartFailed;
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (CodecException) null;
                                                }
                                                try {
                                                    if (false) {
                                                        throw (CodecException) null;
                                                    }
                                                    // Second half of the digit check: when ch is above
                                                    // '9', it is not a digit either. A negative key
                                                    // leaves upperPhase at this point, which changes the
                                                    // path through the blocks that follow.
                                                    left = ch;
                                                    right = '9';
                                                    digitMarker = marker;
                                                    if (key < 0L) {
                                                        break upperPhase;
                                                    }
                                                    if (digitMarker != null) {
                                                        break loadMarker;
                                                    }
                                                } catch (CodecException thrown) {
                                                    caught = thrown;
                                                    break digitStartFailed;
                                                }
                                                if (left > right) {
                                                    break notDigit;
                                                }
                                            } catch (CodecException thrown) {
                                                stepError = thrown;
                                                break digitCheckFailed;
                                            }
                                            try {
                                                if (false) {
                                                    throw (CodecException) null;
                                                }
                                                // A character that passed both bounds is a digit,
                                                // and subtracting 48 maps '0'..'9' to 0..9: '7',
                                                // code 55, gives 7.
                                                return ch - 48;
                                            } catch (CodecException thrown) {
                                                nextError = thrown;
                                                throw passThrough(nextError);
                                            }
                                        }
                                        // Rethrow chain: each step catches and rethrows the same
                                        // CodecException, so an error from the digit checks
                                        // reaches the outer catch with its original stack trace.
                                        try {
                                            throw passThrough(caught);
                                        } catch (CodecException thrown) {
                                            stepError = thrown;
                                        }
                                    }
                                    try {
                                        throw passThrough(stepError);
                                    } catch (CodecException caught) {
                                        nextError = caught;
                                    }
                                    throw passThrough(nextError);
                                }
                                // Reached when ch lies outside '0'..'9'. Setting left to 65, the
                                // code of 'A', makes the next test ask whether ch is below 'A'.
                                left = 65;
                                right = ch;
                            }
                            try {
                                if (false) {
                                    throw (CodecException) null;
                                }
                                digitMarker = marker;
                            } catch (CodecException stepError) {
                                loadError = stepError;
                                break markerLoadFailed;
                            }
                        }
                        CodecException stepError;
                        CodecException nextError;
                        lowerLoadFailed:
                        {
                            String letterMarker;
                            lowerPhase:
                            {
                                reloadMarker:
                                {
                                    notUpper:
                                    {
                                        try {
                                            if (false) {
                                                throw (CodecException) null;
                                            }
                                            // For the upper-case phase, the marker copy is checked
                                            // again before the range test. A non-null value skips
                                            // straight to the lower-case marker reload.
                                            if (digitMarker != null) {
                                                break reloadMarker;
                                            }
                                            // A character below 'A' cannot be an upper-case hex
                                            // letter, so it falls through to the lower-case test.
                                            if (left > right) {
                                                break notUpper;
                                            }
                                        } catch (CodecException caught) {
                                            loadError = caught;
                                            break markerLoadFailed;
                                        }
                                        try {
                                            if (false) {
                                                throw (CodecException) null;
                                            }
                                            try {
                                                if (false) {
                                                    throw (CodecException) null;
                                                }
                                                // Upper bound of the upper-case range: a character
                                                // above 'F', such as 'G' or 'a', moves on to the
                                                // lower-case test.
                                                left = ch;
                                                right = 'F';
                                                letterMarker = marker;
                                                if (key < 0L) {
                                                    break lowerPhase;
                                                }
                                                if (letterMarker != null) {
                                                    break reloadMarker;
                                                }
                                            } catch (CodecException caught) {
                                                checkError = caught;
                                                break upperCheckFailed;
                                            }
                                            if (left > right) {
                                                break notUpper;
                                            }
                                        } catch (CodecException caught) {
                                            rangeError = caught;
                                            break upperRangeFailed;
                                        }
                                        try {
                                            if (false) {
                                                throw (CodecException) null;
                                            }
                                            // Upper-case letters map to 10..15: 'B', code 66,
                                            // gives 66 - 65 + 10 = 11, and 'F' gives 15.
                                            return ch - 65 + 10;
                                        } catch (CodecException caught) {
                                            finalError = caught;
                                            throw passThrough(finalError);
                                        }
                                    }
                                    // Prepares the lower-case test: left becomes 97, the code of
                                    // 'a', and right becomes ch.
                                    left = 97;
                                    right = ch;
                                }
                                try {
                                    if (false) {
                                        throw (CodecException) null;
                                    }
                                    letterMarker = marker;
                                } catch (CodecException caught) {
                                    stepError = caught;
                                    break lowerLoadFailed;
                                }
                            }
                            invalid:
                            {
                                CodecException caught;
                                CodecException thrown;
                                lowerCheckFailed:
                                {
                                    finalCheck:
                                    {
                                        lowerBoundLoad:
                                        {
                                            try {
                                                if (false) {
                                                    throw (CodecException) null;
                                                }
                                                // A non-positive key leaves finalCheck early and
                                                // goes straight to the compute block. A positive key
                                                // continues with the bound test against 'a'.
                                                if (key <= 0L) {
                                                    break finalCheck;
                                                }
                                                if (letterMarker != null) {
                                                    break lowerBoundLoad;
                                                }
                                                // A character below 'a' matches none of the three
                                                // ranges, so control leaves for the CodecException
                                                // thrown after the invalid block.
                                                if (left > right) {
                                                    break invalid;
                                                }
                                            } catch (CodecException inner) {
                                                stepError = inner;
                                                break lowerLoadFailed;
                                            }
                                            try {
                                                if (false) {
                                                    throw (CodecException) null;
                                                }
                                                left = ch;
                                                right = 'f';
                                            } catch (CodecException inner) {
                                                nextError = inner;
                                                throw passThrough(nextError);
                                            }
                                        }
                                        try {
                                            if (false) {
                                                throw (CodecException) null;
                                            }
                                            letterMarker = marker;
                                        } catch (CodecException inner) {
                                            caught = inner;
                                            break lowerCheckFailed;
                                        }
                                    }
                                    compute:
                                    {
                                        try {
                                            if (false) {
                                                throw (CodecException) null;
                                            }
                                            if (letterMarker != null) {
                                                break compute;
                                            }
                                            // A character above 'f' also leaves for the
                                            // invalid-character exception.
                                            if (left > right) {
                                                break invalid;
                                            }
                                        } catch (CodecException inner) {
                                            caught = inner;
                                            break lowerCheckFailed;
                                        }
                                        try {
                                            if (false) {
                                                throw (CodecException) null;
                                            }
                                            // Setting left to ch - 97 and right to 10 makes the
                                            // shared return below produce ch - 97 + 10: 'c', code
                                            // 99, gives 2 + 10 = 12.
                                            left = ch - 97;
                                            right = '\n';
                                        } catch (CodecException inner) {
                                            thrown = inner;
                                            throw passThrough(thrown);
                                        }
                                    }
                                    // Single exit for the lower-case path. The marker path also
                                    // ends here, with left and right set earlier.
                                    return left + right;
                                }
                                // Rethrows a CodecException caught during the lower-case checks,
                                // unchanged.
                                try {
                                    throw passThrough(caught);
                                } catch (CodecException inner) {
                                    thrown = inner;
                                }
                                throw passThrough(thrown);
                            }
                            // Reached for any character outside the three ranges, such as 'g', a
                            // space or a non-ASCII letter. The message text comes from
                            // decodeString, with the slot selected by arithmetic on the low 32
                            // bits of key.
                            throw new CodecException(decodeString(1323282720 + 10178, -1323282720 - 9470, (int) key));
                        }
                        // The remaining rethrow chains pass errors from the earlier phases outward
                        // as the same objects, so the outer catch sees the exception that was
                        // first raised.
                        try {
                            throw passThrough(stepError);
                        } catch (CodecException caught) {
                            nextError = caught;
                        }
                        throw passThrough(nextError);
                    }
                    try {
                        throw passThrough(loadError);
                    } catch (CodecException stepError) {
                        checkError = stepError;
                    }
                }
                try {
                    throw passThrough(checkError);
                } catch (CodecException loadError) {
                    rangeError = loadError;
                }
            }
            try {
                throw passThrough(rangeError);
            } catch (CodecException checkError) {
                finalError = checkError;
            }
            throw passThrough(finalError);
        } catch (Throwable undeclared) {
            // Everything leaves through rethrow, so callers see the original exception type and
            // not a wrapper.
            throw rethrow(undeclared);
        }
    }

    // Verifies a signature over data with the spec's digest and the given key parameters.
    public static boolean verifySignature(DigestSpec spec, com.jetbrains.c.c.l.l.T.l.N keyParams, byte[] data, byte[] signature, long key) {
        // Every key handed to a reflective call is derived from the caller's key by XOR with its
        // own constant. One input therefore yields a distinct value for each step, and changing
        // key changes all of them together.
        long startKey = key ^ 0x47554666198cL;
        long updateKey = key ^ 0x12bd1e3e8e86L;
        long cipherKey = key ^ 0x4aaf401ebc88L;
        long initKey = key ^ 0x19b0d894eaa3L;
        long finishKey = key ^ 0xd8a9a478540L;
        // >>> 32 keeps the upper 32 bits, while << 32 >>> 32 clears them and keeps the lower 32.
        // For 0x0000000100000002L this gives a high part of 1 and a low part of 2.
        int finishHigh = (int) (finishKey >>> 32);
        int finishLow = (int) (finishKey << 32 >>> 32);
        long processKey = key ^ 0x5e850cc7e5ffL;
        long algorithmKey = key ^ 0x10ad0786203cL;
        int algorithmHigh = (int) (algorithmKey >>> 32);
        int algorithmLow = (int) (algorithmKey << 32 >>> 32);
        long infoKey = key ^ 0x609de17dd9dfL;
        int infoHigh = (int) (infoKey >>> 32);
        int infoLow = (int) (infoKey << 32 >>> 32);
        long encodeKey = key ^ 0x6c4a329e7074L;
        long compareKey = key ^ 0x2b09432f1cd5L;
        // The marker is read once. Each later test of it against null chooses between the normal
        // comparison and the paths that return a parity bit.
        String marker = CodecException.marker();
        try {
            // The digest object is read from spec through a handle from v.c. A failure here, as
            // anywhere in the outer try, ends in the final catch and the method returns false.
            com.jetbrains.c.c.l.l.T.t digest = (com.jetbrains.c.c.l.l.T.t) v.c(2327499695114889816L,
                    key).get(spec);
            Object[] startArgs = v.a(startKey);
            Method startMethod = v.d(2688588296727169799L, key);
            try {
                // The invocation order on the digest is start, then update with the data, then
                // size, then finish into hash. Moving finish ahead of update would hash none of
                // the data.
                startMethod.invoke(digest, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The whole data array is fed from offset 0. A null data array throws
            // NullPointerException at data.length, and the outer catch turns that into false.
            Object[] updateArgs = v.a(data, 0, updateKey, data.length);
            Method updateMethod = v.d(2688510025819329758L, key);
            try {
                updateMethod.invoke(digest, updateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A new cipher object is built on every call from a fresh com.jetbrains.c.c.l.l.T.N.c,
            // so no state carries over from one verification to the next. It is then initialized
            // with false and keyParams.
            l cipher = new l(new com.jetbrains.c.c.l.l.T.N.c(), cipherKey);
            Object[] initArgs = v.a(false, initKey, keyParams);
            Method initMethod = v.d(2688174984928777215L, key);
            try {
                initMethod.invoke(cipher, initArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The size method is called on the digest with the argument array from v.d(), and its
            // Integer result sets the length of the hash buffer.
            Object[] sizeArgs = v.d();
            Method sizeMethod = v.d(2688106234883535062L, key);
            int digestSize;
            try {
                digestSize = (Integer) sizeMethod.invoke(digest, sizeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Sizing hash from the digest's reported size lets the finish call write exactly that
            // many bytes, starting at offset 0.
            byte[] hash = new byte[digestSize];
            Object[] finishArgs = v.a(finishHigh, finishLow, hash, 0);
            Method finishMethod = v.d(2688301393010289823L, key);
            try {
                finishMethod.invoke(digest, finishArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            byte[] decrypted;
            byte[] expected;
            try {
                // The signature bytes are passed through the cipher from offset 0 for their full
                // length, and the result is kept as decrypted. A null signature fails at
                // signature.length inside this try and returns false.
                Object[] processArgs = v.a(signature, 0, processKey, signature.length);
                Method processMethod = v.d(2688272252907176374L, key);
                byte[] processed;
                try {
                    processed = (byte[]) processMethod.invoke(cipher, processArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                decrypted = processed;
                // The expected byte form is built from a value read from spec, a value read with a
                // null receiver, and hash, together with the two halves of each split key. It is
                // then encoded with a decoded string argument.
                com.jetbrains.c.c.l.l.l.T.c digestInfo = new com.jetbrains.c.c.l.l.l.T.c(new com.jetbrains.c.c.l.l.l.T.l((com.jetbrains.c.c.l.l.l.E) v.c(2327877599136232295L,
                        key).get(spec), algorithmHigh,
                        (com.jetbrains.c.c.l.l.l.q) v.c(2686792808234233970L, key)
                        .get(null), algorithmLow), infoHigh, hash, infoLow);
                Object[] encodeArgs = v.a(encodeKey,
                        decodeString(1515431340 + 22528, 1515431340 - 2439, (int) key));
                Method encodeMethod = v.d(2686680199801617233L, key);
                try {
                    expected = (byte[]) encodeMethod.invoke(digestInfo, encodeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Exception e) {
                return false;
            }
            int decryptedLength;
            int expectedLength;
            lengthsChecked:
            {
                lengthsDiffer:
                {
                    try {
                        decryptedLength = decrypted.length;
                        expectedLength = expected.length;
                        // With a non-null marker, the length comparison is skipped and control
                        // jumps past lengthsChecked with both lengths already read.
                        if (marker != null) {
                            break lengthsChecked;
                        }
                        // Equal lengths are compared in one reflective call, and its Boolean
                        // becomes the result. Unequal lengths go on to the case where decrypted is
                        // two bytes shorter.
                        if (decryptedLength != expectedLength) {
                            break lengthsDiffer;
                        }
                    } catch (Exception failure) {
                        throw passThrough(failure);
                    }
                    Object[] compareArgs = v.a(decrypted, compareKey, expected);
                    Method compareMethod = v.d(2686910959464347725L, key);
                    try {
                        return (Boolean) compareMethod.invoke(null, compareArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                try {
                    decryptedLength = decrypted.length;
                    if (marker != null) {
                        // With a non-null marker, the result is the lowest bit of the decrypted
                        // length.
                        return (decryptedLength & 1) != 0;
                    }
                    // Only a decrypted value exactly two bytes shorter than expected gets the
                    // byte-wise comparison. Any other difference in length falls through to return
                    // false after the block.
                    expectedLength = expected.length - 2;
                } catch (Exception failure) {
                    throw passThrough(failure);
                }
            }
            if (decryptedLength == expectedLength) {
                // expected[1] and expected[3] are each lowered by 2 in place before the offsets
                // are computed. expected is a fresh local array, so the change is visible only
                // inside this method.
                expected[1] -= 2;
                expected[3] -= 2;
                // hashOffset is 4 plus the adjusted expected[3]. If that byte is 13, hashOffset is
                // 17 and expectedOffset is 19, so bytes from 17 in decrypted line up with bytes
                // from 19 in expected. This two-byte shift matches the two-byte length difference.
                int hashOffset = 4 + expected[3];
                int expectedOffset = hashOffset + 2;
                // difference collects the XOR of each byte pair, combined with OR. It stays 0 only
                // when every compared pair is equal, and any single differing bit leaves it
                // non-zero.
                int difference = 0;
                int index = 0;
                int scratch = 0;
                int comparing;
                scanHash:
                while (true) {
                    hashScanned:
                    {
                        // The tail covers expected.length - expectedOffset pairs, which equals
                        // decrypted.length - hashOffset because the lengths differ by 2. A 40-byte
                        // expected with expectedOffset 19 compares 21 pairs.
                        if (index < expected.length - expectedOffset) {
                            // Java gives ^ higher precedence than |, so this computes difference |
                            // (decrypted byte ^ expected byte). The bytes are sign-extended to int
                            // first, which can set high bits, but any mismatch still makes the
                            // value non-zero.
                            scratch = difference | decrypted[hashOffset + index] ^ expected[expectedOffset + index];
                            if (key > 0L) {
                                difference = scratch;
                                Exception error;
                                try {
                                    index++;
                                } catch (Exception failure) {
                                    error = failure;
                                    throw passThrough(error);
                                }
                                while (true) {
                                    try {
                                        if (marker != null) {
                                            comparing = 0;
                                            break scanHash;
                                        }
                                        if (marker == null) {
                                            // With a null marker, the scan continues with the next
                                            // pair and does not stop at the first mismatch, so
                                            // every tail pair is visited.
                                            continue scanHash;
                                        }
                                    } catch (Exception failure) {
                                        error = failure;
                                        break;
                                    }
                                    if (key > 0L) {
                                        break hashScanned;
                                    }
                                }
                                throw passThrough(error);
                            }
                            // Once the tail is done, comparing becomes 1 and control leaves the
                            // first loop for the phase that checks the leading bytes.
                            comparing = 1;
                            break;
                        }
                    }
                    index = 0;
                    comparing = 0;
                    break;
                }
                // Second phase: while scratch is below hashOffset, the pair at index is folded
                // into difference and index advances. scratch then takes the accumulated
                // difference, and the method returns true only when that is zero.
                while (true) {
                    if (comparing != 0) {
                        Exception error;
                        if (key > 0L) {
                            if (scratch < hashOffset) {
                                difference |= decrypted[index] ^ expected[index];
                                try {
                                    index++;
                                    String currentMarker = marker;
                                    if (key >= 0L) {
                                        if (currentMarker != null) {
                                            // With a non-negative key and a non-null marker, the
                                            // comparison stops here and reports a mismatch.
                                            return false;
                                        }
                                        currentMarker = marker;
                                    }
                                    if (currentMarker == null) {
                                        comparing = 0;
                                        continue;
                                    }
                                } catch (Exception failure) {
                                    throw passThrough(failure);
                                }
                            }
                            try {
                                scratch = difference;
                            } catch (Exception failure) {
                                error = failure;
                                throw passThrough(error);
                            }
                        }
                        try {
                            if (marker != null) {
                                // With a non-null marker, the result is the lowest bit of scratch
                                // rather than a test for zero.
                                return (scratch & 1) != 0;
                            }
                            // A non-zero value means at least one byte pair differed somewhere in
                            // the compared ranges.
                            if (scratch != 0) {
                                return false;
                            }
                            return true;
                        } catch (Exception failure) {
                            error = failure;
                        }
                        throw passThrough(error);
                    }
                    // scratch takes the value of index here, so the test scratch < hashOffset
                    // bounds the loop over the leading bytes. comparing is set back to 1 for the
                    // next pass.
                    scratch = index;
                    comparing = 1;
                }
            }
            // Reached when the lengths differ by anything other than exactly two bytes.
            return false;
        } catch (Throwable e) {
            // Any Throwable, including failed reflective lookups, an invocation error or a bad
            // cast, yields false. Callers only ever see true or false, never an exception.
            return false;
        }
    }

    /**
     * Maps name to a DigestSpec by testing it for equality against up to five strings from
     * decodeString, in turn. Each match builds a spec from a new instance of a different class and
     * a value read through v.c with a null receiver. When nothing matches, the method returns
     * null.
     */
    public static DigestSpec resolveKind(String name, long key) {
        try {
            String marker = CodecException.marker();
            com.intellij.l.v.l.T firstError;
            com.intellij.l.v.l.T firstRethrown;
            firstFailed:
            {
                boolean matches;
                String checkMarker;
                secondCheck:
                {
                    secondMarker:
                    {
                        secondName:
                        {
                            com.intellij.l.v.l.T secondError;
                            try {
                                // The test is decodedString.equals(name), so a null name fails
                                // every comparison without throwing and the method ends by
                                // returning null.
                                matches = decodeString(-1101250140 + -(char) -31310, -1101250140 + -(char) -26793, (int) key)
                                        .equals(name);
                                checkMarker = marker;
                                // The sign of key and the marker both pick among the later blocks.
                                // With key > 0 and a null marker, the five candidates are tried in
                                // order and the first match returns.
                                if (key <= 0L) {
                                    break secondCheck;
                                }
                                if (checkMarker != null) {
                                    break secondMarker;
                                }
                                if (!matches) {
                                    break secondName;
                                }
                            } catch (com.intellij.l.v.l.T secondRethrown) {
                                try {
                                    throw passThrough(secondRethrown);
                                } catch (com.intellij.l.v.l.T thirdError) {
                                    secondError = thirdError;
                                    throw passThrough(secondError);
                                }
                            }
                            try {
                                // First candidate matched: the spec pairs a new
                                // com.jetbrains.c.c.l.l.T.T.a with the value read through v.c. Its
                                // generic type is inferred from the constructor arguments.
                                return new DigestSpec<>(new com.jetbrains.c.c.l.l.T.T.a(),
                                        (com.jetbrains.c.c.l.l.l.E) v.c(7139845621790691982L,
                                        key).get(null));
                            } catch (com.intellij.l.v.l.T secondRethrown) {
                                secondError = secondRethrown;
                            }
                            // Rethrows a caught com.intellij.l.v.l.T as the same object.
                            throw passThrough(secondError);
                        }
                        // The second candidate is computed only after the first failed. Its result
                        // waits in matches for the test at the start of the next block.
                        matches = decodeString(-1101250140 + -(char) -31311, 1101250140 + (char) -27978, (int) key).equals(name);
                    }
                    try {
                        checkMarker = marker;
                    } catch (com.intellij.l.v.l.T secondError) {
                        firstError = secondError;
                        break firstFailed;
                    }
                }
                com.intellij.l.v.l.T secondError;
                com.intellij.l.v.l.T secondRethrown;
                thirdFailed:
                {
                    thirdCheck:
                    {
                        thirdMarker:
                        {
                            thirdName:
                            {
                                try {
                                    if (key <= 0L) {
                                        break thirdCheck;
                                    }
                                    if (checkMarker != null) {
                                        break thirdMarker;
                                    }
                                    if (!matches) {
                                        break thirdName;
                                    }
                                } catch (com.intellij.l.v.l.T thirdError) {
                                    firstError = thirdError;
                                    break firstFailed;
                                }
                                try {
                                    // Second candidate matched: the spec is built from a new
                                    // com.jetbrains.c.c.l.l.T.T.V and its own value read through
                                    // v.c.
                                    return new DigestSpec<>(new com.jetbrains.c.c.l.l.T.T.V(),
                                            (com.jetbrains.c.c.l.l.l.E) v.c(7139793281903259508L,
                                            key).get(null));
                                } catch (com.intellij.l.v.l.T thirdError) {
                                    firstRethrown = thirdError;
                                    throw passThrough(firstRethrown);
                                }
                            }
                            // Third candidate comparison, kept in matches for the following block.
                            matches = decodeString(-1101250140 + -(char) -31312, -1101250140 + -(char) -22056, (int) key).equals(name);
                        }
                        try {
                            checkMarker = marker;
                        } catch (com.intellij.l.v.l.T thirdError) {
                            secondError = thirdError;
                            break thirdFailed;
                        }
                    }
                    lastCheck:
                    {
                        com.intellij.l.v.l.T thirdError;
                        com.intellij.l.v.l.T thirdRethrown;
                        fourthFailed:
                        {
                            fourthCheck:
                            {
                                fourthMarker:
                                {
                                    fourthName:
                                    {
                                        try {
                                            if (key <= 0L) {
                                                break fourthCheck;
                                            }
                                            if (checkMarker != null) {
                                                break fourthMarker;
                                            }
                                            if (!matches) {
                                                break fourthName;
                                            }
                                        } catch (com.intellij.l.v.l.T caughtError) {
                                            secondError = caughtError;
                                            break thirdFailed;
                                        }
                                        try {
                                            // Third candidate matched: the spec is built from a
                                            // new com.jetbrains.c.c.l.l.T.T.p.
                                            return new DigestSpec<>(new com.jetbrains.c.c.l.l.T.T.p(),
                                                    (com.jetbrains.c.c.l.l.l.E) v.c(7140033549376346172L,
                                                    key).get(null));
                                        } catch (com.intellij.l.v.l.T caughtError) {
                                            secondRethrown = caughtError;
                                            throw passThrough(secondRethrown);
                                        }
                                    }
                                    // Fourth candidate comparison.
                                    matches = decodeString(-1101250140 + -(char) -31313, -1101250140 + -(char) -21818, (int) key)
                                            .equals(name);
                                }
                                try {
                                    // A negative key skips the fourth-candidate block and goes
                                    // straight to the final test, which still holds the result of
                                    // the fourth comparison.
                                    if (key < 0L) {
                                        break lastCheck;
                                    }
                                    checkMarker = marker;
                                } catch (com.intellij.l.v.l.T caughtError) {
                                    thirdError = caughtError;
                                    break fourthFailed;
                                }
                            }
                            lastName:
                            {
                                try {
                                    if (checkMarker != null) {
                                        break lastCheck;
                                    }
                                    if (!matches) {
                                        break lastName;
                                    }
                                } catch (com.intellij.l.v.l.T caughtError) {
                                    thirdError = caughtError;
                                    break fourthFailed;
                                }
                                try {
                                    // Fourth candidate matched: the spec is built from a new
                                    // com.jetbrains.c.c.l.l.T.T.c.
                                    return new DigestSpec<>(new com.jetbrains.c.c.l.l.T.T.c(),
                                            (com.jetbrains.c.c.l.l.l.E) v.c(7139906474978596964L,
                                            key).get(null));
                                } catch (com.intellij.l.v.l.T caughtError) {
                                    thirdRethrown = caughtError;
                                    throw passThrough(thirdRethrown);
                                }
                            }
                            // Fifth and last candidate. Its result is tested once, after
                            // lastCheck.
                            matches = decodeString(-1101250140 + -(char) -31314, 1101250140 + 29772, (int) key).equals(name);
                            break lastCheck;
                        }
                        try {
                            throw passThrough(thirdError);
                        } catch (com.intellij.l.v.l.T caughtError) {
                            thirdRethrown = caughtError;
                        }
                        throw passThrough(thirdRethrown);
                    }
                    try {
                        // Fifth candidate matched: the spec is built from a new
                        // com.jetbrains.c.c.l.l.T.T.T.
                        if (matches) {
                            return new DigestSpec<>(new com.jetbrains.c.c.l.l.T.T.T(),
                                    (com.jetbrains.c.c.l.l.l.E) v.c(7140142643142374313L,
                                    key).get(null));
                        }
                        // No candidate matched. A null return marks an unknown name, so callers
                        // must check for null before using the spec.
                        return null;
                    } catch (com.intellij.l.v.l.T thirdError) {
                        throw passThrough(thirdError);
                    }
                }
                try {
                    // Rethrow chains for errors caught in the earlier blocks, each passing on the
                    // same object.
                    throw passThrough(secondError);
                } catch (com.intellij.l.v.l.T thirdError) {
                    secondRethrown = thirdError;
                }
                throw passThrough(secondRethrown);
            }
            try {
                throw passThrough(firstError);
            } catch (com.intellij.l.v.l.T secondError) {
                firstRethrown = secondError;
            }
            throw passThrough(firstRethrown);
        } catch (Throwable undeclared) {
            // Errors that are not handled above leave unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns its argument unchanged, so throw passThrough(e) rethrows the very same object with
     * its original stack trace.
     */
    private static Exception passThrough(Exception exception) {
        return exception;
    }

    // Decodes the table entry selected by index and key, caching the result.
    private static String decodeString(int index, int seed, int key) {
        // The slot comes from index XOR key XOR a constant, reduced to its low 16 bits. It must
        // fall inside the seven-entry arrays built by the static initializer; any other value
        // throws ArrayIndexOutOfBoundsException.
        int slot = (index ^ key ^ 0xffffdc90) & 0xffff;
        // The cache is keyed by slot only. The seed and key of the first call for a slot decide
        // the cached text, and later calls get that same string whatever seed they pass.
        if (decodeStrings[slot] == null) {
            // toCharArray returns a new array, so decoding in place leaves the source text in
            // decodeChars untouched.
            char[] chars = decodeChars[slot].toCharArray();
            int shift;
            // The low byte of the first source character selects an offset. Every value from 0 to
            // 254 has its own case, and the default covers 255, so each possible byte maps to
            // exactly one offset.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 181;
                    break;
                case 1:
                    shift = 249;
                    break;
                case 2:
                    shift = 68;
                    break;
                case 3:
                    shift = 169;
                    break;
                case 4:
                    shift = 145;
                    break;
                case 5:
                    shift = 60;
                    break;
                case 6:
                    shift = 80;
                    break;
                case 7:
                    shift = 154;
                    break;
                case 8:
                    shift = 122;
                    break;
                case 9:
                    shift = 53;
                    break;
                case 10:
                    shift = 196;
                    break;
                case 11:
                    shift = 58;
                    break;
                case 12:
                    shift = 93;
                    break;
                case 13:
                    shift = 168;
                    break;
                case 14:
                    shift = 201;
                    break;
                case 15:
                    shift = 32;
                    break;
                case 16:
                    shift = 57;
                    break;
                case 17:
                    shift = 0;
                    break;
                case 18:
                    shift = 151;
                    break;
                case 19:
                    shift = 94;
                    break;
                case 20:
                    shift = 178;
                    break;
                case 21:
                    shift = 144;
                    break;
                case 22:
                    shift = 48;
                    break;
                case 23:
                    shift = 146;
                    break;
                case 24:
                    shift = 182;
                    break;
                case 25:
                    shift = 12;
                    break;
                case 26:
                    shift = 111;
                    break;
                case 27:
                    shift = 10;
                    break;
                case 28:
                    shift = 252;
                    break;
                case 29:
                    shift = 172;
                    break;
                case 30:
                    shift = 37;
                    break;
                case 31:
                    shift = 174;
                    break;
                case 32:
                    shift = 84;
                    break;
                case 33:
                    shift = 205;
                    break;
                case 34:
                    shift = 184;
                    break;
                case 35:
                    shift = 81;
                    break;
                case 36:
                    shift = 237;
                    break;
                case 37:
                    shift = 185;
                    break;
                case 38:
                    shift = 41;
                    break;
                case 39:
                    shift = 44;
                    break;
                case 40:
                    shift = 134;
                    break;
                case 41:
                    shift = 128;
                    break;
                case 42:
                    shift = 242;
                    break;
                case 43:
                    shift = 192;
                    break;
                case 44:
                    shift = 124;
                    break;
                case 45:
                    shift = 158;
                    break;
                case 46:
                    shift = 38;
                    break;
                case 47:
                    shift = 31;
                    break;
                case 48:
                    shift = 255;
                    break;
                case 49:
                    shift = 233;
                    break;
                case 50:
                    shift = 8;
                    break;
                case 51:
                    shift = 212;
                    break;
                case 52:
                    shift = 19;
                    break;
                case 53:
                    shift = 83;
                    break;
                case 54:
                    shift = 190;
                    break;
                case 55:
                    shift = 99;
                    break;
                case 56:
                    shift = 63;
                    break;
                case 57:
                    shift = 112;
                    break;
                case 58:
                    shift = 132;
                    break;
                case 59:
                    shift = 187;
                    break;
                case 60:
                    shift = 218;
                    break;
                case 61:
                    shift = 164;
                    break;
                case 62:
                    shift = 14;
                    break;
                case 63:
                    shift = 98;
                    break;
                case 64:
                    shift = 157;
                    break;
                case 65:
                    shift = 195;
                    break;
                case 66:
                    shift = 101;
                    break;
                case 67:
                    shift = 64;
                    break;
                case 68:
                    shift = 15;
                    break;
                case 69:
                    shift = 143;
                    break;
                case 70:
                    shift = 78;
                    break;
                case 71:
                    shift = 177;
                    break;
                case 72:
                    shift = 200;
                    break;
                case 73:
                    shift = 216;
                    break;
                case 74:
                    shift = 26;
                    break;
                case 75:
                    shift = 73;
                    break;
                case 76:
                    shift = 126;
                    break;
                case 77:
                    shift = 17;
                    break;
                case 78:
                    shift = 245;
                    break;
                case 79:
                    shift = 113;
                    break;
                case 80:
                    shift = 88;
                    break;
                case 81:
                    shift = 198;
                    break;
                case 82:
                    shift = 254;
                    break;
                case 83:
                    shift = 62;
                    break;
                case 84:
                    shift = 107;
                    break;
                case 85:
                    shift = 22;
                    break;
                case 86:
                    shift = 239;
                    break;
                case 87:
                    shift = 5;
                    break;
                case 88:
                    shift = 118;
                    break;
                case 89:
                    shift = 253;
                    break;
                case 90:
                    shift = 30;
                    break;
                case 91:
                    shift = 9;
                    break;
                case 92:
                    shift = 55;
                    break;
                case 93:
                    shift = 167;
                    break;
                case 94:
                    shift = 106;
                    break;
                case 95:
                    shift = 186;
                    break;
                case 96:
                    shift = 193;
                    break;
                case 97:
                    shift = 2;
                    break;
                case 98:
                    shift = 82;
                    break;
                case 99:
                    shift = 148;
                    break;
                case 100:
                    shift = 40;
                    break;
                case 101:
                    shift = 97;
                    break;
                case 102:
                    shift = 28;
                    break;
                case 103:
                    shift = 175;
                    break;
                case 104:
                    shift = 20;
                    break;
                case 105:
                    shift = 211;
                    break;
                case 106:
                    shift = 23;
                    break;
                case 107:
                    shift = 42;
                    break;
                case 108:
                    shift = 87;
                    break;
                case 109:
                    shift = 191;
                    break;
                case 110:
                    shift = 183;
                    break;
                case 111:
                    shift = 21;
                    break;
                case 112:
                    shift = 130;
                    break;
                case 113:
                    shift = 33;
                    break;
                case 114:
                    shift = 127;
                    break;
                case 115:
                    shift = 238;
                    break;
                case 116:
                    shift = 188;
                    break;
                case 117:
                    shift = 173;
                    break;
                case 118:
                    shift = 89;
                    break;
                case 119:
                    shift = 16;
                    break;
                case 120:
                    shift = 206;
                    break;
                case 121:
                    shift = 1;
                    break;
                case 122:
                    shift = 29;
                    break;
                case 123:
                    shift = 18;
                    break;
                case 124:
                    shift = 217;
                    break;
                case 125:
                    shift = 108;
                    break;
                case 126:
                    shift = 51;
                    break;
                case 127:
                    shift = 96;
                    break;
                case 128:
                    shift = 170;
                    break;
                case 129:
                    shift = 247;
                    break;
                case 130:
                    shift = 56;
                    break;
                case 131:
                    shift = 27;
                    break;
                case 132:
                    shift = 231;
                    break;
                case 133:
                    shift = 141;
                    break;
                case 134:
                    shift = 45;
                    break;
                case 135:
                    shift = 244;
                    break;
                case 136:
                    shift = 209;
                    break;
                case 137:
                    shift = 197;
                    break;
                case 138:
                    shift = 24;
                    break;
                case 139:
                    shift = 11;
                    break;
                case 140:
                    shift = 251;
                    break;
                case 141:
                    shift = 70;
                    break;
                case 142:
                    shift = 155;
                    break;
                case 143:
                    shift = 135;
                    break;
                case 144:
                    shift = 3;
                    break;
                case 145:
                    shift = 69;
                    break;
                case 146:
                    shift = 221;
                    break;
                case 147:
                    shift = 225;
                    break;
                case 148:
                    shift = 86;
                    break;
                case 149:
                    shift = 142;
                    break;
                case 150:
                    shift = 35;
                    break;
                case 151:
                    shift = 163;
                    break;
                case 152:
                    shift = 65;
                    break;
                case 153:
                    shift = 165;
                    break;
                case 154:
                    shift = 234;
                    break;
                case 155:
                    shift = 59;
                    break;
                case 156:
                    shift = 115;
                    break;
                case 157:
                    shift = 133;
                    break;
                case 158:
                    shift = 79;
                    break;
                case 159:
                    shift = 91;
                    break;
                case 160:
                    shift = 250;
                    break;
                case 161:
                    shift = 162;
                    break;
                case 162:
                    shift = 105;
                    break;
                case 163:
                    shift = 228;
                    break;
                case 164:
                    shift = 199;
                    break;
                case 165:
                    shift = 100;
                    break;
                case 166:
                    shift = 13;
                    break;
                case 167:
                    shift = 160;
                    break;
                case 168:
                    shift = 36;
                    break;
                case 169:
                    shift = 210;
                    break;
                case 170:
                    shift = 46;
                    break;
                case 171:
                    shift = 50;
                    break;
                case 172:
                    shift = 229;
                    break;
                case 173:
                    shift = 34;
                    break;
                case 174:
                    shift = 52;
                    break;
                case 175:
                    shift = 189;
                    break;
                case 176:
                    shift = 226;
                    break;
                case 177:
                    shift = 166;
                    break;
                case 178:
                    shift = 219;
                    break;
                case 179:
                    shift = 227;
                    break;
                case 180:
                    shift = 204;
                    break;
                case 181:
                    shift = 121;
                    break;
                case 182:
                    shift = 66;
                    break;
                case 183:
                    shift = 7;
                    break;
                case 184:
                    shift = 223;
                    break;
                case 185:
                    shift = 179;
                    break;
                case 186:
                    shift = 76;
                    break;
                case 187:
                    shift = 90;
                    break;
                case 188:
                    shift = 208;
                    break;
                case 189:
                    shift = 4;
                    break;
                case 190:
                    shift = 222;
                    break;
                case 191:
                    shift = 6;
                    break;
                case 192:
                    shift = 147;
                    break;
                case 193:
                    shift = 61;
                    break;
                case 194:
                    shift = 116;
                    break;
                case 195:
                    shift = 77;
                    break;
                case 196:
                    shift = 71;
                    break;
                case 197:
                    shift = 159;
                    break;
                case 198:
                    shift = 119;
                    break;
                case 199:
                    shift = 241;
                    break;
                case 200:
                    shift = 74;
                    break;
                case 201:
                    shift = 123;
                    break;
                case 202:
                    shift = 39;
                    break;
                case 203:
                    shift = 117;
                    break;
                case 204:
                    shift = 235;
                    break;
                case 205:
                    shift = 207;
                    break;
                case 206:
                    shift = 203;
                    break;
                case 207:
                    shift = 103;
                    break;
                case 208:
                    shift = 153;
                    break;
                case 209:
                    shift = 110;
                    break;
                case 210:
                    shift = 47;
                    break;
                case 211:
                    shift = 152;
                    break;
                case 212:
                    shift = 104;
                    break;
                case 213:
                    shift = 72;
                    break;
                case 214:
                    shift = 214;
                    break;
                case 215:
                    shift = 75;
                    break;
                case 216:
                    shift = 25;
                    break;
                case 217:
                    shift = 43;
                    break;
                case 218:
                    shift = 176;
                    break;
                case 219:
                    shift = 240;
                    break;
                case 220:
                    shift = 114;
                    break;
                case 221:
                    shift = 49;
                    break;
                case 222:
                    shift = 54;
                    break;
                case 223:
                    shift = 109;
                    break;
                case 224:
                    shift = 248;
                    break;
                case 225:
                    shift = 125;
                    break;
                case 226:
                    shift = 156;
                    break;
                case 227:
                    shift = 171;
                    break;
                case 228:
                    shift = 85;
                    break;
                case 229:
                    shift = 230;
                    break;
                case 230:
                    shift = 161;
                    break;
                case 231:
                    shift = 232;
                    break;
                case 232:
                    shift = 131;
                    break;
                case 233:
                    shift = 243;
                    break;
                case 234:
                    shift = 224;
                    break;
                case 235:
                    shift = 194;
                    break;
                case 236:
                    shift = 137;
                    break;
                case 237:
                    shift = 120;
                    break;
                case 238:
                    shift = 139;
                    break;
                case 239:
                    shift = 92;
                    break;
                case 240:
                    shift = 149;
                    break;
                case 241:
                    shift = 150;
                    break;
                case 242:
                    shift = 220;
                    break;
                case 243:
                    shift = 138;
                    break;
                case 244:
                    shift = 136;
                    break;
                case 245:
                    shift = 67;
                    break;
                case 246:
                    shift = 246;
                    break;
                case 247:
                    shift = 180;
                    break;
                case 248:
                    shift = 102;
                    break;
                case 249:
                    shift = 213;
                    break;
                case 250:
                    shift = 215;
                    break;
                case 251:
                    shift = 202;
                    break;
                case 252:
                    shift = 95;
                    break;
                case 253:
                    shift = 140;
                    break;
                case 254:
                    shift = 236;
                    break;
                default:
                    shift = 129;
                    break;
            }
            int offset = shift;
            int mixed;
            // evenKey is the low byte of seed XOR key minus the offset, wrapped into 0..255. A low
            // byte of 10 with an offset of 60 gives -50, and adding 256 makes it 206.
            int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey comes the same way from the second byte of seed XOR key: & 0xffff keeps 16
            // bits, and >>> 8 drops the lower 8.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use evenKey and odd positions use oddKey. Each key is then updated
            // from the character just decoded, so every output character depends on all earlier
            // characters of the same parity.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int current = position;
                char original = chars[current];
                if (parity == 0) {
                    chars[current] = (char) (original ^ evenKey);
                    // (k >>> 3 | k << 5), masked to 0xff, rotates an 8-bit value right by 3: 0x81
                    // becomes 0x10 | 0x20 = 0x30 before the XOR with the decoded character. The
                    // final mask keeps the key within 0..255.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[current] = (char) (original ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interning makes every equal string share one instance, and the cached slot keeps it
            // for all later calls.
            decodeStrings[slot] = new String(chars).intern();
        }
        return decodeStrings[slot];
    }

    /**
     * T is inferred at each call site and erased at run time, so the unchecked cast does nothing
     * and any Throwable is thrown as it is, checked exceptions included. The method never returns;
     * the RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * decodeChars holds the encoded source for each slot, and decodeStrings caches the decoded
     * results under the same index. Both are assigned once, in the static initializer.
     */
    private static final String[] decodeChars;
    private static final String[] decodeStrings;

    // Decodes the string table, then installs the shared instances.
    static {
        try {
            // This single value is passed to every v.c lookup at the end of the initializer.
            long fieldKey = 87015021518902L;
            // The table has room for seven entries, and count is the next free index. A source
            // holding more chunks than that would overflow the array.
            String[] decoded = new String[7];
            int count = 0;
            String encoded = "";
            int encodedLength = ""
                    .length();
            // chars are used here as small integers: '!' is 33, the length of the first chunk.
            // Each later length is read from the character that follows the chunk before it.
            char chunkLength = '!';
            // position starts at -1 and is incremented before each substring, so the first chunk
            // starts at 0. After a chunk, position += chunkLength lands on the next length
            // character, and the next increment steps past it.
            int position = -1;
            decoding:
            while (true) {
                int salt = 19;
                position++;
                String chunk = encoded.substring(position, position + chunkLength);
                int pass = -1;
                while (true) {
                    int currentPass = pass;
                    int passCopy = pass;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int charIndex = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int currentSalt = salt;
                    int finished;
                    if (charCount <= 1) {
                        finished = 0;
                    } else {
                        finished = 1;
                    }
                    while (true) {
                        if (finished != 0) {
                            int remaining = limit;
                            char[] bufferView = buffer;
                            int saltView = currentSalt;
                            limit = remaining;
                            // A chunk is complete when charIndex reaches its length. Its decoded
                            // characters become an interned string and take the next table slot.
                            if (remaining <= charIndex) {
                                String value = new String(buffer).intern();
                                int limitView = limit;
                                // currentPass is -1 while the first source is read and 0 for the
                                // second. The default branch continues the first source or
                                // switches to the second with a new length, and case 0 continues
                                // the second source or ends decoding.
                                switch (currentPass) {
                                    case 0:
                                        {
                                            decoded[count++] = value;
                                            if ((position += chunkLength) < encodedLength) {
                                                chunkLength = encoded.charAt(position);
                                                break;
                                            }
                                            break decoding;
                                        }
                                    default:
                                        decoded[count++] = value;
                                        if ((position += chunkLength) < encodedLength) {
                                            chunkLength = encoded.charAt(position);
                                            continue decoding;
                                        }
                                        encoded = "";
                                        encodedLength = ""
                                                .length();
                                        chunkLength = '\r';
                                        position = -1;
                                        break;
                                }
                                // The salt changes from 19 to 67 for the second source, so the
                                // same pad cycle gives different XOR masks.
                                salt = 67;
                                position++;
                                chunk = encoded.substring(position, position + chunkLength);
                                pass = 0;
                                break;
                            }
                            finished = 0;
                            continue;
                        }
                        int mixSalt = currentSalt;
                        char[] source = buffer;
                        int target = charIndex;
                        while (true) {
                            char[] destination = source;
                            int targetIndex = target;
                            int mix = mixSalt;
                            char original = source[target];
                            int pad;
                            // The pad cycles with charIndex mod 7. Position 2 and the default
                            // case, position 6, share the value 35.
                            switch (charIndex % 7) {
                                case 0:
                                    pad = 60;
                                    break;
                                case 1:
                                    pad = 90;
                                    break;
                                case 2:
                                    pad = 35;
                                    break;
                                case 3:
                                    pad = 68;
                                    break;
                                case 4:
                                    pad = 101;
                                    break;
                                case 5:
                                    pad = 3;
                                    break;
                                default:
                                    pad = 35;
                                    break;
                            }
                            // Each character is XORed with salt ^ pad, and applying the same mask
                            // twice restores the value. With salt 19 and pad 60, the mask is 19 ^
                            // 60 = 47.
                            destination[targetIndex] = (char) (original ^ (mix ^ pad));
                            charIndex++;
                            // With a non-zero salt, one character is handled per step before
                            // control returns to the completion check.
                            if (currentSalt != 0) {
                                finished = 1;
                                break;
                            }
                            mixSalt = currentSalt;
                            source = buffer;
                            target = currentSalt;
                        }
                    }
                }
            }
            // The table is published only after every chunk is decoded. A call to decodeString
            // before this assignment would find decodeChars still null.
            decodeChars = decoded;
            // The cache starts empty and has the same length as the table, so each slot is filled
            // on its first lookup.
            decodeStrings = new String[7];
            // Five instances are created in turn and stored through v.c handles, using fieldKey
            // and a null receiver. This happens only after both string arrays are assigned.
            ResourceBytesLoader resourceLoader = new ResourceBytesLoader();
            v.c(-6651687700267933763L, fieldKey).set(null, resourceLoader);
            ClassBytesLoader classLoader = new ClassBytesLoader();
            v.c(-6707257507553063384L, fieldKey).set(null, classLoader);
            SignedPayloadDecoder payloadDecoder = new SignedPayloadDecoder();
            v.c(-6806392087373778043L, fieldKey).set(null, payloadDecoder);
            NoopHandler noopHandler = new NoopHandler();
            v.c(-6712844390711352804L, fieldKey).set(null, noopHandler);
            RootHandler rootHandler = new RootHandler();
            v.c(-6610522277672397617L, fieldKey).set(null, rootHandler);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
