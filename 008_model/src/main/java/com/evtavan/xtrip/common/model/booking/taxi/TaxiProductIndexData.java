/*
 * Stores a flat, queryable database row for a taxi product inside a booking file, and rebuilds a
 * TaxiProductIndex from that row. The setters take rich values and reduce them to columns: enums
 * become names, dictionary references become codes, entity references become a UID plus class name
 * plus caption, and string collections become one pipe-delimited text. Several setters also pass
 * their value to an optional DataAggregator, so setAggregator must come first for those values to
 * be aggregated. toIndex reverses the mapping and can limit which properties it copies.
 */
package com.evtavan.xtrip.common.model.booking.taxi;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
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
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * Hibernate model to store taxi product indexes
 */
@Entity
public class TaxiProductIndexData extends BaseIndexData<BookingFile, TaxiProductIndex> {

	private static final long serialVersionUID = 1896023534708745138L;
	/**
	 * Not mapped to a column, so it is null on a fresh object and on every row loaded by
	 * Hibernate; while null, the setters skip aggregation.
	 */
	@Transient
	private DataAggregator aggregator = null;

	/**
	 * Only setters called after this see the aggregator; values set earlier are not replayed into
	 * it.
	 */
	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}

	/**
	 * Required UID of the container entity; toIndex pairs it with entityType and the reference
	 * caption to rebuild the index's source reference.
	 */
	@Column(nullable = false)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_containerUid")
	private String containerUid;

	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Holds a class name that toIndex resolves through XHelper.getClass; if resolution throws, the
	 * index source becomes null and the error is logged rather than rethrown.
	 */
	@Column(nullable = false)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	/**
	 * Persisted by constant name (EnumType.STRING), so a renamed ProductStatus constant no longer
	 * matches rows already written under the old name.
	 */
	@Enumerated(EnumType.STRING)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_status")
	private ProductStatus status;

	/**
	 * Stores the status and, when an aggregator is attached, also hands it the same value.
	 */
	public void setStatus(ProductStatus value) {
		this.status = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_issueDate")
	private Date issueDate;

	public void setIssueDate(Date value) {
		this.issueDate = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_issueDateTime")
	private Date issueDateTime;

	/**
	 * Unlike setIssueDate, this setter does not feed the aggregator.
	 */
	public void setIssueDateTime(Date value) {
		this.issueDateTime = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_systemNumber")
	private String systemNumber;

	public void setSystemNumber(String value) {
		this.systemNumber = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_carClass")
	private String carClass;

	/**
	 * Keeps only the dictionary code; toIndex rebuilds a CarClassReference from that code alone,
	 * so nothing else carried by the reference survives the round trip.
	 */
	public void setCarClass(DictionaryReference<CarClass> value) {
		this.carClass = value != null ? value.getCode() : null;
	}

	/**
	 * supplier, supplierEntityClassName and supplierReferenceCaption form one triple that
	 * setSupplier always writes together; all three are null for a null reference.
	 */
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;

	/**
	 * Stores the UID, the fully qualified class name from getType().getName(), and the reference's
	 * toString() as caption; toIndex turns these back into an EntityReference after an optional
	 * class-name rename.
	 */
	public void setSupplier(EntityReference<Organization> value) {
		this.supplier = value != null ? value.getUid() : null;
		this.supplierEntityClassName = value != null ? value.getType().getName() : null;
		this.supplierReferenceCaption = value != null ? value.toString() : null;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_dateStart")
	private Date dateStart;

	public void setDateStart(Date value) {
		this.dateStart = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_dateEnd")
	private Date dateEnd;

	public void setDateEnd(Date value) {
		this.dateEnd = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_finishDate")
	private Date finishDate;

	public void setFinishDate(Date value) {
		this.finishDate = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_finishDateTime")
	private Date finishDateTime;

	public void setFinishDateTime(Date value) {
		this.finishDateTime = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_destinationAddress")
	private String destinationAddress;

	public void setDestinationAddress(String value) {
		this.destinationAddress = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_sourceAddress")
	private String sourceAddress;

	public void setSourceAddress(String value) {
		this.sourceAddress = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_country")
	private String country;

	/**
	 * Keeps only the country code; toIndex rebuilds a CountryReference from it.
	 */
	public void setCountry(DictionaryReference<Country> value) {
		this.country = value != null ? value.getCode() : null;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_city")
	private String city;

	/**
	 * Keeps only the location code; toIndex rebuilds a GeoLocationReference from it.
	 */
	public void setCity(DictionaryReference<GeoLocation> value) {
		this.city = value != null ? value.getCode() : null;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_client")
	private String client;
	private String clientEntityClassName;
	private String clientReferenceCaption;

	/**
	 * Same UID, class name and caption triple as setSupplier, for the client organization; this
	 * one is not aggregated.
	 */
	public void setClient(EntityReference<Organization> value) {
		this.client = value != null ? value.getUid() : null;
		this.clientEntityClassName = value != null ? value.getType().getName() : null;
		this.clientReferenceCaption = value != null ? value.toString() : null;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_blankOwner")
	private String blankOwner;
	private String blankOwnerEntityClassName;
	private String blankOwnerReferenceCaption;

	public void setBlankOwner(EntityReference<Organization> value) {
		this.blankOwner = value != null ? value.getUid() : null;
		this.blankOwnerEntityClassName = value != null ? value.getType().getName() : null;
		this.blankOwnerReferenceCaption = value != null ? value.toString() : null;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_agency")
	private String agency;
	private String agencyEntityClassName;
	private String agencyReferenceCaption;

	public void setAgency(EntityReference<Organization> value) {
		this.agency = value != null ? value.getUid() : null;
		this.agencyEntityClassName = value != null ? value.getType().getName() : null;
		this.agencyReferenceCaption = value != null ? value.toString() : null;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_subagency")
	private String subagency;
	private String subagencyEntityClassName;
	private String subagencyReferenceCaption;

	public void setSubagency(EntityReference<Organization> value) {
		this.subagency = value != null ? value.getUid() : null;
		this.subagencyEntityClassName = value != null ? value.getType().getName() : null;
		this.subagencyReferenceCaption = value != null ? value.toString() : null;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_agent")
	private String agent;
	private String agentEntityClassName;
	private String agentReferenceCaption;

	/**
	 * Unlike the organization setters, this one also passes the whole reference to the aggregator,
	 * not just its UID.
	 */
	public void setAgent(EntityReference<Person> value) {
		this.agent = value != null ? value.getUid() : null;
		this.agentEntityClassName = value != null ? value.getType().getName() : null;
		this.agentReferenceCaption = value != null ? value.toString() : null;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_salesPoint")
	private String salesPoint;
	private String salesPointEntityClassName;
	private String salesPointReferenceCaption;

	/**
	 * Stores the sales point triple and aggregates the reference; toIndex resolves this class name
	 * without any renamer.
	 */
	public void setSalesPoint(EntityReference<SalesPoint> value) {
		this.salesPoint = value != null ? value.getUid() : null;
		this.salesPointEntityClassName = value != null ? value.getType().getName() : null;
		this.salesPointReferenceCaption = value != null ? value.toString() : null;
		if (aggregator != null) aggregator.aggregate(value);
	}

	/**
	 * Persisted by constant name, like status.
	 */
	@Enumerated(EnumType.STRING)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_ticketType")
	private TicketType ticketType;

	public void setTicketType(TicketType value) {
		this.ticketType = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_bookingNumber")
	private String bookingNumber;

	public void setBookingNumber(String value) {
		this.bookingNumber = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_pnr")
	private String pnr;

	public void setPnr(String value) {
		this.pnr = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_displayedRecordLocator")
	private String displayedRecordLocator;

	/**
	 * Not aggregated, unlike bookingNumber and pnr.
	 */
	public void setDisplayedRecordLocator(String value) {
		this.displayedRecordLocator = value;
	}

	/**
	 * The monetary columns from here through clientCommission and supplierCommission are stored as
	 * given and never aggregated.
	 */
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_equivalentSum")
	private BigDecimal equivalentSum;

	public void setEquivalentSum(BigDecimal value) {
		this.equivalentSum = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_equivalentFareCurrency")
	private String equivalentFareCurrency;

	public void setEquivalentFareCurrency(String value) {
		this.equivalentFareCurrency = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_totalPrice")
	private BigDecimal totalPrice;

	public void setTotalPrice(BigDecimal value) {
		this.totalPrice = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_penalty")
	private BigDecimal penalty;

	public void setPenalty(BigDecimal value) {
		this.penalty = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_clientFee")
	private BigDecimal clientFee;

	public void setClientFee(BigDecimal value) {
		this.clientFee = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_supplierFee")
	private BigDecimal supplierFee;

	public void setSupplierFee(BigDecimal value) {
		this.supplierFee = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_clientCommission")
	private BigDecimal clientCommission;

	public void setClientCommission(BigDecimal value) {
		this.clientCommission = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_supplierCommission")
	private BigDecimal supplierCommission;

	public void setSupplierCommission(BigDecimal value) {
		this.supplierCommission = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_comments")
	private String comments;

	public void setComments(String value) {
		this.comments = value;
		if (aggregator != null) aggregator.aggregate(value);
	}

	/**
	 * Each flag starts as FALSE on a new object, but its setter can store null; toIndex maps a
	 * null flag to false.
	 */
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_inFinanceDocuments")
	private Boolean inFinanceDocuments = Boolean.FALSE;

	public void setInFinanceDocuments(Boolean value) {
		this.inFinanceDocuments = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_hasClientDebt")
	private Boolean hasClientDebt = Boolean.FALSE;

	public void setHasClientDebt(Boolean value) {
		this.hasClientDebt = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_hasNotes")
	private Boolean hasNotes = Boolean.FALSE;

	public void setHasNotes(Boolean value) {
		this.hasNotes = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_hasErrors")
	private Boolean hasErrors = Boolean.FALSE;

	public void setHasErrors(Boolean value) {
		this.hasErrors = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_hasOtherErrors")
	private Boolean hasOtherErrors = Boolean.FALSE;

	public void setHasOtherErrors(Boolean value) {
		this.hasOtherErrors = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_checked")
	private Boolean checked = Boolean.FALSE;

	public void setChecked(Boolean value) {
		this.checked = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_completed")
	private Boolean completed = Boolean.FALSE;

	public void setCompleted(Boolean value) {
		this.completed = value;
	}

	@org.hibernate.annotations.Index(name = "TaxiProductIndex_clientFopAmount")
	private BigDecimal clientFopAmount;

	public void setClientFopAmount(BigDecimal value) {
		this.clientFopAmount = value;
	}

	/**
	 * Column length is 1024 * 1024 * 1024 = 1073741824 characters.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_travellersNames")
	private String travellersNames;

	/**
	 * Wraps every item in pipes, so ["A", "B"] becomes "|A|B|" and an empty collection becomes "";
	 * a null collection throws at isEmpty. toIndex splits on each '|', so an item that contains a
	 * pipe comes back as several items.
	 */
	public void setTravellersNames(Collection<String> value) {
		if (value.isEmpty()) {
			travellersNames = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		travellersNames = buf.toString();
	}

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_recordLocators")
	private String recordLocators;

	/**
	 * Same pipe encoding as setTravellersNames: ["X1", "Y2"] is stored as "|X1|Y2|".
	 */
	public void setRecordLocators(Collection<String> value) {
		if (value.isEmpty()) {
			recordLocators = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		recordLocators = buf.toString();
	}

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@org.hibernate.annotations.Index(name = "TaxiProductIndex_gdsNames")
	private String gdsNames;

	/**
	 * Stores each GdsName by its constant name between pipes; a null element goes through
	 * StringBuilder.append as the text "null".
	 */
	public void setGdsNames(Collection<GdsName> value) {
		if (value.isEmpty()) {
			gdsNames = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (GdsName item : value) {
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		gdsNames = buf.toString();
	}

	/**
	 * An empty preferredProperties copies every property; otherwise only properties whose names
	 * appear in it are copied, and the rest keep the index's defaults. UID, source, navigation key
	 * and modification time are always set, and a null set throws at the first isEmpty call.
	 */
	@Override
	public TaxiProductIndex toIndex(Set<String> preferredProperties) {
		// Builds the instrumented subclass when IndexUsageHandler reports that statistics are
		// enabled; both variants receive the same UID.
		TaxiProductIndex index = IndexUsageHandler.get().isStatEnabled() ?
				new InstrumentedTaxiProductIndex(getUid()) :
				new TaxiProductIndex(getUid());
		// A failure to resolve the source class is logged and leaves the source null; the method
		// goes on filling the other properties.
		try {
			Class<BookingFile> entityClass = XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<BookingFile>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception ex) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error(
					"Error occured while setting source of com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex",
					ex);
		}
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// Each check compares against the exact property name, so a caller asking for "status"
		// must spell it as the field does.
		if (preferredProperties.isEmpty() || preferredProperties.contains("status")) index.setStatus(this.status);
		if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate"))
			index.setIssueDate(MiscUtil.cloneDate(this.issueDate));
		if (preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime"))
			index.setIssueDateTime(MiscUtil.cloneDate(this.issueDateTime));
		if (preferredProperties.isEmpty() || preferredProperties.contains("systemNumber"))
			index.setSystemNumber(this.systemNumber);
		// Rebuilds the reference from the stored code only when a code exists, otherwise sets
		// null.
		if (preferredProperties.isEmpty() || preferredProperties.contains("carClass"))
			index
					.setCarClass(carClass != null ?
							new CarClassReference(this.carClass) :
							null);
		// The try covers only this property: a missing or unloadable class sets supplier to null
		// and logs the error, and the following properties are still copied.
		if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")) try {
			if (supplier != null) {
				String className = this.supplierEntityClassName;
				// When MetaRegistry has an OrganizationRenamer, the stored class name is passed
				// through renameIndexClassNameField before loading, so rows written under an older
				// class name can still resolve.
				if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
					className =
							MetaRegistry
									.get()
									.findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
									.renameIndexClassNameField(className);
				}
				@SuppressWarnings({ "unchecked" })
				Class<Organization> etType = XHelper.getClass(className);
				// Rebuilds the reference from the stored UID, the resolved class and the stored
				// caption.
				index.setSupplier(new EntityReference<Organization>(this.supplier, etType, supplierReferenceCaption));
			} else index.setSupplier(null);
		} catch (Exception ex) {
			index.setSupplier(null);
			LoggerFactory.getLogger(getClass()).error("error occured while setting property " + "supplier", ex);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("dateStart"))
			index.setDateStart(MiscUtil.cloneDate(this.dateStart));
		if (preferredProperties.isEmpty() || preferredProperties.contains("dateEnd"))
			index.setDateEnd(MiscUtil.cloneDate(this.dateEnd));
		if (preferredProperties.isEmpty() || preferredProperties.contains("finishDate"))
			index.setFinishDate(MiscUtil.cloneDate(this.finishDate));
		if (preferredProperties.isEmpty() || preferredProperties.contains("finishDateTime"))
			index.setFinishDateTime(MiscUtil.cloneDate(this.finishDateTime));
		if (preferredProperties.isEmpty() || preferredProperties.contains("destinationAddress"))
			index.setDestinationAddress(this.destinationAddress);
		if (preferredProperties.isEmpty() || preferredProperties.contains("sourceAddress"))
			index.setSourceAddress(this.sourceAddress);
		if (preferredProperties.isEmpty() || preferredProperties.contains("country"))
			index
					.setCountry(country != null ?
							new CountryReference(this.country) :
							null);
		if (preferredProperties.isEmpty() || preferredProperties.contains("city"))
			index
					.setCity(city != null ?
							new GeoLocationReference(this.city) :
							null);
		// Same rename, resolve and fallback steps as supplier, applied to the client triple.
		if (preferredProperties.isEmpty() || preferredProperties.contains("client")) try {
			if (client != null) {
				String className = this.clientEntityClassName;
				if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
					className =
							MetaRegistry
									.get()
									.findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
									.renameIndexClassNameField(className);
				}
				@SuppressWarnings({ "unchecked" })
				Class<Organization> etType = XHelper.getClass(className);
				index.setClient(new EntityReference<Organization>(this.client, etType, clientReferenceCaption));
			} else index.setClient(null);
		} catch (Exception ex) {
			index.setClient(null);
			LoggerFactory.getLogger(getClass()).error("error occured while setting property " + "client", ex);
		}
		// Same steps as supplier, applied to the blank owner triple.
		if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) try {
			if (blankOwner != null) {
				String className = this.blankOwnerEntityClassName;
				if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
					className =
							MetaRegistry
									.get()
									.findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
									.renameIndexClassNameField(className);
				}
				@SuppressWarnings({ "unchecked" })
				Class<Organization> etType = XHelper.getClass(className);
				index.setBlankOwner(new EntityReference<Organization>(this.blankOwner, etType,
						blankOwnerReferenceCaption));
			} else index.setBlankOwner(null);
		} catch (Exception ex) {
			index.setBlankOwner(null);
			LoggerFactory.getLogger(getClass()).error("error occured while setting property " + "blankOwner", ex);
		}
		// Same steps as supplier, applied to the agency triple.
		if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) try {
			if (agency != null) {
				String className = this.agencyEntityClassName;
				if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
					className =
							MetaRegistry
									.get()
									.findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
									.renameIndexClassNameField(className);
				}
				@SuppressWarnings({ "unchecked" })
				Class<Organization> etType = XHelper.getClass(className);
				index.setAgency(new EntityReference<Organization>(this.agency, etType, agencyReferenceCaption));
			} else index.setAgency(null);
		} catch (Exception ex) {
			index.setAgency(null);
			LoggerFactory.getLogger(getClass()).error("error occured while setting property " + "agency", ex);
		}
		// Same steps as supplier, applied to the subagency triple.
		if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) try {
			if (subagency != null) {
				String className = this.subagencyEntityClassName;
				if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
					className =
							MetaRegistry
									.get()
									.findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
									.renameIndexClassNameField(className);
				}
				@SuppressWarnings({ "unchecked" })
				Class<Organization> etType = XHelper.getClass(className);
				index.setSubagency(new EntityReference<Organization>(this.subagency, etType, subagencyReferenceCaption));
			} else index.setSubagency(null);
		} catch (Exception ex) {
			index.setSubagency(null);
			LoggerFactory.getLogger(getClass()).error("error occured while setting property " + "subagency", ex);
		}
		// Follows the supplier pattern but looks up PersonRenamer, since the agent reference
		// points to a Person.
		if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) try {
			if (agent != null) {
				String className = this.agentEntityClassName;
				if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
					className =
							MetaRegistry
									.get()
									.findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")
									.renameIndexClassNameField(className);
				}
				@SuppressWarnings({ "unchecked" })
				Class<Person> etType = XHelper.getClass(className);
				index.setAgent(new EntityReference<Person>(this.agent, etType, agentReferenceCaption));
			} else index.setAgent(null);
		} catch (Exception ex) {
			index.setAgent(null);
			LoggerFactory.getLogger(getClass()).error("error occured while setting property " + "agent", ex);
		}
		// No renamer lookup here: the stored class name is loaded exactly as written.
		if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) try {
			if (salesPoint != null) {
				String className = this.salesPointEntityClassName;
				@SuppressWarnings({ "unchecked" })
				Class<SalesPoint> etType = XHelper.getClass(className);
				index.setSalesPoint(new EntityReference<SalesPoint>(this.salesPoint, etType, salesPointReferenceCaption));
			} else index.setSalesPoint(null);
		} catch (Exception ex) {
			index.setSalesPoint(null);
			LoggerFactory.getLogger(getClass()).error("error occured while setting property " + "salesPoint", ex);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType"))
			index.setTicketType(this.ticketType);
		if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber"))
			index.setBookingNumber(this.bookingNumber);
		if (preferredProperties.isEmpty() || preferredProperties.contains("pnr")) index.setPnr(this.pnr);
		if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator"))
			index.setDisplayedRecordLocator(this.displayedRecordLocator);
		if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentSum"))
			index.setEquivalentSum(this.equivalentSum);
		if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentFareCurrency"))
			index.setEquivalentFareCurrency(this.equivalentFareCurrency);
		if (preferredProperties.isEmpty() || preferredProperties.contains("totalPrice"))
			index.setTotalPrice(this.totalPrice);
		if (preferredProperties.isEmpty() || preferredProperties.contains("penalty")) index.setPenalty(this.penalty);
		if (preferredProperties.isEmpty() || preferredProperties.contains("clientFee"))
			index.setClientFee(this.clientFee);
		if (preferredProperties.isEmpty() || preferredProperties.contains("supplierFee"))
			index.setSupplierFee(this.supplierFee);
		if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommission"))
			index.setClientCommission(this.clientCommission);
		if (preferredProperties.isEmpty() || preferredProperties.contains("supplierCommission"))
			index.setSupplierCommission(this.supplierCommission);
		if (preferredProperties.isEmpty() || preferredProperties.contains("comments")) index.setComments(this.comments);
		// A null flag becomes false, so the index always receives a primitive-compatible value.
		if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments"))
			index.setInFinanceDocuments(inFinanceDocuments == null ? false : inFinanceDocuments);
		if (preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt"))
			index.setHasClientDebt(hasClientDebt == null ? false : hasClientDebt);
		if (preferredProperties.isEmpty() || preferredProperties.contains("hasNotes"))
			index.setHasNotes(hasNotes == null ? false : hasNotes);
		if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors"))
			index.setHasErrors(hasErrors == null ? false : hasErrors);
		if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors"))
			index.setHasOtherErrors(hasOtherErrors == null ? false : hasOtherErrors);
		if (preferredProperties.isEmpty() || preferredProperties.contains("checked"))
			index.setChecked(checked == null ? false : checked);
		if (preferredProperties.isEmpty() || preferredProperties.contains("completed"))
			index.setCompleted(completed == null ? false : completed);
		// Copied as stored, including null.
		if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAmount"))
			index.setClientFopAmount(this.clientFopAmount);
		// The collection is cleared even when the property is not requested, so an unrequested or
		// blank value leaves the index list empty.
		index.getTravellersNames().clear();
		// Decoding "|A|B|" with split gives ["", "A", "B"], because split drops trailing empty
		// strings but keeps the leading one; the nonBlank filter then drops the leading "" and any
		// blank items.
		if ((preferredProperties.isEmpty() || preferredProperties.contains("travellersNames"))
				&& TextUtil.nonBlank(travellersNames))
			for (String item : travellersNames.split("\\|")) if (TextUtil.nonBlank(item)) index.getTravellersNames().add(
					item);
		// Cleared and decoded exactly like travellersNames.
		index.getRecordLocators().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators"))
				&& TextUtil.nonBlank(recordLocators))
			for (String item : recordLocators.split("\\|")) if (TextUtil.nonBlank(item)) index.getRecordLocators()
					.add(item);
		// Cleared first like the other collections; decoding also maps each name back to a
		// constant.
		index.getGdsNames().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames"))
				&& TextUtil.nonBlank(gdsNames))
			for (String item : gdsNames.split("\\|")) if (TextUtil.nonBlank(item)) {
				// Looks up the constant by name; when findEnumConstant returns null for a name,
				// the item is skipped rather than failing the whole index.
				GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item);
				if (enumItem != null) index.getGdsNames().add(enumItem);
			}
		return index;
	}

	/**
	 * Large text column of the same 1073741824-character length; this class only stores and
	 * returns it and does not fill it from the aggregator itself.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String aggregatedData;

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}
}
