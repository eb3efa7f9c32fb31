/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.evtavan.farelogix.ws.PNRRetrieveRQ;

public abstract class JiBX_binding_PNRRetrieveRQMungeAdapter {
    
}
