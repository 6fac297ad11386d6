package com.intellij.ide.l.c;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public final class cE extends com.intellij.l.k.T implements lU {
    @NotNull
    private final String N;
    @NotNull
    private final String v_2;
    @NotNull
    private final Date T;
    @NotNull
    private final Date k;
    private final li c;
    private static final String[] strings;
    private static final String[] decoded;

    // Decrypts the two packed string blobs into the string table.
    static {
        String[] table = new String[14];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        char chunkLength = '\u0006';
        int position = -1;
        int key = 51;
        boolean lastPass = false;
        while (true) {
            position++;
            String chunk = blob.substring(position, position + chunkLength);
            char[] chars = chunk.toCharArray();
            int j = 0;
            do {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 102;
                        break;
                    case 1:
                        mask = 13;
                        break;
                    case 2:
                        mask = 26;
                        break;
                    case 3:
                        mask = 11;
                        break;
                    case 4:
                        mask = 10;
                        break;
                    case 5:
                        mask = 120;
                        break;
                    default:
                        mask = 108;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            table[count++] = new String(chars).intern();
            if ((position += chunkLength) < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            if (lastPass) {
                break;
            }
            blob = "";
            blobLength = ""
                    .length();
            chunkLength = '\u0015';
            position = -1;
            key = 37;
            lastPass = true;
        }
        strings = table;
        decoded = new String[14];
    }

    public cE(@NotNull String licenseKey, @NotNull String licensee, @NotNull long key, @NotNull Date issueDate,
            Date expiryDate) throws com.intellij.ide.coroutines.G {
        super();
        long holderKey = key ^ 0x1edfd4a23668L;
        int holderHigh = (int) (holderKey >>> 32);
        int holderLow = (int) (holderKey << 32 >>> 32);
        long queryKey = key ^ 0x588fee858d72L;
        int queryHigh = (int) (queryKey >>> 32);
        int queryLow = (int) (queryKey << 32 >>> 32);
        long errorKey = key ^ 0x767c8aaf02a4L;
        long decodeKey = key ^ 0x1c1b7aae0226L;
        long charKey = key ^ 0x7c0e6db38e83L;
        long streamKey = key ^ 0x1b4af7e0e629L;
        int streamHigh = (int) (streamKey >>> 32);
        int streamLow = (int) (streamKey << 32 >>> 32);
        long verifyKey = key ^ 0x55dea8a581c2L;
        int verifyHigh = (int) (verifyKey >>> 32);
        int verifyLow = (int) (verifyKey << 32 >>> 32);
        String[] marker = cK.l();
        try {
            N = licenseKey;
            this.v_2 = licensee;
            this.k = issueDate;
            T = expiryDate;
            Object[] seedArgs = com.jetbrains.codeWithMe.model.v.d();
            Method seedMethod = com.jetbrains.codeWithMe.model.v.d(8814626604975292643L, key);
            long seed;
            try {
                seed = (Long) seedMethod.invoke(null, seedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Random random = new Random(seed);
            Object[] flagArgs = com.jetbrains.codeWithMe.model.v.d();
            Method flagMethod = com.jetbrains.codeWithMe.model.v.d(8668021021747989739L, key);
            int randomFlag;
            try {
                randomFlag = ((Boolean) flagMethod.invoke(random, flagArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            firstCheck: {
                int failed = randomFlag;
                if (key > 0L && marker != null) {
                    if (failed == 0) {
                        break firstCheck;
                    }
                    Boolean expected = Boolean.TRUE;
                    Class functionClass = Function.class;
                    Object[] factoryArgs = com.jetbrains.codeWithMe.model.v.a(null, new Class[]{},
                            com.jetbrains.codeWithMe.model.v.c(8668085518319489719L, key).get(null));
                    Method factoryMethod = com.jetbrains.codeWithMe.model.v.d(8781435354546868003L, key);
                    Object created;
                    try {
                        created = factoryMethod.invoke(null, factoryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Function function = (Function) functionClass.cast(created);
                    Object[] applyArgs = com.jetbrains.codeWithMe.model.v.a(licenseKey);
                    Method applyMethod = com.jetbrains.codeWithMe.model.v.d(8844343399784801132L, key);
                    Object applied;
                    try {
                        applied = applyMethod.invoke(function, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    li appliedHolder = new li(holderHigh, applied, holderLow);
                    Object[] queryArgs = com.jetbrains.codeWithMe.model.v.a(new lu(), queryHigh, queryLow);
                    Method query = com.jetbrains.codeWithMe.model.v.d(8823785473747519450L, key);
                    Object answer;
                    try {
                        answer = query.invoke(appliedHolder, queryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    failed = expected.equals(answer) ? 1 : 0;
                }
                if (failed != 0) {
                    throw new com.intellij.ide.coroutines.G("", errorKey);
                }
            }
            li holder = new li(holderHigh, licenseKey, holderLow);
            Object result;
            Object[] firstQueryArgs = com.jetbrains.codeWithMe.model.v.a(new lu(), queryHigh, queryLow);
            Method firstQuery = com.jetbrains.codeWithMe.model.v.d(8823785473747519450L, key);
            try {
                result = (Object) firstQuery.invoke(holder, firstQueryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker != null) {
                if (result != Boolean.TRUE) {
                    throw new com.intellij.ide.coroutines.G("", errorKey);
                }
                Object[] secondQueryArgs = com.jetbrains.codeWithMe.model.v.a(new ld(), queryHigh, queryLow);
                Method secondQuery = com.jetbrains.codeWithMe.model.v.d(8823785473747519450L, key);
                try {
                    result = (Object) secondQuery.invoke(holder, secondQueryArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] decodeArgs = com.jetbrains.codeWithMe.model.v.a(String.valueOf(result), decodeKey);
            Method decodeMethod = com.jetbrains.codeWithMe.model.v.d(8668130666182379367L, key);
            Object decodedValue;
            try {
                decodedValue = decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] charArgs = com.jetbrains.codeWithMe.model.v.a(charKey, decodedValue);
            Method charMethod = com.jetbrains.codeWithMe.model.v.d(8668195354417318908L, key);
            char licenseType;
            try {
                licenseType = (Character) charMethod.invoke(null, charArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            accepted: {
                int flag;
                rejectCheck: {
                    flag = "".charAt(0);
                    String[] current = marker;
                    if (key >= 0L) {
                        if (current != null) {
                            if (flag != licenseType) {
                                // Checks the signed license payload.
                                int matches = "".charAt(0);
                                Object response;
                                select: {
                                    if (key > 0L && marker != null) {
                                        if (matches != licenseType) {
                                            throw new com.intellij.ide.coroutines.G("", errorKey);
                                        }
                                        response = Boolean.TRUE;
                                        if (marker == null) {
                                            break select;
                                        }
                                        Object[] checkArgs = com.jetbrains.codeWithMe.model.v.a(new H(), queryHigh,
                                                queryLow);
                                        Method checkQuery = com.jetbrains.codeWithMe.model.v.d(8823785473747519450L,
                                                key);
                                        Object checkAnswer;
                                        try {
                                            checkAnswer = checkQuery.invoke(holder, checkArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        matches = ((Boolean) response).equals(checkAnswer) ? 1 : 0;
                                    }
                                    if (matches == 0) {
                                        throw new com.intellij.ide.coroutines.G("", errorKey);
                                    }
                                    Object[] responseArgs = com.jetbrains.codeWithMe.model.v.a(new l0(), queryHigh,
                                            queryLow);
                                    Method responseQuery = com.jetbrains.codeWithMe.model.v.d(8823785473747519450L,
                                            key);
                                    try {
                                        response = (Object) responseQuery.invoke(holder, responseArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                String text = String.valueOf(response);
                                int separator = text.startsWith(decode(-722195700 - -(char) -8219,
                                        722064630 + (char) -18738, (int) key)) ? 1 : 0;
                                if (marker != null) {
                                    if (separator == 0) {
                                        throw new com.intellij.ide.coroutines.G("", errorKey);
                                    }
                                    separator = text.indexOf(58,
                                            decode(-722195700 - -(char) -8220, 722064630 + (char) -890,
                                            (int) key).length());
                                }
                                if (separator <= decode(-722195700 - -(char) -8220, 722064630 + (char) -890,
                                        (int) key).length()) {
                                    throw new com.intellij.ide.coroutines.G("", errorKey);
                                }
                                Object[] decoderArgs = com.jetbrains.codeWithMe.model.v.d();
                                Method decoderMethod = com.jetbrains.codeWithMe.model.v.d(8668251377074572791L,
                                        key);
                                Object decoder;
                                try {
                                    decoder = decoderMethod.invoke(null, decoderArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] payloadArgs = com.jetbrains.codeWithMe.model.v.a(text.substring(decode(-722195700
                                        - -(char) -8220, 722064630 + (char) -890, (int) key).length(),
                                        separator).getBytes(StandardCharsets.UTF_8));
                                Method payloadMethod = com.jetbrains.codeWithMe.model.v.d(8818475226671785192L,
                                        key);
                                byte[] payload;
                                try {
                                    payload = (byte[]) payloadMethod.invoke(decoder, payloadArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                l2 signedData = new l2(this, payload, streamHigh, streamLow);
                                Object[] expectedArgs = com.jetbrains.codeWithMe.model.v.d();
                                Method expectedMethod = com.jetbrains.codeWithMe.model.v.d(8667221553783605579L,
                                        key);
                                String expectedText;
                                try {
                                    expectedText = (String) expectedMethod.invoke(null, expectedArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] verifyArgs = com.jetbrains.codeWithMe.model.v.a(signedData,
                                        expectedText.getBytes(StandardCharsets.UTF_8), verifyHigh, verifyLow);
                                Method verifyMethod = com.jetbrains.codeWithMe.model.v.d(8667315657524245095L,
                                        key);
                                boolean verified;
                                try {
                                    verified = (Boolean) verifyMethod.invoke(null, verifyArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (key >= 0L && !verified) {
                                    throw new com.intellij.ide.coroutines.G("", errorKey);
                                }
                                if (marker == null) {
                                    throw new com.intellij.ide.coroutines.G("", errorKey);
                                }
                            }
                            flag = randomFlag;
                        }
                        if (key <= 0L) {
                            break rejectCheck;
                        }
                        current = marker;
                    }
                    if (current == null) {
                        break rejectCheck;
                    }
                    if (flag != 0) {
                        break accepted;
                    }
                    Boolean expected = Boolean.TRUE;
                    Class functionClass = Function.class;
                    Object[] factoryArgs = com.jetbrains.codeWithMe.model.v.a(null, new Class[]{},
                            com.jetbrains.codeWithMe.model.v.c(8668085518319489719L, key).get(null));
                    Method factoryMethod = com.jetbrains.codeWithMe.model.v.d(8781435354546868003L, key);
                    Object created;
                    try {
                        created = factoryMethod.invoke(null, factoryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Function function = (Function) functionClass.cast(created);
                    Object[] applyArgs = com.jetbrains.codeWithMe.model.v.a(licenseKey);
                    Method applyMethod = com.jetbrains.codeWithMe.model.v.d(8844343399784801132L, key);
                    Object applied;
                    try {
                        applied = applyMethod.invoke(function, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    li appliedHolder = new li(holderHigh, applied, holderLow);
                    Object[] queryArgs = com.jetbrains.codeWithMe.model.v.a(new lu(), queryHigh, queryLow);
                    Method query = com.jetbrains.codeWithMe.model.v.d(8823785473747519450L, key);
                    Object answer;
                    try {
                        answer = query.invoke(appliedHolder, queryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    flag = expected.equals(answer) ? 1 : 0;
                }
                if (flag != 0) {
                    throw new com.intellij.ide.coroutines.G("", errorKey);
                }
            }
            this.c = holder;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @NotNull
    public String T_4(long key) {
        try {
            return (String) com.jetbrains.codeWithMe.model.v.c(-3696319530807094187L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @NotNull
    public li l_3(int high, int low) {
        try {
            long key = (long) high << 32 | (long) low << 32 >>> 32;
            return (li) com.jetbrains.codeWithMe.model.v.c(8339698827728577215L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @NotNull
    public String l_4(long key) {
        try {
            return (String) com.jetbrains.codeWithMe.model.v.c(-8601688731725868990L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @NotNull
    public Date l_5(long key) {
        try {
            return (Date) com.jetbrains.codeWithMe.model.v.c(-5046695981433152521L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean N_3(long key) {
        try {
            long argKey = key ^ 0x4522c8455941L;
            Object[] args = com.jetbrains.codeWithMe.model.v.a((int) (argKey >>> 32), true,
                    (int) (argKey << 32 >>> 32));
            Method check = com.jetbrains.codeWithMe.model.v.d(-881915258219708429L, key);
            try {
                return (Boolean) check.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean l(int high, boolean flag, int low) {
        try {
            long key = (long) high << 32 | (long) low << 32 >>> 32;
            long textKey = key ^ 0x7479cde62223L;
            long argKey = key ^ 0x7af89541ab17L;
            int argHigh = (int) (argKey >>> 32);
            int argLow = (int) (argKey << 32 >>> 32);
            long queryKey = key ^ 0x3d0b2fa45fb7L;
            int queryHigh = (int) (queryKey >>> 32);
            int queryLow = (int) (queryKey << 32 >>> 32);
            String[] marker = cK.l();
            Boolean expected = Boolean.TRUE;
            Object holder = com.jetbrains.codeWithMe.model.v.c(-6157007947425432690L, key).get(this);
            Object[] textArgs = com.jetbrains.codeWithMe.model.v.a(textKey);
            Method textMethod = com.jetbrains.codeWithMe.model.v.d(-6157450459137524852L, key);
            String text;
            try {
                text = (String) textMethod.invoke(this, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] queryArgs = com.jetbrains.codeWithMe.model.v.a(new a(text,
                    (Date) com.jetbrains.codeWithMe.model.v.c(-6157083774765234036L, key).get(this),
                    (Date) com.jetbrains.codeWithMe.model.v.c(-6157477630286859253L, key).get(this), flag, argHigh,
                    argLow), queryHigh, queryLow);
            Method query = com.jetbrains.codeWithMe.model.v.d(-6291238788172032737L, key);
            Object answer;
            try {
                answer = query.invoke(holder, queryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean equals = expected.equals(answer);
            if (marker != null) {
                equals = !equals;
            }
            return equals;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Date c_4(long key) {
        try {
            long textKey = key ^ 0x71a139036a54L;
            long dateKey = key ^ 0xee2a737c184L;
            long queryKey = key ^ 0x38d3db4117c0L;
            int queryHigh = (int) (queryKey >>> 32);
            int queryLow = (int) (queryKey << 32 >>> 32);
            Object holder = com.jetbrains.codeWithMe.model.v.c(-2091099332729736199L, key).get(this);
            Object[] textArgs = com.jetbrains.codeWithMe.model.v.a(textKey);
            Method textMethod = com.jetbrains.codeWithMe.model.v.d(-2090986657629080581L, key);
            String text;
            try {
                text = (String) textMethod.invoke(this, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] queryArgs = com.jetbrains.codeWithMe.model.v.a(new A(dateKey, text), queryHigh, queryLow);
            Method query = com.jetbrains.codeWithMe.model.v.d(-2250108217642345112L, key);
            Object answer;
            try {
                answer = query.invoke(holder, queryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Date) answer;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String v(long key) {
        try {
            Object[] args = com.jetbrains.codeWithMe.model.v.a(key ^ 0x72fd5a24e416L);
            Method textMethod = com.jetbrains.codeWithMe.model.v.d(1513349751231938257L, key);
            try {
                return (String) textMethod.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private char l_6(long key) {
        try {
            long holderKey = key ^ 0x45d0aef6d252L;
            int holderHigh = (int) (holderKey >>> 32);
            int holderLow = (int) (holderKey << 32 >>> 32);
            long queryKey = key ^ 0x1edaefa154d4L;
            int queryHigh = (int) (queryKey >>> 32);
            int queryLow = (int) (queryKey << 32 >>> 32);
            long decodeKey = key ^ 0x5a4e7b8adb80L;
            long charKey = key ^ 0x13cf912a3683L;
            Object[] holderArgs = com.jetbrains.codeWithMe.model.v.a(holderHigh, holderLow);
            Method holderMethod = com.jetbrains.codeWithMe.model.v.d(-6797284792086881214L, key);
            Object holder;
            try {
                holder = holderMethod.invoke(this, holderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] queryArgs = com.jetbrains.codeWithMe.model.v.a(new ld(), queryHigh, queryLow);
            Method query = com.jetbrains.codeWithMe.model.v.d(-6642206409819824516L, key);
            Object answer;
            try {
                answer = query.invoke(holder, queryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] decodeArgs = com.jetbrains.codeWithMe.model.v.a(String.valueOf(answer), decodeKey);
            Method decodeMethod = com.jetbrains.codeWithMe.model.v.d(-6778721460134584639L, key);
            Object decodedValue;
            try {
                decodedValue = decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] charArgs = com.jetbrains.codeWithMe.model.v.a(charKey, decodedValue);
            Method charMethod = com.jetbrains.codeWithMe.model.v.d(-6777925510782717134L, key);
            try {
                return (Character) charMethod.invoke(null, charArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean k(long key) {
        try {
            long typeKey = key ^ 0x5a5cc3d0f5fdL;
            String[] marker = cK.l();
            Object[] args = com.jetbrains.codeWithMe.model.v.a(typeKey);
            Method typeMethod = com.jetbrains.codeWithMe.model.v.d(6060826577012742955L, key);
            char type;
            try {
                type = (Character) typeMethod.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker != null) {
                type = type == 'E' ? '\u0001' : '\0';
            }
            return (type & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean C(long key) {
        try {
            long typeKey = key ^ 0x7e4543e319b5L;
            String[] marker = cK.l();
            Object[] args = com.jetbrains.codeWithMe.model.v.a(typeKey);
            Method typeMethod = com.jetbrains.codeWithMe.model.v.d(-5164426248320665757L, key);
            char type;
            try {
                type = (Character) typeMethod.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker != null) {
                type = type == 'F' ? '\u0001' : '\0';
            }
            return (type & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean T(long key) {
        try {
            long queryKey = key ^ 0xa61e24f6c97L;
            int queryHigh = (int) (queryKey >>> 32);
            int queryLow = (int) (queryKey << 32 >>> 32);
            Boolean expected = Boolean.TRUE;
            Object holder = com.jetbrains.codeWithMe.model.v.c(-7372992312066438994L, key).get(this);
            Object[] queryArgs = com.jetbrains.codeWithMe.model.v.a(new N(), queryHigh, queryLow);
            Method query = com.jetbrains.codeWithMe.model.v.d(-7236949467634342337L, key);
            Object answer;
            try {
                answer = query.invoke(holder, queryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return expected.equals(answer);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean v(int high, int low) {
        try {
            long key = (long) high << 32 | (long) low << 32 >>> 32;
            long typeKey = key ^ 0x567647057540L;
            String[] marker = cK.l();
            Object[] args = com.jetbrains.codeWithMe.model.v.a(typeKey);
            Method typeMethod = com.jetbrains.codeWithMe.model.v.d(-3125096254782907498L, key);
            char type;
            try {
                type = (Character) typeMethod.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker != null) {
                type = type == 'P' ? '\u0001' : '\0';
            }
            return (type & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean l(int high, int low) {
        try {
            long key = (long) high << 32 | (long) low << 32 >>> 32;
            long typeKey = key ^ 0x7c0f76d06c7fL;
            String[] marker = cK.l();
            Object[] args = com.jetbrains.codeWithMe.model.v.a(typeKey);
            Method typeMethod = com.jetbrains.codeWithMe.model.v.d(-3630385107508411735L, key);
            char type;
            try {
                type = (Character) typeMethod.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker != null) {
                type = type == 'L' ? '\u0001' : '\0';
            }
            return (type & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean c_3(long key) {
        try {
            long typeKey = key ^ 0x52f510c938fdL;
            String[] marker = cK.l();
            Object[] args = com.jetbrains.codeWithMe.model.v.a(typeKey);
            Method typeMethod = com.jetbrains.codeWithMe.model.v.d(-7413935434296814037L, key);
            char type;
            try {
                type = (Character) typeMethod.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker != null) {
                type = type == 'O' ? '\u0001' : '\0';
            }
            return (type & 1) != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int l(long key) {
        return 0;
    }

    @Override
    public Date T_3(long key) {
        try {
            long queryKey = key ^ 0x73cef8b5bb51L;
            int queryHigh = (int) (queryKey >>> 32);
            int queryLow = (int) (queryKey << 32 >>> 32);
            long parseKey = key ^ 0x6539a63f2d31L;
            int parseHigh = (int) (parseKey >>> 32);
            int parseLow = (int) (parseKey << 32 >>> 32);
            String[] marker = cK.l();
            Object holder = com.jetbrains.codeWithMe.model.v.c(5650793918873395048L, key).get(this);
            Object[] queryArgs = com.jetbrains.codeWithMe.model.v.a(new ld(), queryHigh, queryLow);
            Method query = com.jetbrains.codeWithMe.model.v.d(5500946156299563513L, key);
            Object answer;
            try {
                answer = query.invoke(holder, queryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] parseArgs = com.jetbrains.codeWithMe.model.v.a(String.valueOf(answer), parseHigh, parseLow);
            Method parse = com.jetbrains.codeWithMe.model.v.d(5650541034079332143L, key);
            Date date;
            try {
                date = (Date) parse.invoke(null, parseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (marker == null) {
                return date;
            }
            return date != null ? date : new Date();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decrypts one entry of the string table on first use and caches it.
    private static String decode(int id, int salt, int key) {
        int index = (id ^ key ^ 0x71ff) & 0xffff;
        if (decoded[index] == null) {
            char[] chars = strings[index].toCharArray();
            int offset;
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 211;
                    break;
                case 1:
                    offset = 36;
                    break;
                case 2:
                    offset = 229;
                    break;
                case 3:
                    offset = 248;
                    break;
                case 4:
                    offset = 43;
                    break;
                case 5:
                    offset = 102;
                    break;
                case 6:
                    offset = 173;
                    break;
                case 7:
                    offset = 163;
                    break;
                case 8:
                    offset = 23;
                    break;
                case 9:
                    offset = 185;
                    break;
                case 10:
                    offset = 74;
                    break;
                case 11:
                    offset = 79;
                    break;
                case 12:
                    offset = 16;
                    break;
                case 13:
                    offset = 199;
                    break;
                case 14:
                    offset = 86;
                    break;
                case 15:
                    offset = 45;
                    break;
                case 16:
                    offset = 210;
                    break;
                case 17:
                    offset = 84;
                    break;
                case 18:
                    offset = 116;
                    break;
                case 19:
                    offset = 47;
                    break;
                case 20:
                    offset = 37;
                    break;
                case 21:
                    offset = 157;
                    break;
                case 22:
                    offset = 141;
                    break;
                case 23:
                    offset = 155;
                    break;
                case 24:
                    offset = 230;
                    break;
                case 25:
                    offset = 192;
                    break;
                case 26:
                    offset = 40;
                    break;
                case 27:
                    offset = 208;
                    break;
                case 28:
                    offset = 75;
                    break;
                case 29:
                    offset = 94;
                    break;
                case 30:
                    offset = 219;
                    break;
                case 31:
                    offset = 3;
                    break;
                case 32:
                    offset = 164;
                    break;
                case 33:
                    offset = 29;
                    break;
                case 34:
                    offset = 252;
                    break;
                case 35:
                    offset = 175;
                    break;
                case 36:
                    offset = 41;
                    break;
                case 37:
                    offset = 169;
                    break;
                case 38:
                    offset = 15;
                    break;
                case 39:
                    offset = 241;
                    break;
                case 40:
                    offset = 121;
                    break;
                case 41:
                    offset = 177;
                    break;
                case 42:
                    offset = 118;
                    break;
                case 43:
                    offset = 247;
                    break;
                case 44:
                    offset = 83;
                    break;
                case 45:
                    offset = 97;
                    break;
                case 46:
                    offset = 148;
                    break;
                case 47:
                    offset = 21;
                    break;
                case 48:
                    offset = 149;
                    break;
                case 49:
                    offset = 78;
                    break;
                case 50:
                    offset = 108;
                    break;
                case 51:
                    offset = 215;
                    break;
                case 52:
                    offset = 77;
                    break;
                case 53:
                    offset = 138;
                    break;
                case 54:
                    offset = 212;
                    break;
                case 55:
                    offset = 180;
                    break;
                case 56:
                    offset = 8;
                    break;
                case 57:
                    offset = 33;
                    break;
                case 58:
                    offset = 2;
                    break;
                case 59:
                    offset = 224;
                    break;
                case 60:
                    offset = 174;
                    break;
                case 61:
                    offset = 226;
                    break;
                case 62:
                    offset = 197;
                    break;
                case 63:
                    offset = 152;
                    break;
                case 64:
                    offset = 190;
                    break;
                case 65:
                    offset = 228;
                    break;
                case 66:
                    offset = 198;
                    break;
                case 67:
                    offset = 5;
                    break;
                case 68:
                    offset = 205;
                    break;
                case 69:
                    offset = 207;
                    break;
                case 70:
                    offset = 111;
                    break;
                case 71:
                    offset = 112;
                    break;
                case 72:
                    offset = 129;
                    break;
                case 73:
                    offset = 48;
                    break;
                case 74:
                    offset = 13;
                    break;
                case 75:
                    offset = 114;
                    break;
                case 76:
                    offset = 130;
                    break;
                case 77:
                    offset = 216;
                    break;
                case 78:
                    offset = 170;
                    break;
                case 79:
                    offset = 201;
                    break;
                case 80:
                    offset = 50;
                    break;
                case 81:
                    offset = 146;
                    break;
                case 82:
                    offset = 17;
                    break;
                case 83:
                    offset = 154;
                    break;
                case 84:
                    offset = 236;
                    break;
                case 85:
                    offset = 188;
                    break;
                case 86:
                    offset = 239;
                    break;
                case 87:
                    offset = 20;
                    break;
                case 88:
                    offset = 133;
                    break;
                case 89:
                    offset = 6;
                    break;
                case 90:
                    offset = 22;
                    break;
                case 91:
                    offset = 128;
                    break;
                case 92:
                    offset = 59;
                    break;
                case 93:
                    offset = 253;
                    break;
                case 94:
                    offset = 153;
                    break;
                case 95:
                    offset = 103;
                    break;
                case 96:
                    offset = 200;
                    break;
                case 97:
                    offset = 209;
                    break;
                case 98:
                    offset = 227;
                    break;
                case 99:
                    offset = 58;
                    break;
                case 100:
                    offset = 99;
                    break;
                case 101:
                    offset = 243;
                    break;
                case 102:
                    offset = 113;
                    break;
                case 103:
                    offset = 72;
                    break;
                case 104:
                    offset = 12;
                    break;
                case 105:
                    offset = 234;
                    break;
                case 106:
                    offset = 53;
                    break;
                case 107:
                    offset = 56;
                    break;
                case 108:
                    offset = 204;
                    break;
                case 109:
                    offset = 244;
                    break;
                case 110:
                    offset = 156;
                    break;
                case 111:
                    offset = 98;
                    break;
                case 112:
                    offset = 151;
                    break;
                case 113:
                    offset = 186;
                    break;
                case 114:
                    offset = 254;
                    break;
                case 115:
                    offset = 127;
                    break;
                case 116:
                    offset = 90;
                    break;
                case 117:
                    offset = 81;
                    break;
                case 118:
                    offset = 42;
                    break;
                case 119:
                    offset = 88;
                    break;
                case 120:
                    offset = 159;
                    break;
                case 121:
                    offset = 202;
                    break;
                case 122:
                    offset = 160;
                    break;
                case 123:
                    offset = 158;
                    break;
                case 124:
                    offset = 235;
                    break;
                case 125:
                    offset = 24;
                    break;
                case 126:
                    offset = 106;
                    break;
                case 127:
                    offset = 105;
                    break;
                case 128:
                    offset = 110;
                    break;
                case 129:
                    offset = 132;
                    break;
                case 130:
                    offset = 221;
                    break;
                case 131:
                    offset = 4;
                    break;
                case 132:
                    offset = 89;
                    break;
                case 133:
                    offset = 54;
                    break;
                case 134:
                    offset = 101;
                    break;
                case 135:
                    offset = 195;
                    break;
                case 136:
                    offset = 107;
                    break;
                case 137:
                    offset = 225;
                    break;
                case 138:
                    offset = 222;
                    break;
                case 139:
                    offset = 28;
                    break;
                case 140:
                    offset = 57;
                    break;
                case 141:
                    offset = 196;
                    break;
                case 142:
                    offset = 233;
                    break;
                case 143:
                    offset = 93;
                    break;
                case 144:
                    offset = 85;
                    break;
                case 145:
                    offset = 171;
                    break;
                case 146:
                    offset = 76;
                    break;
                case 147:
                    offset = 203;
                    break;
                case 148:
                    offset = 246;
                    break;
                case 149:
                    offset = 217;
                    break;
                case 150:
                    offset = 120;
                    break;
                case 151:
                    offset = 25;
                    break;
                case 152:
                    offset = 240;
                    break;
                case 153:
                    offset = 1;
                    break;
                case 154:
                    offset = 39;
                    break;
                case 155:
                    offset = 82;
                    break;
                case 156:
                    offset = 62;
                    break;
                case 157:
                    offset = 122;
                    break;
                case 158:
                    offset = 238;
                    break;
                case 159:
                    offset = 135;
                    break;
                case 160:
                    offset = 104;
                    break;
                case 161:
                    offset = 150;
                    break;
                case 162:
                    offset = 60;
                    break;
                case 163:
                    offset = 131;
                    break;
                case 164:
                    offset = 49;
                    break;
                case 165:
                    offset = 18;
                    break;
                case 166:
                    offset = 87;
                    break;
                case 167:
                    offset = 182;
                    break;
                case 168:
                    offset = 91;
                    break;
                case 169:
                    offset = 189;
                    break;
                case 170:
                    offset = 255;
                    break;
                case 171:
                    offset = 165;
                    break;
                case 172:
                    offset = 119;
                    break;
                case 173:
                    offset = 69;
                    break;
                case 174:
                    offset = 242;
                    break;
                case 175:
                    offset = 61;
                    break;
                case 176:
                    offset = 124;
                    break;
                case 177:
                    offset = 172;
                    break;
                case 178:
                    offset = 134;
                    break;
                case 179:
                    offset = 193;
                    break;
                case 180:
                    offset = 250;
                    break;
                case 181:
                    offset = 145;
                    break;
                case 182:
                    offset = 123;
                    break;
                case 183:
                    offset = 46;
                    break;
                case 184:
                    offset = 32;
                    break;
                case 185:
                    offset = 80;
                    break;
                case 186:
                    offset = 70;
                    break;
                case 187:
                    offset = 96;
                    break;
                case 188:
                    offset = 161;
                    break;
                case 189:
                    offset = 137;
                    break;
                case 190:
                    offset = 11;
                    break;
                case 191:
                    offset = 178;
                    break;
                case 192:
                    offset = 218;
                    break;
                case 193:
                    offset = 10;
                    break;
                case 194:
                    offset = 67;
                    break;
                case 195:
                    offset = 31;
                    break;
                case 196:
                    offset = 232;
                    break;
                case 197:
                    offset = 184;
                    break;
                case 198:
                    offset = 115;
                    break;
                case 199:
                    offset = 55;
                    break;
                case 200:
                    offset = 214;
                    break;
                case 201:
                    offset = 30;
                    break;
                case 202:
                    offset = 117;
                    break;
                case 203:
                    offset = 126;
                    break;
                case 204:
                    offset = 0;
                    break;
                case 205:
                    offset = 162;
                    break;
                case 206:
                    offset = 51;
                    break;
                case 207:
                    offset = 223;
                    break;
                case 208:
                    offset = 100;
                    break;
                case 209:
                    offset = 95;
                    break;
                case 210:
                    offset = 220;
                    break;
                case 211:
                    offset = 237;
                    break;
                case 212:
                    offset = 65;
                    break;
                case 213:
                    offset = 179;
                    break;
                case 214:
                    offset = 167;
                    break;
                case 215:
                    offset = 73;
                    break;
                case 216:
                    offset = 7;
                    break;
                case 217:
                    offset = 187;
                    break;
                case 218:
                    offset = 52;
                    break;
                case 219:
                    offset = 27;
                    break;
                case 220:
                    offset = 26;
                    break;
                case 221:
                    offset = 231;
                    break;
                case 222:
                    offset = 183;
                    break;
                case 223:
                    offset = 139;
                    break;
                case 224:
                    offset = 142;
                    break;
                case 225:
                    offset = 191;
                    break;
                case 226:
                    offset = 140;
                    break;
                case 227:
                    offset = 168;
                    break;
                case 228:
                    offset = 68;
                    break;
                case 229:
                    offset = 71;
                    break;
                case 230:
                    offset = 166;
                    break;
                case 231:
                    offset = 251;
                    break;
                case 232:
                    offset = 34;
                    break;
                case 233:
                    offset = 144;
                    break;
                case 234:
                    offset = 136;
                    break;
                case 235:
                    offset = 35;
                    break;
                case 236:
                    offset = 194;
                    break;
                case 237:
                    offset = 181;
                    break;
                case 238:
                    offset = 206;
                    break;
                case 239:
                    offset = 213;
                    break;
                case 240:
                    offset = 109;
                    break;
                case 241:
                    offset = 44;
                    break;
                case 242:
                    offset = 38;
                    break;
                case 243:
                    offset = 63;
                    break;
                case 244:
                    offset = 147;
                    break;
                case 245:
                    offset = 66;
                    break;
                case 246:
                    offset = 92;
                    break;
                case 247:
                    offset = 14;
                    break;
                case 248:
                    offset = 245;
                    break;
                case 249:
                    offset = 9;
                    break;
                case 250:
                    offset = 143;
                    break;
                case 251:
                    offset = 64;
                    break;
                case 252:
                    offset = 249;
                    break;
                case 253:
                    offset = 19;
                    break;
                case 254:
                    offset = 176;
                    break;
                default:
                    offset = 125;
                    break;
            }
            int mixed = salt ^ key;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int j = 0; j < chars.length; j++) {
                char ch = chars[j];
                if (j % 2 == 0) {
                    chars[j] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
                } else {
                    chars[j] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
                }
            }
            decoded[index] = new String(chars).intern();
        }
        return decoded[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
