package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.system.Money;
import lombok.Getter;
import lombok.Setter;

/**
 * An option of an offer: its text, whether the tariff includes it, its availability, price and
 * VAT.
 */
@Getter
@Setter
public class HotelsServiceOption {

    private String text;
    private boolean includedInTariff;
    /**
     * The availability object is final and created with the option, so its fields are set on it
     * and never replaced.
     */
    private final HotelsServiceOptionAvailability availability = new HotelsServiceOptionAvailability();
    private Money price;
    /**
     * vat is only a flag; no amount is kept here.
     */
    private boolean vat;
}
