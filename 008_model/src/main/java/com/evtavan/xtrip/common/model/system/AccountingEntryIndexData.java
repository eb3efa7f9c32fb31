/*
 * Stores a flattened, queryable row for an accounting entry and rebuilds an AccountingEntryIndex
 * from it. The setters fill the columns: payment type, entry type, amount, currency, three dates,
 * and nine entity references. Each reference is split into a uid column, a class-name column and a
 * caption column, and only the uid is indexed. toIndex always restores source, navigation key and
 * modification time, then restores each other property only when preferredProperties is empty or
 * names it. Class names of contractor and employee references may pass through registered renamers
 * before loading. A reference that cannot be resolved is logged and left null.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Person;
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
public class AccountingEntryIndexData extends BaseIndexData<AccountingEntry,AccountingEntryIndex>{

	private static final long serialVersionUID = -5663518807649455682L;
	
	 /**
	  * Transient, so the aggregator is held only in memory on this instance and never persisted.
	  */
	 @Transient
     private DataAggregator aggregator = null;
	 
	  public void setAggregator(DataAggregator value) {
		  aggregator = value;
	  }

	
	@Column(nullable = false)
	@Index(name="AccountingEntryIndex_containerUid")
	private String containerUid;


	@Column(nullable = false)
	@Index(name="AccountingEntryIndex_entityType")
	private String entityType;


	/**
	 * Both enums are stored by constant name rather than ordinal, so reordering constants is
	 * harmless, but a renamed constant no longer matches rows already written.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="AccountingEntryIndex_paymentType")
	private PaymentType paymentType;


	@Enumerated(EnumType.STRING)
	@Index(name="AccountingEntryIndex_type")
	private AccountingEntryType type;


	/**
	 * Kept as BigDecimal, so toIndex hands back the amount without any floating-point conversion;
	 * currency is held separately as a plain string.
	 */
	@Index(name="AccountingEntryIndex_amount")
	private BigDecimal amount;


	@Index(name="AccountingEntryIndex_currency")
	private String currency;


	/**
	 * date, startDate and endDate are all stored as full timestamps, and each has its own index so
	 * that it can be filtered on separately.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AccountingEntryIndex_date")
	private Date date;


	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AccountingEntryIndex_startDate")
	private Date startDate;


	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AccountingEntryIndex_endDate")
	private Date endDate;


	/**
	 * Holds the uid of a reference to any BaseEntity subtype. The class name is kept next to it
	 * because the uid alone does not say which entity type to load.
	 */
	@Index(name="AccountingEntryIndex_referencedEntity")
	private String referencedEntity;

	/**
	 * Written only by setReferencedEntity, together with referencedEntity and
	 * referencedEntityReferenceCaption.
	 */
	private String referencedEntityEntityClassName;

	private String referencedEntityReferenceCaption;


	/**
	 * Debit and credit each have four reference slots: contractor, cash register, workplace and
	 * employee. Each slot uses the same uid, class name and caption layout.
	 */
	@Index(name="AccountingEntryIndex_debitContractor")
	private String debitContractor;

	private String debitContractorEntityClassName;

	private String debitContractorReferenceCaption;


	@Index(name="AccountingEntryIndex_debitCashRegister")
	private String debitCashRegister;

	private String debitCashRegisterEntityClassName;

	private String debitCashRegisterReferenceCaption;


	@Index(name="AccountingEntryIndex_debitCashRegisterWorkplace")
	private String debitCashRegisterWorkplace;

	private String debitCashRegisterWorkplaceEntityClassName;

	private String debitCashRegisterWorkplaceReferenceCaption;


	@Index(name="AccountingEntryIndex_debitEmployee")
	private String debitEmployee;

	private String debitEmployeeEntityClassName;

	private String debitEmployeeReferenceCaption;


	@Index(name="AccountingEntryIndex_creditContractor")
	private String creditContractor;

	private String creditContractorEntityClassName;

	private String creditContractorReferenceCaption;


	@Index(name="AccountingEntryIndex_creditCashRegister")
	private String creditCashRegister;

	private String creditCashRegisterEntityClassName;

	private String creditCashRegisterReferenceCaption;


	@Index(name="AccountingEntryIndex_creditCashRegisterWorkplace")
	private String creditCashRegisterWorkplace;

	private String creditCashRegisterWorkplaceEntityClassName;

	private String creditCashRegisterWorkplaceReferenceCaption;


	@Index(name="AccountingEntryIndex_creditEmployee")
	private String creditEmployee;

	private String creditEmployeeEntityClassName;

	private String creditEmployeeReferenceCaption;


	/**
	 * Read and written only through getAggregatedData and setAggregatedData; toIndex does not copy
	 * it into the index.
	 */
	@Lob
	@Column(length=1073741824)
	private String aggregatedData;




	public void setContainerUid(String value) {
		this.containerUid = value;
	}


	public void setEntityType(String value) {
		this.entityType = value;
	}


	public void setPaymentType(PaymentType value) {
		this.paymentType = value;
	}


	public void setType(AccountingEntryType value) {
		this.type = value;
	}


	public void setAmount(BigDecimal value) {
		this.amount = value;
	}


	public void setCurrency(String value) {
		this.currency = value;
	}


	public void setDate(Date value) {
    	this.date=value;
	}


	public void setStartDate(Date value) {
    	this.startDate=value;
	}


	public void setEndDate(Date value) {
    	this.endDate=value;
	}


	/**
	 * Stores the uid, the class name and the toString caption, or three nulls when given null.
	 * toIndex loads the class back from the stored name, so the name must stay loadable by
	 * XHelper.
	 */
	public void setReferencedEntity(EntityReference<? extends BaseEntity> value) {
		this.referencedEntity = value!=null?value.getUid():null;
		this.referencedEntityEntityClassName = value!=null?value.getType().getName():null;
		this.referencedEntityReferenceCaption = value!=null?value.toString():null;
	}


	/**
	 * Accepts any BaseProfile subtype. The concrete class name is recorded, and toIndex later runs
	 * it through the Organization and Person renamers.
	 */
	public void setDebitContractor(EntityReference<? extends BaseProfile> value) {
		this.debitContractor = value!=null?value.getUid():null;
		this.debitContractorEntityClassName = value!=null?value.getType().getName():null;
		this.debitContractorReferenceCaption = value!=null?value.toString():null;
	}


	public void setDebitCashRegister(EntityReference<CashRegister> value) {
		this.debitCashRegister = value!=null?value.getUid():null;
		this.debitCashRegisterEntityClassName = value!=null?value.getType().getName():null;
		this.debitCashRegisterReferenceCaption = value!=null?value.toString():null;
	}


	public void setDebitCashRegisterWorkplace(EntityReference<CashRegisterWorkplace> value) {
		this.debitCashRegisterWorkplace = value!=null?value.getUid():null;
		this.debitCashRegisterWorkplaceEntityClassName = value!=null?value.getType().getName():null;
		this.debitCashRegisterWorkplaceReferenceCaption = value!=null?value.toString():null;
	}


	/**
	 * The stored Person class name is later passed through the PersonRenamer in toIndex, when one
	 * is registered.
	 */
	public void setDebitEmployee(EntityReference<Person> value) {
		this.debitEmployee = value!=null?value.getUid():null;
		this.debitEmployeeEntityClassName = value!=null?value.getType().getName():null;
		this.debitEmployeeReferenceCaption = value!=null?value.toString():null;
	}


	/**
	 * Mirrors setDebitContractor for the credit side, with the same three-column layout and null
	 * handling.
	 */
	public void setCreditContractor(EntityReference<? extends BaseProfile> value) {
		this.creditContractor = value!=null?value.getUid():null;
		this.creditContractorEntityClassName = value!=null?value.getType().getName():null;
		this.creditContractorReferenceCaption = value!=null?value.toString():null;
	}


	public void setCreditCashRegister(EntityReference<CashRegister> value) {
		this.creditCashRegister = value!=null?value.getUid():null;
		this.creditCashRegisterEntityClassName = value!=null?value.getType().getName():null;
		this.creditCashRegisterReferenceCaption = value!=null?value.toString():null;
	}


	public void setCreditCashRegisterWorkplace(EntityReference<CashRegisterWorkplace> value) {
		this.creditCashRegisterWorkplace = value!=null?value.getUid():null;
		this.creditCashRegisterWorkplaceEntityClassName = value!=null?value.getType().getName():null;
		this.creditCashRegisterWorkplaceReferenceCaption = value!=null?value.toString():null;
	}


	public void setCreditEmployee(EntityReference<Person> value) {
		this.creditEmployee = value!=null?value.getUid():null;
		this.creditEmployeeEntityClassName = value!=null?value.getType().getName():null;
		this.creditEmployeeReferenceCaption = value!=null?value.toString():null;
	}

	@Override
	public AccountingEntryIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is used when IndexUsageHandler reports statistics enabled;
		// otherwise the plain index is used. Both are keyed by this row's uid.
		final AccountingEntryIndex i = (IndexUsageHandler.get().isStatEnabled()) ? new InstrumentedAccountingEntryIndex(getUid()) : new AccountingEntryIndex(getUid());
		try {
			// If entityType cannot be loaded as a class, source becomes null and the error is
			// logged, and filling continues with the remaining properties.
			Class<AccountingEntry> entityClass = (Class<AccountingEntry>) XHelper.getClass(getEntityType());
			i.setSource(new EntityReference<AccountingEntry>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			i.setSource(null);
			org.slf4j.LoggerFactory.getLogger(this.getClass()).error(
					"Error occured while setting source of com.evtavan.xtrip.common.model.system.AccountingEntryIndex", e);
		}
		// Navigation key and modification time are copied whatever preferredProperties holds.
		i.setNavigationKey(getNavigationKey());
		i.setModified(getModified());
	// preferredProperties must not be null, and an empty set copies everything. Example: with
	// {"amount","currency"} only those two are set, and every date and reference on the index
	// stays at its default.
	if (preferredProperties.isEmpty() || preferredProperties.contains("paymentType"))
			i.setPaymentType(paymentType);
	        
	    if (preferredProperties.isEmpty() || preferredProperties.contains("type"))
			i.setType(type);
	        
	    if (preferredProperties.isEmpty() || preferredProperties.contains("amount"))
			i.setAmount(amount);
	        
	    if (preferredProperties.isEmpty() || preferredProperties.contains("currency"))
			i.setCurrency(currency);
	        
	    // Each date is passed through MiscUtil.cloneDate before it is handed to the index.
	    if (preferredProperties.isEmpty() || preferredProperties.contains("date"))
			i.setDate(MiscUtil.cloneDate(date));
	        
	    if (preferredProperties.isEmpty() || preferredProperties.contains("startDate"))
			i.setStartDate(MiscUtil.cloneDate(startDate));
	        
	    if (preferredProperties.isEmpty() || preferredProperties.contains("endDate"))
			i.setEndDate(MiscUtil.cloneDate(endDate));
	        
	    // Every reference block follows the same steps: a null uid clears the property; otherwise
	    // the stored class name is loaded and the reference is rebuilt from uid, class and
	    // caption.
	    if (preferredProperties.isEmpty() || preferredProperties.contains("referencedEntity")) {
	    	try {
	    		if (this.referencedEntity!=null){
	    			String className = this.referencedEntityEntityClassName;
	    			// No renamer is consulted here, so the stored class name must load as it is.
	    			final Class<BaseEntity> etType = (Class<BaseEntity>)XHelper.getClass(className); 
	    			i.setReferencedEntity(new EntityReference<BaseEntity>(this.referencedEntity, etType, this.referencedEntityReferenceCaption));
	    		}
	    		else {
	    			i.setReferencedEntity(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setReferencedEntity(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property referencedEntity", exc);
	    	}
	        }
	        
	    // Only the blocks for the two contractor and two employee slots consult renamers. Cash
	    // register, workplace and referencedEntity load their stored names directly.
	    if (preferredProperties.isEmpty() || preferredProperties.contains("debitContractor")) {
	    	try {
	    		if (this.debitContractor!=null){
	    			String className = this.debitContractorEntityClassName;
	    			// The OrganizationRenamer runs first and the PersonRenamer then runs on its
	    			// result. Swapping the two would change which rewrite sees the other's output.
	    			if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){ 
	    				className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
	    			}
	    			if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){ 
	    				className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
	    			}
	    			// Any failure in renaming, loading or the cast lands in the catch, which
	    			// clears debitContractor and logs the error.
	    			final Class<BaseProfile> etType = (Class<BaseProfile>)XHelper.getClass(className); 
	    			i.setDebitContractor(new EntityReference<BaseProfile>(this.debitContractor, etType, this.debitContractorReferenceCaption));
	    		}
	    		else {
	    			i.setDebitContractor(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setDebitContractor(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property debitContractor", exc);
	    	}
	        }
	        
	    // Same pattern without renaming. A stale class name here makes the catch set
	    // debitCashRegister to null.
	    if (preferredProperties.isEmpty() || preferredProperties.contains("debitCashRegister")) {
	    	try {
	    		if (this.debitCashRegister!=null){
	    			String className = this.debitCashRegisterEntityClassName;
	    			final Class<CashRegister> etType = (Class<CashRegister>)XHelper.getClass(className); 
	    			i.setDebitCashRegister(new EntityReference<CashRegister>(this.debitCashRegister, etType, this.debitCashRegisterReferenceCaption));
	    		}
	    		else {
	    			i.setDebitCashRegister(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setDebitCashRegister(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property debitCashRegister", exc);
	    	}
	        }
	        
	    // Same pattern as the cash register block, applied to debitCashRegisterWorkplace.
	    if (preferredProperties.isEmpty() || preferredProperties.contains("debitCashRegisterWorkplace")) {
	    	try {
	    		if (this.debitCashRegisterWorkplace!=null){
	    			String className = this.debitCashRegisterWorkplaceEntityClassName;
	    			final Class<CashRegisterWorkplace> etType = (Class<CashRegisterWorkplace>)XHelper.getClass(className); 
	    			i.setDebitCashRegisterWorkplace(new EntityReference<CashRegisterWorkplace>(this.debitCashRegisterWorkplace, etType, this.debitCashRegisterWorkplaceReferenceCaption));
	    		}
	    		else {
	    			i.setDebitCashRegisterWorkplace(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setDebitCashRegisterWorkplace(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property debitCashRegisterWorkplace", exc);
	    	}
	        }
	        
	    // Employee references use only the PersonRenamer, not the OrganizationRenamer.
	    if (preferredProperties.isEmpty() || preferredProperties.contains("debitEmployee")) {
	    	try {
	    		if (this.debitEmployee!=null){
	    			String className = this.debitEmployeeEntityClassName;
	    			if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){ 
	    				className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
	    			}
	    			final Class<Person> etType = (Class<Person>)XHelper.getClass(className); 
	    			i.setDebitEmployee(new EntityReference<Person>(this.debitEmployee, etType, this.debitEmployeeReferenceCaption));
	    		}
	    		else {
	    			i.setDebitEmployee(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setDebitEmployee(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property debitEmployee", exc);
	    	}
	        }
	        
	    // Credit contractor resolution matches the debit contractor, with the Organization renamer
	    // applied and then the Person renamer.
	    if (preferredProperties.isEmpty() || preferredProperties.contains("creditContractor")) {
	    	try {
	    		if (this.creditContractor!=null){
	    			String className = this.creditContractorEntityClassName;
	    			if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){ 
	    				className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
	    			}
	    			if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){ 
	    				className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
	    			}
	    			final Class<BaseProfile> etType = (Class<BaseProfile>)XHelper.getClass(className); 
	    			i.setCreditContractor(new EntityReference<BaseProfile>(this.creditContractor, etType, this.creditContractorReferenceCaption));
	    		}
	    		else {
	    			i.setCreditContractor(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setCreditContractor(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property creditContractor", exc);
	    	}
	        }
	        
	    // Credit cash register and workplace load their stored class names directly, as the debit
	    // ones do.
	    if (preferredProperties.isEmpty() || preferredProperties.contains("creditCashRegister")) {
	    	try {
	    		if (this.creditCashRegister!=null){
	    			String className = this.creditCashRegisterEntityClassName;
	    			final Class<CashRegister> etType = (Class<CashRegister>)XHelper.getClass(className); 
	    			i.setCreditCashRegister(new EntityReference<CashRegister>(this.creditCashRegister, etType, this.creditCashRegisterReferenceCaption));
	    		}
	    		else {
	    			i.setCreditCashRegister(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setCreditCashRegister(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property creditCashRegister", exc);
	    	}
	        }
	        
	    if (preferredProperties.isEmpty() || preferredProperties.contains("creditCashRegisterWorkplace")) {
	    	try {
	    		if (this.creditCashRegisterWorkplace!=null){
	    			String className = this.creditCashRegisterWorkplaceEntityClassName;
	    			final Class<CashRegisterWorkplace> etType = (Class<CashRegisterWorkplace>)XHelper.getClass(className); 
	    			i.setCreditCashRegisterWorkplace(new EntityReference<CashRegisterWorkplace>(this.creditCashRegisterWorkplace, etType, this.creditCashRegisterWorkplaceReferenceCaption));
	    		}
	    		else {
	    			i.setCreditCashRegisterWorkplace(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setCreditCashRegisterWorkplace(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property creditCashRegisterWorkplace", exc);
	    	}
	        }
	        
	    // As with debitEmployee, only the PersonRenamer may rewrite the class name before it is
	    // loaded.
	    if (preferredProperties.isEmpty() || preferredProperties.contains("creditEmployee")) {
	    	try {
	    		if (this.creditEmployee!=null){
	    			String className = this.creditEmployeeEntityClassName;
	    			if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){ 
	    				className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
	    			}
	    			final Class<Person> etType = (Class<Person>)XHelper.getClass(className); 
	    			i.setCreditEmployee(new EntityReference<Person>(this.creditEmployee, etType, this.creditEmployeeReferenceCaption));
	    		}
	    		else {
	    			i.setCreditEmployee(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setCreditEmployee(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property creditEmployee", exc);
	    	}
	        }
	        
		// The index is always returned, even if the source or some references were cleared because
		// of logged errors.
		return i;
	}
	



	public String getAggregatedData() {
		return aggregatedData;
	}


	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}


	/**
	 * Holds the source entity's uid, which toIndex pairs with the class loaded from getEntityType
	 * to build the source reference.
	 */
	public String getContainerUid() {
		return containerUid;
	}




	public String getEntityType() {
		return entityType;
	}




	}
