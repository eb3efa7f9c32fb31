/*
 * Stores a billing transaction's searchable fields as flat, indexed database columns and rebuilds
 * a BillingTransactionIndex from them. Scalar setters store their values as given. Reference
 * setters split an EntityReference into three columns: uid, class name and caption. toIndex
 * creates the index, restores its source from containerUid and entityType, and then copies each
 * property only if it was requested. Reference properties are rebuilt from the stored class name.
 * For client, agency and agent, that name first passes through the organization and person
 * renamers. If one reference fails to resolve, only that property becomes null and the error is
 * logged; the rest of the conversion still runs.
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

/**
 * Индекс транзакций учета
 */
@Entity
public class BillingTransactionIndexData extends BaseIndexData<BillingTransaction, BillingTransactionIndex>
{
@Transient
private DataAggregator aggregator=null;
public void setAggregator(DataAggregator value)
{
aggregator=value;
}
private static final long serialVersionUID = 6805512991798491606L;
/**
 * Контейнер-источник
 */
@Column(nullable = false)
@Index(name = "BillingTransactionIndex_containerUid")
private String containerUid;
/**
 * Контейнер-источник
 */
public String getContainerUid() {
return containerUid;
}
/**
 * Контейнер-источник
 */
public void setContainerUid(String value) {
this.containerUid = value;
}
/**
 * Сущность-источник
 */
@Column(nullable = false)
@Index(name = "BillingTransactionIndex_entityType")
private String entityType;
/**
 * Сущность-источник
 */
public String getEntityType() {
return entityType;
}
/**
 * Сущность-источник
 */
public void setEntityType(String value) {
this.entityType = value;
}
/**
 * Вид договора
 */
@Enumerated(EnumType.STRING)
@Index(name = "BillingTransactionIndex_contractType")
private ContractType contractType;
/**
 * Вид договора
 */
public void setContractType(ContractType value)
{
this.contractType = value;
}
/**
 * Дата транзакции
 */
@Temporal(TemporalType.TIMESTAMP)
@Index(name = "BillingTransactionIndex_transactionDate")
private Date transactionDate;
/**
 * Дата транзакции
 */
public void setTransactionDate(Date value)
{
this.transactionDate = value;
}
/**
 * Сумма в валюте транзакции
 */
@Index(name = "BillingTransactionIndex_transactionSum")
private BigDecimal transactionSum;
/**
 * Сумма в валюте транзакции
 */
public void setTransactionSum(BigDecimal value)
{
this.transactionSum = value;
}
/**
 * Валюта транзакции
 */
@Index(name = "BillingTransactionIndex_transactionCurrency")
private String transactionCurrency;
/**
 * Валюта транзакции
 */
public void setTransactionCurrency(String value)
{
this.transactionCurrency = value;
}
/**
 * Код операции
 */
@Index(name = "BillingTransactionIndex_transactionCode")
private String transactionCode;
/**
 * Код операции
 */
public void setTransactionCode(String value)
{
this.transactionCode = value;
}
/**
 * Непосредственно учитываемая сущность
 */
@Index(name = "BillingTransactionIndex_referencedEntity")
private String referencedEntity;
/**
 * These two columns sit beside referencedEntity so that toIndex can rebuild the reference: the
 * class name comes from getType().getName() and the caption from the reference's toString().
 */
private String referencedEntityEntityClassName;
private String referencedEntityReferenceCaption;
/**
 * Непосредственно учитываемая сущность
 */
public void setReferencedEntity(EntityReference<? extends BaseEntity> value)
{
// A null reference clears all three columns together. toIndex then sees a null uid and sets the
// property to null, without trying to resolve a class name left over from an earlier value.
referencedEntity = value!=null?value.getUid():null;
referencedEntityEntityClassName = value!=null?value.getType().getName():null;
referencedEntityReferenceCaption = value!=null?value.toString():null;
}
/**
 * Содержание
 */
@Lob
@Column(length = 1073741824)
@Index(name = "BillingTransactionIndex_description")
private String description;
/**
 * Содержание
 */
public void setDescription(String value)
{
this.description = value;
}
/**
 * Вид оплаты
 */
@Enumerated(EnumType.STRING)
@Index(name = "BillingTransactionIndex_paymentType")
private PaymentType paymentType;
/**
 * Вид оплаты
 */
public void setPaymentType(PaymentType value)
{
this.paymentType = value;
}
/**
 * Тип транзакции
 */
@Enumerated(EnumType.STRING)
@Index(name = "BillingTransactionIndex_type")
private BillingTransactionType type;
/**
 * Тип транзакции
 */
public void setType(BillingTransactionType value)
{
this.type = value;
}
/**
 * Операция, родительская
 */
@Index(name = "BillingTransactionIndex_parent")
private String parent;
/**
 * These hold parent's class name and caption, filled by setParent the same way as for
 * referencedEntity.
 */
private String parentEntityClassName;
private String parentReferenceCaption;
/**
 * Операция, родительская
 */
public void setParent(EntityReference<BillingTransaction> value)
{
// The reference is typed to BillingTransaction, so a parent always points at another transaction
// of the same kind.
parent = value!=null?value.getUid():null;
parentEntityClassName = value!=null?value.getType().getName():null;
parentReferenceCaption = value!=null?value.toString():null;
}
/**
 * Клиент
 */
@Index(name = "BillingTransactionIndex_client")
private String client;
/**
 * These hold the class name and caption of the client profile. toIndex passes the class name
 * through the renamers before resolving it.
 */
private String clientEntityClassName;
private String clientReferenceCaption;
/**
 * Клиент
 */
public void setClient(EntityReference<? extends BaseProfile> value)
{
client = value!=null?value.getUid():null;
clientEntityClassName = value!=null?value.getType().getName():null;
clientReferenceCaption = value!=null?value.toString():null;
}
/**
 * Собственник
 */
@Index(name = "BillingTransactionIndex_agency")
private String agency;
/**
 * These hold the class name and caption of the agency profile. They are handled the same way as
 * client's.
 */
private String agencyEntityClassName;
private String agencyReferenceCaption;
/**
 * Собственник
 */
public void setAgency(EntityReference<? extends BaseProfile> value)
{
agency = value!=null?value.getUid():null;
agencyEntityClassName = value!=null?value.getType().getName():null;
agencyReferenceCaption = value!=null?value.toString():null;
}
/**
 * Категория
 */
@Enumerated(EnumType.STRING)
@Index(name = "BillingTransactionIndex_category")
private BillingTransactionCategory category;
/**
 * Категория
 */
public void setCategory(BillingTransactionCategory value)
{
this.category = value;
}
/**
 * Агент продаж
 */
@Index(name = "BillingTransactionIndex_agent")
private String agent;
/**
 * These hold the class name and caption of the agent profile. They are handled the same way as
 * client's.
 */
private String agentEntityClassName;
private String agentReferenceCaption;
/**
 * Агент продаж
 */
public void setAgent(EntityReference<? extends BaseProfile> value)
{
agent = value!=null?value.getUid():null;
agentEntityClassName = value!=null?value.getType().getName():null;
agentReferenceCaption = value!=null?value.toString():null;
}
/**
 * Номер карты
 */
@Index(name = "BillingTransactionIndex_cardNumber")
private String cardNumber;
/**
 * Номер карты
 */
public void setCardNumber(String value)
{
this.cardNumber = value;
}
/**
 * Код авторизации
 */
@Index(name = "BillingTransactionIndex_authCode")
private String authCode;
/**
 * Код авторизации
 */
public void setAuthCode(String value)
{
this.authCode = value;
}
/**
 * Номер фин. документа
 */
@Index(name = "BillingTransactionIndex_finDocNumber")
private String finDocNumber;
/**
 * Номер фин. документа
 */
public void setFinDocNumber(String value)
{
this.finDocNumber = value;
}
/**
 * Дата фин. документа
 */
@Temporal(TemporalType.TIMESTAMP)
@Index(name = "BillingTransactionIndex_finDocDate")
private Date finDocDate;
/**
 * Дата фин. документа
 */
public void setFinDocDate(Date value)
{
this.finDocDate = value;
}
/**
 * Тип товара
 */
@Enumerated(EnumType.STRING)
@Index(name = "BillingTransactionIndex_productType")
private ProductType productType;
/**
 * Тип товара
 */
public void setProductType(ProductType value)
{
this.productType = value;
}
/**
 * Статус транзакции
 */
@Enumerated(EnumType.STRING)
@Index(name = "BillingTransactionIndex_status")
private BillingTransactionStatus status;
/**
 * Статус транзакции
 */
public void setStatus(BillingTransactionStatus value)
{
this.status = value;
}
/**
 * Автоматически создана
 */
@Index(name = "BillingTransactionIndex_autoCreated")
private Boolean autoCreated=false;
/**
 * Автоматически создана
 */
public void setAutoCreated(Boolean value)
{
// The field defaults to false, but this setter can still store null. toIndex turns a stored null
// back into false.
this.autoCreated = value;
}
/**
 * Фирма
 */
@Index(name = "BillingTransactionIndex_fopUid")
private String fopUid;
/**
 * Фирма
 */
public void setFopUid(String value)
{
this.fopUid = value;
}
@Override
public BillingTransactionIndex toIndex(Set<String> preferredProperties) {
// When usage statistics are enabled, the instrumented subclass is created; otherwise the plain
// index is used. Either way it gets this row's uid.
BillingTransactionIndex index=IndexUsageHandler.get().isStatEnabled()?new InstrumentedBillingTransactionIndex(getUid()):new BillingTransactionIndex(getUid());
try {
// The source reference pairs the container uid with the class named by entityType. This row's own
// uid is not used here; it went to the index constructor above.
Class<BillingTransaction> entityClass=XHelper.<BillingTransaction>getClass(getEntityType());
index.setSource(new EntityReference<>(getContainerUid(),entityClass,getReferenceCaption()));
} catch (Exception e) {
// If entityType cannot be resolved, the source is left null and logged, and conversion carries on
// with the remaining properties.
index.setSource(null);
LoggerFactory.getLogger(getClass()).error("Error occured while setting source of "+BillingTransactionIndex.class.getName(),e);
}
// The navigation key and modification date are always copied, whatever preferredProperties holds.
index.setNavigationKey(getNavigationKey());
index.setModified(getModified());
// An empty preferredProperties means copy every property. A non-empty set copies only the
// properties it names, and the others keep the new index's defaults. For example,
// {"transactionSum", "client"} fills only those two, plus source, navigation key and modified.
if(preferredProperties.isEmpty()||preferredProperties.contains("contractType")) {
index.setContractType(contractType);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("transactionDate")) {
index.setTransactionDate(MiscUtil.cloneDate(transactionDate));
}
if(preferredProperties.isEmpty()||preferredProperties.contains("transactionSum")) {
index.setTransactionSum(transactionSum);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("transactionCurrency")) {
index.setTransactionCurrency(transactionCurrency);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("transactionCode")) {
index.setTransactionCode(transactionCode);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("referencedEntity")){
try{
// A null stored uid gives a null reference straight away, without resolving a class.
if(referencedEntity!=null){
String className=referencedEntityEntityClassName;
Class<BaseEntity> etType=XHelper.getClass(className);
index.setReferencedEntity(new EntityReference<>(referencedEntity,etType ,referencedEntityReferenceCaption));
} else {
index.setReferencedEntity(null);
}
}catch (Exception e){
// If the class lookup or the reference construction throws, only referencedEntity is nulled and
// logged. The properties after it are still copied.
index.setReferencedEntity(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property referencedEntity",e);
}
}
if(preferredProperties.isEmpty()||preferredProperties.contains("description")) {
index.setDescription(description);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("paymentType")) {
index.setPaymentType(paymentType);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("type")) {
index.setType(type);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("parent")){
try{
if(parent!=null){
String className=parentEntityClassName;
Class<BillingTransaction> etType=XHelper.getClass(className);
// The parent is rebuilt from its stored uid, class name and caption. There is no renamer step
// here, unlike for the profile references below.
index.setParent(new EntityReference<>(parent,etType ,parentReferenceCaption));
} else {
index.setParent(null);
}
}catch (Exception e){
index.setParent(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property parent",e);
}
}
if(preferredProperties.isEmpty()||preferredProperties.contains("client")){
try{
if(client!=null){
String className=clientEntityClassName;
// The stored class name goes through the organization renamer and then the person renamer, each
// one only if it is registered. Order matters, because the person renamer receives the
// organization renamer's output. Each renamer is looked up twice: once to check for null and once
// to call it.
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
}
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
}
// The class is resolved from the possibly renamed name, not from the name stored at write time.
Class<BaseProfile> etType=XHelper.getClass(className);
index.setClient(new EntityReference<>(client,etType ,clientReferenceCaption));
} else {
index.setClient(null);
}
}catch (Exception e){
index.setClient(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property client",e);
}
}
if(preferredProperties.isEmpty()||preferredProperties.contains("agency")){
try{
if(agency!=null){
String className=agencyEntityClassName;
// This is the same two-renamer chain as for client, applied here to the agency's stored class
// name.
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
}
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
}
Class<BaseProfile> etType=XHelper.getClass(className);
index.setAgency(new EntityReference<>(agency,etType ,agencyReferenceCaption));
} else {
index.setAgency(null);
}
}catch (Exception e){
index.setAgency(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property agency",e);
}
}
if(preferredProperties.isEmpty()||preferredProperties.contains("category")) {
index.setCategory(category);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("agent")){
try{
if(agent!=null){
String className=agentEntityClassName;
// This is the same two-renamer chain, applied here to the agent's stored class name.
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
}
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null){
className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
}
Class<BaseProfile> etType=XHelper.getClass(className);
index.setAgent(new EntityReference<>(agent,etType ,agentReferenceCaption));
} else {
index.setAgent(null);
}
}catch (Exception e){
index.setAgent(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property agent",e);
}
}
if(preferredProperties.isEmpty()||preferredProperties.contains("cardNumber")) {
index.setCardNumber(cardNumber);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("authCode")) {
index.setAuthCode(authCode);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("finDocNumber")) {
index.setFinDocNumber(finDocNumber);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("finDocDate")) {
index.setFinDocDate(MiscUtil.cloneDate(finDocDate));
}
if(preferredProperties.isEmpty()||preferredProperties.contains("productType")) {
index.setProductType(productType);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("status")) {
index.setStatus(status);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("autoCreated")){
// A null stored value is passed on as false, so the index never gets a null autoCreated from this
// method.
index.setAutoCreated(this.autoCreated==null?false:this.autoCreated);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("fopUid")) {
index.setFopUid(fopUid);
}
return index;
}
/**
 * This large-object column is read and written only through its own accessors. toIndex never
 * copies it into the index.
 */
@Lob
@Column(length = 1073741824)
private String aggregatedData;
public String getAggregatedData() {
return this.aggregatedData;
}
public void setAggregatedData(String value) {
this.aggregatedData = value;
}
}
