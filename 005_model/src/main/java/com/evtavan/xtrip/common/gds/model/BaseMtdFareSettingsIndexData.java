/*
 * Stores a flattened, database-indexed copy of a BaseMtdFareSettings entity and rebuilds a
 * BaseMtdFareSettingsIndex from it. The setters turn rich values into plain columns. Entity
 * references become a uid, a class name and a caption, dictionary references become their code,
 * and collections become '|'-delimited strings. toIndex reverses that mapping: it loads classes by
 * name through XHelper and, for organization references, first passes class names through a
 * registered renamer. A reference that fails to resolve is logged and then left null or skipped,
 * so one bad value does not stop the conversion.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * Persisted as a JPA entity. The non-null containerUid and entityType columns, together with the
 * reference caption, are what toIndex uses to rebuild the index's source reference.
 */
@Entity
public class BaseMtdFareSettingsIndexData extends BaseIndexData<BaseMtdFareSettings, BaseMtdFareSettingsIndex> {
    private static final long serialVersionUID = -2873259768203411181L;

    /**
     * Marked transient so it is not mapped to a column; it only lives in memory after
     * setAggregator is called.
     */
    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator aggregator) {
        this.aggregator = aggregator;
    }

    /**
     * Uid of the entity this row indexes. toIndex pairs it with the class loaded from entityType
     * to form the source reference.
     */
    @Column(nullable = false)
    @Index(name = "BaseMtdFareSettingsIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String containerUid) {
        this.containerUid = containerUid;
    }

    /**
     * Fully qualified class name passed to XHelper.getClass in toIndex. A value that cannot be
     * loaded leaves the index source null.
     */
    @Column(nullable = false)
    @Index(name = "BaseMtdFareSettingsIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * Uid part of the GDS account reference. The class name and caption are kept in the two fields
     * below, so toIndex can rebuild an EntityReference from this row alone.
     */
    @Index(name = "BaseMtdFareSettingsIndex_gdsAccount")
    private String gdsAccount;

    private String gdsAccountEntityClassName;

    private String gdsAccountReferenceCaption;

    /**
     * A null reference clears all three columns together. toIndex then sees gdsAccount as null and
     * sets the index property to null.
     */
    public void setGdsAccount(EntityReference<? extends BaseAirGdsAccount> val) {
        this.gdsAccount = val != null ? val.getUid() : null;
        this.gdsAccountEntityClassName = val != null ? val.getType().getName() : null;
        this.gdsAccountReferenceCaption = val != null ? val.toString() : null;
    }

    @Index(name = "BaseMtdFareSettingsIndex_airline")
    private String airline;

    /**
     * Only the airline code is stored; toIndex wraps it back into an AirlineReference.
     */
    public void setAirline(DictionaryReference<Airline> val) {
        this.airline = val != null ? val.getCode() : null;
    }

    /**
     * Defaults to false. setActive can store null, and toIndex reads a null back as false.
     */
    @Index(name = "BaseMtdFareSettingsIndex_active")
    private Boolean active = false;

    public void setActive(Boolean val) {
        this.active = val;
    }

    @Index(name = "BaseMtdFareSettingsIndex_agency")
    private String agency;

    private String agencyEntityClassName;

    private String agencyReferenceCaption;

    /**
     * Uses the same three-column split as setGdsAccount; the caption is the reference's toString
     * value.
     */
    public void setAgency(EntityReference<Organization> val) {
        this.agency = val != null ? val.getUid() : null;
        this.agencyEntityClassName = val != null ? val.getType().getName() : null;
        this.agencyReferenceCaption = val != null ? val.toString() : null;
    }

    /**
     * Nullable integers are copied to the index unchanged, so null stays null, unlike the Boolean
     * flags.
     */
    @Index(name = "BaseMtdFareSettingsIndex_validDays")
    private Integer validDays;

    public void setValidDays(Integer val) {
        this.validDays = val;
    }

    @Index(name = "BaseMtdFareSettingsIndex_maxAdvanceDays")
    private Integer maxAdvanceDays;

    public void setMaxAdvanceDays(Integer val) {
        this.maxAdvanceDays = val;
    }

    /**
     * Like active, this and the two flags below default to false and are read back as false when
     * null.
     */
    @Index(name = "BaseMtdFareSettingsIndex_businessChildrenAllowed")
    private Boolean businessChildrenAllowed = false;

    public void setBusinessChildrenAllowed(Boolean val) {
        this.businessChildrenAllowed = val;
    }

    @Index(name = "BaseMtdFareSettingsIndex_businessInfantsAllowed")
    private Boolean businessInfantsAllowed = false;

    public void setBusinessInfantsAllowed(Boolean val) {
        this.businessInfantsAllowed = val;
    }

    @Index(name = "BaseMtdFareSettingsIndex_businessInfantsWithSiteAllowed")
    private Boolean businessInfantsWithSiteAllowed = false;

    public void setBusinessInfantsWithSiteAllowed(Boolean val) {
        this.businessInfantsWithSiteAllowed = val;
    }

    /**
     * Kept in a LOB column with a large length limit because the delimited list has no fixed size.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "BaseMtdFareSettingsIndex_passengerStatuses")
    private String passengerStatuses;

    // Collections are stored as '|'-delimited strings with a leading and trailing '|'
    public void setPassengerStatuses(Collection<PassengerStatus> val) {
        // Expects a non-null collection. An empty one becomes the empty string. Otherwise each
        // status name is preceded by '|' and one '|' closes the list, so statuses A and B become
        // |A|B|.
        if (val.isEmpty()) {
            this.passengerStatuses = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (PassengerStatus item : val) {
                buf.append('|');
                // A null element is appended as the text null.
                buf.append(item != null ? item.name() :null);
            }
            buf.append('|');
            this.passengerStatuses = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "BaseMtdFareSettingsIndex_subagencies")
    private String subagencies;

    /**
     * Parallel to subagencies: the i-th '|' slot here holds the class name of the i-th uid there,
     * and subagenciesReferenceCaption holds its caption in the same slot.
     */
    @Lob
    @Column(length = 1073741824)
    private String subagenciesEntityClassName;

    @Lob
    @Column(length = 1073741824)
    private String subagenciesReferenceCaption;

    public void setSubagencies(Collection<EntityReference<Organization>> val) {
        // Null references are dropped first, so every slot has a reference and the three parallel
        // strings keep the same number of slots.
        val = val.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (val.isEmpty()) {
            // All three columns become empty together, which toIndex reads as no subagencies.
            this.subagencies = "";
            this.subagenciesEntityClassName = "";
            this.subagenciesReferenceCaption = "";
        } else {
            StringBuilder buf = new StringBuilder();
            StringBuilder buf2 = new StringBuilder();
            StringBuilder buf3 = new StringBuilder();
            for (EntityReference<Organization> item : val) {
                buf.append('|');
                buf2.append('|');
                buf3.append('|');
                buf.append(item != null ? item.getUid() : null);
                // A reference without a type writes the text null into its class-name slot, which
                // keeps the slot count equal to the uid list.
                buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
                // Unlike setAgency, the caption here comes from getCaption rather than toString.
                buf3.append(item != null ? item.getCaption() : null);
            }
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            this.subagencies = buf.toString();
            this.subagenciesEntityClassName = buf2.toString();
            this.subagenciesReferenceCaption = buf3.toString();
        }
    }

    /**
     * Encoded exactly like subagencies, with its own three parallel columns.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "BaseMtdFareSettingsIndex_excludeSubagencies")
    private String excludeSubagencies;

    @Lob
    @Column(length = 1073741824)
    private String excludeSubagenciesEntityClassName;

    @Lob
    @Column(length = 1073741824)
    private String excludeSubagenciesReferenceCaption;

    public void setExcludeSubagencies(Collection<EntityReference<Organization>> val) {
        // Applies the same null filtering and parallel three-string encoding as setSubagencies.
        val = val.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (val.isEmpty()) {
            this.excludeSubagencies = "";
            this.excludeSubagenciesEntityClassName = "";
            this.excludeSubagenciesReferenceCaption = "";
        } else {
            StringBuilder buf = new StringBuilder();
            StringBuilder buf2 = new StringBuilder();
            StringBuilder buf3 = new StringBuilder();
            for (EntityReference<Organization> item : val) {
                buf.append('|');
                buf2.append('|');
                buf3.append('|');
                buf.append(item != null ? item.getUid() : null);
                buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
                buf3.append(item != null ? item.getCaption() : null);
            }
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            this.excludeSubagencies = buf.toString();
            this.excludeSubagenciesEntityClassName = buf2.toString();
            this.excludeSubagenciesReferenceCaption = buf3.toString();
        }
    }

    // An empty preferredProperties set means that all properties are filled in
    @Override
    public BaseMtdFareSettingsIndex toIndex(Set<String> preferredProperties) {
        // When index usage statistics are enabled, the instrumented subclass is created instead.
        // Both are built from this row's uid.
        BaseMtdFareSettingsIndex index = IndexUsageHandler.get().isStatEnabled() ?
                new InstrumentedBaseMtdFareSettingsIndex(getUid()) :
                new BaseMtdFareSettingsIndex(getUid());
        // Any failure to load the entity class is caught. The rest of the index is still filled,
        // with a null source.
        try {
            Class<BaseMtdFareSettings> cls = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), cls, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.gds.model.BaseMtdFareSettingsIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // Each property is copied only when the set is empty or names it. A property that is not
        // requested keeps whatever value the new index object starts with.
        if (preferredProperties.isEmpty() || preferredProperties.contains("gdsAccount")) {
            try {
                if (gdsAccount != null) {
                    String className = gdsAccountEntityClassName;
                    // The class is loaded from the stored name. A name that cannot be loaded lands
                    // in the catch, and the property becomes null.
                    Class<BaseAirGdsAccount> cls0 = XHelper.getClass(className);
                    index.setGdsAccount(new EntityReference<>(gdsAccount, cls0, gdsAccountReferenceCaption));
                } else {
                    index.setGdsAccount(null);
                }
            } catch (Exception e) {
                index.setGdsAccount(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property gdsAccount", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("airline")) {
            index.setAirline(airline != null ? new AirlineReference(airline) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("active")) {
            // A null stored flag is read as false.
            index.setActive(active == null ? false : active.booleanValue());
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                if (agency != null) {
                    String className = agencyEntityClassName;
                    // If an OrganizationRenamer is registered, the stored class name is passed
                    // through it before loading. The class loaded may therefore differ from the
                    // one written by setAgency.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> cls1 = XHelper.getClass(className);
                    index.setAgency(new EntityReference<>(agency, cls1, agencyReferenceCaption));
                } else {
                    index.setAgency(null);
                }
            } catch (Exception e) {
                index.setAgency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("validDays")) {
            index.setValidDays(validDays);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("maxAdvanceDays")) {
            index.setMaxAdvanceDays(maxAdvanceDays);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("businessChildrenAllowed")) {
            index.setBusinessChildrenAllowed(businessChildrenAllowed == null ? false : businessChildrenAllowed.booleanValue());
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("businessInfantsAllowed")) {
            index.setBusinessInfantsAllowed(businessInfantsAllowed == null ? false : businessInfantsAllowed.booleanValue());
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("businessInfantsWithSiteAllowed")) {
            index.setBusinessInfantsWithSiteAllowed(businessInfantsWithSiteAllowed == null ? false : businessInfantsWithSiteAllowed.booleanValue());
        }
        // Cleared before the property check, so a collection that is not requested comes back
        // empty rather than keeping earlier contents.
        index.getPassengerStatuses().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("passengerStatuses")) {
            if (TextUtil.nonBlank(passengerStatuses)) {
                // Splitting |A|B| gives an empty first element, which the nonBlank check skips.
                // Names that match no PassengerStatus constant are dropped.
                for (String item : passengerStatuses.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        PassengerStatus enumItem = CollectionUtil.findEnumConstant(PassengerStatus.class, item);
                        if (enumItem != null) index.getPassengerStatuses().add(enumItem);
                    }
                }
            }
        }
        index.getSubagencies().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencies")) {
            if (TextUtil.nonBlank(subagencies)) {
                String[] items = subagencies.split("\\|");
                String[] classNames = TextUtil.nonBlank(subagenciesEntityClassName) ? subagenciesEntityClassName.split("\\|") : new String [0];
                String[] captions = TextUtil.nonBlank(subagenciesReferenceCaption) ? subagenciesReferenceCaption.split("\\|") : new String [0];
                // Only slots present in both the uid list and the class-name list are read. For
                // example, uids |u1|u2| and class names |C1|C2| each split into three elements.
                // Slot 0 is the empty leading one and is skipped, then u1 and u2 are paired with
                // C1 and C2.
                int count = Math.min(items.length, classNames.length);
                for (int i = 0; i < count; i++) {
                    String item = items [i];
                    if (TextUtil.nonBlank(item)) {
                        try {
                            String className = classNames [i];
                            if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                                className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                            }
                            Class<Organization> cls = XHelper.getClass(className);
                            // String.split drops trailing empty strings, so the caption array can
                            // be shorter than the uid array. A missing caption becomes null.
                            String caption = i < captions.length ? captions[i] : null;
                            index.getSubagencies().add(item != null ? new EntityReference<>(item, cls, caption) : null);
                        } catch (Exception e) {
                            LoggerFactory.getLogger(getClass()).error("error occurred while setting property subagencies", e);
                        }
                    }
                }
            }
        }
        // Rebuilt with the same slot pairing, renamer step and per-entry error handling as
        // subagencies.
        index.getExcludeSubagencies().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("excludeSubagencies")) {
            if (TextUtil.nonBlank(excludeSubagencies)) {
                String[] items = excludeSubagencies.split("\\|");
                String[] classNames = TextUtil.nonBlank(excludeSubagenciesEntityClassName) ? excludeSubagenciesEntityClassName.split("\\|") : new String [0];
                String[] captions = TextUtil.nonBlank(excludeSubagenciesReferenceCaption) ? excludeSubagenciesReferenceCaption.split("\\|") : new String [0];
                int count = Math.min(items.length, classNames.length);
                for (int i = 0; i < count; i++) {
                    String item = items [i];
                    if (TextUtil.nonBlank(item)) {
                        try {
                            String className = classNames [i];
                            if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                                className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                            }
                            Class<Organization> cls = XHelper.getClass(className);
                            String caption = i < captions.length ? captions[i] : null;
                            index.getExcludeSubagencies().add(item != null ? new EntityReference<>(item, cls, caption) : null);
                        } catch (Exception e) {
                            LoggerFactory.getLogger(getClass()).error("error occurred while setting property excludeSubagencies", e);
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * Free-form LOB text with plain accessors; toIndex does not read it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String aggregatedData) {
        this.aggregatedData = aggregatedData;
    }

}
