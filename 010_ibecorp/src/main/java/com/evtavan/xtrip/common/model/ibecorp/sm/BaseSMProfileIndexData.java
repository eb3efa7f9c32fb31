/*
 * Persistent, indexed projection of a BaseSMProfile: searchable properties are stored as columns,
 * and toIndex rebuilds a BaseSMProfileIndex from them. setSite flattens the site reference into
 * three columns (uid, class name, caption), and toIndex reassembles it. Before the class is
 * loaded, a registered renamer may rewrite the stored class name. Each property is copied only
 * when requested, or always when the requested set is empty.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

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
public class BaseSMProfileIndexData extends BaseIndexData<BaseSMProfile, BaseSMProfileIndex> {

	private static final long serialVersionUID = 867756263623462330L;
	
	@Transient
	private DataAggregator aggregator=null;
	
	@Column(nullable = false)
	@Index(name="BaseSMProfileIndex_containerUid") 
	private String containerUid;

	@Column(nullable = false)
	@Index(name="BaseSMProfileIndex_entityType")
	private String entityType;

	@Index(name="BaseSMProfileIndex_site")
	private String site;
	/**
	 * The class name and caption of the site reference have no database index. They are read back
	 * only in toIndex to rebuild the reference.
	 */
	private String siteEntityClassName;
	private String siteReferenceCaption;

	@Enumerated(EnumType.STRING)
	@Index(name="BaseSMProfileIndex_profileType")
	private SMProfileType profileType;

	@Lob
	@Column(length=1073741824)
	private String aggregatedData;

	
	public void setAggregator(DataAggregator value){
		this.aggregator=value;
	}	


	public String getContainerUid(){
		return containerUid;
	}
	
	public void setContainerUid(String value){
		this.containerUid=value;
	}

	public String getEntityType(){
		return entityType;
	}
	
	public void setEntityType(String value){
		this.entityType=value;
	}

	/**
	 * A null reference clears all three site columns. Otherwise the uid, the name of the reference
	 * type's class and the reference's toString() are stored, so the caption is fixed at write
	 * time.
	 */
	public void setSite(EntityReference<SMSite> value){
		this.site=value!=null?value.getUid():null;
		this.siteEntityClassName=value!=null?value.getType().getName():null;
		this.siteReferenceCaption=value!=null?value.toString():null;
	}

	public void setProfileType(SMProfileType value){
		this.profileType=value;
	}

	
	
	@Override
	public BaseSMProfileIndex toIndex(Set<String> preferredProperties) {
		// The instrumented index is chosen only when usage statistics are enabled.
		BaseSMProfileIndex index=IndexUsageHandler.get().isStatEnabled()?new InstrumentedBaseSMProfileIndex(getUid()):new BaseSMProfileIndex(getUid());
		//setting source
		try {
			// If resolving the entityType class or building the reference throws, the source is
			// set to null and the error is logged rather than propagated.
			Class<BaseSMProfile> entityClass= XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<BaseSMProfile>(getContainerUid(), entityClass, getReferenceCaption()));
		}catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.ibecorp.sm.BaseSMProfileIndex", e);
		}
		//setting navigation key
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		//copying properties
		if(preferredProperties.isEmpty()||preferredProperties.contains("site")){
			try {
				// Only the uid column decides whether a site exists. A null uid yields a null site
				// on the index.
				if(site!=null){
					String className=siteEntityClassName;
					// When a renamer is registered under this name, it maps the stored class name
					// before loading, so the class actually loaded can differ from the one stored.
					// The renamer is looked up a second time to apply it.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer").renameIndexClassNameField(className);
					}
					// Failure to load the class, or any other exception in this block, sets the
					// site to null and logs the error instead of aborting the conversion.
					Class<SMSite> etType = XHelper.getClass(className);
					index.setSite(new EntityReference<SMSite>(this.site, etType, this.siteReferenceCaption));
				} else {
					index.setSite(null);
				}
			} catch (Exception e) {
				index.setSite(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property site", e);
			}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("profileType")){
			// profileType is stored by enum name and copied only when requested, or when the
			// requested set is empty.
			index.setProfileType(profileType);
		}
		return index;
	}

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}


	
	
}
