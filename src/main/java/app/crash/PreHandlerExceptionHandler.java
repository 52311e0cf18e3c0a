/*
 * Its f method forwards an exception to the handler returned by
 * Thread.getUncaughtExceptionPreHandler, reached by reflection, and does so on API 26 and 27 only.
 * The Method is looked up once and cached in _preHandler, and the current thread is passed along
 * with the exception.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.h_2;
import kotlin.coroutines.j;

import kotlinx.coroutines.u_2;

import org.jetbrains.annotations.Nullable;

public final class PreHandlerExceptionHandler extends kotlin.coroutines.a_2 implements h_2 {
    public PreHandlerExceptionHandler() {
        super(u_2.a);
    }

    // holds `this` until the pre-handler getter has been looked up, then the getter or null
    @Nullable
    private volatile Object _preHandler = this;

    public void f(j context, Throwable exception)
            throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return; // the pre-handler is only looked up on API 26 and 27
        }
        Object ph = _preHandler;
        Method getter;
        // A cached Method, or a cached null, skips the lookup, so reflection is attempted at most
        // once per instance after the first finished call.
        if (ph != this) {
            getter = (Method) ph;
        } else {
            try {
                getter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

                // A non-public or non-static method is cached as null, because it is invoked below
                // with a null receiver.
                boolean ok = Modifier.isPublic(getter.getModifiers());
                ok = ok && Modifier.isStatic(getter.getModifiers());
                if (!ok) {
                    getter = null;
                }
            } catch (Throwable t) {
                getter = null;
            }
            _preHandler = getter;
        }

        // Exceptions thrown by invoke propagate to the caller; a result that is not an
        // UncaughtExceptionHandler is ignored.
        Object handlerObject = getter != null ? getter.invoke(null) : null;
        Thread.UncaughtExceptionHandler preHandler = null;
        if (handlerObject instanceof Thread.UncaughtExceptionHandler) {
            preHandler = (Thread.UncaughtExceptionHandler) handlerObject;
        }
        if (preHandler != null) {
            preHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
