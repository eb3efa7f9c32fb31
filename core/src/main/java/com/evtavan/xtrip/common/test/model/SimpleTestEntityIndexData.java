/*
 * Hibernate row that stores a SimpleTestEntity's index: the uid of its container, the entity's
 * type name, an indexed name and aggregated data. toIndex turns the row back into a
 * SimpleTestEntityIndex. It rebuilds the source reference from the container uid, the class named
 * by entityType and the reference caption, then carries over the navigation key and modification
 * time. The name is copied only when the caller names it or asks for no particular properties.
 */
package com.evtavan.xtrip.common.test.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;

import org.hibernate.annotations.Index;

/**
 * Persistent row of a SimpleTestEntityIndex.
 */
@Entity
public class SimpleTestEntityIndexData extends BaseIndexData<SimpleTestEntity, SimpleTestEntityIndex> {

    private static final long serialVersionUID = 4605723149916542087L;

    @Column(nullable = false)
    @Index(name = "SimpleTestEntityIndex_containerUid")
    private String containerUid;

    @Column(nullable = false)
    private String entityType;

    /**
     * Has no getter here; the name leaves the row only through toIndex.
     */
    @Index(name = "SimpleTestEntityIndex_name")
    private String name;

    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public String getContainerUid() {
	return containerUid;
    }

    public void setContainerUid(String value) {
	containerUid = value;
    }

    public String getEntityType() {
	return entityType;
    }

    public void setEntityType(String value) {
	entityType = value;
    }

    public void setName(String value) {
	name = value;
    }

    public String getAggregatedData() {
	return aggregatedData;
    }

    public void setAggregatedData(String value) {
	aggregatedData = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SimpleTestEntityIndex toIndex(Set<String> preferredProperties) {
	SimpleTestEntityIndex index = new SimpleTestEntityIndex(getUid());
	try {
	    // entityType must name a loadable class; otherwise the checked ClassNotFoundException is
	    // rethrown unchecked as IllegalStateException.
	    index.setSource(new EntityReference<SimpleTestEntity>(containerUid, XHelper.getClass(entityType), getReferenceCaption()));
	} catch (ClassNotFoundException e) {
	    throw new IllegalStateException(e);
	}
	index.setNavigationKey(getNavigationKey());
	index.setModified(getModified());
	// An empty set means all properties. For example, {} or {"name"} sets the name, while
	// {"modified"} leaves the index's name null.
	if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
	    index.setName(name);
	return index;
    }
}
