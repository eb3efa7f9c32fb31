/*
 * Stores a flattened, searchable row for a GDS reference whose source entity is a Person, and
 * rebuilds a GdsReferenceIndex from it. Plain values are stored as given, each entity reference is
 * split into uid, class name and caption columns, and each string collection is packed into one
 * pipe-delimited text column. toIndex reverses these encodings and copies only the properties
 * named in preferredProperties, or all of them when the set is empty. Agency and subagency class
 * names pass through a registered organization renamer, if there is one, before they are resolved.
 * Any failure to rebuild a reference leaves that reference null and is logged.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Locale;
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
public class GdsReferenceIndexData
		extends BaseIndexData<Person, GdsReferenceIndex>
		{

	private static final long serialVersionUID = 5758624794690282454L;
	@Transient
	private DataAggregator aggregator=null;
	/**
	 * Uid of the owning entity, reused as the uid of the source reference; the column may not be
	 * null.
	 */
	@Column(nullable = false)
	@Index(name="GdsReferenceIndex_containerUid")
	private String containerUid;
	/**
	 * Class name that toIndex resolves through XHelper for the source reference; the column may
	 * not be null.
	 */
	@Column(nullable = false)
	@Index(name="GdsReferenceIndex_entityType")
	private String entityType;
	@Enumerated(EnumType.STRING)
	@Index(name="GdsReferenceIndex_gdsName")
	private GdsName gdsName;
	/**
	 * agency, agencyEntityClassName and agencyReferenceCaption form one stored reference, and
	 * setAgency writes all three together; salesPoint and subagency use the same three-column
	 * layout.
	 */
	@Index(name="GdsReferenceIndex_agency")
	private String agency;
	private String agencyEntityClassName;
	private String agencyReferenceCaption;
	@Index(name="GdsReferenceIndex_reference")
	private String reference;
	@Index(name="GdsReferenceIndex_agencyCode")
	private String agencyCode;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="GdsReferenceIndex_opened")
	private Date opened;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="GdsReferenceIndex_closed")
	private Date closed;
	@Index(name="GdsReferenceIndex_code")
	private String code;
	@Index(name="GdsReferenceIndex_name")
	private String name;
	private String addresses;
	@Index(name="GdsReferenceIndex_loginName")
	private String loginName;
	private Locale preferredLocale;
	private String communications;
	@Index(name="GdsReferenceIndex_salesPoint")
	private String salesPoint;
	private String salesPointEntityClassName;
	private String salesPointReferenceCaption;
	@Index(name="GdsReferenceIndex_subagency")
	private String subagency;
	private String subagencyEntityClassName;
	private String subagencyReferenceCaption;
	/**
	 * A new row starts as false, but setRestricted can still store null, and toIndex reads a null
	 * back as false.
	 */
	@Index(name="GdsReferenceIndex_restricted")
	private Boolean restricted=false;
	/**
	 * Holds the pcc values as one delimited string such as "|A|B|", which setPccValues builds and
	 * toIndex splits again.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="GdsReferenceIndex_pccValues")
	private String pccValues;
	/**
	 * Same delimited encoding as pccValues, applied to employment uids.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="GdsReferenceIndex_employmentsUids")
	private String employmentsUids;
	/**
	 * Same delimited encoding as pccValues, applied to parent organization uids.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="GdsReferenceIndex_parentOrganizationUids")
	private String parentOrganizationUids;
	@Lob
	@Column(length=1024*1024*1024)
	private String aggregatedData;


	public void setAggregator(DataAggregator aggregator) {
		this.aggregator = aggregator;
	}

	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String containerUid) {
		this.containerUid = containerUid;
	}
	

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	
	

	public void setGdsName(GdsName gdsName) {
		this.gdsName = gdsName;
	}

	/**
	 * A null agency clears all three agency columns. Otherwise the uid, the class name of the
	 * reference type and the toString caption are kept for toIndex.
	 */
	public void setAgency(EntityReference<Organization> agency) {
this.agency=agency!=null?agency.getUid():null;
this.agencyEntityClassName=agency!=null?agency.getType().getName():null;
this.agencyReferenceCaption=agency!=null?agency.toString():null;
}

	public void setReference(String reference) {
this.reference=reference;
}

	public void setAgencyCode(String agencyCode) {
this.agencyCode=agencyCode;
}

	public void setOpened(Date opened) {
this.opened=opened;
}

	public void setClosed(Date closed) {
this.closed=closed;
}

	public void setCode(String code) {
this.code=code;
}

	public void setName(String name) {
this.name=name;
}

	public void setAddresses(String addresses) {
this.addresses=addresses;
}

	public void setLoginName(String loginName) {
this.loginName=loginName;
}

	public void setPreferredLocale(Locale preferredLocale) {
this.preferredLocale=preferredLocale;
}

	public void setCommunications(String communications) {
this.communications=communications;
}

	/**
	 * Stores the sales point reference in the same uid, class name and caption layout as the
	 * agency, clearing all three on null.
	 */
	public void setSalesPoint(EntityReference<SalesPoint> salesPoint) {
this.salesPoint=salesPoint!=null?salesPoint.getUid():null;
this.salesPointEntityClassName=salesPoint!=null?salesPoint.getType().getName():null;
this.salesPointReferenceCaption=salesPoint!=null?salesPoint.toString():null;
}

	public void setSubagency(EntityReference<Organization> subagency) {
this.subagency=subagency!=null?subagency.getUid():null;
this.subagencyEntityClassName=subagency!=null?subagency.getType().getName():null;
this.subagencyReferenceCaption=subagency!=null?subagency.toString():null;
}

	public void setRestricted(Boolean restricted) {
		this.restricted = restricted;
	}

	/**
	 * Each item is preceded by a pipe and one more pipe closes the string, so ["A","B"] becomes
	 * "|A|B|" and every item sits between two delimiters. An empty collection stores the empty
	 * string, and the collection itself must not be null because isEmpty is called on it.
	 */
	public void setPccValues(Collection<String> pccValues) {
if (pccValues.isEmpty()) {
	this.pccValues="";
	return;
}
StringBuilder buf=new StringBuilder();
for (String item:pccValues){
	buf.append('|');
	buf.append(item);
}
buf.append('|');
this.pccValues=buf.toString();
}

	/**
	 * Uses the same encoding as setPccValues, so ["u1"] becomes "|u1|" and an empty collection
	 * becomes "".
	 */
	public void setEmploymentsUids(Collection<String> employmentsUids) {
if (employmentsUids.isEmpty()) {
	this.employmentsUids="";
	return;
}
StringBuilder buf=new StringBuilder();
for (String item:employmentsUids){
	buf.append('|');
	buf.append(item);
}
buf.append('|');
this.employmentsUids=buf.toString();
}

	/**
	 * Uses the same encoding as setPccValues, so ["o1","o2"] becomes "|o1|o2|".
	 */
	public void setParentOrganizationUids(Collection<String> parentOrganizationUids) {
if (parentOrganizationUids.isEmpty()) {
	this.parentOrganizationUids="";
	return;
}
StringBuilder buf=new StringBuilder();
for (String item:parentOrganizationUids){
	buf.append('|');
	buf.append(item);
}
buf.append('|');
this.parentOrganizationUids=buf.toString();
}

	/**
	 * Builds the index from the stored columns. An empty preferredProperties set copies every
	 * property; otherwise only the listed names are copied. Source, navigation key and
	 * modification time are always set, and the three collections are always cleared first.
	 */
	@Override
	public GdsReferenceIndex toIndex(Set<String> preferredProperties)
		{
		// The instrumented index is created only while usage statistics are enabled; both variants
		// carry this row's uid.
		GdsReferenceIndex result = IndexUsageHandler.get().isStatEnabled()?new InstrumentedGdsReferenceIndex(getUid()):new GdsReferenceIndex(getUid());
		// If the entity class cannot be resolved, the source becomes null and the error is logged,
		// and the other properties are still filled.
		try {
			Class<Person> entityClass = XHelper.getClass(getEntityType()); 
			result.setSource(new EntityReference<Person>(getContainerUid(),entityClass,getReferenceCaption()));
		} catch (Exception e) {
				result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of "+GdsReferenceIndex.class.getName(),e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		// Each guarded block copies its property only when preferredProperties is empty or names
		// it; otherwise the index keeps whatever its constructor set.
		if(preferredProperties.isEmpty()||preferredProperties.contains("gdsName")) {
			result.setGdsName(gdsName);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("agency")) {
			try {
				if (agency!=null){
					String className=agencyEntityClassName;
					// If a renamer is registered under this name, the stored class name is passed
					// through renameIndexClassNameField before XHelper resolves it; otherwise the
					// stored name is used as it is.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					result.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));}
				else result.setAgency(null);
			} catch (Exception e) {
					result.setAgency(null);
					LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency",e);
				}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("reference")) {
			result.setReference(reference);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("agencyCode")) {
			result.setAgencyCode(agencyCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("opened")) {
			result.setOpened(MiscUtil.cloneDate(opened));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("closed")) {
			result.setClosed(MiscUtil.cloneDate(closed));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("code")) {
			result.setCode(code);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("name")) {
			result.setName(name);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("addresses")) {
			result.setAddresses(addresses);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("loginName")) {
			result.setLoginName(loginName);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("preferredLocale")) {
			result.setPreferredLocale(preferredLocale);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("communications")) {
			result.setCommunications(communications);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("salesPoint")) {
			try {
				if (salesPoint!=null){
					String className=salesPointEntityClassName;
					Class<SalesPoint> etType = XHelper.getClass(className);
					result.setSalesPoint(new EntityReference<SalesPoint>(salesPoint, etType, salesPointReferenceCaption));}
				else result.setSalesPoint(null);
			} catch (Exception e) {
					result.setSalesPoint(null);
					LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint",e);
				}
		}
		// Subagency goes through the same renamer lookup and the same null-on-failure handling as
		// agency.
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagency")) {
			try {
				if (subagency!=null){
					String className=subagencyEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
					className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					Class<Organization> etType = XHelper.getClass(className);
					result.setSubagency(new EntityReference<Organization>(subagency, etType, subagencyReferenceCaption));}
				else result.setSubagency(null);
			} catch (Exception e) {
					result.setSubagency(null);
					LoggerFactory.getLogger(this.getClass()).error("error occured while setting property subagency",e);
				}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("restricted")) {
			// A stored null is read as false, so the index always receives a definite value.
			result.setRestricted(restricted==null?false:restricted);
		}
		// The list is cleared first, even when pccValues is not requested, so afterwards it holds
		// only items decoded from the stored column.
		result.getPccValues().clear();
		if ((preferredProperties.isEmpty()||preferredProperties.contains("pccValues"))&&TextUtil.nonBlank(pccValues)){
			// split keeps the leading empty piece but drops trailing ones, so "|A|B|" gives ["",
			// "A", "B"]. The nonBlank check then discards the empty piece and any blank item,
			// leaving A and B.
			for (String item:pccValues.split("\\|")){
				if (TextUtil.nonBlank(item))
				result.getPccValues().add(item);
			}
		}
		// Cleared and decoded exactly as pccValues; "|u1|" yields the single uid u1.
		result.getEmploymentsUids().clear();
		if ((preferredProperties.isEmpty()||preferredProperties.contains("employmentsUids"))&&TextUtil.nonBlank(employmentsUids)){
			for (String item:employmentsUids.split("\\|")){
				if (TextUtil.nonBlank(item))
				result.getEmploymentsUids().add(item);
			}
		}
		// Cleared and decoded exactly as pccValues; a stored empty string skips the loop and
		// leaves the list empty.
		result.getParentOrganizationUids().clear();
		if ((preferredProperties.isEmpty()||preferredProperties.contains("parentOrganizationUids"))&&TextUtil.nonBlank(parentOrganizationUids)){
			for (String item:parentOrganizationUids.split("\\|")){
				if (TextUtil.nonBlank(item))
				result.getParentOrganizationUids().add(item);
			}
		}
		return result;
		}

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}


}
