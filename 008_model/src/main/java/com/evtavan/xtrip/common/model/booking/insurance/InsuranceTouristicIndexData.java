/*
 * Stores a flat, query-oriented database row for an insurance product inside a booking file, and
 * rebuilds an InsuranceTouristicIndex from that row. Callers fill the columns through the setters.
 * Plain values are stored as given, each entity reference is split into a uid column, a class-name
 * column and a caption column, and each collection is packed into one pipe-delimited string.
 * toIndex reverses this: it rebuilds references through XHelper class lookup, running organization
 * and person class names through a registered renamer when there is one, unpacks the pipe strings
 * and copies only the properties the caller asks for. A transient aggregator, when set before
 * setRulesGdsName, receives the rules GDS name as it is written.
 */
package com.evtavan.xtrip.common.model.booking.insurance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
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
 * Hibernate entity in which almost every column carries its own named index, so searches can
 * filter on any single property. The generic arguments make BookingFile the container type and
 * InsuranceTouristicIndex the object that toIndex produces.
 */
@SuppressWarnings("all")
@Entity
public class InsuranceTouristicIndexData extends BaseIndexData<BookingFile, InsuranceTouristicIndex> {

	/**
	 * The persistence provider needs this no-argument constructor to instantiate rows when it
	 * loads them. Fields keep their declared defaults, so the Boolean flags start as false.
	 */
	public InsuranceTouristicIndexData() {
	}

	private static final long serialVersionUID = 3724313423693097409L;

	/**
	 * Marked transient, so it is never written to the table. It is null on every new or loaded
	 * instance until setAggregator is called, and setRulesGdsName forwards only while it is
	 * non-null.
	 */
	@Transient
	private DataAggregator aggregator = null;

	/**
	 * Call this before setRulesGdsName, or that value never reaches the aggregator. Passing null
	 * turns the forwarding off again.
	 */
	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}

	/**
	 * Declared not null, so it must be set before the row is flushed. toIndex uses it as the uid
	 * of the rebuilt source reference.
	 */
	@Column(nullable=false)
	@Index(name="InsuranceTouristicIndex_containerUid")
	private String containerUid;

	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String value) {
		containerUid = value;
	}

	/**
	 * Holds a class name that toIndex resolves through XHelper.getClass to type the source
	 * reference. If the lookup throws, the index gets a null source and the error is logged.
	 * Declared not null like containerUid.
	 */
	@Column(nullable=false)
	@Index(name="InsuranceTouristicIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		entityType = value;
	}

	/**
	 * Copied unchanged into the index by toIndex whenever the property is requested.
	 */
	@Index(name="InsuranceTouristicIndex_bookingNumber")
	private String bookingNumber;

	public void setBookingNumber(String value) {
		this.bookingNumber = value;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day. The other Date columns use the same
	 * mapping.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="InsuranceTouristicIndex_cancellationDate")
	private Date cancellationDate;

	public void setCancellationDate(Date value) {
		this.cancellationDate = value;
	}

	@Index(name="InsuranceTouristicIndex_systemNumber")
	private String systemNumber;

	public void setSystemNumber(String value) {
		this.systemNumber = value;
	}

	/**
	 * EnumType.STRING stores the constant's name rather than its position. Reordering the
	 * TicketType constants leaves stored rows readable, but renaming a constant would orphan rows
	 * that still hold the old name.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="InsuranceTouristicIndex_ticketType")
	private TicketType ticketType;

	public void setTicketType(TicketType value) {
		this.ticketType = value;
	}

	@Index(name="InsuranceTouristicIndex_recordLocator")
	private String recordLocator;

	public void setRecordLocator(String value) {
		this.recordLocator = value;
	}

	@Index(name="InsuranceTouristicIndex_displayedRecordLocator")
	private String displayedRecordLocator;

	public void setDisplayedRecordLocator(String value) {
		this.displayedRecordLocator = value;
	}

	/**
	 * Single GDS name for this product, stored by constant name. The gdsNames column further down
	 * holds a whole list instead.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="InsuranceTouristicIndex_gdsName")
	private GdsName gdsName;

	public void setGdsName(GdsName value) {
		this.gdsName = value;
	}

	@Enumerated(EnumType.STRING)
	@Index(name="InsuranceTouristicIndex_rulesGdsName")
	private GdsName rulesGdsName;

	/**
	 * Besides storing the value, this hands it to the aggregator when one is attached, null values
	 * included.
	 */
	public void setRulesGdsName(GdsName value) {
		this.rulesGdsName = value;
		if(aggregator != null) {
			aggregator.aggregate(value);
		}
	}

	@Enumerated(EnumType.STRING)
	@Index(name="InsuranceTouristicIndex_status")
	private ProductStatus status;

	public void setStatus(ProductStatus value) {
		this.status = value;
	}

	/**
	 * Stored as given, with no trimming or case change, so searches on this column match the exact
	 * text that was passed in.
	 */
	@Index(name="InsuranceTouristicIndex_policyHolderName")
	private String policyHolderName;

	public void setPolicyHolderName(String value) {
		this.policyHolderName = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="InsuranceTouristicIndex_issueDate")
	private Date issueDate;

	public void setIssueDate(Date value) {
		this.issueDate = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="InsuranceTouristicIndex_startDate")
	private Date startDate;

	public void setStartDate(Date value) {
		this.startDate = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="InsuranceTouristicIndex_endDate")
	private Date endDate;

	public void setEndDate(Date value) {
		this.endDate = value;
	}

	/**
	 * Unlike the other single-value strings, this one is mapped as a large object, so its length
	 * is not held to an ordinary string column size.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_countryName")
	private String countryName;

	public void setCountryName(String value) {
		this.countryName = value;
	}

	/**
	 * The sales point is kept in three columns: this uid, the class name and a display caption.
	 * The class-name fields here and below carry an unused warning suppression, yet toIndex reads
	 * every one of them to rebuild the reference type.
	 */
	@Index(name="InsuranceTouristicIndex_salesPoint")
	private String salesPoint;

	@SuppressWarnings("unused")
	private String salesPointEntityClassName;

	private String salesPointReferenceCaption;

	/**
	 * A null reference clears all three columns together, so uid, class name and caption stay in
	 * step. For a non-null reference the class name comes from getType().getName(), which is the
	 * fully qualified name that XHelper.getClass later resolves, and the caption comes from the
	 * reference's toString.
	 */
	public void setSalesPoint(EntityReference<SalesPoint> value) {
		this.salesPoint = (value!=null)?value.getUid():null;
		this.salesPointEntityClassName = (value!=null)?value.getType().getName():null;
		this.salesPointReferenceCaption = (value!=null)?value.toString():null;
	}

	@Index(name="InsuranceTouristicIndex_agency")
	private String agency;

	@SuppressWarnings("unused")
	private String agencyEntityClassName;

	private String agencyReferenceCaption;

	/**
	 * Same three-column split as setSalesPoint. When toIndex reads these columns back, it first
	 * passes the stored class name through the organization renamer, if one is registered.
	 */
	public void setAgency(EntityReference<Organization> value) {
		this.agency = (value!=null)?value.getUid():null;
		this.agencyEntityClassName = (value!=null)?value.getType().getName():null;
		this.agencyReferenceCaption = (value!=null)?value.toString():null;
	}

	@Index(name="InsuranceTouristicIndex_agent")
	private String agent;

	@SuppressWarnings("unused")
	private String agentEntityClassName;

	private String agentReferenceCaption;

	/**
	 * Same three-column split. On the way back, toIndex passes the class name through the person
	 * renamer, if one is registered.
	 */
	public void setAgent(EntityReference<Person> value) {
		this.agent = (value!=null)?value.getUid():null;
		this.agentEntityClassName = (value!=null)?value.getType().getName():null;
		this.agentReferenceCaption = (value!=null)?value.toString():null;
	}

	@Index(name="InsuranceTouristicIndex_sellAgent")
	private String sellAgent;

	@SuppressWarnings("unused")
	private String sellAgentEntityClassName;

	private String sellAgentReferenceCaption;

	/**
	 * Same three-column split as setAgent, and the same person renamer is applied when the
	 * reference is rebuilt.
	 */
	public void setSellAgent(EntityReference<Person> value) {
		this.sellAgent = (value!=null)?value.getUid():null;
		this.sellAgentEntityClassName = (value!=null)?value.getType().getName():null;
		this.sellAgentReferenceCaption = (value!=null)?value.toString():null;
	}

	@Index(name="InsuranceTouristicIndex_subagency")
	private String subagency;

	@SuppressWarnings("unused")
	private String subagencyEntityClassName;

	private String subagencyReferenceCaption;

	/**
	 * Same three-column split. The organization renamer applies on rebuild.
	 */
	public void setSubagency(EntityReference<Organization> value) {
		this.subagency = (value!=null)?value.getUid():null;
		this.subagencyEntityClassName = (value!=null)?value.getType().getName():null;
		this.subagencyReferenceCaption = (value!=null)?value.toString():null;
	}

	@Index(name="InsuranceTouristicIndex_blankOwner")
	private String blankOwner;

	@SuppressWarnings("unused")
	private String blankOwnerEntityClassName;

	private String blankOwnerReferenceCaption;

	/**
	 * Same three-column split. The organization renamer applies on rebuild.
	 */
	public void setBlankOwner(EntityReference<Organization> value) {
		this.blankOwner = (value!=null)?value.getUid():null;
		this.blankOwnerEntityClassName = (value!=null)?value.getType().getName():null;
		this.blankOwnerReferenceCaption = (value!=null)?value.toString():null;
	}

	/**
	 * Copied unchanged into the index on request.
	 */
	@Index(name="InsuranceTouristicIndex_scn")
	private String scn;

	public void setScn(String value) {
		this.scn = value;
	}

	/**
	 * Flags start as false on a new instance, but a setter can still store null. toIndex turns a
	 * null flag into false, so the index never sees null for any Boolean column.
	 */
	@Index(name="InsuranceTouristicIndex_checked")
	private Boolean checked = false;

	public void setChecked(Boolean value) {
		this.checked = value;
	}

	@Index(name="InsuranceTouristicIndex_completed")
	private Boolean completed = false;

	public void setCompleted(Boolean value) {
		this.completed = value;
	}

	@Index(name="InsuranceTouristicIndex_hasOtherErrors")
	private Boolean hasOtherErrors = false;

	public void setHasOtherErrors(Boolean value) {
		this.hasOtherErrors = value;
	}

	/**
	 * The eticket flag, the related ticket number and the blank-type code are declared here, and
	 * their setters follow just below.
	 */
	@Index(name="InsuranceTouristicIndex_eticket")
	private Boolean eticket = false;

	@Index(name="InsuranceTouristicIndex_relatedTicketNo")
	private String relatedTicketNo;

	@Index(name="InsuranceTouristicIndex_blankType")
	private String blankType;

	public void setEticket(Boolean value) {
		this.eticket = value;
	}

	public void setRelatedTicketNo(String value) {
		this.relatedTicketNo = value;
	}

	/**
	 * Only the dictionary code is kept; a null reference stores null. toIndex wraps a non-null
	 * code back into a BlankTypeReference and passes no other dictionary data.
	 */
	public void setBlankType(DictionaryReference<BlankType> value) {
		this.blankType = (value!=null)?value.getCode():null;
	}

	@Index(name="InsuranceTouristicIndex_hasStockControlErrors")
	private Boolean hasStockControlErrors = false;

	public void setHasStockControlErrors(Boolean value) {
		this.hasStockControlErrors = value;
	}

	@Index(name="InsuranceTouristicIndex_hasErrors")
	private Boolean hasErrors = false;

	public void setHasErrors(Boolean value) {
		this.hasErrors = value;
	}

	@Index(name="InsuranceTouristicIndex_hasRulesErrors")
	private Boolean hasRulesErrors = false;

	/**
	 * The insured amount is split into a BigDecimal value and a separate currency column. toIndex
	 * copies each one only when that property is requested.
	 */
	@Index(name="InsuranceTouristicIndex_insuranceSumValue")
	private BigDecimal insuranceSumValue;

	@Index(name="InsuranceTouristicIndex_insuranceSumCurrency")
	private String insuranceSumCurrency;

	@Index(name="InsuranceTouristicIndex_equivalentSum")
	private BigDecimal equivalentSum;

	/**
	 * The commission, fee and bonus groups below follow one pattern: rates are Doubles and amounts
	 * are BigDecimals, each for the vendor, subagency and client side. Each column is copied
	 * unchanged into the index on request.
	 */
	@Index(name="InsuranceTouristicIndex_vendorCommissionRate")
	private Double vendorCommissionRate;

	@Index(name="InsuranceTouristicIndex_subagencyCommissionRate")
	private Double subagencyCommissionRate;

	@Index(name="InsuranceTouristicIndex_clientCommissionRate")
	private Double clientCommissionRate;

	@Index(name="InsuranceTouristicIndex_vendorCommissionValue")
	private BigDecimal vendorCommissionValue;

	@Index(name="InsuranceTouristicIndex_subagencyCommissionValue")
	private BigDecimal subagencyCommissionValue;

	@Index(name="InsuranceTouristicIndex_clientCommissionValue")
	private BigDecimal clientCommissionValue;

	@Index(name="InsuranceTouristicIndex_vendorFeeRate")
	private Double vendorFeeRate;

	@Index(name="InsuranceTouristicIndex_subagencyFeeRate")
	private Double subagencyFeeRate;

	@Index(name="InsuranceTouristicIndex_clientFeeRate")
	private Double clientFeeRate;

	@Index(name="InsuranceTouristicIndex_vendorFeeValue")
	private BigDecimal vendorFeeValue;

	@Index(name="InsuranceTouristicIndex_subagencyFeeValue")
	private BigDecimal subagencyFeeValue;

	@Index(name="InsuranceTouristicIndex_clientFeeValue")
	private BigDecimal clientFeeValue;

	@Index(name="InsuranceTouristicIndex_vendorBonusRate")
	private Double vendorBonusRate;

	@Index(name="InsuranceTouristicIndex_vendorBonusValue")
	private BigDecimal vendorBonusValue;

	@Index(name="InsuranceTouristicIndex_subagencyBonusRate")
	private Double subagencyBonusRate;

	@Index(name="InsuranceTouristicIndex_subagencyBonusValue")
	private BigDecimal subagencyBonusValue;

	@Index(name="InsuranceTouristicIndex_clientBonusRate")
	private Double clientBonusRate;

	@Index(name="InsuranceTouristicIndex_clientBonusValue")
	private BigDecimal clientBonusValue;

	/**
	 * Client organization reference, split into uid, class name and caption columns. It is rebuilt
	 * with the organization renamer.
	 */
	@Index(name="InsuranceTouristicIndex_client")
	private String client;

	@SuppressWarnings("unused")
	private String clientEntityClassName;

	private String clientReferenceCaption;

	/**
	 * The accounting code and the two payment dates are plain columns. The dates pass through
	 * MiscUtil.cloneDate when toIndex copies them.
	 */
	@Index(name="InsuranceTouristicIndex_clientAccountingCode")
	private String clientAccountingCode;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="InsuranceTouristicIndex_dateOfClientPayment")
	private Date dateOfClientPayment;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="InsuranceTouristicIndex_dateOfVendorPayment")
	private Date dateOfVendorPayment;

	/**
	 * Supplier organization reference, split into three columns. It is rebuilt with the
	 * organization renamer.
	 */
	@Index(name="InsuranceTouristicIndex_supplier")
	private String supplier;

	@SuppressWarnings("unused")
	private String supplierEntityClassName;

	private String supplierReferenceCaption;

	/**
	 * Person reference for the client form-of-payment agent, split into three columns. It is
	 * rebuilt with the person renamer.
	 */
	@Index(name="InsuranceTouristicIndex_clientFopAgent")
	private String clientFopAgent;

	@SuppressWarnings("unused")
	private String clientFopAgentEntityClassName;

	private String clientFopAgentReferenceCaption;

	public void setHasRulesErrors(Boolean value) {
		this.hasRulesErrors = value;
	}

	public void setInsuranceSumValue(BigDecimal value) {
		this.insuranceSumValue = value;
	}

	public void setInsuranceSumCurrency(String value) {
		this.insuranceSumCurrency = value;
	}

	public void setEquivalentSum(BigDecimal value) {
		this.equivalentSum = value;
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
	 * Null clears uid, class name and caption together; otherwise all three are taken from the
	 * same reference.
	 */
	public void setClient(EntityReference<Organization> value) {
		this.client = (value!=null)?value.getUid():null;
		this.clientEntityClassName = (value!=null)?value.getType().getName():null;
		this.clientReferenceCaption = (value!=null)?value.toString():null;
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

	/**
	 * Same three-column split as setClient.
	 */
	public void setSupplier(EntityReference<Organization> value) {
		this.supplier = (value!=null)?value.getUid():null;
		this.supplierEntityClassName = (value!=null)?value.getType().getName():null;
		this.supplierReferenceCaption = (value!=null)?value.toString():null;
	}

	/**
	 * Same three-column split as the other person references.
	 */
	public void setClientFopAgent(EntityReference<Person> value) {
		this.clientFopAgent = (value!=null)?value.getUid():null;
		this.clientFopAgentEntityClassName = (value!=null)?value.getType().getName():null;
		this.clientFopAgentReferenceCaption = (value!=null)?value.toString():null;
	}

	/**
	 * The debt flag defaults to false and is mapped from null to false in toIndex. The two
	 * form-of-payment amounts next to it are plain BigDecimal columns.
	 */
	@Index(name="InsuranceTouristicIndex_hasClientDebt")
	private Boolean hasClientDebt = false;

	@Index(name="InsuranceTouristicIndex_vendorFopAmount")
	private BigDecimal vendorFopAmount;

	@Index(name="InsuranceTouristicIndex_clientFopAmount")
	private BigDecimal clientFopAmount;

	public void setHasClientDebt(Boolean value) {
		this.hasClientDebt = value;
	}

	public void setVendorFopAmount(BigDecimal value) {
		this.vendorFopAmount = value;
	}

	public void setClientFopAmount(BigDecimal value) {
		this.clientFopAmount = value;
	}

	@Index(name="InsuranceTouristicIndex_hasNotes")
	private Boolean hasNotes = false;

	/**
	 * Holding and branch references use the same three-column split. When toIndex rebuilds them,
	 * the stored class name goes straight to XHelper.getClass with no renamer step.
	 */
	@Index(name="InsuranceTouristicIndex_holding")
	private String holding;

	@SuppressWarnings("unused")
	private String holdingEntityClassName;

	private String holdingReferenceCaption;

	@Index(name="InsuranceTouristicIndex_branch")
	private String branch;

	@SuppressWarnings("unused")
	private String branchEntityClassName;

	private String branchReferenceCaption;

	public void setHasNotes(Boolean value) {
		this.hasNotes = value;
	}

	/**
	 * Null clears all three holding columns; otherwise uid, fully qualified class name and caption
	 * are recorded.
	 */
	public void setHolding(EntityReference<Holding> value) {
		this.holding = (value!=null)?value.getUid():null;
		this.holdingEntityClassName = (value!=null)?value.getType().getName():null;
		this.holdingReferenceCaption = (value!=null)?value.toString():null;
	}

	/**
	 * Same pattern as setHolding for the branch reference.
	 */
	public void setBranch(EntityReference<Branch> value) {
		this.branch = (value!=null)?value.getUid():null;
		this.branchEntityClassName = (value!=null)?value.getType().getName():null;
		this.branchReferenceCaption = (value!=null)?value.toString():null;
	}

	/**
	 * The inFinanceDocuments, inDelivery and forcedRefund flags all default to false and are
	 * mapped from null to false when copied to the index.
	 */
	@Index(name="InsuranceTouristicIndex_inFinanceDocuments")
	private Boolean inFinanceDocuments = false;

	public void setInFinanceDocuments(Boolean value) {
		this.inFinanceDocuments = value;
	}

	@Index(name="InsuranceTouristicIndex_inDelivery")
	private Boolean inDelivery = false;

	public void setInDelivery(Boolean value) {
		this.inDelivery = value;
	}

	@Index(name="InsuranceTouristicIndex_forcedRefund")
	private Boolean forcedRefund = false;

	/**
	 * The three penalty amounts are stored as given and copied unchanged on request.
	 */
	@Index(name="InsuranceTouristicIndex_agentPenaltyForProduct")
	private BigDecimal agentPenaltyForProduct;

	@Index(name="InsuranceTouristicIndex_agentPenaltyForCommissions")
	private BigDecimal agentPenaltyForCommissions;

	@Index(name="InsuranceTouristicIndex_agentPenaltyForFees")
	private BigDecimal agentPenaltyForFees;

	/**
	 * Single cost-center code with its local and English texts. The matching list columns further
	 * down hold several values each.
	 */
	@Index(name="InsuranceTouristicIndex_costCenter")
	private String costCenter;

	@Index(name="InsuranceTouristicIndex_costCenterLocalValue")
	private String costCenterLocalValue;

	@Index(name="InsuranceTouristicIndex_costCenterEnglishValue")
	private String costCenterEnglishValue;

	/**
	 * Stored by constant name like the other enum columns, so renaming a ProductType constant
	 * would leave older rows unmatched.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="InsuranceTouristicIndex_relatedProductType")
	private ProductType relatedProductType;

	@Index(name="InsuranceTouristicIndex_comments")
	private String comments;

	/**
	 * Large-object column holding the pipe-packed form written by setRecordLocators, for example
	 * "|ABC123|DEF456|", or "" for an empty collection. The remaining list columns below use the
	 * same format.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_recordLocators")
	private String recordLocators;

	/**
	 * Holds GDS constant names in the pipe format. toIndex turns each name back into a constant
	 * and drops names it cannot resolve.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_gdsNames")
	private String gdsNames;

	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_travellersNames")
	private String travellersNames;

	/**
	 * The five form-of-payment columns hold PaymentType constant names in the pipe format, one
	 * column per payer group.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_clientFopTypes")
	private String clientFopTypes;

	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_clientFeesFopTypes")
	private String clientFeesFopTypes;

	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_subagentFopTypes")
	private String subagentFopTypes;

	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_subagentFeesFopTypes")
	private String subagentFeesFopTypes;

	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_vendorFopTypes")
	private String vendorFopTypes;

	/**
	 * The three cost-center lists hold plain strings in the pipe format, decoded like
	 * recordLocators.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_costCenterList")
	private String costCenterList;

	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_costCenterLocalValueList")
	private String costCenterLocalValueList;

	@Lob
	@Column(length = 1073741824)
	@Index(name="InsuranceTouristicIndex_costCenterEnglishValueList")
	private String costCenterEnglishValueList;

	/**
	 * Large-object column with no index. It is reached only through its getter and setter and is
	 * not copied by toIndex.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;

	public void setForcedRefund(Boolean value) {
		this.forcedRefund = value;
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

	public void setCostCenter(String value) {
		this.costCenter = value;
	}

	public void setCostCenterLocalValue(String value) {
		this.costCenterLocalValue = value;
	}

	public void setCostCenterEnglishValue(String value) {
		this.costCenterEnglishValue = value;
	}

	public void setRelatedProductType(ProductType value) {
		this.relatedProductType = value;
	}

	public void setComments(String value) {
		this.comments = value;
	}

	/**
	 * Packs the collection as "|item|item|", with a pipe before each item and one closing pipe.
	 * For example, ["ABC123", "DEF456"] becomes "|ABC123|DEF456|", and an empty collection becomes
	 * "". Because of the bounding pipes, "|ABC123|" occurs in the column exactly when ABC123 is a
	 * whole item. The collection must not be null, since isEmpty is called on it first. Items must
	 * not contain '|', because toIndex splits on that character.
	 */
	public void setRecordLocators(Collection<String> value) {
		if(value.isEmpty()) {
			this.recordLocators = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item:value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.recordLocators = buf.toString();
	}

	/**
	 * Writes each constant's name between pipes. A null element makes the conditional yield a null
	 * String, which StringBuilder appends as the four letters "null". On decode, toIndex keeps
	 * only the names that findEnumConstant resolves to a constant.
	 */
	public void setGdsNames(Collection<GdsName> value) {
		if(value.isEmpty()) {
			this.gdsNames = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(GdsName item:value) {
			buf.append('|');
			buf.append((item!=null)?item.name():null);
		}
		buf.append('|');
		this.gdsNames = buf.toString();
	}

	/**
	 * Same packing as setRecordLocators, for traveller names. A name containing '|' would come
	 * back from toIndex as two separate names.
	 */
	public void setTravellersNames(Collection<String> value) {
		if(value.isEmpty()) {
			this.travellersNames = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item:value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.travellersNames = buf.toString();
	}

	/**
	 * Pipe-packs PaymentType names for the client. The collection must be non-null, and the
	 * encoding is the same as setGdsNames.
	 */
	public void setClientFopTypes(Collection<PaymentType> value) {
		if(value.isEmpty()) {
			this.clientFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item:value) {
			buf.append('|');
			buf.append((item!=null)?item.name():null);
		}
		buf.append('|');
		this.clientFopTypes = buf.toString();
	}

	/**
	 * Same encoding as setClientFopTypes, for client fee payments.
	 */
	public void setClientFeesFopTypes(Collection<PaymentType> value) {
		if(value.isEmpty()) {
			this.clientFeesFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item:value) {
			buf.append('|');
			buf.append((item!=null)?item.name():null);
		}
		buf.append('|');
		this.clientFeesFopTypes = buf.toString();
	}

	/**
	 * Same encoding, for subagent payments.
	 */
	public void setSubagentFopTypes(Collection<PaymentType> value) {
		if(value.isEmpty()) {
			this.subagentFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item:value) {
			buf.append('|');
			buf.append((item!=null)?item.name():null);
		}
		buf.append('|');
		this.subagentFopTypes = buf.toString();
	}

	/**
	 * Same encoding, for subagent fee payments.
	 */
	public void setSubagentFeesFopTypes(Collection<PaymentType> value) {
		if(value.isEmpty()) {
			this.subagentFeesFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item:value) {
			buf.append('|');
			buf.append((item!=null)?item.name():null);
		}
		buf.append('|');
		this.subagentFeesFopTypes = buf.toString();
	}

	/**
	 * Same encoding, for vendor payments.
	 */
	public void setVendorFopTypes(Collection<PaymentType> value) {
		if(value.isEmpty()) {
			this.vendorFopTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item:value) {
			buf.append('|');
			buf.append((item!=null)?item.name():null);
		}
		buf.append('|');
		this.vendorFopTypes = buf.toString();
	}

	/**
	 * Plain-string pipe packing; an empty collection stores "".
	 */
	public void setCostCenterList(Collection<String> value) {
		if(value.isEmpty()) {
			this.costCenterList = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item:value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterList = buf.toString();
	}

	/**
	 * Same packing, for the local-language cost-center texts.
	 */
	public void setCostCenterLocalValueList(Collection<String> value) {
		if(value.isEmpty()) {
			this.costCenterLocalValueList = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item:value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterLocalValueList = buf.toString();
	}

	/**
	 * Same packing, for the English cost-center texts.
	 */
	public void setCostCenterEnglishValueList(Collection<String> value) {
		if(value.isEmpty()) {
			this.costCenterEnglishValueList = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item:value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterEnglishValueList = buf.toString();
	}

	/**
	 * Builds a fresh index object from this row. The uid, source, navigation key and modified time
	 * are set on every call. Each other property is set only when preferredProperties is empty or
	 * contains that property's field name, such as "bookingNumber". The set must be non-null,
	 * since isEmpty is called on it. Properties that are not requested keep whatever default the
	 * new index object has, and every list property is cleared.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public InsuranceTouristicIndex toIndex(Set<String> preferredProperties) {
		// When IndexUsageHandler reports statistics as enabled, the instrumented subclass is built
		// instead of the plain index. Either way it carries this row's uid.
		InsuranceTouristicIndex index = IndexUsageHandler.get().isStatEnabled()?
				new InstrumentedInsuranceTouristicIndex(getUid()):
				new InsuranceTouristicIndex(getUid());
		// The source reference combines containerUid, the class resolved from entityType and the
		// caption from the base class. Any exception in that lookup leaves the source null and is
		// logged, and the remaining properties are still copied.
		try {
			Class<BookingFile> entityClass = (Class<BookingFile>) XHelper.getClass(this.getEntityType());
			index.setSource(new EntityReference<BookingFile>(this.getContainerUid(),entityClass,this.getReferenceCaption()));
		} catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex",e);
		}
		// The navigation key and modified time come from the base class and are copied whatever
		// preferredProperties holds.
		index.setNavigationKey(this.getNavigationKey());
		index.setModified(this.getModified());
		// Example of the filter: with preferredProperties = {"status"}, only this check and the
		// status check pass, so bookingNumber and the other scalars stay at the index's defaults.
		if(preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber")) {
			index.setBookingNumber(bookingNumber);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("cancellationDate")) {
			// Each Date handed to the index goes through MiscUtil.cloneDate rather than being
			// passed directly.
			index.setCancellationDate(MiscUtil.cloneDate(cancellationDate));
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("systemNumber")) {
			index.setSystemNumber(systemNumber);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {
			index.setTicketType(ticketType);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("recordLocator")) {
			index.setRecordLocator(recordLocator);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator")) {
			index.setDisplayedRecordLocator(displayedRecordLocator);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("gdsName")) {
			index.setGdsName(gdsName);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("rulesGdsName")) {
			index.setRulesGdsName(rulesGdsName);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("status")) {
			index.setStatus(status);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("policyHolderName")) {
			index.setPolicyHolderName(policyHolderName);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
			index.setIssueDate(MiscUtil.cloneDate(issueDate));
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("startDate")) {
			index.setStartDate(MiscUtil.cloneDate(startDate));
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("endDate")) {
			index.setEndDate(MiscUtil.cloneDate(endDate));
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("countryName")) {
			index.setCountryName(countryName);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
			// A null uid gives a null reference with no lookup. Otherwise the stored class name is
			// resolved with no renamer step. Any exception, including a failed class lookup, sets
			// the property to null and is logged without stopping the other properties.
			try {
				if(salesPoint!=null) {
					String className = salesPointEntityClassName;
					Class<SalesPoint> etType = (Class<SalesPoint>) XHelper.getClass(className);
					index.setSalesPoint(new EntityReference<SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
				} else {
					index.setSalesPoint(null);
				}} catch (Exception e) {
					index.setSalesPoint(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
			try {
				if(agency!=null) {
					String className = agencyEntityClassName;
					// When the registry has an organization renamer, it rewrites the stored class
					// name before lookup. The registry is consulted twice, once to test for the
					// renamer and once to use it.
					if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
					index.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));
				} else {
					index.setAgency(null);
				}} catch (Exception e) {
					index.setAgency(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property agency",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
			try {
				if(agent!=null) {
					String className = agentEntityClassName;
					// Person references use the person renamer in the same way before the class
					// lookup.
					if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<Person> etType = (Class<Person>) XHelper.getClass(className);
					index.setAgent(new EntityReference<Person>(agent, etType, agentReferenceCaption));
				} else {
					index.setAgent(null);
				}} catch (Exception e) {
					index.setAgent(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property agent",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("sellAgent")) {
			try {
				if(sellAgent!=null) {
					String className = sellAgentEntityClassName;
					// Same person-renamer step as for agent, applied to the sell-agent class name.
					if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<Person> etType = (Class<Person>) XHelper.getClass(className);
					index.setSellAgent(new EntityReference<Person>(sellAgent, etType, sellAgentReferenceCaption));
				} else {
					index.setSellAgent(null);
				}} catch (Exception e) {
					index.setSellAgent(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property sellAgent",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
			try {
				if(subagency!=null) {
					String className = subagencyEntityClassName;
					// Same organization-renamer step, applied to the subagency class name.
					if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
					index.setSubagency(new EntityReference<Organization>(subagency, etType, subagencyReferenceCaption));
				} else {
					index.setSubagency(null);
				}} catch (Exception e) {
					index.setSubagency(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) {
			try {
				if(blankOwner!=null) {
					String className = blankOwnerEntityClassName;
					// Same organization-renamer step, applied to the blank-owner class name.
					if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
					index.setBlankOwner(new EntityReference<Organization>(blankOwner, etType, blankOwnerReferenceCaption));
				} else {
					index.setBlankOwner(null);
				}} catch (Exception e) {
					index.setBlankOwner(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("scn")) {
			index.setScn(scn);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("checked")) {
			// A null flag becomes false here; the same mapping applies to every Boolean column
			// below.
			index.setChecked(checked!=null?checked:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("completed")) {
			index.setCompleted(completed!=null?completed:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors")) {
			index.setHasOtherErrors(hasOtherErrors!=null?hasOtherErrors:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("eticket")) {
			index.setEticket(eticket!=null?eticket:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("relatedTicketNo")) {
			index.setRelatedTicketNo(relatedTicketNo);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankType")) {
			// A stored code is wrapped into a new BlankTypeReference, and a null code gives a null
			// reference.
			index.setBlankType((blankType!=null)?new BlankTypeReference(blankType):null);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasStockControlErrors")) {
			index.setHasStockControlErrors(hasStockControlErrors!=null?hasStockControlErrors:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasErrors")) {
			index.setHasErrors(hasErrors!=null?hasErrors:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasRulesErrors")) {
			index.setHasRulesErrors(hasRulesErrors!=null?hasRulesErrors:false);
		}
		// The money, rate and bonus values from here on are handed over unchanged on request, with
		// no null mapping.
		if(preferredProperties.isEmpty() || preferredProperties.contains("insuranceSumValue")) {
			index.setInsuranceSumValue(insuranceSumValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("insuranceSumCurrency")) {
			index.setInsuranceSumCurrency(insuranceSumCurrency);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("equivalentSum")) {
			index.setEquivalentSum(equivalentSum);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionRate")) {
			index.setVendorCommissionRate(vendorCommissionRate);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionRate")) {
			index.setSubagencyCommissionRate(subagencyCommissionRate);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionRate")) {
			index.setClientCommissionRate(clientCommissionRate);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionValue")) {
			index.setVendorCommissionValue(vendorCommissionValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionValue")) {
			index.setSubagencyCommissionValue(subagencyCommissionValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionValue")) {
			index.setClientCommissionValue(clientCommissionValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeRate")) {
			index.setVendorFeeRate(vendorFeeRate);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeRate")) {
			index.setSubagencyFeeRate(subagencyFeeRate);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFeeRate")) {
			index.setClientFeeRate(clientFeeRate);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeValue")) {
			index.setVendorFeeValue(vendorFeeValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeValue")) {
			index.setSubagencyFeeValue(subagencyFeeValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFeeValue")) {
			index.setClientFeeValue(clientFeeValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusRate")) {
			index.setVendorBonusRate(vendorBonusRate);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusValue")) {
			index.setVendorBonusValue(vendorBonusValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusRate")) {
			index.setSubagencyBonusRate(subagencyBonusRate);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusValue")) {
			index.setSubagencyBonusValue(subagencyBonusValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientBonusRate")) {
			index.setClientBonusRate(clientBonusRate);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientBonusValue")) {
			index.setClientBonusValue(clientBonusValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("client")) {
			try {
				if(client!=null) {
					String className = clientEntityClassName;
					// Client, supplier and the other organization references all take the
					// organization renamer before the class lookup.
					if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
					index.setClient(new EntityReference<Organization>(client, etType, clientReferenceCaption));
				} else {
					index.setClient(null);
				}} catch (Exception e) {
					index.setClient(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property client",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientAccountingCode")) {
			index.setClientAccountingCode(clientAccountingCode);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("dateOfClientPayment")) {
			index.setDateOfClientPayment(MiscUtil.cloneDate(dateOfClientPayment));
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("dateOfVendorPayment")) {
			index.setDateOfVendorPayment(MiscUtil.cloneDate(dateOfVendorPayment));
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
			try {
				if(supplier!=null) {
					String className = supplierEntityClassName;
					if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
					index.setSupplier(new EntityReference<Organization>(supplier, etType, supplierReferenceCaption));
				} else {
					index.setSupplier(null);
				}} catch (Exception e) {
					index.setSupplier(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFopAgent")) {
			try {
				if(clientFopAgent!=null) {
					String className = clientFopAgentEntityClassName;
					// The client form-of-payment agent takes the person renamer before the class
					// lookup.
					if(com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
						className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<Person> etType = (Class<Person>) XHelper.getClass(className);
					index.setClientFopAgent(new EntityReference<Person>(clientFopAgent, etType, clientFopAgentReferenceCaption));
				} else {
					index.setClientFopAgent(null);
				}} catch (Exception e) {
					index.setClientFopAgent(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property clientFopAgent",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt")) {
			index.setHasClientDebt(hasClientDebt!=null?hasClientDebt:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("vendorFopAmount")) {
			index.setVendorFopAmount(vendorFopAmount);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("clientFopAmount")) {
			index.setClientFopAmount(clientFopAmount);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasNotes")) {
			index.setHasNotes(hasNotes!=null?hasNotes:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("holding")) {
			try {
				// Holding and branch references resolve their stored class name directly, with no
				// renamer lookup.
				if(holding!=null) {
					String className = holdingEntityClassName;
					Class<Holding> etType = (Class<Holding>) XHelper.getClass(className);
					index.setHolding(new EntityReference<Holding>(holding, etType, holdingReferenceCaption));
				} else {
					index.setHolding(null);
				}} catch (Exception e) {
					index.setHolding(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property holding",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("branch")) {
			try {
				if(branch!=null) {
					String className = branchEntityClassName;
					Class<Branch> etType = (Class<Branch>) XHelper.getClass(className);
					index.setBranch(new EntityReference<Branch>(branch, etType, branchReferenceCaption));
				} else {
					index.setBranch(null);
				}} catch (Exception e) {
					index.setBranch(null);
					LoggerFactory.getLogger(getClass()).error("error occured while setting property branch",e);
				}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments")) {
			index.setInFinanceDocuments(inFinanceDocuments!=null?inFinanceDocuments:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("inDelivery")) {
			index.setInDelivery(inDelivery!=null?inDelivery:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("forcedRefund")) {
			index.setForcedRefund(forcedRefund!=null?forcedRefund:false);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForProduct")) {
			index.setAgentPenaltyForProduct(agentPenaltyForProduct);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForCommissions")) {
			index.setAgentPenaltyForCommissions(agentPenaltyForCommissions);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForFees")) {
			index.setAgentPenaltyForFees(agentPenaltyForFees);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("costCenter")) {
			index.setCostCenter(costCenter);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValue")) {
			index.setCostCenterLocalValue(costCenterLocalValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValue")) {
			index.setCostCenterEnglishValue(costCenterEnglishValue);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("relatedProductType")) {
			index.setRelatedProductType(relatedProductType);
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("comments")) {
			index.setComments(comments);
		}
		// The list is cleared before the filter check. When recordLocators is not requested, the
		// index therefore ends with an empty list rather than an untouched one. The same
		// clear-then-fill order applies to every list below.
		index.getRecordLocators().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) && TextUtil.nonBlank(recordLocators)) {
			// Java's split keeps leading empty strings and drops trailing ones, so
			// "|ABC123|DEF456|" gives ["", "ABC123", "DEF456"]. The nonBlank check then skips the
			// empty first element and any blank items.
			for(String item:recordLocators.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getRecordLocators().add(item);
				}
			}
		}
		index.getGdsNames().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(gdsNames)) {
			for(String item:gdsNames.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					// Each name is turned back into a GdsName constant. Names for which
					// findEnumConstant returns null, including the text written for a null
					// element, are dropped without an error.
					GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item);
					if(enumItem!=null) {
						index.getGdsNames().add(enumItem);
					}
				}
			}
		}
		// Traveller names are decoded like recordLocators. Since each item is a plain string, no
		// constant lookup is needed.
		index.getTravellersNames().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("travellersNames")) && TextUtil.nonBlank(travellersNames)) {
			for(String item:travellersNames.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getTravellersNames().add(item);
				}
			}
		}
		// The four form-of-payment lists below decode their names into PaymentType constants the
		// same way gdsNames does, dropping names that do not resolve.
		index.getClientFopTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("clientFopTypes")) && TextUtil.nonBlank(clientFopTypes)) {
			for(String item:clientFopTypes.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if(enumItem!=null) {
						index.getClientFopTypes().add(enumItem);
					}
				}
			}
		}
		index.getClientFeesFopTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("clientFeesFopTypes")) && TextUtil.nonBlank(clientFeesFopTypes)) {
			for(String item:clientFeesFopTypes.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if(enumItem!=null) {
						index.getClientFeesFopTypes().add(enumItem);
					}
				}
			}
		}
		index.getSubagentFopTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("subagentFopTypes")) && TextUtil.nonBlank(subagentFopTypes)) {
			for(String item:subagentFopTypes.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if(enumItem!=null) {
						index.getSubagentFopTypes().add(enumItem);
					}
				}
			}
		}
		index.getSubagentFeesFopTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("subagentFeesFopTypes")) && TextUtil.nonBlank(subagentFeesFopTypes)) {
			for(String item:subagentFeesFopTypes.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if(enumItem!=null) {
						index.getSubagentFeesFopTypes().add(enumItem);
					}
				}
			}
		}
		index.getVendorFopTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("vendorFopTypes")) && TextUtil.nonBlank(vendorFopTypes)) {
			for(String item:vendorFopTypes.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if(enumItem!=null) {
						index.getVendorFopTypes().add(enumItem);
					}
				}
			}
		}
		// The three cost-center lists decode as plain strings, keeping only the non-blank items.
		index.getCostCenterList().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterList")) && TextUtil.nonBlank(costCenterList)) {
			for(String item:costCenterList.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getCostCenterList().add(item);
				}
			}
		}
		index.getCostCenterLocalValueList().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValueList")) && TextUtil.nonBlank(costCenterLocalValueList)) {
			for(String item:costCenterLocalValueList.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getCostCenterLocalValueList().add(item);
				}
			}
		}
		index.getCostCenterEnglishValueList().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValueList")) && TextUtil.nonBlank(costCenterEnglishValueList)) {
			for(String item:costCenterEnglishValueList.split("\\|")) {
				if(TextUtil.nonBlank(item)) {
					index.getCostCenterEnglishValueList().add(item);
				}
			}
		}
		// The returned index holds only the requested properties, plus the source, navigation key
		// and modified time, which are always set.
		return index;
	}

	/**
	 * Returns the stored large-object text unchanged. toIndex never reads this column.
	 */
	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}
}
