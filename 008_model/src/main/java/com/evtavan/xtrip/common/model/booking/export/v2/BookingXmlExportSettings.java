/*
 * Holds the settings for one booking XML export and stores them as XML through XHelper. Three
 * filters each pair a restriction type with a list: subagencies and suppliers as organization
 * references, and clients as plain strings. The lists are final and have no setters, so callers
 * edit them through their getters and fromXML refills them in place. toXML and fromXML both call
 * the superclass first and use the field names as keys.
 */
package com.evtavan.xtrip.common.model.booking.export.v2;

import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.ElementExportSettings;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class BookingXmlExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = -2109289935233227578L;
    private ElementExportSettings rootExportSettings;
    private boolean onlyWithoutValidationErrors;
    private BookingExportRestrictionType subagencyRestrictionType;
    /**
     * A final list: callers add or remove entries through getSubagency. The restriction type
     * beside it is set separately and may be null.
     */
    private final List<EntityReference<Organization>> subagency = new ArrayList<>();
    private BookingExportRestrictionType supplierRestrictionType;
    private final List<EntityReference<Organization>> suppliers = new ArrayList<>();
    private boolean createDocumentsOnDeleting;
    private BookingExportRestrictionType clientRestrictionType;
    /**
     * Clients are kept as strings, not as entity references like the two organization lists.
     */
    private final List<String> clients = new ArrayList<>();


    public ElementExportSettings getRootExportSettings() {
        return rootExportSettings;
    }

    public void setRootExportSettings(ElementExportSettings value) {
        rootExportSettings = value;
    }

    public boolean isOnlyWithoutValidationErrors() {
        return onlyWithoutValidationErrors;
    }

    public void setOnlyWithoutValidationErrors(boolean value) {
        onlyWithoutValidationErrors = value;
    }

    public BookingExportRestrictionType getSubagencyRestrictionType() {
        return subagencyRestrictionType;
    }

    public void setSubagencyRestrictionType(BookingExportRestrictionType value) {
        subagencyRestrictionType = value;
    }

    /**
     * Returns the live list; the same holds for getSuppliers and getClients.
     */
    public List<EntityReference<Organization>> getSubagency() {
        return subagency;
    }

    public BookingExportRestrictionType getSupplierRestrictionType() {
        return supplierRestrictionType;
    }

    public void setSupplierRestrictionType(BookingExportRestrictionType value) {
        supplierRestrictionType = value;
    }

    public List<EntityReference<Organization>> getSuppliers() {
        return suppliers;
    }

    public boolean isCreateDocumentsOnDeleting() {
        return createDocumentsOnDeleting;
    }

    public void setCreateDocumentsOnDeleting(boolean value) {
        createDocumentsOnDeleting = value;
    }

    public BookingExportRestrictionType getClientRestrictionType() {
        return clientRestrictionType;
    }

    public void setClientRestrictionType(BookingExportRestrictionType value) {
        clientRestrictionType = value;
    }

    public List<String> getClients() {
        return clients;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // There are no null checks here: each value, null ones included, is passed straight to
        // XHelper.writeObject.
        XHelper.writeObject(elm, "rootExportSettings", rootExportSettings);
        XHelper.writeObject(elm, "onlyWithoutValidationErrors", onlyWithoutValidationErrors);
        XHelper.writeObject(elm, "subagencyRestrictionType", subagencyRestrictionType);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "supplierRestrictionType", supplierRestrictionType);
        XHelper.writeObject(elm, "suppliers", suppliers);
        XHelper.writeObject(elm, "createDocumentsOnDeleting", createDocumentsOnDeleting);
        XHelper.writeObject(elm, "clientRestrictionType", clientRestrictionType);
        XHelper.writeObject(elm, "clients", clients);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rootExportSettings = XHelper.readObject(elm, "rootExportSettings");
        // An absent boolean reads as false, so XML without these keys turns the flags off.
        onlyWithoutValidationErrors = XHelper.readBoolean(elm, "onlyWithoutValidationErrors", false);
        subagencyRestrictionType = XHelper.readObject(elm, "subagencyRestrictionType");
        // Each list is cleared before reading, so a reload replaces entries rather than appending
        // them. A null read leaves the list empty.
        subagency.clear();
        List<EntityReference<Organization>> subagencyValue = XHelper.readObject(elm, "subagency");
        if (subagencyValue != null)
            subagency.addAll(subagencyValue);
        supplierRestrictionType = XHelper.readObject(elm, "supplierRestrictionType");
        suppliers.clear();
        List<EntityReference<Organization>> suppliersValue = XHelper.readObject(elm, "suppliers");
        if (suppliersValue != null)
            suppliers.addAll(suppliersValue);
        createDocumentsOnDeleting = XHelper.readBoolean(elm, "createDocumentsOnDeleting", false);
        clientRestrictionType = XHelper.readObject(elm, "clientRestrictionType");
        // Same clear-then-fill pattern for clients. The value read is only copied in, so this
        // object keeps its own list instance.
        clients.clear();
        List<String> clientsValue = XHelper.readObject(elm, "clients");
        if (clientsValue != null)
            clients.addAll(clientsValue);
    }
}
