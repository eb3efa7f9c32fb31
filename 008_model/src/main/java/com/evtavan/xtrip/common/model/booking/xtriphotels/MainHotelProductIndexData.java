/*
 * Persists a hotel product as one flat row of searchable columns and rebuilds a
 * MainHotelProductIndex from that row. The setters reduce rich values to storable forms. Entity
 * references become a uid, a class name and a caption. Dictionary references become a code, enums
 * become their names, and collections become a single '|'-delimited text. toIndex runs the reverse
 * mapping, limited to the properties named in its preferredProperties argument, or all of them
 * when that set is empty. A transient DataAggregator, once attached through setAggregator,
 * receives every value passed to setRulesGdsName.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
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

@Entity
public class MainHotelProductIndexData extends BaseIndexData<com.evtavan.xtrip.common.model.booking.BookingFile,MainHotelProductIndex>{

	/**
	 * Serialization version for the entity; changing it makes previously serialized instances
	 * unreadable by standard Java deserialization.
	 */
	private static final long serialVersionUID = 2677418743317495981L;

	@Transient
	private DataAggregator aggregator=null;

	/**
	 * Attaches the aggregator consulted by setRulesGdsName. It must be called before
	 * setRulesGdsName for that value to be aggregated, and values set earlier are not replayed.
	 * Passing null switches aggregation off again.
	 */
	public void setAggregator(DataAggregator value) {
	    aggregator = value;
	}

	/**
	 * Declared NOT NULL, so a row cannot be stored without it. toIndex pairs it with entityType
	 * and the inherited reference caption to rebuild the index's source reference.
	 */
	@Column(nullable = false) @Index(name="MainHotelProductIndex_containerUid")
	private String containerUid;
	public String getContainerUid(){
		return containerUid;
	}
	public void setContainerUid(String value){
		containerUid = value;
	}

	/**
	 * Holds a class name that toIndex resolves through XHelper.getClass to type the source
	 * reference. If that resolution throws, the index is still built, with a null source and a
	 * logged error.
	 */
	@Column(nullable = false) @Index(name="MainHotelProductIndex_entityType")
	private String entityType;
	public String getEntityType(){
		return entityType;
	}
	public void setEntityType(String value){
		entityType = value;
	}

	/**
	 * Stored as given. toIndex copies it back only when recordLocatorProvider is requested or no
	 * property filter is given.
	 */
	@Index(name="MainHotelProductIndex_recordLocatorProvider")
	private String recordLocatorProvider;
	public void setRecordLocatorProvider(String value){
		recordLocatorProvider = value;
	}

	/**
	 * Keeps only the uid of the referenced account. The class name and caption live in the two
	 * following unindexed columns, and all three are written together by setGdsAccount.
	 */
	@Index(name="MainHotelProductIndex_gdsAccount")
	private String gdsAccount;

	private String gdsAccountEntityClassName;
	private String gdsAccountReferenceCaption;
	/**
	 * Splits the reference into uid, class name (from getType().getName()) and caption (from
	 * toString()). A null reference clears all three. toIndex reads the class name and caption
	 * only when the uid is non-null, so the three columns must stay in step. Setting one of them
	 * alone would rebuild a reference from mismatched parts.
	 */
	public void setGdsAccount(EntityReference<? extends com.evtavan.xtrip.common.gds.model.BaseGdsAccount> value){
		gdsAccount = value!=null?value.getUid():null;
		gdsAccountEntityClassName = value!=null?value.getType().getName():null;
		gdsAccountReferenceCaption = value!=null?value.toString():null;
		
	}

	@Enumerated(EnumType.STRING) @Index(name="MainHotelProductIndex_reservationStatus")
	private ReservationStatus reservationStatus;
	public void setReservationStatus(ReservationStatus value){
		reservationStatus = value;
	}

	/**
	 * Unlike the flag columns further down, this one has no FALSE default, and toIndex passes it
	 * through unchanged. A null here therefore stays null in the rebuilt index.
	 */
	@Index(name="MainHotelProductIndex_excludedFromAutoSync")
	private Boolean excludedFromAutoSync;
	public void setExcludedFromAutoSync(Boolean value){
		excludedFromAutoSync = value;
	}

	@Index(name="MainHotelProductIndex_bookingNumber")
	private String bookingNumber;
	public void setBookingNumber(String value){
		bookingNumber = value;
	}

	/**
	 * TemporalType.TIMESTAMP keeps both date and time in the column. toIndex hands the value
	 * through MiscUtil.cloneDate before setting it on the index.
	 */
	@Temporal(javax.persistence.TemporalType.TIMESTAMP) @Index(name="MainHotelProductIndex_cancellationDate")
	private Date cancellationDate;
	public void setCancellationDate(Date value){
		cancellationDate = value;
	}

	@Index(name="MainHotelProductIndex_systemNumber")
	private String systemNumber;
	public void setSystemNumber(String value){
		systemNumber = value;
	}

	/**
	 * Enum stored by constant name, with the same renaming constraint as reservationStatus.
	 */
	@Enumerated(EnumType.STRING) @Index(name="MainHotelProductIndex_ticketType")
	private TicketType ticketType;
	public void setTicketType(TicketType value){
		ticketType = value;
	}

	@Index(name="MainHotelProductIndex_recordLocator")
	private String recordLocator;
	public void setRecordLocator(String value){
		recordLocator = value;
	}

	/**
	 * The three GdsName columns (gdsName, rulesGdsName, displayedGdsName) are independent of each
	 * other. Only rulesGdsName is forwarded to the aggregator.
	 */
	@Enumerated(EnumType.STRING) @Index(name="MainHotelProductIndex_gdsName")
	private GdsName gdsName;
	public void setGdsName(GdsName value){
		gdsName = value;
	}

	@Enumerated(EnumType.STRING) @Index(name="MainHotelProductIndex_rulesGdsName")
	private GdsName rulesGdsName;
	/**
	 * Stores the value, then hands that same value, including null, to the aggregator when one is
	 * attached. This is the only setter in the class that calls the aggregator, so ordering
	 * matters only for it.
	 */
	public void setRulesGdsName(GdsName value){
		rulesGdsName= value;
		if(aggregator!=null){
			aggregator.aggregate(value);
		}
	}

	@Index(name="MainHotelProductIndex_displayedRecordLocator")
	private String displayedRecordLocator;
	public void setDisplayedRecordLocator(String value){
		displayedRecordLocator = value;
	}

	@Enumerated(EnumType.STRING) @Index(name="MainHotelProductIndex_displayedGdsName")
	private GdsName displayedGdsName;
	public void setDisplayedGdsName(GdsName value){
		displayedGdsName = value;
	}

	/**
	 * ProductStatus is stored by name, like the other enum columns, and copied back to the index
	 * without conversion.
	 */
	@Enumerated(EnumType.STRING) @Index(name="MainHotelProductIndex_status")
	private ProductStatus status;
	public void setStatus(ProductStatus value){
		status = value;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP) @Index(name="MainHotelProductIndex_issueDate")
	private Date issueDate;
	public void setIssueDate(Date value){
		issueDate = value;
	}

	/**
	 * Same three-column reference layout as gdsAccount. In toIndex the stored class name is
	 * resolved directly, without a renamer lookup.
	 */
	@Index(name="MainHotelProductIndex_salesPoint")
	private String salesPoint;

	private String salesPointEntityClassName;
	private String salesPointReferenceCaption;
	/**
	 * A null reference clears uid, class name and caption together. For example, a reference whose
	 * getUid() returns "s1" leaves salesPoint equal to "s1", with the class name and caption taken
	 * from the same reference.
	 */
	public void setSalesPoint(EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> value){
		salesPoint = value!=null?value.getUid():null;
		salesPointEntityClassName = value!=null?value.getType().getName():null;
		salesPointReferenceCaption = value!=null?value.toString():null;
		
	}

	/**
	 * Organization references stored this way (agency, blankOwner, subagency, client, supplier)
	 * are resolved in toIndex only after their class name passes through OrganizationRenamer, if
	 * that renamer is registered.
	 */
	@Index(name="MainHotelProductIndex_agency")
	private String agency;

	private String agencyEntityClassName;
	private String agencyReferenceCaption;
	public void setAgency(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value){
		agency = value!=null?value.getUid():null;
		agencyEntityClassName = value!=null?value.getType().getName():null;
		agencyReferenceCaption = value!=null?value.toString():null;
		
	}

	/**
	 * Uses the same Organization layout and renamer handling as agency.
	 */
	@Index(name="MainHotelProductIndex_blankOwner")
	private String blankOwner;

	private String blankOwnerEntityClassName;
	private String blankOwnerReferenceCaption;
	public void setBlankOwner(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value){
		blankOwner = value!=null?value.getUid():null;
		blankOwnerEntityClassName = value!=null?value.getType().getName():null;
		blankOwnerReferenceCaption = value!=null?value.toString():null;
		
	}

	/**
	 * Unlike the Organization and Person references, holding and branch are resolved from their
	 * stored class names with no renamer step.
	 */
	@Index(name="MainHotelProductIndex_holding")
	private String holding;

	private String holdingEntityClassName;
	private String holdingReferenceCaption;
	public void setHolding(EntityReference<com.evtavan.xtrip.common.model.profile.Holding> value){
		holding = value!=null?value.getUid():null;
		holdingEntityClassName = value!=null?value.getType().getName():null;
		holdingReferenceCaption = value!=null?value.toString():null;
		
	}

	@Index(name="MainHotelProductIndex_branch")
	private String branch;

	private String branchEntityClassName;
	private String branchReferenceCaption;
	public void setBranch(EntityReference<com.evtavan.xtrip.common.model.profile.Branch> value){
		branch = value!=null?value.getUid():null;
		branchEntityClassName = value!=null?value.getType().getName():null;
		branchReferenceCaption = value!=null?value.toString():null;
		
	}

	/**
	 * Person references (agent, sellAgent, clientFopAgent) go through PersonRenamer in toIndex
	 * before their class name is resolved.
	 */
	@Index(name="MainHotelProductIndex_agent")
	private String agent;

	private String agentEntityClassName;
	private String agentReferenceCaption;
	public void setAgent(EntityReference<com.evtavan.xtrip.common.model.profile.Person> value){
		agent = value!=null?value.getUid():null;
		agentEntityClassName = value!=null?value.getType().getName():null;
		agentReferenceCaption = value!=null?value.toString():null;
		
	}

	/**
	 * Shares the Person handling of agent. The two columns are set by separate setters and nothing
	 * here links their values.
	 */
	@Index(name="MainHotelProductIndex_sellAgent")
	private String sellAgent;

	private String sellAgentEntityClassName;
	private String sellAgentReferenceCaption;
	public void setSellAgent(EntityReference<com.evtavan.xtrip.common.model.profile.Person> value){
		sellAgent = value!=null?value.getUid():null;
		sellAgentEntityClassName = value!=null?value.getType().getName():null;
		sellAgentReferenceCaption = value!=null?value.toString():null;
		
	}

	/**
	 * Another Organization reference, handled with the same renamer step as agency and client.
	 */
	@Index(name="MainHotelProductIndex_subagency")
	private String subagency;

	private String subagencyEntityClassName;
	private String subagencyReferenceCaption;
	public void setSubagency(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value){
		subagency = value!=null?value.getUid():null;
		subagencyEntityClassName = value!=null?value.getType().getName():null;
		subagencyReferenceCaption = value!=null?value.toString():null;
		
	}

	/**
	 * Each flag from here on starts as Boolean.FALSE, so a new row holds false until set. The
	 * setters still accept null, and toIndex turns a stored null into false for all of these
	 * flags.
	 */
	@Index(name="MainHotelProductIndex_checked")
	private Boolean checked = Boolean.FALSE;
	public void setChecked(Boolean value){
		checked = value;
	}

	@Index(name="MainHotelProductIndex_completed")
	private Boolean completed = Boolean.FALSE;
	public void setCompleted(Boolean value){
		completed = value;
	}

	@Index(name="MainHotelProductIndex_finalized")
	private Boolean finalized = Boolean.FALSE;
	public void setFinalized(Boolean value){
		finalized = value;
	}

	/**
	 * The error and warning flags (hasOtherErrors, hasWarnings, hasStockControlErrors, hasErrors,
	 * hasRulesErrors) are stored separately. No setter derives one from another, so hasErrors is
	 * not computed from the others here.
	 */
	@Index(name="MainHotelProductIndex_hasOtherErrors")
	private Boolean hasOtherErrors = Boolean.FALSE;
	public void setHasOtherErrors(Boolean value){
		hasOtherErrors = value;
	}

	@Index(name="MainHotelProductIndex_eticket")
	private Boolean eticket = Boolean.FALSE;
	public void setEticket(Boolean value){
		eticket = value;
	}

	@Index(name="MainHotelProductIndex_hasWarnings")
	private Boolean hasWarnings = Boolean.FALSE;
	public void setHasWarnings(Boolean value){
		hasWarnings = value;
	}

	@Index(name="MainHotelProductIndex_hasStockControlErrors")
	private Boolean hasStockControlErrors = Boolean.FALSE;
	public void setHasStockControlErrors(Boolean value){
		hasStockControlErrors = value;
	}

	@Index(name="MainHotelProductIndex_hasErrors")
	private Boolean hasErrors = Boolean.FALSE;
	public void setHasErrors(Boolean value){
		hasErrors = value;
	}

	@Index(name="MainHotelProductIndex_hasRulesErrors")
	private Boolean hasRulesErrors = Boolean.FALSE;
	public void setHasRulesErrors(Boolean value){
		hasRulesErrors = value;
	}

	/**
	 * Monetary amounts are kept as BigDecimal exactly as given, with no rounding or scale change.
	 * The currency is held in a separate string column that nothing here checks against the
	 * amount.
	 */
	@Index(name="MainHotelProductIndex_equivalentFare")
	private BigDecimal equivalentFare;
	public void setEquivalentFare(BigDecimal value){
		equivalentFare = value;
	}

	@Index(name="MainHotelProductIndex_equivalentFareCurrency")
	private String equivalentFareCurrency;
	public void setEquivalentFareCurrency(String value){
		equivalentFareCurrency = value;
	}

	@Index(name="MainHotelProductIndex_equivalentTax")
	private BigDecimal equivalentTax;
	public void setEquivalentTax(BigDecimal value){
		equivalentTax = value;
	}

	/**
	 * Rates are Double and the matching values are BigDecimal. This class never computes a value
	 * from a rate or the reverse, so each pair is only as consistent as its callers make it.
	 */
	@Index(name="MainHotelProductIndex_vendorCommissionRate")
	private Double vendorCommissionRate;
	public void setVendorCommissionRate(Double value){
		vendorCommissionRate = value;
	}

	@Index(name="MainHotelProductIndex_subagencyCommissionRate")
	private Double subagencyCommissionRate;
	public void setSubagencyCommissionRate(Double value){
		subagencyCommissionRate = value;
	}

	@Index(name="MainHotelProductIndex_clientCommissionRate")
	private Double clientCommissionRate;
	public void setClientCommissionRate(Double value){
		clientCommissionRate = value;
	}

	@Index(name="MainHotelProductIndex_vendorCommissionValue")
	private BigDecimal vendorCommissionValue;
	public void setVendorCommissionValue(BigDecimal value){
		vendorCommissionValue = value;
	}

	@Index(name="MainHotelProductIndex_subagencyCommissionValue")
	private BigDecimal subagencyCommissionValue;
	public void setSubagencyCommissionValue(BigDecimal value){
		subagencyCommissionValue = value;
	}

	@Index(name="MainHotelProductIndex_clientCommissionValue")
	private BigDecimal clientCommissionValue;
	public void setClientCommissionValue(BigDecimal value){
		clientCommissionValue = value;
	}

	/**
	 * Fee rate and value columns for vendor, subagency and client follow the same pass-through
	 * pattern as the commission columns above.
	 */
	@Index(name="MainHotelProductIndex_vendorFeeRate")
	private Double vendorFeeRate;
	public void setVendorFeeRate(Double value){
		vendorFeeRate = value;
	}

	@Index(name="MainHotelProductIndex_subagencyFeeRate")
	private Double subagencyFeeRate;
	public void setSubagencyFeeRate(Double value){
		subagencyFeeRate = value;
	}

	@Index(name="MainHotelProductIndex_clientFeeRate")
	private Double clientFeeRate;
	public void setClientFeeRate(Double value){
		clientFeeRate = value;
	}

	@Index(name="MainHotelProductIndex_vendorFeeValue")
	private BigDecimal vendorFeeValue;
	public void setVendorFeeValue(BigDecimal value){
		vendorFeeValue = value;
	}

	@Index(name="MainHotelProductIndex_subagencyFeeValue")
	private BigDecimal subagencyFeeValue;
	public void setSubagencyFeeValue(BigDecimal value){
		subagencyFeeValue = value;
	}

	@Index(name="MainHotelProductIndex_clientFeeValue")
	private BigDecimal clientFeeValue;
	public void setClientFeeValue(BigDecimal value){
		clientFeeValue = value;
	}

	/**
	 * Bonus columns repeat the rate/value split. Each is copied to the index only when named in
	 * preferredProperties or when that set is empty.
	 */
	@Index(name="MainHotelProductIndex_vendorBonusRate")
	private Double vendorBonusRate;
	public void setVendorBonusRate(Double value){
		vendorBonusRate = value;
	}

	@Index(name="MainHotelProductIndex_vendorBonusValue")
	private BigDecimal vendorBonusValue;
	public void setVendorBonusValue(BigDecimal value){
		vendorBonusValue = value;
	}

	@Index(name="MainHotelProductIndex_subagencyBonusRate")
	private Double subagencyBonusRate;
	public void setSubagencyBonusRate(Double value){
		subagencyBonusRate = value;
	}

	@Index(name="MainHotelProductIndex_subagencyBonusValue")
	private BigDecimal subagencyBonusValue;
	public void setSubagencyBonusValue(BigDecimal value){
		subagencyBonusValue = value;
	}

	@Index(name="MainHotelProductIndex_clientBonusRate")
	private Double clientBonusRate;
	public void setClientBonusRate(Double value){
		clientBonusRate = value;
	}

	@Index(name="MainHotelProductIndex_clientBonusValue")
	private BigDecimal clientBonusValue;
	public void setClientBonusValue(BigDecimal value){
		clientBonusValue = value;
	}

	/**
	 * Organization reference with the renamer step in toIndex. A null argument clears client,
	 * clientEntityClassName and clientReferenceCaption together.
	 */
	@Index(name="MainHotelProductIndex_client")
	private String client;

	private String clientEntityClassName;
	private String clientReferenceCaption;
	public void setClient(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value){
		client = value!=null?value.getUid():null;
		clientEntityClassName = value!=null?value.getType().getName():null;
		clientReferenceCaption = value!=null?value.toString():null;
		
	}

	@Index(name="MainHotelProductIndex_clientAccountingCode")
	private String clientAccountingCode;
	public void setClientAccountingCode(String value){
		clientAccountingCode = value;
	}

	/**
	 * Both payment dates are TIMESTAMP columns, passed through MiscUtil.cloneDate when copied into
	 * the index.
	 */
	@Temporal(javax.persistence.TemporalType.TIMESTAMP) @Index(name="MainHotelProductIndex_dateOfClientPayment")
	private Date dateOfClientPayment;
	public void setDateOfClientPayment(Date value){
		dateOfClientPayment = value;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP) @Index(name="MainHotelProductIndex_dateOfVendorPayment")
	private Date dateOfVendorPayment;
	public void setDateOfVendorPayment(Date value){
		dateOfVendorPayment = value;
	}

	@Index(name="MainHotelProductIndex_supplier")
	private String supplier;

	private String supplierEntityClassName;
	private String supplierReferenceCaption;
	public void setSupplier(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value){
		supplier = value!=null?value.getUid():null;
		supplierEntityClassName = value!=null?value.getType().getName():null;
		supplierReferenceCaption = value!=null?value.toString():null;
		
	}

	/**
	 * Person reference, resolved through PersonRenamer in toIndex like agent and sellAgent.
	 */
	@Index(name="MainHotelProductIndex_clientFopAgent")
	private String clientFopAgent;

	private String clientFopAgentEntityClassName;
	private String clientFopAgentReferenceCaption;
	public void setClientFopAgent(EntityReference<com.evtavan.xtrip.common.model.profile.Person> value){
		clientFopAgent = value!=null?value.getUid():null;
		clientFopAgentEntityClassName = value!=null?value.getType().getName():null;
		clientFopAgentReferenceCaption = value!=null?value.toString():null;
		
	}

	/**
	 * Defaults to FALSE like the other flags, and a stored null is reported as false by toIndex.
	 */
	@Index(name="MainHotelProductIndex_hasClientDebt")
	private Boolean hasClientDebt = Boolean.FALSE;
	public void setHasClientDebt(Boolean value){
		hasClientDebt = value;
	}

	/**
	 * The vendor, subagent and client amounts are separate from the PaymentType lists further
	 * down. Nothing here ties an amount to its list.
	 */
	@Index(name="MainHotelProductIndex_vendorFopAmount")
	private BigDecimal vendorFopAmount;
	public void setVendorFopAmount(BigDecimal value){
		vendorFopAmount = value;
	}

	@Index(name="MainHotelProductIndex_subagentFopAmount")
	private BigDecimal subagentFopAmount;
	public void setSubagentFopAmount(BigDecimal value){
		subagentFopAmount = value;
	}

	@Index(name="MainHotelProductIndex_clientFopAmount")
	private BigDecimal clientFopAmount;
	public void setClientFopAmount(BigDecimal value){
		clientFopAmount = value;
	}

	@Index(name="MainHotelProductIndex_hotelAgencyDiscountCode")
	private String hotelAgencyDiscountCode;
	public void setHotelAgencyDiscountCode(String value){
		hotelAgencyDiscountCode = value;
	}

	/**
	 * Check-in and check-out are stored independently. No setter enforces that check-out follows
	 * check-in.
	 */
	@Temporal(javax.persistence.TemporalType.TIMESTAMP) @Index(name="MainHotelProductIndex_hotelCheckInDate")
	private Date hotelCheckInDate;
	public void setHotelCheckInDate(Date value){
		hotelCheckInDate = value;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP) @Index(name="MainHotelProductIndex_hotelCheckOutDate")
	private Date hotelCheckOutDate;
	public void setHotelCheckOutDate(Date value){
		hotelCheckOutDate = value;
	}

	@Index(name="MainHotelProductIndex_hotelCorporateDiscountCode")
	private String hotelCorporateDiscountCode;
	public void setHotelCorporateDiscountCode(String value){
		hotelCorporateDiscountCode = value;
	}

	@Index(name="MainHotelProductIndex_hotelDictionaryCode")
	private String hotelDictionaryCode;
	public void setHotelDictionaryCode(String value){
		hotelDictionaryCode = value;
	}

	@Index(name="MainHotelProductIndex_hotelGuaranteePrefix")
	private String hotelGuaranteePrefix;
	public void setHotelGuaranteePrefix(String value){
		hotelGuaranteePrefix = value;
	}

	@Index(name="MainHotelProductIndex_hotelGuaranteeCode")
	private String hotelGuaranteeCode;
	public void setHotelGuaranteeCode(String value){
		hotelGuaranteeCode = value;
	}

	/**
	 * GuaranteeType is stored by name, so existing rows depend on its constant names staying
	 * unchanged.
	 */
	@Enumerated(EnumType.STRING) @Index(name="MainHotelProductIndex_hotelGuaranteeType")
	private GuaranteeType hotelGuaranteeType;
	public void setHotelGuaranteeType(GuaranteeType value){
		hotelGuaranteeType = value;
	}

	/**
	 * Nullable Integer with no range check; zero or negative values are stored as given.
	 */
	@Index(name="MainHotelProductIndex_hotelNumberOfPeople")
	private Integer hotelNumberOfPeople;
	public void setHotelNumberOfPeople(Integer value){
		hotelNumberOfPeople = value;
	}

	@Index(name="MainHotelProductIndex_hotelPromoCouponCode")
	private String hotelPromoCouponCode;
	public void setHotelPromoCouponCode(String value){
		hotelPromoCouponCode = value;
	}

	@Index(name="MainHotelProductIndex_productUid")
	private String productUid;
	public void setProductUid(String value){
		productUid = value;
	}

	/**
	 * forcedRefund and onHold start as FALSE and are normalised from null to false in toIndex.
	 */
	@Index(name="MainHotelProductIndex_forcedRefund")
	private Boolean forcedRefund = Boolean.FALSE;
	public void setForcedRefund(Boolean value){
		forcedRefund = value;
	}

	/**
	 * The three penalty amounts are stored and copied independently of one another.
	 */
	@Index(name="MainHotelProductIndex_agentPenaltyForProduct")
	private BigDecimal agentPenaltyForProduct;
	public void setAgentPenaltyForProduct(BigDecimal value){
		agentPenaltyForProduct = value;
	}

	@Index(name="MainHotelProductIndex_agentPenaltyForCommissions")
	private BigDecimal agentPenaltyForCommissions;
	public void setAgentPenaltyForCommissions(BigDecimal value){
		agentPenaltyForCommissions = value;
	}

	@Index(name="MainHotelProductIndex_agentPenaltyForFees")
	private BigDecimal agentPenaltyForFees;
	public void setAgentPenaltyForFees(BigDecimal value){
		agentPenaltyForFees = value;
	}

	@Index(name="MainHotelProductIndex_onHold")
	private Boolean onHold = Boolean.FALSE;
	public void setOnHold(Boolean value){
		onHold = value;
	}

	/**
	 * Plain string column, copied back unchanged when requested.
	 */
	@Index(name="MainHotelProductIndex_nextProductSystemNumber")
	private String nextProductSystemNumber;
	public void setNextProductSystemNumber(String value){
		nextProductSystemNumber = value;
	}

	@Index(name="MainHotelProductIndex_hotelName")
	private String hotelName;
	public void setHotelName(String value){
		hotelName = value;
	}

	/**
	 * Only the dictionary code is kept; everything else the reference carries is dropped. toIndex
	 * rebuilds a CountryReference from that code alone, and a null reference or code stays null.
	 */
	@Index(name="MainHotelProductIndex_hotelCountry")
	private String hotelCountry;
	public void setHotelCountry(DictionaryReference<Country> value){
		hotelCountry = value!=null?value.getCode():null;
		
	}

	@Index(name="MainHotelProductIndex_hotelCity")
	private String hotelCity;
	/**
	 * Same code-only storage as hotelCountry. The index side gets a new GeoLocationReference built
	 * from the stored code.
	 */
	public void setHotelCity(DictionaryReference<com.evtavan.xtrip.common.model.dict.GeoLocation> value){
		hotelCity = value!=null?value.getCode():null;
		
	}

	/**
	 * The single cost-center columns are separate from the delimited costCenter lists further
	 * down. Each is set by its own setter.
	 */
	@Index(name="MainHotelProductIndex_costCenter")
	private String costCenter;
	public void setCostCenter(String value){
		costCenter = value;
	}

	@Index(name="MainHotelProductIndex_costCenterLocalValue")
	private String costCenterLocalValue;
	public void setCostCenterLocalValue(String value){
		costCenterLocalValue = value;
	}

	@Index(name="MainHotelProductIndex_costCenterEnglishValue")
	private String costCenterEnglishValue;
	public void setCostCenterEnglishValue(String value){
		costCenterEnglishValue = value;
	}

	/**
	 * HotelProvider is stored by constant name and copied back unchanged.
	 */
	@Enumerated(EnumType.STRING) @Index(name="MainHotelProductIndex_provider")
	private HotelProvider provider;
	public void setProvider(HotelProvider value){
		provider = value;
	}

	@Index(name="MainHotelProductIndex_subProvider")
	private String subProvider;
	/**
	 * Stores the code of the HotelSubProvider dictionary reference. toIndex wraps it in a new
	 * HotelSubProviderReference.
	 */
	public void setSubProvider(DictionaryReference<HotelSubProvider> value){
		subProvider = value!=null?value.getCode():null;
		
	}

	/**
	 * The booking and reservation creation dates are TIMESTAMP columns, each passed through
	 * MiscUtil.cloneDate in toIndex.
	 */
	@Temporal(javax.persistence.TemporalType.TIMESTAMP) @Index(name="MainHotelProductIndex_bookingCreationDate")
	private Date bookingCreationDate;
	public void setBookingCreationDate(Date value){
		bookingCreationDate = value;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP) @Index(name="MainHotelProductIndex_reservationCreationDate")
	private Date reservationCreationDate;
	public void setReservationCreationDate(Date value){
		reservationCreationDate = value;
	}

	/**
	 * The sum, fare and commission amounts are stored as given. totalSum and totalBaseSum further
	 * down are not derived from them here.
	 */
	@Index(name="MainHotelProductIndex_baseSum")
	private BigDecimal baseSum;
	public void setBaseSum(BigDecimal value){
		baseSum = value;
	}

	@Index(name="MainHotelProductIndex_baseFare")
	private BigDecimal baseFare;
	public void setBaseFare(BigDecimal value){
		baseFare = value;
	}

	@Index(name="MainHotelProductIndex_baseFareCurrency")
	private String baseFareCurrency;
	public void setBaseFareCurrency(String value){
		baseFareCurrency = value;
	}

	@Index(name="MainHotelProductIndex_hotelComissionSum")
	private BigDecimal hotelComissionSum;
	public void setHotelComissionSum(BigDecimal value){
		hotelComissionSum = value;
	}

	/**
	 * ReservationType is stored by name, with the same renaming constraint as the other enum
	 * columns.
	 */
	@Enumerated(EnumType.STRING) @Index(name="MainHotelProductIndex_reservationType")
	private ReservationType reservationType;
	public void setReservationType(ReservationType value){
		reservationType = value;
	}

	/**
	 * Free-text columns such as comments and additionalServicesDescription are indexed like every
	 * other column, and no length limit is declared for them.
	 */
	@Index(name="MainHotelProductIndex_comments")
	private String comments;
	public void setComments(String value){
		comments = value;
	}

	@Index(name="MainHotelProductIndex_additionalServicesDescription")
	private String additionalServicesDescription;
	public void setAdditionalServicesDescription(String value){
		additionalServicesDescription = value;
	}

	@Index(name="MainHotelProductIndex_additionalServicesTotalSum")
	private BigDecimal additionalServicesTotalSum;
	public void setAdditionalServicesTotalSum(BigDecimal value){
		additionalServicesTotalSum = value;
	}

	@Index(name="MainHotelProductIndex_hotelChainCode")
	private String hotelChainCode;
	public void setHotelChainCode(String value){
		hotelChainCode = value;
	}

	/**
	 * Has no FALSE default, and toIndex passes it through as is, so null survives into the index.
	 */
	@Index(name="MainHotelProductIndex_hasAdditionalServiceOnRequest")
	private Boolean hasAdditionalServiceOnRequest;
	public void setHasAdditionalServiceOnRequest(Boolean value){
		hasAdditionalServiceOnRequest = value;
	}

	/**
	 * totalSum and totalBaseSum are set by callers. Nothing in this class adds the additional
	 * services sum or the base fare into them.
	 */
	@Index(name="MainHotelProductIndex_totalSum")
	private BigDecimal totalSum;
	public void setTotalSum(BigDecimal value){
		totalSum = value;
	}

	@Index(name="MainHotelProductIndex_totalBaseSum")
	private BigDecimal totalBaseSum;
	public void setTotalBaseSum(BigDecimal value){
		totalBaseSum = value;
	}

	/**
	 * The unhold date is a TIMESTAMP column and is independent of the onHold flag.
	 */
	@Temporal(javax.persistence.TemporalType.TIMESTAMP) @Index(name="MainHotelProductIndex_unholdDate")
	private Date unholdDate;
	public void setUnholdDate(Date value){
		unholdDate = value;
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_recordLocators")
	private String recordLocators;
	/**
	 * Encodes the collection as a leading '|', then each item followed by '|'. For example, [ABC,
	 * DEF] becomes "|ABC|DEF|". An empty collection becomes the empty string instead. The argument
	 * must not be null, because isEmpty is called on it first. Items must not contain '|', since
	 * toIndex splits on that character and would return the pieces as separate entries.
	 */
	public void setRecordLocators(Collection<String> value){
		if(value.isEmpty()){
			this.recordLocators = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.recordLocators = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_gdsNames")
	private String gdsNames;
	/**
	 * Writes each enum by its name() with the same delimiter layout. For a null element the
	 * ternary yields a null String, and StringBuilder appends the four letters null. On reading,
	 * that text goes through CollectionUtil.findEnumConstant and is kept only if a constant comes
	 * back.
	 */
	public void setGdsNames(Collection<GdsName> value){
		if(value.isEmpty()){
			this.gdsNames = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(GdsName item:value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		this.gdsNames = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_clientFopTypes")
	private String clientFopTypes;
	/**
	 * The PaymentType list setters (client, client fees, subagent, subagent fees, vendor) all use
	 * this same name-based encoding, so each is decoded by the matching findEnumConstant loop in
	 * toIndex.
	 */
	public void setClientFopTypes(Collection<PaymentType> value){
		if(value.isEmpty()){
			this.clientFopTypes = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(PaymentType item:value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		this.clientFopTypes = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_clientFeesFopTypes")
	private String clientFeesFopTypes;
	public void setClientFeesFopTypes(Collection<PaymentType> value){
		if(value.isEmpty()){
			this.clientFeesFopTypes = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(PaymentType item:value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		this.clientFeesFopTypes = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_subagentFopTypes")
	private String subagentFopTypes;
	public void setSubagentFopTypes(Collection<PaymentType> value){
		if(value.isEmpty()){
			this.subagentFopTypes = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(PaymentType item:value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		this.subagentFopTypes = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_subagentFeesFopTypes")
	private String subagentFeesFopTypes;
	public void setSubagentFeesFopTypes(Collection<PaymentType> value){
		if(value.isEmpty()){
			this.subagentFeesFopTypes = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(PaymentType item:value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		this.subagentFeesFopTypes = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_vendorFopTypes")
	private String vendorFopTypes;
	public void setVendorFopTypes(Collection<PaymentType> value){
		if(value.isEmpty()){
			this.vendorFopTypes = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(PaymentType item:value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		this.vendorFopTypes = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_travellersNames")
	private String travellersNames;
	/**
	 * Traveller names are joined with '|' exactly as given. A name containing '|' would come back
	 * from toIndex as two entries, and blank names are dropped on reading.
	 */
	public void setTravellersNames(Collection<String> value){
		if(value.isEmpty()){
			this.travellersNames = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.travellersNames = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_costCenterList")
	private String costCenterList;
	/**
	 * The three costCenter list columns are encoded separately. Position i in one list is not tied
	 * to position i in another after decoding, because toIndex drops blank entries from each list
	 * on its own.
	 */
	public void setCostCenterList(Collection<String> value){
		if(value.isEmpty()){
			this.costCenterList = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterList = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_costCenterLocalValueList")
	private String costCenterLocalValueList;
	public void setCostCenterLocalValueList(Collection<String> value){
		if(value.isEmpty()){
			this.costCenterLocalValueList = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterLocalValueList = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_costCenterEnglishValueList")
	private String costCenterEnglishValueList;
	public void setCostCenterEnglishValueList(Collection<String> value){
		if(value.isEmpty()){
			this.costCenterEnglishValueList = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterEnglishValueList = buf.toString();
	}

	/**
	 * Room names are encoded like the other string lists. Duplicate names are kept, both when
	 * written and when read back.
	 */
	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_roomNames")
	private String roomNames;
	public void setRoomNames(Collection<String> value){
		if(value.isEmpty()){
			this.roomNames = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.roomNames = buf.toString();
	}

	@Lob @Column(length = 1073741824) @Index(name="MainHotelProductIndex_roomSizes")
	private String roomSizes;
	/**
	 * Stores the code of each RoomSizeDict reference in the delimited layout, and a null element
	 * is written as the text null. toIndex rebuilds a RoomSizeDictReference from each non-blank
	 * code.
	 */
	public void setRoomSizes(Collection<DictionaryReference<RoomSizeDict>> value){
		if(value.isEmpty()){
			this.roomSizes = "";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for(DictionaryReference<RoomSizeDict> item:value){
			buf.append('|');
			buf.append(item!=null?item.getCode():null);
		}
		buf.append('|');
		this.roomSizes = buf.toString();
	}

	/**
	 * Builds a new index object from this row. The source, navigation key and modified values are
	 * set regardless of the filter. Scalar and reference properties are copied only when named in
	 * preferredProperties or when that set is empty. List properties are cleared, then refilled
	 * under the same rule. preferredProperties must not be null, since isEmpty is called on it.
	 * Failures while resolving a reference class are logged, and only that property is left null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public MainHotelProductIndex toIndex(Set<String> preferredProperties){
		// Builds the instrumented subclass when IndexUsageHandler reports statistics as enabled,
		// and the plain index otherwise. Both receive this row's uid.
		MainHotelProductIndex item = IndexUsageHandler.get().isStatEnabled()?new InstrumentedMainHotelProductIndex(getUid()):new MainHotelProductIndex(getUid());
		try {
			// Rebuilds the source reference from containerUid, the class resolved from entityType,
			// and the inherited reference caption. Any exception during resolution leaves a null
			// source and is logged, and the rest of the mapping continues.
			Class<BookingFile> entityClass = XHelper.getClass(getEntityType());
			item.setSource(new EntityReference<BookingFile>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			item.setSource(null);
			org.slf4j.LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex",e);
		}

		// These two values are copied before any filtering, so every returned index carries them.
		item.setNavigationKey(getNavigationKey());
		item.setModified(getModified());
		// The filter pattern repeated below: an empty set means copy everything, otherwise a
		// property is copied only if its exact name is in the set. String set membership is
		// case-sensitive, so "RecordLocatorProvider" would not match here.
		if(preferredProperties.isEmpty()||preferredProperties.contains("recordLocatorProvider")){
			item.setRecordLocatorProvider(this.recordLocatorProvider);
		}
		// Rebuilds the reference only when a uid is stored. The stored class name is resolved
		// through XHelper.getClass and cast without a check, and the caption is reattached. If
		// resolution throws, gdsAccount is set to null and the error is logged, and the remaining
		// properties still get copied.
		if(preferredProperties.isEmpty()||preferredProperties.contains("gdsAccount")) {
			try {
				if (gdsAccount != null) {
					String className = gdsAccountEntityClassName;
					Class<com.evtavan.xtrip.common.gds.model.BaseGdsAccount> etType = (Class<com.evtavan.xtrip.common.gds.model.BaseGdsAccount>) XHelper.getClass(className);
					item.setGdsAccount(new EntityReference<com.evtavan.xtrip.common.gds.model.BaseGdsAccount>(gdsAccount, etType, gdsAccountReferenceCaption));
				} else{
					item.setGdsAccount(null);
				}
			} catch (Exception e) {
					item.setGdsAccount(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property gdsAccount", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("reservationStatus")){
			item.setReservationStatus(this.reservationStatus);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("excludedFromAutoSync")){
			item.setExcludedFromAutoSync(this.excludedFromAutoSync);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("bookingNumber")){
			item.setBookingNumber(this.bookingNumber);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("cancellationDate")){
			// Dates are handed through MiscUtil.cloneDate before being set, and the same treatment
			// applies to every TIMESTAMP column copied below.
			item.setCancellationDate(MiscUtil.cloneDate(this.cancellationDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("systemNumber")){
			item.setSystemNumber(this.systemNumber);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("ticketType")){
			item.setTicketType(this.ticketType);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("recordLocator")){
			item.setRecordLocator(this.recordLocator);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("gdsName")){
			item.setGdsName(this.gdsName);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("rulesGdsName")){
			item.setRulesGdsName(this.rulesGdsName);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("displayedRecordLocator")){
			item.setDisplayedRecordLocator(this.displayedRecordLocator);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("displayedGdsName")){
			item.setDisplayedGdsName(this.displayedGdsName);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("status")){
			item.setStatus(this.status);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("issueDate")){
			item.setIssueDate(MiscUtil.cloneDate(this.issueDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("salesPoint")) {
			try {
				if (salesPoint != null) {
					String className = salesPointEntityClassName;
					Class<com.evtavan.xtrip.common.model.profile.SalesPoint> etType = (Class<com.evtavan.xtrip.common.model.profile.SalesPoint>) XHelper.getClass(className);
					item.setSalesPoint(new EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
				} else{
					item.setSalesPoint(null);
				}
			} catch (Exception e) {
					item.setSalesPoint(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("agency")) {
			try {
				if (agency != null) {
					String className = agencyEntityClassName;
					// Looks up OrganizationRenamer by class name in MetaRegistry, once for the
					// null test and again for the call. If it is registered, the stored class name
					// is mapped through renameIndexClassNameField before resolution; if not, the
					// stored name is used unchanged. The same step guards blankOwner, subagency,
					// client and supplier.
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null ? MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className) : className;
					Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
					item.setAgency(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(agency, etType, agencyReferenceCaption));
				} else{
					item.setAgency(null);
				}
			} catch (Exception e) {
					item.setAgency(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("blankOwner")) {
			try {
				if (blankOwner != null) {
					String className = blankOwnerEntityClassName;
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null ? MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className) : className;
					Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
					item.setBlankOwner(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(blankOwner, etType, blankOwnerReferenceCaption));
				} else{
					item.setBlankOwner(null);
				}
			} catch (Exception e) {
					item.setBlankOwner(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("holding")) {
			try {
				if (holding != null) {
					String className = holdingEntityClassName;
					// Holding is resolved straight from its stored class name. A name that
					// XHelper.getClass cannot resolve ends in a null holding and a logged error.
					Class<com.evtavan.xtrip.common.model.profile.Holding> etType = (Class<com.evtavan.xtrip.common.model.profile.Holding>) XHelper.getClass(className);
					item.setHolding(new EntityReference<com.evtavan.xtrip.common.model.profile.Holding>(holding, etType, holdingReferenceCaption));
				} else{
					item.setHolding(null);
				}
			} catch (Exception e) {
					item.setHolding(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property holding", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("branch")) {
			try {
				if (branch != null) {
					String className = branchEntityClassName;
					Class<com.evtavan.xtrip.common.model.profile.Branch> etType = (Class<com.evtavan.xtrip.common.model.profile.Branch>) XHelper.getClass(className);
					item.setBranch(new EntityReference<com.evtavan.xtrip.common.model.profile.Branch>(branch, etType, branchReferenceCaption));
				} else{
					item.setBranch(null);
				}
			} catch (Exception e) {
					item.setBranch(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property branch", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("agent")) {
			try {
				if (agent != null) {
					String className = agentEntityClassName;
					// Same double lookup as the Organization case, but against PersonRenamer. It
					// is also used for sellAgent and clientFopAgent.
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null ? MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className) : className;
					Class<com.evtavan.xtrip.common.model.profile.Person> etType = (Class<com.evtavan.xtrip.common.model.profile.Person>) XHelper.getClass(className);
					item.setAgent(new EntityReference<com.evtavan.xtrip.common.model.profile.Person>(agent, etType, agentReferenceCaption));
				} else{
					item.setAgent(null);
				}
			} catch (Exception e) {
					item.setAgent(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("sellAgent")) {
			try {
				if (sellAgent != null) {
					String className = sellAgentEntityClassName;
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null ? MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className) : className;
					Class<com.evtavan.xtrip.common.model.profile.Person> etType = (Class<com.evtavan.xtrip.common.model.profile.Person>) XHelper.getClass(className);
					item.setSellAgent(new EntityReference<com.evtavan.xtrip.common.model.profile.Person>(sellAgent, etType, sellAgentReferenceCaption));
				} else{
					item.setSellAgent(null);
				}
			} catch (Exception e) {
					item.setSellAgent(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property sellAgent", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagency")) {
			try {
				if (subagency != null) {
					String className = subagencyEntityClassName;
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null ? MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className) : className;
					Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
					item.setSubagency(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(subagency, etType, subagencyReferenceCaption));
				} else{
					item.setSubagency(null);
				}
			} catch (Exception e) {
					item.setSubagency(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("checked")){
			// Maps a stored null to false; otherwise the stored Boolean is unboxed. The same
			// normalisation is applied to every flag that has a FALSE default.
			item.setChecked(this.checked==null?false:this.checked);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("completed")){
			item.setCompleted(this.completed==null?false:this.completed);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("finalized")){
			item.setFinalized(this.finalized==null?false:this.finalized);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasOtherErrors")){
			item.setHasOtherErrors(this.hasOtherErrors==null?false:this.hasOtherErrors);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("eticket")){
			item.setEticket(this.eticket==null?false:this.eticket);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasWarnings")){
			item.setHasWarnings(this.hasWarnings==null?false:this.hasWarnings);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasStockControlErrors")){
			item.setHasStockControlErrors(this.hasStockControlErrors==null?false:this.hasStockControlErrors);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasErrors")){
			item.setHasErrors(this.hasErrors==null?false:this.hasErrors);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasRulesErrors")){
			item.setHasRulesErrors(this.hasRulesErrors==null?false:this.hasRulesErrors);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("equivalentFare")){
			// Numeric and string columns from here on are copied unchanged, including null.
			item.setEquivalentFare(this.equivalentFare);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("equivalentFareCurrency")){
			item.setEquivalentFareCurrency(this.equivalentFareCurrency);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("equivalentTax")){
			item.setEquivalentTax(this.equivalentTax);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("vendorCommissionRate")){
			item.setVendorCommissionRate(this.vendorCommissionRate);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagencyCommissionRate")){
			item.setSubagencyCommissionRate(this.subagencyCommissionRate);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientCommissionRate")){
			item.setClientCommissionRate(this.clientCommissionRate);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("vendorCommissionValue")){
			item.setVendorCommissionValue(this.vendorCommissionValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagencyCommissionValue")){
			item.setSubagencyCommissionValue(this.subagencyCommissionValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientCommissionValue")){
			item.setClientCommissionValue(this.clientCommissionValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("vendorFeeRate")){
			item.setVendorFeeRate(this.vendorFeeRate);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagencyFeeRate")){
			item.setSubagencyFeeRate(this.subagencyFeeRate);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientFeeRate")){
			item.setClientFeeRate(this.clientFeeRate);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("vendorFeeValue")){
			item.setVendorFeeValue(this.vendorFeeValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagencyFeeValue")){
			item.setSubagencyFeeValue(this.subagencyFeeValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientFeeValue")){
			item.setClientFeeValue(this.clientFeeValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("vendorBonusRate")){
			item.setVendorBonusRate(this.vendorBonusRate);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("vendorBonusValue")){
			item.setVendorBonusValue(this.vendorBonusValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagencyBonusRate")){
			item.setSubagencyBonusRate(this.subagencyBonusRate);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagencyBonusValue")){
			item.setSubagencyBonusValue(this.subagencyBonusValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientBonusRate")){
			item.setClientBonusRate(this.clientBonusRate);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientBonusValue")){
			item.setClientBonusValue(this.clientBonusValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("client")) {
			try {
				if (client != null) {
					String className = clientEntityClassName;
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null ? MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className) : className;
					Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
					item.setClient(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(client, etType, clientReferenceCaption));
				} else{
					item.setClient(null);
				}
			} catch (Exception e) {
					item.setClient(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientAccountingCode")){
			item.setClientAccountingCode(this.clientAccountingCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("dateOfClientPayment")){
			item.setDateOfClientPayment(MiscUtil.cloneDate(this.dateOfClientPayment));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("dateOfVendorPayment")){
			item.setDateOfVendorPayment(MiscUtil.cloneDate(this.dateOfVendorPayment));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("supplier")) {
			try {
				if (supplier != null) {
					String className = supplierEntityClassName;
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null ? MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className) : className;
					Class<com.evtavan.xtrip.common.model.profile.Organization> etType = (Class<com.evtavan.xtrip.common.model.profile.Organization>) XHelper.getClass(className);
					item.setSupplier(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(supplier, etType, supplierReferenceCaption));
				} else{
					item.setSupplier(null);
				}
			} catch (Exception e) {
					item.setSupplier(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientFopAgent")) {
			try {
				if (clientFopAgent != null) {
					String className = clientFopAgentEntityClassName;
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null ? MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className) : className;
					Class<com.evtavan.xtrip.common.model.profile.Person> etType = (Class<com.evtavan.xtrip.common.model.profile.Person>) XHelper.getClass(className);
					item.setClientFopAgent(new EntityReference<com.evtavan.xtrip.common.model.profile.Person>(clientFopAgent, etType, clientFopAgentReferenceCaption));
				} else{
					item.setClientFopAgent(null);
				}
			} catch (Exception e) {
					item.setClientFopAgent(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property clientFopAgent", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasClientDebt")){
			item.setHasClientDebt(this.hasClientDebt==null?false:this.hasClientDebt);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("vendorFopAmount")){
			item.setVendorFopAmount(this.vendorFopAmount);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagentFopAmount")){
			item.setSubagentFopAmount(this.subagentFopAmount);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientFopAmount")){
			item.setClientFopAmount(this.clientFopAmount);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelAgencyDiscountCode")){
			item.setHotelAgencyDiscountCode(this.hotelAgencyDiscountCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelCheckInDate")){
			item.setHotelCheckInDate(MiscUtil.cloneDate(this.hotelCheckInDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelCheckOutDate")){
			item.setHotelCheckOutDate(MiscUtil.cloneDate(this.hotelCheckOutDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelCorporateDiscountCode")){
			item.setHotelCorporateDiscountCode(this.hotelCorporateDiscountCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelDictionaryCode")){
			item.setHotelDictionaryCode(this.hotelDictionaryCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelGuaranteePrefix")){
			item.setHotelGuaranteePrefix(this.hotelGuaranteePrefix);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelGuaranteeCode")){
			item.setHotelGuaranteeCode(this.hotelGuaranteeCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelGuaranteeType")){
			item.setHotelGuaranteeType(this.hotelGuaranteeType);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelNumberOfPeople")){
			item.setHotelNumberOfPeople(this.hotelNumberOfPeople);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelPromoCouponCode")){
			item.setHotelPromoCouponCode(this.hotelPromoCouponCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("productUid")){
			item.setProductUid(this.productUid);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("forcedRefund")){
			item.setForcedRefund(this.forcedRefund==null?false:this.forcedRefund);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("agentPenaltyForProduct")){
			item.setAgentPenaltyForProduct(this.agentPenaltyForProduct);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("agentPenaltyForCommissions")){
			item.setAgentPenaltyForCommissions(this.agentPenaltyForCommissions);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("agentPenaltyForFees")){
			item.setAgentPenaltyForFees(this.agentPenaltyForFees);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("onHold")){
			item.setOnHold(this.onHold==null?false:this.onHold);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("nextProductSystemNumber")){
			item.setNextProductSystemNumber(this.nextProductSystemNumber);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelName")){
			item.setHotelName(this.hotelName);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelCountry")){
			// Rebuilds a CountryReference from the stored code only when that code is non-null.
			// hotelCity and subProvider below follow the same pattern with their own reference
			// types.
			item.setHotelCountry(this.hotelCountry!=null?new com.evtavan.xtrip.common.model.dict.CountryReference(this.hotelCountry):null);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelCity")){
			item.setHotelCity(this.hotelCity!=null?new com.evtavan.xtrip.common.model.dict.GeoLocationReference(this.hotelCity):null);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("costCenter")){
			item.setCostCenter(this.costCenter);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("costCenterLocalValue")){
			item.setCostCenterLocalValue(this.costCenterLocalValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("costCenterEnglishValue")){
			item.setCostCenterEnglishValue(this.costCenterEnglishValue);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("provider")){
			item.setProvider(this.provider);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subProvider")){
			item.setSubProvider(this.subProvider!=null?new HotelSubProviderReference(this.subProvider):null);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("bookingCreationDate")){
			item.setBookingCreationDate(MiscUtil.cloneDate(this.bookingCreationDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("reservationCreationDate")){
			item.setReservationCreationDate(MiscUtil.cloneDate(this.reservationCreationDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("baseSum")){
			item.setBaseSum(this.baseSum);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("baseFare")){
			item.setBaseFare(this.baseFare);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("baseFareCurrency")){
			item.setBaseFareCurrency(this.baseFareCurrency);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelComissionSum")){
			item.setHotelComissionSum(this.hotelComissionSum);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("reservationType")){
			item.setReservationType(this.reservationType);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("comments")){
			item.setComments(this.comments);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("additionalServicesDescription")){
			item.setAdditionalServicesDescription(this.additionalServicesDescription);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("additionalServicesTotalSum")){
			item.setAdditionalServicesTotalSum(this.additionalServicesTotalSum);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hotelChainCode")){
			item.setHotelChainCode(this.hotelChainCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasAdditionalServiceOnRequest")){
			// Copied without null normalisation, unlike the flags that default to FALSE, so the
			// index may receive null here.
			item.setHasAdditionalServiceOnRequest(this.hasAdditionalServiceOnRequest);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalSum")){
			item.setTotalSum(this.totalSum);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalBaseSum")){
			item.setTotalBaseSum(this.totalBaseSum);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("unholdDate")){
			item.setUnholdDate(MiscUtil.cloneDate(this.unholdDate));
		}
		// Each list is cleared before the filter test. A list excluded by preferredProperties
		// therefore comes back empty rather than keeping whatever the new index started with.
		item.getRecordLocators().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("recordLocators"))&&TextUtil.nonBlank(this.recordLocators)){
			// Splitting "|ABC|DEF|" on '|' gives "", "ABC" and "DEF", because trailing empty
			// strings are discarded by String.split and the leading one is kept. The nonBlank
			// check then drops the leading "", leaving ABC and DEF.
			for(String item1:this.recordLocators.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					item.getRecordLocators().add(item1);
				}
			}
		}
		item.getGdsNames().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("gdsNames"))&&TextUtil.nonBlank(this.gdsNames)){
			for(String item1:this.gdsNames.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					// Each name is looked up with CollectionUtil.findEnumConstant, and a null
					// result is skipped. A name stored for a constant that no longer exists, or
					// the text null written for a null element, is therefore left out of the list.
					GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item1);
					if(enumItem!=null){
						item.getGdsNames().add(enumItem);
					}
				}
			}
		}
		item.getClientFopTypes().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("clientFopTypes"))&&TextUtil.nonBlank(this.clientFopTypes)){
			for(String item1:this.clientFopTypes.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					// Same decoding as gdsNames, against PaymentType. The four PaymentType loops
					// after this one repeat it for their own columns.
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item1);
					if(enumItem!=null){
						item.getClientFopTypes().add(enumItem);
					}
				}
			}
		}
		item.getClientFeesFopTypes().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("clientFeesFopTypes"))&&TextUtil.nonBlank(this.clientFeesFopTypes)){
			for(String item1:this.clientFeesFopTypes.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item1);
					if(enumItem!=null){
						item.getClientFeesFopTypes().add(enumItem);
					}
				}
			}
		}
		item.getSubagentFopTypes().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("subagentFopTypes"))&&TextUtil.nonBlank(this.subagentFopTypes)){
			for(String item1:this.subagentFopTypes.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item1);
					if(enumItem!=null){
						item.getSubagentFopTypes().add(enumItem);
					}
				}
			}
		}
		item.getSubagentFeesFopTypes().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("subagentFeesFopTypes"))&&TextUtil.nonBlank(this.subagentFeesFopTypes)){
			for(String item1:this.subagentFeesFopTypes.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item1);
					if(enumItem!=null){
						item.getSubagentFeesFopTypes().add(enumItem);
					}
				}
			}
		}
		item.getVendorFopTypes().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("vendorFopTypes"))&&TextUtil.nonBlank(this.vendorFopTypes)){
			for(String item1:this.vendorFopTypes.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item1);
					if(enumItem!=null){
						item.getVendorFopTypes().add(enumItem);
					}
				}
			}
		}
		item.getTravellersNames().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("travellersNames"))&&TextUtil.nonBlank(this.travellersNames)){
			for(String item1:this.travellersNames.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					// Non-blank pieces are added exactly as split, with no trimming, so
					// surrounding spaces written by the setter survive the round trip.
					item.getTravellersNames().add(item1);
				}
			}
		}
		// Each costCenter list is decoded on its own, so blank entries removed here do not shift
		// the other two lists.
		item.getCostCenterList().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("costCenterList"))&&TextUtil.nonBlank(this.costCenterList)){
			for(String item1:this.costCenterList.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					item.getCostCenterList().add(item1);
				}
			}
		}
		item.getCostCenterLocalValueList().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("costCenterLocalValueList"))&&TextUtil.nonBlank(this.costCenterLocalValueList)){
			for(String item1:this.costCenterLocalValueList.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					item.getCostCenterLocalValueList().add(item1);
				}
			}
		}
		item.getCostCenterEnglishValueList().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("costCenterEnglishValueList"))&&TextUtil.nonBlank(this.costCenterEnglishValueList)){
			for(String item1:this.costCenterEnglishValueList.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					item.getCostCenterEnglishValueList().add(item1);
				}
			}
		}
		item.getRoomNames().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("roomNames"))&&TextUtil.nonBlank(this.roomNames)){
			for(String item1:this.roomNames.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					item.getRoomNames().add(item1);
				}
			}
		}
		item.getRoomSizes().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("roomSizes"))&&TextUtil.nonBlank(this.roomSizes)){
			for(String item1:this.roomSizes.split("\\|")){
				if(TextUtil.nonBlank(item1)){
					// Each non-blank code becomes a new RoomSizeDictReference. Only the code is
					// restored, since the setter stored nothing else.
					item.getRoomSizes().add(item1!=null?new com.evtavan.xtrip.common.model.dict.RoomSizeDictReference(item1):null);
				}
			}
		}
		// The returned index is a new object on every call. Nothing in this method stores it on
		// this row.
		return item;
	}

	@Lob @Column(length = 1073741824)
	private String aggregatedData;
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}
}
