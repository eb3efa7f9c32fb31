/*
 * Persists a flattened, searchable copy of a sales point as a JPA entity and rebuilds a
 * SalesPointIndex from it. Entity references are stored as three plain columns (uid, type class
 * name and caption) and re-created as EntityReference objects in toIndex. String collections are
 * stored as one pipe-delimited string and split back into the index's lists. containerUid and
 * entityType are non-null and identify the indexed entity. The preferredProperties argument of
 * toIndex limits which columns are copied; an empty set copies all of them.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class SalesPointIndexData extends BaseIndexData<SalesPoint, SalesPointIndex> {

	private static final long serialVersionUID = -2759212374895374585L;

	@Transient
	private DataAggregator aggregator = null; 

	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

	public String getContainerUid() {
		return this.containerUid;
	}
	
	/**
	 * Uid of the indexed entity. toIndex combines it with entityType and the base class caption to
	 * rebuild the index source.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="SalesPointIndex_containerUid")
	private String containerUid;
	
	public void setContainerUid(String value) {
		this.containerUid= value;
	}

	public String getEntityType() {
		return this.entityType;
	}
	
	/**
	 * Class name resolved by XHelper.getClass in toIndex. An unresolvable name leaves the index
	 * source null.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="SalesPointIndex_entityType")
	private String entityType;
	
	public void setEntityType(String value) {
		this.entityType= value;
	}
	
	/**
	 * Uid of the referenced organization. The two companion fields keep its class name and caption
	 * so toIndex can rebuild the reference without loading the organization.
	 */
	@org.hibernate.annotations.Index(name="SalesPointIndex_onlineAgency")
	private String onlineAgency;
	private String onlineAgencyEntityClassName,onlineAgencyReferenceCaption;
	
	/**
	 * A null reference clears all three columns together. Otherwise the uid, the type's class name
	 * and toString() as caption are stored.
	 */
	public void setOnlineAgency(EntityReference<Organization> value) {
		this.onlineAgency= value!=null ? value.getUid() : null;
		this.onlineAgencyEntityClassName = value!=null ? value.getType().getName() : null;
		this.onlineAgencyReferenceCaption = value!=null ? value.toString() : null;
	}
	
	/**
	 * Defaults to FALSE. toIndex also maps a null value to false.
	 */
	@org.hibernate.annotations.Index(name="SalesPointIndex_disabled")
	private Boolean disabled=Boolean.FALSE;
	
	public void setDisabled(Boolean value) {
		this.disabled = value;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_code")
	private String code;
	
	public void setCode(String value) {
		this.code = value;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_name")
	private String name;
	
	public void setName(String value) {
		this.name = value;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_PointOfSaleGroup")
	private String PointOfSaleGroup;
	
	/**
	 * Only the dictionary code is stored. toIndex turns it back into a ProfileGroupReference built
	 * from that code.
	 */
	public void setPointOfSaleGroup(com.evtavan.xtrip.common.model.dict.DictionaryReference<com.evtavan.xtrip.common.model.dict.ProfileGroup> value) {
		this.PointOfSaleGroup = value!=null ? value.getCode() : null;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_agency")
	private String agency;
	private String agencyEntityClassName,agencyReferenceCaption;
	
	/**
	 * Same three-column encoding as setOnlineAgency: a null value clears uid, class name and
	 * caption together.
	 */
	public void setAgency(EntityReference<Organization> value) {
		this.agency= value!=null ? value.getUid() : null;
		this.agencyEntityClassName = value!=null ? value.getType().getName() : null;
		this.agencyReferenceCaption = value!=null ? value.toString() : null;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_branch")
	private String branch;
	private String branchEntityClassName,branchReferenceCaption;
	
	/**
	 * Same three-column encoding for the branch reference. In toIndex its class name is not passed
	 * through a renamer.
	 */
	public void setBranch(EntityReference<Branch> value) {
		this.branch= value!=null ? value.getUid() : null;
		this.branchEntityClassName = value!=null ? value.getType().getName() : null;
		this.branchReferenceCaption = value!=null ? value.toString() : null;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_preferredLocale")
	private java.util.Locale preferredLocale;
	
	public void setPreferredLocale(java.util.Locale value) {
		this.preferredLocale = value;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_fullName")
	private String fullName;
	
	public void setFullName(String value) {
		this.fullName = value;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_shortName")
	private String shortName;
	
	public void setShortName(String value) {
		this.shortName = value;
	}
	
	@Index(name="SalesPointIndex_type")
	@Enumerated(EnumType.STRING)
	private SalesPointType type;
	
	public void setType(SalesPointType value) {
		this.type = value;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_addressFactual")
	private String addressFactual;
	
	public void setAddressFactual(String value) {
		this.addressFactual = value;
	}
	
	@org.hibernate.annotations.Index(name="SalesPointIndex_addressContact")
	private String addressContact;
	
	public void setAddressContact(String value) {
		this.addressContact = value;
	}
	
	/**
	 * Large object column holding the validator codes, encoded by setValidators and decoded in
	 * toIndex.
	 */
	@Lob()
	@Column(length=1073741824)
	@org.hibernate.annotations.Index(name="SalesPointIndex_validators")
	private String validators;
	
	/**
	 * Encodes items as pipe-delimited text with a pipe before each item and one at the end, so
	 * ["A","B"] becomes "|A|B|". An empty collection gives "". value must not be null, since
	 * isEmpty is called on it. An item containing '|' comes back as separate items.
	 */
	public void setValidators(Collection<String> value) {
		if(value.isEmpty())
			this.validators = "";
		else{
			StringBuilder buf = new StringBuilder();
			for (String item : value) {
				buf.append('|');
				buf.append(item);
			}
			buf.append('|');
			this.validators = buf.toString();
		}
	}
	
	@Lob()
	@Column(length=1073741824)
	@org.hibernate.annotations.Index(name="SalesPointIndex_pccs")
	private String pccs;
	
	/**
	 * Same pipe encoding as setValidators: ["X1"] becomes "|X1|", and an empty collection gives
	 * "".
	 */
	public void setPccs(Collection<String> value) {
		if(value.isEmpty())
			this.pccs = "";
		else{
			StringBuilder buf = new StringBuilder();
			for (String item : value) {
				buf.append('|');
				buf.append(item);
			}
			buf.append('|');
			this.pccs = buf.toString();
		}
	}
	
	@Lob()
	@Column(length=1073741824)
	@org.hibernate.annotations.Index(name="SalesPointIndex_terminals")
	private String terminals;
	
	/**
	 * Same pipe encoding as setValidators, applied to terminals.
	 */
	public void setTerminals(Collection<String> value) {
		if(value.isEmpty())
			this.terminals = "";
		else{
			StringBuilder buf = new StringBuilder();
			for (String item : value) {
				buf.append('|');
				buf.append(item);
			}
			buf.append('|');
			this.terminals = buf.toString();
		}
	}
	
	@Lob()
	@Column(length=1073741824)
	@org.hibernate.annotations.Index(name="SalesPointIndex_communications")
	private String communications;
	
	/**
	 * Same pipe encoding as setValidators, applied to communications.
	 */
	public void setCommunications(Collection<String> value) {
		if(value.isEmpty())
			this.communications = "";
		else{
			StringBuilder buf = new StringBuilder();
			for (String item : value) {
				buf.append('|');
				buf.append(item);
			}
			buf.append('|');
			this.communications = buf.toString();
		}
	}
	
	@Override
	public SalesPointIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is created when index usage statistics are enabled. Either way
		// the index carries this row's uid.
		SalesPointIndex index= IndexUsageHandler.get().isStatEnabled()?new InstrumentedSalesPointIndex(getUid()):new SalesPointIndex(getUid());
		// Failure to resolve the entity class is logged and leaves a null source. The rest of the
		// index is still filled.
		try {
			Class<SalesPoint> entityClass= XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<SalesPoint>(getContainerUid(),entityClass, getReferenceCaption()));
		}catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.SalesPointIndex",e);
		}
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// An empty preferredProperties set copies every property. Otherwise only listed names are
		// copied, and the check repeats per property below.
		if(preferredProperties.isEmpty()||preferredProperties.contains("onlineAgency")) 
			try {if(this.onlineAgency==null)index.setOnlineAgency(null);
			else{
				String className=onlineAgencyEntityClassName;
				// If MetaRegistry has the organization renamer, the stored class name is first
				// passed through renameIndexClassNameField before lookup. This lets a stored class
				// name that no longer resolves be mapped to the current class.
				if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);}
				Class<Organization> etType=(Class<Organization>)XHelper.getClass(className);
				index.setOnlineAgency(new EntityReference<Organization>(this.onlineAgency,etType,this.onlineAgencyReferenceCaption));
			}
			}catch (Exception e) {
				index.setOnlineAgency(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property onlineAgency",e);
			}
		if(preferredProperties.isEmpty()||preferredProperties.contains("disabled")) 
			index.setDisabled(this.disabled ==null?false:this.disabled.booleanValue());
		if(preferredProperties.isEmpty()||preferredProperties.contains("code")) 
			index.setCode(this.code);
		if(preferredProperties.isEmpty()||preferredProperties.contains("name")) 
			index.setName(this.name);
		// The stored group code is wrapped in a new ProfileGroupReference. A null code stays null.
		if(preferredProperties.isEmpty()||preferredProperties.contains("PointOfSaleGroup")) 
			index.setPointOfSaleGroup(PointOfSaleGroup!=null ? new com.evtavan.xtrip.common.model.dict.ProfileGroupReference(PointOfSaleGroup) : null);
		if(preferredProperties.isEmpty()||preferredProperties.contains("agency")) 
			try {if(this.agency==null)index.setAgency(null);
			else{
				String className=agencyEntityClassName;
				// The same optional renaming step as for onlineAgency is applied to the agency
				// class name.
				if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);}
				Class<Organization> etType=(Class<Organization>)XHelper.getClass(className);
				index.setAgency(new EntityReference<Organization>(this.agency,etType,this.agencyReferenceCaption));
			}
			}catch (Exception e) {
				index.setAgency(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property agency",e);
			}
		// Branch is rebuilt like agency, but its class name is looked up directly, with no
		// renamer.
		if(preferredProperties.isEmpty()||preferredProperties.contains("branch")) 
			try {if(this.branch==null)index.setBranch(null);
			else{
				String className=branchEntityClassName;
				Class<Branch> etType=(Class<Branch>)XHelper.getClass(className);
				index.setBranch(new EntityReference<Branch>(this.branch,etType,this.branchReferenceCaption));
			}
			}catch (Exception e) {
				index.setBranch(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property branch",e);
			}
		if(preferredProperties.isEmpty()||preferredProperties.contains("preferredLocale")) 
			index.setPreferredLocale(this.preferredLocale);
		if(preferredProperties.isEmpty()||preferredProperties.contains("fullName")) 
			index.setFullName(this.fullName);
		if(preferredProperties.isEmpty()||preferredProperties.contains("shortName")) 
			index.setShortName(this.shortName);
		if(preferredProperties.isEmpty()||preferredProperties.contains("type")) 
			index.setType(this.type);
		if(preferredProperties.isEmpty()||preferredProperties.contains("addressFactual")) 
			index.setAddressFactual(this.addressFactual);
		if(preferredProperties.isEmpty()||preferredProperties.contains("addressContact")) 
			index.setAddressContact(this.addressContact);
		// The list is cleared before the optional fill, so when validators is not requested, or
		// the column is blank, the index list ends up empty.
		index.getValidators().clear();
		if((preferredProperties.isEmpty()
				||preferredProperties.contains("validators"))
					&&TextUtil.nonBlank(validators)){
			// "|A|B|" splits into "", "A", "B"; Java's split drops the trailing empty piece. Each
			// piece is added only if TextUtil.nonBlank accepts it.
			for (String item : validators.split("\\|")) {
				if(TextUtil.nonBlank(item)){
					index.getValidators().add(item);
				}
			}
		}
		// Decoded the same way as validators: cleared first, then filled from the pipe-delimited
		// column.
		index.getPccs().clear();
		if((preferredProperties.isEmpty()
				||preferredProperties.contains("pccs"))
					&&TextUtil.nonBlank(pccs)){
			for (String item : pccs.split("\\|")) {
				if(TextUtil.nonBlank(item)){
					index.getPccs().add(item);
				}
			}
		}
		// Same clear-then-split decoding, for terminals.
		index.getTerminals().clear();
		if((preferredProperties.isEmpty()
				||preferredProperties.contains("terminals"))
					&&TextUtil.nonBlank(terminals)){
			for (String item : terminals.split("\\|")) {
				if(TextUtil.nonBlank(item)){
					index.getTerminals().add(item);
				}
			}
		}
		// Same clear-then-split decoding, for communications.
		index.getCommunications().clear();
		if((preferredProperties.isEmpty()
				||preferredProperties.contains("communications"))
					&&TextUtil.nonBlank(communications)){
			for (String item : communications.split("\\|")) {
				if(TextUtil.nonBlank(item)){
					index.getCommunications().add(item);
				}
			}
		}
		return index;
	}

	/**
	 * Large text column that toIndex does not read. Only its getter and setter use it.
	 */
	@Lob
	@Column(length=1073741824)
	private String aggregatedData;
	
	public String getAggregatedData() {
		return this.aggregatedData;
	}
	
	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}


}
