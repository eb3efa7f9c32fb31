/*
 * Flat search record keyed to Person that holds two flags, a code and a name together with a
 * single metadata key. The key's value sits in one of five typed fields, alongside the
 * organization the entry is bound to and three lists. The nested Property enum names every field
 * in the same spelling and order. Single-valued fields have getter and setter pairs; the lists are
 * final, start empty and are filled through their getters.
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
 * Search index of Person.
 */
public class PersonMetadataIndex extends EntityIndex<Person> {

    private static final long serialVersionUID = -840292262585833869L;

    /**
     * One constant per field, in field order, 14 in all; change the constants and fields together.
     */
    public enum Property {
        disabled, restricted, code, name, metadataKey, metadataStringValue, metadataEntityValue, metadataBooleanValue, metadataDateValue, metadataDictValue, metadataOrganization, types, employmentsUids, parentOrganizationUids
    }

    private boolean disabled;
    private boolean restricted;
    private String code;
    private String name;
    /**
     * The five value fields below have one per value kind; nothing here requires exactly one to be
     * set, so a reader has to check each.
     */
    private DictionaryReference<MetadataKeyDescriptor> metadataKey;
    private String metadataStringValue;
    /**
     * Wildcard type, so a reference to any BaseEntity subtype fits; reading it back yields only
     * the wildcard type, and a caller needing a concrete type must cast.
     */
    private EntityReference<? extends BaseEntity> metadataEntityValue;
    /**
     * Boxed, so unlike the primitive flags above it can be null and keep an absent value apart
     * from false.
     */
    private Boolean metadataBooleanValue;
    private Date metadataDateValue;
    /**
     * Held as a plain string, not a DictionaryReference as the key is.
     */
    private String metadataDictValue;
    private EntityReference<Organization> metadataOrganization;
    /**
     * Final lists created empty, never null; the getters return them directly, so callers add to
     * them in place.
     */
    private final List<PersonType> types = new ArrayList<>();
    private final List<String> employmentsUids = new ArrayList<>();
    private final List<String> parentOrganizationUids = new ArrayList<>();

    public PersonMetadataIndex(String uid) {
        super(uid);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean value) {
        restricted = value;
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

    public EntityReference<Organization> getMetadataOrganization() {
        return metadataOrganization;
    }

    public void setMetadataOrganization(EntityReference<Organization> value) {
        metadataOrganization = value;
    }

    public List<PersonType> getTypes() {
        return types;
    }

    public List<String> getEmploymentsUids() {
        return employmentsUids;
    }

    public List<String> getParentOrganizationUids() {
        return parentOrganizationUids;
    }
}
