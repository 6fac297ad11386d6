package com.intellij.ide.agreement;

import com.intellij.data.source.DataProvider;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.ide.cache.LicensedAssetResponse;
import com.intellij.ide.coroutines.BridgeSettings;
import com.intellij.ide.coroutines.SessionContext;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.beans.CodecException;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgreementUpdater {
    private static final Logger LOG;
    private static final String PRELOADED_TEXT;
    @NotNull
    private final String productCode;
    @NotNull
    private final String productName;
    private final long buildDate;
    private final boolean eap;
    private static final String[] encodedStrings;
    private static final String[] decodedCache;

    private void obtainAgreement(@NotNull Version currentVersion, @Nullable final String userName, @Nullable final String password) throws IOException, CodecException {
        long seed = 87583091286484L;
        long requestKey = seed ^ 0xe0abd5c43e0L;
        String responseMessage = null;
        try {
            try {
                Object[] requestArgs = ReflectionBridge.packArgs(this.productCode, this.productName, currentVersion.toString(),
                        userName, password, null, this.buildDate, requestKey, this.eap);
                Method requestMethod = ReflectionBridge.resolveMethod(6945032320699101989L, seed);
                ObtainAgreementResponse response;
                try {
                    response = (ObtainAgreementResponse) requestMethod.invoke(null, requestArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] codeArgs = ReflectionBridge.emptyArgs();
                Method codeMethod = ReflectionBridge.resolveMethod(7341577177530506064L, seed);
                ResponseCode code;
                try {
                    code = (ResponseCode) codeMethod.invoke(response, codeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (code == ResponseCode.OK) {
                    Object[] contentArgs = ReflectionBridge.emptyArgs();
                    Method contentMethod = ReflectionBridge.resolveMethod(7341753719359418575L, seed);
                    String content;
                    try {
                        content = (String) contentMethod.invoke(response, contentArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (content != null && !content.isEmpty()) {
                        AgreementUpdater.LOG.info(decodeString(118225140 - (char) -7694, 118225140 - (char) -15163, (int) seed)
                                + this.productName + decodeString(118225140 - (char) -7697, 118225140 - (char) -10148, (int) seed));
                        EndUserAgreement.updateContent(this.productName, content);
                    } else {
                        AgreementUpdater.LOG.info(decodeString(118225140 - (char) -7696, -118225140 - -(char) -15874, (int) seed)
                                + this.productName + decodeString(118225140 - (char) -7699, -118225140 - -(char) -17732, (int) seed));
                    }
                    return;
                }
                Object[] errorArgs = ReflectionBridge.emptyArgs();
                Method errorMethod = ReflectionBridge.resolveMethod(7341835384252198820L, seed);
                try {
                    responseMessage = (String) errorMethod.invoke(response, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (IOException | CodecException ex) {
                responseMessage = ex.getMessage();
                throw ex;
            }
        } catch (Throwable e) {
            if (responseMessage != null) {
                AgreementUpdater.LOG.info(decodeString(118225140 - (char) -7700, 118225140 - (char) -6666, (int) seed)
                        + this.productName + decodeString(118225140 - (char) -7703, -118225140 - -(char) -16630, (int) seed)
                        + responseMessage);
            }
            throw sneakyThrow(e);
        }
        if (responseMessage != null) {
            AgreementUpdater.LOG.info(decodeString(118225140 - (char) -7698, 118225140 - (char) -23805, (int) seed)
                    + this.productName + decodeString(118225140 - (char) -7701, -118225140 - -(char) -16295, (int) seed)
                    + responseMessage);
        }
    }

    public void refreshAgreement() {
        long seed = 19927676565576L;
        long contextKey = seed ^ 0x19a4d662526aL;
        int contextKeyHigh = (int) (contextKey >>> 32);
        int contextKeyLow = (int) (contextKey << 32 >>> 32);
        long settingsKey = seed ^ 0x2da08fbce98cL;
        int settingsKeyHigh = (int) (settingsKey >>> 32);
        int settingsKeyLow = (int) (settingsKey << 32 >>> 32);
        long providerKey = seed ^ 0x3f78c97a26f7L;
        long sourceKey = seed ^ 0x1f26ba7a7804L;
        long valueKey = seed ^ 0x50322a93a04L;
        long passwordKey = seed ^ 0x39032009347bL;
        long userNameKey = seed ^ 0x23e204f055beL;
        final Version acceptedVersion = this.getAcceptedVersion();
        if (acceptedVersion.isUnknown()) {
            return;
        }
        AgreementUpdater.LOG.info(decodeString(-971621910 + -(char) -5298, -971621910 + -(char) -1220, (int) seed)
                + this.productName + decodeString(-971621910 + -(char) -5301, -971621910 + -(char) -6480, (int) seed));
        try {
            String userName = null;
            Object[] contextArgs = ReflectionBridge.packArgs(contextKeyHigh, contextKeyLow);
            Method contextMethod = ReflectionBridge.resolveMethod(4124439729769711021L, seed);
            SessionContext context;
            try {
                context = (SessionContext) contextMethod.invoke(null, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] settingsArgs = ReflectionBridge.packArgs(settingsKeyHigh, settingsKeyLow);
            Method settingsMethod = ReflectionBridge.resolveMethod(4163633372682082261L, seed);
            BridgeSettings settings;
            try {
                settings = (BridgeSettings) settingsMethod.invoke(context, settingsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] providerArgs = ReflectionBridge.packArgs(providerKey);
            Method providerMethod = ReflectionBridge.resolveMethod(4121300333520923174L, seed);
            DataProvider provider;
            try {
                provider = (DataProvider) providerMethod.invoke(settings, providerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] sourceArgs = ReflectionBridge.packArgs(sourceKey);
            Method sourceMethod = ReflectionBridge.resolveMethod(4150284501358715089L, seed);
            Object source;
            try {
                source = sourceMethod.invoke(null, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = ReflectionBridge.packArgs(valueKey);
            Method valueMethod = ReflectionBridge.resolveMethod(4163539887531225688L, seed);
            Object value;
            try {
                value = valueMethod.invoke(source, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] passwordArgs = ReflectionBridge.emptyArgs();
            Method passwordMethod = ReflectionBridge.resolveMethod(4168120132558805387L, seed);
            String password;
            try {
                password = (String) passwordMethod.invoke(value, passwordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (provider instanceof LicensedAssetResponse) {
                LicensedAssetResponse assetResponse = (LicensedAssetResponse) provider;
                // fall back to the response's own value when none was found
                if (password == null) {
                    Object[] fallbackArgs = ReflectionBridge.packArgs(passwordKey);
                    Method fallbackMethod = ReflectionBridge.resolveMethod(4145371662405701057L, seed);
                    try {
                        password = (String) fallbackMethod.invoke(assetResponse, fallbackArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] userNameArgs = ReflectionBridge.packArgs(userNameKey);
                Method userNameMethod = ReflectionBridge.resolveMethod(4187637196689524172L, seed);
                try {
                    userName = (String) userNameMethod.invoke(assetResponse, userNameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            try {
                this.obtainAgreement(acceptedVersion, userName, password);
            } catch (Throwable t2) {}
        } catch (Throwable t) {}
    }

    @NotNull
    private Version getAcceptedVersion() {
        final Version acceptedVersion = EndUserAgreement.getAcceptedVersion(this.productName);
        return acceptedVersion;
    }

    static {
        final long seed = 39909585761616L;
        final String[] array = new String[23];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\b';
        int pos = -1;
        int xorKey = 60;
        boolean secondPart = false;
        // Unpacks the string table: each chunk is prefixed by its length and XOR-masked.
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 109;
                        break;
                    }
                    case 1: {
                        mask = 11;
                        break;
                    }
                    case 2: {
                        mask = 7;
                        break;
                    }
                    case 3: {
                        mask = 106;
                        break;
                    }
                    case 4: {
                        mask = 57;
                        break;
                    }
                    case 5: {
                        mask = 96;
                        break;
                    }
                    default: {
                        mask = 20;
                        break;
                    }
                }
                chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                index++;
            } while (index < chars.length);
            array[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u000f';
            pos = -1;
            xorKey = 87;
            secondPart = true;
        }
        encodedStrings = array;
        decodedCache = new String[23];
        PRELOADED_TEXT = decodeString(749650835, 749655530, (int) seed);
        LOG = Logger.getInstance(decodeString(749589330 + (char) -4036, -749589330 + -(char) -1947, (int) seed));
    }

    public AgreementUpdater(@NotNull final String productCode, @NotNull final String productName) {
        long seed = 53818778511371L;
        this.productCode = productCode;
        this.productName = productName;
        final ApplicationInfoEx shadowInstance = ApplicationInfoImpl.getShadowInstance();
        this.buildDate = Long.parseLong(new SimpleDateFormat(decodeString(-1456711980 - -18442, -1456711980 - -27094, (int) seed), Locale.US).format(shadowInstance.getMajorReleaseBuildDate().getTime()));
        this.eap = shadowInstance.isEAP();
    }

    private static String decodeString(final int index, final int key, final int seed) {
        final int slot = (index ^ seed ^ 0x76D5) & 0xFFFF;
        if (AgreementUpdater.decodedCache[slot] == null) {
            final char[] charArray = AgreementUpdater.encodedStrings[slot].toCharArray();
            int shift;
            switch (charArray[0] & 0xFF) {
                default: {
                    shift = 82;
                    break;
                }
                case 0: {
                    shift = 96;
                    break;
                }
                case 1: {
                    shift = 243;
                    break;
                }
                case 2: {
                    shift = 140;
                    break;
                }
                case 3: {
                    shift = 55;
                    break;
                }
                case 4: {
                    shift = 132;
                    break;
                }
                case 5: {
                    shift = 241;
                    break;
                }
                case 6: {
                    shift = 95;
                    break;
                }
                case 7: {
                    shift = 135;
                    break;
                }
                case 8: {
                    shift = 171;
                    break;
                }
                case 9: {
                    shift = 228;
                    break;
                }
                case 10: {
                    shift = 101;
                    break;
                }
                case 11: {
                    shift = 181;
                    break;
                }
                case 12: {
                    shift = 193;
                    break;
                }
                case 13: {
                    shift = 73;
                    break;
                }
                case 14: {
                    shift = 131;
                    break;
                }
                case 15: {
                    shift = 221;
                    break;
                }
                case 16: {
                    shift = 90;
                    break;
                }
                case 17: {
                    shift = 0;
                    break;
                }
                case 18: {
                    shift = 56;
                    break;
                }
                case 19: {
                    shift = 85;
                    break;
                }
                case 20: {
                    shift = 200;
                    break;
                }
                case 21: {
                    shift = 1;
                    break;
                }
                case 22: {
                    shift = 75;
                    break;
                }
                case 23: {
                    shift = 105;
                    break;
                }
                case 24: {
                    shift = 233;
                    break;
                }
                case 25: {
                    shift = 152;
                    break;
                }
                case 26: {
                    shift = 74;
                    break;
                }
                case 27: {
                    shift = 9;
                    break;
                }
                case 28: {
                    shift = 153;
                    break;
                }
                case 29: {
                    shift = 32;
                    break;
                }
                case 30: {
                    shift = 112;
                    break;
                }
                case 31: {
                    shift = 80;
                    break;
                }
                case 32: {
                    shift = 16;
                    break;
                }
                case 33: {
                    shift = 168;
                    break;
                }
                case 34: {
                    shift = 184;
                    break;
                }
                case 35: {
                    shift = 215;
                    break;
                }
                case 36: {
                    shift = 71;
                    break;
                }
                case 37: {
                    shift = 109;
                    break;
                }
                case 38: {
                    shift = 26;
                    break;
                }
                case 39: {
                    shift = 38;
                    break;
                }
                case 40: {
                    shift = 231;
                    break;
                }
                case 41: {
                    shift = 137;
                    break;
                }
                case 42: {
                    shift = 79;
                    break;
                }
                case 43: {
                    shift = 175;
                    break;
                }
                case 44: {
                    shift = 245;
                    break;
                }
                case 45: {
                    shift = 183;
                    break;
                }
                case 46: {
                    shift = 186;
                    break;
                }
                case 47: {
                    shift = 146;
                    break;
                }
                case 48: {
                    shift = 211;
                    break;
                }
                case 49: {
                    shift = 41;
                    break;
                }
                case 50: {
                    shift = 4;
                    break;
                }
                case 51: {
                    shift = 12;
                    break;
                }
                case 52: {
                    shift = 254;
                    break;
                }
                case 53: {
                    shift = 45;
                    break;
                }
                case 54: {
                    shift = 36;
                    break;
                }
                case 55: {
                    shift = 97;
                    break;
                }
                case 56: {
                    shift = 190;
                    break;
                }
                case 57: {
                    shift = 62;
                    break;
                }
                case 58: {
                    shift = 106;
                    break;
                }
                case 59: {
                    shift = 76;
                    break;
                }
                case 60: {
                    shift = 163;
                    break;
                }
                case 61: {
                    shift = 255;
                    break;
                }
                case 62: {
                    shift = 191;
                    break;
                }
                case 63: {
                    shift = 145;
                    break;
                }
                case 64: {
                    shift = 52;
                    break;
                }
                case 65: {
                    shift = 84;
                    break;
                }
                case 66: {
                    shift = 237;
                    break;
                }
                case 67: {
                    shift = 149;
                    break;
                }
                case 68: {
                    shift = 167;
                    break;
                }
                case 69: {
                    shift = 204;
                    break;
                }
                case 70: {
                    shift = 133;
                    break;
                }
                case 71: {
                    shift = 247;
                    break;
                }
                case 72: {
                    shift = 2;
                    break;
                }
                case 73: {
                    shift = 144;
                    break;
                }
                case 74: {
                    shift = 251;
                    break;
                }
                case 75: {
                    shift = 236;
                    break;
                }
                case 76: {
                    shift = 130;
                    break;
                }
                case 77: {
                    shift = 162;
                    break;
                }
                case 78: {
                    shift = 121;
                    break;
                }
                case 79: {
                    shift = 66;
                    break;
                }
                case 80: {
                    shift = 244;
                    break;
                }
                case 81: {
                    shift = 18;
                    break;
                }
                case 82: {
                    shift = 154;
                    break;
                }
                case 83: {
                    shift = 58;
                    break;
                }
                case 84: {
                    shift = 115;
                    break;
                }
                case 85: {
                    shift = 81;
                    break;
                }
                case 86: {
                    shift = 194;
                    break;
                }
                case 87: {
                    shift = 118;
                    break;
                }
                case 88: {
                    shift = 13;
                    break;
                }
                case 89: {
                    shift = 189;
                    break;
                }
                case 90: {
                    shift = 246;
                    break;
                }
                case 91: {
                    shift = 69;
                    break;
                }
                case 92: {
                    shift = 150;
                    break;
                }
                case 93: {
                    shift = 222;
                    break;
                }
                case 94: {
                    shift = 224;
                    break;
                }
                case 95: {
                    shift = 63;
                    break;
                }
                case 96: {
                    shift = 127;
                    break;
                }
                case 97: {
                    shift = 169;
                    break;
                }
                case 98: {
                    shift = 213;
                    break;
                }
                case 99: {
                    shift = 170;
                    break;
                }
                case 100: {
                    shift = 253;
                    break;
                }
                case 101: {
                    shift = 199;
                    break;
                }
                case 102: {
                    shift = 114;
                    break;
                }
                case 103: {
                    shift = 155;
                    break;
                }
                case 104: {
                    shift = 10;
                    break;
                }
                case 105: {
                    shift = 201;
                    break;
                }
                case 106: {
                    shift = 40;
                    break;
                }
                case 107: {
                    shift = 249;
                    break;
                }
                case 108: {
                    shift = 141;
                    break;
                }
                case 109: {
                    shift = 113;
                    break;
                }
                case 110: {
                    shift = 187;
                    break;
                }
                case 111: {
                    shift = 49;
                    break;
                }
                case 112: {
                    shift = 123;
                    break;
                }
                case 113: {
                    shift = 173;
                    break;
                }
                case 114: {
                    shift = 182;
                    break;
                }
                case 115: {
                    shift = 65;
                    break;
                }
                case 116: {
                    shift = 217;
                    break;
                }
                case 117: {
                    shift = 30;
                    break;
                }
                case 118: {
                    shift = 31;
                    break;
                }
                case 119: {
                    shift = 15;
                    break;
                }
                case 120: {
                    shift = 158;
                    break;
                }
                case 121: {
                    shift = 212;
                    break;
                }
                case 122: {
                    shift = 87;
                    break;
                }
                case 123: {
                    shift = 46;
                    break;
                }
                case 124: {
                    shift = 100;
                    break;
                }
                case 125: {
                    shift = 116;
                    break;
                }
                case 126: {
                    shift = 34;
                    break;
                }
                case 127: {
                    shift = 216;
                    break;
                }
                case 128: {
                    shift = 214;
                    break;
                }
                case 129: {
                    shift = 37;
                    break;
                }
                case 130: {
                    shift = 107;
                    break;
                }
                case 131: {
                    shift = 120;
                    break;
                }
                case 132: {
                    shift = 103;
                    break;
                }
                case 133: {
                    shift = 68;
                    break;
                }
                case 134: {
                    shift = 39;
                    break;
                }
                case 135: {
                    shift = 220;
                    break;
                }
                case 136: {
                    shift = 6;
                    break;
                }
                case 137: {
                    shift = 238;
                    break;
                }
                case 138: {
                    shift = 229;
                    break;
                }
                case 139: {
                    shift = 51;
                    break;
                }
                case 140: {
                    shift = 164;
                    break;
                }
                case 141: {
                    shift = 48;
                    break;
                }
                case 142: {
                    shift = 232;
                    break;
                }
                case 143: {
                    shift = 5;
                    break;
                }
                case 144: {
                    shift = 19;
                    break;
                }
                case 145: {
                    shift = 64;
                    break;
                }
                case 146: {
                    shift = 88;
                    break;
                }
                case 147: {
                    shift = 197;
                    break;
                }
                case 148: {
                    shift = 14;
                    break;
                }
                case 149: {
                    shift = 24;
                    break;
                }
                case 150: {
                    shift = 28;
                    break;
                }
                case 151: {
                    shift = 198;
                    break;
                }
                case 152: {
                    shift = 239;
                    break;
                }
                case 153: {
                    shift = 117;
                    break;
                }
                case 154: {
                    shift = 70;
                    break;
                }
                case 155: {
                    shift = 242;
                    break;
                }
                case 156: {
                    shift = 136;
                    break;
                }
                case 157: {
                    shift = 72;
                    break;
                }
                case 158: {
                    shift = 42;
                    break;
                }
                case 159: {
                    shift = 93;
                    break;
                }
                case 160: {
                    shift = 156;
                    break;
                }
                case 161: {
                    shift = 126;
                    break;
                }
                case 162: {
                    shift = 252;
                    break;
                }
                case 163: {
                    shift = 20;
                    break;
                }
                case 164: {
                    shift = 166;
                    break;
                }
                case 165: {
                    shift = 21;
                    break;
                }
                case 166: {
                    shift = 188;
                    break;
                }
                case 167: {
                    shift = 161;
                    break;
                }
                case 168: {
                    shift = 248;
                    break;
                }
                case 169: {
                    shift = 147;
                    break;
                }
                case 170: {
                    shift = 225;
                    break;
                }
                case 171: {
                    shift = 180;
                    break;
                }
                case 172: {
                    shift = 226;
                    break;
                }
                case 173: {
                    shift = 29;
                    break;
                }
                case 174: {
                    shift = 207;
                    break;
                }
                case 175: {
                    shift = 25;
                    break;
                }
                case 176: {
                    shift = 176;
                    break;
                }
                case 177: {
                    shift = 227;
                    break;
                }
                case 178: {
                    shift = 235;
                    break;
                }
                case 179: {
                    shift = 60;
                    break;
                }
                case 180: {
                    shift = 148;
                    break;
                }
                case 181: {
                    shift = 92;
                    break;
                }
                case 182: {
                    shift = 59;
                    break;
                }
                case 183: {
                    shift = 157;
                    break;
                }
                case 184: {
                    shift = 17;
                    break;
                }
                case 185: {
                    shift = 202;
                    break;
                }
                case 186: {
                    shift = 122;
                    break;
                }
                case 187: {
                    shift = 159;
                    break;
                }
                case 188: {
                    shift = 35;
                    break;
                }
                case 189: {
                    shift = 209;
                    break;
                }
                case 190: {
                    shift = 218;
                    break;
                }
                case 191: {
                    shift = 250;
                    break;
                }
                case 192: {
                    shift = 67;
                    break;
                }
                case 193: {
                    shift = 234;
                    break;
                }
                case 194: {
                    shift = 33;
                    break;
                }
                case 195: {
                    shift = 203;
                    break;
                }
                case 196: {
                    shift = 83;
                    break;
                }
                case 197: {
                    shift = 108;
                    break;
                }
                case 198: {
                    shift = 138;
                    break;
                }
                case 199: {
                    shift = 91;
                    break;
                }
                case 200: {
                    shift = 208;
                    break;
                }
                case 201: {
                    shift = 210;
                    break;
                }
                case 202: {
                    shift = 185;
                    break;
                }
                case 203: {
                    shift = 43;
                    break;
                }
                case 204: {
                    shift = 119;
                    break;
                }
                case 205: {
                    shift = 128;
                    break;
                }
                case 206: {
                    shift = 177;
                    break;
                }
                case 207: {
                    shift = 11;
                    break;
                }
                case 208: {
                    shift = 98;
                    break;
                }
                case 209: {
                    shift = 50;
                    break;
                }
                case 210: {
                    shift = 102;
                    break;
                }
                case 211: {
                    shift = 44;
                    break;
                }
                case 212: {
                    shift = 223;
                    break;
                }
                case 213: {
                    shift = 192;
                    break;
                }
                case 214: {
                    shift = 27;
                    break;
                }
                case 215: {
                    shift = 230;
                    break;
                }
                case 216: {
                    shift = 89;
                    break;
                }
                case 217: {
                    shift = 174;
                    break;
                }
                case 218: {
                    shift = 94;
                    break;
                }
                case 219: {
                    shift = 111;
                    break;
                }
                case 220: {
                    shift = 143;
                    break;
                }
                case 221: {
                    shift = 240;
                    break;
                }
                case 222: {
                    shift = 3;
                    break;
                }
                case 223: {
                    shift = 23;
                    break;
                }
                case 224: {
                    shift = 8;
                    break;
                }
                case 225: {
                    shift = 139;
                    break;
                }
                case 226: {
                    shift = 7;
                    break;
                }
                case 227: {
                    shift = 104;
                    break;
                }
                case 228: {
                    shift = 142;
                    break;
                }
                case 229: {
                    shift = 195;
                    break;
                }
                case 230: {
                    shift = 196;
                    break;
                }
                case 231: {
                    shift = 110;
                    break;
                }
                case 232: {
                    shift = 57;
                    break;
                }
                case 233: {
                    shift = 53;
                    break;
                }
                case 234: {
                    shift = 129;
                    break;
                }
                case 235: {
                    shift = 99;
                    break;
                }
                case 236: {
                    shift = 77;
                    break;
                }
                case 237: {
                    shift = 160;
                    break;
                }
                case 238: {
                    shift = 22;
                    break;
                }
                case 239: {
                    shift = 134;
                    break;
                }
                case 240: {
                    shift = 124;
                    break;
                }
                case 241: {
                    shift = 54;
                    break;
                }
                case 242: {
                    shift = 178;
                    break;
                }
                case 243: {
                    shift = 61;
                    break;
                }
                case 244: {
                    shift = 179;
                    break;
                }
                case 245: {
                    shift = 205;
                    break;
                }
                case 246: {
                    shift = 125;
                    break;
                }
                case 247: {
                    shift = 172;
                    break;
                }
                case 248: {
                    shift = 151;
                    break;
                }
                case 249: {
                    shift = 47;
                    break;
                }
                case 250: {
                    shift = 165;
                    break;
                }
                case 251: {
                    shift = 86;
                    break;
                }
                case 252: {
                    shift = 206;
                    break;
                }
                case 253: {
                    shift = 78;
                    break;
                }
                case 254: {
                    shift = 219;
                    break;
                }
            }
            final int mixed = key ^ seed;
            // even and odd positions use separate rolling keys
            int evenKey = (mixed & 0xFF) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < charArray.length; pos++) {
                if (pos % 2 == 0) {
                    charArray[pos] = (char) (charArray[pos] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[pos]) & 0xFF;
                } else {
                    charArray[pos] = (char) (charArray[pos] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[pos]) & 0xFF;
                }
            }
            AgreementUpdater.decodedCache[slot] = new String(charArray).intern();
        }
        return AgreementUpdater.decodedCache[slot];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
