/*
 * Stores the searchable fields of a finance document record as flat, indexed columns and rebuilds
 * a FinanceDocumentRecordIndex from them. The setters flatten model values: each single entity
 * reference becomes three strings (uid, class name, caption), and the two collections become
 * pipe-delimited text. toIndex reverses this. It always sets the source, navigation key and
 * modified time, and restores other properties only when preferredProperties names them or is
 * empty. A failure while rebuilding one reference is logged and leaves that property null, and the
 * rest of the conversion carries on.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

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
public class FinanceDocumentRecordIndexData
extends BaseIndexData<FinanceDocument, FinanceDocumentRecordIndex> {
private static final long serialVersionUID = -9210939753488862866L;
@Transient
private DataAggregator aggregator = null;
/**
 * Used as the uid of the source reference in toIndex; it must be set before persisting because the
 * column is non-nullable.
 */
@Column(nullable = false)
@Index(name = "FinanceDocumentRecordIndex_containerUid")
private java.lang.String containerUid;
/**
 * Holds a class name that toIndex passes to XHelper.getClass to type the source reference; it is
 * also non-nullable.
 */
@Column(nullable = false)
@Index(name = "FinanceDocumentRecordIndex_entityType")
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
@Index(name = "FinanceDocumentRecordIndex_totalAmount")
private java.math.BigDecimal totalAmount;
public  void setTotalAmount(java.math.BigDecimal value){
	this.totalAmount = value;
}
@Index(name = "FinanceDocumentRecordIndex_totalVatAmount")
private java.math.BigDecimal totalVatAmount;
public  void setTotalVatAmount(java.math.BigDecimal value){
	this.totalVatAmount = value;
}
@Enumerated(EnumType.STRING)
@Index(name = "FinanceDocumentRecordIndex_documentType")
private com.evtavan.xtrip.common.model.booking.FinanceDocumentType documentType;
public  void setDocumentType(com.evtavan.xtrip.common.model.booking.FinanceDocumentType value){
	this.documentType = value;
}
@Index(name = "FinanceDocumentRecordIndex_number")
private java.lang.String number;
public  void setNumber(java.lang.String value){
	this.number = value;
}
@Temporal(TemporalType.TIMESTAMP)
@Index(name = "FinanceDocumentRecordIndex_date")
private java.util.Date date;
public  void setDate(java.util.Date value){
	this.date = value;
}
@Index(name = "FinanceDocumentRecordIndex_agent")
private java.lang.String agent;
private java.lang.String agentEntityClassName;
private java.lang.String agentReferenceCaption;
/**
 * Splits the reference into uid, type class name and toString() caption; null clears all three. A
 * non-null reference must carry a type, because getType().getName() is called with no null check.
 */
public  void setAgent(EntityReference<Person> value){
	this.agent = value !=null ? value.getUid():null;
this.agentEntityClassName = value !=null ? value.getType().getName():null;
this.agentReferenceCaption = value !=null ? value.toString():null;
}
@Index(name = "FinanceDocumentRecordIndex_contract")
private java.lang.String contract;
private java.lang.String contractEntityClassName;
private java.lang.String contractReferenceCaption;
/**
 * Same three-column flattening as setAgent; toIndex reads these columns back without any renamer
 * step.
 */
public  void setContract(EntityReference<Contract> value){
	this.contract = value !=null ? value.getUid():null;
this.contractEntityClassName = value !=null ? value.getType().getName():null;
this.contractReferenceCaption = value !=null ? value.toString():null;
}
@Index(name = "FinanceDocumentRecordIndex_supplier")
private java.lang.String supplier;
private java.lang.String supplierEntityClassName;
private java.lang.String supplierReferenceCaption;
public  void setSupplier(EntityReference<Organization> value){
	this.supplier = value !=null ? value.getUid():null;
this.supplierEntityClassName = value !=null ? value.getType().getName():null;
this.supplierReferenceCaption = value !=null ? value.toString():null;
}
@Index(name = "FinanceDocumentRecordIndex_customer")
private java.lang.String customer;
private java.lang.String customerEntityClassName;
private java.lang.String customerReferenceCaption;
public  void setCustomer(EntityReference<Organization> value){
	this.customer = value !=null ? value.getUid():null;
this.customerEntityClassName = value !=null ? value.getType().getName():null;
this.customerReferenceCaption = value !=null ? value.toString():null;
}
@Index(name = "FinanceDocumentRecordIndex_payer")
private java.lang.String payer;
private java.lang.String payerEntityClassName;
private java.lang.String payerReferenceCaption;
/**
 * Accepts any BaseProfile subtype, so the stored class name may belong to an organization or a
 * person; toIndex therefore runs it through both renamers.
 */
public  void setPayer(EntityReference<? extends BaseProfile> value){
	this.payer = value !=null ? value.getUid():null;
this.payerEntityClassName = value !=null ? value.getType().getName():null;
this.payerReferenceCaption = value !=null ? value.toString():null;
}
@Index(name = "FinanceDocumentRecordIndex_includedToDelivery")
private java.lang.Boolean includedToDelivery = Boolean.FALSE;

public  void setIncludedToDelivery(java.lang.Boolean value){
	this.includedToDelivery = value;
}
@Index(name = "FinanceDocumentRecordIndex_totalPayedAmount")
private java.math.BigDecimal totalPayedAmount;
public  void setTotalPayedAmount(java.math.BigDecimal value){
	this.totalPayedAmount = value;
}
@Index(name = "FinanceDocumentRecordIndex_payed")
private java.lang.Boolean payed = Boolean.FALSE;

public  void setPayed(java.lang.Boolean value){
	this.payed = value;
}
@Lob
@Column(length = 1073741824)
@Index(name = "FinanceDocumentRecordIndex_shipmentNumbers")
private java.lang.String shipmentNumbers;
/**
 * Encodes the collection with a pipe before each item and one after the last, so ["A","B"] becomes
 * "|A|B|" and an empty collection becomes "". Items must not contain '|', or toIndex will split
 * them into separate numbers. A null collection fails on isEmpty().
 */
public  void setShipmentNumbers(java.util.Collection<java.lang.String> value){
	if (value.isEmpty()) {
shipmentNumbers = "";
return;
}
StringBuilder buf = new StringBuilder();
for (String item: value){
buf.append('|');
buf.append(item);
}
buf.append('|');
shipmentNumbers =  buf.toString();
}
@Lob
@Column(length = 1073741824)
@Index(name = "FinanceDocumentRecordIndex_relatedShipments")
private java.lang.String relatedShipments;
@Lob
@Column(length = 1073741824)
private java.lang.String relatedShipmentsEntityClassName;
@Lob
@Column(length = 1073741824)
private java.lang.String relatedShipmentsReferenceCaption;
public  void setRelatedShipments(java.util.Collection<EntityReference<Shipment>> value){
	// Null references are dropped first, so a collection holding only nulls ends up as the three
	// empty strings.
	value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
if (value.isEmpty()) {
relatedShipments = "";
relatedShipmentsEntityClassName = "";
relatedShipmentsReferenceCaption = "";
return;
}
// The three buffers are built in step, so the i-th segment of each belongs to the same shipment.
// For example, uids u1 and u2 give "|u1|u2|", with matching class-name and caption strings.
StringBuilder buf = new StringBuilder();
StringBuilder buf2 = new StringBuilder();
StringBuilder buf3 = new StringBuilder();
for (EntityReference<Shipment> item: value){
buf.append('|');
buf2.append('|');
buf3.append('|');
buf.append(item !=null? item.getUid():null);
// A reference whose type is null contributes the literal text "null" to the class-name string,
// which keeps the segment positions aligned.
buf2.append(item !=null && item.getType()!=null? item.getType().getName():null);
buf3.append(item !=null? item.getCaption():null);
}
buf.append('|');
buf2.append('|');
buf3.append('|');
relatedShipments =  buf.toString();
relatedShipmentsEntityClassName =  buf2.toString();
relatedShipmentsReferenceCaption =  buf3.toString();
}
/**
 * Read and written only through its getter and setter; toIndex does not use it.
 */
@Lob
@Column(length = 1073741824)
private java.lang.String aggregatedData;
@Override
public FinanceDocumentRecordIndex toIndex(Set<String> preferredProperties) {
// Creates the instrumented subclass when usage statistics are enabled and the plain index
// otherwise; both take this row's uid.
FinanceDocumentRecordIndex index = IndexUsageHandler.get().isStatEnabled()?new InstrumentedFinanceDocumentRecordIndex(getUid()): new FinanceDocumentRecordIndex(getUid());
try {
Class<FinanceDocument> entityClass = XHelper.<FinanceDocument> getClass(getEntityType());
// Builds the source reference from containerUid, the resolved entityType class and the inherited
// reference caption. If class lookup fails, source is set to null and the method continues.
index.setSource(new EntityReference<FinanceDocument>(getContainerUid(), entityClass,getReferenceCaption()));
}
catch (Exception e) {
index.setSource(null);
LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.finance.FinanceDocumentRecordIndex", e);
}
index.setNavigationKey(getNavigationKey());
index.setModified(getModified());
// An empty preferredProperties restores every property. For example, {"number"} sets only number,
// plus the source, navigation key and modified time, which are always set.
if(preferredProperties.isEmpty() || preferredProperties.contains("totalAmount")) {
index.setTotalAmount(totalAmount);
}
if(preferredProperties.isEmpty() || preferredProperties.contains("totalVatAmount")) {
index.setTotalVatAmount(totalVatAmount);
}
if(preferredProperties.isEmpty() || preferredProperties.contains("documentType")) {
index.setDocumentType(documentType);
}
if(preferredProperties.isEmpty() || preferredProperties.contains("number")) {
index.setNumber(number);
}
if(preferredProperties.isEmpty() || preferredProperties.contains("date")) {
index.setDate(MiscUtil.cloneDate(date));
}
if(preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
try{
if (agent!=null){
String className = agentEntityClassName;
// When a PersonRenamer is registered, the stored class name is passed through
// renameIndexClassNameField before XHelper resolves it.
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
}
Class<Person> etType = XHelper.<Person> getClass(className);
index.setAgent(new EntityReference<Person>(this.agent, etType, this.agentReferenceCaption));
}
else {
index.setAgent(null);
}
}
catch (Exception e) {
// Any exception from renaming, class lookup or construction nulls only this property; later
// properties are still processed.
index.setAgent(null);
LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent", e);
}
}
if(preferredProperties.isEmpty() || preferredProperties.contains("contract")) {
try{
if (contract!=null){
String className = contractEntityClassName;
Class<Contract> etType = XHelper.<Contract> getClass(className);
index.setContract(new EntityReference<Contract>(this.contract, etType, this.contractReferenceCaption));
}
else {
index.setContract(null);
}
}
catch (Exception e) {
index.setContract(null);
LoggerFactory.getLogger(this.getClass()).error("error occured while setting property contract", e);
}
}
if(preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
try{
if (supplier!=null){
String className = supplierEntityClassName;
// Customer and payer use the same optional OrganizationRenamer step before class lookup.
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
}
Class<Organization> etType = XHelper.<Organization> getClass(className);
index.setSupplier(new EntityReference<Organization>(this.supplier, etType, this.supplierReferenceCaption));
}
else {
index.setSupplier(null);
}
}
catch (Exception e) {
index.setSupplier(null);
LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier", e);
}
}
if(preferredProperties.isEmpty() || preferredProperties.contains("customer")) {
try{
if (customer!=null){
String className = customerEntityClassName;
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
}
Class<Organization> etType = XHelper.<Organization> getClass(className);
index.setCustomer(new EntityReference<Organization>(this.customer, etType, this.customerReferenceCaption));
}
else {
index.setCustomer(null);
}
}
catch (Exception e) {
index.setCustomer(null);
LoggerFactory.getLogger(this.getClass()).error("error occured while setting property customer", e);
}
}
if(preferredProperties.isEmpty() || preferredProperties.contains("payer")) {
try{
if (payer!=null){
String className = payerEntityClassName;
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
}
// Applied after the organization renamer, so the person renamer receives that renamer's output,
// not the raw stored name.
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
}
Class<BaseProfile> etType = XHelper.<BaseProfile> getClass(className);
index.setPayer(new EntityReference<BaseProfile>(this.payer, etType, this.payerReferenceCaption));
}
else {
index.setPayer(null);
}
}
catch (Exception e) {
index.setPayer(null);
LoggerFactory.getLogger(this.getClass()).error("error occured while setting property payer", e);
}
}
if(preferredProperties.isEmpty() || preferredProperties.contains("includedToDelivery")) {
// A null stored flag is returned as false, so the index never receives null here.
index.setIncludedToDelivery(includedToDelivery==null?false:includedToDelivery.booleanValue());
}
if(preferredProperties.isEmpty() || preferredProperties.contains("totalPayedAmount")) {
index.setTotalPayedAmount(totalPayedAmount);
}
if(preferredProperties.isEmpty() || preferredProperties.contains("payed")) {
index.setPayed(payed==null?false:payed.booleanValue());
}
// The list is cleared even when shipmentNumbers is not requested, so in that case it comes back
// empty.
index.getShipmentNumbers().clear();
if ((preferredProperties.isEmpty() || preferredProperties.contains("shipmentNumbers")) && TextUtil.nonBlank(shipmentNumbers)) {
// "|A|B|".split gives ["", "A", "B"] because String.split drops trailing empty strings; the
// nonBlank check skips the leading empty segment.
for (String item: shipmentNumbers.split("\\|")){
if(TextUtil.nonBlank(item)) {
index.getShipmentNumbers().add(item);
}
}
}
index.getRelatedShipments().clear();
if ((preferredProperties.isEmpty() || preferredProperties.contains("relatedShipments")) && TextUtil.nonBlank(relatedShipments)) {
String[] items = relatedShipments.split("\\|");
String[] classNames = TextUtil.nonBlank(relatedShipmentsEntityClassName) ? relatedShipmentsEntityClassName.split("\\|") : new String[0];
String[] captions = TextUtil.nonBlank(relatedShipmentsReferenceCaption) ? relatedShipmentsReferenceCaption.split("\\|") : new String[0];
// Stops at the shorter of the uid and class-name arrays, so a uid with no class name is dropped.
// Captions may be shorter, and a missing caption becomes null. For "|u1|u2|", both arrays have
// length 3 and index 0 is skipped as blank.
int count = Math.min(items.length, classNames.length);
for (int i = 0; i < count; i++) {
String item = items[i];
if (TextUtil.nonBlank(item)) {
try{
String className = classNames[i];
Class<Shipment> etType = XHelper.<Shipment> getClass(className);
String caption = (i < captions.length) ? captions[i] : null;
index.getRelatedShipments().add(item != null ? new EntityReference<Shipment>(item, etType,caption) : null);
}
catch (Exception e) {
// A failure for one shipment skips only that entry; the remaining shipments are still added.
LoggerFactory.getLogger(this.getClass()).error("error occurred while setting property relatedShipments", e);
}
}
}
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
