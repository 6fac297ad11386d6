package com.intellij.ide.remote;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import org.junit.jupiter.api.Test;

class MessengerTest {
  @Test
  void dispatchLooksUpItsParticipantsThroughTheBridgeWhichKnowsNoMember() {
    // the proxy runs the interface's own dispatch and wraps what it throws undeclared
    Messenger messenger = (Messenger) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Messenger.class},
        (proxy, method, args) -> InvocationHandler.invokeDefault(proxy, method, args));
    // invokeDefault runs the default body of dispatch. Its checked NoSuchMethodException is not
    // declared by dispatch, so the proxy wraps it.
    UndeclaredThrowableException thrown = assertThrows(UndeclaredThrowableException.class, () -> messenger.dispatch(1, 2));
    // The cause, not the wrapper, carries the failed member lookup.
    assertInstanceOf(NoSuchMethodException.class, thrown.getUndeclaredThrowable());
  }
}
