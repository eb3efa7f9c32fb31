package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * The VAT of an offer as its provider gives it: included or not, its amount and rate.
 */
@Getter
@Setter
public class ProviderVatInfo {

    /**
     * All three fields are boxed or objects, so each stays null when the provider gives no value.
     */
    private Boolean included;
    private BigDecimal amount;
    private Double rate;
}
