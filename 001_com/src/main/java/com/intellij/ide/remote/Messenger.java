/*
 * Routes a request, keyed by a 64-bit value split into two ints, first to a reflectively resolved
 * static lookup that yields a participant list, then to a reflectively resolved method called on
 * that list. Implementers supply the title and message text, and dispatch is the shared default
 * that does the routing.
 */
package com.intellij.ide.remote;

import com.intellij.account.model.error.ModelException;
import com.intellij.openapi.util.NlsContexts;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nls;

public interface Messenger extends BannerOwner, Sink {

   @NlsContexts.Button String getButtonTitle(long key);

   @Nls String formatMessage(int keyHigh, int keyLow);

   @Override
   default void dispatch(int keyHigh, int keyLow) {
      try {
         // Rebuild the 64-bit key from its two halves.
         long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
         // The low half is zero-extended, so keyHigh 1 and keyLow -1 give key 0x1FFFFFFFF rather
         // than -1.
         long lookupKey = key ^ 0x44c9847f6627L;
         int lookupHigh = (int) (lookupKey >>> 32);
         int lookupLow = (int) (lookupKey << 32 >>> 32);
         // XOR with 0 leaves callKey equal to key, so the final call gets the original two halves
         // back.
         long callKey = key ^ 0L;
         int callHigh = (int) (callKey >>> 32);
         int callLow = (int) (callKey << 32 >>> 32);
         int[] flags = ActionTarget.flowState();
         Object[] lookupArgs = ReflectionBridge.args(this, lookupHigh, lookupLow);
         Method lookup = ReflectionBridge.method(-9113596551064409569L, key);
         ParticipantList participants;
         int[] currentFlags;
         try {
            participants = (ParticipantList) lookup.invoke(null, lookupArgs);
            currentFlags = flags;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         ParticipantList target;
         try {
            target = participants;
            // The lookup has already run by this point. Either a negative low half, or a null list
            // while flowState gives non-null flags, ends dispatch without a call.
            if (keyLow < 0) {
               return;
            }
            if (currentFlags != null) {
               if (target == null) {
                  return;
               }
               target = participants;
            }
         } catch (ModelException e) {
            throw passThrough(e);
         }
         Object[] callArgs = ReflectionBridge.args(callHigh, callLow);
         Method call = ReflectionBridge.method(-9166493933206054111L, key);
         ParticipantList receiver = target;
         try {
            call.invoke(receiver, callArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable undeclared) {
         // Any throwable, checked or not, leaves unchanged through rethrow.
         throw rethrow(undeclared);
      }
   }

   private static ModelException passThrough(ModelException e) {
      return e;
   }

   // Throws any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
