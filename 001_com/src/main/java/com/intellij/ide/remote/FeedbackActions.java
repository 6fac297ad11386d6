package com.intellij.ide.remote;

import com.intellij.account.cache.CacheObject;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.remote.cache.CacheException;
import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ide.coroutines.ConnectorChain;
import com.intellij.ide.trial.LinkBuilder;
import com.intellij.ide.coroutines.SessionElement;
import com.intellij.ide.api.ClientState;
import com.intellij.ide.api.ConnectionSettings;
import com.intellij.ide.coroutines.api.SessionInfo;
import com.intellij.ide.cache.CacheKind;
import com.intellij.ide.cache.CacheRequest;
import com.intellij.ide.cache.ChannelHandleR;
import com.intellij.ide.cache.ConsentRequest;
import com.intellij.ide.cache.LicensedAssetResponse;
import com.intellij.ide.coroutines.cache.RemoteSource;
import com.intellij.ide.cache.ServerStateCache;
import com.intellij.ide.consent.CardKind;
import com.intellij.ide.consent.ClientChannel;
import com.intellij.ide.consent.RemoteSessionProxy;
import com.intellij.ide.coroutines.stats.EventContext;
import com.intellij.ide.coroutines.stats.RemoteEventLogger;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FeedbackActions {
    private static final Logger LOG;
    @NotNull
    private final ConnectionSettings session;
    @NotNull
    private final ClientChannel service;
    @NotNull
    private final RemoteEventLogger handler;
    @NotNull
    private final Runnable callback;
    private final List<Consumer<String>> listeners = new ArrayList<>();
    @Nullable
    private ClientState panel;
    private static final String[] encodedStrings;
    private static final String[] internedStrings;

    public FeedbackActions(@NotNull ConnectionSettings connectionSettings, @NotNull int keyHigh, @NotNull RemoteEventLogger handler,
            @NotNull Runnable runnable, int keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
            long sourceKey = key ^ 0x28ebb63f5545L;
            int sourceKeyHigh = (int) (sourceKey >>> 32);
            int sourceKeyLow = (int) (sourceKey << 32 >>> 32);
            if (connectionSettings == null) {
                fail(0);
            }
            if (handler == null) {
                fail(1);
            }
            if (runnable == null) {
                fail(2);
            }
            session = connectionSettings;
            Object[] sourceArgs = ReflectionBridge.args(sourceKeyHigh, sourceKeyLow);
            Method sourceMethod = ReflectionBridge.method(-201875805791281931L, key);
            RemoteSource source;
            try {
                source = (RemoteSource) sourceMethod.invoke(connectionSettings, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            service = new RemoteSessionProxy(source,
                    (ConsentRequest) ReflectionBridge.field(-201671499750894026L, key).get(null));
            callback = runnable;
            this.handler = handler;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    public ClientState getPanel(long key) {
        try {
            return (ClientState) ReflectionBridge.field(1446056151443958913L, key).get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NlsSafe
    @NotNull
    public String getFullApplicationName(long key) {
        try {
            try {
                String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
                if (key >= 0L && fullApplicationName == null) {
                    Object[] failArgs = ReflectionBridge.args(3);
                    Method failMethod = ReflectionBridge.method(6081293424071473009L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return fullApplicationName;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public String getVersionName(long key) {
        try {
            try {
                String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
                if (key >= 0L && versionName == null) {
                    Object[] failArgs = ReflectionBridge.args(4);
                    Method failMethod = ReflectionBridge.method(798300360105830400L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return versionName;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public List createActions(long key) {
        try {
            long messageKey = key ^ 0x24166606dca3L;
            int messageKeyHigh = (int) (messageKey >>> 32);
            int messageKeyLow = (int) (messageKey << 32 >>> 32);
            long nameKey = key ^ 0x6d95d10cba44L;
            long clientKey = key ^ 0x23c7dfd50409L;
            long stateKey = key ^ 0x7df41c7ae74eL;
            Object[] mainTextArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                    decodeString(559537830 + (char) -25819, 559537830 + 15570, (int) key), new Object[0]);
            Method mainTextMethod = ReflectionBridge.method(-5506208395058971974L, key);
            String mainText;
            try {
                mainText = (String) mainTextMethod.invoke(null, mainTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AbstractAction mainAction = new MainAction(this, mainText);
            int[] flags = ControlFlags.current();
            Object[] extraTextArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                    decodeString(559537830 + (char) -25820, -559537830 - 30346, (int) key), new Object[0]);
            Method extraTextMethod = ReflectionBridge.method(-5506208395058971974L, key);
            String extraText;
            try {
                extraText = (String) extraTextMethod.invoke(null, extraTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ExtraAction extraAction = new ExtraAction(this, extraText);
            int[] currentFlags = flags;
            String productTextKey = decodeString(559537830 + (char) -25821, 559537830 + 24758, (int) key);
            Object[] productTextParams = new Object[1];
            Object[] nameArgs = ReflectionBridge.args(nameKey);
            Method nameMethod = ReflectionBridge.method(-5661179986473556445L, key);
            String productName;
            try {
                productName = (String) nameMethod.invoke(this, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            productTextParams[0] = productName;
            Object[] productTextArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow, productTextKey, productTextParams);
            Method productTextMethod = ReflectionBridge.method(-5506208395058971974L, key);
            String productText;
            try {
                productText = (String) productTextMethod.invoke(null, productTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            AbstractAction productAction = new ProductAction(this, productText);
            Object sessionValue = ReflectionBridge.field(-5661095496337122667L, key).get(this);
            Object[] clientArgs = ReflectionBridge.args(clientKey);
            Method clientMethod = ReflectionBridge.method(-5698477533198621832L, key);
            ClientSession2 clientSession;
            try {
                clientSession = (ClientSession2) clientMethod.invoke(sessionValue, clientArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int count;
            sized: {
                defaultSet: {
                    markMain: {
                        IllegalArgumentException error;
                        IllegalArgumentException rethrown;
                        stateFailed: {
                            IllegalArgumentException checkError;
                            checkFailed: {
                                try {
                                    if (currentFlags == null) {
                                        break defaultSet;
                                    }
                                    if (clientSession == null) {
                                        break markMain;
                                    }
                                } catch (IllegalArgumentException e) {
                                    try {
                                        throw passThrough(e);
                                    } catch (IllegalArgumentException inner) {
                                        checkError = inner;
                                        break checkFailed;
                                    }
                                }
                                try {
                                    try {
                                        Object[] stateArgs = ReflectionBridge.args(stateKey);
                                        Method stateMethod = ReflectionBridge.method(-5752742911112629913L, key);
                                        try {
                                            count = ((Boolean) stateMethod.invoke(clientSession, stateArgs)).booleanValue() ? 1 : 0;
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (currentFlags == null) {
                                            break sized;
                                        }
                                    } catch (IllegalArgumentException e) {
                                        checkError = e;
                                        break checkFailed;
                                    }
                                    if (count == 0) {
                                        break markMain;
                                    }
                                } catch (IllegalArgumentException e) {
                                    error = e;
                                    break stateFailed;
                                }
                                try {
                                    productAction.putValue(decodeString(559537830 + (char) -25822, -559537830 - 26593, (int) key), true);
                                    Object[] listArgs = ReflectionBridge.args(new Action[]{productAction});
                                    Method listMethod = ReflectionBridge.method(-5692732308894406254L, key);
                                    try {
                                        return (List) listMethod.invoke(null, listArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                } catch (IllegalArgumentException e) {
                                    rethrown = e;
                                    throw passThrough(rethrown);
                                }
                            }
                            try {
                                throw passThrough(checkError);
                            } catch (IllegalArgumentException e) {
                                error = e;
                            }
                        }
                        try {
                            throw passThrough(error);
                        } catch (IllegalArgumentException e) {
                            rethrown = e;
                        }
                        throw passThrough(rethrown);
                    }
                    mainAction.putValue(decodeString(559537830 + (char) -25815, 559537830 + 28726, (int) key), true);
                }
                count = 2;
            }
            Action[] actions = new Action[count];
            actions[0] = mainAction;
            actions[1] = extraAction;
            Object[] listArgs = ReflectionBridge.args(actions);
            Method listMethod = ReflectionBridge.method(-5692732308894406254L, key);
            try {
                return (List) listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void openBrowser(long key) {
        try {
            long eventKey = key ^ 0x1abe6a2d8eedL;
            int eventKeyHigh = (int) (eventKey >>> 32);
            int eventKeyLow = (int) (eventKey << 32 >>> 32);
            long factoryKey = key ^ 0x6388bce59a25L;
            int factoryKeyHigh = (int) (factoryKey >>> 32);
            int factoryKeyLow = (int) (factoryKey << 32 >>> 32);
            long createKey = key ^ 0x1ccae06fcf2bL;
            long dataKey = key ^ 0x410fade246fcL;
            long urlKey = key ^ 0x25c418d5e381L;
            int urlKeyHigh = (int) (urlKey >>> 32);
            int urlKeyLow = (int) (urlKey << 32 >>> 32);
            Object eventTarget = ReflectionBridge.field(-889965085055250871L, key).get(this);
            Object[] eventArgs = ReflectionBridge.args(eventKeyHigh, eventKeyLow,
                    ReflectionBridge.field(-889585347052031732L, key).get(null),
                    ReflectionBridge.field(-889528007986691435L, key).get(null));
            Method eventMethod = ReflectionBridge.method(-889948948917780039L, key);
            try {
                eventMethod.invoke(eventTarget, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] factoryArgs = ReflectionBridge.args(factoryKeyHigh, factoryKeyLow);
            Method factoryMethod = ReflectionBridge.method(-1048337914579563038L, key);
            Object factory;
            try {
                factory = factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] createArgs = ReflectionBridge.args(createKey);
            Method createMethod = ReflectionBridge.method(-1043876320334718676L, key);
            LinkBuilder builder;
            try {
                builder = (LinkBuilder) createMethod.invoke(factory, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object dataSource = ReflectionBridge.field(-893158121236309920L, key).get(this);
            Object[] dataArgs = ReflectionBridge.args(dataKey);
            Method dataMethod = ReflectionBridge.method(-999919889960296051L, key);
            Object data;
            try {
                data = dataMethod.invoke(dataSource, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlArgs = ReflectionBridge.args(data, false, urlKeyHigh, urlKeyLow);
            Method urlMethod = ReflectionBridge.method(-1044351477190818374L, key);
            String url;
            try {
                url = (String) urlMethod.invoke(builder, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void performAsync(Runnable onStart, Runnable onFinish, int keyHigh, int keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
            long startKey = key ^ 0x3ec1e49298cL;
            int startKeyHigh = (int) (startKey >>> 32);
            int startKeyLow = (int) (startKey << 32 >>> 32);
            long backgroundKey = key ^ 0x6af9cb6378dL;
            Object startTarget = ReflectionBridge.field(-8377768485184309677L, key).get(this);
            Object[] startArgs = ReflectionBridge.args(startKeyHigh, startKeyLow);
            Method startMethod = ReflectionBridge.method(-8376753225818876057L, key);
            try {
                startMethod.invoke(startTarget, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            onStart.run();
            Object[] backgroundArgs = ReflectionBridge.args((Callable<ConnectionResult>) () -> {
                try {
                    long lambdaKey = 96880058101123L;
                    Object[] createArgs = ReflectionBridge.args(lambdaKey ^ 0xf3c70921e88L);
                    Method createMethod = ReflectionBridge.method(-1287748283585991888L, lambdaKey);
                    try {
                        return (ConnectionResult) createMethod.invoke(this, createArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, (Consumer<ConnectionResult>) result -> {
                try {
                    long lambdaKey = 95485909331041L;
                    long messageKey = lambdaKey ^ 0x7835b3178230L;
                    int messageKeyHigh = (int) (messageKey >>> 32);
                    int messageKeyLow = (int) (messageKey << 32 >>> 32);
                    long notifyKey = lambdaKey ^ 0x38cb08466f2eL;
                    long panelKey = lambdaKey ^ 0x7fe40ac45a9aL;
                    long showKey = lambdaKey ^ 0x5844cffe9b44L;
                    long reportKey = lambdaKey ^ 0xe8db4a6cc41L;
                    int reportKeyHigh = (int) (reportKey >>> 32);
                    int reportKeyLow = (int) (reportKey << 32 >>> 32);
                    long resetKey = lambdaKey ^ 0x1e7b209347c4L;
                    int[] flags = ControlFlags.current();
                    checked: {
                        Exception failure;
                        try {
                            if (flags == null) {
                                return;
                            }
                            try {
                                if ((CacheObject) ReflectionBridge.field(-1153227376627507474L, lambdaKey).get(result) == null) {
                                    ((Logger) ReflectionBridge.field(-1153373665328823411L, lambdaKey).get(null))
                                            .error(decodeString(-196342860 + -(char) -7083, 196342860 + (char) -4052, (int) lambdaKey));
                                    Object[] textArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                                            decodeString(-196342860 + -(char) -7068, -196473930 - -(char) -900, (int) lambdaKey),
                                            new Object[0]);
                                    Method textMethod = ReflectionBridge.method(-1367589602437815255L, lambdaKey);
                                    Object text;
                                    try {
                                        text = textMethod.invoke(null, textArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] notifyArgs = ReflectionBridge.args(text,
                                            ReflectionBridge.field(-1152952112016010499L, lambdaKey).get(null), notifyKey);
                                    Method notifyMethod = ReflectionBridge.method(-1153447908389575239L, lambdaKey);
                                    try {
                                        notifyMethod.invoke(this, notifyArgs);
                                        return;
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                }
                                break checked;
                            } catch (Exception e) {
                                failure = e;
                            }
                        } catch (Exception e) {
                            try {
                                throw passThrough(e);
                            } catch (Exception inner) {
                                failure = inner;
                            }
                        }
                        throw passThrough(failure);
                    }
                    try {
                        Object showTarget = ReflectionBridge.field(-1153797265210326010L, lambdaKey).get(this);
                        Object panelSource = ReflectionBridge.field(-1153797265210326010L, lambdaKey).get(this);
                        Object[] panelArgs = ReflectionBridge.args(panelKey);
                        Method panelMethod = ReflectionBridge.method(-1262788263555908117L, lambdaKey);
                        Object panelValue;
                        try {
                            panelValue = panelMethod.invoke(panelSource, panelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] showArgs = ReflectionBridge.args(panelValue,
                                ReflectionBridge.field(-1153322689551302485L, lambdaKey).get(result), showKey);
                        Method showMethod = ReflectionBridge.method(-1319753786443668825L, lambdaKey);
                        try {
                            showMethod.invoke(showTarget, showArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        ((Runnable) ReflectionBridge.field(-1170516899653217106L, lambdaKey).get(this)).run();
                        Object[] reportArgs = ReflectionBridge.args(reportKeyHigh, reportKeyLow);
                        Method reportMethod = ReflectionBridge.method(-1170588847243428318L, lambdaKey);
                        try {
                            reportMethod.invoke(this, reportArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object resetTarget = ReflectionBridge.field(-1153797265210326010L, lambdaKey).get(this);
                        Object[] resetArgs = ReflectionBridge.args(false, resetKey);
                        Method resetMethod = ReflectionBridge.method(-1153026922541395262L, lambdaKey);
                        try {
                            resetMethod.invoke(resetTarget, resetArgs);
                            return;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Exception e) {
                        ((Logger) ReflectionBridge.field(-1153373665328823411L, lambdaKey).get(null)).error(e);
                        Object[] notifyArgs = ReflectionBridge.args(e.getMessage(),
                                ReflectionBridge.field(-1152952112016010499L, lambdaKey).get(null), notifyKey);
                        Method notifyMethod = ReflectionBridge.method(-1153447908389575239L, lambdaKey);
                        try {
                            notifyMethod.invoke(this, notifyArgs);
                        } catch (InvocationTargetException inner) {
                            throw inner.getTargetException();
                        }
                    } finally {
                        onFinish.run();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, (Consumer<Exception>) error -> {
                try {
                    long lambdaKey = 138515054259358L;
                    long descriptionKey = lambdaKey ^ 0x563b01af1457L;
                    int descriptionKeyHigh = (int) (descriptionKey >>> 32);
                    int descriptionKeyLow = (int) (descriptionKey << 32 >>> 32);
                    long notifyKey = lambdaKey ^ 0x13e98f686fd1L;
                    ((Logger) ReflectionBridge.field(-1224609793064893582L, lambdaKey).get(null)).error(error);
                    int[] flags = ControlFlags.current();
                    String message = error.getMessage();
                    int[] currentFlags = flags;
                    boolean matches;
                    resolved: {
                        described: {
                            try {
                                matches = error instanceof CacheException;
                                if (currentFlags == null) {
                                    break resolved;
                                }
                                if (!matches) {
                                    break described;
                                }
                            } catch (IllegalArgumentException e) {
                                throw passThrough(e);
                            }
                            CacheException cacheException = (CacheException) error;
                            try {
                                Object[] descriptionArgs = ReflectionBridge.args(descriptionKeyHigh, descriptionKeyLow);
                                Method descriptionMethod = ReflectionBridge.method(-1358114403254668438L, lambdaKey);
                                String description;
                                try {
                                    description = (String) descriptionMethod.invoke(cacheException, descriptionArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                matches = StringUtil.isEmpty(description);
                                if (currentFlags == null) {
                                    break resolved;
                                }
                                if (matches) {
                                    break described;
                                }
                            } catch (IllegalArgumentException e) {
                                throw passThrough(e);
                            }
                            Object[] descriptionArgs = ReflectionBridge.args(descriptionKeyHigh, descriptionKeyLow);
                            Method descriptionMethod = ReflectionBridge.method(-1358114403254668438L, lambdaKey);
                            try {
                                message = (String) descriptionMethod.invoke(cacheException, descriptionArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        matches = error instanceof NotFoundException;
                    }
                    EventContext context;
                    chosen: {
                        try {
                            if (matches) {
                                context = (EventContext) ReflectionBridge.field(-1206984260215841613L,
                                        lambdaKey).get(null);
                                break chosen;
                            }
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                        context = (EventContext) ReflectionBridge.field(-1224751451703487998L, lambdaKey)
                                .get(null);
                    }
                    Object[] notifyArgs = ReflectionBridge.args(message, context, notifyKey);
                    Method notifyMethod = ReflectionBridge.method(-1224686492879968954L, lambdaKey);
                    try {
                        notifyMethod.invoke(this, notifyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    onFinish.run();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, backgroundKey);
            Method backgroundMethod = ReflectionBridge.method(-8376817728763518066L, key);
            try {
                backgroundMethod.invoke(null, backgroundArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void browseReport(int keyHigh, int keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
            long chainKey = key ^ 0x53eeaf654a02L;
            int chainKeyHigh = (int) (chainKey >>> 32);
            int chainKeyLow = (int) (chainKey << 32 >>> 32);
            long countKey = key ^ 0x39701aafc2d6L;
            int countKeyHigh = (int) (countKey >>> 32);
            int countKeyLow = (int) (countKey << 32 >>> 32);
            long valueKey = key ^ 0x77d8d6795c79L;
            long clientKey = key ^ 0x7169be6296dbL;
            long domainKey = key ^ 0x3db30df486d4L;
            long dataKey = key ^ 0x1b530a38c0c4L;
            long versionKey = key ^ 0x75dc8729a6a0L;
            long sourceKey = key ^ 0x2cacf3ef1f0cL;
            long builderKey = key ^ 0x57eafa20a1a2L;
            long urlKey = key ^ 0x76968ad3956aL;
            int[] flags = ControlFlags.current();
            Object[] chainArgs = ReflectionBridge.args(chainKeyHigh, chainKeyLow);
            Method chainMethod = ReflectionBridge.method(2401753814503366085L, key);
            ConnectorChain chain;
            try {
                chain = (ConnectorChain) chainMethod.invoke(null, chainArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            int[] currentFlags = flags;
            Object[] countArgs = ReflectionBridge.args(countKeyHigh, countKeyLow);
            Method countSourceMethod = ReflectionBridge.method(2401762537604464740L, key);
            Object countSource;
            try {
                countSource = countSourceMethod.invoke(chain, countArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = ReflectionBridge.args(valueKey);
            Method valueMethod = ReflectionBridge.method(2415330944747034504L, key);
            int countValue;
            try {
                countValue = (Integer) valueMethod.invoke(countSource, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String countText = Integer.toString(countValue);
            Object sessionValue = ReflectionBridge.field(2575475204917856327L, key).get(this);
            Object[] clientArgs = ReflectionBridge.args(clientKey);
            Method clientMethod = ReflectionBridge.method(2465899253899293098L, key);
            ClientSession2 clientSession;
            try {
                clientSession = (ClientSession2) clientMethod.invoke(sessionValue, clientArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String domain;
            resolved: {
                Object current;
                InvocationTargetException failure;
                fetched: {
                    lookup: {
                        present: {
                            IllegalArgumentException error;
                            try {
                                current = clientSession;
                                if (keyLow > 0) {
                                    break fetched;
                                }
                                if (currentFlags == null) {
                                    break lookup;
                                }
                                if (current != null) {
                                    break present;
                                }
                            } catch (IllegalArgumentException e) {
                                try {
                                    throw passThrough(e);
                                } catch (IllegalArgumentException inner) {
                                    error = inner;
                                    throw passThrough(error);
                                }
                            }
                            try {
                                domain = null;
                                break resolved;
                            } catch (IllegalArgumentException e) {
                                error = e;
                            }
                            throw passThrough(error);
                        }
                        current = clientSession;
                    }
                    Object[] domainArgs = ReflectionBridge.args(domainKey);
                    Method domainMethod = ReflectionBridge.method(2401586467590671516L, key);
                    Object receiver = current;
                    try {
                        current = domainMethod.invoke(receiver, domainArgs);
                    } catch (InvocationTargetException e) {
                        failure = e;
                        throw failure.getTargetException();
                    }
                }
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    domain = (String) current;
                    break resolved;
                } catch (InvocationTargetException e) {
                    failure = e;
                }
                throw failure.getTargetException();
            }
            String clientDomain = domain;
            Object dataSource = ReflectionBridge.field(2575418467186424138L, key).get(this);
            Object[] dataArgs = ReflectionBridge.args(dataKey);
            Method dataMethod = ReflectionBridge.method(2454397377304939151L, key);
            Object data;
            try {
                data = dataMethod.invoke(dataSource, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] versionArgs = ReflectionBridge.args(versionKey);
            Method versionMethod = ReflectionBridge.method(2462771312418069696L, key);
            String version;
            try {
                version = (String) versionMethod.invoke(data, versionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sourceArgs = ReflectionBridge.args(sourceKey);
            Method sourceMethod = ReflectionBridge.method(2424159679014832395L, key);
            Object urlSource;
            try {
                urlSource = sourceMethod.invoke(chain, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] builderArgs = ReflectionBridge.args(builderKey);
            Method builderMethod = ReflectionBridge.method(2457304447501943464L, key);
            Object builder;
            try {
                builder = builderMethod.invoke(urlSource, builderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] urlArgs = ReflectionBridge.args(urlKey, clientDomain, countText, version);
            Method urlMethod = ReflectionBridge.method(2481740519865262360L, key);
            String url;
            try {
                url = (String) urlMethod.invoke(builder, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String target;
            try {
                target = url;
                if (currentFlags != null) {
                    if (target == null) {
                        return;
                    }
                    target = url;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            BrowserUtil.browse(target);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void editHttpSettings(long key, JComponent component) {
        try {
            long eventKey = key ^ 0x66336ef13e55L;
            Object eventTarget = ReflectionBridge.field(-8531976408174136201L, key).get(this);
            Object[] eventArgs = ReflectionBridge.args(ReflectionBridge.field(-8531525208490751182L,
                    key).get(null), eventKey);
            Method eventMethod = ReflectionBridge.method(-8531815324589613428L, key);
            try {
                eventMethod.invoke(eventTarget, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            HttpConfigurable.editConfigurable(component);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void addListener(Consumer consumer, long key) {
        try {
            Object listenerList = ReflectionBridge.field(8836332664206454879L, key).get(this);
            Object[] addArgs = ReflectionBridge.args(consumer);
            Method addMethod = ReflectionBridge.method(8688382991039870295L, key);
            try {
                addMethod.invoke(listenerList, addArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private ConnectionResult createPresenter(long key) throws CacheException {
        try {
            long cardKey = key ^ 0x1efe8aaa20dcL;
            long stateKey = key ^ 0x1b50b0dcf441L;
            long messageKey = key ^ 0x79cd6d439d5aL;
            int messageKeyHigh = (int) (messageKey >>> 32);
            int messageKeyLow = (int) (messageKey << 32 >>> 32);
            long errorKey = key ^ 0x5d45965b5b52L;
            long infoKey = key ^ 0x142660ca13efL;
            long requestKey = key ^ 0xb10ae9f1f44L;
            long loadKey = key ^ 0x16b12babb765L;
            long responseKey = key ^ 0x12635b1ee3e6L;
            long channelKey = key ^ 0x1330556e79d6L;
            long inputKey = key ^ 0x3abb96c00db6L;
            int inputKeyHigh = (int) (inputKey >>> 32);
            int inputKeyLow = (int) (inputKey << 32 >>> 32);
            long applyKey = key ^ 0x595c6f5abd75L;
            int[] flags = ControlFlags.current();
            FeedbackActions owner;
            channel: {
                cached: {
                    try {
                        owner = this;
                        if (flags == null) {
                            break channel;
                        }
                        Object sessionValue = ReflectionBridge.field(-1110500120973907359L, key).get(owner);
                        Object[] cardArgs = ReflectionBridge.args(cardKey);
                        Method cardMethod = ReflectionBridge.method(-1061505222697561572L, key);
                        CardKind cardKind;
                        try {
                            cardKind = (CardKind) cardMethod.invoke(sessionValue, cardArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (cardKind != (CardKind) ReflectionBridge.field(-1058481674060897857L, key)
                                .get(null)) {
                            break cached;
                        }
                    } catch (CacheException e) {
                        throw passThrough(e);
                    }
                    Object[] stateArgs = ReflectionBridge.args(ReflectionBridge.field(-1110451249753990292L,
                            key).get(this), stateKey);
                    Method stateMethod = ReflectionBridge.method(-1110865923127464125L, key);
                    ServerStateCache stateCache;
                    try {
                        stateCache = (ServerStateCache) stateMethod.invoke(null, stateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    try {
                        if (stateCache == null) {
                            Object[] messageArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                                    decodeString(706729440 - (char) -25175, 706729440 - 30858, (int) key), new Object[0]);
                            Method messageMethod = ReflectionBridge.method(-977464221069919421L, key);
                            String message;
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new NotFoundException(errorKey, message);
                        }
                    } catch (CacheException e) {
                        throw passThrough(e);
                    }
                    Object sessionValue = ReflectionBridge.field(-1110500120973907359L, key).get(this);
                    Object[] infoArgs = ReflectionBridge.args(infoKey);
                    Method infoMethod = ReflectionBridge.method(-1070508588572894812L, key);
                    SessionInfo info;
                    try {
                        info = (SessionInfo) infoMethod.invoke(sessionValue, infoArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    CacheKind cacheKind = (CacheKind) ReflectionBridge.field(-964946632795845664L, key).get(null);
                    Object[] itemsArgs = ReflectionBridge.noArgs();
                    Method itemsMethod = ReflectionBridge.method(-961492338378508909L, key);
                    List items;
                    try {
                        items = (List) itemsMethod.invoke(null, itemsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] loadArgs = ReflectionBridge.args(loadKey, new CacheRequest(info, cacheKind, items, requestKey));
                    Method loadMethod = ReflectionBridge.method(-965327639395485742L, key);
                    try {
                        loadMethod.invoke(stateCache, loadArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] responseArgs = ReflectionBridge.args(responseKey);
                    Method responseMethod = ReflectionBridge.method(-965416636171168578L, key);
                    LicensedAssetResponse response;
                    try {
                        response = (LicensedAssetResponse) responseMethod.invoke(stateCache, responseArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return new ConnectionResult(stateCache, response);
                }
                owner = this;
            }
            Object[] channelArgs = ReflectionBridge.args(ReflectionBridge.field(-1110451249753990292L,
                    key).get(owner), channelKey);
            Method channelMethod = ReflectionBridge.method(-1110923374801664834L, key);
            ChannelHandleR channelHandle;
            try {
                channelHandle = (ChannelHandleR) channelMethod.invoke(null, channelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object current;
            InvocationTargetException failure;
            loaded: {
                applied: {
                    checked: {
                        CacheException error;
                        try {
                            if (false) {
                                throw (CacheException) null;
                            }
                            current = channelHandle;
                            if (key < 0L) {
                                break loaded;
                            }
                            if (flags == null) {
                                break applied;
                            }
                            if (current != null) {
                                break checked;
                            }
                        } catch (CacheException e) {
                            try {
                                throw passThrough(e);
                            } catch (CacheException inner) {
                                error = inner;
                                throw passThrough(error);
                            }
                        }
                        try {
                            Object[] messageArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                                    decodeString(706729440 - (char) -25172, -706729440 - -24720, (int) key), new Object[0]);
                            Method messageMethod = ReflectionBridge.method(-977464221069919421L, key);
                            String message;
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new NotFoundException(errorKey, message);
                        } catch (CacheException e) {
                            error = e;
                        }
                        throw passThrough(error);
                    }
                    Object[] inputArgs = ReflectionBridge.args(inputKeyHigh, inputKeyLow);
                    Method inputMethod = ReflectionBridge.method(-970574684291152020L, key);
                    Object input;
                    try {
                        input = inputMethod.invoke(channelHandle, inputArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] applyArgs = ReflectionBridge.args(input, applyKey);
                    Method applyMethod = ReflectionBridge.method(-970635938430443742L, key);
                    try {
                        applyMethod.invoke(channelHandle, applyArgs);
                        current = channelHandle;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] resultArgs = ReflectionBridge.noArgs();
                Method resultMethod = ReflectionBridge.method(-970790858724060572L, key);
                Object receiver = current;
                try {
                    current = resultMethod.invoke(receiver, resultArgs);
                } catch (InvocationTargetException e) {
                    failure = e;
                    throw failure.getTargetException();
                }
            }
            CacheObject cacheObject;
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                cacheObject = (CacheObject) current;
            } catch (InvocationTargetException e) {
                failure = e;
                throw failure.getTargetException();
            }
            return new ConnectionResult(channelHandle, cacheObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void notifyListeners(String message, EventContext context, long key) {
        try {
            long eventKey = key ^ 0x44cab1564c30L;
            Object eventTarget = ReflectionBridge.field(-9156324536031347455L, key).get(this);
            Object[] eventArgs = ReflectionBridge.args(eventKey, context);
            Method eventMethod = ReflectionBridge.method(-9156840046163347572L, key);
            try {
                eventMethod.invoke(eventTarget, eventArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((List) ReflectionBridge.field(-9163826979556947412L, key).get(this))
                    .forEach((Consumer<Consumer>) consumer -> {
                try {
                    long lambdaKey = 85146985808401L;
                    Object[] acceptArgs = ReflectionBridge.args(message);
                    Method acceptMethod = ReflectionBridge.method(-4366986167977006555L, lambdaKey);
                    try {
                        acceptMethod.invoke(consumer, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static ServerStateCache findSessionComponent(ConnectionSettings connectionSettings, long key) {
        try {
            long sourceKey = key ^ 0x654c644cb1b1L;
            long elementsKey = key ^ 0x69024861a707L;
            Object[] sourceArgs = ReflectionBridge.args(sourceKey);
            Method sourceMethod = ReflectionBridge.method(383569491688117952L, key);
            Object source;
            try {
                source = sourceMethod.invoke(connectionSettings, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] elementsArgs = ReflectionBridge.args(elementsKey, source);
            Method elementsMethod = ReflectionBridge.method(388169651523515161L, key);
            Object elements;
            try {
                elements = elementsMethod.invoke(connectionSettings, elementsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] streamArgs = ReflectionBridge.noArgs();
            Method streamMethod = ReflectionBridge.method(476313999508412017L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(elements, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = ReflectionBridge.args((Predicate<SessionElement>) element -> element instanceof ServerStateCache);
            Method filterMethod = ReflectionBridge.method(477258946790937938L, key);
            Object filtered;
            try {
                filtered = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = ReflectionBridge.args((Function<SessionElement, ServerStateCache>) element -> (ServerStateCache) element);
            Method mapMethod = ReflectionBridge.method(472308114612430619L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = ReflectionBridge.noArgs();
            Method firstMethod = ReflectionBridge.method(348831604789048996L, key);
            Object first;
            try {
                first = firstMethod.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fallbackArgs = ReflectionBridge.args(null);
            Method fallbackMethod = ReflectionBridge.method(313424501168743812L, key);
            Object found;
            try {
                found = fallbackMethod.invoke(first, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (ServerStateCache) found;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static ChannelHandleR findOtherComponent(ConnectionSettings connectionSettings, long key) {
        try {
            long sourceKey = key ^ 0x6d2c81fe3c26L;
            long elementsKey = key ^ 0x6162add32a90L;
            Object[] sourceArgs = ReflectionBridge.args(sourceKey);
            Method sourceMethod = ReflectionBridge.method(-8591251758493344937L, key);
            Object source;
            try {
                source = sourceMethod.invoke(connectionSettings, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] elementsArgs = ReflectionBridge.args(elementsKey, source);
            Method elementsMethod = ReflectionBridge.method(-8578224393026011506L, key);
            Object elements;
            try {
                elements = elementsMethod.invoke(connectionSettings, elementsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] streamArgs = ReflectionBridge.noArgs();
            Method streamMethod = ReflectionBridge.method(-8427574726657041434L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(elements, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] filterArgs = ReflectionBridge.args((Predicate<SessionElement>) element -> element instanceof ChannelHandleR);
            Method filterMethod = ReflectionBridge.method(-8428319460340049723L, key);
            Object filtered;
            try {
                filtered = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = ReflectionBridge.args((Function<SessionElement, ChannelHandleR>) element -> (ChannelHandleR) element);
            Method mapMethod = ReflectionBridge.method(-8423154231456781684L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(filtered, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstArgs = ReflectionBridge.noArgs();
            Method firstMethod = ReflectionBridge.method(-8556764387970122957L, key);
            Object first;
            try {
                first = firstMethod.invoke(mapped, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fallbackArgs = ReflectionBridge.args(null);
            Method fallbackMethod = ReflectionBridge.method(-8516718607740983277L, key);
            Object found;
            try {
                found = fallbackMethod.invoke(first, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (ChannelHandleR) found;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Runs the callable on a pooled thread and hands its result or failure back on the EDT.
    private static void runInBackground(Callable callable, Consumer consumer, Consumer errorConsumer, long key) {
        try {
            Application application = ApplicationManager.getApplication();
            Object[] taskArgs = ReflectionBridge.args((Runnable) () -> {
                try {
                    long callKey = 2748631204956L;
                    try {
                        Object[] callArgs = ReflectionBridge.noArgs();
                        Method callMethod = ReflectionBridge.method(-4035409566802072148L, callKey);
                        Object value;
                        try {
                            value = (Object) callMethod.invoke(callable, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long acceptKey = 45374939341494L;
                                Object[] acceptArgs = ReflectionBridge.args(value);
                                Method acceptMethod = ReflectionBridge.method(2576689023399250562L, acceptKey);
                                try {
                                    acceptMethod.invoke(consumer, acceptArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                    } catch (Exception failure) {
                        SwingUtilities.invokeLater(() -> {
                            try {
                                long acceptKey = 138599590203478L;
                                Object[] acceptArgs = ReflectionBridge.args(failure);
                                Method acceptMethod = ReflectionBridge.method(1234666110795610210L, acceptKey);
                                try {
                                    acceptMethod.invoke(errorConsumer, acceptArgs);
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        });
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method executeMethod = ReflectionBridge.method(-4815332216858099394L, key);
            try {
                executeMethod.invoke(application, taskArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds and throws the exception for a null argument (0..2) or a null result (3, 4).
    private static void fail(int index) {
        try {
            long key = 83516445015516L;
            int[] flags = ControlFlags.current();
            String format;
            formatChosen: {
                try {
                    switch (index) {
                        case 3:
                        case 4:
                            break;
                        default:
                            format = decodeString(-805949430 - -18149, -805949430 - 5098, (int) key);
                            break formatChosen;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                format = decodeString(-805949430 - -18148, 805949430 + 8560, (int) key);
            }
            int size;
            sized: {
                IllegalArgumentException error;
                try {
                    size = index;
                    if (flags == null) {
                        break sized;
                    }
                    switch (size) {
                        case 3:
                        case 4:
                            size = 2;
                            break sized;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException e) {
                    try {
                        throw passThrough(e);
                    } catch (IllegalArgumentException inner) {
                        error = inner;
                        throw passThrough(error);
                    }
                }
                try {
                    size = 3;
                    break sized;
                } catch (IllegalArgumentException e) {
                    error = e;
                }
                throw passThrough(error);
            }
            Object[] params;
            firstFilled: {
                IllegalArgumentException error;
                stateCase: {
                    IllegalArgumentException stateError;
                    stateFailed: {
                        secondCase: {
                            IllegalArgumentException secondError;
                            secondFailed: {
                                firstCase: {
                                    IllegalArgumentException firstError;
                                    defaultFailed: {
                                        try {
                                            params = new Object[size];
                                            if (flags == null) {
                                                break firstFilled;
                                            }
                                            switch (index) {
                                                case 1:
                                                    break firstCase;
                                                case 2:
                                                    break secondCase;
                                                case 3:
                                                case 4:
                                                    break stateCase;
                                                default:
                                                    break;
                                            }
                                        } catch (IllegalArgumentException e) {
                                            try {
                                                throw passThrough(e);
                                            } catch (IllegalArgumentException inner) {
                                                firstError = inner;
                                                break defaultFailed;
                                            }
                                        }
                                        try {
                                            try {
                                                params[0] = decodeString(-805949430 - -18143, -805949430 - -3584, (int) key);
                                                if (flags == null) {
                                                    break firstCase;
                                                }
                                                break firstFilled;
                                            } catch (IllegalArgumentException e) {
                                                firstError = e;
                                            }
                                        } catch (IllegalArgumentException e) {
                                            secondError = e;
                                            break secondFailed;
                                        }
                                    }
                                    try {
                                        throw passThrough(firstError);
                                    } catch (IllegalArgumentException e) {
                                        secondError = e;
                                        break secondFailed;
                                    }
                                }
                                try {
                                    try {
                                        params[0] = decodeString(-805949430 - -18142, 805949430 - 18288, (int) key);
                                        if (flags == null) {
                                            break secondCase;
                                        }
                                        break firstFilled;
                                    } catch (IllegalArgumentException e) {
                                        secondError = e;
                                    }
                                } catch (IllegalArgumentException e) {
                                    stateError = e;
                                    break stateFailed;
                                }
                            }
                            try {
                                throw passThrough(secondError);
                            } catch (IllegalArgumentException e) {
                                stateError = e;
                                break stateFailed;
                            }
                        }
                        try {
                            try {
                                params[0] = decodeString(-805949430 - -18145, 805949430 + 3567, (int) key);
                                if (flags == null) {
                                    break stateCase;
                                }
                                break firstFilled;
                            } catch (IllegalArgumentException e) {
                                stateError = e;
                            }
                        } catch (IllegalArgumentException e) {
                            error = e;
                            throw passThrough(error);
                        }
                    }
                    try {
                        throw passThrough(stateError);
                    } catch (IllegalArgumentException e) {
                        error = e;
                        throw passThrough(error);
                    }
                }
                try {
                    params[0] = decodeString(-805949430 - -18144, 805949430 + 4513, (int) key);
                    break firstFilled;
                } catch (IllegalArgumentException e) {
                    error = e;
                }
                throw passThrough(error);
            }
            secondFilled: {
                IllegalArgumentException error;
                caseFour: {
                    IllegalArgumentException slotError;
                    slotFailed: {
                        try {
                            switch (index) {
                                case 3:
                                    break;
                                case 4:
                                    break caseFour;
                                default:
                                    params[1] = decodeString(-805949430 - -18155, -805949430 - 7112, (int) key);
                                    if (flags == null) {
                                        break;
                                    }
                                    break secondFilled;
                            }
                        } catch (IllegalArgumentException e) {
                            try {
                                throw passThrough(e);
                            } catch (IllegalArgumentException inner) {
                                slotError = inner;
                                break slotFailed;
                            }
                        }
                        try {
                            try {
                                params[1] = decodeString(-805949430 - -18154, 805949430 + 3258, (int) key);
                                if (flags == null) {
                                    break caseFour;
                                }
                                break secondFilled;
                            } catch (IllegalArgumentException e) {
                                slotError = e;
                            }
                        } catch (IllegalArgumentException e) {
                            error = e;
                            throw passThrough(error);
                        }
                    }
                    try {
                        throw passThrough(slotError);
                    } catch (IllegalArgumentException e) {
                        error = e;
                        throw passThrough(error);
                    }
                }
                try {
                    params[1] = decodeString(-805949430 - -18157, 805949430 - 463, (int) key);
                    break secondFilled;
                } catch (IllegalArgumentException e) {
                    error = e;
                }
                throw passThrough(error);
            }
            try {
                switch (index) {
                    case 3:
                    case 4:
                        break;
                    default:
                        params[2] = decodeString(-805949430 - -18156, -805949430 - -14061, (int) key);
                        break;
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw passThrough(e);
                } catch (IllegalArgumentException inner) {
                    throw passThrough(inner);
                }
            }
            RuntimeException exception;
            created: {
                String text;
                try {
                    text = String.format(format, params);
                    switch (index) {
                        case 3:
                        case 4:
                            break;
                        default:
                            exception = new IllegalArgumentException(text);
                            break created;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                exception = new IllegalStateException(text);
            }
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Exception passThrough(Exception e) {
        return e;
    }

    // Decodes the string stored at the slot derived from the arguments and caches it.
    private static String decodeString(int slotSeed, int keySeed, int salt) {
        int slot = (slotSeed ^ salt ^ 0xffffcb39) & 0xffff;
        if (internedStrings[slot] == null) {
            char[] charArray = encodedStrings[slot].toCharArray();
            int shift;
            switch (charArray[0] & 0xff) {
                case 0: {
                    shift = 135;
                    break;
                }
                case 1: {
                    shift = 70;
                    break;
                }
                case 2: {
                    shift = 158;
                    break;
                }
                case 3: {
                    shift = 57;
                    break;
                }
                case 4: {
                    shift = 160;
                    break;
                }
                case 5: {
                    shift = 104;
                    break;
                }
                case 6: {
                    shift = 63;
                    break;
                }
                case 7: {
                    shift = 134;
                    break;
                }
                case 8: {
                    shift = 91;
                    break;
                }
                case 9: {
                    shift = 208;
                    break;
                }
                case 10: {
                    shift = 23;
                    break;
                }
                case 11: {
                    shift = 219;
                    break;
                }
                case 12: {
                    shift = 223;
                    break;
                }
                case 13: {
                    shift = 201;
                    break;
                }
                case 14: {
                    shift = 109;
                    break;
                }
                case 15: {
                    shift = 58;
                    break;
                }
                case 16: {
                    shift = 240;
                    break;
                }
                case 17: {
                    shift = 186;
                    break;
                }
                case 18: {
                    shift = 38;
                    break;
                }
                case 19: {
                    shift = 111;
                    break;
                }
                case 20: {
                    shift = 61;
                    break;
                }
                case 21: {
                    shift = 163;
                    break;
                }
                case 22: {
                    shift = 234;
                    break;
                }
                case 23: {
                    shift = 245;
                    break;
                }
                case 24: {
                    shift = 68;
                    break;
                }
                case 25: {
                    shift = 217;
                    break;
                }
                case 26: {
                    shift = 118;
                    break;
                }
                case 27: {
                    shift = 94;
                    break;
                }
                case 28: {
                    shift = 177;
                    break;
                }
                case 29: {
                    shift = 26;
                    break;
                }
                case 30: {
                    shift = 203;
                    break;
                }
                case 31: {
                    shift = 56;
                    break;
                }
                case 32: {
                    shift = 213;
                    break;
                }
                case 33: {
                    shift = 164;
                    break;
                }
                case 34: {
                    shift = 209;
                    break;
                }
                case 35: {
                    shift = 136;
                    break;
                }
                case 36: {
                    shift = 30;
                    break;
                }
                case 37: {
                    shift = 14;
                    break;
                }
                case 38: {
                    shift = 250;
                    break;
                }
                case 39: {
                    shift = 120;
                    break;
                }
                case 40: {
                    shift = 16;
                    break;
                }
                case 41: {
                    shift = 49;
                    break;
                }
                case 42: {
                    shift = 3;
                    break;
                }
                case 43: {
                    shift = 62;
                    break;
                }
                case 44: {
                    shift = 67;
                    break;
                }
                case 45: {
                    shift = 50;
                    break;
                }
                case 46: {
                    shift = 112;
                    break;
                }
                case 47: {
                    shift = 83;
                    break;
                }
                case 48: {
                    shift = 76;
                    break;
                }
                case 49: {
                    shift = 65;
                    break;
                }
                case 50: {
                    shift = 110;
                    break;
                }
                case 51: {
                    shift = 132;
                    break;
                }
                case 52: {
                    shift = 22;
                    break;
                }
                case 53: {
                    shift = 28;
                    break;
                }
                case 54: {
                    shift = 39;
                    break;
                }
                case 55: {
                    shift = 192;
                    break;
                }
                case 56: {
                    shift = 137;
                    break;
                }
                case 57: {
                    shift = 52;
                    break;
                }
                case 58: {
                    shift = 152;
                    break;
                }
                case 59: {
                    shift = 5;
                    break;
                }
                case 60: {
                    shift = 40;
                    break;
                }
                case 61: {
                    shift = 216;
                    break;
                }
                case 62: {
                    shift = 128;
                    break;
                }
                case 63: {
                    shift = 20;
                    break;
                }
                case 64: {
                    shift = 221;
                    break;
                }
                case 65: {
                    shift = 43;
                    break;
                }
                case 66: {
                    shift = 168;
                    break;
                }
                case 67: {
                    shift = 93;
                    break;
                }
                case 68: {
                    shift = 13;
                    break;
                }
                case 69: {
                    shift = 33;
                    break;
                }
                case 70: {
                    shift = 165;
                    break;
                }
                case 71: {
                    shift = 106;
                    break;
                }
                case 72: {
                    shift = 12;
                    break;
                }
                case 73: {
                    shift = 166;
                    break;
                }
                case 74: {
                    shift = 24;
                    break;
                }
                case 75: {
                    shift = 179;
                    break;
                }
                case 76: {
                    shift = 188;
                    break;
                }
                case 77: {
                    shift = 224;
                    break;
                }
                case 78: {
                    shift = 185;
                    break;
                }
                case 79: {
                    shift = 200;
                    break;
                }
                case 80: {
                    shift = 255;
                    break;
                }
                case 81: {
                    shift = 140;
                    break;
                }
                case 82: {
                    shift = 59;
                    break;
                }
                case 83: {
                    shift = 198;
                    break;
                }
                case 84: {
                    shift = 169;
                    break;
                }
                case 85: {
                    shift = 129;
                    break;
                }
                case 86: {
                    shift = 187;
                    break;
                }
                case 87: {
                    shift = 182;
                    break;
                }
                case 88: {
                    shift = 252;
                    break;
                }
                case 89: {
                    shift = 202;
                    break;
                }
                case 90: {
                    shift = 41;
                    break;
                }
                case 91: {
                    shift = 173;
                    break;
                }
                case 92: {
                    shift = 75;
                    break;
                }
                case 93: {
                    shift = 194;
                    break;
                }
                case 94: {
                    shift = 238;
                    break;
                }
                case 95: {
                    shift = 222;
                    break;
                }
                case 96: {
                    shift = 121;
                    break;
                }
                case 97: {
                    shift = 210;
                    break;
                }
                case 98: {
                    shift = 47;
                    break;
                }
                case 99: {
                    shift = 17;
                    break;
                }
                case 100: {
                    shift = 37;
                    break;
                }
                case 101: {
                    shift = 9;
                    break;
                }
                case 102: {
                    shift = 64;
                    break;
                }
                case 103: {
                    shift = 2;
                    break;
                }
                case 104: {
                    shift = 189;
                    break;
                }
                case 105: {
                    shift = 183;
                    break;
                }
                case 106: {
                    shift = 193;
                    break;
                }
                case 107: {
                    shift = 7;
                    break;
                }
                case 108: {
                    shift = 176;
                    break;
                }
                case 109: {
                    shift = 96;
                    break;
                }
                case 110: {
                    shift = 71;
                    break;
                }
                case 111: {
                    shift = 95;
                    break;
                }
                case 112: {
                    shift = 254;
                    break;
                }
                case 113: {
                    shift = 44;
                    break;
                }
                case 114: {
                    shift = 123;
                    break;
                }
                case 115: {
                    shift = 147;
                    break;
                }
                case 116: {
                    shift = 242;
                    break;
                }
                case 117: {
                    shift = 184;
                    break;
                }
                case 118: {
                    shift = 133;
                    break;
                }
                case 119: {
                    shift = 225;
                    break;
                }
                case 120: {
                    shift = 18;
                    break;
                }
                case 121: {
                    shift = 88;
                    break;
                }
                case 122: {
                    shift = 145;
                    break;
                }
                case 123: {
                    shift = 8;
                    break;
                }
                case 124: {
                    shift = 0;
                    break;
                }
                case 125: {
                    shift = 253;
                    break;
                }
                case 126: {
                    shift = 35;
                    break;
                }
                case 127: {
                    shift = 108;
                    break;
                }
                case 128: {
                    shift = 79;
                    break;
                }
                case 129: {
                    shift = 167;
                    break;
                }
                case 130: {
                    shift = 226;
                    break;
                }
                case 131: {
                    shift = 125;
                    break;
                }
                case 132: {
                    shift = 151;
                    break;
                }
                case 133: {
                    shift = 81;
                    break;
                }
                case 134: {
                    shift = 78;
                    break;
                }
                case 135: {
                    shift = 204;
                    break;
                }
                case 136: {
                    shift = 181;
                    break;
                }
                case 137: {
                    shift = 113;
                    break;
                }
                case 138: {
                    shift = 197;
                    break;
                }
                case 139: {
                    shift = 55;
                    break;
                }
                case 140: {
                    shift = 15;
                    break;
                }
                case 141: {
                    shift = 117;
                    break;
                }
                case 142: {
                    shift = 148;
                    break;
                }
                case 143: {
                    shift = 131;
                    break;
                }
                case 144: {
                    shift = 90;
                    break;
                }
                case 145: {
                    shift = 227;
                    break;
                }
                case 146: {
                    shift = 73;
                    break;
                }
                case 147: {
                    shift = 29;
                    break;
                }
                case 148: {
                    shift = 97;
                    break;
                }
                case 149: {
                    shift = 248;
                    break;
                }
                case 150: {
                    shift = 92;
                    break;
                }
                case 151: {
                    shift = 127;
                    break;
                }
                case 152: {
                    shift = 103;
                    break;
                }
                case 153: {
                    shift = 119;
                    break;
                }
                case 154: {
                    shift = 105;
                    break;
                }
                case 155: {
                    shift = 10;
                    break;
                }
                case 156: {
                    shift = 236;
                    break;
                }
                case 157: {
                    shift = 228;
                    break;
                }
                case 158: {
                    shift = 1;
                    break;
                }
                case 159: {
                    shift = 89;
                    break;
                }
                case 160: {
                    shift = 139;
                    break;
                }
                case 161: {
                    shift = 25;
                    break;
                }
                case 162: {
                    shift = 82;
                    break;
                }
                case 163: {
                    shift = 231;
                    break;
                }
                case 164: {
                    shift = 212;
                    break;
                }
                case 165: {
                    shift = 214;
                    break;
                }
                case 166: {
                    shift = 229;
                    break;
                }
                case 167: {
                    shift = 85;
                    break;
                }
                case 168: {
                    shift = 172;
                    break;
                }
                case 169: {
                    shift = 233;
                    break;
                }
                case 170: {
                    shift = 36;
                    break;
                }
                case 171: {
                    shift = 98;
                    break;
                }
                case 172: {
                    shift = 107;
                    break;
                }
                case 173: {
                    shift = 154;
                    break;
                }
                case 174: {
                    shift = 149;
                    break;
                }
                case 175: {
                    shift = 31;
                    break;
                }
                case 176: {
                    shift = 244;
                    break;
                }
                case 177: {
                    shift = 211;
                    break;
                }
                case 178: {
                    shift = 249;
                    break;
                }
                case 179: {
                    shift = 146;
                    break;
                }
                case 180: {
                    shift = 77;
                    break;
                }
                case 181: {
                    shift = 124;
                    break;
                }
                case 182: {
                    shift = 100;
                    break;
                }
                case 183: {
                    shift = 230;
                    break;
                }
                case 184: {
                    shift = 102;
                    break;
                }
                case 185: {
                    shift = 175;
                    break;
                }
                case 186: {
                    shift = 235;
                    break;
                }
                case 187: {
                    shift = 243;
                    break;
                }
                case 188: {
                    shift = 144;
                    break;
                }
                case 189: {
                    shift = 99;
                    break;
                }
                case 190: {
                    shift = 141;
                    break;
                }
                case 191: {
                    shift = 114;
                    break;
                }
                case 192: {
                    shift = 207;
                    break;
                }
                case 193: {
                    shift = 138;
                    break;
                }
                case 194: {
                    shift = 87;
                    break;
                }
                case 195: {
                    shift = 6;
                    break;
                }
                case 196: {
                    shift = 66;
                    break;
                }
                case 197: {
                    shift = 218;
                    break;
                }
                case 198: {
                    shift = 51;
                    break;
                }
                case 199: {
                    shift = 190;
                    break;
                }
                case 200: {
                    shift = 247;
                    break;
                }
                case 201: {
                    shift = 142;
                    break;
                }
                case 202: {
                    shift = 150;
                    break;
                }
                case 203: {
                    shift = 246;
                    break;
                }
                case 204: {
                    shift = 21;
                    break;
                }
                case 205: {
                    shift = 162;
                    break;
                }
                case 206: {
                    shift = 195;
                    break;
                }
                case 207: {
                    shift = 159;
                    break;
                }
                case 208: {
                    shift = 80;
                    break;
                }
                case 209: {
                    shift = 69;
                    break;
                }
                case 210: {
                    shift = 53;
                    break;
                }
                case 211: {
                    shift = 205;
                    break;
                }
                case 212: {
                    shift = 241;
                    break;
                }
                case 213: {
                    shift = 116;
                    break;
                }
                case 214: {
                    shift = 4;
                    break;
                }
                case 215: {
                    shift = 115;
                    break;
                }
                case 216: {
                    shift = 122;
                    break;
                }
                case 217: {
                    shift = 157;
                    break;
                }
                case 218: {
                    shift = 32;
                    break;
                }
                case 219: {
                    shift = 27;
                    break;
                }
                case 220: {
                    shift = 170;
                    break;
                }
                case 221: {
                    shift = 34;
                    break;
                }
                case 222: {
                    shift = 232;
                    break;
                }
                case 223: {
                    shift = 180;
                    break;
                }
                case 224: {
                    shift = 161;
                    break;
                }
                case 225: {
                    shift = 143;
                    break;
                }
                case 226: {
                    shift = 239;
                    break;
                }
                case 227: {
                    shift = 72;
                    break;
                }
                case 228: {
                    shift = 54;
                    break;
                }
                case 229: {
                    shift = 19;
                    break;
                }
                case 230: {
                    shift = 126;
                    break;
                }
                case 231: {
                    shift = 220;
                    break;
                }
                case 232: {
                    shift = 86;
                    break;
                }
                case 233: {
                    shift = 74;
                    break;
                }
                case 234: {
                    shift = 84;
                    break;
                }
                case 235: {
                    shift = 155;
                    break;
                }
                case 236: {
                    shift = 206;
                    break;
                }
                case 237: {
                    shift = 45;
                    break;
                }
                case 238: {
                    shift = 101;
                    break;
                }
                case 239: {
                    shift = 191;
                    break;
                }
                case 240: {
                    shift = 48;
                    break;
                }
                case 241: {
                    shift = 251;
                    break;
                }
                case 242: {
                    shift = 130;
                    break;
                }
                case 243: {
                    shift = 153;
                    break;
                }
                case 244: {
                    shift = 46;
                    break;
                }
                case 245: {
                    shift = 237;
                    break;
                }
                case 246: {
                    shift = 199;
                    break;
                }
                case 247: {
                    shift = 156;
                    break;
                }
                case 248: {
                    shift = 174;
                    break;
                }
                case 249: {
                    shift = 60;
                    break;
                }
                case 250: {
                    shift = 196;
                    break;
                }
                case 251: {
                    shift = 171;
                    break;
                }
                case 252: {
                    shift = 42;
                    break;
                }
                case 253: {
                    shift = 11;
                    break;
                }
                case 254: {
                    shift = 178;
                    break;
                }
                default: {
                    shift = 215;
                    break;
                }
            }
            int mixed;
            int evenKey = ((mixed = keySeed ^ salt) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int position = 0; position < charArray.length; position++) {
                int parity = position % 2;
                char c = charArray[position];
                if (parity == 0) {
                    charArray[position] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[position]) & 0xff;
                } else {
                    charArray[position] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[position]) & 0xff;
                }
            }
            internedStrings[slot] = new String(charArray).intern();
        }
        return internedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Unpacks the encoded string table, then creates the logger.
    static {
        long key = 137732148736971L;
        String[] decoded = new String[20];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u0018';
        int offset = -1;
        chunks: while (true) {
            int salt = 71;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int currentSalt = salt;
                int ready;
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        if (limit <= index) {
                            String value = new String(buffer).intern();
                            switch (currentStage) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    encodedStrings = decoded;
                                    internedStrings = new String[20];
                                    LOG = Logger.getInstance(decodeString(-1137425460 + -(char) -13615, -1137425460 + -(char) -4881,
                                            (int) key));
                                    break chunks;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue chunks;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u000f';
                                    offset = -1;
                                    break;
                            }
                            salt = 113;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int saltValue = currentSalt;
                    char[] source = buffer;
                    int sourceIndex = index;
                    while (true) {
                        char[] target = source;
                        int targetIndex = sourceIndex;
                        int mask = saltValue;
                        char original = source[sourceIndex];
                        int keyByte;
                        switch (index % 7) {
                            case 0:
                                keyByte = 79;
                                break;
                            case 1:
                                keyByte = 82;
                                break;
                            case 2:
                                keyByte = 61;
                                break;
                            case 3:
                                keyByte = 126;
                                break;
                            case 4:
                                keyByte = 49;
                                break;
                            case 5:
                                keyByte = 80;
                                break;
                            default:
                                keyByte = 30;
                                break;
                        }
                        target[targetIndex] = (char) (original ^ (mask ^ keyByte));
                        index++;
                        if (currentSalt != 0) {
                            ready = 1;
                            break;
                        }
                        saltValue = currentSalt;
                        source = buffer;
                        sourceIndex = currentSalt;
                    }
                }
            }
        }
    }
}
