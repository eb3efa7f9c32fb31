/*
 * Persistent, indexed row that keeps a flattened copy of a cash register workplace's searchable
 * fields and turns it back into a CashRegisterWorkplaceIndex through toIndex. Each entity
 * reference is stored as three plain columns (uid, class name and caption), and toIndex rebuilds
 * an EntityReference from them by resolving the class name with XHelper.getClass. An empty
 * preferredProperties set copies every property, while a non-empty one copies only the named
 * properties. A failed class lookup is logged and leaves that one reference null, and the rest of
 * the index is still filled.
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
public class CashRegisterWorkplaceIndexData extends BaseIndexData<CashRegisterWorkplace, CashRegisterWorkplaceIndex>
{ private static final long serialVersionUID=1495561991554071113L;
private @Transient DataAggregator aggregator=null;
/**
 * Required column; toIndex pairs it with entityType to rebuild the source reference, so both must
 * be set before the row is saved.
 */
@Column(nullable=false) @Index(name="CashRegisterWorkplaceIndex_containerUid") private String containerUid;
@Column(nullable=false) @Index(name="CashRegisterWorkplaceIndex_entityType") private String entityType;
public void setAggregator(DataAggregator value){aggregator=value;}
public String getContainerUid() { return containerUid; }
public void setContainerUid(String value) { containerUid=value; }
public String getEntityType() { return entityType; }
public void setEntityType(String value) { entityType=value; }
/**
 * Starts as FALSE, but setDisabled can store null, so toIndex maps a null value to false.
 */
@Index(name="CashRegisterWorkplaceIndex_disabled") private Boolean disabled=Boolean.FALSE;
@Index(name="CashRegisterWorkplaceIndex_name") private String name;
@Index(name="CashRegisterWorkplaceIndex_salesPoint") private String salesPoint;
private String salesPointEntityClassName;
private String salesPointReferenceCaption;
public void setDisabled(Boolean value){ disabled=value;}
public void setName(String value){ name=value;}
/**
 * A null argument clears all three columns together, so the uid, class name and caption columns
 * never describe different references.
 */
public void setSalesPoint(EntityReference<SalesPoint> value){ salesPoint=value!=null?value.getUid():null; salesPointEntityClassName=value!=null?value.getType().getName():null; salesPointReferenceCaption=value!=null?value.toString():null; }
@Override public CashRegisterWorkplaceIndex toIndex(Set<String> preferredProperties) {
// The instrumented subclass is chosen only when IndexUsageHandler reports statistics as enabled;
// both variants are built from the same uid.
CashRegisterWorkplaceIndex index=(IndexUsageHandler.get().isStatEnabled())?new InstrumentedCashRegisterWorkplaceIndex(getUid()):new CashRegisterWorkplaceIndex(getUid());
// If the stored entity type cannot be resolved, the catch below sets the source to null and logs
// it, and the method still goes on to fill the remaining properties.
try { Class<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace> entityClass= com.evtavan.xtrip.common.xml.XHelper.getClass(getEntityType());
 index.setSource(new EntityReference<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace>(getContainerUid(),entityClass,getReferenceCaption()));}
catch (Exception e) { index.setSource(null);
 LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.CashRegisterWorkplaceIndex", e);}
// The navigation key and modified time are copied on every call, whatever preferredProperties
// holds.
index.setNavigationKey(getNavigationKey());
index.setModified(getModified());
// For example, with preferredProperties {"name"} only setName runs, and disabled and salesPoint
// keep whatever the new index object starts with.
if (preferredProperties.isEmpty()||preferredProperties.contains("disabled")) index.setDisabled(disabled==null?false:disabled);
if (preferredProperties.isEmpty()||preferredProperties.contains("name")) index.setName(name);
// A null salesPoint uid gives a null reference without any class lookup; otherwise the stored
// class name and caption rebuild the reference.
if (preferredProperties.isEmpty()||preferredProperties.contains("salesPoint")) try { if (salesPoint!=null) { String className=salesPointEntityClassName;
 Class<com.evtavan.xtrip.common.model.profile.SalesPoint> refClass= com.evtavan.xtrip.common.xml.XHelper.getClass(className);
 index.setSalesPoint(new EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint>(salesPoint,refClass,salesPointReferenceCaption));}
else { index.setSalesPoint(null);}
} catch (Exception e) { index.setSalesPoint(null);
 LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint", e);}
return index;
}
/**
 * LOB column declared with length 2^30; toIndex never reads it.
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
