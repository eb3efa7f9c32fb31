/*
 * Stores the searchable fields of a transfer as one persistent row of indexed columns and rebuilds
 * a TransferIndex from that row. The setters turn rich values into storable ones. Dictionary
 * references become their code. Entity references become a uid, a class name and a caption.
 * Collections become one pipe-delimited string. Several setters also pass their value to a
 * DataAggregator, but only if one was set first with setAggregator. toIndex reverses the
 * conversion for the properties named in its argument, with an empty set meaning every property,
 * and rebuilds references, enums and lists. aggregatedData is stored beside the columns and is
 * reached only through its own accessors.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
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
 * Описание экземпляра индекса трансфера
 * 
 */
@Entity

public class TransferIndexData extends BaseIndexData<BookingFile, TransferIndex> {

    private static final long serialVersionUID = 617770888613856774L;

    @Transient
    private DataAggregator aggregator = null;
    
    /**
     * Only setters called after this one forward their values; values set earlier are not replayed
     * into the new aggregator.
     */
    public void setAggregator(DataAggregator aggregator) {
        this.aggregator = aggregator;
    }
    
    /**
     * Non-null column; toIndex uses it as the uid of the source EntityReference pointing back at
     * the owning BookingFile.
     */
    @Column(nullable = false)
    @Index(name = "TransferIndex_containerUid")
    private String containerUid;
    
    public String getContainerUid() {
        return containerUid;
    }
    
    public void setContainerUid(String value) {
        this.containerUid = value;
    }
    
    /**
     * Holds a class name that toIndex resolves with XHelper.getClass to build the source
     * reference; if resolution throws, the index gets a null source and the error is logged.
     */
    @Column(nullable = false)
    @Index(name = "TransferIndex_entityType")
    private String entityType;
    
    public String getEntityType() {
        return entityType;
    }
    
    public void setEntityType(String value) {
        this.entityType = value;
    }
    
    
    /**
     * EnumType.STRING stores the constant's name, so renaming a ProductStatus constant would leave
     * existing rows holding a name the enum no longer has.
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "TransferIndex_status")
    private ProductStatus status;
    
    /**
     * The value reaches the aggregator unchanged, null included, right after the field is set.
     */
    public void setStatus(ProductStatus value) {
        this.status = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
            /**
             * Only the date is aggregated; the separate issueDateTime column below is stored
             * without aggregation.
             */
            @Temporal (TemporalType.TIMESTAMP)
    @Index(name = "TransferIndex_issueDate")
    private Date issueDate;
    
    public void setIssueDate(Date value) {
        this.issueDate = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
            @Temporal (TemporalType.TIMESTAMP)
    @Index(name = "TransferIndex_issueDateTime")
    private Date issueDateTime;
    
    /**
     * Unlike setIssueDate, this setter does not forward its value to the aggregator.
     */
    public void setIssueDateTime(Date value) {
        this.issueDateTime = value;
    }
    
    @Index(name = "TransferIndex_systemNumber")
    private String systemNumber;
    
    public void setSystemNumber(String value) {
        this.systemNumber = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
    @Index(name = "TransferIndex_iwayBookerNumber")
    private String iwayBookerNumber;
    
    public void setIwayBookerNumber(String value) {
        this.iwayBookerNumber = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
    
    
    /**
     * Holds only the dictionary code; toIndex rebuilds a CarClassReference from that code alone,
     * so nothing else the reference carried is kept.
     */
    @Index(name = "TransferIndex_carClass")
    private String carClass;
    
    /**
     * A null reference stores null, and toIndex then returns a null car class. This setter does
     * not aggregate.
     */
    public void setCarClass(DictionaryReference<CarClass> value) {
        this.carClass = (value != null) ? value.getCode() : null;

    }
            
    @Index(name = "TransferIndex_supplier")
    private String supplier;
    
    /**
     * Class name of the reference's type; toIndex may pass it through an organization renamer
     * before resolving it back into a Class.
     */
    private String supplierEntityClassName;
    
    /**
     * The reference's toString() result, kept so toIndex can recreate the reference with the same
     * caption without loading the organization.
     */
    private String supplierReferenceCaption;
    
    /**
     * All three supplier columns are set together, or all cleared together on null, so toIndex
     * only has to test supplier itself. No aggregation happens here.
     */
    public void setSupplier(EntityReference<Organization> value) {
        this.supplier = (value != null) ? value.getUid() : null;
        this.supplierEntityClassName = (value != null) ? value.getType().getName() : null;
        this.supplierReferenceCaption = (value != null) ? value.toString() : null;

    }
            
    @Enumerated(EnumType.STRING)
    @Index(name = "TransferIndex_provider")
    private TransferProvider provider;
    
    /**
     * Stored by enum name like status, and forwarded to the aggregator.
     */
    public void setProvider(TransferProvider value) {
        this.provider = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
    
    /**
     * Nullable; toIndex copies null through as is, with no default count.
     */
    @Index(name = "TransferIndex_passengersCount")
    private Integer passengersCount;
    
    public void setPassengersCount(Integer value) {
        this.passengersCount = value;
    }
            @Temporal (TemporalType.TIMESTAMP)
    @Index(name = "TransferIndex_endDate")
    private Date endDate;
    
    public void setEndDate(Date value) {
        this.endDate = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
            @Temporal (TemporalType.TIMESTAMP)
    @Index(name = "TransferIndex_endDateTime")
    private Date endDateTime;
    
    /**
     * Like issueDateTime, the end time is stored but not aggregated; only endDate and startDate
     * feed the aggregator.
     */
    public void setEndDateTime(Date value) {
        this.endDateTime = value;
    }
            @Temporal (TemporalType.TIMESTAMP)
    @Index(name = "TransferIndex_startDate")
    private Date startDate;
    
    public void setStartDate(Date value) {
        this.startDate = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
            @Temporal (TemporalType.TIMESTAMP)
    @Index(name = "TransferIndex_startDateTime")
    private Date startDateTime;
    
    public void setStartDateTime(Date value) {
        this.startDateTime = value;
    }
            /**
             * Stored in full as a large object; the address text is neither parsed nor aggregated.
             */
            @Lob
    @Column(length = 1073741824)
    @Index(name = "TransferIndex_endAddress")
    private String endAddress;
    
    public void setEndAddress(String value) {
        this.endAddress = value;
    }
    @Index(name = "TransferIndex_endCountry")
    private String endCountry;
    
    /**
     * Only the country code is kept; toIndex wraps it back into a CountryReference.
     */
    public void setEndCountry(DictionaryReference<Country> value) {
        this.endCountry = (value != null) ? value.getCode() : null;

    }
            
    @Index(name = "TransferIndex_endCity")
    private String endCity;
    
    /**
     * Only the location code is kept; toIndex wraps it back into a GeoLocationReference.
     */
    public void setEndCity(DictionaryReference<GeoLocation> value) {
        this.endCity = (value != null) ? value.getCode() : null;

    }
            @Lob
    @Column(length = 1073741824)
    @Index(name = "TransferIndex_startAddress")
    private String startAddress;
    
    /**
     * Mirrors setEndAddress for the start point, with no aggregation.
     */
    public void setStartAddress(String value) {
        this.startAddress = value;
    }
    @Index(name = "TransferIndex_startCountry")
    private String startCountry;
    
    public void setStartCountry(DictionaryReference<Country> value) {
        this.startCountry = (value != null) ? value.getCode() : null;

    }
            
    @Index(name = "TransferIndex_startCity")
    private String startCity;
    
    public void setStartCity(DictionaryReference<GeoLocation> value) {
        this.startCity = (value != null) ? value.getCode() : null;

    }
            
    @Index(name = "TransferIndex_client")
    private String client;
    
    private String clientEntityClassName;
    
    private String clientReferenceCaption;
    
    /**
     * Same uid, class name and caption split as setSupplier, applied to the client organization.
     */
    public void setClient(EntityReference<Organization> value) {
        this.client = (value != null) ? value.getUid() : null;
        this.clientEntityClassName = (value != null) ? value.getType().getName() : null;
        this.clientReferenceCaption = (value != null) ? value.toString() : null;

    }
            
    @Index(name = "TransferIndex_blankOwner")
    private String blankOwner;
    
    private String blankOwnerEntityClassName;
    
    private String blankOwnerReferenceCaption;
    
    /**
     * Organization reference stored like supplier and client, so toIndex resolves it through the
     * same organization renamer.
     */
    public void setBlankOwner(EntityReference<Organization> value) {
        this.blankOwner = (value != null) ? value.getUid() : null;
        this.blankOwnerEntityClassName = (value != null) ? value.getType().getName() : null;
        this.blankOwnerReferenceCaption = (value != null) ? value.toString() : null;

    }
            
    @Index(name = "TransferIndex_agency")
    private String agency;
    
    private String agencyEntityClassName;
    
    private String agencyReferenceCaption;
    
    /**
     * Same three-column pattern; the agency is not forwarded to the aggregator.
     */
    public void setAgency(EntityReference<Organization> value) {
        this.agency = (value != null) ? value.getUid() : null;
        this.agencyEntityClassName = (value != null) ? value.getType().getName() : null;
        this.agencyReferenceCaption = (value != null) ? value.toString() : null;

    }
            
    @Index(name = "TransferIndex_subagency")
    private String subagency;
    
    private String subagencyEntityClassName;
    
    private String subagencyReferenceCaption;
    
    /**
     * Subagency columns follow the same pattern and are filled or cleared together.
     */
    public void setSubagency(EntityReference<Organization> value) {
        this.subagency = (value != null) ? value.getUid() : null;
        this.subagencyEntityClassName = (value != null) ? value.getType().getName() : null;
        this.subagencyReferenceCaption = (value != null) ? value.toString() : null;

    }
            
    @Index(name = "TransferIndex_agent")
    private String agent;
    
    private String agentEntityClassName;
    
    private String agentReferenceCaption;
    
    /**
     * Same split as the organization setters, but the whole reference is also forwarded to the
     * aggregator, and toIndex resolves its class through the person renamer instead.
     */
    public void setAgent(EntityReference<Person> value) {
        this.agent = (value != null) ? value.getUid() : null;
        this.agentEntityClassName = (value != null) ? value.getType().getName() : null;
        this.agentReferenceCaption = (value != null) ? value.toString() : null;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
            
    @Index(name = "TransferIndex_salesPoint")
    private String salesPoint;
    
    private String salesPointEntityClassName;
    
    private String salesPointReferenceCaption;
    
    /**
     * Forwarded to the aggregator like the agent. In toIndex its stored class name is resolved
     * directly, with no renamer step.
     */
    public void setSalesPoint(EntityReference<SalesPoint> value) {
        this.salesPoint = (value != null) ? value.getUid() : null;
        this.salesPointEntityClassName = (value != null) ? value.getType().getName() : null;
        this.salesPointReferenceCaption = (value != null) ? value.toString() : null;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
            
    /**
     * Stored by enum name and never aggregated.
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "TransferIndex_ticketType")
    private TicketType ticketType;
    
    public void setTicketType(TicketType value) {
        this.ticketType = value;
    }
    
    @Index(name = "TransferIndex_bookingNumber")
    private String bookingNumber;
    
    /**
     * Booking number, pnr, systemNumber and iwayBookerNumber are all forwarded to the aggregator
     * as plain strings.
     */
    public void setBookingNumber(String value) {
        this.bookingNumber = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
    @Index(name = "TransferIndex_pnr")
    private String pnr;
    
    public void setPnr(String value) {
        this.pnr = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
    
    
    @Index(name = "TransferIndex_displayedRecordLocator")
    private String displayedRecordLocator;
    
    /**
     * Stored without aggregation, unlike pnr and bookingNumber.
     */
    public void setDisplayedRecordLocator(String value) {
        this.displayedRecordLocator = value;
    }
    
    
    /**
     * Monetary amounts in this class are plain BigDecimal columns with no currency of their own
     * and no aggregation. toIndex copies each one through unchanged, null included.
     */
    @Index(name = "TransferIndex_equivalentSum")
    private BigDecimal equivalentSum;
    
    public void setEquivalentSum(BigDecimal value) {
        this.equivalentSum = value;
    }
    
    @Index(name = "TransferIndex_equivalentFareCurrency")
    private String equivalentFareCurrency;
    
    public void setEquivalentFareCurrency(String value) {
        this.equivalentFareCurrency = value;
    }
    
    @Index(name = "TransferIndex_totalPrice")
    private BigDecimal totalPrice;
    
    public void setTotalPrice(BigDecimal value) {
        this.totalPrice = value;
    }
    
    @Index(name = "TransferIndex_penalty")
    private BigDecimal penalty;
    
    public void setPenalty(BigDecimal value) {
        this.penalty = value;
    }
    
    @Index(name = "TransferIndex_clientFee")
    private BigDecimal clientFee;
    
    public void setClientFee(BigDecimal value) {
        this.clientFee = value;
    }
    
    @Index(name = "TransferIndex_supplierFee")
    private BigDecimal supplierFee;
    
    public void setSupplierFee(BigDecimal value) {
        this.supplierFee = value;
    }
    
    @Index(name = "TransferIndex_subagencyFee")
    private BigDecimal subagencyFee;
    
    public void setSubagencyFee(BigDecimal value) {
        this.subagencyFee = value;
    }
    
    @Index(name = "TransferIndex_clientCommission")
    private BigDecimal clientCommission;
    
    public void setClientCommission(BigDecimal value) {
        this.clientCommission = value;
    }
    
    @Index(name = "TransferIndex_supplierCommission")
    private BigDecimal supplierCommission;
    
    public void setSupplierCommission(BigDecimal value) {
        this.supplierCommission = value;
    }
    
    @Index(name = "TransferIndex_comments")
    private String comments;
    
    /**
     * Free-text comments are forwarded to the aggregator whole.
     */
    public void setComments(String value) {
        this.comments = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
    
    /**
     * Each flag column starts as FALSE, but its setter accepts null; toIndex turns a null flag
     * into false.
     */
    @Index(name = "TransferIndex_inFinanceDocuments")
    private Boolean inFinanceDocuments = Boolean.FALSE;
    
    /**
     * Stores null as given; the flag setters below all behave the same way and none of them
     * aggregates.
     */
    public void setInFinanceDocuments(Boolean value) {
        this.inFinanceDocuments = value;
    }
            
    @Index(name = "TransferIndex_hasClientDebt")
    private Boolean hasClientDebt = Boolean.FALSE;
    
    public void setHasClientDebt(Boolean value) {
        this.hasClientDebt = value;
    }
            
    @Index(name = "TransferIndex_hasNotes")
    private Boolean hasNotes = Boolean.FALSE;
    
    public void setHasNotes(Boolean value) {
        this.hasNotes = value;
    }
            
    @Index(name = "TransferIndex_hasWarnings")
    private Boolean hasWarnings = Boolean.FALSE;
    
    public void setHasWarnings(Boolean value) {
        this.hasWarnings = value;
    }
            
    @Index(name = "TransferIndex_hasErrors")
    private Boolean hasErrors = Boolean.FALSE;
    
    public void setHasErrors(Boolean value) {
        this.hasErrors = value;
    }
            
    @Index(name = "TransferIndex_hasOtherErrors")
    private Boolean hasOtherErrors = Boolean.FALSE;
    
    public void setHasOtherErrors(Boolean value) {
        this.hasOtherErrors = value;
    }
            
    @Index(name = "TransferIndex_checked")
    private Boolean checked = Boolean.FALSE;
    
    public void setChecked(Boolean value) {
        this.checked = value;
    }
            
    @Index(name = "TransferIndex_completed")
    private Boolean completed = Boolean.FALSE;
    
    public void setCompleted(Boolean value) {
        this.completed = value;
    }
            
    @Index(name = "TransferIndex_subagentFopAmount")
    private BigDecimal subagentFopAmount;
    
    public void setSubagentFopAmount(BigDecimal value) {
        this.subagentFopAmount = value;
    }
    
    @Index(name = "TransferIndex_clientFopAmount")
    private BigDecimal clientFopAmount;
    
    public void setClientFopAmount(BigDecimal value) {
        this.clientFopAmount = value;
    }
    
    @Index(name = "TransferIndex_costCenter")
    private String costCenter;
    
    /**
     * The single cost center is aggregated; the costCenterList collection below is not.
     */
    public void setCostCenter(String value) {
        this.costCenter = value;
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }
    /**
     * Holds the pipe-delimited form built by setSubAddresses, or an empty string for an empty
     * collection.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "TransferIndex_subAddresses")
    private String subAddresses;
    
    /**
     * Each item is written after a '|', with one more '|' at the end, so ["A","B"] becomes
     * "|A|B|". A null collection throws on isEmpty().
     */
    public void setSubAddresses(Collection<String> value) {
        // An empty collection stores "" instead of a lone "|", and toIndex then skips the property
        // as blank.
        if (value.isEmpty()) {
            subAddresses = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            // toIndex splits on every '|', so an item that itself contains a '|' is read back as
            // several items.
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.subAddresses = buf.toString();
    }
    @Lob
    @Column(length = 1073741824)
    @Index(name = "TransferIndex_travellersNames")
    private String travellersNames;
    
    /**
     * Same encoding as setSubAddresses; ["Ivanov","Petrov"] is stored as "|Ivanov|Petrov|".
     */
    public void setTravellersNames(Collection<String> value) {
        if (value.isEmpty()) {
            travellersNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.travellersNames = buf.toString();
    }
    @Lob
    @Column(length = 1073741824)
    @Index(name = "TransferIndex_recordLocators")
    private String recordLocators;
    
    public void setRecordLocators(Collection<String> value) {
        if (value.isEmpty()) {
            recordLocators = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.recordLocators = buf.toString();
    }
    @Lob
    @Column(length = 1073741824)
    @Index(name = "TransferIndex_gdsNames")
    private String gdsNames;
    
    /**
     * Stores each GdsName by name(), so renaming a constant would make toIndex drop stored entries
     * it can no longer match.
     */
    public void setGdsNames(Collection<GdsName> value) {
        if (value.isEmpty()) {
            gdsNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (GdsName item : value) {
            buf.append('|');
            // StringBuilder.append writes a null String as the four characters null, so a null
            // element is stored as that text.
            buf.append((item != null) ? item.name() : null);
        }
        buf.append('|');
        this.gdsNames = buf.toString();
    }
    @Lob
    @Column(length = 1073741824)
    @Index(name = "TransferIndex_costCenterList")
    private String costCenterList;
    
    /**
     * Same delimited encoding as the other list setters; the cost centers are not aggregated.
     */
    public void setCostCenterList(Collection<String> value) {
        if (value.isEmpty()) {
            costCenterList = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.costCenterList = buf.toString();
    }

    /**
     * Written and read only through setAggregatedData and getAggregatedData; toIndex does not use
     * it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;
    
    /**
     * Builds a TransferIndex from the stored columns. An empty preferredProperties means all
     * properties. Otherwise only the named properties are filled, and the rest keep whatever
     * TransferIndex sets by default. A null set throws on the first isEmpty() call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public TransferIndex toIndex(Set<String> preferredProperties) {
        // When usage statistics are on, the instrumented subclass is returned in place of a plain
        // TransferIndex; both are keyed by this row's uid.
        TransferIndex index = (IndexUsageHandler.get().isStatEnabled()) ? new InstrumentedTransferIndex(getUid()) : new TransferIndex(getUid());
        try {
            // The cast is unchecked, so a class name that resolves to a type other than
            // BookingFile is not caught here.
            Class<BookingFile> entityClass = (Class<BookingFile>) XHelper.getClass(getEntityType());
            // The source reference is rebuilt from containerUid, the resolved class and the
            // caption held by the base class.
            index.setSource(new EntityReference<BookingFile>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(this.getClass()).error(
                    "Error occured while setting source of com.evtavan.xtrip.common.model.booking.transfers.TransferIndex", e);
        }
        // Navigation key and modified time are copied whatever preferredProperties contains.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // Each scalar property follows this test: copied when the set is empty or names it. For
        // example {"status"} fills only status, plus the always-copied fields and the cleared
        // lists.
        if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            index.setStatus(status);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
            // Dates go through MiscUtil.cloneDate before being handed to the index.
            index.setIssueDate(MiscUtil.cloneDate(issueDate));
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime")) {
            index.setIssueDateTime(MiscUtil.cloneDate(issueDateTime));
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("systemNumber")) {
            index.setSystemNumber(systemNumber);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("iwayBookerNumber")) {
            index.setIwayBookerNumber(iwayBookerNumber);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("carClass")) {
            // A non-null code becomes a new CarClassReference, and a null code leaves the car
            // class null.
            index.setCarClass((carClass != null) ? new CarClassReference(carClass) : null);
            
        }
        // Reference properties are rebuilt in their own try block. Any exception, such as an
        // unresolvable class name, sets that property to null and logs the error. The remaining
        // properties are still filled.
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
            try {
                if (supplier != null) {
                    String className = supplierEntityClassName;
                // If an organization renamer is registered, it may replace the stored class name
                // before resolution; with none registered, the stored name is used as is.
                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                    className = MetaRegistry.get().findEntityRenamer(
                            "com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                }
                    // The unchecked cast means the resolved class is not checked against
                    // Organization at this point.
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    index.setSupplier(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(supplier, etType, supplierReferenceCaption));
                } else {
                    index.setSupplier(null);
                }
            } catch (Exception e) {
                // Clearing on failure keeps the index free of a half-built reference.
                index.setSupplier(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("provider")) {
            index.setProvider(provider);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("passengersCount")) {
            index.setPassengersCount(passengersCount);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endDate")) {
            index.setEndDate(MiscUtil.cloneDate(endDate));
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endDateTime")) {
            index.setEndDateTime(MiscUtil.cloneDate(endDateTime));
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startDate")) {
            index.setStartDate(MiscUtil.cloneDate(startDate));
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startDateTime")) {
            index.setStartDateTime(MiscUtil.cloneDate(startDateTime));
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endAddress")) {
            index.setEndAddress(endAddress);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endCountry")) {
            index.setEndCountry((endCountry != null) ? new CountryReference(endCountry) : null);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endCity")) {
            index.setEndCity((endCity != null) ? new GeoLocationReference(endCity) : null);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startAddress")) {
            index.setStartAddress(startAddress);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startCountry")) {
            index.setStartCountry((startCountry != null) ? new CountryReference(startCountry) : null);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startCity")) {
            index.setStartCity((startCity != null) ? new GeoLocationReference(startCity) : null);
            
        }
        // Client is rebuilt exactly as supplier, from the uid, class name and caption written by
        // setClient.
        if (preferredProperties.isEmpty() || preferredProperties.contains("client")) {
            try {
                if (client != null) {
                    String className = clientEntityClassName;
                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                    className = MetaRegistry.get().findEntityRenamer(
                            "com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                }
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    index.setClient(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(client, etType, clientReferenceCaption));
                } else {
                    index.setClient(null);
                }
            } catch (Exception e) {
                index.setClient(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property client", e);
            }
        }
        // Blank owner uses the same organization renamer lookup and the same null-on-failure rule.
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) {
            try {
                if (blankOwner != null) {
                    String className = blankOwnerEntityClassName;
                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                    className = MetaRegistry.get().findEntityRenamer(
                            "com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                }
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    index.setBlankOwner(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(blankOwner, etType, blankOwnerReferenceCaption));
                } else {
                    index.setBlankOwner(null);
                }
            } catch (Exception e) {
                index.setBlankOwner(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property blankOwner", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                if (agency != null) {
                    String className = agencyEntityClassName;
                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                    className = MetaRegistry.get().findEntityRenamer(
                            "com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                }
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    index.setAgency(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(agency, etType, agencyReferenceCaption));
                } else {
                    index.setAgency(null);
                }
            } catch (Exception e) {
                index.setAgency(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
            try {
                if (subagency != null) {
                    String className = subagencyEntityClassName;
                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                    className = MetaRegistry.get().findEntityRenamer(
                            "com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                }
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    index.setSubagency(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(subagency, etType, subagencyReferenceCaption));
                } else {
                    index.setSubagency(null);
                }
            } catch (Exception e) {
                index.setSubagency(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property subagency", e);
            }
        }
        // The agent reference is a Person, so the person renamer is consulted instead of the
        // organization one.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
            try {
                if (agent != null) {
                    String className = agentEntityClassName;
                // The renamer lookup runs twice when it finds one: once for the test and once for
                // the call.
                if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                    className = MetaRegistry.get().findEntityRenamer(
                            "com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                }
                    Class<com.evtavan.xtrip.common.model.profile.Person> etType = (Class<com.evtavan.xtrip.common.model.profile.Person>) XHelper.getClass(className);
                    index.setAgent(new EntityReference<com.evtavan.xtrip.common.model.profile.Person>(agent, etType, agentReferenceCaption));
                } else {
                    index.setAgent(null);
                }
            } catch (Exception e) {
                index.setAgent(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent", e);
            }
        }
        // The sales point has no renamer step; its stored class name must resolve directly through
        // XHelper.getClass.
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
            try {
                if (salesPoint != null) {
                    String className = salesPointEntityClassName;
                    // Any exception from resolution is caught below and leaves salesPoint null.
                    Class<com.evtavan.xtrip.common.model.profile.SalesPoint> etType = (Class<com.evtavan.xtrip.common.model.profile.SalesPoint>) XHelper.getClass(className);
                    index.setSalesPoint(new EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
                } else {
                    index.setSalesPoint(null);
                }
            } catch (Exception e) {
                index.setSalesPoint(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {
            index.setTicketType(ticketType);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber")) {
            index.setBookingNumber(bookingNumber);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("pnr")) {
            index.setPnr(pnr);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator")) {
            index.setDisplayedRecordLocator(displayedRecordLocator);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentSum")) {
            index.setEquivalentSum(equivalentSum);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentFareCurrency")) {
            index.setEquivalentFareCurrency(equivalentFareCurrency);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalPrice")) {
            index.setTotalPrice(totalPrice);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("penalty")) {
            index.setPenalty(penalty);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFee")) {
            index.setClientFee(clientFee);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplierFee")) {
            index.setSupplierFee(supplierFee);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFee")) {
            index.setSubagencyFee(subagencyFee);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommission")) {
            index.setClientCommission(clientCommission);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplierCommission")) {
            index.setSupplierCommission(supplierCommission);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("comments")) {
            index.setComments(comments);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments")) {
            // Flags are always delivered as true or false. A row whose column holds null yields
            // false, and so does each flag below.
            index.setInFinanceDocuments((inFinanceDocuments == null) ? false : inFinanceDocuments);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt")) {
            index.setHasClientDebt((hasClientDebt == null) ? false : hasClientDebt);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasNotes")) {
            index.setHasNotes((hasNotes == null) ? false : hasNotes);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasWarnings")) {
            index.setHasWarnings((hasWarnings == null) ? false : hasWarnings);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors")) {
            index.setHasErrors((hasErrors == null) ? false : hasErrors);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors")) {
            index.setHasOtherErrors((hasOtherErrors == null) ? false : hasOtherErrors);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("checked")) {
            index.setChecked((checked == null) ? false : checked);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("completed")) {
            index.setCompleted((completed == null) ? false : completed);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagentFopAmount")) {
            index.setSubagentFopAmount(subagentFopAmount);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAmount")) {
            index.setClientFopAmount(clientFopAmount);
            
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenter")) {
            index.setCostCenter(costCenter);
            
        }
        // Each list is cleared even when its property is not requested, so an excluded list comes
        // back empty instead of keeping earlier contents.
        index.getSubAddresses().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("subAddresses")) && (TextUtil.nonBlank(subAddresses))) {
            // "|A|B|".split("\\|") gives ["", "A", "B"], because split drops trailing empty
            // strings. The blank first token is skipped, which leaves [A, B].
            for (String item : subAddresses.split("\\|")) {
                // Blank tokens, such as the empty one before the first pipe, are not added to the
                // list.
                if (TextUtil.nonBlank(item)) {
                    index.getSubAddresses().add(item);
                }
            }
        }
        index.getTravellersNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("travellersNames")) && (TextUtil.nonBlank(travellersNames))) {
            for (String item : travellersNames.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    index.getTravellersNames().add(item);
                }
            }
        }
        index.getRecordLocators().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) && (TextUtil.nonBlank(recordLocators))) {
            for (String item : recordLocators.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    index.getRecordLocators().add(item);
                }
            }
        }
        index.getGdsNames().clear();
        // Tokens are turned back into GdsName constants. Any token that findEnumConstant cannot
        // match is skipped, so it does not reach the index as null.
        if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && (TextUtil.nonBlank(gdsNames))) {
            for (String item : gdsNames.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    // Returns null for a token with no matching constant, which the next check
                    // filters out; a stored null element is one such token if no constant carries
                    // that name.
                    com.evtavan.xtrip.common.model.dict.GdsName enumItem = CollectionUtil.findEnumConstant(com.evtavan.xtrip.common.model.dict.GdsName.class, item);
                    if (enumItem != null) {
                        index.getGdsNames().add(enumItem);
                    }
                }
            }
        }
        index.getCostCenterList().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterList")) && (TextUtil.nonBlank(costCenterList))) {
            for (String item : costCenterList.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    index.getCostCenterList().add(item);
                }
            }
        }
        // The index carries only the requested properties, and any reference that failed to
        // resolve is null.
        return index;
    }
    
    
    
    
    /**
     * Returns the stored large-object text as is; no method in this class builds or parses it.
     */
    public String getAggregatedData(){
    	return aggregatedData;
    }
    
    /**
     * Replaces the stored text whole; nothing here merges it with aggregator output.
     */
    public void setAggregatedData(String data){
    	this.aggregatedData = data;
    }

}
