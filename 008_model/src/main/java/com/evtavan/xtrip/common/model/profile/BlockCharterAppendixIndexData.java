/*
 * Keeps an indexed database row for a block charter appendix of a contract and rebuilds a
 * BlockCharterAppendixIndex from it. Setters copy contract and appendix fields into columns,
 * flattening each of the three organization references into a uid, a class name and a caption.
 * toIndex reverses this: it resolves the source contract reference, rebuilds the organization
 * references after passing their class names through an optional renamer, and copies the plain
 * columns. All of these steps except the source follow the preferredProperties filter, where an
 * empty set means every property, and errors on a reference are logged and leave it null.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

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

@Entity
public class BlockCharterAppendixIndexData extends BaseIndexData<Contract, BlockCharterAppendixIndex> {
  private static final long serialVersionUID=6872996354198781440L;
  @Transient
  private DataAggregator aggregator=null;
	/**
	 * Uid of the contract this appendix row belongs to; it becomes the uid of the index's source
	 * reference.
	 */
	@Column(nullable=false)
	@Index(name="BlockCharterAppendixIndex_containerUid")
	private String containerUid;
	/**
	 * Class name resolved in toIndex as the Contract type of the source reference.
	 */
	@Column(nullable=false)
	@Index(name="BlockCharterAppendixIndex_entityType")
	private String entityType;
	@Index(name="BlockCharterAppendixIndex_contractNumber")
	private String contractNumber;
	/**
	 * The blankOwner reference is split into three columns: only the uid is indexed, while the
	 * class name and caption are kept solely to rebuild the reference.
	 */
	@Index(name="BlockCharterAppendixIndex_blankOwner")
	private String blankOwner;
    private String blankOwnerEntityClassName;
    private String blankOwnerReferenceCaption;
	@Index(name="BlockCharterAppendixIndex_supplier")
	private String supplier;
    private String supplierEntityClassName;
    private String supplierReferenceCaption;
	@Index(name="BlockCharterAppendixIndex_customer")
	private String customer;
    private String customerEntityClassName;
    private String customerReferenceCaption;
	/**
	 * Contract dates are stored as full timestamps, not bare calendar dates, because of
	 * TemporalType.TIMESTAMP.
	 */
	@Temporal(value=TemporalType.TIMESTAMP)
	@Index(name="BlockCharterAppendixIndex_contractIssueDate")
	private Date contractIssueDate;
	@Temporal(value=TemporalType.TIMESTAMP)
	@Index(name="BlockCharterAppendixIndex_contractStartDate")
	private Date contractStartDate;
	@Temporal(value=TemporalType.TIMESTAMP)
	@Index(name="BlockCharterAppendixIndex_contractEndDate")
	private Date contractEndDate;
	@Enumerated(EnumType.STRING)
	@Index(name="BlockCharterAppendixIndex_vendorContractType")
	private VendorContractType vendorContractType;
	@Index(name="BlockCharterAppendixIndex_appendixNumber")
	private String appendixNumber;
	/**
	 * Appendix dates repeat the contract date pattern: timestamp columns, each indexed separately.
	 */
	@Temporal(value=TemporalType.TIMESTAMP)
	@Index(name="BlockCharterAppendixIndex_appendixIssueDate")
	private Date appendixIssueDate;
	@Temporal(value=TemporalType.TIMESTAMP)
	@Index(name="BlockCharterAppendixIndex_appendixStartDate")
	private Date appendixStartDate;
	@Temporal(value=TemporalType.TIMESTAMP)
	@Index(name="BlockCharterAppendixIndex_appendixEndDate")
	private Date appendixEndDate;
	/**
	 * Fare basises and itinerary are kept as plain strings and copied to the index unchanged.
	 */
	@Index(name="BlockCharterAppendixIndex_appendixFareBasises")
	private String appendixFareBasises;
	@Index(name="BlockCharterAppendixIndex_appendixItinerary")
	private String appendixItinerary;
	/**
	 * Stored by enum constant name because of EnumType.STRING, so renaming a constant prevents
	 * existing rows from being read back.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="BlockCharterAppendixIndex_appendixType")
	private SUBlockCharterAppendixType appendixType;
  /**
   * Large text column filled through setAggregatedData; toIndex does not read it.
   */
  @Lob
  @Column(length=1073741824)
  private String aggregatedData;
  
	/**
	 * The aggregator is transient, so it is never written to the row and is not restored when the
	 * row is loaded.
	 */
	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}
	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}
  public void setContractNumber(String value){
    this.contractNumber=value;
  }
  /**
   * A null reference clears all three columns together, keeping them consistent for the null check
   * in toIndex, which tests only the uid column.
   */
  public void setBlankOwner(EntityReference<Organization> value){
    this.blankOwner=value!=null?value.getUid():null;
    this.blankOwnerEntityClassName=value!=null?value.getType().getName():null;
    this.blankOwnerReferenceCaption=value!=null?value.toString():null;
  }
  public void setSupplier(EntityReference<Organization> value){
    this.supplier=value!=null?value.getUid():null;
    this.supplierEntityClassName=value!=null?value.getType().getName():null;
    this.supplierReferenceCaption=value!=null?value.toString():null;
  }
  public void setCustomer(EntityReference<Organization> value){
    this.customer=value!=null?value.getUid():null;
    this.customerEntityClassName=value!=null?value.getType().getName():null;
    this.customerReferenceCaption=value!=null?value.toString():null;
  }
  public void setContractIssueDate(Date value){
    this.contractIssueDate=value;
  }
  public void setContractStartDate(Date value){
    this.contractStartDate=value;
  }
  public void setContractEndDate(Date value){
    this.contractEndDate=value;
  }
  public void setVendorContractType(VendorContractType value){
    this.vendorContractType=value;
  }
  public void setAppendixNumber(String value){
    this.appendixNumber=value;
  }
  public void setAppendixIssueDate(Date value){
    this.appendixIssueDate=value;
  }
  public void setAppendixStartDate(Date value){
    this.appendixStartDate=value;
  }
  public void setAppendixEndDate(Date value){
    this.appendixEndDate=value;
  }
  public void setAppendixFareBasises(String value){
    this.appendixFareBasises=value;
  }
  public void setAppendixItinerary(String value){
    this.appendixItinerary=value;
  }
  public void setAppendixType(SUBlockCharterAppendixType value){
    this.appendixType=value;
  }

  @Override
  public BlockCharterAppendixIndex toIndex(final Set<String> preferredProperties) {
    // The instrumented index subclass is created only when IndexUsageHandler has statistics
    // enabled.
    final BlockCharterAppendixIndex index = (IndexUsageHandler.get().isStatEnabled()) ? new InstrumentedBlockCharterAppendixIndex(getUid()) : new BlockCharterAppendixIndex(getUid());
    // A failure resolving the entity type is caught, so the rest of the index is still filled,
    // with a null source.
    try{
      Class<Contract> entityClass=XHelper.getClass(this.getEntityType());
      index.setSource(new EntityReference<>(this.getContainerUid(), entityClass, this.getReferenceCaption()));
    }catch(Exception e){
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.BlockCharterAppendixIndex", e);
    }
    index.setNavigationKey(this.getNavigationKey());
    index.setModified(this.getModified());
    // Each property below is copied only if preferredProperties is empty or names it, e.g.
    // {"customer","appendixType"} fills just those two, plus the source, navigation key and
    // modified values that are always set.
    if(preferredProperties.isEmpty() || preferredProperties.contains("contractNumber"))
      index.setContractNumber(this.contractNumber);
    // The condition has no braces, so it guards the entire try/catch that rebuilds blankOwner.
    if(preferredProperties.isEmpty() || preferredProperties.contains("blankOwner"))
       try{
           if(blankOwner!=null){
             String className=blankOwnerEntityClassName;
             // When MetaRegistry has an OrganizationRenamer registered, its
             // renameIndexClassNameField may map the stored class name to another before XHelper
             // resolves it; with none registered, the stored name is used as is.
             if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
            	 className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
             Class<Organization> etType=XHelper.getClass(className);
             // The caption comes from the column captured when setBlankOwner ran, not from the
             // organization itself.
             index.setBlankOwner(new EntityReference<>(blankOwner, etType, blankOwnerReferenceCaption));
          }else{
		     index.setBlankOwner(null);
          }
       }catch(Exception e){
          index.setBlankOwner(null);
          LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner",e);
       }
    // Supplier is rebuilt the same way as blankOwner, from its own uid, class name and caption
    // columns.
    if(preferredProperties.isEmpty() || preferredProperties.contains("supplier"))
       try{
           if(supplier!=null){
             String className=supplierEntityClassName;
             if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
            	 className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
             Class<Organization> etType=XHelper.getClass(className);
             index.setSupplier(new EntityReference<>(supplier, etType, supplierReferenceCaption));
          }else{
		     index.setSupplier(null);
          }
       }catch(Exception e){
          index.setSupplier(null);
          LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier",e);
       }
    // Customer follows the same uid, renamed class name and caption steps.
    if(preferredProperties.isEmpty() || preferredProperties.contains("customer"))
       try{
           if(customer!=null){
             String className=customerEntityClassName;
             if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null)
            	 className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
             Class<Organization> etType=XHelper.getClass(className);
             index.setCustomer(new EntityReference<>(customer, etType, customerReferenceCaption));
          }else{
		     index.setCustomer(null);
          }
       }catch(Exception e){
          index.setCustomer(null);
          LoggerFactory.getLogger(getClass()).error("error occured while setting property customer",e);
       }
    // Each date column passes through MiscUtil.cloneDate on its way to the index; the enum, number
    // and text columns are set directly.
    if(preferredProperties.isEmpty() || preferredProperties.contains("contractIssueDate"))
      index.setContractIssueDate(MiscUtil.cloneDate(this.contractIssueDate));
    if(preferredProperties.isEmpty() || preferredProperties.contains("contractStartDate"))
      index.setContractStartDate(MiscUtil.cloneDate(this.contractStartDate));
    if(preferredProperties.isEmpty() || preferredProperties.contains("contractEndDate"))
      index.setContractEndDate(MiscUtil.cloneDate(this.contractEndDate));
    if(preferredProperties.isEmpty() || preferredProperties.contains("vendorContractType"))
      index.setVendorContractType(this.vendorContractType);
    if(preferredProperties.isEmpty() || preferredProperties.contains("appendixNumber"))
      index.setAppendixNumber(this.appendixNumber);
    if(preferredProperties.isEmpty() || preferredProperties.contains("appendixIssueDate"))
      index.setAppendixIssueDate(MiscUtil.cloneDate(this.appendixIssueDate));
    if(preferredProperties.isEmpty() || preferredProperties.contains("appendixStartDate"))
      index.setAppendixStartDate(MiscUtil.cloneDate(this.appendixStartDate));
    if(preferredProperties.isEmpty() || preferredProperties.contains("appendixEndDate"))
      index.setAppendixEndDate(MiscUtil.cloneDate(this.appendixEndDate));
    if(preferredProperties.isEmpty() || preferredProperties.contains("appendixFareBasises"))
      index.setAppendixFareBasises(this.appendixFareBasises);
    if(preferredProperties.isEmpty() || preferredProperties.contains("appendixItinerary"))
      index.setAppendixItinerary(this.appendixItinerary);
    if(preferredProperties.isEmpty() || preferredProperties.contains("appendixType"))
      index.setAppendixType(this.appendixType);
    return index;
  }

  public String getAggregatedData() {
    return aggregatedData;
  }

  public void setAggregatedData(final String value) {
    this.aggregatedData = value;
  }
	
}
