/*
 * Stores a person passport index as JPA columns: the container uid and entity type, passport
 * number, passport type and restricted flag. toIndex rebuilds a PersonPassportIndex, choosing the
 * instrumented subclass when index statistics are enabled. It restores the source reference,
 * navigation key and modification time unconditionally, and the three passport properties only
 * when preferredProperties is empty or names them.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

/**
 * Storage-friendly version of com.evtavan.xtrip.common.model.PersonPassportIndex
 */
@Entity
public class PersonPassportIndexData extends BaseIndexData<Person, PersonPassportIndex> {

    private static final long serialVersionUID = 1211856216325567665L;

    /**
     * Data aggregator
     */
    @Transient
    private DataAggregator aggregator = null;


    /**
     * Not nullable, so it must be set before persisting. toIndex pairs it with entityType and the
     * inherited caption to rebuild the source reference.
     */
    @Column(nullable = false)
    @Index(name = "PersonPassportIndex_containerUid")
    private String containerUid;

    /**
     * Container uid
     */
    public String getContainerUid() {
        return containerUid;
    }


    /**
     * Kept only in a transient field, so the aggregator is neither stored nor restored on reload.
     */
    public void setAggregator(DataAggregator value) {
        aggregator = value;
    }


    public void setContainerUid(String value) {
        containerUid = value;
    }

    @Column(nullable = false)
    @Index(name = "PersonPassportIndex_entityType")
    private String entityType;

    /**
     * Container entity type
     */
    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        entityType = value;
    }

    @Index(name = "PersonPassportIndex_passportNumber")
    private String passportNumber;

    public void setPassportNumber(String value) {
        passportNumber = value;
    }
    @Enumerated(EnumType.STRING)
    @Index(name = "PersonPassportIndex_passportType")
    private PassportType passportType;

    public void setPassportType(PassportType value) {
        passportType = value;
    }
    /**
     * Defaults to FALSE. A null set later is read back as FALSE by toIndex.
     */
    @Index(name = "PersonPassportIndex_restricted")
    private Boolean restricted = Boolean.FALSE;

    public void setRestricted(Boolean value) {
        restricted = value;
    }

    public PersonPassportIndexData() {
        super();
    }

    /**
     * preferredProperties must not be null, and an empty set means every property is restored. A
     * class-resolution failure for the source is logged and leaves a null source instead of
     * aborting.
     */
    @Override
    public PersonPassportIndex toIndex(Set<String> preferredProperties) {
PersonPassportIndex index = (com.evtavan.xtrip.common.usage.IndexUsageHandler.get().isStatEnabled() ? (new InstrumentedPersonPassportIndex(getUid())) : (new PersonPassportIndex(getUid())));
        try {
            Class<Person> entityClass = com.evtavan.xtrip.common.xml.XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<Person>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.PersonPassportIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // For example, {"passportType"} restores only the passport type among these three
        // properties.
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("passportNumber")) {
            index.setPassportNumber(passportNumber);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("passportType")) {
            index.setPassportType(passportType);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("restricted")) {
            index.setRestricted((restricted == null ? (Boolean.FALSE) : restricted));
        }
        return index;
    }

    @Lob
    @Column(length = (1024 * 1024 * 1024))
    private String aggregatedData;

    /**
     * Aggregated data
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        aggregatedData = value;
    }



}
