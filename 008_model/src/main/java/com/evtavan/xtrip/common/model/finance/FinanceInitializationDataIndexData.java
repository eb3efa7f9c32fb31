/*
 * Stores the searchable fields of FinanceInitializationData as flat, indexed columns and rebuilds
 * a FinanceInitializationDataIndex from them. setOrganization flattens the organization reference
 * into uid, class name and caption, and toIndex resolves the class name back through an optional
 * OrganizationRenamer and XHelper. The source, navigation key and modified time are always set;
 * other properties are restored only when preferredProperties names them or is empty. A failed
 * lookup is logged and leaves that property null.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class FinanceInitializationDataIndexData
extends BaseIndexData<FinanceInitializationData, FinanceInitializationDataIndex> {
private static final long serialVersionUID = -4601364514036889176L;
@Transient
private DataAggregator aggregator = null;
/**
 * Used as the uid of the rebuilt source reference; it must be non-null before persisting.
 */
@Column(nullable = false)
@Index(name = "FinanceInitializationDataIndex_containerUid")
private java.lang.String containerUid;
/**
 * Holds a class name that toIndex resolves with XHelper.getClass to type the source reference.
 */
@Column(nullable = false)
@Index(name = "FinanceInitializationDataIndex_entityType")
private java.lang.String entityType;
public  void setAggregator(DataAggregator value){
	this.aggregator = value;
}
public java.lang.String getContainerUid(){
	return this.containerUid;
}
public  void setContainerUid(java.lang.String value){
	this.containerUid = value;
}
public java.lang.String getEntityType(){
	return this.entityType;
}
public  void setEntityType(java.lang.String value){
	this.entityType = value;
}
@Index(name = "FinanceInitializationDataIndex_organization")
private java.lang.String organization;
private java.lang.String organizationEntityClassName;
private java.lang.String organizationReferenceCaption;
/**
 * Stores the uid, the type's class name and the toString() caption; null clears all three. A
 * non-null reference must have a type, because getName() is called on it with no null check.
 */
public  void setOrganization(EntityReference<Organization> value){
	this.organization = value !=null ? value.getUid():null;
this.organizationEntityClassName = value !=null ? value.getType().getName():null;
this.organizationReferenceCaption = value !=null ? value.toString():null;
}
@Temporal(TemporalType.TIMESTAMP)
@Index(name = "FinanceInitializationDataIndex_date")
private java.util.Date date;
public  void setDate(java.util.Date value){
	this.date = value;
}
@Index(name = "FinanceInitializationDataIndex_useNewFinanceModuleOnly")
private java.lang.Boolean useNewFinanceModuleOnly = Boolean.FALSE;

public  void setUseNewFinanceModuleOnly(java.lang.Boolean value){
	this.useNewFinanceModuleOnly = value;
}
@Lob
@Column(length = 1073741824)
private java.lang.String aggregatedData;
@Override
public FinanceInitializationDataIndex toIndex(Set<String> preferredProperties) {
// Picks the instrumented subclass only when usage statistics are enabled; either way the index
// takes this row's uid.
FinanceInitializationDataIndex index = IndexUsageHandler.get().isStatEnabled()?new InstrumentedFinanceInitializationDataIndex(getUid()): new FinanceInitializationDataIndex(getUid());
try {
// If class lookup fails, the catch below sets source to null and the conversion continues.
Class<FinanceInitializationData> entityClass = XHelper.<FinanceInitializationData> getClass(getEntityType());
index.setSource(new EntityReference<FinanceInitializationData>(getContainerUid(), entityClass,getReferenceCaption()));
}
catch (Exception e) {
index.setSource(null);
LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.finance.FinanceInitializationDataIndex", e);
}
index.setNavigationKey(getNavigationKey());
index.setModified(getModified());
// An empty preferredProperties means every property is restored; otherwise only the named ones
// are.
if(preferredProperties.isEmpty() || preferredProperties.contains("organization")) {
try{
if (organization!=null){
String className = organizationEntityClassName;
// When an OrganizationRenamer is registered, the stored class name is mapped through it before
// XHelper resolves it.
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
}
Class<Organization> etType = XHelper.<Organization> getClass(className);
index.setOrganization(new EntityReference<Organization>(this.organization, etType, this.organizationReferenceCaption));
}
else {
index.setOrganization(null);
}
}
catch (Exception e) {
// Any exception while rebuilding the reference leaves organization null; date and the flag are
// still set.
index.setOrganization(null);
LoggerFactory.getLogger(this.getClass()).error("error occured while setting property organization", e);
}
}
if(preferredProperties.isEmpty() || preferredProperties.contains("date")) {
index.setDate(MiscUtil.cloneDate(date));
}
if(preferredProperties.isEmpty() || preferredProperties.contains("useNewFinanceModuleOnly")) {
// Converts a possibly-null Boolean to a primitive, treating null as false.
index.setUseNewFinanceModuleOnly(useNewFinanceModuleOnly==null?false:useNewFinanceModuleOnly.booleanValue());
}
return index;
}

public java.lang.String getAggregatedData(){
	return this.aggregatedData;
}
public  void setAggregatedData(java.lang.String value){
	this.aggregatedData = value;
}
}
