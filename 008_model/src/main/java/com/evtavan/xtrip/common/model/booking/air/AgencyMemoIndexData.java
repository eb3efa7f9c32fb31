/*
 * Stores a flattened, persistable index row for an AgencyMemo and turns it back into an
 * AgencyMemoIndex. The setters split each entity reference into three columns: uid, class name and
 * caption. toIndex first creates the index object and restores its source from containerUid and
 * entityType. It then fills the properties named in preferredProperties, or all of them when that
 * set is empty. Each reference property is rebuilt inside its own try block, so a failed class
 * lookup nulls and logs only that property while the others are still filled.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@SuppressWarnings("All")
@Entity
public class AgencyMemoIndexData extends BaseIndexData<AgencyMemo,AgencyMemoIndex>
{
  private static final long serialVersionUID= -3551179808794045596L;

  @Transient
  private DataAggregator aggregator= null;

  /**
   * Uid of the AgencyMemo this row describes; toIndex pairs it with the class from entityType to
   * form the index's source reference.
   */
  @Column(nullable=false)
  @Index(name="AgencyMemoIndex_containerUid")
  private String containerUid;

  /**
   * Holds a class name, not a display label: toIndex passes it to XHelper.getClass, and if that
   * fails the index's source is set to null instead of aborting.
   */
  @Column(nullable=false)
  @Index(name="AgencyMemoIndex_entityType")
  private String entityType;

  /**
   * Only the uid column of each reference triple is indexed for lookups; the class name and
   * caption columns exist solely so toIndex can rebuild the EntityReference.
   */
  @Index(name="AgencyMemoIndex_blankOwner")
  private String blankOwner;
  private String blankOwnerEntityClassName;
  private String blankOwnerReferenceCaption;

  @Index(name="AgencyMemoIndex_supplier")
  private String supplier;
  private String supplierEntityClassName;
  private String supplierReferenceCaption;

  @Index(name="AgencyMemoIndex_agency")
  private String agency;
  private String agencyEntityClassName;
  private String agencyReferenceCaption;

  @Index(name="AgencyMemoIndex_subagency")
  private String subagency;
  private String subagencyEntityClassName;
  private String subagencyReferenceCaption;

  @Index(name="AgencyMemoIndex_salesPoint")
  private String salesPoint;
  private String salesPointEntityClassName;
  private String salesPointReferenceCaption;

  @Index(name="AgencyMemoIndex_agent")
  private String agent;
  private String agentEntityClassName;
  private String agentReferenceCaption;

  @Index(name="AgencyMemoIndex_systemNumber")
  private String systemNumber;

  @Enumerated(EnumType.STRING)
  @Index(name="AgencyMemoIndex_type")
  private AgencyMemoType type;

  @Temporal(TemporalType.TIMESTAMP)
  @Index(name="AgencyMemoIndex_issueDate")
  private Date issueDate;

  @Temporal(TemporalType.TIMESTAMP)
  @Index(name="AgencyMemoIndex_acceptDate")
  private Date acceptDate;

  @Temporal(TemporalType.TIMESTAMP)
  @Index(name="AgencyMemoIndex_sourceReportDate")
  private Date sourceReportDate;

  @Temporal(TemporalType.TIMESTAMP)
  @Index(name="AgencyMemoIndex_targetReportDate")
  private Date targetReportDate;

  @Index(name="AgencyMemoIndex_equivalentAmount")
  private BigDecimal equivalentAmount;

  /**
   * Large-object column that toIndex never reads; it is reached only through its own getter and
   * setter.
   */
  @Lob
  @Column(length=1073741824)
  private String aggregatedData;

  public void setAggregator(DataAggregator value)
  {
    this.aggregator= value;
  }

  public String getContainerUid()
  {
    return containerUid;
  }

  public void setContainerUid(String value)
  {
    this.containerUid= value;
  }

	public String getEntityType()
	{
		return this.entityType;
	}
	public void setEntityType(String value)
	{
		this.entityType= value;
	}

  /**
   * A null reference clears all three columns together, so the uid, class name and caption are
   * either all set or all null; otherwise they come from getUid(), getType().getName() and
   * toString() of the reference.
   */
  public void setBlankOwner(EntityReference<Organization> value)
  {
    this.blankOwner= value!=null? value.getUid():null;
    this.blankOwnerEntityClassName= value!=null? value.getType().getName():null;
    this.blankOwnerReferenceCaption= value!=null? value.toString():null;
  }

  /**
   * Same three-column split as setBlankOwner, applied to the supplier reference.
   */
  public void setSupplier(EntityReference<Organization> value)
  {
    this.supplier= value!=null? value.getUid():null;
    this.supplierEntityClassName= value!=null? value.getType().getName():null;
    this.supplierReferenceCaption= value!=null? value.toString():null;
  }

  /**
   * Same three-column split as setBlankOwner, applied to the agency reference.
   */
  public void setAgency(EntityReference<Organization> value)
  {
    this.agency= value!=null? value.getUid():null;
    this.agencyEntityClassName= value!=null? value.getType().getName():null;
    this.agencyReferenceCaption= value!=null? value.toString():null;
  }

  /**
   * Same three-column split as setBlankOwner, applied to the subagency reference.
   */
  public void setSubagency(EntityReference<Organization> value)
  {
    this.subagency= value!=null? value.getUid():null;
    this.subagencyEntityClassName= value!=null? value.getType().getName():null;
    this.subagencyReferenceCaption= value!=null? value.toString():null;
  }

  /**
   * Same three-column split as setBlankOwner, applied to a SalesPoint reference.
   */
  public void setSalesPoint(EntityReference<SalesPoint> value)
  {
    this.salesPoint= value!=null? value.getUid():null;
    this.salesPointEntityClassName= value!=null? value.getType().getName():null;
    this.salesPointReferenceCaption= value!=null? value.toString():null;
  }

  /**
   * Same three-column split as setBlankOwner, applied to a Person reference.
   */
  public void setAgent(EntityReference<Person> value)
  {
    this.agent= value!=null? value.getUid():null;
    this.agentEntityClassName= value!=null? value.getType().getName():null;
    this.agentReferenceCaption= value!=null? value.toString():null;
  }

  public void setSystemNumber(String value)
  {
    this.systemNumber= value;
  }

  public void setType(AgencyMemoType value)
  {
    this.type= value;
  }

  public void setIssueDate(Date value)
  {
    this.issueDate= value;
  }

  public void setAcceptDate(Date value)
  {
    this.acceptDate= value;
  }

  public void setSourceReportDate(Date value)
  {
    this.sourceReportDate= value;
  }

  public void setTargetReportDate(Date value)
  {
    this.targetReportDate= value;
  }

  public void setEquivalentAmount(BigDecimal value)
  {
    this.equivalentAmount= value;
  }

  /**
   * With preferredProperties {"agency","type"}, only agency and type are filled, besides the uid,
   * source, navigation key and modified date, which are always set; the other properties keep
   * whatever the new index holds by default. An empty set fills every property.
   */
  public AgencyMemoIndex toIndex(Set<String> preferredProperties)
  {
    AgencyMemoIndex index= null;
    // When usage statistics are enabled, the instrumented subclass is created instead, and
    // everything filled afterwards goes through the same setters.
    if(IndexUsageHandler.get().isStatEnabled())
      index= new com.evtavan.xtrip.common.model.booking.air.InstrumentedAgencyMemoIndex(getUid());
    else
      index= new AgencyMemoIndex(getUid());
    // A class name that cannot be resolved does not abort building the index; the source is left
    // null and the error is logged.
    try { 
			Class<AgencyMemo> entityClass= XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<>(getContainerUid(),entityClass,getReferenceCaption())); 
		} catch(Exception e) { 
			index.setSource(null); 
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex",e); 
		} 
		// These two values are copied regardless of preferredProperties.
		index.setNavigationKey(getNavigationKey());
    index.setModified(getModified());
    // stored class names may be mapped to current ones by a registered renamer
    if(preferredProperties.isEmpty()||preferredProperties.contains("blankOwner")) {
      // A null uid sets a null reference without reading the class name. Any exception from
      // renaming or from the class lookup leaves blankOwner null and logs the error, and the
      // following properties are still processed.
      try {
        if(blankOwner!=null) {
          java.lang.String className= blankOwnerEntityClassName;
          // When no OrganizationRenamer is registered, the stored class name is resolved exactly
          // as it was saved.
          if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
            className= MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
          java.lang.Class<Organization> etType=XHelper.getClass(className);
          index.setBlankOwner(new EntityReference<Organization>(blankOwner,etType,blankOwnerReferenceCaption));
        } else
          index.setBlankOwner(null);
      } catch(Exception e) {
        index.setBlankOwner(null);
        LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner",e);
      }
    }
    // Rebuilt like blankOwner: uid, renamed class name and caption, with failures confined to this
    // property.
    if(preferredProperties.isEmpty()||preferredProperties.contains("supplier")) {
      try {
        if(supplier!=null) {
          java.lang.String className= supplierEntityClassName;
          if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
            className= MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
          java.lang.Class<Organization> etType=XHelper.getClass(className);
          index.setSupplier(new EntityReference<Organization>(supplier,etType,supplierReferenceCaption));
        } else
          index.setSupplier(null);
      } catch(Exception e) {
        index.setSupplier(null);
        LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier",e);
      }
    }
    // Rebuilt like blankOwner, with failures confined to this property.
    if(preferredProperties.isEmpty()||preferredProperties.contains("agency")) {
      try {
        if(agency!=null) {
          java.lang.String className= agencyEntityClassName;
          if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
            className= MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
          java.lang.Class<Organization> etType=XHelper.getClass(className);
          index.setAgency(new EntityReference<Organization>(agency,etType,agencyReferenceCaption));
        } else
          index.setAgency(null);
      } catch(Exception e) {
        index.setAgency(null);
        LoggerFactory.getLogger(getClass()).error("error occured while setting property agency",e);
      }
    }
    // Rebuilt like blankOwner, with failures confined to this property.
    if(preferredProperties.isEmpty()||preferredProperties.contains("subagency")) {
      try {
        if(subagency!=null) {
          java.lang.String className= subagencyEntityClassName;
          if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
            className= MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
          java.lang.Class<Organization> etType=XHelper.getClass(className);
          index.setSubagency(new EntityReference<Organization>(subagency,etType,subagencyReferenceCaption));
        } else
          index.setSubagency(null);
      } catch(Exception e) {
        index.setSubagency(null);
        LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency",e);
      }
    }
    if(preferredProperties.isEmpty()||preferredProperties.contains("salesPoint")) {
      try {
        // Unlike the organization and person references, salesPoint gets no renamer step, so its
        // stored class name must still resolve as saved.
        if(salesPoint!=null) {
          java.lang.String className= salesPointEntityClassName;
          java.lang.Class<SalesPoint> etType=XHelper.getClass(className);
          index.setSalesPoint(new EntityReference<SalesPoint>(salesPoint,etType,salesPointReferenceCaption));
        } else
          index.setSalesPoint(null);
      } catch(Exception e) {
        index.setSalesPoint(null);
        LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint",e);
      }
    }
    if(preferredProperties.isEmpty()||preferredProperties.contains("agent")) {
      try {
        if(agent!=null) {
          java.lang.String className= agentEntityClassName;
          // The agent reference is resolved through PersonRenamer instead of OrganizationRenamer.
          if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null)
            className= MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
          java.lang.Class<Person> etType=XHelper.getClass(className);
          index.setAgent(new EntityReference<Person>(agent,etType,agentReferenceCaption));
        } else
          index.setAgent(null);
      } catch(Exception e) {
        index.setAgent(null);
        LoggerFactory.getLogger(getClass()).error("error occured while setting property agent",e);
      }
    }
    // The scalar columns below go straight to the index with no try block, since no class lookup
    // is involved.
    if(preferredProperties.isEmpty()||preferredProperties.contains("systemNumber"))
      index.setSystemNumber(systemNumber);
    if(preferredProperties.isEmpty()||preferredProperties.contains("type"))
      index.setType(type);
    // Each date column is passed through MiscUtil.cloneDate instead of being handed to the index
    // directly.
    if(preferredProperties.isEmpty()||preferredProperties.contains("issueDate"))
      index.setIssueDate(MiscUtil.cloneDate(issueDate));
    if(preferredProperties.isEmpty()||preferredProperties.contains("acceptDate"))
      index.setAcceptDate(MiscUtil.cloneDate(acceptDate));
    if(preferredProperties.isEmpty()||preferredProperties.contains("sourceReportDate"))
      index.setSourceReportDate(MiscUtil.cloneDate(sourceReportDate));
    if(preferredProperties.isEmpty()||preferredProperties.contains("targetReportDate"))
      index.setTargetReportDate(MiscUtil.cloneDate(targetReportDate));
    if(preferredProperties.isEmpty()||preferredProperties.contains("equivalentAmount"))
      index.setEquivalentAmount(equivalentAmount);
    return index;
  }

  public String getAggregatedData()
  {
    return aggregatedData;
  }
  public void setAggregatedData(String value)
  {
    this.aggregatedData= value;
  }

}
