/*
 * Stores a flattened, queryable row for a bug report and rebuilds a BasicBugReportIndex from it.
 * The setters fill the indexed columns, and the agency reference is split into three strings: uid,
 * class name and caption. toIndex always restores source, navigation key and modification time.
 * Every other property is restored only when preferredProperties is empty or names it. If a class
 * cannot be resolved, the error is logged and that property is left null, and the rest of the
 * conversion continues.
 */
package com.evtavan.xtrip.common.model.support;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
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
public class BasicBugReportIndexData extends BaseIndexData<BaseBugReport,BasicBugReportIndex>{

	private static final long serialVersionUID = 5422342345701061507L;
	
	 /**
	  * Transient, so the aggregator is held only in memory on this instance and is never written
	  * to the table.
	  */
	 @Transient
     private DataAggregator aggregator = null;
	 
	  public void setAggregator(DataAggregator value) {
		  aggregator = value;
	  }

	
	@Column(nullable = false)
	@Index(name="BasicBugReportIndex_containerUid")
	private String containerUid;


	@Column(nullable = false)
	@Index(name="BasicBugReportIndex_entityType")
	private String entityType;


	/**
	 * Stored as the enum constant's name rather than its ordinal, so reordering BugReportType
	 * constants leaves stored rows intact, but a renamed constant no longer matches rows already
	 * written.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="BasicBugReportIndex_type")
	private BugReportType type;


	@Index(name="BasicBugReportIndex_agency")
	private String agency;

	/**
	 * Together with agency and agencyReferenceCaption, this holds what toIndex needs to rebuild
	 * the agency EntityReference. setAgency writes all three at once.
	 */
	private String agencyEntityClassName;

	private String agencyReferenceCaption;


	@Lob
	@Column(length=1073741824)
	@Index(name="BasicBugReportIndex_title")
	private String title;


	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="BasicBugReportIndex_createDate")
	private Date createDate;


	@Lob
	@Column(length=1073741824)
	private String aggregatedData;




	public void setContainerUid(String value) {
		this.containerUid = value;
	}


	public void setEntityType(String value) {
		this.entityType = value;
	}


	public void setType(BugReportType value) {
		this.type = value;
	}


	/**
	 * A null reference clears all three agency columns. Otherwise the method keeps the uid, the
	 * referenced class's fully qualified name, and the reference's toString as the caption.
	 */
	public void setAgency(EntityReference<Organization> value) {
		this.agency = value!=null?value.getUid():null;
		this.agencyEntityClassName = value!=null?value.getType().getName():null;
		this.agencyReferenceCaption = value!=null?value.toString():null;
	}


	public void setTitle(String value) {
		this.title = value;
	}


	public void setCreateDate(Date value) {
    	this.createDate=value;
	}

	@Override
	public BasicBugReportIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is used when IndexUsageHandler reports statistics enabled;
		// otherwise the plain index is used. Both are keyed by this row's uid.
		final BasicBugReportIndex i = (IndexUsageHandler.get().isStatEnabled()) ? new InstrumentedBasicBugReportIndex(getUid()) : new BasicBugReportIndex(getUid());
		try {
			// If entityType cannot be loaded as a class, the catch sets source to null and logs
			// the error, and the remaining properties are still filled.
			Class<BaseBugReport> entityClass = (Class<BaseBugReport>) XHelper.getClass(getEntityType());
			i.setSource(new EntityReference<BaseBugReport>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			i.setSource(null);
			org.slf4j.LoggerFactory.getLogger(this.getClass()).error(
					"Error occured while setting source of com.evtavan.xtrip.common.model.support.BasicBugReportIndex", e);
		}
		i.setNavigationKey(getNavigationKey());
		i.setModified(getModified());
	// preferredProperties must not be null, and an empty set means every property. Example: with
	// {"title"} only the title is copied, while type, agency and createDate stay at the index's
	// defaults.
	if (preferredProperties.isEmpty() || preferredProperties.contains("type"))
			i.setType(type);
	        
	    if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
	    	try {
	    		// A null uid means setAgency got null, so no class lookup is attempted and the
	    		// agency is simply cleared.
	    		if (this.agency!=null){
	    			String className = this.agencyEntityClassName;
	    			// When an OrganizationRenamer is registered, it rewrites the stored class name
	    			// before XHelper loads the class.
	    			if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){ 
	    				className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
	    			}
	    			final Class<Organization> etType = (Class<Organization>)XHelper.getClass(className); 
	    			i.setAgency(new EntityReference<Organization>(this.agency, etType, this.agencyReferenceCaption));
	    		}
	    		else {
	    			i.setAgency(null);
	    		}
	    	}
	    	catch(Exception exc){
	    		i.setAgency(null);
	    		LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", exc);
	    	}
	        }
	        
	    if (preferredProperties.isEmpty() || preferredProperties.contains("title"))
			i.setTitle(title);
	        
	    if (preferredProperties.isEmpty() || preferredProperties.contains("createDate"))
			i.setCreateDate(MiscUtil.cloneDate(createDate));
	        
		return i;
	}
	



	public String getAggregatedData() {
		return aggregatedData;
	}


	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}


	public String getContainerUid() {
		return containerUid;
	}




	public String getEntityType() {
		return entityType;
	}




	}
