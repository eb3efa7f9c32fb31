/*
 * Fluent builder for a VatComponent: each setter or adder changes one new instance and returns the
 * builder, and build hands back that same instance.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;

import java.math.BigDecimal;
import java.util.List;

class VatComponentBuilder {

    private VatComponent vat;

    public VatComponentBuilder() {
        this.vat = new VatComponent();
    }

    /**
     * Adds to the component's list of basis types, so calling it several times builds up more than
     * one type.
     */
    public VatComponentBuilder addVatBasisType(VatBasisType vatBasisType) {
        vat.getBasisTypes().add(vatBasisType);
        return this;
    }


    public VatComponentBuilder setBasis(BigDecimal value) {
        vat.setBasis(value);
        return this;
    }


    public VatComponentBuilder setSum(BigDecimal value) {
        vat.setSum(value);
        return this;
    }


    public VatComponentBuilder setRate(double value) {
        vat.setRate(value);
        return this;
    }


    /**
     * Appends every element of the given list to the component's tax uid list.
     */
    public VatComponentBuilder addTaxesUids(List<String> value) {
        vat.getTaxesUids().addAll(value);
        return this;
    }

    /**
     * Returns the object the builder has been changing, not a copy, so setter calls made after
     * build still change the returned component.
     */
    public VatComponent build() {
        return vat;
    }
}
