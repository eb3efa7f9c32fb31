/*
 * Extends the base export settings with the options for the XML export of shipments: settings for
 * the root element, a createDeleteDocuments flag, and an organization filter made of an
 * ObjectFilterType and a list of organization references. toXML and fromXML move all four values
 * to and from an XML element after the BaseExportSettings data.
 */
package com.evtavan.xtrip.common.model.finance.export.v2;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.model.export.ObjectFilterType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Settings of the XML export of shipments.
 */
public class ShipmentXmlExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = 2223878632792726753L;

    private ElementExportSettings rootExportSettings;
    private boolean createDeleteDocuments;
    /**
     * The filter type and the organizations list go together, but neither method here checks that
     * they are consistent; both are stored as given.
     */
    private ObjectFilterType organizationFilterType;
    /**
     * Final and reachable only through getOrganizations, so callers add or remove entries in
     * place.
     */
    private final List<EntityReference<Organization>> organizations = new ArrayList<>();

    public ElementExportSettings getRootExportSettings() {
        return rootExportSettings;
    }

    public void setRootExportSettings(ElementExportSettings value) {
        rootExportSettings = value;
    }

    public boolean isCreateDeleteDocuments() {
        return createDeleteDocuments;
    }

    public void setCreateDeleteDocuments(boolean value) {
        createDeleteDocuments = value;
    }

    public ObjectFilterType getOrganizationFilterType() {
        return organizationFilterType;
    }

    public void setOrganizationFilterType(ObjectFilterType value) {
        organizationFilterType = value;
    }

    public List<EntityReference<Organization>> getOrganizations() {
        return organizations;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "rootExportSettings", rootExportSettings);
        XHelper.writeBoolean(elm, "createDeleteDocuments", createDeleteDocuments);
        XHelper.writeEnum(elm, "organizationFilterType", organizationFilterType);
        XHelper.writeCollection(elm, "organizations", organizations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rootExportSettings = XHelper.readObject(elm, "rootExportSettings");
        // Read with a false argument into a primitive, so the flag never stays null.
        createDeleteDocuments = XHelper.readBoolean(elm, "createDeleteDocuments", false);
        organizationFilterType = XHelper.readEnum(elm, "organizationFilterType", ObjectFilterType.class);
        // Cleared and refilled in place; if readCollection returns null, the list ends up empty.
        organizations.clear();
        List<EntityReference<Organization>> organizationsValue = XHelper.readCollection(elm, "organizations");
        if (organizationsValue != null) {
            organizations.addAll(organizationsValue);
        }
    }
}
