package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.booking.GeneralProductFop;

import java.math.BigDecimal;

public class HotelProductFop extends GeneralProductFop {

    private static final long serialVersionUID = -2204823240192198999L;

    /**
     * The amount in the currency of the relation: the equivalent amount, else the amount, as the
     * hotel rules write a general form of payment back (HotelRulesHelper.fromGeneralFops).
     */
    @Override
    public BigDecimal getEquivalentAmount() {
        BigDecimal result = super.getEquivalentAmount();
        // With no equivalent amount and an amount of 150.00, the result is 150.00. With neither
        // set, it is null.
        return result != null || getAmount() == null ? result : getAmount().getValue();
    }
}
