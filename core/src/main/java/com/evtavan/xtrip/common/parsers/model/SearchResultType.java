package com.evtavan.xtrip.common.parsers.model;

/**
 * How the booking file of a processed document was found: a new one, or one found by the search.
 */
public enum SearchResultType {
    NEW, FOUND
}
