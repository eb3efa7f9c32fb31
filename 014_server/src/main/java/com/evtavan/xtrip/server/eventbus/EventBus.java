/*
 * Publish-subscribe contract: register listeners, then publish messages to them.
 */
package com.evtavan.xtrip.server.eventbus;

public interface EventBus {

    void subscribe(EventListener listener);

    void publish(EventMessage message);
}
