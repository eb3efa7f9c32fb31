/*
 * Holds the persisted, flat search-index row for an SMSite and rebuilds an SMSiteIndex from it.
 * Plain setters store name, domain, site type and the two flags. setRules flattens a rules
 * reference into three string columns so it can be stored and indexed, and toIndex turns those
 * strings back into a reference. toIndex always sets source, navigation key and modification time,
 * and copies each other property only when preferredProperties is empty or names it.
 */
package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.RulesHolder;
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
public class SMSiteIndexData extends BaseIndexData<SMSite, SMSiteIndex> {
	private static final long serialVersionUID = 8990427160984578763L;
	/**
	 * Transient, so it is not part of the stored row and is null after loading.
	 */
	@Transient
	private DataAggregator aggregator=null;
	@Column(nullable = false)
	@Index(name = "SMSiteIndex_containerUid")
	private String containerUid;
	@Column(nullable = false)
	@Index(name = "SMSiteIndex_entityType")
	private String entityType;
	@Index(name = "SMSiteIndex_name")
	private String name;
	@Index(name = "SMSiteIndex_domain")
	private String domain;
	/**
	 * Stored as the enum constant's name, so renaming an SMSiteType constant breaks rows already
	 * written with the old name.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name = "SMSiteIndex_siteType")
	private SMSiteType siteType;
	/**
	 * Holds only the uid of the rules reference; its class name and caption sit in the two
	 * unindexed columns below.
	 */
	@Index(name = "SMSiteIndex_rules")
	private String rules;
	private String rulesEntityClassName;
	private String rulesReferenceCaption;
	public void setAggregator(DataAggregator aggregator){this.aggregator = aggregator;}
	public String getContainerUid() {return containerUid;}
	public void setContainerUid(String containerUid) {this.containerUid = containerUid;}
	public String getEntityType() {return entityType;}
	public void setEntityType(String entityType) {this.entityType = entityType;}
	public void setName(String name) {
		this.name = name;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setSiteType(SMSiteType siteType) {
		this.siteType = siteType;
	}
	/**
	 * All three columns move together: a null reference clears all of them. Otherwise they take
	 * the uid, the type's class name and the reference's toString as caption, and toIndex needs
	 * all three to rebuild the reference.
	 */
	public void setRules(EntityReference<RulesHolder> rules) {
		this.rules = (rules!=null)?rules.getUid():null;
			this.rulesEntityClassName = (rules!=null)?rules.getType().getName():null;
		this.rulesReferenceCaption = (rules!=null)?rules.toString():null;
	}
	/**
	 * Boxed, so the setter can store null; toIndex reads a null as false.
	 */
	@Index(name = "SMSiteIndex_doNotDisplayInLists")
	private Boolean doNotDisplayInLists = false;
	public void setDoNotDisplayInLists(Boolean doNotDisplayInLists) {
		this.doNotDisplayInLists = doNotDisplayInLists;
	}
	/**
	 * Same null handling as doNotDisplayInLists: a null stored here reaches the index as false.
	 */
	@Index(name = "SMSiteIndex_http")
	private Boolean http = false;
	public void setHttp(Boolean http) {
		this.http = http;
	}
@Override
public SMSiteIndex toIndex(Set<String> preferredProperties) {
	SMSiteIndex index;
	// Chooses the instrumented subclass when usage statistics are on; both carry this row's uid.
	if(IndexUsageHandler.get().isStatEnabled())
		index=new InstrumentedSMSiteIndex(getUid());
	else index=new SMSiteIndex(getUid());
	// A failure resolving entityType or building the reference leaves source null and is logged,
	// so one bad row does not stop the index being built.
	try {
		Class<SMSite>entityClass=XHelper.getClass(getEntityType());
		index.setSource(new EntityReference<SMSite>(getContainerUid(), entityClass, getReferenceCaption()));
	} catch (Exception e) {
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of "+SMSiteIndex.class.getName(),e);
	}
	index.setNavigationKey(getNavigationKey());
	index.setModified(getModified());
	// An empty preferredProperties means all properties, and a null set throws
	// NullPointerException. For example, {"domain","http"} copies only domain and http, and this
	// method leaves the rest unset.
	if (preferredProperties.isEmpty()||preferredProperties.contains("name")) {
		index.setName(name);
	}
	if (preferredProperties.isEmpty()||preferredProperties.contains("domain")) {
		index.setDomain(domain);
	}
	if (preferredProperties.isEmpty()||preferredProperties.contains("siteType")) {
		index.setSiteType(siteType);
	}
	if (preferredProperties.isEmpty()||preferredProperties.contains("rules")) {
		try {
			// The check is only on the uid. A row with a uid but an unresolvable class name falls
			// into the catch and gets null rules, which is logged, while the rest of the index is
			// still filled.
			if (rules!=null) {
				Class<RulesHolder>etType=XHelper.getClass(rulesEntityClassName);
				index.setRules(new EntityReference<RulesHolder>(rules, etType, rulesReferenceCaption));
			} else index.setRules(null);
		} catch (Exception e) {
			index.setRules(null);
			LoggerFactory.getLogger(getClass()).error("error occured while setting property rules",e);
		}
	}
	if (preferredProperties.isEmpty()||preferredProperties.contains("doNotDisplayInLists")) {
		// Maps a stored null to false, so a row loaded with NULL in this column yields false on
		// the index.
		index.setDoNotDisplayInLists(doNotDisplayInLists!=null?doNotDisplayInLists:false);
	}
	if (preferredProperties.isEmpty()||preferredProperties.contains("http")) {
		index.setHttp(http!=null?http:false);
	}
	return index;
}
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData=aggregatedData;
	}
}
