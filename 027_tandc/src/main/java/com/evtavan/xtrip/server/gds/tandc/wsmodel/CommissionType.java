/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.math.BigDecimal;

/**
 * Code, percentage and amount can only be set. Remarks is the one field that can also be read
 * back.
 */
public class CommissionType {
    private String code;
    private BigDecimal percentage;
    private CurrencyAmountOptType amount;
    private Remarks remarks;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    public void setAmount(CurrencyAmountOptType amount) {
        this.amount = amount;
    }

    public Remarks getRemarks() {
        return remarks;
    }

    public void setRemarks(Remarks remarks) {
        this.remarks = remarks;
    }
}
