/*
 * Listener contract for SimpleEventBus. getId keys the subscription, isApplicable filters each
 * published message, and handle runs only when it returns true.
 */
package com.evtavan.xtrip.server.eventbus.simple;

import com.evtavan.xtrip.server.eventbus.EventListener;
import com.evtavan.xtrip.server.eventbus.EventMessage;

public interface SimpleEventListener extends EventListener {

    public String getId();

    boolean isApplicable(EventMessage message);
    void handle(EventMessage message);
}
