/*
 * Stores a flattened, searchable copy of an external finance document's properties as a JPA entity
 * and rebuilds an ExternalFinanceDocumentIndex from that row. Each reference setter splits an
 * EntityReference into uid, class-name and caption columns. toIndex reassembles those references,
 * resolving class names through XHelper.getClass after any matching renamer has run. Agent,
 * supplier, customer and payer pass through renamers, while contract and bookingFile are resolved
 * directly. toIndex copies only the properties named in preferredProperties, or every property
 * when the set is empty. A reference that fails to rebuild is logged and set to null without
 * stopping the rest.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;

import java.math.BigDecimal;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * The type arguments tie this row to ExternalFinanceDocument, the class used to type the source
 * reference, and to ExternalFinanceDocumentIndex, the type that toIndex returns.
 */
@Entity
public class ExternalFinanceDocumentIndexData
extends com.evtavan.xtrip.server.db.storage.model.BaseIndexData<ExternalFinanceDocument, ExternalFinanceDocumentIndex>{

	private static final long serialVersionUID = -1414997594833875190L;

	/**
	 * Marked transient, so it is never stored; it is set only through setAggregator and lasts only
	 * as long as this object.
	 */
	@Transient
	private com.evtavan.xtrip.server.db.storage.model.DataAggregator aggregator = null;

	/**
	 * Must not be null. It becomes the uid of the index's source reference.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_containerUid")
	private String containerUid;

	/**
	 * Class name for the source reference. If it does not resolve, toIndex leaves the source null
	 * and logs the error.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_entityType")
	private String entityType;

	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_totalAmount")
	private BigDecimal totalAmount;

	/**
	 * Stored as the FinanceDocumentType constant name, so renaming a constant breaks the mapping
	 * for rows written earlier.
	 */
	@Enumerated(EnumType.STRING)
	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_documentType")
	private com.evtavan.xtrip.common.model.booking.FinanceDocumentType documentType;

	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_number")
	private String number;

	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_date")
	private java.util.Date date;

	/**
	 * Uid of the agent. The next two columns hold its class name and caption; setAgent fills all
	 * three and toIndex reads them back together.
	 */
	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_agent")
	private String agent;
	private String agentEntityClassName;
	private String agentReferenceCaption;

	/**
	 * Contract triple. toIndex applies no renamer to its class name, so the stored name must still
	 * resolve as is.
	 */
	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_contract")
	private String contract;
	private String contractEntityClassName;
	private String contractReferenceCaption;

	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;

	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_customer")
	private String customer;
	private String customerEntityClassName;
	private String customerReferenceCaption;

	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_payer")
	private String payer;
	private String payerEntityClassName;
	private String payerReferenceCaption;

	/**
	 * Booking file triple, filled by setBookingFile. The separate bookingFileNumber column below
	 * is set on its own, and nothing in this class derives it from the reference.
	 */
	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_bookingFile")
	private String bookingFile;
	private String bookingFileEntityClassName;
	private String bookingFileReferenceCaption;

	@org.hibernate.annotations.Index(name="ExternalFinanceDocumentIndex_bookingFileNumber")
	private String bookingFileNumber;

	/**
	 * Declared length is 1024*1024*1024 = 1073741824 characters. toIndex never reads this column.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	private String aggregatedData;

	@Override
	public void setAggregator(com.evtavan.xtrip.server.db.storage.model.DataAggregator value ){
			this.aggregator=value;
	}

	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	public void setTotalAmount(BigDecimal value){
		this.totalAmount=value;
	}

	public void setDocumentType(com.evtavan.xtrip.common.model.booking.FinanceDocumentType value){
		this.documentType=value;
	}

	public void setNumber(String value){
		this.number=value;
	}

	public void setDate(java.util.Date value){
		this.date=value;
	}

	/**
	 * A null reference clears all three agent columns. Otherwise it stores the uid, the referenced
	 * type's fully qualified name and toString() as the caption.
	 */
	public void setAgent(EntityReference<com.evtavan.xtrip.common.model.profile.Person> value){
		this.agent=value!=null?value.getUid():null;
		this.agentEntityClassName=value!=null?value.getType().getName():null;
		this.agentReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Same split as setAgent. The stored class name is resolved later without passing through any
	 * renamer.
	 */
	public void setContract(EntityReference<com.evtavan.xtrip.common.model.profile.Contract> value){
		this.contract=value!=null?value.getUid():null;
		this.contractEntityClassName=value!=null?value.getType().getName():null;
		this.contractReferenceCaption=value!=null?value.toString():null;
	}

	public void setSupplier(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value){
		this.supplier=value!=null?value.getUid():null;
		this.supplierEntityClassName=value!=null?value.getType().getName():null;
		this.supplierReferenceCaption=value!=null?value.toString():null;
	}

	public void setCustomer(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value){
		this.customer=value!=null?value.getUid():null;
		this.customerEntityClassName=value!=null?value.getType().getName():null;
		this.customerReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Any BaseProfile subtype is accepted, so toIndex runs both the organization and the person
	 * renamer on the stored class name.
	 */
	public void setPayer(EntityReference<? extends BaseProfile> value){
		this.payer=value!=null?value.getUid():null;
		this.payerEntityClassName=value!=null?value.getType().getName():null;
		this.payerReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Stores the booking file reference's uid, class name and caption, with no link to
	 * bookingFileNumber.
	 */
	public void setBookingFile(EntityReference<com.evtavan.xtrip.common.model.booking.BookingFile> value){
		this.bookingFile=value!=null?value.getUid():null;
		this.bookingFileEntityClassName=value!=null?value.getType().getName():null;
		this.bookingFileReferenceCaption=value!=null?value.toString():null;
	}

	public void setBookingFileNumber(String value){
		this.bookingFileNumber=value;
	}

	@Override
	@SuppressWarnings({"unchecked","rawtypes"})
	public  ExternalFinanceDocumentIndex toIndex( Set<String> preferredProperties ){
		// Both index classes take this row's uid. The instrumented one is used only while usage
		// statistics are enabled.
		ExternalFinanceDocumentIndex index=(com.evtavan.xtrip.common.usage.IndexUsageHandler.get().isStatEnabled()?new InstrumentedExternalFinanceDocumentIndex(this.getUid()):new ExternalFinanceDocumentIndex(this.getUid()));
			try{
				// A failure to resolve the class leaves the source null and is logged; the
				// remaining properties are still filled.
				Class<com.evtavan.xtrip.common.model.finance.ExternalFinanceDocument> entityClass =com.evtavan.xtrip.common.xml.XHelper.getClass(this.getEntityType());
				index.setSource(new com.evtavan.xtrip.common.model.EntityReference(this.getContainerUid(),entityClass,this.getReferenceCaption()));
			}catch(Exception ex){
				index.setSource(null);
				org.slf4j.LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.finance.ExternalFinanceDocumentIndex",ex);
			}
			// Copied whatever preferredProperties holds, as is the source.
			index.setNavigationKey(this.getNavigationKey());
			index.setModified(this.getModified());
			// preferredProperties must not be null, because isEmpty() is called on it. An empty
			// set copies all properties. For example, {"number","payer"} fills only number and
			// payer, and names that match no property are ignored.
			if (preferredProperties.isEmpty() || preferredProperties.contains("totalAmount"))
				index.setTotalAmount(totalAmount);
			if (preferredProperties.isEmpty() || preferredProperties.contains("documentType"))
				index.setDocumentType(documentType);
			if (preferredProperties.isEmpty() || preferredProperties.contains("number"))
				index.setNumber(number);
			if (preferredProperties.isEmpty() || preferredProperties.contains("date"))
				index.setDate(com.evtavan.xtrip.common.util.MiscUtil.cloneDate(date));
			// The if governs the whole try statement, so an agent that is not requested leaves the
			// index's agent untouched rather than null.
			if (preferredProperties.isEmpty() || preferredProperties.contains("agent"))
				try{
				if (agent!=null){
					String className=agentEntityClassName;
				// Agent references pass only through the person renamer, and only when
				// MetaRegistry has one registered.
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
				Class<com.evtavan.xtrip.common.model.profile.Person> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setAgent(new com.evtavan.xtrip.common.model.EntityReference(agent,etType,agentReferenceCaption));
					}else
						index.setAgent(null);
				} catch (Exception e) {
					index.setAgent(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent",e);
				}
			// Unlike the other profile references, contract is resolved directly from the stored
			// class name.
			if (preferredProperties.isEmpty() || preferredProperties.contains("contract"))
				try{
				if (contract!=null){
					String className=contractEntityClassName;
				Class<com.evtavan.xtrip.common.model.profile.Contract> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setContract(new com.evtavan.xtrip.common.model.EntityReference(contract,etType,contractReferenceCaption));
					}else
						index.setContract(null);
				} catch (Exception e) {
					index.setContract(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property contract",e);
				}
			// Supplier and customer both go through the organization renamer alone.
			if (preferredProperties.isEmpty() || preferredProperties.contains("supplier"))
				try{
				if (supplier!=null){
					String className=supplierEntityClassName;
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
				Class<com.evtavan.xtrip.common.model.profile.Organization> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setSupplier(new com.evtavan.xtrip.common.model.EntityReference(supplier,etType,supplierReferenceCaption));
					}else
						index.setSupplier(null);
				} catch (Exception e) {
					index.setSupplier(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier",e);
				}
			if (preferredProperties.isEmpty() || preferredProperties.contains("customer"))
				try{
				if (customer!=null){
					String className=customerEntityClassName;
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
				Class<com.evtavan.xtrip.common.model.profile.Organization> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setCustomer(new com.evtavan.xtrip.common.model.EntityReference(customer,etType,customerReferenceCaption));
					}else
						index.setCustomer(null);
				} catch (Exception e) {
					index.setCustomer(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property customer",e);
				}
			// Payer may be an organization or a person. The organization renamer runs first and
			// the person renamer receives its result, each only when it is registered.
			if (preferredProperties.isEmpty() || preferredProperties.contains("payer"))
				try{
				if (payer!=null){
					String className=payerEntityClassName;
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
				Class<com.evtavan.xtrip.common.model.profile.BaseProfile> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setPayer(new com.evtavan.xtrip.common.model.EntityReference(payer,etType,payerReferenceCaption));
					}else
						index.setPayer(null);
				} catch (Exception e) {
					index.setPayer(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property payer",e);
				}
			// The booking file class name is resolved as stored; failures null bookingFile and are
			// logged.
			if (preferredProperties.isEmpty() || preferredProperties.contains("bookingFile"))
				try{
				if (bookingFile!=null){
					String className=bookingFileEntityClassName;
				Class<com.evtavan.xtrip.common.model.booking.BookingFile> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setBookingFile(new com.evtavan.xtrip.common.model.EntityReference(bookingFile,etType,bookingFileReferenceCaption));
					}else
						index.setBookingFile(null);
				} catch (Exception e) {
					index.setBookingFile(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property bookingFile",e);
				}
			// Copied as a plain string, independent of whether bookingFile was rebuilt.
			if (preferredProperties.isEmpty() || preferredProperties.contains("bookingFileNumber"))
				index.setBookingFileNumber(bookingFileNumber);
		// Never returns null; errors only null individual references.
		return index;
	}



	/**
	 * Returns the stored lob text; toIndex does not include it.
	 */
	public String getAggregatedData() {
		return aggregatedData;
	}

	/**
	 * Stores the text unchanged; any size limit comes from the column definition.
	 */
	public void setAggregatedData(String value) {
			this.aggregatedData = value;
	}

}
