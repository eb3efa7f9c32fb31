package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * category of a document.
 */
public enum DocumentCategory {
    IMAGE
}
