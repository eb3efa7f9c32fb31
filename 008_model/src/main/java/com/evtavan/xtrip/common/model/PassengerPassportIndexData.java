/*
 * Stores a passenger passport index as flat, separately indexed columns that JPA can persist and
 * query, and rebuilds the index object from them. References to a Person or an Organization are
 * split into uid, class name and caption columns, citizenship is reduced to its country code, and
 * bonus-card collections are joined into pipe-delimited strings. Callers fill the row through the
 * setters. toIndex then turns those columns back into a PassengerPassportIndex, restoring only the
 * properties named in the preferred set, or every property when that set is empty. A reference
 * whose class cannot be resolved becomes null and an error is logged; no exception is thrown.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

/**
 * Storage-friendly version of com.evtavan.xtrip.common.model.PassengerPassportIndex
 */
@Entity
public class PassengerPassportIndexData extends BaseIndexData<Person, PassengerPassportIndex> {

    private static final long serialVersionUID = -1531001753055739132L;

    /**
     * Data aggregator
     */
    @Transient
    private DataAggregator aggregator = null;


    /**
     * Uid of the container entity. toIndex joins it with entityType and the inherited reference
     * caption to rebuild the index source. The column is not nullable, so it must be set before
     * the row is persisted.
     */
    @Column(nullable = false)
    @Index(name = "PassengerPassportIndex_containerUid")
    private String containerUid;

    /**
     * Container uid
     */
    public String getContainerUid() {
        return containerUid;
    }


    /**
     * The aggregator is kept in a JPA-transient field, so it is never written to the table and is
     * null again after the entity is reloaded.
     */
    public void setAggregator(DataAggregator value) {
        aggregator = value;
    }


    public void setContainerUid(String value) {
        containerUid = value;
    }

    /**
     * Class name that toIndex resolves through XHelper.getClass. If it cannot be resolved, the
     * rebuilt index gets a null source instead of failing.
     */
    @Column(nullable = false)
    @Index(name = "PassengerPassportIndex_entityType")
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

    /**
     * A Person reference is kept in three columns: the uid (the only indexed one), the referenced
     * type's class name and the reference's toString caption. toIndex needs all three to rebuild
     * the reference.
     */
    @Index(name = "PassengerPassportIndex_parent")
    private String parent;
    private String parentEntityClassName;
    private String parentReferenceCaption;


    /**
     * A null reference clears all three columns together, so toIndex can use a null uid alone to
     * mean "no parent".
     */
    public void setParent(EntityReference<Person> value) {
        parent = value != null ? value.getUid() : null;
        parentEntityClassName = value != null ? value.getType().getName() : null;
        parentReferenceCaption = value != null ? value.toString() : null;
    }


    @Index(name = "PassengerPassportIndex_firstName")
    private String firstName;

    public void setFirstName(String value) {
        firstName = value;
    }

    @Index(name = "PassengerPassportIndex_lastName")
    private String lastName;

    public void setLastName(String value) {
        lastName = value;
    }

    @Index(name = "PassengerPassportIndex_middleName")
    private String middleName;

    public void setMiddleName(String value) {
        middleName = value;
    }

    @Index(name = "PassengerPassportIndex_name")
    private String name;

    public void setName(String value) {
        name = value;
    }
    @Enumerated(EnumType.STRING)
    @Index(name = "PassengerPassportIndex_gender")
    private Gender gender;

    public void setGender(Gender value) {
        gender = value;
    }

    @Index(name = "PassengerPassportIndex_passportUid")
    private String passportUid;

    public void setPassportUid(String value) {
        passportUid = value;
    }

    @Index(name = "PassengerPassportIndex_passportNumber")
    private String passportNumber;

    public void setPassportNumber(String value) {
        passportNumber = value;
    }
    @Enumerated(EnumType.STRING)
    @Index(name = "PassengerPassportIndex_passportType")
    private PassportType passportType;

    public void setPassportType(PassportType value) {
        passportType = value;
    }

    /**
     * Only the dictionary code is stored. toIndex wraps it in a new CountryReference, so anything
     * else the original reference carried is not restored.
     */
    @Index(name = "PassengerPassportIndex_citizenship")
    private String citizenship;


    /**
     * A null reference stores null, and toIndex then sets a null citizenship rather than an empty
     * reference.
     */
    public void setCitizenship(DictionaryReference<Country> value) {
        citizenship = value != null ? value.getCode() : null;
    }
    /**
     * Mapped as a TIMESTAMP, so the time of day is kept along with the date. toIndex passes the
     * value through MiscUtil.cloneDate. The same holds for issued and expired.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "PassengerPassportIndex_birthDay")
    private java.util.Date birthDay;

    public void setBirthDay(java.util.Date value) {
        birthDay = value;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "PassengerPassportIndex_issued")
    private java.util.Date issued;

    public void setIssued(java.util.Date value) {
        issued = value;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "PassengerPassportIndex_expired")
    private java.util.Date expired;

    public void setExpired(java.util.Date value) {
        expired = value;
    }
    @Enumerated(EnumType.STRING)
    @Index(name = "PassengerPassportIndex_commType")
    private CommunicationType commType;

    public void setCommType(CommunicationType value) {
        commType = value;
    }

    @Index(name = "PassengerPassportIndex_commCountryCode")
    private String commCountryCode;

    public void setCommCountryCode(String value) {
        commCountryCode = value;
    }

    @Index(name = "PassengerPassportIndex_commCityCode")
    private String commCityCode;

    public void setCommCityCode(String value) {
        commCityCode = value;
    }

    @Index(name = "PassengerPassportIndex_commSense")
    private String commSense;

    public void setCommSense(String value) {
        commSense = value;
    }

    @Index(name = "PassengerPassportIndex_email")
    private String email;

    public void setEmail(String value) {
        email = value;
    }

    /**
     * An Organization reference uses the same three-column layout as parent: an indexed uid, the
     * class name and the caption.
     */
    @Index(name = "PassengerPassportIndex_company")
    private String company;
    private String companyEntityClassName;
    private String companyReferenceCaption;


    /**
     * Like setParent, a null reference nulls all three company columns at once.
     */
    public void setCompany(EntityReference<Organization> value) {
        company = value != null ? value.getUid() : null;
        companyEntityClassName = value != null ? value.getType().getName() : null;
        companyReferenceCaption = value != null ? value.toString() : null;
    }

    @Index(name = "PassengerPassportIndex_birthPlace")
    private String birthPlace;

    public void setBirthPlace(String value) {
        birthPlace = value;
    }
    /**
     * Defaults to FALSE for new rows. The setter still accepts null, and toIndex reads null back
     * as FALSE, so the rebuilt index never gets a null flag.
     */
    @Index(name = "PassengerPassportIndex_restricted")
    private Boolean restricted = Boolean.FALSE;

    public void setRestricted(Boolean value) {
        restricted = value;
    }
    /**
     * A LOB sized 1024*1024*1024 characters, holding every card in one pipe-delimited string that
     * is indexed for lookups.
     */
    @Lob
    @Column(length = (1024 * 1024 * 1024))
    @Index(name = "PassengerPassportIndex_bonusCards")
    private String bonusCards;

    /**
     * Example: ["A", "B"] is stored as "|A|B|", and an empty collection as "". The value must not
     * be null, because isEmpty is called on it first. The pipes before and after the items let a
     * stored string be matched on a whole card such as "|A|".
     */
    public void setBonusCards(Collection<String> value) {
        if (value.isEmpty()) {
            bonusCards = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item:value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        bonusCards = buf.toString();
    }
    @Lob
    @Column(length = (1024 * 1024 * 1024))
    @Index(name = "PassengerPassportIndex_railwayBonusCards")
    private String railwayBonusCards;

    /**
     * Uses the same encoding as setBonusCards: ["R1"] becomes "|R1|" and an empty collection
     * becomes "". A null collection is not accepted.
     */
    public void setRailwayBonusCards(Collection<String> value) {
        if (value.isEmpty()) {
            railwayBonusCards = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item:value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        railwayBonusCards = buf.toString();
    }

    public PassengerPassportIndexData() {
        super();
    }

    /**
     * preferredProperties must not be null; an empty set restores every property. Properties not
     * named in a non-empty set are left as the new index object sets them, except the bonus-card
     * lists, which are always cleared. Resolving the source and the two references can fail
     * without aborting the call: each failure sets null and logs.
     */
    @Override
    public PassengerPassportIndex toIndex(Set<String> preferredProperties) {
// When IndexUsageHandler reports that statistics are enabled, the instrumented subclass is created
// instead. Either way the index carries this row's uid.
PassengerPassportIndex index = (com.evtavan.xtrip.common.usage.IndexUsageHandler.get().isStatEnabled() ? (new InstrumentedPassengerPassportIndex(getUid())) : (new PassengerPassportIndex(getUid())));
        // Any exception while resolving entityType leaves the source null. The remaining
        // properties are still copied.
        try {
            Class<Person> entityClass = com.evtavan.xtrip.common.xml.XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<Person>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.PassengerPassportIndex", e);
        }
        // The navigation key and the modification time are copied whatever preferredProperties
        // contains.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // This test is repeated for each property: copy it when no preference is given or when its
        // name is listed. For example, {"email"} restores only email here, plus the unconditional
        // fields.
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("parent")) {
            try {
                // A null uid means setParent was given null, so the parent is set to null without
                // resolving any class.
                if (parent != null) {
                    String className = parentEntityClassName;
                    // If a renamer is registered under the Person renamer key, it may replace the
                    // stored class name before resolution. The registry is queried twice, once to
                    // test and once to use the result.
                    if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
                    index.setParent(new EntityReference<Person>(parent, etType, parentReferenceCaption));
                } else {
                    index.setParent(null);
                }
            } catch (Exception e) {
                index.setParent(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property parent", e);
            }
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("firstName")) {
            index.setFirstName(firstName);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("lastName")) {
            index.setLastName(lastName);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("middleName")) {
            index.setMiddleName(middleName);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("name")) {
            index.setName(name);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("gender")) {
            index.setGender(gender);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("passportUid")) {
            index.setPassportUid(passportUid);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("passportNumber")) {
            index.setPassportNumber(passportNumber);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("passportType")) {
            index.setPassportType(passportType);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("citizenship")) {
            // A non-null code is wrapped in a new CountryReference; otherwise citizenship is set
            // to null.
            index.setCitizenship(citizenship != null ? (new com.evtavan.xtrip.common.model.dict.CountryReference(citizenship)) : null);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("birthDay")) {
            index.setBirthDay(com.evtavan.xtrip.common.util.MiscUtil.cloneDate(birthDay));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("issued")) {
            index.setIssued(com.evtavan.xtrip.common.util.MiscUtil.cloneDate(issued));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("expired")) {
            index.setExpired(com.evtavan.xtrip.common.util.MiscUtil.cloneDate(expired));
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("commType")) {
            index.setCommType(commType);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("commCountryCode")) {
            index.setCommCountryCode(commCountryCode);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("commCityCode")) {
            index.setCommCityCode(commCityCode);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("commSense")) {
            index.setCommSense(commSense);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("email")) {
            index.setEmail(email);
        }
        // Rebuilds the Organization reference with the same renamer-then-resolve steps as parent.
        // Failures give a null company.
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("company")) {
            try {
                if (company != null) {
                    String className = companyEntityClassName;
                    if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
                    index.setCompany(new EntityReference<Organization>(company, etType, companyReferenceCaption));
                } else {
                    index.setCompany(null);
                }
            } catch (Exception e) {
                index.setCompany(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property company", e);
            }
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("birthPlace")) {
            index.setBirthPlace(birthPlace);
        }
        if ((preferredProperties.isEmpty()) || preferredProperties.contains("restricted")) {
            // A null column, as from a row written with setRestricted(null), comes back as FALSE.
            index.setRestricted((restricted == null ? (Boolean.FALSE) : restricted));
        }
        // The list is cleared before the preference check. If bonusCards is not requested, the
        // index ends with an empty list.
        index.getBonusCards().clear();
        if (((preferredProperties.isEmpty()) || preferredProperties.contains("bonusCards")) && com.evtavan.xtrip.common.util.TextUtil.nonBlank(bonusCards)) {
            // Example: "|A|B|" splits into "", "A", "B" (String.split drops the trailing empty
            // piece), and the leading blank piece is skipped, leaving [A, B].
            for (String item:bonusCards.split("\\|")) {
                if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(item)) {
                    index.getBonusCards().add(item);
                }
            }
        }
        // Same rule as bonusCards: the list is cleared first, then filled only when requested and
        // the stored string is not blank.
        index.getRailwayBonusCards().clear();
        if (((preferredProperties.isEmpty()) || preferredProperties.contains("railwayBonusCards")) && com.evtavan.xtrip.common.util.TextUtil.nonBlank(railwayBonusCards)) {
            for (String item:railwayBonusCards.split("\\|")) {
                if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(item)) {
                    index.getRailwayBonusCards().add(item);
                }
            }
        }
        return index;
    }

    /**
     * A LOB sized 1024*1024*1024 characters. It has no index annotation and toIndex does not read
     * it; only its getter and setter touch it.
     */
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
