/*
 * Stores a flattened, searchable row for a contract relation description and turns it back into a
 * ContractRelationDescriptionIndex. The setters fill the columns: each entity reference is split
 * into a uid, a class name and a caption, and the localized name is kept as its plain string
 * value. toIndex reverses this. It resolves the stored class names through XHelper, rebuilds the
 * references and copies only the properties the caller asks for. A failure while rebuilding a
 * reference leaves that reference null and is logged, so a row with a bad class name still yields
 * an index.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityReference;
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

/**
 * The generic arguments tie the row to its source entity type and to the index type that toIndex
 * produces.
 */
@Entity
public class ContractRelationDescriptionIndexData
		extends BaseIndexData<ContractRelationDescription, ContractRelationDescriptionIndex>
		{

	private static final long serialVersionUID = -3232466537978142917L;
	@Transient
	private DataAggregator aggregator=null;
	/**
	 * Uid of the described entity, reused as the uid of the source reference in toIndex; the
	 * column may not be null.
	 */
	@Column(nullable = false)
	@Index(name="ContractRelationDescriptionIndex_containerUid")
	private String containerUid;
	/**
	 * Fully qualified class name of the source entity, which toIndex resolves back to a Class
	 * through XHelper; the column may not be null.
	 */
	@Column(nullable = false)
	@Index(name="ContractRelationDescriptionIndex_entityType")
	private String entityType;
	/**
	 * supplier, supplierEntityClassName and supplierReferenceCaption together hold one reference,
	 * and only setSupplier writes them, always all three at once; the customer columns follow the
	 * same pattern.
	 */
	@Index(name="ContractRelationDescriptionIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;
	@Index(name="ContractRelationDescriptionIndex_customer")
	private String customer;
	private String customerEntityClassName;
	private String customerReferenceCaption;
	/**
	 * 1024*1024*1024 gives a declared column length of 1073741824, so the name text is not bound
	 * to an ordinary short column size.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="ContractRelationDescriptionIndex_name")
	private String name;
	@Enumerated(EnumType.STRING)
	@Index(name="ContractRelationDescriptionIndex_predefinedType")
	private PredefinedContractRelationType predefinedType;
	@Lob
	@Column(length=1024*1024*1024)
	private String aggregatedData;


	public void setAggregator(DataAggregator aggregator) {
		this.aggregator = aggregator;
	}

	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String containerUid) {
		this.containerUid = containerUid;
	}
	

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	
	

	/**
	 * A null reference clears all three supplier columns. Otherwise the uid, the class name of its
	 * type and its toString caption are stored, and toIndex needs all three to rebuild the
	 * reference.
	 */
	public void setSupplier(EntityReference<ContractorDescription> supplier) {
this.supplier=supplier!=null?supplier.getUid():null;
this.supplierEntityClassName=supplier!=null?supplier.getType().getName():null;
this.supplierReferenceCaption=supplier!=null?supplier.toString():null;
}

	public void setCustomer(EntityReference<ContractorDescription> customer) {
this.customer=customer!=null?customer.getUid():null;
this.customerEntityClassName=customer!=null?customer.getType().getName():null;
this.customerReferenceCaption=customer!=null?customer.toString():null;
}

	/**
	 * Only the plain string value of the localized name is kept, and name must not be null because
	 * getStringValue is called on it directly.
	 */
	public void setName(L10nString name) {
this.name=name.getStringValue();
}

	public void setPredefinedType(PredefinedContractRelationType predefinedType) {
		this.predefinedType = predefinedType;
	}

	/**
	 * An empty preferredProperties set copies every property. A non-empty set limits supplier,
	 * customer and name to the listed names, so {"name"} leaves supplier and customer unset.
	 * Source, navigation key, modification time and predefinedType are copied in every case.
	 */
	@Override
	public ContractRelationDescriptionIndex toIndex(Set<String> preferredProperties)
		{
		// The instrumented subclass is created only while usage statistics are enabled; both
		// variants take this row's uid.
		ContractRelationDescriptionIndex result = IndexUsageHandler.get().isStatEnabled()?new InstrumentedContractRelationDescriptionIndex(getUid()):new ContractRelationDescriptionIndex(getUid());
		// If the entity class cannot be resolved, the source is set to null and the error is
		// logged, and the remaining properties are still filled.
		try {
			Class<ContractRelationDescription> entityClass = XHelper.getClass(getEntityType()); 
			result.setSource(new EntityReference<ContractRelationDescription>(getContainerUid(),entityClass,getReferenceCaption()));
		} catch (Exception e) {
				result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of "+ContractRelationDescriptionIndex.class.getName(),e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		if(preferredProperties.isEmpty()||preferredProperties.contains("supplier")) {
			try {
				// Any exception thrown while resolving the stored class name is caught below,
				// which leaves only the supplier null instead of failing the whole index.
				if (supplier!=null){
					String className=supplierEntityClassName;
					Class<ContractorDescription> etType = XHelper.getClass(className);
					result.setSupplier(new EntityReference<ContractorDescription>(supplier, etType, supplierReferenceCaption));}
				else result.setSupplier(null);
			} catch (Exception e) {
					result.setSupplier(null);
					LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier",e);
				}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("customer")) {
			try {
				if (customer!=null){
					String className=customerEntityClassName;
					Class<ContractorDescription> etType = XHelper.getClass(className);
					result.setCustomer(new EntityReference<ContractorDescription>(customer, etType, customerReferenceCaption));}
				else result.setCustomer(null);
			} catch (Exception e) {
					result.setCustomer(null);
					LoggerFactory.getLogger(this.getClass()).error("error occured while setting property customer",e);
				}
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("name")) {
			// This writes into the name object the index already holds rather than replacing it.
			result.getName().setStringValue(name);
		}
		result.setPredefinedType(predefinedType);
		return result;
		}

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}


}
