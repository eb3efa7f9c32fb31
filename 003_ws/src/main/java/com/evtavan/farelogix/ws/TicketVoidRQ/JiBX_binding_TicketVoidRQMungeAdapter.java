/*
 * Declares an abstract class with no fields or methods, so it holds no state.
 */
package com.evtavan.farelogix.ws.TicketVoidRQ;

/**
 * Being abstract, it cannot be instantiated directly, only through a subclass.
 */
public abstract class JiBX_binding_TicketVoidRQMungeAdapter {}
