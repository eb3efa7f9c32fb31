/*
 * Breaks down the price of a contract-relation service: fare, a list of SimpleTax entries,
 * correctVat, additional services, additionalFee, a VAT breakdown, penalty, deduction, obFees and
 * penaltyWithMcoValue. Nothing is summed or derived here; each amount is stored and serialized as
 * given. toXML writes all ten fields through XHelper under keys named after them, and fromXML
 * reads the same keys in the same order after the BaseIdentity content.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class ContractRelationServiceDataDetalization extends BaseIdentity {

    private static final long serialVersionUID = -296541864694597303L;
    private BigDecimal fare;
    /**
     * The only final field: it has no setter, so callers add or remove taxes on the list returned
     * by getTaxes.
     */
    private final List<SimpleTax> taxes = new ArrayList<>();
    private BigDecimal correctVat;
    /**
     * Unlike taxes, the additional-services and VAT blocks start as null and appear only once set
     * or read from XML.
     */
    private ContractRelationAdditionalServicesDetalization additionalServices;
    private BigDecimal additionalFee;
    private ContractRelationVatDetalization vat;
    private BigDecimal penalty;
    private BigDecimal deduction;
    private BigDecimal obFees;
    private BigDecimal penaltyWithMcoValue;


    public BigDecimal getFare() {
        return fare;
    }

    public void setFare(BigDecimal value) {
        fare = value;
    }

    public List<SimpleTax> getTaxes() {
        return taxes;
    }

    public BigDecimal getCorrectVat() {
        return correctVat;
    }

    public void setCorrectVat(BigDecimal value) {
        correctVat = value;
    }

    public ContractRelationAdditionalServicesDetalization getAdditionalServices() {
        return additionalServices;
    }

    public void setAdditionalServices(ContractRelationAdditionalServicesDetalization value) {
        additionalServices = value;
    }

    public BigDecimal getAdditionalFee() {
        return additionalFee;
    }

    public void setAdditionalFee(BigDecimal value) {
        additionalFee = value;
    }

    public ContractRelationVatDetalization getVat() {
        return vat;
    }

    public void setVat(ContractRelationVatDetalization value) {
        vat = value;
    }

    public BigDecimal getPenalty() {
        return penalty;
    }

    public void setPenalty(BigDecimal value) {
        penalty = value;
    }

    public BigDecimal getDeduction() {
        return deduction;
    }

    public void setDeduction(BigDecimal value) {
        deduction = value;
    }

    public BigDecimal getObFees() {
        return obFees;
    }

    public void setObFees(BigDecimal value) {
        obFees = value;
    }

    public BigDecimal getPenaltyWithMcoValue() {
        return penaltyWithMcoValue;
    }

    public void setPenaltyWithMcoValue(BigDecimal value) {
        penaltyWithMcoValue = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "fare", fare);
        XHelper.writeObject(elm, "taxes", taxes);
        XHelper.writeObject(elm, "correctVat", correctVat);
        XHelper.writeObject(elm, "additionalServices", additionalServices);
        XHelper.writeObject(elm, "additionalFee", additionalFee);
        XHelper.writeObject(elm, "vat", vat);
        XHelper.writeObject(elm, "penalty", penalty);
        XHelper.writeObject(elm, "deduction", deduction);
        XHelper.writeObject(elm, "obFees", obFees);
        XHelper.writeObject(elm, "penaltyWithMcoValue", penaltyWithMcoValue);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        fare = XHelper.readObject(elm, "fare");
        // Clearing before the read keeps a second fromXML call from adding to taxes left over from
        // the first, and keeps the same list object that getTaxes callers may hold.
        taxes.clear();
        List<SimpleTax> taxesValue = XHelper.readObject(elm, "taxes");
        // When readObject yields null for taxes, the list is left empty rather than set to null.
        if (taxesValue != null)
            taxes.addAll(taxesValue);
        correctVat = XHelper.readObject(elm, "correctVat");
        // These nested blocks are replaced, not refilled, so a reference taken from
        // getAdditionalServices or getVat before this call keeps the old data.
        additionalServices = XHelper.readObject(elm, "additionalServices");
        additionalFee = XHelper.readObject(elm, "additionalFee");
        vat = XHelper.readObject(elm, "vat");
        penalty = XHelper.readObject(elm, "penalty");
        deduction = XHelper.readObject(elm, "deduction");
        obFees = XHelper.readObject(elm, "obFees");
        penaltyWithMcoValue = XHelper.readObject(elm, "penaltyWithMcoValue");
    }
}
