/*
 * Stores a booking-file product as a flat persistent row whose columns can each be queried through
 * their own database index, and rebuilds an AgencyMemoProductIndex from that row. The setters fill
 * the columns. Each organization reference is split into a uid, a class name and a caption, and
 * each string collection is packed into one pipe-delimited text column. toIndex reverses this and
 * copies only the properties named in preferredProperties, or all of them when that set is empty.
 * If a reference cannot be resolved, the error is logged and that property is left null, and the
 * rest of the conversion still runs.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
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
public class AgencyMemoProductIndexData extends BaseIndexData<BookingFile,AgencyMemoProductIndex> {
	private static final long serialVersionUID = 7798455255005605182L;
	@Transient
	private DataAggregator aggregator = null;
	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}
	
	/**
	 * Together with entityType, this forms the source reference that toIndex rebuilds. Both
	 * columns are non-null, so every row must name its container.
	 */
	@Column(nullable=false)
	@Index(name="AgencyMemoProductIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}
	/**
	 * Holds a class name that toIndex resolves with XHelper.getClass. A name that no longer
	 * resolves leaves the index without a source rather than failing the whole conversion.
	 */
	@Column(nullable=false)
	@Index(name="AgencyMemoProductIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}
	@Enumerated(EnumType.STRING)
	@Index(name="AgencyMemoProductIndex_ticketType")
	private TicketType ticketType;
	public void setTicketType(TicketType value) {
		this.ticketType = value;
	}
	@Index(name="AgencyMemoProductIndex_bookingNumber")
	private String bookingNumber;
	public void setBookingNumber(String value) {
		this.bookingNumber = value;
	}
	/**
	 * Only the uid is indexed. The two companion columns keep the referenced type's class name and
	 * the reference's caption, so toIndex can rebuild the EntityReference from this row alone.
	 */
	@Index(name="AgencyMemoProductIndex_blankOwner")
	private String blankOwner;
	private String blankOwnerEntityClassName;
	private String blankOwnerReferenceCaption;
	/**
	 * A null reference nulls all three columns together. toIndex checks only the uid to decide
	 * whether to rebuild, so the three columns must always be set as a group, as here.
	 */
	public void setBlankOwner(EntityReference<Organization> value) {
		this.blankOwner = value!=null?value.getUid():null;
		this.blankOwnerEntityClassName = value!=null?value.getType().getName():null;
		this.blankOwnerReferenceCaption = value!=null?value.toString():null;
	}
	@Index(name="AgencyMemoProductIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;
	/**
	 * Same three-column encoding as setBlankOwner: the uid, the getType() class name and the
	 * toString() caption, or all null.
	 */
	public void setSupplier(EntityReference<Organization> value) {
		this.supplier = value!=null?value.getUid():null;
		this.supplierEntityClassName = value!=null?value.getType().getName():null;
		this.supplierReferenceCaption = value!=null?value.toString():null;
	}
	@Index(name="AgencyMemoProductIndex_agency")
	private String agency;
	private String agencyEntityClassName;
	private String agencyReferenceCaption;
	/**
	 * Same three-column encoding as setBlankOwner, used for the agency reference.
	 */
	public void setAgency(EntityReference<Organization> value) {
		this.agency = value!=null?value.getUid():null;
		this.agencyEntityClassName = value!=null?value.getType().getName():null;
		this.agencyReferenceCaption = value!=null?value.toString():null;
	}
	@Index(name="AgencyMemoProductIndex_airlineCode")
	private String airlineCode;
	public void setAirlineCode(String value) {
		this.airlineCode = value;
	}
	@Index(name="AgencyMemoProductIndex_systemNumber")
	private String systemNumber;
	public void setSystemNumber(String value) {
		this.systemNumber = value;
	}
	@Enumerated(EnumType.STRING)
	@Index(name="AgencyMemoProductIndex_type")
	private AgencyMemoProductType type;
	public void setType(AgencyMemoProductType value) {
		this.type = value;
	}
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AgencyMemoProductIndex_issueDate")
	private Date issueDate;
	public void setIssueDate(Date value) {
		this.issueDate = value;
	}
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AgencyMemoProductIndex_acceptDate")
	private Date acceptDate;
	public void setAcceptDate(Date value) {
		this.acceptDate = value;
	}
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AgencyMemoProductIndex_sourceReportDate")
	private Date sourceReportDate;
	public void setSourceReportDate(Date value) {
		this.sourceReportDate = value;
	}
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AgencyMemoProductIndex_targetReportDate")
	private Date targetReportDate;
	public void setTargetReportDate(Date value) {
		this.targetReportDate = value;
	}
	/**
	 * New rows start with FALSE. The setter still accepts null, and toIndex turns a stored null
	 * back into false.
	 */
	@Index(name="AgencyMemoProductIndex_checked")
	private Boolean checked = Boolean.FALSE;
	public void setChecked(Boolean value) {
		this.checked = value;
	}
	@Index(name="AgencyMemoProductIndex_completed")
	private Boolean completed = Boolean.FALSE;
	public void setCompleted(Boolean value) {
		this.completed = value;
	}
	@Index(name="AgencyMemoProductIndex_includeToReport")
	private Boolean includeToReport = Boolean.FALSE;
	public void setIncludeToReport(Boolean value) {
		this.includeToReport = value;
	}
	@Index(name="AgencyMemoProductIndex_hasOtherErrors")
	private Boolean hasOtherErrors = Boolean.FALSE;
	public void setHasOtherErrors(Boolean value) {
		this.hasOtherErrors = value;
	}
	@Index(name="AgencyMemoProductIndex_hasErrors")
	private Boolean hasErrors = Boolean.FALSE;
	public void setHasErrors(Boolean value) {
		this.hasErrors = value;
	}
	/**
	 * Amounts are stored and later copied to the index as given, with no rounding or scale change
	 * in this class.
	 */
	@Index(name="AgencyMemoProductIndex_vendorEquivalentAmount")
	private BigDecimal vendorEquivalentAmount;
	public void setVendorEquivalentAmount(BigDecimal value) {
		this.vendorEquivalentAmount = value;
	}
	@Index(name="AgencyMemoProductIndex_subagentEquivalentAmount")
	private BigDecimal subagentEquivalentAmount;
	public void setSubagentEquivalentAmount(BigDecimal value) {
		this.subagentEquivalentAmount = value;
	}
	@Index(name="AgencyMemoProductIndex_clientEquivalentAmount")
	private BigDecimal clientEquivalentAmount;
	public void setClientEquivalentAmount(BigDecimal value) {
		this.clientEquivalentAmount = value;
	}
	@Index(name="AgencyMemoProductIndex_costCenter")
	private String costCenter;
	public void setCostCenter(String value) {
		this.costCenter = value;
	}
	@Index(name="AgencyMemoProductIndex_costCenterLocalValue")
	private String costCenterLocalValue;
	public void setCostCenterLocalValue(String value) {
		this.costCenterLocalValue = value;
	}
	@Index(name="AgencyMemoProductIndex_costCenterEnglishValue")
	private String costCenterEnglishValue;
	public void setCostCenterEnglishValue(String value) {
		this.costCenterEnglishValue = value;
	}
	@Index(name="AgencyMemoProductIndex_comments")
	private String comments;
	public void setComments(String value) {
		this.comments = value;
	}
	/**
	 * The items are stored as one pipe-delimited string with a pipe on both ends. Because every
	 * item is fenced on both sides, a substring test for "|A|" matches only a whole item A.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="AgencyMemoProductIndex_costCenterList")
	private String costCenterList;
	/**
	 * value must not be null, because isEmpty is called on it directly. An empty collection gives
	 * "" instead of "|", and toIndex treats that as blank. For example, items A and B give
	 * "|A|B|". Items must not contain '|', because toIndex splits on it.
	 */
	public void setCostCenterList(Collection<String> value) {
		if(value.isEmpty()) {
			this.costCenterList = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item:value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterList = buf.toString();
	}
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="AgencyMemoProductIndex_costCenterLocalValueList")
	private String costCenterLocalValueList;
	/**
	 * Same pipe encoding as setCostCenterList. An empty collection gives "", and A, B gives
	 * "|A|B|".
	 */
	public void setCostCenterLocalValueList(Collection<String> value) {
		if(value.isEmpty()) {
			this.costCenterLocalValueList = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item:value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterLocalValueList = buf.toString();
	}
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="AgencyMemoProductIndex_costCenterEnglishValueList")
	private String costCenterEnglishValueList;
	/**
	 * Same pipe encoding as setCostCenterList, applied to the English values.
	 */
	public void setCostCenterEnglishValueList(Collection<String> value) {
		if(value.isEmpty()) {
			this.costCenterEnglishValueList = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for(String item:value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.costCenterEnglishValueList = buf.toString();
	}
	@Override
	public AgencyMemoProductIndex toIndex(Set<String> preferredProperties) {
		// When index usage statistics are enabled, the instrumented subclass is created instead.
		// Both variants receive the same uid, and the rest of the method treats them the same way.
		AgencyMemoProductIndex result = IndexUsageHandler.get().isStatEnabled()?new InstrumentedAgencyMemoProductIndex(this.getUid()):new AgencyMemoProductIndex(this.getUid());
		// Rebuilds the source from containerUid, the resolved entityType class and the reference
		// caption. Any exception, such as an unknown class name, is logged and leaves the source
		// null; the remaining properties are still copied.
		try {
			Class<BookingFile> entityClass = XHelper.getClass(this.getEntityType());
			result.setSource(new EntityReference(this.getContainerUid(), entityClass, this.getReferenceCaption()));
		}
		catch(Exception e) {
			result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex",e);
		}
		// These two are copied regardless of preferredProperties, so even a narrow property
		// request keeps navigation and modification data.
		result.setNavigationKey(this.getNavigationKey());
		result.setModified(this.getModified());
		// The empty-set check means "all properties". For example, a set holding only "comments"
		// copies comments and skips every other filtered block.
		if((preferredProperties.isEmpty() || preferredProperties.contains("ticketType"))) {
			result.setTicketType(this.ticketType);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber"))) {
			result.setBookingNumber(this.bookingNumber);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("blankOwner"))) {
			// Exceptions from the renamer lookup or class resolution are caught here, so a bad
			// stored class name nulls only blankOwner, and the other properties are still copied.
			try {
				// A null uid means setBlankOwner was given null, so no class lookup is tried.
				if(this.blankOwner!=null) {
					String className  = blankOwnerEntityClassName;
					// When an OrganizationRenamer is registered, the stored class name is passed
					// through renameIndexClassNameField, and the returned name is used for the
					// class lookup.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = XHelper.getClass(className);
					result.setBlankOwner(new EntityReference(blankOwner, etType, blankOwnerReferenceCaption));
				}
				else
					result.setBlankOwner(null);
			}
			catch(Exception e) {
				result.setBlankOwner(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property blankOwner",e);
			}
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("supplier"))) {
			try {
				// Same resolution steps as blankOwner: null uid gives null, the class name may be
				// renamed, and a failure is logged and nulls only supplier.
				if(this.supplier!=null) {
					String className  = supplierEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = XHelper.getClass(className);
					result.setSupplier(new EntityReference(supplier, etType, supplierReferenceCaption));
				}
				else
					result.setSupplier(null);
			}
			catch(Exception e) {
				result.setSupplier(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier",e);
			}
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("agency"))) {
			try {
				// Same resolution steps as blankOwner, applied to the agency columns.
				if(this.agency!=null) {
					String className  = agencyEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType = XHelper.getClass(className);
					result.setAgency(new EntityReference(agency, etType, agencyReferenceCaption));
				}
				else
					result.setAgency(null);
			}
			catch(Exception e) {
				result.setAgency(null);
				LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency",e);
			}
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("airlineCode"))) {
			result.setAirlineCode(this.airlineCode);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("systemNumber"))) {
			result.setSystemNumber(this.systemNumber);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("type"))) {
			result.setType(this.type);
		}
		// Each date goes through MiscUtil.cloneDate before it reaches the index.
		if((preferredProperties.isEmpty() || preferredProperties.contains("issueDate"))) {
			result.setIssueDate(MiscUtil.cloneDate(this.issueDate));
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("acceptDate"))) {
			result.setAcceptDate(MiscUtil.cloneDate(this.acceptDate));
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("sourceReportDate"))) {
			result.setSourceReportDate(MiscUtil.cloneDate(this.sourceReportDate));
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("targetReportDate"))) {
			result.setTargetReportDate(MiscUtil.cloneDate(this.targetReportDate));
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("checked"))) {
			// A stored null flag is passed as false, so the index sees a definite value for every
			// copied flag.
			result.setChecked(this.checked==null?false:this.checked);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("completed"))) {
			result.setCompleted(this.completed==null?false:this.completed);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("includeToReport"))) {
			result.setIncludeToReport(this.includeToReport==null?false:this.includeToReport);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors"))) {
			result.setHasOtherErrors(this.hasOtherErrors==null?false:this.hasOtherErrors);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("hasErrors"))) {
			result.setHasErrors(this.hasErrors==null?false:this.hasErrors);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("vendorEquivalentAmount"))) {
			result.setVendorEquivalentAmount(this.vendorEquivalentAmount);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("subagentEquivalentAmount"))) {
			result.setSubagentEquivalentAmount(this.subagentEquivalentAmount);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("clientEquivalentAmount"))) {
			result.setClientEquivalentAmount(this.clientEquivalentAmount);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenter"))) {
			result.setCostCenter(this.costCenter);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValue"))) {
			result.setCostCenterLocalValue(this.costCenterLocalValue);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValue"))) {
			result.setCostCenterEnglishValue(this.costCenterEnglishValue);
		}
		if((preferredProperties.isEmpty() || preferredProperties.contains("comments"))) {
			result.setComments(this.comments);
		}
		// The list is cleared before the property filter is checked. When costCenterList is not
		// requested, the index list is therefore left empty rather than holding earlier contents.
		result.getCostCenterList().clear();
		// Splitting "|A|B|" on the pipe gives "", "A" and "B", because split drops trailing empty
		// strings. The nonBlank test drops the leading empty piece and any blank item, leaving A
		// and B. A stored "" fails the outer nonBlank test, so the loop does not run.
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterList")) && TextUtil.nonBlank(this.costCenterList)) {
			for(String item:this.costCenterList.split("\\|")) {
				if(TextUtil.nonBlank(item))
					result.getCostCenterList().add(item);
				}
			}
		// Cleared and refilled the same way as costCenterList: cleared even when not requested,
		// then split on pipes with blank pieces skipped.
		result.getCostCenterLocalValueList().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValueList")) && TextUtil.nonBlank(this.costCenterLocalValueList)) {
			for(String item:this.costCenterLocalValueList.split("\\|")) {
				if(TextUtil.nonBlank(item))
					result.getCostCenterLocalValueList().add(item);
				}
			}
		// Same clear-then-split handling as costCenterList, applied to the English values.
		result.getCostCenterEnglishValueList().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValueList")) && TextUtil.nonBlank(this.costCenterEnglishValueList)) {
			for(String item:this.costCenterEnglishValueList.split("\\|")) {
				if(TextUtil.nonBlank(item))
					result.getCostCenterEnglishValueList().add(item);
				}
			}
		return result;
	}
	/**
	 * A large LOB column that toIndex does not read. It is only stored and returned through its
	 * getter and setter.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	private String aggregatedData;
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}
}
