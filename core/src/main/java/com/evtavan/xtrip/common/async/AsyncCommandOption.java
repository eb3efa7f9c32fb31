package com.evtavan.xtrip.common.async;

/**
 * Options of an asynchronous command. The names are stored with queued commands.
 */
public enum AsyncCommandOption {
    /**
     * The names are stored with queued commands. Renaming or removing a constant breaks the ones
     * already queued.
     */
    LOCAL,
    RERUN_ON_EXCEPTION,
    STRICTLY_SINGLE_RUN
}
