package com.evtavan.xtrip.common.model.profile;

/**
 * Type of a working hours entry of an organization; no file of the tree names its values.
 */
public enum WorkModeType {
}
