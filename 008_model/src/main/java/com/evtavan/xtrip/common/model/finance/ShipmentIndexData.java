/*
 * Persists a flattened, indexed copy of a shipment as a JPA entity and rebuilds a ShipmentIndex
 * from it. The setters take domain values and store them in column-friendly form: each entity
 * reference becomes a uid column plus class-name and caption columns, and each collection becomes
 * one '|'-delimited string. toIndex reverses this. It resolves stored class names back to classes,
 * passing some of them through renamers registered in MetaRegistry, and splits the delimited
 * strings. It copies only the properties the caller asks for, and an empty request means all of
 * them. A failure while rebuilding one reference is logged and leaves that property null without
 * stopping the rest.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.dict.ShipmentCategoryReference;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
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
import org.slf4j.LoggerFactory;

@Entity
public class ShipmentIndexData extends BaseIndexData<Shipment, ShipmentIndex> {

	private static final long serialVersionUID = -7189569573334724926L;

	@Transient
	private DataAggregator aggregator = null;

	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}

	/**
	 * Required column; toIndex uses it as the uid of the index's source reference, paired with the
	 * class that entityType resolves to.
	 */
	@Column(nullable = false)
	@Index(name = "ShipmentIndex_containerUid")
	private String containerUid;

	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Class name resolved with XHelper.getClass in toIndex to type the source reference; if that
	 * resolution throws, the index gets a null source instead of the call failing.
	 */
	@Column(nullable = false)
	@Index(name = "ShipmentIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	/**
	 * Boolean flags in this class start as FALSE, and toIndex turns a null read back from the row
	 * into false, so the index never receives null for them.
	 */
	@Index(name = "ShipmentIndex_exportedToSbis")
	private Boolean exportedToSbis = Boolean.FALSE;

	/**
	 * Stored with date and time; toIndex hands the index the result of MiscUtil.cloneDate on this
	 * value, not the field itself.
	 */
	@Temporal(value = TemporalType.TIMESTAMP)
	@Index(name = "ShipmentIndex_lastExportToSbisDate")
	private Date lastExportToSbisDate;

	@Temporal(value = TemporalType.TIMESTAMP)
	@Index(name = "ShipmentIndex_date")
	private Date date;

	@Index(name = "ShipmentIndex_name")
	private String name;

	@Index(name = "ShipmentIndex_number")
	private String number;

	@Index(name = "ShipmentIndex_systemNumber")
	private String systemNumber;

	public void setExportedToSbis(Boolean value) {
		this.exportedToSbis = value;
	}

	public void setLastExportToSbisDate(Date value) {
		this.lastExportToSbisDate = value;
	}

	public void setDate(Date value) {
		this.date = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	public void setNumber(String value) {
		this.number = value;
	}

	public void setSystemNumber(String value) {
		this.systemNumber = value;
	}

	@Index(name = "ShipmentIndex_correction")
	private Boolean correction = Boolean.FALSE;

	/**
	 * Each reference property is kept as three columns: the referenced uid (indexed), the
	 * referenced entity's class name and a caption. The setter fills all three or nulls all three
	 * together, and toIndex needs the class name to rebuild the typed reference.
	 */
	@Index(name = "ShipmentIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;

	@Index(name = "ShipmentIndex_customer")
	private String customer;
	private String customerEntityClassName;
	private String customerReferenceCaption;

	@Index(name = "ShipmentIndex_contract")
	private String contract;
	private String contractEntityClassName;
	private String contractReferenceCaption;

	/**
	 * Stored by enum constant name rather than ordinal, so reordering AgreementType constants does
	 * not change values already stored.
	 */
	@Enumerated(value = EnumType.STRING)
	@Index(name = "ShipmentIndex_contractAgreementType")
	private AgreementType contractAgreementType;

	@Index(name = "ShipmentIndex_payer")
	private String payer;
	private String payerEntityClassName;
	private String payerReferenceCaption;

	@Index(name = "ShipmentIndex_agent")
	private String agent;
	private String agentEntityClassName;
	private String agentReferenceCaption;

	/**
	 * The amounts are copied to the index as they are, null included; nothing in this class
	 * computes or checks them.
	 */
	@Index(name = "ShipmentIndex_differenceAmount")
	private BigDecimal differenceAmount;

	@Index(name = "ShipmentIndex_totalAmount")
	private BigDecimal totalAmount;

	@Index(name = "ShipmentIndex_totalVatAmount")
	private BigDecimal totalVatAmount;

	@Index(name = "ShipmentIndex_totalPayedAmount")
	private BigDecimal totalPayedAmount;

	public void setCorrection(Boolean value) {
		this.correction = value;
	}

	/**
	 * A null reference clears uid, class name and caption together; otherwise the caption is
	 * value.toString(), which toIndex later hands back as the caption of the rebuilt reference.
	 */
	public void setSupplier(EntityReference<Organization> value) {
		this.supplier = value != null ? value.getUid() : null;
		this.supplierEntityClassName = value != null ? value.getType().getName() : null;
		this.supplierReferenceCaption = value != null ? value.toString() : null;
	}

	public void setCustomer(EntityReference<Organization> value) {
		this.customer = value != null ? value.getUid() : null;
		this.customerEntityClassName = value != null ? value.getType().getName() : null;
		this.customerReferenceCaption = value != null ? value.toString() : null;
	}

	public void setContract(EntityReference<Contract> value) {
		this.contract = value != null ? value.getUid() : null;
		this.contractEntityClassName = value != null ? value.getType().getName() : null;
		this.contractReferenceCaption = value != null ? value.toString() : null;
	}

	public void setContractAgreementType(AgreementType value) {
		this.contractAgreementType = value;
	}

	/**
	 * Accepts a reference to any BaseProfile, so the stored class name may name an organization or
	 * a person class; toIndex therefore runs it through both renamers.
	 */
	public void setPayer(EntityReference<? extends BaseProfile> value) {
		this.payer = value != null ? value.getUid() : null;
		this.payerEntityClassName = value != null ? value.getType().getName() : null;
		this.payerReferenceCaption = value != null ? value.toString() : null;
	}

	public void setAgent(EntityReference<Person> value) {
		this.agent = value != null ? value.getUid() : null;
		this.agentEntityClassName = value != null ? value.getType().getName() : null;
		this.agentReferenceCaption = value != null ? value.toString() : null;
	}

	public void setDifferenceAmount(BigDecimal value) {
		this.differenceAmount = value;
	}

	public void setTotalAmount(BigDecimal value) {
		this.totalAmount = value;
	}

	public void setTotalVatAmount(BigDecimal value) {
		this.totalVatAmount = value;
	}

	public void setTotalPayedAmount(BigDecimal value) {
		this.totalPayedAmount = value;
	}

	@Index(name = "ShipmentIndex_payed")
	private Boolean payed = Boolean.FALSE;

	@Index(name = "ShipmentIndex_currency")
	private String currency;

	public void setPayed(Boolean value) {
		this.payed = value;
	}

	public void setCurrency(String value) {
		this.currency = value;
	}

	@Index(name = "ShipmentIndex_financeDocumentsIncludedToDelivery")
	private Boolean financeDocumentsIncludedToDelivery = Boolean.FALSE;

	@Index(name = "ShipmentIndex_categoryAgent")
	private String categoryAgent;
	private String categoryAgentEntityClassName;
	private String categoryAgentReferenceCaption;

	@Index(name = "ShipmentIndex_consolidatedFinDoc")
	private String consolidatedFinDoc;
	private String consolidatedFinDocEntityClassName;
	private String consolidatedFinDocReferenceCaption;

	@Index(name = "ShipmentIndex_comments")
	private String comments;

	@Index(name = "ShipmentIndex_costCodeValue")
	private String costCodeValue;

	@Index(name = "ShipmentIndex_costCodeLocalValue")
	private String costCodeLocalValue;

	@Index(name = "ShipmentIndex_costCodeEnglishValue")
	private String costCodeEnglishValue;

	public void setFinanceDocumentsIncludedToDelivery(Boolean value) {
		this.financeDocumentsIncludedToDelivery = value;
	}

	public void setCategoryAgent(EntityReference<Person> value) {
		this.categoryAgent = value != null ? value.getUid() : null;
		this.categoryAgentEntityClassName = value != null ? value.getType().getName() : null;
		this.categoryAgentReferenceCaption = value != null ? value.toString() : null;
	}

	public void setConsolidatedFinDoc(EntityReference<FinanceDocument> value) {
		this.consolidatedFinDoc = value != null ? value.getUid() : null;
		this.consolidatedFinDocEntityClassName = value != null ? value.getType().getName() : null;
		this.consolidatedFinDocReferenceCaption = value != null ? value.toString() : null;
	}

	public void setComments(String value) {
		this.comments = value;
	}

	public void setCostCodeValue(String value) {
		this.costCodeValue = value;
	}

	public void setCostCodeLocalValue(String value) {
		this.costCodeLocalValue = value;
	}

	public void setCostCodeEnglishValue(String value) {
		this.costCodeEnglishValue = value;
	}

	@Index(name = "ShipmentIndex_sentToEmail")
	private Boolean sentToEmail = Boolean.FALSE;

	/**
	 * The collection properties below are large text columns holding '|'-delimited lists written
	 * by the matching setters and split again in toIndex; prepaymentInvoice spreads one list
	 * across three such columns.
	 */
	@Lob
	@Column(length = 1073741824)
	@Index(name = "ShipmentIndex_costCodeProperties")
	private String costCodeProperties;

	@Lob
	@Column(length = 1073741824)
	@Index(name = "ShipmentIndex_costCodes")
	private String costCodes;

	@Lob
	@Column(length = 1073741824)
	@Index(name = "ShipmentIndex_categories")
	private String categories;

	@Lob
	@Column(length = 1073741824)
	@Index(name = "ShipmentIndex_prepaymentInvoice")
	private String prepaymentInvoice;

	@Lob
	@Column(length = 1073741824)
	private String prepaymentInvoiceEntityClassName;

	@Lob
	@Column(length = 1073741824)
	private String prepaymentInvoiceReferenceCaption;

	@Lob
	@Column(length = 1073741824)
	@Index(name = "ShipmentIndex_paymentTypes")
	private String paymentTypes;

	@Lob
	@Column(length = 1073741824)
	@Index(name = "ShipmentIndex_productUids")
	private String productUids;

	/**
	 * Text that this class only stores and hands back through its accessors; toIndex does not copy
	 * it into the index.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;

	public void setSentToEmail(Boolean value) {
		this.sentToEmail = value;
	}

	/**
	 * Puts a '|' before every element and one after the last, so ["a","b"] becomes "|a|b|" and
	 * every element, the first and last included, sits between two delimiters. An empty collection
	 * stores "" rather than "|", and a null collection throws NullPointerException at isEmpty. The
	 * list reads back unchanged only when no element contains '|'.
	 */
	public void setCostCodeProperties(Collection<String> value) {
		if (value.isEmpty()) {
			costCodeProperties = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		costCodeProperties = buf.toString();
	}

	/**
	 * Same encoding as setCostCodeProperties. A blank element such as the "" in ["a",""] gives
	 * "|a||", and toIndex reads that back as just ["a"], because split drops the trailing empty
	 * piece and blank pieces are skipped.
	 */
	public void setCostCodes(Collection<String> value) {
		if (value.isEmpty()) {
			costCodes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		costCodes = buf.toString();
	}

	/**
	 * Only each category's code is stored; toIndex wraps each code in a new
	 * ShipmentCategoryReference when it rebuilds the list.
	 */
	public void setCategories(Collection<DictionaryReference<ShipmentCategory>> value) {
		if (value.isEmpty()) {
			categories = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (DictionaryReference<ShipmentCategory> item : value) {
			buf.append('|');
			buf.append(item != null ? item.getCode() : null);
		}
		buf.append('|');
		categories = buf.toString();
	}

	/**
	 * Nulls are filtered out first. The uid, class name and caption of each reference then go into
	 * three parallel '|'-delimited columns, so that position i in each column belongs to the same
	 * invoice. Example: invoices u1 and u2 of class C give "|u1|u2|" and "|C|C|". An empty
	 * collection, or one holding only nulls, sets all three columns to "". The reassignment
	 * replaces only the parameter, so the caller's collection is not touched.
	 */
	public void setPrepaymentInvoice(Collection<EntityReference<FinanceDocument>> value) {
		value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
		if (value.isEmpty()) {
			prepaymentInvoice = "";
			prepaymentInvoiceEntityClassName = "";
			prepaymentInvoiceReferenceCaption = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		StringBuilder classNamesBuf = new StringBuilder();
		StringBuilder captionsBuf = new StringBuilder();
		for (EntityReference<FinanceDocument> item : value) {
			buf.append('|');
			classNamesBuf.append('|');
			captionsBuf.append('|');
			buf.append(item != null ? item.getUid() : null);
			// When getType() is null this appends the text "null", because StringBuilder.append of
			// a null String writes "null"; the three lists therefore keep the same number of
			// entries.
			classNamesBuf.append(item != null && item.getType() != null ? item.getType().getName() : null);
			captionsBuf.append(item != null ? item.getCaption() : null);
		}
		buf.append('|');
		classNamesBuf.append('|');
		captionsBuf.append('|');
		prepaymentInvoice = buf.toString();
		prepaymentInvoiceEntityClassName = classNamesBuf.toString();
		prepaymentInvoiceReferenceCaption = captionsBuf.toString();
	}

	/**
	 * Stores enum constant names. A null element is appended as the text "null", which toIndex
	 * later passes to CollectionUtil.findEnumConstant and keeps only if a constant comes back.
	 */
	public void setPaymentTypes(Collection<PaymentType> value) {
		if (value.isEmpty()) {
			paymentTypes = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (PaymentType item : value) {
			buf.append('|');
			buf.append(item != null ? item.name() : null);
		}
		buf.append('|');
		paymentTypes = buf.toString();
	}

	/**
	 * Same '|' encoding as the other list setters, applied to product uids.
	 */
	public void setProductUids(Collection<String> value) {
		if (value.isEmpty()) {
			productUids = "";
			return;
		}
		StringBuilder buf = new StringBuilder();
		for (String item : value) {
			buf.append('|');
			buf.append(item);
		}
		buf.append('|');
		productUids = buf.toString();
	}

	/**
	 * Builds a new ShipmentIndex for this row. preferredProperties selects what to copy: an empty
	 * set copies every property, a non-empty set only the names it contains, and a null set throws
	 * NullPointerException at the first isEmpty call. The uid, source, navigation key and
	 * modification time are set whatever the selection.
	 */
	@Override
	public ShipmentIndex toIndex(Set<String> preferredProperties) {
	    ShipmentIndex result = null;
	    // When statistics are enabled in IndexUsageHandler the instrumented subclass is created
	    // instead; every step after this is the same for both kinds.
	    if (IndexUsageHandler.get().isStatEnabled())
	        result = new InstrumentedShipmentIndex(getUid());
	    else
	        result = new ShipmentIndex(getUid());
	        // Runs for either kind of result despite the indentation: only the constructor call
	        // belongs to the else branch. A failure while resolving entityType leaves the source
	        // null, logs the error and lets the method carry on.
	        try {
	        	@SuppressWarnings("unchecked")
	        	Class<Shipment> entityClass = (Class<Shipment>) XHelper.getClass(getEntityType());
	        	result.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
			} catch (Exception e) {
	        	result.setSource(null);
				LoggerFactory.getLogger(getClass())
						.error("Error occured while setting source of com.evtavan.xtrip.common.model.finance.ShipmentIndex", e);
			}
    	// Copied before any property check, so a caller that selects properties still gets these
    	// base values.
    	result.setNavigationKey(getNavigationKey());
    	result.setModified(getModified());

		
        // Each property passes the same gate: it is copied when nothing was requested or when its
        // name is listed. Skipped scalar properties keep whatever the new index starts with.
        if(preferredProperties.isEmpty() || preferredProperties.contains("exportedToSbis"))
            result.setExportedToSbis(this.exportedToSbis == null ? false : exportedToSbis);

		if(preferredProperties.isEmpty() || preferredProperties.contains("lastExportToSbisDate"))
            result.setLastExportToSbisDate(MiscUtil.cloneDate(this.lastExportToSbisDate));

		if(preferredProperties.isEmpty() || preferredProperties.contains("date"))
            result.setDate(MiscUtil.cloneDate(this.date));

		if(preferredProperties.isEmpty() || preferredProperties.contains("name"))
            result.setName(this.name);

		if(preferredProperties.isEmpty() || preferredProperties.contains("number"))
            result.setNumber(this.number);

		if(preferredProperties.isEmpty() || preferredProperties.contains("systemNumber"))
            result.setSystemNumber(this.systemNumber);

		if(preferredProperties.isEmpty() || preferredProperties.contains("correction"))
            result.setCorrection(this.correction == null ? false : correction);

		// A null uid gives a null reference. Otherwise the stored class name goes through the
		// Organization renamer, if MetaRegistry has one registered, before it is resolved to a
		// class. Any exception, including one from resolving the class, nulls only this property
		// and logs it.
		if(preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
    		try {
        	if(this.supplier != null) {
    			String className = supplierEntityClassName;
    			if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
    			    className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
    			@SuppressWarnings("unchecked")
	        	Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
	            result.setSupplier(new EntityReference<>(this.supplier, etType, this.supplierReferenceCaption));
        	} else {
            	result.setSupplier(null);
	        }
    		} catch (Exception e) {
    			result.setSupplier(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);
    		}
				}

		if(preferredProperties.isEmpty() || preferredProperties.contains("customer")) {
    		try {
        	if(this.customer != null) {
    			String className = customerEntityClassName;
    			if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
    			    className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
    			@SuppressWarnings("unchecked")
	        	Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
	            result.setCustomer(new EntityReference<>(this.customer, etType, this.customerReferenceCaption));
        	} else {
            	result.setCustomer(null);
	        }
    		} catch (Exception e) {
    			result.setCustomer(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property customer", e);
    		}
				}

		// Contract and consolidatedFinDoc class names are resolved directly, with no renamer step.
		if(preferredProperties.isEmpty() || preferredProperties.contains("contract")) {
    		try {
        	if(this.contract != null) {
    			String className = contractEntityClassName;
    			@SuppressWarnings("unchecked")
	        	Class<Contract> etType = (Class<Contract>) XHelper.getClass(className);
	            result.setContract(new EntityReference<>(this.contract, etType, this.contractReferenceCaption));
        	} else {
            	result.setContract(null);
	        }
    		} catch (Exception e) {
    			result.setContract(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property contract", e);
    		}
				}

		if(preferredProperties.isEmpty() || preferredProperties.contains("contractAgreementType"))
            result.setContractAgreementType(this.contractAgreementType);

		if(preferredProperties.isEmpty() || preferredProperties.contains("payer")) {
    		try {
        	if(this.payer != null) {
    			String className = payerEntityClassName;
    			// Both renamers are applied in turn, Organization first and Person second, each
    			// receiving the output of the one before, since the stored class may be either
    			// kind of profile.
    			if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
    			    className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
    			if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null)
    			    className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
    			@SuppressWarnings("unchecked")
	        	Class<BaseProfile> etType = (Class<BaseProfile>) XHelper.getClass(className);
	            result.setPayer(new EntityReference<>(this.payer, etType, this.payerReferenceCaption));
        	} else {
            	result.setPayer(null);
	        }
    		} catch (Exception e) {
    			result.setPayer(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property payer", e);
    		}
				}

		// Person references (agent and categoryAgent) go through the Person renamer only.
		if(preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
    		try {
        	if(this.agent != null) {
    			String className = agentEntityClassName;
    			if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null)
    			    className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
    			@SuppressWarnings("unchecked")
	        	Class<Person> etType = (Class<Person>) XHelper.getClass(className);
	            result.setAgent(new EntityReference<>(this.agent, etType, this.agentReferenceCaption));
        	} else {
            	result.setAgent(null);
	        }
    		} catch (Exception e) {
    			result.setAgent(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
    		}
				}

		if(preferredProperties.isEmpty() || preferredProperties.contains("differenceAmount"))
            result.setDifferenceAmount(this.differenceAmount);

		if(preferredProperties.isEmpty() || preferredProperties.contains("totalAmount"))
            result.setTotalAmount(this.totalAmount);

		if(preferredProperties.isEmpty() || preferredProperties.contains("totalVatAmount"))
            result.setTotalVatAmount(this.totalVatAmount);

		if(preferredProperties.isEmpty() || preferredProperties.contains("totalPayedAmount"))
            result.setTotalPayedAmount(this.totalPayedAmount);

		if(preferredProperties.isEmpty() || preferredProperties.contains("payed"))
            result.setPayed(this.payed == null ? false : payed);

		if(preferredProperties.isEmpty() || preferredProperties.contains("currency"))
            result.setCurrency(this.currency);

		if(preferredProperties.isEmpty() || preferredProperties.contains("financeDocumentsIncludedToDelivery"))
            result.setFinanceDocumentsIncludedToDelivery(this.financeDocumentsIncludedToDelivery == null ? false : financeDocumentsIncludedToDelivery);

		if(preferredProperties.isEmpty() || preferredProperties.contains("categoryAgent")) {
    		try {
        	if(this.categoryAgent != null) {
    			String className = categoryAgentEntityClassName;
    			if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null)
    			    className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
    			@SuppressWarnings("unchecked")
	        	Class<Person> etType = (Class<Person>) XHelper.getClass(className);
	            result.setCategoryAgent(new EntityReference<>(this.categoryAgent, etType, this.categoryAgentReferenceCaption));
        	} else {
            	result.setCategoryAgent(null);
	        }
    		} catch (Exception e) {
    			result.setCategoryAgent(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property categoryAgent", e);
    		}
				}

		if(preferredProperties.isEmpty() || preferredProperties.contains("consolidatedFinDoc")) {
    		try {
        	if(this.consolidatedFinDoc != null) {
    			String className = consolidatedFinDocEntityClassName;
    			@SuppressWarnings("unchecked")
	        	Class<FinanceDocument> etType = (Class<FinanceDocument>) XHelper.getClass(className);
	            result.setConsolidatedFinDoc(new EntityReference<>(this.consolidatedFinDoc, etType, this.consolidatedFinDocReferenceCaption));
        	} else {
            	result.setConsolidatedFinDoc(null);
	        }
    		} catch (Exception e) {
    			result.setConsolidatedFinDoc(null);
    			LoggerFactory.getLogger(getClass()).error("error occured while setting property consolidatedFinDoc", e);
    		}
				}

		if(preferredProperties.isEmpty() || preferredProperties.contains("comments"))
            result.setComments(this.comments);

		if(preferredProperties.isEmpty() || preferredProperties.contains("costCodeValue"))
            result.setCostCodeValue(this.costCodeValue);

		if(preferredProperties.isEmpty() || preferredProperties.contains("costCodeLocalValue"))
            result.setCostCodeLocalValue(this.costCodeLocalValue);

		if(preferredProperties.isEmpty() || preferredProperties.contains("costCodeEnglishValue"))
            result.setCostCodeEnglishValue(this.costCodeEnglishValue);

		if(preferredProperties.isEmpty() || preferredProperties.contains("sentToEmail"))
            result.setSentToEmail(this.sentToEmail == null ? false : sentToEmail);

		// Each collection is cleared before the selection check, so a collection that was not
		// selected comes back empty in the result rather than keeping any initial contents.
		result.getCostCodeProperties().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCodeProperties"))
			&& TextUtil.nonBlank(this.costCodeProperties)) {
			// Splitting "|a|b|" yields ["", "a", "b"]: the leading delimiter makes an empty first
			// piece and String.split drops trailing empties. The non-blank check then removes the
			// leading piece and any blank elements.
			for (String item : this.costCodeProperties.split("\\|")) {
				if (TextUtil.nonBlank(item)) {
					result.getCostCodeProperties().add(item);
				}
			}
		}

		result.getCostCodes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("costCodes"))
			&& TextUtil.nonBlank(this.costCodes)) {
			for (String item : this.costCodes.split("\\|")) {
				if (TextUtil.nonBlank(item)) {
					result.getCostCodes().add(item);
				}
			}
		}

		result.getCategories().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("categories"))
			&& TextUtil.nonBlank(this.categories)) {
			for (String item : this.categories.split("\\|")) {
				if (TextUtil.nonBlank(item)) {
					// Each stored code is wrapped in a new ShipmentCategoryReference.
					result.getCategories().add(item != null ? new ShipmentCategoryReference(item) : null);
				}
			}
		}

		result.getPrepaymentInvoice().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("prepaymentInvoice"))
			&& TextUtil.nonBlank(this.prepaymentInvoice)) {
			// The three columns are split the same way, so index 0 is the empty leading piece in
			// each and index i then lines up with the i-th invoice in all three.
			String[] items = this.prepaymentInvoice.split("\\|");
			String[] classNames = TextUtil.nonBlank(this.prepaymentInvoiceEntityClassName) ? prepaymentInvoiceEntityClassName.split("\\|") : new String[0];
			String[] captions = TextUtil.nonBlank(this.prepaymentInvoiceReferenceCaption) ? prepaymentInvoiceReferenceCaption.split("\\|") : new String[0];
			// The loop stops at the shorter of the uid and class-name lists, because every rebuilt
			// reference needs a class. Captions may be fewer, and a missing caption becomes null.
			// Example: "|u1|u2|", "|C|C|" and "|x|" give u1 with caption x and u2 with caption
			// null.
			int count = Math.min(items.length, classNames.length);
			for (int i = 0; i < count; i++) {
				String item = items[i];
				if (TextUtil.nonBlank(item)) {
					// A failure for one invoice is logged and skips only that entry; the loop
					// continues with the next one.
					try {
						String className = classNames[i];
						@SuppressWarnings("unchecked")
						Class<FinanceDocument> etType = (Class<FinanceDocument>) XHelper.getClass(className);
						String caption = i < captions.length ? captions[i] : null;
						result.getPrepaymentInvoice().add(item != null ? new EntityReference<>(item, etType, caption) : null);
					} catch (Exception e) {
						LoggerFactory.getLogger(getClass()).error("error occurred while setting property prepaymentInvoice", e);
					}
				}
			}
		}

		result.getPaymentTypes().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("paymentTypes"))
			&& TextUtil.nonBlank(this.paymentTypes)) {
			for (String item : this.paymentTypes.split("\\|")) {
				if (TextUtil.nonBlank(item)) {
					// A null result from findEnumConstant is dropped, so only names that yield a
					// PaymentType constant reach the index.
					PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
					if (enumItem != null)
						result.getPaymentTypes().add(enumItem);
				}
			}
		}

		result.getProductUids().clear();
		if((preferredProperties.isEmpty() || preferredProperties.contains("productUids"))
			&& TextUtil.nonBlank(this.productUids)) {
			// Product uids are restored as plain strings, with blank pieces removed.
			for (String item : this.productUids.split("\\|")) {
				if (TextUtil.nonBlank(item)) {
					result.getProductUids().add(item);
				}
			}
		}

        // A new index object is built on every call; nothing from it is kept on this row.
        return result;
	}

	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}

}
