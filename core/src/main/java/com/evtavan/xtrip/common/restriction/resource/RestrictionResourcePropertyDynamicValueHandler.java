package com.evtavan.xtrip.common.restriction.resource;

/**
 * Value handler whose value is computed at check time, for example from the current user.
 */
public interface RestrictionResourcePropertyDynamicValueHandler extends RestrictionResourcePropertyValueHandler {
}
