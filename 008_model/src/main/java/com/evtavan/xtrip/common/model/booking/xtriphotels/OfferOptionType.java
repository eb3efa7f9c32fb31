package com.evtavan.xtrip.common.model.booking.xtriphotels;

/**
 * The kind of an option a hotel offer allows (as the hotel booking web service names them).
 */
public enum OfferOptionType {
    /**
     * Keep each constant spelled as the service names it, because renaming one breaks that
     * correspondence.
     */
    EARLY_CHECKIN, EXTRA_BED_ADULT, EXTRA_BED_CHILDREN, EXTRA_BED_INFANTS, EXTRA_MEAL, LATE_CHECKOUT
}
