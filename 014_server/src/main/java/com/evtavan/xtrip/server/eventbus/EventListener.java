/*
 * Marker type for bus listeners, with no methods; SimpleEventBus accepts only its
 * SimpleEventListener subtype.
 */
package com.evtavan.xtrip.server.eventbus;

public interface EventListener {
}
