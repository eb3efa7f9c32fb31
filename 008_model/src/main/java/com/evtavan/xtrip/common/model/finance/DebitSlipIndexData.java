/*
 * Stores a flattened, searchable copy of a debit slip's properties as a JPA entity and rebuilds a
 * DebitSlipIndex from that row. Each reference-valued setter splits an EntityReference into three
 * columns: a uid, a class name and a caption. toIndex turns those columns back into references,
 * running the stored class name through any registered entity renamers before resolving it with
 * XHelper.getClass. toIndex copies only the properties named in preferredProperties, or every
 * property when the set is empty. When one reference cannot be rebuilt, it logs the exception,
 * sets that reference to null and carries on, so the index as a whole is still returned.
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
 * The type arguments tie this row to BasePaymentDocument, the class that toIndex uses to type the
 * source reference, and to DebitSlipIndex, the type that toIndex returns.
 */
@Entity
public class DebitSlipIndexData
extends com.evtavan.xtrip.server.db.storage.model.BaseIndexData<BasePaymentDocument, DebitSlipIndex>{

	private static final long serialVersionUID = -767242072816328988L;

	/**
	 * Marked transient, so JPA never stores it; it lives only as long as this object and is
	 * assigned only through setAggregator.
	 */
	@Transient
	private com.evtavan.xtrip.server.db.storage.model.DataAggregator aggregator = null;

	/**
	 * Must not be null. toIndex uses it as the uid of the source reference that points back to the
	 * indexed document.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="DebitSlipIndex_containerUid")
	private String containerUid;

	/**
	 * Holds a class name that toIndex resolves through XHelper.getClass to type the source
	 * reference; if the name cannot be resolved, the source ends up null.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="DebitSlipIndex_entityType")
	private String entityType;

	/**
	 * Stored as the enum constant's name, so renaming a DebitSlipType constant leaves rows written
	 * earlier without a matching constant.
	 */
	@Enumerated(EnumType.STRING)
	@org.hibernate.annotations.Index(name="DebitSlipIndex_type")
	private com.evtavan.xtrip.common.model.finance.DebitSlipType type;

	@org.hibernate.annotations.Index(name="DebitSlipIndex_name")
	private String name;

	@org.hibernate.annotations.Index(name="DebitSlipIndex_number")
	private String number;

	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name="DebitSlipIndex_date")
	private java.util.Date date;

	/**
	 * Uid of the referenced profile. Together with the next two columns it forms the uid, class
	 * name and caption that setPayer writes and toIndex reads back.
	 */
	@org.hibernate.annotations.Index(name="DebitSlipIndex_payer")
	private String payer;
	private String payerEntityClassName;
	private String payerReferenceCaption;

	@org.hibernate.annotations.Index(name="DebitSlipIndex_organization")
	private String organization;
	private String organizationEntityClassName;
	private String organizationReferenceCaption;

	@org.hibernate.annotations.Index(name="DebitSlipIndex_person")
	private String person;
	private String personEntityClassName;
	private String personReferenceCaption;

	@org.hibernate.annotations.Index(name="DebitSlipIndex_cashier")
	private String cashier;
	private String cashierEntityClassName;
	private String cashierReferenceCaption;

	@org.hibernate.annotations.Index(name="DebitSlipIndex_amount")
	private BigDecimal amount;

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

	public void setType(com.evtavan.xtrip.common.model.finance.DebitSlipType value){
		this.type=value;
	}

	public void setName(String value){
		this.name=value;
	}

	public void setNumber(String value){
		this.number=value;
	}

	public void setDate(java.util.Date value){
		this.date=value;
	}

	/**
	 * A null reference clears all three payer columns. Otherwise it stores the uid, the fully
	 * qualified name of the referenced type and the reference's toString() as the caption. Any
	 * BaseProfile subtype is accepted, so the stored name may be an organization class or a person
	 * class, and toIndex applies both renamers to it for that reason.
	 */
	public void setPayer(EntityReference<? extends BaseProfile> value){
		this.payer=value!=null?value.getUid():null;
		this.payerEntityClassName=value!=null?value.getType().getName():null;
		this.payerReferenceCaption=value!=null?value.toString():null;
	}

	public void setOrganization(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value){
		this.organization=value!=null?value.getUid():null;
		this.organizationEntityClassName=value!=null?value.getType().getName():null;
		this.organizationReferenceCaption=value!=null?value.toString():null;
	}

	public void setPerson(EntityReference<com.evtavan.xtrip.common.model.profile.Person> value){
		this.person=value!=null?value.getUid():null;
		this.personEntityClassName=value!=null?value.getType().getName():null;
		this.personReferenceCaption=value!=null?value.toString():null;
	}

	/**
	 * Stores the same uid, class name and caption as setPayer, but accepts only Person references;
	 * toIndex therefore applies only the person renamer to cashier.
	 */
	public void setCashier(EntityReference<com.evtavan.xtrip.common.model.profile.Person> value){
		this.cashier=value!=null?value.getUid():null;
		this.cashierEntityClassName=value!=null?value.getType().getName():null;
		this.cashierReferenceCaption=value!=null?value.toString():null;
	}

	public void setAmount(BigDecimal value){
		this.amount=value;
	}

	@Override
	@SuppressWarnings({"unchecked","rawtypes"})
	public  DebitSlipIndex toIndex( Set<String> preferredProperties ){
		// Both index classes are built with this row's uid. The instrumented one is chosen only
		// while usage statistics are enabled.
		DebitSlipIndex index=(com.evtavan.xtrip.common.usage.IndexUsageHandler.get().isStatEnabled()?new InstrumentedDebitSlipIndex(this.getUid()):new DebitSlipIndex(this.getUid()));
			try{
				// A failure to resolve the class or build the reference leaves the source null and
				// is logged; the remaining properties are still filled.
				Class<com.evtavan.xtrip.common.model.finance.BasePaymentDocument> entityClass =com.evtavan.xtrip.common.xml.XHelper.getClass(this.getEntityType());
				index.setSource(new com.evtavan.xtrip.common.model.EntityReference(this.getContainerUid(),entityClass,this.getReferenceCaption()));
			}catch(Exception ex){
				index.setSource(null);
				org.slf4j.LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.finance.DebitSlipIndex",ex);
			}
			// Navigation key and modification time are copied whatever preferredProperties
			// contains.
			index.setNavigationKey(this.getNavigationKey());
			index.setModified(this.getModified());
			// preferredProperties must not be null, because isEmpty() is called on it directly. An
			// empty set copies everything. For example, {"name","amount"} sets only name and
			// amount plus the unconditional fields, and names that match no property are ignored.
			if (preferredProperties.isEmpty() || preferredProperties.contains("type"))
				index.setType(type);
			if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
				index.setName(name);
			if (preferredProperties.isEmpty() || preferredProperties.contains("number"))
				index.setNumber(number);
			if (preferredProperties.isEmpty() || preferredProperties.contains("date"))
				index.setDate(com.evtavan.xtrip.common.util.MiscUtil.cloneDate(date));
			// The if governs the whole try statement. When "payer" is not wanted, the index's
			// payer is never touched, not even set to null.
			if (preferredProperties.isEmpty() || preferredProperties.contains("payer"))
				try{
				if (payer!=null){
					String className=payerEntityClassName;
				// The organization renamer runs first and the person renamer then receives its
				// output. Each one is applied only if MetaRegistry finds it, and otherwise the
				// stored class name is used as is.
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
				// An exception here, such as a class name that will not resolve, is caught below;
				// payer becomes null and only this property is lost.
				Class<com.evtavan.xtrip.common.model.profile.BaseProfile> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setPayer(new com.evtavan.xtrip.common.model.EntityReference(payer,etType,payerReferenceCaption));
					}else
						index.setPayer(null);
				} catch (Exception e) {
					index.setPayer(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property payer",e);
				}
			if (preferredProperties.isEmpty() || preferredProperties.contains("organization"))
				try{
				if (organization!=null){
					String className=organizationEntityClassName;
				// Organization references pass only through the organization renamer before their
				// class is resolved.
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
				Class<com.evtavan.xtrip.common.model.profile.Organization> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setOrganization(new com.evtavan.xtrip.common.model.EntityReference(organization,etType,organizationReferenceCaption));
					}else
						index.setOrganization(null);
				} catch (Exception e) {
					index.setOrganization(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property organization",e);
				}
			if (preferredProperties.isEmpty() || preferredProperties.contains("person"))
				try{
				if (person!=null){
					String className=personEntityClassName;
				// Person references pass only through the person renamer, just like cashier below.
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
				Class<com.evtavan.xtrip.common.model.profile.Person> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setPerson(new com.evtavan.xtrip.common.model.EntityReference(person,etType,personReferenceCaption));
					}else
						index.setPerson(null);
				} catch (Exception e) {
					index.setPerson(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property person",e);
				}
			if (preferredProperties.isEmpty() || preferredProperties.contains("cashier"))
				try{
				if (cashier!=null){
					String className=cashierEntityClassName;
				if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
					className=com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
				Class<com.evtavan.xtrip.common.model.profile.Person> etType=com.evtavan.xtrip.common.xml.XHelper.getClass(className);
				index.setCashier(new com.evtavan.xtrip.common.model.EntityReference(cashier,etType,cashierReferenceCaption));
					}else
						index.setCashier(null);
				} catch (Exception e) {
					index.setCashier(null);
					org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property cashier",e);
				}
			// Amount is copied as stored, with no conversion or rounding.
			if (preferredProperties.isEmpty() || preferredProperties.contains("amount"))
				index.setAmount(amount);
		// Never returns null; a failure only nulls the affected reference.
		return index;
	}



	/**
	 * Returns the lob column as stored; toIndex does not use it.
	 */
	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
			this.aggregatedData = value;
	}

}
