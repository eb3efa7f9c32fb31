/*
 * Describes how one finance document type is produced for export. It holds a type reference and
 * several Boolean switches: for using the document and its settings, for merging or grouping
 * billing items, for facsimile and for Cyrillic traveller names. It also holds a list of
 * per-billing-item settings. The scalar members can be read and written by name via getValue and
 * setValue. The billing item list is created once with the object and is filled by adding to the
 * list the getter returns.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

public class FinanceDocumentSettingsExport extends BaseEntityExport {
    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    /**
     * Each switch is a Boolean wrapper that starts as null, so callers that unbox it must handle
     * the unset case.
     */
    private Boolean useDocument;

    public Boolean getUseDocument() {
        return useDocument;
    }

    public void setUseDocument(Boolean value) {
        this.useDocument = value;
    }

    private Boolean useSettings;

    public Boolean getUseSettings() {
        return useSettings;
    }

    public void setUseSettings(Boolean value) {
        this.useSettings = value;
    }

    private Boolean mergeBillingItems;

    public Boolean getMergeBillingItems() {
        return mergeBillingItems;
    }

    public void setMergeBillingItems(Boolean value) {
        this.mergeBillingItems = value;
    }

    private Boolean groupBillingItems;

    public Boolean getGroupBillingItems() {
        return groupBillingItems;
    }

    public void setGroupBillingItems(Boolean value) {
        this.groupBillingItems = value;
    }

    private Boolean useFacsimile;

    public Boolean getUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(Boolean value) {
        this.useFacsimile = value;
    }

    private Boolean useCyrillicTravellerName;

    public Boolean getUseCyrillicTravellerName() {
        return useCyrillicTravellerName;
    }

    public void setUseCyrillicTravellerName(Boolean value) {
        this.useCyrillicTravellerName = value;
    }

    /**
     * The list is final and created empty with the object, so it is never null and can't be
     * replaced. getBillingItemsSettings returns this same list, and callers add or remove entries
     * on it directly.
     */
    private final List<BillingItemSettingsExport> billingItemsSettings = new ArrayList<>();

    public List<BillingItemSettingsExport> getBillingItemsSettings() {
        return billingItemsSettings;
    }

    /**
     * billingItemsSettings can be read by name here, and the live list is returned, so modifying
     * the result changes this object.
     */
    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId))
            return type;
        else if ("useDocument".equals(memberId))
            return useDocument;
        else if ("useSettings".equals(memberId))
            return useSettings;
        else if ("mergeBillingItems".equals(memberId))
            return mergeBillingItems;
        else if ("groupBillingItems".equals(memberId))
            return groupBillingItems;
        else if ("useFacsimile".equals(memberId))
            return useFacsimile;
        else if ("useCyrillicTravellerName".equals(memberId))
            return useCyrillicTravellerName;
        else if ("billingItemsSettings".equals(memberId))
            return billingItemsSettings;
        return super.getValue(memberId);
    }

    /**
     * No branch assigns billingItemsSettings, which the final field would not allow; that id, like
     * any other unmatched id, is passed to super.setValue. The Boolean ids need Boolean values,
     * for example setValue("useFacsimile", Boolean.FALSE).
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId))
            this.type = (ObjectReferenceExport) value;
        else if ("useDocument".equals(memberId))
            this.useDocument = (Boolean) value;
        else if ("useSettings".equals(memberId))
            this.useSettings = (Boolean) value;
        else if ("mergeBillingItems".equals(memberId))
            this.mergeBillingItems = (Boolean) value;
        else if ("groupBillingItems".equals(memberId))
            this.groupBillingItems = (Boolean) value;
        else if ("useFacsimile".equals(memberId))
            this.useFacsimile = (Boolean) value;
        else if ("useCyrillicTravellerName".equals(memberId))
            this.useCyrillicTravellerName = (Boolean) value;
        else
            super.setValue(memberId, value);
    }

}
