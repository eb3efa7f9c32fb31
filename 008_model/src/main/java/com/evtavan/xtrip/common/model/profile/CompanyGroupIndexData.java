/*
 * Persistent, indexed row holding a flattened copy of a company group's searchable fields, which
 * toIndex turns into a CompanyGroupIndex. The holding reference is kept as a uid, a class name and
 * a caption, and is rebuilt into an EntityReference only when the holding property is requested.
 * An empty preferredProperties set means that all properties are copied. The source reference and
 * the holding reference each fail on their own: a lookup error is logged and leaves that reference
 * null without stopping the conversion.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class CompanyGroupIndexData extends BaseIndexData<CompanyGroup, CompanyGroupIndex>
{ private static final long serialVersionUID=-7802489758155649335L;
private @Transient DataAggregator aggregator=null;
/**
 * Required together with entityType, since the two columns rebuild the source reference in
 * toIndex.
 */
@Column(nullable=false) @Index(name="CompanyGroupIndex_containerUid") private String containerUid;
@Column(nullable=false) @Index(name="CompanyGroupIndex_entityType") private String entityType;
public void setAggregator(DataAggregator value){aggregator=value;}
public String getContainerUid() { return containerUid; }
public void setContainerUid(String value) { containerUid=value; }
public String getEntityType() { return entityType; }
public void setEntityType(String value) { entityType=value; }
@Index(name="CompanyGroupIndex_fullName") private String fullName;
@Index(name="CompanyGroupIndex_shortName") private String shortName;
@Index(name="CompanyGroupIndex_holding") private String holding;
private String holdingEntityClassName;
private String holdingReferenceCaption;
public void setFullName(String value){ fullName=value;}
public void setShortName(String value){ shortName=value;}
/**
 * The uid, the type's class name and the toString caption are taken from one reference, and a null
 * argument nulls all three, which keeps the columns in step.
 */
public void setHolding(EntityReference<Holding> value){ holding=value!=null?value.getUid():null; holdingEntityClassName=value!=null?value.getType().getName():null; holdingReferenceCaption=value!=null?value.toString():null; }
@Override public CompanyGroupIndex toIndex(Set<String> preferredProperties) {
// The instrumented index is used only while IndexUsageHandler has statistics enabled.
CompanyGroupIndex index=(IndexUsageHandler.get().isStatEnabled())?new InstrumentedCompanyGroupIndex(getUid()):new CompanyGroupIndex(getUid());
// An unresolvable entity type is caught below, so the index comes back with a null source rather
// than throwing.
try { Class<com.evtavan.xtrip.common.model.profile.CompanyGroup> entityClass= com.evtavan.xtrip.common.xml.XHelper.getClass(getEntityType());
 index.setSource(new EntityReference<com.evtavan.xtrip.common.model.profile.CompanyGroup>(getContainerUid(),entityClass,getReferenceCaption()));}
catch (Exception e) { index.setSource(null);
 LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.CompanyGroupIndex", e);}
// Navigation key and modified time are copied unconditionally, even when preferredProperties names
// only other fields.
index.setNavigationKey(getNavigationKey());
index.setModified(getModified());
// Example: preferredProperties {"shortName","holding"} skips this line and runs the next two, so
// fullName stays unset on the index.
if (preferredProperties.isEmpty()||preferredProperties.contains("fullName")) index.setFullName(fullName);
if (preferredProperties.isEmpty()||preferredProperties.contains("shortName")) index.setShortName(shortName);
// With no stored holding uid the reference is set to null directly; otherwise the stored class
// name is resolved, and any failure falls to the catch, which logs and nulls the holding.
if (preferredProperties.isEmpty()||preferredProperties.contains("holding")) try { if (holding!=null) { String className=holdingEntityClassName;
 Class<com.evtavan.xtrip.common.model.profile.Holding> refClass= com.evtavan.xtrip.common.xml.XHelper.getClass(className);
 index.setHolding(new EntityReference<com.evtavan.xtrip.common.model.profile.Holding>(holding,refClass,holdingReferenceCaption));}
else { index.setHolding(null);}
} catch (Exception e) { index.setHolding(null);
 LoggerFactory.getLogger(getClass()).error("error occured while setting property holding", e);}
return index;
}
/**
 * LOB column sized at 2^30 characters; it plays no part in toIndex.
 */
@Lob @Column(length=1073741824) private String aggregatedData;
/**
 * Техническое свойство. Используется приложением самостоятельно, не требует вмешательства извне.
 */
public String getAggregatedData(){return aggregatedData;}
/**
 * Техническое свойство. Используется приложением самостоятельно, не требует вмешательства извне.
 */
public void setAggregatedData(String value){aggregatedData=value;}
}
