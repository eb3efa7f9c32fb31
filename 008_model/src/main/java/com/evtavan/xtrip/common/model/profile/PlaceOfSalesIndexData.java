/*
 * Stores one flattened, searchable row of a person's place-of-sales data and rebuilds a
 * PlaceOfSalesIndex from it. The setters reduce the sales-point reference to uid, class-name and
 * caption columns. They also join the employments and gdsReferences collections into bar-delimited
 * strings. toIndex loads the class name back into a reference and splits the strings into the
 * index's lists. The container uid and entity type columns are not nullable, so both must be set
 * before saving.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class PlaceOfSalesIndexData
    extends BaseIndexData<Person, PlaceOfSalesIndex>
{
	private static final long serialVersionUID=-5127879762068101755L;
	/**
	 * Transient, so it is kept in memory only and is not written to the row.
	 */
	@Transient
	private DataAggregator aggregator=null;
	@Column(nullable=false)
    @Index(name="PlaceOfSalesIndex_containerUid")
	private	String			containerUid;
	@Column(nullable=false)
    @Index(name="PlaceOfSalesIndex_entityType")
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


	@Index(name="PlaceOfSalesIndex_salesPoint")
	private	String		salesPoint;
	/**
	 * Written only by setSalesPoint and read only inside toIndex, where it names the class for the
	 * rebuilt sales-point reference.
	 */
	@SuppressWarnings("unused")
	private	String		salesPointEntityClassName;
	@SuppressWarnings("unused")
	private	String		salesPointReferenceCaption;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="PlaceOfSalesIndex_opened")
	private	Date		opened;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="PlaceOfSalesIndex_closed")
	private	Date		closed;
	@Index(name="PlaceOfSalesIndex_code")
	private	String		code;
	@Index(name="PlaceOfSalesIndex_login")
	private	String		login;
	@Index(name="PlaceOfSalesIndex_name")
	private	String		name;

    /**
     * A null reference clears all three columns. A non-null one stores its uid, its getType class
     * name and its toString caption.
     */
    public void		setSalesPoint(EntityReference<SalesPoint> value)
    {
	this.salesPoint=(value!=null?value.getUid():null);
	this.salesPointEntityClassName=(value!=null?value.getType().getName():null);
	this.salesPointReferenceCaption=(value!=null?value.toString():null);	
    }
    
    public void		setOpened(Date value)
    {
	this.opened=value;
    }
    
    public void		setClosed(Date value)
    {
	this.closed=value;
    }
    
    public void		setCode(String value)
    {
	this.code=value;
    }
    
    public void		setLogin(String value)
    {
	this.login=value;
    }
    
    public void		setName(String value)
    {
	this.name=value;
    }
    
	/**
	 * Defaults to FALSE, and toIndex maps a stored null to false.
	 */
	@Index(name="PlaceOfSalesIndex_restricted")
	private	Boolean		restricted=Boolean.FALSE;
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="PlaceOfSalesIndex_employments")
	private	String		employments;
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="PlaceOfSalesIndex_gdsReferences")
	private	String		gdsReferences;
	@Lob
	@Column(length=1024*1024*1024)
	private	String		aggregatedData;

    public void		setRestricted(Boolean value)
    {
	this.restricted=value;
    }
    
    /**
     * Wraps each entry in bars, so [x, y] is stored as |x|y|. An empty collection stores the empty
     * string, and a null one throws. An entry that contains a bar splits into two on the way back.
     */
    public void		setEmployments(Collection<String> value)
    {
	if(value.isEmpty())
	{
	    this.employments="";
	    return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value)
	{
	    buf.append('|');
	    buf.append(item);
	}
	buf.append('|');
	this.employments=buf.toString();	
    }
    
    public void		setGdsReferences(Collection<String> value)
    {
	if(value.isEmpty())
	{
	    this.gdsReferences="";
	    return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value)
	{
	    buf.append('|');
	    buf.append(item);
	}
	buf.append('|');
	this.gdsReferences=buf.toString();	
    }
    
    /**
     * Builds a new index from the columns. An empty preferredProperties copies every property;
     * otherwise only the named ones are copied. The navigation key and modified time are always
     * copied. A failure while rebuilding the source or the sales point is logged and leaves that
     * reference null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public PlaceOfSalesIndex toIndex(Set<String> preferredProperties)
    {
	// The instrumented subclass is used only when IndexUsageHandler reports that statistics are
	// enabled.
	PlaceOfSalesIndex index=(IndexUsageHandler.get().isStatEnabled()?new InstrumentedPlaceOfSalesIndex(getUid()):new PlaceOfSalesIndex(getUid()));
	try
	{
	    // The stored entityType names the class loaded here. If loading throws, the source stays
	    // null and the error is logged.
	    Class<Person> entityClass=XHelper.getClass(getEntityType());
	    index.setSource(new EntityReference<Person>(getContainerUid(),entityClass,getReferenceCaption()));

        } catch (Exception e) {
            index.setSource(null); 
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.PlaceOfSalesIndex",e);
        }
        index.setNavigationKey(getNavigationKey());
	index.setModified(getModified());
	if(preferredProperties.isEmpty()||preferredProperties.contains("salesPoint"))
	{
	    try
	    {
		if(salesPoint!=null)
		{
		    String className=salesPointEntityClassName;
		    
		    // Unlike the organization reference in person metadata, the class name is loaded
		    // exactly as stored, with no renamer step.
		    Class<SalesPoint> etType=XHelper.getClass(className);
		    index.setSalesPoint(new EntityReference<SalesPoint>(salesPoint,etType,salesPointReferenceCaption));
		}
		else
		    index.setSalesPoint(null);
		    
	    } catch(Exception e)
	    {
		index.setSalesPoint(null);
		LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint",e);
	    }
	}
	if(preferredProperties.isEmpty()||preferredProperties.contains("opened"))
	    index.setOpened(MiscUtil.cloneDate(opened));
	if(preferredProperties.isEmpty()||preferredProperties.contains("closed"))
	    index.setClosed(MiscUtil.cloneDate(closed));
	if(preferredProperties.isEmpty()||preferredProperties.contains("code"))
	    index.setCode(code);
	if(preferredProperties.isEmpty()||preferredProperties.contains("login"))
	    index.setLogin(login);
	if(preferredProperties.isEmpty()||preferredProperties.contains("name"))
	    index.setName(name);
	if(preferredProperties.isEmpty()||preferredProperties.contains("restricted"))
	    index.setRestricted(restricted==null?false:restricted);
	// The list is cleared before the selection check, so an unselected list is returned empty.
	// Splitting |x|y| gives an empty first piece, then x and y; pieces that fail TextUtil.nonBlank
	// are dropped.
	index.getEmployments().clear();
	if((preferredProperties.isEmpty()||preferredProperties.contains("employments"))&&TextUtil.nonBlank(employments))
	    for(String item:employments.split("\\|"))
	    {
		if(!TextUtil.nonBlank(item))
				continue;
			else
		    index.getEmployments().add(item);
	    }
	// Uses the same clear-then-parse handling as employments.
	index.getGdsReferences().clear();
	if((preferredProperties.isEmpty()||preferredProperties.contains("gdsReferences"))&&TextUtil.nonBlank(gdsReferences))
	    for(String item:gdsReferences.split("\\|"))
	    {
		if(!TextUtil.nonBlank(item))
				continue;
			else
		    index.getGdsReferences().add(item);
	    }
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
