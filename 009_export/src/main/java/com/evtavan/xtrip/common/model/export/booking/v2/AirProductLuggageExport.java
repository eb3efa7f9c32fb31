package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;

public class AirProductLuggageExport extends BaseEntityExport {

    /**
     * Stored exactly as a BigDecimal with no unit of its own; the unit reference beside it tells
     * how to read the number.
     */
    private BigDecimal weight;

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal value) {
        this.weight = value;
    }

    private ObjectReferenceExport unit;

    public ObjectReferenceExport getUnit() {
        return unit;
    }

    public void setUnit(ObjectReferenceExport value) {
        this.unit = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("weight".equals(memberId)) {
            return this.weight;
        }
        if ("unit".equals(memberId)) {
            return this.unit;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("weight".equals(memberId)) {
            this.weight = (BigDecimal) value;
            return;
        }
        if ("unit".equals(memberId)) {
            this.unit = (ObjectReferenceExport) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
