package com.evtavan.xtrip.common.model.system;

/**
 * Group of polling consumers launched by one scheduled task (its "pollingGroup" parameter holds the
 * constant name).
 */
public enum PollingGroup {
}
