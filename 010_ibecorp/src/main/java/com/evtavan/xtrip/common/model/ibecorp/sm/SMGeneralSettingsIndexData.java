/*
 * Persistent, indexed projection of SMGeneralSettings: its site reference is stored as an indexed
 * uid column plus unindexed class-name and caption columns. toIndex rebuilds an
 * SMGeneralSettingsIndex from a stored row. It resolves the source from containerUid and
 * entityType, then reassembles the site after an optional renamer rewrite of the class name. The
 * site is copied only when requested, or when no subset is requested.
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
public class SMGeneralSettingsIndexData extends BaseIndexData<SMGeneralSettings, SMGeneralSettingsIndex> {

	private static final long serialVersionUID = 4884535128133068779L;
	
	@Transient
	private DataAggregator aggregator=null;
	
	/**
	 * Required. Together with entityType it rebuilds the source reference in toIndex.
	 */
	@Column(nullable = false)
	@Index(name="SMGeneralSettingsIndex_containerUid") 
	private String containerUid;

	@Column(nullable = false)
	@Index(name="SMGeneralSettingsIndex_entityType")
	private String entityType;

	@Index(name="SMGeneralSettingsIndex_site")
	private String site;
	/**
	 * Read back only in toIndex to rebuild the site reference; neither column is indexed.
	 */
	private String siteEntityClassName;
	private String siteReferenceCaption;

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
	 * A null reference clears the uid, class name and caption. Otherwise the caption is the
	 * reference's toString() at the time of the call.
	 */
	public void setSite(EntityReference<SMSite> value){
		this.site=value!=null?value.getUid():null;
		this.siteEntityClassName=value!=null?value.getType().getName():null;
		this.siteReferenceCaption=value!=null?value.toString():null;
	}

	
	
	@Override
	public SMGeneralSettingsIndex toIndex(Set<String> preferredProperties) {
		// The instrumented variant is used only when usage statistics are enabled.
		SMGeneralSettingsIndex index=IndexUsageHandler.get().isStatEnabled()?new InstrumentedSMGeneralSettingsIndex(getUid()):new SMGeneralSettingsIndex(getUid());
		//setting source
		try {
			// On any exception here, the source stays null and the error is logged.
			Class<SMGeneralSettings> entityClass= XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<SMGeneralSettings>(getContainerUid(), entityClass, getReferenceCaption()));
		}catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.ibecorp.sm.SMGeneralSettingsIndex", e);
		}
		//setting navigation key
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		//copying properties
		if(preferredProperties.isEmpty()||preferredProperties.contains("site")){
			try {
				// Only the uid column is checked. A null uid gives a null site on the index.
				if(site!=null){
					String className=siteEntityClassName;
					// If this renamer is registered, it maps the stored class name before loading.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.ibecorp.renamers.Ibe2IbecorpRefactorRenamer").renameIndexClassNameField(className);
					}
					// Any exception from loading the class or building the reference sets the site
					// to null and is logged.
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
		return index;
	}

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}


	
	
}
