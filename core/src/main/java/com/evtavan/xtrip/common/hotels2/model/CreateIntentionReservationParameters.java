package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers to keep as intention reservations, the comments of the booking, and whether their
 * record locators are to be made.
 */
@Getter
@Setter
public class CreateIntentionReservationParameters {

    /**
     * Final with no setter, so callers add the offers to this list.
     */
    private final List<HotelOffer> offers = new ArrayList<>();
    private String comments;
    /**
     * False by default, so record locators are made unless asked not to be.
     */
    private boolean dontGenerateRecordLocator;
}
