/*
 * Reflective InvocationHandler that holds a target object, a set of method names and a Handler
 * bound to the main looper.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class RunInUiThreadInvocationHandler
        implements InvocationHandler {
    private static final String LOG_TAG = RunInUiThreadInvocationHandler.class.getName();

    private Set<String> excludeMethods = new HashSet<>();
    private final Handler handler;
    private Object target;

    public RunInUiThreadInvocationHandler(Object target, String... methodNames) {
        this.target = target;
        // Names are matched in isExcluded on Method.getName only, so every overload of a listed
        // name is treated alike.
        this.excludeMethods = new HashSet<>(Arrays.asList(methodNames));
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Object invoke(Object o, final Method m, final Object[] params)
            throws Throwable {
        return null;
    }

    private boolean isExcluded(Method m) {
        return excludeMethods.contains(m.getName());
    }
}
