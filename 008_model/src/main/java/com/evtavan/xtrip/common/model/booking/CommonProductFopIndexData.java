/*
 * Persists a flat, searchable row for one form-of-payment entry of a product inside a booking
 * file, and turns that row back into a CommonProductFopIndex. Each entity reference is split into
 * three columns (uid, entity class name, caption), and each collection is folded into one
 * pipe-delimited text column. While an aggregator is attached, most setters also hand their raw
 * argument to it as they store it. toIndex reverses the mapping. It restores references through
 * class lookup, with optional renaming, splits the pipe strings back into collections, and copies
 * only the properties the caller asks for.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.profile.Branch;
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
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * Rows of this entity belong to a BookingFile container and rebuild into CommonProductFopIndex
 * objects. The container is named by containerUid and entityType rather than by a mapped
 * association.
 */
@Entity
public class CommonProductFopIndexData extends BaseIndexData<BookingFile,CommonProductFopIndex>{

	private static final long serialVersionUID = -516652181008196028L;

	/**
	 * Transient, so it is never persisted and is null after loading. It must be set through
	 * setAggregator before the other setters run, or their values skip aggregation.
	 */
	@Transient
	private DataAggregator aggregator=null;
	/**
	 * Uid of the owning container. toIndex uses it as the uid of the rebuilt source reference.
	 */
	@Column(nullable=false)@org.hibernate.annotations.Index(name="CommonProductFopIndex_containerUid")
	private String containerUid;
	/**
	 * Class name of the container. toIndex resolves it with XHelper.getClass to type the source
	 * reference, and a name that fails to resolve leaves the source null.
	 */
	@Column(nullable=false)@org.hibernate.annotations.Index(name="CommonProductFopIndex_entityType")
	private String entityType;
	/**
	 * Only setters called after this one forward values. Passing null switches forwarding off
	 * again, because every forwarding setter checks for null first.
	 */
	public void setAggregator(DataAggregator value){
		this.aggregator=value;
	}
	public String getContainerUid(){
		return containerUid;
	}
	public void setContainerUid(String value){
		this.containerUid=value;
	}
	public String getEntityType(){
		return entityType;
	}
	public void setEntityType(String value){
		this.entityType=value;
	}
	/**
	 * Copied into the index on every toIndex call, regardless of preferredProperties. Its setter
	 * does not feed the aggregator.
	 */
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_productUid")
	private String productUid;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_bookingNumber")
	private String bookingNumber;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_productType")
	private ProductType productType;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_client")
	private String client;
	/**
	 * Fully qualified class name captured from the reference type when the client was set. toIndex
	 * may rename it before resolving the class, so a stored name can differ from the class that is
	 * finally used.
	 */
	private String clientEntityClassName;
	/**
	 * Caption taken from the reference's toString when it was set, and reused unchanged as the
	 * caption of the rebuilt reference.
	 */
	private String clientReferenceCaption;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_blankOwnerCode")
	private String blankOwnerCode;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_blankOwnerAirlineNumber")
	private String blankOwnerAirlineNumber;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_blankOwner")
	private String blankOwner;
	private String blankOwnerEntityClassName;
	private String blankOwnerReferenceCaption;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_agency")
	private String agency;
	private String agencyEntityClassName;
	private String agencyReferenceCaption;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_subagency")
	private String subagency;
	private String subagencyEntityClassName;
	private String subagencyReferenceCaption;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_salesPoint")
	private String salesPoint;
	private String salesPointEntityClassName;
	private String salesPointReferenceCaption;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_agent")
	private String agent;
	private String agentEntityClassName;
	private String agentReferenceCaption;
	/**
	 * The four issue and unhold dates are indexed as full timestamps. Their setters store the
	 * value without feeding the aggregator.
	 */
	@Temporal(TemporalType.TIMESTAMP)@org.hibernate.annotations.Index(name="CommonProductFopIndex_issueDate")
	private Date issueDate;
	@Temporal(TemporalType.TIMESTAMP)@org.hibernate.annotations.Index(name="CommonProductFopIndex_issueDateTime")
	private Date issueDateTime;
	@Temporal(TemporalType.TIMESTAMP)@org.hibernate.annotations.Index(name="CommonProductFopIndex_unholdDate")
	private Date unholdDate;
	@Temporal(TemporalType.TIMESTAMP)@org.hibernate.annotations.Index(name="CommonProductFopIndex_unholdDateTime")
	private Date unholdDateTime;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_status")
	private ProductStatus status;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_systemNumberPrefix")
	private String systemNumberPrefix;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_routeLine")
	private String routeLine;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_contractType")
	private ContractType contractType;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_fopType")
	private FopType fopType;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_paymentType")
	private PaymentType paymentType;
	/**
	 * Stored only. setAmount does not pass the value to the aggregator, so it appears in the index
	 * but not in aggregated data.
	 */
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_amount")
	private BigDecimal amount;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_cardVendor")
	private CardVendor cardVendor;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_cardNumber")
	private String cardNumber;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_cardSecurityCode")
	private String cardSecurityCode;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_passengerStatus")
	private PassengerStatus passengerStatus;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_relatedTicketNumber")
	private String relatedTicketNumber;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_fopAgent")
	private String fopAgent;
	private String fopAgentEntityClassName;
	private String fopAgentReferenceCaption;
	@Temporal(TemporalType.TIMESTAMP)@org.hibernate.annotations.Index(name="CommonProductFopIndex_fopDate")
	private Date fopDate;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_payer")
	private String payer;
	private String payerEntityClassName;
	private String payerReferenceCaption;
	/**
	 * Plain store with no aggregation, unlike most setters that follow.
	 */
	public void setProductUid(String value){
		this.productUid=value;
	}
	/**
	 * Stores the value first and then forwards it when an aggregator is attached. Every forwarding
	 * setter below follows the same order and null check.
	 */
	public void setBookingNumber(String value){
		this.bookingNumber=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setProductType(ProductType value){
		this.productType=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Splits the reference into uid, the type's class name and its toString caption, so that
	 * toIndex can rebuild it later. A null reference nulls all three columns and is still
	 * forwarded to the aggregator as null. A non-null reference must have a non-null type, because
	 * getType().getName() is called on it.
	 */
	public void setClient(EntityReference<Organization> value){
		this.client=value==null?null:value.getUid();
		this.clientEntityClassName=value==null?null:value.getType().getName();
		this.clientReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setBlankOwnerCode(String value){
		this.blankOwnerCode=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setBlankOwnerAirlineNumber(String value){
		this.blankOwnerAirlineNumber=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Same three-column split as the client setter, and it feeds toIndex's blankOwner branch,
	 * which applies the organization renamer.
	 */
	public void setBlankOwner(EntityReference<Organization> value){
		this.blankOwner=value==null?null:value.getUid();
		this.blankOwnerEntityClassName=value==null?null:value.getType().getName();
		this.blankOwnerReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setSupplier(EntityReference<Organization> value){
		this.supplier=value==null?null:value.getUid();
		this.supplierEntityClassName=value==null?null:value.getType().getName();
		this.supplierReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setAgency(EntityReference<Organization> value){
		this.agency=value==null?null:value.getUid();
		this.agencyEntityClassName=value==null?null:value.getType().getName();
		this.agencyReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setSubagency(EntityReference<Organization> value){
		this.subagency=value==null?null:value.getUid();
		this.subagencyEntityClassName=value==null?null:value.getType().getName();
		this.subagencyReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Same split. Its toIndex branch resolves the class name without any renamer lookup.
	 */
	public void setSalesPoint(EntityReference<SalesPoint> value){
		this.salesPoint=value==null?null:value.getUid();
		this.salesPointEntityClassName=value==null?null:value.getType().getName();
		this.salesPointReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Same split for a person reference. In toIndex this column goes through the person renamer
	 * rather than the organization renamer.
	 */
	public void setAgent(EntityReference<Person> value){
		this.agent=value==null?null:value.getUid();
		this.agentEntityClassName=value==null?null:value.getType().getName();
		this.agentReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Dates are stored without feeding the aggregator. toIndex passes each one through
	 * MiscUtil.cloneDate before handing it to the index.
	 */
	public void setIssueDate(Date value){
		this.issueDate=value;
	}
	public void setIssueDateTime(Date value){
		this.issueDateTime=value;
	}
	public void setUnholdDate(Date value){
		this.unholdDate=value;
	}
	public void setUnholdDateTime(Date value){
		this.unholdDateTime=value;
	}
	public void setStatus(ProductStatus value){
		this.status=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setSystemNumberPrefix(String value){
		this.systemNumberPrefix=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setRouteLine(String value){
		this.routeLine=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Stored without aggregation, although the contract type is still indexed and copied by
	 * toIndex.
	 */
	public void setContractType(ContractType value){
		this.contractType=value;
	}
	public void setFopType(FopType value){
		this.fopType=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setPaymentType(PaymentType value){
		this.paymentType=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setAmount(BigDecimal value){
		this.amount=value;
	}
	public void setCardVendor(CardVendor value){
		this.cardVendor=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setCardNumber(String value){
		this.cardNumber=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setCardSecurityCode(String value){
		this.cardSecurityCode=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setPassengerStatus(PassengerStatus value){
		this.passengerStatus=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setRelatedTicketNumber(String value){
		this.relatedTicketNumber=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Person reference split like the agent. toIndex restores it through the person renamer.
	 */
	public void setFopAgent(EntityReference<Person> value){
		this.fopAgent=value==null?null:value.getUid();
		this.fopAgentEntityClassName=value==null?null:value.getType().getName();
		this.fopAgentReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setFopDate(Date value){
		this.fopDate=value;
	}
	/**
	 * Organization reference split like the client. toIndex restores it through the organization
	 * renamer.
	 */
	public void setPayer(EntityReference<Organization> value){
		this.payer=value==null?null:value.getUid();
		this.payerEntityClassName=value==null?null:value.getType().getName();
		this.payerReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Starts as FALSE on new objects. A null that gets in through the setter or from the database
	 * is read as false by toIndex.
	 */
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_refuse")
	private Boolean refuse=Boolean.FALSE;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_gds")
	private GdsName gds;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_displayedGdsName")
	private GdsName displayedGdsName;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_currency")
	private String currency;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_mcoFeesSum")
	private BigDecimal mcoFeesSum;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_mcoFeesNumbers")
	private String mcoFeesNumbers;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_branch")
	private String branch;
	private String branchEntityClassName;
	private String branchReferenceCaption;
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_holding")
	private String holding;
	private String holdingEntityClassName;
	private String holdingReferenceCaption;
	/**
	 * Accepts null without conversion. The null-to-false mapping happens only when the index is
	 * built.
	 */
	public void setRefuse(Boolean value){
		this.refuse=value;
	}
	public void setGds(GdsName value){
		this.gds=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setDisplayedGdsName(GdsName value){
		this.displayedGdsName=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setCurrency(String value){
		this.currency=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * MCO fee sum and numbers are plain stores with no aggregation.
	 */
	public void setMcoFeesSum(BigDecimal value){
		this.mcoFeesSum=value;
	}
	public void setMcoFeesNumbers(String value){
		this.mcoFeesNumbers=value;
	}
	/**
	 * Branch and holding references use the same three-column split. Their toIndex branches skip
	 * the renamer lookup.
	 */
	public void setBranch(EntityReference<Branch> value){
		this.branch=value==null?null:value.getUid();
		this.branchEntityClassName=value==null?null:value.getType().getName();
		this.branchReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setHolding(EntityReference<Holding> value){
		this.holding=value==null?null:value.getUid();
		this.holdingEntityClassName=value==null?null:value.getType().getName();
		this.holdingReferenceCaption=value==null?null:value.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Defaults to FALSE, and toIndex also maps a stored null to false.
	 */
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_hasComments")
	private Boolean hasComments=Boolean.FALSE;
	@Temporal(TemporalType.TIMESTAMP)@org.hibernate.annotations.Index(name="CommonProductFopIndex_firstTravelDate")
	private Date firstTravelDate;
	@Temporal(TemporalType.TIMESTAMP)@org.hibernate.annotations.Index(name="CommonProductFopIndex_lastTravelDate")
	private Date lastTravelDate;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_ticketType")
	private TicketType ticketType;
	/**
	 * Copied into the index only, with no aggregation.
	 */
	@org.hibernate.annotations.Index(name="CommonProductFopIndex_fopUid")
	private String fopUid;
	@Enumerated(EnumType.STRING)@org.hibernate.annotations.Index(name="CommonProductFopIndex_serviceLocationType")
	private ServiceLocationType serviceLocationType;
	/**
	 * Holds the pipe-joined GdsName constant names produced by setGdsNames. It is a large LOB so
	 * that any number of entries fits.
	 */
	@Lob@Column(length=1<<30)@org.hibernate.annotations.Index(name="CommonProductFopIndex_gdsNames")
	private String gdsNames;
	/**
	 * Pipe-joined system numbers written by setSystemNumbers.
	 */
	@Lob@Column(length=1<<30)@org.hibernate.annotations.Index(name="CommonProductFopIndex_systemNumbers")
	private String systemNumbers;
	/**
	 * Pipe-joined traveller names written by setTravellersNames.
	 */
	@Lob@Column(length=1<<30)@org.hibernate.annotations.Index(name="CommonProductFopIndex_travellersNames")
	private String travellersNames;
	public void setHasComments(Boolean value){
		this.hasComments=value;
	}
	public void setFirstTravelDate(Date value){
		this.firstTravelDate=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setLastTravelDate(Date value){
		this.lastTravelDate=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setTicketType(TicketType value){
		this.ticketType=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	public void setFopUid(String value){
		this.fopUid=value;
	}
	public void setServiceLocationType(ServiceLocationType value){
		this.serviceLocationType=value;
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	// collections are stored as "|item1|item2|", an empty collection as ""
	public void setGdsNames(Collection<GdsName> value){
		// A null collection throws here, because isEmpty is called before anything else. An empty
		// one stores "" and returns early, so the aggregator never sees an empty collection.
		if (value.isEmpty()){
			this.gdsNames="";
			return;
		}
		// Each item is preceded by a pipe and one closing pipe is added at the end. For example,
		// two constants A and B become "|A|B|".
		StringBuilder buf=new StringBuilder();
		for (GdsName item : value){
			buf.append('|');
			// A null element becomes the text "null", because StringBuilder appends a null String
			// that way. In toIndex that text is then looked up as an enum constant name.
			buf.append(item==null?null:item.name());
		}
		buf.append('|');
		this.gdsNames=buf.toString();
		// Only a non-empty collection reaches the aggregator, and it is passed as the original
		// collection rather than the joined string.
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Same encoding as setGdsNames, with the strings appended as they are. A null collection
	 * throws, and an empty one stores "" without aggregation.
	 */
	public void setSystemNumbers(Collection<String> value){
		if (value.isEmpty()){
			this.systemNumbers="";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for (String item : value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.systemNumbers=buf.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * Same pipe encoding and empty-collection early return as setSystemNumbers.
	 */
	public void setTravellersNames(Collection<String> value){
		if (value.isEmpty()){
			this.travellersNames="";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for (String item : value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.travellersNames=buf.toString();
		if (this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}
	/**
	 * An empty preferredProperties set means copy every property. Otherwise only the named
	 * properties are copied, and the rest keep whatever the new index holds by default. Uid,
	 * source, navigation key, modified and productUid are always set. A failure while rebuilding
	 * any single reference is logged, and that property is set to null, so the method still
	 * returns an index.
	 */
	@Override
	public CommonProductFopIndex toIndex(Set<String> preferredProperties){
		// When usage statistics are enabled, the instrumented subclass is built instead. Either
		// way the index gets this row's uid.
		CommonProductFopIndex index=IndexUsageHandler.get().isStatEnabled()?
		new InstrumentedCommonProductFopIndex(getUid()):new CommonProductFopIndex(getUid());
		try {
			// Resolves the container class from its stored name. Any exception, including a failed
			// class lookup, leaves the source null and only logs the error.
			Class<BookingFile> entityClass=XHelper.getClass(this.getEntityType());
			// The source caption comes from getReferenceCaption rather than from a column in this
			// row.
			index.setSource(new EntityReference<BookingFile>
				(this.getContainerUid(),entityClass,this.getReferenceCaption()));
		} catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.CommonProductFopIndex",e);
		}
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		index.setProductUid(productUid);
		// Each property is guarded the same way: copy when no preference is given or when its name
		// is in the set. For example, with the set {"amount"} only amount, plus the always-copied
		// fields, is filled.
		if(preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber"))
			index.setBookingNumber(bookingNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("productType"))
			index.setProductType(productType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("client")){
			try{
				// A null uid means no reference was stored, so the index property is set to null
				// without a class lookup.
				if(client!=null){
					String className=clientEntityClassName;
					// When an organization renamer is registered, it maps the stored class name
					// before lookup. This lets rows written under an older class name still
					// resolve. The registry is asked twice: once to test for the renamer and once
					// to use it.
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType=XHelper.getClass(className);
					index.setClient(new EntityReference<Organization>(client,etType,clientReferenceCaption));
				}else{
					index.setClient(null);
				}
			}catch(Exception e){
				index.setClient(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property client",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankOwnerCode"))
			index.setBlankOwnerCode(blankOwnerCode);
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankOwnerAirlineNumber"))
			index.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")){
			try{
				if(blankOwner!=null){
					String className=blankOwnerEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType=XHelper.getClass(className);
					index.setBlankOwner(new EntityReference<Organization>(blankOwner,etType,blankOwnerReferenceCaption));
				}else{
					index.setBlankOwner(null);
				}
			}catch(Exception e){
				index.setBlankOwner(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property blankOwner",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("supplier")){
			try{
				if(supplier!=null){
					String className=supplierEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType=XHelper.getClass(className);
					index.setSupplier(new EntityReference<Organization>(supplier,etType,supplierReferenceCaption));
				}else{
					index.setSupplier(null);
				}
			}catch(Exception e){
				index.setSupplier(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agency")){
			try{
				if(agency!=null){
					String className=agencyEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType=XHelper.getClass(className);
					index.setAgency(new EntityReference<Organization>(agency,etType,agencyReferenceCaption));
				}else{
					index.setAgency(null);
				}
			}catch(Exception e){
				index.setAgency(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("subagency")){
			try{
				if(subagency!=null){
					String className=subagencyEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType=XHelper.getClass(className);
					index.setSubagency(new EntityReference<Organization>(subagency,etType,subagencyReferenceCaption));
				}else{
					index.setSubagency(null);
				}
			}catch(Exception e){
				index.setSubagency(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property subagency",e);
			}
		}
		// Sales points are resolved straight from the stored class name, with no renamer.
		if(preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")){
			try{
				if(salesPoint!=null){
					String className=salesPointEntityClassName;
					Class<SalesPoint> etType=XHelper.getClass(className);
					index.setSalesPoint(new EntityReference<SalesPoint>(salesPoint,etType,salesPointReferenceCaption));
				}else{
					index.setSalesPoint(null);
				}
			}catch(Exception e){
				index.setSalesPoint(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("agent")){
			try{
				if(agent!=null){
					String className=agentEntityClassName;
					// Agent references consult the person renamer, unlike the organization renamer
					// used for client and payer.
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<Person> etType=XHelper.getClass(className);
					index.setAgent(new EntityReference<Person>(agent,etType,agentReferenceCaption));
				}else{
					index.setAgent(null);
				}
			}catch(Exception e){
				index.setAgent(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("issueDate"))
			index.setIssueDate(MiscUtil.cloneDate(issueDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime"))
			index.setIssueDateTime(MiscUtil.cloneDate(issueDateTime));
		if(preferredProperties.isEmpty() || preferredProperties.contains("unholdDate"))
			index.setUnholdDate(MiscUtil.cloneDate(unholdDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("unholdDateTime"))
			index.setUnholdDateTime(MiscUtil.cloneDate(unholdDateTime));
		if(preferredProperties.isEmpty() || preferredProperties.contains("status"))
			index.setStatus(status);
		if(preferredProperties.isEmpty() || preferredProperties.contains("systemNumberPrefix"))
			index.setSystemNumberPrefix(systemNumberPrefix);
		if(preferredProperties.isEmpty() || preferredProperties.contains("routeLine"))
			index.setRouteLine(routeLine);
		if(preferredProperties.isEmpty() || preferredProperties.contains("contractType"))
			index.setContractType(contractType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("fopType"))
			index.setFopType(fopType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("paymentType"))
			index.setPaymentType(paymentType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("amount"))
			index.setAmount(amount);
		if(preferredProperties.isEmpty() || preferredProperties.contains("cardVendor"))
			index.setCardVendor(cardVendor);
		if(preferredProperties.isEmpty() || preferredProperties.contains("cardNumber"))
			index.setCardNumber(cardNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("cardSecurityCode"))
			index.setCardSecurityCode(cardSecurityCode);
		if(preferredProperties.isEmpty() || preferredProperties.contains("passengerStatus"))
			index.setPassengerStatus(passengerStatus);
		if(preferredProperties.isEmpty() || preferredProperties.contains("relatedTicketNumber"))
			index.setRelatedTicketNumber(relatedTicketNumber);
		if(preferredProperties.isEmpty() || preferredProperties.contains("fopAgent")){
			try{
				if(fopAgent!=null){
					String className=fopAgentEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					Class<Person> etType=XHelper.getClass(className);
					index.setFopAgent(new EntityReference<Person>(fopAgent,etType,fopAgentReferenceCaption));
				}else{
					index.setFopAgent(null);
				}
			}catch(Exception e){
				index.setFopAgent(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property fopAgent",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("fopDate"))
			index.setFopDate(MiscUtil.cloneDate(fopDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("payer")){
			try{
				if(payer!=null){
					String className=payerEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType=XHelper.getClass(className);
					index.setPayer(new EntityReference<Organization>(payer,etType,payerReferenceCaption));
				}else{
					index.setPayer(null);
				}
			}catch(Exception e){
				index.setPayer(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property payer",e);
			}
		}
		// Unboxes a stored null to false, so the index never receives a null flag.
		if(preferredProperties.isEmpty() || preferredProperties.contains("refuse"))
			index.setRefuse(refuse==null?false:refuse);
		if(preferredProperties.isEmpty() || preferredProperties.contains("gds"))
			index.setGds(gds);
		if(preferredProperties.isEmpty() || preferredProperties.contains("displayedGdsName"))
			index.setDisplayedGdsName(displayedGdsName);
		if(preferredProperties.isEmpty() || preferredProperties.contains("currency"))
			index.setCurrency(currency);
		if(preferredProperties.isEmpty() || preferredProperties.contains("mcoFeesSum"))
			index.setMcoFeesSum(mcoFeesSum);
		if(preferredProperties.isEmpty() || preferredProperties.contains("mcoFeesNumbers"))
			index.setMcoFeesNumbers(mcoFeesNumbers);
		// Branch and holding, like salesPoint, resolve the class name directly without a renamer.
		if(preferredProperties.isEmpty() || preferredProperties.contains("branch")){
			try{
				if(branch!=null){
					String className=branchEntityClassName;
					Class<Branch> etType=XHelper.getClass(className);
					index.setBranch(new EntityReference<Branch>(branch,etType,branchReferenceCaption));
				}else{
					index.setBranch(null);
				}
			}catch(Exception e){
				index.setBranch(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property branch",e);
			}
		}
		if(preferredProperties.isEmpty() || preferredProperties.contains("holding")){
			try{
				if(holding!=null){
					String className=holdingEntityClassName;
					Class<Holding> etType=XHelper.getClass(className);
					index.setHolding(new EntityReference<Holding>(holding,etType,holdingReferenceCaption));
				}else{
					index.setHolding(null);
				}
			}catch(Exception e){
				index.setHolding(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property holding",e);
			}
		}
		// Same null-to-false unboxing as refuse.
		if(preferredProperties.isEmpty() || preferredProperties.contains("hasComments"))
			index.setHasComments(hasComments==null?false:hasComments);
		if(preferredProperties.isEmpty() || preferredProperties.contains("firstTravelDate"))
			index.setFirstTravelDate(MiscUtil.cloneDate(firstTravelDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("lastTravelDate"))
			index.setLastTravelDate(MiscUtil.cloneDate(lastTravelDate));
		if(preferredProperties.isEmpty() || preferredProperties.contains("ticketType"))
			index.setTicketType(ticketType);
		if(preferredProperties.isEmpty() || preferredProperties.contains("fopUid"))
			index.setFopUid(fopUid);
		if(preferredProperties.isEmpty() || preferredProperties.contains("serviceLocationType"))
			index.setServiceLocationType(serviceLocationType);
		// The collection is cleared unconditionally, so an index whose gdsNames were not requested
		// ends up empty rather than left as it was.
		index.getGdsNames().clear();
		// Blank or empty stored text (an empty input collection was stored as "") yields an empty
		// collection.
		if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(gdsNames)){
			// Splitting "|A|B|" on the pipe gives "", "A" and "B", because Java's split drops
			// trailing empty strings. The blank check that follows skips the leading empty entry.
			for (String item : gdsNames.split("\\|")){
				if (TextUtil.nonBlank(item)){
					// Names that match no GdsName constant are dropped silently rather than
					// failing the rebuild.
					GdsName enumItem=CollectionUtil.findEnumConstant(GdsName.class,item);
					if (enumItem!=null){
						index.getGdsNames().add(enumItem);
					}
				}
			}
		}
		// Cleared regardless of preferences, as with gdsNames. Entries are re-added as raw strings
		// with blanks skipped.
		index.getSystemNumbers().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("systemNumbers")) && TextUtil.nonBlank(systemNumbers)){
			for (String item : systemNumbers.split("\\|")){
				if (TextUtil.nonBlank(item)){
					index.getSystemNumbers().add(item);
				}
			}
		}
		// Same clear-then-split rebuild as systemNumbers, for traveller names.
		index.getTravellersNames().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("travellersNames")) && TextUtil.nonBlank(travellersNames)){
			for (String item : travellersNames.split("\\|")){
				if (TextUtil.nonBlank(item)){
					index.getTravellersNames().add(item);
				}
			}
		}
		return index;
	}
	/**
	 * Large LOB column with plain accessors. It is persisted, while the aggregator itself is
	 * transient.
	 */
	@Lob@Column(length=1<<30)
	private String aggregatedData;

	public String getAggregatedData() {
		return aggregatedData;
	}
	/**
	 * Plain store. No setter in this class writes this column, so it changes only through this
	 * setter.
	 */
	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}
}
