/*
 * Stores one searchable row for a rules holder and rebuilds a RulesHolderIndex from it; the only
 * column beyond the container uid and entity type is a name. toIndex restores the source reference
 * from the container uid and the stored class name. It then copies the name when
 * preferredProperties is empty or lists it.
 */
package com.evtavan.xtrip.common.model.profile;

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
public class RulesHolderIndexData
    extends BaseIndexData<RulesHolder, RulesHolderIndex>
{
	private static final long serialVersionUID=3393469554995050606L;
	/**
	 * Transient, so it is held in memory only and is never persisted.
	 */
	@Transient
	private DataAggregator aggregator=null;
	/**
	 * These two columns are not nullable, and toIndex reads them to rebuild the source reference,
	 * so both must be set before saving.
	 */
	@Column(nullable=false)
    @Index(name="RulesHolderIndex_containerUid")
	private	String			containerUid;
	@Column(nullable=false)
    @Index(name="RulesHolderIndex_entityType")
	private	String			entityType;
	    
    public void		setAggregator(DataAggregator value)
    {
	this.aggregator=value;
    }

    public String			getContainerUid()
    {
	return containerUid;
    }
    public void		setContainerUid(String value)
    {
	this.containerUid=value;
    }

    public String			getEntityType()
    {
	return entityType;
    }
    public void		setEntityType(String value)
    {
	this.entityType=value;
    }


	@Index(name="RulesHolderIndex_name")
	private	String		name;
	@Lob
	@Column(length=1024*1024*1024)
	private	String		aggregatedData;

    public void		setName(String value)
    {
	this.name=value;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public RulesHolderIndex toIndex(Set<String> preferredProperties)
    {
	// The instrumented subclass is used only when statistics are enabled. If the entityType class
	// cannot be loaded, the source is left null and the error is logged, while the rest of the
	// index is still built.
	RulesHolderIndex index=(IndexUsageHandler.get().isStatEnabled()?new InstrumentedRulesHolderIndex(getUid()):new RulesHolderIndex(getUid()));
	try
	{
	    Class<RulesHolder> entityClass=XHelper.getClass(getEntityType());
	    index.setSource(new EntityReference<RulesHolder>(getContainerUid(),entityClass,getReferenceCaption()));

        } catch (Exception e) {
            index.setSource(null); 
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.RulesHolderIndex",e);
        }
        index.setNavigationKey(getNavigationKey());
	index.setModified(getModified());
	if(preferredProperties.isEmpty()||preferredProperties.contains("name"))
	    index.setName(name);
	return index;
    }

    public String			getAggregatedData()
    {
	return aggregatedData;
    }
    public void		setAggregatedData(String value)
    {
	this.aggregatedData=value;
    }

}
