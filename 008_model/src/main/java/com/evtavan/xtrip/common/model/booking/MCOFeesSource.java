package com.evtavan.xtrip.common.model.booking;

import java.math.BigDecimal;

public enum MCOFeesSource {
    ;

    public Boolean isActive() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public BigDecimal getFare() {
        return null;
    }

    public Boolean isIsTotalSum() {
        return null;
    }

    public String getProductUid() {
        return null;
    }

    public String getTicketNumber() {
        return null;
    }
}
