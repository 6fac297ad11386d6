package com.intellij.ide.l.l.l.l;

import com.intellij.ide.remote.H;
import com.intellij.ide.remote.Q;
import com.intellij.ide.remote.l0;
import com.intellij.ide.remote.l2;
import com.intellij.ide.remote.lG;
import com.intellij.ide.remote.lN;
import com.intellij.ide.remote.lU;
import com.intellij.ide.remote.lY;
import com.intellij.ide.remote.lu;
import com.intellij.ide.remote.lv;
import com.intellij.ide.remote.lz;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for wrappers that forward their calls to members looked up by key
 * through {@code com.jetbrains.codeWithMe.model.v}.
 */
public abstract class N<M extends com.intellij.ide.remote.V> implements com.intellij.ide.remote.V {
    protected final M l;

    protected N(M target) {
        l = target;
    }

    public com.intellij.ide.remote.V l_6(long offset) {
        try {
            return (com.intellij.ide.remote.V) com.jetbrains.codeWithMe.model.v.c(4061831486231078433L, offset).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    protected ActionEvent l_7(long offset) {
        int mode = c_3();
        AWTEvent currentEvent = EventQueue.getCurrentEvent();
        if (mode == 0 && !(currentEvent instanceof ActionEvent)) {
            return null;
        }
        return (ActionEvent) currentEvent;
    }

    @Override
    @NotNull
    public com.intellij.ide.l.l.b l(long offset) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.v.c(8722558016591079283L, offset).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.v.a(offset ^ 0L);
            Method method = com.jetbrains.codeWithMe.model.v.d(9108262800483424188L, offset);
            com.intellij.ide.l.l.b result;
            try {
                result = (com.intellij.ide.l.l.b) method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // a missing result is reported through the failure handler
            if (offset > 0L && result == null) {
                Object[] args1 = com.jetbrains.codeWithMe.model.v.a(0);
                Method method1 = com.jetbrains.codeWithMe.model.v.d(8749113640398225795L, offset);
                try {
                    method1.invoke(null, args1);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    protected com.intellij.ide.l.k.l l_8(long offset) {
        try {
            long argumentKey = offset ^ 0x747ee6a370c9L;
            int[] ordinals = (int[]) com.jetbrains.codeWithMe.model.v.c(694283726711003430L, offset).get(null);
            Object[] args = com.jetbrains.codeWithMe.model.v.a(argumentKey);
            Method method = com.jetbrains.codeWithMe.model.v.d(694394340779787316L, offset);
            com.intellij.ide.l.l.b key;
            try {
                key = (com.intellij.ide.l.l.b) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            com.intellij.ide.l.k.l result;
            switch (ordinals[key.ordinal()]) {
                case 1 -> {
                    result = (com.intellij.ide.l.k.l) com.jetbrains.codeWithMe.model.v.c(1078830992557919315L, offset).get(null);
                }
                case 2 -> {
                    result = (com.intellij.ide.l.k.l) com.jetbrains.codeWithMe.model.v.c(1083831955116099121L, offset).get(null);
                }
                default -> throw new IncompatibleClassChangeError();
            }

            if (offset >= 0L && result == null) {
                Object[] args1 = com.jetbrains.codeWithMe.model.v.a(1);
                Method method1 = com.jetbrains.codeWithMe.model.v.d(694237133662417226L, offset);
                try {
                    method1.invoke(null, args1);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    public com.intellij.ide.coroutines.stats.B l_9(long offset) {
        try {
            Object[] args = com.jetbrains.codeWithMe.model.v.a(offset ^ 0x1d98403f8457L,
                    com.jetbrains.codeWithMe.model.v.c(4133723414333417250L, offset).get(this));
            Method method = com.jetbrains.codeWithMe.model.v.d(4134956011883928436L, offset);
            try {
                return (com.intellij.ide.coroutines.stats.B) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    protected static com.intellij.ide.coroutines.stats.B l(@Nullable long offset, @Nullable com.intellij.ide.remote.V segment) {
        try {
            long lookupKey = offset ^ 0x121374f4dedeL;
            long wrapKey = offset ^ 0L;
            int mode = c_3();
            // each type check only runs when the key passes its guard; otherwise the previous match carries over
            boolean matched = segment instanceof Q;
            if (mode == 0) {
                if (matched) {
                    return (com.intellij.ide.coroutines.stats.B) com.jetbrains.codeWithMe.model.v.c(-4800160625103777199L, offset).get(null);
                }
                matched = segment instanceof lY;

                if (offset > 0L) {
                    if (matched) {
                        return (com.intellij.ide.coroutines.stats.B) com.jetbrains.codeWithMe.model.v.c(-4923111011693982317L, offset).get(null);
                    }
                    matched = segment instanceof lN;
                }

                if (offset > 0L) {
                    if (matched) {
                        return (com.intellij.ide.coroutines.stats.B) com.jetbrains.codeWithMe.model.v.c(-4923546396593009696L, offset).get(null);
                    }
                    matched = segment instanceof l0;
                }

                if (offset > 0L) {
                    if (matched) {
                        return (com.intellij.ide.coroutines.stats.B) com.jetbrains.codeWithMe.model.v.c(-4923546396593009696L, offset).get(null);
                    }
                    matched = segment instanceof lu;
                }

                if (offset > 0L) {
                    if (matched) {
                        return (com.intellij.ide.coroutines.stats.B) com.jetbrains.codeWithMe.model.v.c(-4799822184005839663L, offset).get(null);
                    }
                    matched = segment instanceof com.intellij.ide.remote.C;
                }

                if (offset >= 0L) {
                    if (matched) {
                        return (com.intellij.ide.coroutines.stats.B) com.jetbrains.codeWithMe.model.v.c(-4923483445276008906L, offset).get(null);
                    }
                    matched = segment instanceof l2;
                }

                if (offset >= 0L) {
                    if (matched) {
                        return (com.intellij.ide.coroutines.stats.B) com.jetbrains.codeWithMe.model.v.c(-4800266561874774400L, offset).get(null);
                    }
                    matched = segment instanceof H;
                }

                if (offset >= 0L) {
                    if (matched) {
                        return (com.intellij.ide.coroutines.stats.B) com.jetbrains.codeWithMe.model.v.c(-5028324952088245499L, offset).get(null);
                    }
                    matched = segment instanceof com.intellij.ide.l.l.l.k;
                }

                if (offset > 0L) {
                    if (matched) {
                        return (com.intellij.ide.coroutines.stats.B) com.jetbrains.codeWithMe.model.v.c(-5028324952088245499L, offset).get(null);
                    }
                    matched = segment instanceof lv;
                }

                if (offset >= 0L) {
                    if (matched) {
                        Object[] args = com.jetbrains.codeWithMe.model.v.a(
                                com.jetbrains.codeWithMe.model.v.c(-4965945936841259056L, offset).get(null), lookupKey);
                        Method method = com.jetbrains.codeWithMe.model.v.d(-4903310929912390853L, offset);
                        Object converted;
                        try {
                            converted = method.invoke(segment, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] args1 = com.jetbrains.codeWithMe.model.v.a(wrapKey, (com.intellij.ide.remote.V) converted);
                        Method method1 = com.jetbrains.codeWithMe.model.v.d(-4812855904350593245L, offset);
                        try {
                            return (com.intellij.ide.coroutines.stats.B) method1.invoke(null, args1);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    matched = segment instanceof lz;
                }

                if (matched) {
                    Object[] args = com.jetbrains.codeWithMe.model.v.a(
                            com.jetbrains.codeWithMe.model.v.c(-4994704306375113177L, offset).get(null), lookupKey);
                    Method method = com.jetbrains.codeWithMe.model.v.d(-4903310929912390853L, offset);
                    Object converted;
                    try {
                        converted = method.invoke(segment, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] args1 = com.jetbrains.codeWithMe.model.v.a(wrapKey, (com.intellij.ide.remote.V) converted);
                    Method method1 = com.jetbrains.codeWithMe.model.v.d(-4812855904350593245L, offset);
                    try {
                        return (com.intellij.ide.coroutines.stats.B) method1.invoke(null, args1);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }

                if (offset <= 0L) {
                    Object unconverted = segment;
                    return (com.intellij.ide.coroutines.stats.B) unconverted;
                }
                matched = segment instanceof lG;
            }

            if (!matched) {
                return null;
            }
            Object[] args = com.jetbrains.codeWithMe.model.v.a(
                    com.jetbrains.codeWithMe.model.v.c(-4971395711436274191L, offset).get(null), lookupKey);
            Method method = com.jetbrains.codeWithMe.model.v.d(-4903310929912390853L, offset);
            Object result;
            try {
                result = method.invoke(segment, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            result = (com.intellij.ide.remote.V) result;
            Object[] args1 = com.jetbrains.codeWithMe.model.v.a(wrapKey, result);
            Method method1 = com.jetbrains.codeWithMe.model.v.d(-4812855904350593245L, offset);
            try {
                result = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (com.intellij.ide.coroutines.stats.B) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void l(com.intellij.ide.l.l.l.v target, int arg1, int arg2, Object arg3) {
        try {
            long offset = (long) arg1 << 32 | (long) arg2 << 32 >>> 32;
            long mixed = offset ^ 0L;
            int high = (int) (mixed >>> 32);
            int low = (int) (mixed << 32 >>> 32);
            Object receiver = com.jetbrains.codeWithMe.model.v.c(-9203165235067462088L, offset).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.v.a(target, high, low, arg3);
            Method method = com.jetbrains.codeWithMe.model.v.d(-8740696058502369638L, offset);
            try {
                method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object l(com.intellij.ide.l.l.l.v target, long id) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.v.c(7193620795619655083L, id).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.v.a(target, id ^ 0L);
            Method method = com.jetbrains.codeWithMe.model.v.d(7290732562895128037L, id);
            try {
                return method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public lU l(com.intellij.ide.l.l.l.v owner, com.intellij.ide.l.l.l.v feeder, Function function, long id) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.v.c(7629899301760448413L, id).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.v.a(owner, feeder, function, id ^ 0L);
            Method method = com.jetbrains.codeWithMe.model.v.d(7603275800320259295L, id);
            try {
                return (lU) method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public lU l(com.intellij.ide.l.l.l.v serverSegment, com.intellij.ide.l.l.l.v feeder, long id,
            com.intellij.ide.l.l.l.v clientSegment, BiFunction action) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.v.c(83558092611116887L, id).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.v.a(serverSegment, feeder, id ^ 0L, clientSegment, action);
            Method method = com.jetbrains.codeWithMe.model.v.d(94063411872081556L, id);
            try {
                return (lU) method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public lU l(com.intellij.ide.l.l.l.v subscription, Consumer action, long id) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.v.c(8201545768671686574L, id).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.v.a(subscription, action, id ^ 0L);
            Method method = com.jetbrains.codeWithMe.model.v.d(8586996054044597733L, id);
            try {
                return (lU) method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public lU l(com.intellij.ide.l.l.l.v owner, long id, com.intellij.ide.l.l.l.v segment, Consumer action) {
        try {
            Object receiver = com.jetbrains.codeWithMe.model.v.c(-4911806258969287254L, id).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.v.a(owner, id ^ 0L, segment, action);
            Method method = com.jetbrains.codeWithMe.model.v.d(-4768827142666544202L, id);
            try {
                return (lU) method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void N(int id) {
        long offset = 100573767391358L;
        int modeCode = l();
        String format = c(1481746350 + (char) -31731, -1481746350 + -(char) -24617, (int) offset);
        Object[] args = new Object[2];
        args[0] = c(1481746350 + (char) -31732, 1481746350 + (char) -31439, (int) offset);
        if (modeCode != 0) {
            if (id == 1) {
                args[1] = c(1481746350 + (char) -31734, -1481746350 + -(char) -14370, (int) offset);
            } else {
                args[1] = c(1481746350 + (char) -31733, -1481746350 + -(char) -13206, (int) offset);
            }
        }
        String message = String.format(format, args);
        throw new IllegalStateException(message);
    }

    public static void T(int mode) {
        c = mode;
    }

    public static int c_3() {
        return c;
    }

    public static int l() {
        switch (c_3()) {
            case 0:
                return 'A';
            default:
                return '\u0000';
        }
    }

    private static int c;

    private static final String[] b;
    private static final String[] i;

    // Builds the encoded string table from two packed data strings, each segment prefixed by its length.
    static {
        String[] encoded = new String[4];
        int arrayIndex = 0;
        String data = "";
        int dataLength = ""
                .length();
        char segmentLength = '*';
        int charsIndex = -1;
        T(0);
        int key = 45;
        boolean secondData = false;

        while (true) {
            charsIndex++;
            char[] charArray = data.substring(charsIndex, charsIndex + segmentLength).toCharArray();
            int charArrayIndex = 0;
            do {
                int character;
                switch (charArrayIndex % 7) {
                    case 0 -> character = 54;
                    case 1 -> character = 55;
                    case 2 -> character = 47;
                    case 3 -> character = 110;
                    case 4 -> character = 108;
                    case 5 -> character = 43;
                    default -> character = 100;
                }
                charArray[charArrayIndex] = (char) (charArray[charArrayIndex] ^ (key ^ character));
                charArrayIndex++;
            } while (charArrayIndex < charArray.length);

            encoded[arrayIndex++] = new String(charArray).intern();

            if ((charsIndex += segmentLength) < dataLength) {
                segmentLength = data.charAt(charsIndex);
                continue;
            }
            if (secondData) {
                break;
            }
            data = "";
            dataLength = ""
                    .length();
            segmentLength = '\t';
            charsIndex = -1;
            key = 13;
            secondData = true;
        }

        b = encoded;
        i = new String[4];
    }

    // Decodes and caches an entry of the string table.
    private static String c(int firstMask, int secondMask, int base) {

        int arrayIndex = (firstMask ^ base ^ 0xFFFFF3C5) & 65535;
        if (i[arrayIndex] == null) {
            char[] charArray = b[arrayIndex].toCharArray();
            int lowTable;
            switch (charArray[0] & 0xFF) {
                case 0 -> lowTable = 236;

                case 1 -> lowTable = 246;

                case 2 -> lowTable = 201;

                case 3 -> lowTable = 112;

                case 4 -> lowTable = 48;

                case 5 -> lowTable = 137;

                case 6 -> lowTable = 251;

                case 7 -> lowTable = 233;

                case 8 -> lowTable = 6;

                case 9 -> lowTable = 226;

                case 10 -> lowTable = 238;

                case 11 -> lowTable = 155;

                case 12 -> lowTable = 221;

                case 13 -> lowTable = 118;

                case 14 -> lowTable = 208;

                case 15 -> lowTable = 161;

                case 16 -> lowTable = 72;

                case 17 -> lowTable = 111;

                case 18 -> lowTable = 164;

                case 19 -> lowTable = 9;

                case 20 -> lowTable = 54;

                case 21 -> lowTable = 197;

                case 22 -> lowTable = 149;

                case 23 -> lowTable = 49;

                case 24 -> lowTable = 43;

                case 25 -> lowTable = 28;

                case 26 -> lowTable = 220;

                case 27 -> lowTable = 140;

                case 28 -> lowTable = 218;

                case 29 -> lowTable = 81;

                case 30 -> lowTable = 46;

                case 31 -> lowTable = 93;

                case 32 -> lowTable = 11;

                case 33 -> lowTable = 95;

                case 34 -> lowTable = 21;

                case 35 -> lowTable = 41;

                case 36 -> lowTable = 109;

                case 37 -> lowTable = 85;

                case 38 -> lowTable = 192;

                case 39 -> lowTable = 58;

                case 40 -> lowTable = 212;

                case 41 -> lowTable = 254;

                case 42 -> lowTable = 122;

                case 43 -> lowTable = 191;

                case 44 -> lowTable = 183;

                case 45 -> lowTable = 199;

                case 46 -> lowTable = 253;

                case 47 -> lowTable = 230;

                case 48 -> lowTable = 51;

                case 49 -> lowTable = 29;

                case 50 -> lowTable = 120;

                case 51 -> lowTable = 110;

                case 52 -> lowTable = 40;

                case 53 -> lowTable = 252;

                case 54 -> lowTable = 152;

                case 55 -> lowTable = 131;

                case 56 -> lowTable = 74;

                case 57 -> lowTable = 33;

                case 58 -> lowTable = 119;

                case 59 -> lowTable = 194;

                case 60 -> lowTable = 138;

                case 61 -> lowTable = 65;

                case 62 -> lowTable = 187;

                case 63 -> lowTable = 84;

                case 64 -> lowTable = 70;

                case 65 -> lowTable = 168;

                case 66 -> lowTable = 61;

                case 67 -> lowTable = 135;

                case 68 -> lowTable = 223;

                case 69 -> lowTable = 60;

                case 70 -> lowTable = 73;

                case 71 -> lowTable = 209;

                case 72 -> lowTable = 67;

                case 73 -> lowTable = 50;

                case 74 -> lowTable = 13;

                case 75 -> lowTable = 198;

                case 76 -> lowTable = 182;

                case 77 -> lowTable = 82;

                case 78 -> lowTable = 3;

                case 79 -> lowTable = 64;

                case 80 -> lowTable = 32;

                case 81 -> lowTable = 136;

                case 82 -> lowTable = 87;

                case 83 -> lowTable = 211;

                case 84 -> lowTable = 27;

                case 85 -> lowTable = 47;

                case 86 -> lowTable = 153;

                case 87 -> lowTable = 115;

                case 88 -> lowTable = 170;

                case 89 -> lowTable = 96;

                case 90 -> lowTable = 250;

                case 91 -> lowTable = 232;

                case 92 -> lowTable = 224;

                case 93 -> lowTable = 71;

                case 94 -> lowTable = 205;

                case 95 -> lowTable = 17;

                case 96 -> lowTable = 77;

                case 97 -> lowTable = 114;

                case 98 -> lowTable = 20;

                case 99 -> lowTable = 231;

                case 100 -> lowTable = 228;

                case 101 -> lowTable = 68;

                case 102 -> lowTable = 207;

                case 103 -> lowTable = 204;

                case 104 -> lowTable = 241;

                case 105 -> lowTable = 7;

                case 106 -> lowTable = 139;

                case 107 -> lowTable = 145;

                case 108 -> lowTable = 19;

                case 109 -> lowTable = 66;

                case 110 -> lowTable = 245;

                case 111 -> lowTable = 142;

                case 112 -> lowTable = 177;

                case 113 -> lowTable = 162;

                case 114 -> lowTable = 156;

                case 115 -> lowTable = 100;

                case 116 -> lowTable = 88;

                case 117 -> lowTable = 165;

                case 118 -> lowTable = 239;

                case 119 -> lowTable = 37;

                case 120 -> lowTable = 86;

                case 121 -> lowTable = 186;

                case 122 -> lowTable = 184;

                case 123 -> lowTable = 169;

                case 124 -> lowTable = 10;

                case 125 -> lowTable = 116;

                case 126 -> lowTable = 91;

                case 127 -> lowTable = 35;

                case 128 -> lowTable = 157;

                case 129 -> lowTable = 196;

                case 130 -> lowTable = 45;

                case 131 -> lowTable = 34;

                case 132 -> lowTable = 130;

                case 133 -> lowTable = 203;

                case 134 -> lowTable = 4;

                case 135 -> lowTable = 8;

                case 136 -> lowTable = 180;

                case 137 -> lowTable = 159;

                case 138 -> lowTable = 240;

                case 139 -> lowTable = 214;

                case 140 -> lowTable = 166;

                case 141 -> lowTable = 179;

                case 142 -> lowTable = 89;

                case 143 -> lowTable = 106;

                case 144 -> lowTable = 195;

                case 145 -> lowTable = 227;

                case 146 -> lowTable = 113;

                case 147 -> lowTable = 206;

                case 148 -> lowTable = 18;

                case 149 -> lowTable = 24;

                case 150 -> lowTable = 2;

                case 151 -> lowTable = 39;

                case 152 -> lowTable = 117;

                case 153 -> lowTable = 127;

                case 154 -> lowTable = 101;

                case 155 -> lowTable = 189;

                case 156 -> lowTable = 222;

                case 157 -> lowTable = 181;

                case 158 -> lowTable = 123;

                case 159 -> lowTable = 5;

                case 160 -> lowTable = 248;

                case 161 -> lowTable = 200;

                case 162 -> lowTable = 202;

                case 163 -> lowTable = 75;

                case 164 -> lowTable = 172;

                case 165 -> lowTable = 215;

                case 166 -> lowTable = 78;

                case 167 -> lowTable = 36;

                case 168 -> lowTable = 176;

                case 169 -> lowTable = 235;

                case 170 -> lowTable = 255;

                case 171 -> lowTable = 121;

                case 172 -> lowTable = 1;

                case 173 -> lowTable = 134;

                case 174 -> lowTable = 167;

                case 175 -> lowTable = 158;

                case 176 -> lowTable = 124;

                case 177 -> lowTable = 144;

                case 178 -> lowTable = 25;

                case 179 -> lowTable = 14;

                case 180 -> lowTable = 80;

                case 181 -> lowTable = 178;

                case 182 -> lowTable = 247;

                case 183 -> lowTable = 160;

                case 184 -> lowTable = 141;

                case 185 -> lowTable = 217;

                case 186 -> lowTable = 234;

                case 187 -> lowTable = 244;

                case 188 -> lowTable = 125;

                case 189 -> lowTable = 147;

                case 190 -> lowTable = 151;

                case 191 -> lowTable = 31;

                case 192 -> lowTable = 193;

                case 193 -> lowTable = 53;

                case 194 -> lowTable = 83;

                case 195 -> lowTable = 23;

                case 196 -> lowTable = 188;

                case 197 -> lowTable = 128;

                case 198 -> lowTable = 154;

                case 199 -> lowTable = 92;

                case 200 -> lowTable = 190;

                case 201 -> lowTable = 132;

                case 202 -> lowTable = 76;

                case 203 -> lowTable = 242;

                case 204 -> lowTable = 219;

                case 205 -> lowTable = 15;

                case 206 -> lowTable = 175;

                case 207 -> lowTable = 97;

                case 208 -> lowTable = 42;

                case 209 -> lowTable = 173;

                case 210 -> lowTable = 133;

                case 211 -> lowTable = 26;

                case 212 -> lowTable = 103;

                case 213 -> lowTable = 146;

                case 214 -> lowTable = 59;

                case 215 -> lowTable = 210;

                case 216 -> lowTable = 55;

                case 217 -> lowTable = 129;

                case 218 -> lowTable = 105;

                case 219 -> lowTable = 237;

                case 220 -> lowTable = 0;

                case 221 -> lowTable = 52;

                case 222 -> lowTable = 185;

                case 223 -> lowTable = 62;

                case 224 -> lowTable = 90;

                case 225 -> lowTable = 143;

                case 226 -> lowTable = 108;

                case 227 -> lowTable = 243;

                case 228 -> lowTable = 69;

                case 229 -> lowTable = 213;

                case 230 -> lowTable = 150;

                case 231 -> lowTable = 44;

                case 232 -> lowTable = 98;

                case 233 -> lowTable = 174;

                case 234 -> lowTable = 99;

                case 235 -> lowTable = 225;

                case 236 -> lowTable = 216;

                case 237 -> lowTable = 229;

                case 238 -> lowTable = 38;

                case 239 -> lowTable = 79;

                case 240 -> lowTable = 57;

                case 241 -> lowTable = 22;

                case 242 -> lowTable = 16;

                case 243 -> lowTable = 126;

                case 244 -> lowTable = 104;

                case 245 -> lowTable = 56;

                case 246 -> lowTable = 94;

                case 247 -> lowTable = 171;

                case 248 -> lowTable = 148;

                case 249 -> lowTable = 12;

                case 250 -> lowTable = 249;

                case 251 -> lowTable = 30;

                case 252 -> lowTable = 102;

                case 253 -> lowTable = 107;

                case 254 -> lowTable = 163;

                default -> lowTable = 63;

            }
            base ^= secondMask;
            int low = (base & 0xFF) - (lowTable);
            if (low < 0) {
                low += 256;
            }
            int high = ((base & 65535) >>> 8) - (lowTable);
            if (high < 0) {
                high += 256;
            }

            for (int charArrayIndex = 0; charArrayIndex < charArray.length; charArrayIndex++) {
                switch (charArrayIndex & 1) {
                    case 0 -> {
                        charArray[charArrayIndex] ^= low;
                        low = (((low >>> 3) | (low << 5)) ^ charArray[charArrayIndex]) & 0xFF;
                    }
                    default -> {
                        charArray[charArrayIndex] ^= high;
                        high = (((high >>> 3) | (high << 5)) ^ charArray[charArrayIndex]) & 0xFF;
                    }
                }
            }

            i[arrayIndex] = new String(charArray).intern();
        }
        return i[arrayIndex];

    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
