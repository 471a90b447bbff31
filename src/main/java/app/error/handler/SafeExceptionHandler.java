/*
 * Forwards a coroutine's uncaught exception to the thread's uncaught-exception pre-handler, but
 * only on API levels 26 and 27; on every other level handleException does nothing. The pre-handler
 * is read by reflection through Thread's getUncaughtExceptionPreHandler. The reflected Method is
 * looked up on the first call and cached in _preHandler, which holds three states: the instance
 * itself (not yet looked up), null (lookup failed), or the Method.
 */
package app.error.handler;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import handlers.ExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SafeExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    /**
     * Starts as this, a sentinel meaning "not looked up yet", because null is already taken to
     * mean "unavailable". Being volatile, two racing first calls may both look the method up, but
     * both store the same outcome.
     */
    private volatile Object _preHandler;

    public SafeExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        boolean affectedRelease;
        // The lower bound is inclusive and the upper bound exclusive, so SDK 26 and 27 give true
        // and SDK 28 gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            affectedRelease = true;
        } else {
            affectedRelease = false;
        }
        if (affectedRelease) {
            Object cached = this._preHandler;
            Method preHandlerGetter;
            if (cached != this) {
                preHandlerGetter = (Method) cached;
            } else {
                // Look up the hidden pre-handler getter once and cache the result
                try {
                    preHandlerGetter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    boolean accessible;
                    // The getter is invoked below with a null receiver, so anything other than a
                    // public static method is treated as unavailable.
                    if (Modifier.isPublic(preHandlerGetter.getModifiers()) && Modifier.isStatic(preHandlerGetter.getModifiers())) {
                        accessible = true;
                    } else {
                        accessible = false;
                    }

                    if (!accessible) {
                        preHandlerGetter = null;
                    }
                } catch (Throwable ignored) {
                    preHandlerGetter = null;
                }

                // A failed lookup is cached as null as well, so the reflection is attempted only
                // once per instance.
                this._preHandler = preHandlerGetter;
            }

            Object preHandler;
            if (preHandlerGetter != null) {
                // Exceptions thrown by the invoked getter propagate out of handleException as the
                // declared checked exceptions.
                preHandler = preHandlerGetter.invoke((Object) null);
            } else {
                preHandler = null;
            }

            Thread.UncaughtExceptionHandler handler;
            // A null result or an object of any other type means nothing is forwarded.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) preHandler;
            } else {
                handler = null;
            }

            if (handler != null) {
                // The current thread is reported as the failing thread.
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
