/*
 * Holds who is selling: references to organizations, a sales point and persons, plus a plain site
 * string, each serialized to XML under the field's name. SalesContextHandler builds one from a
 * reservation, reads its rules and client, and writes agent, sales point and subagency back onto a
 * reservation. CommonHelper resolves its agency to a code. Copies go through XCloneModelHelper.
 */
package com.evtavan.xtrip.common.midoffice.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Who sells: the agency, its subagency and sales point, the client organization, the agent and the
 * customer of a search or booking, as the supplier routes and their rules see them.
 */
public class SalesContext extends BaseEntity {

    private static final long serialVersionUID = -6152370468107311466L;

    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> client;
    /**
     * No setter: within this class, technicalProvider changes only through fromXML or copyFrom.
     */
    private EntityReference<Organization> technicalProvider;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> agent;
    private EntityReference<Person> customer;
    /**
     * Also has only a getter, and is written with writeString as text rather than as an object.
     * SalesContextHandler.createSalesContext never sets it, so contexts built from a reservation
     * carry null here.
     */
    private String site;

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    /**
     * May be null. SalesContextHandler.getClient substitutes the retail profile in that case, so
     * read the client through the handler when one is required.
     */
    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public EntityReference<Organization> getTechnicalProvider() {
        return technicalProvider;
    }

    /**
     * SalesContextHandler.getRules resolves this reference and falls back to an empty RuleSet when
     * it is null or does not resolve.
     */
    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    /**
     * SalesContextHandler.enforceSalesContext copies agent, salesPoint and subagency onto a
     * reservation even when they are null, which clears what the reservation had.
     */
    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<Person> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Person> value) {
        customer = value;
    }

    public String getSite() {
        return site;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "client", client);
        XHelper.writeObject(elm, "technicalProvider", technicalProvider);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "customer", customer);
        XHelper.writeString(elm, "site", site);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        agency = XHelper.readObject(elm, "agency");
        subagency = XHelper.readObject(elm, "subagency");
        client = XHelper.readObject(elm, "client");
        technicalProvider = XHelper.readObject(elm, "technicalProvider");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        agent = XHelper.readObject(elm, "agent");
        customer = XHelper.readObject(elm, "customer");
        site = XHelper.readString(elm, "site");
    }

    /**
     * Copying is left entirely to XCloneModelHelper; newUids and uids pass straight through.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
