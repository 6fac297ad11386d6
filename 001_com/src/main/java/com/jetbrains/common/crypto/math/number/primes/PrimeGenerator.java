/*
 * Runs a multi-round randomized test on a BigInteger candidate in which nearly every arithmetic
 * step and comparison is a reflected call that ReflectionBridge locates from a numeric key and a
 * seed. probablePrimeTest first passes its arguments to a reflected validator. It then derives
 * four values from the candidate once and loops over rounds. Each round draws a witness from the
 * SecureRandom and either passes or ends the test early with a PrimalityResult. decode turns
 * entries of the shared strings table into exception messages and caches them per slot. The static
 * initializer fills that table and the ONE, TWO and THREE constants before any method runs.
 */
package com.jetbrains.common.crypto.math.number.primes;

import com.intellij.ide.coroutines.SessionContext;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Declared abstract and holding only static members, so callers use it only through
 * probablePrimeTest; the other methods are private helpers for it.
 */
public abstract class PrimeGenerator {
    /**
     * Each of these is assigned exactly once in the static initializer, from the same reflected
     * static call given 1L, 2L or 3L.
     */
    private static final BigInteger ONE;
    private static final BigInteger TWO;
    private static final BigInteger THREE;
    // Encoded string table and the cache of its decoded entries
    private static final String[] strings;
    /**
     * Holds the decoded form of each strings entry at the same slot. The static initializer sizes
     * it to match the table, and a null slot means that entry has not been decoded yet.
     */
    private static final String[] cache;

    // Runs a probabilistic primality test on the candidate, one round per iteration
    public static PrimalityResult probablePrimeTest(long seed, BigInteger candidate, SecureRandom random,
                                                    int iterations) throws Throwable {
        // XORs the seed with a fixed constant to form a second long, whose two 32-bit halves are
        // handed to the first reflected call; for key 0x0000000500000007, high is 5 and low is 7.
        long key = seed ^ 0x3939f9d2203L;
        int high = (int) (key >>> 32);
        // Shifting left and then unsigned right by 32 clears the upper word, so the int cast keeps
        // exactly the low 32 bits. check's first line rebuilds a long from an int pair laid out
        // exactly this way.
        int low = (int) (key << 32 >>> 32);
        // A separate key made from a different constant. It is not used for any validation here;
        // every round passes it to the witness call.
        long key2 = seed ^ 0x37df4255b5ddL;
        // Read once and never reassigned. Throughout the method, whether this is null, together
        // with the sign of seed, decides which labelled block each break leaves, so most branches
        // below test one or both.
        String[] flags = PrimalityResult.branchFlags();
        try {
            // The arguments are ordered int, BigInteger, String, int, matching check's parameter
            // list. The String is a message fragment decoded from the strings table with the
            // caller's seed.
            Object[] args = ReflectionBridge.args(high, candidate,
                    decode(-950257500 - 24406, -950257500 - 23030, (int) seed), low);
            // Resolved per call from the key and the caller's seed, so the member found can depend
            // on seed. The null target below means the call is made as a static call.
            Method method = ReflectionBridge.resolveMethod(7474630907860201155L, seed);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrapping rethrows whatever the invoked method threw. An
                // IllegalArgumentException from validation therefore reaches the catch below as
                // itself rather than wrapped in InvocationTargetException.
                throw e.getTargetException();
            }
            // Checked only after the validator call has returned, so a rejected candidate is
            // reported before a missing random source.
            if (random == null) {
                throw new IllegalArgumentException(decode(-950257500 - 24405, -950257500 + -(char) -27070, (int) seed));
            }
        } catch (IllegalArgumentException e) {
            // sameException returns its argument, so this rethrows the very same instance with its
            // original stack trace.
            throw sameException(e);
        }
        // Every path out of the prepared block sets this to candidate. It later becomes number,
        // the last argument of most per-round calls.
        BigInteger current;
        prepared: {
            int test;
            inspected: {
                int expected;
                sized: {
                    validated: {
                        IllegalArgumentException pending;
                        try {
                            // test starts as iterations and expected as 1, so a break straight out
                            // of sized compares iterations with 1.
                            test = iterations;
                            expected = 1;
                            // With a non-positive seed or non-null flags, iterations and 1 leave
                            // the sized block unchanged, and the equality test below returns early
                            // exactly when iterations is 1.
                            if (seed <= 0L || flags != null) {
                                break sized;
                            }
                            // With a positive seed and null flags, at least one round is required.
                            // For example, iterations = 0 fails 0 >= 1 and falls to the throw
                            // below.
                            if (test >= expected) {
                                break validated;
                            }
                        } catch (IllegalArgumentException ex) {
                            try {
                                throw sameException(ex);
                            } catch (IllegalArgumentException inner) {
                                pending = inner;
                                throw sameException(pending);
                            }
                        }
                        try {
                            // The exception is created and caught locally, so the single throw
                            // after this try is the only exit for an iteration count below 1.
                            throw new IllegalArgumentException(decode(-950257500 - 24408, 950257500 + (char) -19705, (int) seed));
                        } catch (IllegalArgumentException ex) {
                            pending = ex;
                        }
                        throw sameException(pending);
                    }
                    try {
                        Object[] args = ReflectionBridge.noArgs();
                        Method method = ReflectionBridge.resolveMethod(7056122847871429350L, seed);
                        try {
                            // A no-argument reflected call on the candidate yields an int. It is
                            // compared with 2 below, and when it equals 2 the method returns
                            // before any round runs.
                            test = (Integer) method.invoke(candidate, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // With flags present, this skips both the equality return and the Boolean
                        // check, and goes straight to the test == 0 decision with the int just
                        // read.
                        if (flags != null) {
                            break inspected;
                        }
                        expected = 2;
                    } catch (IllegalArgumentException e) {
                        throw sameException(e);
                    }
                }
                try {
                    // Returns through the no-argument static call keyed 7474663701769810752. That
                    // is the same call used when every round passes, so this early exit yields the
                    // same kind of result as a completed test.
                    if (test == expected) {
                        Object[] args = ReflectionBridge.noArgs();
                        Method method = ReflectionBridge.resolveMethod(7474663701769810752L, seed);
                        try {
                            return (PrimalityResult) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    throw sameException(e);
                }
                try {
                    // From here current equals candidate on every path. With a non-negative seed
                    // and flags present, the Boolean check is skipped entirely.
                    current = candidate;
                    Object[] args = flags;
                    if (seed >= 0L) {
                        if (args != null) {
                            break prepared;
                        }
                        // Only a non-negative seed with null flags replaces the argument list with
                        // a single 0. With a negative seed, the flags array itself becomes the
                        // argument array.
                        args = ReflectionBridge.args(0);
                    }
                    Method method = ReflectionBridge.resolveMethod(7053634918139369789L, seed);
                    BigInteger target = current;
                    Object[] callArgs = args;
                    try {
                        // The Boolean is flattened to 1 or 0 so test can be reused, and 0 leads to
                        // the early return below.
                        test = ((Boolean) method.invoke(target, callArgs)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (IllegalArgumentException e) {
                    throw sameException(e);
                }
            }
            try {
                // A 0 result returns through the static call keyed 7474843564287918351, given the
                // 7474757502110559669 field. A round uses the same call when it ends early with a
                // combined value.
                if (test == 0) {
                    Object[] args = ReflectionBridge.args(ReflectionBridge.resolveField(7474757502110559669L,
                            seed).get(null));
                    Method method = ReflectionBridge.resolveMethod(7474843564287918351L, seed);
                    try {
                        return (PrimalityResult) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw sameException(e);
            }
            current = candidate;
        }
        // From here the candidate is held as number and passed as the last argument of the
        // witness-combine, power and step calls in every round.
        BigInteger number = current;
        // reduced and upperBound come from the same method key applied to candidate and differ
        // only in the field argument: the 7477149687665448651 field for reduced and the
        // 7474757502110559669 field for upperBound.
        Object[] reducedArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7477149687665448651L, seed)
                .get(null));
        Method reducedMethod = ReflectionBridge.resolveMethod(7351288939049037037L, seed);
        BigInteger reducedValue;
        try {
            reducedValue = (BigInteger) reducedMethod.invoke(candidate, reducedArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger reduced = reducedValue;
        Object[] boundArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7474757502110559669L, seed)
                .get(null));
        Method boundMethod = ReflectionBridge.resolveMethod(7351288939049037037L, seed);
        BigInteger boundValue;
        try {
            boundValue = (BigInteger) boundMethod.invoke(candidate, boundArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        BigInteger upperBound = boundValue;
        Object[] shiftArgs = ReflectionBridge.noArgs();
        // shift is an int read from reduced with no arguments. It caps the repeated steps in a
        // round, because the step loop runs only while step < shift.
        Method shiftMethod = ReflectionBridge.resolveMethod(7477212315372242358L, seed);
        int shiftValue;
        try {
            shiftValue = (Integer) shiftMethod.invoke(reduced, shiftArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        int shift = shiftValue;
        Object[] oddArgs = ReflectionBridge.args(shift);
        // oddPart is produced from reduced with shift as its only argument. It becomes the
        // exponent of the first power call in a round whose witness passes the comparison.
        Method oddMethod = ReflectionBridge.resolveMethod(7056038068151148011L, seed);
        BigInteger oddPart;
        int round;
        try {
            oddPart = (BigInteger) oddMethod.invoke(reduced, oddArgs);
            // round counts rounds that have passed. Only the passed exit increments it, so a round
            // that returns a result is never counted.
            round = 0;
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        // Holds a failure from the witness call. Breaking out of rounds is the only way to reach
        // the final throw, which rethrows this failure's target.
        InvocationTargetException failure;
        rounds: while (true) {
            Object result = null;
            int finished;
            // Once round reaches iterations, finished is set instead of drawing a witness. With
            // iterations of 3, rounds 0, 1 and 2 draw witnesses and the fourth pass ends the test.
            if (round < iterations) {
                // Draws a random witness for this round
                Object[] witnessArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7474757502110559669L,
                        seed).get(null), key2, upperBound, random);
                // The witness call is static and receives the 7474757502110559669 field, key2,
                // upperBound and the caller's SecureRandom, so every round is given the same
                // random instance.
                Method witnessMethod = ReflectionBridge.resolveMethod(7351403461390392429L, seed);
                try {
                    result = witnessMethod.invoke(null, witnessArgs);
                } catch (InvocationTargetException e) {
                    // Unlike the other reflected calls, a failure here is not unwrapped at once.
                    // It is kept and rethrown as its target after leaving the loop, so the caller
                    // sees the same exception either way.
                    failure = e;
                    break;
                }
                finished = 0;
            } else {
                finished = 1;
            }
            while (true) {
                // This branch returns the same no-argument result as the early exit. With a
                // positive seed it is the normal end after all iterations have passed.
                if (finished != 0) {
                    Object[] resultArgs = ReflectionBridge.noArgs();
                    Method resultMethod = ReflectionBridge.resolveMethod(7474663701769810752L, seed);
                    try {
                        result = (PrimalityResult) resultMethod.invoke(null, resultArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // With a non-positive seed the result is not returned; the loop goes back and
                    // treats it as the witness.
                    if (seed > 0L) {
                        return (PrimalityResult) result;
                    }
                    finished = 0;
                    continue;
                }
                // The witness is combined with number by the call keyed 7477275305070737256. A
                // failing round uses the same key to combine its decremented value with number.
                BigInteger witness = (BigInteger) result;
                Object[] commonArgs = ReflectionBridge.args(number);
                Method commonMethod = ReflectionBridge.resolveMethod(7477275305070737256L, seed);
                BigInteger common;
                try {
                    common = (BigInteger) commonMethod.invoke(witness, commonArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                BigInteger residue;
                powered: {
                    BigInteger exponent;
                    raised: {
                        coprime: {
                            IllegalArgumentException pending;
                            try {
                                // common is the default residue. With a non-positive seed the
                                // power step is skipped and common is used as the residue
                                // directly.
                                residue = common;
                                if (seed <= 0L) {
                                    break powered;
                                }
                                // The 7477149687665448651 field serves as the comparison bound for
                                // common. It is also the value running is tested against at every
                                // step.
                                exponent = (BigInteger) ReflectionBridge.resolveField(7477149687665448651L, seed)
                                        .get(null);
                                // With flags present, the comparison is skipped and common is
                                // raised with the field value as the exponent.
                                if (flags != null) {
                                    break raised;
                                }
                                Object[] compareArgs = ReflectionBridge.args(exponent);
                                Method compareMethod = ReflectionBridge.resolveMethod(7053588454478159457L, seed);
                                BigInteger target = residue;
                                int comparison;
                                try {
                                    comparison = (Integer) compareMethod.invoke(target, compareArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // A comparison of 0 or less goes on to raise the witness to
                                // oddPart. Any larger result ends the test at once by passing
                                // common to the result call keyed 7474843564287918351.
                                if (comparison <= 0) {
                                    break coprime;
                                }
                            } catch (IllegalArgumentException ex) {
                                try {
                                    throw sameException(ex);
                                } catch (IllegalArgumentException inner) {
                                    pending = inner;
                                    throw sameException(pending);
                                }
                            }
                            try {
                                Object[] factorArgs = ReflectionBridge.args(common);
                                Method factorMethod = ReflectionBridge.resolveMethod(7474843564287918351L, seed);
                                try {
                                    return (PrimalityResult) factorMethod.invoke(null, factorArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalArgumentException ex) {
                                pending = ex;
                            }
                            throw sameException(pending);
                        }
                        // Replaces both operands: the base becomes the witness and the exponent
                        // becomes oddPart. A round that reaches this point therefore starts from
                        // the witness rather than from common.
                        residue = witness;
                        exponent = oddPart;
                    }
                    Object[] powerArgs = ReflectionBridge.args(exponent, number);
                    // The same two-argument key, 7056288487241281462, is reused for every repeated
                    // step below. There its arguments are the 7474757502110559669 field and
                    // number.
                    Method powerMethod = ReflectionBridge.resolveMethod(7056288487241281462L, seed);
                    BigInteger base = residue;
                    try {
                        residue = (BigInteger) powerMethod.invoke(base, powerArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // running is updated by each repeated step. previous trails it and is what the
                // final combine uses when a round does not pass.
                BigInteger running = residue;
                String[] flagsAfter;
                checkedRound: {
                    nextRound: {
                        passed: {
                            IllegalArgumentException pending;
                            IllegalArgumentException rethrown;
                            failed: {
                                try {
                                    flagsAfter = flags;
                                    // With a non-positive seed, or with flags present, the round
                                    // skips all checks and round is not incremented. Only the
                                    // passed exit counts a round.
                                    if (seed <= 0L) {
                                        break checkedRound;
                                    }
                                    if (flagsAfter != null) {
                                        break nextRound;
                                    }
                                    BigInteger target = running;
                                    Object[] equalsArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7477149687665448651L,
                                            seed).get(null));
                                    Method equalsMethod = ReflectionBridge.resolveMethod(7053410986474188850L, seed);
                                    boolean equal;
                                    try {
                                        equal = (Boolean) equalsMethod.invoke(target, equalsArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // A running value equal to the 7477149687665448651 field
                                    // passes the round immediately, without any repeated step.
                                    if (equal) {
                                        break passed;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    try {
                                        throw sameException(ex);
                                    } catch (IllegalArgumentException inner) {
                                        pending = inner;
                                        break failed;
                                    }
                                }
                                int matched;
                                skipped: {
                                    try {
                                        try {
                                            BigInteger target = running;
                                            Object[] equalsArgs = ReflectionBridge.args(reduced);
                                            Method equalsMethod = ReflectionBridge.resolveMethod(7053410986474188850L, seed);
                                            try {
                                                // Equality with reduced is the second way to pass at
                                                // once. With flags present, the result is kept in
                                                // matched instead of being reset to 0.
                                                matched = ((Boolean) equalsMethod.invoke(target, equalsArgs)).booleanValue()
                                                        ? 1 : 0;
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            if (flags != null) {
                                                break skipped;
                                            }
                                        } catch (IllegalArgumentException ex) {
                                            pending = ex;
                                            break failed;
                                        }
                                        // A match passes only with a positive seed; otherwise
                                        // matched is cleared before the repeated steps begin.
                                        if (matched != 0 && seed > 0L) {
                                            break passed;
                                        }
                                    } catch (IllegalArgumentException ex) {
                                        rethrown = ex;
                                        throw sameException(rethrown);
                                    }
                                    matched = 0;
                                }
                                // primeToBase records whether the round has matched reduced. It is
                                // set to 1 when a later step matches reduced, and it decides the
                                // round once phase 1 is reached.
                                int primeToBase = matched;
                                BigInteger previous = running;
                                // step starts at 1, so at most shift - 1 repeated steps run. With
                                // shift 4, steps are applied for step 1, 2 and 3, and the loop
                                // then switches to phase 1.
                                int step = 1;
                                while (true) {
                                    int phase;
                                    // Phase 0 means a new running value was just produced and must
                                    // be examined. Phase 1 means no more steps are allowed or a
                                    // decision is ready.
                                    if (step < shift) {
                                        BigInteger target = running;
                                        Object[] squareArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7474757502110559669L,
                                                seed).get(null), number);
                                        Method squareMethod = ReflectionBridge.resolveMethod(7056288487241281462L, seed);
                                        try {
                                            running = (BigInteger) squareMethod.invoke(target, squareArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        // phase is reset on each pass of the outer loop, so every
                                        // new running value is examined before another step is
                                        // taken.
                                        phase = 0;
                                    } else {
                                        phase = 1;
                                    }
                                    while (true) {
                                        IllegalArgumentException failedCheck;
                                        IllegalArgumentException escalated;
                                        evaluated: {
                                            int state;
                                            String[] flagsNow;
                                            settled: {
                                                primed: {
                                                    if (phase == 0) {
                                                        advanced: {
                                                            BigInteger next;
                                                            kept: {
                                                                tested: {
                                                                    IllegalArgumentException pendingCheck;
                                                                    try {
                                                                        BigInteger target = running;
                                                                        Object[] equalsArgs = ReflectionBridge.args(reduced);
                                                                        Method equalsMethod = ReflectionBridge.resolveMethod(7053410986474188850L,
                                                                                seed);
                                                                        try {
                                                                            // Each new running value is first compared with
                                                                            // reduced. A match sets primeToBase to 1 and jumps
                                                                            // to phase 1, where the round passes.
                                                                            state = ((Boolean) equalsMethod.invoke(target,
                                                                                    equalsArgs)).booleanValue() ? 1 : 0;
                                                                        } catch (InvocationTargetException e) {
                                                                            throw e.getTargetException();
                                                                        }
                                                                        flagsNow = flags;
                                                                        // With a non-positive seed, the state just computed
                                                                        // goes straight to the decision blocks without the
                                                                        // primeToBase or field checks.
                                                                        if (seed <= 0L) {
                                                                            break settled;
                                                                        }
                                                                        if (flagsNow != null) {
                                                                            break primed;
                                                                        }
                                                                        if (flags != null) {
                                                                            break tested;
                                                                        }
                                                                    } catch (IllegalArgumentException ex) {
                                                                        try {
                                                                            throw sameException(ex);
                                                                        } catch (IllegalArgumentException inner) {
                                                                            pendingCheck = inner;
                                                                            throw sameException(pendingCheck);
                                                                        }
                                                                    }
                                                                    toggled: {
                                                                        try {
                                                                            // When there is no match with reduced, the toggle
                                                                            // section is skipped and control goes straight to
                                                                            // the check against the field value below.
                                                                            if (state == 0) {
                                                                                break toggled;
                                                                            }
                                                                        } catch (IllegalArgumentException ex) {
                                                                            pendingCheck = ex;
                                                                            throw sameException(pendingCheck);
                                                                        }
                                                                        int toggle = 1;
                                                                        if (seed > 0L) {
                                                                            primeToBase = toggle;
                                                                            try {
                                                                                if (flags == null) {
                                                                                    phase = 1;
                                                                                    continue;
                                                                                }
                                                                                toggle = SessionContext.isEnabled() ? 1 : 0;
                                                                            } catch (IllegalArgumentException ex) {
                                                                                try {
                                                                                    throw sameException(ex);
                                                                                } catch (IllegalArgumentException inner) {
                                                                                    throw sameException(inner);
                                                                                }
                                                                            }
                                                                        }
                                                                        SessionContext.setEnabled(toggle != 0);
                                                                    }
                                                                    try {
                                                                        if (seed >= 0L) {
                                                                            next = running;
                                                                            // A new running value equal to the
                                                                            // 7477149687665448651 field jumps to phase 1 through
                                                                            // the state check below. With primeToBase still 0,
                                                                            // the round then takes the failing path that
                                                                            // combines previous.
                                                                            if (flags == null) {
                                                                                Object[] equalsArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7477149687665448651L,
                                                                                        seed).get(null));
                                                                                Method equalsMethod = ReflectionBridge.resolveMethod(7053410986474188850L,
                                                                                        seed);
                                                                                BigInteger target = next;
                                                                                try {
                                                                                    state = ((Boolean) equalsMethod.invoke(target,
                                                                                            equalsArgs)).booleanValue() ? 1 : 0;
                                                                                    break tested;
                                                                                } catch (InvocationTargetException e) {
                                                                                    throw e.getTargetException();
                                                                                }
                                                                            }
                                                                            break kept;
                                                                        }
                                                                        break advanced;
                                                                    } catch (IllegalArgumentException ex) {
                                                                        throw sameException(ex);
                                                                    }
                                                                }
                                                                // state is 1 here only when running equals the field
                                                                // value. Phase 1 then decides from primeToBase
                                                                // without taking another step.
                                                                if (state != 0) {
                                                                    phase = 1;
                                                                    continue;
                                                                }
                                                                next = running;
                                                            }
                                                            // Neither check matched, so previous catches up to
                                                            // running and step advances. previous is updated
                                                            // only after a value has been checked, so a later
                                                            // hit still finds the value from before that step.
                                                            previous = next;
                                                            step++;
                                                        }
                                                        if (flags != null) {
                                                            phase = 1;
                                                            continue;
                                                        }
                                                        // Leaves only the inner loop. The outer loop then
                                                        // either applies another step or, once step reaches
                                                        // shift, enters phase 1.
                                                        break;
                                                    }
                                                    // In phase 1, a non-positive seed sends control back
                                                    // to phase 0 to examine running again.
                                                    if (seed <= 0L) {
                                                        phase = 0;
                                                        continue;
                                                    }
                                                    // The decision starts from primeToBase: 1 passes the
                                                    // round below, and 0 continues to the failing
                                                    // checks.
                                                    state = primeToBase;
                                                }
                                                try {
                                                    flagsNow = flags;
                                                } catch (IllegalArgumentException ex) {
                                                    failedCheck = ex;
                                                    break evaluated;
                                                }
                                            }
                                            IllegalArgumentException pendingState;
                                            compared: {
                                                checkedEquals: {
                                                    try {
                                                        if (seed <= 0L) {
                                                            break compared;
                                                        }
                                                        if (flagsNow != null) {
                                                            break checkedEquals;
                                                        }
                                                        // A state of 1 from primeToBase passes the round
                                                        // here. This is the third and last route to the
                                                        // round counter.
                                                        if (state != 0) {
                                                            break passed;
                                                        }
                                                    } catch (IllegalArgumentException ex) {
                                                        failedCheck = ex;
                                                        break evaluated;
                                                    }
                                                    try {
                                                        // With primeToBase 0, running is compared with the
                                                        // field value again to learn whether the last step
                                                        // reached it.
                                                        BigInteger target = running;
                                                        Object[] equalsArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7477149687665448651L,
                                                                seed).get(null));
                                                        Method equalsMethod = ReflectionBridge.resolveMethod(7053410986474188850L,
                                                                seed);
                                                        try {
                                                            state = ((Boolean) equalsMethod.invoke(target, equalsArgs))
                                                                    .booleanValue() ? 1 : 0;
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                    } catch (IllegalArgumentException ex) {
                                                        escalated = ex;
                                                        throw sameException(escalated);
                                                    }
                                                }
                                                try {
                                                    flagsNow = flags;
                                                } catch (IllegalArgumentException ex) {
                                                    pendingState = ex;
                                                    throw sameException(pendingState);
                                                }
                                            }
                                            Object outcome;
                                            finalized: {
                                                factorCheck: {
                                                    lastSquare: {
                                                        squaring: {
                                                            try {
                                                                if (flagsNow != null) {
                                                                    break lastSquare;
                                                                }
                                                                // When running equals the field value, the extra
                                                                // step is skipped and previous already holds the
                                                                // value from before the step that reached it.
                                                                if (state != 0) {
                                                                    break squaring;
                                                                }
                                                            } catch (IllegalArgumentException ex) {
                                                                pendingState = ex;
                                                                throw sameException(pendingState);
                                                            }
                                                            // One more step is applied beyond the loop. previous
                                                            // becomes running, and if the extra result also
                                                            // misses the field value, previous takes that result
                                                            // instead.
                                                            previous = running;
                                                            BigInteger target = running;
                                                            Object[] squareArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7474757502110559669L,
                                                                    seed).get(null), number);
                                                            Method squareMethod = ReflectionBridge.resolveMethod(7056288487241281462L,
                                                                    seed);
                                                            BigInteger squared;
                                                            try {
                                                                squared = (BigInteger) squareMethod.invoke(target, squareArgs);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                            try {
                                                                Object[] equalsArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7477149687665448651L,
                                                                        seed).get(null));
                                                                Method equalsMethod = ReflectionBridge.resolveMethod(7053410986474188850L,
                                                                        seed);
                                                                try {
                                                                    state = ((Boolean) equalsMethod.invoke(squared,
                                                                            equalsArgs)).booleanValue() ? 1 : 0;
                                                                } catch (InvocationTargetException e) {
                                                                    throw e.getTargetException();
                                                                }
                                                                // With flags present, the extra step's comparison is
                                                                // ignored and the combine uses running as previous.
                                                                if (flags != null) {
                                                                    break lastSquare;
                                                                }
                                                                if (state == 0) {
                                                                    previous = squared;
                                                                }
                                                            } catch (IllegalArgumentException ex) {
                                                                throw sameException(ex);
                                                            }
                                                        }
                                                        // The final combine uses previous, not running. That
                                                        // is either the value before the step that reached
                                                        // the field value, or the extra-step value when no
                                                        // step reached it.
                                                        BigInteger target = previous;
                                                        Object[] decrementArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7477149687665448651L,
                                                                seed).get(null));
                                                        // Same method key that built reduced from candidate,
                                                        // here applied to previous with the same field
                                                        // argument.
                                                        Method decrementMethod = ReflectionBridge.resolveMethod(7351288939049037037L,
                                                                seed);
                                                        Object decremented;
                                                        try {
                                                            decremented = decrementMethod.invoke(target, decrementArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        Object[] factorCommonArgs = ReflectionBridge.args(number);
                                                        Method factorCommonMethod = ReflectionBridge.resolveMethod(7477275305070737256L,
                                                                seed);
                                                        try {
                                                            // Reuses the witness-combine key with number, and
                                                            // overwrites the common computed from the witness at
                                                            // the start of the round.
                                                            common = (BigInteger) factorCommonMethod.invoke(decremented, factorCommonArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        try {
                                                            outcome = common;
                                                            // A negative seed returns the combined value
                                                            // directly, without the comparison or a result call.
                                                            if (seed < 0L) {
                                                                break finalized;
                                                            }
                                                            if (flags != null) {
                                                                break factorCheck;
                                                            }
                                                            Object[] compareArgs = ReflectionBridge.args(ReflectionBridge.resolveField(7477149687665448651L,
                                                                    seed).get(null));
                                                            Method compareMethod = ReflectionBridge.resolveMethod(7053588454478159457L,
                                                                    seed);
                                                            Object comparedValue = outcome;
                                                            try {
                                                                // The combined value is compared with the field
                                                                // value. A result of -1 or 0 takes the no-argument
                                                                // return below; 1 passes the value to the result
                                                                // call keyed 7474843564287918351.
                                                                state = (Integer) compareMethod.invoke(comparedValue, compareArgs);
                                                            } catch (InvocationTargetException e) {
                                                                throw e.getTargetException();
                                                            }
                                                        } catch (IllegalArgumentException ex) {
                                                            throw sameException(ex);
                                                        }
                                                    }
                                                    if (state <= 0) {
                                                        Object[] resultArgs = ReflectionBridge.noArgs();
                                                        Method resultMethod = ReflectionBridge.resolveMethod(7477373376018366838L,
                                                                seed);
                                                        try {
                                                            return (PrimalityResult) resultMethod.invoke(null, resultArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                    }
                                                    outcome = common;
                                                }
                                                Object[] factorArgs = ReflectionBridge.args(outcome);
                                                Method factorMethod = ReflectionBridge.resolveMethod(7474843564287918351L,
                                                        seed);
                                                try {
                                                    outcome = factorMethod.invoke(null, factorArgs);
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            }
                                            // Every path through the finalized block returns, so a
                                            // round that reaches it never loops again.
                                            return (PrimalityResult) outcome;
                                        }
                                        try {
                                            // Reached only through the evaluated exits, which
                                            // record an exception caught while reading flags. The
                                            // stored exception is rethrown unchanged.
                                            throw sameException(failedCheck);
                                        } catch (IllegalArgumentException ex) {
                                            escalated = ex;
                                        }
                                        throw sameException(escalated);
                                    }
                                }
                            }
                            try {
                                // Reached when a check before the repeated steps failed with an
                                // IllegalArgumentException, and rethrows that same instance.
                                throw sameException(pending);
                            } catch (IllegalArgumentException ex) {
                                rethrown = ex;
                            }
                            throw sameException(rethrown);
                        }
                        // Counts a passed round. The passed exit is the only way here, taken when
                        // running equals the field value, equals reduced, or primeToBase is 1.
                        round++;
                    }
                    flagsAfter = flags;
                }
                // With flags null the next round starts. Otherwise finished is set, and the inner
                // loop returns the completion result on its next pass.
                if (flagsAfter == null) {
                    continue rounds;
                }
                finished = 1;
            }
        }
        // Reached only by the break after a failing witness call; the target exception is thrown
        // instead of the wrapper.
        throw failure.getTargetException();
    }

    /**
     * Rejects value when it is null, or when its reflected int measures fall below their minimums,
     * by throwing an IllegalArgumentException whose message is name followed by a decoded suffix.
     * It returns normally otherwise, and resolves its methods from the long rebuilt out of the key
     * halves.
     */
    private static void check(int keyHigh, BigInteger value, String name, int keyLow) throws Throwable {
        // The high int fills bits 32 to 63. The low int, shifted up and back down unsigned, fills
        // bits 0 to 31 without sign extension. For keyHigh 1 and keyLow -1, the seed is
        // 0x00000001FFFFFFFF.
        long seed = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
        String[] flags = PrimalityResult.branchFlags();
        IllegalArgumentException e;
        invalid: {
            BigInteger checked;
            try {
                checked = value;
                // The null check runs only when flags is null, and a null value then goes straight
                // to the throw.
                if (flags == null) {
                    if (checked == null) {
                        break invalid;
                    }
                    checked = value;
                }
            } catch (IllegalArgumentException ex) {
                throw sameException(ex);
            }
            int size;
            int minimum;
            measured: {
                IllegalArgumentException pending;
                try {
                    Object[] args = ReflectionBridge.noArgs();
                    // The first measure is an int read from value with no arguments, using the key
                    // 4969809825308900892.
                    Method method = ReflectionBridge.resolveMethod(4969809825308900892L, seed);
                    BigInteger target = checked;
                    try {
                        size = (Integer) method.invoke(target, args);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    minimum = 1;
                    // A positive keyLow or non-null flags accepts the first measure alone against
                    // minimum 1. Otherwise a first measure below 1 is rejected at once, and a
                    // second measure must reach 2.
                    if (keyLow > 0 || flags != null) {
                        break measured;
                    }
                    if (size < minimum) {
                        break invalid;
                    }
                } catch (IllegalArgumentException ex) {
                    try {
                        throw sameException(ex);
                    } catch (IllegalArgumentException inner) {
                        pending = inner;
                        throw sameException(pending);
                    }
                }
                try {
                    Object[] args = ReflectionBridge.noArgs();
                    Method method = ReflectionBridge.resolveMethod(4895238847727257829L, seed);
                    try {
                        size = (Integer) method.invoke(value, args);
                        // The second measure replaces size, and only it is checked against 2; the
                        // first measure has already passed its own minimum of 1.
                        minimum = 2;
                        break measured;
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                } catch (IllegalArgumentException ex) {
                    pending = ex;
                }
                throw sameException(pending);
            }
            try {
                // For example, a first measure of 0 with keyLow 5 fails 0 >= 1 and falls through
                // to the throw below.
                if (size >= minimum) {
                    return;
                }
            } catch (IllegalArgumentException ex) {
                e = ex;
                throw sameException(e);
            }
        }
        try {
            // Concatenating onto an empty literal turns a null name into the text null rather than
            // failing, so the message is always built.
            throw new IllegalArgumentException("" + name
                    + decode(1489479480 - (char) -21526, -1489479480 - -(char) -15083, (int) seed));
        } catch (IllegalArgumentException ex) {
            e = ex;
        }
        throw sameException(e);
    }

    /**
     * Identity helper: every throw through it rethrows the exact instance passed in, so the
     * catch-and-rethrow blocks neither wrap nor replace exceptions.
     */
    private static IllegalArgumentException sameException(IllegalArgumentException e) {
        return e;
    }

    // Decodes an entry of the encoded string table and caches the result
    private static String decode(int index, int mask, int seed) {
        // The slot depends only on index and seed, and the decoded string is cached per slot, so
        // the first call for a slot fixes its string. Later calls that reach the same slot with a
        // different mask get the cached string back. The 0xFFFF mask keeps the slot within 0 to
        // 65535, and the slot must also fall inside the table.
        int res = (index ^ seed ^ -17462) & 0xFFFF;
        if (cache[res] == null) {
            int start;
            // The entry must be non-empty, because its first char is read to pick the starting
            // offset.
            char[] intern = strings[res].toCharArray();
            char lead = intern[0];
            // Only the low byte of the first char selects start. Values 0 to 254 each have their
            // own case, and 255 falls to the default.
            switch (lead & 0xFF) {
                case 0:
                    start = 199;
                    break;
                case 1:
                    start = 189;
                    break;
                case 2:
                    start = 130;
                    break;
                case 3:
                    start = 105;
                    break;
                case 4:
                    start = 133;
                    break;
                case 5:
                    start = 231;
                    break;
                case 6:
                    start = 88;
                    break;
                case 7:
                    start = 50;
                    break;
                case 8:
                    start = 64;
                    break;
                case 9:
                    start = 210;
                    break;
                case 10:
                    start = 253;
                    break;
                case 11:
                    start = 239;
                    break;
                case 12:
                    start = 245;
                    break;
                case 13:
                    start = 27;
                    break;
                case 14:
                    start = 103;
                    break;
                case 15:
                    start = 110;
                    break;
                case 16:
                    start = 127;
                    break;
                case 17:
                    start = 153;
                    break;
                case 18:
                    start = 175;
                    break;
                case 19:
                    start = 68;
                    break;
                case 20:
                    start = 244;
                    break;
                case 21:
                    start = 59;
                    break;
                case 22:
                    start = 192;
                    break;
                case 23:
                    start = 119;
                    break;
                case 24:
                    start = 160;
                    break;
                case 25:
                    start = 104;
                    break;
                case 26:
                    start = 86;
                    break;
                case 27:
                    start = 37;
                    break;
                case 28:
                    start = 109;
                    break;
                case 29:
                    start = 242;
                    break;
                case 30:
                    start = 249;
                    break;
                case 31:
                    start = 227;
                    break;
                case 32:
                    start = 56;
                    break;
                case 33:
                    start = 26;
                    break;
                case 34:
                    start = 32;
                    break;
                case 35:
                    start = 9;
                    break;
                case 36:
                    start = 207;
                    break;
                case 37:
                    start = 40;
                    break;
                case 38:
                    start = 70;
                    break;
                case 39:
                    start = 5;
                    break;
                case 40:
                    start = 15;
                    break;
                case 41:
                    start = 19;
                    break;
                case 42:
                    start = 53;
                    break;
                case 43:
                    start = 139;
                    break;
                case 44:
                    start = 134;
                    break;
                case 45:
                    start = 62;
                    break;
                case 46:
                    start = 84;
                    break;
                case 47:
                    start = 169;
                    break;
                case 48:
                    start = 237;
                    break;
                case 49:
                    start = 107;
                    break;
                case 50:
                    start = 143;
                    break;
                case 51:
                    start = 240;
                    break;
                case 52:
                    start = 71;
                    break;
                case 53:
                    start = 54;
                    break;
                case 54:
                    start = 170;
                    break;
                case 55:
                    start = 229;
                    break;
                case 56:
                    start = 165;
                    break;
                case 57:
                    start = 24;
                    break;
                case 58:
                    start = 97;
                    break;
                case 59:
                    start = 163;
                    break;
                case 60:
                    start = 76;
                    break;
                case 61:
                    start = 154;
                    break;
                case 62:
                    start = 202;
                    break;
                case 63:
                    start = 87;
                    break;
                case 64:
                    start = 79;
                    break;
                case 65:
                    start = 181;
                    break;
                case 66:
                    start = 228;
                    break;
                case 67:
                    start = 65;
                    break;
                case 68:
                    start = 112;
                    break;
                case 69:
                    start = 132;
                    break;
                case 70:
                    start = 217;
                    break;
                case 71:
                    start = 11;
                    break;
                case 72:
                    start = 176;
                    break;
                case 73:
                    start = 173;
                    break;
                case 74:
                    start = 179;
                    break;
                case 75:
                    start = 194;
                    break;
                case 76:
                    start = 151;
                    break;
                case 77:
                    start = 28;
                    break;
                case 78:
                    start = 177;
                    break;
                case 79:
                    start = 8;
                    break;
                case 80:
                    start = 102;
                    break;
                case 81:
                    start = 128;
                    break;
                case 82:
                    start = 243;
                    break;
                case 83:
                    start = 148;
                    break;
                case 84:
                    start = 140;
                    break;
                case 85:
                    start = 197;
                    break;
                case 86:
                    start = 204;
                    break;
                case 87:
                    start = 212;
                    break;
                case 88:
                    start = 200;
                    break;
                case 89:
                    start = 135;
                    break;
                case 90:
                    start = 174;
                    break;
                case 91:
                    start = 195;
                    break;
                case 92:
                    start = 21;
                    break;
                case 93:
                    start = 225;
                    break;
                case 94:
                    start = 238;
                    break;
                case 95:
                    start = 149;
                    break;
                case 96:
                    start = 35;
                    break;
                case 97:
                    start = 89;
                    break;
                case 98:
                    start = 81;
                    break;
                case 99:
                    start = 7;
                    break;
                case 100:
                    start = 69;
                    break;
                case 101:
                    start = 247;
                    break;
                case 102:
                    start = 118;
                    break;
                case 103:
                    start = 201;
                    break;
                case 104:
                    start = 91;
                    break;
                case 105:
                    start = 198;
                    break;
                case 106:
                    start = 162;
                    break;
                case 107:
                    start = 73;
                    break;
                case 108:
                    start = 101;
                    break;
                case 109:
                    start = 131;
                    break;
                case 110:
                    start = 213;
                    break;
                case 111:
                    start = 114;
                    break;
                case 112:
                    start = 218;
                    break;
                case 113:
                    start = 188;
                    break;
                case 114:
                    start = 216;
                    break;
                case 115:
                    start = 117;
                    break;
                case 116:
                    start = 152;
                    break;
                case 117:
                    start = 211;
                    break;
                case 118:
                    start = 75;
                    break;
                case 119:
                    start = 222;
                    break;
                case 120:
                    start = 18;
                    break;
                case 121:
                    start = 184;
                    break;
                case 122:
                    start = 145;
                    break;
                case 123:
                    start = 2;
                    break;
                case 124:
                    start = 16;
                    break;
                case 125:
                    start = 6;
                    break;
                case 126:
                    start = 92;
                    break;
                case 127:
                    start = 41;
                    break;
                case 128:
                    start = 223;
                    break;
                case 129:
                    start = 74;
                    break;
                case 130:
                    start = 156;
                    break;
                case 131:
                    start = 113;
                    break;
                case 132:
                    start = 115;
                    break;
                case 133:
                    start = 226;
                    break;
                case 134:
                    start = 46;
                    break;
                case 135:
                    start = 96;
                    break;
                case 136:
                    start = 85;
                    break;
                case 137:
                    start = 66;
                    break;
                case 138:
                    start = 38;
                    break;
                case 139:
                    start = 209;
                    break;
                case 140:
                    start = 34;
                    break;
                case 141:
                    start = 45;
                    break;
                case 142:
                    start = 22;
                    break;
                case 143:
                    start = 29;
                    break;
                case 144:
                    start = 57;
                    break;
                case 145:
                    start = 116;
                    break;
                case 146:
                    start = 49;
                    break;
                case 147:
                    start = 206;
                    break;
                case 148:
                    start = 63;
                    break;
                case 149:
                    start = 142;
                    break;
                case 150:
                    start = 25;
                    break;
                case 151:
                    start = 246;
                    break;
                case 152:
                    start = 136;
                    break;
                case 153:
                    start = 185;
                    break;
                case 154:
                    start = 1;
                    break;
                case 155:
                    start = 224;
                    break;
                case 156:
                    start = 23;
                    break;
                case 157:
                    start = 178;
                    break;
                case 158:
                    start = 182;
                    break;
                case 159:
                    start = 215;
                    break;
                case 160:
                    start = 36;
                    break;
                case 161:
                    start = 123;
                    break;
                case 162:
                    start = 95;
                    break;
                case 163:
                    start = 146;
                    break;
                case 164:
                    start = 3;
                    break;
                case 165:
                    start = 33;
                    break;
                case 166:
                    start = 44;
                    break;
                case 167:
                    start = 251;
                    break;
                case 168:
                    start = 121;
                    break;
                case 169:
                    start = 252;
                    break;
                case 170:
                    start = 52;
                    break;
                case 171:
                    start = 196;
                    break;
                case 172:
                    start = 157;
                    break;
                case 173:
                    start = 125;
                    break;
                case 174:
                    start = 42;
                    break;
                case 175:
                    start = 221;
                    break;
                case 176:
                    start = 187;
                    break;
                case 177:
                    start = 17;
                    break;
                case 178:
                    start = 72;
                    break;
                case 179:
                    start = 83;
                    break;
                case 180:
                    start = 141;
                    break;
                case 181:
                    start = 203;
                    break;
                case 182:
                    start = 78;
                    break;
                case 183:
                    start = 250;
                    break;
                case 184:
                    start = 94;
                    break;
                case 185:
                    start = 230;
                    break;
                case 186:
                    start = 61;
                    break;
                case 187:
                    start = 183;
                    break;
                case 188:
                    start = 193;
                    break;
                case 189:
                    start = 122;
                    break;
                case 190:
                    start = 111;
                    break;
                case 191:
                    start = 51;
                    break;
                case 192:
                    start = 99;
                    break;
                case 193:
                    start = 108;
                    break;
                case 194:
                    start = 208;
                    break;
                case 195:
                    start = 43;
                    break;
                case 196:
                    start = 30;
                    break;
                case 197:
                    start = 4;
                    break;
                case 198:
                    start = 10;
                    break;
                case 199:
                    start = 31;
                    break;
                case 200:
                    start = 236;
                    break;
                case 201:
                    start = 234;
                    break;
                case 202:
                    start = 120;
                    break;
                case 203:
                    start = 48;
                    break;
                case 204:
                    start = 205;
                    break;
                case 205:
                    start = 144;
                    break;
                case 206:
                    start = 138;
                    break;
                case 207:
                    start = 106;
                    break;
                case 208:
                    start = 168;
                    break;
                case 209:
                    start = 233;
                    break;
                case 210:
                    start = 155;
                    break;
                case 211:
                    start = 14;
                    break;
                case 212:
                    start = 186;
                    break;
                case 213:
                    start = 126;
                    break;
                case 214:
                    start = 67;
                    break;
                case 215:
                    start = 220;
                    break;
                case 216:
                    start = 129;
                    break;
                case 217:
                    start = 13;
                    break;
                case 218:
                    start = 98;
                    break;
                case 219:
                    start = 55;
                    break;
                case 220:
                    start = 93;
                    break;
                case 221:
                    start = 47;
                    break;
                case 222:
                    start = 60;
                    break;
                case 223:
                    start = 82;
                    break;
                case 224:
                    start = 80;
                    break;
                case 225:
                    start = 124;
                    break;
                case 226:
                    start = 39;
                    break;
                case 227:
                    start = 147;
                    break;
                case 228:
                    start = 248;
                    break;
                case 229:
                    start = 164;
                    break;
                case 230:
                    start = 254;
                    break;
                case 231:
                    start = 167;
                    break;
                case 232:
                    start = 191;
                    break;
                case 233:
                    start = 161;
                    break;
                case 234:
                    start = 172;
                    break;
                case 235:
                    start = 0;
                    break;
                case 236:
                    start = 100;
                    break;
                case 237:
                    start = 241;
                    break;
                case 238:
                    start = 219;
                    break;
                case 239:
                    start = 235;
                    break;
                case 240:
                    start = 255;
                    break;
                case 241:
                    start = 12;
                    break;
                case 242:
                    start = 58;
                    break;
                case 243:
                    start = 190;
                    break;
                case 244:
                    start = 171;
                    break;
                case 245:
                    start = 90;
                    break;
                case 246:
                    start = 232;
                    break;
                case 247:
                    start = 158;
                    break;
                case 248:
                    start = 77;
                    break;
                case 249:
                    start = 180;
                    break;
                case 250:
                    start = 159;
                    break;
                case 251:
                    start = 166;
                    break;
                case 252:
                    start = 214;
                    break;
                case 253:
                    start = 137;
                    break;
                case 254:
                    start = 20;
                    break;
                default:
                    start = 150;
                    break;
            }

            int bCounter = start;
            // aKey takes the low byte of mask ^ seed and bKey the next byte, and both are reduced
            // by start modulo 256. For mask ^ seed = 0x1234 and start 88, aKey is 52 - 88 + 256 =
            // 220 and bKey is 18 - 88 + 256 = 186.
            int aKey = (mask ^ seed) & 0xFF, bKey = ((mask ^ seed) & 0xFFFF) >>> 8;
            if ((aKey -= bCounter) < 0) {
                aKey += 256;
            }
            if ((bKey -= bCounter) < 0) {
                bKey += 256;
            }
            int i = 0;
            // Even positions use aKey and odd positions use bKey, so two running keys interleave.
            // The first char is decoded too, even though it also chose start.
            while (i < intern.length) {

                if (i % 2 == 0) {
                    intern[i] = (char) (intern[i] ^ aKey);
                    // After each char, the key is rotated right by 3 within 8 bits and XORed with
                    // the char just decoded, so each char depends on all earlier chars in its
                    // lane. For aKey 0x81, the rotation leaves 0x30 in the low byte before the
                    // XOR.
                    aKey = ((aKey >>> 3) | (aKey << 5)) ^ intern[i++];
                    // The mask drops the bits the left shift pushed above bit 7 and any high bits
                    // of the char, keeping the key within 0 to 255.
                    aKey &= 0XFF;

                } else {
                    intern[i] = (char) (intern[i] ^ bKey);
                    bKey = ((bKey >>> 3) | (bKey << 5)) ^ intern[i++];
                    bKey &= 0XFF;

                }

            }

            // Interning lets equal decoded strings share one instance. The cache write is not
            // synchronized, so concurrent first calls for one slot may each decode it and store
            // their own result.
            cache[res] = new String(intern).intern();

        }
        return cache[res];
    }

    static {
        try {
            // Fixed seed used only for the three constant lookups below; the string table decoding
            // does not depend on it.
            long seed = 83036698013936L;
            // Fixed at four entries. The chunks across both parts must not exceed this, or storing
            // the next entry overruns the array.
            String[] table = new String[4];
            int count = 0;
            String data = "";
            int dataLength = ""
                    .length();
            // Length of the first chunk only; each later chunk's length is read from the char just
            // before it in data.
            int chunkLength = '\t';
            // Starts at -1 because each pass first increments it. The same increment steps over
            // the length char that precedes every later chunk.
            int position = -1;
            int key = 60;
            boolean secondPart = false;
            // Decodes the length-prefixed chunks of both encoded parts into the string table
            while (true) {
                position++;
                char[] chars = data.substring(position, position + chunkLength).toCharArray();
                int index = 0;
                // The do-while touches index 0 before testing the length, so every chunk must hold
                // at least one char.
                do {
                    int mask;
                    // A mask that repeats every 7 chars, combined with the part's key, is XORed
                    // into each char. With key 60, the char at index 3 is XORed with 60 ^ 76 =
                    // 112.
                    switch (index % 7) {
                        case 0:
                            mask = 53;
                            break;
                        case 1:
                            mask = 62;
                            break;
                        case 2:
                            mask = 32;
                            break;
                        case 3:
                            mask = 76;
                            break;
                        case 4:
                            mask = 7;
                            break;
                        case 5:
                            mask = 54;
                            break;
                        default:
                            mask = 1;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);
                table[count++] = new String(chars).intern();
                // Advances past the chunk. While data remains, the char at that position gives the
                // next chunk's length.
                if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue;
                }
                // After the first part, the same loop restarts on the second part with its own
                // first-chunk length and key 89. Finishing the second part ends decoding.
                if (secondPart) {
                    break;
                }
                data = "";
                dataLength = ""
                        .length();
                chunkLength = '\u0018';
                position = -1;
                key = 89;
                secondPart = true;
            }
            // Published only after both parts are decoded. The cache gets a matching length so
            // decode can index both arrays with one slot.
            strings = table;
            cache = new String[4];
            // The same reflected static method, keyed 8352875542212506720, is invoked with 1L, 2L
            // and 3L to build the three constants.
            Object[] oneArgs = ReflectionBridge.args(1L);
            Method oneMethod = ReflectionBridge.resolveMethod(8352875542212506720L, seed);
            BigInteger one;
            try {
                one = (BigInteger) oneMethod.invoke(null, oneArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ONE = one;
            Object[] twoArgs = ReflectionBridge.args(2L);
            Method twoMethod = ReflectionBridge.resolveMethod(8352875542212506720L, seed);
            BigInteger two;
            try {
                two = (BigInteger) twoMethod.invoke(null, twoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            TWO = two;
            Object[] threeArgs = ReflectionBridge.args(3L);
            Method threeMethod = ReflectionBridge.resolveMethod(8352875542212506720L, seed);
            BigInteger three;
            try {
                three = (BigInteger) threeMethod.invoke(null, threeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            THREE = three;
        } catch (Throwable localThrowable) {
            // Any failure, checked or not, is rethrown unchanged. The JVM reports a non-Error
            // thrown from a static initializer as ExceptionInInitializerError, and later uses of
            // the class then fail.
            throw sneakyThrow(localThrowable);
        }
    }

    /**
     * The unchecked cast to an erased T lets a checked Throwable leave a method that declares
     * none. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(t), because the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }


}
