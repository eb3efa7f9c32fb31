/*
 * Declares an empty abstract class with no fields, methods or behaviour.
 */
package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ;

public abstract class JiBX_binding_TicketAutoRefundQuoteRQMungeAdapter
{
}
