/*
 * Keeps subscribed listeners in a concurrent map keyed by listener id. Each published message goes
 * to every stored listener whose isApplicable accepts it.
 */
package com.evtavan.xtrip.server.eventbus.simple;

import com.evtavan.xtrip.server.eventbus.EventBus;
import com.evtavan.xtrip.server.eventbus.EventListener;
import com.evtavan.xtrip.server.eventbus.EventMessage;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleEventBus implements EventBus {

    /**
     * Keyed by getId(), so subscribing a second listener with the same id replaces the first.
     */
    final ConcurrentHashMap<String, SimpleEventListener> map = new ConcurrentHashMap<>();

    @Override
    public void subscribe(EventListener listener) {
        // Only SimpleEventListener is accepted, because the bus needs its id for the key and its
        // isApplicable filter when publishing.
        if (listener instanceof SimpleEventListener sl){
            map.put(sl.getId(), sl);
        } else {
            throw new IllegalArgumentException("argument must be an instance of SimpleEventListener");
        }
    }

    @Override
    public void publish(EventMessage message) {
        // Handlers run on the publishing thread in the map's iteration order, not in subscription
        // order.
        for (SimpleEventListener x : map.values()) {
            if (x.isApplicable(message)) {
                x.handle(message);
            }
        }
    }
}
