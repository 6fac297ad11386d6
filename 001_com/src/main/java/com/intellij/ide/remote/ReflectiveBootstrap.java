/*
 * Builds a model proxy whose context and setup come from static fields and methods looked up by id
 * together with one fixed seed. The constructor registers on this object twice through the same
 * instance method and the same derived key halves. The first time it passes one static value and
 * false, and the second time another static value and the flag returned by a static check. The
 * public static holders are shared by every instance.
 */
package com.intellij.ide.remote;

import com.intellij.ide.api.CardContext;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveBootstrap extends ModelProxy {

   public static final ActionTarget<KeyBinding> keyBindings = new ActionTarget<>();
   public static final ActionTarget<StateValue> sessionRefs = new ActionTarget<>();

   public static final ActionTarget<StateValue> clientNames = new ActionTarget<>();
   public static final ActionTarget<StateValue> clientIds = new ActionTarget<>();
   public static final ActionTarget<StateValue> windowTitles = new ActionTarget<>();
   public static final ActionTarget<StateValue> contextLabels = new ActionTarget<>();

   public static final ActionTarget<StateValue> viewStates = new ActionTarget<>();
   public static final ActionTarget<Boolean> enabledFlag = new ActionTarget<>();
   public static final ActionTarget<Boolean> visibleFlag = new ActionTarget<>();

   public ReflectiveBootstrap() throws IllegalAccessException {
      // The context field is read outside the try block, so an IllegalAccessException here
      // propagates as declared rather than through rethrow.
      super((CardContext) ReflectionBridge.field(6285847126124920359L, 38201867392444L).get(null),
              38201867392444L ^ 0x382e4d5eb81aL);
      long seed = 38201867392444L;
      // Each derived key is passed on as its high and low 32-bit halves.
      long firstKey = seed ^ 0x7e815436d166L;
      int firstHigh = (int) (firstKey >>> 32);
      int firstLow = (int) (firstKey << 32 >>> 32);
      long secondKey = seed ^ 0x5df893c2054aL;
      int secondHigh = (int) (secondKey >>> 32);
      int secondLow = (int) (secondKey << 32 >>> 32);
      try {
         // This first registration is given a static value, the first key halves and false.
         Object[] firstArgs = ReflectionBridge.args(ReflectionBridge.field(6337774388185280837L, seed)
                 .get(null), firstHigh, firstLow, Boolean.valueOf(false));
         Method register = ReflectionBridge.method(6308510524730101365L, seed);
         try {
            register.invoke(this, firstArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object target = ReflectionBridge.field(6338339060048723167L, seed).get(null);
         Object[] checkArgs = ReflectionBridge.args(secondHigh, secondLow);
         Method check = ReflectionBridge.method(6338069026321271280L, seed);
         boolean enabled;
         try {
            // Unboxing a null result would throw NullPointerException, which rethrow passes on.
            enabled = (Boolean) check.invoke(null, checkArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Reuses firstHigh and firstLow, because secondKey only feeds the check.
         Object[] secondArgs = ReflectionBridge.args(target, firstHigh, firstLow, Boolean.valueOf(enabled));
         Method registerAgain = ReflectionBridge.method(6308510524730101365L, seed);
         try {
            registerAgain.invoke(this, secondArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable undeclared) {
         // Exceptions raised inside either registration or the check arrive unwrapped and leave
         // unchecked.
         throw rethrow(undeclared);
      }
   }

   // Throws any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
