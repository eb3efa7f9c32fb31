/*
 * Stores a flattened, indexed copy of a billing transaction change as a persisted row, and toIndex
 * rebuilds a BillingTransactionChangeIndex from it. Each entity reference is kept in three
 * columns: the uid, the class name and a caption. The reference setters split a reference into
 * those columns, and toIndex joins them again by loading the class through XHelper.getClass.
 * toIndex copies only the properties named in the preferred set, or all of them when the set is
 * empty. A source or reference that cannot be rebuilt is set to null and logged, and the rest of
 * the conversion goes on.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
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
import org.slf4j.LoggerFactory;

@Entity

public class BillingTransactionChangeIndexData extends BaseIndexData<BillingTransactionChange, BillingTransactionChangeIndex> {

	private static final long serialVersionUID = 2640727933530041858L;
	@Transient
	private DataAggregator aggregator = null;
	/**
	 * Becomes the uid of the source reference in toIndex, so it must be present on every row.
	 */
	@Column(nullable = false)
	@Index(name = "BillingTransactionChangeIndex_containerUid")
	private String containerUid;
	
	public void setAggregator(DataAggregator value){aggregator = value;}

	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Holds the class name that toIndex resolves through XHelper.getClass to type the source
	 * reference; an unresolvable name leaves the index without a source.
	 */
	@Column(nullable = false)
	@Index(name = "BillingTransactionChangeIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	/**
	 * JPA creates entities through this no-argument constructor before filling the fields.
	 */
	public BillingTransactionChangeIndexData() {
		super();
	}
	@Enumerated(EnumType.STRING)
	@Index(name = "BillingTransactionChangeIndex_contractType")
	private ContractType contractType;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "BillingTransactionChangeIndex_transactionDate")
	private Date transactionDate;
	@Index(name = "BillingTransactionChangeIndex_transactionSum")
	private BigDecimal transactionSum;
	@Index(name = "BillingTransactionChangeIndex_transactionCurrency")
	private String transactionCurrency;
	@Index(name = "BillingTransactionChangeIndex_transactionCode")
	private String transactionCode;
	/**
	 * Only the uid is indexed; the class name and caption in the two columns below are kept so
	 * toIndex can rebuild a full EntityReference without loading the entity.
	 */
	@Index(name = "BillingTransactionChangeIndex_referencedEntity")
	private String referencedEntity;
	private String referencedEntityEntityClassName;
	private String referencedEntityReferenceCaption;
	@Lob
	@Column(length = 1073741824)
	@Index(name = "BillingTransactionChangeIndex_description")
	private String description;
	@Enumerated(EnumType.STRING)
	@Index(name = "BillingTransactionChangeIndex_paymentType")
	private PaymentType paymentType;
	@Enumerated(EnumType.STRING)
	@Index(name = "BillingTransactionChangeIndex_type")
	private BillingTransactionType type;
	@Index(name = "BillingTransactionChangeIndex_parent")
	private String parent;
	private String parentEntityClassName;
	private String parentReferenceCaption;
	@Index(name = "BillingTransactionChangeIndex_client")
	private String client;
	private String clientEntityClassName;
	private String clientReferenceCaption;
	@Index(name = "BillingTransactionChangeIndex_agency")
	private String agency;
	private String agencyEntityClassName;
	private String agencyReferenceCaption;
	@Enumerated(EnumType.STRING)
	@Index(name = "BillingTransactionChangeIndex_category")
	private BillingTransactionCategory category;
	@Index(name = "BillingTransactionChangeIndex_agent")
	private String agent;
	private String agentEntityClassName;
	private String agentReferenceCaption;
	@Index(name = "BillingTransactionChangeIndex_cardNumber")
	private String cardNumber;
	@Index(name = "BillingTransactionChangeIndex_authCode")
	private String authCode;
	@Enumerated(EnumType.STRING)
	@Index(name = "BillingTransactionChangeIndex_productType")
	private ProductType productType;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "BillingTransactionChangeIndex_changeDate")
	private Date changeDate;
	@Enumerated(EnumType.STRING)
	@Index(name = "BillingTransactionChangeIndex_changeType")
	private BillingTransactionChangeType changeType;
	
	public void setContractType(ContractType value){
		this.contractType=value;
	}
	
	public void setTransactionDate(Date value){
		this.transactionDate=value;
	}
	
	public void setTransactionSum(BigDecimal value){
		this.transactionSum=value;
	}
	
	public void setTransactionCurrency(String value){
		this.transactionCurrency=value;
	}
	
	public void setTransactionCode(String value){
		this.transactionCode=value;
	}
	
	/**
	 * A null reference clears all three columns together; otherwise the uid, the type's fully
	 * qualified name and the reference's toString caption are stored. For example, a reference
	 * with uid "u1" and type BillingTransaction stores "u1", the type's qualified class name and
	 * whatever toString returns.
	 */
	public void setReferencedEntity(EntityReference<? extends BaseEntity> value){
		this.referencedEntity=value!=null?value.getUid():null;
		this.referencedEntityEntityClassName=value!=null?value.getType().getName():null;
		this.referencedEntityReferenceCaption=value!=null?value.toString():null;
	}
	
	public void setDescription(String value){
		this.description=value;
	}
	
	public void setPaymentType(PaymentType value){
		this.paymentType=value;
	}
	
	public void setType(BillingTransactionType value){
		this.type=value;
	}
	
	/**
	 * Same three-column split as setReferencedEntity, limited to BillingTransaction references;
	 * toIndex reads parentEntityClassName back to type the rebuilt reference.
	 */
	public void setParent(EntityReference<BillingTransaction> value){
		this.parent=value!=null?value.getUid():null;
		this.parentEntityClassName=value!=null?value.getType().getName():null;
		this.parentReferenceCaption=value!=null?value.toString():null;
	}
	
	/**
	 * Client, agency and agent use the same split, and toIndex passes their class names through
	 * the profile renamers before resolving them.
	 */
	public void setClient(EntityReference<? extends BaseProfile> value){
		this.client=value!=null?value.getUid():null;
		this.clientEntityClassName=value!=null?value.getType().getName():null;
		this.clientReferenceCaption=value!=null?value.toString():null;
	}
	
	public void setAgency(EntityReference<? extends BaseProfile> value){
		this.agency=value!=null?value.getUid():null;
		this.agencyEntityClassName=value!=null?value.getType().getName():null;
		this.agencyReferenceCaption=value!=null?value.toString():null;
	}
	
	public void setCategory(BillingTransactionCategory value){
		this.category=value;
	}
	
	public void setAgent(EntityReference<? extends BaseProfile> value){
		this.agent=value!=null?value.getUid():null;
		this.agentEntityClassName=value!=null?value.getType().getName():null;
		this.agentReferenceCaption=value!=null?value.toString():null;
	}
	
	public void setCardNumber(String value){
		this.cardNumber=value;
	}
	
	public void setAuthCode(String value){
		this.authCode=value;
	}
	
	public void setProductType(ProductType value){
		this.productType=value;
	}
	
	/**
	 * Stored as given; toIndex hands the index the result of MiscUtil.cloneDate on this field
	 * rather than the field itself.
	 */
	public void setChangeDate(Date value){
		this.changeDate=value;
	}
	
	public void setChangeType(BillingTransactionChangeType value){
		this.changeType=value;
	}
	

	// An empty set of preferred properties means that every property is copied to the index.
	@Override
	public BillingTransactionChangeIndex toIndex(Set<String> preferredProperties){
		// The instrumented subclass is chosen only when IndexUsageHandler reports statistics as
		// enabled; both variants take this row's uid.
		BillingTransactionChangeIndex index = IndexUsageHandler.get().isStatEnabled()?new InstrumentedBillingTransactionChangeIndex(getUid()):new BillingTransactionChangeIndex(getUid());
		// The source is built from containerUid, the class named by entityType and the inherited
		// reference caption. Any exception, such as an unknown class name, leaves the source null
		// and is logged, and the property copying below still runs.
		try {
			Class<BillingTransactionChange> entityClass = (Class<BillingTransactionChange>)XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<BillingTransactionChange>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.system.BillingTransactionChangeIndex", e);
		}
		// The navigation key and modification time are copied whatever the preferred set holds.
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		
		// Each block runs when the set is empty or names the property, and preferredProperties
		// must not be null because isEmpty is called on it. For example, with {"transactionSum",
		// "client"} only those two of the nineteen properties are set, and the rest keep whatever
		// the new index starts with.
		if (preferredProperties.isEmpty()||preferredProperties.contains("contractType")){
			index.setContractType(contractType);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("transactionDate")){
			// Dates go through MiscUtil.cloneDate, here and for changeDate, instead of passing the
			// field directly.
			index.setTransactionDate(MiscUtil.cloneDate(transactionDate));
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("transactionSum")){
			index.setTransactionSum(transactionSum);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("transactionCurrency")){
			index.setTransactionCurrency(transactionCurrency);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("transactionCode")){
			index.setTransactionCode(transactionCode);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("referencedEntity")){
			try{
				// A null uid gives a null reference without looking at the class name; otherwise
				// the stored class name is resolved and joined with the uid and caption.
				if(referencedEntity!=null){
					String className = referencedEntityEntityClassName;
					Class<BaseEntity> etType=(Class<BaseEntity>)XHelper.getClass(className);
					index.setReferencedEntity(new EntityReference<BaseEntity>(referencedEntity,etType,referencedEntityReferenceCaption));
				}
				else 
					index.setReferencedEntity(null);
			}catch(Exception e){
				// Failure to resolve or build the reference nulls only this property, so one
				// unreadable class name does not stop the rest of the index.
				index.setReferencedEntity(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property referencedEntity", e);
			}
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("description")){
			index.setDescription(description);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("paymentType")){
			index.setPaymentType(paymentType);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("type")){
			index.setType(type);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("parent")){
			try{
				// Same rebuild as referencedEntity, typed to BillingTransaction, with the same
				// null-and-log handling on failure.
				if(parent!=null){
					String className = parentEntityClassName;
					Class<BillingTransaction> etType=(Class<BillingTransaction>)XHelper.getClass(className);
					index.setParent(new EntityReference<BillingTransaction>(parent,etType,parentReferenceCaption));
				}
				else 
					index.setParent(null);
			}catch(Exception e){
				index.setParent(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property parent", e);
			}
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("client")){
			try{
				if(client!=null){
					// The class name is read from the column and may be replaced below before it
					// is resolved.
					String className = clientEntityClassName;
					// stored class names may belong to renamed profile entities
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					// The person renamer runs after the organization renamer and receives its
					// output. Each renamer is applied only when MetaRegistry finds it, so with
					// neither one registered the stored name is resolved unchanged.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<BaseProfile> etType=(Class<BaseProfile>)XHelper.getClass(className);
					index.setClient(new EntityReference<BaseProfile>(client,etType,clientReferenceCaption));
				}
				else 
					index.setClient(null);
			}catch(Exception e){
				index.setClient(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
			}
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("agency")){
			try{
				// Agency follows the client steps exactly: renamers in the same order, then
				// resolution, then null and a log entry on any exception.
				if(agency!=null){
					String className = agencyEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<BaseProfile> etType=(Class<BaseProfile>)XHelper.getClass(className);
					index.setAgency(new EntityReference<BaseProfile>(agency,etType,agencyReferenceCaption));
				}
				else 
					index.setAgency(null);
			}catch(Exception e){
				index.setAgency(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
			}
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("category")){
			index.setCategory(category);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("agent")){
			try{
				// Agent repeats the client and agency steps; a rename that yields an unknown class
				// falls into the catch and leaves the agent null.
				if(agent!=null){
					String className = agentEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					Class<BaseProfile> etType=(Class<BaseProfile>)XHelper.getClass(className);
					index.setAgent(new EntityReference<BaseProfile>(agent,etType,agentReferenceCaption));
				}
				else 
					index.setAgent(null);
			}catch(Exception e){
				index.setAgent(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
			}
		}
		// Card number and auth code are copied as plain strings with no change.
		if (preferredProperties.isEmpty()||preferredProperties.contains("cardNumber")){
			index.setCardNumber(cardNumber);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("authCode")){
			index.setAuthCode(authCode);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("productType")){
			index.setProductType(productType);
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("changeDate")){
			// Same handling as transactionDate: the index receives MiscUtil.cloneDate of the
			// stored value.
			index.setChangeDate(MiscUtil.cloneDate(changeDate));
		}
		if (preferredProperties.isEmpty()||preferredProperties.contains("changeType")){
			index.setChangeType(changeType);
		}
		// The returned index is never null, though its source and reference properties may be null
		// after a failed resolution.
		return index;
	}

	/**
	 * A large-object column with its own getter and setter; toIndex does not read it, so its
	 * content reaches the index only through other code.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}


}
