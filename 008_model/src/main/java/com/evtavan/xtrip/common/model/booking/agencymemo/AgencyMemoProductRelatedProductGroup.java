/*
 * Bundles agency memo product entries with a related product number and the agent, client,
 * subagency and sales point tied to it. It also records whether the association is to a product or
 * to a report. Entries live in a single final list filled through getEntries. toXML and fromXML
 * move all fields and the list through XHelper under matching names.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AgencyMemoProductRelatedProductGroup extends BaseIdentity {

    private static final long serialVersionUID = 288661071228706340L;
    private EntityReference<Person> agent;
    private AgencyMemoProductEntryAssociationType associationType;
    private EntityReference<Organization> client;
    /**
     * Each AgencyMemoProductEntry also carries its own related product number and association
     * type. Nothing here checks that the entries match the group.
     */
    private String relatedProductNumber;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Organization> subagency;
    /**
     * The list is final with no setter, so the instance never changes, and fromXML refills it in
     * place.
     */
    private final List<AgencyMemoProductEntry> entries = new ArrayList<>();


    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public AgencyMemoProductEntryAssociationType getAssociationType() {
        return associationType;
    }

    public void setAssociationType(AgencyMemoProductEntryAssociationType value) {
        associationType = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public String getRelatedProductNumber() {
        return relatedProductNumber;
    }

    public void setRelatedProductNumber(String value) {
        relatedProductNumber = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public List<AgencyMemoProductEntry> getEntries() {
        return entries;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base fields are written first, then the references, and the list last, mirroring the
        // order in fromXML.
        super.toXML(elm);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "associationType", associationType);
        XHelper.writeObject(elm, "client", client);
        XHelper.writeObject(elm, "relatedProductNumber", relatedProductNumber);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "entries", entries);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        agent = XHelper.readObject(elm, "agent");
        associationType = XHelper.readObject(elm, "associationType");
        client = XHelper.readObject(elm, "client");
        relatedProductNumber = XHelper.readObject(elm, "relatedProductNumber");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        subagency = XHelper.readObject(elm, "subagency");
        // Clearing before adding makes a read replace the entries: 4 existing entries plus 1 read
        // gives 1, not 5. When readObject yields null, the list stays empty.
        entries.clear();
        List<AgencyMemoProductEntry> entriesValue = XHelper.readObject(elm, "entries");
        if (entriesValue != null)
            entries.addAll(entriesValue);
    }
}
