/*
 * Persists one flattened, searchable row per booking product as a JPA entity, and turns that row
 * back into a CommonProductIndex. The setters take domain values and flatten them into indexed
 * columns: an entity reference becomes a uid, class-name and caption triple, a dictionary
 * reference becomes its code, an enum is stored by name, and a collection becomes a '|'-delimited
 * string such as "|A|B|". Many setters also pass the incoming value to a transient DataAggregator,
 * so setAggregator must be called before those setters for the values to reach it. toIndex reads
 * the columns back for the requested property names, resolving stored class names with
 * XHelper.getClass and, for Person and Organization references, through an optional MetaRegistry
 * renamer first.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceCategory;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Generic parameters tie this row to BookingFile, the type toIndex uses for the source reference
 * it rebuilds from containerUid and entityType, and to CommonProductIndex, the type toIndex
 * returns. Only setters and toIndex read or write the columns here; a few getters come from this
 * class and the rest, such as the uid, navigation key, modification time and reference caption,
 * are inherited from BaseIndexData.
 */
@Entity
public class CommonProductIndexData extends BaseIndexData<BookingFile,CommonProductIndex> {

    private static final long serialVersionUID = -6167137325612862759L;

    /**
     * Not persisted, and null after construction or loading, so a row read back from the database
     * has no aggregator until setAggregator is called. While it is null, every aggregate call in
     * the setters is skipped and values are only stored in their columns.
     */
    @Transient
    private DataAggregator aggregator = null;

    /**
     * Uid of the container the product belongs to; nullable = false, so it has to be set before
     * the row is flushed. toIndex pairs it with entityType and the inherited reference caption to
     * rebuild the index's source reference, and the database index on it supports lookups by
     * container.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_containerUid")
    private String containerUid;

    /**
     * Affects only setters called after it: values already stored are not replayed into a newly
     * attached aggregator, so attach it before filling the row. Passing null turns aggregation off
     * for later setters without touching any stored column.
     */
    public void setAggregator(DataAggregator aggregator) {
        this.aggregator = aggregator;
    }

    /**
     * Returns the stored container uid unchanged; toIndex reads it through this getter when it
     * builds the source reference.
     */
    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String containerUid) {
        this.containerUid = containerUid;
    }

    /**
     * Fully qualified class name of the container, resolved in toIndex with XHelper.getClass. It
     * is nullable = false like containerUid; a name that cannot be resolved does not abort
     * toIndex, it only leaves the source null and logs an error.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }


    /**
     * Boolean flags in this class start as FALSE, and their setters accept null as well. When
     * toIndex copies a flag it turns null into false, so the index sees true or false for every
     * flag it receives; none of the flag setters calls the aggregator.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_fullRefund")
    private Boolean fullRefund = Boolean.FALSE;

    /**
     * Stores the flag as given, null included; no aggregator call. toIndex reads null back as
     * false.
     */
    public void setFullRefund(Boolean fullRefund) {
        this.fullRefund = fullRefund;
    }

    @org.hibernate.annotations.Index(name = "CommonProductIndex_tripartiteDiscount")
    private Boolean tripartiteDiscount = Boolean.FALSE;

    /**
     * Reference triple: this indexed column holds the referenced uid, the EntityClassName column
     * holds the name of getType(), and the ReferenceCaption column holds the reference's
     * toString(). All three are needed by toIndex to rebuild the EntityReference, and a null uid
     * makes toIndex return null for the property whatever the other two hold.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_keyContactPersonProfile")
    private String keyContactPersonProfile;
    private String keyContactPersonProfileEntityClassName;
    private String keyContactPersonProfileReferenceCaption;

    /**
     * Same triple layout as keyContactPersonProfile; in toIndex its class name also passes through
     * the renamer registered under the PersonRenamer name before XHelper.getClass resolves it.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_customerProfile")
    private String customerProfile;
    private String customerProfileEntityClassName;
    private String customerProfileReferenceCaption;

    /**
     * Single record locator column; recordLocators further down is a separate '|'-delimited list
     * with its own setter, and nothing here keeps the two consistent.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_recordLocator")
    private String recordLocator;

    /**
     * EnumType.STRING stores the constant's name rather than its ordinal, so reordering GdsName
     * constants leaves stored rows readable while a renamed constant no longer matches rows
     * written under the old name.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_gdsName")
    private GdsName gdsName;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_displayedRecordLocator")
    private String displayedRecordLocator;

    /**
     * Stored by name like gdsName. The three GDS columns (gdsName, displayedGdsName, rulesGdsName)
     * have separate setters, and no rule here ties one to another.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_displayedGdsName")
    private GdsName displayedGdsName;

    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_rulesGdsName")
    private GdsName rulesGdsName;

    /**
     * Plain code text, set independently of the blankOwner reference triple further down; this
     * class does not derive one from the other.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_blankOwnerCode")
    private String blankOwnerCode;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_blankOwnerAirlineNumber")
    private String blankOwnerAirlineNumber;

    /**
     * Stored and copied to the index, but its setter makes no aggregator call, and neither does
     * the setter of systemNumberPrefix.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_firstSystemNumber")
    private String firstSystemNumber;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_systemNumberPrefix")
    private String systemNumberPrefix;

    /**
     * pcc and bookingPcc are separate indexed columns, both aggregated when set; the list form is
     * kept in bookingPccList.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_pcc")
    private String pcc;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_bookingPcc")
    private String bookingPcc;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_issuingAgentCode")
    private String issuingAgentCode;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_bookingAgentCode")
    private String bookingAgentCode;

    /**
     * Stored by enum name; toIndex copies status without consulting preferredProperties, so every
     * index built from this row carries it.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_status")
    private ProductStatus status;

    /**
     * Both issueDate and issueDateTime are TIMESTAMP columns, so each keeps whatever time of day
     * the caller passes; neither setter truncates or derives one from the other, and neither calls
     * the aggregator.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_issueDate")
    private java.util.Date issueDate;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_issueDateTime")
    private java.util.Date issueDateTime;

    /**
     * unholdDate and unholdDateTime follow the same pattern as the issue dates: two TIMESTAMP
     * columns, set independently and never aggregated.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_unholdDate")
    private java.util.Date unholdDate;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_unholdDateTime")
    private java.util.Date unholdDateTime;

    /**
     * Stores the flag as given, null included; toIndex later reads null as false.
     */
    public void setTripartiteDiscount(Boolean tripartiteDiscount) {
        this.tripartiteDiscount = tripartiteDiscount;
    }


    /**
     * A null reference clears all three columns together, so the triple never mixes values from
     * different references; a non-null reference must return a non-null getType(), because
     * getType().getName() is called on it. Unlike most reference setters here, it makes no
     * aggregator call.
     */
    public void setKeyContactPersonProfile(EntityReference<Person> keyContactPersonProfile) {
        this.keyContactPersonProfile = keyContactPersonProfile!=null?keyContactPersonProfile.getUid():null;
        this.keyContactPersonProfileEntityClassName = keyContactPersonProfile!=null?keyContactPersonProfile.getType().getName():null;
        this.keyContactPersonProfileReferenceCaption = keyContactPersonProfile!=null?keyContactPersonProfile.toString():null;
    }



    /**
     * Same three assignments as setKeyContactPersonProfile and likewise no aggregator call.
     * Example: a reference with uid "p1" whose getType() is Person stores "p1",
     * com.evtavan.xtrip.common.model.profile.Person and whatever its toString() returns.
     */
    public void setCustomerProfile(EntityReference<Person> customerProfile) {
        this.customerProfile = customerProfile!=null?customerProfile.getUid():null;
        this.customerProfileEntityClassName = customerProfile!=null?customerProfile.getType().getName():null;
        this.customerProfileReferenceCaption = customerProfile!=null?customerProfile.toString():null;
    }



    /**
     * Store-then-aggregate pattern used by most setters: the field is written first, then the same
     * raw value goes to the aggregator if one is attached. Only the aggregator is null-checked, so
     * a null value is stored and passed on as well.
     */
    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
        if (aggregator!=null) {aggregator.aggregate(recordLocator);}
    }


    /**
     * The enum constant itself, not its name, is handed to the aggregator; the column stores the
     * name through EnumType.STRING.
     */
    public void setGdsName(GdsName gdsName) {
        this.gdsName = gdsName;
        if (aggregator!=null) {aggregator.aggregate(gdsName);}
    }


    /**
     * Aggregated independently of recordLocator, so when a caller sets both to the same text,
     * aggregate is called twice with it.
     */
    public void setDisplayedRecordLocator(String displayedRecordLocator) {
        this.displayedRecordLocator = displayedRecordLocator;
        if (aggregator!=null) {aggregator.aggregate(displayedRecordLocator);}
    }


    /**
     * Same store-then-aggregate pattern as setGdsName, with the enum constant passed on unchanged.
     */
    public void setDisplayedGdsName(GdsName displayedGdsName) {
        this.displayedGdsName = displayedGdsName;
        if (aggregator!=null) {aggregator.aggregate(displayedGdsName);}
    }


    /**
     * Enum stored by name and aggregated; a null clears the column and is still passed to the
     * aggregator.
     */
    public void setRulesGdsName(GdsName rulesGdsName) {
        this.rulesGdsName = rulesGdsName;
        if (aggregator!=null) {aggregator.aggregate(rulesGdsName);}
    }


    /**
     * Accepts any text, null included, with no format check; the string is stored and aggregated
     * unchanged.
     */
    public void setBlankOwnerCode(String blankOwnerCode) {
        this.blankOwnerCode = blankOwnerCode;
        if (aggregator!=null) {aggregator.aggregate(blankOwnerCode);}
    }


    /**
     * Stored and aggregated as given; no check links it to blankOwnerCode or to the blankOwner
     * reference.
     */
    public void setBlankOwnerAirlineNumber(String blankOwnerAirlineNumber) {
        this.blankOwnerAirlineNumber = blankOwnerAirlineNumber;
        if (aggregator!=null) {aggregator.aggregate(blankOwnerAirlineNumber);}
    }


    /**
     * Stored only: no aggregator call, so this value never reaches the aggregator even when one is
     * attached.
     */
    public void setFirstSystemNumber(String firstSystemNumber) {
        this.firstSystemNumber = firstSystemNumber;
    }


    /**
     * Stored only, like setFirstSystemNumber; no aggregator call.
     */
    public void setSystemNumberPrefix(String systemNumberPrefix) {
        this.systemNumberPrefix = systemNumberPrefix;
    }


    /**
     * Both pcc setters aggregate, so a row whose pcc and bookingPcc are equal passes that value
     * twice.
     */
    public void setPcc(String pcc) {
        this.pcc = pcc;
        if (aggregator!=null) {aggregator.aggregate(pcc);}
    }


    /**
     * Stored and aggregated; separate from setBookingPccList, which keeps the list form.
     */
    public void setBookingPcc(String bookingPcc) {
        this.bookingPcc = bookingPcc;
        if (aggregator!=null) {aggregator.aggregate(bookingPcc);}
    }


    /**
     * issuingAgentCode and bookingAgentCode are plain strings, unrelated to the agent and
     * bookingAgent reference triples set elsewhere; both are aggregated.
     */
    public void setIssuingAgentCode(String issuingAgentCode) {
        this.issuingAgentCode = issuingAgentCode;
        if (aggregator!=null) {aggregator.aggregate(issuingAgentCode);}
    }


    /**
     * Stored and aggregated; the list of such codes is kept separately by setBookingAgentCodes.
     */
    public void setBookingAgentCode(String bookingAgentCode) {
        this.bookingAgentCode = bookingAgentCode;
        if (aggregator!=null) {aggregator.aggregate(bookingAgentCode);}
    }


    /**
     * The enum value goes to the aggregator after it is stored; toIndex later copies status even
     * when it is not among the requested properties.
     */
    public void setStatus(ProductStatus status) {
        this.status = status;
        if (aggregator!=null) {aggregator.aggregate(status);}
    }


    /**
     * Date setters that aggregate are only the travel, client and vendor payment, booking-create
     * and cancellation ones; this one, like the other issue, unhold, time-limit, hotel, departure,
     * arrival and shipment dates, only stores.
     */
    public void setIssueDate(java.util.Date issueDate) {
        this.issueDate = issueDate;
    }


    /**
     * Stored only; the Date object is kept as passed.
     */
    public void setIssueDateTime(java.util.Date issueDateTime) {
        this.issueDateTime = issueDateTime;
    }


    /**
     * Stored only; no aggregator call and no link to the onHold flag.
     */
    public void setUnholdDate(java.util.Date unholdDate) {
        this.unholdDate = unholdDate;
    }


    /**
     * Stored only, independent of unholdDate.
     */
    public void setUnholdDateTime(java.util.Date unholdDateTime) {
        this.unholdDateTime = unholdDateTime;
    }


    /**
     * Defaults to FALSE like the other flags; setOnHold does not touch unholdDate or
     * unholdDateTime, so callers update those separately.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_onHold")
    private Boolean onHold = Boolean.FALSE;

    /**
     * firstTravelDate and lastTravelDate are aggregated on set, while firstDepartureDate and
     * lastArrivalDate further down are not; no order between first and last is checked.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_firstTravelDate")
    private java.util.Date firstTravelDate;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_lastTravelDate")
    private java.util.Date lastTravelDate;

    /**
     * Reference triple like keyContactPersonProfile, but toIndex resolves its stored class name
     * directly with XHelper.getClass, with no renamer step.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_salesPoint")
    private String salesPoint;
    private String salesPointEntityClassName;
    private String salesPointReferenceCaption;

    /**
     * Same triple and no-renamer rule as salesPoint; set by a separate setter, so it can point to
     * a different sales point.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_reservationSalesPoint")
    private String reservationSalesPoint;
    private String reservationSalesPointEntityClassName;
    private String reservationSalesPointReferenceCaption;

    /**
     * Organization reference triple; in toIndex its class name passes through the renamer
     * registered under the OrganizationRenamer name when MetaRegistry has one.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_agency")
    private String agency;
    private String agencyEntityClassName;
    private String agencyReferenceCaption;

    /**
     * Person reference triple; toIndex applies the PersonRenamer step to agent, sellAgent and
     * bookingAgent alike.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_agent")
    private String agent;
    private String agentEntityClassName;
    private String agentReferenceCaption;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_sellAgent")
    private String sellAgent;
    private String sellAgentEntityClassName;
    private String sellAgentReferenceCaption;

    /**
     * Person triple whose setter, unlike those of agent and sellAgent, makes no aggregator call.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_bookingAgent")
    private String bookingAgent;
    private String bookingAgentEntityClassName;
    private String bookingAgentReferenceCaption;

    /**
     * Organization triple, renamed through the OrganizationRenamer step in toIndex like agency.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagency")
    private String subagency;
    private String subagencyEntityClassName;
    private String subagencyReferenceCaption;

    /**
     * Plain text column; its setter only stores and toIndex copies it unchanged.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_validatorCode")
    private String validatorCode;

    /**
     * Organization triple for the blank owner, renamed like agency in toIndex; blankOwnerCode
     * above is a separate column.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_blankOwner")
    private String blankOwner;
    private String blankOwnerEntityClassName;
    private String blankOwnerReferenceCaption;

    /**
     * Holds only the airline dictionary code; toIndex rebuilds an AirlineReference from that code
     * alone, so nothing else the original reference carried survives the round trip.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_carrier")
    private String carrier;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_routeLine")
    private String routeLine;

    /**
     * Nullable Integer; toIndex copies it as is, so an unset count stays null rather than becoming
     * zero.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_segmentsCount")
    private Integer segmentsCount;

    /**
     * Stores the flag as given; not aggregated.
     */
    public void setOnHold(Boolean onHold) {
        this.onHold = onHold;
    }

    /**
     * The Date object itself goes to the aggregator after it is stored; null is passed on too.
     */
    public void setFirstTravelDate(java.util.Date firstTravelDate) {
        this.firstTravelDate = firstTravelDate;
        if (aggregator!=null) {aggregator.aggregate(firstTravelDate);}
    }

    /**
     * Same as setFirstTravelDate; no check that it is not before firstTravelDate.
     */
    public void setLastTravelDate(java.util.Date lastTravelDate) {
        this.lastTravelDate = lastTravelDate;
        if (aggregator!=null) {aggregator.aggregate(lastTravelDate);}
    }

    /**
     * Null clears the triple; the reference, null or not, is then passed to the aggregator.
     * Example: a reference with uid "s1" whose type is SalesPoint stores "s1", that type's fully
     * qualified name and the reference's toString(); a non-null reference with a null getType()
     * would throw when the name is read.
     */
    public void setSalesPoint(EntityReference<SalesPoint> salesPoint) {
        this.salesPoint = salesPoint!=null?salesPoint.getUid():null;
        this.salesPointEntityClassName = salesPoint!=null?salesPoint.getType().getName():null;
        this.salesPointReferenceCaption = salesPoint!=null?salesPoint.toString():null;
        if (aggregator!=null) {aggregator.aggregate(salesPoint);}
    }

    /**
     * Same triple and aggregator behaviour as setSalesPoint, written into the
     * reservationSalesPoint columns.
     */
    public void setReservationSalesPoint(EntityReference<SalesPoint> reservationSalesPoint) {
        this.reservationSalesPoint = reservationSalesPoint!=null?reservationSalesPoint.getUid():null;
        this.reservationSalesPointEntityClassName = reservationSalesPoint!=null?reservationSalesPoint.getType().getName():null;
        this.reservationSalesPointReferenceCaption = reservationSalesPoint!=null?reservationSalesPoint.toString():null;
        if (aggregator!=null) {aggregator.aggregate(reservationSalesPoint);}
    }

    /**
     * Stores the triple, then aggregates the reference; the class name stored here is what the
     * OrganizationRenamer step may rewrite when toIndex reads it back.
     */
    public void setAgency(EntityReference<Organization> agency) {
        this.agency = agency!=null?agency.getUid():null;
        this.agencyEntityClassName = agency!=null?agency.getType().getName():null;
        this.agencyReferenceCaption = agency!=null?agency.toString():null;
        if (aggregator!=null) {aggregator.aggregate(agency);}
    }

    /**
     * Triple plus aggregator call, same as setAgency but for a Person reference.
     */
    public void setAgent(EntityReference<Person> agent) {
        this.agent = agent!=null?agent.getUid():null;
        this.agentEntityClassName = agent!=null?agent.getType().getName():null;
        this.agentReferenceCaption = agent!=null?agent.toString():null;
        if (aggregator!=null) {aggregator.aggregate(agent);}
    }

    /**
     * Same as setAgent, written into the sellAgent columns.
     */
    public void setSellAgent(EntityReference<Person> sellAgent) {
        this.sellAgent = sellAgent!=null?sellAgent.getUid():null;
        this.sellAgentEntityClassName = sellAgent!=null?sellAgent.getType().getName():null;
        this.sellAgentReferenceCaption = sellAgent!=null?sellAgent.toString():null;
        if (aggregator!=null) {aggregator.aggregate(sellAgent);}
    }

    /**
     * Stores the triple but, unlike setAgent and setSellAgent, makes no aggregator call, so the
     * booking agent reference never reaches the aggregator.
     */
    public void setBookingAgent(EntityReference<Person> bookingAgent) {
        this.bookingAgent = bookingAgent!=null?bookingAgent.getUid():null;
        this.bookingAgentEntityClassName = bookingAgent!=null?bookingAgent.getType().getName():null;
        this.bookingAgentReferenceCaption = bookingAgent!=null?bookingAgent.toString():null;
    }

    /**
     * Triple plus aggregator call for an Organization reference.
     */
    public void setSubagency(EntityReference<Organization> subagency) {
        this.subagency = subagency!=null?subagency.getUid():null;
        this.subagencyEntityClassName = subagency!=null?subagency.getType().getName():null;
        this.subagencyReferenceCaption = subagency!=null?subagency.toString():null;
        if (aggregator!=null) {aggregator.aggregate(subagency);}
    }

    /**
     * Stored only; not aggregated.
     */
    public void setValidatorCode(String validatorCode) {
        this.validatorCode = validatorCode;
    }

    /**
     * Triple plus aggregator call; independent of setBlankOwnerCode and
     * setBlankOwnerAirlineNumber.
     */
    public void setBlankOwner(EntityReference<Organization> blankOwner) {
        this.blankOwner = blankOwner!=null?blankOwner.getUid():null;
        this.blankOwnerEntityClassName = blankOwner!=null?blankOwner.getType().getName():null;
        this.blankOwnerReferenceCaption = blankOwner!=null?blankOwner.toString():null;
        if (aggregator!=null) {aggregator.aggregate(blankOwner);}
    }

    /**
     * A null reference stores null; otherwise only getCode() is kept. No aggregator call is made.
     */
    public void setCarrier(DictionaryReference<Airline> carrier) {
        this.carrier = carrier!=null?carrier.getCode():null;
    }

    /**
     * Stored and aggregated as given; the coded variant routeLineCodes has its own setter and is
     * not aggregated.
     */
    public void setRouteLine(String routeLine) {
        this.routeLine = routeLine;
        if (aggregator!=null) {aggregator.aggregate(routeLine);}
    }

    /**
     * Stored only; no range check, so a negative or null count is kept as given.
     */
    public void setSegmentsCount(Integer segmentsCount) {
        this.segmentsCount = segmentsCount;
    }


    /**
     * Defaults to FALSE; checked, completed and valid are independent flags with plain setters.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_checked")
    private Boolean checked = Boolean.FALSE;

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    /**
     * Defaults to FALSE; its setter accepts null, which toIndex reads as false.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_completed")
    private Boolean completed = Boolean.FALSE;

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    /**
     * Defaults to FALSE; nothing in this class derives it from the error flags.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_valid")
    private Boolean valid = Boolean.FALSE;

    public void setValid(Boolean valid) {
        this.valid = valid;
    }


    /**
     * Defaults to FALSE; read back as false when null.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_eticket")
    private Boolean eticket = Boolean.FALSE;

    /**
     * penalty and equivalentFare are aggregated on set; most other BigDecimal amounts below are
     * only stored.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_penalty")
    private BigDecimal penalty;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_equivalentFare")
    private BigDecimal equivalentFare;

    /**
     * Currency code as plain text; unlike equivalentFare its setter makes no aggregator call.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_equivalentFareCurrency")
    private String equivalentFareCurrency;


    /**
     * Stores the flag as given; not aggregated.
     */
    public void setEticket(Boolean eticket) {
        this.eticket = eticket;
    }


    /**
     * The BigDecimal is stored and then passed to the aggregator unchanged, null included.
     */
    public void setPenalty(BigDecimal penalty) {
        this.penalty = penalty;
        if (aggregator!=null) {aggregator.aggregate(penalty);}
    }


    /**
     * Stored and aggregated; equivalentFareCurrency is set separately and not checked against it.
     */
    public void setEquivalentFare(BigDecimal equivalentFare) {
        this.equivalentFare = equivalentFare;
        if (aggregator!=null) {aggregator.aggregate(equivalentFare);}
    }


    /**
     * Stored only; not aggregated.
     */
    public void setEquivalentFareCurrency(String equivalentFareCurrency) {
        this.equivalentFareCurrency = equivalentFareCurrency;
    }


    /**
     * Defaults to FALSE; no VAT amount is derived from it here.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_includeVat")
    private Boolean includeVat = Boolean.FALSE;

    /**
     * Plain text column, aggregated on set and copied unchanged by toIndex.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_relatedTicketNo")
    private String relatedTicketNo;

    /**
     * Keeps only the BlankType dictionary code; toIndex rebuilds a BlankTypeReference from it.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_blankType")
    private String blankType;

    /**
     * providerName and providerCode are separate columns, both aggregated when set.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_providerName")
    private String providerName;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_providerCode")
    private String providerCode;


    /**
     * Stores the flag as given; not aggregated.
     */
    public void setIncludeVat(Boolean includeVat) {
        this.includeVat = includeVat;
    }


    /**
     * Stored and aggregated as given.
     */
    public void setRelatedTicketNo(String relatedTicketNo) {
        this.relatedTicketNo = relatedTicketNo;
        if (aggregator!=null) {aggregator.aggregate(relatedTicketNo);}
    }


    /**
     * A null reference stores null; otherwise only getCode() is kept, and no aggregator call is
     * made.
     */
    public void setBlankType(DictionaryReference<BlankType> blankType) {
        this.blankType = blankType!=null?blankType.getCode():null;
    }


    /**
     * Stored and aggregated; not tied to providerCode.
     */
    public void setProviderName(String providerName) {
        this.providerName = providerName;
        if (aggregator!=null) {aggregator.aggregate(providerName);}
    }


    /**
     * Stored and aggregated; not tied to providerName.
     */
    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
        if (aggregator!=null) {aggregator.aggregate(providerCode);}
    }


    /**
     * hasWarnings and the has...Errors flags are independent columns; nothing here derives
     * hasErrors from the more specific error flags or the other way round.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_hasWarnings")
    private Boolean hasWarnings = Boolean.FALSE;


    /**
     * Stores the flag as given; not aggregated.
     */
    public void setHasWarnings(Boolean hasWarnings) {
        this.hasWarnings = hasWarnings;
    }


    @org.hibernate.annotations.Index(name = "CommonProductIndex_hasStockControlErrors")
    private Boolean hasStockControlErrors = Boolean.FALSE;


    /**
     * Stores the flag as given; null is read back as false.
     */
    public void setHasStockControlErrors(Boolean hasStockControlErrors) {
        this.hasStockControlErrors = hasStockControlErrors;
    }


    @org.hibernate.annotations.Index(name = "CommonProductIndex_hasErrors")
    private Boolean hasErrors = Boolean.FALSE;


    /**
     * Stored as given; not computed from the other error flags.
     */
    public void setHasErrors(Boolean hasErrors) {
        this.hasErrors = hasErrors;
    }


    @org.hibernate.annotations.Index(name = "CommonProductIndex_hasRulesErrors")
    private Boolean hasRulesErrors = Boolean.FALSE;


    /**
     * Stored as given; not aggregated.
     */
    public void setHasRulesErrors(Boolean hasRulesErrors) {
        this.hasRulesErrors = hasRulesErrors;
    }


    /**
     * Defaults to FALSE like the other error flags.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_hasShipmentErrors")
    private Boolean hasShipmentErrors = Boolean.FALSE;

    /**
     * Stored by enum name; aggregated on set. productVoidingTicketType further down is a separate
     * column.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_ticketType")
    private TicketType ticketType;

    /**
     * Stored by name; toIndex copies it even when it is not requested, like status, though its
     * setter does not aggregate.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_travelSubject")
    private TravelSubject travelSubject;

    /**
     * Stored by enum name and aggregated on set.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_productType")
    private ProductType productType;

    /**
     * Only totalSum among the sum columns is aggregated; taxesSum, taxesForBlankSum and
     * otherTaxesSum are stored only, and no arithmetic relation between them is checked here.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_totalSum")
    private BigDecimal totalSum;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_taxesSum")
    private BigDecimal taxesSum;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_taxesForBlankSum")
    private BigDecimal taxesForBlankSum;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_otherTaxesSum")
    private BigDecimal otherTaxesSum;

    /**
     * Rates are Double and values are BigDecimal; each is set on its own, and this class neither
     * computes a value from a rate nor checks that they agree. Example: a rate of 5.0 with a value
     * of 12.50 is stored exactly as given.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorCommissionRate")
    private Double vendorCommissionRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyCommissionRate")
    private Double subagencyCommissionRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientCommissionRate")
    private Double clientCommissionRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorCommissionValue")
    private BigDecimal vendorCommissionValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyCommissionValue")
    private BigDecimal subagencyCommissionValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientCommissionValue")
    private BigDecimal clientCommissionValue;

    /**
     * Fee rates and fee values follow the same split as the commission columns: vendor, subagency
     * and client each have a Double rate and a BigDecimal value.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorFeeRate")
    private Double vendorFeeRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyFeeRate")
    private Double subagencyFeeRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientFeeRate")
    private Double clientFeeRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorFeeValue")
    private BigDecimal vendorFeeValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyFeeValue")
    private BigDecimal subagencyFeeValue;

    /**
     * A separate BigDecimal column with no matching rate field; set and copied like the other fee
     * values.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyHiddenFeeValue")
    private BigDecimal subagencyHiddenFeeValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientFeeValue")
    private BigDecimal clientFeeValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientServiceFeeValue")
    private BigDecimal clientServiceFeeValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientPaymentFeeValue")
    private BigDecimal clientPaymentFeeValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorPaymentFeeValue")
    private BigDecimal vendorPaymentFeeValue;

    /**
     * Bonus columns repeat the rate/value pairing for vendor, subagency and client; none is
     * aggregated.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorBonusRate")
    private Double vendorBonusRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorBonusValue")
    private BigDecimal vendorBonusValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyBonusRate")
    private Double subagencyBonusRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyBonusValue")
    private BigDecimal subagencyBonusValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientBonusRate")
    private Double clientBonusRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientBonusValue")
    private BigDecimal clientBonusValue;

    /**
     * Contract penalty values for vendor, subagency and client; stored and copied without
     * conversion.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorContractPenaltyValue")
    private BigDecimal vendorContractPenaltyValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyContractPenaltyValue")
    private BigDecimal subagencyContractPenaltyValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientContractPenaltyValue")
    private BigDecimal clientContractPenaltyValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientFareValue")
    private BigDecimal clientFareValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientTaxesValue")
    private BigDecimal clientTaxesValue;

    /**
     * Plain text column; not aggregated and not checked against clientFareValue or
     * clientTaxesValue.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientCurrency")
    private String clientCurrency;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientContractNumber")
    private String clientContractNumber;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorContractNumber")
    private String vendorContractNumber;

    /**
     * The subagency contract amounts form a parallel set by name (fare, penalty, taxes for blank,
     * other taxes, total); none is aggregated and no total is computed from the parts.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyContractFare")
    private BigDecimal subagencyContractFare;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyContractPenalty")
    private BigDecimal subagencyContractPenalty;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyContractTaxesForBlankSum")
    private BigDecimal subagencyContractTaxesForBlankSum;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyContractOtherTaxesSum")
    private BigDecimal subagencyContractOtherTaxesSum;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyContractTotalSum")
    private BigDecimal subagencyContractTotalSum;

    /**
     * Organization reference triple for the client; aggregated on set and renamed through the
     * OrganizationRenamer step in toIndex.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_client")
    private String client;
    private String clientEntityClassName;
    private String clientReferenceCaption;

    /**
     * Plain text column, aggregated on set.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientAccountingCode")
    private String clientAccountingCode;

    /**
     * Both payment dates are TIMESTAMP columns and both are aggregated on set.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_dateOfClientPayment")
    private java.util.Date dateOfClientPayment;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_dateOfVendorPayment")
    private java.util.Date dateOfVendorPayment;

    /**
     * Stored by enum name and aggregated on set.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_operationBatch")
    private OperationBatch operationBatch;

    /**
     * Organization triple for the supplier; aggregated and renamed in toIndex like client.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_supplier")
    private String supplier;
    private String supplierEntityClassName;
    private String supplierReferenceCaption;

    /**
     * Plain text column, aggregated on set and copied unchanged by toIndex.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_sortingTicketNumber")
    private String sortingTicketNumber;

    /**
     * Person triple; aggregated on set and passed through the PersonRenamer step in toIndex.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientFopAgent")
    private String clientFopAgent;
    private String clientFopAgentEntityClassName;
    private String clientFopAgentReferenceCaption;


    /**
     * Stores the flag as given; not aggregated.
     */
    public void setHasShipmentErrors(Boolean hasShipmentErrors) {
        this.hasShipmentErrors = hasShipmentErrors;
    }


    /**
     * Stored by enum name, then the constant is aggregated.
     */
    public void setTicketType(TicketType ticketType) {
        this.ticketType = ticketType;
        if (aggregator!=null) {aggregator.aggregate(ticketType);}
    }


    /**
     * Stored only; toIndex copies it regardless of the requested properties.
     */
    public void setTravelSubject(TravelSubject travelSubject) {
        this.travelSubject = travelSubject;
    }


    /**
     * Stored by enum name, then aggregated.
     */
    public void setProductType(ProductType productType) {
        this.productType = productType;
        if (aggregator!=null) {aggregator.aggregate(productType);}
    }


    /**
     * The only sum setter that feeds the aggregator.
     */
    public void setTotalSum(BigDecimal totalSum) {
        this.totalSum = totalSum;
        if (aggregator!=null) {aggregator.aggregate(totalSum);}
    }


    /**
     * Stored only; not checked against totalSum.
     */
    public void setTaxesSum(BigDecimal taxesSum) {
        this.taxesSum = taxesSum;
    }


    /**
     * Stored only.
     */
    public void setTaxesForBlankSum(BigDecimal taxesForBlankSum) {
        this.taxesForBlankSum = taxesForBlankSum;
    }


    /**
     * Stored only.
     */
    public void setOtherTaxesSum(BigDecimal otherTaxesSum) {
        this.otherTaxesSum = otherTaxesSum;
    }


    /**
     * Double rates are stored exactly as given; no range check, so 5.0 and 0.05 are both accepted
     * as they are.
     */
    public void setVendorCommissionRate(Double vendorCommissionRate) {
        this.vendorCommissionRate = vendorCommissionRate;
    }


    public void setSubagencyCommissionRate(Double subagencyCommissionRate) {
        this.subagencyCommissionRate = subagencyCommissionRate;
    }


    public void setClientCommissionRate(Double clientCommissionRate) {
        this.clientCommissionRate = clientCommissionRate;
    }


    /**
     * Stored only; no rounding or scale change is applied here.
     */
    public void setVendorCommissionValue(BigDecimal vendorCommissionValue) {
        this.vendorCommissionValue = vendorCommissionValue;
    }


    public void setSubagencyCommissionValue(BigDecimal subagencyCommissionValue) {
        this.subagencyCommissionValue = subagencyCommissionValue;
    }


    public void setClientCommissionValue(BigDecimal clientCommissionValue) {
        this.clientCommissionValue = clientCommissionValue;
    }


    /**
     * Stored only, like the commission rates.
     */
    public void setVendorFeeRate(Double vendorFeeRate) {
        this.vendorFeeRate = vendorFeeRate;
    }


    public void setSubagencyFeeRate(Double subagencyFeeRate) {
        this.subagencyFeeRate = subagencyFeeRate;
    }


    public void setClientFeeRate(Double clientFeeRate) {
        this.clientFeeRate = clientFeeRate;
    }


    /**
     * Stored only.
     */
    public void setVendorFeeValue(BigDecimal vendorFeeValue) {
        this.vendorFeeValue = vendorFeeValue;
    }


    public void setSubagencyFeeValue(BigDecimal subagencyFeeValue) {
        this.subagencyFeeValue = subagencyFeeValue;
    }


    /**
     * Stored only; no matching rate setter exists for it.
     */
    public void setSubagencyHiddenFeeValue(BigDecimal subagencyHiddenFeeValue) {
        this.subagencyHiddenFeeValue = subagencyHiddenFeeValue;
    }


    public void setClientFeeValue(BigDecimal clientFeeValue) {
        this.clientFeeValue = clientFeeValue;
    }


    /**
     * Stored only; separate from clientFeeValue and clientPaymentFeeValue with no sum kept.
     */
    public void setClientServiceFeeValue(BigDecimal clientServiceFeeValue) {
        this.clientServiceFeeValue = clientServiceFeeValue;
    }


    public void setClientPaymentFeeValue(BigDecimal clientPaymentFeeValue) {
        this.clientPaymentFeeValue = clientPaymentFeeValue;
    }


    public void setVendorPaymentFeeValue(BigDecimal vendorPaymentFeeValue) {
        this.vendorPaymentFeeValue = vendorPaymentFeeValue;
    }


    /**
     * Stored only.
     */
    public void setVendorBonusRate(Double vendorBonusRate) {
        this.vendorBonusRate = vendorBonusRate;
    }


    public void setVendorBonusValue(BigDecimal vendorBonusValue) {
        this.vendorBonusValue = vendorBonusValue;
    }


    public void setSubagencyBonusRate(Double subagencyBonusRate) {
        this.subagencyBonusRate = subagencyBonusRate;
    }


    public void setSubagencyBonusValue(BigDecimal subagencyBonusValue) {
        this.subagencyBonusValue = subagencyBonusValue;
    }


    public void setClientBonusRate(Double clientBonusRate) {
        this.clientBonusRate = clientBonusRate;
    }


    public void setClientBonusValue(BigDecimal clientBonusValue) {
        this.clientBonusValue = clientBonusValue;
    }


    /**
     * Stored only.
     */
    public void setVendorContractPenaltyValue(BigDecimal vendorContractPenaltyValue) {
        this.vendorContractPenaltyValue = vendorContractPenaltyValue;
    }


    public void setSubagencyContractPenaltyValue(BigDecimal subagencyContractPenaltyValue) {
        this.subagencyContractPenaltyValue = subagencyContractPenaltyValue;
    }


    public void setClientContractPenaltyValue(BigDecimal clientContractPenaltyValue) {
        this.clientContractPenaltyValue = clientContractPenaltyValue;
    }


    /**
     * Stored only; clientCurrency is set separately.
     */
    public void setClientFareValue(BigDecimal clientFareValue) {
        this.clientFareValue = clientFareValue;
    }


    public void setClientTaxesValue(BigDecimal clientTaxesValue) {
        this.clientTaxesValue = clientTaxesValue;
    }


    /**
     * Stored only.
     */
    public void setClientCurrency(String clientCurrency) {
        this.clientCurrency = clientCurrency;
    }


    /**
     * Contract numbers are plain text, stored only.
     */
    public void setClientContractNumber(String clientContractNumber) {
        this.clientContractNumber = clientContractNumber;
    }


    public void setVendorContractNumber(String vendorContractNumber) {
        this.vendorContractNumber = vendorContractNumber;
    }


    /**
     * Stored only; the subagency contract setters never aggregate.
     */
    public void setSubagencyContractFare(BigDecimal subagencyContractFare) {
        this.subagencyContractFare = subagencyContractFare;
    }


    public void setSubagencyContractPenalty(BigDecimal subagencyContractPenalty) {
        this.subagencyContractPenalty = subagencyContractPenalty;
    }


    public void setSubagencyContractTaxesForBlankSum(BigDecimal subagencyContractTaxesForBlankSum) {
        this.subagencyContractTaxesForBlankSum = subagencyContractTaxesForBlankSum;
    }


    public void setSubagencyContractOtherTaxesSum(BigDecimal subagencyContractOtherTaxesSum) {
        this.subagencyContractOtherTaxesSum = subagencyContractOtherTaxesSum;
    }


    /**
     * Stored only; not computed from the other subagency contract amounts.
     */
    public void setSubagencyContractTotalSum(BigDecimal subagencyContractTotalSum) {
        this.subagencyContractTotalSum = subagencyContractTotalSum;
    }


    /**
     * Triple plus aggregator call; a non-null reference must have a non-null getType().
     */
    public void setClient(EntityReference<Organization> client) {
        this.client = client!=null?client.getUid():null;
        this.clientEntityClassName = client!=null?client.getType().getName():null;
        this.clientReferenceCaption = client!=null?client.toString():null;
        if (aggregator!=null) {aggregator.aggregate(client);}
    }


    /**
     * Stored and aggregated.
     */
    public void setClientAccountingCode(String clientAccountingCode) {
        this.clientAccountingCode = clientAccountingCode;
        if (aggregator!=null) {aggregator.aggregate(clientAccountingCode);}
    }


    /**
     * The Date is stored and then passed to the aggregator, null included.
     */
    public void setDateOfClientPayment(java.util.Date dateOfClientPayment) {
        this.dateOfClientPayment = dateOfClientPayment;
        if (aggregator!=null) {aggregator.aggregate(dateOfClientPayment);}
    }


    /**
     * Same as setDateOfClientPayment for the vendor payment column.
     */
    public void setDateOfVendorPayment(java.util.Date dateOfVendorPayment) {
        this.dateOfVendorPayment = dateOfVendorPayment;
        if (aggregator!=null) {aggregator.aggregate(dateOfVendorPayment);}
    }


    /**
     * Stored by enum name, then the constant is aggregated.
     */
    public void setOperationBatch(OperationBatch operationBatch) {
        this.operationBatch = operationBatch;
        if (aggregator!=null) {aggregator.aggregate(operationBatch);}
    }


    /**
     * Triple plus aggregator call for the supplier.
     */
    public void setSupplier(EntityReference<Organization> supplier) {
        this.supplier = supplier!=null?supplier.getUid():null;
        this.supplierEntityClassName = supplier!=null?supplier.getType().getName():null;
        this.supplierReferenceCaption = supplier!=null?supplier.toString():null;
        if (aggregator!=null) {aggregator.aggregate(supplier);}
    }


    /**
     * Stored and aggregated as given.
     */
    public void setSortingTicketNumber(String sortingTicketNumber) {
        this.sortingTicketNumber = sortingTicketNumber;
        if (aggregator!=null) {aggregator.aggregate(sortingTicketNumber);}
    }


    /**
     * Triple plus aggregator call for a Person reference.
     */
    public void setClientFopAgent(EntityReference<Person> clientFopAgent) {
        this.clientFopAgent = clientFopAgent!=null?clientFopAgent.getUid():null;
        this.clientFopAgentEntityClassName = clientFopAgent!=null?clientFopAgent.getType().getName():null;
        this.clientFopAgentReferenceCaption = clientFopAgent!=null?clientFopAgent.toString():null;
        if (aggregator!=null) {aggregator.aggregate(clientFopAgent);}
    }


    /**
     * Defaults to FALSE; not derived from any amount here.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_hasClientDebt")
    private Boolean hasClientDebt = Boolean.FALSE;

    /**
     * Plain text column, aggregated on set.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_militaryClaimNumber")
    private String militaryClaimNumber;

    /**
     * vatRate is a Double and vatValue a BigDecimal; neither is derived from the other or from
     * includeVat.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_vatRate")
    private Double vatRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_vatValue")
    private BigDecimal vatValue;

    /**
     * TIMESTAMP column, aggregated on set.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_cancellationDate")
    private java.util.Date cancellationDate;

    /**
     * The five form-of-payment amount columns are all aggregated on set; no sum across them is
     * kept here.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorFopAmount")
    private BigDecimal vendorFopAmount;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagentFopAmount")
    private BigDecimal subagentFopAmount;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientFopAmount")
    private BigDecimal clientFopAmount;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientFopAddAmount")
    private BigDecimal clientFopAddAmount;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientFopTotalAddAmount")
    private BigDecimal clientFopTotalAddAmount;


    /**
     * Stores the flag as given; not aggregated.
     */
    public void setHasClientDebt(Boolean hasClientDebt) {
        this.hasClientDebt = hasClientDebt;
    }


    /**
     * Stored and aggregated.
     */
    public void setMilitaryClaimNumber(String militaryClaimNumber) {
        this.militaryClaimNumber = militaryClaimNumber;
        if (aggregator!=null) {aggregator.aggregate(militaryClaimNumber);}
    }


    /**
     * Stored only.
     */
    public void setVatRate(Double vatRate) {
        this.vatRate = vatRate;
    }


    /**
     * Stored only.
     */
    public void setVatValue(BigDecimal vatValue) {
        this.vatValue = vatValue;
    }


    /**
     * Stored, then the Date is aggregated.
     */
    public void setCancellationDate(java.util.Date cancellationDate) {
        this.cancellationDate = cancellationDate;
        if (aggregator!=null) {aggregator.aggregate(cancellationDate);}
    }


    /**
     * Stored, then the amount is aggregated.
     */
    public void setVendorFopAmount(BigDecimal vendorFopAmount) {
        this.vendorFopAmount = vendorFopAmount;
        if (aggregator!=null) {aggregator.aggregate(vendorFopAmount);}
    }


    /**
     * Stored and aggregated.
     */
    public void setSubagentFopAmount(BigDecimal subagentFopAmount) {
        this.subagentFopAmount = subagentFopAmount;
        if (aggregator!=null) {aggregator.aggregate(subagentFopAmount);}
    }


    /**
     * Stored and aggregated.
     */
    public void setClientFopAmount(BigDecimal clientFopAmount) {
        this.clientFopAmount = clientFopAmount;
        if (aggregator!=null) {aggregator.aggregate(clientFopAmount);}
    }


    /**
     * Stored and aggregated; clientFopTotalAddAmount is set separately, not summed from this.
     */
    public void setClientFopAddAmount(BigDecimal clientFopAddAmount) {
        this.clientFopAddAmount = clientFopAddAmount;
        if (aggregator!=null) {aggregator.aggregate(clientFopAddAmount);}
    }


    /**
     * Stored and aggregated.
     */
    public void setClientFopTotalAddAmount(BigDecimal clientFopTotalAddAmount) {
        this.clientFopTotalAddAmount = clientFopTotalAddAmount;
        if (aggregator!=null) {aggregator.aggregate(clientFopTotalAddAmount);}
    }


    /**
     * Defaults to FALSE; one of several independent error flags.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_hasUserErrors")
    private Boolean hasUserErrors = Boolean.FALSE;


    /**
     * Stores the flag as given.
     */
    public void setHasUserErrors(Boolean hasUserErrors) {
        this.hasUserErrors = hasUserErrors;
    }


    @org.hibernate.annotations.Index(name = "CommonProductIndex_hasOtherErrors")
    private Boolean hasOtherErrors = Boolean.FALSE;

    /**
     * Stored by enum name and aggregated on set.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_workflowStatus")
    private WorkflowStatus workflowStatus;

    /**
     * TIMESTAMP column; its setter does not aggregate.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_timeLimit")
    private java.util.Date timeLimit;

    /**
     * Plain text column, aggregated on set.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_bookingNumber")
    private String bookingNumber;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_bookingCreateDate")
    private java.util.Date bookingCreateDate;

    /**
     * Stored by enum name and aggregated on set.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_serviceLocationType")
    private ServiceLocationType serviceLocationType;

    /**
     * Three agent penalty amounts kept apart (service, commissions, fees); none is aggregated.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_agentPenaltyForService")
    private BigDecimal agentPenaltyForService;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_agentPenaltyForCommissions")
    private BigDecimal agentPenaltyForCommissions;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_agentPenaltyForFees")
    private BigDecimal agentPenaltyForFees;

    /**
     * Card vendors are stored by enum name; both client and supplier vendors are aggregated.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientCardVendor")
    private CardVendor clientCardVendor;

    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_supplierCardVendor")
    private CardVendor supplierCardVendor;


    /**
     * Stores the flag as given.
     */
    public void setHasOtherErrors(Boolean hasOtherErrors) {
        this.hasOtherErrors = hasOtherErrors;
    }


    /**
     * Stored by enum name, then aggregated.
     */
    public void setWorkflowStatus(WorkflowStatus workflowStatus) {
        this.workflowStatus = workflowStatus;
        if (aggregator!=null) {aggregator.aggregate(workflowStatus);}
    }


    /**
     * Stored only.
     */
    public void setTimeLimit(java.util.Date timeLimit) {
        this.timeLimit = timeLimit;
    }


    /**
     * Stored and aggregated.
     */
    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
        if (aggregator!=null) {aggregator.aggregate(bookingNumber);}
    }


    /**
     * Stored, then the Date is aggregated.
     */
    public void setBookingCreateDate(java.util.Date bookingCreateDate) {
        this.bookingCreateDate = bookingCreateDate;
        if (aggregator!=null) {aggregator.aggregate(bookingCreateDate);}
    }


    /**
     * Stored by enum name, then aggregated.
     */
    public void setServiceLocationType(ServiceLocationType serviceLocationType) {
        this.serviceLocationType = serviceLocationType;
        if (aggregator!=null) {aggregator.aggregate(serviceLocationType);}
    }


    /**
     * Stored only.
     */
    public void setAgentPenaltyForService(BigDecimal agentPenaltyForService) {
        this.agentPenaltyForService = agentPenaltyForService;
    }


    public void setAgentPenaltyForCommissions(BigDecimal agentPenaltyForCommissions) {
        this.agentPenaltyForCommissions = agentPenaltyForCommissions;
    }


    public void setAgentPenaltyForFees(BigDecimal agentPenaltyForFees) {
        this.agentPenaltyForFees = agentPenaltyForFees;
    }


    /**
     * Stored by enum name, then aggregated.
     */
    public void setClientCardVendor(CardVendor clientCardVendor) {
        this.clientCardVendor = clientCardVendor;
        if (aggregator!=null) {aggregator.aggregate(clientCardVendor);}
    }


    /**
     * Stored by enum name, then aggregated.
     */
    public void setSupplierCardVendor(CardVendor supplierCardVendor) {
        this.supplierCardVendor = supplierCardVendor;
        if (aggregator!=null) {aggregator.aggregate(supplierCardVendor);}
    }


    /**
     * Defaults to FALSE; set by the caller, not derived from comments.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_hasNotes")
    private Boolean hasNotes = Boolean.FALSE;


    public void setHasNotes(Boolean hasNotes) {
        this.hasNotes = hasNotes;
    }


    /**
     * Defaults to FALSE; not derived from the prepayment document columns.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_inFinanceDocuments")
    private Boolean inFinanceDocuments = Boolean.FALSE;


    public void setInFinanceDocuments(Boolean inFinanceDocuments) {
        this.inFinanceDocuments = inFinanceDocuments;
    }


    /**
     * Defaults to FALSE; not derived from the shipment columns.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_inDelivery")
    private Boolean inDelivery = Boolean.FALSE;

    /**
     * Branch triple; toIndex resolves it with no renamer step, and setBranch makes no aggregator
     * call whereas setHolding does.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_branch")
    private String branch;
    private String branchEntityClassName;
    private String branchReferenceCaption;

    /**
     * Holding triple; no renamer in toIndex; aggregated on set.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_holding")
    private String holding;
    private String holdingEntityClassName;
    private String holdingReferenceCaption;

    /**
     * Plain text column; stored only.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_email")
    private String email;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_description")
    private String description;

    /**
     * Keeps only the ProfileGroup dictionary code; toIndex rebuilds a ProfileGroupReference from
     * it.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_profileGroup")
    private String profileGroup;

    /**
     * The three cost-center columns are aggregated when set singly, while their list forms further
     * down are not.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_costCenter")
    private String costCenter;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_costCenterLocalValue")
    private String costCenterLocalValue;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_costCenterEnglishValue")
    private String costCenterEnglishValue;

    /**
     * Plain text column; stored only, unlike routeLine.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_routeLineCodes")
    private String routeLineCodes;

    /**
     * Stored by enum name; its setter does not aggregate.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_reservationType")
    private ReservationType reservationType;

    /**
     * Plain uid text, not a reference triple, so toIndex hands it back as a String with no class
     * resolution.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_nextProductUid")
    private String nextProductUid;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_comments")
    private String comments;

    /**
     * Hotel amounts are stored only; no commission is computed from the base sum here.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_hotelBaseSum")
    private BigDecimal hotelBaseSum;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_hotelComissionSum")
    private BigDecimal hotelComissionSum;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_hotelName")
    private String hotelName;

    /**
     * hotelCountry and hotelCity keep only dictionary codes; toIndex rebuilds CountryReference and
     * GeoLocationReference objects from them.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_hotelCountry")
    private String hotelCountry;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_hotelCity")
    private String hotelCity;

    /**
     * Check-in and check-out are TIMESTAMP columns set independently; no order between them is
     * checked.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_hotelCheckInDate")
    private java.util.Date hotelCheckInDate;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_hotelCheckOutDate")
    private java.util.Date hotelCheckOutDate;

    /**
     * Not aggregated, unlike firstTravelDate and lastTravelDate.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_firstDepartureDate")
    private java.util.Date firstDepartureDate;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_lastArrivalDate")
    private java.util.Date lastArrivalDate;

    /**
     * Organization triple; renamed through the OrganizationRenamer step in toIndex, but
     * setMediator makes no aggregator call.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_mediator")
    private String mediator;
    private String mediatorEntityClassName;
    private String mediatorReferenceCaption;

    /**
     * Shipment dates for client and subagent sides; stored only.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_shipmentsDate")
    private java.util.Date shipmentsDate;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_shipmentsDateSubagent")
    private java.util.Date shipmentsDateSubagent;

    /**
     * FinanceDocument triples for client and subagent prepayments; aggregated on set and resolved
     * in toIndex with no renamer.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientPrepaymentDocument")
    private String clientPrepaymentDocument;
    private String clientPrepaymentDocumentEntityClassName;
    private String clientPrepaymentDocumentReferenceCaption;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagentPrepaymentDocument")
    private String subagentPrepaymentDocument;
    private String subagentPrepaymentDocumentEntityClassName;
    private String subagentPrepaymentDocumentReferenceCaption;


    /**
     * Stores the flag as given.
     */
    public void setInDelivery(Boolean inDelivery) {
        this.inDelivery = inDelivery;
    }


    /**
     * Triple only; no aggregator call.
     */
    public void setBranch(EntityReference<Branch> branch) {
        this.branch = branch!=null?branch.getUid():null;
        this.branchEntityClassName = branch!=null?branch.getType().getName():null;
        this.branchReferenceCaption = branch!=null?branch.toString():null;
    }


    /**
     * Triple plus aggregator call.
     */
    public void setHolding(EntityReference<Holding> holding) {
        this.holding = holding!=null?holding.getUid():null;
        this.holdingEntityClassName = holding!=null?holding.getType().getName():null;
        this.holdingReferenceCaption = holding!=null?holding.toString():null;
        if (aggregator!=null) {aggregator.aggregate(holding);}
    }


    /**
     * Stored only.
     */
    public void setEmail(String email) {
        this.email = email;
    }


    /**
     * Stored only.
     */
    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * A null reference stores null; otherwise only getCode() is kept. No aggregator call.
     */
    public void setProfileGroup(DictionaryReference<ProfileGroup> profileGroup) {
        this.profileGroup = profileGroup!=null?profileGroup.getCode():null;
    }


    /**
     * Stored and aggregated; setCostCenterList is separate and does not aggregate.
     */
    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
        if (aggregator!=null) {aggregator.aggregate(costCenter);}
    }


    /**
     * Stored and aggregated.
     */
    public void setCostCenterLocalValue(String costCenterLocalValue) {
        this.costCenterLocalValue = costCenterLocalValue;
        if (aggregator!=null) {aggregator.aggregate(costCenterLocalValue);}
    }


    /**
     * Stored and aggregated.
     */
    public void setCostCenterEnglishValue(String costCenterEnglishValue) {
        this.costCenterEnglishValue = costCenterEnglishValue;
        if (aggregator!=null) {aggregator.aggregate(costCenterEnglishValue);}
    }


    /**
     * Stored only.
     */
    public void setRouteLineCodes(String routeLineCodes) {
        this.routeLineCodes = routeLineCodes;
    }


    /**
     * Stored by enum name only.
     */
    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }


    /**
     * Stored only; no check that the uid refers to anything.
     */
    public void setNextProductUid(String nextProductUid) {
        this.nextProductUid = nextProductUid;
    }


    /**
     * Stored and aggregated as given.
     */
    public void setComments(String comments) {
        this.comments = comments;
        if (aggregator!=null) {aggregator.aggregate(comments);}
    }


    /**
     * Stored only.
     */
    public void setHotelBaseSum(BigDecimal hotelBaseSum) {
        this.hotelBaseSum = hotelBaseSum;
    }


    public void setHotelComissionSum(BigDecimal hotelComissionSum) {
        this.hotelComissionSum = hotelComissionSum;
    }


    /**
     * Stored only.
     */
    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }


    /**
     * Null reference stores null; otherwise the country code.
     */
    public void setHotelCountry(DictionaryReference<Country> hotelCountry) {
        this.hotelCountry = hotelCountry!=null?hotelCountry.getCode():null;
    }


    /**
     * Null reference stores null; otherwise the GeoLocation code.
     */
    public void setHotelCity(DictionaryReference<GeoLocation> hotelCity) {
        this.hotelCity = hotelCity!=null?hotelCity.getCode():null;
    }


    /**
     * Stored only; no order check against the check-out date.
     */
    public void setHotelCheckInDate(java.util.Date hotelCheckInDate) {
        this.hotelCheckInDate = hotelCheckInDate;
    }


    public void setHotelCheckOutDate(java.util.Date hotelCheckOutDate) {
        this.hotelCheckOutDate = hotelCheckOutDate;
    }


    /**
     * Stored only.
     */
    public void setFirstDepartureDate(java.util.Date firstDepartureDate) {
        this.firstDepartureDate = firstDepartureDate;
    }


    public void setLastArrivalDate(java.util.Date lastArrivalDate) {
        this.lastArrivalDate = lastArrivalDate;
    }


    /**
     * Triple only; no aggregator call.
     */
    public void setMediator(EntityReference<Organization> mediator) {
        this.mediator = mediator!=null?mediator.getUid():null;
        this.mediatorEntityClassName = mediator!=null?mediator.getType().getName():null;
        this.mediatorReferenceCaption = mediator!=null?mediator.toString():null;
    }


    /**
     * Stored only.
     */
    public void setShipmentsDate(java.util.Date shipmentsDate) {
        this.shipmentsDate = shipmentsDate;
    }


    public void setShipmentsDateSubagent(java.util.Date shipmentsDateSubagent) {
        this.shipmentsDateSubagent = shipmentsDateSubagent;
    }


    /**
     * Triple plus aggregator call; the reference's type must be non-null.
     */
    public void setClientPrepaymentDocument(EntityReference<FinanceDocument> clientPrepaymentDocument) {
        this.clientPrepaymentDocument = clientPrepaymentDocument!=null?clientPrepaymentDocument.getUid():null;
        this.clientPrepaymentDocumentEntityClassName = clientPrepaymentDocument!=null?clientPrepaymentDocument.getType().getName():null;
        this.clientPrepaymentDocumentReferenceCaption = clientPrepaymentDocument!=null?clientPrepaymentDocument.toString():null;
        if (aggregator!=null) {aggregator.aggregate(clientPrepaymentDocument);}
    }


    /**
     * Same as setClientPrepaymentDocument for the subagent side.
     */
    public void setSubagentPrepaymentDocument(EntityReference<FinanceDocument> subagentPrepaymentDocument) {
        this.subagentPrepaymentDocument = subagentPrepaymentDocument!=null?subagentPrepaymentDocument.getUid():null;
        this.subagentPrepaymentDocumentEntityClassName = subagentPrepaymentDocument!=null?subagentPrepaymentDocument.getType().getName():null;
        this.subagentPrepaymentDocumentReferenceCaption = subagentPrepaymentDocument!=null?subagentPrepaymentDocument.toString():null;
        if (aggregator!=null) {aggregator.aggregate(subagentPrepaymentDocument);}
    }


    /**
     * Defaults to FALSE; set by the caller.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_fopComponentsAllUsed")
    private Boolean fopComponentsAllUsed = Boolean.FALSE;

    /**
     * Reference triple resolved in toIndex without a renamer; its setter does not aggregate.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_universalProductDescription")
    private String universalProductDescription;
    private String universalProductDescriptionEntityClassName;
    private String universalProductDescriptionReferenceCaption;

    /**
     * Stored by enum name; not aggregated.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_additionalServiceCategory")
    private AdditionalServiceCategory additionalServiceCategory;

    /**
     * Double rate and BigDecimal value, stored separately.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_bspCommissionRate")
    private Double bspCommissionRate;

    @org.hibernate.annotations.Index(name = "CommonProductIndex_bspCommissionValue")
    private BigDecimal bspCommissionValue;

    /**
     * Stored by enum name; not aggregated.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_reservationStatus")
    private ReservationStatus reservationStatus;

    /**
     * Agreement types for vendor and client contracts, each stored by enum name.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorContractAgreementType")
    private AgreementType vendorContractAgreementType;

    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientContractAgreementType")
    private AgreementType clientContractAgreementType;

    /**
     * Stored only.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_baseSum")
    private BigDecimal baseSum;

    /**
     * Plain uid text; the productVoiding columns that follow are set by their own setters, not
     * looked up from this uid.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_productVoidingUid")
    private String productVoidingUid;


    /**
     * Stores the flag as given.
     */
    public void setFopComponentsAllUsed(Boolean fopComponentsAllUsed) {
        this.fopComponentsAllUsed = fopComponentsAllUsed;
    }


    /**
     * Triple only; no aggregator call.
     */
    public void setUniversalProductDescription(EntityReference<UniversalProductDescription> universalProductDescription) {
        this.universalProductDescription = universalProductDescription!=null?universalProductDescription.getUid():null;
        this.universalProductDescriptionEntityClassName = universalProductDescription!=null?universalProductDescription.getType().getName():null;
        this.universalProductDescriptionReferenceCaption = universalProductDescription!=null?universalProductDescription.toString():null;
    }


    /**
     * Stored by enum name only.
     */
    public void setAdditionalServiceCategory(AdditionalServiceCategory additionalServiceCategory) {
        this.additionalServiceCategory = additionalServiceCategory;
    }


    public void setBspCommissionRate(Double bspCommissionRate) {
        this.bspCommissionRate = bspCommissionRate;
    }


    public void setBspCommissionValue(BigDecimal bspCommissionValue) {
        this.bspCommissionValue = bspCommissionValue;
    }


    /**
     * Stored by enum name only.
     */
    public void setReservationStatus(ReservationStatus reservationStatus) {
        this.reservationStatus = reservationStatus;
    }


    public void setVendorContractAgreementType(AgreementType vendorContractAgreementType) {
        this.vendorContractAgreementType = vendorContractAgreementType;
    }


    public void setClientContractAgreementType(AgreementType clientContractAgreementType) {
        this.clientContractAgreementType = clientContractAgreementType;
    }


    /**
     * Stored only.
     */
    public void setBaseSum(BigDecimal baseSum) {
        this.baseSum = baseSum;
    }


    /**
     * Stored only.
     */
    public void setProductVoidingUid(String productVoidingUid) {
        this.productVoidingUid = productVoidingUid;
    }


    /**
     * Defaults to FALSE like fopComponentsAllUsed; the two are independent columns.
     */
    @org.hibernate.annotations.Index(name = "CommonProductIndex_productVoidingFopComponentsAllUsed")
    private Boolean productVoidingFopComponentsAllUsed = Boolean.FALSE;

    /**
     * Stored by enum name, separate from ticketType.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_productVoidingTicketType")
    private TicketType productVoidingTicketType;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_productVoidingShipmentsDate")
    private java.util.Date productVoidingShipmentsDate;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_productVoidingShipmentsDateSubagent")
    private java.util.Date productVoidingShipmentsDateSubagent;

    /**
     * List version of the reference triple: three parallel Lob columns, each a '|'-delimited
     * string with one slot per non-null reference in the same order, so toIndex can pair uid,
     * class name and caption by position. Example: two shipments with uids "a" and "b" give
     * "|a|b|" here and strings with two slots each in the other two columns.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientShipments")
    private String clientShipments;
    @Lob @Column(length = 1073741824)
    private String clientShipmentsEntityClassName;
    @Lob @Column(length = 1073741824)
    private String clientShipmentsReferenceCaption;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyShipments")
    private String subagencyShipments;
    @Lob @Column(length = 1073741824)
    private String subagencyShipmentsEntityClassName;
    @Lob @Column(length = 1073741824)
    private String subagencyShipmentsReferenceCaption;

    /**
     * Record locators as "|X|Y|", or "" when the collection was empty. Each value sits between two
     * pipes, so a value containing '|' would be split into two when toIndex reads it back.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_recordLocators")
    private String recordLocators;

    /**
     * GdsName constants stored by name() in the same pipe format; toIndex looks each name up again
     * with CollectionUtil.findEnumConstant.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_gdsNames")
    private String gdsNames;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_systemNumbers")
    private String systemNumbers;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_bookingPccList")
    private String bookingPccList;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_bookingAgentCodes")
    private String bookingAgentCodes;

    /**
     * Pipe-delimited strings; "" when empty.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_travellersPassportsNumbers")
    private String travellersPassportsNumbers;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_travellersNames")
    private String travellersNames;

    /**
     * Person reference triple in list form, laid out like clientShipments.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_passengers")
    private String passengers;
    @Lob @Column(length = 1073741824)
    private String passengersEntityClassName;
    @Lob @Column(length = 1073741824)
    private String passengersReferenceCaption;

    /**
     * Pipe-delimited strings; its setter does not aggregate.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_sncs")
    private String sncs;

    /**
     * PaymentType constants stored by name(); five such columns for client, client fees, subagent,
     * subagent fees and vendor.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientFopTypes")
    private String clientFopTypes;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientFeesFopTypes")
    private String clientFeesFopTypes;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagentFopTypes")
    private String subagentFopTypes;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagentFeesFopTypes")
    private String subagentFeesFopTypes;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_vendorFopTypes")
    private String vendorFopTypes;

    /**
     * Airline dictionary codes in pipe format; toIndex turns each back into an AirlineReference.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_operatingCarriers")
    private String operatingCarriers;

    /**
     * List forms of the three cost-center columns; none of their setters aggregates.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_costCenterList")
    private String costCenterList;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_costCenterLocalValueList")
    private String costCenterLocalValueList;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_costCenterEnglishValueList")
    private String costCenterEnglishValueList;

    /**
     * ProfileGroup dictionary codes in pipe format, rebuilt as ProfileGroupReference objects in
     * toIndex.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_clientGroups")
    private String clientGroups;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_subagencyGroups")
    private String subagencyGroups;

    /**
     * Shipment triple in list form, laid out like clientShipments.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_shipments")
    private String shipments;
    @Lob @Column(length = 1073741824)
    private String shipmentsEntityClassName;
    @Lob @Column(length = 1073741824)
    private String shipmentsReferenceCaption;

    /**
     * Organization triple in list form; toIndex applies the OrganizationRenamer step to each class
     * name.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_payers")
    private String payers;
    @Lob @Column(length = 1073741824)
    private String payersEntityClassName;
    @Lob @Column(length = 1073741824)
    private String payersReferenceCaption;

    /**
     * Receipt triple in list form; its setter does not aggregate.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_receipts")
    private String receipts;
    @Lob @Column(length = 1073741824)
    private String receiptsEntityClassName;
    @Lob @Column(length = 1073741824)
    private String receiptsReferenceCaption;

    /**
     * ProfileGroup codes for travellers and agents, each in pipe format.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_travellersGroups")
    private String travellersGroups;

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_agentsGroups")
    private String agentsGroups;

    /**
     * Plain uid strings in pipe format; not aggregated.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_customerProfileEmploymentsUids")
    private String customerProfileEmploymentsUids;

    /**
     * Plain strings in pipe format; not aggregated.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "CommonProductIndex_externalCodes")
    private String externalCodes;

    /**
     * Large text column with no index annotation; only the plain getter and setter at the end
     * touch it, and none of the setters above write to it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;


    /**
     * Stores the flag as given.
     */
    public void setProductVoidingFopComponentsAllUsed(Boolean productVoidingFopComponentsAllUsed) {
        this.productVoidingFopComponentsAllUsed = productVoidingFopComponentsAllUsed;
    }


    /**
     * Stored by enum name only.
     */
    public void setProductVoidingTicketType(TicketType productVoidingTicketType) {
        this.productVoidingTicketType = productVoidingTicketType;
    }


    /**
     * Stored only.
     */
    public void setProductVoidingShipmentsDate(java.util.Date productVoidingShipmentsDate) {
        this.productVoidingShipmentsDate = productVoidingShipmentsDate;
    }


    public void setProductVoidingShipmentsDateSubagent(java.util.Date productVoidingShipmentsDateSubagent) {
        this.productVoidingShipmentsDateSubagent = productVoidingShipmentsDateSubagent;
    }


    /**
     * Null elements are dropped first, so an all-null collection counts as empty: all three
     * columns become "" and the method returns before the aggregator is called. Otherwise each
     * reference appends a '|' then its uid, class name and getCaption() to the three builders, and
     * a closing '|' ends each. Example: (uid "a", caption "A") and (uid "b", caption "B") give
     * "|a|b|" and "|A|B|". The argument must not be null, since stream() is called on it.
     */
    public void setClientShipments(Collection<EntityReference<Shipment>> clientShipments) {
        // The parameter is replaced by the filtered list, so the aggregator later receives that
        // list without null elements rather than the caller's own collection.
        clientShipments = clientShipments.stream().filter(i->i!=null).collect(Collectors.toList());
        // An empty list stores "" rather than null; toIndex treats "" as blank, so the index's
        // list ends up empty.
        if (clientShipments.isEmpty()){this.clientShipments = "";
        this.clientShipmentsEntityClassName = "";
        this.clientShipmentsReferenceCaption = "";
        return;}
        // Three builders advance together, one slot per reference in each, which keeps position i
        // in all three strings referring to the same reference.
        StringBuilder buf = new StringBuilder(); StringBuilder buf2 = new StringBuilder(); StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Shipment> item:clientShipments){
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item!=null?item.getUid():null);
            // StringBuilder.append with a null String writes the text "null", so a reference whose
            // getType() is null leaves that text in its class-name slot.
            buf2.append(item!=null&&item.getType()!=null?item.getType().getName():null);
            buf3.append(item!=null?item.getCaption():null);
        }
        // The closing separator makes every value sit between two pipes: "|a|b|" rather than
        // "|a|b".
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.clientShipments = buf.toString();
        this.clientShipmentsEntityClassName = buf2.toString();
        this.clientShipmentsReferenceCaption = buf3.toString();
        // Runs only on the non-empty path, after all three columns are written.
        if (aggregator!=null){aggregator.aggregate(clientShipments);}
    }


    /**
     * Same filtering, empty handling, three-builder format and aggregator call as
     * setClientShipments, written into the subagencyShipments columns.
     */
    public void setSubagencyShipments(Collection<EntityReference<Shipment>> subagencyShipments) {
        subagencyShipments = subagencyShipments.stream().filter(i->i!=null).collect(Collectors.toList());
        if (subagencyShipments.isEmpty()){this.subagencyShipments = "";
        this.subagencyShipmentsEntityClassName = "";
        this.subagencyShipmentsReferenceCaption = "";
        return;}
        StringBuilder buf = new StringBuilder(); StringBuilder buf2 = new StringBuilder(); StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Shipment> item:subagencyShipments){
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item!=null?item.getUid():null);
            buf2.append(item!=null&&item.getType()!=null?item.getType().getName():null);
            buf3.append(item!=null?item.getCaption():null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.subagencyShipments = buf.toString();
        this.subagencyShipmentsEntityClassName = buf2.toString();
        this.subagencyShipmentsReferenceCaption = buf3.toString();
        if (aggregator!=null){aggregator.aggregate(subagencyShipments);}
    }


    /**
     * No null filtering here: the collection is used as given, and a null argument throws on
     * isEmpty(). An empty collection stores "" and returns without aggregating. Example: ["AB12",
     * "CD34"] becomes "|AB12|CD34|".
     */
    public void setRecordLocators(Collection<String> recordLocators) {
        if (recordLocators.isEmpty()){this.recordLocators = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:recordLocators){
            buf.append('|');
            // A null element is appended as the text "null", because StringBuilder.append writes
            // that for a null String.
            buf.append(item);
        }
        buf.append('|');
        this.recordLocators = buf.toString();
        // Runs only for a non-empty collection, with the collection as passed.
        if (aggregator!=null){aggregator.aggregate(recordLocators);}
    }


    /**
     * Constants are written with name(), the same text toIndex hands to
     * CollectionUtil.findEnumConstant. Example: two constants X and Y give "|X|Y|".
     */
    public void setGdsNames(Collection<GdsName> gdsNames) {
        if (gdsNames.isEmpty()){this.gdsNames = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (GdsName item:gdsNames){
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        this.gdsNames = buf.toString();
        if (aggregator!=null){aggregator.aggregate(gdsNames);}
    }


    /**
     * Same string-list format as setRecordLocators; aggregated when non-empty.
     */
    public void setSystemNumbers(Collection<String> systemNumbers) {
        if (systemNumbers.isEmpty()){this.systemNumbers = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:systemNumbers){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.systemNumbers = buf.toString();
        if (aggregator!=null){aggregator.aggregate(systemNumbers);}
    }


    /**
     * Pipe-delimited list of PCC values; aggregated when non-empty.
     */
    public void setBookingPccList(Collection<String> bookingPccList) {
        if (bookingPccList.isEmpty()){this.bookingPccList = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:bookingPccList){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.bookingPccList = buf.toString();
        if (aggregator!=null){aggregator.aggregate(bookingPccList);}
    }


    /**
     * Pipe-delimited list; aggregated when non-empty.
     */
    public void setBookingAgentCodes(Collection<String> bookingAgentCodes) {
        if (bookingAgentCodes.isEmpty()){this.bookingAgentCodes = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:bookingAgentCodes){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.bookingAgentCodes = buf.toString();
        if (aggregator!=null){aggregator.aggregate(bookingAgentCodes);}
    }


    /**
     * Pipe-delimited list; empty stores "" without aggregating.
     */
    public void setTravellersPassportsNumbers(Collection<String> travellersPassportsNumbers) {
        if (travellersPassportsNumbers.isEmpty()){this.travellersPassportsNumbers = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:travellersPassportsNumbers){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.travellersPassportsNumbers = buf.toString();
        if (aggregator!=null){aggregator.aggregate(travellersPassportsNumbers);}
    }


    /**
     * Pipe-delimited list; names containing '|' would be split apart when read back.
     */
    public void setTravellersNames(Collection<String> travellersNames) {
        if (travellersNames.isEmpty()){this.travellersNames = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:travellersNames){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.travellersNames = buf.toString();
        if (aggregator!=null){aggregator.aggregate(travellersNames);}
    }


    /**
     * Same filtering and three-builder format as setClientShipments, but with no aggregator call
     * at the end, so passengers never reach the aggregator.
     */
    public void setPassengers(Collection<EntityReference<Person>> passengers) {
        passengers = passengers.stream().filter(i->i!=null).collect(Collectors.toList());
        if (passengers.isEmpty()){this.passengers = "";
        this.passengersEntityClassName = "";
        this.passengersReferenceCaption = "";
        return;}
        StringBuilder buf = new StringBuilder(); StringBuilder buf2 = new StringBuilder(); StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Person> item:passengers){
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item!=null?item.getUid():null);
            buf2.append(item!=null&&item.getType()!=null?item.getType().getName():null);
            buf3.append(item!=null?item.getCaption():null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.passengers = buf.toString();
        this.passengersEntityClassName = buf2.toString();
        this.passengersReferenceCaption = buf3.toString();
    }


    /**
     * String list in pipe format; stored only, with no aggregator call.
     */
    public void setSncs(Collection<String> sncs) {
        if (sncs.isEmpty()){this.sncs = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:sncs){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.sncs = buf.toString();
    }


    /**
     * PaymentType constants stored by name(); aggregated when non-empty.
     */
    public void setClientFopTypes(Collection<PaymentType> clientFopTypes) {
        if (clientFopTypes.isEmpty()){this.clientFopTypes = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (PaymentType item:clientFopTypes){
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        this.clientFopTypes = buf.toString();
        if (aggregator!=null){aggregator.aggregate(clientFopTypes);}
    }


    /**
     * Same as setClientFopTypes for the client fee payment types.
     */
    public void setClientFeesFopTypes(Collection<PaymentType> clientFeesFopTypes) {
        if (clientFeesFopTypes.isEmpty()){this.clientFeesFopTypes = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (PaymentType item:clientFeesFopTypes){
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        this.clientFeesFopTypes = buf.toString();
        if (aggregator!=null){aggregator.aggregate(clientFeesFopTypes);}
    }


    /**
     * PaymentType names in pipe format; unlike the client and vendor variants, no aggregator call.
     */
    public void setSubagentFopTypes(Collection<PaymentType> subagentFopTypes) {
        if (subagentFopTypes.isEmpty()){this.subagentFopTypes = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (PaymentType item:subagentFopTypes){
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        this.subagentFopTypes = buf.toString();
    }


    /**
     * Same format as setSubagentFopTypes; no aggregator call.
     */
    public void setSubagentFeesFopTypes(Collection<PaymentType> subagentFeesFopTypes) {
        if (subagentFeesFopTypes.isEmpty()){this.subagentFeesFopTypes = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (PaymentType item:subagentFeesFopTypes){
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        this.subagentFeesFopTypes = buf.toString();
    }


    /**
     * PaymentType names in pipe format; aggregated when non-empty.
     */
    public void setVendorFopTypes(Collection<PaymentType> vendorFopTypes) {
        if (vendorFopTypes.isEmpty()){this.vendorFopTypes = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (PaymentType item:vendorFopTypes){
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        this.vendorFopTypes = buf.toString();
        if (aggregator!=null){aggregator.aggregate(vendorFopTypes);}
    }


    /**
     * Each airline reference is reduced to its code; a null element writes the text "null". No
     * aggregator call.
     */
    public void setOperatingCarriers(Collection<DictionaryReference<Airline>> operatingCarriers) {
        if (operatingCarriers.isEmpty()){this.operatingCarriers = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (DictionaryReference<Airline> item:operatingCarriers){
            buf.append('|');
            buf.append(item!=null?item.getCode():null);
        }
        buf.append('|');
        this.operatingCarriers = buf.toString();
    }


    /**
     * Stored only, unlike the single-value setCostCenter.
     */
    public void setCostCenterList(Collection<String> costCenterList) {
        if (costCenterList.isEmpty()){this.costCenterList = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:costCenterList){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.costCenterList = buf.toString();
    }


    /**
     * Stored only.
     */
    public void setCostCenterLocalValueList(Collection<String> costCenterLocalValueList) {
        if (costCenterLocalValueList.isEmpty()){this.costCenterLocalValueList = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:costCenterLocalValueList){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.costCenterLocalValueList = buf.toString();
    }


    /**
     * Stored only.
     */
    public void setCostCenterEnglishValueList(Collection<String> costCenterEnglishValueList) {
        if (costCenterEnglishValueList.isEmpty()){this.costCenterEnglishValueList = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:costCenterEnglishValueList){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.costCenterEnglishValueList = buf.toString();
    }


    /**
     * ProfileGroup codes in pipe format; aggregated when non-empty.
     */
    public void setClientGroups(Collection<DictionaryReference<ProfileGroup>> clientGroups) {
        if (clientGroups.isEmpty()){this.clientGroups = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (DictionaryReference<ProfileGroup> item:clientGroups){
            buf.append('|');
            buf.append(item!=null?item.getCode():null);
        }
        buf.append('|');
        this.clientGroups = buf.toString();
        if (aggregator!=null){aggregator.aggregate(clientGroups);}
    }


    /**
     * Same as setClientGroups for the subagency groups.
     */
    public void setSubagencyGroups(Collection<DictionaryReference<ProfileGroup>> subagencyGroups) {
        if (subagencyGroups.isEmpty()){this.subagencyGroups = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (DictionaryReference<ProfileGroup> item:subagencyGroups){
            buf.append('|');
            buf.append(item!=null?item.getCode():null);
        }
        buf.append('|');
        this.subagencyGroups = buf.toString();
        if (aggregator!=null){aggregator.aggregate(subagencyGroups);}
    }


    /**
     * Same filtering, format and aggregator call as setClientShipments, written into the shipments
     * columns.
     */
    public void setShipments(Collection<EntityReference<Shipment>> shipments) {
        shipments = shipments.stream().filter(i->i!=null).collect(Collectors.toList());
        if (shipments.isEmpty()){this.shipments = "";
        this.shipmentsEntityClassName = "";
        this.shipmentsReferenceCaption = "";
        return;}
        StringBuilder buf = new StringBuilder(); StringBuilder buf2 = new StringBuilder(); StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Shipment> item:shipments){
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item!=null?item.getUid():null);
            buf2.append(item!=null&&item.getType()!=null?item.getType().getName():null);
            buf3.append(item!=null?item.getCaption():null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.shipments = buf.toString();
        this.shipmentsEntityClassName = buf2.toString();
        this.shipmentsReferenceCaption = buf3.toString();
        if (aggregator!=null){aggregator.aggregate(shipments);}
    }


    /**
     * Organization references in the three-column list format; the filtered list is aggregated.
     */
    public void setPayers(Collection<EntityReference<Organization>> payers) {
        payers = payers.stream().filter(i->i!=null).collect(Collectors.toList());
        if (payers.isEmpty()){this.payers = "";
        this.payersEntityClassName = "";
        this.payersReferenceCaption = "";
        return;}
        StringBuilder buf = new StringBuilder(); StringBuilder buf2 = new StringBuilder(); StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Organization> item:payers){
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item!=null?item.getUid():null);
            buf2.append(item!=null&&item.getType()!=null?item.getType().getName():null);
            buf3.append(item!=null?item.getCaption():null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.payers = buf.toString();
        this.payersEntityClassName = buf2.toString();
        this.payersReferenceCaption = buf3.toString();
        if (aggregator!=null){aggregator.aggregate(payers);}
    }


    /**
     * Receipt references in the three-column list format; no aggregator call.
     */
    public void setReceipts(Collection<EntityReference<Receipt>> receipts) {
        receipts = receipts.stream().filter(i->i!=null).collect(Collectors.toList());
        if (receipts.isEmpty()){this.receipts = "";
        this.receiptsEntityClassName = "";
        this.receiptsReferenceCaption = "";
        return;}
        StringBuilder buf = new StringBuilder(); StringBuilder buf2 = new StringBuilder(); StringBuilder buf3 = new StringBuilder();
        for (EntityReference<Receipt> item:receipts){
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            buf.append(item!=null?item.getUid():null);
            buf2.append(item!=null&&item.getType()!=null?item.getType().getName():null);
            buf3.append(item!=null?item.getCaption():null);
        }
        buf.append('|');
        buf2.append('|');
        buf3.append('|');
        this.receipts = buf.toString();
        this.receiptsEntityClassName = buf2.toString();
        this.receiptsReferenceCaption = buf3.toString();
    }


    /**
     * The ? extends bound lets callers pass a collection of any DictionaryReference<ProfileGroup>
     * subtype; only getCode() of each element is stored. Aggregated when non-empty.
     */
    public void setTravellersGroups(Collection<? extends DictionaryReference<ProfileGroup>> travellersGroups) {
        if (travellersGroups.isEmpty()){this.travellersGroups = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (DictionaryReference<ProfileGroup> item:travellersGroups){
            buf.append('|');
            buf.append(item!=null?item.getCode():null);
        }
        buf.append('|');
        this.travellersGroups = buf.toString();
        if (aggregator!=null){aggregator.aggregate(travellersGroups);}
    }


    /**
     * Same as setTravellersGroups for the agents' groups.
     */
    public void setAgentsGroups(Collection<? extends DictionaryReference<ProfileGroup>> agentsGroups) {
        if (agentsGroups.isEmpty()){this.agentsGroups = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (DictionaryReference<ProfileGroup> item:agentsGroups){
            buf.append('|');
            buf.append(item!=null?item.getCode():null);
        }
        buf.append('|');
        this.agentsGroups = buf.toString();
        if (aggregator!=null){aggregator.aggregate(agentsGroups);}
    }


    /**
     * Plain uid strings in pipe format; no aggregator call.
     */
    public void setCustomerProfileEmploymentsUids(Collection<String> customerProfileEmploymentsUids) {
        if (customerProfileEmploymentsUids.isEmpty()){this.customerProfileEmploymentsUids = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:customerProfileEmploymentsUids){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.customerProfileEmploymentsUids = buf.toString();
    }


    /**
     * Plain strings in pipe format; no aggregator call.
     */
    public void setExternalCodes(Collection<String> externalCodes) {
        if (externalCodes.isEmpty()){this.externalCodes = "";
        return;}
        StringBuilder buf = new StringBuilder();
        for (String item:externalCodes){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.externalCodes = buf.toString();
    }


    /**
     * Builds a new index from the stored columns. An empty preferredProperties set means every
     * property; otherwise only the listed names are filled, except status and travelSubject, which
     * are always copied, and the list properties, whose result lists are always cleared first.
     * Each reference property is rebuilt in its own try, so one unresolvable class name nulls only
     * that property and logs an error. preferredProperties must not be null, since isEmpty() is
     * called on it.
     */
    @Override
    public CommonProductIndex toIndex(Set<String> preferredProperties){
        // InstrumentedCommonProductIndex is chosen when IndexUsageHandler reports statistics
        // enabled, otherwise the plain index; both get this row's inherited uid.
        CommonProductIndex result = com.evtavan.xtrip.common.usage.IndexUsageHandler.get().isStatEnabled()
            ? new InstrumentedCommonProductIndex(getUid())
            : new CommonProductIndex(getUid());
        // The source reference is rebuilt from containerUid, the class named by entityType and the
        // inherited reference caption; any exception, such as an unknown class name, leaves the
        // source null and is logged instead of stopping the conversion.
        try {
            Class<com.evtavan.xtrip.common.model.booking.BookingFile> entityType = XHelper.getClass(getEntityType());
            result.setSource(new EntityReference(getContainerUid(),entityType,getReferenceCaption()));}
        catch (Exception e){
            result.setSource(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.CommonProductIndex", e);
        }
        // Navigation key and modification time are copied before any preferredProperties
        // filtering, so every index gets them.
        result.setNavigationKey(getNavigationKey());
        result.setModified(getModified());
        // Selection test used throughout: copy when the set is empty or contains this property's
        // name. Example: with {"fullRefund", "pcc"} only those two are filled among the filtered
        // scalars, while status, travelSubject and the cleared lists are still handled; with an
        // empty set, all are filled.
        if (preferredProperties.isEmpty() || preferredProperties.contains("fullRefund")) {result.setFullRefund(this.fullRefund==null?false:this.fullRefund);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("tripartiteDiscount")) {result.setTripartiteDiscount(this.tripartiteDiscount==null?false:this.tripartiteDiscount);}
        // Reference rebuild pattern: a null uid column gives null; otherwise the stored class name
        // is optionally rewritten by the renamer registered under the PersonRenamer name, resolved
        // with XHelper.getClass, and combined with the uid and stored caption into a new
        // EntityReference. Any exception sets the property to null and logs it.
        if (preferredProperties.isEmpty() || preferredProperties.contains("keyContactPersonProfile")) {
        try{
        if(this.keyContactPersonProfile !=null) {
            String className = this.keyContactPersonProfileEntityClassName;
        // findEntityRenamer is called once for the null test and again for the rename;
        // renameIndexClassNameField maps the stored class name to the name XHelper.getClass then
        // resolves.
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
            result.setKeyContactPersonProfile(new com.evtavan.xtrip.common.model.EntityReference(this.keyContactPersonProfile,etType,this.keyContactPersonProfileReferenceCaption));}
        else {
        result.setKeyContactPersonProfile(null);
        }
        
        }catch(Exception e){
            result.setKeyContactPersonProfile(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property keyContactPersonProfile", e);
        }
        }
        // Same pattern and PersonRenamer step as keyContactPersonProfile, for the customerProfile
        // triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("customerProfile")) {
        try{
        if(this.customerProfile !=null) {
            String className = this.customerProfileEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
            result.setCustomerProfile(new com.evtavan.xtrip.common.model.EntityReference(this.customerProfile,etType,this.customerProfileReferenceCaption));}
        else {
        result.setCustomerProfile(null);
        }
        
        }catch(Exception e){
            result.setCustomerProfile(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property customerProfile", e);
        }
        }
        // Plain string, enum and number columns are handed to the matching index setter directly;
        // dates go through MiscUtil.cloneDate first.
        if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocator")) {result.setRecordLocator(this.recordLocator);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("gdsName")) {result.setGdsName(this.gdsName);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator")) {result.setDisplayedRecordLocator(this.displayedRecordLocator);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedGdsName")) {result.setDisplayedGdsName(this.displayedGdsName);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("rulesGdsName")) {result.setRulesGdsName(this.rulesGdsName);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwnerCode")) {result.setBlankOwnerCode(this.blankOwnerCode);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwnerAirlineNumber")) {result.setBlankOwnerAirlineNumber(this.blankOwnerAirlineNumber);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("firstSystemNumber")) {result.setFirstSystemNumber(this.firstSystemNumber);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("systemNumberPrefix")) {result.setSystemNumberPrefix(this.systemNumberPrefix);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("pcc")) {result.setPcc(this.pcc);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingPcc")) {result.setBookingPcc(this.bookingPcc);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("issuingAgentCode")) {result.setIssuingAgentCode(this.issuingAgentCode);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingAgentCode")) {result.setBookingAgentCode(this.bookingAgentCode);}
            // status is set without the preferredProperties test, so it is filled even when not
            // requested.
            result.setStatus(this.status);
        // Each date column passes through MiscUtil.cloneDate before it is set on the index.
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {result.setIssueDate(MiscUtil.cloneDate(this.issueDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime")) {result.setIssueDateTime(MiscUtil.cloneDate(this.issueDateTime));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("unholdDate")) {result.setUnholdDate(MiscUtil.cloneDate(this.unholdDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("unholdDateTime")) {result.setUnholdDateTime(MiscUtil.cloneDate(this.unholdDateTime));}
        // A null flag becomes false, the same rule used for every Boolean column below.
        if (preferredProperties.isEmpty() || preferredProperties.contains("onHold")) {result.setOnHold(this.onHold==null?false:this.onHold);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("firstTravelDate")) {result.setFirstTravelDate(MiscUtil.cloneDate(this.firstTravelDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("lastTravelDate")) {result.setLastTravelDate(MiscUtil.cloneDate(this.lastTravelDate));}
        // SalesPoint references skip the renamer step; the stored class name is resolved as
        // written.
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
        try{
        if(this.salesPoint !=null) {
            String className = this.salesPointEntityClassName;
            Class<com.evtavan.xtrip.common.model.profile.SalesPoint> etType = XHelper.getClass(className);
            result.setSalesPoint(new com.evtavan.xtrip.common.model.EntityReference(this.salesPoint,etType,this.salesPointReferenceCaption));}
        else {
        result.setSalesPoint(null);
        }
        
        }catch(Exception e){
            result.setSalesPoint(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint", e);
        }
        }
        // Same no-renamer rebuild as salesPoint, for the reservationSalesPoint triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("reservationSalesPoint")) {
        try{
        if(this.reservationSalesPoint !=null) {
            String className = this.reservationSalesPointEntityClassName;
            Class<com.evtavan.xtrip.common.model.profile.SalesPoint> etType = XHelper.getClass(className);
            result.setReservationSalesPoint(new com.evtavan.xtrip.common.model.EntityReference(this.reservationSalesPoint,etType,this.reservationSalesPointReferenceCaption));}
        else {
        result.setReservationSalesPoint(null);
        }
        
        }catch(Exception e){
            result.setReservationSalesPoint(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property reservationSalesPoint", e);
        }
        }
        // Organization references go through the renamer registered under the OrganizationRenamer
        // name before class resolution.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
        try{
        if(this.agency !=null) {
            String className = this.agencyEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
            result.setAgency(new com.evtavan.xtrip.common.model.EntityReference(this.agency,etType,this.agencyReferenceCaption));}
        else {
        result.setAgency(null);
        }
        
        }catch(Exception e){
            result.setAgency(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
        }
        }
        // Person rebuild with the PersonRenamer step, for the agent triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
        try{
        if(this.agent !=null) {
            String className = this.agentEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
            result.setAgent(new com.evtavan.xtrip.common.model.EntityReference(this.agent,etType,this.agentReferenceCaption));}
        else {
        result.setAgent(null);
        }
        
        }catch(Exception e){
            result.setAgent(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
        }
        }
        // Same as agent, for the sellAgent triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("sellAgent")) {
        try{
        if(this.sellAgent !=null) {
            String className = this.sellAgentEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
            result.setSellAgent(new com.evtavan.xtrip.common.model.EntityReference(this.sellAgent,etType,this.sellAgentReferenceCaption));}
        else {
        result.setSellAgent(null);
        }
        
        }catch(Exception e){
            result.setSellAgent(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property sellAgent", e);
        }
        }
        // Same as agent, for the bookingAgent triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingAgent")) {
        try{
        if(this.bookingAgent !=null) {
            String className = this.bookingAgentEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
            result.setBookingAgent(new com.evtavan.xtrip.common.model.EntityReference(this.bookingAgent,etType,this.bookingAgentReferenceCaption));}
        else {
        result.setBookingAgent(null);
        }
        
        }catch(Exception e){
            result.setBookingAgent(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property bookingAgent", e);
        }
        }
        // Organization rebuild with the OrganizationRenamer step, for the subagency triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
        try{
        if(this.subagency !=null) {
            String className = this.subagencyEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
            result.setSubagency(new com.evtavan.xtrip.common.model.EntityReference(this.subagency,etType,this.subagencyReferenceCaption));}
        else {
        result.setSubagency(null);
        }
        
        }catch(Exception e){
            result.setSubagency(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency", e);
        }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("validatorCode")) {result.setValidatorCode(this.validatorCode);}
        // Organization rebuild with the OrganizationRenamer step, for the blankOwner triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) {
        try{
        if(this.blankOwner !=null) {
            String className = this.blankOwnerEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
            result.setBlankOwner(new com.evtavan.xtrip.common.model.EntityReference(this.blankOwner,etType,this.blankOwnerReferenceCaption));}
        else {
        result.setBlankOwner(null);
        }
        
        }catch(Exception e){
            result.setBlankOwner(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner", e);
        }
        }
        // Only the stored airline code is available, so a new AirlineReference is built from it; a
        // null code yields null.
        if (preferredProperties.isEmpty() || preferredProperties.contains("carrier")) {result.setCarrier(this.carrier!=null?new com.evtavan.xtrip.common.model.dict.AirlineReference(this.carrier):null);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("routeLine")) {result.setRouteLine(this.routeLine);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("segmentsCount")) {result.setSegmentsCount(this.segmentsCount);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("checked")) {result.setChecked(this.checked==null?false:this.checked);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("completed")) {result.setCompleted(this.completed==null?false:this.completed);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("valid")) {result.setValid(this.valid==null?false:this.valid);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("eticket")) {result.setEticket(this.eticket==null?false:this.eticket);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("penalty")) {result.setPenalty(this.penalty);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentFare")) {result.setEquivalentFare(this.equivalentFare);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentFareCurrency")) {result.setEquivalentFareCurrency(this.equivalentFareCurrency);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("includeVat")) {result.setIncludeVat(this.includeVat==null?false:this.includeVat);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("relatedTicketNo")) {result.setRelatedTicketNo(this.relatedTicketNo);}
        // A BlankTypeReference is built from the stored code; null stays null.
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankType")) {result.setBlankType(this.blankType!=null?new BlankTypeReference(this.blankType):null);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("providerName")) {result.setProviderName(this.providerName);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("providerCode")) {result.setProviderCode(this.providerCode);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasWarnings")) {result.setHasWarnings(this.hasWarnings==null?false:this.hasWarnings);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasStockControlErrors")) {result.setHasStockControlErrors(this.hasStockControlErrors==null?false:this.hasStockControlErrors);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors")) {result.setHasErrors(this.hasErrors==null?false:this.hasErrors);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasRulesErrors")) {result.setHasRulesErrors(this.hasRulesErrors==null?false:this.hasRulesErrors);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasShipmentErrors")) {result.setHasShipmentErrors(this.hasShipmentErrors==null?false:this.hasShipmentErrors);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {result.setTicketType(this.ticketType);}
            // travelSubject, like status, is copied without the preferredProperties test.
            result.setTravelSubject(this.travelSubject);
        if (preferredProperties.isEmpty() || preferredProperties.contains("productType")) {result.setProductType(this.productType);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalSum")) {result.setTotalSum(this.totalSum);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("taxesSum")) {result.setTaxesSum(this.taxesSum);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("taxesForBlankSum")) {result.setTaxesForBlankSum(this.taxesForBlankSum);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("otherTaxesSum")) {result.setOtherTaxesSum(this.otherTaxesSum);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionRate")) {result.setVendorCommissionRate(this.vendorCommissionRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionRate")) {result.setSubagencyCommissionRate(this.subagencyCommissionRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionRate")) {result.setClientCommissionRate(this.clientCommissionRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionValue")) {result.setVendorCommissionValue(this.vendorCommissionValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionValue")) {result.setSubagencyCommissionValue(this.subagencyCommissionValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionValue")) {result.setClientCommissionValue(this.clientCommissionValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeRate")) {result.setVendorFeeRate(this.vendorFeeRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeRate")) {result.setSubagencyFeeRate(this.subagencyFeeRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeRate")) {result.setClientFeeRate(this.clientFeeRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeValue")) {result.setVendorFeeValue(this.vendorFeeValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeValue")) {result.setSubagencyFeeValue(this.subagencyFeeValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyHiddenFeeValue")) {result.setSubagencyHiddenFeeValue(this.subagencyHiddenFeeValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeValue")) {result.setClientFeeValue(this.clientFeeValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientServiceFeeValue")) {result.setClientServiceFeeValue(this.clientServiceFeeValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientPaymentFeeValue")) {result.setClientPaymentFeeValue(this.clientPaymentFeeValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorPaymentFeeValue")) {result.setVendorPaymentFeeValue(this.vendorPaymentFeeValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusRate")) {result.setVendorBonusRate(this.vendorBonusRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusValue")) {result.setVendorBonusValue(this.vendorBonusValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusRate")) {result.setSubagencyBonusRate(this.subagencyBonusRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusValue")) {result.setSubagencyBonusValue(this.subagencyBonusValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientBonusRate")) {result.setClientBonusRate(this.clientBonusRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientBonusValue")) {result.setClientBonusValue(this.clientBonusValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorContractPenaltyValue")) {result.setVendorContractPenaltyValue(this.vendorContractPenaltyValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyContractPenaltyValue")) {result.setSubagencyContractPenaltyValue(this.subagencyContractPenaltyValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientContractPenaltyValue")) {result.setClientContractPenaltyValue(this.clientContractPenaltyValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFareValue")) {result.setClientFareValue(this.clientFareValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientTaxesValue")) {result.setClientTaxesValue(this.clientTaxesValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientCurrency")) {result.setClientCurrency(this.clientCurrency);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientContractNumber")) {result.setClientContractNumber(this.clientContractNumber);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorContractNumber")) {result.setVendorContractNumber(this.vendorContractNumber);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyContractFare")) {result.setSubagencyContractFare(this.subagencyContractFare);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyContractPenalty")) {result.setSubagencyContractPenalty(this.subagencyContractPenalty);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyContractTaxesForBlankSum")) {result.setSubagencyContractTaxesForBlankSum(this.subagencyContractTaxesForBlankSum);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyContractOtherTaxesSum")) {result.setSubagencyContractOtherTaxesSum(this.subagencyContractOtherTaxesSum);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyContractTotalSum")) {result.setSubagencyContractTotalSum(this.subagencyContractTotalSum);}
        // Organization rebuild with the OrganizationRenamer step for the client triple; a failure
        // nulls only client.
        if (preferredProperties.isEmpty() || preferredProperties.contains("client")) {
        try{
        if(this.client !=null) {
            String className = this.clientEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
            result.setClient(new com.evtavan.xtrip.common.model.EntityReference(this.client,etType,this.clientReferenceCaption));}
        else {
        result.setClient(null);
        }
        
        }catch(Exception e){
            result.setClient(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
        }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientAccountingCode")) {result.setClientAccountingCode(this.clientAccountingCode);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("dateOfClientPayment")) {result.setDateOfClientPayment(MiscUtil.cloneDate(this.dateOfClientPayment));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("dateOfVendorPayment")) {result.setDateOfVendorPayment(MiscUtil.cloneDate(this.dateOfVendorPayment));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("operationBatch")) {result.setOperationBatch(this.operationBatch);}
        // Same as client, for the supplier triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
        try{
        if(this.supplier !=null) {
            String className = this.supplierEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
            result.setSupplier(new com.evtavan.xtrip.common.model.EntityReference(this.supplier,etType,this.supplierReferenceCaption));}
        else {
        result.setSupplier(null);
        }
        
        }catch(Exception e){
            result.setSupplier(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);
        }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sortingTicketNumber")) {result.setSortingTicketNumber(this.sortingTicketNumber);}
        // Person rebuild with the PersonRenamer step, for the clientFopAgent triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAgent")) {
        try{
        if(this.clientFopAgent !=null) {
            String className = this.clientFopAgentEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
            result.setClientFopAgent(new com.evtavan.xtrip.common.model.EntityReference(this.clientFopAgent,etType,this.clientFopAgentReferenceCaption));}
        else {
        result.setClientFopAgent(null);
        }
        
        }catch(Exception e){
            result.setClientFopAgent(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property clientFopAgent", e);
        }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt")) {result.setHasClientDebt(this.hasClientDebt==null?false:this.hasClientDebt);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("militaryClaimNumber")) {result.setMilitaryClaimNumber(this.militaryClaimNumber);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vatRate")) {result.setVatRate(this.vatRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vatValue")) {result.setVatValue(this.vatValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("cancellationDate")) {result.setCancellationDate(MiscUtil.cloneDate(this.cancellationDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFopAmount")) {result.setVendorFopAmount(this.vendorFopAmount);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagentFopAmount")) {result.setSubagentFopAmount(this.subagentFopAmount);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAmount")) {result.setClientFopAmount(this.clientFopAmount);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAddAmount")) {result.setClientFopAddAmount(this.clientFopAddAmount);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopTotalAddAmount")) {result.setClientFopTotalAddAmount(this.clientFopTotalAddAmount);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasUserErrors")) {result.setHasUserErrors(this.hasUserErrors==null?false:this.hasUserErrors);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors")) {result.setHasOtherErrors(this.hasOtherErrors==null?false:this.hasOtherErrors);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("workflowStatus")) {result.setWorkflowStatus(this.workflowStatus);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("timeLimit")) {result.setTimeLimit(MiscUtil.cloneDate(this.timeLimit));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber")) {result.setBookingNumber(this.bookingNumber);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingCreateDate")) {result.setBookingCreateDate(MiscUtil.cloneDate(this.bookingCreateDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("serviceLocationType")) {result.setServiceLocationType(this.serviceLocationType);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForService")) {result.setAgentPenaltyForService(this.agentPenaltyForService);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForCommissions")) {result.setAgentPenaltyForCommissions(this.agentPenaltyForCommissions);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForFees")) {result.setAgentPenaltyForFees(this.agentPenaltyForFees);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientCardVendor")) {result.setClientCardVendor(this.clientCardVendor);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplierCardVendor")) {result.setSupplierCardVendor(this.supplierCardVendor);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasNotes")) {result.setHasNotes(this.hasNotes==null?false:this.hasNotes);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments")) {result.setInFinanceDocuments(this.inFinanceDocuments==null?false:this.inFinanceDocuments);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("inDelivery")) {result.setInDelivery(this.inDelivery==null?false:this.inDelivery);}
        // Branch references are resolved with no renamer step.
        if (preferredProperties.isEmpty() || preferredProperties.contains("branch")) {
        try{
        if(this.branch !=null) {
            String className = this.branchEntityClassName;
            Class<com.evtavan.xtrip.common.model.profile.Branch> etType = XHelper.getClass(className);
            result.setBranch(new com.evtavan.xtrip.common.model.EntityReference(this.branch,etType,this.branchReferenceCaption));}
        else {
        result.setBranch(null);
        }
        
        }catch(Exception e){
            result.setBranch(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property branch", e);
        }
        }
        // Holding references are resolved with no renamer step.
        if (preferredProperties.isEmpty() || preferredProperties.contains("holding")) {
        try{
        if(this.holding !=null) {
            String className = this.holdingEntityClassName;
            Class<com.evtavan.xtrip.common.model.profile.Holding> etType = XHelper.getClass(className);
            result.setHolding(new com.evtavan.xtrip.common.model.EntityReference(this.holding,etType,this.holdingReferenceCaption));}
        else {
        result.setHolding(null);
        }
        
        }catch(Exception e){
            result.setHolding(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property holding", e);
        }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("email")) {result.setEmail(this.email);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("description")) {result.setDescription(this.description);}
        // A ProfileGroupReference is rebuilt from the stored code when one is present.
        if (preferredProperties.isEmpty() || preferredProperties.contains("profileGroup")) {result.setProfileGroup(this.profileGroup!=null?new com.evtavan.xtrip.common.model.dict.ProfileGroupReference(this.profileGroup):null);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenter")) {result.setCostCenter(this.costCenter);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValue")) {result.setCostCenterLocalValue(this.costCenterLocalValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValue")) {result.setCostCenterEnglishValue(this.costCenterEnglishValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("routeLineCodes")) {result.setRouteLineCodes(this.routeLineCodes);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("reservationType")) {result.setReservationType(this.reservationType);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("nextProductUid")) {result.setNextProductUid(this.nextProductUid);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("comments")) {result.setComments(this.comments);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelBaseSum")) {result.setHotelBaseSum(this.hotelBaseSum);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelComissionSum")) {result.setHotelComissionSum(this.hotelComissionSum);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelName")) {result.setHotelName(this.hotelName);}
        // CountryReference from the stored code; null stays null.
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelCountry")) {result.setHotelCountry(this.hotelCountry!=null?new com.evtavan.xtrip.common.model.dict.CountryReference(this.hotelCountry):null);}
        // GeoLocationReference from the stored code; null stays null.
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelCity")) {result.setHotelCity(this.hotelCity!=null?new com.evtavan.xtrip.common.model.dict.GeoLocationReference(this.hotelCity):null);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelCheckInDate")) {result.setHotelCheckInDate(MiscUtil.cloneDate(this.hotelCheckInDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("hotelCheckOutDate")) {result.setHotelCheckOutDate(MiscUtil.cloneDate(this.hotelCheckOutDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("firstDepartureDate")) {result.setFirstDepartureDate(MiscUtil.cloneDate(this.firstDepartureDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("lastArrivalDate")) {result.setLastArrivalDate(MiscUtil.cloneDate(this.lastArrivalDate));}
        // Organization rebuild with the OrganizationRenamer step, for the mediator triple.
        if (preferredProperties.isEmpty() || preferredProperties.contains("mediator")) {
        try{
        if(this.mediator !=null) {
            String className = this.mediatorEntityClassName;
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
            result.setMediator(new com.evtavan.xtrip.common.model.EntityReference(this.mediator,etType,this.mediatorReferenceCaption));}
        else {
        result.setMediator(null);
        }
        
        }catch(Exception e){
            result.setMediator(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property mediator", e);
        }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("shipmentsDate")) {result.setShipmentsDate(MiscUtil.cloneDate(this.shipmentsDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("shipmentsDateSubagent")) {result.setShipmentsDateSubagent(MiscUtil.cloneDate(this.shipmentsDateSubagent));}
        // FinanceDocument references are resolved with no renamer step.
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientPrepaymentDocument")) {
        try{
        if(this.clientPrepaymentDocument !=null) {
            String className = this.clientPrepaymentDocumentEntityClassName;
            Class<com.evtavan.xtrip.common.model.finance.FinanceDocument> etType = XHelper.getClass(className);
            result.setClientPrepaymentDocument(new com.evtavan.xtrip.common.model.EntityReference(this.clientPrepaymentDocument,etType,this.clientPrepaymentDocumentReferenceCaption));}
        else {
        result.setClientPrepaymentDocument(null);
        }
        
        }catch(Exception e){
            result.setClientPrepaymentDocument(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property clientPrepaymentDocument", e);
        }
        }
        // Same as clientPrepaymentDocument, for the subagent side.
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagentPrepaymentDocument")) {
        try{
        if(this.subagentPrepaymentDocument !=null) {
            String className = this.subagentPrepaymentDocumentEntityClassName;
            Class<com.evtavan.xtrip.common.model.finance.FinanceDocument> etType = XHelper.getClass(className);
            result.setSubagentPrepaymentDocument(new com.evtavan.xtrip.common.model.EntityReference(this.subagentPrepaymentDocument,etType,this.subagentPrepaymentDocumentReferenceCaption));}
        else {
        result.setSubagentPrepaymentDocument(null);
        }
        
        }catch(Exception e){
            result.setSubagentPrepaymentDocument(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property subagentPrepaymentDocument", e);
        }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("fopComponentsAllUsed")) {result.setFopComponentsAllUsed(this.fopComponentsAllUsed==null?false:this.fopComponentsAllUsed);}
        // Resolved with no renamer step; a failure nulls only this property.
        if (preferredProperties.isEmpty() || preferredProperties.contains("universalProductDescription")) {
        try{
        if(this.universalProductDescription !=null) {
            String className = this.universalProductDescriptionEntityClassName;
            Class<com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription> etType = XHelper.getClass(className);
            result.setUniversalProductDescription(new com.evtavan.xtrip.common.model.EntityReference(this.universalProductDescription,etType,this.universalProductDescriptionReferenceCaption));}
        else {
        result.setUniversalProductDescription(null);
        }
        
        }catch(Exception e){
            result.setUniversalProductDescription(null);
            org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property universalProductDescription", e);
        }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("additionalServiceCategory")) {result.setAdditionalServiceCategory(this.additionalServiceCategory);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("bspCommissionRate")) {result.setBspCommissionRate(this.bspCommissionRate);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("bspCommissionValue")) {result.setBspCommissionValue(this.bspCommissionValue);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("reservationStatus")) {result.setReservationStatus(this.reservationStatus);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorContractAgreementType")) {result.setVendorContractAgreementType(this.vendorContractAgreementType);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientContractAgreementType")) {result.setClientContractAgreementType(this.clientContractAgreementType);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("baseSum")) {result.setBaseSum(this.baseSum);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("productVoidingUid")) {result.setProductVoidingUid(this.productVoidingUid);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("productVoidingFopComponentsAllUsed")) {result.setProductVoidingFopComponentsAllUsed(this.productVoidingFopComponentsAllUsed==null?false:this.productVoidingFopComponentsAllUsed);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("productVoidingTicketType")) {result.setProductVoidingTicketType(this.productVoidingTicketType);}
        if (preferredProperties.isEmpty() || preferredProperties.contains("productVoidingShipmentsDate")) {result.setProductVoidingShipmentsDate(MiscUtil.cloneDate(this.productVoidingShipmentsDate));}
        if (preferredProperties.isEmpty() || preferredProperties.contains("productVoidingShipmentsDateSubagent")) {result.setProductVoidingShipmentsDateSubagent(MiscUtil.cloneDate(this.productVoidingShipmentsDateSubagent));}
        // The list is cleared unconditionally, so when the property is not requested or the column
        // is blank the index ends with an empty list rather than any default content.
        result.getClientShipments().clear();
        // Splitting "|a|b|" on the escaped pipe gives ["", "a", "b"]: String.split keeps the
        // leading empty string and drops trailing ones, so index 0 is an empty slot and the real
        // items start at 1 in all three arrays, keeping them aligned.
        if ((preferredProperties.isEmpty() || preferredProperties.contains("clientShipments"))&&TextUtil.nonBlank(clientShipments)) {
        String[] items = this.clientShipments.split("\\|");
        String[] classNames = TextUtil.nonBlank(clientShipmentsEntityClassName)?clientShipmentsEntityClassName.split("\\|"):new String[0];
        String[] captions = TextUtil.nonBlank(clientShipmentsReferenceCaption)?clientShipmentsReferenceCaption.split("\\|"):new String[0];
        // Iterates only as far as both the uid and class arrays reach. Captions may be shorter
        // because split drops trailing empty captions; example: captions "|A||" split to ["",
        // "A"], so the second item gets a null caption through the bounds check below.
        int count = Math.min(items.length, classNames.length);
            for(int i=0;i<count;i++){
            String item = items[i];
            // Skips the empty slot at index 0 and any blank uid.
            if (TextUtil.nonBlank(item)){
            try{
            // Shipment class names are resolved with no renamer; a failure skips only this item
            // and logs it, leaving the rest of the list intact.
            String className = classNames[i];
            Class<com.evtavan.xtrip.common.model.finance.Shipment> etType = XHelper.getClass(className);
            String caption =  i<captions.length?captions[i]:null;
            result.getClientShipments().add(item!=null?new com.evtavan.xtrip.common.model.EntityReference(item,etType,caption):null);}
            catch (Exception e){
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occurred while setting property clientShipments", e);
            }
            }
            }
        }
        // Same clear-then-refill and positional pairing as clientShipments, for
        // subagencyShipments.
        result.getSubagencyShipments().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("subagencyShipments"))&&TextUtil.nonBlank(subagencyShipments)) {
        String[] items = this.subagencyShipments.split("\\|");
        String[] classNames = TextUtil.nonBlank(subagencyShipmentsEntityClassName)?subagencyShipmentsEntityClassName.split("\\|"):new String[0];
        String[] captions = TextUtil.nonBlank(subagencyShipmentsReferenceCaption)?subagencyShipmentsReferenceCaption.split("\\|"):new String[0];
        int count = Math.min(items.length, classNames.length);
            for(int i=0;i<count;i++){
            String item = items[i];
            if (TextUtil.nonBlank(item)){
            try{
            String className = classNames[i];
            Class<com.evtavan.xtrip.common.model.finance.Shipment> etType = XHelper.getClass(className);
            String caption =  i<captions.length?captions[i]:null;
            result.getSubagencyShipments().add(item!=null?new com.evtavan.xtrip.common.model.EntityReference(item,etType,caption):null);}
            catch (Exception e){
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occurred while setting property subagencyShipments", e);
            }
            }
            }
        }
        // Simple string lists are split on '|' and every non-blank piece is added, which also
        // skips the empty slot produced by the leading pipe. Example: "|AB12|CD34|" yields AB12
        // and CD34.
        result.getRecordLocators().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators"))&&TextUtil.nonBlank(recordLocators)) {
        for (String item:this.recordLocators.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getRecordLocators().add(item);
            }
            }
        }
        // Each name is looked up with CollectionUtil.findEnumConstant and only non-null results
        // are added, so a stored name that yields no constant is left out.
        result.getGdsNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames"))&&TextUtil.nonBlank(gdsNames)) {
        for (String item:this.gdsNames.split("\\|")){
            if (TextUtil.nonBlank(item)){
            GdsName item2 = CollectionUtil.findEnumConstant(GdsName.class,item);
            if (item2!=null) {result.getGdsNames().add(item2);}
            }
            }
        }
        // Plain string list: split, drop blanks, add.
        result.getSystemNumbers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("systemNumbers"))&&TextUtil.nonBlank(systemNumbers)) {
        for (String item:this.systemNumbers.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getSystemNumbers().add(item);
            }
            }
        }
        // Plain string list: split, drop blanks, add.
        result.getBookingPccList().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("bookingPccList"))&&TextUtil.nonBlank(bookingPccList)) {
        for (String item:this.bookingPccList.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getBookingPccList().add(item);
            }
            }
        }
        // Plain string list, read back as stored.
        result.getBookingAgentCodes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("bookingAgentCodes"))&&TextUtil.nonBlank(bookingAgentCodes)) {
        for (String item:this.bookingAgentCodes.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getBookingAgentCodes().add(item);
            }
            }
        }
        // Plain string list, read back as stored.
        result.getTravellersPassportsNumbers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("travellersPassportsNumbers"))&&TextUtil.nonBlank(travellersPassportsNumbers)) {
        for (String item:this.travellersPassportsNumbers.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getTravellersPassportsNumbers().add(item);
            }
            }
        }
        // Plain string list, read back as stored.
        result.getTravellersNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("travellersNames"))&&TextUtil.nonBlank(travellersNames)) {
        for (String item:this.travellersNames.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getTravellersNames().add(item);
            }
            }
        }
        // Unlike the shipment lists, each passenger class name passes through the PersonRenamer
        // step before resolution; the positional pairing and null caption rule are the same.
        result.getPassengers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("passengers"))&&TextUtil.nonBlank(passengers)) {
        String[] items = this.passengers.split("\\|");
        String[] classNames = TextUtil.nonBlank(passengersEntityClassName)?passengersEntityClassName.split("\\|"):new String[0];
        String[] captions = TextUtil.nonBlank(passengersReferenceCaption)?passengersReferenceCaption.split("\\|"):new String[0];
        int count = Math.min(items.length, classNames.length);
            for(int i=0;i<count;i++){
            String item = items[i];
            if (TextUtil.nonBlank(item)){
            try{
            String className = classNames[i];
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
            String caption =  i<captions.length?captions[i]:null;
            result.getPassengers().add(item!=null?new com.evtavan.xtrip.common.model.EntityReference(item,etType,caption):null);}
            catch (Exception e){
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occurred while setting property passengers", e);
            }
            }
            }
        }
        // Plain string list, read back as stored.
        result.getSncs().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("sncs"))&&TextUtil.nonBlank(sncs)) {
        for (String item:this.sncs.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getSncs().add(item);
            }
            }
        }
        // PaymentType names are looked up with findEnumConstant, keeping only non-null results.
        result.getClientFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("clientFopTypes"))&&TextUtil.nonBlank(clientFopTypes)) {
        for (String item:this.clientFopTypes.split("\\|")){
            if (TextUtil.nonBlank(item)){
            PaymentType item2 = CollectionUtil.findEnumConstant(PaymentType.class,item);
            if (item2!=null) {result.getClientFopTypes().add(item2);}
            }
            }
        }
        // Same enum lookup as clientFopTypes.
        result.getClientFeesFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("clientFeesFopTypes"))&&TextUtil.nonBlank(clientFeesFopTypes)) {
        for (String item:this.clientFeesFopTypes.split("\\|")){
            if (TextUtil.nonBlank(item)){
            PaymentType item2 = CollectionUtil.findEnumConstant(PaymentType.class,item);
            if (item2!=null) {result.getClientFeesFopTypes().add(item2);}
            }
            }
        }
        // Same enum lookup as clientFopTypes.
        result.getSubagentFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("subagentFopTypes"))&&TextUtil.nonBlank(subagentFopTypes)) {
        for (String item:this.subagentFopTypes.split("\\|")){
            if (TextUtil.nonBlank(item)){
            PaymentType item2 = CollectionUtil.findEnumConstant(PaymentType.class,item);
            if (item2!=null) {result.getSubagentFopTypes().add(item2);}
            }
            }
        }
        // Same enum lookup as clientFopTypes.
        result.getSubagentFeesFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("subagentFeesFopTypes"))&&TextUtil.nonBlank(subagentFeesFopTypes)) {
        for (String item:this.subagentFeesFopTypes.split("\\|")){
            if (TextUtil.nonBlank(item)){
            PaymentType item2 = CollectionUtil.findEnumConstant(PaymentType.class,item);
            if (item2!=null) {result.getSubagentFeesFopTypes().add(item2);}
            }
            }
        }
        // Same enum lookup as clientFopTypes.
        result.getVendorFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("vendorFopTypes"))&&TextUtil.nonBlank(vendorFopTypes)) {
        for (String item:this.vendorFopTypes.split("\\|")){
            if (TextUtil.nonBlank(item)){
            PaymentType item2 = CollectionUtil.findEnumConstant(PaymentType.class,item);
            if (item2!=null) {result.getVendorFopTypes().add(item2);}
            }
            }
        }
        // Each non-blank code becomes a new AirlineReference.
        result.getOperatingCarriers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("operatingCarriers"))&&TextUtil.nonBlank(operatingCarriers)) {
        for (String item:this.operatingCarriers.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getOperatingCarriers().add(item!=null?new com.evtavan.xtrip.common.model.dict.AirlineReference(item):null);
            }
            }
        }
        // The three cost-center lists are plain string lists, read back as stored.
        result.getCostCenterList().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterList"))&&TextUtil.nonBlank(costCenterList)) {
        for (String item:this.costCenterList.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getCostCenterList().add(item);
            }
            }
        }
        result.getCostCenterLocalValueList().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValueList"))&&TextUtil.nonBlank(costCenterLocalValueList)) {
        for (String item:this.costCenterLocalValueList.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getCostCenterLocalValueList().add(item);
            }
            }
        }
        result.getCostCenterEnglishValueList().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValueList"))&&TextUtil.nonBlank(costCenterEnglishValueList)) {
        for (String item:this.costCenterEnglishValueList.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getCostCenterEnglishValueList().add(item);
            }
            }
        }
        // Each non-blank code becomes a ProfileGroupReference.
        result.getClientGroups().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("clientGroups"))&&TextUtil.nonBlank(clientGroups)) {
        for (String item:this.clientGroups.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getClientGroups().add(item!=null?new com.evtavan.xtrip.common.model.dict.ProfileGroupReference(item):null);
            }
            }
        }
        // Same as clientGroups, for subagencyGroups.
        result.getSubagencyGroups().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("subagencyGroups"))&&TextUtil.nonBlank(subagencyGroups)) {
        for (String item:this.subagencyGroups.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getSubagencyGroups().add(item!=null?new com.evtavan.xtrip.common.model.dict.ProfileGroupReference(item):null);
            }
            }
        }
        // Same positional pairing as clientShipments, with no renamer step.
        result.getShipments().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("shipments"))&&TextUtil.nonBlank(shipments)) {
        String[] items = this.shipments.split("\\|");
        String[] classNames = TextUtil.nonBlank(shipmentsEntityClassName)?shipmentsEntityClassName.split("\\|"):new String[0];
        String[] captions = TextUtil.nonBlank(shipmentsReferenceCaption)?shipmentsReferenceCaption.split("\\|"):new String[0];
        int count = Math.min(items.length, classNames.length);
            for(int i=0;i<count;i++){
            String item = items[i];
            if (TextUtil.nonBlank(item)){
            try{
            String className = classNames[i];
            Class<com.evtavan.xtrip.common.model.finance.Shipment> etType = XHelper.getClass(className);
            String caption =  i<captions.length?captions[i]:null;
            result.getShipments().add(item!=null?new com.evtavan.xtrip.common.model.EntityReference(item,etType,caption):null);}
            catch (Exception e){
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occurred while setting property shipments", e);
            }
            }
            }
        }
        // Positional pairing with the OrganizationRenamer step applied to each class name.
        result.getPayers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("payers"))&&TextUtil.nonBlank(payers)) {
        String[] items = this.payers.split("\\|");
        String[] classNames = TextUtil.nonBlank(payersEntityClassName)?payersEntityClassName.split("\\|"):new String[0];
        String[] captions = TextUtil.nonBlank(payersReferenceCaption)?payersReferenceCaption.split("\\|"):new String[0];
        int count = Math.min(items.length, classNames.length);
            for(int i=0;i<count;i++){
            String item = items[i];
            if (TextUtil.nonBlank(item)){
            try{
            String className = classNames[i];
        if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);}
            Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
            String caption =  i<captions.length?captions[i]:null;
            result.getPayers().add(item!=null?new com.evtavan.xtrip.common.model.EntityReference(item,etType,caption):null);}
            catch (Exception e){
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occurred while setting property payers", e);
            }
            }
            }
        }
        // Positional pairing with no renamer; a failing item is skipped and logged.
        result.getReceipts().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("receipts"))&&TextUtil.nonBlank(receipts)) {
        String[] items = this.receipts.split("\\|");
        String[] classNames = TextUtil.nonBlank(receiptsEntityClassName)?receiptsEntityClassName.split("\\|"):new String[0];
        String[] captions = TextUtil.nonBlank(receiptsReferenceCaption)?receiptsReferenceCaption.split("\\|"):new String[0];
        int count = Math.min(items.length, classNames.length);
            for(int i=0;i<count;i++){
            String item = items[i];
            if (TextUtil.nonBlank(item)){
            try{
            String className = classNames[i];
            Class<com.evtavan.xtrip.common.model.fiscal.Receipt> etType = XHelper.getClass(className);
            String caption =  i<captions.length?captions[i]:null;
            result.getReceipts().add(item!=null?new com.evtavan.xtrip.common.model.EntityReference(item,etType,caption):null);}
            catch (Exception e){
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occurred while setting property receipts", e);
            }
            }
            }
        }
        // Each non-blank code becomes a ProfileGroupReference.
        result.getTravellersGroups().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("travellersGroups"))&&TextUtil.nonBlank(travellersGroups)) {
        for (String item:this.travellersGroups.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getTravellersGroups().add(item!=null?new com.evtavan.xtrip.common.model.dict.ProfileGroupReference(item):null);
            }
            }
        }
        // Same as travellersGroups, for agentsGroups.
        result.getAgentsGroups().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("agentsGroups"))&&TextUtil.nonBlank(agentsGroups)) {
        for (String item:this.agentsGroups.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getAgentsGroups().add(item!=null?new com.evtavan.xtrip.common.model.dict.ProfileGroupReference(item):null);
            }
            }
        }
        // Plain uid strings, read back as stored.
        result.getCustomerProfileEmploymentsUids().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("customerProfileEmploymentsUids"))&&TextUtil.nonBlank(customerProfileEmploymentsUids)) {
        for (String item:this.customerProfileEmploymentsUids.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getCustomerProfileEmploymentsUids().add(item);
            }
            }
        }
        // Plain string list, read back as stored.
        result.getExternalCodes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("externalCodes"))&&TextUtil.nonBlank(externalCodes)) {
        for (String item:this.externalCodes.split("\\|")){
            if (TextUtil.nonBlank(item)){
            result.getExternalCodes().add(item);
            }
            }
        }
        // The returned index holds the selected properties plus the navigation key, modification
        // time, source, status and travelSubject, which are set every time.
        return result;
    }

    /**
     * Returns the stored column as is; no setter in this class fills it.
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    /**
     * Stored only; not passed to the aggregator.
     */
    public void setAggregatedData(String aggregatedData) {
        this.aggregatedData = aggregatedData;
    }
}
