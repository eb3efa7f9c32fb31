/*
 * Holds one VAT amount with one basis type chosen from a VatComponent, which can list several.
 * Beyond the values taken from the component, it carries a separated flag, a code and a list of
 * source ids, which the caller sets itself.
 */
package com.evtavan.xtrip.server.model.helpers.fopDetalization;

import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VatComponentWrapper {

    private BigDecimal sum;
    private BigDecimal basis;
    private Double rate;
    private VatBasisType basisType;
    /**
     * Starts false; the constructors never change it.
     */
    private boolean separated = false;
    private String code;
    /**
     * Starts empty and is returned as the live list, so callers can add to it directly; setSources
     * swaps in the given list as it is.
     */
    private List<String> sources = new ArrayList<>();

    /**
     * Leaves every value null except the defaults of separated and sources, so the basis type
     * stays null until it is set.
     */
    public VatComponentWrapper() {
    }

    /**
     * Takes the basis type from getDefaultBasisType, so one type stands for a component that may
     * list several.
     */
    public VatComponentWrapper(VatComponent vatComponent) {
        this(vatComponent, getDefaultBasisType(vatComponent));
    }

    /**
     * Copies sum, basis and rate but not the component's tax uids or its list of basis types; code
     * stays null and sources stays empty.
     */
    public VatComponentWrapper(VatComponent vatComponent, VatBasisType basisType) {
        this.sum = vatComponent.getSum();
        this.basis = vatComponent.getBasis();
        this.rate = vatComponent.getRate();
        this.basisType = basisType;
    }

    /**
     * Picks one basis type in the fixed order PENALTY, DEDUCTION, SERVICE and falls back to FARE.
     * A component listing SERVICE and PENALTY gives PENALTY, and one with an empty list gives
     * FARE.
     */
    private static VatBasisType getDefaultBasisType(VatComponent vc) {
        if (vc.getBasisTypes().contains(VatBasisType.PENALTY))
            return VatBasisType.PENALTY;
        if (vc.getBasisTypes().contains(VatBasisType.DEDUCTION))
            return VatBasisType.DEDUCTION;
        if (vc.getBasisTypes().contains(VatBasisType.SERVICE))
            return VatBasisType.SERVICE;
        return VatBasisType.FARE;
    }

    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }

    public BigDecimal getBasis() {
        return basis;
    }

    public void setBasis(BigDecimal basis) {
        this.basis = basis;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public VatBasisType getBasisType() {
        return basisType;
    }

    public void setBasisType(VatBasisType basisType) {
        this.basisType = basisType;
    }

    public boolean isSeparated() {
        return separated;
    }

    public void setSeparated(boolean separated) {
        this.separated = separated;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getSources() {
        return sources;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }
}
