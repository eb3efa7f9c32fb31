package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class AirProductTaxExport extends BaseEntityExport {

    /**
     * Kept as a String rather than a number, so no range or format check applies to it.
     */
    private String segmentNo;

    public String getSegmentNo() {
        return segmentNo;
    }

    public void setSegmentNo(String value) {
        this.segmentNo = value;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    private MoneyExport amount;

    public MoneyExport getAmount() {
        return amount;
    }

    public void setAmount(MoneyExport value) {
        this.amount = value;
    }

    /**
     * Uses ProductAmountExport, not MoneyExport like amount. setValue therefore casts each of the
     * two amount names to its own type, and passing a value of the other type for a name fails
     * with ClassCastException.
     */
    private ProductAmountExport equivalentAmount;

    public ProductAmountExport getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(ProductAmountExport value) {
        this.equivalentAmount = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("segmentNo".equals(memberId)) {
            return this.segmentNo;
        }
        if ("code".equals(memberId)) {
            return this.code;
        }
        if ("amount".equals(memberId)) {
            return this.amount;
        }
        if ("equivalentAmount".equals(memberId)) {
            return this.equivalentAmount;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("segmentNo".equals(memberId)) {
            this.segmentNo = (String) value;
            return;
        }
        if ("code".equals(memberId)) {
            this.code = (String) value;
            return;
        }
        if ("amount".equals(memberId)) {
            this.amount = (MoneyExport) value;
            return;
        }
        if ("equivalentAmount".equals(memberId)) {
            this.equivalentAmount = (ProductAmountExport) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
