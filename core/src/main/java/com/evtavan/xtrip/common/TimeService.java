package com.evtavan.xtrip.common;

import java.util.Date;

/**
 * Source of the current time, published in the {@link Environment}.
 */
public interface TimeService {

    /**
     * Looked up with Environment.getPublished(TimeService.class), which gives null when none is
     * published.
     */
    long currentTimeMillis();

    Date currentDate();
}
