/*
 * Records a usage stat for each property getter of OrganizationMetadataIndex and then returns the
 * parent's value unchanged. Each override calls IndexUsageHandler.get().statRetrieving with the
 * parent class name and a key derived from the getter name, then delegates to super, and keeps no
 * state of its own.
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
 * OrganizationMetadataIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedOrganizationMetadataIndex extends OrganizationMetadataIndex {

    /**
     * Fixed explicitly so the serialized id does not change when overrides are added or removed.
     */
    private static final long serialVersionUID = 293737913946362684L;

    /**
     * Holds the fully qualified name of OrganizationMetadataIndex, so reads are recorded under the
     * plain index even though this subclass serves them.
     */
    private static final String INDEX_ID = OrganizationMetadataIndex.class.getName();

    public InstrumentedOrganizationMetadataIndex(String uid) {
        super(uid);
    }

    @Override
    public boolean isDisabled() {
        // Keys such as disabled, code, name and shortName repeat across instrumented indexes, and
        // only INDEX_ID separates their counts.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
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
    public String getShortName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "shortName");
        return super.getShortName();
    }

    @Override
    public DictionaryReference<MetadataKeyDescriptor> getMetadataKey() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataKey");
        return super.getMetadataKey();
    }

    @Override
    public String getMetadataStringValue() {
        // Each typed metadata value has its own key, so reads of the string, entity, Boolean, date
        // and dict values are counted per type. A caller that tries each type in turn makes five
        // stat calls.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataStringValue");
        return super.getMetadataStringValue();
    }

    @Override
    public EntityReference<? extends BaseEntity> getMetadataEntityValue() {
        // The override keeps the parent's wildcard reference type and passes the reference through
        // untouched.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "metadataEntityValue");
        return super.getMetadataEntityValue();
    }

    @Override
    public Boolean getMetadataBooleanValue() {
        // Although this getter returns a boxed Boolean, it follows get naming, so its key is
        // metadataBooleanValue.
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
    public List<OrganizationType> getTypes() {
        // The key types is shared with the organization index, and INDEX_ID keeps the two apart.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "types");
        return super.getTypes();
    }

    @Override
    public List<String> getParentUids() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "parentUids");
        return super.getParentUids();
    }
}
