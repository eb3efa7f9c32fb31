/*
 * Gathers the general terms of a contract relation: a nested contract reference, a
 * ContractRelationContractData block, a supplier-fee flag, currency, exchange rate, calculation
 * date and a mediator organization. toXML writes each field under a key equal to its name after
 * the inherited BaseIdentity content, and fromXML reads the same keys back in the same order,
 * replacing every field. Any field added here needs a matching write and read line, or it is lost
 * in the XML round trip.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class ContractRelationGeneralData extends BaseIdentity {

    private static final long serialVersionUID = -1729314394911526420L;
    private NestedEntityReference<Contract,ContractCustomerInfo> contract;
    /**
     * Starts as an empty instance so getContractData can be used on a fresh object, but
     * setContractData and fromXML replace it, so a reference taken before those calls no longer
     * points at this object's data afterwards.
     */
    private ContractRelationContractData contractData = new ContractRelationContractData();
    /**
     * A Boolean rather than a primitive, so it starts as null and is passed to XHelper as is.
     */
    private Boolean translateSupplierFees;
    private CurrencyInfoReference currency;
    private ExchangeRateData rate;
    private Date calculationDate;
    private EntityReference<Organization> mediator;


    public NestedEntityReference<Contract,ContractCustomerInfo> getContract() {
        return contract;
    }

    public void setContract(NestedEntityReference<Contract,ContractCustomerInfo> value) {
        contract = value;
    }

    public ContractRelationContractData getContractData() {
        return contractData;
    }

    public void setContractData(ContractRelationContractData value) {
        contractData = value;
    }

    public Boolean getTranslateSupplierFees() {
        return translateSupplierFees;
    }

    public void setTranslateSupplierFees(Boolean value) {
        translateSupplierFees = value;
    }

    public CurrencyInfoReference getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyInfoReference value) {
        currency = value;
    }

    public ExchangeRateData getRate() {
        return rate;
    }

    public void setRate(ExchangeRateData value) {
        rate = value;
    }

    public Date getCalculationDate() {
        return calculationDate;
    }

    public void setCalculationDate(Date value) {
        calculationDate = value;
    }

    public EntityReference<Organization> getMediator() {
        return mediator;
    }

    public void setMediator(EntityReference<Organization> value) {
        mediator = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Inherited state is written first, and fromXML likewise reads it first.
        super.toXML(elm);
        XHelper.writeObject(elm, "contract", contract);
        XHelper.writeObject(elm, "contractData", contractData);
        XHelper.writeObject(elm, "translateSupplierFees", translateSupplierFees);
        XHelper.writeObject(elm, "currency", currency);
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "calculationDate", calculationDate);
        XHelper.writeObject(elm, "mediator", mediator);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        contract = XHelper.readObject(elm, "contract");
        // Replaces the eagerly created default with whatever readObject yields for this key.
        contractData = XHelper.readObject(elm, "contractData");
        translateSupplierFees = XHelper.readObject(elm, "translateSupplierFees");
        currency = XHelper.readObject(elm, "currency");
        rate = XHelper.readObject(elm, "rate");
        calculationDate = XHelper.readObject(elm, "calculationDate");
        mediator = XHelper.readObject(elm, "mediator");
    }
}
