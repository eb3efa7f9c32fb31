package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Finance document.
 */
public class FinanceDocument extends BaseEntity {

    private static final long serialVersionUID = -4429233901549670662L;

    private java.util.Date date;
    private final List<EntityReference<Shipment>> relatedShipments = new ArrayList<>();
    private com.evtavan.xtrip.common.model.booking.FinanceDocumentType type;
    private EntityReference<Contract> contract;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> customer;
    private java.lang.String number;
    private EntityReference<? extends BaseProfile> payer;
    private EntityReference<Person> agent;

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public List<EntityReference<Shipment>> getRelatedShipments() {
        return relatedShipments;
    }

    public com.evtavan.xtrip.common.model.booking.FinanceDocumentType getType() {
        return type;
    }

    public void setType(com.evtavan.xtrip.common.model.booking.FinanceDocumentType type) {
        this.type = type;
    }

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> contract) {
        this.contract = contract;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> supplier) {
        this.supplier = supplier;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> customer) {
        this.customer = customer;
    }

    public java.lang.String getNumber() {
        return number;
    }

    public void setNumber(java.lang.String number) {
        this.number = number;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> agent) {
        this.agent = agent;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeObject(elm, "date", date);
	XHelper.writeCollection(elm, "relatedShipments", relatedShipments);
	XHelper.writeObject(elm, "type", type);
	XHelper.writeObject(elm, "contract", contract);
	XHelper.writeObject(elm, "supplier", supplier);
	XHelper.writeObject(elm, "customer", customer);
	XHelper.writeObject(elm, "number", number);
	XHelper.writeObject(elm, "payer", payer);
	XHelper.writeObject(elm, "agent", agent);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	date = XHelper.readObject(elm, "date");
	relatedShipments.clear();
	List<EntityReference<Shipment>> relatedShipmentsValue = XHelper.readCollection(elm, "relatedShipments");
	if (relatedShipmentsValue != null) {
	    relatedShipments.addAll(relatedShipmentsValue);
	}
	type = XHelper.readObject(elm, "type");
	contract = XHelper.readObject(elm, "contract");
	supplier = XHelper.readObject(elm, "supplier");
	customer = XHelper.readObject(elm, "customer");
	number = XHelper.readObject(elm, "number");
	payer = XHelper.readObject(elm, "payer");
	agent = XHelper.readObject(elm, "agent");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	FinanceDocument src = (FinanceDocument) source;
	date = src.date;
	relatedShipments.clear();
	relatedShipments.addAll(src.relatedShipments);
	type = src.type;
	contract = src.contract;
	supplier = src.supplier;
	customer = src.customer;
	number = src.number;
	payer = src.payer;
	agent = src.agent;
    }
}
