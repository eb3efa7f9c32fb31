/*
 * Extends the base export settings for a template-based export of shipments: the template itself
 * as raw bytes, a createDeleteDocuments flag, and an organization filter of an ObjectFilterType
 * with organization references. Unlike the XML export settings, it keeps the template content
 * inline instead of root element settings.
 */
package com.evtavan.xtrip.common.model.finance.export.v2;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ObjectFilterType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Settings of the template based export of shipments.
 */
public class TemplateBasedShipmentExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = 1604821827534931895L;

    /**
     * getTemplate and setTemplate pass the array itself, not a copy, so changing its contents
     * after setting it changes what toXML writes.
     */
    private byte[] template;
    private boolean createDeleteDocuments;
    private ObjectFilterType organizationFilterType;
    private final List<EntityReference<Organization>> organizations = new ArrayList<>();

    public byte[] getTemplate() {
        return template;
    }

    public void setTemplate(byte[] value) {
        template = value;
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
        // The bytes go through writeBytes and come back through readBytes rather than writeObject,
        // so the raw content is stored in the element.
        XHelper.writeBytes(elm, "template", template);
        XHelper.writeBoolean(elm, "createDeleteDocuments", createDeleteDocuments);
        XHelper.writeEnum(elm, "organizationFilterType", organizationFilterType);
        XHelper.writeCollection(elm, "organizations", organizations);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        template = XHelper.readBytes(elm, "template");
        createDeleteDocuments = XHelper.readBoolean(elm, "createDeleteDocuments", false);
        organizationFilterType = XHelper.readEnum(elm, "organizationFilterType", ObjectFilterType.class);
        // Clearing first lets a reused object drop old organizations; a null result leaves the
        // list empty.
        organizations.clear();
        List<EntityReference<Organization>> organizationsValue = XHelper.readCollection(elm, "organizations");
        if (organizationsValue != null) {
            organizations.addAll(organizationsValue);
        }
    }
}
