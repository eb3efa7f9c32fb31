package com.evtavan.xtrip.common.hotels2.model;

/**
 * A cot for an infant an offer allows.
 */
public class InfantExtraBedOption extends HotelsServiceOption {
}
