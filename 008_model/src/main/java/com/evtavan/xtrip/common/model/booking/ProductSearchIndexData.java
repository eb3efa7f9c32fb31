/*
 * Persistent, flattened search-index row for one product of a booking file. Its setters break rich
 * values into plain indexed columns: entity references become a uid, a class-name column and a
 * caption column; dictionary references become their code; collections become pipe-delimited text.
 * toIndex works the other way and rebuilds a ProductSearchIndex from those columns. It copies only
 * the properties named in the requested set, or all of them when the set is empty. Class names are
 * resolved through XHelper.getClass. Organization and Person references first pass through a
 * renamer when MetaRegistry has one registered.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * Each setter fills its own columns independently, so callers may set fields in any order before
 * persisting; toIndex reads only the stored columns.
 */
@Entity
public class ProductSearchIndexData extends BaseIndexData<BookingFile,ProductSearchIndex> {


	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}


	private static final long serialVersionUID = -5304133406837326454L;

	/**
	 * Non-null uid of the containing entity; toIndex uses it as the uid of the rebuilt source
	 * reference.
	 */
	@Column(nullable=false)
	@Index(name="ProductSearchIndex_containerUid")
	private String containerUid;

	/**
	 * Non-null class name that toIndex resolves with XHelper.getClass to type the source
	 * reference; if resolution fails, the source is left null and the error is logged.
	 */
	@Column(nullable=false)
	@Index(name="ProductSearchIndex_entityType")
	private String entityType;

	@Index(name="ProductSearchIndex_recordLocator")
	private String recordLocator;

	@Enumerated(EnumType.STRING)
	@Index(name="ProductSearchIndex_gdsName")
	private GdsName gdsName;

	@Index(name="ProductSearchIndex_blankOwnerNumber")
	private String blankOwnerNumber;

	/**
	 * Primitive int, so an unset count reads as 0 rather than null.
	 */
	@Index(name="ProductSearchIndex_conjunctionsCount")
	private int conjunctionsCount;

	@Enumerated(EnumType.STRING)
	@Index(name="ProductSearchIndex_status")
	private ProductStatus status;

	@Index(name="ProductSearchIndex_travellerName")
	private String travellerName;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="ProductSearchIndex_issueDate")
	private Date issueDate;

	@Index(name="ProductSearchIndex_productUid")
	private String productUid;

	@Transient
	private DataAggregator aggregator = null;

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

	public void setRecordLocator(String recordLocator) {
		this.recordLocator = recordLocator;
	}

	public void setGdsName(GdsName gdsName) {
		this.gdsName=gdsName;
	}

	public void setBlankOwnerNumber(String blankOwnerNumber) {
		this.blankOwnerNumber=blankOwnerNumber;
	}

	public void setConjunctionsCount(int conjunctionsCount) {
		this.conjunctionsCount=conjunctionsCount;
	}

	public void setStatus(ProductStatus status) {
		this.status=status;
	}

	public void setTravellerName(String travellerName) {
		this.travellerName=travellerName;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate=issueDate;
	}

	public void setProductUid(String productUid) {
		this.productUid=productUid;
	}

	/**
	 * Null clears all three salesPoint columns. Otherwise it stores the uid, the fully qualified
	 * name of the reference's type and the reference's toString() caption, which toIndex later
	 * reassembles into an EntityReference.
	 */
	public void setSalesPoint(EntityReference<SalesPoint> value) {
		this.salesPoint =value!=null?value.getUid():null;
		this.salesPointEntityClassName=value!=null?value.getType().getName():null;
		this.salesPointReferenceCaption=value!=null?value.toString():null;
	}
	
	/**
	 * Same three-column split as setSalesPoint. The class name stored here is the one toIndex may
	 * later rewrite with the Organization renamer.
	 */
	public void setAgency(EntityReference<Organization> value) {
		this.agency =value!=null?value.getUid():null;
		this.agencyEntityClassName=value!=null?value.getType().getName():null;
		this.agencyReferenceCaption=value!=null?value.toString():null;
	}
	
	/**
	 * Stores the agent reference as uid, class name and caption; toIndex resolves that class name
	 * after the Person renamer, if one is registered.
	 */
	public void setAgent(EntityReference<Person> value) {
		this.agent =value!=null?value.getUid():null;
		this.agentEntityClassName=value!=null?value.getType().getName():null;
		this.agentReferenceCaption=value!=null?value.toString():null;
	}
	
	public void setSubagency(EntityReference<Organization> value) {
		this.subagency =value!=null?value.getUid():null;
		this.subagencyEntityClassName=value!=null?value.getType().getName():null;
		this.subagencyReferenceCaption=value!=null?value.toString():null;
	}
	
	public void setValidatorCode(String value) {
		this.validatorCode=value;
	}
	
	public void setBlankOwner(EntityReference<Organization> value) {
		this.blankOwner =value!=null?value.getUid():null;
		this.blankOwnerEntityClassName=value!=null?value.getType().getName():null;
		this.blankOwnerReferenceCaption=value!=null?value.toString():null;
	}
	
	public void setSystemNumber(String value) {
		this.systemNumber=value;
	}
	
	public void setScn(String value) {
		this.scn=value;
	}
	
	/**
	 * The uid column is the only one toIndex null-checks for salesPoint; when it is set, the
	 * class-name and caption columns below are expected to be filled by the same setter call.
	 */
	@Index(name="ProductSearchIndex_salesPoint")
	private String salesPoint;
	
	private String salesPointEntityClassName;
	
	private String salesPointReferenceCaption;
	
	@Index(name="ProductSearchIndex_agency")
	private String agency;
	
	private String agencyEntityClassName;
	
	private String agencyReferenceCaption;
	
	@Index(name="ProductSearchIndex_agent")
	private String agent;
	
	private String agentEntityClassName;
	
	private String agentReferenceCaption;
	
	@Index(name="ProductSearchIndex_subagency")
	private String subagency;
	
	private String subagencyEntityClassName;
	
	private String subagencyReferenceCaption;
	
	@Index(name="ProductSearchIndex_validatorCode")
	private String validatorCode;
	
	@Index(name="ProductSearchIndex_blankOwner")
	private String blankOwner;
	
	private String blankOwnerEntityClassName;
	
	private String blankOwnerReferenceCaption;
	
	@Index(name="ProductSearchIndex_systemNumber")
	private String systemNumber;
	
	@Index(name="ProductSearchIndex_scn")
	private String scn;
	
	/**
	 * Starts as false, but setEticket can store null; toIndex turns a null back into false.
	 */
	@Index(name="ProductSearchIndex_eticket")
	private Boolean eticket=false;
	
	@Index(name="ProductSearchIndex_relatedTicketNo")
	private String relatedTicketNo;
	
	@Index(name="ProductSearchIndex_blankType")
	private String blankType;
	
	@Index(name="ProductSearchIndex_carrier")
	private String carrier;
	
	@Index(name="ProductSearchIndex_carrierNumber")
	private String carrierNumber;
	
	@Index(name="ProductSearchIndex_passengerType")
	private String passengerType;
	
	@Enumerated(EnumType.STRING)
	@Index(name="ProductSearchIndex_productCategory")
	private ProductCategory productCategory;
	
	@Enumerated(EnumType.STRING)
	@Index(name="ProductSearchIndex_tariffType")
	private TariffType tariffType;
	
	@Enumerated(EnumType.STRING)
	@Index(name="ProductSearchIndex_ticketType")
	private TicketType ticketType;
	
	@Enumerated(EnumType.STRING)
	@Index(name="ProductSearchIndex_mcoCategory")
	private MCOCategory mcoCategory;
	

	public void setEticket(Boolean eticket) {
		this.eticket = eticket;
	}

	public void setRelatedTicketNo(String relatedTicketNo) {
		this.relatedTicketNo = relatedTicketNo;
	}

	/**
	 * Only the dictionary code is kept. toIndex rebuilds a BlankTypeReference from that code
	 * alone, so nothing else carried by the original reference survives the round trip.
	 */
	public void setBlankType(DictionaryReference<BlankType> value) {
		this.blankType = value!=null?value.getCode():null;
	}

	/**
	 * Keeps only the airline code; toIndex rebuilds it as an AirlineReference.
	 */
	public void setCarrier(DictionaryReference<Airline> value) {
		this.carrier = value!=null?value.getCode():null;
	}

	public void setCarrierNumber(String carrierNumber) {
		this.carrierNumber = carrierNumber;
	}

	/**
	 * Keeps only the code; toIndex rebuilds it as a PassengerTypeReference.
	 */
	public void setPassengerType(DictionaryReference<PassengerType> value) {
		this.passengerType = value!=null?value.getCode():null;
	}

	public void setProductCategory(ProductCategory productCategory) {
		this.productCategory=productCategory;
	}

	public void setTariffType(TariffType tariffType) {
		this.tariffType = tariffType;
	}

	public void setTicketType(TicketType ticketType) {
		this.ticketType =ticketType;
	}

	public void setMcoCategory(MCOCategory mcoCategory) {
		this.mcoCategory = mcoCategory;
	}

	/**
	 * The client reference is split into uid, class name and caption, all null when the argument
	 * is null; toIndex resolves the class name after the Organization renamer.
	 */
	public void setClient(EntityReference<Organization> client) {
		this.client =client!=null?client.getUid():null;
		this.clientEntityClassName=client!=null?client.getType().getName():null;
		this.clientReferenceCaption=client!=null?client.toString():null;
	}

	@Index(name="ProductSearchIndex_client")
	private String client;
	
	private String clientEntityClassName;
	
	private String clientReferenceCaption;

	/**
	 * Holds the record locators as one pipe-delimited large-object string that setRecordLocators
	 * builds and toIndex splits.
	 */
	@Lob
	@Column(length=1073741824)
	@Index(name="ProductSearchIndex_recordLocators")
	private String recordLocators;

	/**
	 * Each item is wrapped in '|' separators, so ["AB1","CD2"] becomes "|AB1|CD2|" and every item,
	 * first and last included, sits between two pipes. An empty collection is stored as "". A null
	 * collection fails on isEmpty(). A null item is appended as the text "null". Items must not
	 * contain '|', since toIndex splits on it.
	 */
	public void setRecordLocators(Collection<String> value) {
		if(value.isEmpty()){
			this.recordLocators="";
			return ;
		}
		StringBuilder buf=new StringBuilder();
		for(String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.recordLocators=buf.toString();
	}

	@Lob
	@Column(length=1073741824)
	@Index(name="ProductSearchIndex_gdsNames")
	private String gdsNames;

	/**
	 * Uses the same pipe encoding as setRecordLocators with each enum's name(), e.g. two constants
	 * A and B give "|A|B|". toIndex maps the names back through findEnumConstant.
	 */
	public void setGdsNames(Collection<GdsName> value) {
		if(value.isEmpty()){
			this.gdsNames="";
			return ;
		}
		StringBuilder buf=new StringBuilder();
		for(GdsName item:value){
			buf.append('|');
			buf.append(item!=null?item.name():null);
		}
		buf.append('|');
		this.gdsNames=buf.toString();
	}

	@Lob
	@Column(length=1073741824)
	@Index(name="ProductSearchIndex_airlineLocators")
	private String airlineLocators;
	
	/**
	 * Same encoding as setRecordLocators: an empty collection becomes "", and otherwise each item
	 * is enclosed in '|'.
	 */
	public void setAirlineLocators(Collection<String> value) {
		if(value.isEmpty()){
			this.airlineLocators="";
			return ;
		}
		StringBuilder buf=new StringBuilder();
		for(String item:value){
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		this.airlineLocators=buf.toString();
	}
	
	/**
	 * Builds a fresh index object from the stored columns. preferredProperties limits which
	 * optional properties are filled, and an empty set means all of them. Uid, source, navigation
	 * key, modified and productUid are filled for any requested set. A failure in one reference
	 * property is logged and nulls only that property.
	 */
	@Override
	public ProductSearchIndex toIndex(Set<String> preferredProperties) {
		ProductSearchIndex result = null;
		// When IndexUsageHandler reports statistics as enabled, the instrumented subclass is
		// created instead of the plain index; both receive the same uid.
		if (IndexUsageHandler.get().isStatEnabled()) {
			result = new InstrumentedProductSearchIndex(getUid());
		} else {
			result = new ProductSearchIndex(getUid());
		}
		// The source is built from containerUid, the resolved entityType class and the reference
		// caption. Any exception here, such as an unresolvable class name, is logged and leaves
		// the source null rather than aborting the conversion.
		try{
			@SuppressWarnings("unchecked")
			Class<BookingFile> entityClass = (Class<BookingFile>) XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<BookingFile>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception ex){
			result.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of " + ProductSearchIndex.class.getName(), ex);
		}
		// Navigation key and modification time are copied regardless of preferredProperties.
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		// Each optional property follows the same test. With {"status"}, only status is copied
		// here and the other filtered properties stay at whatever the new index object starts
		// with.
		if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocator")) {
			result.setRecordLocator(recordLocator);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("gdsName")) {
			result.setGdsName(gdsName);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwnerNumber")) {
			result.setBlankOwnerNumber(blankOwnerNumber);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("conjunctionsCount")) {
			result.setConjunctionsCount(conjunctionsCount);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
			result.setStatus(status);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("travellerName")) {
			result.setTravellerName(travellerName);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
			// The stored Date is passed through MiscUtil.cloneDate instead of being handed over
			// directly.
			result.setIssueDate(MiscUtil.cloneDate(issueDate));
		}
		// productUid is not filtered by preferredProperties.
		result.setProductUid(productUid);
		// Unlike agency, agent, subagency, blankOwner and client, salesPoint resolves its stored
		// class name without consulting any renamer.
		if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
			try {
				if (salesPoint != null) {
					String className = salesPointEntityClassName;
					@SuppressWarnings("unchecked")
					Class<SalesPoint> etType = (Class<SalesPoint>) XHelper.getClass(className);
					result.setSalesPoint(new EntityReference<SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
				} else {
					result.setSalesPoint(null);
				}
			} catch (Exception ex) {
				result.setSalesPoint(null);
				LoggerFactory.getLogger(getClass()).error(("error occured while setting property salesPoint" ), ex); 
			} 
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
			try {
				if (agency != null) {
					String className = agencyEntityClassName;
					// If an Organization renamer is registered, the stored class name is rewritten
					// before XHelper.getClass resolves it. The registry lookup is made once for
					// the test and once for the call.
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					@SuppressWarnings("unchecked")
					Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
					result.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));
				} else {
					result.setAgency(null);
				}
			} catch (Exception ex) {
				result.setAgency(null);
				LoggerFactory.getLogger(getClass()).error(("error occured while setting property agency" ), ex); 
			} 
		}
		// Agent references go through the Person renamer instead of the Organization one.
		if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
			try {
				if (agent != null) {
					String className = agentEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
					}
					@SuppressWarnings("unchecked")
					Class<Person> etType = (Class<Person>) XHelper.getClass(className);
					result.setAgent(new EntityReference<Person>(agent, etType, agentReferenceCaption));
				} else {
					result.setAgent(null);
				}
			} catch (Exception ex) {
				result.setAgent(null);
				LoggerFactory.getLogger(getClass()).error(("error occured while setting property agent" ), ex); 
			} 
		}
		// Uses the same resolve-or-null pattern as agency, including the Organization renamer.
		if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
			try {
				if (subagency != null) {
					String className = subagencyEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					@SuppressWarnings("unchecked")
					Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
					result.setSubagency(new EntityReference<Organization>(subagency, etType, subagencyReferenceCaption));
				} else {
					result.setSubagency(null);
				}
			} catch (Exception ex) {
				result.setSubagency(null);
				LoggerFactory.getLogger(getClass()).error(("error occured while setting property subagency" ), ex); 
			} 
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("validatorCode")) {
			result.setValidatorCode(validatorCode);
		}
		// Follows the same pattern: a null uid gives a null reference, and a resolution error is
		// logged and also gives null.
		if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) {
			try {
				if (blankOwner != null) {
					String className = blankOwnerEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					@SuppressWarnings("unchecked")
					Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
					result.setBlankOwner(new EntityReference<Organization>(blankOwner, etType, blankOwnerReferenceCaption));
				} else {
					result.setBlankOwner(null);
				}
			} catch (Exception ex) {
				result.setBlankOwner(null);
				LoggerFactory.getLogger(getClass()).error(("error occured while setting property blankOwner" ), ex); 
			} 
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("systemNumber")) {
			result.setSystemNumber(systemNumber);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("scn")) {
			result.setScn(scn);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("eticket")) {
			// Null, which setEticket allows, is reported as false so the index never receives a
			// null flag here.
			result.setEticket(eticket == null ? false : eticket);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("relatedTicketNo")) {
			result.setRelatedTicketNo(relatedTicketNo);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("blankType")) {
			// Dictionary references are recreated from their stored codes; a null code yields a
			// null reference.
			result.setBlankType(blankType != null ? new BlankTypeReference(blankType) : null);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("carrier")) {
			result.setCarrier(carrier != null ? new AirlineReference(carrier) : null);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("carrierNumber")) {
			result.setCarrierNumber(carrierNumber);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("passengerType")) {
			result.setPassengerType(passengerType != null ? new PassengerTypeReference(passengerType) : null);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("productCategory")) {
			result.setProductCategory(productCategory);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("tariffType")) {
			result.setTariffType(tariffType);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {
			result.setTicketType(ticketType);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("mcoCategory")) {
			result.setMcoCategory(mcoCategory);
		}
		// Client uses the Organization renamer, like agency and subagency.
		if (preferredProperties.isEmpty() || preferredProperties.contains("client")) {
			try {
				if (client != null) {
					String className = clientEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
					}
					@SuppressWarnings("unchecked")
					Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
					result.setClient(new EntityReference<Organization>(client, etType, clientReferenceCaption));
				} else {
					result.setClient(null);
				}
			} catch (Exception ex) {
				result.setClient(null);
				LoggerFactory.getLogger(getClass()).error(("error occured while setting property client" ), ex); 
			} 
		}
		// The list is cleared first, so it holds only decoded items and stays empty when the
		// property is not requested. Splitting "|AB1|CD2|" on '|' yields "", "AB1" and "CD2"
		// (Java's split drops trailing empty strings), and the nonBlank check skips the leading
		// "".
		result.getRecordLocators().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) 
				&& TextUtil.nonBlank(recordLocators)){
			for(String item:recordLocators.split("\\|")){
				if(TextUtil.nonBlank(item))
					result.getRecordLocators().add(item);
			}
		}
		
		result.getGdsNames().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) 
				&& TextUtil.nonBlank(gdsNames)){
			for(String item:gdsNames.split("\\|")){
				if(TextUtil.nonBlank(item)){
					// Names that findEnumConstant cannot match are skipped instead of being added
					// as null.
					GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item);
					if(enumItem != null)
						result.getGdsNames().add(enumItem);
				}
			}
		}
		// Decoded the same way as recordLocators: cleared first, then filled with the non-blank
		// pipe-separated items.
		result.getAirlineLocators().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("airlineLocators")) 
				&& TextUtil.nonBlank(airlineLocators)){
			for(String item:airlineLocators.split("\\|")){
				if(TextUtil.nonBlank(item))
					result.getAirlineLocators().add(item);
			}
		}
		
		return result;
	}

	/**
	 * Large-object text that toIndex never reads; it is exposed only through its own getter and
	 * setter.
	 */
	@Lob
	@Column(length=1073741824)
	private String aggregatedData;

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData=value;
	}

}
