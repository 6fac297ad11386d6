package com.intellij.ide.l.c;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.intellij.ide.api.L;
import com.jetbrains.codeWithMe.model.v;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class lW {
    private static final M<String> v_2;
    private static final M<String> T;
    private static final M<String> k;
    private static final M<Number> p;
    private static final M<String> e;
    private static final M<String> B;
    private static final M<String> c;
    private static final M<String> C;
    private static final M<String> o;

    private final long a;
    @NotNull
    private final Map<String, String> b;
    private final String q;
    private final String E;
    private final String V;
    private final String l;
    private final long N;

    lW(long timeout, String attributeValue, @Nullable String host, String user, String token, String key, long ttl, int high, int low) {
        this(
            timeout,
            attributeValue == null
                ? Collections.emptyMap()
                : Map.of(a(1408085010 + (char) -13374, -1408085010 + -(char) -11647, (int) pack(high, low)), attributeValue),
            host,
            (pack(high, low)) ^ 0x15ff82e6ee4bL,
            user, token, key, ttl
        );
    }

    lW(@NotNull long seed, @NotNull Map map) {
        this(0L, Map.copyOf(requireMap(map)), null, (seed) ^ 0x601ad0af09efL, null, null, null, 3600L);
    }

    private lW(long timeout, @NotNull Map attributes, @Nullable String host, long nonce, String user, String token, String key, long ttl) {
        if (attributes == null) l(1);
        this.a = Math.max(timeout, 0L);
        this.b = attributes;
        this.q = host;
        this.E = user;
        this.V = token;
        this.l = key;
        this.N = ttl;
    }

    /**
     * Returns false as soon as the reflected check holds or one of the reflected string fields is set.
     */
    public boolean l(long seed) {
        try {
            String[] prefs = cK.l();
            Object value = this;
            if (seed >= 0L) {
                if (prefs != null) {
                    Object attributes = v.c(7267370446831018086L, seed).get(value);
                    Object[] args = v.d();
                    Method m = v.d(7417455413085050288L, seed);
                    boolean flag;
                    try {
                        flag = (Boolean) m.invoke(attributes, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    if (flag) {
                        return false;
                    }
                }
                value = v.c(7267446869279486001L, seed).get(value);
            }

            // A negative seed leaves this instance in place, so the cast fails.
            String s = (String) value;
            if (seed > 0L && prefs != null) {
                if (s != null) {
                    return false;
                }
                s = (String) v.c(7267532478190008579L, seed).get(this);
            }
            if (seed > 0L && prefs != null) {
                if (s != null) {
                    return false;
                }
                s = (String) v.c(7267574464804510481L, seed).get(this);
            }
            if (prefs != null) {
                if (s != null) {
                    return false;
                }
                s = (String) v.c(7267677694573084686L, seed).get(this);
            }
            return s == null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @NotNull
    public Map l_3(long seed) {
        try {
            try {
                Map m = (Map) (v.c(6300987665360278477L, seed)).get(this);
                if (seed >= 0L && m == null) {
                    Object[] args = v.a(2);
                    Method method = v.d(6302375099217776616L, seed);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return m;
            } catch (IllegalArgumentException ex) {
                throw a(ex);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String N(int high, int low) {
        try {
            long seed = (long) high << 32 | (long) low << 32 >>> 32;
            Object target = v.c(1759992629640010960L, seed).get(this);
            Object[] args = v.a(a(-576970140 - -821, 576970140 - 11418, (int) seed));
            Method m1 = v.d(1893040753524937431L, seed);
            try {
                return (String) m1.invoke(target, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Nullable
    public String c(int high, int low) {
        try {
            long seed = (long) high << 32 | (long) low << 32 >>> 32;
            return (String) (v.c(2006656848742371123L, seed).get(this));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String T(long seed) {
        try {
            return (String) (v.c(6447494971905868962L, seed).get(this));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String l_4(long seed) {
        try {
            return (String) (v.c(-7914912708329558558L, seed).get(this));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String v(long seed) {
        try {
            return (String) (v.c(4099014313553714231L, seed).get(this));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public long c(long seed) {
        try {
            return ((v.c(4464327308090353790L, seed).getLong(this)));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Measures the time since the stored timestamp, converted through TimeUnit.NANOSECONDS.
     */
    public long l_5(long seed) {
        try {
            TimeUnit unit = TimeUnit.NANOSECONDS;
            Object[] args = v.d();
            Method m = v.d(2557756884960926158L, seed);
            long nanoTime;
            try {
                nanoTime = (Long) (m.invoke(null, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] args1 = v.a(nanoTime - (v.c(2409218731314120457L, seed).getLong(this)));
            m = v.d(2557453033701447446L, seed);
            try {
                return (Long) (m.invoke(unit, args1));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Nullable
    public L l_6(long seed) {
        try {
            Object[] args = v.a(seed ^ 0xb9d03c0b5bbL, v.c(-2823055963210118088L, seed).get(this));
            Method m = v.d(-2831997875334523577L, seed);
            try {
                return (L) (m.invoke(null, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Parses a three-part token; any failure yields null.
     */
    @Nullable
    public static L l(long seed, String s) {
        long keyA = seed ^ 0x5e570be7200cL;
        long keyB = seed ^ 0x78faf338cbf0L;
        try {
            if (s == null) {
                return null;
            } else {
                String[] parts = s.split(a(-1869189270 - 7884, -1869189270 - 12256, (int) seed));
                if (parts.length != 3) {
                    return null;
                } else {
                    Object[] args = v.d();
                    Method m = v.d(8020272714513363830L, seed);
                    Object base64 = m.invoke(null, args);
                    args = v.a(parts[1].getBytes(StandardCharsets.UTF_8));
                    m = v.d(8020336614766653892L, seed);
                    byte[] salt = (byte[]) (m.invoke(base64, args));
                    args = v.a(keyA, new String(salt, StandardCharsets.UTF_8));
                    m = v.d(8021555877080140139L, seed);
                    cC decoder = (cC) (m.invoke(null, args));
                    args = v.a(keyB, v.c(7884675734255312846L, seed).get(null));
                    m = v.d(8021729614952630687L, seed);
                    String salt2 = (String) (m.invoke(decoder, args));
                    Object next = salt2;
                    if (seed > 0L) {
                        if (next == null) {
                            return null;
                        }

                        args = v.a(keyB, v.c(7884604763679010124L, seed).get(null));
                        m = v.d(8021729614952630687L, seed);
                        next = m.invoke(decoder, args);
                    }

                    String user = (String) next;
                    args = v.a(keyB, v.c(7883674290889600898L, seed).get(null));
                    m = v.d(8021729614952630687L, seed);
                    String token = (String) (m.invoke(decoder, args));
                    args = v.a(keyB, v.c(7883599785072833767L, seed).get(null));
                    m = v.d(8021729614952630687L, seed);
                    String pathbak = (String) (m.invoke(decoder, args));
                    args = v.a(keyB, v.c(7883804211352527557L, seed).get(null));
                    m = v.d(8021729614952630687L, seed);
                    String raw = (String) (m.invoke(decoder, args));
                    return new c3(salt2, s, token, pathbak, user, raw);
                }
            }
        } catch (Throwable t) {
            return null;
        }
    }

    public lW l(String s, long seed, String s1, Number number) {
        try {
            long keyA = seed ^ 0x1ec46ce2599bL;
            int high = (int) (keyA >>> 32);
            int low = (int) (keyA << 32 >>> 32);
            long keyB = seed ^ 0x77c1e2900bd7L;
            int high2 = (int) (keyB >>> 32);
            int low2 = (int) (keyB << 32 >>> 32);
            long nanoTime;
            if (s != null) {
                Object[] args = v.d();
                Method m = v.d(4891107439820781904L, seed);
                try {
                    nanoTime = (Long) (m.invoke(null, args));
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            } else {
                nanoTime = (v.c(4751594145831479191L, seed).getLong(this));
            }

            String path;
            if (s != null) {
                path = s;
            } else {
                Object[] args = v.a(high, low);
                Method m = v.d(4884732931312552795L, seed);
                try {
                    path = (String) (m.invoke(this, args));
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            return new lW(
                nanoTime,
                path,
                (String) (v.c(4753104903914165532L, seed).get(this)),
                s1 != null ? s1 : (String) (v.c(4753045412790934574L, seed).get(this)),
                (String) (v.c(4753232395619696188L, seed).get(this)),
                (String) (v.c(4753190472340088099L, seed).get(this)),
                number != null
                    ? number.longValue()
                    : (v.c(4751672550289003643L, seed).getLong(this)),
                high2,
                low2
            );
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static lW l(lW entry, long seed, String s) {
        try {
            long key = seed ^ 0x479721069625L;
            long keyA = seed ^ 0x613ad9d97dd9L;
            long keyB = seed ^ 0x4680b099ab6L;
            Object[] args = v.a(key, s);
            Method m = v.d(-2775533134267105470L, seed);
            cC d;
            try {
                d = (cC) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = v.a(keyA, v.c(-2645911598481594432L, seed).get(null));
            m = v.d(-2775359396398874698L, seed);
            String t;
            try {
                t = (String) (m.invoke(d, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = v.a(keyA, v.c(-2645990252457447015L, seed).get(null));
            m = v.d(-2775359396398874698L, seed);
            String p;
            try {
                p = (String) (m.invoke(d, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = v.a(keyA, v.c(-2646340440494989434L, seed).get(null));
            m = v.d(-2775359396398874698L, seed);
            Object number;
            try {
                number = m.invoke(d, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = v.a(t, keyB, p, (Number) number);
            m = v.d(-2646418063491261133L, seed);
            try {
                return (lW) (m.invoke(entry, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static lW l(String s, String s1, String s2, long seed) {
        try {
            long key = seed ^ 0x627d2d18f0acL;
            long keyA = seed ^ 0x44d0d5c71b50L;
            long keyB = seed ^ 0x5643e587f7e8L;
            int high = (int) (keyB >>> 32);
            int low = (int) (keyB << 32 >>> 32);
            String[] prefs = cK.l();
            Object[] args = v.d();
            Method m = v.d(-4620809974692559505L, seed);
            long nanoTime;
            try {
                nanoTime = (Long) (m.invoke(null, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = v.a(key, s);
            m = v.d(-4615496119052346933L, seed);
            cC decoder;
            try {
                decoder = (cC) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            args = v.a(keyA, v.c(-4769610516526710455L, seed).get(null));
            m = v.d(-4615392749929866945L, seed);
            String host;
            try {
                host = (String) (m.invoke(decoder, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            String user = host;
            if (prefs != null) {
                if (user == null) {
                    return null;
                }
                args = v.a(keyA, v.c(-4769690201293400304L, seed).get(null));
                m = v.d(-4615392749929866945L, seed);
                try {
                    user = (String) (m.invoke(decoder, args));
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            Object raw = user;
            if (prefs != null) {
                if (raw == null) {
                    return null;
                }
                args = v.a(keyA, v.c(-4769476339867191025L, seed).get(null));
                m = v.d(-4615392749929866945L, seed);
                try {
                    raw = m.invoke(decoder, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            Number ttl = (Number) raw;

            args = v.a(keyA, v.c(-4769361591280587152L, seed).get(null));
            m = v.d(-4615392749929866945L, seed);
            String password;
            try {
                password = (String) (m.invoke(decoder, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            String cleanPaths = password;
            long ttlValue = ttl != null ? ttl.longValue() : 3600L;
            return new lW(nanoTime, host, cleanPaths, user, s1, s2, ttlValue, high, low);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String toString() {
        try {
            long key = 30464403009697L;
            long packed = key ^ 0x73bdd6776b87L;
            int high = (int) (packed >>> 32);
            int low = (int) (packed << 32 >>> 32);
            Object[] args = v.a(high, low);
            Method m = v.d(8202853455155214663L, key);
            String str;
            try {
                str = (String) (m.invoke(this, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return str
                + "" + (String) (v.c(8352495896108050176L, key).get(this))
                + "" + (String) (v.c(8352586210155245106L, key).get(this))
                + "" + (String) (v.c(8352685098107096096L, key).get(this))
                + "" + (String) (v.c(8352722606286116671L, key).get(this))
                + "" + (v.c(8353394988706850407L, key).getLong(this));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public boolean equals(Object o) {
        try {
            long key = 114044819499963L;
            String[] prefs = cK.l();
            Object candidate = this;
            if (prefs != null) {
                if (this == o) {
                    return true;
                }
                candidate = o;
            }
            if (candidate == null) {
                return false;
            }

            Object typed = this.getClass();
            if (prefs != null) {
                if (typed != o.getClass()) {
                    return false;
                }
                typed = o;
            }
            lW other = (lW) o;

            int ttlCmp = Long.compare(
                (v.c(7563589380329799037L, key).getLong(this)),
                (v.c(7563589380329799037L, key).getLong(other))
            );
            if (ttlCmp != 0) {
                return false;
            }
            if (!((Map) (v.c(7562019077810023501L, key).get(this)))
                    .equals((Map) v.c(7562019077810023501L, key).get(other))) {
                return false;
            }

            Object[] args = v.a(
                v.c(7561678806792191002L, key).get(this),
                v.c(7561678806792191002L, key).get(other)
            );
            Method m = v.d(7642563370053025319L, key);
            boolean same;
            try {
                same = (Boolean) (m.invoke(null, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            if (!same) {
                return false;
            }

            args = v.a(
                v.c(7561584367554671912L, key).get(this),
                v.c(7561584367554671912L, key).get(other)
            );
            m = v.d(7642563370053025319L, key);
            try {
                same = (Boolean) (m.invoke(null, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            if (!same) {
                return false;
            }

            args = v.a(
                v.c(7561771216667694906L, key).get(this),
                v.c(7561771216667694906L, key).get(other)
            );
            m = v.d(7642563370053025319L, key);
            try {
                same = (Boolean) (m.invoke(null, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            if (!same) {
                return false;
            }

            args = v.a(
                v.c(7561729559676062757L, key).get(this),
                v.c(7561729559676062757L, key).get(other)
            );
            m = v.d(7642563370053025319L, key);
            try {
                same = (Boolean) (m.invoke(null, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return same;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int hashCode() {
        try {
            long key = 68708855474259L;
            Object[] args = v.a(new Object[]{});
            Method m = v.d(7718375940856462413L, key);
            try {
                return (Integer) (m.invoke(null, args));
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void l(int code) {
        long key = 126055191237194L;
        String[] prefs = cK.l();
        String format = code == 2
            ? a(-2098954980 - -(char) -4131, -2098954980 - -(char) -1710, (int) key)
            : a(-2098954980 - -(char) -4132, -2098954980 - -(char) -2526, (int) key);

        // Without preferences the argument count is the code itself.
        Object[] args = new Object[prefs != null ? (code == 2 ? 2 : 3) : code];

        if (prefs != null) {
            args[0] = code == 2
                ? a(-2098954980 - -(char) -4129, -2098954980 - -(char) -13164, (int) key)
                : a(-2098954980 - -(char) -4130, 2098954980 - (char) -15854, (int) key);
        }

        if (code == 2) {
            args[1] = a(-2098954980 - -(char) -4151, 2098954980 - (char) -1312, (int) key);
        } else {
            args[1] = a(-2098954980 - -(char) -4152, -2098954980 - -(char) -24686, (int) key);
            if (prefs == null) {
                args[1] = a(-2098954980 - -(char) -4151, 2098954980 - (char) -1312, (int) key);
            }
        }

        if (code != 2) {
            args[2] = a(-2098954980 - -(char) -4150, -2098954980 - -(char) -20951, (int) key);
        }

        String msg = String.format(format, args);
        throw (code == 2)
            ? new IllegalStateException(msg)
            : new IllegalArgumentException(msg);
    }

    private static IllegalArgumentException a(IllegalArgumentException e) {
        return e;
    }

    // Combines two int halves into one long key.
    private static long pack(int high, int low) {
        return (long) high << 32 | (long) low << 32 >>> 32;
    }

    // Reports a missing map before it is copied.
    private static Map requireMap(Map map) {
        if (map == null) l(0);
        return map;
    }

    private static final String[] d;
    private static final String[] f;

    // Decodes the string table, then builds the nine M constants through reflection.
    static {
        try {
            long key = 31660687248843L;
            String[] table = new String[19];
            int count = 0;
            String data = "";
            int dataLength = "".length();
            char chunkLength = '\r';
            int pos = -1;
            int mask = 120;

            while (true) {
                pos++;
                char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
                // The first character is always decoded, even for short chunks.
                int j = 0;
                do {
                    int step;
                    switch (j % 7) {
                        case 0:
                            step = 1;
                            break;
                        case 1:
                            step = 1;
                            break;
                        case 2:
                            step = 65;
                            break;
                        case 3:
                            step = 112;
                            break;
                        case 4:
                            step = 59;
                            break;
                        case 5:
                            step = 42;
                            break;
                        default:
                            step = 123;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (mask ^ step));
                    j++;
                } while (j < chars.length);

                table[count++] = new String(chars).intern();
                if ((pos += chunkLength) < dataLength) {
                    chunkLength = data.charAt(pos);
                    continue;
                }

                // The second block is finished.
                if (mask == 43) {
                    break;
                }

                data = "";
                dataLength = "".length();
                chunkLength = '\u000e';
                pos = -1;
                mask = 43;
            }

            d = table;
            f = new String[19];

            Object[] args = v.a(a(-1811649540 - -1914, 1811649540 + 21346, (int) key), String.class);
            Method m = v.d(5526505582926906738L, key);
            try {
                v_2 = (M<String>) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            args = v.a(a(-1811649540 - -1909, -1811649540 - 16165, (int) key), String.class);
            m = v.d(5526505582926906738L, key);
            try {
                T = (M<String>) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            args = v.a(a(-1811649540 - -1908, -1811649540 - 12211, (int) key), String.class);
            m = v.d(5526505582926906738L, key);
            try {
                k = (M<String>) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            args = v.a(a(-1811649540 - -1911, -1811649540 - 12405, (int) key), Number.class);
            m = v.d(5526505582926906738L, key);
            try {
                p = (M<Number>) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            args = v.a(a(-1811649540 - -1910, -1811649540 - 18534, (int) key), String.class);
            m = v.d(5526505582926906738L, key);
            try {
                e = (M<String>) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            args = v.a(a(-1811649540 - -1921, 1811649540 - 4293, (int) key), String.class);
            m = v.d(5526505582926906738L, key);
            try {
                B = (M<String>) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            args = v.a(a(-1811649540 - -1920, -1811649540 - 25949, (int) key), String.class);
            m = v.d(5526505582926906738L, key);
            try {
                c = (M<String>) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            args = v.a(a(-1811649540 - -1923, -1811649540 - -3556, (int) key), String.class);
            m = v.d(5526505582926906738L, key);
            try {
                C = (M<String>) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            args = v.a(a(-1811649540 - -1922, -1811649540 - 1203, (int) key), String.class);
            m = v.d(5526505582926906738L, key);
            try {
                o = (M<String>) m.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static String a(int slotKey, int cipherKey, int seed) {
        int slot = (slotKey ^ seed ^ 0x3ebe) & 0xffff;
        if (f[slot] == null) {
            char[] chars = d[slot].toCharArray();
            int base;
            switch (chars[0] & 0xff) {
                case 0:
                    base = 191;
                    break;
                case 1:
                    base = 226;
                    break;
                case 2:
                    base = 11;
                    break;
                case 3:
                    base = 147;
                    break;
                case 4:
                    base = 77;
                    break;
                case 5:
                    base = 106;
                    break;
                case 6:
                    base = 65;
                    break;
                case 7:
                    base = 203;
                    break;
                case 8:
                    base = 197;
                    break;
                case 9:
                    base = 160;
                    break;
                case 10:
                    base = 26;
                    break;
                case 11:
                    base = 207;
                    break;
                case 12:
                    base = 186;
                    break;
                case 13:
                    base = 62;
                    break;
                case 14:
                    base = 196;
                    break;
                case 15:
                    base = 31;
                    break;
                case 16:
                    base = 79;
                    break;
                case 17:
                    base = 118;
                    break;
                case 18:
                    base = 97;
                    break;
                case 19:
                    base = 91;
                    break;
                case 20:
                    base = 36;
                    break;
                case 21:
                    base = 148;
                    break;
                case 22:
                    base = 22;
                    break;
                case 23:
                    base = 57;
                    break;
                case 24:
                    base = 54;
                    break;
                case 25:
                    base = 206;
                    break;
                case 26:
                    base = 182;
                    break;
                case 27:
                    base = 173;
                    break;
                case 28:
                    base = 218;
                    break;
                case 29:
                    base = 187;
                    break;
                case 30:
                    base = 137;
                    break;
                case 31:
                    base = 167;
                    break;
                case 32:
                    base = 150;
                    break;
                case 33:
                    base = 47;
                    break;
                case 34:
                    base = 74;
                    break;
                case 35:
                    base = 129;
                    break;
                case 36:
                    base = 124;
                    break;
                case 37:
                    base = 46;
                    break;
                case 38:
                    base = 126;
                    break;
                case 39:
                    base = 95;
                    break;
                case 40:
                    base = 171;
                    break;
                case 41:
                    base = 89;
                    break;
                case 42:
                    base = 9;
                    break;
                case 43:
                    base = 193;
                    break;
                case 44:
                    base = 235;
                    break;
                case 45:
                    base = 50;
                    break;
                case 46:
                    base = 219;
                    break;
                case 47:
                    base = 86;
                    break;
                case 48:
                    base = 41;
                    break;
                case 49:
                    base = 82;
                    break;
                case 50:
                    base = 155;
                    break;
                case 51:
                    base = 234;
                    break;
                case 52:
                    base = 212;
                    break;
                case 53:
                    base = 115;
                    break;
                case 54:
                    base = 58;
                    break;
                case 55:
                    base = 237;
                    break;
                case 56:
                    base = 222;
                    break;
                case 57:
                    base = 81;
                    break;
                case 58:
                    base = 227;
                    break;
                case 59:
                    base = 52;
                    break;
                case 60:
                    base = 117;
                    break;
                case 61:
                    base = 136;
                    break;
                case 62:
                    base = 78;
                    break;
                case 63:
                    base = 66;
                    break;
                case 64:
                    base = 179;
                    break;
                case 65:
                    base = 33;
                    break;
                case 66:
                    base = 42;
                    break;
                case 67:
                    base = 169;
                    break;
                case 68:
                    base = 113;
                    break;
                case 69:
                    base = 128;
                    break;
                case 70:
                    base = 162;
                    break;
                case 71:
                    base = 202;
                    break;
                case 72:
                    base = 21;
                    break;
                case 73:
                    base = 112;
                    break;
                case 74:
                    base = 111;
                    break;
                case 75:
                    base = 229;
                    break;
                case 76:
                    base = 28;
                    break;
                case 77:
                    base = 161;
                    break;
                case 78:
                    base = 177;
                    break;
                case 79:
                    base = 181;
                    break;
                case 80:
                    base = 199;
                    break;
                case 81:
                    base = 134;
                    break;
                case 82:
                    base = 14;
                    break;
                case 83:
                    base = 140;
                    break;
                case 84:
                    base = 67;
                    break;
                case 85:
                    base = 69;
                    break;
                case 86:
                    base = 13;
                    break;
                case 87:
                    base = 141;
                    break;
                case 88:
                    base = 44;
                    break;
                case 89:
                    base = 200;
                    break;
                case 90:
                    base = 99;
                    break;
                case 91:
                    base = 93;
                    break;
                case 92:
                    base = 55;
                    break;
                case 93:
                    base = 165;
                    break;
                case 94:
                    base = 56;
                    break;
                case 95:
                    base = 242;
                    break;
                case 96:
                    base = 153;
                    break;
                case 97:
                    base = 100;
                    break;
                case 98:
                    base = 70;
                    break;
                case 99:
                    base = 64;
                    break;
                case 100:
                    base = 24;
                    break;
                case 101:
                    base = 139;
                    break;
                case 102:
                    base = 250;
                    break;
                case 103:
                    base = 131;
                    break;
                case 104:
                    base = 87;
                    break;
                case 105:
                    base = 29;
                    break;
                case 106:
                    base = 61;
                    break;
                case 107:
                    base = 151;
                    break;
                case 108:
                    base = 103;
                    break;
                case 109:
                    base = 32;
                    break;
                case 110:
                    base = 205;
                    break;
                case 111:
                    base = 43;
                    break;
                case 112:
                    base = 20;
                    break;
                case 113:
                    base = 149;
                    break;
                case 114:
                    base = 215;
                    break;
                case 115:
                    base = 142;
                    break;
                case 116:
                    base = 38;
                    break;
                case 117:
                    base = 247;
                    break;
                case 118:
                    base = 241;
                    break;
                case 119:
                    base = 178;
                    break;
                case 120:
                    base = 230;
                    break;
                case 121:
                    base = 213;
                    break;
                case 122:
                    base = 249;
                    break;
                case 123:
                    base = 5;
                    break;
                case 124:
                    base = 96;
                    break;
                case 125:
                    base = 17;
                    break;
                case 126:
                    base = 7;
                    break;
                case 127:
                    base = 210;
                    break;
                case 128:
                    base = 98;
                    break;
                case 129:
                    base = 233;
                    break;
                case 130:
                    base = 12;
                    break;
                case 131:
                    base = 201;
                    break;
                case 132:
                    base = 107;
                    break;
                case 133:
                    base = 195;
                    break;
                case 134:
                    base = 209;
                    break;
                case 135:
                    base = 121;
                    break;
                case 136:
                    base = 194;
                    break;
                case 137:
                    base = 253;
                    break;
                case 138:
                    base = 76;
                    break;
                case 139:
                    base = 190;
                    break;
                case 140:
                    base = 231;
                    break;
                case 141:
                    base = 83;
                    break;
                case 142:
                    base = 159;
                    break;
                case 143:
                    base = 198;
                    break;
                case 144:
                    base = 214;
                    break;
                case 145:
                    base = 145;
                    break;
                case 146:
                    base = 51;
                    break;
                case 147:
                    base = 164;
                    break;
                case 148:
                    base = 105;
                    break;
                case 149:
                    base = 85;
                    break;
                case 150:
                    base = 254;
                    break;
                case 151:
                    base = 3;
                    break;
                case 152:
                    base = 10;
                    break;
                case 153:
                    base = 138;
                    break;
                case 154:
                    base = 130;
                    break;
                case 155:
                    base = 25;
                    break;
                case 156:
                    base = 108;
                    break;
                case 157:
                    base = 4;
                    break;
                case 158:
                    base = 225;
                    break;
                case 159:
                    base = 228;
                    break;
                case 160:
                    base = 53;
                    break;
                case 161:
                    base = 236;
                    break;
                case 162:
                    base = 104;
                    break;
                case 163:
                    base = 175;
                    break;
                case 164:
                    base = 119;
                    break;
                case 165:
                    base = 188;
                    break;
                case 166:
                    base = 208;
                    break;
                case 167:
                    base = 40;
                    break;
                case 168:
                    base = 45;
                    break;
                case 169:
                    base = 251;
                    break;
                case 170:
                    base = 114;
                    break;
                case 171:
                    base = 163;
                    break;
                case 172:
                    base = 88;
                    break;
                case 173:
                    base = 204;
                    break;
                case 174:
                    base = 154;
                    break;
                case 175:
                    base = 243;
                    break;
                case 176:
                    base = 246;
                    break;
                case 177:
                    base = 166;
                    break;
                case 178:
                    base = 48;
                    break;
                case 179:
                    base = 125;
                    break;
                case 180:
                    base = 252;
                    break;
                case 181:
                    base = 110;
                    break;
                case 182:
                    base = 170;
                    break;
                case 183:
                    base = 73;
                    break;
                case 184:
                    base = 135;
                    break;
                case 185:
                    base = 30;
                    break;
                case 186:
                    base = 19;
                    break;
                case 187:
                    base = 90;
                    break;
                case 188:
                    base = 144;
                    break;
                case 189:
                    base = 185;
                    break;
                case 190:
                    base = 80;
                    break;
                case 191:
                    base = 146;
                    break;
                case 192:
                    base = 94;
                    break;
                case 193:
                    base = 39;
                    break;
                case 194:
                    base = 127;
                    break;
                case 195:
                    base = 0;
                    break;
                case 196:
                    base = 248;
                    break;
                case 197:
                    base = 2;
                    break;
                case 198:
                    base = 6;
                    break;
                case 199:
                    base = 211;
                    break;
                case 200:
                    base = 71;
                    break;
                case 201:
                    base = 176;
                    break;
                case 202:
                    base = 101;
                    break;
                case 203:
                    base = 220;
                    break;
                case 204:
                    base = 156;
                    break;
                case 205:
                    base = 224;
                    break;
                case 206:
                    base = 132;
                    break;
                case 207:
                    base = 223;
                    break;
                case 208:
                    base = 245;
                    break;
                case 209:
                    base = 49;
                    break;
                case 210:
                    base = 116;
                    break;
                case 211:
                    base = 184;
                    break;
                case 212:
                    base = 37;
                    break;
                case 213:
                    base = 183;
                    break;
                case 214:
                    base = 84;
                    break;
                case 215:
                    base = 102;
                    break;
                case 216:
                    base = 15;
                    break;
                case 217:
                    base = 8;
                    break;
                case 218:
                    base = 59;
                    break;
                case 219:
                    base = 27;
                    break;
                case 220:
                    base = 221;
                    break;
                case 221:
                    base = 60;
                    break;
                case 222:
                    base = 244;
                    break;
                case 223:
                    base = 158;
                    break;
                case 224:
                    base = 255;
                    break;
                case 225:
                    base = 172;
                    break;
                case 226:
                    base = 232;
                    break;
                case 227:
                    base = 240;
                    break;
                case 228:
                    base = 216;
                    break;
                case 229:
                    base = 16;
                    break;
                case 230:
                    base = 34;
                    break;
                case 231:
                    base = 109;
                    break;
                case 232:
                    base = 239;
                    break;
                case 233:
                    base = 63;
                    break;
                case 234:
                    base = 122;
                    break;
                case 235:
                    base = 92;
                    break;
                case 236:
                    base = 18;
                    break;
                case 237:
                    base = 1;
                    break;
                case 238:
                    base = 238;
                    break;
                case 239:
                    base = 35;
                    break;
                case 240:
                    base = 168;
                    break;
                case 241:
                    base = 217;
                    break;
                case 242:
                    base = 23;
                    break;
                case 243:
                    base = 152;
                    break;
                case 244:
                    base = 157;
                    break;
                case 245:
                    base = 143;
                    break;
                case 246:
                    base = 192;
                    break;
                case 247:
                    base = 189;
                    break;
                case 248:
                    base = 75;
                    break;
                case 249:
                    base = 180;
                    break;
                case 250:
                    base = 68;
                    break;
                case 251:
                    base = 72;
                    break;
                case 252:
                    base = 120;
                    break;
                case 253:
                    base = 123;
                    break;
                case 254:
                    base = 133;
                    break;
                default:
                    base = 174;
                    break;
            }

            int mix = cipherKey ^ seed;
            int evenKey = (mix & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((mix & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int j = 0; j < chars.length; j++) {
                if (j % 2 == 0) {
                    chars[j] = (char) (chars[j] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
                } else {
                    chars[j] = (char) (chars[j] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
                }
            }

            f[slot] = new String(chars).intern();
        }

        return f[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
