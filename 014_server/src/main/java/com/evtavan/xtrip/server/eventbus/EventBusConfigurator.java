/*
 * Single-method callback that is handed an EventBus to configure.
 */
package com.evtavan.xtrip.server.eventbus;

public interface EventBusConfigurator {

    void configure(EventBus eventBus);
}
