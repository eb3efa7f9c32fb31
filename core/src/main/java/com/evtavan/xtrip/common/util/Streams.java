package com.evtavan.xtrip.common.util;

import java.util.Iterator;
import java.util.stream.Stream;

/**
 * Stream helpers.
 */
public final class Streams {

    private Streams() {
    }

    /**
     * The only item of the stream; an error for an empty stream or several items.
     */
    public static <T> T single(Stream<T> stream) {
        // At most two items are pulled, so the rest of the stream is never consumed.
        Iterator<T> it = stream.iterator();
        if (!it.hasNext())
            throw new IllegalStateException("single item expected, found none");
        T result = it.next();
        if (it.hasNext())
            throw new IllegalStateException("single item expected, found several");
        return result;
    }

    /**
     * The only item of the stream; null for an empty stream, an error for several items.
     */
    public static <T> T singleOrNull(Stream<T> stream) {
        // A null item is returned as is, which reads the same as an empty stream.
        Iterator<T> it = stream.iterator();
        if (!it.hasNext())
            return null;
        T result = it.next();
        if (it.hasNext())
            throw new IllegalStateException("single item expected, found several");
        return result;
    }
}
