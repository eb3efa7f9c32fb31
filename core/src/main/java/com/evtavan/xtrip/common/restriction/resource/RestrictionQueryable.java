package com.evtavan.xtrip.common.restriction.resource;

/**
 * Marks a property that can be turned into a search criterion.
 */
public interface RestrictionQueryable {
}
