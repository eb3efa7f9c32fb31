/*
 * Stores a visa product as one flat, indexed database row, so that products inside booking files
 * can be searched and listed, and turns that row back into a VisaProductIndex on demand. The
 * setters reduce rich values to plain columns: dictionary references become their codes, entity
 * references become a uid plus a stored class name and caption, and string or enum collections
 * become one pipe-delimited text. toIndex reverses these steps, copying only the properties named
 * in its preferredProperties argument, or all of them when that set is empty. Values must be set
 * through the setters before toIndex is called. containerUid and entityType together rebuild the
 * reference to the owning container.
 */
package com.evtavan.xtrip.common.model.booking.visa;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.visa.VisaApplicationStatus;
import com.evtavan.xtrip.common.model.dict.visa.VisaApplicationStatusReference;
import com.evtavan.xtrip.common.model.dict.visa.VisaType;
import com.evtavan.xtrip.common.model.dict.visa.VisaTypeReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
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

/**
 * JPA entity whose columns mirror the searchable properties of VisaProductIndex. The generic
 * arguments of BaseIndexData tie each row to a BookingFile container and to VisaProductIndex as
 * the type toIndex produces.
 */
@Entity
public class VisaProductIndexData extends BaseIndexData<BookingFile, VisaProductIndex> {

    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        aggregator = value;
    }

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
        entityType = value;
    }

    /**
     * Uid of the owning container. The column is non-null, so a row cannot be persisted without
     * it, and toIndex passes it as the uid of the source reference.
     */
    @Column(nullable = false)
    @Index(name = "VisaProductIndex_containerUid")
    private String containerUid;

    /**
     * Fully qualified class name of the container, also non-null. toIndex resolves it with
     * XHelper.getClass and casts the result to Class<BookingFile>. If that lookup throws, the
     * index gets a null source, but the rest of the conversion still runs.
     */
    @Column(nullable = false)
    @Index(name = "VisaProductIndex_entityType")
    private String entityType;

    private static final long serialVersionUID = -2566108783657107378L;
    /**
     * Saved as the enum constant's name (EnumType.STRING) rather than its ordinal. Reordering
     * ProductStatus constants leaves stored rows valid, but renaming a constant does not.
     */
    @Enumerated(value = EnumType.STRING)
    @Index(name = "VisaProductIndex_status")
    private ProductStatus status;

    public void setStatus(ProductStatus value) {
        this.status = value;
    }

    @Enumerated(value = EnumType.STRING)
    @Index(name = "VisaProductIndex_ticketType")
    private TicketType ticketType;

    public void setTicketType(TicketType value) {
        this.ticketType = value;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "VisaProductIndex_issueDate")
    private Date issueDate;

    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "VisaProductIndex_issueDateTime")
    private Date issueDateTime;

    public void setIssueDateTime(Date value) {
        this.issueDateTime = value;
    }

    @Index(name = "VisaProductIndex_systemNumber")
    private String systemNumber;

    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }

    @Index(name = "VisaProductIndex_pnr")
    private String pnr;

    public void setPnr(String value) {
        this.pnr = value;
    }

    @Index(name = "VisaProductIndex_displayedRecordLocator")
    private String displayedRecordLocator;

    public void setDisplayedRecordLocator(String value) {
        this.displayedRecordLocator = value;
    }

    @Index(name = "VisaProductIndex_bookingNumber")
    private String bookingNumber;

    public void setBookingNumber(String value) {
        this.bookingNumber = value;
    }

    @Index(name = "VisaProductIndex_country")
    private String country;

    /**
     * Only the dictionary code is kept; a null reference stores null. toIndex later rebuilds a
     * CountryReference from the code alone, so anything else carried by the original reference is
     * not preserved.
     */
    public void setCountry(DictionaryReference<Country> value) {
        this.country = value != null ? value.getCode() : null;
    }

    @Index(name = "VisaProductIndex_type")
    private String type;

    /**
     * Same code-only reduction as setCountry. toIndex recreates the value as a VisaTypeReference
     * built from this code.
     */
    public void setType(DictionaryReference<VisaType> value) {
        this.type = value != null ? value.getCode() : null;
    }

    @Enumerated(value = EnumType.STRING)
    @Index(name = "VisaProductIndex_entryType")
    private VisaEntryType entryType;

    public void setEntryType(VisaEntryType value) {
        this.entryType = value;
    }

    @Index(name = "VisaProductIndex_applicationStatus")
    private String applicationStatus;

    /**
     * Keeps just the code of the application status dictionary entry. toIndex wraps it back into a
     * VisaApplicationStatusReference when the code is not null.
     */
    public void setApplicationStatus(DictionaryReference<VisaApplicationStatus> value) {
        this.applicationStatus = value != null ? value.getCode() : null;
    }

    /**
     * Defaults to false for new rows. The setter still accepts null, and toIndex turns a null here
     * into false, so readers never see a null flag.
     */
    @Index(name = "VisaProductIndex_expressService")
    private Boolean expressService = false;

    public void setExpressService(Boolean value) {
        this.expressService = value;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "VisaProductIndex_startDate")
    private Date startDate;

    public void setStartDate(Date value) {
        this.startDate = value;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "VisaProductIndex_endDate")
    private Date endDate;

    public void setEndDate(Date value) {
        this.endDate = value;
    }

    /**
     * Uid of the blank owner organization, the only one of its three columns that is indexed. The
     * class name and caption in the next two fields let toIndex rebuild the EntityReference
     * without loading the organization itself.
     */
    @Index(name = "VisaProductIndex_blankOwner")
    private String blankOwner;

    private String blankOwnerEntityClassName;

    private String blankOwnerReferenceCaption;

    /**
     * All three fields are set from the same reference, or all cleared to null together, so they
     * always describe one organization. The caption comes from the reference's toString.
     */
    public void setBlankOwner(EntityReference<Organization> value) {
        this.blankOwner = value != null ? value.getUid() : null;
        this.blankOwnerEntityClassName = value != null ? value.getType().getName() : null;
        this.blankOwnerReferenceCaption = value != null ? value.toString() : null;
    }

    @Index(name = "VisaProductIndex_supplier")
    private String supplier;

    private String supplierEntityClassName;

    private String supplierReferenceCaption;

    /**
     * Same uid, class name and caption triple as setBlankOwner, used for the supplier
     * organization.
     */
    public void setSupplier(EntityReference<Organization> value) {
        this.supplier = value != null ? value.getUid() : null;
        this.supplierEntityClassName = value != null ? value.getType().getName() : null;
        this.supplierReferenceCaption = value != null ? value.toString() : null;
    }

    @Index(name = "VisaProductIndex_client")
    private String client;

    private String clientEntityClassName;

    private String clientReferenceCaption;

    /**
     * Same triple pattern, used for the client organization. In toIndex the client is rebuilt
     * through the organization renamer exactly as the other organization references are.
     */
    public void setClient(EntityReference<Organization> value) {
        this.client = value != null ? value.getUid() : null;
        this.clientEntityClassName = value != null ? value.getType().getName() : null;
        this.clientReferenceCaption = value != null ? value.toString() : null;
    }

    @Index(name = "VisaProductIndex_subagency")
    private String subagency;

    private String subagencyEntityClassName;

    private String subagencyReferenceCaption;

    /**
     * Same triple pattern, used for the subagency organization.
     */
    public void setSubagency(EntityReference<Organization> value) {
        this.subagency = value != null ? value.getUid() : null;
        this.subagencyEntityClassName = value != null ? value.getType().getName() : null;
        this.subagencyReferenceCaption = value != null ? value.toString() : null;
    }

    @Index(name = "VisaProductIndex_agency")
    private String agency;

    private String agencyEntityClassName;

    private String agencyReferenceCaption;

    /**
     * Same triple pattern, used for the agency organization.
     */
    public void setAgency(EntityReference<Organization> value) {
        this.agency = value != null ? value.getUid() : null;
        this.agencyEntityClassName = value != null ? value.getType().getName() : null;
        this.agencyReferenceCaption = value != null ? value.toString() : null;
    }

    @Index(name = "VisaProductIndex_salesPoint")
    private String salesPoint;

    private String salesPointEntityClassName;

    private String salesPointReferenceCaption;

    /**
     * Same triple pattern for a SalesPoint reference. Unlike the organization and person
     * references, toIndex resolves the stored class name directly, with no renamer lookup first.
     */
    public void setSalesPoint(EntityReference<SalesPoint> value) {
        this.salesPoint = value != null ? value.getUid() : null;
        this.salesPointEntityClassName = value != null ? value.getType().getName() : null;
        this.salesPointReferenceCaption = value != null ? value.toString() : null;
    }

    @Index(name = "VisaProductIndex_agent")
    private String agent;

    private String agentEntityClassName;

    private String agentReferenceCaption;

    /**
     * Same triple pattern for a Person reference. On the way back, toIndex maps its stored class
     * name through the PersonRenamer rather than the OrganizationRenamer.
     */
    public void setAgent(EntityReference<Person> value) {
        this.agent = value != null ? value.getUid() : null;
        this.agentEntityClassName = value != null ? value.getType().getName() : null;
        this.agentReferenceCaption = value != null ? value.toString() : null;
    }

    @Index(name = "VisaProductIndex_travellerName")
    private String travellerName;

    public void setTravellerName(String value) {
        this.travellerName = value;
    }

    @Index(name = "VisaProductIndex_totalPrice")
    private BigDecimal totalPrice;

    public void setTotalPrice(BigDecimal value) {
        this.totalPrice = value;
    }

    @Index(name = "VisaProductIndex_equivalentFareCurrency")
    private String equivalentFareCurrency;

    public void setEquivalentFareCurrency(String value) {
        this.equivalentFareCurrency = value;
    }

    @Index(name = "VisaProductIndex_penalty")
    private BigDecimal penalty;

    public void setPenalty(BigDecimal value) {
        this.penalty = value;
    }

    @Index(name = "VisaProductIndex_vendorCommissionValue")
    private BigDecimal vendorCommissionValue;

    public void setVendorCommissionValue(BigDecimal value) {
        this.vendorCommissionValue = value;
    }

    @Index(name = "VisaProductIndex_subagencyCommissionValue")
    private BigDecimal subagencyCommissionValue;

    public void setSubagencyCommissionValue(BigDecimal value) {
        this.subagencyCommissionValue = value;
    }

    @Index(name = "VisaProductIndex_clientFeeValue")
    private BigDecimal clientFeeValue;

    public void setClientFeeValue(BigDecimal value) {
        this.clientFeeValue = value;
    }

    @Index(name = "VisaProductIndex_subagencyFeeValue")
    private BigDecimal subagencyFeeValue;

    public void setSubagencyFeeValue(BigDecimal value) {
        this.subagencyFeeValue = value;
    }

    @Index(name = "VisaProductIndex_comments")
    private String comments;

    public void setComments(String value) {
        this.comments = value;
    }

    /**
     * Like the other Boolean flags below, it starts as false, may be set to null, and is read back
     * by toIndex as false when null.
     */
    @Index(name = "VisaProductIndex_inFinanceDocuments")
    private Boolean inFinanceDocuments = false;

    public void setInFinanceDocuments(Boolean value) {
        this.inFinanceDocuments = value;
    }

    @Index(name = "VisaProductIndex_hasClientDebt")
    private Boolean hasClientDebt = false;

    public void setHasClientDebt(Boolean value) {
        this.hasClientDebt = value;
    }

    @Index(name = "VisaProductIndex_hasNotes")
    private Boolean hasNotes = false;

    public void setHasNotes(Boolean value) {
        this.hasNotes = value;
    }

    @Index(name = "VisaProductIndex_hasErrors")
    private Boolean hasErrors = false;

    public void setHasErrors(Boolean value) {
        this.hasErrors = value;
    }

    @Index(name = "VisaProductIndex_hasOtherErrors")
    private Boolean hasOtherErrors = false;

    public void setHasOtherErrors(Boolean value) {
        this.hasOtherErrors = value;
    }

    @Index(name = "VisaProductIndex_checked")
    private Boolean checked = false;

    public void setChecked(Boolean value) {
        this.checked = value;
    }

    @Index(name = "VisaProductIndex_completed")
    private Boolean completed = false;

    public void setCompleted(Boolean value) {
        this.completed = value;
    }

    /**
     * Large-object column sized to 1073741824 (2^30) characters. It holds the locators in the
     * pipe-delimited form written by setRecordLocators.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "VisaProductIndex_recordLocators")
    private String recordLocators;

    /**
     * The value must not be null, because isEmpty is called on it directly. An empty collection
     * stores "". Otherwise every item is preceded by '|' and one '|' closes the text: {"AB12",
     * "CD34"} becomes "|AB12|CD34|". An item that contains '|' is split into separate entries when
     * toIndex reads it back.
     */
    public void setRecordLocators(Collection<String> value) {
        if (value.isEmpty()) {
            this.recordLocators = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.recordLocators = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "VisaProductIndex_gdsNames")
    private String gdsNames;

    /**
     * Same encoding as setRecordLocators, but it stores enum constant names: {A, B} becomes
     * "|A|B|". A null element is written as the text "null", because StringBuilder.append does
     * that for a null String. toIndex keeps an item only when findEnumConstant returns a non-null
     * GdsName for it.
     */
    public void setGdsNames(Collection<GdsName> value) {
        if (value.isEmpty()) {
            this.gdsNames = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (GdsName item : value) {
                buf.append('|');
                buf.append(item != null ? item.name() : null);
            }
            buf.append('|');
            this.gdsNames = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @Index(name = "VisaProductIndex_travellersNames")
    private String travellersNames;

    /**
     * Same pipe encoding as setRecordLocators, and the value must be non-null. Blank names survive
     * here as empty segments but are dropped by toIndex, so the round trip can return fewer names
     * than were stored.
     */
    public void setTravellersNames(Collection<String> value) {
        if (value.isEmpty()) {
            this.travellersNames = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.travellersNames = buf.toString();
        }
    }

    /**
     *  @param preferredProperties
     * @return Created instance of VisaProductIndex
     */
    @Override
    public VisaProductIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is created only when IndexUsageHandler reports that statistics
        // are enabled. Both variants receive this row's uid.
        VisaProductIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedVisaProductIndex(getUid()) : new VisaProductIndex(getUid());
        try {
            // Unchecked cast of the class found by its name. Any exception from the lookup or from
            // building the reference is caught, so a bad entityType gives a null source instead of
            // aborting the conversion.
            Class<BookingFile> entityClass = (Class<BookingFile>) XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<BookingFile>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of " + VisaProductIndex.class.getName(), e);
        }
        // Navigation key and modification time are copied unconditionally. Only the properties
        // below are filtered by preferredProperties.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // Each block copies its property when preferredProperties is empty, meaning all
        // properties, or names it exactly. With {"status", "pnr"}, only those two are set, and
        // every other property keeps the new index's default.
        if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            index.setStatus(status);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {
            index.setTicketType(ticketType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
            // The stored date goes through MiscUtil.cloneDate before it is handed to the index.
            // The same handling is used for issueDateTime, startDate and endDate.
            index.setIssueDate(MiscUtil.cloneDate(issueDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime")) {
            index.setIssueDateTime(MiscUtil.cloneDate(issueDateTime));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("systemNumber")) {
            index.setSystemNumber(systemNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("pnr")) {
            index.setPnr(pnr);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator")) {
            index.setDisplayedRecordLocator(displayedRecordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber")) {
            index.setBookingNumber(bookingNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("country")) {
            // Rebuilt from the stored code only. A null code yields a null reference, not an empty
            // one.
            index.setCountry(country != null ? new CountryReference(country) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("type")) {
            index.setType(type != null ? new VisaTypeReference(type) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("entryType")) {
            index.setEntryType(entryType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("applicationStatus")) {
            index.setApplicationStatus(applicationStatus != null ? new VisaApplicationStatusReference(applicationStatus) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("expressService")) {
            // A null flag becomes false here, so the index never receives null for this property.
            // All of the Boolean flags further down follow the same rule.
            index.setExpressService(expressService == null ? false : expressService);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startDate")) {
            index.setStartDate(MiscUtil.cloneDate(startDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endDate")) {
            index.setEndDate(MiscUtil.cloneDate(endDate));
        }
        // Organization references are rebuilt in three steps. First, if MetaRegistry has an
        // OrganizationRenamer, the stored class name is passed through renameIndexClassNameField.
        // Next, the resulting name is resolved with XHelper.getClass. Last, a reference is built
        // from the uid, that class and the stored caption. The try block is per property, so a
        // failing class lookup nulls and logs only blankOwner.
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) {
            try {
                if (blankOwner != null) {
                    String className = blankOwnerEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                    index.setBlankOwner(new EntityReference<Organization>(blankOwner, etType, blankOwnerReferenceCaption));
                } else {
                    index.setBlankOwner(null);
                }
            } catch (Exception e) {
                index.setBlankOwner(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner", e);
            }
        }
        // Same renamer, class lookup and reference steps as blankOwner, applied to the supplier
        // columns. A failure affects the supplier alone.
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
            try {
                if (supplier != null) {
                    String className = supplierEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                    index.setSupplier(new EntityReference<Organization>(supplier, etType, supplierReferenceCaption));
                } else {
                    index.setSupplier(null);
                }
            } catch (Exception e) {
                index.setSupplier(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);
            }
        }
        // Same reconstruction applied to the client columns, with its own try block so that a
        // failure here leaves the other references untouched.
        if (preferredProperties.isEmpty() || preferredProperties.contains("client")) {
            try {
                if (client != null) {
                    String className = clientEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(
                                className);
                    }
                    Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                    index.setClient(new EntityReference<Organization>(client, etType, clientReferenceCaption));
                } else {
                    index.setClient(null);
                }
            } catch (Exception e) {
                index.setClient(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
            }
        }
        // Same reconstruction applied to the subagency columns.
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
            try {
                if (subagency != null) {
                    String className = subagencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(
                                className);
                    }
                    Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                    index.setSubagency(new EntityReference<Organization>(subagency, etType, subagencyReferenceCaption));
                } else {
                    index.setSubagency(null);
                }
            } catch (Exception e) {
                index.setSubagency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency", e);
            }
        }
        // Same reconstruction applied to the agency columns.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                if (agency != null) {
                    String className = agencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(
                                className);
                    }
                    Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                    index.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));
                } else {
                    index.setAgency(null);
                }
            } catch (Exception e) {
                index.setAgency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
            }
        }
        // The stored class name is resolved as it is, because no renamer is consulted for sales
        // points. A lookup failure still only nulls this property and logs the error.
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
            try {
                if (salesPoint != null) {
                    String className = salesPointEntityClassName;
                    Class<SalesPoint> etType = (Class<SalesPoint>) XHelper.getClass(className);
                    index.setSalesPoint(new EntityReference<SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
                } else {
                    index.setSalesPoint(null);
                }
            } catch (Exception e) {
                index.setSalesPoint(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint", e);
            }
        }
        // Same reconstruction as the organization references, except that the class name goes
        // through the PersonRenamer before the Class<Person> lookup.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
            try {
                if (agent != null) {
                    String className = agentEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = (Class<Person>) XHelper.getClass(className);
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
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalPrice")) {
            index.setTotalPrice(totalPrice);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentFareCurrency")) {
            index.setEquivalentFareCurrency(equivalentFareCurrency);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("penalty")) {
            index.setPenalty(penalty);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionValue")) {
            index.setVendorCommissionValue(vendorCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionValue")) {
            index.setSubagencyCommissionValue(subagencyCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeValue")) {
            index.setClientFeeValue(clientFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeValue")) {
            index.setSubagencyFeeValue(subagencyFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("comments")) {
            index.setComments(comments);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments")) {
            index.setInFinanceDocuments(inFinanceDocuments == null ? false : inFinanceDocuments);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt")) {
            index.setHasClientDebt(hasClientDebt == null ? false : hasClientDebt);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasNotes")) {
            index.setHasNotes(hasNotes == null ? false : hasNotes);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors")) {
            index.setHasErrors(hasErrors == null ? false : hasErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors")) {
            index.setHasOtherErrors(hasOtherErrors == null ? false : hasOtherErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("checked")) {
            index.setChecked(checked == null ? false : checked);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("completed")) {
            index.setCompleted(completed == null ? false : completed);
        }
        // The collection is cleared before anything is added, even when the property is not
        // requested or the stored text is blank. The result then holds only entries from this row.
        // Splitting "|AB12|CD34|" on the escaped pipe gives "", "AB12" and "CD34", because
        // String.split drops trailing empty strings, and the nonBlank check then removes the
        // leading "".
        index.getRecordLocators().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) && TextUtil.nonBlank(recordLocators)) {
            for (String item : recordLocators.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    index.getRecordLocators().add(item);
                }
            }
        }
        // Cleared for the same reason as the record locators, before the stored names are split
        // and added back.
        index.getGdsNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(gdsNames)) {
            for (String item : gdsNames.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    // Each non-blank segment is matched to a GdsName constant. Segments with no
                    // match, such as the text "null" written for a null element, are skipped
                    // rather than failing the whole conversion.
                    GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item);
                    if (enumItem != null) {
                        index.getGdsNames().add(enumItem);
                    }
                }
            }
        }
        // Cleared first and filled from the stored text with the same split and blank filtering as
        // the record locators.
        index.getTravellersNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("travellersNames")) && TextUtil.nonBlank(travellersNames)) {
            for (String item : travellersNames.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    index.getTravellersNames().add(item);
                }
            }
        }
        // The returned index holds only the requested properties, while the navigation key and
        // modification time are always filled in. Reference properties are null wherever their
        // class lookup failed.
        return index;
    }

    /**
     * Large-object column with the same 2^30 length as the collection columns but no database
     * index. toIndex does not read it; it is reached only through its own getter and setter.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        aggregatedData = value;
    }
}
