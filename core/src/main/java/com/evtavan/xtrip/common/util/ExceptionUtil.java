/*
 * Lets code that throws checked exceptions run where only unchecked ones are allowed. wrapFunction
 * and wrapConsumer turn throwing lambdas into plain Function and Consumer instances, and both
 * rethrow any caught exception through throwException without wrapping it. isInterruptedError
 * walks a cause chain to spot interruption.
 */
package com.evtavan.xtrip.common.util;

import java.util.function.Consumer;
import java.util.function.Function;

public final class ExceptionUtil {

    @FunctionalInterface
    public interface ThrowingFunction<T, R> {

        R apply(T value) throws Exception;
    }

    @FunctionalInterface
    public interface ThrowingConsumer<T> {

        void accept(T value) throws Exception;
    }

    private ExceptionUtil() {
    }

    /**
     * Throws any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> RuntimeException throwException(Throwable t) throws E {
        // The cast to E is erased at run time, so t itself is thrown unchanged. Because E is
        // inferred as RuntimeException at the call sites, the compiler demands no throws clause.
        throw (E) t;
    }

    public static <T, R> Function<T, R> wrapFunction(ThrowingFunction<T, R> function) {
        return value -> {
            try {
                return function.apply(value);
            } catch (Exception e) {
                // The declared return type lets the caller write throw here, so the compiler sees
                // that the lambda ends. No value is ever returned.
                throw ExceptionUtil.<RuntimeException>throwException(e);
            }
        };
    }

    public static <T> Consumer<T> wrapConsumer(ThrowingConsumer<T> consumer) {
        return value -> {
            try {
                consumer.accept(value);
            } catch (Exception e) {
                throw ExceptionUtil.<RuntimeException>throwException(e);
            }
        };
    }

    public static String getExceptionStackTrace(Throwable t) {
        return TextUtil.getExceptionStackTrace(t);
    }

    /**
     * Whether the throwable or one of its causes tells of an interrupted thread.
     */
    public static boolean isInterruptedError(Throwable t) {
        // Starts with t itself and then follows getCause() until it is null, so an interruption
        // wrapped several levels deep still counts.
        for (; t != null; t = t.getCause())
            if (t instanceof InterruptedException || t instanceof java.io.InterruptedIOException
                    || t instanceof java.nio.channels.ClosedByInterruptException)
                return true;
        return false;
    }
}
