/*
 * Persists a flattened, queryable snapshot of an archived booking product and rebuilds an
 * ArchivedProductIndex from it in toIndex. The setters fill plain columns directly. Each entity
 * reference is split into three columns: uid, class name and caption. Collections are packed into
 * '|'-delimited strings. toIndex creates the index, restores its source reference, then copies
 * either every property or only those named in preferredProperties. It turns any failure to
 * resolve a reference class into a null property plus a logged error, rather than throwing. The
 * aggregator field is transient and lives only on the in-memory instance.
 */
package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class ArchivedProductIndexData extends BaseIndexData<ArchivedBooking, ArchivedProductIndex> {

    /**
     * Marked transient, so JPA never stores or loads it. It is null on every newly constructed or
     * loaded instance until setAggregator is called.
     */
    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        aggregator = value;
    }

    private static final long serialVersionUID = -7658368463004577268L;

    /**
     * Uid of the owning ArchivedBooking. toIndex uses it as the uid of the source reference, which
     * is why the column is not nullable.
     */
    @Column(nullable = false)
    @Index(name = "ArchivedProductIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        containerUid = value;
    }

    /**
     * Class name that toIndex resolves through XHelper.getClass for the source reference. If it
     * cannot be resolved, the index gets a null source instead of failing.
     */
    @Column(nullable = false)
    @Index(name = "ArchivedProductIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        entityType = value;
    }

    @Index(name = "ArchivedProductIndex_productNumber")
    private String productNumber;

    public void setProductNumber(String value) {
        productNumber = value;
    }

    @Index(name = "ArchivedProductIndex_recordLocator")
    private String recordLocator;

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    @Index(name = "ArchivedProductIndex_displayedRecordLocator")
    private String displayedRecordLocator;

    public void setDisplayedRecordLocator(String value) {
        displayedRecordLocator = value;
    }

    @Index(name = "ArchivedProductIndex_bookingNumber")
    private String bookingNumber;

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    @Index(name = "ArchivedProductIndex_bookingContainerUid")
    private String bookingContainerUid;

    public void setBookingContainerUid(String value) {
        bookingContainerUid = value;
    }

    /**
     * Agency uid, indexed for lookups. The two columns after it keep the referenced class name and
     * the reference's toString caption, so toIndex can rebuild a full EntityReference without
     * loading the organization.
     */
    @Index(name = "ArchivedProductIndex_agency")
    private String agency;
    private String agencyEntityClassName;
    private String agencyReferenceCaption;

    /**
     * A null reference clears all three columns together, so uid, class name and caption never
     * disagree. A non-null value must have a non-null type, or getType().getName() throws.
     */
    public void setAgency(EntityReference<Organization> value) {
        agency = (value != null) ? value.getUid() : null;
        agencyEntityClassName = ((value != null) ? value.getType().getName() : null);
        agencyReferenceCaption = ((value != null) ? value.toString() : null);
    }

    /**
     * Same uid, class name and caption layout as agency, filled and cleared together by
     * setSubagency.
     */
    @Index(name = "ArchivedProductIndex_subagency")
    private String subagency;
    private String subagencyEntityClassName;
    private String subagencyReferenceCaption;

    public void setSubagency(EntityReference<Organization> value) {
        subagency = (value != null) ? value.getUid() : null;
        subagencyEntityClassName = ((value != null) ? value.getType().getName() : null);
        subagencyReferenceCaption = ((value != null) ? value.toString() : null);
    }

    /**
     * Same three-column layout as agency; toIndex resolves it through the organization renamer
     * like agency.
     */
    @Index(name = "ArchivedProductIndex_client")
    private String client;
    private String clientEntityClassName;
    private String clientReferenceCaption;

    public void setClient(EntityReference<Organization> value) {
        client = (value != null) ? value.getUid() : null;
        clientEntityClassName = ((value != null) ? value.getType().getName() : null);
        clientReferenceCaption = ((value != null) ? value.toString() : null);
    }

    /**
     * Same three-column layout, but typed to Holding. Unlike the organization and person
     * references, toIndex resolves its class name with no renamer step.
     */
    @Index(name = "ArchivedProductIndex_holding")
    private String holding;
    private String holdingEntityClassName;
    private String holdingReferenceCaption;

    public void setHolding(EntityReference<Holding> value) {
        holding = (value != null) ? value.getUid() : null;
        holdingEntityClassName = ((value != null) ? value.getType().getName() : null);
        holdingReferenceCaption = ((value != null) ? value.toString() : null);
    }

    /**
     * Same three-column layout as agency, rebuilt in toIndex as an Organization reference.
     */
    @Index(name = "ArchivedProductIndex_blankOwner")
    private String blankOwner;
    private String blankOwnerEntityClassName;
    private String blankOwnerReferenceCaption;

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = (value != null) ? value.getUid() : null;
        blankOwnerEntityClassName = ((value != null) ? value.getType().getName() : null);
        blankOwnerReferenceCaption = ((value != null) ? value.toString() : null);
    }

    /**
     * Same three-column layout, typed to Person. toIndex passes its class name through the person
     * renamer rather than the organization one.
     */
    @Index(name = "ArchivedProductIndex_agent")
    private String agent;
    private String agentEntityClassName;
    private String agentReferenceCaption;

    public void setAgent(EntityReference<Person> value) {
        agent = (value != null) ? value.getUid() : null;
        agentEntityClassName = ((value != null) ? value.getType().getName() : null);
        agentReferenceCaption = ((value != null) ? value.toString() : null);
    }

    @Index(name = "ArchivedProductIndex_travellerName")
    private String travellerName;

    public void setTravellerName(String value) {
        travellerName = value;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day of the issue date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ArchivedProductIndex_issueDate")
    private Date issueDate;

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    /**
     * EnumType.STRING stores the constant's name, so reordering ProductStatus constants leaves
     * stored rows readable but renaming one does not.
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "ArchivedProductIndex_status")
    private ProductStatus status;

    public void setStatus(ProductStatus value) {
        status = value;
    }

    @Index(name = "ArchivedProductIndex_providerCode")
    private String providerCode;

    public void setProviderCode(String value) {
        providerCode = value;
    }

    @Enumerated(EnumType.STRING)
    @Index(name = "ArchivedProductIndex_productType")
    private ProductType productType;

    public void setProductType(ProductType value) {
        productType = value;
    }

    @Enumerated(EnumType.STRING)
    @Index(name = "ArchivedProductIndex_travelSubject")
    private TravelSubject travelSubject;

    public void setTravelSubject(TravelSubject value) {
        travelSubject = value;
    }

    @Enumerated(EnumType.STRING)
    @Index(name = "ArchivedProductIndex_ticketType")
    private TicketType ticketType;

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    /**
     * Large object column sized for up to 1024 * 1024 * 1024 = 1,073,741,824 characters.
     */
    @Lob
    @Column(length = (1024 * 1024 * 1024))
    @Index(name = "ArchivedProductIndex_recordLocators")
    private String recordLocators;

    // Stored as a '|'-delimited list, e.g. "|A|B|", so single items can be matched in queries
    public void setRecordLocators(Collection<String> value) {
        // The argument must not be null, since isEmpty is called on it. An empty collection is
        // stored as "" rather than "|", and toIndex reads a blank value as no items at all.
        if (value.isEmpty()) {
            recordLocators = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        // Example: ["AB12", "CD34"] becomes "|AB12|CD34|". Items must not contain '|', or toIndex
        // will read each one back as several items.
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        recordLocators = buf.toString();
    }

    @Lob
    @Column(length = (1024 * 1024 * 1024))
    @Index(name = "ArchivedProductIndex_gdsNames")
    private String gdsNames;

    /**
     * Same delimited format as recordLocators, holding GdsName constant names, for example "|X|Y|"
     * for two constants named X and Y.
     */
    public void setGdsNames(Collection<GdsName> value) {
        if (value.isEmpty()) {
            gdsNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (GdsName item : value) {
            buf.append('|');
            // A null element is appended as the text "null". In toIndex that text survives only if
            // findEnumConstant returns a constant for it; otherwise it is dropped.
            buf.append((item != null) ? item.name() : null);
        }
        buf.append('|');
        gdsNames = buf.toString();
    }

    /**
     * Unindexed large object, reached only through getAggregatedData and setAggregatedData.
     * toIndex does not copy it into the index.
     */
    @Lob
    @Column(length = (1024 * 1024 * 1024))
    private String aggregatedData;

    /**
     * preferredProperties must not be null. An empty set means copy every property; otherwise only
     * the named ones are copied. Example: {"agency", "status"} yields an index with source,
     * navigation key, modified, agency and status set, and empty record locator and GDS name
     * lists.
     */
    @Override
    public ArchivedProductIndex toIndex(Set<String> preferredProperties) {
        // Whether usage statistics are enabled is checked on every call, so the same row may
        // produce an instrumented index on one call and a plain one on the next.
        ArchivedProductIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedArchivedProductIndex(getUid()) : new ArchivedProductIndex(getUid());
        try {
            // A failure to resolve the class or build the reference only nulls the source and logs
            // an error; the rest of the properties are still copied.
            Class<ArchivedBooking> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<ArchivedBooking>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndex", e);
        }
        // Navigation key and modification time come from the base class and are always copied,
        // whatever preferredProperties holds.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // Every plain property follows this pattern: it is copied when the set is empty or
        // contains the property's exact field name.
        if (preferredProperties.isEmpty() || preferredProperties.contains("productNumber")) {
            index.setProductNumber(productNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocator")) {
            index.setRecordLocator(recordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator")) {
            index.setDisplayedRecordLocator(displayedRecordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber")) {
            index.setBookingNumber(bookingNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingContainerUid")) {
            index.setBookingContainerUid(bookingContainerUid);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                if (agency != null) {
                    // When an OrganizationRenamer is registered, the stored class name is
                    // rewritten by its renameIndexClassNameField before resolution. Without one,
                    // the stored name is used as it is.
                    String className = agencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    // If the class cannot be resolved, the catch below leaves agency null and logs
                    // the error. The properties copied after it are unaffected.
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));
                } else {
                    index.setAgency(null);
                }
            } catch (Exception e) {
                index.setAgency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
            try {
                // Same renamer, resolve and fallback sequence as agency, applied to the subagency
                // columns.
                if (subagency != null) {
                    String className = subagencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setSubagency(new EntityReference<Organization>(subagency, etType, subagencyReferenceCaption));
                } else {
                    index.setSubagency(null);
                }
            } catch (Exception e) {
                index.setSubagency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("client")) {
            try {
                // Same sequence as agency for the client columns.
                if (client != null) {
                    String className = clientEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setClient(new EntityReference<Organization>(client, etType, clientReferenceCaption));
                } else {
                    index.setClient(null);
                }
            } catch (Exception e) {
                index.setClient(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("holding")) {
            try {
                // Holding's stored class name is resolved directly, with no renamer lookup.
                if (holding != null) {
                    String className = holdingEntityClassName;
                    Class<Holding> etType = XHelper.getClass(className);
                    index.setHolding(new EntityReference<Holding>(holding, etType, holdingReferenceCaption));
                } else {
                    index.setHolding(null);
                }
            } catch (Exception e) {
                index.setHolding(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property holding", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) {
            try {
                // Same organization renamer sequence as agency for the blank owner columns.
                if (blankOwner != null) {
                    String className = blankOwnerEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setBlankOwner(new EntityReference<Organization>(blankOwner, etType, blankOwnerReferenceCaption));
                } else {
                    index.setBlankOwner(null);
                }
            } catch (Exception e) {
                index.setBlankOwner(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
            try {
                if (agent != null) {
                    String className = agentEntityClassName;
                    // The agent reference looks up PersonRenamer instead, because it is resolved
                    // as a Person.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    Class<Person> etType = XHelper.getClass(className);
                    index.setAgent(new EntityReference<Person>(agent, etType, agentReferenceCaption));
                } else {
                    index.setAgent(null);
                }
            } catch (Exception e) {
                index.setAgent(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("travellerName")) {
            index.setTravellerName(travellerName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
            // The stored issue date goes through MiscUtil.cloneDate before it reaches the index.
            index.setIssueDate(MiscUtil.cloneDate(issueDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            index.setStatus(status);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("providerCode")) {
            index.setProviderCode(providerCode);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("productType")) {
            index.setProductType(productType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("travelSubject")) {
            index.setTravelSubject(travelSubject);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {
            index.setTicketType(ticketType);
        }
        // The list is cleared whether or not recordLocators is requested, so an excluded property
        // always comes back as an empty list.
        index.getRecordLocators().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) && TextUtil.nonBlank(recordLocators)) {
            // The pattern is escaped because '|' is regex alternation. Example: "|A|B|" splits
            // into "", "A" and "B"; split drops the trailing empty string, and the nonBlank check
            // skips the leading one.
            for (String item : recordLocators.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    index.getRecordLocators().add(item);
                }
            }
        }
        // Cleared unconditionally for the same reason as the record locators.
        index.getGdsNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(gdsNames)) {
            for (String item : gdsNames.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    // Names with no matching GdsName constant give null here and are skipped, so
                    // unknown stored names vanish silently instead of failing the conversion.
                    GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item);
                    if (enumItem != null) {
                        index.getGdsNames().add(enumItem);
                    }
                }
            }
        }
        return index;
    }

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        aggregatedData = value;
    }

}
