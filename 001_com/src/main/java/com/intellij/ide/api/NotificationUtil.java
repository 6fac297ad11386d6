package com.intellij.ide.api;

import com.intellij.account.cache.CacheObject;
import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.cache.ActionSpec;
import com.intellij.ide.cache.NotificationBean;
import com.intellij.ide.cache.NotificationSettings;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.core.util.Box;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

public final class NotificationUtil {

    private static String[] strings;

    public static void setStrings(String[] strings) {
        NotificationUtil.strings = strings;
    }

    public static String[] getStrings() {
        return NotificationUtil.strings;
    }

    // Decodes the encoded string table entry selected by index and seed, caching the result.
    private static String decodeString(int index, int keyBits, int seed) {
        index = (index ^ seed ^ 621) & 0xFFFF;
        if (NotificationUtil.decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int delta = 0;
            switch (chars[0] & 255) {
                case 0:
                    delta = 188;
                    break;
                case 1:
                    delta = 244;
                    break;
                case 2:
                    delta = 178;
                    break;
                case 3:
                    delta = 212;
                    break;
                case 4:
                    delta = 52;
                    break;
                case 5:
                    delta = 235;
                    break;
                case 6:
                    delta = 252;
                    break;
                case 7:
                    delta = 29;
                    break;
                case 8:
                    delta = 98;
                    break;
                case 9:
                    delta = 216;
                    break;
                case 10:
                    delta = 78;
                    break;
                case 11:
                    delta = 126;
                    break;
                case 12:
                    delta = 239;
                    break;
                case 13:
                    delta = 177;
                    break;
                case 14:
                    delta = 79;
                    break;
                case 15:
                    delta = 118;
                    break;
                case 16:
                    delta = 211;
                    break;
                case 17:
                    delta = 50;
                    break;
                case 18:
                    delta = 181;
                    break;
                case 19:
                    delta = 56;
                    break;
                case 20:
                    delta = 103;
                    break;
                case 21:
                    delta = 31;
                    break;
                case 22:
                    delta = 5;
                    break;
                case 23:
                    delta = 237;
                    break;
                case 24:
                    delta = 16;
                    break;
                case 25:
                    delta = 96;
                    break;
                case 26:
                    delta = 229;
                    break;
                case 27:
                    delta = 18;
                    break;
                case 28:
                    delta = 2;
                    break;
                case 29:
                    delta = 123;
                    break;
                case 30:
                    delta = 209;
                    break;
                case 31:
                    delta = 165;
                    break;
                case 32:
                    delta = 82;
                    break;
                case 33:
                    delta = 102;
                    break;
                case 34:
                    delta = 144;
                    break;
                case 35:
                    delta = 160;
                    break;
                case 36:
                    delta = 141;
                    break;
                case 37:
                    delta = 48;
                    break;
                case 38:
                    delta = 220;
                    break;
                case 39:
                    delta = 69;
                    break;
                case 40:
                    delta = 109;
                    break;
                case 41:
                    delta = 163;
                    break;
                case 42:
                    delta = 95;
                    break;
                case 43:
                    delta = 55;
                    break;
                case 44:
                    delta = 170;
                    break;
                case 45:
                    delta = 81;
                    break;
                case 46:
                    delta = 9;
                    break;
                case 47:
                    delta = 35;
                    break;
                case 48:
                    delta = 76;
                    break;
                case 49:
                    delta = 234;
                    break;
                case 50:
                    delta = 157;
                    break;
                case 51:
                    delta = 15;
                    break;
                case 52:
                    delta = 124;
                    break;
                case 53:
                    delta = 73;
                    break;
                case 54:
                    delta = 193;
                    break;
                case 55:
                    delta = 127;
                    break;
                case 56:
                    delta = 183;
                    break;
                case 57:
                    delta = 162;
                    break;
                case 58:
                    delta = 83;
                    break;
                case 59:
                    delta = 145;
                    break;
                case 60:
                    delta = 63;
                    break;
                case 61:
                    delta = 34;
                    break;
                case 62:
                    delta = 139;
                    break;
                case 63:
                    delta = 174;
                    break;
                case 64:
                    delta = 99;
                    break;
                case 65:
                    delta = 233;
                    break;
                case 66:
                    delta = 3;
                    break;
                case 67:
                    delta = 187;
                    break;
                case 68:
                    delta = 251;
                    break;
                case 69:
                    delta = 39;
                    break;
                case 70:
                    delta = 137;
                    break;
                case 71:
                    delta = 44;
                    break;
                case 72:
                    delta = 42;
                    break;
                case 73:
                    delta = 57;
                    break;
                case 74:
                    delta = 1;
                    break;
                case 75:
                    delta = 59;
                    break;
                case 76:
                    delta = 100;
                    break;
                case 77:
                    delta = 65;
                    break;
                case 78:
                    delta = 223;
                    break;
                case 79:
                    delta = 88;
                    break;
                case 80:
                    delta = 247;
                    break;
                case 81:
                    delta = 130;
                    break;
                case 82:
                    delta = 232;
                    break;
                case 83:
                    delta = 68;
                    break;
                case 84:
                    delta = 75;
                    break;
                case 85:
                    delta = 89;
                    break;
                case 86:
                    delta = 186;
                    break;
                case 87:
                    delta = 110;
                    break;
                case 88:
                    delta = 156;
                    break;
                case 89:
                    delta = 176;
                    break;
                case 90:
                    delta = 24;
                    break;
                case 91:
                    delta = 206;
                    break;
                case 92:
                    delta = 116;
                    break;
                case 93:
                    delta = 199;
                    break;
                case 94:
                    delta = 182;
                    break;
                case 95:
                    delta = 218;
                    break;
                case 96:
                    delta = 202;
                    break;
                case 97:
                    delta = 236;
                    break;
                case 98:
                    delta = 150;
                    break;
                case 99:
                    delta = 49;
                    break;
                case 100:
                    delta = 222;
                    break;
                case 101:
                    delta = 72;
                    break;
                case 102:
                    delta = 148;
                    break;
                case 103:
                    delta = 228;
                    break;
                case 104:
                    delta = 131;
                    break;
                case 105:
                    delta = 180;
                    break;
                case 106:
                    delta = 17;
                    break;
                case 107:
                    delta = 61;
                    break;
                case 108:
                    delta = 23;
                    break;
                case 109:
                    delta = 169;
                    break;
                case 110:
                    delta = 8;
                    break;
                case 111:
                    delta = 115;
                    break;
                case 112:
                    delta = 119;
                    break;
                case 113:
                    delta = 184;
                    break;
                case 114:
                    delta = 243;
                    break;
                case 115:
                    delta = 203;
                    break;
                case 116:
                    delta = 208;
                    break;
                case 117:
                    delta = 207;
                    break;
                case 118:
                    delta = 51;
                    break;
                case 119:
                    delta = 30;
                    break;
                case 120:
                    delta = 21;
                    break;
                case 121:
                    delta = 128;
                    break;
                case 122:
                    delta = 215;
                    break;
                case 123:
                    delta = 64;
                    break;
                case 124:
                    delta = 197;
                    break;
                case 125:
                    delta = 210;
                    break;
                case 126:
                    delta = 143;
                    break;
                case 127:
                    delta = 12;
                    break;
                case 128:
                    delta = 196;
                    break;
                case 129:
                    delta = 87;
                    break;
                case 130:
                    delta = 71;
                    break;
                case 131:
                    delta = 27;
                    break;
                case 132:
                    delta = 204;
                    break;
                case 133:
                    delta = 43;
                    break;
                case 134:
                    delta = 11;
                    break;
                case 135:
                    delta = 0;
                    break;
                case 136:
                    delta = 74;
                    break;
                case 137:
                    delta = 104;
                    break;
                case 138:
                    delta = 25;
                    break;
                case 139:
                    delta = 164;
                    break;
                case 140:
                    delta = 86;
                    break;
                case 141:
                    delta = 190;
                    break;
                case 142:
                    delta = 60;
                    break;
                case 143:
                    delta = 189;
                    break;
                case 144:
                    delta = 166;
                    break;
                case 145:
                    delta = 152;
                    break;
                case 146:
                    delta = 185;
                    break;
                case 147:
                    delta = 19;
                    break;
                case 148:
                    delta = 173;
                    break;
                case 149:
                    delta = 134;
                    break;
                case 150:
                    delta = 22;
                    break;
                case 151:
                    delta = 146;
                    break;
                case 152:
                    delta = 28;
                    break;
                case 153:
                    delta = 84;
                    break;
                case 154:
                    delta = 142;
                    break;
                case 155:
                    delta = 147;
                    break;
                case 156:
                    delta = 113;
                    break;
                case 157:
                    delta = 122;
                    break;
                case 158:
                    delta = 227;
                    break;
                case 159:
                    delta = 246;
                    break;
                case 160:
                    delta = 62;
                    break;
                case 161:
                    delta = 120;
                    break;
                case 162:
                    delta = 106;
                    break;
                case 163:
                    delta = 90;
                    break;
                case 164:
                    delta = 154;
                    break;
                case 165:
                    delta = 107;
                    break;
                case 166:
                    delta = 136;
                    break;
                case 167:
                    delta = 200;
                    break;
                case 168:
                    delta = 37;
                    break;
                case 169:
                    delta = 58;
                    break;
                case 170:
                    delta = 33;
                    break;
                case 171:
                    delta = 248;
                    break;
                case 172:
                    delta = 105;
                    break;
                case 173:
                    delta = 158;
                    break;
                case 174:
                    delta = 111;
                    break;
                case 175:
                    delta = 114;
                    break;
                case 176:
                    delta = 41;
                    break;
                case 177:
                    delta = 47;
                    break;
                case 178:
                    delta = 7;
                    break;
                case 179:
                    delta = 217;
                    break;
                case 180:
                    delta = 172;
                    break;
                case 181:
                    delta = 250;
                    break;
                case 182:
                    delta = 129;
                    break;
                case 183:
                    delta = 97;
                    break;
                case 184:
                    delta = 26;
                    break;
                case 185:
                    delta = 13;
                    break;
                case 186:
                    delta = 80;
                    break;
                case 187:
                    delta = 192;
                    break;
                case 188:
                    delta = 224;
                    break;
                case 189:
                    delta = 238;
                    break;
                case 190:
                    delta = 108;
                    break;
                case 191:
                    delta = 132;
                    break;
                case 192:
                    delta = 4;
                    break;
                case 193:
                    delta = 161;
                    break;
                case 194:
                    delta = 133;
                    break;
                case 195:
                    delta = 66;
                    break;
                case 196:
                    delta = 38;
                    break;
                case 197:
                    delta = 32;
                    break;
                case 198:
                    delta = 195;
                    break;
                case 199:
                    delta = 230;
                    break;
                case 200:
                    delta = 54;
                    break;
                case 201:
                    delta = 155;
                    break;
                case 202:
                    delta = 112;
                    break;
                case 203:
                    delta = 92;
                    break;
                case 204:
                    delta = 70;
                    break;
                case 205:
                    delta = 242;
                    break;
                case 206:
                    delta = 241;
                    break;
                case 207:
                    delta = 213;
                    break;
                case 208:
                    delta = 85;
                    break;
                case 209:
                    delta = 168;
                    break;
                case 210:
                    delta = 231;
                    break;
                case 211:
                    delta = 253;
                    break;
                case 212:
                    delta = 93;
                    break;
                case 213:
                    delta = 45;
                    break;
                case 214:
                    delta = 77;
                    break;
                case 215:
                    delta = 214;
                    break;
                case 216:
                    delta = 205;
                    break;
                case 217:
                    delta = 191;
                    break;
                case 218:
                    delta = 94;
                    break;
                case 219:
                    delta = 255;
                    break;
                case 220:
                    delta = 125;
                    break;
                case 221:
                    delta = 153;
                    break;
                case 222:
                    delta = 240;
                    break;
                case 223:
                    delta = 249;
                    break;
                case 224:
                    delta = 151;
                    break;
                case 225:
                    delta = 167;
                    break;
                case 226:
                    delta = 46;
                    break;
                case 227:
                    delta = 198;
                    break;
                case 228:
                    delta = 226;
                    break;
                case 229:
                    delta = 140;
                    break;
                case 230:
                    delta = 20;
                    break;
                case 231:
                    delta = 175;
                    break;
                case 232:
                    delta = 179;
                    break;
                case 233:
                    delta = 201;
                    break;
                case 234:
                    delta = 14;
                    break;
                case 235:
                    delta = 254;
                    break;
                case 236:
                    delta = 245;
                    break;
                case 237:
                    delta = 36;
                    break;
                case 238:
                    delta = 53;
                    break;
                case 239:
                    delta = 101;
                    break;
                case 240:
                    delta = 67;
                    break;
                case 241:
                    delta = 91;
                    break;
                case 242:
                    delta = 221;
                    break;
                case 243:
                    delta = 40;
                    break;
                case 244:
                    delta = 225;
                    break;
                case 245:
                    delta = 135;
                    break;
                case 246:
                    delta = 159;
                    break;
                case 247:
                    delta = 117;
                    break;
                case 248:
                    delta = 219;
                    break;
                case 249:
                    delta = 6;
                    break;
                case 250:
                    delta = 149;
                    break;
                case 251:
                    delta = 171;
                    break;
                case 252:
                    delta = 194;
                    break;
                case 253:
                    delta = 121;
                    break;
                case 254:
                    delta = 10;
                    break;
                default:
                    delta = 138;
            }
            int base = delta;
            int low = (keyBits ^ seed) & 255;
            int evenKey;
            if ((evenKey = low - base) < 0) {
                evenKey += 256;
            }
            int oddKey;
            if ((oddKey = (((keyBits ^ seed) & 0xFFFF) >>> 8) - base) < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; ++pos) {
                if (pos % 2 == 0) {
                    chars[pos] ^= evenKey;
                    evenKey = ((evenKey >>> 3) + (evenKey << 5) ^ chars[pos]) & 255;
                } else {
                    chars[pos] ^= oddKey;
                    oddKey = ((oddKey >>> 3) + (oddKey << 5) ^ chars[pos]) & 255;
                }
            }
            NotificationUtil.decodedStrings[index] = new String(chars).intern();
        }
        return NotificationUtil.decodedStrings[index];
    }

    private static final String[] encodedStrings;

    // Calls the method reflectively and rethrows the target's own exception unchanged.
    private static Object invoke(Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getTargetException());
        } catch (IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void applyFocusTraversalKeys(JTextArea ta, long seed) {
        ta.setFocusTraversalKeys(0, (Set) invoke(ReflectionBridge.resolveMethod(3503911738276795268L, seed), null, ReflectionBridge.args(KeyStroke.getKeyStroke(decodeString(774492630 + 24313, 774492630 + (char) -31478, (int) seed)))));
        ta.setFocusTraversalKeys(1, (Set) invoke(ReflectionBridge.resolveMethod(3503911738276795268L, seed), null, ReflectionBridge.args(KeyStroke.getKeyStroke(decodeString(774492630 + 24312, -774492630 + -(char) -28012, (int) seed)))));
    }

    public static void showNotification(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent long seed, @NlsContexts.NotificationContent String message, NotificationType messageType) {
        long date = seed ^ 0x64ba318d35abl;
        long id = seed ^ 0x76b49c9e1867l;
        int i1 = (int) (id >>> 32);
        int i2 = (int) (id << 32 >>> 32);

        long jt = seed ^ 0x65e3f8c54ad9l;

        long lc = seed ^ 0x501d491c03e1l;
        long nt = seed ^ 0x491d7a2a1628l;
        long mt = seed ^ 0x7939041553ael;


        NotificationBean notificationBean = (NotificationBean) invoke(ReflectionBridge.resolveMethod(-731320822124400204L, seed), null, ReflectionBridge.args(date, title, message));
        if (notificationBean == null) {
            // Not a parsable notification: post the plain text as it is
            invoke(ReflectionBridge.resolveMethod(-686777670280483995L, seed), null, ReflectionBridge.args(title, message, i1, i2, messageType, (Function<Notification, Notification>) notification -> notification));
            return;
        }
        NotificationSettings settings = (NotificationSettings) invoke(ReflectionBridge.resolveMethod(-729949782385724448L, seed), notificationBean, ReflectionBridge.args(jt));
        String notificationTitle = (String) invoke(ReflectionBridge.resolveMethod(-729932683661344032L, seed), notificationBean, ReflectionBridge.args(lc));
        String notificationContent = (String) invoke(ReflectionBridge.resolveMethod(-731490051155223420L, seed), notificationBean, ReflectionBridge.args(nt));
        NotificationType type = settings != null ? (NotificationType) invoke(ReflectionBridge.resolveMethod(-731416800095015135L, seed), settings, ReflectionBridge.args(mt)) : messageType;
        Function<Notification, Notification> actionsApplier = (Function<Notification, Notification>) notification -> {
            long ad = 55384084964009l;
            long ed = ad ^ 0x3a63187e7e44l;
            long en = ad ^ 0x719102bbbbe9l;
            int ei1 = (int) (en >>> 32);
            int ei2 = (int) (en << 32 >>> 32);
            for (Iterator iterator = (Iterator) invoke(ReflectionBridge.resolveMethod(-2020287910007404933L, ad), invoke(ReflectionBridge.resolveMethod(-2266570066904205032L, ad), notificationBean, ReflectionBridge.args(ed)), ReflectionBridge.noArgs()); (boolean) invoke(ReflectionBridge.resolveMethod(-2018536826421659661L, ad), iterator, ReflectionBridge.noArgs()); ) {
                notification = notification.addAction((NotificationAction) invoke(ReflectionBridge.resolveMethod(-2266441228914803707L, ad), (ActionSpec) invoke(ReflectionBridge.resolveMethod(-2018476770053280765L, ad), iterator, ReflectionBridge.noArgs()), ReflectionBridge.args(ei1, ei2)));
            }
            return notification;
        };
        invoke(ReflectionBridge.resolveMethod(-686777670280483995L, seed), null, ReflectionBridge.args(notificationTitle, notificationContent, i1, i2, type, actionsApplier));
    }


    private static final String[] decodedStrings;

    private static NotificationBean parseNotification(@NlsContexts.NotificationTitle long date, @NlsContexts.NotificationTitle String title, String xml) {
        try {
            @NlsSafe Element root = JDOMUtil.load(xml);
            if (decodeString(802148400 - 4087, -802148400 - 11544, (int) date).equals(root.getName())) {
                Namespace ns = root.getNamespace();
                String localized = root.getChildText(decodeString(802148400 - 4088, 802148400 - 15038, (int) date), ns);
                if (localized == null)
                    return null;
                String content = root.getChildText(decodeString(802148400 - 4081, 802148400 - 18873, (int) date), ns);
                String time = root.getChildText(decodeString(802148400 - 4082, 802148400 + 10646, (int) date), ns);

                NotificationSettings time2;
                if (decodeString(802148400 - 4083, -802148400 - -18802, (int) date).equals(time))

                    time2 = (NotificationSettings) ReflectionBridge.resolveField(-4579031386007831124L, date).get(null);


                else if (decodeString(802148400 - 4084, 802148400 - 15720, (int) date).equals(time))

                    time2 = (NotificationSettings) ReflectionBridge.resolveField(-4578956725135446602L, date).get(null);


                else if (decodeString(802148400 - 4093, -802148400 - 5883, (int) date).equals(time))

                    time2 = (NotificationSettings) ReflectionBridge.resolveField(-4578032761014247899L, date).get(null);


                else time2 = null;

                Element child = root.getChild(decodeString(802148400 - 4094, -802148400 - 8451, (int) date), ns);
                List<NamedText> params;

                if (child != null) {
                    params = new ArrayList<>();
                    Iterator iterator = (Iterator) invoke(ReflectionBridge.resolveMethod(-4395496042910139672L, date),
                            child.getChildren(decodeString(802148400 - 4095, -802148400 - -14505, (int) date), ns), ReflectionBridge.noArgs());
                    while ((boolean) invoke(ReflectionBridge.resolveMethod(-4394436748857469172L, date), iterator, ReflectionBridge.noArgs())) {
                        Element e = (Element) invoke(ReflectionBridge.resolveMethod(-4394516604740530948L, date), iterator, ReflectionBridge.noArgs());
                        String n = e.getChildText(decodeString(802148400 - 4096, 802148400 - 4788, (int) date), ns);
                        if (n != null) {
                            String v = e.getChildText(decodeString(802148400 - 4089, 802148400 - 12632, (int) date), ns);
                            if (v != null)
                                invoke(ReflectionBridge.resolveMethod(-4325408187924771267L, date), params, ReflectionBridge.args(new NamedText(n, v)));
                        }
                    }
                } else {
                    params = (List<NamedText>) invoke(ReflectionBridge.resolveMethod(-4326526801479252786L, date), null, ReflectionBridge.noArgs());
                }
                return new NotificationData(time2, content, title, localized, params);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static void notifyInProductDialog(CacheObject ck, NotificationBean notification, int period, int delay) {
        long seed = ((long) period) << 32 | ((long) delay << 32) >>> 32;

        long iid = seed ^ 0x6e95e7ad5370l;
        long nd = seed ^ 0x6ca6c859d6al;

        long jt = seed ^ 0xaaba6f2f039l;
        long ifr = seed ^ 0x13ab95c4e5f0l;
        long eu = seed ^ 0x3f55172bb901l;
        long euid = seed ^ 0x238febfba076l;

        long pv = seed ^ 0x2c027370ebbfl;
        int pv1 = (int) (pv >>> 32);
        int pv2 = (int) (pv << 32 >>> 32);


        boolean t = (boolean) invoke(ReflectionBridge.resolveMethod(447650032865131702L, seed), ck, ReflectionBridge.args(iid));
        if (t)

            t = (int) invoke(ReflectionBridge.resolveMethod(434047802978085838L, seed), notification, ReflectionBridge.args(nd)) >= 0 && InProductNotificationDialog.enabled();


        if (t) {
            Application application = ApplicationManager.getApplication();
            invoke(ReflectionBridge.resolveMethod(412389521445026191L, seed), application, ReflectionBridge.args(
                    (Runnable) () -> {
                        long toId2 = 120175025726548l;
                        InProductNotificationDialog inProductNDForm = new InProductNotificationDialog(null, (int) invoke(ReflectionBridge.resolveMethod(2771694329571838911L, toId2), notification, ReflectionBridge.args(toId2 ^ 0x3a9f091bd1bl)), (long) invoke(ReflectionBridge.resolveMethod(2729080491305893847L, toId2), null, ReflectionBridge.noArgs()));
                        inProductNDForm.show();
                        inProductNDForm.handleAction();
                    }, ModalityState.nonModal()));


            return;
        }
        Object r = invoke(ReflectionBridge.resolveMethod(434202234021343544L, seed), notification, ReflectionBridge.args(jt));

        Object n = invoke(ReflectionBridge.resolveMethod(432736004668387164L, seed), notification, ReflectionBridge.args(ifr));
        Object t2 = invoke(ReflectionBridge.resolveMethod(434289761619312696L, seed), notification, ReflectionBridge.args(eu));
        Object m2 = invoke(ReflectionBridge.resolveMethod(432669908488920313L, seed), t2, ReflectionBridge.args(euid));
        invoke(ReflectionBridge.resolveMethod(405405253361211581L, seed), null,

                ReflectionBridge.args((Object) r, n, pv1, pv2, m2, (Function<Notification, Notification>) notification1 -> {
                    long ad = 7860062603746l;
                    long ed = ad ^ 0xf1a14f6d50fl;
                    long en = ad ^ 0x44e80e3310a2l;
                    int ei1 = (int) (en >>> 32);
                    int ei2 = (int) (en << 32 >>> 32);
                    for (Iterator iterator = (Iterator) invoke(ReflectionBridge.resolveMethod(5241428694168677680L, ad), invoke(ReflectionBridge.resolveMethod(5458560597705396819L, ad), notification, ReflectionBridge.args(ed)), ReflectionBridge.noArgs()); (boolean) invoke(ReflectionBridge.resolveMethod(5239799673004170424L, ad), iterator, ReflectionBridge.noArgs()); ) {
                        notification1 = notification1.addAction((NotificationAction) invoke(ReflectionBridge.resolveMethod(5458590127476643662L, ad), (ActionSpec) invoke(ReflectionBridge.resolveMethod(5239897945705285448L, ad), iterator, ReflectionBridge.noArgs()), ReflectionBridge.args(ei1, ei2)));
                    }
                    return notification1;
                })

        );
    }


    public static void postNotification(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent String message, int ttl, int tmp, NotificationType messageType, Function transformer) {

        long mstime = ((long) ttl) << 32 | ((long) tmp << 32) >>> 32;

        invoke(ReflectionBridge.resolveMethod(-1296757595497951701L, mstime), null, ReflectionBridge.args(mstime ^ 0x746fa1bd63cfl, (ActionCallback) callback -> {
            long myId2 = 38487633009113l;
            // Expire earlier notifications with the same type, title and content first
            invoke(ReflectionBridge.resolveMethod(-7206407778104683034L, myId2), null, ReflectionBridge.args(myId2 ^ 0x52d7e52ead63l, (Predicate<Notification>) n -> {
                long matchSeed = 73760600758104L;
                return (boolean) invoke(ReflectionBridge.resolveMethod(1651961554522882756L, matchSeed), null, ReflectionBridge.args(messageType, n.getType())) && (boolean) invoke(ReflectionBridge.resolveMethod(1651961554522882756L, matchSeed), null, ReflectionBridge.args(title, n.getTitle())) && (boolean) invoke(ReflectionBridge.resolveMethod(1651961554522882756L, matchSeed), null, ReflectionBridge.args(message, n.getContent()));
            }));
            Notification notification = (Notification) invoke(ReflectionBridge.resolveMethod(-7464062427509128773L, myId2), transformer, ReflectionBridge.args(new ExpirableNotification(title, message, messageType, myId2 ^ 0x411741e4e74fl)));
            Notifications.Bus.notify(notification);
        }));
    }

    public static void expireNotifications(long mstime2, Predicate predicate) {
        for (ExpirableNotification n : NotificationsManager.getNotificationsManager().getNotificationsOfType(ExpirableNotification.class, null)) {
            if ((boolean) invoke(ReflectionBridge.resolveMethod(3825494363045638857L, mstime2), predicate, ReflectionBridge.args(n)))
                n.expire();
        }
    }


    public static void submitConsumerTask(Consumer consumer, Runnable hitSuccess, long mstime) {
        invoke(ReflectionBridge.resolveMethod(2840306854401722177L, mstime), null, ReflectionBridge.args(mstime ^ 0x45b0d48baaa5l, new ConsumerRunnable(consumer, hitSuccess)));
    }

    public static void runOnEdtWhenReady(@NotNull long maxTimeMs, @NotNull ActionCallback finish) {
        long seed2 = 118639884149430L;
        long delay = seed2 ^ 0x7e42ed43ba22l;
        int d1 = (int) (delay >>> 32);
        int d2 = (int) (delay << 32 >>> 32);

        long errorText = seed2 ^ 0x20a2bf5f79bel;

        SwingUtilities.invokeLater(() -> {
            Application appInner = ApplicationManager.getApplication();
            if (appInner == null || !LoadingState.APP_READY.isOccurred()) {
                // Application not ready yet: retry later
                invoke(ReflectionBridge.resolveMethod(-6876074359546114663L, seed2), null, ReflectionBridge.args(((appInner == null) ? 3000L : 100L), d1, (Runnable) () -> {
                    long retrySeed = 110072606719749L;
                    invoke(ReflectionBridge.resolveMethod(9124255357048037044L, retrySeed), null, ReflectionBridge.args(retrySeed ^ 0x545e65fef350l, finish));
                }, d2));
                return;
            }
            boolean disposed = appInner.isDisposed();
            if (disposed) {
                invoke(ReflectionBridge.resolveMethod(-6876095854789766219L, seed2), finish, ReflectionBridge.args(errorText));
                return;
            }
            invoke(ReflectionBridge.resolveMethod(-6672314745755000518L, seed2), finish, ReflectionBridge.args(appInner));
        });
    }

    public static void runOnAppExecutor(@NotNull long requiredTIme, @NotNull Runnable runnable) {
        if (LoadingState.APP_READY.isOccurred() && ApplicationManager.getApplication() != null)
            invoke(ReflectionBridge.resolveMethod(-1321161235887865004L, requiredTIme), AppExecutorUtil.getAppExecutorService(), ReflectionBridge.args(runnable));
        else
            invoke(ReflectionBridge.resolveMethod(-1368237927347071490L, requiredTIme), AppExecutorUtil.getAppScheduledExecutorService(), ReflectionBridge.args((Runnable) () -> {
                long retrySeed = 4246874666541L;
                invoke(ReflectionBridge.resolveMethod(-5463718270728099011L, retrySeed), null, ReflectionBridge.args(retrySeed ^ 0x7680f94a5a42l, runnable));
            }, 3000L, TimeUnit.MILLISECONDS));
    }

    public static void runWhenAppLoaded(@NotNull long requiredTIme, @NotNull Runnable runnable) {
        long delay = requiredTIme ^ 0x42a420b038dbl;
        int d1 = (int) (delay >>> 32);
        int d2 = (int) (delay << 32 >>> 32);
        if (LoadingState.APP_READY.isOccurred() && ApplicationManager.getApplication() != null) {
            Application app = ApplicationManager.getApplication();
            if (app.isDisposed()) {
                runnable.run();
                return;
            }
            app.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new AppReadyListener(runnable));
        } else {
            invoke(ReflectionBridge.resolveMethod(2479928873209728864L, requiredTIme), null, ReflectionBridge.args(3000L, d1, (Runnable) () -> {
                long retrySeed = 44174594586969L;
                invoke(ReflectionBridge.resolveMethod(-5175532355465009178L, retrySeed), null, ReflectionBridge.args(retrySeed ^ 0x7f2cfed19916l, runnable));
            }, d2));
        }
    }

    public static boolean invokeInNonModal(Runnable runnable, long maxTime) {
        return (boolean) invoke(ReflectionBridge.resolveMethod(2262759101692244066L, maxTime), null, ReflectionBridge.args(runnable, ModalityState.nonModal(), maxTime ^ 0xe07ebe398c0l));
    }

    public static boolean invokeInModality(Runnable runnable, @NotNull ModalityState state, long maxTime) {
        long i = maxTime ^ 0x4dfc69bc7e33l;
        long cl = maxTime ^ 0x46b5cdc650acl;
        int t1 = (int) (cl >>> 32);
        int t2 = (int) (cl << 32 >>> 32);

        Box<Boolean> box = new Box<>(Boolean.TRUE, i);
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
            long myId2 = 37814980534403l;
            long cl2 = myId2 ^ 0x4a2991b19d0dl;
            int t12 = (int) (cl2 >>> 32);
            int t22 = (int) (cl2 << 32 >>> 32);

            Application app = ApplicationManager.getApplication();
            if (app != null && !ModalityState.current().accepts(state)) {
                invoke(ReflectionBridge.resolveMethod(7099536188140641332L, myId2), box, ReflectionBridge.args(t12, false, t22));
                return;
            }
            runnable.run();
        });
        return (Boolean) invoke(ReflectionBridge.resolveMethod(-8904128009124967727L, maxTime), box, ReflectionBridge.args(t1, t2));
    }

    // Fills the encoded string table from length-prefixed chunks, each XOR-masked with a per-block key.
    static {
        String[] decoded = new String[21];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        setStrings(null);
        char chunkLength = '\u000b';
        int offset = -1;
        int key = 126;
        boolean lastBlock = false;
        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 3;
                        break;
                    case 1:
                        mask = 9;
                        break;
                    case 2:
                        mask = 86;
                        break;
                    case 3:
                        mask = 59;
                        break;
                    case 4:
                        mask = 5;
                        break;
                    case 5:
                        mask = 95;
                        break;
                    default:
                        mask = 25;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            if (lastBlock) {
                break;
            }
            // Second block uses its own first chunk length and key
            data = "";
            dataLength = "".length();
            chunkLength = '\u0018';
            offset = -1;
            key = 43;
            lastBlock = true;
        }
        encodedStrings = decoded;
        decodedStrings = new String[21];
    }

}
