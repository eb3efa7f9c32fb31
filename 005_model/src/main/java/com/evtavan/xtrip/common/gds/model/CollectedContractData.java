/*
 * Holds a supplier and a customer organization reference, together with the contract containers
 * collected for them. It writes these to an XML element and reads them back, each time after the
 * fields of BaseIdentity.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Contracts collected for a contract relation of a flight, between its supplier and customer.
 */
public class CollectedContractData extends BaseIdentity {

    private static final long serialVersionUID = 968404768879761132L;

    private EntityReference<Organization> supplier;
    private EntityReference<Organization> customer;
    /**
     * Final and handed out by the getter, so callers fill this list in place, and fromXML refills
     * the same list.
     */
    private final List<EntityContainer<Contract>> contractContainers = new ArrayList<>();

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> value) {
        customer = value;
    }

    public List<EntityContainer<Contract>> getContractContainers() {
        return contractContainers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // These element names must match the ones read in fromXML.
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "customer", customer);
        XHelper.writeCollection(elm, "contractContainers", contractContainers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        supplier = XHelper.readObject(elm, "supplier");
        customer = XHelper.readObject(elm, "customer");
        // Cleared first, so reading into an object already in use replaces its contracts instead
        // of appending to them.
        contractContainers.clear();
        contractContainers.addAll(XHelper.<EntityContainer<Contract>>readCollection(elm, "contractContainers"));
    }
}
