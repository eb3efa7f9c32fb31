package com.evtavan.xtrip.common.restriction.model;

/**
 * Unit in which a date computed at check time is shifted.
 */
public enum DateCorrectionUnit {
	/**
	 * DAY is also the unit DateCorrection.apply uses for anything not listed here.
	 */
	DAY, MONTH, YEAR
}
