/*
 * Stores one searchable database row per delivery item, keyed by the uid of its BookingFile
 * container, and rebuilds a DeliveryItemIndex from that row. Callers fill the columns through the
 * setters. toIndex then resolves the source reference from entityType and containerUid, and copies
 * either every column or only those named in the requested property set. The aggregatedData text
 * column is persisted alongside but is not read by toIndex.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class DeliveryItemIndexData extends BaseIndexData<BookingFile, DeliveryItemIndex> {

	private static final long serialVersionUID = -6714941398468887713L;
	
	/**
	 * Marked transient, so JPA never writes it to the table and it lives only on the in-memory
	 * instance.
	 */
	@Transient
	private DataAggregator aggregator = null;
	
	/**
	 * Required column that toIndex pairs with entityType to build the source EntityReference.
	 */
	@Column(nullable=false)
	@Index(name="DeliveryItemIndex_containerUid")
	private String containerUid;

	/**
	 * Holds a class name that XHelper.getClass must be able to resolve; otherwise toIndex returns
	 * an index with a null source.
	 */
	@Column(nullable=false)
	@Index(name="DeliveryItemIndex_entityType")
	private String entityType;
	
	
	/**
	 * Stored as the enum constant name, so renaming a DeliveryItemType constant would leave
	 * existing rows unreadable.
	 */
	@Enumerated(javax.persistence.EnumType.STRING)
	@Index(name="DeliveryItemIndex_type")
	private DeliveryItemType type;
	
	
	@Enumerated(javax.persistence.EnumType.STRING)
	@Index(name="DeliveryItemIndex_status")
	private DeliveryStatus status;
	
	
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="DeliveryItemIndex_issueDate")
	private java.util.Date issueDate;
	
	
	/**
	 * The declared length works out to 1024 * 1024 * 1024 = 1,073,741,824, large enough that the
	 * name is kept as unbounded text.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name="DeliveryItemIndex_name")
	private String name;
	
	
	@org.hibernate.annotations.Index(name="DeliveryItemIndex_cost")
	private java.math.BigDecimal cost;
	
	
	@org.hibernate.annotations.Index(name="DeliveryItemIndex_currency")
	private String currency;
	
	
	@Enumerated(javax.persistence.EnumType.STRING)
	@Index(name="DeliveryItemIndex_paymentType")
	private PaymentType paymentType;
	
	
	/**
	 * toIndex copies this and nestedEntityUid on every call, whatever properties were requested.
	 */
	@org.hibernate.annotations.Index(name="DeliveryItemIndex_rootEntityUid")
	private String rootEntityUid;
	
	
	@org.hibernate.annotations.Index(name="DeliveryItemIndex_nestedEntityUid")
	private String nestedEntityUid;
	
	
	@org.hibernate.annotations.Index(name="DeliveryItemIndex_bookingFileNumber")
	private String bookingFileNumber;
	
	
	@org.hibernate.annotations.Index(name="DeliveryItemIndex_deliverySystemNumber")
	private String deliverySystemNumber;
	
	
	@org.hibernate.annotations.Index(name="DeliveryItemIndex_deliveryUid")
	private String deliveryUid;
	
	
	public DeliveryItemIndexData() {
	}

	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}
		
	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}	

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}	

	public void setType(DeliveryItemType value) {
		this.type=value;
	}	

	public void setStatus(DeliveryStatus value) {
		this.status=value;
	}	

	public void setIssueDate(java.util.Date value) {
		this.issueDate=value;
	}	

	public void setName(String value) {
		this.name=value;
	}	

	public void setCost(java.math.BigDecimal value) {
		this.cost=value;
	}	

	public void setCurrency(String value) {
		this.currency=value;
	}	

	public void setPaymentType(PaymentType value) {
		this.paymentType=value;
	}	

	public void setRootEntityUid(String value) {
		this.rootEntityUid=value;
	}	

	public void setNestedEntityUid(String value) {
		this.nestedEntityUid=value;
	}	

	public void setBookingFileNumber(String value) {
		this.bookingFileNumber=value;
	}	

	public void setDeliverySystemNumber(String value) {
		this.deliverySystemNumber=value;
	}	

	public void setDeliveryUid(String value) {
		this.deliveryUid=value;
	}	

	
	@SuppressWarnings("unchecked")
	@Override
	public DeliveryItemIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is chosen only while IndexUsageHandler reports statistics
		// enabled, and both variants are built with this row's uid.
		DeliveryItemIndex result = IndexUsageHandler.get().isStatEnabled()?new InstrumentedDeliveryItemIndex(getUid()):new DeliveryItemIndex(getUid());
		
		// A failure to resolve or cast the entity class does not abort the conversion: the error
		// is logged, the source is set to null and the remaining fields are still copied.
		try {
			@SuppressWarnings("rawtypes")
			Class<BookingFile> entityClass = (Class<BookingFile>) XHelper.getClass(getEntityType());
			result.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
		} catch(Exception e) {
			result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex", e);
		}
		
		// The navigation key and modified time come from the base class and are copied
		// unconditionally.
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
        
		// An empty preferredProperties means all properties. For example, the set {"status"}
		// copies status and skips type, issueDate, name, cost, currency, paymentType,
		// bookingFileNumber and deliverySystemNumber. The set must not be null, because isEmpty is
		// called on it.
		if(preferredProperties.isEmpty() || preferredProperties.contains("type")) 
			result.setType(type);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("status")) 
			result.setStatus(status);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) 
			result.setIssueDate(MiscUtil.cloneDate(issueDate));
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("name")) 
			result.setName(name);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("cost")) 
			result.setCost(cost);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("currency")) 
			result.setCurrency(currency);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("paymentType")) 
			result.setPaymentType(paymentType);
            
		// These two uids are set unconditionally, unlike the filtered fields around them.
		result.setRootEntityUid(rootEntityUid);
		result.setNestedEntityUid(nestedEntityUid);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("bookingFileNumber")) 
			result.setBookingFileNumber(bookingFileNumber);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("deliverySystemNumber")) 
			result.setDeliverySystemNumber(deliverySystemNumber);
		// deliveryUid is likewise copied regardless of the requested properties.
		result.setDeliveryUid(deliveryUid);
		return result;
	}

	/**
	 * Declared after toIndex but persisted like the other columns, with the same 1,073,741,824
	 * length; toIndex never reads it.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String aggregatedData;
	
	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData=value;
	}
}
