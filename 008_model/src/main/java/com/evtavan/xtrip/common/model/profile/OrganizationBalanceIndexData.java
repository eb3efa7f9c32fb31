/*
 * Stores a flattened, searchable snapshot of an organization's balance index as a JPA entity, and
 * rebuilds an OrganizationBalanceIndex from it. The setters flatten rich values into columns. An
 * entity reference becomes a uid, a class name and a caption. A collection becomes one '|'-joined
 * string with a bar at each end. toIndex reverses this and is filtered by a set of property names,
 * where an empty set means every property. A failure while resolving a reference is logged and
 * leaves that reference null; the rest of the index is still filled.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * Хранимые данные индекса баланса организации.
 * Многозначные поля сохраняются в виде строки, значения в которой разделены символом '|'.
 * <p>
 * См.также <code>OrganizationBalanceIndex</code>
 */
@Entity
public class OrganizationBalanceIndexData extends BaseIndexData<Organization,OrganizationBalanceIndex> {
private static final long serialVersionUID = -973906793521695096L;
@Transient @Setter private DataAggregator aggregator = null;

/**
 * UID индексируемого объекта
 */
@Column(nullable=false) @Index(name="OrganizationBalanceIndex_containerUid") @Getter @Setter private String containerUid;		
/**
 * Строковое представление класса индексируемого объекта   
 */
@Column(nullable=false) @Index(name="OrganizationBalanceIndex_entityType") @Getter @Setter private String entityType;	


/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_disabled") private Boolean disabled = Boolean.FALSE;



/**
 * Stores the value as given, including null. toIndex turns a null here into false.
 */
public void setDisabled(java.lang.Boolean value){
this.disabled=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_client") private String client;		
		/**
		 * Class name of the referenced profile. toIndex resolves the reference type from it, after
		 * any registered renamers rewrite it.
		 */
		private String clientEntityClassName;		
		/**
		 * Text of the reference's toString() at save time. It is reused as the caption of the
		 * rebuilt reference.
		 */
		private String clientReferenceCaption;		



/**
 * A null reference clears all three client columns together, so the uid, class name and caption
 * never describe different references.
 */
public void setClient(EntityReference<? extends BaseProfile> value){
client = (value!=null)?value.getUid():null; 
clientEntityClassName = (value!=null)?value.getType().getName():null; 
clientReferenceCaption = (value!=null)?value.toString():null; 
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_agency") private String agency;		
		/**
		 * Same role as clientEntityClassName, for the agency reference.
		 */
		private String agencyEntityClassName;		
		private String agencyReferenceCaption;		



/**
 * Same flattening as setClient. A null argument nulls the uid, class name and caption.
 */
public void setAgency(EntityReference<? extends BaseProfile> value){
agency = (value!=null)?value.getUid():null; 
agencyEntityClassName = (value!=null)?value.getType().getName():null; 
agencyReferenceCaption = (value!=null)?value.toString():null; 
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_balanceAmount") private BigDecimal balanceAmount;



/**
 * The balance amounts are stored and later copied into the index unchanged. Null stays null and no
 * scale or rounding is applied.
 */
public void setBalanceAmount(java.math.BigDecimal value){
this.balanceAmount=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_yesterdayBalanceAmount") private BigDecimal yesterdayBalanceAmount;



public void setYesterdayBalanceAmount(java.math.BigDecimal value){
this.yesterdayBalanceAmount=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_endOfPreviousMonthBalanceAmount") private BigDecimal endOfPreviousMonthBalanceAmount;



public void setEndOfPreviousMonthBalanceAmount(java.math.BigDecimal value){
this.endOfPreviousMonthBalanceAmount=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_supplierBalanceAmount") private BigDecimal supplierBalanceAmount;



public void setSupplierBalanceAmount(java.math.BigDecimal value){
this.supplierBalanceAmount=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_supplierCommissionBalanceAmount") private BigDecimal supplierCommissionBalanceAmount;



public void setSupplierCommissionBalanceAmount(java.math.BigDecimal value){
this.supplierCommissionBalanceAmount=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_supplierHoldServiceBalanceAmount") private BigDecimal supplierHoldServiceBalanceAmount;



public void setSupplierHoldServiceBalanceAmount(java.math.BigDecimal value){
this.supplierHoldServiceBalanceAmount=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_availableAmount") private BigDecimal availableAmount;



public void setAvailableAmount(java.math.BigDecimal value){
this.availableAmount=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_availableAmountIncludingCommission") private BigDecimal availableAmountIncludingCommission;



public void setAvailableAmountIncludingCommission(java.math.BigDecimal value){
this.availableAmountIncludingCommission=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_unlimited") private Boolean unlimited = Boolean.FALSE;



/**
 * A null stored here is read back by toIndex as false.
 */
public void setUnlimited(java.lang.Boolean value){
this.unlimited=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_creditLimit") private BigDecimal creditLimit;



public void setCreditLimit(java.math.BigDecimal value){
this.creditLimit=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_terminalCreditLimit") private BigDecimal terminalCreditLimit;



public void setTerminalCreditLimit(java.math.BigDecimal value){
this.terminalCreditLimit=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_terminalCreditDateStart") 
@Temporal(TemporalType.TIMESTAMP) private Date terminalCreditDateStart;



/**
 * The stored Date is the caller's instance. toIndex hands the index the result of
 * MiscUtil.cloneDate instead of this field.
 */
public void setTerminalCreditDateStart(java.util.Date value){
this.terminalCreditDateStart=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_terminalCreditDateEnd") 
@Temporal(TemporalType.TIMESTAMP) private Date terminalCreditDateEnd;



public void setTerminalCreditDateEnd(java.util.Date value){
this.terminalCreditDateEnd=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_registrationId") private String registrationId;



/**
 * Plain searchable string. It is copied one-to-one into the index when requested.
 */
public void setRegistrationId(java.lang.String value){
this.registrationId=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_kpp") private String kpp;



public void setKpp(java.lang.String value){
this.kpp=value;
}



/**
 * Поле доступно для поиска
 */	
		@Index(name="OrganizationBalanceIndex_clientCode") private String clientCode;



public void setClientCode(java.lang.String value){
this.clientCode=value;
}



@Lob
@Column(length= 1073741824)
		@Index(name="OrganizationBalanceIndex_agencyTypes") private String agencyTypes;

/**
 * Многозначное поле
 * @param value - коллекция значений
 */
public void setAgencyTypes(Collection<OrganizationType> value){
// The collection must not be null, because isEmpty is called on it directly. An empty collection
// stores "" rather than a lone "|", and toIndex treats a blank value as no entries.
if(value.isEmpty()){
this.agencyTypes="";
return;
}
// Example: [A, B] gives "|A|B|". Every value, including the first and the last, is enclosed by
// bars on both sides.
StringBuilder buf = new StringBuilder();
for(OrganizationType item:value){
buf.append('|');
// StringBuilder.append(String) writes a null item as the text "null".
buf.append((item != null)?item.name():null);
}
buf.append('|');
this.agencyTypes=buf.toString();
}

@Lob
@Column(length= 1073741824)
		@Index(name="OrganizationBalanceIndex_clientTypes") private String clientTypes;

/**
 * Многозначное поле
 * @param value - коллекция значений
 */
public void setClientTypes(Collection<OrganizationType> value){
// Same encoding as setAgencyTypes: a non-null collection is required, and an empty one stores "".
if(value.isEmpty()){
this.clientTypes="";
return;
}
StringBuilder buf = new StringBuilder();
for(OrganizationType item:value){
buf.append('|');
buf.append((item != null)?item.name():null);
}
buf.append('|');
this.clientTypes=buf.toString();
}

@Lob
@Column(length= 1073741824)
		@Index(name="OrganizationBalanceIndex_parentUids") private String parentUids;

/**
 * Многозначное поле
 * @param value - коллекция значений
 */
public void setParentUids(Collection<String> value){
// Uids are appended unescaped, so a uid that contains '|' would be split into several entries when
// toIndex reads it back.
if(value.isEmpty()){
this.parentUids="";
return;
}
StringBuilder buf = new StringBuilder();
for(String item:value){
buf.append('|');
buf.append(item);
}
// Example: ["u1", "u2"] gives "|u1|u2|".
buf.append('|');
this.parentUids=buf.toString();
}

/**
 * Large text column that toIndex does not read. It is reachable only through its getter and
 * setter.
 */
@Lob
@Column(length= 1073741824) @Getter @Setter private String aggregatedData;
/**
 * Builds a fresh index from the stored columns. preferredProperties limits which properties are
 * filled, and an empty set fills all of them. Source, navigation key and modified time are always
 * set.
 */
@Override
public OrganizationBalanceIndex toIndex(Set<String> preferredProperties){
// With usage statistics enabled, the instrumented subclass is created. Both variants get this
// row's uid.
OrganizationBalanceIndex index = IndexUsageHandler.get().isStatEnabled()?new InstrumentedOrganizationBalanceIndex(getUid()):new OrganizationBalanceIndex(getUid());
try{
// The source reference combines containerUid, the class resolved from entityType and the inherited
// reference caption. Any exception leaves the source null and is logged, and building continues.
Class<Organization> entityClass=XHelper.getClass(getEntityType());
index.setSource(new EntityReference<Organization>(getContainerUid(),entityClass,getReferenceCaption()));
}catch(Exception e){
index.setSource(null);
LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.OrganizationBalanceIndex",e);
}
// These two values are copied whatever preferredProperties contains.
index.setNavigationKey(getNavigationKey());
index.setModified(getModified());
// Example: for {"client"} only the client is copied among the filtered fields. Disabled, amounts
// and dates keep the index's own defaults, and the three lists end up empty.
if(preferredProperties.isEmpty()|| preferredProperties.contains("disabled")){
index.setDisabled((disabled == null)? false:disabled);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("client")){
 
try{
// The Organization renamer runs first and the Person renamer second, each only if it is
// registered. The second one receives the class name already rewritten by the first.
if(client != null){
String className=clientEntityClassName;
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!= null) className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!= null) className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
// The class is resolved from the possibly renamed name. A failure here, or anywhere in the block,
// sets client to null and logs it, and the remaining properties are still processed.
Class<BaseProfile> etType=XHelper.getClass(className);
index.setClient(new EntityReference<BaseProfile>(client,etType,clientReferenceCaption));
}else{
index.setClient(null);
}
}catch(Exception e){
index.setClient(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property client",e);
}
}
// Same resolution as for client, with the same renamer order and the same fallback to null on any
// exception.
if(preferredProperties.isEmpty()|| preferredProperties.contains("agency")){
 
try{
if(agency != null){
String className=agencyEntityClassName;
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!= null) className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!= null) className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
Class<BaseProfile> etType=XHelper.getClass(className);
index.setAgency(new EntityReference<BaseProfile>(agency,etType,agencyReferenceCaption));
}else{
index.setAgency(null);
}
}catch(Exception e){
index.setAgency(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property agency",e);
}
}
if(preferredProperties.isEmpty()|| preferredProperties.contains("balanceAmount")){
index.setBalanceAmount(balanceAmount);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("yesterdayBalanceAmount")){
index.setYesterdayBalanceAmount(yesterdayBalanceAmount);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("endOfPreviousMonthBalanceAmount")){
index.setEndOfPreviousMonthBalanceAmount(endOfPreviousMonthBalanceAmount);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("supplierBalanceAmount")){
index.setSupplierBalanceAmount(supplierBalanceAmount);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("supplierCommissionBalanceAmount")){
index.setSupplierCommissionBalanceAmount(supplierCommissionBalanceAmount);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("supplierHoldServiceBalanceAmount")){
index.setSupplierHoldServiceBalanceAmount(supplierHoldServiceBalanceAmount);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("availableAmount")){
index.setAvailableAmount(availableAmount);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("availableAmountIncludingCommission")){
index.setAvailableAmountIncludingCommission(availableAmountIncludingCommission);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("unlimited")){
// Same null-to-false rule as for disabled.
index.setUnlimited((unlimited == null)? false:unlimited);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("creditLimit")){
index.setCreditLimit(creditLimit);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("terminalCreditLimit")){
index.setTerminalCreditLimit(terminalCreditLimit);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("terminalCreditDateStart")){
// Both credit dates go through MiscUtil.cloneDate, not as the field reference.
index.setTerminalCreditDateStart(MiscUtil.cloneDate(terminalCreditDateStart));}
if(preferredProperties.isEmpty()|| preferredProperties.contains("terminalCreditDateEnd")){
index.setTerminalCreditDateEnd(MiscUtil.cloneDate(terminalCreditDateEnd));}
if(preferredProperties.isEmpty()|| preferredProperties.contains("registrationId")){
index.setRegistrationId(registrationId);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("kpp")){
index.setKpp(kpp);}
if(preferredProperties.isEmpty()|| preferredProperties.contains("clientCode")){
index.setClientCode(clientCode);}

// The list is cleared even when agencyTypes is not requested or is blank, so an unrequested list
// is always empty.
index.getAgencyTypes().clear();
if((preferredProperties.isEmpty()|| preferredProperties.contains("agencyTypes"))&& TextUtil.nonBlank(agencyTypes)){
// Example: "|A|B|".split("\\|") yields ["", "A", "B"], because Java drops trailing empty strings
// but keeps the leading one. The nonBlank check skips that leading entry.
for(String item:agencyTypes.split("\\|")){
if(TextUtil.nonBlank(item)){
// A stored name with no matching OrganizationType constant gives null and is skipped.
OrganizationType enumItem = CollectionUtil.findEnumConstant(OrganizationType.class,item);
if(enumItem !=null) index.getAgencyTypes().add(enumItem);
}
}
}

// Same clearing rule as agencyTypes, so clientTypes is empty unless it is requested and non-blank.
index.getClientTypes().clear();
if((preferredProperties.isEmpty()|| preferredProperties.contains("clientTypes"))&& TextUtil.nonBlank(clientTypes)){
// Decoded exactly like agencyTypes: split on '|', skip blank pieces, and look each name up as an
// OrganizationType constant.
for(String item:clientTypes.split("\\|")){
if(TextUtil.nonBlank(item)){
OrganizationType enumItem = CollectionUtil.findEnumConstant(OrganizationType.class,item);
if(enumItem !=null) index.getClientTypes().add(enumItem);
}
}
}

// Cleared unconditionally, like the two type lists.
index.getParentUids().clear();
if((preferredProperties.isEmpty()|| preferredProperties.contains("parentUids"))&& TextUtil.nonBlank(parentUids)){
// Example: "|u1|u2|" adds "u1" then "u2", in stored order. Blank pieces are dropped, and
// duplicates are kept as they were stored.
for(String item:parentUids.split("\\|")){
if(TextUtil.nonBlank(item)){
index.getParentUids().add(item);
}
}
}

return index;
}
}
