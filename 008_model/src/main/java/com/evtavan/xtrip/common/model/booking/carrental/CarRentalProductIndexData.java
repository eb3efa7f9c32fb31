/*
 * Holds one car rental product of a booking file as a flat, indexed database row, and rebuilds a
 * CarRentalProductIndex from that row. The setters reduce rich model values to plain columns:
 * dictionary references keep only their code, entity references become a uid plus a class name and
 * a caption, and collections become pipe-delimited strings. toIndex reverses this. It creates the
 * index object, sets its source from containerUid and entityType, and then copies each property
 * only when preferredProperties is empty or names it. A property whose class cannot be resolved is
 * logged and left null, so one bad reference does not stop the rest of the index from being built.
 */
package com.evtavan.xtrip.common.model.booking.carrental;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.CarsSupplierReference;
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

@Entity
public class CarRentalProductIndexData extends BaseIndexData<BookingFile, CarRentalProductIndex> {

    private static final long serialVersionUID = 490320439302733782L;

    //PROPERTIES FOR DATA AGGREGATION
    @Transient
    private DataAggregator aggregator = null;

    //SUPPORT PROPERTIES
    @Column(nullable = false)
    @Index(name = "CarRentalProductIndex_containerUid")
    private String containerUid;

    /**
     * Fully qualified class name of the container entity, stored as text; toIndex passes it to
     * XHelper.getClass to type the source reference built from containerUid, so it must name a
     * loadable class for the source to be set.
     */
    @Column(nullable = false)
    @Index(name = "CarRentalProductIndex_entityType")
    private String entityType;

    //PROPERTIES FOR USE IN CLIENT APPLICATION
    //BOOKING HEAD DATA >>>
    @Enumerated(EnumType.STRING)
    @Index(name = "CarRentalProductIndex_status")
    private ProductStatus status;

    @Enumerated(EnumType.STRING)
    @Index(name = "CarRentalProductIndex_ticketType")
    private TicketType ticketType;

    /**
     * Stored as a full timestamp like issueDateTime; toIndex hands both to the index through
     * MiscUtil.cloneDate, the same way as the start and end dates.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "CarRentalProductIndex_issueDate")
    private Date issueDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "CarRentalProductIndex_issueDateTime")
    private Date issueDateTime;

    @Index(name = "CarRentalProductIndex_systemNumber")
    private String systemNumber;

    @Index(name = "CarRentalProductIndex_pnr")
    private String pnr;

    @Index(name = "CarRentalProductIndex_displayedRecordLocator")
    private String displayedRecordLocator;

    @Index(name = "CarRentalProductIndex_bookingNumber")
    private String bookingNumber;

    /**
     * Only the dictionary code is kept; toIndex wraps it in a new CarClassReference, so nothing
     * beyond the code survives the round trip.
     */
    @Index(name = "CarRentalProductIndex_carClass")
    private String carClass;

    @Index(name = "CarRentalProductIndex_carsSupplier")
    private String carsSupplier;

    /**
     * Copied to and from the index unchanged; null stays null.
     */
    @Index(name = "CarRentalProductIndex_numberOfCars")
    private Integer numberOfCars;

    /**
     * GeoLocation code of the pick-up place; toIndex rebuilds a GeoLocationReference from it, and
     * endLocation works the same way.
     */
    @Index(name = "CarRentalProductIndex_startLocation")
    private String startLocation;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "CarRentalProductIndex_startDate")
    private Date startDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "CarRentalProductIndex_startDateTime")
    private Date startDateTime;

    @Index(name = "CarRentalProductIndex_endLocation")
    private String endLocation;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "CarRentalProductIndex_endDate")
    private Date endDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "CarRentalProductIndex_endDateTime")
    private Date endDateTime;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    public java.lang.String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    public java.lang.String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    public void setStatus(ProductStatus value) {
        this.status = value;
    }

    public void setTicketType(TicketType value) {
        this.ticketType = value;
    }

    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    public void setIssueDateTime(Date value) {
        this.issueDateTime = value;
    }

    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }

    public void setPnr(String value) {
        this.pnr = value;
    }

    public void setDisplayedRecordLocator(String value) {
        this.displayedRecordLocator = value;
    }

    public void setBookingNumber(String value) {
        this.bookingNumber = value;
    }

    /**
     * A null reference stores a null code, and toIndex turns a null code back into a null
     * reference rather than a reference with an empty code.
     */
    public void setCarClass(DictionaryReference<CarClass> value) {
        this.carClass = (value != null ? value.getCode() : null);
    }

    /**
     * Same code-only reduction as setCarClass; toIndex rebuilds it as a CarsSupplierReference.
     */
    public void setCarsSupplier(DictionaryReference<CarsSupplier> value) {
        this.carsSupplier = (value != null ? value.getCode() : null);
    }

    public void setNumberOfCars(Integer value) {
        this.numberOfCars = value;
    }

    /**
     * Keeps only the code; a reference whose getCode() returns null gives the same null column as
     * passing no reference at all.
     */
    public void setStartLocation(DictionaryReference<GeoLocation> value) {
        this.startLocation = (value != null ? value.getCode() : null);
    }

    public void setStartDate(Date value) {
        this.startDate = value;
    }

    public void setStartDateTime(Date value) {
        this.startDateTime = value;
    }

    /**
     * Same reduction as setStartLocation, for the drop-off place.
     */
    public void setEndLocation(DictionaryReference<GeoLocation> value) {
        this.endLocation = (value != null ? value.getCode() : null);
    }

    public void setEndDate(Date value) {
        this.endDate = value;
    }

    public void setEndDateTime(Date value) {
        this.endDateTime = value;
    }

    // <<< BOOKING HEAD DATA END
    //GENERAL DATA >>>
    @Index(name = "CarRentalProductIndex_withDriver")
    private Boolean withDriver = Boolean.FALSE;

    /**
     * Uid of the client organization. setClient writes it together with clientEntityClassName and
     * clientReferenceCaption, so the three columns always describe the same reference or are all
     * null.
     */
    @Index(name = "CarRentalProductIndex_client")
    private String client;

    /**
     * Class name taken from the reference's type when it was written; toIndex may pass it through
     * a renamer before resolving it with XHelper.getClass.
     */
    private String clientEntityClassName;

    /**
     * Caption captured from the reference's toString at write time; toIndex puts it back into the
     * rebuilt reference without loading the organization.
     */
    private String clientReferenceCaption;

    @Index(name = "CarRentalProductIndex_agency")
    private String agency;

    private String agencyEntityClassName;

    private String agencyReferenceCaption;

    @Index(name = "CarRentalProductIndex_subagency")
    private String subagency;

    private String subagencyEntityClassName;

    private String subagencyReferenceCaption;

    @Index(name = "CarRentalProductIndex_blankOwner")
    private String blankOwner;

    private String blankOwnerEntityClassName;

    private String blankOwnerReferenceCaption;

    @Index(name = "CarRentalProductIndex_supplier")
    private String supplier;

    private String supplierEntityClassName;

    private String supplierReferenceCaption;

    @Index(name = "CarRentalProductIndex_salesPoint")
    private String salesPoint;

    private String salesPointEntityClassName;

    private String salesPointReferenceCaption;

    @Index(name = "CarRentalProductIndex_agent")
    private String agent;

    private String agentEntityClassName; 

    private String agentReferenceCaption; 

    @Index(name = "CarRentalProductIndex_totalPrice")
    private BigDecimal totalPrice;

    /**
     * Kept as a plain string, unlike currencyRate, which is reduced from a dictionary reference.
     */
    @Index(name = "CarRentalProductIndex_equivalentFareCurrency")
    private String equivalentFareCurrency;

    @Index(name = "CarRentalProductIndex_penalty")
    private BigDecimal penalty;

    @Index(name = "CarRentalProductIndex_vendorCommissionValue")
    private BigDecimal vendorCommissionValue;

    @Index(name = "CarRentalProductIndex_subagencyCommissionValue")
    private BigDecimal subagencyCommissionValue;

    @Index(name = "CarRentalProductIndex_subagencyFeeValue")
    private BigDecimal subagencyFeeValue;

    @Index(name = "CarRentalProductIndex_clientFeeValue")
    private BigDecimal clientFeeValue;

    /**
     * Only the CurrencyRate code is stored; toIndex wraps it in a CurrencyRateReference.
     */
    @Index(name = "CarRentalProductIndex_currencyRate")
    private String currencyRate;

    /**
     * Accepts null even though the field starts as FALSE; toIndex reports a stored null as FALSE.
     */
    public void setWithDriver(Boolean value) {
        this.withDriver = value;
    }

    /**
     * Splits one reference into three columns: uid, fully qualified type name from
     * getType().getName(), and the toString caption. A null reference clears all three, so no
     * stale class name or caption outlives its uid.
     */
    public void setClient(EntityReference<Organization> value) {
        this.client = (value != null ? value.getUid() : null);
        this.clientEntityClassName = (value != null ? value.getType().getName() : null);
        this.clientReferenceCaption = (value != null ? value.toString() : null);
    }

    /**
     * Same three-column split as setClient, for the agency organization.
     */
    public void setAgency(EntityReference<Organization> value) {
        this.agency = (value != null ? value.getUid() : null);
        this.agencyEntityClassName = (value != null ? value.getType().getName() : null);
        this.agencyReferenceCaption = (value != null ? value.toString() : null);
    }

    /**
     * Same three-column split as setClient, for the subagency organization.
     */
    public void setSubagency(EntityReference<Organization> value) {
        this.subagency = (value != null ? value.getUid() : null);
        this.subagencyEntityClassName = (value != null ? value.getType().getName() : null);
        this.subagencyReferenceCaption = (value != null ? value.toString() : null);
    }

    /**
     * Same three-column split as setClient, for the blank owner organization.
     */
    public void setBlankOwner(EntityReference<Organization> value) {
        this.blankOwner = (value != null ? value.getUid() : null);
        this.blankOwnerEntityClassName = (value != null ? value.getType().getName() : null);
        this.blankOwnerReferenceCaption = (value != null ? value.toString() : null);
    }

    /**
     * Same three-column split as setClient, for the supplier organization.
     */
    public void setSupplier(EntityReference<Organization> value) {
        this.supplier = (value != null ? value.getUid() : null);
        this.supplierEntityClassName = (value != null ? value.getType().getName() : null);
        this.supplierReferenceCaption = (value != null ? value.toString() : null);
    }

    /**
     * Same three-column split as setClient, typed to SalesPoint; on the read side toIndex resolves
     * this class name directly, with no renamer step.
     */
    public void setSalesPoint(EntityReference<SalesPoint> value) {
        this.salesPoint = (value != null ? value.getUid() : null);
        this.salesPointEntityClassName = (value != null ? value.getType().getName() : null);
        this.salesPointReferenceCaption = (value != null ? value.toString() : null);
    }

    /**
     * Same three-column split as setClient, typed to Person; toIndex resolves the stored class
     * name through the person renamer.
     */
    public void setAgent(EntityReference<Person> value) {
        this.agent = (value != null ? value.getUid() : null);
        this.agentEntityClassName = (value != null ? value.getType().getName() : null);
        this.agentReferenceCaption = (value != null ? value.toString() : null);
    }

    public void setTotalPrice(BigDecimal value) {
        this.totalPrice = value;
    }

    public void setEquivalentFareCurrency(String value) {
        this.equivalentFareCurrency = value;
    }

    public void setPenalty(BigDecimal value) {
        this.penalty = value;
    }

    public void setVendorCommissionValue(BigDecimal value) {
        this.vendorCommissionValue = value;
    }

    public void setSubagencyCommissionValue(BigDecimal value) {
        this.subagencyCommissionValue = value;
    }

    public void setSubagencyFeeValue(BigDecimal value) {
        this.subagencyFeeValue = value;
    }

    public void setClientFeeValue(BigDecimal value) {
        this.clientFeeValue = value;
    }

    /**
     * A null reference stores null, and toIndex then sets a null CurrencyRateReference.
     */
    public void setCurrencyRate(DictionaryReference<CurrencyRate> value) {
        this.currencyRate = (value != null ? value.getCode() : null);
    }

    // <<< GENERAL DATA >>>
    @Index(name = "CarRentalProductIndex_inFinanceDocuments")
    private Boolean inFinanceDocuments = Boolean.FALSE;

    /**
     * Like every flag below, this may be set to null; toIndex reports a null flag as FALSE.
     */
    public void setInFinanceDocuments(Boolean value) {
        this.inFinanceDocuments = value;
    }

    /**
     * Each flag column starts as FALSE, so a row whose setter is never called still reads as
     * FALSE.
     */
    @Index(name = "CarRentalProductIndex_hasClientDebt")
    private Boolean hasClientDebt = Boolean.FALSE;

    public void setHasClientDebt(Boolean value) {
        this.hasClientDebt = value;
    }

    @Index(name = "CarRentalProductIndex_hasNotes")
    private Boolean hasNotes = Boolean.FALSE;

    public void setHasNotes(Boolean value) {
        this.hasNotes = value;
    }

    @Index(name = "CarRentalProductIndex_hasErrors")
    private Boolean hasErrors = Boolean.FALSE;

    public void setHasErrors(Boolean value) {
        this.hasErrors = value;
    }

    @Index(name = "CarRentalProductIndex_hasOtherErrors")
    private Boolean hasOtherErrors = Boolean.FALSE;

    public void setHasOtherErrors(Boolean value) {
        this.hasOtherErrors = value;
    }

    @Index(name = "CarRentalProductIndex_checked")
    private Boolean checked = Boolean.FALSE;

    public void setChecked(Boolean value) {
        this.checked = value;
    }

    @Index(name = "CarRentalProductIndex_completed")
    private Boolean completed = Boolean.FALSE;

    public void setCompleted(Boolean value) {
        this.completed = value;
    }

    /**
     * LOB holding the record locators as one string in which every item is wrapped in pipes, for
     * example "|AB1|CD2|". An empty collection is stored as "".
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "CarRentalProductIndex_recordLocators")
    private String recordLocators;

    /**
     * Same pipe-delimited LOB format as recordLocators, holding GdsName constant names.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "CarRentalProductIndex_gdsNames")
    private String gdsNames;

    /**
     * Same pipe-delimited LOB format as recordLocators, holding traveller names.
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "CarRentalProductIndex_travellersNames")
    private String travellersNames;

    /**
     * An empty collection stores "" rather than a lone "|". Otherwise each item is preceded by a
     * pipe and one more pipe closes the string, so ["AB1","CD2"] becomes "|AB1|CD2|". The
     * collection itself must not be null, because isEmpty() is called on it first.
     */
    public void setRecordLocators(java.util.Collection<java.lang.String> value) {
        if (value.isEmpty()) {
            this.recordLocators = "";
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

    /**
     * Builds the same pipe-wrapped format as setRecordLocators, writing each constant's name(), so
     * two constants give "|name1|name2|". toIndex maps the names back with
     * CollectionUtil.findEnumConstant.
     */
    public void setGdsNames(java.util.Collection<GdsName> value) {
        if (value.isEmpty()) {
            this.gdsNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (GdsName item : value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.gdsNames = buf.toString();
    }

    /**
     * Same encoding as setRecordLocators; ["Anna","Ben"] becomes "|Anna|Ben|", and an empty
     * collection stores "".
     */
    public void setTravellersNames(java.util.Collection<java.lang.String> value) {
        if (value.isEmpty()) {
            this.travellersNames = "";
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


    /**
     * Public no-argument constructor, which JPA needs to create the entity when it loads a row.
     */
    public CarRentalProductIndexData() {
        super();
    }
    /**
     * Builds a fresh index object from the stored columns. preferredProperties limits which
     * properties are filled: an empty set means all of them. Source, navigation key and modified
     * are set in every case, and the three lists are always cleared.
     */
    @Override
    public CarRentalProductIndex toIndex(Set<String> preferredProperties) {
        // When usage statistics are enabled, the instrumented subclass is created instead; both
        // variants get this row's uid.
        CarRentalProductIndex r =
                IndexUsageHandler.get().isStatEnabled() ?
                        new InstrumentedCarRentalProductIndex(getUid()) :
                        new CarRentalProductIndex(getUid());
        //set source
        try {
            // The stored entityType is resolved reflectively. The cast is unchecked, so a class
            // name that loads but is not a BookingFile is not caught here. A name that fails to
            // load throws, and the catch below sets a null source.
            Class<com.evtavan.xtrip.common.model.booking.BookingFile> typeClass = (Class<com.evtavan.xtrip.common.model.booking.BookingFile>) XHelper.getClass(getEntityType());
            r.setSource(new EntityReference<>(getContainerUid(), typeClass, getReferenceCaption()));
        } catch (Exception e) {
            // A failed source lookup is logged, and the method continues so the remaining
            // properties are still copied.
            r.setSource(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndex", e);
        }
        // Navigation key and modified time ignore preferredProperties and are copied every time.
        r.setNavigationKey(getNavigationKey());
        r.setModified(getModified());
        //booking head data for ticket >>>
        if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            r.setStatus(this.status);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {
            r.setTicketType(this.ticketType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
            // Dates are handed to the index through MiscUtil.cloneDate, not as this entity's own
            // Date field.
            r.setIssueDate(MiscUtil.cloneDate(this.issueDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime")) {
            r.setIssueDateTime(MiscUtil.cloneDate(this.issueDateTime));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("systemNumber")) {
            r.setSystemNumber(this.systemNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("pnr")) {
            r.setPnr(this.pnr);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator")) {
            r.setDisplayedRecordLocator(this.displayedRecordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber")) {
            r.setBookingNumber(this.bookingNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("carClass")) {
            // The stored code alone is turned back into a reference; a null code gives a null
            // reference.
            r.setCarClass(this.carClass != null ? new CarClassReference(this.carClass) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("carsSupplier")) {
            r.setCarsSupplier(this.carsSupplier != null ? new CarsSupplierReference(this.carsSupplier) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("numberOfCars")) {
            r.setNumberOfCars(this.numberOfCars);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startLocation")) {
            r.setStartLocation(this.startLocation != null ? new GeoLocationReference(this.startLocation) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startDate")) {
            r.setStartDate(MiscUtil.cloneDate(this.startDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("startDateTime")) {
            r.setStartDateTime(MiscUtil.cloneDate(this.startDateTime));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endLocation")) {
            r.setEndLocation(this.endLocation != null ? new GeoLocationReference(this.endLocation) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endDate")) {
            r.setEndDate(MiscUtil.cloneDate(this.endDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endDateTime")) {
            r.setEndDateTime(MiscUtil.cloneDate(this.endDateTime));
        }
        // <<< booking head data for ticket
        //general data >>>
        if (preferredProperties.isEmpty() || preferredProperties.contains("withDriver")) {
            // A null stored flag is reported as FALSE, so the index never receives a null here.
            r.setWithDriver(this.withDriver == null ? Boolean.FALSE : this.withDriver);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("client")) {
            try {
                // When no uid is stored, the reference is null, and the class name and caption
                // columns are not consulted.
                if (this.client != null) {
                    String className = this.clientEntityClassName;
                    // If a renamer is registered under this name, it may rewrite the stored class
                    // name before resolution. The registry lookup runs twice, once to test for the
                    // renamer and once to use it.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    // Unchecked cast; a class name that XHelper.getClass cannot resolve throws and
                    // is handled by the catch below.
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    r.setClient(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(this.client, etType, this.clientReferenceCaption));
                } else {
                    r.setClient(null);
                }
            } catch (Exception e) {
                r.setClient(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
            }
        }
        // Same resolution as client, including the organization renamer, for agency.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                if (this.agency != null) {
                    String className = this.agencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    r.setAgency(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(this.agency, etType, this.agencyReferenceCaption));
                } else {
                    r.setAgency(null);
                }
            } catch (Exception e) {
                r.setAgency(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
            }
        }
        // Same resolution as client, for subagency.
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
            try {
                if (this.subagency != null) {
                    String className = this.subagencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    r.setSubagency(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(this.subagency, etType, this.subagencyReferenceCaption));
                } else {
                    r.setSubagency(null);
                }
            } catch (Exception e) {
                r.setSubagency(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency", e);
            }
        }
        // Same resolution as client, for blank owner.
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) {
            try {
                if (this.blankOwner != null) {
                    String className = this.blankOwnerEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    r.setBlankOwner(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(this.blankOwner, etType, this.blankOwnerReferenceCaption));
                } else {
                    r.setBlankOwner(null);
                }
            } catch (Exception e) {
                r.setBlankOwner(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner", e);
            }
        }
        // Same resolution as client, for supplier.
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
            try {
                if (this.supplier != null) {
                    String className = this.supplierEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
                    r.setSupplier(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(this.supplier, etType, this.supplierReferenceCaption));
                } else {
                    r.setSupplier(null);
                }
            } catch (Exception e) {
                r.setSupplier(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);
            }
        }
        // Sales point is resolved straight from its stored class name; unlike the organization and
        // person references, no renamer is consulted.
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
            try {
                if (this.salesPoint != null) {
                    String className = this.salesPointEntityClassName;
                    Class<com.evtavan.xtrip.common.model.profile.SalesPoint> etType = (Class<com.evtavan.xtrip.common.model.profile.SalesPoint>) XHelper.getClass(className);
                    r.setSalesPoint(new EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint>(this.salesPoint, etType, this.salesPointReferenceCaption));
                } else {
                    r.setSalesPoint(null);
                }
            } catch (Exception e) {
                r.setSalesPoint(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint", e);
            }
        }
        // Agent follows the client pattern, but with the person renamer and a Person-typed
        // reference.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
            try {
                if (this.agent != null) {
                    String className = this.agentEntityClassName;
                    // A renamer registered under the person renamer name may rewrite the stored
                    // agent class name before it is resolved.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<com.evtavan.xtrip.common.model.profile.Person> etType = (Class<com.evtavan.xtrip.common.model.profile.Person>) XHelper.getClass(className);
                    r.setAgent(new EntityReference<com.evtavan.xtrip.common.model.profile.Person>(this.agent, etType, this.agentReferenceCaption));
                } else {
                    r.setAgent(null);
                }
            } catch (Exception e) {
                r.setAgent(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
            }
        }
        // Money values are copied as they are; null stays null.
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalPrice")) {
            r.setTotalPrice(this.totalPrice);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentFareCurrency")) {
            r.setEquivalentFareCurrency(this.equivalentFareCurrency);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("penalty")) {
            r.setPenalty(this.penalty);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionValue")) {
            r.setVendorCommissionValue(this.vendorCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionValue")) {
            r.setSubagencyCommissionValue(this.subagencyCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeValue")) {
            r.setSubagencyFeeValue(this.subagencyFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeValue")) {
            r.setClientFeeValue(this.clientFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("currencyRate")) {
            // A null stored code gives a null CurrencyRateReference.
            r.setCurrencyRate(this.currencyRate != null ? new CurrencyRateReference(this.currencyRate) : null);
        }
        // <<< general data
        //general data >>>
        if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments")) {
            // Each flag below turns a null stored value into FALSE before handing it to the index.
            r.setInFinanceDocuments(this.inFinanceDocuments == null ? Boolean.FALSE : this.inFinanceDocuments);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt")) {
            r.setHasClientDebt(this.hasClientDebt == null ? Boolean.FALSE : this.hasClientDebt);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasNotes")) {
            r.setHasNotes(this.hasNotes == null ? Boolean.FALSE : this.hasNotes);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors")) {
            r.setHasErrors(this.hasErrors == null ? Boolean.FALSE : this.hasErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors")) {
            r.setHasOtherErrors(this.hasOtherErrors == null ? Boolean.FALSE : this.hasOtherErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("checked")) {
            r.setChecked(this.checked == null ? Boolean.FALSE : this.checked);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("completed")) {
            r.setCompleted(this.completed == null ? Boolean.FALSE : this.completed);
        }
        // The list is cleared before the filter check, so it ends up empty when recordLocators is
        // filtered out. Splitting "|AB1|CD2|" on the escaped pipe yields "", "AB1", "CD2"
        // (String.split drops trailing empties), and the blank check skips the leading "".
        r.getRecordLocators().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) && TextUtil.nonBlank(this.recordLocators)) {
            for (String item : (this.recordLocators).split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    r.getRecordLocators().add(item);
                }
            }
        }
        // Each non-blank piece is looked up as a GdsName constant. A piece for which
        // findEnumConstant returns null is skipped, so unmatched names do not reach the index.
        r.getGdsNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(this.gdsNames)) {
            for (String item : (this.gdsNames).split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item);
                    if (enumItem != null) {
                        r.getGdsNames().add(enumItem);
                    }
                }
            }
        }
        // Decoded like recordLocators: the list is cleared first, then filled with the non-blank
        // pieces between pipes.
        r.getTravellersNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("travellersNames")) && TextUtil.nonBlank(this.travellersNames)) {
            for (String item : (this.travellersNames).split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    r.getTravellersNames().add(item);
                } 
            }
        }
        // <<< general data
        return r;
    }

    /**
     * Separate LOB text column, filled only through setAggregatedData; toIndex does not read it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;


    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String s) {
        this.aggregatedData = s;
    }
}
