package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.xtriphotels.GuaranteeType;
import com.evtavan.xtrip.common.model.system.CardVendor;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * A guarantee an offer asks for and the card types it takes.
 */
@Getter
@Setter
public class Guarantee {

    private GuaranteeType type;
    /**
     * Final with no setter; it stays empty when no card types are given.
     */
    private final List<CardVendor> cardTypes = new ArrayList<>();
}
