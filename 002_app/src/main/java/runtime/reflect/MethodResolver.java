package runtime.reflect;

import com.jetbrains.codeWithMe.model.ReflectionBridge;
import java.lang.reflect.Method;

// the obfuscator's reflective-call helper under another name
public final class MethodResolver {
  public static Object[] noArguments() {
    return ReflectionBridge.noArguments();
  }

  /**
   * Both numbers go straight through, and lookup and failure are left to ReflectionBridge.
   */
  public static Method resolve(long id, long key) {
    return ReflectionBridge.findMethod(id, key);
  }
}
