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
    private final List<SimpleTax> taxes = new ArrayList<>();
    private BigDecimal correctVat;
    private final List<AdditionalService> additionalServices = new ArrayList<>();
    private BigDecimal additionalFee;
    private ContractRelationVatDetalization vat;
    private String penalty;
    private String deduction;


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

    public List<AdditionalService> getAdditionalServices() {
        return additionalServices;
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

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String value) {
        penalty = value;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String value) {
        deduction = value;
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
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        fare = XHelper.readObject(elm, "fare");
        taxes.clear();
        List<SimpleTax> taxesValue = XHelper.readObject(elm, "taxes");
        if (taxesValue != null)
            taxes.addAll(taxesValue);
        correctVat = XHelper.readObject(elm, "correctVat");
        additionalServices.clear();
        List<AdditionalService> additionalServicesValue = XHelper.readObject(elm, "additionalServices");
        if (additionalServicesValue != null)
            additionalServices.addAll(additionalServicesValue);
        additionalFee = XHelper.readObject(elm, "additionalFee");
        vat = XHelper.readObject(elm, "vat");
        penalty = XHelper.readObject(elm, "penalty");
        deduction = XHelper.readObject(elm, "deduction");
    }
}
