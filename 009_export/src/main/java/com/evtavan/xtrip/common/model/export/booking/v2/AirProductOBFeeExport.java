package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class AirProductOBFeeExport extends BaseEntityExport {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    private MoneyExport amount;

    public MoneyExport getAmount() {
        return amount;
    }

    public void setAmount(MoneyExport value) {
        this.amount = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("description".equals(memberId)) {
            return this.description;
        }
        if ("amount".equals(memberId)) {
            return this.amount;
        }
        return super.getValue(memberId);
    }

    /**
     * For a matching name, a value that is not a String or MoneyExport respectively throws
     * ClassCastException, and null clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("description".equals(memberId)) {
            this.description = (String) value;
            return;
        }
        if ("amount".equals(memberId)) {
            this.amount = (MoneyExport) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
