package com.intellij.openapi.graph.impl;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * The base of the API wrappers: each wrapper holds one raw object of the library (its delegee).
 * wrap gives the wrapper of a raw object for an API type, unwrap the raw object of a wrapper; both
 * pass null and objects that already have the asked-for type through, and map arrays element by
 * element. The wrapper of an API type X (com.intellij.openapi.graph.p.X, nested types too) is
 * com.intellij.openapi.graph.impl.p.XImpl; an API type without one is wrapped by a proxy that
 * only holds the delegee. A raw object (told apart by identity) keeps its wrapper while the
 * wrapper is in use.
 */
public class GraphBase
{
  /**
   * Wrappers are held weakly under raw objects compared by identity. Every access synchronizes on
   * this map.
   */
  private static final Map<Key, WeakReference<Object>> WRAPPERS = new HashMap<>();
  /**
   * Keys whose raw object was collected are queued here, and wrap purges them before each lookup.
   */
  private static final ReferenceQueue<Object> GONE = new ReferenceQueue<>();
  private static final String API = "com.intellij.openapi.graph.";

  private final Object delegee;

  public GraphBase(Object delegee)
  {
    this.delegee = delegee;
  }

  public Object getDelegee()
  {
    return delegee;
  }

  public static Object wrap(Object raw, Class api)
  {
    // Null, and objects already of the API type, pass through unchanged.
    if (raw == null || api.isInstance(raw)) return raw;
    if (api.isArray())
    {
      int n = Array.getLength(raw);
      // An array becomes a new array of the API component type, each element wrapped and nested
      // arrays handled recursively.
      Object result = Array.newInstance(api.getComponentType(), n);
      for (int i = 0; i < n; i++) Array.set(result, i, wrap(Array.get(raw, i), api.getComponentType()));
      return result;
    }
    synchronized (WRAPPERS)
    {
      // Dead entries are purged first so the map does not grow with collected raw objects.
      for (Object gone; (gone = GONE.poll()) != null; ) WRAPPERS.remove(gone);
      // The lookup key has no queue because it is dropped right after get.
      WeakReference<Object> cached = WRAPPERS.get(new Key(raw, null));
      Object wrapper = cached == null ? null : cached.get();
      // A wrapper that was collected or is of another API type is replaced, so one raw object
      // keeps only its latest wrapper.
      if (!api.isInstance(wrapper))
      {
        wrapper = create(raw, api);
        // Only stored keys are queued, so an entry disappears once its raw object is collected.
        // The wrapper's delegee keeps the raw object alive while the wrapper is reachable.
        WRAPPERS.put(new Key(raw, GONE), new WeakReference<>(wrapper));
      }
      return wrapper;
    }
  }

  public static Object unwrap(Object wrapper, Class raw)
  {
    // The same pass-through rule as wrap applies: null, or an object already of the raw type.
    if (wrapper == null || raw.isInstance(wrapper)) return wrapper;
    if (raw.isArray())
    {
      int n = Array.getLength(wrapper);
      Object result = Array.newInstance(raw.getComponentType(), n);
      for (int i = 0; i < n; i++) Array.set(result, i, unwrap(Array.get(wrapper, i), raw.getComponentType()));
      return result;
    }
    Object delegee;
    // Only GraphBase subclasses and Holder proxies carry a delegee, and anything else is rejected.
    if (wrapper instanceof GraphBase) delegee = ((GraphBase) wrapper).delegee;
    else if (Proxy.isProxyClass(wrapper.getClass()) && Proxy.getInvocationHandler(wrapper) instanceof Holder)
      delegee = ((Holder) Proxy.getInvocationHandler(wrapper)).delegee;
    else throw new ClassCastException(wrapper.getClass().getName() + " wraps no " + raw.getName());
    // This throws ClassCastException if the delegee is not of the requested type.
    return raw.cast(delegee);
  }

  private static Object create(Object raw, Class api)
  {
    String name = api.getName();
    if (name.startsWith(API))
    {
      // Example: layout.LayoutGraph maps to impl.layout.LayoutGraphImpl, and a nested p.A$B maps
      // to impl.p.AImpl$BImpl.
      String implName = API + "impl." + name.substring(API.length()).replace("$", "Impl$") + "Impl";
      try
      {
        for (Constructor<?> c : Class.forName(implName, true, api.getClassLoader()).getConstructors())
        {
          // The first public one-argument constructor that accepts raw is used, in unspecified
          // order. If none matches, a proxy is made below.
          if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(raw)) return c.newInstance(raw);
        }
      }
      catch (ClassNotFoundException e)
      {
        // no wrapper class: a proxy below
      }
      catch (ReflectiveOperationException e)
      {
        // A wrapper class that exists but fails to construct is an error, not a fallback to a
        // proxy.
        throw new IllegalStateException("cannot wrap " + raw + " as " + name, e);
      }
    }
    // Proxies can only implement interfaces, so an API class without a wrapper cannot be wrapped.
    if (!api.isInterface()) throw new ClassCastException(raw.getClass().getName() + " has no wrapper of type " + name);
    return Proxy.newProxyInstance(api.getClassLoader(), new Class[] {api}, new Holder(raw));
  }

  public boolean equals(Object o)
  {
    // Wrappers of any class are equal when their delegees are equal, but a proxy over the same
    // delegee never is.
    return o instanceof GraphBase && ((GraphBase) o).delegee.equals(delegee);
  }

  public int hashCode()
  {
    // The delegee's hash keeps this consistent with equals.
    return delegee.hashCode();
  }

  public String toString()
  {
    return delegee.toString();
  }

  /**
   * A raw object held weakly and compared by identity.
   */
  private static final class Key extends WeakReference<Object>
  {
    private final int hash;

    Key(Object raw, ReferenceQueue<Object> queue)
    {
      super(raw, queue);
      // The identity hash is kept because get() returns null after collection, and the queued key
      // still has to find its bucket.
      hash = System.identityHashCode(raw);
    }

    public int hashCode()
    {
      return hash;
    }

    public boolean equals(Object o)
    {
      // A cleared key equals only itself, so it removes its own entry and never matches a live
      // lookup.
      return o == this || o instanceof Key && get() != null && ((Key) o).get() == get();
    }
  }

  /**
   * The proxy's handler: equality, hash and text are the delegee's; the API type has no wrapper
   * class, so it has no other member to answer.
   */
  private static final class Holder implements InvocationHandler
  {
    final Object delegee;

    Holder(Object delegee)
    {
      this.delegee = delegee;
    }

    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args)
    {
      switch (method.getName())
      {
        case "equals":
          // A proxy is equal only to another Holder proxy with an equal delegee, never to a
          // GraphBase wrapper.
          return args[0] != null && Proxy.isProxyClass(args[0].getClass())
              && Proxy.getInvocationHandler(args[0]) instanceof Holder
              && ((Holder) Proxy.getInvocationHandler(args[0])).delegee.equals(delegee);
        case "hashCode":
          return delegee.hashCode();
        case "toString":
          return delegee.toString();
        default:
          // Any other API method fails when called, since the proxy holds nothing but the delegee.
          throw new UnsupportedOperationException(method.getName() + " of " + delegee);
      }
    }
  }
}
