/*
 * A database entity that holds one searchable row for a BusinessTrip: number, creation time,
 * status, a client reference split into uid, class name and caption, and a list of booking file
 * references. Setters flatten references into plain columns, and toIndex rebuilds a
 * BusinessTripIndex from those columns. Booking files are kept as three parallel strings joined
 * with pipes, and these must stay position-aligned for toIndex to pair each uid with its class
 * name and caption. Each property is restored only when the preferred set is empty or names it.
 */
package com.evtavan.xtrip.common.model.trip;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@javax.persistence.Entity()
public class BusinessTripIndexData extends BaseIndexData<BusinessTrip, BusinessTripIndex> {

	public void setAggregator(DataAggregator value){
	    this.aggregator=value;
	}
	
	private static final long serialVersionUID = 4494103274990449742L;

	@javax.persistence.Transient
	private DataAggregator aggregator = null;

	@javax.persistence.Column(nullable = false)
	@Index(name = "BusinessTripIndex_containerUid")
	private String containerUid;

	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	@javax.persistence.Column(nullable = false)
	@Index(name = "BusinessTripIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Index(name = "BusinessTripIndex_number")
	private String number;

	public void setNumber(String value) {
		this.number = value;
	}

	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Index(name = "BusinessTripIndex_created")
	private java.util.Date created;

	public void setCreated(java.util.Date value) {
		this.created = value;
	}

	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@Index(name = "BusinessTripIndex_status")
	private BusinessTripStatus status;

	public void setStatus(BusinessTripStatus value) {
		this.status = value;
	}

	@Index(name = "BusinessTripIndex_client")
	private String client;

	private String clientEntityClassName;
	private String clientReferenceCaption;

	/**
	 * A null reference clears all three columns; otherwise it stores the uid, the class name and
	 * the reference's toString() text as caption.
	 */
	public void setClient(EntityReference<Organization> value) {
		this.client = value != null ? value.getUid() : null;
		this.clientEntityClassName = value != null ? value.getType().getName() : null;
		this.clientReferenceCaption = value != null ? value.toString() : null;
	}

	@javax.persistence.Lob
	@javax.persistence.Column(length = 1073741824)
	@Index(name = "BusinessTripIndex_bookingFiles")
	private String bookingFiles;

	@javax.persistence.Lob
	@javax.persistence.Column(length = 1073741824)
	private String bookingFilesEntityClassName;

	@javax.persistence.Lob
	@javax.persistence.Column(length = 1073741824)
	private String bookingFilesReferenceCaption;

	public void setBookingFiles(Collection<EntityReference<BookingFile>> value) {
		// Null entries are dropped first, so a list holding only nulls is stored as three empty
		// strings; a null collection throws NullPointerException.
		value=value.stream().filter(Objects::nonNull).collect(Collectors.toList());
		if(value.isEmpty()){
			this.bookingFiles="";
			this.bookingFilesEntityClassName="";
			this.bookingFilesReferenceCaption="";
			return;
		}
		
		final StringBuilder buf = new StringBuilder();
		final StringBuilder buf2 = new StringBuilder();
		final StringBuilder buf3 = new StringBuilder();
		// Each value is written with a leading pipe and one closing pipe is added after the loop.
		// For example, uids a and b become "|a|b|", and the class names and captions follow the
		// same layout, so position i matches across all three strings. A null uid, type or caption
		// is appended as the text "null".
		for (final EntityReference<BookingFile> item : value) {
			buf.append('|');
			buf2.append('|');
			buf3.append('|');
			buf.append(item != null ? item.getUid() : null);
			buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
			buf3.append(item != null ? item.getCaption() : null);
		}
		buf.append('|');
		buf2.append('|');
		buf3.append('|');
		this.bookingFiles = buf.toString();
		this.bookingFilesEntityClassName = buf2.toString();
		this.bookingFilesReferenceCaption = buf3.toString();
	}

	@Override
	public BusinessTripIndex toIndex(Set<String> preferredProperties) {
		// When IndexUsageHandler reports statistics as enabled, the instrumented subclass is
		// built; otherwise the plain index is built.
		final BusinessTripIndex result=IndexUsageHandler.get().isStatEnabled() ? new InstrumentedBusinessTripIndex(getUid()) : new BusinessTripIndex(getUid());
		try{
			// If the type can't be resolved, the catch sets the source to null and logs it, and
			// the conversion goes on.
			Class<? extends BusinessTrip> entityType=(Class<? extends com.evtavan.xtrip.common.model.trip.BusinessTrip>)XHelper.getClass(getEntityType());
			result.setSource(new EntityReference(getContainerUid(),entityType,this.getReferenceCaption()));
		}catch(Exception e){
			result.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.trip.BusinessTripIndex",e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		if(preferredProperties.isEmpty()||preferredProperties.contains("number")){
			result.setNumber(this.number);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("created")){
			result.setCreated(MiscUtil.cloneDate(this.created));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("status")){
			result.setStatus(this.status);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("client")){
			try{
				if(this.client==null){
					result.setClient(null);
				}else{
					String className=this.clientEntityClassName;
					// When an Organization renamer is registered, the stored class name is passed
					// through it before resolution, so rows written under an older class name can
					// still resolve. Any failure in this block leaves the client as null and is
					// logged.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
					    className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<? extends com.evtavan.xtrip.common.model.profile.Organization> etType=(Class<? extends com.evtavan.xtrip.common.model.profile.Organization>)XHelper.getClass(className);
					result.setClient(new EntityReference(this.client,etType, this.clientReferenceCaption));
				}
			}catch(Exception e){
				result.setClient(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property client",e);
			}
		}
		// The list is emptied whether or not bookingFiles is requested, so a result built from a
		// restricted property set carries no booking files.
		result.getBookingFiles().clear();
		if((preferredProperties.isEmpty()||preferredProperties.contains("bookingFiles"))&&TextUtil.nonBlank(this.bookingFiles)){
			// Splitting "|a|b|" gives ["", "a", "b"], because trailing empty strings are dropped;
			// the leading empty entry is skipped by the nonBlank check, and indexes stay aligned
			// with the other two arrays.
			String [] items=this.bookingFiles.split("\\|");
			String[] classNames=TextUtil.nonBlank(this.bookingFilesEntityClassName)? this.bookingFilesEntityClassName.split("\\|") : new String[]{};
			String[] captions=TextUtil.nonBlank(this.bookingFilesReferenceCaption)? this.bookingFilesReferenceCaption.split("\\|") : new String[]{};
			// Only positions that have both a uid and a class name are used; a missing caption
			// becomes null.
			for(int i=0,count=Math.min(items.length,classNames.length);i<count;i++){
				String item=items[i];
				if(TextUtil.nonBlank(item)){
					try{
						String className=classNames[i];
						Class<? extends com.evtavan.xtrip.common.model.booking.BookingFile> etType=(Class<? extends com.evtavan.xtrip.common.model.booking.BookingFile>)XHelper.getClass(className);
						String itemCaption=i<captions.length?captions[i]:null;
						result.getBookingFiles().add(item!=null?new EntityReference(item,etType,itemCaption):null);
					}catch(Exception e){
						LoggerFactory.getLogger(getClass()).error("error occurred while setting property bookingFiles",e);
					}
				}
			}
		}
		return result;
	}
		
	@javax.persistence.Lob
	@javax.persistence.Column(length = 1073741824)
	private String aggregatedData;

	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}

}
