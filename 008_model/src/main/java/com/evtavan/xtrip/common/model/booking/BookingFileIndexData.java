/*
 * Stores one booking file as a flat persistence row and rebuilds a BookingFileIndex from it.
 * Callers fill the row through the setters. Each entity reference is split into a uid column plus
 * a class-name column and a caption column. Each collection is folded into one '|'-framed text
 * column. toIndex reverses this: it resolves stored class names to classes, running some of them
 * through a registry renamer first, and splits the framed columns back into strings, enum
 * constants or references. It copies only the properties the caller asks for. A failure while
 * rebuilding a reference is logged and leaves that property null or drops that one element.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.ibecorp.TravelPolicyAuthorizationStatus;
import com.evtavan.xtrip.common.model.ibecorp.sm.SMSite;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;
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

/**
 * Holds data only. Getters exist just for containerUid, entityType and aggregatedData, so every
 * other column is read back solely through toIndex.
 */
@Entity
public class BookingFileIndexData extends BaseIndexData<BookingFile, BookingFileIndex> {
	/**
	 * Fixed serialization id; changing it makes instances serialized earlier unreadable by this
	 * class.
	 */
	private static final long serialVersionUID = -2148748750709046376L;

	@Transient
	private com.evtavan.xtrip.server.db.storage.model.DataAggregator aggregator = null;

	public void setAggregator(final com.evtavan.xtrip.server.db.storage.model.DataAggregator value) {
		this.aggregator = value;
	}

	/**
	 * Uid of the indexed booking file. toIndex uses it as the uid of the source reference. The
	 * column is non-nullable, so it must be set before the row is flushed.
	 */
	@Column(nullable = false)
	@Index(name="BookingFileIndex_containerUid")
	private String containerUid;

	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(final String value) {
		this.containerUid = value;
	}

	/**
	 * Fully qualified class name of the source entity. toIndex resolves it through
	 * XHelper.getClass; if it cannot be resolved, the index source becomes null instead of the
	 * call failing.
	 */
	@Column(nullable = false)
	@Index(name="BookingFileIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(final String value) {
		this.entityType = value;
	}

	/**
	 * Plain scalar columns like this one are written by their setter and copied unchanged into the
	 * index by toIndex when requested. Each has its own database index so rows can be filtered on
	 * it.
	 */
	@Index(name="BookingFileIndex_corteosId")
	private String corteosId;

	public void setCorteosId(final String value) {
		this.corteosId = value;
	}

	@Index(name="BookingFileIndex_taNdcOrderId")
	private String taNdcOrderId;

	public void setTaNdcOrderId(final String value) {
		this.taNdcOrderId = value;
	}

	/**
	 * Reference columns come in threes: this indexed uid, plus the unindexed class name and
	 * caption below. The class name and caption exist only to rebuild the reference in toIndex.
	 */
	@Index(name="BookingFileIndex_site")
	private String site;

	private String siteEntityClassName;
	private String siteReferenceCaption;

	/**
	 * A null reference clears all three columns together, so toIndex finds a null uid and sets a
	 * null site. The caption here comes from toString() of the reference.
	 */
	public void setSite(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.ibecorp.sm.SMSite> value) {
		this.site = value!=null ? value.getUid():null;
		this.siteEntityClassName = value!=null ? value.getType().getName():null;
		this.siteReferenceCaption = value!=null? value.toString():null;
	}

	/**
	 * Stored as a full timestamp rather than a date only. toIndex passes it to the index through
	 * MiscUtil.cloneDate.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_pqTimeLimit")
	private Date pqTimeLimit;

	public void setPqTimeLimit(final Date value) {
		this.pqTimeLimit = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_authTimeLimit")
	private Date authTimeLimit;

	public void setAuthTimeLimit(final Date value) {
		this.authTimeLimit = value;
	}

	@Index(name="BookingFileIndex_travelLocation")
	private String travelLocation;

	public void setTravelLocation(final String value) {
		this.travelLocation = value;
	}

	@Index(name="BookingFileIndex_raketaId")
	private String raketaId;

	public void setRaketaId(final String value) {
		this.raketaId = value;
	}

	@Index(name="BookingFileIndex_totalPriceCurrency")
	private String totalPriceCurrency;

	public void setTotalPriceCurrency(final String value) {
		this.totalPriceCurrency = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_firstIssueDate")
	private Date firstIssueDate;

	public void setFirstIssueDate(final Date value) {
		this.firstIssueDate = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_lastIssueDate")
	private Date lastIssueDate;

	public void setLastIssueDate(final Date value) {
		this.lastIssueDate = value;
	}

	/**
	 * Travel start is kept as a string, not a timestamp, unlike firstTravelDate.
	 */
	@Index(name="BookingFileIndex_startOfTravel")
	private String startOfTravel;

	public void setStartOfTravel(final String value) {
		this.startOfTravel = value;
	}

	/**
	 * Persisted by constant name (EnumType.STRING). Renaming a WorkflowStatus constant therefore
	 * breaks rows already stored, while reordering the constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="BookingFileIndex_workflowStatus")
	private WorkflowStatus workflowStatus;

	public void setWorkflowStatus(final WorkflowStatus value) {
		this.workflowStatus = value;
	}

	/**
	 * Boolean flags start as FALSE for a new row. toIndex also maps a stored null to false, so the
	 * index always receives true or false.
	 */
	@Index(name="BookingFileIndex_autoRefundPerformed")
	private Boolean autoRefundPerformed=Boolean.FALSE;

	public void setAutoRefundPerformed(final Boolean value) {
		this.autoRefundPerformed = value;
	}

	@Index(name="BookingFileIndex_autoExchangePerformed")
	private Boolean autoExchangePerformed=Boolean.FALSE;

	public void setAutoExchangePerformed(final Boolean value) {
		this.autoExchangePerformed = value;
	}

	/**
	 * The fields from here to issueDate are declared together, and their plain setters follow
	 * after them. toIndex copies each field one-to-one.
	 */
	@Index(name="BookingFileIndex_fullNumber")
	private String fullNumber;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_createDate")
	private Date createDate;

	@Index(name="BookingFileIndex_numberPrefix")
	private String numberPrefix;

	@Index(name="BookingFileIndex_numberSuffix")
	private String numberSuffix;

	@Index(name="BookingFileIndex_customerName")
	private String customerName;

	@Index(name="BookingFileIndex_firstTraveller")
	private String firstTraveller;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_dateOfBooking")
	private Date dateOfBooking;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_firstTravelDate")
	private Date firstTravelDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_lastTravelDate")
	private Date lastTravelDate;

	/**
	 * Amounts are handed to the index as the same BigDecimal instance. BigDecimal is immutable, so
	 * sharing it cannot let one side change the other.
	 */
	@Index(name="BookingFileIndex_totalPrice")
	private BigDecimal totalPrice;

	@Index(name="BookingFileIndex_payedSum")
	private BigDecimal payedSum;

	@Index(name="BookingFileIndex_sumToPay")
	private BigDecimal sumToPay;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_issueDate")
	private Date issueDate;

	/**
	 * Plain setters for the block of fields above. They do no validation, so null is stored as
	 * given.
	 */
	public void setFullNumber(final String value) {
		this.fullNumber = value;
	}

	public void setNumberPrefix(final String value) {
		this.numberPrefix = value;
	}

	public void setNumberSuffix(final String value) {
		this.numberSuffix = value;
	}

	public void setCreateDate(final Date value) {
		this.createDate = value;
	}

	public void setDateOfBooking(final Date value) {
		this.dateOfBooking = value;
	}

	public void setCustomerName(final String value) {
		this.customerName = value;
	}

	public void setFirstTraveller(final String value) {
		this.firstTraveller = value;
	}

	public void setFirstTravelDate(final Date value) {
		this.firstTravelDate = value;
	}

	public void setLastTravelDate(final Date value) {
		this.lastTravelDate = value;
	}

	public void setTotalPrice(final BigDecimal value) {
		this.totalPrice = value;
	}

	public void setPayedSum(final BigDecimal value) {
		this.payedSum = value;
	}

	public void setSumToPay(final BigDecimal value) {
		this.sumToPay = value;
	}

	public void setIssueDate(final Date value) {
		this.issueDate = value;
	}

	/**
	 * Same three-column reference layout as site. On read, the stored class name goes through the
	 * OrganizationRenamer when the registry has one.
	 */
	@Index(name="BookingFileIndex_agency")
	private String agency;

	private String agencyEntityClassName;
	private String agencyReferenceCaption;

	public void setAgency(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
		this.agency = value!=null ? value.getUid():null;
		this.agencyEntityClassName = value!=null ? value.getType().getName():null;
		this.agencyReferenceCaption = value!=null? value.toString():null;
	}

	@Index(name="BookingFileIndex_subagency")
	private String subagency;

	private String subagencyEntityClassName;
	private String subagencyReferenceCaption;

	/**
	 * Mirrors setAgency. Agency, subagency and client all target Organization but occupy separate
	 * column triples.
	 */
	public void setSubagency(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
		this.subagency = value!=null ? value.getUid():null;
		this.subagencyEntityClassName = value!=null ? value.getType().getName():null;
		this.subagencyReferenceCaption = value!=null? value.toString():null;
	}

	/**
	 * Stored by PaymentType constant name, so renaming a constant affects rows already stored.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="BookingFileIndex_fopTypeCode")
	private PaymentType fopTypeCode;

	public void setFopTypeCode(final PaymentType value) {
		this.fopTypeCode = value;
	}

	@Index(name="BookingFileIndex_salesDocument")
	private String salesDocument;

	public void setSalesDocument(final String value) {
		this.salesDocument = value;
	}

	/**
	 * Unlike agency or client, the stored class name for salesPoint is resolved in toIndex without
	 * a renamer pass.
	 */
	@Index(name="BookingFileIndex_salesPoint")
	private String salesPoint;

	private String salesPointEntityClassName;
	private String salesPointReferenceCaption;

	public void setSalesPoint(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> value) {
		this.salesPoint = value!=null ? value.getUid():null;
		this.salesPointEntityClassName = value!=null ? value.getType().getName():null;
		this.salesPointReferenceCaption = value!=null? value.toString():null;
	}

	/**
	 * Defaults to FALSE, and toIndex maps a stored null to false.
	 */
	@Index(name="BookingFileIndex_failedCancelling")
	private Boolean failedCancelling=Boolean.FALSE;

	@Index(name="BookingFileIndex_customer")
	private String customer;

	public void setFailedCancelling(final Boolean value) {
		this.failedCancelling = value;
	}

	public void setCustomer(final String value) {
		this.customer = value;
	}

	@Index(name="BookingFileIndex_hasNotes")
	private Boolean hasNotes=Boolean.FALSE;

	/**
	 * A primitive int, so a row never set holds 0 and toIndex copies it without a null check.
	 * productsCount, by contrast, is an Integer and may be null.
	 */
	@Index(name="BookingFileIndex_travellersCount")
	private int travellersCount;

	@Index(name="BookingFileIndex_agent")
	private String agent;

	private String agentEntityClassName;
	private String agentReferenceCaption;

	/**
	 * Agent and customerProfile both reference Person. On read, both go through the PersonRenamer
	 * when the registry has one.
	 */
	public void setAgent(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> value) {
		this.agent = value!=null ? value.getUid():null;
		this.agentEntityClassName = value!=null ? value.getType().getName():null;
		this.agentReferenceCaption = value!=null? value.toString():null;
	}

	@Index(name="BookingFileIndex_customerProfile")
	private String customerProfile;

	private String customerProfileEntityClassName;
	private String customerProfileReferenceCaption;

	public void setCustomerProfile(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> value) {
		this.customerProfile = value!=null ? value.getUid():null;
		this.customerProfileEntityClassName = value!=null ? value.getType().getName():null;
		this.customerProfileReferenceCaption = value!=null? value.toString():null;
	}

	/**
	 * Timestamp column passed to the index through MiscUtil.cloneDate, like the other dates.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_timelimit")
	private Date timelimit;

	public void setHasNotes(final Boolean value) {
		this.hasNotes = value;
	}

	public void setTravellersCount(final int value) {
		this.travellersCount = value;
	}

	public void setTimelimit(final Date value) {
		this.timelimit = value;
	}

	/**
	 * The fee and commission totals that follow are independent BigDecimal columns. Nothing here
	 * derives one from another.
	 */
	@Index(name="BookingFileIndex_totalVendorFee")
	private BigDecimal totalVendorFee;

	public void setTotalVendorFee(final BigDecimal value) {
		this.totalVendorFee = value;
	}

	@Index(name="BookingFileIndex_totalSubagencyFee")
	private BigDecimal totalSubagencyFee;

	public void setTotalSubagencyFee(final BigDecimal value) {
		this.totalSubagencyFee = value;
	}

	@Index(name="BookingFileIndex_totalClientFee")
	private BigDecimal totalClientFee;

	public void setTotalClientFee(final BigDecimal value) {
		this.totalClientFee = value;
	}

	@Index(name="BookingFileIndex_totalVendorCommission")
	private BigDecimal totalVendorCommission;

	public void setTotalVendorCommission(final BigDecimal value) {
		this.totalVendorCommission = value;
	}

	@Index(name="BookingFileIndex_totalSubagencyCommission")
	private BigDecimal totalSubagencyCommission;

	public void setTotalSubagencyCommission(final BigDecimal value) {
		this.totalSubagencyCommission = value;
	}

	@Index(name="BookingFileIndex_totalClientCommission")
	private BigDecimal totalClientCommission;

	public void setTotalClientCommission(final BigDecimal value) {
		this.totalClientCommission = value;
	}

	/**
	 * Holding reference; like salesPoint, its class name is resolved in toIndex without any
	 * renamer.
	 */
	@Index(name="BookingFileIndex_holding")
	private String holding;

	private String holdingEntityClassName;
	private String holdingReferenceCaption;

	public void setHolding(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Holding> value) {
		this.holding = value!=null ? value.getUid():null;
		this.holdingEntityClassName = value!=null ? value.getType().getName():null;
		this.holdingReferenceCaption = value!=null? value.toString():null;
	}

	@Index(name="BookingFileIndex_client")
	private String client;

	private String clientEntityClassName;
	private String clientReferenceCaption;

	public void setClient(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
		this.client = value!=null ? value.getUid():null;
		this.clientEntityClassName = value!=null ? value.getType().getName():null;
		this.clientReferenceCaption = value!=null? value.toString():null;
	}

	/**
	 * Defaults to FALSE; a stored null becomes false in the index.
	 */
	@Index(name="BookingFileIndex_segmentPreferencesConfirmed")
	private Boolean segmentPreferencesConfirmed=Boolean.FALSE;

	public void setSegmentPreferencesConfirmed(final Boolean value) {
		this.segmentPreferencesConfirmed = value;
	}

	@Index(name="BookingFileIndex_transferPassiveSegments")
	private Boolean transferPassiveSegments=Boolean.FALSE;

	public void setTransferPassiveSegments(final Boolean value) {
		this.transferPassiveSegments = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BookingFileIndex_maxIssueDate")
	private Date maxIssueDate;

	public void setMaxIssueDate(final Date value) {
		this.maxIssueDate = value;
	}

	/**
	 * An Integer, so null stays possible and is copied to the index as null.
	 */
	@Index(name="BookingFileIndex_productsCount")
	private Integer productsCount;

	public void setProductsCount(final Integer value) {
		this.productsCount = value;
	}

	/**
	 * Large-object text column whose declared length is 1024*1024*1024 = 1,073,741,824 characters.
	 * It holds enum constant names framed by '|' and also carries a database index for searching.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_authStatuses")
	private String authStatuses;

	// Collections are stored as '|'-separated values with a leading and trailing separator
	public void setAuthStatuses(final Collection<TravelPolicyAuthorizationStatus> value) {
		// The collection must not be null, because calling isEmpty() on null throws
		// NullPointerException. An empty collection stores an empty string, which toIndex treats
		// as blank, leaving the index list empty.
		if(value.isEmpty()) {
			this.authStatuses = "";
			return;
		}
		// Each item contributes a bar followed by its constant name. For example, constants X and
		// Y become "|X|Y" here and "|X|Y|" after the closing bar.
		final StringBuilder buf = new StringBuilder();
		for(final TravelPolicyAuthorizationStatus item: value) {
			// A null item makes name() unreachable, so append receives a null String and writes
			// the four letters null.
			buf.append('|').append(item!=null ? item.name():null);
		}
		// The closing bar completes the framing, so every item sits between two separators.
		buf.append('|');
		this.authStatuses = buf.toString();
	}

	/**
	 * Same framed layout as authStatuses, holding ReservationStatus names.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_reservationStatuses")
	private String reservationStatuses;

	/**
	 * The collection must be non-null. The framing matches setAuthStatuses, so toIndex decodes
	 * both the same way.
	 */
	public void setReservationStatuses(final Collection<ReservationStatus> value) {
		if(value.isEmpty()) {
			this.reservationStatuses = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final ReservationStatus item: value) {
			buf.append('|').append(item!=null ? item.name():null);
		}
		buf.append('|');
		this.reservationStatuses = buf.toString();
	}

	/**
	 * Unlike the other delimited columns, this one has no database index annotation.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	private String uniqueTravellers;

	/**
	 * Strings are written as they are, so an item must not contain '|'. On read, such an item
	 * would come back as several pieces, and an empty-string item is skipped.
	 */
	public void setUniqueTravellers(final Collection<String> value) {
		if(value.isEmpty()) {
			this.uniqueTravellers = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.uniqueTravellers = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_searchTravellers")
	private String searchTravellers;

	/**
	 * Same framing as setUniqueTravellers, but this column is indexed.
	 */
	public void setSearchTravellers(final Collection<String> value) {
		if(value.isEmpty()) {
			this.searchTravellers = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.searchTravellers = buf.toString();
	}

	/**
	 * First of three parallel large-object columns: uids here, then class names and captions. All
	 * three are framed with '|' in the same order, so position i in one column matches position i
	 * in the others.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_agents")
	private String agents;

	@Lob
	@Column(length=1024*1024*1024)
	private String agentsEntityClassName;
	@Lob
	@Column(length=1024*1024*1024)
	private String agentsReferenceCaption;

	/**
	 * Null references are filtered into a new list that replaces the parameter, so the item!=null
	 * checks in the loop always hold; the caller's collection is only streamed. The parameter
	 * itself must not be null. If nothing remains after filtering, all three columns become empty
	 * strings.
	 */
	public void setAgents(Collection<com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person>> value) {
		value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
		if(value.isEmpty()) {
			this.agents = "";
			this.agentsEntityClassName = "";
			this.agentsReferenceCaption = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		final StringBuilder buf2 = new StringBuilder();
		final StringBuilder buf3 = new StringBuilder();
		for(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> item: value) {
			// Every item adds a bar to all three builders, even when one of its parts is null,
			// which keeps the positions in the three columns aligned.
			buf.append('|');
			buf2.append('|');
			buf3.append('|');
			buf.append(item!=null?item.getUid():null);
			// A reference without a type writes the text null as its class name instead of
			// skipping the slot, so the positions stay aligned.
			buf2.append(item!=null && item.getType()!=null ? item.getType().getName():null);
			// The caption comes from getCaption(). An empty caption leaves two bars side by side
			// in the caption column.
			buf3.append(item!=null?item.getCaption():null);
		}
		// The closing bars give each column the same framing as the single-list columns.
		buf.append('|');
		buf2.append('|');
		buf3.append('|');
		this.agents = buf.toString();
		this.agentsEntityClassName = buf2.toString();
		this.agentsReferenceCaption = buf3.toString();
	}

	/**
	 * Issue dates are kept as strings in whatever format the caller supplies; toIndex returns them
	 * as strings too.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_issueDates")
	private String issueDates;

	/**
	 * The collection must be non-null; an empty one stores an empty string.
	 */
	public void setIssueDates(final Collection<String> value) {
		if(value.isEmpty()) {
			this.issueDates = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.issueDates = buf.toString();
	}

	/**
	 * Framed string list. toIndex restores it item by item without interpreting the contents.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_reservationIndexInfo")
	private String reservationIndexInfo;

	public void setReservationIndexInfo(final Collection<String> value) {
		if(value.isEmpty()) {
			this.reservationIndexInfo = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.reservationIndexInfo = buf.toString();
	}

	/**
	 * Framed list of TravelSubject constant names.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_travelSubject")
	private String travelSubject;

	public void setTravelSubject(final Collection<TravelSubject> value) {
		if(value.isEmpty()) {
			this.travelSubject = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final TravelSubject item: value) {
			buf.append('|').append(item!=null ? item.name():null);
		}
		buf.append('|');
		this.travelSubject = buf.toString();
	}

	/**
	 * A second framed list of TravelSubject names, filled separately from travelSubject by the
	 * caller.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_travelSubjectExceptCorrection")
	private String travelSubjectExceptCorrection;

	/**
	 * Same encoding as setTravelSubject; a null item is written as the text null.
	 */
	public void setTravelSubjectExceptCorrection(final Collection<TravelSubject> value) {
		if(value.isEmpty()) {
			this.travelSubjectExceptCorrection = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final TravelSubject item: value) {
			buf.append('|').append(item!=null ? item.name():null);
		}
		buf.append('|');
		this.travelSubjectExceptCorrection = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_bookingVendor")
	private String bookingVendor;

	/**
	 * Framed vendor strings; items must not contain '|'.
	 */
	public void setBookingVendor(final Collection<String> value) {
		if(value.isEmpty()) {
			this.bookingVendor = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.bookingVendor = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_pnr")
	private String pnr;

	/**
	 * Each item must be free of '|' and non-blank to survive the round trip through toIndex.
	 */
	public void setPnr(final Collection<String> value) {
		if(value.isEmpty()) {
			this.pnr = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.pnr = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_displayedRecordLocators")
	private String displayedRecordLocators;

	/**
	 * Same framing as setPnr, stored in a separately indexed column.
	 */
	public void setDisplayedRecordLocators(final Collection<String> value) {
		if(value.isEmpty()) {
			this.displayedRecordLocators = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.displayedRecordLocators = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_recordLocators")
	private String recordLocators;

	/**
	 * Same framing as setPnr; duplicates are kept as written, since nothing here removes them.
	 */
	public void setRecordLocators(final Collection<String> value) {
		if(value.isEmpty()) {
			this.recordLocators = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.recordLocators = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_gdsNames")
	private String gdsNames;

	/**
	 * Framed list of GdsName constant names; a null item is written as the text null.
	 */
	public void setGdsNames(final Collection<GdsName> value) {
		if(value.isEmpty()) {
			this.gdsNames = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final GdsName item: value) {
			buf.append('|').append(item!=null ? item.name():null);
		}
		buf.append('|');
		this.gdsNames = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_rulesGdsNames")
	private String rulesGdsNames;

	/**
	 * Same encoding as setGdsNames, kept in its own column.
	 */
	public void setRulesGdsNames(final Collection<GdsName> value) {
		if(value.isEmpty()) {
			this.rulesGdsNames = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final GdsName item: value) {
			buf.append('|').append(item!=null ? item.name():null);
		}
		buf.append('|');
		this.rulesGdsNames = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_travellers")
	private String travellers;

	/**
	 * Framed traveller strings, indexed for searching. travellersCount is set separately and is
	 * not derived from this list.
	 */
	public void setTravellers(final Collection<String> value) {
		if(value.isEmpty()) {
			this.travellers = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.travellers = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_ticketNumbers")
	private String ticketNumbers;

	/**
	 * Framed ticket number strings; the order of the collection is kept in the column.
	 */
	public void setTicketNumbers(final Collection<String> value) {
		if(value.isEmpty()) {
			this.ticketNumbers = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.ticketNumbers = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_productStatuses")
	private String productStatuses;

	/**
	 * Framed ProductStatus constant names.
	 */
	public void setProductStatuses(final Collection<ProductStatus> value) {
		if(value.isEmpty()) {
			this.productStatuses = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final ProductStatus item: value) {
			buf.append('|').append(item!=null ? item.name():null);
		}
		buf.append('|');
		this.productStatuses = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_ticketTypes")
	private String ticketTypes;

	/**
	 * Framed TicketType constant names.
	 */
	public void setTicketTypes(final Collection<TicketType> value) {
		if(value.isEmpty()) {
			this.ticketTypes = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final TicketType item: value) {
			buf.append('|').append(item!=null ? item.name():null);
		}
		buf.append('|');
		this.ticketTypes = buf.toString();
	}

	/**
	 * Parallel uid column for subagency references; class names and captions sit in the two
	 * columns that follow, aligned by position.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_subagencies")
	private String subagencies;

	@Lob
	@Column(length=1024*1024*1024)
	private String subagenciesEntityClassName;
	@Lob
	@Column(length=1024*1024*1024)
	private String subagenciesReferenceCaption;

	/**
	 * Same algorithm as setAgents, typed for Organization. Nulls are filtered first, and an empty
	 * result blanks all three columns.
	 */
	public void setSubagencies(Collection<com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization>> value) {
		value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
		if(value.isEmpty()) {
			this.subagencies = "";
			this.subagenciesEntityClassName = "";
			this.subagenciesReferenceCaption = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		final StringBuilder buf2 = new StringBuilder();
		final StringBuilder buf3 = new StringBuilder();
		for(final com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> item: value) {
			buf.append('|');
			buf2.append('|');
			buf3.append('|');
			buf.append(item!=null?item.getUid():null);
			buf2.append(item!=null && item.getType()!=null ? item.getType().getName():null);
			buf3.append(item!=null?item.getCaption():null);
		}
		buf.append('|');
		buf2.append('|');
		buf3.append('|');
		this.subagencies = buf.toString();
		this.subagenciesEntityClassName = buf2.toString();
		this.subagenciesReferenceCaption = buf3.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_externalCodes")
	private String externalCodes;

	/**
	 * Framed list of external code strings.
	 */
	public void setExternalCodes(final Collection<String> value) {
		if(value.isEmpty()) {
			this.externalCodes = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.externalCodes = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_clientContractNumbers")
	private String clientContractNumbers;

	/**
	 * Framed client contract numbers; items must not contain '|'.
	 */
	public void setClientContractNumbers(final Collection<String> value) {
		if(value.isEmpty()) {
			this.clientContractNumbers = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.clientContractNumbers = buf.toString();
	}

	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="BookingFileIndex_vendorContractNumbers")
	private String vendorContractNumbers;

	/**
	 * Framed vendor contract numbers, same rules as the client ones.
	 */
	public void setVendorContractNumbers(final Collection<String> value) {
		if(value.isEmpty()) {
			this.vendorContractNumbers = "";
			return;
		}
		final StringBuilder buf = new StringBuilder();
		for(final String item: value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.vendorContractNumbers = buf.toString();
	}

	/**
	 * Large-object column with no database index. toIndex never reads it; it is reachable only
	 * through its getter and setter.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	private String aggregatedData;

	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(final String value) {
		this.aggregatedData = value;
	}

	/**
	 * preferredProperties must not be null. An empty set copies every property; otherwise only the
	 * named ones are copied. Scalars that are not named are left untouched here, while every
	 * collection property is cleared first, so collections that are not named come back empty.
	 */
	@Override
	public BookingFileIndex toIndex(final java.util.Set<String> preferredProperties) {
		// The instrumented subclass is used when usage statistics are enabled; either way the
		// index takes this row's uid.
		final BookingFileIndex index = com.evtavan.xtrip.common.usage.IndexUsageHandler.get().isStatEnabled()?new InstrumentedBookingFileIndex(this.getUid()):new BookingFileIndex(this.getUid());
		try{
			// The unchecked generic from XHelper.getClass is trusted to be a BookingFile class; a
			// wrong or unknown name lands in the catch below.
			final Class<BookingFile> entityClass = com.evtavan.xtrip.common.xml.XHelper.getClass(getEntityType());
			// The source reference combines containerUid, the resolved class and the reference
			// caption inherited from the base class.
			index.setSource(new com.evtavan.xtrip.common.model.EntityReference<BookingFile>(this.getContainerUid(), entityClass,this.getReferenceCaption()));
		}catch(final Exception e){
			// A failure here is logged and leaves the source null; it does not stop the remaining
			// properties from being filled.
			index.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.BookingFileIndex",e);
		}
		// Navigation key and modification time are copied every time, outside the
		// preferredProperties filter.
		index.setNavigationKey(this.getNavigationKey());
		index.setModified(this.getModified());
		// For example, with preferredProperties = {"site"} this test fails and corteosId is not
		// set, while the site block below runs.
		if(preferredProperties.isEmpty()||preferredProperties.contains("corteosId")) {
			index.setCorteosId(corteosId);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("taNdcOrderId")) {
			index.setTaNdcOrderId(taNdcOrderId);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("site")) {
			try{
				// A null uid means no reference was stored, so the index gets a null site without
				// any class lookup.
				if(site!=null) {
					String className = siteEntityClassName;
					// When the registry holds this renamer, its renameIndexClassNameField maps the
					// stored class name before resolution. The registry is queried twice, once to
					// test and once to use.
					if(java.util.Optional.ofNullable(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer")).isPresent()) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer").renameIndexClassNameField(className);
					}
					final Class<SMSite> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
					index.setSite(new com.evtavan.xtrip.common.model.EntityReference<SMSite>(site, etType, siteReferenceCaption));
				} else
					index.setSite(null);
			}catch(final Exception e){
				// Any exception, including a class-name lookup failure, leaves site null and is
				// logged; the remaining properties continue.
				index.setSite(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property site", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("pqTimeLimit")) {
			// Dates go through MiscUtil.cloneDate, while strings, enums and BigDecimals are handed
			// over exactly as stored.
			index.setPqTimeLimit(MiscUtil.cloneDate(pqTimeLimit));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("authTimeLimit")) {
			index.setAuthTimeLimit(MiscUtil.cloneDate(authTimeLimit));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("travelLocation")) {
			index.setTravelLocation(travelLocation);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("raketaId")) {
			index.setRaketaId(raketaId);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalPriceCurrency")) {
			index.setTotalPriceCurrency(totalPriceCurrency);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("firstIssueDate")) {
			index.setFirstIssueDate(MiscUtil.cloneDate(firstIssueDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("lastIssueDate")) {
			index.setLastIssueDate(MiscUtil.cloneDate(lastIssueDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("startOfTravel")) {
			index.setStartOfTravel(startOfTravel);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("workflowStatus")) {
			index.setWorkflowStatus(workflowStatus);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("autoRefundPerformed")) {
			// A null column value is mapped to false before it reaches the index.
			index.setAutoRefundPerformed(autoRefundPerformed==null ? false : autoRefundPerformed);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("autoExchangePerformed")) {
			index.setAutoExchangePerformed(autoExchangePerformed==null ? false : autoExchangePerformed);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("fullNumber")) {
			index.setFullNumber(fullNumber);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("createDate")) {
			index.setCreateDate(MiscUtil.cloneDate(createDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("numberPrefix")) {
			index.setNumberPrefix(numberPrefix);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("numberSuffix")) {
			index.setNumberSuffix(numberSuffix);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("customerName")) {
			index.setCustomerName(customerName);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("firstTraveller")) {
			index.setFirstTraveller(firstTraveller);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("dateOfBooking")) {
			index.setDateOfBooking(MiscUtil.cloneDate(dateOfBooking));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("firstTravelDate")) {
			index.setFirstTravelDate(MiscUtil.cloneDate(firstTravelDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("lastTravelDate")) {
			index.setLastTravelDate(MiscUtil.cloneDate(lastTravelDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalPrice")) {
			index.setTotalPrice(totalPrice);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("payedSum")) {
			index.setPayedSum(payedSum);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("sumToPay")) {
			index.setSumToPay(sumToPay);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("issueDate")) {
			index.setIssueDate(MiscUtil.cloneDate(issueDate));
		}
		// Same pattern as site, but the class name passes through the OrganizationRenamer.
		if(preferredProperties.isEmpty()||preferredProperties.contains("agency")) {
			try{
				if(agency!=null) {
					String className = agencyEntityClassName;
					if(java.util.Optional.ofNullable(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")).isPresent()) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					final Class<Organization> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
					index.setAgency(new com.evtavan.xtrip.common.model.EntityReference<Organization>(agency, etType, agencyReferenceCaption));
				} else
					index.setAgency(null);
			}catch(final Exception e){
				index.setAgency(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency", e);
			}
		}
		// Identical to the agency block except for the columns read and the setter called.
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagency")) {
			try{
				if(subagency!=null) {
					String className = subagencyEntityClassName;
					if(java.util.Optional.ofNullable(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")).isPresent()) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					final Class<Organization> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
					index.setSubagency(new com.evtavan.xtrip.common.model.EntityReference<Organization>(subagency, etType, subagencyReferenceCaption));
				} else
					index.setSubagency(null);
			}catch(final Exception e){
				index.setSubagency(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property subagency", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("fopTypeCode")) {
			index.setFopTypeCode(fopTypeCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("salesDocument")) {
			index.setSalesDocument(salesDocument);
		}
		// No renamer step here: the stored class name is resolved as it is.
		if(preferredProperties.isEmpty()||preferredProperties.contains("salesPoint")) {
			try{
				if(salesPoint!=null) {
					final String className = salesPointEntityClassName;
					final Class<SalesPoint> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
					index.setSalesPoint(new com.evtavan.xtrip.common.model.EntityReference<SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
				} else
					index.setSalesPoint(null);
			}catch(final Exception e){
				index.setSalesPoint(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("failedCancelling")) {
			// Null becomes false, as for the other flags.
			index.setFailedCancelling(failedCancelling==null ? false : failedCancelling);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("customer")) {
			index.setCustomer(customer);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasNotes")) {
			index.setHasNotes(hasNotes==null ? false : hasNotes);
		}
		// Copied directly; a row that was never set yields 0.
		if(preferredProperties.isEmpty()||preferredProperties.contains("travellersCount")) {
			index.setTravellersCount(travellersCount);
		}
		// Person reference; the class name passes through the PersonRenamer when one is
		// registered.
		if(preferredProperties.isEmpty()||preferredProperties.contains("agent")) {
			try{
				if(agent!=null) {
					String className = agentEntityClassName;
					if(java.util.Optional.ofNullable(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")).isPresent()) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					final Class<Person> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
					index.setAgent(new com.evtavan.xtrip.common.model.EntityReference<Person>(agent, etType, agentReferenceCaption));
				} else
					index.setAgent(null);
			}catch(final Exception e){
				index.setAgent(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent", e);
			}
		}
		// Same handling as agent, reading the customerProfile column triple.
		if(preferredProperties.isEmpty()||preferredProperties.contains("customerProfile")) {
			try{
				if(customerProfile!=null) {
					String className = customerProfileEntityClassName;
					if(java.util.Optional.ofNullable(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")).isPresent()) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					final Class<Person> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
					index.setCustomerProfile(new com.evtavan.xtrip.common.model.EntityReference<Person>(customerProfile, etType, customerProfileReferenceCaption));
				} else
					index.setCustomerProfile(null);
			}catch(final Exception e){
				index.setCustomerProfile(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property customerProfile", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("timelimit")) {
			index.setTimelimit(MiscUtil.cloneDate(timelimit));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalVendorFee")) {
			index.setTotalVendorFee(totalVendorFee);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalSubagencyFee")) {
			index.setTotalSubagencyFee(totalSubagencyFee);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalClientFee")) {
			index.setTotalClientFee(totalClientFee);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalVendorCommission")) {
			index.setTotalVendorCommission(totalVendorCommission);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalSubagencyCommission")) {
			index.setTotalSubagencyCommission(totalSubagencyCommission);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalClientCommission")) {
			index.setTotalClientCommission(totalClientCommission);
		}
		// Resolved directly, without a renamer, like salesPoint.
		if(preferredProperties.isEmpty()||preferredProperties.contains("holding")) {
			try{
				if(holding!=null) {
					final String className = holdingEntityClassName;
					final Class<Holding> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
					index.setHolding(new com.evtavan.xtrip.common.model.EntityReference<Holding>(holding, etType, holdingReferenceCaption));
				} else
					index.setHolding(null);
			}catch(final Exception e){
				index.setHolding(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property holding", e);
			}
		}
		// Organization reference using the OrganizationRenamer, like agency and subagency.
		if(preferredProperties.isEmpty()||preferredProperties.contains("client")) {
			try{
				if(client!=null) {
					String className = clientEntityClassName;
					if(java.util.Optional.ofNullable(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")).isPresent()) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					final Class<Organization> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
					index.setClient(new com.evtavan.xtrip.common.model.EntityReference<Organization>(client, etType, clientReferenceCaption));
				} else
					index.setClient(null);
			}catch(final Exception e){
				index.setClient(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property client", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("segmentPreferencesConfirmed")) {
			// Both segment flags map a stored null to false.
			index.setSegmentPreferencesConfirmed(segmentPreferencesConfirmed==null ? false : segmentPreferencesConfirmed);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("transferPassiveSegments")) {
			index.setTransferPassiveSegments(transferPassiveSegments==null ? false : transferPassiveSegments);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("maxIssueDate")) {
			index.setMaxIssueDate(MiscUtil.cloneDate(maxIssueDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("productsCount")) {
			// Passed through as an Integer, so null stays null.
			index.setProductsCount(productsCount);
		}
		// Each collection is cleared before refilling, so the index list holds only what this row
		// stores, even when the property is filtered out.
		index.getAuthStatuses().clear();
		// TextUtil.nonBlank guards both the empty string written for an empty collection and a
		// null column.
		if((preferredProperties.isEmpty()||preferredProperties.contains("authStatuses"))&&TextUtil.nonBlank(authStatuses)) {
			// The bar is escaped because split takes a regex. For example, "|X|Y|" splits into "",
			// "X" and "Y": String.split keeps the leading empty piece and drops the trailing one.
			for(final String item: authStatuses.split("\\|")) {
				// Skips the leading empty piece and any empty slot between two bars.
				if(TextUtil.nonBlank(item)) {
					final TravelPolicyAuthorizationStatus enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(TravelPolicyAuthorizationStatus.class, item);
					// A null result from findEnumConstant is skipped, so names without a matching
					// constant never reach the index.
					if(enumItem!=null)
						index.getAuthStatuses().add(enumItem);
				}
			}
		}
		index.getReservationStatuses().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("reservationStatuses"))&&TextUtil.nonBlank(reservationStatuses)) {
			for(final String item: reservationStatuses.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					final ReservationStatus enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(ReservationStatus.class, item);
					if(enumItem!=null)
						index.getReservationStatuses().add(enumItem);
				}
			}
		}
		// String lists are restored as written, minus blank pieces.
		index.getUniqueTravellers().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("uniqueTravellers"))&&TextUtil.nonBlank(uniqueTravellers)) {
			for(final String item: uniqueTravellers.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getUniqueTravellers().add(item);
				}
			}
		}
		index.getSearchTravellers().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("searchTravellers"))&&TextUtil.nonBlank(searchTravellers)) {
			for(final String item: searchTravellers.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getSearchTravellers().add(item);
				}
			}
		}
		// Decodes the three parallel columns by position.
		index.getAgents().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("agents"))&&TextUtil.nonBlank(agents)) {
			// Example: uids "|u1|u2|", class names "|C1|C2|" and captions "|X|Y|" each split into
			// three elements with "" first; count is min(3,3)=3, i=0 is skipped as blank, and i=1
			// and i=2 become references.
			final String[] items = agents.split("\\|");
			final String[] classNames = TextUtil.nonBlank(agentsEntityClassName)?agentsEntityClassName.split("\\|"):new String[]{};
			final String[] captions = TextUtil.nonBlank(agentsReferenceCaption)?agentsReferenceCaption.split("\\|"):new String[]{};
			// count limits the loop only to the shorter of uids and class names; captions are
			// bounded separately at each index.
			final int count = Math.min(items.length, classNames.length);
			for(int i = 0; i<count;i++) {
				final String item = items[i];
				if(TextUtil.nonBlank(item)) {
					try{
						String className = classNames[i];
						// Each element's class name passes through the PersonRenamer when one is
						// registered, just as for the single agent reference.
						if(java.util.Optional.ofNullable(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")).isPresent()) {
							className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
						}
						final Class<Person> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
						// Captions can be shorter: "|X||" splits into only "" and "X" because
						// trailing empties are dropped, so the second reference gets a null
						// caption.
						final String caption = i<captions.length?captions[i]:null;
						index.getAgents().add(item != null ? new com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person>(item, etType,caption):null);
					}catch(final Exception e){
						LoggerFactory.getLogger(this.getClass()).error("error occurred while setting property agents", e);
					}
				}
			}
		}
		// Issue dates return as strings exactly as stored, without parsing.
		index.getIssueDates().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("issueDates"))&&TextUtil.nonBlank(issueDates)) {
			for(final String item: issueDates.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getIssueDates().add(item);
				}
			}
		}
		index.getReservationIndexInfo().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("reservationIndexInfo"))&&TextUtil.nonBlank(reservationIndexInfo)) {
			for(final String item: reservationIndexInfo.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getReservationIndexInfo().add(item);
				}
			}
		}
		// Unknown names are skipped after the enum lookup, as for authStatuses.
		index.getTravelSubject().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("travelSubject"))&&TextUtil.nonBlank(travelSubject)) {
			for(final String item: travelSubject.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					final TravelSubject enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(TravelSubject.class, item);
					if(enumItem!=null)
						index.getTravelSubject().add(enumItem);
				}
			}
		}
		index.getTravelSubjectExceptCorrection().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("travelSubjectExceptCorrection"))&&TextUtil.nonBlank(travelSubjectExceptCorrection)) {
			for(final String item: travelSubjectExceptCorrection.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					final TravelSubject enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(TravelSubject.class, item);
					if(enumItem!=null)
						index.getTravelSubjectExceptCorrection().add(enumItem);
				}
			}
		}
		// Restored as plain strings; blank pieces are skipped.
		index.getBookingVendor().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("bookingVendor"))&&TextUtil.nonBlank(bookingVendor)) {
			for(final String item: bookingVendor.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getBookingVendor().add(item);
				}
			}
		}
		index.getPnr().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("pnr"))&&TextUtil.nonBlank(pnr)) {
			for(final String item: pnr.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getPnr().add(item);
				}
			}
		}
		index.getDisplayedRecordLocators().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("displayedRecordLocators"))&&TextUtil.nonBlank(displayedRecordLocators)) {
			for(final String item: displayedRecordLocators.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getDisplayedRecordLocators().add(item);
				}
			}
		}
		index.getRecordLocators().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("recordLocators"))&&TextUtil.nonBlank(recordLocators)) {
			for(final String item: recordLocators.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getRecordLocators().add(item);
				}
			}
		}
		// GdsName constants are looked up by name; names without a match are dropped.
		index.getGdsNames().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("gdsNames"))&&TextUtil.nonBlank(gdsNames)) {
			for(final String item: gdsNames.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					final GdsName enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(GdsName.class, item);
					if(enumItem!=null)
						index.getGdsNames().add(enumItem);
				}
			}
		}
		index.getRulesGdsNames().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("rulesGdsNames"))&&TextUtil.nonBlank(rulesGdsNames)) {
			for(final String item: rulesGdsNames.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					final GdsName enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(GdsName.class, item);
					if(enumItem!=null)
						index.getRulesGdsNames().add(enumItem);
				}
			}
		}
		// Traveller strings are restored in their stored order.
		index.getTravellers().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("travellers"))&&TextUtil.nonBlank(travellers)) {
			for(final String item: travellers.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getTravellers().add(item);
				}
			}
		}
		index.getTicketNumbers().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("ticketNumbers"))&&TextUtil.nonBlank(ticketNumbers)) {
			for(final String item: ticketNumbers.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getTicketNumbers().add(item);
				}
			}
		}
		// Same enum decoding, for ProductStatus.
		index.getProductStatuses().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("productStatuses"))&&TextUtil.nonBlank(productStatuses)) {
			for(final String item: productStatuses.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					final ProductStatus enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(ProductStatus.class, item);
					if(enumItem!=null)
						index.getProductStatuses().add(enumItem);
				}
			}
		}
		index.getTicketTypes().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("ticketTypes"))&&TextUtil.nonBlank(ticketTypes)) {
			for(final String item: ticketTypes.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					final TicketType enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(TicketType.class, item);
					if(enumItem!=null)
						index.getTicketTypes().add(enumItem);
				}
			}
		}
		// Same positional decoding as agents, using the OrganizationRenamer and Organization
		// references.
		index.getSubagencies().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("subagencies"))&&TextUtil.nonBlank(subagencies)) {
			final String[] items = subagencies.split("\\|");
			final String[] classNames =TextUtil.nonBlank(subagenciesEntityClassName)? subagenciesEntityClassName.split("\\|"):new String[]{};
			final String[] captions = TextUtil.nonBlank(subagenciesReferenceCaption)?subagenciesReferenceCaption.split("\\|"):new String[]{};
			// As with agents, only uids and class names bound the loop; a missing caption becomes
			// null.
			final int count = Math.min(items.length, classNames.length);
			for(int i = 0; i<count;i++) {
				final String item = items[i];
				if(TextUtil.nonBlank(item)) {
					try{
						String className = classNames[i];
						if(java.util.Optional.ofNullable(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")).isPresent()) {
							className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
						}
						final Class<Organization> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
						final String caption = i<captions.length?captions[i]:null;
						index.getSubagencies().add(item != null ? new com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(item, etType,caption):null);
					}catch(final Exception e){
						LoggerFactory.getLogger(this.getClass()).error("error occurred while setting property subagencies", e);
					}
				}
			}
		}
		// The last three collections are plain string lists decoded the same way.
		index.getExternalCodes().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("externalCodes"))&&TextUtil.nonBlank(externalCodes)) {
			for(final String item: externalCodes.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getExternalCodes().add(item);
				}
			}
		}
		index.getClientContractNumbers().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("clientContractNumbers"))&&TextUtil.nonBlank(clientContractNumbers)) {
			for(final String item: clientContractNumbers.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getClientContractNumbers().add(item);
				}
			}
		}
		index.getVendorContractNumbers().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("vendorContractNumbers"))&&TextUtil.nonBlank(vendorContractNumbers)) {
			for(final String item: vendorContractNumbers.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getVendorContractNumbers().add(item);
				}
			}
		}
		// The returned index is a new object each call; this row is not modified by toIndex.
		return index;
	}
}
