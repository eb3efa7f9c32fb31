/*
 * Gathers what is shown beside an organization: a list of contract rows, a list of metadata rows,
 * and an optional default supplier reference. Both lists are final and are filled in place through
 * their getters. toXML writes the two collections and then the supplier. fromXML clears each list
 * and refills it from the element of the same name before it reads the supplier.
 */
package com.evtavan.xtrip.common.model.person.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.metadata.uidata.MetadataUIData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * What the desktop client shows beside an organization: its contracts with their rules, its
 * metadata keys and its default supplier.
 */
public class OrganizationUIData extends BaseIdentity {

    private static final long serialVersionUID = 986021327453046982L;

    /**
     * Each entry is one contract with its own rules, so the whole tree of contracts and rules is
     * written through this one collection.
     */
    private final List<OrganizationContractData> contractData = new ArrayList<>();
    private final List<MetadataUIData> metadataUiData = new ArrayList<>();
    /**
     * The default supplier is a reference to another organization and may stay null; it is the
     * only field here that a setter can replace.
     */
    private EntityReference<Organization> defaultSupplier;

    public List<OrganizationContractData> getContractData() {
        return contractData;
    }

    public List<MetadataUIData> getMetadataUiData() {
        return metadataUiData;
    }

    public EntityReference<Organization> getDefaultSupplier() {
        return defaultSupplier;
    }

    public void setDefaultSupplier(EntityReference<Organization> value) {
        defaultSupplier = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Each element name here must match the one read in fromXML; a rename on one side only
        // would drop that data on reload.
        XHelper.writeCollection(elm, "contractData", contractData);
        XHelper.writeCollection(elm, "metadataUiData", metadataUiData);
        XHelper.writeObject(elm, "defaultSupplier", defaultSupplier);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each list is cleared before it is refilled, so reading twice does not duplicate
        // contracts or metadata rows.
        contractData.clear();
        contractData.addAll(XHelper.<OrganizationContractData>readCollection(elm, "contractData"));
        metadataUiData.clear();
        metadataUiData.addAll(XHelper.<MetadataUIData>readCollection(elm, "metadataUiData"));
        // The default supplier is read last, in the same order it was written.
        defaultSupplier = XHelper.readObject(elm, "defaultSupplier");
    }
}
