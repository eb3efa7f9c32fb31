package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the way
 * the token of a call is checked.
 */
public enum AuthMethod {
    V_0
}
