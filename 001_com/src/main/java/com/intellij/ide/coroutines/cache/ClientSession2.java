package com.intellij.ide.coroutines.cache;

import com.intellij.ide.coroutines.BridgeChannel;
import com.intellij.ide.coroutines.BridgeHandler;
import com.intellij.ide.coroutines.BridgeListener;
import com.intellij.ide.coroutines.BridgeSettings;
import com.intellij.ide.coroutines.SessionHost;
import com.intellij.ide.api.ActionCallback;
import com.intellij.ide.api.ReportDialogs;
import com.intellij.ide.remote2.BridgeSessionConfig;
import com.intellij.ide.remote2.Participant;
import com.intellij.ide.remote2.SessionRecord;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class ClientSession2 extends StringTable {
    private final BridgeSettings sessionState;

    private final BridgeHandler connectionHandler;

    private final BridgeChannel channelManager;

    private final BiConsumer<? super Project, Boolean> onProjectReady;

    private final BiConsumer<? super Project, ? super LicensingFacade> onLicensingReady;

    private final Future<? extends Project> projectFuture;

    private final SessionHost host;

    private final String sessionId;

    private final File workspaceDir;

    private final Collection<Participant> participants;

    private final String serverAddress;

    private volatile boolean initialized;

    public ClientSession2(SessionHost sessionStateArg, int id, String sessionIdArg, Collection participantsArg, String serverAddressArg, int handleHigh, Future projectFutureArg, BiConsumer onProjectReadyArg, @NotNull int handleLow, BiConsumer onLicensingReadyArg, @NotNull File workspaceDirArg) {
        super((int) (((((long) handleHigh << 32 | (long) handleLow << 32 >>> 32)) ^ 0x4cb36db5c1fL) >>> 32), (int) (((((long) handleHigh << 32 | (long) handleLow << 32 >>> 32)) ^ 0x4cb36db5c1fL) << 32 >>> 32), new BridgeContext2(() -> null));
        long l1 = ((long) handleHigh << 32 | (long) handleLow << 32 >>> 32);
        {
            try {
                ((Field) ReflectionBridge.field(-4614168677166868288L, l1)).setBoolean(this, true);
                host = sessionStateArg;
                this.serverAddress = serverAddressArg;
                {
                    try {
                        participants = ((Collection) ((Method) ReflectionBridge.method(-4832067312172131772L, l1)).invoke(null, (Object[]) ReflectionBridge.args(participantsArg)));
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                projectFuture = projectFutureArg;
                sessionId = sessionIdArg;
                workspaceDir = workspaceDirArg;
                connectionHandler = new BridgeContext(((int) ((l1 ^ 0x6ab6a38407efL) >>> 32)), ((int) ((l1 ^ 0x6ab6a38407efL) << 32 >>> 32)), sessionStateArg, sessionIdArg, id);
                sessionState = new BridgeSettings(((int) ((l1 ^ 0x1f54a1c2b7a1L) >>> 32)), sessionStateArg, ((int) ((l1 ^ 0x1f54a1c2b7a1L) << 32 >>> 32)));
                channelManager = new ReportDialogs(l1 ^ 0x60eb0c29010fL, new BridgeSessionConfig(((int) ((l1 ^ 0x7c2a5c478946L) >>> 32)), ((String) ((Method) ReflectionBridge.method(-4837264100103221382L, l1)).invoke(sessionStateArg, (Object[]) ReflectionBridge.args(l1 ^ 0x958d4941ff6L))), ((int) ((l1 ^ 0x7c2a5c478946L) << 32 >>> 32))));
                onProjectReady = onProjectReadyArg;
                onLicensingReady = onLicensingReadyArg;
            } catch (InvocationTargetException ite) {
                throw sneakyThrow(ite.getTargetException());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    protected boolean isInitialized(int handleHigh, int handleLow) {
        {
            try {
                return ((boolean) ((Field) ReflectionBridge.field(-2796043124174455291L, (long) handleHigh << 32 | (long) handleLow << 32 >>> 32)).getBoolean(this));
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public BridgeChannel getChannelManager(long handle) {
        {
            try {
                return ((BridgeChannel) ((Field) ReflectionBridge.field(4433612646671704470L, handle)).get(this));
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    @NotNull
    public BridgeSettings getSessionState(int handleHigh, int handleLow) {
        {
            try {
                long l1 = (long) handleHigh << 32 | (long) handleLow << 32 >>> 32;
                try {
                    return ((BridgeSettings) ((Field) ReflectionBridge.field(-3211239000214323305L, l1)).get(this));
                } catch (IllegalArgumentException s) {
                    throw unwrap(s);
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public String getRemoteName(long handle) {
        {
            try {
                return ((String) ((Method) ReflectionBridge.method(-305036049078865176L, handle)).invoke(null, (Object[]) ReflectionBridge.args((int) ((handle ^ 0x6be175cd94f1L) >>> 32), (int) ((handle ^ 0x6be175cd94f1L) << 32 >>> 32), (decodeString(848416110 - (char) -15230, 848416110 - (char) -29410, (int) (handle))), new Object[]{})));
            } catch (InvocationTargetException ite) {
                throw sneakyThrow(ite.getTargetException());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    @NotNull
    public BridgeHandler getProjectRegistry(int handleHigh, int handleLow) {
        {
            try {
                {
                    try {
                        long l1 = (long) handleHigh << 32 | (long) handleLow << 32 >>> 32;
                        return ((BridgeHandler) ((Field) ReflectionBridge.field(-2279448221014817209L, l1)).get(this));
                    } catch (IllegalArgumentException s) {
                        throw unwrap(s);
                    }
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    protected final boolean isReadOnly(long handle) {
        return false;
    }

    @Override
    public void onRemoteEvent(@NotNull int handleHigh, int handleLow, @NotNull BridgeListener listener) {
        // the steps after the listener call always run; a failure of the listener call is rethrown afterwards
        Throwable failure = null;
        {
            try {
                long l1 = (long) handleHigh << 32 | (long) handleLow << 32 >>> 32;
                long l2 = l1 ^ 0x43a42f436894L;
                long l3 = l1 ^ 0x3ffd44c5c860L;
                long l4 = l1 ^ 0x3f1526a6969cL;
                long l5 = l1 ^ 0x2c49956a7051L;
                long l6 = l1 ^ 0x4620b9f86be2L;
                long l7 = l1 ^ 0x39b5855c29f4L;
                long l8 = l1 ^ 0x2cc77b6e5c5cL;
                String[] strings = StringTable.getStrings();
                try {
                    ((Method) ReflectionBridge.method(-9028433533901084713L, l1)).invoke(listener, (Object[]) ReflectionBridge.noArgs());
                } catch (InvocationTargetException ite) {
                    failure = ite.getTargetException();
                } catch (Throwable e) {
                    failure = e;
                }
                ((Method) ReflectionBridge.method(-9014666313828838412L, l1)).invoke(this, (Object[]) ReflectionBridge.args(((int) (l2 >>> 32)), (Iterable<Object>) () -> {
                    try {
                        long l9 = 15712016966578L;
                        Object source = ((Method) ReflectionBridge.method(-6747822316045768663L, l9)).invoke(null, (Object[]) ReflectionBridge.args(((Field) ReflectionBridge.field(-6836959079279562571L, l9)).get(ClientSession2.this), l9 ^ 0x30364120ff60L));
                        return ((Iterator) ((Method) ReflectionBridge.method(-6768386989536994966L, l9)).invoke(null, (Object[]) ReflectionBridge.args(source, (Function<Participant, ClientEntry>) (participant) -> {
                            try {
                                long l10 = 44523572805219L;
                                long l11 = l10 ^ 0x2fc00e3df470L;
                                long l12 = l10 ^ 0x2dc79aa6240eL;
                                return new ClientEntry(((int) (l12 >>> 32)), ClientSession2.this, participant, ((int) (l12 << 32 >>> 32)), new SessionRecord(((int) (l11 >>> 32)), participant, ((int) (l11 << 32 >>> 32)), ((String) ((Field) ReflectionBridge.field(-4841529019344299859L, l10)).get(ClientSession2.this)), ((File) ((Field) ReflectionBridge.field(-4841487281083978562L, l10)).get(ClientSession2.this))));
                            } catch (Throwable e) {
                                throw sneakyThrow(e);
                            }
                        })));
                    } catch (InvocationTargetException ite) {
                        throw sneakyThrow(ite.getTargetException());
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                }, ((int) (l2 << 32 >>> 32))));
                Collection collection = ((Collection) ((Method) ReflectionBridge.method(-9028312743432701949L, l1)).invoke(this, (Object[]) ReflectionBridge.args(((int) (l3 >>> 32)), true, ((int) (l3 << 32 >>> 32)), null)));
                ((Field) ReflectionBridge.field(-9028456804327025203L, l1)).setBoolean(this, true);
                Object o = collection;
                boolean handled = false;
                if (failure == null ? handleLow < 0 : handleLow <= 0) {
                    if (strings != null) {
                        if (((Boolean) ((Method) ReflectionBridge.method(-9033044553846923913L, l1)).invoke(collection, (Object[]) ReflectionBridge.noArgs()))) {
                            ((Method) ReflectionBridge.method(-9014628088045014726L, l1)).invoke(this, (Object[]) ReflectionBridge.args(((Field) ReflectionBridge.field(-9027147425198439196L, l1)).get(null), ((int) (l4 >>> 32)), ((int) (l4 << 32 >>> 32))));
                            handled = true;
                        } else {
                            Object scheduler = ((Field) ReflectionBridge.field(-9027713319382965430L, l1)).get(this);
                            long interval = ((Long) ((Method) ReflectionBridge.method(-9027647144587444278L, l1)).invoke(null, (Object[]) ReflectionBridge.args(l5)));
                            // the interval is kept between 5 seconds and 15 minutes
                            ((Method) ReflectionBridge.method(-9030432375890461735L, l1)).invoke(scheduler, (Object[]) ReflectionBridge.args(Math.min(Math.max(5000L, interval), 900000L), l6, this));
                            Object iterator = ((Method) ReflectionBridge.method(-9047076531408050177L, l1)).invoke(collection, (Object[]) ReflectionBridge.noArgs());
                            o = ((Method) ReflectionBridge.method(-9045265309774066297L, l1)).invoke(iterator, (Object[]) ReflectionBridge.noArgs());
                        }
                    }
                    if (!handled) {
                        o = ((Method) ReflectionBridge.method(-9027050047864970651L, l1)).invoke((ClientEntry) o, (Object[]) ReflectionBridge.args(((int) (l7 >>> 32)), ((int) (l7 << 32 >>> 32))));
                    }
                }
                if (!handled) {
                    final SessionHost sessionHost = (SessionHost) o;
                    ((Method) ReflectionBridge.method(-9022459146298667403L, l1)).invoke(null, (Object[]) ReflectionBridge.args(((Field) ReflectionBridge.field(-9113932603381098867L, l1)).get(this), ((int) (l8 >>> 32)), ((ActionCallback) (application) -> {
                        try {
                            long l9 = 49690197646334L;
                            long l10 = l9 ^ 0x6a39012105b5L;
                            ((Method) ReflectionBridge.method(6498458434216687676L, l9)).invoke(ClientSession2.this, (Object[]) ReflectionBridge.args(application, ((int) (l10 >>> 32)), sessionHost, ((int) (l10 << 32 >>> 32)), null));
                        } catch (InvocationTargetException ite) {
                            throw sneakyThrow(ite.getTargetException());
                        } catch (Throwable e) {
                            throw sneakyThrow(e);
                        }
                    }), ((int) (l8 << 32 >>> 32))));
                }
            } catch (InvocationTargetException ite) {
                throw sneakyThrow(ite.getTargetException());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
        if (failure != null) {
            throw sneakyThrow(failure);
        }
    }

    @Override
    protected final void disposeSession(long handle) {
        {
            try {
                ((Method) ReflectionBridge.method(-162704430718451147L, handle)).invoke(this, (Object[]) ReflectionBridge.args(((int) ((handle ^ 0x7de71a52bd88L) >>> 32)), false, ((int) ((handle ^ 0x7de71a52bd88L) << 32 >>> 32))));
            } catch (InvocationTargetException ite) {
                throw sneakyThrow(ite.getTargetException());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    protected final void activate(int handleHigh, int handleLow) {
        {
            try {
                long l1 = (long) handleHigh << 32 | (long) handleLow << 32 >>> 32;
                ((Method) ReflectionBridge.method(2873500170494335080L, l1)).invoke(this, (Object[]) ReflectionBridge.args(((int) ((l1 ^ 0x31e78da167d5L) >>> 32)), true, ((int) ((l1 ^ 0x31e78da167d5L) << 32 >>> 32))));
            } catch (InvocationTargetException ite) {
                throw sneakyThrow(ite.getTargetException());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    private void notifyProject(int handleHigh, boolean b, int handleLow) {
        {
            long l1 = (long) handleHigh << 32 | (long) handleLow << 32 >>> 32;
            String[] strings = StringTable.getStrings();
            try {
                final Project p = ((Project) ((Method) ReflectionBridge.method(4862742460578436118L, l1)).invoke(((Field) ReflectionBridge.field(4627309756056246078L, l1)).get(this), (Object[]) ReflectionBridge.args(10L, TimeUnit.MILLISECONDS)));
                if ((strings != null) && (p == null)) {
                    return;
                }
                if (!p.isDisposed()) {
                    Application application = ApplicationManager.getApplication();
                    Object[] invokeArgs = strings;
                    if (handleHigh >= 0) {
                        if ((strings != null) && (application == null)) {
                            return;
                        }
                        invokeArgs = ReflectionBridge.args((Runnable) () -> {
                            try {
                                long l2 = 86552884843084L;
                                try {
                                    if (!p.isDisposed()) {
                                        ((Method) ReflectionBridge.method(-7842344495741574199L, l2)).invoke(((Field) ReflectionBridge.field(-8005555667070304174L, l2)).get(ClientSession2.this), (Object[]) ReflectionBridge.args(p, Boolean.valueOf(b)));
                                    }
                                } catch (IllegalArgumentException s) {
                                    throw unwrap(s);
                                }
                            } catch (InvocationTargetException ite) {
                                throw sneakyThrow(ite.getTargetException());
                            } catch (Throwable e) {
                                throw sneakyThrow(e);
                            }
                        }, ModalityState.nonModal());
                    }
                    ((Method) ReflectionBridge.method(4828459449811451700L, l1)).invoke(application, invokeArgs);
                }
            } catch (Throwable e) {
            }
        }
    }

    @Override
    @NotNull
    public Deferred prepareAsync(long handle) {
        {
            try {
                {
                    try {
                        long l1 = handle ^ 0L;
                        long l2 = handle ^ 0x2a92c0a1709dL;
                        String[] strings = StringTable.getStrings();
                        Deferred d = super.prepareAsync(l1);
                        boolean passed = ((Boolean) ((Method) ReflectionBridge.method(-7754541956049928932L, handle)).invoke(((Field) ReflectionBridge.field(-7518846103020158802L, handle)).get(this), (Object[]) ReflectionBridge.noArgs()));
                        if (strings != null) {
                            if (!passed) {
                                return d;
                            }
                            passed = ((Boolean) ((Method) ReflectionBridge.method(-7717443812568252355L, handle)).invoke(((Field) ReflectionBridge.field(-7518846103020158802L, handle)).get(this), (Object[]) ReflectionBridge.noArgs()));
                        }
                        if (passed) {
                            return d;
                        }
                        return ((Deferred) ((Method) ReflectionBridge.method(-7717206425712810676L, handle)).invoke(null, (Object[]) ReflectionBridge.args(GlobalScope.INSTANCE, l2, d, (Function<Object, Object>) (licensingValue) -> {
                            try {
                                long l3 = 116459715309416L;
                                String[] st = StringTable.getStrings();
                                Object o = licensingValue;
                                if (st == null) {
                                    return o;
                                }
                                if (o instanceof LicensingFacade) {
                                    try {
                                        final Project p = ((Project) ((Method) ReflectionBridge.method(3354478306431847558L, l3)).invoke(((Field) ReflectionBridge.field(3297118902563502792L, l3)).get(ClientSession2.this), (Object[]) ReflectionBridge.noArgs()));
                                        Application application = ApplicationManager.getApplication();
                                        ((Method) ReflectionBridge.method(3383359805137146562L, l3)).invoke(application, (Object[]) ReflectionBridge.args((Runnable) () -> {
                                            try {
                                                long l4 = 3513360130782L;
                                                ((Method) ReflectionBridge.method(2573851929334829915L, l4)).invoke(((Field) ReflectionBridge.field(2338702717108295409L, l4)).get(ClientSession2.this), (Object[]) ReflectionBridge.args(p, ((LicensingFacade) licensingValue)));
                                            } catch (InvocationTargetException ite) {
                                                throw sneakyThrow(ite.getTargetException());
                                            } catch (Throwable e) {
                                                throw sneakyThrow(e);
                                            }
                                        }, ModalityState.any()));
                                    } catch (Throwable e) {
                                    }
                                }
                                return licensingValue;
                            } catch (Throwable e) {
                                throw sneakyThrow(e);
                            }
                        })));
                    } catch (IllegalArgumentException s) {
                        throw unwrap(s);
                    }
                }
            } catch (InvocationTargetException ite) {
                throw sneakyThrow(ite.getTargetException());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    protected void dispose(int handleHigh, int handleLow) {
        {
            try {
                long l1 = (long) handleHigh << 32 | (long) handleLow << 32 >>> 32;
                try {
                    ((Field) ReflectionBridge.field(45973771237959572L, l1)).setBoolean(this, false);
                    ((Method) ReflectionBridge.method(273052008976785599L, l1)).invoke(null, (Object[]) ReflectionBridge.args(((Field) ReflectionBridge.field(257230587594323433L, l1)).get(this), l1 ^ 0x4dbea8c1bf92L));
                } finally {
                    super.dispose(((int) ((l1 ^ 0L) >>> 32)), ((int) ((l1 ^ 0L) << 32 >>> 32)));
                }
            } catch (InvocationTargetException ite) {
                throw sneakyThrow(ite.getTargetException());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    private static Throwable unwrap(Throwable t) {
        return t;
    }

    private static final String[] stringTable;

    private static final String[] internCache;

    // the string table is stored XOR-encoded and decoded once when the class loads
    static {
        String[] strings = new String[13];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0015';
        int offset = -1;
        outer:
        while (true) {
            int key = 95;
            offset++;
            String part = packed.substring(offset, offset + partLength);
            int stage = -1;
            while (true) {
                char[] chars = part.toCharArray();
                int index = 0;
                do {
                    int cycle;
                    switch (index % 7) {
                        case 0:
                            cycle = 122;
                            break;
                        case 1:
                            cycle = 25;
                            break;
                        case 2:
                            cycle = 13;
                            break;
                        case 3:
                            cycle = 92;
                            break;
                        case 4:
                            cycle = 77;
                            break;
                        case 5:
                            cycle = 83;
                            break;
                        default:
                            cycle = 57;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ cycle));
                    index++;
                } while (index < chars.length);
                String value = new String(chars).intern();
                switch (stage) {
                    case 0:
                        strings[count++] = value;
                        if ((offset += partLength) < packedLength) {
                            partLength = packed.charAt(offset);
                            break;
                        }
                        stringTable = strings;
                        internCache = new String[13];
                        break outer;
                    default:
                        strings[count++] = value;
                        if ((offset += partLength) < packedLength) {
                            partLength = packed.charAt(offset);
                            continue outer;
                        }
                        packed = "";
                        packedLength = "".length();
                        partLength = '\u0006';
                        offset = -1;
                        break;
                }
                key = 104;
                offset++;
                part = packed.substring(offset, offset + partLength);
                stage = 0;
            }
        }
    }

    // decodes an entry of the string table with two rolling byte keys and caches the result
    private static String decodeString(int a, int b, int c) {
        int idx = (a ^ c ^ 0xfffff24c) & 0xffff;
        if (internCache[idx] == null) {
            char[] chars = stringTable[idx].toCharArray();
            int sel = (chars[0] & 0xff);
            int mask = 0;
            switch (sel) {
                case 0:
                    mask = 159;
                    break;
                case 1:
                    mask = 139;
                    break;
                case 2:
                    mask = 4;
                    break;
                case 3:
                    mask = 196;
                    break;
                case 4:
                    mask = 94;
                    break;
                case 5:
                    mask = 122;
                    break;
                case 6:
                    mask = 33;
                    break;
                case 7:
                    mask = 166;
                    break;
                case 8:
                    mask = 85;
                    break;
                case 9:
                    mask = 172;
                    break;
                case 10:
                    mask = 23;
                    break;
                case 11:
                    mask = 48;
                    break;
                case 12:
                    mask = 233;
                    break;
                case 13:
                    mask = 78;
                    break;
                case 14:
                    mask = 77;
                    break;
                case 15:
                    mask = 29;
                    break;
                case 16:
                    mask = 116;
                    break;
                case 17:
                    mask = 242;
                    break;
                case 18:
                    mask = 141;
                    break;
                case 19:
                    mask = 120;
                    break;
                case 20:
                    mask = 167;
                    break;
                case 21:
                    mask = 109;
                    break;
                case 22:
                    mask = 19;
                    break;
                case 23:
                    mask = 125;
                    break;
                case 24:
                    mask = 60;
                    break;
                case 25:
                    mask = 113;
                    break;
                case 26:
                    mask = 149;
                    break;
                case 27:
                    mask = 168;
                    break;
                case 28:
                    mask = 152;
                    break;
                case 29:
                    mask = 55;
                    break;
                case 30:
                    mask = 156;
                    break;
                case 31:
                    mask = 255;
                    break;
                case 32:
                    mask = 194;
                    break;
                case 33:
                    mask = 208;
                    break;
                case 34:
                    mask = 154;
                    break;
                case 35:
                    mask = 148;
                    break;
                case 36:
                    mask = 32;
                    break;
                case 37:
                    mask = 42;
                    break;
                case 38:
                    mask = 119;
                    break;
                case 39:
                    mask = 163;
                    break;
                case 40:
                    mask = 36;
                    break;
                case 41:
                    mask = 118;
                    break;
                case 42:
                    mask = 137;
                    break;
                case 43:
                    mask = 131;
                    break;
                case 44:
                    mask = 224;
                    break;
                case 45:
                    mask = 218;
                    break;
                case 46:
                    mask = 71;
                    break;
                case 47:
                    mask = 59;
                    break;
                case 48:
                    mask = 209;
                    break;
                case 49:
                    mask = 124;
                    break;
                case 50:
                    mask = 143;
                    break;
                case 51:
                    mask = 222;
                    break;
                case 52:
                    mask = 144;
                    break;
                case 53:
                    mask = 44;
                    break;
                case 54:
                    mask = 186;
                    break;
                case 55:
                    mask = 62;
                    break;
                case 56:
                    mask = 101;
                    break;
                case 57:
                    mask = 58;
                    break;
                case 58:
                    mask = 14;
                    break;
                case 59:
                    mask = 227;
                    break;
                case 60:
                    mask = 27;
                    break;
                case 61:
                    mask = 75;
                    break;
                case 62:
                    mask = 185;
                    break;
                case 63:
                    mask = 5;
                    break;
                case 64:
                    mask = 189;
                    break;
                case 65:
                    mask = 0;
                    break;
                case 66:
                    mask = 145;
                    break;
                case 67:
                    mask = 102;
                    break;
                case 68:
                    mask = 51;
                    break;
                case 69:
                    mask = 155;
                    break;
                case 70:
                    mask = 95;
                    break;
                case 71:
                    mask = 40;
                    break;
                case 72:
                    mask = 203;
                    break;
                case 73:
                    mask = 170;
                    break;
                case 74:
                    mask = 127;
                    break;
                case 75:
                    mask = 229;
                    break;
                case 76:
                    mask = 121;
                    break;
                case 77:
                    mask = 178;
                    break;
                case 78:
                    mask = 187;
                    break;
                case 79:
                    mask = 49;
                    break;
                case 80:
                    mask = 151;
                    break;
                case 81:
                    mask = 2;
                    break;
                case 82:
                    mask = 17;
                    break;
                case 83:
                    mask = 169;
                    break;
                case 84:
                    mask = 18;
                    break;
                case 85:
                    mask = 195;
                    break;
                case 86:
                    mask = 228;
                    break;
                case 87:
                    mask = 165;
                    break;
                case 88:
                    mask = 98;
                    break;
                case 89:
                    mask = 30;
                    break;
                case 90:
                    mask = 164;
                    break;
                case 91:
                    mask = 138;
                    break;
                case 92:
                    mask = 136;
                    break;
                case 93:
                    mask = 79;
                    break;
                case 94:
                    mask = 182;
                    break;
                case 95:
                    mask = 179;
                    break;
                case 96:
                    mask = 249;
                    break;
                case 97:
                    mask = 65;
                    break;
                case 98:
                    mask = 193;
                    break;
                case 99:
                    mask = 37;
                    break;
                case 100:
                    mask = 173;
                    break;
                case 101:
                    mask = 74;
                    break;
                case 102:
                    mask = 239;
                    break;
                case 103:
                    mask = 244;
                    break;
                case 104:
                    mask = 128;
                    break;
                case 105:
                    mask = 100;
                    break;
                case 106:
                    mask = 215;
                    break;
                case 107:
                    mask = 199;
                    break;
                case 108:
                    mask = 190;
                    break;
                case 109:
                    mask = 6;
                    break;
                case 110:
                    mask = 34;
                    break;
                case 111:
                    mask = 1;
                    break;
                case 112:
                    mask = 191;
                    break;
                case 113:
                    mask = 88;
                    break;
                case 114:
                    mask = 41;
                    break;
                case 115:
                    mask = 16;
                    break;
                case 116:
                    mask = 246;
                    break;
                case 117:
                    mask = 171;
                    break;
                case 118:
                    mask = 110;
                    break;
                case 119:
                    mask = 254;
                    break;
                case 120:
                    mask = 232;
                    break;
                case 121:
                    mask = 204;
                    break;
                case 122:
                    mask = 133;
                    break;
                case 123:
                    mask = 146;
                    break;
                case 124:
                    mask = 104;
                    break;
                case 125:
                    mask = 13;
                    break;
                case 126:
                    mask = 83;
                    break;
                case 127:
                    mask = 245;
                    break;
                case 128:
                    mask = 217;
                    break;
                case 129:
                    mask = 214;
                    break;
                case 130:
                    mask = 56;
                    break;
                case 131:
                    mask = 250;
                    break;
                case 132:
                    mask = 221;
                    break;
                case 133:
                    mask = 73;
                    break;
                case 134:
                    mask = 93;
                    break;
                case 135:
                    mask = 81;
                    break;
                case 136:
                    mask = 238;
                    break;
                case 137:
                    mask = 87;
                    break;
                case 138:
                    mask = 89;
                    break;
                case 139:
                    mask = 202;
                    break;
                case 140:
                    mask = 46;
                    break;
                case 141:
                    mask = 96;
                    break;
                case 142:
                    mask = 206;
                    break;
                case 143:
                    mask = 161;
                    break;
                case 144:
                    mask = 140;
                    break;
                case 145:
                    mask = 129;
                    break;
                case 146:
                    mask = 3;
                    break;
                case 147:
                    mask = 10;
                    break;
                case 148:
                    mask = 107;
                    break;
                case 149:
                    mask = 236;
                    break;
                case 150:
                    mask = 9;
                    break;
                case 151:
                    mask = 114;
                    break;
                case 152:
                    mask = 111;
                    break;
                case 153:
                    mask = 12;
                    break;
                case 154:
                    mask = 86;
                    break;
                case 155:
                    mask = 28;
                    break;
                case 156:
                    mask = 11;
                    break;
                case 157:
                    mask = 150;
                    break;
                case 158:
                    mask = 211;
                    break;
                case 159:
                    mask = 160;
                    break;
                case 160:
                    mask = 237;
                    break;
                case 161:
                    mask = 8;
                    break;
                case 162:
                    mask = 67;
                    break;
                case 163:
                    mask = 157;
                    break;
                case 164:
                    mask = 7;
                    break;
                case 165:
                    mask = 103;
                    break;
                case 166:
                    mask = 200;
                    break;
                case 167:
                    mask = 50;
                    break;
                case 168:
                    mask = 63;
                    break;
                case 169:
                    mask = 99;
                    break;
                case 170:
                    mask = 130;
                    break;
                case 171:
                    mask = 134;
                    break;
                case 172:
                    mask = 223;
                    break;
                case 173:
                    mask = 241;
                    break;
                case 174:
                    mask = 188;
                    break;
                case 175:
                    mask = 115;
                    break;
                case 176:
                    mask = 24;
                    break;
                case 177:
                    mask = 158;
                    break;
                case 178:
                    mask = 68;
                    break;
                case 179:
                    mask = 108;
                    break;
                case 180:
                    mask = 162;
                    break;
                case 181:
                    mask = 97;
                    break;
                case 182:
                    mask = 80;
                    break;
                case 183:
                    mask = 69;
                    break;
                case 184:
                    mask = 106;
                    break;
                case 185:
                    mask = 76;
                    break;
                case 186:
                    mask = 123;
                    break;
                case 187:
                    mask = 252;
                    break;
                case 188:
                    mask = 198;
                    break;
                case 189:
                    mask = 212;
                    break;
                case 190:
                    mask = 92;
                    break;
                case 191:
                    mask = 220;
                    break;
                case 192:
                    mask = 226;
                    break;
                case 193:
                    mask = 205;
                    break;
                case 194:
                    mask = 230;
                    break;
                case 195:
                    mask = 47;
                    break;
                case 196:
                    mask = 153;
                    break;
                case 197:
                    mask = 70;
                    break;
                case 198:
                    mask = 66;
                    break;
                case 199:
                    mask = 197;
                    break;
                case 200:
                    mask = 142;
                    break;
                case 201:
                    mask = 20;
                    break;
                case 202:
                    mask = 132;
                    break;
                case 203:
                    mask = 21;
                    break;
                case 204:
                    mask = 247;
                    break;
                case 205:
                    mask = 248;
                    break;
                case 206:
                    mask = 216;
                    break;
                case 207:
                    mask = 207;
                    break;
                case 208:
                    mask = 39;
                    break;
                case 209:
                    mask = 251;
                    break;
                case 210:
                    mask = 240;
                    break;
                case 211:
                    mask = 90;
                    break;
                case 212:
                    mask = 64;
                    break;
                case 213:
                    mask = 231;
                    break;
                case 214:
                    mask = 25;
                    break;
                case 215:
                    mask = 15;
                    break;
                case 216:
                    mask = 22;
                    break;
                case 217:
                    mask = 43;
                    break;
                case 218:
                    mask = 213;
                    break;
                case 219:
                    mask = 201;
                    break;
                case 220:
                    mask = 105;
                    break;
                case 221:
                    mask = 219;
                    break;
                case 222:
                    mask = 26;
                    break;
                case 223:
                    mask = 175;
                    break;
                case 224:
                    mask = 38;
                    break;
                case 225:
                    mask = 177;
                    break;
                case 226:
                    mask = 184;
                    break;
                case 227:
                    mask = 91;
                    break;
                case 228:
                    mask = 235;
                    break;
                case 229:
                    mask = 117;
                    break;
                case 230:
                    mask = 180;
                    break;
                case 231:
                    mask = 181;
                    break;
                case 232:
                    mask = 57;
                    break;
                case 233:
                    mask = 61;
                    break;
                case 234:
                    mask = 174;
                    break;
                case 235:
                    mask = 225;
                    break;
                case 236:
                    mask = 72;
                    break;
                case 237:
                    mask = 234;
                    break;
                case 238:
                    mask = 35;
                    break;
                case 239:
                    mask = 243;
                    break;
                case 240:
                    mask = 192;
                    break;
                case 241:
                    mask = 82;
                    break;
                case 242:
                    mask = 147;
                    break;
                case 243:
                    mask = 183;
                    break;
                case 244:
                    mask = 112;
                    break;
                case 245:
                    mask = 126;
                    break;
                case 246:
                    mask = 135;
                    break;
                case 247:
                    mask = 52;
                    break;
                case 248:
                    mask = 53;
                    break;
                case 249:
                    mask = 84;
                    break;
                case 250:
                    mask = 176;
                    break;
                case 251:
                    mask = 45;
                    break;
                case 252:
                    mask = 31;
                    break;
                case 253:
                    mask = 54;
                    break;
                case 254:
                    mask = 210;
                    break;
                default:
                    mask = 253;
                    break;
            }
            int mask1 = mask;
            int off = (b ^ c);
            int bk = (off & 0xff) - mask1;
            if (bk < 0) {
                bk += 256;
            }
            int bd = ((off & 0xffff) >>> 8) - mask1;
            if (bd < 0) {
                bd += 256;
            }
            for (int df = 0; df < chars.length; df++) {
                int mod = (df % 2);
                int index = df;
                char chars1 = chars[index];
                if (mod == 0) {
                    chars[index] = (char) (chars1 ^ bk);
                    int index0 = df;
                    bk = (((bk >>> 3 | bk << 5) ^ chars[index0]) & 0xff);
                } else {
                    chars[index] = (char) (chars1 ^ bd);
                    int index2 = df;
                    bd = (((bd >>> 3 | bd << 5) ^ chars[index2]) & 0xff);
                }
            }
            internCache[idx] = new String(chars).intern();
        }
        return internCache[idx];
    }
}
