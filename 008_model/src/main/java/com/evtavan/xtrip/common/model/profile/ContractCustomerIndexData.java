/*
 * Persistent, indexed row holding the searchable fields of a contract as seen from the customer
 * index, which toIndex turns into a ContractCustomerIndex. The vendor, supplier and customer
 * organization references are each stored as a uid, a class name and a caption. Before resolution,
 * each stored class name may be rewritten by a renamer registered in MetaRegistry. Only the
 * properties named in preferredProperties are copied, or all of them when the set is empty. A
 * failed reference lookup is logged and nulls just that reference, and the dates pass through
 * MiscUtil.cloneDate on their way to the index.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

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
public class ContractCustomerIndexData extends BaseIndexData<Contract, ContractCustomerIndex>
{ private static final long serialVersionUID=9044129479904718479L;
private @Transient DataAggregator aggregator=null;
/**
 * Required; together with entityType it forms the source reference that toIndex rebuilds.
 */
@Column(nullable=false) @Index(name="ContractCustomerIndex_containerUid") private String containerUid;
@Column(nullable=false) @Index(name="ContractCustomerIndex_entityType") private String entityType;
public void setAggregator(DataAggregator value){aggregator=value;}
public String getContainerUid() { return containerUid; }
public void setContainerUid(String value) { containerUid=value; }
public String getEntityType() { return entityType; }
public void setEntityType(String value) { entityType=value; }
/**
 * Тип договора
 */
@Enumerated(value=EnumType.STRING)
@Index(name="ContractCustomerIndex_contractType") private ContractType contractType;
@Index(name="ContractCustomerIndex_name") private String name;
@Index(name="ContractCustomerIndex_number") private String number;
/**
 * Holds only the vendor's uid; the class name and caption columns that follow are needed to
 * rebuild the full reference.
 */
@Index(name="ContractCustomerIndex_vendor") private String vendor;
private String vendorEntityClassName;
private String vendorReferenceCaption;
@Index(name="ContractCustomerIndex_supplier") private String supplier;
private String supplierEntityClassName;
private String supplierReferenceCaption;
@Index(name="ContractCustomerIndex_customer") private String customer;
private String customerEntityClassName;
private String customerReferenceCaption;
@Enumerated(value=EnumType.STRING)
@Index(name="ContractCustomerIndex_provider") private HotelProvider provider;
/**
 * Дата подписания договора
 */
@Temporal(value=TemporalType.TIMESTAMP)
@Index(name="ContractCustomerIndex_issueDate") private Date issueDate;
/**
 * Дата вступления в силу
 */
@Temporal(value=TemporalType.TIMESTAMP)
@Index(name="ContractCustomerIndex_startDate") private Date startDate;
/**
 * Дата действия до
 */
@Temporal(value=TemporalType.TIMESTAMP)
@Index(name="ContractCustomerIndex_endDate") private Date endDate;
@Index(name="ContractCustomerIndex_tourCode") private String tourCode;
public void setContractType(ContractType value){ contractType=value;}
public void setName(String value){ name=value;}
public void setNumber(String value){ number=value;}
/**
 * The three setters that take an organization reference split it the same way: uid, type class
 * name and toString caption, with null clearing all three so they stay consistent.
 */
public void setVendor(EntityReference<Organization> value){ vendor=value!=null?value.getUid():null; vendorEntityClassName=value!=null?value.getType().getName():null; vendorReferenceCaption=value!=null?value.toString():null; }
public void setSupplier(EntityReference<Organization> value){ supplier=value!=null?value.getUid():null; supplierEntityClassName=value!=null?value.getType().getName():null; supplierReferenceCaption=value!=null?value.toString():null; }
public void setCustomer(EntityReference<Organization> value){ customer=value!=null?value.getUid():null; customerEntityClassName=value!=null?value.getType().getName():null; customerReferenceCaption=value!=null?value.toString():null; }
public void setProvider(HotelProvider value){ provider=value;}
public void setIssueDate(Date value){ issueDate=value;}
public void setStartDate(Date value){ startDate=value;}
public void setEndDate(Date value){ endDate=value;}
public void setTourCode(String value){ tourCode=value;}
/**
 * Defaults to FALSE; a null stored through setDisabled is turned into false by toIndex.
 */
@Index(name="ContractCustomerIndex_disabled") private Boolean disabled=Boolean.FALSE;
@Index(name="ContractCustomerIndex_paymentCurrency") private String paymentCurrency;
@Enumerated(value=EnumType.STRING)
@Index(name="ContractCustomerIndex_vendorContractType") private VendorContractType vendorContractType;
public void setDisabled(Boolean value){ disabled=value;}
public void setPaymentCurrency(String value){ paymentCurrency=value;}
public void setVendorContractType(VendorContractType value){ vendorContractType=value;}
/**
 * Defaults to FALSE, and toIndex likewise maps null to false.
 */
@Index(name="ContractCustomerIndex_newModel") private Boolean newModel=Boolean.FALSE;
@Index(name="ContractCustomerIndex_contractUid") private String contractUid;
public void setNewModel(Boolean value){ newModel=value;}
public void setContractUid(String value){ contractUid=value;}
@Override public ContractCustomerIndex toIndex(Set<String> preferredProperties) {
// The instrumented variant is picked only when IndexUsageHandler has statistics enabled.
ContractCustomerIndex index=(IndexUsageHandler.get().isStatEnabled())?new InstrumentedContractCustomerIndex(getUid()):new ContractCustomerIndex(getUid());
// If the entity type string cannot be resolved, the catch sets a null source and logs it, and the
// property copying below still runs.
try { Class<com.evtavan.xtrip.common.model.profile.Contract> entityClass= com.evtavan.xtrip.common.xml.XHelper.getClass(getEntityType());
 index.setSource(new EntityReference<com.evtavan.xtrip.common.model.profile.Contract>(getContainerUid(),entityClass,getReferenceCaption()));}
catch (Exception e) { index.setSource(null);
 LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.ContractCustomerIndex", e);}
// These two values are copied on every call, regardless of preferredProperties.
index.setNavigationKey(getNavigationKey());
index.setModified(getModified());
// Example: with preferredProperties {"number","endDate"} only the number and endDate lines run,
// and every other property keeps the new index's initial value.
if (preferredProperties.isEmpty()||preferredProperties.contains("contractType")) index.setContractType(contractType);
if (preferredProperties.isEmpty()||preferredProperties.contains("name")) index.setName(name);
if (preferredProperties.isEmpty()||preferredProperties.contains("number")) index.setNumber(number);
// A null vendor uid gives a null reference with no lookups; otherwise the stored class name is
// resolved to build the reference.
if (preferredProperties.isEmpty()||preferredProperties.contains("vendor")) try { if (vendor!=null) { String className=vendorEntityClassName;
 // When the organization renamer is registered, it maps the stored class name before
 // XHelper.getClass resolves it. The registry is queried once to test for it and again to use it.
 if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
 Class<com.evtavan.xtrip.common.model.profile.Organization> refClass= com.evtavan.xtrip.common.xml.XHelper.getClass(className);
 index.setVendor(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(vendor,refClass,vendorReferenceCaption));}
else { index.setVendor(null);}
} catch (Exception e) { index.setVendor(null);
 LoggerFactory.getLogger(getClass()).error("error occured while setting property vendor", e);}
// Same steps as for the vendor, using the supplier's own three columns; an error here nulls only
// the supplier.
if (preferredProperties.isEmpty()||preferredProperties.contains("supplier")) try { if (supplier!=null) { String className=supplierEntityClassName;
 if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
 Class<com.evtavan.xtrip.common.model.profile.Organization> refClass= com.evtavan.xtrip.common.xml.XHelper.getClass(className);
 index.setSupplier(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(supplier,refClass,supplierReferenceCaption));}
else { index.setSupplier(null);}
} catch (Exception e) { index.setSupplier(null);
 LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);}
// Same steps again for the customer, so a bad class name in one organization reference does not
// affect the other two.
if (preferredProperties.isEmpty()||preferredProperties.contains("customer")) try { if (customer!=null) { String className=customerEntityClassName;
 if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
 Class<com.evtavan.xtrip.common.model.profile.Organization> refClass= com.evtavan.xtrip.common.xml.XHelper.getClass(className);
 index.setCustomer(new EntityReference<com.evtavan.xtrip.common.model.profile.Organization>(customer,refClass,customerReferenceCaption));}
else { index.setCustomer(null);}
} catch (Exception e) { index.setCustomer(null);
 LoggerFactory.getLogger(getClass()).error("error occured while setting property customer", e);}
if (preferredProperties.isEmpty()||preferredProperties.contains("provider")) index.setProvider(provider);
// Each of the three dates goes through MiscUtil.cloneDate, while the other fields are handed to
// the index as stored.
if (preferredProperties.isEmpty()||preferredProperties.contains("issueDate")) index.setIssueDate(MiscUtil.cloneDate(issueDate));
if (preferredProperties.isEmpty()||preferredProperties.contains("startDate")) index.setStartDate(MiscUtil.cloneDate(startDate));
if (preferredProperties.isEmpty()||preferredProperties.contains("endDate")) index.setEndDate(MiscUtil.cloneDate(endDate));
if (preferredProperties.isEmpty()||preferredProperties.contains("tourCode")) index.setTourCode(tourCode);
// A null disabled value becomes false on the index.
if (preferredProperties.isEmpty()||preferredProperties.contains("disabled")) index.setDisabled(disabled==null?false:disabled);
if (preferredProperties.isEmpty()||preferredProperties.contains("paymentCurrency")) index.setPaymentCurrency(paymentCurrency);
if (preferredProperties.isEmpty()||preferredProperties.contains("vendorContractType")) index.setVendorContractType(vendorContractType);
// newModel gets the same null-to-false handling as disabled.
if (preferredProperties.isEmpty()||preferredProperties.contains("newModel")) index.setNewModel(newModel==null?false:newModel);
if (preferredProperties.isEmpty()||preferredProperties.contains("contractUid")) index.setContractUid(contractUid);
return index;
}
/**
 * LOB column declared with length 2^30; toIndex does not read it.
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
