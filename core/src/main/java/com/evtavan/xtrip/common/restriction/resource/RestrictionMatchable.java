package com.evtavan.xtrip.common.restriction.resource;

/**
 * Marks a property that can be checked against a resource proxy.
 */
public interface RestrictionMatchable {
}
