package com.evtavan.xtrip.common;

/**
 * An object that holds resources to release when the environment is disposed.
 */
public interface Disposable {

    /**
     * A failure thrown here is logged by Environment.dispose, which goes on with the other
     * objects.
     */
    void dispose() throws Exception;
}
