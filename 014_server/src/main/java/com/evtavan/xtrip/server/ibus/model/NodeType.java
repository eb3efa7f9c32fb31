/*
 * Node kinds reported by getType on each node description subclass.
 */
package com.evtavan.xtrip.server.ibus.model;

public enum NodeType {
    WIRETAP,
    SUBROUTE,
    SWITCH,
    MULTICALL,
    ITERATOR,
    WHILE_LOOP,
    ROUTE,
    PROCESSOR
}
