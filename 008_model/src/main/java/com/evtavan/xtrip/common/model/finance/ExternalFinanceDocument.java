package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.util.Map;

/**
 * External finance document.
 */
public class ExternalFinanceDocument extends BaseEntity {

    private static final long serialVersionUID = -8796846878133723170L;

    private EntityReference<com.evtavan.xtrip.common.model.profile.Person> agent;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Organization> customer;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Organization> supplier;
    private EntityReference<? extends BaseProfile> payer;
    private java.util.Date date;
    private com.evtavan.xtrip.common.model.booking.FinanceDocumentType financeDocumentType;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Contract> contract;
    private BigDecimal totalAmount;
    private String fullNumber;

    public EntityReference<com.evtavan.xtrip.common.model.profile.Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<com.evtavan.xtrip.common.model.profile.Person> agent) {
        this.agent = agent;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> customer) {
        this.customer = customer;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> supplier) {
        this.supplier = supplier;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public com.evtavan.xtrip.common.model.booking.FinanceDocumentType getFinanceDocumentType() {
        return financeDocumentType;
    }

    public void setFinanceDocumentType(com.evtavan.xtrip.common.model.booking.FinanceDocumentType financeDocumentType) {
        this.financeDocumentType = financeDocumentType;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<com.evtavan.xtrip.common.model.profile.Contract> contract) {
        this.contract = contract;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(String fullNumber) {
        this.fullNumber = fullNumber;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeObject(elm, "agent", agent);
	XHelper.writeObject(elm, "customer", customer);
	XHelper.writeObject(elm, "supplier", supplier);
	XHelper.writeObject(elm, "payer", payer);
	XHelper.writeObject(elm, "date", date);
	XHelper.writeObject(elm, "financeDocumentType", financeDocumentType);
	XHelper.writeObject(elm, "contract", contract);
	XHelper.writeObject(elm, "totalAmount", totalAmount);
	XHelper.writeString(elm, "fullNumber", fullNumber);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	agent = XHelper.readObject(elm, "agent");
	customer = XHelper.readObject(elm, "customer");
	supplier = XHelper.readObject(elm, "supplier");
	payer = XHelper.readObject(elm, "payer");
	date = XHelper.readObject(elm, "date");
	financeDocumentType = XHelper.readObject(elm, "financeDocumentType");
	contract = XHelper.readObject(elm, "contract");
	totalAmount = XHelper.readObject(elm, "totalAmount");
	fullNumber = XHelper.readString(elm, "fullNumber");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	ExternalFinanceDocument src = (ExternalFinanceDocument) source;
	agent = src.agent;
	customer = src.customer;
	supplier = src.supplier;
	payer = src.payer;
	date = src.date;
	financeDocumentType = src.financeDocumentType;
	contract = src.contract;
	totalAmount = src.totalAmount;
	fullNumber = src.fullNumber;
    }
}
