package com.evtavan.xtrip.common.hotels2.model;

/**
 * An extra bed for an adult an offer allows.
 */
public class AdultExtraBedOption extends HotelsServiceOption {
}
