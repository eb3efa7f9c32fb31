/*
 * Stores one flattened, searchable row of person metadata and rebuilds a PersonMetadataIndex from
 * it. The setters reduce rich values to plain columns: entity references become a uid, a class
 * name and a caption, the metadata key becomes its code, and collections become bar-delimited
 * strings. toIndex reverses this by loading the stored class names back into references and
 * splitting the delimited strings into the index's lists. The container uid and entity type
 * columns are not nullable, so both must be set before the row is saved.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptor;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptorReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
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
public class PersonMetadataIndexData
    extends BaseIndexData<Person, PersonMetadataIndex>
{
	private static final long serialVersionUID=292354795275887823L;
	/**
	 * Transient, so the value passed to setAggregator is held in memory only and is never written
	 * to the row.
	 */
	@Transient
	private DataAggregator aggregator=null;
	@Column(nullable=false)
    @Index(name="PersonMetadataIndex_containerUid")
	private	String			containerUid;
	@Column(nullable=false)
    @Index(name="PersonMetadataIndex_entityType")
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


	/**
	 * Defaults to FALSE, and toIndex also turns a stored null into false, so the index never
	 * receives null here.
	 */
	@Index(name="PersonMetadataIndex_disabled")
	private	Boolean		disabled=Boolean.FALSE;
    public void		setDisabled(Boolean value)
    {
	this.disabled=value;
    }
	@Index(name="PersonMetadataIndex_restricted")
	private	Boolean		restricted=Boolean.FALSE;
	@Index(name="PersonMetadataIndex_code")
	private	String		code;
	@Index(name="PersonMetadataIndex_name")
	private	String		name;
	@Index(name="PersonMetadataIndex_metadataKey")
	private	String		metadataKey;
	@Index(name="PersonMetadataIndex_metadataStringValue")
	private	String		metadataStringValue;
	@Index(name="PersonMetadataIndex_metadataEntityValue")
	private	String		metadataEntityValue;
	/**
	 * Written only by setMetadataEntityValue and read only inside toIndex, where it names the
	 * class to load for the rebuilt reference.
	 */
	@SuppressWarnings("unused")
	private	String		metadataEntityValueEntityClassName;
	@SuppressWarnings("unused")
	private	String		metadataEntityValueReferenceCaption;
	@Index(name="PersonMetadataIndex_metadataBooleanValue")
	private	Boolean		metadataBooleanValue;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="PersonMetadataIndex_metadataDateValue")
	private	Date		metadataDateValue;
	@Index(name="PersonMetadataIndex_metadataDictValue")
	private	String		metadataDictValue;
	@Index(name="PersonMetadataIndex_metadataOrganization")
	private	String		metadataOrganization;
	@SuppressWarnings("unused")
	private	String		metadataOrganizationEntityClassName;
	@SuppressWarnings("unused")
	private	String		metadataOrganizationReferenceCaption;
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="PersonMetadataIndex_types")
	private	String		types;
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="PersonMetadataIndex_employmentsUids")
	private	String		employmentsUids;
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="PersonMetadataIndex_parentOrganizationUids")
	private	String		parentOrganizationUids;
	/**
	 * Set and read only through its own accessors; toIndex does not copy it into the index.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	private	String		aggregatedData;

    public void		setRestricted(Boolean value)
    {
	this.restricted=value;
    }
    
    public void		setCode(String value)
    {
	this.code=value;
    }
    
    public void		setName(String value)
    {
	this.name=value;
    }
    
    /**
     * Only the dictionary code is kept, and toIndex wraps it in a new
     * MetadataKeyDescriptorReference, so anything else the reference carried is not stored.
     */
    public void		setMetadataKey(DictionaryReference<MetadataKeyDescriptor> value)
    {
	this.metadataKey=(value!=null?value.getCode():null);
    }
    
    public void		setMetadataStringValue(String value)
    {
	this.metadataStringValue=value;
    }
    
    /**
     * The reference is split into three columns: the uid, the class name from getType and the
     * caption from toString. A null reference clears all three, but a non-null one whose getType
     * returns null throws here.
     */
    public void		setMetadataEntityValue(EntityReference<? extends BaseEntity> value)
    {
	this.metadataEntityValue=(value!=null?value.getUid():null);
	this.metadataEntityValueEntityClassName=(value!=null?value.getType().getName():null);
	this.metadataEntityValueReferenceCaption=(value!=null?value.toString():null);	
    }
    
    public void		setMetadataBooleanValue(Boolean value)
    {
	this.metadataBooleanValue=value;
    }
    
    public void		setMetadataDateValue(Date value)
    {
	this.metadataDateValue=value;
    }
    
    public void		setMetadataDictValue(String value)
    {
	this.metadataDictValue=value;
    }
    
    /**
     * Uses the same three-column split as setMetadataEntityValue. On the way back, toIndex may
     * rewrite the stored class name through a registered renamer before loading it.
     */
    public void		setMetadataOrganization(EntityReference<Organization> value)
    {
	this.metadataOrganization=(value!=null?value.getUid():null);
	this.metadataOrganizationEntityClassName=(value!=null?value.getType().getName():null);
	this.metadataOrganizationReferenceCaption=(value!=null?value.toString():null);	
    }
    
    /**
     * Puts a bar before each enum name and one after the last, so [A, B] becomes |A|B|. Every
     * entry then appears as |name|, and a substring match on |name| cannot hit part of a longer
     * entry. An empty collection stores the empty string rather than ||, a null collection throws,
     * and a null item is written as the text null.
     */
    public void		setTypes(Collection<PersonType> value)
    {
	if(value.isEmpty())
	{
	    this.types="";
	    return;
	}
	StringBuilder buf=new StringBuilder();
	for(PersonType item:value)
	{
	    buf.append('|');
	    buf.append(item!=null?item.name():null);
	}
	buf.append('|');
	this.types=buf.toString();	
    }
    
    /**
     * Uses the same layout as setTypes for plain strings. An item that itself contains a bar comes
     * back from toIndex as two separate entries.
     */
    public void		setEmploymentsUids(Collection<String> value)
    {
	if(value.isEmpty())
	{
	    this.employmentsUids="";
	    return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value)
	{
	    buf.append('|');
	    buf.append(item);
	}
	buf.append('|');
	this.employmentsUids=buf.toString();	
    }
    
    public void		setParentOrganizationUids(Collection<String> value)
    {
	if(value.isEmpty())
	{
	    this.parentOrganizationUids="";
	    return;
	}
	StringBuilder buf=new StringBuilder();
	for(String item:value)
	{
	    buf.append('|');
	    buf.append(item);
	}
	buf.append('|');
	this.parentOrganizationUids=buf.toString();	
    }
    
    /**
     * Builds a fresh index from the stored columns. An empty preferredProperties copies every
     * property; otherwise only the named ones are copied, and a null set throws. A failure while
     * rebuilding any single reference is logged and leaves that property null, so the method still
     * returns an index.
     */
    @SuppressWarnings("unchecked")
    @Override
    public PersonMetadataIndex toIndex(Set<String> preferredProperties)
    {
	// The instrumented subclass is used only when IndexUsageHandler reports that statistics are
	// enabled; both kinds get the same uid.
	PersonMetadataIndex index=(IndexUsageHandler.get().isStatEnabled()?new InstrumentedPersonMetadataIndex(getUid()):new PersonMetadataIndex(getUid()));
	try
	{
	    // The source is rebuilt from the container uid, the class named by the stored entityType
	    // and the caption from the base class. If loading throws, the source stays null and the
	    // error is logged.
	    Class<Person> entityClass=XHelper.getClass(getEntityType());
	    index.setSource(new EntityReference<Person>(getContainerUid(),entityClass,getReferenceCaption()));

        } catch (Exception e) {
            index.setSource(null); 
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.PersonMetadataIndex",e);
        }
        // The navigation key and the modified time are copied no matter what preferredProperties
        // holds.
        index.setNavigationKey(getNavigationKey());
	index.setModified(getModified());
	if(preferredProperties.isEmpty()||preferredProperties.contains("disabled"))
	    index.setDisabled(disabled==null?false:disabled);
	if(preferredProperties.isEmpty()||preferredProperties.contains("restricted"))
	    index.setRestricted(restricted==null?false:restricted);
	if(preferredProperties.isEmpty()||preferredProperties.contains("code"))
	    index.setCode(code);
	if(preferredProperties.isEmpty()||preferredProperties.contains("name"))
	    index.setName(name);
	if(preferredProperties.isEmpty()||preferredProperties.contains("metadataKey"))
	    index.setMetadataKey(metadataKey!=null?new MetadataKeyDescriptorReference(metadataKey):null);
	if(preferredProperties.isEmpty()||preferredProperties.contains("metadataStringValue"))
	    index.setMetadataStringValue(metadataStringValue);
	if(preferredProperties.isEmpty()||preferredProperties.contains("metadataEntityValue"))
	{
	    try
	    {
		if(metadataEntityValue!=null)
		{
		    String className=metadataEntityValueEntityClassName;
		    
		    Class<BaseEntity> etType=XHelper.getClass(className);
		    index.setMetadataEntityValue(new EntityReference<BaseEntity>(metadataEntityValue,etType,metadataEntityValueReferenceCaption));
		}
		else
		    index.setMetadataEntityValue(null);
		    
	    } catch(Exception e)
	    {
		index.setMetadataEntityValue(null);
		LoggerFactory.getLogger(getClass()).error("error occured while setting property metadataEntityValue",e);
	    }
	}
	if(preferredProperties.isEmpty()||preferredProperties.contains("metadataBooleanValue"))
	    index.setMetadataBooleanValue(metadataBooleanValue);
	if(preferredProperties.isEmpty()||preferredProperties.contains("metadataDateValue"))
	    index.setMetadataDateValue(MiscUtil.cloneDate(metadataDateValue));
	if(preferredProperties.isEmpty()||preferredProperties.contains("metadataDictValue"))
	    index.setMetadataDictValue(metadataDictValue);
	if(preferredProperties.isEmpty()||preferredProperties.contains("metadataOrganization"))
	{
	    try
	    {
		if(metadataOrganization!=null)
		{
		    String className=metadataOrganizationEntityClassName;
		    // When the registry has an entity renamer under this name, the stored class name
		    // passes through renameIndexClassNameField before loading; otherwise it is used
		    // unchanged. The registry lookup runs twice, once for the test and once for the call.
		    className=(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null?MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className):className);
		    Class<Organization> etType=XHelper.getClass(className);
		    index.setMetadataOrganization(new EntityReference<Organization>(metadataOrganization,etType,metadataOrganizationReferenceCaption));
		}
		else
		    index.setMetadataOrganization(null);
		    
	    } catch(Exception e)
	    {
		index.setMetadataOrganization(null);
		LoggerFactory.getLogger(getClass()).error("error occured while setting property metadataOrganization",e);
	    }
	}
	// The list is cleared before the selection check, so types left out of preferredProperties
	// comes back empty rather than keeping earlier contents. Splitting |A|B| on the bar yields an
	// empty first piece, then A and B; pieces that fail TextUtil.nonBlank are skipped.
	index.getTypes().clear();
	if((preferredProperties.isEmpty()||preferredProperties.contains("types"))&&TextUtil.nonBlank(types))
	    for(String item:types.split("\\|"))
	    {
		if(!TextUtil.nonBlank(item))
				continue;
			else
		{
		    // A name for which findEnumConstant returns null is dropped, so an unknown name
		    // shrinks the list instead of failing the build.
		    PersonType enumItem=CollectionUtil.findEnumConstant(PersonType.class,item);
			if(enumItem!=null)
				index.getTypes().add(enumItem);
		}
	    }
	// Follows the same clear-then-parse steps as types, but keeps the raw strings with no lookup.
	index.getEmploymentsUids().clear();
	if((preferredProperties.isEmpty()||preferredProperties.contains("employmentsUids"))&&TextUtil.nonBlank(employmentsUids))
	    for(String item:employmentsUids.split("\\|"))
	    {
		if(!TextUtil.nonBlank(item))
				continue;
			else
		    index.getEmploymentsUids().add(item);
	    }
	index.getParentOrganizationUids().clear();
	if((preferredProperties.isEmpty()||preferredProperties.contains("parentOrganizationUids"))&&TextUtil.nonBlank(parentOrganizationUids))
	    for(String item:parentOrganizationUids.split("\\|"))
	    {
		if(!TextUtil.nonBlank(item))
				continue;
			else
		    index.getParentOrganizationUids().add(item);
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
