/*
 * A JPA entity that stores the index row of a PersonUnreadNotices: the container uid, the entity
 * type name and aggregated text. toIndex turns the row into a PersonUnreadNoticesIndex. It takes
 * the uid, navigation key, modification time and reference caption from BaseIndexData and builds
 * the source reference from this row's own columns.
 */
package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * Persisted index row of a PersonUnreadNotices.
 */
@Entity
public class PersonUnreadNoticesIndexData extends BaseIndexData<PersonUnreadNotices, PersonUnreadNoticesIndex> {
	private static final long serialVersionUID = 525454485259595748L;
	/**
	 * containerUid and entityType are both non-null columns, each indexed under a name prefixed
	 * with PersonUnreadNoticesIndex; toIndex combines them into the source reference.
	 */
	@Column(nullable = false)
	@Index(name = "PersonUnreadNoticesIndex_containerUid")
	private String containerUid;
	@Column(nullable = false)
	@Index(name = "PersonUnreadNoticesIndex_entityType")
	private String entityType;
	/**
	 * A large-object text column; toIndex does not read it.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;
	public String getContainerUid() {return containerUid;}
	public void setContainerUid(String containerUid) {this.containerUid = containerUid;}
	public String getEntityType() {return entityType;}
	public void setEntityType(String entityType) {this.entityType = entityType;}
	public String getAggregatedData() {return aggregatedData;}
	public void setAggregatedData(String aggregatedData) {this.aggregatedData = aggregatedData;}
@Override
public PersonUnreadNoticesIndex toIndex(Set<String> preferredProperties) {
	PersonUnreadNoticesIndex index = new PersonUnreadNoticesIndex(getUid());
	try {
		// Resolves the entity class from the stored type name. If this or building the reference
		// fails, the source is set to null and the error is logged, but the index is still
		// returned with its navigation key and modification time.
		Class<PersonUnreadNotices> entityClass = XHelper.getClass(getEntityType());
		index.setSource(new EntityReference<PersonUnreadNotices>(getContainerUid(), entityClass, getReferenceCaption()));
	} catch (Exception e) {
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of "+PersonUnreadNoticesIndex.class.getName(),e);
	}
	index.setNavigationKey(getNavigationKey());
	index.setModified(getModified());
	return index;
}
}
