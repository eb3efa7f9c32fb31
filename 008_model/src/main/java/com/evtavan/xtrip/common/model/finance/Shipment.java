package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shipment.
 */
public class Shipment extends BaseEntity {

    private static final long serialVersionUID = -3434813223068325380L;

    private Date date;
    private EntityReference<Organization> supplier;
    private EntityReference<Contract> contract;
    private String number;
    private EntityReference<Organization> customer;
    private final List<DictionaryReference<ShipmentCategory>> categories = new ArrayList<>();
    private EntityReference<? extends BaseProfile> payer;
    private EntityReference<Person> agent;
    private String currency;
    private boolean correction;
    private String name;
    private EntityReference<Person> categoryAgent;
    private String comments;
    private boolean sentToEmail;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> supplier) {
        this.supplier = supplier;
    }

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> contract) {
        this.contract = contract;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> customer) {
        this.customer = customer;
    }

    public List<DictionaryReference<ShipmentCategory>> getCategories() {
        return categories;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isCorrection() {
        return correction;
    }

    public void setCorrection(boolean correction) {
        this.correction = correction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityReference<Person> getCategoryAgent() {
        return categoryAgent;
    }

    public void setCategoryAgent(EntityReference<Person> categoryAgent) {
        this.categoryAgent = categoryAgent;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isSentToEmail() {
        return sentToEmail;
    }

    public void setSentToEmail(boolean sentToEmail) {
        this.sentToEmail = sentToEmail;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeDate(elm, "date", date);
	XHelper.writeObject(elm, "supplier", supplier);
	XHelper.writeObject(elm, "contract", contract);
	XHelper.writeString(elm, "number", number);
	XHelper.writeObject(elm, "customer", customer);
	XHelper.writeCollection(elm, "categories", categories);
	XHelper.writeObject(elm, "payer", payer);
	XHelper.writeObject(elm, "agent", agent);
	XHelper.writeString(elm, "currency", currency);
	XHelper.writeBoolean(elm, "correction", correction);
	XHelper.writeString(elm, "name", name);
	XHelper.writeObject(elm, "categoryAgent", categoryAgent);
	XHelper.writeString(elm, "comments", comments);
	XHelper.writeBoolean(elm, "sentToEmail", sentToEmail);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	date = XHelper.readDate(elm, "date");
	supplier = XHelper.readObject(elm, "supplier");
	contract = XHelper.readObject(elm, "contract");
	number = XHelper.readString(elm, "number");
	customer = XHelper.readObject(elm, "customer");
	categories.clear();
	List<DictionaryReference<ShipmentCategory>> categoriesValue = XHelper.readCollection(elm, "categories");
	if (categoriesValue != null) {
	    categories.addAll(categoriesValue);
	}
	payer = XHelper.readObject(elm, "payer");
	agent = XHelper.readObject(elm, "agent");
	currency = XHelper.readString(elm, "currency");
	correction = XHelper.readBoolean(elm, "correction", false);
	name = XHelper.readString(elm, "name");
	categoryAgent = XHelper.readObject(elm, "categoryAgent");
	comments = XHelper.readString(elm, "comments");
	sentToEmail = XHelper.readBoolean(elm, "sentToEmail", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	Shipment src = (Shipment) source;
	date = src.date;
	supplier = src.supplier;
	contract = src.contract;
	number = src.number;
	customer = src.customer;
	categories.clear();
	categories.addAll(src.categories);
	payer = src.payer;
	agent = src.agent;
	currency = src.currency;
	correction = src.correction;
	name = src.name;
	categoryAgent = src.categoryAgent;
	comments = src.comments;
	sentToEmail = src.sentToEmail;
    }
}
