/*
 * Constructs a J that uses methods and static fields resolved reflectively from long ids to build
 * an lp request holding a text and zero or one u action. It hands that request, and then the
 * client session, to the method resolved from one shared id on this object, and finally binds a
 * function over the settings. Static helpers find the focused dialog and query or close it, build
 * a Runnable that performs an IDE action by id, and derive a project DataContext from the focused
 * window or the first open project. Strings come from a table decoded at class load and decoded
 * again lazily per slot by a(int, int, int), and every reflective call unwraps
 * InvocationTargetException so the callee's own exception surfaces.
 */
package com.intellij.ide.l.l.l;

import com.intellij.ide.DataManager;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionUiKind;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.ex.ActionUtil;
import com.intellij.openapi.actionSystem.impl.SimpleDataContext;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.wm.WindowManager;
import com.intellij.util.PlatformUtils;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclass of b implementing l3; all instance setup happens in the constructor, and the static
 * helpers below hold no instance state.
 */
class J extends b implements l3 {

  /**
   * Created last in the static block, after both string tables exist.
   */
  private static final Logger v_2;
  /**
   * Twelve strings from the static block, still encoded for a second pass that a(int, int, int)
   * applies only on the first request for each slot.
   */
  private static final String[] a;
  /**
   * Per-slot cache parallel to a; a null slot means not yet decoded, and once filled it is
   * returned as is on every later call.
   */
  private static final String[] b;

  // Decodes the string table used by a(int, int, int).
  static {
    // Holds twelve entries; the loop must produce no more than that or the store below throws
    // ArrayIndexOutOfBoundsException.
    String[] decoded = new String[12];
    int count = 0;
    String encoded = "";
    int encodedLength = ""
      .length();
    // Length of the first chunk; after each chunk, the next character of the source gives the
    // following chunk's length.
    char chunkLength = '\u001a';
    // Starts at -1 because the loop increments before reading, so the first chunk begins at 0 and
    // each later chunk begins just past its length character.
    int position = -1;
    int mask = 66;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        // Salt cycles with period 7 across the chunk; with mask 66, index 8 gives 8 % 7 = 1, salt
        // 90, and that char is XORed with 66 ^ 90 = 24.
        int salt = switch (index % 7) {
          case 0 -> 66;
          case 1 -> 90;
          case 2 -> 61;
          case 3 -> 114;
          case 4 -> 109;
          case 5 -> 103;
          default -> 97;
        };
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      // Advances past the chunk; if characters remain, the one at the new position is the next
      // chunk length, and the increment at the loop top steps over it.
      if ((position += chunkLength) < encodedLength) {
        chunkLength = encoded.charAt(position);
        continue;
      }
      // Finishing the second source ends the loop; finishing the first one falls through to reset
      // every cursor for the second.
      if (lastBlock) {
        break;
      }
      encoded = "";
      encodedLength = ""
        .length();
      chunkLength = '\u0015';
      position = -1;
      // The second source uses mask 33 and an initial chunk length of 21, with the same salt
      // cycle.
      mask = 33;
      lastBlock = true;
    }
    // Both tables are published only after decoding completes; b starts all null, so every slot
    // decodes on first use.
    a = decoded;
    b = new String[12];
    v_2 = Logger.getInstance(J.class);
  }

  /**
   * key is the 64-bit value from which every sub-key is derived by XOR; it also selects the
   * superclass argument and each reflective member.
   */
  J(@NotNull com.intellij.ide.l.o clientSession, @NotNull com.intellij.ide.l.l.p settings, long key) {
    // The superclass receives a value read from a static field and its own derived key before any
    // other step runs.
    super((com.intellij.ide.l.l.b) staticField(8953968926279914846L, key), key ^ 0xbca58879363L);
    // Sub-keys are split into high and low ints; << 32 >>> 32 clears the upper bits before the
    // cast, so 0x1_0000_0005 gives high 1 and low 5.
    long runnableKey = key ^ 0x5ee90cf2ce82L;
    int runnableKeyHigh = (int) (runnableKey >>> 32);
    int runnableKeyLow = (int) (runnableKey << 32 >>> 32);
    long textKey = key ^ 0x3fb73dc61094L;
    int textKeyHigh = (int) (textKey >>> 32);
    int textKeyLow = (int) (textKey << 32 >>> 32);
    long registerKey = key ^ 0x4d6541effa1fL;
    int registerKeyHigh = (int) (registerKey >>> 32);
    int registerKeyLow = (int) (registerKey << 32 >>> 32);
    long bindKey = key ^ 0x5c629a1513baL;
    try {
      // Obtains the Runnable that the optional action will run; a null result means the request
      // carries no action.
      Object[] runnableArgs = com.jetbrains.codeWithMe.model.v.a(runnableKeyHigh, runnableKeyLow,
        a(-2057012580 - -(char) -8226, -2056881510 + -(char) -792, (int) key));
      Method runnableMethod = com.jetbrains.codeWithMe.model.v.d(9019099596454873377L, key);
      Runnable showBannerAction;
      try {
        showBannerAction = (Runnable) runnableMethod.invoke(null, runnableArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Built only when a Runnable exists; its text comes from a reflective call that shares the
      // text sub-key with the request text below.
      u bannerAction;
      if (showBannerAction != null) {
        Object[] textArgs = com.jetbrains.codeWithMe.model.v.a(textKeyHigh, textKeyLow,
          a(-2057012580 - -(char) -8225, -2057012580 - -(char) -15983, (int) key), new Object[0]);
        Method textMethod = com.jetbrains.codeWithMe.model.v.d(9196666007836210829L, key);
        String actionText;
        try {
          actionText = (String) textMethod.invoke(null, textArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The callback first calls a resolved static method and then runs the captured Runnable,
        // so if that first call throws, the Runnable does not run.
        bannerAction = new u(actionText, it -> {
          try {
            // The lambda cannot use the constructor's key, so it derives its lookup from its own
            // constant.
            long closeKey = 119378090662279L;
            long closeArgsKey = closeKey ^ 0x1eca7990dd6eL;
            Object[] closeArgs = com.jetbrains.codeWithMe.model.v.a((int) (closeArgsKey >>> 32),
              (int) (closeArgsKey << 32 >>> 32));
            Method closeMethod = com.jetbrains.codeWithMe.model.v.d(1906794099839016546L, closeKey);
            try {
              closeMethod.invoke(null, closeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            showBannerAction.run();
          }
          catch (Throwable undeclared) {
            throw rethrow$(undeclared);
          }
        });
      }
      else {
        bannerAction = null;
      }
      // Zero or one action, with an empty array rather than null when no Runnable was found.
      final u[] actions = bannerAction != null ? new u[]{bannerAction} : new u[0];

      // Same text sub-key as the action text but a different table slot.
      Object[] requestTextArgs = com.jetbrains.codeWithMe.model.v.a(textKeyHigh, textKeyLow,
        a(-2057012580 - -(char) -8228, 2057012580 - (char) -30161, (int) key), new Object[0]);
      Method requestTextMethod = com.jetbrains.codeWithMe.model.v.d(9196666007836210829L, key);
      String requestText;
      try {
        requestText = (String) requestTextMethod.invoke(null, requestTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      lp request = new lp(requestText, false, actions);

      // The request and then the client session each go to the method resolved from the same id,
      // invoked on this with a static field value and the register sub-key halves; the request is
      // handed over first.
      Object[] requestArgs = com.jetbrains.codeWithMe.model.v.a(
        com.jetbrains.codeWithMe.model.v.c(8986185000208250265L, key).get(null), registerKeyHigh, registerKeyLow, request);
      Method requestMethod = com.jetbrains.codeWithMe.model.v.d(9004216287974450444L, key);
      try {
        requestMethod.invoke(this, requestArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] sessionArgs = com.jetbrains.codeWithMe.model.v.a(
        com.jetbrains.codeWithMe.model.v.c(8988308699187419363L, key).get(null), registerKeyHigh, registerKeyLow, clientSession);
      Method sessionMethod = com.jetbrains.codeWithMe.model.v.d(9004216287974450444L, key);
      try {
        sessionMethod.invoke(this, sessionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Both static field values are read before the settings call, so the bind below receives the
      // values captured at this point.
      Object bindingSource = com.jetbrains.codeWithMe.model.v.c(8961219394337060900L, key).get(null);
      Object sessionValue = com.jetbrains.codeWithMe.model.v.c(8988308699187419363L, key).get(null);
      // settings is passed to a static method before any binding is set up.
      Object[] settingsArgs = com.jetbrains.codeWithMe.model.v.a(settings);
      Method settingsMethod = com.jetbrains.codeWithMe.model.v.d(8954760110740422437L, key);
      try {
        settingsMethod.invoke(null, settingsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The binding receives a function that maps a client-session value to the String settings.l
      // returns for it, plus its own sub-key.
      Object[] bindArgs = com.jetbrains.codeWithMe.model.v.a(bindingSource, sessionValue,
        (Function<com.intellij.ide.l.o, String>) value -> settings.l(value), bindKey);
      Method bindMethod = com.jetbrains.codeWithMe.model.v.d(8959518939157442305L, key);
      try {
        bindMethod.invoke(this, bindArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Returns the Boolean a reflective method reports for the focused lz dialog, or null when v.l()
   * is non-null and the focused DialogWrapper is not an lz.
   */
  @Nullable
  private static Boolean l(int keyHigh, int keyLow) {
    try {
      // Rebuilds the key with the high half shifted up and the low half zero-extended; keyHigh 1
      // and keyLow -1 give 0x1_FFFF_FFFF, whereas sign extension would set every bit.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long dialogKey = key ^ 0x29a2d6b68f64L;
      // A non-null result from v.l() turns on the guard checks below.
      int[] loopIndex = v.l();
      DialogWrapper wrapper = DialogWrapper.findInstanceFromFocus();
      if (loopIndex != null && !(wrapper instanceof com.intellij.ide.l.l.lz)) {
        return null;
      }
      com.intellij.ide.l.l.lz dialog = (com.intellij.ide.l.l.lz) wrapper;
      Object[] args = com.jetbrains.codeWithMe.model.v.a(dialogKey);
      Method method = com.jetbrains.codeWithMe.model.v.d(-9065024535283441950L, key);
      boolean showing;
      try {
        // The reflective result is unboxed into a boolean and boxed again on return.
        showing = (Boolean) method.invoke(dialog, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return showing;
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Closes the focused dialog unless a reflective check reports FALSE; a null report is treated
   * like TRUE.
   */
  private static void l_3(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long stateKey = key ^ 0x7bf943bc4534L;
      int stateKeyHigh = (int) (stateKey >>> 32);
      int stateKeyLow = (int) (stateKey << 32 >>> 32);
      int[] loopIndex = v.l();
      Object[] args = com.jetbrains.codeWithMe.model.v.a(stateKeyHigh, stateKeyLow);
      Method method = com.jetbrains.codeWithMe.model.v.d(-4105398507424819222L, key);
      Boolean showing;
      try {
        showing = (Boolean) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (Boolean.FALSE.equals(showing)) return;

      DialogWrapper wrapper = DialogWrapper.findInstanceFromFocus();
      if (loopIndex != null && wrapper == null) return;
      // Passes OK_EXIT_CODE together with true for the isOk flag.
      wrapper.close(DialogWrapper.OK_EXIT_CODE, true);
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  @Nullable
  private static Runnable l(int keyHigh, int keyLow, @NotNull String actionId) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long actionKey = key ^ 0x1620fc8e9dd6L;
      int actionKeyHigh = (int) (actionKey >>> 32);
      int actionKeyLow = (int) (actionKey << 32 >>> 32);
      int[] loopIndex = v.l();
      // A null actionId first triggers a reflective call with argument 2 before the lookup goes
      // ahead.
      if (loopIndex != null && actionId == null) {
        Object[] args = com.jetbrains.codeWithMe.model.v.a(2);
        Method method = com.jetbrains.codeWithMe.model.v.d(-5496854312513513246L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      try {
        Object[] args = com.jetbrains.codeWithMe.model.v.a(actionId, actionKeyHigh, actionKeyLow);
        Method method = com.jetbrains.codeWithMe.model.v.d(-5496711992939478366L, key);
        try {
          return (Runnable) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Exception e) {
        ((Logger) com.jetbrains.codeWithMe.model.v.c(-5496746755296574234L, key).get(null)).error(e);
        return null;
      }
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  @Nullable
  private static Runnable c(@NotNull String actionId, int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long frontendKey = key ^ 0x5032af85ac4cL;
      int frontendKeyHigh = (int) (frontendKey >>> 32);
      int frontendKeyLow = (int) (frontendKey << 32 >>> 32);
      long contextKey = key ^ 0x49d21be13c85L;
      int[] loopIndex = v.l();
      // A null actionId first triggers a reflective call with argument 3.
      if (actionId == null) {
        Object[] args = com.jetbrains.codeWithMe.model.v.a(3);
        Method method = com.jetbrains.codeWithMe.model.v.d(3342046959237088564L, key);
        try {
          method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Positive keyLow requires a running Application, otherwise null is returned.
      if (keyLow > 0 && ApplicationManager.getApplication() == null) return null;

      // A JetBrains Client host starts out unsupported; when keyHigh >= 0 and v.l() is non-null, a
      // client returns null at once and any other host asks a reflective check, where only an
      // explicit FALSE marks it unsupported.
      boolean unsupported = PlatformUtils.isJetBrainsClient();
      if (keyHigh >= 0 && loopIndex != null) {
        if (unsupported) return null;
        Object[] args = com.jetbrains.codeWithMe.model.v.a(frontendKeyHigh, frontendKeyLow);
        Method method = com.jetbrains.codeWithMe.model.v.d(3350284518601768594L, key);
        Boolean result;
        try {
          result = (Boolean) method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        unsupported = Boolean.FALSE.equals(result);
      }
      if (unsupported) return null;

      // ActionManager returns null for an unknown id; with positive keyLow that null ends the
      // call, and the DataContext then comes from a reflective call.
      AnAction action = ActionManager.getInstance().getAction(actionId);
      Object contextSource = action;
      if (keyLow > 0) {
        if (action == null) return null;
        Object[] args = com.jetbrains.codeWithMe.model.v.a(contextKey);
        Method method = com.jetbrains.codeWithMe.model.v.d(3341988534063250161L, key);
        try {
          contextSource = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DataContext dataContext = (DataContext) contextSource;
      // A missing context yields null rather than an event without data.
      if (dataContext == null) return null;

      // The place string comes from the table, and ActionUiKind.NONE marks an invocation tied to
      // no menu or toolbar.
      AnActionEvent event = AnActionEvent.createEvent(action, dataContext, null,
        a(1964608230 - (char) -32327, 1964608230 - 7358, (int) key), ActionUiKind.NONE, null);
      // With keyHigh <= 0 or a non-null v.l(), the presentation must be enabled and visible;
      // updateAction runs first only when keyHigh > 0, so for keyHigh <= 0 the presentation is
      // checked as createEvent left it.
      if (keyHigh <= 0 || loopIndex != null) {
        if (keyHigh > 0) {
          ActionUtil.updateAction(action, event);
        }
        if (!event.getPresentation().isEnabledAndVisible()) return null;
      }
      // The event is built now and reused when the Runnable runs, so the action sees the context
      // captured at this call.
      return () -> ActionUtil.performAction(action, event);
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  @Nullable
  private static DataContext l_4(long key) {
    try {
      Project project = null;
      int[] loopIndex = v.l();
      Window window = WindowManager.getInstance().getMostRecentFocusedWindow();
      if (loopIndex == null) {
        project = (Project) window;
      }
      else if (window != null) {
        // Reads PROJECT from the window's DataContext, which can be null for a window with no
        // project.
        project = CommonDataKeys.PROJECT.getData(DataManager.getInstance().getDataContext(window));
      }

      // Falls back to open projects only when key is non-negative and the window gave no project;
      // with none open the result is null.
      if (key >= 0L && loopIndex != null && project == null) {
        Project[] projects = ProjectManager.getInstance().getOpenProjects();
        if (projects.length == 0) return null;
        // Takes index 0 of getOpenProjects, so that order decides which project wins when several
        // are open.
        project = projects[0];
      }

      if (loopIndex != null && project.isDisposed()) return null;
      // getProjectContext wraps only that project.
      return SimpleDataContext.getProjectContext(project);
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Throws for a null argument passed to a @NotNull parameter; index is the parameter's position.
  private static void l(int index) {
    try {
      long key = 44068069879730L;
      int[] loopIndex = v.l();
      // The format string and every argument come from the table, decoded with the same fixed key.
      String format = a(1705351770 + (char) -3921, -1705482840 - -(char) -16700, (int) key);
      Object[] args = new Object[3];
      // args[0] depends on index: 1 has its own text, 2 and 3 share one, and any other value takes
      // the default; when v.l() is null both switches are skipped, the slots stay null, and
      // String.format prints them as "null".
      if (loopIndex != null) {
        switch (index) {
          case 1 -> args[0] = a(1705351770 + (char) -3919, 1705482840 - (char) -6522, (int) key);
          case 2, 3 -> args[0] = a(1705351770 + (char) -3920, -1705482840 - -(char) -23859, (int) key);
          default -> args[0] = a(1705351770 + (char) -3922, 1705482840 - (char) -10733, (int) key);
        }
      }
      // args[1] is the same for every index.
      args[1] = a(1705351770 + (char) -3925, -1705482840 - -(char) -5788, (int) key);
      if (loopIndex != null) {
        // args[2] differs between 2 and 3, while 1 and any other index share the default.
        switch (index) {
          case 2 -> args[2] = a(1705351770 + (char) -3923, 1705482840 - (char) -10681, (int) key);
          case 3 -> args[2] = a(1705351770 + (char) -3924, -1705351770 + -(char) -4839, (int) key);
          default -> args[2] = a(1705351770 + (char) -3926, -1705482840 - -(char) -8411, (int) key);
        }
      }
      String message = String.format(format, args);
      // Always throws; the outer catch passes the IllegalArgumentException through unchanged.
      throw new IllegalArgumentException(message);
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Returns its argument unchanged.
   */
  private static Exception a(Exception ex) {
    return ex;
  }

  // Decodes and caches the string stored at the selected table slot.
  private static String a(int index, int salt, int key) {
    // Slot id is index XOR key XOR 0x24bf, keeping the low 16 bits; it must land in 0..11 or the
    // table lookups throw ArrayIndexOutOfBoundsException.
    int id = (index ^ key ^ 0x24bf) & 0xffff;
    if (b[id] == null) {
      char[] source = a[id].toCharArray();
      // The low byte of the entry's first char picks a rotation from a fixed table covering byte
      // values 0 to 254, with 255 taking the default.
      int rotation = switch (source[0] & 0xff) {
        case 0 -> 197;
        case 1 -> 24;
        case 2 -> 56;
        case 3 -> 208;
        case 4 -> 217;
        case 5 -> 252;
        case 6 -> 119;
        case 7 -> 186;
        case 8 -> 189;
        case 9 -> 200;
        case 10 -> 184;
        case 11 -> 180;
        case 12 -> 116;
        case 13 -> 162;
        case 14 -> 121;
        case 15 -> 100;
        case 16 -> 127;
        case 17 -> 35;
        case 18 -> 12;
        case 19 -> 175;
        case 20 -> 244;
        case 21 -> 204;
        case 22 -> 16;
        case 23 -> 92;
        case 24 -> 5;
        case 25 -> 115;
        case 26 -> 196;
        case 27 -> 174;
        case 28 -> 86;
        case 29 -> 198;
        case 30 -> 71;
        case 31 -> 109;
        case 32 -> 70;
        case 33 -> 73;
        case 34 -> 89;
        case 35 -> 136;
        case 36 -> 187;
        case 37 -> 168;
        case 38 -> 255;
        case 39 -> 126;
        case 40 -> 240;
        case 41 -> 250;
        case 42 -> 96;
        case 43 -> 57;
        case 44 -> 247;
        case 45 -> 137;
        case 46 -> 30;
        case 47 -> 32;
        case 48 -> 34;
        case 49 -> 236;
        case 50 -> 122;
        case 51 -> 68;
        case 52 -> 117;
        case 53 -> 150;
        case 54 -> 228;
        case 55 -> 23;
        case 56 -> 26;
        case 57 -> 237;
        case 58 -> 37;
        case 59 -> 91;
        case 60 -> 7;
        case 61 -> 79;
        case 62 -> 11;
        case 63 -> 75;
        case 64 -> 114;
        case 65 -> 209;
        case 66 -> 17;
        case 67 -> 177;
        case 68 -> 224;
        case 69 -> 147;
        case 70 -> 166;
        case 71 -> 135;
        case 72 -> 8;
        case 73 -> 47;
        case 74 -> 19;
        case 75 -> 20;
        case 76 -> 120;
        case 77 -> 55;
        case 78 -> 74;
        case 79 -> 211;
        case 80 -> 62;
        case 81 -> 152;
        case 82 -> 42;
        case 83 -> 13;
        case 84 -> 202;
        case 85 -> 155;
        case 86 -> 143;
        case 87 -> 59;
        case 88 -> 206;
        case 89 -> 1;
        case 90 -> 78;
        case 91 -> 107;
        case 92 -> 191;
        case 93 -> 67;
        case 94 -> 39;
        case 95 -> 65;
        case 96 -> 110;
        case 97 -> 160;
        case 98 -> 134;
        case 99 -> 227;
        case 100 -> 243;
        case 101 -> 28;
        case 102 -> 192;
        case 103 -> 45;
        case 104 -> 138;
        case 105 -> 113;
        case 106 -> 249;
        case 107 -> 14;
        case 108 -> 226;
        case 109 -> 15;
        case 110 -> 40;
        case 111 -> 176;
        case 112 -> 43;
        case 113 -> 18;
        case 114 -> 193;
        case 115 -> 214;
        case 116 -> 165;
        case 117 -> 248;
        case 118 -> 95;
        case 119 -> 179;
        case 120 -> 63;
        case 121 -> 81;
        case 122 -> 0;
        case 123 -> 145;
        case 124 -> 53;
        case 125 -> 3;
        case 126 -> 51;
        case 127 -> 151;
        case 128 -> 31;
        case 129 -> 183;
        case 130 -> 194;
        case 131 -> 111;
        case 132 -> 139;
        case 133 -> 173;
        case 134 -> 83;
        case 135 -> 105;
        case 136 -> 140;
        case 137 -> 242;
        case 138 -> 235;
        case 139 -> 123;
        case 140 -> 128;
        case 141 -> 185;
        case 142 -> 130;
        case 143 -> 66;
        case 144 -> 50;
        case 145 -> 216;
        case 146 -> 60;
        case 147 -> 153;
        case 148 -> 181;
        case 149 -> 36;
        case 150 -> 199;
        case 151 -> 46;
        case 152 -> 221;
        case 153 -> 210;
        case 154 -> 215;
        case 155 -> 38;
        case 156 -> 222;
        case 157 -> 80;
        case 158 -> 22;
        case 159 -> 205;
        case 160 -> 106;
        case 161 -> 142;
        case 162 -> 64;
        case 163 -> 112;
        case 164 -> 129;
        case 165 -> 223;
        case 166 -> 141;
        case 167 -> 225;
        case 168 -> 172;
        case 169 -> 178;
        case 170 -> 27;
        case 171 -> 154;
        case 172 -> 41;
        case 173 -> 131;
        case 174 -> 93;
        case 175 -> 146;
        case 176 -> 90;
        case 177 -> 6;
        case 178 -> 207;
        case 179 -> 33;
        case 180 -> 49;
        case 181 -> 77;
        case 182 -> 170;
        case 183 -> 158;
        case 184 -> 101;
        case 185 -> 246;
        case 186 -> 124;
        case 187 -> 163;
        case 188 -> 220;
        case 189 -> 58;
        case 190 -> 195;
        case 191 -> 44;
        case 192 -> 29;
        case 193 -> 159;
        case 194 -> 144;
        case 195 -> 108;
        case 196 -> 125;
        case 197 -> 21;
        case 198 -> 85;
        case 199 -> 4;
        case 200 -> 54;
        case 201 -> 232;
        case 202 -> 2;
        case 203 -> 230;
        case 204 -> 161;
        case 205 -> 84;
        case 206 -> 169;
        case 207 -> 133;
        case 208 -> 164;
        case 209 -> 219;
        case 210 -> 251;
        case 211 -> 213;
        case 212 -> 201;
        case 213 -> 103;
        case 214 -> 76;
        case 215 -> 233;
        case 216 -> 253;
        case 217 -> 229;
        case 218 -> 25;
        case 219 -> 238;
        case 220 -> 69;
        case 221 -> 182;
        case 222 -> 157;
        case 223 -> 190;
        case 224 -> 88;
        case 225 -> 203;
        case 226 -> 82;
        case 227 -> 148;
        case 228 -> 156;
        case 229 -> 167;
        case 230 -> 231;
        case 231 -> 234;
        case 232 -> 149;
        case 233 -> 52;
        case 234 -> 98;
        case 235 -> 241;
        case 236 -> 104;
        case 237 -> 118;
        case 238 -> 99;
        case 239 -> 9;
        case 240 -> 239;
        case 241 -> 218;
        case 242 -> 10;
        case 243 -> 87;
        case 244 -> 188;
        case 245 -> 102;
        case 246 -> 132;
        case 247 -> 61;
        case 248 -> 97;
        case 249 -> 72;
        case 250 -> 171;
        case 251 -> 48;
        case 252 -> 94;
        case 253 -> 254;
        case 254 -> 245;
        default -> 212;
      };
      // salt ^ key supplies two seed bytes, bits 0-7 for even positions and bits 8-15 for odd
      // ones, each reduced by the rotation modulo 256; a low byte of 48 with rotation 100 gives 48
      // - 100 = -52, which becomes 204.
      int mixed = salt ^ key;
      int left = (mixed & 0xff) - rotation;
      if (left < 0) {
        left += 256;
      }
      int right = ((mixed & 0xffff) >>> 8) - rotation;
      if (right < 0) {
        right += 256;
      }
      // Even and odd positions keep separate running keys; after a char is XORed, its key is
      // rotated right by three within eight bits and mixed with the decoded char, so each output
      // depends on every earlier char in its stream. For key 10, 10 >>> 3 | 10 << 5 is 321, whose
      // low byte 65 is then XORed with the char.
      for (int j = 0; j < source.length; j++) {
        if (j % 2 == 0) {
          source[j] = (char) (source[j] ^ left);
          left = ((left >>> 3 | left << 5) ^ source[j]) & 0xff;
        }
        else {
          source[j] = (char) (source[j] ^ right);
          right = ((right >>> 3 | right << 5) ^ source[j]) & 0xff;
        }
      }
      // Interned and cached so later calls for the same slot skip decoding; salt matters only on
      // the first call for a slot.
      b[id] = new String(source).intern();
    }
    return b[id];
  }

  // Reads a static field through the model's reflective lookup.
  private static Object staticField(long fieldKey, long key) {
    // Lets a static field be read inside the super(...) argument, where a try/catch cannot be
    // written inline; get(null) reads the field statically.
    try {
      return com.jetbrains.codeWithMe.model.v.c(fieldKey, key).get(null);
    }
    catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * The cast to the erased T throws the original throwable as is with no wrapping; the
   * RuntimeException return type only lets callers write throw rethrow$(...) so the compiler sees
   * the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
