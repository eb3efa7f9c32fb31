package com.evtavan.xtrip.common.util.interceptors;

import java.util.Comparator;

/**
 * An interceptor ordered among others by its priority, lowest first.
 */
public interface HasPriority {

    /**
     * Ascending by priority. Equal priorities compare equal, so the stable List.sort keeps their
     * registration order.
     */
    Comparator<HasPriority> INTERCEPTORS_COMPARATOR = Comparator.comparingDouble(HasPriority::getPriority);

    double getPriority();
}
