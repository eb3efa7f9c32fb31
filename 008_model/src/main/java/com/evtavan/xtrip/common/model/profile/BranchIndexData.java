/*
 * Holds a Hibernate-persisted, column-per-property copy of a branch's searchable values and turns
 * it back into a BranchIndex. Setters flatten rich values on the way in: localized names keep only
 * their string value, the organization reference becomes three columns (uid, class name, caption),
 * and the communications list becomes one pipe-framed text. toIndex reads those same fields,
 * rebuilds the source and agency references, and copies only the properties the caller asks for.
 * containerUid and entityType are non-nullable columns, so both must be set before the row is
 * saved.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

@SuppressWarnings("unused")
@Entity
public class BranchIndexData extends BaseIndexData<Branch,BranchIndex> {

	private static final long serialVersionUID = -5226352927542735635L;

	@Transient
	private DataAggregator aggregator = null;

	public void setAggregator(DataAggregator aggregator) {
		this.aggregator = aggregator;
	}

	/** 
	 * идентификатор контейнера
	*/
	@Column(nullable = false)
	@Index(name = "BranchIndex_containerUid")
	private String containerUid;
	 
	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String value) {
		containerUid = value;
	}
		
	/** 
	 * тип данных
	*/
	@Column(nullable = false)
	@Index(name = "BranchIndex_entityType")
	private String entityType;
	 
	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		entityType = value;
	}
		
	/**
	 * New rows start as false, and toIndex reads a stored null back as false.
	 */
	@Index(name = "BranchIndex_disabled")
	private Boolean disabled = false;
	 
	public void setDisabled(Boolean disabled){
		this.disabled= disabled;
	}
	/** 
	 * код подразделения
	*/
	@Index(name = "BranchIndex_code")
	private String code;
	 
	public void setCode(String code){
		this.code= code;
	}
	/** 
	 * краткое наименование
	*/
	@Lob
	@Column(length = 1073741824)
	@Index(name = "BranchIndex_shortName")
	private String shortName;
	 
	/**
	 * Keeps only the L10nString's string value; the argument must be non-null because
	 * getStringValue is called on it unconditionally.
	 */
	public void setShortName(L10nString shortName){
		this.shortName= shortName.getStringValue();
	}
	/** 
	 * полное наименование
	*/
	@Lob
	@Column(length = 1073741824)
	@Index(name = "BranchIndex_fullName")
	private String fullName;
	 
	public void setFullName(L10nString fullName){
		this.fullName= fullName.getStringValue();
	}
	/** 
	 * Организация
	*/
	@Index(name = "BranchIndex_agency")
	private String agency;
	/**
	 * The class name and caption sit beside the uid in agency so toIndex can rebuild the reference
	 * without loading the organization.
	 */
	private String agencyEntityClassName;
	private String agencyReferenceCaption;
	 
	/**
	 * A null reference clears all three columns together; otherwise the uid, the type's fully
	 * qualified name and the reference's toString are stored.
	 */
	public void setAgency(EntityReference< Organization> agency){
		this.agency= agency!=null ? agency.getUid() : null;
		this.agencyEntityClassName= agency!=null ? agency.getType().getName() : null;
		this.agencyReferenceCaption=agency!=null ? agency.toString() : null;
	}
	/** 
	 * кпп
	*/
	@Index(name = "BranchIndex_kpp")
	private String kpp;
	 
	public void setKpp(String kpp){
		this.kpp= kpp;
	}
	/** 
	 * предпочитаемая локаль
	*/
	@Index(name = "BranchIndex_preferredLocale")
	private Locale preferredLocale;
	 
	public void setPreferredLocale(Locale preferredLocale){
		this.preferredLocale= preferredLocale;
	}
	/** 
	 * адрес юридический
	*/
	@Index(name = "BranchIndex_addressLegal")
	private String addressLegal;
	 
	public void setAddressLegal(String addressLegal){
		this.addressLegal= addressLegal;
	}
	/** 
	 * адрес фактический
	*/
	@Index(name = "BranchIndex_addressFactual")
	private String addressFactual;
	 
	public void setAddressFactual(String addressFactual){
		this.addressFactual= addressFactual;
	}
	/** 
	 * адрес контактный
	*/
	@Index(name = "BranchIndex_addressContact")
	private String addressContact;
	 
	public void setAddressContact(String addressContact){
		this.addressContact= addressContact;
	}
	/** 
	 * адрес для доставки
	*/
	@Index(name = "BranchIndex_addressDelivery")
	private String addressDelivery;
	 
	public void setAddressDelivery(String addressDelivery){
		this.addressDelivery= addressDelivery;
	}
	/** 
	 * контактные данные
	*/
	@Lob
	@Column(length = 1073741824)
	@Index(name = "BranchIndex_communications")
	private String communications;
	 
	/**
	 * Encodes the list with '|' before and after every item: ["a", "b"] becomes "|a|b|", and an
	 * empty list becomes "". The collection must be non-null, since isEmpty is called on it first.
	 */
	public void setCommunications(Collection<String> collection){
		if (collection.isEmpty()){
			communications="";
			return;
		}
		StringBuilder buf=new StringBuilder();
		for (String item:collection){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.communications= buf.toString();
	}
	@Override
		public BranchIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is created when usage statistics are enabled; both receive the
		// same uid.
		BranchIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedBranchIndex(getUid()) : new BranchIndex(getUid());
		try{
			// entityType holds a class name resolved through XHelper; if that or building the
			// reference throws, the source is set to null, the error is logged, and the conversion
			// carries on.
			@SuppressWarnings("unchecked")
			Class<Branch> entityClass = (Class<Branch>)XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<Branch>(getContainerUid(), entityClass, getReferenceCaption()));
		}catch(Exception e){
			result.setSource(null);
			org.slf4j.LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.BranchIndex", e);
		}
		// Navigation key and modification time are copied whatever preferredProperties contains.
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
			if (preferredProperties.isEmpty() || preferredProperties.contains("disabled")){
				result.setDisabled(disabled==null?false:disabled);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("code")){
				result.setCode(code);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("shortName")){
				result.getShortName().setStringValue(shortName);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("fullName")){
				result.getFullName().setStringValue(fullName);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("agency")){
				try{
					if (agency!=null){
						String className=agencyEntityClassName;
						// When MetaRegistry has an OrganizationRenamer, the stored class name is
						// mapped through it before XHelper resolves it; otherwise it is resolved
						// as stored.
						if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
							className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
						@SuppressWarnings("unchecked")
						Class<Organization> etType = (Class<Organization>)XHelper.getClass(className);
						result.setAgency(new EntityReference<>(agency, etType, agencyReferenceCaption));
					}else
						result.setAgency(null);
				}catch(Exception e){
					// A failure while resolving the class or building the reference leaves agency
					// null instead of aborting the whole conversion.
					result.setAgency(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property agency",e);
				}
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("kpp")){
				result.setKpp(kpp);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("preferredLocale")){
				result.setPreferredLocale(preferredLocale);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("addressLegal")){
				result.setAddressLegal(addressLegal);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("addressFactual")){
				result.setAddressFactual(addressFactual);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("addressContact")){
				result.setAddressContact(addressContact);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("addressDelivery")){
				result.setAddressDelivery(addressDelivery);
			}
			// Cleared unconditionally, so when communications is not requested the index holds an
			// empty list.
			result.getCommunications().clear();
			// Decodes setCommunications' format: "|a|b|" splits into "", "a", "b" (the trailing
			// empty piece is dropped by split), and the nonBlank check skips the leading "",
			// giving [a, b].
			if ((preferredProperties.isEmpty() || preferredProperties.contains("communications")) && TextUtil.nonBlank(this.communications)){
				for(String item:communications.split("\\|"))
					if (TextUtil.nonBlank(item))
						result.getCommunications().add(item);
			}
		return result;
		}
	/**
	 * Large-object column kept apart from the indexed property columns and reached only through
	 * its getter and setter.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;
	 
	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		aggregatedData = value;
	}
	
}
