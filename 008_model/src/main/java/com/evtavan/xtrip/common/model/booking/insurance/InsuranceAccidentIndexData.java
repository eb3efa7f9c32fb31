/*
 * Holds one flattened insurance accident record as a JPA entity. Its columns mirror the properties
 * of an InsuranceAccidentIndex that belongs to a BookingFile container. Callers fill it through
 * setters that turn rich values into plain columns: an entity reference becomes a uid, a class
 * name and a caption, a dictionary reference becomes its code, and a collection becomes one
 * pipe-delimited string. toIndex runs the other way, building a fresh InsuranceAccidentIndex from
 * the stored columns and copying either every property or only those named in its argument. An
 * optional transient DataAggregator, set before the setters run, receives the rules GDS name as it
 * is assigned.
 */
package com.evtavan.xtrip.common.model.booking.insurance;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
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
 * Extends BaseIndexData with BookingFile as the container type and InsuranceAccidentIndex as the
 * produced type. The uid, navigation key, modification time and reference caption are not declared
 * here; they are inherited and read back in toIndex.
 */
@Entity
public  class InsuranceAccidentIndexData extends BaseIndexData<BookingFile,InsuranceAccidentIndex> {

	/**
	 * Fixed version for Java serialization; changing it makes instances serialized under the old
	 * value unreadable.
	 */
	private static final long serialVersionUID =-409373675003099236L;

	/**
	 * Transient, so it is never written to the database. It stays null unless setAggregator is
	 * called, and setRulesGdsName skips aggregation while it is null. If it is set only after
	 * setRulesGdsName has run, that value is never aggregated.
	 */
	@Transient
	private DataAggregator aggregator = null;


	/**
	 * Uid of the owning container. toIndex pairs it with entityType and the inherited caption to
	 * rebuild the index source reference. The column is declared not nullable, so it has to be set
	 * before the row is written.
	 */
	@Column(nullable = false)
	@Index(name ="InsuranceAccidentIndex_containerUid")
	private  String containerUid;

	/**
	 * Class name of the container, resolved in toIndex through XHelper.getClass. If resolving it
	 * throws, the index source is set to null and the error is logged, but the rest of the
	 * conversion still runs.
	 */
	@Column(nullable = false)
	@Index(name ="InsuranceAccidentIndex_entityType")
	private  String entityType;

	@Index(name ="InsuranceAccidentIndex_bookingNumber")
	private String bookingNumber;

	/**
	 * Stored as a full timestamp, so the time of day is kept along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name ="InsuranceAccidentIndex_cancellationDate")
	private Date cancellationDate;



	@Index(name ="InsuranceAccidentIndex_ticketNumber")
	private String ticketNumber;
	@Index(name ="InsuranceAccidentIndex_flightNumber")
	private String flightNumber;
	/**
	 * Stored by constant name rather than ordinal, so rows survive a reordering of TicketType
	 * constants. Renaming a constant, however, breaks reading rows written under the old name. The
	 * other enum columns below follow the same rule.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name ="InsuranceAccidentIndex_ticketType")
	private TicketType ticketType;
	@Index(name ="InsuranceAccidentIndex_recordLocator")
	private String recordLocator;
	@Enumerated(EnumType.STRING)
	@Index(name ="InsuranceAccidentIndex_gdsName")
	private GdsName gdsName;
	/**
	 * Unlike its neighbours, its setter also hands the value to the aggregator when one is set.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name ="InsuranceAccidentIndex_rulesGdsName")
	private GdsName rulesGdsName;
	@Index(name ="InsuranceAccidentIndex_displayedRecordLocator")
	private String displayedRecordLocator;
	@Enumerated(EnumType.STRING)
	@Index(name ="InsuranceAccidentIndex_displayedGdsName")
	private GdsName displayedGdsName;
	@Enumerated(EnumType.STRING)
	@Index(name ="InsuranceAccidentIndex_status")
	private ProductStatus status;
	@Index(name ="InsuranceAccidentIndex_travellerName")
	private String travellerName;
	/**
	 * Issue and departure dates are full timestamps too. toIndex passes them through
	 * MiscUtil.cloneDate, like every other Date column.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name ="InsuranceAccidentIndex_issueDate")
	private Date issueDate;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name ="InsuranceAccidentIndex_departureDate")
	private Date departureDate;
	@Index(name ="InsuranceAccidentIndex_departureLocationName")
	private String departureLocationName;
	@Index(name ="InsuranceAccidentIndex_arrivalLocationName")
	private String arrivalLocationName;
	/**
	 * A referenced entity is spread over three columns: the uid here, which carries the database
	 * index, plus the class name and the caption that follow. toIndex needs all three to rebuild
	 * an EntityReference, so they must be written together.
	 */
	@Index(name ="InsuranceAccidentIndex_salesPoint")
	private String salesPoint;
	private String salesPointEntityClassName;
	private String salesPointReferenceCaption;
	@Index(name ="InsuranceAccidentIndex_agency")
	private String agency;
	private String agencyEntityClassName;
	private String agencyReferenceCaption;
	@Index(name ="InsuranceAccidentIndex_agent")
	private String agent;
	private String agentEntityClassName;
	private String agentReferenceCaption;
	@Index(name ="InsuranceAccidentIndex_sellAgent")
	private String sellAgent;
	private String sellAgentEntityClassName;
	private String sellAgentReferenceCaption;
	@Index(name ="InsuranceAccidentIndex_subagency")
	private String subagency;
	private String subagencyEntityClassName;
	private String subagencyReferenceCaption;
	@Index(name ="InsuranceAccidentIndex_pcc")
	private String pcc;
	@Index(name ="InsuranceAccidentIndex_blankOwner")
	private String blankOwner;
	private String blankOwnerEntityClassName;
	private String blankOwnerReferenceCaption;
	@Index(name ="InsuranceAccidentIndex_scn")
	private String scn;

	
	/**
	 * Must be called before setRulesGdsName for that value to be aggregated. Passing null turns
	 * aggregation off for later calls.
	 */
	public void setAggregator(DataAggregator value) {  aggregator=value; }
	public String getContainerUid() { return containerUid; }
	public void setContainerUid(String value){ this.containerUid=value; }
	public String getEntityType() { return entityType; }
	public void setEntityType(String value){ this.entityType=value; }
	public void setBookingNumber(String value) {  bookingNumber=value; }
	
	
	
	/**
	 * Takes the Date as given. Cloning happens only when toIndex reads it back out.
	 */
	public void setCancellationDate(Date value) { cancellationDate = value; }
	
	
	
	public void setTicketNumber(String value) { ticketNumber = value; }
	
	public void setFlightNumber(String value) { flightNumber = value; }
	
	public void setTicketType(TicketType value) { ticketType = value; }
	
	public void setRecordLocator(String value) { recordLocator = value; }
	
	public void setGdsName(GdsName value) { gdsName = value; }
	
	/**
	 * The field is assigned first. Then the same value, which may be null, goes to
	 * aggregator.aggregate. With no aggregator set, only the field changes.
	 */
	public void setRulesGdsName(GdsName value) { rulesGdsName = value;
	if (aggregator!=null)
		aggregator.aggregate(value);
	}
	
	public void setDisplayedRecordLocator(String value) { displayedRecordLocator = value; }
	
	public void setDisplayedGdsName(GdsName value) { displayedGdsName = value; }
	
	public void setStatus(ProductStatus value) { status = value; }
	
	public void setTravellerName(String value) { travellerName = value; }
	
	public void setIssueDate(Date value) { issueDate = value; }
	
	public void setDepartureDate(Date value) { departureDate = value; }
	
	public void setDepartureLocationName(String value) { departureLocationName = value; }
	
	public void setArrivalLocationName(String value) { arrivalLocationName = value; }
	
	/**
	 * A null reference clears all three columns. Otherwise it stores the uid, the name from
	 * getType().getName() and the reference's toString() text. When toIndex rebuilds the
	 * reference, it passes that caption back as the third constructor argument.
	 */
	public void setSalesPoint(EntityReference<SalesPoint> value) { 		salesPoint=(value!=null)?value.getUid():null;
	salesPointEntityClassName = (value!=null)?value.getType().getName():null;
	salesPointReferenceCaption = (value!=null)?value.toString():null; }
	
	/**
	 * Uses the same three-column split as setSalesPoint. On the way back, toIndex first rewrites
	 * the stored class name through the organization renamer, if MetaRegistry has one.
	 */
	public void setAgency(EntityReference<Organization> value) { 		agency=(value!=null)?value.getUid():null;
	agencyEntityClassName = (value!=null)?value.getType().getName():null;
	agencyReferenceCaption = (value!=null)?value.toString():null; }
	
	/**
	 * Person reference, split like the others. toIndex rewrites its class name through the person
	 * renamer when that renamer is registered.
	 */
	public void setAgent(EntityReference<Person> value) { 		agent=(value!=null)?value.getUid():null;
	agentEntityClassName = (value!=null)?value.getType().getName():null;
	agentReferenceCaption = (value!=null)?value.toString():null; }
	
	/**
	 * Shares the Person type and the renamer path with setAgent but writes its own three columns,
	 * so the two properties are independent.
	 */
	public void setSellAgent(EntityReference<Person> value) { 		sellAgent=(value!=null)?value.getUid():null;
	sellAgentEntityClassName = (value!=null)?value.getType().getName():null;
	sellAgentReferenceCaption = (value!=null)?value.toString():null; }
	
	/**
	 * Organization reference handled like setAgency, with its own uid, class name and caption
	 * columns.
	 */
	public void setSubagency(EntityReference<Organization> value) { 		subagency=(value!=null)?value.getUid():null;
	subagencyEntityClassName = (value!=null)?value.getType().getName():null;
	subagencyReferenceCaption = (value!=null)?value.toString():null; }
	
	public void setPcc(String value) { pcc = value; }
	
	/**
	 * Also an organization reference. toIndex resolves it through the same renamer lookup as
	 * agency and client.
	 */
	public void setBlankOwner(EntityReference<Organization> value) { 		blankOwner=(value!=null)?value.getUid():null;
	blankOwnerEntityClassName = (value!=null)?value.getType().getName():null;
	blankOwnerReferenceCaption = (value!=null)?value.toString():null; }
	
	public void setScn(String value) { scn = value; }
	/**
	 * Flag columns start as FALSE, but their setters accept null. toIndex turns a null flag into
	 * false before passing it to the index.
	 */
	@Index(name ="InsuranceAccidentIndex_checked")
	private Boolean checked = Boolean.FALSE;
	public void setChecked(Boolean value) { checked = value; }

	@Index(name ="InsuranceAccidentIndex_completed")
	private Boolean completed = Boolean.FALSE;
	public void setCompleted(Boolean value) { completed = value; }

	@Index(name ="InsuranceAccidentIndex_hasOtherErrors")
	private Boolean hasOtherErrors = Boolean.FALSE;
	public void setHasOtherErrors(Boolean value) { hasOtherErrors = value; }

	@Index(name ="InsuranceAccidentIndex_eticket")
	private Boolean eticket = Boolean.FALSE;
	@Index(name ="InsuranceAccidentIndex_relatedTicketNo")
	private String relatedTicketNo;
	@Index(name ="InsuranceAccidentIndex_blankType")
	private String blankType;
	
	public void setEticket(Boolean value) { eticket = value; }
	
	public void setRelatedTicketNo(String value) { relatedTicketNo = value; }
	
	/**
	 * Only the dictionary code is kept, and a null reference stores null. toIndex wraps the code
	 * in a new BlankTypeReference, so nothing else from the passed reference survives the round
	 * trip.
	 */
	public void setBlankType(DictionaryReference<BlankType> value) { 		blankType=(value!=null)?value.getCode():null;
 }
	@Index(name ="InsuranceAccidentIndex_hasStockControlErrors")
	private Boolean hasStockControlErrors = Boolean.FALSE;
	public void setHasStockControlErrors(Boolean value) { hasStockControlErrors = value; }

	@Index(name ="InsuranceAccidentIndex_hasErrors")
	private Boolean hasErrors = Boolean.FALSE;
	public void setHasErrors(Boolean value) { hasErrors = value; }

	@Index(name ="InsuranceAccidentIndex_hasRulesErrors")
	private Boolean hasRulesErrors = Boolean.FALSE;
	/**
	 * Amounts are BigDecimal, while the rate columns below are Double. toIndex passes both kinds
	 * to the index without conversion.
	 */
	@Index(name ="InsuranceAccidentIndex_insuranceSumValue")
	private BigDecimal insuranceSumValue;
	@Index(name ="InsuranceAccidentIndex_insuranceSumCurrency")
	private String insuranceSumCurrency;
	@Index(name ="InsuranceAccidentIndex_equivalentSum")
	private BigDecimal equivalentSum;
	@Index(name ="InsuranceAccidentIndex_passengerType")
	private String passengerType;
	@Index(name ="InsuranceAccidentIndex_vendorCommissionRate")
	private Double vendorCommissionRate;
	@Index(name ="InsuranceAccidentIndex_subagencyCommissionRate")
	private Double subagencyCommissionRate;
	@Index(name ="InsuranceAccidentIndex_clientCommissionRate")
	private Double clientCommissionRate;
	@Index(name ="InsuranceAccidentIndex_vendorCommissionValue")
	private BigDecimal vendorCommissionValue;
	@Index(name ="InsuranceAccidentIndex_subagencyCommissionValue")
	private BigDecimal subagencyCommissionValue;
	@Index(name ="InsuranceAccidentIndex_clientCommissionValue")
	private BigDecimal clientCommissionValue;
	@Index(name ="InsuranceAccidentIndex_vendorFeeRate")
	private Double vendorFeeRate;
	@Index(name ="InsuranceAccidentIndex_subagencyFeeRate")
	private Double subagencyFeeRate;
	@Index(name ="InsuranceAccidentIndex_clientFeeRate")
	private Double clientFeeRate;
	@Index(name ="InsuranceAccidentIndex_vendorFeeValue")
	private BigDecimal vendorFeeValue;
	@Index(name ="InsuranceAccidentIndex_subagencyFeeValue")
	private BigDecimal subagencyFeeValue;
	@Index(name ="InsuranceAccidentIndex_clientFeeValue")
	private BigDecimal clientFeeValue;
	@Index(name ="InsuranceAccidentIndex_vendorBonusRate")
	private Double vendorBonusRate;
	@Index(name ="InsuranceAccidentIndex_vendorBonusValue")
	private BigDecimal vendorBonusValue;
	@Index(name ="InsuranceAccidentIndex_subagencyBonusRate")
	private Double subagencyBonusRate;
	@Index(name ="InsuranceAccidentIndex_subagencyBonusValue")
	private BigDecimal subagencyBonusValue;
	@Index(name ="InsuranceAccidentIndex_clientBonusRate")
	private Double clientBonusRate;
	@Index(name ="InsuranceAccidentIndex_clientBonusValue")
	private BigDecimal clientBonusValue;
	/**
	 * Client organization reference, stored as uid plus the class name and caption columns below.
	 */
	@Index(name ="InsuranceAccidentIndex_client")
	private String client;
	private String clientEntityClassName;
	private String clientReferenceCaption;
	@Index(name ="InsuranceAccidentIndex_clientAccountingCode")
	private String clientAccountingCode;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name ="InsuranceAccidentIndex_dateOfClientPayment")
	private Date dateOfClientPayment;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name ="InsuranceAccidentIndex_dateOfVendorPayment")
	private Date dateOfVendorPayment;
	@Index(name ="InsuranceAccidentIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;
	@Index(name ="InsuranceAccidentIndex_clientFopAgent")
	private String clientFopAgent;
	private String clientFopAgentEntityClassName;
	private String clientFopAgentReferenceCaption;
	
	public void setHasRulesErrors(Boolean value) { hasRulesErrors = value; }
	
	public void setInsuranceSumValue(BigDecimal value) { insuranceSumValue = value; }
	
	public void setInsuranceSumCurrency(String value) { insuranceSumCurrency = value; }
	
	public void setEquivalentSum(BigDecimal value) { equivalentSum = value; }
	
	/**
	 * Mirrors setBlankType. Only the code is stored, and toIndex builds a new
	 * PassengerTypeReference from it.
	 */
	public void setPassengerType(DictionaryReference<PassengerType> value) { 		passengerType=(value!=null)?value.getCode():null;
 }
	
	public void setVendorCommissionRate(Double value) { vendorCommissionRate = value; }
	
	public void setSubagencyCommissionRate(Double value) { subagencyCommissionRate = value; }
	
	public void setClientCommissionRate(Double value) { clientCommissionRate = value; }
	
	public void setVendorCommissionValue(BigDecimal value) { vendorCommissionValue = value; }
	
	public void setSubagencyCommissionValue(BigDecimal value) { subagencyCommissionValue = value; }
	
	public void setClientCommissionValue(BigDecimal value) { clientCommissionValue = value; }
	
	public void setVendorFeeRate(Double value) { vendorFeeRate = value; }
	
	public void setSubagencyFeeRate(Double value) { subagencyFeeRate = value; }
	
	public void setClientFeeRate(Double value) { clientFeeRate = value; }
	
	public void setVendorFeeValue(BigDecimal value) { vendorFeeValue = value; }
	
	public void setSubagencyFeeValue(BigDecimal value) { subagencyFeeValue = value; }
	
	public void setClientFeeValue(BigDecimal value) { clientFeeValue = value; }
	
	public void setVendorBonusRate(Double value) { vendorBonusRate = value; }
	
	public void setVendorBonusValue(BigDecimal value) { vendorBonusValue = value; }
	
	public void setSubagencyBonusRate(Double value) { subagencyBonusRate = value; }
	
	public void setSubagencyBonusValue(BigDecimal value) { subagencyBonusValue = value; }
	
	public void setClientBonusRate(Double value) { clientBonusRate = value; }
	
	public void setClientBonusValue(BigDecimal value) { clientBonusValue = value; }
	
	/**
	 * Organization reference split into uid, class name and caption. toIndex resolves the class
	 * name through the organization renamer when one is registered.
	 */
	public void setClient(EntityReference<Organization> value) { 		client=(value!=null)?value.getUid():null;
	clientEntityClassName = (value!=null)?value.getType().getName():null;
	clientReferenceCaption = (value!=null)?value.toString():null; }
	
	public void setClientAccountingCode(String value) { clientAccountingCode = value; }
	
	public void setDateOfClientPayment(Date value) { dateOfClientPayment = value; }
	
	public void setDateOfVendorPayment(Date value) { dateOfVendorPayment = value; }
	
	/**
	 * Supplier is another organization reference. A null clears all three of its columns.
	 */
	public void setSupplier(EntityReference<Organization> value) { 		supplier=(value!=null)?value.getUid():null;
	supplierEntityClassName = (value!=null)?value.getType().getName():null;
	supplierReferenceCaption = (value!=null)?value.toString():null; }
	
	/**
	 * Person reference. On the way back it uses the person renamer, like agent and sellAgent.
	 */
	public void setClientFopAgent(EntityReference<Person> value) { 		clientFopAgent=(value!=null)?value.getUid():null;
	clientFopAgentEntityClassName = (value!=null)?value.getType().getName():null;
	clientFopAgentReferenceCaption = (value!=null)?value.toString():null; }
	@Index(name ="InsuranceAccidentIndex_hasClientDebt")
	private Boolean hasClientDebt = Boolean.FALSE;
	@Index(name ="InsuranceAccidentIndex_vendorFopAmount")
	private BigDecimal vendorFopAmount;
	@Index(name ="InsuranceAccidentIndex_clientFopAmount")
	private BigDecimal clientFopAmount;
	
	public void setHasClientDebt(Boolean value) { hasClientDebt = value; }
	
	public void setVendorFopAmount(BigDecimal value) { vendorFopAmount = value; }
	
	public void setClientFopAmount(BigDecimal value) { clientFopAmount = value; }
	@Index(name ="InsuranceAccidentIndex_hasNotes")
	private Boolean hasNotes = Boolean.FALSE;
	/**
	 * Holding and branch references, like the sales point, are rebuilt in toIndex straight from
	 * the stored class name, with no renamer step.
	 */
	@Index(name ="InsuranceAccidentIndex_holding")
	private String holding;
	private String holdingEntityClassName;
	private String holdingReferenceCaption;
	@Index(name ="InsuranceAccidentIndex_branch")
	private String branch;
	private String branchEntityClassName;
	private String branchReferenceCaption;
	
	public void setHasNotes(Boolean value) { hasNotes = value; }
	
	public void setHolding(EntityReference<Holding> value) { 		holding=(value!=null)?value.getUid():null;
	holdingEntityClassName = (value!=null)?value.getType().getName():null;
	holdingReferenceCaption = (value!=null)?value.toString():null; }
	
	/**
	 * Branch reference, stored as uid, class name and caption. A null clears all three.
	 */
	public void setBranch(EntityReference<Branch> value) { 		branch=(value!=null)?value.getUid():null;
	branchEntityClassName = (value!=null)?value.getType().getName():null;
	branchReferenceCaption = (value!=null)?value.toString():null; }
	@Index(name ="InsuranceAccidentIndex_inFinanceDocuments")
	private Boolean inFinanceDocuments = Boolean.FALSE;
	
	public void setInFinanceDocuments(Boolean value) { inFinanceDocuments = value; }
	@Index(name ="InsuranceAccidentIndex_inDelivery")
	private Boolean inDelivery = Boolean.FALSE;
	@Index(name ="InsuranceAccidentIndex_agentPenaltyForProduct")
	private BigDecimal agentPenaltyForProduct;
	@Index(name ="InsuranceAccidentIndex_agentPenaltyForCommissions")
	private BigDecimal agentPenaltyForCommissions;
	@Index(name ="InsuranceAccidentIndex_agentPenaltyForFees")
	private BigDecimal agentPenaltyForFees;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name ="InsuranceAccidentIndex_firstTravelDate")
	private Date firstTravelDate;
	@Index(name ="InsuranceAccidentIndex_costCenter")
	private String costCenter;
	@Index(name ="InsuranceAccidentIndex_costCenterLocalValue")
	private String costCenterLocalValue;
	@Index(name ="InsuranceAccidentIndex_costCenterEnglishValue")
	private String costCenterEnglishValue;
	@Index(name ="InsuranceAccidentIndex_comments")
	private String comments;
	/**
	 * List-valued properties live in LOB columns. Each holds a pipe-delimited string written by
	 * the matching setter and split again in toIndex. The length attribute goes straight into the
	 * column definition.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_recordLocators")
	private String recordLocators;
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_gdsNames")
	private String gdsNames;
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_clientFopTypes")
	private String clientFopTypes;
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_clientFeesFopTypes")
	private String clientFeesFopTypes;
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_subagentFopTypes")
	private String subagentFopTypes;
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_subagentFeesFopTypes")
	private String subagentFeesFopTypes;
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_vendorFopTypes")
	private String vendorFopTypes;
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_costCenterList")
	private String costCenterList;
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_costCenterLocalValueList")
	private String costCenterLocalValueList;
	@Lob
	@Column(length = 1073741824)
	@Index(name ="InsuranceAccidentIndex_costCenterEnglishValueList")
	private String costCenterEnglishValueList;
	/**
	 * Free-form LOB with no database index. toIndex does not use it; it is read and written only
	 * through its own getter and setter.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;
	
	public void setInDelivery(Boolean value) { inDelivery = value; }
	
	public void setAgentPenaltyForProduct(BigDecimal value) { agentPenaltyForProduct = value; }
	
	public void setAgentPenaltyForCommissions(BigDecimal value) { agentPenaltyForCommissions = value; }
	
	public void setAgentPenaltyForFees(BigDecimal value) { agentPenaltyForFees = value; }
	
	public void setFirstTravelDate(Date value) { firstTravelDate = value; }
	
	public void setCostCenter(String value) { costCenter = value; }
	
	public void setCostCenterLocalValue(String value) { costCenterLocalValue = value; }
	
	public void setCostCenterEnglishValue(String value) { costCenterEnglishValue = value; }
	
	public void setComments(String value) { comments = value; }
	
	/**
	 * Puts a pipe before, between and after the items: for ABC and DEF it stores |ABC|DEF|, and an
	 * empty collection stores an empty string. The collection must not be null, since isEmpty is
	 * called on it directly. Items must not contain a pipe, or toIndex will split them into
	 * separate entries.
	 */
	public void setRecordLocators(Collection<String> value) {
		if (value.isEmpty()){
			recordLocators="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item :value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		recordLocators= buf.toString();
	}
	
	/**
	 * Writes constant names, not ordinals: two constants A and B become |A|B|. A null element goes
	 * through the conditional as a null String, which StringBuilder appends as the text null.
	 * toIndex adds a piece back only when CollectionUtil.findEnumConstant returns a non-null
	 * constant for it.
	 */
	public void setGdsNames(Collection<GdsName> value) {
		if (value.isEmpty()){
			gdsNames="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(GdsName item :value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		gdsNames= buf.toString();
	}
	
	/**
	 * Same encoding as setGdsNames but over PaymentType. This and the next four setters differ
	 * only in the field they fill.
	 */
	public void setClientFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()){
			clientFopTypes="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item :value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		clientFopTypes= buf.toString();
	}
	
	/**
	 * Payment types for client fees, encoded into their own column in the pipe format.
	 */
	public void setClientFeesFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()){
			clientFeesFopTypes="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item :value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		clientFeesFopTypes= buf.toString();
	}
	
	public void setSubagentFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()){
			subagentFopTypes="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item :value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		subagentFopTypes= buf.toString();
	}
	
	public void setSubagentFeesFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()){
			subagentFeesFopTypes="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item :value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		subagentFeesFopTypes= buf.toString();
	}
	
	public void setVendorFopTypes(Collection<PaymentType> value) {
		if (value.isEmpty()){
			vendorFopTypes="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(PaymentType item :value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		vendorFopTypes= buf.toString();
	}
	
	/**
	 * Plain string list encoded like setRecordLocators; the local and English value lists below
	 * use the same format. On the way back, toIndex drops any piece that fails TextUtil.nonBlank,
	 * so the restored list can be shorter than the one passed in.
	 */
	public void setCostCenterList(Collection<String> value) {
		if (value.isEmpty()){
			costCenterList="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item :value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		costCenterList= buf.toString();
	}
	
	public void setCostCenterLocalValueList(Collection<String> value) {
		if (value.isEmpty()){
			costCenterLocalValueList="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item :value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		costCenterLocalValueList= buf.toString();
	}
	
	public void setCostCenterEnglishValueList(Collection<String> value) {
		if (value.isEmpty()){
			costCenterEnglishValueList="";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item :value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		costCenterEnglishValueList= buf.toString();
	}
	
	/**
	 * Builds a new index from the stored columns. If preferredProperties is empty, every property
	 * is copied. Otherwise a property is copied only when its name is in the set, and the rest
	 * keep whatever the new index object starts with. The set must not be null, because isEmpty is
	 * called on it for each property.
	 */
	@Override
	public InsuranceAccidentIndex toIndex(Set<String> preferredProperties) {
		InsuranceAccidentIndex index;
// When IndexUsageHandler reports statistics as enabled, the instrumented variant is built instead.
// Both are created with this row's uid and are filled the same way from here on.
if (IndexUsageHandler.get().isStatEnabled())
 index = new InstrumentedInsuranceAccidentIndex(getUid()); else 
 index = new InsuranceAccidentIndex(getUid());
		// The source reference points at the owning container, built from containerUid, the class
		// resolved from entityType and the inherited caption. Any exception here leaves the source
		// null and is logged, and the conversion continues.
		try{
			Class<BookingFile> entityClass = XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<BookingFile>(getContainerUid(), entityClass, getReferenceCaption()));
		}catch (Exception e){
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of "+InsuranceAccidentIndex.class.getName(), e);
		}		
		// The navigation key and the modification time are copied whatever preferredProperties
		// holds.
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// Scalar properties all follow one test. For example, with the set {status}, only status
		// is copied, besides the source, key and time set above and the lists that are cleared
		// near the end.
		if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber"))
			index.setBookingNumber(this.bookingNumber);

		
		// Dates go through MiscUtil.cloneDate instead of being handed over directly, unlike the
		// other scalar properties.
		if (preferredProperties.isEmpty() || preferredProperties.contains("cancellationDate")){
			index.setCancellationDate(MiscUtil.cloneDate(this.cancellationDate));
		}
		
		
		if (preferredProperties.isEmpty() || preferredProperties.contains("ticketNumber"))
			index.setTicketNumber(this.ticketNumber);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("flightNumber"))
			index.setFlightNumber(this.flightNumber);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType"))
			index.setTicketType(this.ticketType);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocator"))
			index.setRecordLocator(this.recordLocator);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("gdsName"))
			index.setGdsName(this.gdsName);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("rulesGdsName"))
			index.setRulesGdsName(this.rulesGdsName);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator"))
			index.setDisplayedRecordLocator(this.displayedRecordLocator);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("displayedGdsName"))
			index.setDisplayedGdsName(this.displayedGdsName);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("status"))
			index.setStatus(this.status);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("travellerName"))
			index.setTravellerName(this.travellerName);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")){
			index.setIssueDate(MiscUtil.cloneDate(this.issueDate));
		}
		
		
		if (preferredProperties.isEmpty() || preferredProperties.contains("departureDate")){
			index.setDepartureDate(MiscUtil.cloneDate(this.departureDate));
		}
		
		
		if (preferredProperties.isEmpty() || preferredProperties.contains("departureLocationName"))
			index.setDepartureLocationName(this.departureLocationName);

		
		if (preferredProperties.isEmpty() || preferredProperties.contains("arrivalLocationName"))
			index.setArrivalLocationName(this.arrivalLocationName);

		// Each reference property is rebuilt in its own try block. A null uid sets null on the
		// index; otherwise the stored class name is resolved and combined with the uid and
		// caption. A failure affects only this property.
		if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")){
			try{
				if (this.salesPoint!=null){
					String className = salesPointEntityClassName;
					// No renamer lookup for SalesPoint: the stored class name is resolved exactly
					// as written by setSalesPoint.
					Class<SalesPoint> etType = XHelper.getClass(className);
					index.setSalesPoint(new EntityReference<SalesPoint>(this.salesPoint, etType, this.salesPointReferenceCaption));
					
				}else{
					index.setSalesPoint(null);
				}
			}catch(Exception e){
				index.setSalesPoint(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint", e);
			}
		}
		

		if (preferredProperties.isEmpty() || preferredProperties.contains("agency")){
			try{
				if (this.agency!=null){
					String className = agencyEntityClassName;
					// If MetaRegistry has an organization renamer, renameIndexClassNameField
					// rewrites the stored class name before it is resolved. The registry is
					// queried twice, once to test for the renamer and once to use it.
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setAgency(new EntityReference<Organization>(this.agency, etType, this.agencyReferenceCaption));
					
				}else{
					index.setAgency(null);
				}
			}catch(Exception e){
				// Any exception from the lookup, the renaming or the construction sets the
				// property to null and is logged, so the properties after it still convert.
				index.setAgency(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
			}
		}
		

		// Agent uses the person renamer instead of the organization one; the rest of the block
		// matches agency.
		if (preferredProperties.isEmpty() || preferredProperties.contains("agent")){
			try{
				if (this.agent!=null){
					String className = agentEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<Person> etType = XHelper.getClass(className);
					index.setAgent(new EntityReference<Person>(this.agent, etType, this.agentReferenceCaption));
					
				}else{
					index.setAgent(null);
				}
			}catch(Exception e){
				index.setAgent(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
			}
		}
		

		// Same person-renamer path as agent, reading the sellAgent columns.
		if (preferredProperties.isEmpty() || preferredProperties.contains("sellAgent")){
			try{
				if (this.sellAgent!=null){
					String className = sellAgentEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<Person> etType = XHelper.getClass(className);
					index.setSellAgent(new EntityReference<Person>(this.sellAgent, etType, this.sellAgentReferenceCaption));
					
				}else{
					index.setSellAgent(null);
				}
			}catch(Exception e){
				index.setSellAgent(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property sellAgent", e);
			}
		}
		

		// Subagency goes through the organization renamer, like agency.
		if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")){
			try{
				if (this.subagency!=null){
					String className = subagencyEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setSubagency(new EntityReference<Organization>(this.subagency, etType, this.subagencyReferenceCaption));
					
				}else{
					index.setSubagency(null);
				}
			}catch(Exception e){
				index.setSubagency(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency", e);
			}
		}
		

		if (preferredProperties.isEmpty() || preferredProperties.contains("pcc"))
			index.setPcc(this.pcc);

		// The blank owner is an organization reference and takes the same renamer path as agency.
		if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")){
			try{
				if (this.blankOwner!=null){
					String className = blankOwnerEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setBlankOwner(new EntityReference<Organization>(this.blankOwner, etType, this.blankOwnerReferenceCaption));
					
				}else{
					index.setBlankOwner(null);
				}
			}catch(Exception e){
				index.setBlankOwner(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner", e);
			}
		}
		

		if (preferredProperties.isEmpty() || preferredProperties.contains("scn"))
			index.setScn(this.scn);

		// The conditional's type is primitive boolean, so without the null test a stored null flag
		// would throw while being unboxed. The same guard appears on every flag below.
		if (preferredProperties.isEmpty() || preferredProperties.contains("checked"))
			index.setChecked(checked==null?false:checked);

		if (preferredProperties.isEmpty() || preferredProperties.contains("completed"))
			index.setCompleted(completed==null?false:completed);

		if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors"))
			index.setHasOtherErrors(hasOtherErrors==null?false:hasOtherErrors);

		if (preferredProperties.isEmpty() || preferredProperties.contains("eticket"))
			index.setEticket(eticket==null?false:eticket);

		if (preferredProperties.isEmpty() || preferredProperties.contains("relatedTicketNo"))
			index.setRelatedTicketNo(this.relatedTicketNo);

		// A stored code becomes a fresh BlankTypeReference. A null code leaves the index's blank
		// type null.
		if (preferredProperties.isEmpty() || preferredProperties.contains("blankType"))
			index.setBlankType(blankType!=null?new BlankTypeReference(blankType):null);

		if (preferredProperties.isEmpty() || preferredProperties.contains("hasStockControlErrors"))
			index.setHasStockControlErrors(hasStockControlErrors==null?false:hasStockControlErrors);

		if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors"))
			index.setHasErrors(hasErrors==null?false:hasErrors);

		if (preferredProperties.isEmpty() || preferredProperties.contains("hasRulesErrors"))
			index.setHasRulesErrors(hasRulesErrors==null?false:hasRulesErrors);

		if (preferredProperties.isEmpty() || preferredProperties.contains("insuranceSumValue"))
			index.setInsuranceSumValue(this.insuranceSumValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("insuranceSumCurrency"))
			index.setInsuranceSumCurrency(this.insuranceSumCurrency);

		if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentSum"))
			index.setEquivalentSum(this.equivalentSum);

		// Same as blankType: the stored passenger type code is wrapped in a new
		// PassengerTypeReference, or null is passed through.
		if (preferredProperties.isEmpty() || preferredProperties.contains("passengerType"))
			index.setPassengerType(passengerType!=null?new PassengerTypeReference(passengerType):null);

		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionRate"))
			index.setVendorCommissionRate(this.vendorCommissionRate);

		if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionRate"))
			index.setSubagencyCommissionRate(this.subagencyCommissionRate);

		if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionRate"))
			index.setClientCommissionRate(this.clientCommissionRate);

		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionValue"))
			index.setVendorCommissionValue(this.vendorCommissionValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionValue"))
			index.setSubagencyCommissionValue(this.subagencyCommissionValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionValue"))
			index.setClientCommissionValue(this.clientCommissionValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeRate"))
			index.setVendorFeeRate(this.vendorFeeRate);

		if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeRate"))
			index.setSubagencyFeeRate(this.subagencyFeeRate);

		if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeRate"))
			index.setClientFeeRate(this.clientFeeRate);

		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeValue"))
			index.setVendorFeeValue(this.vendorFeeValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeValue"))
			index.setSubagencyFeeValue(this.subagencyFeeValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeValue"))
			index.setClientFeeValue(this.clientFeeValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusRate"))
			index.setVendorBonusRate(this.vendorBonusRate);

		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusValue"))
			index.setVendorBonusValue(this.vendorBonusValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusRate"))
			index.setSubagencyBonusRate(this.subagencyBonusRate);

		if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusValue"))
			index.setSubagencyBonusValue(this.subagencyBonusValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("clientBonusRate"))
			index.setClientBonusRate(this.clientBonusRate);

		if (preferredProperties.isEmpty() || preferredProperties.contains("clientBonusValue"))
			index.setClientBonusValue(this.clientBonusValue);

		// Client is rebuilt through the organization renamer, with the same null and failure
		// handling as the other references.
		if (preferredProperties.isEmpty() || preferredProperties.contains("client")){
			try{
				if (this.client!=null){
					String className = clientEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setClient(new EntityReference<Organization>(this.client, etType, this.clientReferenceCaption));
					
				}else{
					index.setClient(null);
				}
			}catch(Exception e){
				index.setClient(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
			}
		}
		

		if (preferredProperties.isEmpty() || preferredProperties.contains("clientAccountingCode"))
			index.setClientAccountingCode(this.clientAccountingCode);

		// Payment dates are also passed through MiscUtil.cloneDate before reaching the index.
		if (preferredProperties.isEmpty() || preferredProperties.contains("dateOfClientPayment")){
			index.setDateOfClientPayment(MiscUtil.cloneDate(this.dateOfClientPayment));
		}
		
		
		if (preferredProperties.isEmpty() || preferredProperties.contains("dateOfVendorPayment")){
			index.setDateOfVendorPayment(MiscUtil.cloneDate(this.dateOfVendorPayment));
		}
		
		

		// Supplier uses the organization renamer. An exception nulls only this property.
		if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")){
			try{
				if (this.supplier!=null){
					String className = supplierEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					index.setSupplier(new EntityReference<Organization>(this.supplier, etType, this.supplierReferenceCaption));
					
				}else{
					index.setSupplier(null);
				}
			}catch(Exception e){
				index.setSupplier(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);
			}
		}
		

		// The client form-of-payment agent is a Person and uses the person renamer.
		if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAgent")){
			try{
				if (this.clientFopAgent!=null){
					String className = clientFopAgentEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<Person> etType = XHelper.getClass(className);
					index.setClientFopAgent(new EntityReference<Person>(this.clientFopAgent, etType, this.clientFopAgentReferenceCaption));
					
				}else{
					index.setClientFopAgent(null);
				}
			}catch(Exception e){
				index.setClientFopAgent(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property clientFopAgent", e);
			}
		}
		

		if (preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt"))
			index.setHasClientDebt(hasClientDebt==null?false:hasClientDebt);

		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFopAmount"))
			index.setVendorFopAmount(this.vendorFopAmount);

		if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAmount"))
			index.setClientFopAmount(this.clientFopAmount);

		if (preferredProperties.isEmpty() || preferredProperties.contains("hasNotes"))
			index.setHasNotes(hasNotes==null?false:hasNotes);

		// Holding has no renamer step; the stored class name is resolved directly.
		if (preferredProperties.isEmpty() || preferredProperties.contains("holding")){
			try{
				if (this.holding!=null){
					String className = holdingEntityClassName;
					Class<Holding> etType = XHelper.getClass(className);
					index.setHolding(new EntityReference<Holding>(this.holding, etType, this.holdingReferenceCaption));
					
				}else{
					index.setHolding(null);
				}
			}catch(Exception e){
				index.setHolding(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property holding", e);
			}
		}
		

		// Branch, like holding and the sales point, skips the renamer lookup.
		if (preferredProperties.isEmpty() || preferredProperties.contains("branch")){
			try{
				if (this.branch!=null){
					String className = branchEntityClassName;
					Class<Branch> etType = XHelper.getClass(className);
					index.setBranch(new EntityReference<Branch>(this.branch, etType, this.branchReferenceCaption));
					
				}else{
					index.setBranch(null);
				}
			}catch(Exception e){
				index.setBranch(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property branch", e);
			}
		}
		

		if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments"))
			index.setInFinanceDocuments(inFinanceDocuments==null?false:inFinanceDocuments);

		if (preferredProperties.isEmpty() || preferredProperties.contains("inDelivery"))
			index.setInDelivery(inDelivery==null?false:inDelivery);

		if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForProduct"))
			index.setAgentPenaltyForProduct(this.agentPenaltyForProduct);

		if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForCommissions"))
			index.setAgentPenaltyForCommissions(this.agentPenaltyForCommissions);

		if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForFees"))
			index.setAgentPenaltyForFees(this.agentPenaltyForFees);

		// The first travel date gets the same MiscUtil.cloneDate treatment as the other dates.
		if (preferredProperties.isEmpty() || preferredProperties.contains("firstTravelDate")){
			index.setFirstTravelDate(MiscUtil.cloneDate(this.firstTravelDate));
		}
		
		
		if (preferredProperties.isEmpty() || preferredProperties.contains("costCenter"))
			index.setCostCenter(this.costCenter);

		if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValue"))
			index.setCostCenterLocalValue(this.costCenterLocalValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValue"))
			index.setCostCenterEnglishValue(this.costCenterEnglishValue);

		if (preferredProperties.isEmpty() || preferredProperties.contains("comments"))
			index.setComments(this.comments);

		// Each list on the index is cleared before it is refilled, even when the property is not
		// requested. A list left out of preferredProperties therefore comes back empty.
		index.getRecordLocators().clear();
		// Splitting runs only when the property is wanted and the stored string passes
		// TextUtil.nonBlank.
		if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) && TextUtil.nonBlank(recordLocators)){
			// Splitting |ABC|DEF| on the escaped pipe gives an empty string, ABC and DEF.
			// String.split drops the trailing empty piece, and each remaining piece must pass
			// TextUtil.nonBlank before it is added.
			for(String item: recordLocators.split("\\|")){
				if (TextUtil.nonBlank(item)){
					index.getRecordLocators().add(item);
				}
			}
		}

		index.getGdsNames().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(gdsNames)){
			for(String item: gdsNames.split("\\|")){
				if (TextUtil.nonBlank(item)){
					// Pieces are matched back to GdsName constants by
					// CollectionUtil.findEnumConstant. A null result is skipped instead of being
					// added.
					GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item);
					if (enumItem!=null){
						index.getGdsNames().add(enumItem);
					}
				}
			}
		}

		// Payment type lists decode the same way as gdsNames, using PaymentType, each into its own
		// collection on the index.
		index.getClientFopTypes().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("clientFopTypes")) && TextUtil.nonBlank(clientFopTypes)){
			for(String item: clientFopTypes.split("\\|")){
				if (TextUtil.nonBlank(item)){
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if (enumItem!=null){
						index.getClientFopTypes().add(enumItem);
					}
				}
			}
		}

		// Client fee payment types, decoded like the client list above.
		index.getClientFeesFopTypes().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("clientFeesFopTypes")) && TextUtil.nonBlank(clientFeesFopTypes)){
			for(String item: clientFeesFopTypes.split("\\|")){
				if (TextUtil.nonBlank(item)){
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if (enumItem!=null){
						index.getClientFeesFopTypes().add(enumItem);
					}
				}
			}
		}

		// Subagent payment types use the same split, test and enum lookup.
		index.getSubagentFopTypes().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("subagentFopTypes")) && TextUtil.nonBlank(subagentFopTypes)){
			for(String item: subagentFopTypes.split("\\|")){
				if (TextUtil.nonBlank(item)){
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if (enumItem!=null){
						index.getSubagentFopTypes().add(enumItem);
					}
				}
			}
		}

		// Subagent fee payment types follow the same decoding steps.
		index.getSubagentFeesFopTypes().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("subagentFeesFopTypes")) && TextUtil.nonBlank(subagentFeesFopTypes)){
			for(String item: subagentFeesFopTypes.split("\\|")){
				if (TextUtil.nonBlank(item)){
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if (enumItem!=null){
						index.getSubagentFeesFopTypes().add(enumItem);
					}
				}
			}
		}

		// Vendor payment types are decoded last among the enum lists, the same way.
		index.getVendorFopTypes().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("vendorFopTypes")) && TextUtil.nonBlank(vendorFopTypes)){
			for(String item: vendorFopTypes.split("\\|")){
				if (TextUtil.nonBlank(item)){
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if (enumItem!=null){
						index.getVendorFopTypes().add(enumItem);
					}
				}
			}
		}

		// Cost center lists are plain strings, so pieces are added without any enum lookup.
		index.getCostCenterList().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterList")) && TextUtil.nonBlank(costCenterList)){
			for(String item: costCenterList.split("\\|")){
				if (TextUtil.nonBlank(item)){
					index.getCostCenterList().add(item);
				}
			}
		}

		// Local cost center values are decoded like costCenterList.
		index.getCostCenterLocalValueList().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValueList")) && TextUtil.nonBlank(costCenterLocalValueList)){
			for(String item: costCenterLocalValueList.split("\\|")){
				if (TextUtil.nonBlank(item)){
					index.getCostCenterLocalValueList().add(item);
				}
			}
		}

		// English cost center values are decoded like costCenterList.
		index.getCostCenterEnglishValueList().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValueList")) && TextUtil.nonBlank(costCenterEnglishValueList)){
			for(String item: costCenterEnglishValueList.split("\\|")){
				if (TextUtil.nonBlank(item)){
					index.getCostCenterEnglishValueList().add(item);
				}
			}
		}

		// Properties that were skipped, or that failed and were set to null, do not stop the
		// method; it returns whatever index it managed to fill.
		return index;
	}

	/**
	 * Returns the stored text exactly as setAggregatedData left it; nothing in this class builds
	 * or parses it.
	 */
	public String getAggregatedData() { return aggregatedData; }
	public void setAggregatedData(String value){ this.aggregatedData=value; }

}
