/*
 * Walks a JSON byte array with Jackson's streaming parser. Separate static methods handle an
 * object, the fields of an object, one value, an array and an unexpected token. Each one expects
 * the parser to sit on the token it handles, and each passes later work to a Method taken from
 * v.d, with keys made by XOR-ing the caller's key with fixed constants. A false answer from a
 * handler callback throws cn. cn passes unchanged through sneakyThrow in every enclosing step, and
 * the walk method catches it and returns the handler. Messages come from the static tables a and
 * b: a is filled once in the static initializer, and each entry of b is decoded on first use.
 */
package com.intellij.ide.l.c;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Walks a JSON document with the Jackson streaming parser and reports its
 * structure to a handler. The internal steps are resolved and invoked
 * reflectively, using keys derived from the key passed by the caller.
 */
@ApiStatus.Internal
public final class ln {
  /**
   * Segment strings made by the static initializer, one per slot; a(int, int, int) reads them as
   * the input to its second decoding pass.
   */
  private static final String[] a;
  /**
   * Per-slot cache for a(int, int, int). A null entry means the slot has not been decoded yet, so
   * the second pass runs on first use and later calls return the stored string.
   */
  private static final String[] b;

  static {
      // Decode the packed string table: every segment is XOR-ed with a 7-step mask.
      final String[] decoded = new String[2];
      // Next free slot in decoded; each finished segment fills one slot, in the order the segments
      // appear in packed.
      int count = 0;
      final String packed = "";
      final int packedLength = "".length();
      // Length of the first segment. Each later segment's length is read from the char just before
      // it, so packed alternates length chars and segment bodies.
      char segmentLength = '\u0011';
      // Starts at -1 so the increment at the top of the loop lands on the first char of a segment.
      // After each segment, offset points at the next length char, and the increment steps past
      // it.
      int offset = -1;
      while (true) {
          offset++;
          final char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
          int index = 0;
          do {
              char mask;
              // The mask cycles with the char's position in its segment with period 7, so index 0
              // and index 7 both use case 0 and index 9 uses case 2.
              switch (index % 7) {
                  case 0: mask = 'I'; break;
                  case 1: mask = 0x0F; break;
                  case 2: mask = 'I'; break;
                  case 3: mask = 'W'; break;
                  case 4: mask = 'O'; break;
                  case 5: mask = 'a'; break;
                  default: mask = 'U'; break;
              }
              // The char is XOR-ed with 5 ^ mask, not with the mask itself; for case 1 the value
              // applied is 5 ^ 0x0F = 0x0A.
              chars[index] = (char) (chars[index] ^ (5 ^ mask));
              index++;
          } while (index < chars.length);
          // Interned, so equal decoded strings share one instance.
          decoded[count++] = new String(chars).intern();
          // Stops once offset reaches the packed length; otherwise offset lands on the next
          // segment's length char.
          if ((offset += segmentLength) < packedLength) {
              // the next segment's length is stored in front of it
              segmentLength = packed.charAt(offset);
              continue;
          }
          break;
      }
      a = decoded;
      b = new String[2];
  }

  /**
   * Runs one static step (null receiver) with an argument array built from bytes, context, a null
   * and key XOR a constant. The Method comes from v.d with a fixed constant and the caller's key.
   * An InvocationTargetException is unwrapped so that the callee's own exception reaches the
   * caller, and the step's result is returned as is.
   */
  public static Object l(long key, byte[] bytes, Tg context) throws Throwable {
      final Object[] args = com.jetbrains.codeWithMe.model.v.a(bytes, context, null, key ^ 0x613761afc3faL);
      final Method method = com.jetbrains.codeWithMe.model.v.d(3123622532436310497L, key);
      try { return method.invoke(null, args); } catch (InvocationTargetException e) { throw e.getTargetException(); }
  }

  public static Object l(byte[] bytes, Tg context, String cipher, long key) throws Throwable {
      // Each step gets its own key, made by XOR-ing the caller's key with a distinct constant, so
      // one caller key fans out into several values.
      final long providerKey = key ^ 0x40844da04992L;
      final long parseKey = key ^ 0x1fc1d75d6020L;
      // parseKey travels as two ints: the high half via >>> 32 and the low half via << 32 >>> 32.
      // This is the form the four-argument private l rebuilds; for example, 0x0000000100000002
      // splits into 1 and 2.
      final Object[] args = com.jetbrains.codeWithMe.model.v.a(bytes, (int) (parseKey >>> 32), new p(cipher, context, providerKey), (int) (parseKey << 32 >>> 32));
      final Method method = com.jetbrains.codeWithMe.model.v.d(-1189835264642144994L, key);
      Object result;
      try { result = method.invoke(null, args); } catch (InvocationTargetException e) { throw e.getTargetException(); }
      // The step must return a p; any other type fails here with ClassCastException.
      final p provider = (p) result;
      // The method returns a value read from that p through the object v.c returns, cast to
      // String, not the p itself.
      return (String) com.jetbrains.codeWithMe.model.v.c(-1192576299768203860L, key).get(provider);
  }

  /**
   * Runs in two stages. A static step first runs with an l6 built from args, context and the split
   * resultKey. A second Method is then invoked with the returned l6 as its receiver and arguments
   * derived from callKey, and that call's result is returned.
   */
  public static Object l(byte[] bytes, Tg context, long key, Tg... args) throws Throwable {
      final long resultKey = key ^ 0x7844323f6727L;
      final long parseKey = key ^ 0x24cbb6177a1cL;
      final long callKey = key ^ 0x19f6e6a1341cL;
      final Object[] parseArgs = com.jetbrains.codeWithMe.model.v.a(bytes, (int) (parseKey >>> 32), new l6(args, (int) (resultKey >>> 32), context, (int) (resultKey << 32 >>> 32)), (int) (parseKey << 32 >>> 32));
      final Method parseMethod = com.jetbrains.codeWithMe.model.v.d(-774372660140327134L, key);
      Object result;
      try { result = parseMethod.invoke(null, parseArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
      final l6 parsed = (l6) result;
      final Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(callKey);
      final Method callMethod = com.jetbrains.codeWithMe.model.v.d(-770279494190827920L, key);
      try { return callMethod.invoke(parsed, callArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
  }

  /**
   * Walks the JSON document and reports each element to the handler, then
   * returns the handler. When a callback stops the walk, the handler is
   * returned in its partial state.
   */
  private static n l(byte[] bytes, int size, n handler, int p) throws Throwable {
      // Rebuilds the long key from its halves, with size as the high half and p as the low half.
      // << 32 >>> 32 clears the sign extension of p: p = -1 gives a low half of 0xFFFFFFFF instead
      // of setting every high bit and wiping out size.
      final long key = (long) size << 32 | (long) p << 32 >>> 32;
      final long walkKey = key ^ 0x1eef896f28eL;
      // Read once and tested in the checks below. When it is null, no step is invoked and the
      // parser is only closed.
      final String[] flags = cK.l();
      // Only cn is caught at this level; any other exception from parsing, closing or a step
      // propagates out of this method.
      try {
          final JsonParser parser = new JsonFactory().createParser(bytes);
          try {
              // nextToken() moves onto the first token, which the next step expects to be current.
              // Empty input gives null, so no callback runs and the handler comes back untouched.
              if (flags != null && parser.nextToken() != null) {
                  final Object[] args = com.jetbrains.codeWithMe.model.v.a(null, walkKey, parser, handler);
                  final Method method = com.jetbrains.codeWithMe.model.v.d(-8118959054114754844L, key);
                  try { method.invoke(null, args); } catch (InvocationTargetException e) { throw e.getTargetException(); }
              }
          } catch (Throwable e) {
              // On failure the parser is closed only when size is positive. An error while closing
              // is attached as suppressed, so the original exception stays the one thrown.
              if (size > 0 && (flags == null || parser != null)) {
                  try { parser.close(); } catch (Throwable closeError) { e.addSuppressed(closeError); }
              }
              throw e;
          }
          // Closes the parser after a walk that ends normally. When cn is thrown, the inner catch
          // has already closed the parser if size is positive before cn reaches the outer catch.
          if (flags == null || parser != null) {
              parser.close();
          }
      } catch (final cn stop) {
          // a callback returned false; the handler is returned as it is
      }
      // Returns the same handler instance that was passed in, whether the walk finished or was
      // stopped by cn.
      return handler;
  }

  /**
   * Handles an object whose START_OBJECT is the current token. The handler's start step, called
   * with path and the split startKey, decides whether to enter. The method then either runs the
   * field step or skips the whole object, and finally checks for END_OBJECT and calls the
   * handler's end step with path and endKey.
   */
  private static void T(String path, long key, JsonParser parser, n handler) throws IOException {
      try {
          final long startKey = key ^ 0x5a0aa9b00788L;
          final long fieldsKey = key ^ 0x2df335238c9fL;
          final long endKey = key ^ 0x4b163b94660dL;
          final long reportKey = key ^ 0x59340b6da9bdL;
          final String[] flags = cK.l();
          JsonToken token = parser.currentToken();
          // Any token other than START_OBJECT goes to the report step with that token, and nothing
          // is consumed.
          if (flags == null || token != JsonToken.START_OBJECT) {
              final Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(reportKey, token);
              final Method report = com.jetbrains.codeWithMe.model.v.d(9070043326877718278L, key);
              try { report.invoke(null, reportArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
              return;
          }
          final Object[] startArgs = com.jetbrains.codeWithMe.model.v.a(path, (int) (startKey >>> 32), (int) (startKey << 32 >>> 32));
          final Method start = com.jetbrains.codeWithMe.model.v.d(9069269398008343867L, key);
          boolean entered;
          // The answer is unboxed from the reflective result, so the start step must return a
          // non-null Boolean.
          try { entered = (Boolean) start.invoke(handler, startArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          if (entered) {
              // Moves past the opening brace so the field loop starts on the first FIELD_NAME, or
              // on END_OBJECT for an empty object.
              parser.nextToken();
              final Object[] fieldsArgs = com.jetbrains.codeWithMe.model.v.a(parser, handler, fieldsKey);
              final Method fields = com.jetbrains.codeWithMe.model.v.d(9069356335064117957L, key);
              try { fields.invoke(null, fieldsArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          } else {
              // A declined object is skipped: Jackson's skipChildren moves to the matching
              // END_OBJECT, so the check below sees the same token as after a full walk.
              parser.skipChildren();
          }
          token = parser.currentToken();
          // The closing check and the end callback run only for a positive key; otherwise the
          // method returns with the parser on whatever token the field step stopped at.
          if (key <= 0L) {
              return;
          }
          // If the field step stopped on anything but END_OBJECT, such as END_ARRAY, that token is
          // reported and the end callback is not called.
          if (token != JsonToken.END_OBJECT) {
              final Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(reportKey, token);
              final Method report = com.jetbrains.codeWithMe.model.v.d(9070043326877718278L, key);
              try { report.invoke(null, reportArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
              return;
          }
          final Object[] endArgs = com.jetbrains.codeWithMe.model.v.a(path, endKey);
          final Method end = com.jetbrains.codeWithMe.model.v.d(9069994902006613383L, key);
          boolean ended;
          try { ended = (Boolean) end.invoke(handler, endArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          // A false answer throws cn, which passes through sneakyThrow in each enclosing step up
          // to the walk method, which then returns the handler.
          if (!ended) {
              throw new cn();
          }
          // Consumes the closing brace so the caller's loop resumes on the next field name,
          // element or closing token.
          parser.nextToken();
      } catch (Throwable e) {
          // Rethrows every Throwable unchanged, including cn and checked exceptions from the
          // reflective calls, even though the method declares only IOException.
          throw sneakyThrow(e);
      }
  }

  /**
   * Loops over the fields of an object. For each FIELD_NAME it reads the name, moves onto the
   * value and hands name, parser and handler to the value step. That step must leave the parser on
   * the token after the value: the next field name or the closing token.
   */
  private static void l(JsonParser parser, n handler, long key) throws IOException {
      try {
          final long fieldKey = key ^ 0x5d3a089e9f7bL;
          final long reportKey = key ^ 0x74c73e4e2522L;
          final String[] flags = cK.l();
          do {
              final JsonToken token = parser.currentToken();
              if (token == JsonToken.FIELD_NAME) {
                  final String name = parser.currentName();
                  parser.nextToken();
                  final Object[] fieldArgs = com.jetbrains.codeWithMe.model.v.a(fieldKey, name, parser, handler);
                  final Method field = com.jetbrains.codeWithMe.model.v.d(-1062707834443357928L, key);
                  try { field.invoke(null, fieldArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
                  if (flags == null) {
                      return;
                  }
                  // continue in a do-while jumps to the while condition, so the loop repeats only
                  // while the cK.l() result is non-null.
                  continue;
              }
              // With a positive key, both END_OBJECT and END_ARRAY end the loop and stay current
              // for the caller to check; with a negative key, only END_OBJECT does.
              if (key >= 0L && flags != null) {
                  if (token == JsonToken.END_OBJECT) {
                      return;
                  }
                  if (key <= 0L) {
                      continue;
                  }
                  if (token == JsonToken.END_ARRAY) {
                      return;
                  }
              } else if (token == JsonToken.END_OBJECT && flags != null) {
                  return;
              }
              // Any other token, such as a bare value where a field name belongs, goes to the
              // report step with that token.
              final Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(reportKey, token);
              final Method report = com.jetbrains.codeWithMe.model.v.d(-1062733329053164647L, key);
              try { report.invoke(null, reportArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          } while (flags != null);
      } catch (Throwable e) {
          throw sneakyThrow(e);
      }
  }

  /**
   * Dispatches one value by its current token. Scalars go straight to the handler, START_OBJECT
   * and START_ARRAY go to their own steps, and anything else goes to a failure step. The array
   * method passes null as the name argument to its element step.
   */
  private static void c(long key, String name, JsonParser parser, n handler) throws IOException {
      try {
          final long valueKey = key ^ 0x18f69f83ab0fL;
          final long objectKey = key ^ 0x70c93dbd13e4L;
          final long arrayKey = key ^ 0x25d0c59a28fcL;
          final String[] flags = cK.l();
          final JsonToken token = parser.currentToken();
          // For a scalar, the handler gets the field name and the parser's text for the value, so
          // the number 12 arrives as "12".
          if (flags != null && token.isScalarValue()) {
              final Object[] valueArgs = com.jetbrains.codeWithMe.model.v.a(valueKey, name, parser.getText());
              final Method value = com.jetbrains.codeWithMe.model.v.d(7942583956148149221L, key);
              boolean accepted;
              try { accepted = (Boolean) value.invoke(handler, valueArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
              // false from the handler stops the whole walk via cn. true advances past the value,
              // as the field and element loops require.
              if (!accepted) {
                  throw new cn();
              }
              parser.nextToken();
              return;
          }
          JsonToken expected = JsonToken.START_OBJECT;
          if (key >= 0L && flags != null) {
              // START_OBJECT is handed to the object step with name, objectKey, parser and
              // handler; the step returns once that step is done.
              if (token == JsonToken.START_OBJECT) {
                  final Object[] objectArgs = com.jetbrains.codeWithMe.model.v.a(name, objectKey, parser, handler);
                  final Method object = com.jetbrains.codeWithMe.model.v.d(7942617901887360910L, key);
                  try { object.invoke(null, objectArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
                  return;
              }
              if (key <= 0L) {
                  return;
              }
              expected = JsonToken.START_ARRAY;
          }
          // Reached with START_ARRAY on the positive-key path; the array step gets name, parser,
          // handler and arrayKey.
          if (token == expected) {
              final Object[] arrayArgs = com.jetbrains.codeWithMe.model.v.a(name, parser, handler, arrayKey);
              final Method array = com.jetbrains.codeWithMe.model.v.d(7942215808965332539L, key);
              try { array.invoke(null, arrayArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
              if (flags != null) {
                  return;
              }
          }
          // A token that matched no branch, for example END_OBJECT where a value belongs, leads to
          // a failure step.
          final String tokenName = token.name();
          // The message is a string-table entry followed by the token's enum name. The entry's
          // slot and character keys both depend on the int cast of key, which a() uses as salt.
          final Object[] failArgs = com.jetbrains.codeWithMe.model.v.a(a(-682219350 - -(char) -27511, 682219350 - (char) -25009, (int) key) + tokenName);
          final Method fail = com.jetbrains.codeWithMe.model.v.d(7942101466199322859L, key);
          try { fail.invoke(null, failArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable e) {
          throw sneakyThrow(e);
      }
  }

  /**
   * Handles an array whose START_ARRAY is current, in the same way as the object method. The
   * handler's start step, called with path and startKey, decides whether to enter. An entered
   * array hands each element to the element step with a null name until END_ARRAY, and a declined
   * one is skipped. For a positive key, the method then checks END_ARRAY and calls the end step.
   */
  private static void l(String path, JsonParser parser, n handler, long key) throws IOException {
      try {
          final long startKey = key ^ 0x38f83d93de6L;
          final long elementKey = key ^ 0x25d0c59a28fcL;
          final long endKey = key ^ 0x313079ad857aL;
          final long reportKey = key ^ 0xc2df34a92a5L;
          final String[] flags = cK.l();
          JsonToken token = parser.currentToken();
          if (flags == null || token != JsonToken.START_ARRAY) {
              final Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(reportKey, token);
              final Method report = com.jetbrains.codeWithMe.model.v.d(5100064070599830558L, key);
              try { report.invoke(null, reportArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
              return;
          }
          final Object[] startArgs = com.jetbrains.codeWithMe.model.v.a(path, startKey);
          final Method start = com.jetbrains.codeWithMe.model.v.d(5100228975089961620L, key);
          boolean entered;
          try { entered = (Boolean) start.invoke(handler, startArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          if (entered) {
              parser.nextToken();
              // Each element step must move the parser past its value, because this loop only
              // re-reads the current token and stops on END_ARRAY.
              while (parser.currentToken() != JsonToken.END_ARRAY) {
                  final Object[] elementArgs = com.jetbrains.codeWithMe.model.v.a(elementKey, null, parser, handler);
                  final Method element = com.jetbrains.codeWithMe.model.v.d(5100317988850898591L, key);
                  try { element.invoke(null, elementArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
              }
          } else {
              // skipChildren moves to the matching END_ARRAY, so the check below passes for a
              // declined array too.
              parser.skipChildren();
          }
          token = parser.currentToken();
          if (key <= 0L) {
              return;
          }
          if (token != JsonToken.END_ARRAY) {
              final Object[] reportArgs = com.jetbrains.codeWithMe.model.v.a(reportKey, token);
              final Method report = com.jetbrains.codeWithMe.model.v.d(5100064070599830558L, key);
              try { report.invoke(null, reportArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
              return;
          }
          // endKey is split into two ints that sit on either side of path in the argument list,
          // unlike the object end step, which takes path and the long key.
          final Object[] endArgs = com.jetbrains.codeWithMe.model.v.a((int) (endKey >>> 32), path, (int) (endKey << 32 >>> 32));
          final Method end = com.jetbrains.codeWithMe.model.v.d(5099838772493581334L, key);
          boolean ended;
          try { ended = (Boolean) end.invoke(handler, endArgs); } catch (InvocationTargetException e) { throw e.getTargetException(); }
          // A false answer throws cn to stop the walk; otherwise the closing bracket is consumed
          // for the enclosing loop.
          if (!ended) {
              throw new cn();
          }
          parser.nextToken();
      } catch (Throwable e) {
          throw sneakyThrow(e);
      }
  }

  /**
   * Builds a message from a string-table entry, whose slot and keys are chosen with the int cast
   * of key, followed by the token's enum name such as END_ARRAY. The message is passed as the only
   * argument of a static reflective step.
   */
  private static void l(long key, JsonToken token) throws IOException {
      try {
          final String name = token.name();
          final Object[] args = com.jetbrains.codeWithMe.model.v.a(a(-511304070 - 5903, 511304070 - 13983, (int) key) + name);
          final Method method = com.jetbrains.codeWithMe.model.v.d(-3143184020536571214L, key);
          try { method.invoke(null, args); } catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable e) {
          throw sneakyThrow(e);
      }
  }

  /**
   * Always throws cL carrying the message, so a call never returns normally.
   */
  private static void l(String message) throws IOException {
      throw new cL(message);
  }

  private static Throwable a(final Throwable t) {
      return t;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String a(int slotSeed, int keySeed, int salt) {
      // The slot is the low 16 bits of slotSeed ^ salt ^ 0xffffd782, so it lies in 0..65535 and
      // must be a valid index into both a and b.
      final int slot = (slotSeed ^ salt ^ 0xffffd782) & 0xffff;
      if (b[slot] == null) {
          final char[] chars = a[slot].toCharArray();
          int base = 0;
          // The low byte of the stored text's first char picks a base from this table; the base is
          // subtracted from both key bytes below.
          switch (chars[0] & 0xFF) {
              case 0x00: base = 0x60; break;
              case 0x01: base = 0x82; break;
              case 0x02: base = 0x0D; break;
              case 0x03: base = 0x4F; break;
              case 0x04: base = 0xEB; break;
              case 0x05: base = 0xE1; break;
              case 0x06: base = 0x2D; break;
              case 0x07: base = 0x95; break;
              case 0x08: base = 0x54; break;
              case 0x09: base = 0x19; break;
              case 0x0A: base = 0xAF; break;
              case 0x0B: base = 0x33; break;
              case 0x0C: base = 0xDA; break;
              case 0x0D: base = 0x6F; break;
              case 0x0E: base = 0x21; break;
              case 0x0F: base = 0xFE; break;
              case 0x10: base = 0x9D; break;
              case 0x11: base = 0x1F; break;
              case 0x12: base = 0x2C; break;
              case 0x13: base = 0x58; break;
              case 0x14: base = 0x51; break;
              case 0x15: base = 0x42; break;
              case 0x16: base = 0x5F; break;
              case 0x17: base = 0xC1; break;
              case 0x18: base = 0x7C; break;
              case 0x19: base = 0x00; break;
              case 0x1A: base = 0x45; break;
              case 0x1B: base = 0x6C; break;
              case 0x1C: base = 0xF3; break;
              case 0x1D: base = 0xCC; break;
              case 0x1E: base = 0x5B; break;
              case 0x1F: base = 0x65; break;
              case 0x20: base = 0xDF; break;
              case 0x21: base = 0x8C; break;
              case 0x22: base = 0x94; break;
              case 0x23: base = 0x34; break;
              case 0x24: base = 0x15; break;
              case 0x25: base = 0x12; break;
              case 0x26: base = 0xDD; break;
              case 0x27: base = 0xBA; break;
              case 0x28: base = 0xED; break;
              case 0x29: base = 0x29; break;
              case 0x2A: base = 0x04; break;
              case 0x2B: base = 0x23; break;
              case 0x2C: base = 0x13; break;
              case 0x2D: base = 0xBB; break;
              case 0x2E: base = 0xA3; break;
              case 0x2F: base = 0xDB; break;
              case 0x30: base = 0x50; break;
              case 0x31: base = 0x0B; break;
              case 0x32: base = 0x4D; break;
              case 0x33: base = 0xF6; break;
              case 0x34: base = 0x39; break;
              case 0x35: base = 0xB2; break;
              case 0x36: base = 0x14; break;
              case 0x37: base = 0x16; break;
              case 0x38: base = 0xAB; break;
              case 0x39: base = 0xA9; break;
              case 0x3A: base = 0x59; break;
              case 0x3B: base = 0x92; break;
              case 0x3C: base = 0x17; break;
              case 0x3D: base = 0x8A; break;
              case 0x3E: base = 0x40; break;
              case 0x3F: base = 0xA1; break;
              case 0x40: base = 0x77; break;
              case 0x41: base = 0xE2; break;
              case 0x42: base = 0xB5; break;
              case 0x43: base = 0x9B; break;
              case 0x44: base = 0x97; break;
              case 0x45: base = 0xE3; break;
              case 0x46: base = 0x2A; break;
              case 0x47: base = 0x07; break;
              case 0x48: base = 0x68; break;
              case 0x49: base = 0xD3; break;
              case 0x4A: base = 0x8F; break;
              case 0x4B: base = 0xD7; break;
              case 0x4C: base = 0x18; break;
              case 0x4D: base = 0x4B; break;
              case 0x4E: base = 0x91; break;
              case 0x4F: base = 0xBD; break;
              case 0x50: base = 0xAA; break;
              case 0x51: base = 0x02; break;
              case 0x52: base = 0x0C; break;
              case 0x53: base = 0x90; break;
              case 0x54: base = 0xA5; break;
              case 0x55: base = 0xE7; break;
              case 0x56: base = 0xEF; break;
              case 0x57: base = 0x72; break;
              case 0x58: base = 0xE6; break;
              case 0x59: base = 0x35; break;
              case 0x5A: base = 0x53; break;
              case 0x5B: base = 0xDE; break;
              case 0x5C: base = 0xCD; break;
              case 0x5D: base = 0xCA; break;
              case 0x5E: base = 0xEC; break;
              case 0x5F: base = 0xD5; break;
              case 0x60: base = 0x7D; break;
              case 0x61: base = 0x0E; break;
              case 0x62: base = 0xC5; break;
              case 0x63: base = 0x5C; break;
              case 0x64: base = 0x38; break;
              case 0x65: base = 0x49; break;
              case 0x66: base = 0xAE; break;
              case 0x67: base = 0x03; break;
              case 0x68: base = 0xC8; break;
              case 0x69: base = 0xEE; break;
              case 0x6A: base = 0xF4; break;
              case 0x6B: base = 0xCB; break;
              case 0x6C: base = 0xF8; break;
              case 0x6D: base = 0x4C; break;
              case 0x6E: base = 0x3B; break;
              case 0x6F: base = 0xB6; break;
              case 0x70: base = 0xC0; break;
              case 0x71: base = 0x62; break;
              case 0x72: base = 0x6D; break;
              case 0x73: base = 0xFD; break;
              case 0x74: base = 0x98; break;
              case 0x75: base = 0xB3; break;
              case 0x76: base = 0xC9; break;
              case 0x77: base = 0xA7; break;
              case 0x78: base = 0x81; break;
              case 0x79: base = 0x06; break;
              case 0x7A: base = 0x28; break;
              case 0x7B: base = 0x3C; break;
              case 0x7C: base = 0x63; break;
              case 0x7D: base = 0x8D; break;
              case 0x7E: base = 0x87; break;
              case 0x7F: base = 0xF5; break;
              case 0x80: base = 0x74; break;
              case 0x81: base = 0x08; break;
              case 0x82: base = 0xA8; break;
              case 0x83: base = 0xBF; break;
              case 0x84: base = 0xB7; break;
              case 0x85: base = 0x01; break;
              case 0x86: base = 0x1D; break;
              case 0x87: base = 0xFB; break;
              case 0x88: base = 0x99; break;
              case 0x89: base = 0x7B; break;
              case 0x8A: base = 0x41; break;
              case 0x8B: base = 0xA6; break;
              case 0x8C: base = 0x64; break;
              case 0x8D: base = 0x09; break;
              case 0x8E: base = 0x71; break;
              case 0x8F: base = 0x31; break;
              case 0x90: base = 0x05; break;
              case 0x91: base = 0x9C; break;
              case 0x92: base = 0x8E; break;
              case 0x93: base = 0xF9; break;
              case 0x94: base = 0x3A; break;
              case 0x95: base = 0xB8; break;
              case 0x96: base = 0x9E; break;
              case 0x97: base = 0x1E; break;
              case 0x98: base = 0x20; break;
              case 0x99: base = 0xC4; break;
              case 0x9A: base = 0xB1; break;
              case 0x9B: base = 0xFA; break;
              case 0x9C: base = 0x55; break;
              case 0x9D: base = 0xC3; break;
              case 0x9E: base = 0x84; break;
              case 0x9F: base = 0x93; break;
              case 0xA0: base = 0x6A; break;
              case 0xA1: base = 0x25; break;
              case 0xA2: base = 0x61; break;
              case 0xA3: base = 0xE0; break;
              case 0xA4: base = 0x89; break;
              case 0xA5: base = 0x73; break;
              case 0xA6: base = 0x11; break;
              case 0xA7: base = 0xEA; break;
              case 0xA8: base = 0x3F; break;
              case 0xA9: base = 0xA4; break;
              case 0xAA: base = 0x96; break;
              case 0xAB: base = 0x69; break;
              case 0xAC: base = 0x7F; break;
              case 0xAD: base = 0x27; break;
              case 0xAE: base = 0x30; break;
              case 0xAF: base = 0xAC; break;
              case 0xB0: base = 0x75; break;
              case 0xB1: base = 0x86; break;
              case 0xB2: base = 0xF7; break;
              case 0xB3: base = 0x70; break;
              case 0xB4: base = 0x3D; break;
              case 0xB5: base = 0xAD; break;
              case 0xB6: base = 0xF2; break;
              case 0xB7: base = 0xBC; break;
              case 0xB8: base = 0x57; break;
              case 0xB9: base = 0x5A; break;
              case 0xBA: base = 0x9F; break;
              case 0xBB: base = 0x47; break;
              case 0xBC: base = 0xD1; break;
              case 0xBD: base = 0xCF; break;
              case 0xBE: base = 0x5E; break;
              case 0xBF: base = 0xF0; break;
              case 0xC0: base = 0x88; break;
              case 0xC1: base = 0xC6; break;
              case 0xC2: base = 0x3E; break;
              case 0xC3: base = 0x85; break;
              case 0xC4: base = 0x6B; break;
              case 0xC5: base = 0x8B; break;
              case 0xC6: base = 0x43; break;
              case 0xC7: base = 0xA2; break;
              case 0xC8: base = 0x67; break;
              case 0xC9: base = 0xFF; break;
              case 0xCA: base = 0x2F; break;
              case 0xCB: base = 0x56; break;
              case 0xCC: base = 0x79; break;
              case 0xCD: base = 0xD4; break;
              case 0xCE: base = 0xE4; break;
              case 0xCF: base = 0x46; break;
              case 0xD0: base = 0x36; break;
              case 0xD1: base = 0xE8; break;
              case 0xD2: base = 0xA0; break;
              case 0xD3: base = 0xB9; break;
              case 0xD4: base = 0x26; break;
              case 0xD5: base = 0x37; break;
              case 0xD6: base = 0xC2; break;
              case 0xD7: base = 0xDC; break;
              case 0xD8: base = 0x48; break;
              case 0xD9: base = 0x5D; break;
              case 0xDA: base = 0x0F; break;
              case 0xDB: base = 0xC7; break;
              case 0xDC: base = 0x44; break;
              case 0xDD: base = 0x1C; break;
              case 0xDE: base = 0x9A; break;
              case 0xDF: base = 0x32; break;
              case 0xE0: base = 0x52; break;
              case 0xE1: base = 0xE9; break;
              case 0xE2: base = 0x7E; break;
              case 0xE3: base = 0x1B; break;
              case 0xE4: base = 0xCE; break;
              case 0xE5: base = 0x78; break;
              case 0xE6: base = 0xD9; break;
              case 0xE7: base = 0x24; break;
              case 0xE8: base = 0xD2; break;
              case 0xE9: base = 0x0A; break;
              case 0xEA: base = 0xF1; break;
              case 0xEB: base = 0xB4; break;
              case 0xEC: base = 0x66; break;
              case 0xED: base = 0xD6; break;
              case 0xEE: base = 0x7A; break;
              case 0xEF: base = 0x1A; break;
              case 0xF0: base = 0x80; break;
              case 0xF1: base = 0xE5; break;
              case 0xF2: base = 0xD8; break;
              case 0xF3: base = 0x4E; break;
              case 0xF4: base = 0xB0; break;
              case 0xF5: base = 0x2E; break;
              case 0xF6: base = 0x76; break;
              case 0xF7: base = 0xBE; break;
              case 0xF8: base = 0x10; break;
              case 0xF9: base = 0x2B; break;
              case 0xFA: base = 0x6E; break;
              case 0xFB: base = 0x22; break;
              case 0xFC: base = 0xD0; break;
              case 0xFD: base = 0x4A; break;
              case 0xFE: base = 0xFC; break;
              case 0xFF: base = 0x83; break;
          }
          // seed mixes keySeed with salt. Its low byte feeds the key for even positions, and its
          // second byte feeds the key for odd positions.
          final int seed = keySeed ^ salt;
          // The subtraction wraps into 0..255: a low byte of 0x10 with base 0x20 gives -16, and
          // adding 256 makes 240.
          int evenKey = (seed & 0xff) - base;
          if (evenKey < 0) evenKey += 256;
          int oddKey = ((seed & 0xffff) >>> 8) - base;
          if (oddKey < 0) oddKey += 256;
          for (int index = 0; index < chars.length; index++) {
              if (index % 2 == 0) {
                  // After the XOR, the key is rotated right by 3 within 8 bits and mixed with the
                  // decoded char, so each char depends on all earlier chars at the same parity.
                  // For example, 240 (11110000) rotates to 30 (00011110) before that XOR.
                  chars[index] ^= evenKey;
                  evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
              } else {
                  chars[index] ^= oddKey;
                  oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
              }
          }
          // The result goes into b and a is left unchanged, so later calls for this slot return
          // the stored string without decoding again.
          b[slot] = new String(chars).intern();
      }
      return b[slot];
  }

  // Lets checked exceptions from reflective calls pass through methods that only declare IOException.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so no check happens at run time and the original throwable is
      // thrown as is. The RuntimeException return type only lets callers write throw
      // sneakyThrow(e), so the compiler treats the call as ending the block.
      throw (T) thrown;
  }
}
