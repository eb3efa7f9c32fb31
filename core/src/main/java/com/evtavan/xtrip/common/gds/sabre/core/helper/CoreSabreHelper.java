package com.evtavan.xtrip.common.gds.sabre.core.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * What the users of the Sabre connection share: the log of the sessions opened, taken from and
 * given back to the pool.
 */
public final class CoreSabreHelper {

    /**
     * Named sabre.sessions rather than after a class, so session traffic can be logged on its own.
     */
    public static final Logger SESSIONS_LOG = LoggerFactory.getLogger("sabre.sessions");

    private CoreSabreHelper() {
    }
}
