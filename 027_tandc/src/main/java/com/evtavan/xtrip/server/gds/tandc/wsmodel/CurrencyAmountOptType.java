/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;

public class CurrencyAmountOptType {
    private BigDecimal decimal;
    private String code;

    /**
     * Compare amounts with compareTo, because BigDecimal equals treats 5.0 and 5.00 as different.
     */
    public BigDecimal getDecimal() {
        return decimal;
    }

    public void setDecimal(BigDecimal decimal) {
        this.decimal = decimal;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
