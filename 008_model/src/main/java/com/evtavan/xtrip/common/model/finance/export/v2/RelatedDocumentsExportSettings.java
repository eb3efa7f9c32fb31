/*
 * Extends the base export settings with filters for exporting related documents: a cost code
 * category reference named groupByUdid, a list of document types, and a restriction type paired
 * with a list of organization references for each of clients, subagency and suppliers. toXML and
 * fromXML handle each pair side by side. The lists are final, so they are edited through their
 * getters and refilled in place when read.
 */
package com.evtavan.xtrip.common.model.finance.export.v2;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.export.v2.BookingExportRestrictionType;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Settings of the export of related documents.
 */
public class RelatedDocumentsExportSettings extends BaseExportSettings {

    private static final long serialVersionUID = 1985515663300010322L;

    /**
     * A DictionaryReference to a CostCodeCategory rather than an EntityReference; it is serialized
     * with writeObject/readObject.
     */
    private DictionaryReference<CostCodeCategory> groupByUdid;
    /**
     * A list of DocumentType values, filled by callers through getDocumentType.
     */
    private final List<DocumentType> documentType = new ArrayList<>();
    /**
     * Each restriction type is an enum kept apart from its organization list; nothing here checks
     * that a type and its list agree, so a set type with an empty list is stored as given.
     */
    private BookingExportRestrictionType clientRestrictionType;
    private final List<EntityReference<Organization>> clients = new ArrayList<>();
    private BookingExportRestrictionType subagencyRestrictionType;
    /**
     * Its element name is subagency, matching getSubagency; renaming the field means changing both
     * toXML and fromXML.
     */
    private final List<EntityReference<Organization>> subagency = new ArrayList<>();
    private BookingExportRestrictionType supplierRestrictionType;
    private final List<EntityReference<Organization>> suppliers = new ArrayList<>();

    public DictionaryReference<CostCodeCategory> getGroupByUdid() {
        return groupByUdid;
    }

    public void setGroupByUdid(DictionaryReference<CostCodeCategory> value) {
        groupByUdid = value;
    }

    public List<DocumentType> getDocumentType() {
        return documentType;
    }

    public BookingExportRestrictionType getClientRestrictionType() {
        return clientRestrictionType;
    }

    public void setClientRestrictionType(BookingExportRestrictionType value) {
        clientRestrictionType = value;
    }

    public List<EntityReference<Organization>> getClients() {
        return clients;
    }

    public BookingExportRestrictionType getSubagencyRestrictionType() {
        return subagencyRestrictionType;
    }

    public void setSubagencyRestrictionType(BookingExportRestrictionType value) {
        subagencyRestrictionType = value;
    }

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

    @Override
    public void toXML(Element elm) throws Exception {
        // Base settings go first, then each restriction type directly before its list, under the
        // same element names that fromXML expects.
        super.toXML(elm);
        XHelper.writeObject(elm, "groupByUdid", groupByUdid);
        XHelper.writeCollection(elm, "documentType", documentType);
        XHelper.writeEnum(elm, "clientRestrictionType", clientRestrictionType);
        XHelper.writeCollection(elm, "clients", clients);
        XHelper.writeEnum(elm, "subagencyRestrictionType", subagencyRestrictionType);
        XHelper.writeCollection(elm, "subagency", subagency);
        XHelper.writeEnum(elm, "supplierRestrictionType", supplierRestrictionType);
        XHelper.writeCollection(elm, "suppliers", suppliers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        groupByUdid = XHelper.readObject(elm, "groupByUdid");
        // Every list is cleared before its read, so fromXML on a reused object replaces all four
        // lists; a null read for any one of them leaves that list empty while the others still
        // load.
        documentType.clear();
        List<DocumentType> documentTypeValue = XHelper.readCollection(elm, "documentType");
        if (documentTypeValue != null) {
            documentType.addAll(documentTypeValue);
        }
        // Restriction enums are read with their class; they are plain fields and are simply
        // overwritten.
        clientRestrictionType = XHelper.readEnum(elm, "clientRestrictionType", BookingExportRestrictionType.class);
        clients.clear();
        List<EntityReference<Organization>> clientsValue = XHelper.readCollection(elm, "clients");
        if (clientsValue != null) {
            clients.addAll(clientsValue);
        }
        subagencyRestrictionType = XHelper.readEnum(elm, "subagencyRestrictionType", BookingExportRestrictionType.class);
        subagency.clear();
        List<EntityReference<Organization>> subagencyValue = XHelper.readCollection(elm, "subagency");
        if (subagencyValue != null) {
            subagency.addAll(subagencyValue);
        }
        supplierRestrictionType = XHelper.readEnum(elm, "supplierRestrictionType", BookingExportRestrictionType.class);
        suppliers.clear();
        List<EntityReference<Organization>> suppliersValue = XHelper.readCollection(elm, "suppliers");
        if (suppliersValue != null) {
            suppliers.addAll(suppliersValue);
        }
    }
}
