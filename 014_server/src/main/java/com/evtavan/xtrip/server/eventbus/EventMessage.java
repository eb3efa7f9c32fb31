/*
 * Marker type for anything published on an EventBus; it declares no methods.
 */
package com.evtavan.xtrip.server.eventbus;

public interface EventMessage {
}
