/*
 * Holds one product's searchable data as a flat, database-persisted row and turns it back into a
 * ProductIndex on request. Callers fill it only through setters, and each setter flattens its
 * input in one of four ways. Scalars are stored as given. Entity references are split into a uid,
 * a class name and a caption. Dictionary references are reduced to their code. Collections are
 * joined into '|'-delimited text. In this class only containerUid, entityType and aggregatedData
 * have getters, so the other columns are read back through toIndex, which rebuilds references,
 * flags and lists for the requested property names. A DataAggregator attached before
 * setRulesGdsName runs also receives that value; it is transient and never stored with the row.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.air.CouponStatusState;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.AircraftReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.model.system.PaymentType;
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
import java.util.Objects;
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

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class ProductIndexData extends BaseIndexData<BookingFile, ProductIndex>{

	/**
	 * Java serialization version tag. Changing it makes instances serialized under the old number
	 * fail to deserialize, because the stream's tag no longer matches the class.
	 */
	private static final long serialVersionUID = -7183961511312659422L;

	@Transient
	private DataAggregator aggregator = null;

	/**
	 * Must be called before setRulesGdsName for that value to reach the aggregator, because the
	 * aggregator only sees calls made while it is attached. Passing null turns forwarding off
	 * again; earlier forwarded values are not withdrawn.
	 */
	public void setAggregator(DataAggregator value) {
		aggregator = value;
	}

	/**
	 * Uid of the containing booking file. The column is non-null, so a row cannot be saved without
	 * it. toIndex uses it as the uid of the index's source reference and pairs it with the class
	 * named in entityType.
	 */
	@Column(nullable = false)
	@Index(name = "ProductIndex_containerUid")
	private String containerUid;

	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Fully qualified class name of the container, also non-null. toIndex passes it to
	 * XHelper.getClass to type the source reference. If that lookup or the reference construction
	 * throws, only the source is left null, and the rest of the index is still built.
	 */
	@Column(nullable = false)
	@Index(name = "ProductIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	/**
	 * Kept as a full timestamp (date and time). Like most fields here it has a setter but no
	 * getter, so it comes back out only through toIndex, which passes it through
	 * MiscUtil.cloneDate before handing it to the index.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_timelimit")
	private Date timelimit;

	public void setTimelimit(Date value) {
		this.timelimit = value;
	}

	/**
	 * Free-text notes, indexed like the other columns. The separate hasNotes flag further down is
	 * set by its own setter, so nothing in this class derives that flag from whether this text is
	 * empty.
	 */
	@Index(name = "ProductIndex_notes")
	private String notes;

	public void setNotes(String value) {
		this.notes = value;
	}

	/**
	 * Money amounts in this class use BigDecimal, and rates use Double. Both are nullable, and
	 * toIndex passes them to the index unchanged, including null.
	 */
	@Index(name = "ProductIndex_income")
	private BigDecimal income;

	public void setIncome(BigDecimal value) {
		this.income = value;
	}

	/**
	 * A reference is stored in three columns. The uid is the only indexed one and the one toIndex
	 * tests for null. The entity class name is used to rebuild the reference's type, and the
	 * caption is kept for display. Every EntityReference property below follows the same
	 * three-column pattern, and each has its own renamer rule in toIndex.
	 */
	@Index(name = "ProductIndex_mediator")
	private String mediator;
	private String mediatorEntityClassName;
	private String mediatorReferenceCaption;

	/**
	 * Writes all three columns from the same reference, or clears all three when given null. No
	 * other method writes these fields, so uid, class name and caption always describe the same
	 * reference. Example: a reference with uid U of some Organization subclass stores U, that
	 * class's Class.getName() and the reference's toString() output.
	 */
	public void setMediator(EntityReference<Organization> value) {
		this.mediator = value != null ? value.getUid() : null;
		this.mediatorEntityClassName = value != null ? value.getType().getName() : null;
		this.mediatorReferenceCaption = value != null ? value.toString() : null;
	}

	@Index(name = "ProductIndex_bookingNumber")
	private String bookingNumber;

	public void setBookingNumber(String value) {
		this.bookingNumber = value;
	}

	@Index(name = "ProductIndex_recordLocator")
	private String recordLocator;

	public void setRecordLocator(String value) {
		this.recordLocator = value;
	}

	/**
	 * Plain string column, independent of recordLocator and bookingNumber above. No setter here
	 * fills one from another.
	 */
	@Index(name = "ProductIndex_reservationUid")
	private String reservationUid;

	public void setReservationUid(String value) {
		this.reservationUid = value;
	}

	/**
	 * Enum columns are stored by constant name (EnumType.STRING) rather than ordinal. Reordering
	 * constants therefore leaves stored rows intact, but renaming or removing a constant leaves
	 * rows holding a name that JPA can no longer map.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_gdsName")
	private GdsName gdsName;

	public void setGdsName(GdsName value) {
		this.gdsName = value;
	}

	@Index(name = "ProductIndex_displayedRecordLocator")
	private String displayedRecordLocator;

	public void setDisplayedRecordLocator(String value) {
		this.displayedRecordLocator = value;
	}

	/**
	 * Stored separately from gdsName, so it can hold a different constant. The list column
	 * gdsNames further down is also set on its own.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_displayedGdsName")
	private GdsName displayedGdsName;

	public void setDisplayedGdsName(GdsName value) {
		this.displayedGdsName = value;
	}

	/**
	 * Also stored as a name. Its setter is the only one in the class with a side effect beyond
	 * assignment.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_rulesGdsName")
	private GdsName rulesGdsName;

	/**
	 * Besides storing the value, forwards it to the attached DataAggregator. Null values are
	 * forwarded too, since only the aggregator reference is tested. With no aggregator attached
	 * this acts as a plain setter.
	 */
	public void setRulesGdsName(GdsName value) {
		this.rulesGdsName = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	/**
	 * Free text, unrelated in this class to the blankOwner reference further down. The two are set
	 * by independent setters, and nothing here keeps them consistent.
	 */
	@Index(name = "ProductIndex_blankOwnerNumber")
	private String blankOwnerNumber;

	public void setBlankOwnerNumber(String value) {
		this.blankOwnerNumber = value;
	}

	/**
	 * A single ticket number kept alongside the ticketNumbers list column and sortingTicketNumber.
	 * Each of the three is written only by its own setter.
	 */
	@Index(name = "ProductIndex_firstTicketNumber")
	private String firstTicketNumber;

	public void setFirstTicketNumber(String value) {
		this.firstTicketNumber = value;
	}

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_status")
	private ProductStatus status;

	public void setStatus(ProductStatus value) {
		this.status = value;
	}

	/**
	 * Two separate name columns, travellerName and passengerName. Neither is filled from the other
	 * here.
	 */
	@Index(name = "ProductIndex_travellerName")
	private String travellerName;

	public void setTravellerName(String value) {
		this.travellerName = value;
	}

	@Index(name = "ProductIndex_passengerName")
	private String passengerName;

	public void setPassengerName(String value) {
		this.passengerName = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_issueDate")
	private Date issueDate;

	public void setIssueDate(Date value) {
		this.issueDate = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_issueDateTime")
	private Date issueDateTime;

	public void setIssueDateTime(Date value) {
		this.issueDateTime = value;
	}

	/**
	 * Flight and arrival dates are full timestamps like timelimit, and each is passed through
	 * MiscUtil.cloneDate in toIndex. No ordering between first and last dates is checked in this
	 * class.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_firstFlightDate")
	private Date firstFlightDate;

	public void setFirstFlightDate(Date value) {
		this.firstFlightDate = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_lastFlightDate")
	private Date lastFlightDate;

	public void setLastFlightDate(Date value) {
		this.lastFlightDate = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_lastArrivalDate")
	private Date lastArrivalDate;

	public void setLastArrivalDate(Date value) {
		this.lastArrivalDate = value;
	}

	/**
	 * Sales point references are rebuilt in toIndex straight from the stored class name. They skip
	 * the renamer lookup that organization and person references go through.
	 */
	@Index(name = "ProductIndex_salesPoint")
	private String salesPoint;
	private String salesPointEntityClassName;
	private String salesPointReferenceCaption;

	public void setSalesPoint(EntityReference<SalesPoint> value) {
		this.salesPoint = value != null ? value.getUid() : null;
		this.salesPointEntityClassName = value != null ? value.getType().getName() : null;
		this.salesPointReferenceCaption = value != null ? value.toString() : null;
	}

	/**
	 * Second SalesPoint reference with its own three columns, written only by
	 * setReservationSalesPoint and rebuilt like salesPoint, without renaming.
	 */
	@Index(name = "ProductIndex_reservationSalesPoint")
	private String reservationSalesPoint;
	private String reservationSalesPointEntityClassName;
	private String reservationSalesPointReferenceCaption;

	public void setReservationSalesPoint(EntityReference<SalesPoint> value) {
		this.reservationSalesPoint = value != null ? value.getUid() : null;
		this.reservationSalesPointEntityClassName = value != null ? value.getType().getName() : null;
		this.reservationSalesPointReferenceCaption = value != null ? value.toString() : null;
	}

	/**
	 * Organization-typed reference. When toIndex rebuilds it, the stored class name first goes
	 * through the OrganizationRenamer from MetaRegistry, if one is registered. As a result, the
	 * class actually loaded can differ from the name saved in agencyEntityClassName.
	 */
	@Index(name = "ProductIndex_agency")
	private String agency;
	private String agencyEntityClassName;
	private String agencyReferenceCaption;

	public void setAgency(EntityReference<Organization> value) {
		this.agency = value != null ? value.getUid() : null;
		this.agencyEntityClassName = value != null ? value.getType().getName() : null;
		this.agencyReferenceCaption = value != null ? value.toString() : null;
	}

	/**
	 * Person-typed reference. toIndex maps its stored class name through the PersonRenamer when
	 * one is registered, exactly as it does for sellAgent, bookAgent and clientFopAgent.
	 */
	@Index(name = "ProductIndex_agent")
	private String agent;
	private String agentEntityClassName;
	private String agentReferenceCaption;

	public void setAgent(EntityReference<Person> value) {
		this.agent = value != null ? value.getUid() : null;
		this.agentEntityClassName = value != null ? value.getType().getName() : null;
		this.agentReferenceCaption = value != null ? value.toString() : null;
	}

	@Index(name = "ProductIndex_sellAgent")
	private String sellAgent;
	private String sellAgentEntityClassName;
	private String sellAgentReferenceCaption;

	public void setSellAgent(EntityReference<Person> value) {
		this.sellAgent = value != null ? value.getUid() : null;
		this.sellAgentEntityClassName = value != null ? value.getType().getName() : null;
		this.sellAgentReferenceCaption = value != null ? value.toString() : null;
	}

	@Index(name = "ProductIndex_bookAgent")
	private String bookAgent;
	private String bookAgentEntityClassName;
	private String bookAgentReferenceCaption;

	public void setBookAgent(EntityReference<Person> value) {
		this.bookAgent = value != null ? value.getUid() : null;
		this.bookAgentEntityClassName = value != null ? value.getType().getName() : null;
		this.bookAgentReferenceCaption = value != null ? value.toString() : null;
	}

	/**
	 * Organization reference handled in toIndex with the same renamer step as agency, mediator,
	 * blankOwner, client and supplier.
	 */
	@Index(name = "ProductIndex_subagency")
	private String subagency;
	private String subagencyEntityClassName;
	private String subagencyReferenceCaption;

	public void setSubagency(EntityReference<Organization> value) {
		this.subagency = value != null ? value.getUid() : null;
		this.subagencyEntityClassName = value != null ? value.getType().getName() : null;
		this.subagencyReferenceCaption = value != null ? value.toString() : null;
	}

	@Index(name = "ProductIndex_militaryClaimNumber")
	private String militaryClaimNumber;

	public void setMilitaryClaimNumber(String value) {
		this.militaryClaimNumber = value;
	}

	@Index(name = "ProductIndex_validatorCode")
	private String validatorCode;

	public void setValidatorCode(String value) {
		this.validatorCode = value;
	}

	/**
	 * Organization reference kept in three columns. It is distinct from the free-text
	 * blankOwnerNumber above, which its setter does not touch.
	 */
	@Index(name = "ProductIndex_blankOwner")
	private String blankOwner;
	private String blankOwnerEntityClassName;
	private String blankOwnerReferenceCaption;

	public void setBlankOwner(EntityReference<Organization> value) {
		this.blankOwner = value != null ? value.getUid() : null;
		this.blankOwnerEntityClassName = value != null ? value.getType().getName() : null;
		this.blankOwnerReferenceCaption = value != null ? value.toString() : null;
	}

	@Index(name = "ProductIndex_tourCode")
	private String tourCode;

	public void setTourCode(String value) {
		this.tourCode = value;
	}

	@Index(name = "ProductIndex_issuingAgentCode")
	private String issuingAgentCode;

	public void setIssuingAgentCode(String value) {
		this.issuingAgentCode = value;
	}

	@Index(name = "ProductIndex_bookingAgentCode")
	private String bookingAgentCode;

	public void setBookingAgentCode(String value) {
		this.bookingAgentCode = value;
	}

	/**
	 * Primitive int, so it cannot be null and reads as 0 until set. toIndex copies it unchanged,
	 * with no null-to-default step like the Boolean flags get.
	 */
	@Index(name = "ProductIndex_conjCount")
	private int conjCount;

	public void setConjCount(int value) {
		this.conjCount = value;
	}

	/**
	 * Single route text. routeLineCodes, routeCities and routeCountries further down are
	 * independent columns that this class never derives from it.
	 */
	@Index(name = "ProductIndex_routeLine")
	private String routeLine;

	public void setRouteLine(String value) {
		this.routeLine = value;
	}

	/**
	 * Flags start as false on a new instance, but the setter accepts null. toIndex turns a null
	 * flag into false, so the index receives false rather than null for every Boolean column of
	 * this kind.
	 */
	@Index(name = "ProductIndex_checked")
	private Boolean checked = Boolean.valueOf(false);

	public void setChecked(Boolean value) {
		this.checked = value;
	}

	@Index(name = "ProductIndex_completed")
	private Boolean completed = Boolean.valueOf(false);

	public void setCompleted(Boolean value) {
		this.completed = value;
	}

	@Index(name = "ProductIndex_valid")
	private Boolean valid = Boolean.valueOf(false);

	public void setValid(Boolean value) {
		this.valid = value;
	}

	@Index(name = "ProductIndex_eticket")
	private Boolean eticket = Boolean.valueOf(false);

	/**
	 * Nullable BigDecimal passed straight through by toIndex. Every amount column here is set by
	 * its own setter, and none is computed from another.
	 */
	@Index(name = "ProductIndex_penalty")
	private BigDecimal penalty;

	@Index(name = "ProductIndex_equivalentFare")
	private BigDecimal equivalentFare;

	/**
	 * Currency code for equivalentFare, stored in its own column. The amount and its currency have
	 * independent setters, so nothing here keeps them paired.
	 */
	@Index(name = "ProductIndex_equivalentFareCurrency")
	private String equivalentFareCurrency;

	@Index(name = "ProductIndex_base")
	private BigDecimal base;

	/**
	 * Currency for base, paired with it only by name. Like equivalentFareCurrency, it is written
	 * by a separate setter.
	 */
	@Index(name = "ProductIndex_baseFareCurrency")
	private String baseFareCurrency;

	public void setEticket(Boolean value) {
		this.eticket = value;
	}

	public void setPenalty(BigDecimal value) {
		this.penalty = value;
	}

	public void setEquivalentFare(BigDecimal value) {
		this.equivalentFare = value;
	}

	public void setEquivalentFareCurrency(String value) {
		this.equivalentFareCurrency = value;
	}

	public void setBase(BigDecimal value) {
		this.base = value;
	}

	public void setBaseFareCurrency(String value) {
		this.baseFareCurrency = value;
	}

	/**
	 * Boolean flag stored independently of vatRate and vatValue. None of the three is computed
	 * from the others in this class.
	 */
	@Index(name = "ProductIndex_includeVat")
	private Boolean includeVat = Boolean.valueOf(false);

	@Index(name = "ProductIndex_relatedTicketNo")
	private String relatedTicketNo;

	@Index(name = "ProductIndex_blankType")
	private String blankType;

	@Index(name = "ProductIndex_carrier")
	private String carrier;

	@Index(name = "ProductIndex_carrierNumber")
	private String carrierNumber;

	@Index(name = "ProductIndex_carrierName")
	private String carrierName;

	public void setIncludeVat(Boolean value) {
		this.includeVat = value;
	}

	public void setRelatedTicketNo(String value) {
		this.relatedTicketNo = value;
	}

	/**
	 * Keeps only the dictionary code, or null for a null reference. toIndex wraps the code back
	 * into a BlankTypeReference, so any state the passed reference held besides its code is not
	 * stored.
	 */
	public void setBlankType(DictionaryReference<BlankType> value) {
		this.blankType = value != null ? value.getCode() : null;
	}

	/**
	 * Stores the airline code only. carrierNumber and carrierName are free-text columns set on
	 * their own, and toIndex rebuilds this one as an AirlineReference.
	 */
	public void setCarrier(DictionaryReference<Airline> value) {
		this.carrier = value != null ? value.getCode() : null;
	}

	public void setCarrierNumber(String value) {
		this.carrierNumber = value;
	}

	public void setCarrierName(String value) {
		this.carrierName = value;
	}

	/**
	 * Each error and warning flag is its own indexed column. Setting hasErrors does not touch
	 * hasRulesErrors, hasUserErrors or the other flags, and toIndex copies each one separately.
	 */
	@Index(name = "ProductIndex_hasWarnings")
	private Boolean hasWarnings = Boolean.valueOf(false);

	public void setHasWarnings(Boolean value) {
		this.hasWarnings = value;
	}

	@Index(name = "ProductIndex_hasStockControlErrors")
	private Boolean hasStockControlErrors = Boolean.valueOf(false);

	public void setHasStockControlErrors(Boolean value) {
		this.hasStockControlErrors = value;
	}

	@Index(name = "ProductIndex_hasErrors")
	private Boolean hasErrors = Boolean.valueOf(false);

	public void setHasErrors(Boolean value) {
		this.hasErrors = value;
	}

	@Index(name = "ProductIndex_hasRulesErrors")
	private Boolean hasRulesErrors = Boolean.valueOf(false);

	@Index(name = "ProductIndex_passengerType")
	private String passengerType;

	/**
	 * Enum columns stored by name, as described for gdsName. Each is copied unchanged by toIndex,
	 * including null.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_productCategory")
	private ProductCategory productCategory;

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_tariffType")
	private TariffType tariffType;

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_ticketType")
	private TicketType ticketType;

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_mcoCategory")
	private MCOCategory mcoCategory;

	/**
	 * Totals and tax sums are separate stored amounts. Nothing here adds taxesForBlankSum and
	 * taxesOtherSum into taxesSum, or taxes into totalSum; each value is whatever the caller set.
	 */
	@Index(name = "ProductIndex_totalSum")
	private BigDecimal totalSum;

	@Index(name = "ProductIndex_totalEquivalentFare")
	private BigDecimal totalEquivalentFare;

	@Index(name = "ProductIndex_taxesForBlankSum")
	private BigDecimal taxesForBlankSum;

	@Index(name = "ProductIndex_taxesOtherSum")
	private BigDecimal taxesOtherSum;

	@Index(name = "ProductIndex_taxesSum")
	private BigDecimal taxesSum;

	/**
	 * Commission, fee and bonus columns come as rate and value pairs for vendor, subagency and
	 * client. Rates are nullable Double and values nullable BigDecimal. Each is stored and
	 * returned separately, and no value is computed from its rate in this class.
	 */
	@Index(name = "ProductIndex_vendorCommissionRate")
	private Double vendorCommissionRate;

	@Index(name = "ProductIndex_subagencyCommissionRate")
	private Double subagencyCommissionRate;

	@Index(name = "ProductIndex_clientCommissionRate")
	private Double clientCommissionRate;

	@Index(name = "ProductIndex_vendorCommissionValue")
	private BigDecimal vendorCommissionValue;

	@Index(name = "ProductIndex_vendorCommissionBaseValue")
	private BigDecimal vendorCommissionBaseValue;

	@Index(name = "ProductIndex_subagencyCommissionValue")
	private BigDecimal subagencyCommissionValue;

	@Index(name = "ProductIndex_clientCommissionValue")
	private BigDecimal clientCommissionValue;

	@Index(name = "ProductIndex_vendorFeeRate")
	private Double vendorFeeRate;

	@Index(name = "ProductIndex_subagencyFeeRate")
	private Double subagencyFeeRate;

	@Index(name = "ProductIndex_clientFeeRate")
	private Double clientFeeRate;

	@Index(name = "ProductIndex_vendorFeeValue")
	private BigDecimal vendorFeeValue;

	@Index(name = "ProductIndex_subagencyFeeValue")
	private BigDecimal subagencyFeeValue;

	@Index(name = "ProductIndex_clientFeeValue")
	private BigDecimal clientFeeValue;

	/**
	 * A vendor-specific set of Bsp rate, value and base columns. They are separate from the
	 * bspCommissionRate and bspCommissionValue pair declared further down, and each has its own
	 * setter.
	 */
	@Index(name = "ProductIndex_vendorBspCommissionRate")
	private Double vendorBspCommissionRate;

	@Index(name = "ProductIndex_vendorBspCommissionValue")
	private BigDecimal vendorBspCommissionValue;

	@Index(name = "ProductIndex_vendorBspCommissionBaseValue")
	private BigDecimal vendorBspCommissionBaseValue;

	/**
	 * Kept as a Double, not BigDecimal. It is stored and handed to the index but not applied to
	 * any amount in this class.
	 */
	@Index(name = "ProductIndex_exchangeRate")
	private Double exchangeRate;

	@Index(name = "ProductIndex_vendorBonusRate")
	private Double vendorBonusRate;

	@Index(name = "ProductIndex_vendorBonusValue")
	private BigDecimal vendorBonusValue;

	@Index(name = "ProductIndex_subagencyBonusRate")
	private Double subagencyBonusRate;

	@Index(name = "ProductIndex_subagencyBonusValue")
	private BigDecimal subagencyBonusValue;

	@Index(name = "ProductIndex_clientBonusRate")
	private Double clientBonusRate;

	@Index(name = "ProductIndex_clientBonusValue")
	private BigDecimal clientBonusValue;

	/**
	 * Organization reference for the client, renamed through OrganizationRenamer in toIndex.
	 * clientAccountingCode below is a separate text column, not derived from this reference.
	 */
	@Index(name = "ProductIndex_client")
	private String client;
	private String clientEntityClassName;
	private String clientReferenceCaption;

	@Index(name = "ProductIndex_clientAccountingCode")
	private String clientAccountingCode;

	/**
	 * Payment dates are full timestamps and, like the other Date columns, pass through
	 * MiscUtil.cloneDate in toIndex.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_dateOfClientPayment")
	private Date dateOfClientPayment;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_dateOfVendorPayment")
	private Date dateOfVendorPayment;

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_operationBatch")
	private OperationBatch operationBatch;

	@Index(name = "ProductIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;

	/**
	 * Its own column, set only through its setter. This class does no reformatting for sorting; it
	 * stores the string exactly as given.
	 */
	@Index(name = "ProductIndex_sortingTicketNumber")
	private String sortingTicketNumber;

	/**
	 * Person reference, rebuilt with the PersonRenamer step in toIndex like agent.
	 */
	@Index(name = "ProductIndex_clientFopAgent")
	private String clientFopAgent;
	private String clientFopAgentEntityClassName;
	private String clientFopAgentReferenceCaption;

	public void setHasRulesErrors(Boolean value) {
		this.hasRulesErrors = value;
	}

	/**
	 * Keeps only the dictionary code. toIndex turns a non-null code back into a
	 * PassengerTypeReference and leaves a null code as null.
	 */
	public void setPassengerType(DictionaryReference<PassengerType> value) {
		this.passengerType = value != null ? value.getCode() : null;
	}

	public void setProductCategory(ProductCategory value) {
		this.productCategory = value;
	}

	public void setTariffType(TariffType value) {
		this.tariffType = value;
	}

	public void setTicketType(TicketType value) {
		this.ticketType = value;
	}

	public void setMcoCategory(MCOCategory value) {
		this.mcoCategory = value;
	}

	public void setTotalSum(BigDecimal value) {
		this.totalSum = value;
	}

	public void setTotalEquivalentFare(BigDecimal value) {
		this.totalEquivalentFare = value;
	}

	public void setTaxesForBlankSum(BigDecimal value) {
		this.taxesForBlankSum = value;
	}

	public void setTaxesOtherSum(BigDecimal value) {
		this.taxesOtherSum = value;
	}

	public void setTaxesSum(BigDecimal value) {
		this.taxesSum = value;
	}

	public void setVendorCommissionRate(Double value) {
		this.vendorCommissionRate = value;
	}

	public void setSubagencyCommissionRate(Double value) {
		this.subagencyCommissionRate = value;
	}

	public void setClientCommissionRate(Double value) {
		this.clientCommissionRate = value;
	}

	public void setVendorCommissionValue(BigDecimal value) {
		this.vendorCommissionValue = value;
	}

	public void setVendorCommissionBaseValue(BigDecimal value) {
		this.vendorCommissionBaseValue = value;
	}

	public void setSubagencyCommissionValue(BigDecimal value) {
		this.subagencyCommissionValue = value;
	}

	public void setClientCommissionValue(BigDecimal value) {
		this.clientCommissionValue = value;
	}

	public void setVendorFeeRate(Double value) {
		this.vendorFeeRate = value;
	}

	public void setSubagencyFeeRate(Double value) {
		this.subagencyFeeRate = value;
	}

	public void setClientFeeRate(Double value) {
		this.clientFeeRate = value;
	}

	public void setVendorFeeValue(BigDecimal value) {
		this.vendorFeeValue = value;
	}

	public void setSubagencyFeeValue(BigDecimal value) {
		this.subagencyFeeValue = value;
	}

	public void setClientFeeValue(BigDecimal value) {
		this.clientFeeValue = value;
	}

	public void setVendorBspCommissionRate(Double value) {
		this.vendorBspCommissionRate = value;
	}

	public void setVendorBspCommissionValue(BigDecimal value) {
		this.vendorBspCommissionValue = value;
	}

	public void setVendorBspCommissionBaseValue(BigDecimal value) {
		this.vendorBspCommissionBaseValue = value;
	}

	public void setExchangeRate(Double value) {
		this.exchangeRate = value;
	}

	public void setVendorBonusRate(Double value) {
		this.vendorBonusRate = value;
	}

	public void setVendorBonusValue(BigDecimal value) {
		this.vendorBonusValue = value;
	}

	public void setSubagencyBonusRate(Double value) {
		this.subagencyBonusRate = value;
	}

	public void setSubagencyBonusValue(BigDecimal value) {
		this.subagencyBonusValue = value;
	}

	public void setClientBonusRate(Double value) {
		this.clientBonusRate = value;
	}

	public void setClientBonusValue(BigDecimal value) {
		this.clientBonusValue = value;
	}

	/**
	 * Same three-column write as setMediator, so client uid, class name and caption are always
	 * replaced together.
	 */
	public void setClient(EntityReference<Organization> value) {
		this.client = value != null ? value.getUid() : null;
		this.clientEntityClassName = value != null ? value.getType().getName() : null;
		this.clientReferenceCaption = value != null ? value.toString() : null;
	}

	public void setClientAccountingCode(String value) {
		this.clientAccountingCode = value;
	}

	public void setDateOfClientPayment(Date value) {
		this.dateOfClientPayment = value;
	}

	public void setDateOfVendorPayment(Date value) {
		this.dateOfVendorPayment = value;
	}

	public void setOperationBatch(OperationBatch value) {
		this.operationBatch = value;
	}

	public void setSupplier(EntityReference<Organization> value) {
		this.supplier = value != null ? value.getUid() : null;
		this.supplierEntityClassName = value != null ? value.getType().getName() : null;
		this.supplierReferenceCaption = value != null ? value.toString() : null;
	}

	public void setSortingTicketNumber(String value) {
		this.sortingTicketNumber = value;
	}

	public void setClientFopAgent(EntityReference<Person> value) {
		this.clientFopAgent = value != null ? value.getUid() : null;
		this.clientFopAgentEntityClassName = value != null ? value.getType().getName() : null;
		this.clientFopAgentReferenceCaption = value != null ? value.toString() : null;
	}

	@Index(name = "ProductIndex_hasClientDebt")
	private Boolean hasClientDebt = Boolean.valueOf(false);

	/**
	 * VAT rate (Double) and value (BigDecimal) are stored as given. Neither is computed from the
	 * other or from includeVat here.
	 */
	@Index(name = "ProductIndex_vatRate")
	private Double vatRate;

	@Index(name = "ProductIndex_vatValue")
	private BigDecimal vatValue;

	public void setHasClientDebt(Boolean value) {
		this.hasClientDebt = value;
	}

	public void setVatRate(Double value) {
		this.vatRate = value;
	}

	public void setVatValue(BigDecimal value) {
		this.vatValue = value;
	}

	@Index(name = "ProductIndex_duplicate")
	private Boolean duplicate = Boolean.valueOf(false);

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_cancellationDate")
	private Date cancellationDate;

	/**
	 * Contract reference, rebuilt in toIndex with no renamer. tripartiteContractCode and
	 * tripartiteContractDiscountCode below are independent text columns with their own setters.
	 */
	@Index(name = "ProductIndex_tripartiteContract")
	private String tripartiteContract;
	private String tripartiteContractEntityClassName;
	private String tripartiteContractReferenceCaption;

	@Index(name = "ProductIndex_tripartiteContractCode")
	private String tripartiteContractCode;

	@Index(name = "ProductIndex_tripartiteContractDiscountCode")
	private String tripartiteContractDiscountCode;

	/**
	 * Vendor, subagent and client amounts with add and total-add variants. Each is stored as set,
	 * and none is summed into another in this class.
	 */
	@Index(name = "ProductIndex_vendorFopAmount")
	private BigDecimal vendorFopAmount;

	@Index(name = "ProductIndex_subagentFopAmount")
	private BigDecimal subagentFopAmount;

	@Index(name = "ProductIndex_clientFopAmount")
	private BigDecimal clientFopAmount;

	@Index(name = "ProductIndex_clientFopAddAmount")
	private BigDecimal clientFopAddAmount;

	@Index(name = "ProductIndex_clientFopTotalAddAmount")
	private BigDecimal clientFopTotalAddAmount;

	public void setDuplicate(Boolean value) {
		this.duplicate = value;
	}

	public void setCancellationDate(Date value) {
		this.cancellationDate = value;
	}

	public void setTripartiteContract(EntityReference<Contract> value) {
		this.tripartiteContract = value != null ? value.getUid() : null;
		this.tripartiteContractEntityClassName = value != null ? value.getType().getName() : null;
		this.tripartiteContractReferenceCaption = value != null ? value.toString() : null;
	}

	public void setTripartiteContractCode(String value) {
		this.tripartiteContractCode = value;
	}

	public void setTripartiteContractDiscountCode(String value) {
		this.tripartiteContractDiscountCode = value;
	}

	public void setVendorFopAmount(BigDecimal value) {
		this.vendorFopAmount = value;
	}

	public void setSubagentFopAmount(BigDecimal value) {
		this.subagentFopAmount = value;
	}

	public void setClientFopAmount(BigDecimal value) {
		this.clientFopAmount = value;
	}

	public void setClientFopAddAmount(BigDecimal value) {
		this.clientFopAddAmount = value;
	}

	public void setClientFopTotalAddAmount(BigDecimal value) {
		this.clientFopTotalAddAmount = value;
	}

	@Index(name = "ProductIndex_hasUserErrors")
	private Boolean hasUserErrors = Boolean.valueOf(false);

	/**
	 * Primitive int like conjCount: 0 when never set and never null. The segment-related lists
	 * further down are stored separately, and this count is not derived from them.
	 */
	@Index(name = "ProductIndex_segmentsCount")
	private int segmentsCount;

	public void setHasUserErrors(Boolean value) {
		this.hasUserErrors = value;
	}

	public void setSegmentsCount(int value) {
		this.segmentsCount = value;
	}

	@Index(name = "ProductIndex_subsidizedTariff")
	private Boolean subsidizedTariff = Boolean.valueOf(false);

	public void setSubsidizedTariff(Boolean value) {
		this.subsidizedTariff = value;
	}

	@Index(name = "ProductIndex_hasOtherErrors")
	private Boolean hasOtherErrors = Boolean.valueOf(false);

	public void setHasOtherErrors(Boolean value) {
		this.hasOtherErrors = value;
	}

	@Index(name = "ProductIndex_forcedRefund")
	private Boolean forcedRefund = Boolean.valueOf(false);

	/**
	 * Separate from the vendorBsp columns declared earlier; toIndex copies each pair under its own
	 * property name.
	 */
	@Index(name = "ProductIndex_bspCommissionRate")
	private Double bspCommissionRate;

	@Index(name = "ProductIndex_bspCommissionValue")
	private BigDecimal bspCommissionValue;

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_transportationType")
	private TransportationType transportationType;

	/**
	 * CardVendor values are stored by constant name for the client side and the supplier side
	 * independently.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_clientCardVendor")
	private CardVendor clientCardVendor;

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_supplierCardVendor")
	private CardVendor supplierCardVendor;

	/**
	 * These three fares are nullable Double rather than BigDecimal, unlike the amounts above. They
	 * are copied as they are, and no comparison between them happens here.
	 */
	@Index(name = "ProductIndex_lowestAvailableFare")
	private Double lowestAvailableFare;

	@Index(name = "ProductIndex_higherBenchmarkFare")
	private Double higherBenchmarkFare;

	@Index(name = "ProductIndex_actualTicketFare")
	private Double actualTicketFare;

	@Index(name = "ProductIndex_overallDestination")
	private String overallDestination;

	/**
	 * Stored as an airline code and rebuilt as an AirlineReference. validatingCarrierCode further
	 * down is a separate free-text column with no link to this one in this class.
	 */
	@Index(name = "ProductIndex_validatingCarrier")
	private String validatingCarrier;

	@Index(name = "ProductIndex_overallClassService")
	private String overallClassService;

	/**
	 * Set and returned as a single string, as is reasonCodes. Unlike the '|'-joined list columns,
	 * toIndex does not split them.
	 */
	@Index(name = "ProductIndex_costCodes")
	private String costCodes;

	@Index(name = "ProductIndex_reasonCodes")
	private String reasonCodes;

	/**
	 * The fields from here to ctfTkt come in Bkg and Tkt pairs of nullable Doubles. Each has a
	 * plain setter and is copied one to one by toIndex under its own property name.
	 */
	@Index(name = "ProductIndex_hbf1Bkg")
	private Double hbf1Bkg;

	@Index(name = "ProductIndex_hbf1Tkt")
	private Double hbf1Tkt;

	@Index(name = "ProductIndex_hbf2Bkg")
	private Double hbf2Bkg;

	@Index(name = "ProductIndex_hbf2Tkt")
	private Double hbf2Tkt;

	@Index(name = "ProductIndex_laf1Bkg")
	private Double laf1Bkg;

	@Index(name = "ProductIndex_laf1Tkt")
	private Double laf1Tkt;

	@Index(name = "ProductIndex_laf2Bkg")
	private Double laf2Bkg;

	@Index(name = "ProductIndex_laf2Tkt")
	private Double laf2Tkt;

	@Index(name = "ProductIndex_laf3Bkg")
	private Double laf3Bkg;

	@Index(name = "ProductIndex_laf3Tkt")
	private Double laf3Tkt;

	@Index(name = "ProductIndex_atf1Bkg")
	private Double atf1Bkg;

	@Index(name = "ProductIndex_atf1Tkt")
	private Double atf1Tkt;

	@Index(name = "ProductIndex_atf2Bkg")
	private Double atf2Bkg;

	@Index(name = "ProductIndex_atf2Tkt")
	private Double atf2Tkt;

	@Index(name = "ProductIndex_lbf1Bkg")
	private Double lbf1Bkg;

	@Index(name = "ProductIndex_lbf1Tkt")
	private Double lbf1Tkt;

	@Index(name = "ProductIndex_lbf2Bkg")
	private Double lbf2Bkg;

	@Index(name = "ProductIndex_lbf2Tkt")
	private Double lbf2Tkt;

	@Index(name = "ProductIndex_lbf3Bkg")
	private Double lbf3Bkg;

	@Index(name = "ProductIndex_lbf3Tkt")
	private Double lbf3Tkt;

	@Index(name = "ProductIndex_p3dBkg")
	private Double p3dBkg;

	@Index(name = "ProductIndex_p3dTkt")
	private Double p3dTkt;

	@Index(name = "ProductIndex_ctfBkg")
	private Double ctfBkg;

	@Index(name = "ProductIndex_ctfTkt")
	private Double ctfTkt;

	/**
	 * Amount stored as set. mcoFeesNumbers below is plain text that toIndex passes whole, unlike
	 * ticketNumbers, which it splits into a list.
	 */
	@Index(name = "ProductIndex_mcoFeesSum")
	private BigDecimal mcoFeesSum;

	@Index(name = "ProductIndex_mcoFeesNumbers")
	private String mcoFeesNumbers;

	public void setForcedRefund(Boolean value) {
		this.forcedRefund = value;
	}

	public void setBspCommissionRate(Double value) {
		this.bspCommissionRate = value;
	}

	public void setBspCommissionValue(BigDecimal value) {
		this.bspCommissionValue = value;
	}

	public void setTransportationType(TransportationType value) {
		this.transportationType = value;
	}

	public void setClientCardVendor(CardVendor value) {
		this.clientCardVendor = value;
	}

	public void setSupplierCardVendor(CardVendor value) {
		this.supplierCardVendor = value;
	}

	public void setLowestAvailableFare(Double value) {
		this.lowestAvailableFare = value;
	}

	public void setHigherBenchmarkFare(Double value) {
		this.higherBenchmarkFare = value;
	}

	public void setActualTicketFare(Double value) {
		this.actualTicketFare = value;
	}

	/**
	 * Stores only the location code. toIndex wraps it back into a GeoLocationReference, and a null
	 * reference stores null.
	 */
	public void setOverallDestination(DictionaryReference<GeoLocation> value) {
		this.overallDestination = value != null ? value.getCode() : null;
	}

	/**
	 * Keeps the airline code only. It does not touch validatingCarrierCode, which callers set
	 * separately.
	 */
	public void setValidatingCarrier(DictionaryReference<Airline> value) {
		this.validatingCarrier = value != null ? value.getCode() : null;
	}

	public void setOverallClassService(String value) {
		this.overallClassService = value;
	}

	public void setCostCodes(String value) {
		this.costCodes = value;
	}

	public void setReasonCodes(String value) {
		this.reasonCodes = value;
	}

	public void setHbf1Bkg(Double value) {
		this.hbf1Bkg = value;
	}

	public void setHbf1Tkt(Double value) {
		this.hbf1Tkt = value;
	}

	public void setHbf2Bkg(Double value) {
		this.hbf2Bkg = value;
	}

	public void setHbf2Tkt(Double value) {
		this.hbf2Tkt = value;
	}

	public void setLaf1Bkg(Double value) {
		this.laf1Bkg = value;
	}

	public void setLaf1Tkt(Double value) {
		this.laf1Tkt = value;
	}

	public void setLaf2Bkg(Double value) {
		this.laf2Bkg = value;
	}

	public void setLaf2Tkt(Double value) {
		this.laf2Tkt = value;
	}

	public void setLaf3Bkg(Double value) {
		this.laf3Bkg = value;
	}

	public void setLaf3Tkt(Double value) {
		this.laf3Tkt = value;
	}

	public void setAtf1Bkg(Double value) {
		this.atf1Bkg = value;
	}

	public void setAtf1Tkt(Double value) {
		this.atf1Tkt = value;
	}

	public void setAtf2Bkg(Double value) {
		this.atf2Bkg = value;
	}

	public void setAtf2Tkt(Double value) {
		this.atf2Tkt = value;
	}

	public void setLbf1Bkg(Double value) {
		this.lbf1Bkg = value;
	}

	public void setLbf1Tkt(Double value) {
		this.lbf1Tkt = value;
	}

	public void setLbf2Bkg(Double value) {
		this.lbf2Bkg = value;
	}

	public void setLbf2Tkt(Double value) {
		this.lbf2Tkt = value;
	}

	public void setLbf3Bkg(Double value) {
		this.lbf3Bkg = value;
	}

	public void setLbf3Tkt(Double value) {
		this.lbf3Tkt = value;
	}

	public void setP3dBkg(Double value) {
		this.p3dBkg = value;
	}

	public void setP3dTkt(Double value) {
		this.p3dTkt = value;
	}

	public void setCtfBkg(Double value) {
		this.ctfBkg = value;
	}

	public void setCtfTkt(Double value) {
		this.ctfTkt = value;
	}

	public void setMcoFeesSum(BigDecimal value) {
		this.mcoFeesSum = value;
	}

	public void setMcoFeesNumbers(String value) {
		this.mcoFeesNumbers = value;
	}

	/**
	 * Set independently of the notes text, so the flag and the text can disagree if only one is
	 * updated.
	 */
	@Index(name = "ProductIndex_hasNotes")
	private Boolean hasNotes = Boolean.valueOf(false);

	public void setHasNotes(Boolean value) {
		this.hasNotes = value;
	}

	@Index(name = "ProductIndex_inFinanceDocuments")
	private Boolean inFinanceDocuments = Boolean.valueOf(false);

	public void setInFinanceDocuments(Boolean value) {
		this.inFinanceDocuments = value;
	}

	/**
	 * Another flag defaulting to false, mapped from null to false in toIndex like the others.
	 */
	@Index(name = "ProductIndex_inDelivery")
	private Boolean inDelivery = Boolean.valueOf(false);

	/**
	 * Branch and holding references are rebuilt in toIndex straight from their stored class names,
	 * with no renamer step.
	 */
	@Index(name = "ProductIndex_branch")
	private String branch;
	private String branchEntityClassName;
	private String branchReferenceCaption;

	@Index(name = "ProductIndex_holding")
	private String holding;
	private String holdingEntityClassName;
	private String holdingReferenceCaption;

	/**
	 * Three penalty amounts stored side by side. Each is copied separately, and they are not
	 * combined here.
	 */
	@Index(name = "ProductIndex_agentPenaltyForProduct")
	private BigDecimal agentPenaltyForProduct;

	@Index(name = "ProductIndex_agentPenaltyForCommissions")
	private BigDecimal agentPenaltyForCommissions;

	@Index(name = "ProductIndex_agentPenaltyForFees")
	private BigDecimal agentPenaltyForFees;

	@Index(name = "ProductIndex_email")
	private String email;

	public void setInDelivery(Boolean value) {
		this.inDelivery = value;
	}

	public void setBranch(EntityReference<Branch> value) {
		this.branch = value != null ? value.getUid() : null;
		this.branchEntityClassName = value != null ? value.getType().getName() : null;
		this.branchReferenceCaption = value != null ? value.toString() : null;
	}

	public void setHolding(EntityReference<Holding> value) {
		this.holding = value != null ? value.getUid() : null;
		this.holdingEntityClassName = value != null ? value.getType().getName() : null;
		this.holdingReferenceCaption = value != null ? value.toString() : null;
	}

	public void setAgentPenaltyForProduct(BigDecimal value) {
		this.agentPenaltyForProduct = value;
	}

	public void setAgentPenaltyForCommissions(BigDecimal value) {
		this.agentPenaltyForCommissions = value;
	}

	public void setAgentPenaltyForFees(BigDecimal value) {
		this.agentPenaltyForFees = value;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	/**
	 * Boolean flags set only by their setters. Nothing in this class derives interline or
	 * codeshare from the carrier columns.
	 */
	@Index(name = "ProductIndex_interline")
	private Boolean interline = Boolean.valueOf(false);

	public void setInterline(Boolean value) {
		this.interline = value;
	}

	@Index(name = "ProductIndex_codeshare")
	private Boolean codeshare = Boolean.valueOf(false);

	/**
	 * A single profile group code, rebuilt as a ProfileGroupReference. clientGroups further down
	 * holds a '|'-joined list of codes from the same dictionary and is set separately.
	 */
	@Index(name = "ProductIndex_profileGroup")
	private String profileGroup;

	/**
	 * Single cost center in three text forms. The costCenterList, costCenterLocalValueList and
	 * costCenterEnglishValueList columns below hold lists of each form, and nothing here aligns a
	 * single value with its list.
	 */
	@Index(name = "ProductIndex_costCenter")
	private String costCenter;

	@Index(name = "ProductIndex_costCenterLocalValue")
	private String costCenterLocalValue;

	@Index(name = "ProductIndex_costCenterEnglishValue")
	private String costCenterEnglishValue;

	/**
	 * Free text independent of routeLine. Neither is built from routeCities or routeCountries in
	 * this class.
	 */
	@Index(name = "ProductIndex_routeLineCodes")
	private String routeLineCodes;

	@Index(name = "ProductIndex_validatingCarrierCode")
	private String validatingCarrierCode;

	public void setCodeshare(Boolean value) {
		this.codeshare = value;
	}

	public void setProfileGroup(DictionaryReference<ProfileGroup> value) {
		this.profileGroup = value != null ? value.getCode() : null;
	}

	public void setCostCenter(String value) {
		this.costCenter = value;
	}

	public void setCostCenterLocalValue(String value) {
		this.costCenterLocalValue = value;
	}

	public void setCostCenterEnglishValue(String value) {
		this.costCenterEnglishValue = value;
	}

	public void setRouteLineCodes(String value) {
		this.routeLineCodes = value;
	}

	public void setValidatingCarrierCode(String value) {
		this.validatingCarrierCode = value;
	}

	@Index(name = "ProductIndex_hasPendingSsrs")
	private Boolean hasPendingSsrs = Boolean.valueOf(false);

	public void setHasPendingSsrs(Boolean value) {
		this.hasPendingSsrs = value;
	}

	/**
	 * hasPendingSsrs, hasErrorSsrs and ssrLastDate are three separate columns. The flags default
	 * to false, and the date is a nullable timestamp.
	 */
	@Index(name = "ProductIndex_hasErrorSsrs")
	private Boolean hasErrorSsrs = Boolean.valueOf(false);

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_ssrLastDate")
	private Date ssrLastDate;

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_reservationType")
	private ReservationType reservationType;

	@Index(name = "ProductIndex_comments")
	private String comments;

	/**
	 * Enum columns from the air package, stored by constant name.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_mcoReservationRequestStatus")
	private MCOReservationRequestStatus mcoReservationRequestStatus;

	/**
	 * Single values. bookingPccList further down keeps a list, and none of these is derived from
	 * another here.
	 */
	@Index(name = "ProductIndex_pcc")
	private String pcc;

	@Index(name = "ProductIndex_bookingPcc")
	private String bookingPcc;

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_reservationStatus")
	private ReservationStatus reservationStatus;

	/**
	 * Nullable timestamp passed through MiscUtil.cloneDate in toIndex like the other dates.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_reservationDate")
	private Date reservationDate;

	@Enumerated(EnumType.STRING)
	@Index(name = "ProductIndex_couponStatusState")
	private CouponStatusState couponStatusState;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ProductIndex_warningAboutExpiring")
	private Date warningAboutExpiring;

	/**
	 * Large-object column whose declared length is 1024 × 1024 × 1024 = 1,073,741,824. With
	 * payersEntityClassName and payersReferenceCaption it forms three parallel '|'-joined lists,
	 * and the Nth item of each describes the same payer, so the three must be written together, as
	 * setPayers does.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_payers")
	private String payers;

	/**
	 * Class names aligned by position with payers. toIndex reads only as many payers as there are
	 * class names, so a shorter list here drops the surplus payers.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String payersEntityClassName;

	/**
	 * Captions aligned by position with payers. A payer whose position lies past the end of this
	 * list gets a null caption in toIndex instead of failing.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String payersReferenceCaption;

	/**
	 * Each large-object column from here on holds one list. It is stored as the empty string when
	 * the list is empty, and otherwise as items each enclosed by '|' separators.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_recordLocators")
	private String recordLocators;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_gdsNames")
	private String gdsNames;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_ticketNumbers")
	private String ticketNumbers;

	/**
	 * String list stored exactly as given. An element containing '|' would come back from toIndex
	 * split into several items, because reading splits on every separator.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_passengerPassportNumbers")
	private String passengerPassportNumbers;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_bookingAgentCodes")
	private String bookingAgentCodes;

	/**
	 * Plain string list, joined and split the same way as recordLocators.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_sncs")
	private String sncs;

	/**
	 * PaymentType lists are stored as enum constant names. toIndex maps each name back with
	 * CollectionUtil.findEnumConstant and adds only the non-null results.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_clientFopTypes")
	private String clientFopTypes;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_clientFeesFopTypes")
	private String clientFeesFopTypes;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_subagentFopTypes")
	private String subagentFopTypes;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_subagentFeesFopTypes")
	private String subagentFeesFopTypes;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_vendorFopTypes")
	private String vendorFopTypes;

	/**
	 * Segment-level string lists. They are independent of segmentsCount, and nothing here checks
	 * that their lengths agree.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_classOfBookingCodes")
	private String classOfBookingCodes;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_flightNos")
	private String flightNos;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_fareBasises")
	private String fareBasises;

	/**
	 * Dictionary lists for carriers, cities, countries, client groups and aircraft store codes
	 * only. toIndex rebuilds each code as the matching reference type.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_operatingCarriers")
	private String operatingCarriers;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_routeCities")
	private String routeCities;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_routeCountries")
	private String routeCountries;

	/**
	 * List forms of the three cost center columns. Each list is written by its own setter, so
	 * their positions need not line up.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_costCenterList")
	private String costCenterList;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_costCenterLocalValueList")
	private String costCenterLocalValueList;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_costCenterEnglishValueList")
	private String costCenterEnglishValueList;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_clientGroups")
	private String clientGroups;

	/**
	 * Plain string lists joined and read back like recordLocators.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_airlineLocators")
	private String airlineLocators;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_aircrafts")
	private String aircrafts;

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ProductIndex_bookingPccList")
	private String bookingPccList;

	public void setHasErrorSsrs(Boolean value) {
		this.hasErrorSsrs = value;
	}

	public void setSsrLastDate(Date value) {
		this.ssrLastDate = value;
	}

	public void setReservationType(ReservationType value) {
		this.reservationType = value;
	}

	public void setComments(String value) {
		this.comments = value;
	}

	public void setMcoReservationRequestStatus(MCOReservationRequestStatus value) {
		this.mcoReservationRequestStatus = value;
	}

	public void setPcc(String value) {
		this.pcc = value;
	}

	public void setBookingPcc(String value) {
		this.bookingPcc = value;
	}

	public void setReservationStatus(ReservationStatus value) {
		this.reservationStatus = value;
	}

	public void setReservationDate(Date value) {
		this.reservationDate = value;
	}

	public void setCouponStatusState(CouponStatusState value) {
		this.couponStatusState = value;
	}

	public void setWarningAboutExpiring(Date value) {
		this.warningAboutExpiring = value;
	}

	// Collections are stored as '|'-separated strings with a leading and trailing separator.
	public void setPayers(Collection<EntityReference<Organization>> value) {
		// Drops null references first, so a collection holding only nulls counts as empty and the
		// loop below never sees a null item. The collection itself must not be null, because
		// stream() is called on it directly.
		value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
		// An empty list writes the empty string, not null, to all three columns. toIndex's
		// nonBlank check then treats this as having no payers.
		if (value.isEmpty()) {
			this.payers = "";
			this.payersEntityClassName = "";
			this.payersReferenceCaption = "";
			return;
		}
		// One builder per column. Each pass of the loop appends to all three, so position N in
		// every string refers to the same payer.
		StringBuilder buf = new StringBuilder();
		StringBuilder buf2 = new StringBuilder();
		StringBuilder buf3 = new StringBuilder();
		for (EntityReference<Organization> item : value) {
			buf.append('|');
			buf2.append('|');
			buf3.append('|');
			buf.append(item != null ? item.getUid() : null);
			// A reference whose type is null writes the text "null" as its class name. toIndex
			// later hands that text to XHelper.getClass, and if that throws, only this payer is
			// dropped.
			buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
			// Captions come from getCaption here, whereas the single-reference setters above store
			// toString().
			buf3.append(item != null ? item.getCaption() : null);
		}
		// Closing separators finish the layout. Example: payers with uids A and B give payers =
		// "|A|B|", with class names and captions arranged the same way in their own columns.
		buf.append('|');
		buf2.append('|');
		buf3.append('|');
		this.payers = buf.toString();
		this.payersEntityClassName = buf2.toString();
		this.payersReferenceCaption = buf3.toString();
	}

	/**
	 * Requires a non-null collection, since isEmpty is called on it directly. StringBuilder
	 * appends a null element as the text "null", which toIndex later returns as that string
	 * because it is not blank.
	 */
	public void setRecordLocators(Collection<String> value) {
		// An empty collection stores the empty string rather than null, matching what toIndex
		// treats as an empty list.
		if (value.isEmpty()) {
			this.recordLocators = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		// The trailing separator pairs with the leading one on each item. Example: ["X", "Y"]
		// becomes "|X|Y|", and toIndex reads it back as X then Y.
		buf.append('|');
		this.recordLocators = buf.toString();
	}

	/**
	 * Each constant is written with name(). toIndex resolves the names through findEnumConstant
	 * and adds only the constants it finds.
	 */
	public void setGdsNames(Collection<GdsName> value) {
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
	 * Items are written in the given collection's iteration order, and toIndex adds them back in
	 * that stored order.
	 */
	public void setTicketNumbers(Collection<String> value) {
		if (value.isEmpty()) {
			this.ticketNumbers = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.ticketNumbers = buf.toString();
	}

	/**
	 * Duplicates are not removed. Each occurrence is written, and toIndex passes each one to add
	 * again.
	 */
	public void setPassengerPassportNumbers(Collection<String> value) {
		if (value.isEmpty()) {
			this.passengerPassportNumbers = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.passengerPassportNumbers = buf.toString();
	}

	public void setBookingAgentCodes(Collection<String> value) {
		if (value.isEmpty()) {
			this.bookingAgentCodes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.bookingAgentCodes = buf.toString();
	}

	public void setSncs(Collection<String> value) {
		if (value.isEmpty()) {
			this.sncs = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.sncs = buf.toString();
	}

	/**
	 * The five PaymentType list setters (client, client fees, subagent, subagent fees, vendor) are
	 * identical apart from the column they write.
	 */
	public void setClientFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()) {
			this.clientFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (PaymentType item : value) {
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		this.clientFopTypes = buf.toString();
	}

	public void setClientFeesFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()) {
			this.clientFeesFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (PaymentType item : value) {
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		this.clientFeesFopTypes = buf.toString();
	}

	public void setSubagentFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()) {
			this.subagentFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (PaymentType item : value) {
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		this.subagentFopTypes = buf.toString();
	}

	public void setSubagentFeesFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()) {
			this.subagentFeesFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (PaymentType item : value) {
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		this.subagentFeesFopTypes = buf.toString();
	}

	public void setVendorFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()) {
			this.vendorFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (PaymentType item : value) {
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		this.vendorFopTypes = buf.toString();
	}

	public void setClassOfBookingCodes(Collection<String> value) {
		if (value.isEmpty()) {
			this.classOfBookingCodes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.classOfBookingCodes = buf.toString();
	}

	public void setFlightNos(Collection<String> value) {
		if (value.isEmpty()) {
			this.flightNos = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.flightNos = buf.toString();
	}

	public void setFareBasises(Collection<String> value) {
		if (value.isEmpty()) {
			this.fareBasises = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.fareBasises = buf.toString();
	}

	/**
	 * Writes each airline's getCode(). A null element becomes the text "null", and toIndex would
	 * wrap that text in an AirlineReference because it is not blank.
	 */
	public void setOperatingCarriers(Collection<DictionaryReference<Airline>> value) {
		if (value.isEmpty()) {
			this.operatingCarriers = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (DictionaryReference<Airline> item : value) {
			buf.append('|');
			buf.append(item != null ? item.getCode() : null);
		}
		buf.append('|');
		this.operatingCarriers = buf.toString();
	}

	/**
	 * Same code-only encoding as operatingCarriers, rebuilt in toIndex as GeoLocationReference
	 * objects.
	 */
	public void setRouteCities(Collection<DictionaryReference<GeoLocation>> value) {
		if (value.isEmpty()) {
			this.routeCities = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (DictionaryReference<GeoLocation> item : value) {
			buf.append('|');
			buf.append(item != null ? item.getCode() : null);
		}
		buf.append('|');
		this.routeCities = buf.toString();
	}

	/**
	 * Country codes, rebuilt as CountryReference objects in toIndex.
	 */
	public void setRouteCountries(Collection<DictionaryReference<Country>> value) {
		if (value.isEmpty()) {
			this.routeCountries = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (DictionaryReference<Country> item : value) {
			buf.append('|');
			buf.append(item != null ? item.getCode() : null);
		}
		buf.append('|');
		this.routeCountries = buf.toString();
	}

	public void setCostCenterList(Collection<String> value) {
		if (value.isEmpty()) {
			this.costCenterList = "";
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

	public void setCostCenterLocalValueList(Collection<String> value) {
		if (value.isEmpty()) {
			this.costCenterLocalValueList = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterLocalValueList = buf.toString();
	}

	public void setCostCenterEnglishValueList(Collection<String> value) {
		if (value.isEmpty()) {
			this.costCenterEnglishValueList = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterEnglishValueList = buf.toString();
	}

	/**
	 * Profile group codes, rebuilt as ProfileGroupReference objects. This list is independent of
	 * the single profileGroup column.
	 */
	public void setClientGroups(Collection<DictionaryReference<ProfileGroup>> value) {
		if (value.isEmpty()) {
			this.clientGroups = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (DictionaryReference<ProfileGroup> item : value) {
			buf.append('|');
			buf.append(item != null ? item.getCode() : null);
		}
		buf.append('|');
		this.clientGroups = buf.toString();
	}

	public void setAirlineLocators(Collection<String> value) {
		if (value.isEmpty()) {
			this.airlineLocators = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.airlineLocators = buf.toString();
	}

	/**
	 * Aircraft codes, rebuilt as AircraftReference objects in toIndex.
	 */
	public void setAircrafts(Collection<DictionaryReference<Aircraft>> value) {
		if (value.isEmpty()) {
			this.aircrafts = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (DictionaryReference<Aircraft> item : value) {
			buf.append('|');
			buf.append(item != null ? item.getCode() : null);
		}
		buf.append('|');
		this.aircrafts = buf.toString();
	}

	public void setBookingPccList(Collection<String> value) {
		if (value.isEmpty()) {
			this.bookingPccList = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.bookingPccList = buf.toString();
	}

    /**
     * Builds a new ProductIndex from the stored columns. An empty preferredProperties means every
     * property is filled. Otherwise only the named ones are filled, and other scalars keep
     * whatever ProductIndex starts with, while list properties are cleared either way. Errors
     * while rebuilding a reference are caught and logged and set that one property to null, so the
     * rest of the index is still built.
     */
    @Override
    public ProductIndex toIndex(Set<String> preferredProperties) {
		// An InstrumentedProductIndex is created instead when IndexUsageHandler reports statistics
		// as enabled. Both kinds receive this row's uid from getUid().
		ProductIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedProductIndex(getUid()) : new ProductIndex(getUid());
		try{
			// The container class comes from entityType. The source reference combines it with
			// containerUid and the caption from getReferenceCaption.
			Class<BookingFile> entityClass = XHelper.getClass(this.getEntityType());
			index.setSource(new EntityReference<BookingFile>(this.getContainerUid(), entityClass, this.getReferenceCaption()));
		}catch (Exception ex){
			// Any exception while resolving the class or building the reference leaves the source
			// null and is only logged. The remaining properties are still filled.
			index.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.ProductIndex", ex);
		}
		// Navigation key and modification time are copied whatever preferredProperties holds.
		index.setNavigationKey(this.getNavigationKey());
		index.setModified(this.getModified());
		// Filter example: with preferredProperties {"notes", "payers"}, only notes and payers are
		// filled. timelimit and the other scalars are left as the new index had them, and every
		// list except payers is cleared and stays empty.
		if(preferredProperties.isEmpty() || preferredProperties.contains("timelimit")) index.setTimelimit(MiscUtil.cloneDate(this.timelimit));
		if(preferredProperties.isEmpty() || preferredProperties.contains("notes")) index.setNotes(this.notes);
		if(preferredProperties.isEmpty() || preferredProperties.contains("income")) index.setIncome(this.income);
		// Reference rebuild: a null uid gives a null property. Otherwise the stored class name,
		// renamed if a renamer exists, is resolved and combined with the uid and caption.
		if(preferredProperties.isEmpty() || preferredProperties.contains("mediator")){
			try{
				if(this.mediator != null){
					String className = this.mediatorEntityClassName;
					// The renamer is looked up in MetaRegistry by name twice, once to test for it
					// and once to call it. With none registered, the stored class name is used as
					// it is.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setMediator(new EntityReference<>(this.mediator,etType, this.mediatorReferenceCaption));
				}else index.setMediator(null);
			}catch (Exception ex){
				// On any failure, including a class name that cannot be resolved, only this
				// property becomes null and the error is logged.
				index.setMediator(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property mediator", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber")) index.setBookingNumber(this.bookingNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("recordLocator")) index.setRecordLocator(this.recordLocator);
		if(preferredProperties.isEmpty() || preferredProperties.contains("reservationUid")) index.setReservationUid(this.reservationUid);
		if(preferredProperties.isEmpty() || preferredProperties.contains("gdsName")) index.setGdsName(this.gdsName);
		if(preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator")) index.setDisplayedRecordLocator(this.displayedRecordLocator);
		if(preferredProperties.isEmpty() || preferredProperties.contains("displayedGdsName")) index.setDisplayedGdsName(this.displayedGdsName);
		if(preferredProperties.isEmpty() || preferredProperties.contains("rulesGdsName")) index.setRulesGdsName(this.rulesGdsName);
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankOwnerNumber")) index.setBlankOwnerNumber(this.blankOwnerNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("firstTicketNumber")) index.setFirstTicketNumber(this.firstTicketNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("status")) index.setStatus(this.status);
		if(preferredProperties.isEmpty() || preferredProperties.contains("travellerName")) index.setTravellerName(this.travellerName);
		if(preferredProperties.isEmpty() || preferredProperties.contains("passengerName")) index.setPassengerName(this.passengerName);
		if(preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) index.setIssueDate(MiscUtil.cloneDate(this.issueDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime")) index.setIssueDateTime(MiscUtil.cloneDate(this.issueDateTime));
		if(preferredProperties.isEmpty() || preferredProperties.contains("firstFlightDate")) index.setFirstFlightDate(MiscUtil.cloneDate(this.firstFlightDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("lastFlightDate")) index.setLastFlightDate(MiscUtil.cloneDate(this.lastFlightDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("lastArrivalDate")) index.setLastArrivalDate(MiscUtil.cloneDate(this.lastArrivalDate));
		// Sales point class names are resolved directly, with no renamer step, as are
		// reservationSalesPoint, tripartiteContract, branch and holding below.
		if(preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")){
			try{
				if(this.salesPoint != null){
					String className = this.salesPointEntityClassName;
					Class<SalesPoint> etType = XHelper.getClass(className);
					index.setSalesPoint(new EntityReference<>(this.salesPoint,etType, this.salesPointReferenceCaption));
				}else index.setSalesPoint(null);
			}catch (Exception ex){
				index.setSalesPoint(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("reservationSalesPoint")){
			try{
				if(this.reservationSalesPoint != null){
					String className = this.reservationSalesPointEntityClassName;
					Class<SalesPoint> etType = XHelper.getClass(className);
					index.setReservationSalesPoint(new EntityReference<>(this.reservationSalesPoint,etType, this.reservationSalesPointReferenceCaption));
				}else index.setReservationSalesPoint(null);
			}catch (Exception ex){
				index.setReservationSalesPoint(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property reservationSalesPoint", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agency")){
			try{
				if(this.agency != null){
					String className = this.agencyEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setAgency(new EntityReference<>(this.agency,etType, this.agencyReferenceCaption));
				}else index.setAgency(null);
			}catch (Exception ex){
				index.setAgency(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agent")){
			try{
				if(this.agent != null){
					String className = this.agentEntityClassName;
					// Person references use the PersonRenamer rather than the OrganizationRenamer.
					// Each is a separate lookup with its own null test.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<Person> etType = XHelper.getClass(className);
					index.setAgent(new EntityReference<>(this.agent,etType, this.agentReferenceCaption));
				}else index.setAgent(null);
			}catch (Exception ex){
				index.setAgent(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("sellAgent")){
			try{
				if(this.sellAgent != null){
					String className = this.sellAgentEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<Person> etType = XHelper.getClass(className);
					index.setSellAgent(new EntityReference<>(this.sellAgent,etType, this.sellAgentReferenceCaption));
				}else index.setSellAgent(null);
			}catch (Exception ex){
				index.setSellAgent(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property sellAgent", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("bookAgent")){
			try{
				if(this.bookAgent != null){
					String className = this.bookAgentEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<Person> etType = XHelper.getClass(className);
					index.setBookAgent(new EntityReference<>(this.bookAgent,etType, this.bookAgentReferenceCaption));
				}else index.setBookAgent(null);
			}catch (Exception ex){
				index.setBookAgent(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property bookAgent", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagency")){
			try{
				if(this.subagency != null){
					String className = this.subagencyEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setSubagency(new EntityReference<>(this.subagency,etType, this.subagencyReferenceCaption));
				}else index.setSubagency(null);
			}catch (Exception ex){
				index.setSubagency(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property subagency", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("militaryClaimNumber")) index.setMilitaryClaimNumber(this.militaryClaimNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("validatorCode")) index.setValidatorCode(this.validatorCode);
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")){
			try{
				if(this.blankOwner != null){
					String className = this.blankOwnerEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setBlankOwner(new EntityReference<>(this.blankOwner,etType, this.blankOwnerReferenceCaption));
				}else index.setBlankOwner(null);
			}catch (Exception ex){
				index.setBlankOwner(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property blankOwner", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("tourCode")) index.setTourCode(this.tourCode);
		if(preferredProperties.isEmpty() || preferredProperties.contains("issuingAgentCode")) index.setIssuingAgentCode(this.issuingAgentCode);
		if(preferredProperties.isEmpty() || preferredProperties.contains("bookingAgentCode")) index.setBookingAgentCode(this.bookingAgentCode);
		// Primitive count copied as it is. A row that never had it set yields 0, not null.
		if(preferredProperties.isEmpty() || preferredProperties.contains("conjCount")) index.setConjCount(this.conjCount);
		if(preferredProperties.isEmpty() || preferredProperties.contains("routeLine")) index.setRouteLine(this.routeLine);
		// A null flag loaded from the database reaches the index as false. The same null-to-false
		// rule applies to every Boolean flag below.
		if(preferredProperties.isEmpty() || preferredProperties.contains("checked")) index.setChecked(this.checked ==null ? false : this.checked);
		if(preferredProperties.isEmpty() || preferredProperties.contains("completed")) index.setCompleted(this.completed ==null ? false : this.completed);
		if(preferredProperties.isEmpty() || preferredProperties.contains("valid")) index.setValid(this.valid ==null ? false : this.valid);
		if(preferredProperties.isEmpty() || preferredProperties.contains("eticket")) index.setEticket(this.eticket ==null ? false : this.eticket);
		if(preferredProperties.isEmpty() || preferredProperties.contains("penalty")) index.setPenalty(this.penalty);
		if(preferredProperties.isEmpty() || preferredProperties.contains("equivalentFare")) index.setEquivalentFare(this.equivalentFare);
		if(preferredProperties.isEmpty() || preferredProperties.contains("equivalentFareCurrency")) index.setEquivalentFareCurrency(this.equivalentFareCurrency);
		if(preferredProperties.isEmpty() || preferredProperties.contains("base")) index.setBase(this.base);
		if(preferredProperties.isEmpty() || preferredProperties.contains("baseFareCurrency")) index.setBaseFareCurrency(this.baseFareCurrency);
		if(preferredProperties.isEmpty() || preferredProperties.contains("includeVat")) index.setIncludeVat(this.includeVat ==null ? false : this.includeVat);
		if(preferredProperties.isEmpty() || preferredProperties.contains("relatedTicketNo")) index.setRelatedTicketNo(this.relatedTicketNo);
		// Dictionary codes are wrapped back into their reference type. A null code stays null
		// rather than producing an empty reference.
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankType")) index.setBlankType(this.blankType!= null ? new BlankTypeReference(this.blankType)  : null);
		if(preferredProperties.isEmpty() || preferredProperties.contains("carrier")) index.setCarrier(this.carrier!= null ? new AirlineReference(this.carrier)  : null);
		if(preferredProperties.isEmpty() || preferredProperties.contains("carrierNumber")) index.setCarrierNumber(this.carrierNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("carrierName")) index.setCarrierName(this.carrierName);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasWarnings")) index.setHasWarnings(this.hasWarnings ==null ? false : this.hasWarnings);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasStockControlErrors")) index.setHasStockControlErrors(this.hasStockControlErrors ==null ? false : this.hasStockControlErrors);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasErrors")) index.setHasErrors(this.hasErrors ==null ? false : this.hasErrors);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasRulesErrors")) index.setHasRulesErrors(this.hasRulesErrors ==null ? false : this.hasRulesErrors);
		if(preferredProperties.isEmpty() || preferredProperties.contains("passengerType")) index.setPassengerType(this.passengerType!= null ? new PassengerTypeReference(this.passengerType)  : null);
		if(preferredProperties.isEmpty() || preferredProperties.contains("productCategory")) index.setProductCategory(this.productCategory);
		if(preferredProperties.isEmpty() || preferredProperties.contains("tariffType")) index.setTariffType(this.tariffType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) index.setTicketType(this.ticketType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("mcoCategory")) index.setMcoCategory(this.mcoCategory);
		if(preferredProperties.isEmpty() || preferredProperties.contains("totalSum")) index.setTotalSum(this.totalSum);
		if(preferredProperties.isEmpty() || preferredProperties.contains("totalEquivalentFare")) index.setTotalEquivalentFare(this.totalEquivalentFare);
		if(preferredProperties.isEmpty() || preferredProperties.contains("taxesForBlankSum")) index.setTaxesForBlankSum(this.taxesForBlankSum);
		if(preferredProperties.isEmpty() || preferredProperties.contains("taxesOtherSum")) index.setTaxesOtherSum(this.taxesOtherSum);
		if(preferredProperties.isEmpty() || preferredProperties.contains("taxesSum")) index.setTaxesSum(this.taxesSum);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionRate")) index.setVendorCommissionRate(this.vendorCommissionRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionRate")) index.setSubagencyCommissionRate(this.subagencyCommissionRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionRate")) index.setClientCommissionRate(this.clientCommissionRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionValue")) index.setVendorCommissionValue(this.vendorCommissionValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionBaseValue")) index.setVendorCommissionBaseValue(this.vendorCommissionBaseValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionValue")) index.setSubagencyCommissionValue(this.subagencyCommissionValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionValue")) index.setClientCommissionValue(this.clientCommissionValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeRate")) index.setVendorFeeRate(this.vendorFeeRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeRate")) index.setSubagencyFeeRate(this.subagencyFeeRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFeeRate")) index.setClientFeeRate(this.clientFeeRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeValue")) index.setVendorFeeValue(this.vendorFeeValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeValue")) index.setSubagencyFeeValue(this.subagencyFeeValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFeeValue")) index.setClientFeeValue(this.clientFeeValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorBspCommissionRate")) index.setVendorBspCommissionRate(this.vendorBspCommissionRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorBspCommissionValue")) index.setVendorBspCommissionValue(this.vendorBspCommissionValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorBspCommissionBaseValue")) index.setVendorBspCommissionBaseValue(this.vendorBspCommissionBaseValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("exchangeRate")) index.setExchangeRate(this.exchangeRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusRate")) index.setVendorBonusRate(this.vendorBonusRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusValue")) index.setVendorBonusValue(this.vendorBonusValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusRate")) index.setSubagencyBonusRate(this.subagencyBonusRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusValue")) index.setSubagencyBonusValue(this.subagencyBonusValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientBonusRate")) index.setClientBonusRate(this.clientBonusRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientBonusValue")) index.setClientBonusValue(this.clientBonusValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("client")){
			try{
				if(this.client != null){
					String className = this.clientEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setClient(new EntityReference<>(this.client,etType, this.clientReferenceCaption));
				}else index.setClient(null);
			}catch (Exception ex){
				index.setClient(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property client", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientAccountingCode")) index.setClientAccountingCode(this.clientAccountingCode);
		// Payment dates pass through MiscUtil.cloneDate like every Date property handled here.
		if(preferredProperties.isEmpty() || preferredProperties.contains("dateOfClientPayment")) index.setDateOfClientPayment(MiscUtil.cloneDate(this.dateOfClientPayment));
		if(preferredProperties.isEmpty() || preferredProperties.contains("dateOfVendorPayment")) index.setDateOfVendorPayment(MiscUtil.cloneDate(this.dateOfVendorPayment));
		if(preferredProperties.isEmpty() || preferredProperties.contains("operationBatch")) index.setOperationBatch(this.operationBatch);
		if(preferredProperties.isEmpty() || preferredProperties.contains("supplier")){
			try{
				if(this.supplier != null){
					String className = this.supplierEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setSupplier(new EntityReference<>(this.supplier,etType, this.supplierReferenceCaption));
				}else index.setSupplier(null);
			}catch (Exception ex){
				index.setSupplier(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("sortingTicketNumber")) index.setSortingTicketNumber(this.sortingTicketNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFopAgent")){
			try{
				if(this.clientFopAgent != null){
					String className = this.clientFopAgentEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<Person> etType = XHelper.getClass(className);
					index.setClientFopAgent(new EntityReference<>(this.clientFopAgent,etType, this.clientFopAgentReferenceCaption));
				}else index.setClientFopAgent(null);
			}catch (Exception ex){
				index.setClientFopAgent(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property clientFopAgent", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt")) index.setHasClientDebt(this.hasClientDebt ==null ? false : this.hasClientDebt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vatRate")) index.setVatRate(this.vatRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vatValue")) index.setVatValue(this.vatValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("duplicate")) index.setDuplicate(this.duplicate ==null ? false : this.duplicate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("cancellationDate")) index.setCancellationDate(MiscUtil.cloneDate(this.cancellationDate));
		// Contract references are resolved from the stored class name without any renamer.
		if(preferredProperties.isEmpty() || preferredProperties.contains("tripartiteContract")){
			try{
				if(this.tripartiteContract != null){
					String className = this.tripartiteContractEntityClassName;
					Class<Contract> etType = XHelper.getClass(className);
					index.setTripartiteContract(new EntityReference<>(this.tripartiteContract,etType, this.tripartiteContractReferenceCaption));
				}else index.setTripartiteContract(null);
			}catch (Exception ex){
				index.setTripartiteContract(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property tripartiteContract", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("tripartiteContractCode")) index.setTripartiteContractCode(this.tripartiteContractCode);
		if(preferredProperties.isEmpty() || preferredProperties.contains("tripartiteContractDiscountCode")) index.setTripartiteContractDiscountCode(this.tripartiteContractDiscountCode);
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorFopAmount")) index.setVendorFopAmount(this.vendorFopAmount);
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagentFopAmount")) index.setSubagentFopAmount(this.subagentFopAmount);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFopAmount")) index.setClientFopAmount(this.clientFopAmount);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFopAddAmount")) index.setClientFopAddAmount(this.clientFopAddAmount);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFopTotalAddAmount")) index.setClientFopTotalAddAmount(this.clientFopTotalAddAmount);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasUserErrors")) index.setHasUserErrors(this.hasUserErrors ==null ? false : this.hasUserErrors);
		if(preferredProperties.isEmpty() || preferredProperties.contains("segmentsCount")) index.setSegmentsCount(this.segmentsCount);
		if(preferredProperties.isEmpty() || preferredProperties.contains("subsidizedTariff")) index.setSubsidizedTariff(this.subsidizedTariff ==null ? false : this.subsidizedTariff);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors")) index.setHasOtherErrors(this.hasOtherErrors ==null ? false : this.hasOtherErrors);
		if(preferredProperties.isEmpty() || preferredProperties.contains("forcedRefund")) index.setForcedRefund(this.forcedRefund ==null ? false : this.forcedRefund);
		if(preferredProperties.isEmpty() || preferredProperties.contains("bspCommissionRate")) index.setBspCommissionRate(this.bspCommissionRate);
		if(preferredProperties.isEmpty() || preferredProperties.contains("bspCommissionValue")) index.setBspCommissionValue(this.bspCommissionValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("transportationType")) index.setTransportationType(this.transportationType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientCardVendor")) index.setClientCardVendor(this.clientCardVendor);
		if(preferredProperties.isEmpty() || preferredProperties.contains("supplierCardVendor")) index.setSupplierCardVendor(this.supplierCardVendor);
		if(preferredProperties.isEmpty() || preferredProperties.contains("lowestAvailableFare")) index.setLowestAvailableFare(this.lowestAvailableFare);
		if(preferredProperties.isEmpty() || preferredProperties.contains("higherBenchmarkFare")) index.setHigherBenchmarkFare(this.higherBenchmarkFare);
		if(preferredProperties.isEmpty() || preferredProperties.contains("actualTicketFare")) index.setActualTicketFare(this.actualTicketFare);
		// Location and airline codes are rebuilt into GeoLocationReference and AirlineReference. A
		// null code gives a null property.
		if(preferredProperties.isEmpty() || preferredProperties.contains("overallDestination")) index.setOverallDestination(this.overallDestination!= null ? new GeoLocationReference(this.overallDestination)  : null);
		if(preferredProperties.isEmpty() || preferredProperties.contains("validatingCarrier")) index.setValidatingCarrier(this.validatingCarrier!= null ? new AirlineReference(this.validatingCarrier)  : null);
		if(preferredProperties.isEmpty() || preferredProperties.contains("overallClassService")) index.setOverallClassService(this.overallClassService);
		if(preferredProperties.isEmpty() || preferredProperties.contains("costCodes")) index.setCostCodes(this.costCodes);
		if(preferredProperties.isEmpty() || preferredProperties.contains("reasonCodes")) index.setReasonCodes(this.reasonCodes);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hbf1Bkg")) index.setHbf1Bkg(this.hbf1Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hbf1Tkt")) index.setHbf1Tkt(this.hbf1Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hbf2Bkg")) index.setHbf2Bkg(this.hbf2Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hbf2Tkt")) index.setHbf2Tkt(this.hbf2Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("laf1Bkg")) index.setLaf1Bkg(this.laf1Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("laf1Tkt")) index.setLaf1Tkt(this.laf1Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("laf2Bkg")) index.setLaf2Bkg(this.laf2Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("laf2Tkt")) index.setLaf2Tkt(this.laf2Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("laf3Bkg")) index.setLaf3Bkg(this.laf3Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("laf3Tkt")) index.setLaf3Tkt(this.laf3Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("atf1Bkg")) index.setAtf1Bkg(this.atf1Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("atf1Tkt")) index.setAtf1Tkt(this.atf1Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("atf2Bkg")) index.setAtf2Bkg(this.atf2Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("atf2Tkt")) index.setAtf2Tkt(this.atf2Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("lbf1Bkg")) index.setLbf1Bkg(this.lbf1Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("lbf1Tkt")) index.setLbf1Tkt(this.lbf1Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("lbf2Bkg")) index.setLbf2Bkg(this.lbf2Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("lbf2Tkt")) index.setLbf2Tkt(this.lbf2Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("lbf3Bkg")) index.setLbf3Bkg(this.lbf3Bkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("lbf3Tkt")) index.setLbf3Tkt(this.lbf3Tkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("p3dBkg")) index.setP3dBkg(this.p3dBkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("p3dTkt")) index.setP3dTkt(this.p3dTkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("ctfBkg")) index.setCtfBkg(this.ctfBkg);
		if(preferredProperties.isEmpty() || preferredProperties.contains("ctfTkt")) index.setCtfTkt(this.ctfTkt);
		if(preferredProperties.isEmpty() || preferredProperties.contains("mcoFeesSum")) index.setMcoFeesSum(this.mcoFeesSum);
		// mcoFeesNumbers is passed as one string, not split like the list columns below.
		if(preferredProperties.isEmpty() || preferredProperties.contains("mcoFeesNumbers")) index.setMcoFeesNumbers(this.mcoFeesNumbers);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasNotes")) index.setHasNotes(this.hasNotes ==null ? false : this.hasNotes);
		if(preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments")) index.setInFinanceDocuments(this.inFinanceDocuments ==null ? false : this.inFinanceDocuments);
		if(preferredProperties.isEmpty() || preferredProperties.contains("inDelivery")) index.setInDelivery(this.inDelivery ==null ? false : this.inDelivery);
		// Branch references are resolved without a renamer. A failure nulls only branch, and
		// holding below is still attempted.
		if(preferredProperties.isEmpty() || preferredProperties.contains("branch")){
			try{
				if(this.branch != null){
					String className = this.branchEntityClassName;
					Class<Branch> etType = XHelper.getClass(className);
					index.setBranch(new EntityReference<>(this.branch,etType, this.branchReferenceCaption));
				}else index.setBranch(null);
			}catch (Exception ex){
				index.setBranch(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property branch", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("holding")){
			try{
				if(this.holding != null){
					String className = this.holdingEntityClassName;
					Class<Holding> etType = XHelper.getClass(className);
					index.setHolding(new EntityReference<>(this.holding,etType, this.holdingReferenceCaption));
				}else index.setHolding(null);
			}catch (Exception ex){
				index.setHolding(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property holding", ex);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForProduct")) index.setAgentPenaltyForProduct(this.agentPenaltyForProduct);
		if(preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForCommissions")) index.setAgentPenaltyForCommissions(this.agentPenaltyForCommissions);
		if(preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForFees")) index.setAgentPenaltyForFees(this.agentPenaltyForFees);
		if(preferredProperties.isEmpty() || preferredProperties.contains("email")) index.setEmail(this.email);
		if(preferredProperties.isEmpty() || preferredProperties.contains("interline")) index.setInterline(this.interline ==null ? false : this.interline);
		if(preferredProperties.isEmpty() || preferredProperties.contains("codeshare")) index.setCodeshare(this.codeshare ==null ? false : this.codeshare);
		// A single profile group code becomes a ProfileGroupReference, or null when no code is
		// stored.
		if(preferredProperties.isEmpty() || preferredProperties.contains("profileGroup")) index.setProfileGroup(this.profileGroup!= null ? new ProfileGroupReference(this.profileGroup)  : null);
		if(preferredProperties.isEmpty() || preferredProperties.contains("costCenter")) index.setCostCenter(this.costCenter);
		if(preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValue")) index.setCostCenterLocalValue(this.costCenterLocalValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValue")) index.setCostCenterEnglishValue(this.costCenterEnglishValue);
		if(preferredProperties.isEmpty() || preferredProperties.contains("routeLineCodes")) index.setRouteLineCodes(this.routeLineCodes);
		if(preferredProperties.isEmpty() || preferredProperties.contains("validatingCarrierCode")) index.setValidatingCarrierCode(this.validatingCarrierCode);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasPendingSsrs")) index.setHasPendingSsrs(this.hasPendingSsrs ==null ? false : this.hasPendingSsrs);
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasErrorSsrs")) index.setHasErrorSsrs(this.hasErrorSsrs ==null ? false : this.hasErrorSsrs);
		if(preferredProperties.isEmpty() || preferredProperties.contains("ssrLastDate")) index.setSsrLastDate(MiscUtil.cloneDate(this.ssrLastDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("reservationType")) index.setReservationType(this.reservationType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("comments")) index.setComments(this.comments);
		if(preferredProperties.isEmpty() || preferredProperties.contains("mcoReservationRequestStatus")) index.setMcoReservationRequestStatus(this.mcoReservationRequestStatus);
		if(preferredProperties.isEmpty() || preferredProperties.contains("pcc")) index.setPcc(this.pcc);
		if(preferredProperties.isEmpty() || preferredProperties.contains("bookingPcc")) index.setBookingPcc(this.bookingPcc);
		if(preferredProperties.isEmpty() || preferredProperties.contains("reservationStatus")) index.setReservationStatus(this.reservationStatus);
		if(preferredProperties.isEmpty() || preferredProperties.contains("reservationDate")) index.setReservationDate(MiscUtil.cloneDate(this.reservationDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("couponStatusState")) index.setCouponStatusState(this.couponStatusState);
		if(preferredProperties.isEmpty() || preferredProperties.contains("warningAboutExpiring")) index.setWarningAboutExpiring(MiscUtil.cloneDate(this.warningAboutExpiring));
		// Lists are cleared before the filter is checked, so a list property left out of
		// preferredProperties ends up empty, not holding whatever the new index started with.
		index.getPayers().clear();
		// Skipped when the column is blank, which is how setPayers records an empty list.
		if((preferredProperties.isEmpty() || preferredProperties.contains("payers")) && TextUtil.nonBlank(this.payers)){
			// Splitting "|A|B|" yields ["", "A", "B"]: the leading separator produces an empty
			// first piece, and String.split drops trailing empty pieces. Positions line up across
			// the three columns because each string starts with the same empty piece.
			String[] items = this.payers.split("\\|");
			// With no class names stored, classNames is empty and the loop below runs zero times,
			// so no payers are added even when uids exist.
			String[] classNames = TextUtil.nonBlank(this.payersEntityClassName) ? this.payersEntityClassName.split("\\|") : new String[0];
			String[] captions = TextUtil.nonBlank(this.payersReferenceCaption) ? this.payersReferenceCaption.split("\\|") : new String[0];
			// Bounded by the shorter of the uid and class-name arrays, so classNames[i] never
			// reads past its end.
			for(int i = 0, count = Math.min(items.length, classNames.length); i < count; i++){
				String item = items[i];
				// The nonBlank test passes over the empty first piece and any empty uid while i
				// keeps advancing, which keeps uid, class name and caption at the same position.
				if(TextUtil.nonBlank(item)){
					try{
						String className = classNames[i];
						if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
						Class<Organization> etType = XHelper.getClass(className);
						// Captions can be shorter because split drops trailing empty pieces.
						// "|A||" splits to ["", "A"], so the payer at position 2 gets a null
						// caption.
						String caption = i < captions.length ? captions[i] : null;
						// Each payer is built inside its own try, so one unresolvable class name
						// drops only that payer and the loop continues with the next.
						index.getPayers().add(item != null ? new EntityReference<>(item,etType, caption) : null);
					}catch (Exception ex){LoggerFactory.getLogger(this.getClass()).error("error occurred while setting property payers", ex);}
				}
			}
		}
		index.getRecordLocators().clear();
		// String lists are split on '|', blank pieces are skipped, and the rest are added in
		// stored order. The remaining plain string lists below follow the same rule.
		if((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) && TextUtil.nonBlank(this.recordLocators)) for(String item : this.recordLocators.split("\\|")) if(TextUtil.nonBlank(item)) index.getRecordLocators().add(item);
		index.getGdsNames().clear();
		// Names that findEnumConstant does not map to a GdsName constant are skipped, so a stored
		// name with no matching constant drops out of the list instead of failing the conversion.
		if((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(this.gdsNames)) for(String item : this.gdsNames.split("\\|")) if(TextUtil.nonBlank(item)){ GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item); if(enumItem != null) index.getGdsNames().add(enumItem);}
		index.getTicketNumbers().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("ticketNumbers")) && TextUtil.nonBlank(this.ticketNumbers)) for(String item : this.ticketNumbers.split("\\|")) if(TextUtil.nonBlank(item)) index.getTicketNumbers().add(item);
		index.getPassengerPassportNumbers().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("passengerPassportNumbers")) && TextUtil.nonBlank(this.passengerPassportNumbers)) for(String item : this.passengerPassportNumbers.split("\\|")) if(TextUtil.nonBlank(item)) index.getPassengerPassportNumbers().add(item);
		index.getBookingAgentCodes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("bookingAgentCodes")) && TextUtil.nonBlank(this.bookingAgentCodes)) for(String item : this.bookingAgentCodes.split("\\|")) if(TextUtil.nonBlank(item)) index.getBookingAgentCodes().add(item);
		index.getSncs().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("sncs")) && TextUtil.nonBlank(this.sncs)) for(String item : this.sncs.split("\\|")) if(TextUtil.nonBlank(item)) index.getSncs().add(item);
		index.getClientFopTypes().clear();
		// The five PaymentType lists follow the same rule as gdsNames and keep only names that
		// resolve to a constant.
		if((preferredProperties.isEmpty() || preferredProperties.contains("clientFopTypes")) && TextUtil.nonBlank(this.clientFopTypes)) for(String item : this.clientFopTypes.split("\\|")) if(TextUtil.nonBlank(item)){ PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if(enumItem != null) index.getClientFopTypes().add(enumItem);}
		index.getClientFeesFopTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("clientFeesFopTypes")) && TextUtil.nonBlank(this.clientFeesFopTypes)) for(String item : this.clientFeesFopTypes.split("\\|")) if(TextUtil.nonBlank(item)){ PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if(enumItem != null) index.getClientFeesFopTypes().add(enumItem);}
		index.getSubagentFopTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("subagentFopTypes")) && TextUtil.nonBlank(this.subagentFopTypes)) for(String item : this.subagentFopTypes.split("\\|")) if(TextUtil.nonBlank(item)){ PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if(enumItem != null) index.getSubagentFopTypes().add(enumItem);}
		index.getSubagentFeesFopTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("subagentFeesFopTypes")) && TextUtil.nonBlank(this.subagentFeesFopTypes)) for(String item : this.subagentFeesFopTypes.split("\\|")) if(TextUtil.nonBlank(item)){ PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if(enumItem != null) index.getSubagentFeesFopTypes().add(enumItem);}
		index.getVendorFopTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("vendorFopTypes")) && TextUtil.nonBlank(this.vendorFopTypes)) for(String item : this.vendorFopTypes.split("\\|")) if(TextUtil.nonBlank(item)){ PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if(enumItem != null) index.getVendorFopTypes().add(enumItem);}
		index.getClassOfBookingCodes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("classOfBookingCodes")) && TextUtil.nonBlank(this.classOfBookingCodes)) for(String item : this.classOfBookingCodes.split("\\|")) if(TextUtil.nonBlank(item)) index.getClassOfBookingCodes().add(item);
		index.getFlightNos().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("flightNos")) && TextUtil.nonBlank(this.flightNos)) for(String item : this.flightNos.split("\\|")) if(TextUtil.nonBlank(item)) index.getFlightNos().add(item);
		index.getFareBasises().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("fareBasises")) && TextUtil.nonBlank(this.fareBasises)) for(String item : this.fareBasises.split("\\|")) if(TextUtil.nonBlank(item)) index.getFareBasises().add(item);
		index.getOperatingCarriers().clear();
		// Each non-blank code becomes a new AirlineReference. Route cities, route countries,
		// client groups and aircraft below do the same with their own reference types.
		if((preferredProperties.isEmpty() || preferredProperties.contains("operatingCarriers")) && TextUtil.nonBlank(this.operatingCarriers)) for(String item : this.operatingCarriers.split("\\|")) if(TextUtil.nonBlank(item)) index.getOperatingCarriers().add(item != null ? new AirlineReference(item) : null);
		index.getRouteCities().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("routeCities")) && TextUtil.nonBlank(this.routeCities)) for(String item : this.routeCities.split("\\|")) if(TextUtil.nonBlank(item)) index.getRouteCities().add(item != null ? new GeoLocationReference(item) : null);
		index.getRouteCountries().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("routeCountries")) && TextUtil.nonBlank(this.routeCountries)) for(String item : this.routeCountries.split("\\|")) if(TextUtil.nonBlank(item)) index.getRouteCountries().add(item != null ? new CountryReference(item) : null);
		index.getCostCenterList().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterList")) && TextUtil.nonBlank(this.costCenterList)) for(String item : this.costCenterList.split("\\|")) if(TextUtil.nonBlank(item)) index.getCostCenterList().add(item);
		index.getCostCenterLocalValueList().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValueList")) && TextUtil.nonBlank(this.costCenterLocalValueList)) for(String item : this.costCenterLocalValueList.split("\\|")) if(TextUtil.nonBlank(item)) index.getCostCenterLocalValueList().add(item);
		index.getCostCenterEnglishValueList().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValueList")) && TextUtil.nonBlank(this.costCenterEnglishValueList)) for(String item : this.costCenterEnglishValueList.split("\\|")) if(TextUtil.nonBlank(item)) index.getCostCenterEnglishValueList().add(item);
		index.getClientGroups().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("clientGroups")) && TextUtil.nonBlank(this.clientGroups)) for(String item : this.clientGroups.split("\\|")) if(TextUtil.nonBlank(item)) index.getClientGroups().add(item != null ? new ProfileGroupReference(item) : null);
		index.getAirlineLocators().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("airlineLocators")) && TextUtil.nonBlank(this.airlineLocators)) for(String item : this.airlineLocators.split("\\|")) if(TextUtil.nonBlank(item)) index.getAirlineLocators().add(item);
		index.getAircrafts().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("aircrafts")) && TextUtil.nonBlank(this.aircrafts)) for(String item : this.aircrafts.split("\\|")) if(TextUtil.nonBlank(item)) index.getAircrafts().add(item != null ? new AircraftReference(item) : null);
		index.getBookingPccList().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("bookingPccList")) && TextUtil.nonBlank(this.bookingPccList)) for(String item : this.bookingPccList.split("\\|")) if(TextUtil.nonBlank(item)) index.getBookingPccList().add(item);
		// The returned index carries nothing from aggregatedData. That column is read only through
		// getAggregatedData.
		return index;
    }

	/**
	 * Large-object column read and written only through its own accessors. toIndex ignores it, and
	 * nothing in this class, including the transient aggregator, fills it.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String aggregatedData;

	public String getAggregatedData() {
		return aggregatedData;
	}

	/**
	 * Plain assignment. Nothing in this class builds or checks this value.
	 */
	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}
}
