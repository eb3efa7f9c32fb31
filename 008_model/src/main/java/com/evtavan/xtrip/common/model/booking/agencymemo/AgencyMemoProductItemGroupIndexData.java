/*
 * Holds the flattened, database-persisted copy of an agency memo product item group index row, and
 * turns it back into an AgencyMemoProductItemGroupIndex through toIndex. The setters take values
 * from the live index. Each Organization reference is split into three columns: uid, class name
 * and caption. toIndex rebuilds those references by loading the class by name, and copies only the
 * properties the caller asks for. A failure to rebuild one reference is logged, and that property
 * is set to null while the rest are still filled.
 */
package com.evtavan.xtrip.common.model.booking.agencymemo;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.profile.Organization;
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

@Entity
public class AgencyMemoProductItemGroupIndexData extends BaseIndexData<BookingFile,AgencyMemoProductItemGroupIndex>{
	private static final long serialVersionUID = 1277906395687886894L;
	@Transient
	private DataAggregator aggregator=null;
	/**
	 * Non-null and indexed; together with entityType it lets toIndex rebuild the source
	 * EntityReference to the owning BookingFile.
	 */
	@Column(nullable=false)
	@Index(name="AgencyMemoProductItemGroupIndex_containerUid")
	private String containerUid;
	/**
	 * Holds a class name that XHelper.getClass loads in toIndex; a name that cannot be loaded
	 * leaves the rebuilt index with a null source.
	 */
	@Column(nullable=false)
	@Index(name="AgencyMemoProductItemGroupIndex_entityType")
	private String entityType;
	/**
	 * One of three organization references (blankOwner, supplier, agency), each kept as a uid
	 * column plus class-name and caption columns that toIndex needs to rebuild it.
	 */
	@Index(name="AgencyMemoProductItemGroupIndex_blankOwner")
	private String blankOwner;
	private String blankOwnerEntityClassName;
	private String blankOwnerReferenceCaption;
	@Index(name="AgencyMemoProductItemGroupIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;
	@Index(name="AgencyMemoProductItemGroupIndex_agency")
	private String agency;
	private String agencyEntityClassName;
	private String agencyReferenceCaption;
	@Index(name="AgencyMemoProductItemGroupIndex_airlineCode")
	private String airlineCode;
	@Index(name="AgencyMemoProductItemGroupIndex_systemNumber")
	private String systemNumber;
	/**
	 * Stored as the enum constant's name, so renaming a constant of AgencyMemoProductType stops
	 * existing rows from mapping back.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="AgencyMemoProductItemGroupIndex_agencyMemoType")
	private AgencyMemoProductType agencyMemoType;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AgencyMemoProductItemGroupIndex_issueDate")
	private Date issueDate;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AgencyMemoProductItemGroupIndex_acceptDate")
	private Date acceptDate;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AgencyMemoProductItemGroupIndex_sourceReportDate")
	private Date sourceReportDate;
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="AgencyMemoProductItemGroupIndex_targetReportDate")
	private Date targetReportDate;
	@Enumerated(EnumType.STRING)
	@Index(name="AgencyMemoProductItemGroupIndex_type")
	private AgencyMemoProductEntryType type;
	@Index(name="AgencyMemoProductItemGroupIndex_vendorEquivalentAmount")
	private BigDecimal vendorEquivalentAmount;
	@Index(name="AgencyMemoProductItemGroupIndex_subagentEquivalentAmount")
	private BigDecimal subagentEquivalentAmount;
	@Index(name="AgencyMemoProductItemGroupIndex_clientEquivalentAmount")
	private BigDecimal clientEquivalentAmount;
	/**
	 * Declared length is 1024*1024*1024 = 1,073,741,824 characters; toIndex never reads this
	 * field.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	private String aggregatedData;
	public void setAggregator(DataAggregator value){
		aggregator=value;
	}

	public String getContainerUid(){
		return containerUid;
	}

	public void setContainerUid(String value){
		containerUid=value;
	}

	public String getEntityType(){
		return entityType;
	}

	public void setEntityType(String value){
		entityType=value;
	}

	/**
	 * A null reference clears all three columns together. Otherwise it stores the uid, the
	 * referenced class's fully qualified name from getType().getName(), and the toString() text as
	 * the caption. The supplier and agency setters below follow the same rule.
	 */
	public void setBlankOwner(EntityReference<Organization> value){
		blankOwner=value!=null?value.getUid():null;
		blankOwnerEntityClassName=value!=null?value.getType().getName():null;
		blankOwnerReferenceCaption=value!=null?value.toString():null;
	}
	public void setSupplier(EntityReference<Organization> value){
		supplier=value!=null?value.getUid():null;
		supplierEntityClassName=value!=null?value.getType().getName():null;
		supplierReferenceCaption=value!=null?value.toString():null;
	}
	public void setAgency(EntityReference<Organization> value){
		agency=value!=null?value.getUid():null;
		agencyEntityClassName=value!=null?value.getType().getName():null;
		agencyReferenceCaption=value!=null?value.toString():null;
	}

	public void setAirlineCode(String value){
		airlineCode=value;
	}

	public void setSystemNumber(String value){
		systemNumber=value;
	}

	public void setAgencyMemoType(AgencyMemoProductType value){
		agencyMemoType=value;
	}

	public void setIssueDate(Date value){
		issueDate=value;
	}

	public void setAcceptDate(Date value){
		acceptDate=value;
	}

	public void setSourceReportDate(Date value){
		sourceReportDate=value;
	}

	public void setTargetReportDate(Date value){
		targetReportDate=value;
	}

	public void setType(AgencyMemoProductEntryType value){
		type=value;
	}

	public void setVendorEquivalentAmount(BigDecimal value){
		vendorEquivalentAmount=value;
	}

	public void setSubagentEquivalentAmount(BigDecimal value){
		subagentEquivalentAmount=value;
	}

	public void setClientEquivalentAmount(BigDecimal value){
		clientEquivalentAmount=value;
	}

	/**
	 * Creates AgencyMemoProductItemGroupIndex entity and fills it with preferred properties
	 */
	@Override
	public AgencyMemoProductItemGroupIndex toIndex(Set<String> preferredProperties){
		// Chooses the instrumented subclass only when IndexUsageHandler reports statistics enabled
		// at the moment of the call; both branches get this row's uid.
		AgencyMemoProductItemGroupIndex index;
		if(IndexUsageHandler.get().isStatEnabled()){
			index=new InstrumentedAgencyMemoProductItemGroupIndex(getUid());
		}else{
			index=new AgencyMemoProductItemGroupIndex(getUid());
		}
		// A bad entityType, for example a class name that no longer loads, must not abort index
		// creation, so the source becomes null and the error is logged.
		try{
			Class<BookingFile> entityClass=XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<BookingFile>(getContainerUid(),entityClass,getReferenceCaption()));
		}catch(Exception error){
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndex",error);
		}
		// The navigation key and modification time are copied regardless of preferredProperties,
		// as are the uid and source above.
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// An empty set means every property is wanted. For example, {"supplier","issueDate"} fills
		// just supplier and issueDate here, and leaves the other selectable properties as the new
		// index's constructor left them.
		if(preferredProperties.isEmpty()||preferredProperties.contains("blankOwner")){
			try{
				if(blankOwner!=null){
					String className=blankOwnerEntityClassName;
					// If an OrganizationRenamer is registered, the stored class name goes through
					// its renameIndexClassNameField before the class is loaded. The registry is
					// queried twice, once for the check and once for the call.
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					// If the mapped name is null or cannot be loaded, the exception lands in the
					// catch below rather than escaping toIndex.
					Class<Organization> etType=XHelper.getClass(className);
					index.setBlankOwner(new EntityReference<Organization>(blankOwner,etType,blankOwnerReferenceCaption));
				}else{
					index.setBlankOwner(null);
				}
			}catch(Exception error){
				index.setBlankOwner(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner",error);
			}
		}
		// Same rebuild as blankOwner, using the supplier uid, class-name and caption columns.
		if(preferredProperties.isEmpty()||preferredProperties.contains("supplier")){
			try{
				if(supplier!=null){
					String className=supplierEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType=XHelper.getClass(className);
					index.setSupplier(new EntityReference<Organization>(supplier,etType,supplierReferenceCaption));
				}else{
					index.setSupplier(null);
				}
			}catch(Exception error){
				index.setSupplier(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier",error);
			}
		}
		// Same rebuild as blankOwner, using the agency columns.
		if(preferredProperties.isEmpty()||preferredProperties.contains("agency")){
			try{
				if(agency!=null){
					String className=agencyEntityClassName;
					if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null){
						className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					Class<Organization> etType=XHelper.getClass(className);
					index.setAgency(new EntityReference<Organization>(agency,etType,agencyReferenceCaption));
				}else{
					index.setAgency(null);
				}
			}catch(Exception error){
				index.setAgency(null);
				LoggerFactory.getLogger(getClass()).error("error occured while setting property agency",error);
			}
		}
		// Strings, enums and BigDecimal amounts are immutable, so they are handed to the index
		// directly.
		if(preferredProperties.isEmpty()||preferredProperties.contains("airlineCode")){
			index.setAirlineCode(airlineCode);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("systemNumber")){
			index.setSystemNumber(systemNumber);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("agencyMemoType")){
			index.setAgencyMemoType(agencyMemoType);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("issueDate")){
			// The Date values go through MiscUtil.cloneDate, unlike the immutable values, because
			// java.util.Date is mutable.
			index.setIssueDate(MiscUtil.cloneDate(issueDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("acceptDate")){
			index.setAcceptDate(MiscUtil.cloneDate(acceptDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("sourceReportDate")){
			index.setSourceReportDate(MiscUtil.cloneDate(sourceReportDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("targetReportDate")){
			index.setTargetReportDate(MiscUtil.cloneDate(targetReportDate));
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("type")){
			index.setType(type);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("vendorEquivalentAmount")){
			index.setVendorEquivalentAmount(vendorEquivalentAmount);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagentEquivalentAmount")){
			index.setSubagentEquivalentAmount(subagentEquivalentAmount);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("clientEquivalentAmount")){
			index.setClientEquivalentAmount(clientEquivalentAmount);
		}
		// Properties left out by preferredProperties keep whatever value the index constructor
		// gave them, so callers must not read them as stored data.
		return index;
	}

	/**
	 * Plain accessors for the large text column; they are not tied to the index built by toIndex.
	 */
	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}

}
