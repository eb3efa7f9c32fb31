package com.evtavan.xtrip.common.util.interceptors;

import com.evtavan.xtrip.common.Environment;

/**
 * Calls the registered interceptors of a type in order.
 */
public final class InterceptorsHelper {

    @FunctionalInterface
    public interface InterceptorCall {
        void call(Object interceptor, Object[] arguments) throws Exception;
    }

    private InterceptorsHelper() {
    }

    /**
     * Calls each interceptor of the type with the arguments; stops at the first failure and returns
     * it, null when all succeeded or there are none.
     */
    public static Exception performInterception(Class<?> type, InterceptorCall call, Object[] arguments) {
        // Without a published registry there are no interceptors and get() is never reached.
        if (!Environment.isPublished(InterceptorsRegistry.class))
            return null;
        // After a failure the remaining interceptors are not called.
        for (Object interceptor : InterceptorsRegistry.get().getInterceptors(type)) {
            try {
                call.call(interceptor, arguments);
            } catch (Exception e) {
                // Returned rather than thrown, so the caller decides. Errors are not caught and
                // propagate.
                return e;
            }
        }
        return null;
    }
}
