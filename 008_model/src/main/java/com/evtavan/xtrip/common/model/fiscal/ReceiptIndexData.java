/*
 * Persists a flattened, searchable copy of a receipt as a JPA entity and rebuilds a ReceiptIndex
 * from it. The setters copy scalar values, split each entity reference into uid, class-name and
 * caption columns, and join collections into '|'-delimited strings. Several setters also pass
 * their value to a DataAggregator, but only if one was set beforehand. toIndex reverses the
 * mapping. It fills only the properties named in preferredProperties, or every property when that
 * set is empty, and it logs and nulls any reference whose class cannot be resolved.
 */
package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.kkt.atol.AtolSettings;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
import java.util.Collection;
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
public class ReceiptIndexData extends
		BaseIndexData<Receipt, ReceiptIndex> {
	private static final long	serialVersionUID	= -6955158973665340564L;
	/**
	 * The aggregator is not persisted and starts as null. The aggregating setters skip it until
	 * setAggregator supplies one, so values set before that call are never aggregated.
	 */
	@Transient
	private DataAggregator aggregator=null;

	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

	@Column(nullable = false)
	@Index(name = "ReceiptIndex_containerUid")
	private String	containerUid;


	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	@Column(nullable = false)
	@Index(name = "ReceiptIndex_entityType")
	private String	entityType;


	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Index(name = "ReceiptIndex_atolSettings")
	private String	atolSettings;


    private String atolSettingsEntityClassName;

    private String atolSettingsReferenceCaption;

	/**
	 * Three columns are kept so that toIndex can rebuild the reference without loading the entity.
	 * A null value clears all three, and that null is still handed to the aggregator.
	 */
	public void setAtolSettings(EntityReference<AtolSettings> value) {
		this.atolSettings = value != null ? value.getUid() : null;
		this.atolSettingsEntityClassName = value != null ? value.getType().getName() : null;
		this.atolSettingsReferenceCaption = value != null ? value.toString() : null;
		if(this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}

	@Index(name = "ReceiptIndex_fullNumber")
	private String	fullNumber;


	public void setFullNumber(String value) {
		this.fullNumber = value;
		if(this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}

	@Enumerated(EnumType.STRING)
	@Index(name = "ReceiptIndex_serviceType")
	private ReceiptServiceType serviceType;


	public void setServiceType(ReceiptServiceType value) {
		this.serviceType = value;
		if(this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}

	@Enumerated(EnumType.STRING)
	@Index(name = "ReceiptIndex_status")
	private ReceiptStatus	status;


	public void setStatus(ReceiptStatus value) {
		this.status = value;
		if(this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}

	@Index(name = "ReceiptIndex_owner")
	private String	owner;


    private String ownerEntityClassName;

    private String ownerReferenceCaption;

	/**
	 * Works the same way as setAtolSettings: uid, class name and caption are stored separately,
	 * and all three are null for a null reference.
	 */
	public void setOwner(EntityReference<? extends BaseEntity> value) {
		this.owner = value != null ? value.getUid() : null;
		this.ownerEntityClassName = value != null ? value.getType().getName() : null;
		this.ownerReferenceCaption = value != null ? value.toString() : null;
		if(this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}

	@Index(name = "ReceiptIndex_description")
	private String	description;


	public void setDescription(String value) {
		this.description = value;
		if(this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ReceiptIndex_created")
	private Date	created;


	public void setCreated(Date value) {
		this.created = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ReceiptIndex_updated")
	private Date	updated;


	public void setUpdated(Date value) {
		this.updated = value;
	}

	@Index(name = "ReceiptIndex_totalSum")
	private BigDecimal	totalSum;


	public void setTotalSum(BigDecimal value) {
		this.totalSum = value;
	}

	@Index(name = "ReceiptIndex_paymentId")
	private String	paymentId;


	public void setPaymentId(String value) {
		this.paymentId = value;
		if(this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}

	@Enumerated(EnumType.STRING)
	@Index(name = "ReceiptIndex_type")
	private ReceiptType type;


	public void setType(ReceiptType value) {
		this.type = value;
		if(this.aggregator!=null){
			this.aggregator.aggregate(value);
		}
	}

	// Stored as '|'-delimited enum names, e.g. "|A|B|"
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ReceiptIndex_dataTypes")
    private String  dataTypes;

	/**
	 * The value must not be null, because isEmpty is called on it. For example, [A, B] becomes
	 * "|A|B|" and an empty collection becomes "". A null element is appended as the text "null".
	 */
	public void setDataTypes(Collection<ReceiptDataType> value) {
		if (value.isEmpty()) {
			this.dataTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (ReceiptDataType item : value) {
			buf.append('|').append(item != null ? item.name() : null);
		}
		buf.append('|');
		this.dataTypes = buf.toString();
	}
	
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ReceiptIndex_productUids")
    private String  productUids;

	/**
	 * Uses the same "|x|y|" format as setDataTypes and appends items unchanged. An item that
	 * itself contains '|' comes back from toIndex as several entries.
	 */
	public void setProductUids(Collection<String> value) {
		if (value.isEmpty()) {
			this.productUids = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.productUids = buf.toString();
	}
	
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name = "ReceiptIndex_productNumbers")
    private String  productNumbers;

	/**
	 * Same format and empty-collection rule as setProductUids.
	 */
	public void setProductNumbers(Collection<String> value) {
		if (value.isEmpty()) {
			this.productNumbers = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|').append(item);
		}
		buf.append('|');
		this.productNumbers = buf.toString();
	}
	
	@Override
    public ReceiptIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is chosen only when usage statistics are enabled. Both
		// variants are keyed by this row's uid.
		ReceiptIndex index = (IndexUsageHandler.get().isStatEnabled()
				? new InstrumentedReceiptIndex(getUid())
				: new ReceiptIndex(getUid()));
		// If the entity class cannot be resolved, the source becomes null and the error is logged.
		// The remaining properties are still filled, so one bad class name does not lose the whole
		// index.
		try {
			Class<Receipt> entityClass = XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.fiscal.ReceiptIndex", e);
		}
	    index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// Every property block uses the same test: an empty preferredProperties means all
		// properties. For example, {"status"} fills only status, plus the source, navigation key
		// and modified date, which are always set.
		if(preferredProperties.isEmpty()||preferredProperties.contains("atolSettings")){
	        try {
				// A null uid yields a null reference without any class lookup. Otherwise the
				// stored class name is resolved, and a lookup failure is caught below, where the
				// reference is nulled.
				if(this.atolSettings!=null){
					String className = this.atolSettingsEntityClassName;
					@SuppressWarnings("unchecked")
					Class<AtolSettings> etType = XHelper.getClass(className);
					index.setAtolSettings(new EntityReference<AtolSettings>(this.atolSettings, etType, this.atolSettingsReferenceCaption));
				} else {
					index.setAtolSettings(null);
				}
	        } catch (Exception e) {
				index.setAtolSettings(null);
	        	LoggerFactory.getLogger(getClass()).error("error occured while setting property atolSettings",e);
	        }
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("fullNumber")){
    	    	index.setFullNumber(this.fullNumber);
	    }
		if(preferredProperties.isEmpty()||preferredProperties.contains("serviceType")){
    	    	index.setServiceType(this.serviceType);
	    }
		if(preferredProperties.isEmpty()||preferredProperties.contains("status")){
    	    	index.setStatus(this.status);
	    }
		if(preferredProperties.isEmpty()||preferredProperties.contains("owner")){
	        try {
				// The owner is rebuilt from its three columns in the same way as atolSettings. The
				// owner's class is typed only as BaseEntity.
				if(this.owner!=null){
					String className = this.ownerEntityClassName;
					@SuppressWarnings("unchecked")
					Class<BaseEntity> etType = XHelper.getClass(className);
					index.setOwner(new EntityReference<BaseEntity>(this.owner, etType, this.ownerReferenceCaption));
				} else {
					index.setOwner(null);
				}
	        } catch (Exception e) {
				index.setOwner(null);
	        	LoggerFactory.getLogger(getClass()).error("error occured while setting property owner",e);
	        }
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("description")){
    	    	index.setDescription(this.description);
	    }
		if(preferredProperties.isEmpty()||preferredProperties.contains("created")){
    	    	index.setCreated(MiscUtil.cloneDate(this.created));
	    }
		if(preferredProperties.isEmpty()||preferredProperties.contains("updated")){
    	    	index.setUpdated(MiscUtil.cloneDate(this.updated));
	    }
		if(preferredProperties.isEmpty()||preferredProperties.contains("totalSum")){
    	    	index.setTotalSum(this.totalSum);
	    }
		if(preferredProperties.isEmpty()||preferredProperties.contains("paymentId")){
    	    	index.setPaymentId(this.paymentId);
	    }
		if(preferredProperties.isEmpty()||preferredProperties.contains("type")){
    	    	index.setType(this.type);
	    }
		// Each collection is cleared whether or not its property is requested. A property outside
		// preferredProperties therefore ends up empty.
		index.getDataTypes().clear();
        if((preferredProperties.isEmpty() || preferredProperties.contains("dataTypes")) && TextUtil.nonBlank(this.dataTypes)){
                // For "|A|B|", split yields "", "A" and "B", because Java drops trailing empty
                // strings and nonBlank skips the leading one. Names with no matching
                // ReceiptDataType constant are silently dropped.
                for (String item : this.dataTypes.split("\\|")) {
                    if(TextUtil.nonBlank(item)){
                        ReceiptDataType enumItem = CollectionUtil.findEnumConstant(ReceiptDataType.class, item);
                        if (enumItem != null) {
                        	index.getDataTypes().add(enumItem);
                        }
                    }
                }
        }
		index.getProductUids().clear();
        if((preferredProperties.isEmpty() || preferredProperties.contains("productUids")) && TextUtil.nonBlank(this.productUids)){
                // Same parsing as dataTypes, but the items are kept as plain strings with no enum
                // lookup.
                for (String item : this.productUids.split("\\|")) {
                    if(TextUtil.nonBlank(item)){
                        index.getProductUids().add(item);
                    }
                }
        }
		index.getProductNumbers().clear();
        if((preferredProperties.isEmpty() || preferredProperties.contains("productNumbers")) && TextUtil.nonBlank(this.productNumbers)){
                // Same parsing as productUids.
                for (String item : this.productNumbers.split("\\|")) {
                    if(TextUtil.nonBlank(item)){
                        index.getProductNumbers().add(item);
                    }
                }
        }

		return index;
    }
	
	/**
	 * This large text column is stored and exposed through its getter and setter only. toIndex
	 * does not read it.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String	aggregatedData;


	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}


	
}
