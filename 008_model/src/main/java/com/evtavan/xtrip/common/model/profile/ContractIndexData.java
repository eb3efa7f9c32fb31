/*
 * Stores one contract's searchable properties as indexed columns of a persistent row and rebuilds
 * a ContractIndex from them. The setters flatten domain values as they come in. A single
 * organization reference becomes three columns: uid, class name and caption. A collection of
 * references becomes three parallel '|'-delimited strings whose positions line up. toIndex
 * reverses the mapping: it creates the index, restores its source reference, then copies each
 * property named in preferredProperties, or every property when that set is empty. Class names are
 * resolved through XHelper, and for organizations they first pass through a renamer from
 * MetaRegistry when one is registered; a conversion failure is logged and only that property or
 * item is lost.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

/**
 * The raw EntityReference constructions in toIndex produce the warnings suppressed here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
@Entity
public class ContractIndexData extends BaseIndexData<Contract, ContractIndex> {

	private static final long serialVersionUID = 5291646225457187893L;

	// @Transient keeps this out of the table, so it lives only as long as this object and is never
	// reloaded from the database.
	@Transient
	private DataAggregator aggregator = null;

	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}

	// Non-null uid that toIndex uses as the uid of the index's source reference.
	@Column(nullable = false)
	@Index(name = "ContractIndex_containerUid")
	private String containerUid;

	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	// Stored class name that toIndex resolves with XHelper.getClass; if it cannot be resolved, the
	// index gets a null source.
	@Column(nullable = false)
	@Index(name = "ContractIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	// Defaults to false; a null read back from the database is also turned into false by toIndex.
	@Index(name = "ContractIndex_disabled")
	private Boolean disabled = false;

	@Enumerated(EnumType.STRING)
	@Index(name = "ContractIndex_contractType")
	private ContractType contractType;

	@Index(name = "ContractIndex_name")
	private String name;

	// Only the uid is indexed; the class name and caption columns beside it let toIndex rebuild
	// the full reference from this row alone.
	@Index(name = "ContractIndex_vendor")
	private String vendor;
	private String vendorEntityClassName;
	private String vendorReferenceCaption;

	// Same three-column layout as vendor: uid, class name and caption.
	@Index(name = "ContractIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;

	@Index(name = "ContractIndex_priority")
	private Double priority;

	public void setDisabled(Boolean value) {
		this.disabled = value;
	}

	public void setContractType(ContractType value) {
		this.contractType = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	// A null reference clears all three vendor columns together, so toIndex never sees a caption
	// without a uid. A non-null reference must have a type, or getType().getName() throws.
	public void setVendor(EntityReference<Organization> value) {
		this.vendor = (value != null) ? value.getUid() : null;
		this.vendorEntityClassName = (value != null) ? value.getType().getName() : null;
		this.vendorReferenceCaption = (value != null) ? value.toString() : null;
	}

	// Same rule as setVendor: null clears all three columns, and a non-null reference needs a
	// type.
	public void setSupplier(EntityReference<Organization> value) {
		this.supplier = (value != null) ? value.getUid() : null;
		this.supplierEntityClassName = (value != null) ? value.getType().getName() : null;
		this.supplierReferenceCaption = (value != null) ? value.toString() : null;
	}

	public void setPriority(Double value) {
		this.priority = value;
	}

	// Defaults to false, and toIndex reads a stored null as false.
	@Index(name = "ContractIndex_typicalContract")
	private Boolean typicalContract = false;

	public void setTypicalContract(Boolean value) {
		this.typicalContract = value;
	}

	// Defaults to false, and toIndex reads a stored null as false.
	@Index(name = "ContractIndex_defaultContract")
	private Boolean defaultContract = false;

	@Index(name = "ContractIndex_number")
	private String number;

	@Index(name = "ContractIndex_customer")
	private String customer;
	private String customerEntityClassName;
	private String customerReferenceCaption;

	// Stored by constant name, so renaming a HotelProvider constant would leave existing rows
	// unreadable.
	@Enumerated(EnumType.STRING)
	@Index(name = "ContractIndex_provider")
	private HotelProvider provider;

	// Stored by constant name, the same as provider.
	@Enumerated(EnumType.STRING)
	@Index(name = "ContractIndex_transferProvider")
	private TransferProvider transferProvider;

	// TIMESTAMP keeps both date and time of day.
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ContractIndex_issueDate")
	private Date issueDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ContractIndex_startDate")
	private Date startDate;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "ContractIndex_endDate")
	private Date endDate;

	@Index(name = "ContractIndex_tourCode")
	private String tourCode;

	@Index(name = "ContractIndex_paymentCurrency")
	private String paymentCurrency;

	@Enumerated(EnumType.STRING)
	@Index(name = "ContractIndex_vendorContractType")
	private VendorContractType vendorContractType;

	public void setDefaultContract(Boolean value) {
		this.defaultContract = value;
	}

	public void setNumber(String value) {
		this.number = value;
	}

	// Null clears all three customer columns; a non-null reference must carry a type.
	public void setCustomer(EntityReference<Organization> value) {
		this.customer = (value != null) ? value.getUid() : null;
		this.customerEntityClassName = (value != null) ? value.getType().getName() : null;
		this.customerReferenceCaption = (value != null) ? value.toString() : null;
	}

	public void setProvider(HotelProvider value) {
		this.provider = value;
	}

	public void setTransferProvider(TransferProvider value) {
		this.transferProvider = value;
	}

	public void setIssueDate(Date value) {
		this.issueDate = value;
	}

	public void setStartDate(Date value) {
		this.startDate = value;
	}

	public void setEndDate(Date value) {
		this.endDate = value;
	}

	public void setTourCode(String value) {
		this.tourCode = value;
	}

	public void setPaymentCurrency(String value) {
		this.paymentCurrency = value;
	}

	public void setVendorContractType(VendorContractType value) {
		this.vendorContractType = value;
	}

	// Defaults to false, and toIndex reads a stored null as false.
	@Index(name = "ContractIndex_newModel")
	private Boolean newModel = false;

	@Enumerated(EnumType.STRING)
	@Index(name = "ContractIndex_agreementType")
	private AgreementType agreementType;

	// Holds the uids of the hotel clients in delimited form; the two columns after it hold class
	// names and captions at matching positions.
	@Lob
	@Column(length = 1 * 1024 * 1024 * 1024)
	@Index(name = "ContractIndex_hotelClients")
	private String hotelClients;
	@Lob
	@Column(length = 1 * 1024 * 1024 * 1024)
	private String hotelClientsEntityClassName;
	@Lob
	@Column(length = 1 * 1024 * 1024 * 1024)
	private String hotelClientsReferenceCaption;

	// Holds only uids, with no class name or caption columns, so toIndex restores plain strings.
	@Lob
	@Column(length = 1 * 1024 * 1024 * 1024)
	private String customerUids;

	// Delimited uids of model contracts, with parallel class name and caption columns at matching
	// positions.
	@Lob
	@Column(length = 1 * 1024 * 1024 * 1024)
	@Index(name = "ContractIndex_modelContracts")
	private String modelContracts;
	@Lob
	@Column(length = 1 * 1024 * 1024 * 1024)
	private String modelContractsEntityClassName;
	@Lob
	@Column(length = 1 * 1024 * 1024 * 1024)
	private String modelContractsReferenceCaption;

	public void setNewModel(Boolean value) {
		this.newModel = value;
	}

	public void setAgreementType(AgreementType value) {
		this.agreementType = value;
	}

	// Collections are stored as '|'-delimited strings, with a delimiter at both ends
	public void setHotelClients(Collection<EntityReference<Organization>> value) {
		// Nulls are dropped first so each position in the three strings stands for a real
		// reference. A null collection throws here.
		value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
		// An empty collection stores empty strings, not null; toIndex treats blank strings as no
		// entries.
		if (value.isEmpty()) {
			this.hotelClients = "";
			this.hotelClientsEntityClassName = "";
			this.hotelClientsReferenceCaption = "";
		} else {
			StringBuilder buf = new StringBuilder();
			StringBuilder buf2 = new StringBuilder();
			StringBuilder buf3 = new StringBuilder();
			for (EntityReference<Organization> item : value) {
				// Each entry is preceded by a delimiter and one more closes the string: uids a and
				// b give "|a|b|". Uids and captions must not contain '|', because toIndex splits
				// on it.
				buf.append('|');
				buf2.append('|');
				buf3.append('|');
				buf.append((item != null) ? item.getUid() : null);
				// A reference with no type appends the text "null". toIndex then fails to resolve
				// that class, logs the error and skips the entry.
				buf2.append((item != null && item.getType() != null) ? item.getType().getName() : null);
				buf3.append((item != null) ? item.getCaption() : null);
			}
			buf.append('|');
			buf2.append('|');
			buf3.append('|');
			this.hotelClients = buf.toString();
			this.hotelClientsEntityClassName = buf2.toString();
			this.hotelClientsReferenceCaption = buf3.toString();
		}
	}

	// Unlike the reference setters, nulls are not filtered, so a null item is stored as the text
	// "null". Example: ["x","y"] gives "|x|y|", and an empty collection gives "".
	public void setCustomerUids(Collection<String> value) {
		if (value.isEmpty())
			this.customerUids = "";
		else {
			StringBuilder buf = new StringBuilder();
			for (String item : value) {
				buf.append('|');
				buf.append(item);
			}
			buf.append('|');
			this.customerUids = buf.toString();
		}
	}

	// Same flattening as setHotelClients, applied to model contract references.
	public void setModelContracts(Collection<EntityReference<ModelContract>> value) {
		value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
		if (value.isEmpty()) {
			this.modelContracts = "";
			this.modelContractsEntityClassName = "";
			this.modelContractsReferenceCaption = "";
		} else {
			StringBuilder buf = new StringBuilder();
			StringBuilder buf2 = new StringBuilder();
			StringBuilder buf3 = new StringBuilder();
			for (EntityReference<ModelContract> item : value) {
				buf.append('|');
				buf2.append('|');
				buf3.append('|');
				buf.append((item != null) ? item.getUid() : null);
				buf2.append((item != null && item.getType() != null) ? item.getType().getName() : null);
				buf3.append((item != null) ? item.getCaption() : null);
			}
			buf.append('|');
			buf2.append('|');
			buf3.append('|');
			this.modelContracts = buf.toString();
			this.modelContractsEntityClassName = buf2.toString();
			this.modelContractsReferenceCaption = buf3.toString();
		}
	}

	// Builds a ContractIndex from the stored columns. An empty preferredProperties means every
	// property; otherwise only the named ones are filled and the rest keep the index's defaults.
	@Override
	public ContractIndex toIndex(Set<String> preferredProperties) {
		ContractIndex index;
		// When usage statistics are enabled, the instrumented subclass is built instead; both
		// receive this row's uid.
		if (IndexUsageHandler.get().isStatEnabled())
			index = new InstrumentedContractIndex(this.getUid());
		else
			index = new ContractIndex(this.getUid());
		// A bad entityType does not abort the conversion: the source becomes null, the error is
		// logged, and the remaining properties are still filled.
		try {
			Class<Contract> entityClass = XHelper.getClass(this.getEntityType());
			index.setSource(new EntityReference(this.getContainerUid(), entityClass, this.getReferenceCaption()));
		} catch (Exception e) {
			index.setSource(null);
			org.slf4j.LoggerFactory.getLogger(this.getClass())
					.error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.ContractIndex", e);
		}
		// Navigation key and modification time are copied whatever preferredProperties holds.
		index.setNavigationKey(this.getNavigationKey());
		index.setModified(this.getModified());
		if (preferredProperties.isEmpty() || preferredProperties.contains("disabled"))
			index.setDisabled((this.disabled == null) ? false : this.disabled);
		if (preferredProperties.isEmpty() || preferredProperties.contains("contractType"))
			index.setContractType(this.contractType);
		if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
			index.setName(this.name);
		if (preferredProperties.isEmpty() || preferredProperties.contains("vendor")) {
			try {
				// A null uid means no vendor was set. Otherwise the stored class name may be
				// rewritten by the registered organization renamer before XHelper resolves it. Any
				// failure leaves the vendor null and is logged.
				if (this.vendor != null) {
					String className = this.vendorEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
								.renameIndexClassNameField(className);
					Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
					index.setVendor(new EntityReference(this.vendor, etType, this.vendorReferenceCaption));
				} else
					index.setVendor(null);
			} catch (Exception e) {
				index.setVendor(null);
				org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property vendor", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
			try {
				// Same resolution as vendor: optional renamer, then XHelper, with null and a log
				// entry on failure.
				if (this.supplier != null) {
					String className = this.supplierEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
								.renameIndexClassNameField(className);
					Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
					index.setSupplier(new EntityReference(this.supplier, etType, this.supplierReferenceCaption));
				} else
					index.setSupplier(null);
			} catch (Exception e) {
				index.setSupplier(null);
				org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("priority"))
			index.setPriority(this.priority);
		if (preferredProperties.isEmpty() || preferredProperties.contains("typicalContract"))
			index.setTypicalContract((this.typicalContract == null) ? false : this.typicalContract);
		if (preferredProperties.isEmpty() || preferredProperties.contains("defaultContract"))
			index.setDefaultContract((this.defaultContract == null) ? false : this.defaultContract);
		if (preferredProperties.isEmpty() || preferredProperties.contains("number"))
			index.setNumber(this.number);
		if (preferredProperties.isEmpty() || preferredProperties.contains("customer")) {
			try {
				// Same resolution as vendor, applied to the customer columns.
				if (this.customer != null) {
					String className = this.customerEntityClassName;
					if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
						className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
								.renameIndexClassNameField(className);
					Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
					index.setCustomer(new EntityReference(this.customer, etType, this.customerReferenceCaption));
				} else
					index.setCustomer(null);
			} catch (Exception e) {
				index.setCustomer(null);
				org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property customer", e);
			}
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("provider"))
			index.setProvider(this.provider);
		if (preferredProperties.isEmpty() || preferredProperties.contains("transferProvider"))
			index.setTransferProvider(this.transferProvider);
		if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate"))
			index.setIssueDate(MiscUtil.cloneDate(this.issueDate));
		if (preferredProperties.isEmpty() || preferredProperties.contains("startDate"))
			index.setStartDate(MiscUtil.cloneDate(this.startDate));
		if (preferredProperties.isEmpty() || preferredProperties.contains("endDate"))
			index.setEndDate(MiscUtil.cloneDate(this.endDate));
		if (preferredProperties.isEmpty() || preferredProperties.contains("tourCode"))
			index.setTourCode(this.tourCode);
		if (preferredProperties.isEmpty() || preferredProperties.contains("paymentCurrency"))
			index.setPaymentCurrency(this.paymentCurrency);
		if (preferredProperties.isEmpty() || preferredProperties.contains("vendorContractType"))
			index.setVendorContractType(this.vendorContractType);
		if (preferredProperties.isEmpty() || preferredProperties.contains("newModel"))
			index.setNewModel((this.newModel == null) ? false : this.newModel);
		if (preferredProperties.isEmpty() || preferredProperties.contains("agreementType"))
			index.setAgreementType(this.agreementType);
		// Clearing first means a property that is skipped or blank leaves an empty list, never
		// entries the new index started with.
		index.getHotelClients().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("hotelClients")) && TextUtil.nonBlank(this.hotelClients)) {
			// With a leading delimiter, split gives an empty first element, and String.split drops
			// the trailing one. Example: "|a|b|" with classes "|X|Y|" and captions "|A|" gives
			// items ["","a","b"], classNames ["","X","Y"] and captions ["","A"].
			String[] items = this.hotelClients.split("\\|");
			String[] classNames = (TextUtil.nonBlank(this.hotelClientsEntityClassName) ? this.hotelClientsEntityClassName.split("\\|")
					: new String[0]);
			String[] captions = (TextUtil.nonBlank(this.hotelClientsReferenceCaption) ? this.hotelClientsReferenceCaption.split("\\|")
					: new String[0]);
			// Entries without a class name are not read. If the class column is blank, count is 0
			// and the list stays empty.
			int count = Math.min(items.length, classNames.length);
			for (int i = 0; i < count; i++) {
				String item = items[i];
				// Skips the empty element that the leading delimiter produces at index 0.
				if (TextUtil.nonBlank(item))
					try {
						String className = classNames[i];
						if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
							className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
									.renameIndexClassNameField(className);
						Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
						// A missing caption becomes null: in the example above, index 2 gets no
						// caption while index 1 gets "A".
						String caption = (i < captions.length) ? captions[i] : null;
						index.getHotelClients().add((item != null) ? new EntityReference(item, etType, caption) : null);
					} catch (Exception e) {
						org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occurred while setting property hotelClients", e);
					}
			}
		}
		index.getCustomerUids().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("customerUids")) && TextUtil.nonBlank(this.customerUids)) {
			// Blank elements from the delimiters are dropped, so "|x|y|" yields x and y.
			String[] items = this.customerUids.split("\\|");
			for (String item : items) {
				if (TextUtil.nonBlank(item))
					index.getCustomerUids().add(item);
			}
		}
		index.getModelContracts().clear();
		if ((preferredProperties.isEmpty() || preferredProperties.contains("modelContracts")) && TextUtil.nonBlank(this.modelContracts)) {
			String[] items = this.modelContracts.split("\\|");
			String[] classNames = (TextUtil.nonBlank(this.modelContractsEntityClassName) ? this.modelContractsEntityClassName.split("\\|")
					: new String[0]);
			String[] captions = (TextUtil.nonBlank(this.modelContractsReferenceCaption) ? this.modelContractsReferenceCaption.split("\\|")
					: new String[0]);
			// Decoded like hotelClients, but the class names go to XHelper unchanged, with no
			// renamer step.
			int count = Math.min(items.length, classNames.length);
			for (int i = 0; i < count; i++) {
				String item = items[i];
				if (TextUtil.nonBlank(item))
					try {
						String className = classNames[i];
						Class<com.evtavan.xtrip.common.model.profile.ModelContract> etType = XHelper.getClass(className);
						String caption = (i < captions.length) ? captions[i] : null;
						index.getModelContracts().add((item != null) ? new EntityReference(item, etType, caption) : null);
					} catch (Exception e) {
						org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occurred while setting property modelContracts", e);
					}
			}
		}
		return index;
	}

	// Large text column with a plain getter and setter; toIndex does not read it.
	@Lob
	@Column(length = 1 * 1024 * 1024 * 1024)
	private String aggregatedData;

	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}

}
