/*
 * Stores a person's employment index as flat, searchable columns and rebuilds a
 * PersonEmploymentIndex from them. Setters flatten rich values into strings. The organization
 * reference becomes a uid, a class name and a caption, the position keeps only its dictionary
 * code, and collections become pipe-delimited strings, with PersonType values kept as constant
 * names. toIndex reverses each encoding, honours preferredProperties, reads null flags as false
 * and nulls any reference it cannot resolve instead of failing.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PersonPositionReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * Hibernate entity with one row per employment index record, tied to Person sources and
 * PersonEmploymentIndex results.
 */
@Entity
public class PersonEmploymentIndexData extends BaseIndexData<Person, PersonEmploymentIndex> {


    private static final long serialVersionUID = -2324450200808568382L;
    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        aggregator = value;
    }

    /**
     * Uid of the owning entity; together with entityType it rebuilds the index source, and both
     * columns are required.
     */
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_containerUid")
    @Column(nullable = false)
    private String containerUid;
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_entityType")
    @Column(nullable = false)
    private String entityType;
    /**
     * corteosId, name, code and login are plain indexed columns that toIndex copies unchanged.
     */
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_corteosId")
    private Integer corteosId;
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_name")
    private String name;
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_code")
    private String code;
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_login")
    private String login;
    /**
     * organization, organizationEntityClassName and organizationReferenceCaption are written by
     * setOrganization and read together in toIndex.
     */
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_organization")
    private String organization;
    private String organizationEntityClassName;
    private String organizationReferenceCaption;
    /**
     * Holds only the dictionary code of the position, not a full reference.
     */
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_position")
    private String position;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        containerUid = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    public void setCorteosId(Integer value) {
        this.corteosId = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    /**
     * Stores uid, type class name and toString() caption; a null reference nulls all three, and
     * toIndex then sets a null organization.
     */
    public void setOrganization(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
        this.organization = value != null ? value.getUid() : null;
        this.organizationEntityClassName = value != null ? value.getType().getName() : null;
        this.organizationReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Keeps only the code; toIndex wraps it in a new PersonPositionReference, and a null reference
     * comes back as null.
     */
    public void setPosition(DictionaryReference<com.evtavan.xtrip.common.model.dict.PersonPosition> value) {
        this.position = value != null ? value.getCode() : null;
    }

    /**
     * Defaults to FALSE; a null set later is read as false by toIndex.
     */
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_mainEmployment")
    private Boolean mainEmployment = Boolean.FALSE;

    public void setMainEmployment(Boolean value) {
        this.mainEmployment = value;
    }

    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_authorized")
    private Boolean authorized = Boolean.FALSE;
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_workStartDate")
    private Date workStartDate;
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_workEndDate")
    private Date workEndDate;

    public void setAuthorized(Boolean value) {
        this.authorized = value;
    }

    public void setWorkStartDate(Date value) {
        this.workStartDate = value;
    }

    public void setWorkEndDate(Date value) {
        this.workEndDate = value;
    }

    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_restricted")
    private Boolean restricted = Boolean.FALSE;
    /**
     * Delimited string of uids in one indexed column; setAuthorityLettersUids writes it and
     * toIndex parses it back.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_authorityLettersUids")
    private String authorityLettersUids; // split-field
    /**
     * Delimited PersonType constant names, written by setTypes.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "PersonEmploymentIndex_types")
    private String types; // split-field
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public void setRestricted(Boolean value) {
        this.restricted = value;
    }

    /**
     * Puts a bar before each uid and one closing bar, so [a, b] becomes "|a|b|" and an empty
     * collection becomes "". A null collection throws NullPointerException, and an item that
     * contains '|' splits into several entries on read.
     */
    public void setAuthorityLettersUids(Collection<String> value) {
        if (value.isEmpty()) {
            this.authorityLettersUids = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.authorityLettersUids = buf.toString();
        }
    }

    /**
     * Stores each constant's name(), so constants A and B become "|A|B|". A null element yields a
     * null String, which StringBuilder appends as the text "null", and toIndex keeps it only if
     * findEnumConstant resolves it.
     */
    public void setTypes(Collection<PersonType> value) {
        if (value.isEmpty()) {
            this.types = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (PersonType item : value) {
                buf.append('|');
                buf.append(item == null ? null : item.name());
            }
            buf.append('|');
            this.types = buf.toString();
        }
    }


    /**
     * Builds a fresh index from this row, filtered by preferredProperties.
     */
    @Override
    public PersonEmploymentIndex toIndex(Set<String> preferredProperties) {
        PersonEmploymentIndex index = null;
        // The instrumented subclass is used when usage statistics are enabled; both kinds take
        // this row's uid.
        if (IndexUsageHandler.get().isStatEnabled()) {
            index = new InstrumentedPersonEmploymentIndex(getUid());
        } else {
            index = new PersonEmploymentIndex(getUid());
        }
        // The source comes from containerUid, the class named by entityType and the inherited
        // caption. Any exception leaves it null and is logged, and the conversion goes on.
        try {
            Class<Person> entityClass = (Class<Person>) XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<Person>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.PersonEmploymentIndex", e);
        }
        // Always copied, whatever preferredProperties holds.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // Empty preferredProperties copies every property; otherwise only the named ones are
        // copied, and skipped ones keep the new index's starting values.
        if (preferredProperties.isEmpty() || preferredProperties.contains("corteosId"))
            index.setCorteosId(corteosId);
        if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
            index.setName(name);
        if (preferredProperties.isEmpty() || preferredProperties.contains("code"))
            index.setCode(code);
        if (preferredProperties.isEmpty() || preferredProperties.contains("login"))
            index.setLogin(login);
        if (preferredProperties.isEmpty() || preferredProperties.contains("organization"))
            try {
                if (organization != null) {
                    String className = organizationEntityClassName;
                    // Only OrganizationRenamer is applied here, and only if it is registered,
                    // before XHelper resolves the name.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
                    index.setOrganization(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(organization, etType, organizationReferenceCaption));
                } else {
                    index.setOrganization(null);
                }
            } catch (Exception e) {
                index.setOrganization(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property organization", e);
            }
        // Rebuilds the dictionary reference from the stored code; no lookup happens here.
        if (preferredProperties.isEmpty() || preferredProperties.contains("position"))
            index.setPosition(position == null ? null : new PersonPositionReference(position));
        // Null stored flags become false for mainEmployment, authorized and restricted alike.
        if (preferredProperties.isEmpty() || preferredProperties.contains("mainEmployment"))
            index.setMainEmployment(mainEmployment == null ? false : mainEmployment.booleanValue());
        if (preferredProperties.isEmpty() || preferredProperties.contains("authorized"))
            index.setAuthorized(authorized == null ? false : authorized.booleanValue());
        if (preferredProperties.isEmpty() || preferredProperties.contains("workStartDate"))
            index.setWorkStartDate(MiscUtil.cloneDate(workStartDate));
        if (preferredProperties.isEmpty() || preferredProperties.contains("workEndDate"))
            index.setWorkEndDate(MiscUtil.cloneDate(workEndDate));
        if (preferredProperties.isEmpty() || preferredProperties.contains("restricted"))
            index.setRestricted(restricted == null ? false : restricted.booleanValue());
        // Cleared before the preference check, so an unrequested authorityLettersUids leaves the
        // index with an empty set.
        index.getAuthorityLettersUids().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("authorityLettersUids")) {
            if (TextUtil.nonBlank(authorityLettersUids)) {
                // "|a|b|" splits into "", "a", "b"; the nonBlank check skips the leading empty
                // entry and any blank item.
                for (String item : authorityLettersUids.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getAuthorityLettersUids().add(item);
                    }
                }
            }
        }
        // Cleared unconditionally, like authorityLettersUids.
        index.getTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("types")) {
            if (TextUtil.nonBlank(types)) {
                for (String item : types.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        // A stored name with no matching constant gives null here and is skipped,
                        // so it drops out of the set without an error.
                        PersonType enumItem = CollectionUtil.findEnumConstant(PersonType.class, item);
                        if (enumItem != null) {
                            index.getTypes().add(enumItem);
                        }
                    }
                }
            }
        }
        return index;
    }


    public String getAggregatedData() {
        return aggregatedData;
    }

    /**
     * Large text that toIndex does not read.
     */
    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
