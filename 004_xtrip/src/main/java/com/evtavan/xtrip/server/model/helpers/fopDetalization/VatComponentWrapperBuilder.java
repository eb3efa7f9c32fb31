/*
 * Fluent builder for a VatComponentWrapper that starts with the FARE basis type; each setter
 * changes the same wrapper and returns the builder.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.VatBasisType;

import java.math.BigDecimal;

class VatComponentWrapperBuilder {

    private VatComponentWrapper vat;

    /**
     * Sets FARE at once because the wrapper's no-argument constructor leaves the basis type null.
     */
    public VatComponentWrapperBuilder() {
        this.vat = new VatComponentWrapper();
        vat.setBasisType(VatBasisType.FARE);
    }

    public VatComponentWrapperBuilder setVatBasisType(VatBasisType vatBasisType) {
        vat.setBasisType(vatBasisType);
        return this;
    }


    public VatComponentWrapperBuilder setBasis(BigDecimal value) {
        vat.setBasis(value);
        return this;
    }


    public VatComponentWrapperBuilder setSum(BigDecimal value) {
        vat.setSum(value);
        return this;
    }


    public VatComponentWrapperBuilder setRate(double value) {
        vat.setRate(value);
        return this;
    }


    public VatComponentWrapperBuilder setCode(String value) {
        vat.setCode(value);
        return this;
    }

    /**
     * Can only turn the flag on; a wrapper from this builder that never calls it stays not
     * separated.
     */
    public VatComponentWrapperBuilder setSeparated() {
        vat.setSeparated(true);
        return this;
    }

    /**
     * Returns the wrapper the builder has been changing, not a copy, so any later builder calls
     * still change it.
     */
    public VatComponentWrapper build() {
        return vat;
    }
}
