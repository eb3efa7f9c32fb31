/*
 * Holds the persisted, flat index row for an AtolSettings entity and rebuilds an AtolSettingsIndex
 * from it. Each of the four text setters stores its value and, if a DataAggregator was attached
 * first through setAggregator, passes the same value to it, so the attach must come before the
 * setters. toIndex resolves the source reference from containerUid and entityType and copies the
 * navigation key and modification time. It then copies name, groupCode, webSite and email, each
 * only when preferredProperties is empty or names it.
 */
package com.evtavan.xtrip.common.model.kkt.atol;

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
public class AtolSettingsIndexData extends BaseIndexData<AtolSettings, AtolSettingsIndex> {
	private static final long serialVersionUID = -4046886873569458471L;
	/**
	 * Not persisted and null after loading; while it stays null, the setters below skip
	 * aggregation.
	 */
	@Transient
	private DataAggregator aggregator=null;
	@Column(nullable = false)
	@Index(name = "AtolSettingsIndex_containerUid")
	private String containerUid;
	@Column(nullable = false)
	@Index(name = "AtolSettingsIndex_entityType")
	private String entityType;
	@Index(name = "AtolSettingsIndex_name")
	private String name;
	@Index(name = "AtolSettingsIndex_groupCode")
	private String groupCode;
	@Index(name = "AtolSettingsIndex_webSite")
	private String webSite;
	@Index(name = "AtolSettingsIndex_email")
	private String email;
	public void setAggregator(DataAggregator aggregator){this.aggregator = aggregator;}
	public String getContainerUid() {return containerUid;}
	public void setContainerUid(String containerUid) {this.containerUid = containerUid;}
	public String getEntityType() {return entityType;}
	public void setEntityType(String entityType) {this.entityType = entityType;}
	/**
	 * Aggregation follows call order. With name, groupCode, webSite and email set in turn, the
	 * aggregator receives the four values in that order, and a null value is passed on as well.
	 */
	public void setName(String name) {
		this.name = name;
		if (aggregator!=null) aggregator.aggregate(name);
	}
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
		if (aggregator!=null) aggregator.aggregate(groupCode);
	}
	public void setWebSite(String webSite) {
		this.webSite = webSite;
		if (aggregator!=null) aggregator.aggregate(webSite);
	}
	public void setEmail(String email) {
		this.email = email;
		if (aggregator!=null) aggregator.aggregate(email);
	}
@Override
public AtolSettingsIndex toIndex(Set<String> preferredProperties) {
	AtolSettingsIndex index;
	// Picks the instrumented subclass when usage statistics are on; both carry this row's uid.
	if(IndexUsageHandler.get().isStatEnabled())
		index=new InstrumentedAtolSettingsIndex(getUid());
	else index=new AtolSettingsIndex(getUid());
	// A failure resolving the class or building the reference is logged and leaves source null,
	// and the remaining properties are still copied.
	try {
		Class<AtolSettings>entityClass=XHelper.getClass(getEntityType());
		index.setSource(new EntityReference<AtolSettings>(getContainerUid(), entityClass, getReferenceCaption()));
	} catch (Exception e) {
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of "+AtolSettingsIndex.class.getName(),e);
	}
	index.setNavigationKey(getNavigationKey());
	index.setModified(getModified());
	// For example, preferredProperties {"email"} copies only email here. An empty set copies all
	// four, and a null set throws NullPointerException.
	if (preferredProperties.isEmpty()||preferredProperties.contains("name")) {
		index.setName(name);
	}
	if (preferredProperties.isEmpty()||preferredProperties.contains("groupCode")) {
		index.setGroupCode(groupCode);
	}
	if (preferredProperties.isEmpty()||preferredProperties.contains("webSite")) {
		index.setWebSite(webSite);
	}
	if (preferredProperties.isEmpty()||preferredProperties.contains("email")) {
		index.setEmail(email);
	}
	return index;
}
	/**
	 * Large-object column with declared length 1073741824, which is 2^30.
	 */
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
