/*
 * Records which PersonMetadataIndex properties get read: every override here calls statRetrieving
 * on the handler from IndexUsageHandler.get() with INDEX_ID and the property name, then returns
 * the superclass value. The metadata value getters for string, entity, boolean, date and dict each
 * report under a separate name, so the statistics show which of them are actually read. No field
 * changes after class load, and the calls need no particular order.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptor;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * PersonMetadataIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedPersonMetadataIndex extends PersonMetadataIndex {

    /**
     * Explicit serialization version; keep it unchanged unless old serialized instances should be
     * rejected.
     */
    private static final long serialVersionUID = -830114095582667909L;

    /**
     * Same value for every instance: the superclass's fully qualified name, ending in
     * PersonMetadataIndex.
     */
    private static final String INDEX_ID = PersonMetadataIndex.class.getName();

    public InstrumentedPersonMetadataIndex(String uid) {
        super(uid);
    }

    /**
     * Reported as disabled, without the is prefix; the report comes before the superclass getter
     * runs.
     */
    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
    }

    @Override
    public boolean isRestricted() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "restricted");
        return super.isRestricted();
    }

    @Override
    public String getCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "code");
        return super.getCode();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public DictionaryReference<MetadataKeyDescriptor> getMetadataKey() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataKey");
        return super.getMetadataKey();
    }

    @Override
    public String getMetadataStringValue() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataStringValue");
        return super.getMetadataStringValue();
    }

    @Override
    public EntityReference<? extends BaseEntity> getMetadataEntityValue() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataEntityValue");
        return super.getMetadataEntityValue();
    }

    /**
     * The return type is Boolean rather than boolean; the read is reported whatever the value,
     * null included.
     */
    @Override
    public Boolean getMetadataBooleanValue() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataBooleanValue");
        return super.getMetadataBooleanValue();
    }

    @Override
    public Date getMetadataDateValue() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataDateValue");
        return super.getMetadataDateValue();
    }

    @Override
    public String getMetadataDictValue() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataDictValue");
        return super.getMetadataDictValue();
    }

    @Override
    public EntityReference<Organization> getMetadataOrganization() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataOrganization");
        return super.getMetadataOrganization();
    }

    /**
     * The last three list getters report types, employmentsUids and parentOrganizationUids, the
     * same strings used by other instrumented index classes; INDEX_ID keeps them apart.
     */
    @Override
    public List<PersonType> getTypes() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "types");
        return super.getTypes();
    }

    @Override
    public List<String> getEmploymentsUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "employmentsUids");
        return super.getEmploymentsUids();
    }

    @Override
    public List<String> getParentOrganizationUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parentOrganizationUids");
        return super.getParentOrganizationUids();
    }
}
