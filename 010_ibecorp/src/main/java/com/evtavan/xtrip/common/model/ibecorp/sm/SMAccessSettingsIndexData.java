/*
 * Persistent, indexed projection of SMAccessSettings: its site and domain are stored in indexed
 * columns, and toIndex rebuilds an SMAccessSettingsIndex from them. setSite splits the site
 * reference into uid, class name and caption columns. toIndex joins them back after an optional
 * class-name rewrite by a registered renamer. A property is copied only when it is named in
 * preferredProperties, or when that set is empty.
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
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class SMAccessSettingsIndexData extends BaseIndexData<SMAccessSettings, SMAccessSettingsIndex> {

	private static final long serialVersionUID = 2330908409770297807L;
	
	@Transient
	private DataAggregator aggregator=null;
	
	/**
	 * Required. Used with entityType to rebuild the source reference, so it must be set before the
	 * row is saved.
	 */
	@Column(nullable = false)
	@Index(name="SMAccessSettingsIndex_containerUid") 
	private String containerUid;

	@Column(nullable = false)
	@Index(name="SMAccessSettingsIndex_entityType")
	private String entityType;

	@Index(name="SMAccessSettingsIndex_site")
	private String site;
	/**
	 * These two columns are not indexed and serve only to rebuild the site reference in toIndex.
	 */
	private String siteEntityClassName;
	private String siteReferenceCaption;

	@Index(name="SMAccessSettingsIndex_domain")
	private String domain;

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
	 * Passing null clears uid, class name and caption together. A non-null reference must have a
	 * non-null type, because getType().getName() is called on it.
	 */
	public void setSite(EntityReference<SMSite> value){
		this.site=value!=null?value.getUid():null;
		this.siteEntityClassName=value!=null?value.getType().getName():null;
		this.siteReferenceCaption=value!=null?value.toString():null;
	}

	public void setDomain(String value){
		this.domain=value;
	}

	
	
	@Override
	public SMAccessSettingsIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is used only while usage statistics are enabled.
		SMAccessSettingsIndex index=IndexUsageHandler.get().isStatEnabled()?new InstrumentedSMAccessSettingsIndex(getUid()):new SMAccessSettingsIndex(getUid());
		//setting source
		try {
			// Any exception while resolving the class or creating the reference leaves the source
			// null and is logged.
			Class<SMAccessSettings> entityClass= XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<SMAccessSettings>(getContainerUid(), entityClass, getReferenceCaption()));
		}catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.ibecorp.sm.SMAccessSettingsIndex", e);
		}
		//setting navigation key
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		//copying properties
		if(preferredProperties.isEmpty()||preferredProperties.contains("site")){
			try {
				// A null site uid gives a null site on the index, whatever the other two columns
				// hold.
				if(site!=null){
					String className=siteEntityClassName;
					// A renamer registered under this name may rewrite the stored class name
					// before it is loaded.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer").renameIndexClassNameField(className);
					}
					// If this lookup or the reference construction throws, the catch below sets
					// the site to null and logs, so toIndex still returns an index.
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
		// An empty preferredProperties set copies every property; for example, {"site"} skips
		// domain.
		if(preferredProperties.isEmpty()||preferredProperties.contains("domain")){
			index.setDomain(domain);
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
