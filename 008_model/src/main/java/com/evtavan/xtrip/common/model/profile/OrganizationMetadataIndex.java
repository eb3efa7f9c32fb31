/*
 * Holds one searchable metadata entry of an Organization, with a few plain identifying details, as
 * an EntityIndex keyed by the uid passed in. A single metadataKey sits beside five value fields,
 * one per kind of value: string, entity reference, Boolean, Date, and a dictionary value kept as a
 * string. The setters are independent, so nothing ensures that only the field matching the key's
 * kind is filled. The Property enum names each field one to one.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of Organization.
 */
public class OrganizationMetadataIndex extends EntityIndex<Organization> {

    /**
     * Serialization id; keep it while the layout stays compatible, because changing it rejects
     * forms serialized earlier.
     */
    private static final long serialVersionUID = 3881890164701704L;

    public enum Property {
        disabled, code, name, shortName, metadataKey, metadataStringValue, metadataEntityValue, metadataBooleanValue, metadataDateValue, metadataDictValue, types, parentUids
    }

    private boolean disabled;
    private String code;
    /**
     * Plain strings here, unlike the L10nString name fields of OrganizationIndex, and null until
     * set.
     */
    private String name;
    private String shortName;
    private DictionaryReference<MetadataKeyDescriptor> metadataKey;
    private String metadataStringValue;
    /**
     * The wildcard type accepts a reference to any BaseEntity subtype, and code reading it sees
     * only that bound.
     */
    private EntityReference<? extends BaseEntity> metadataEntityValue;
    /**
     * Boxed so that null can mean no boolean value was set. The primitive disabled flag, by
     * contrast, is simply false until set.
     */
    private Boolean metadataBooleanValue;
    private Date metadataDateValue;
    private String metadataDictValue;
    /**
     * Final and created empty, with no setters, so callers edit the returned lists directly.
     */
    private final List<OrganizationType> types = new ArrayList<>();
    private final List<String> parentUids = new ArrayList<>();

    public OrganizationMetadataIndex(String uid) {
        super(uid);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        shortName = value;
    }

    public DictionaryReference<MetadataKeyDescriptor> getMetadataKey() {
        return metadataKey;
    }

    public void setMetadataKey(DictionaryReference<MetadataKeyDescriptor> value) {
        metadataKey = value;
    }

    public String getMetadataStringValue() {
        return metadataStringValue;
    }

    public void setMetadataStringValue(String value) {
        metadataStringValue = value;
    }

    public EntityReference<? extends BaseEntity> getMetadataEntityValue() {
        return metadataEntityValue;
    }

    public void setMetadataEntityValue(EntityReference<? extends BaseEntity> value) {
        metadataEntityValue = value;
    }

    public Boolean getMetadataBooleanValue() {
        return metadataBooleanValue;
    }

    public void setMetadataBooleanValue(Boolean value) {
        metadataBooleanValue = value;
    }

    public Date getMetadataDateValue() {
        return metadataDateValue;
    }

    public void setMetadataDateValue(Date value) {
        metadataDateValue = value;
    }

    public String getMetadataDictValue() {
        return metadataDictValue;
    }

    public void setMetadataDictValue(String value) {
        metadataDictValue = value;
    }

    public List<OrganizationType> getTypes() {
        return types;
    }

    public List<String> getParentUids() {
        return parentUids;
    }
}
