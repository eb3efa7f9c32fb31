package com.evtavan.xtrip.common.hotels2.model;

/**
 * An extra bed for a child an offer allows.
 */
public class ChildExtraBedOption extends HotelsServiceOption {
}
