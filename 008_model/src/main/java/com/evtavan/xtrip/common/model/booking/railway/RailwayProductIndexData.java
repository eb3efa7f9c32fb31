/*
 * Keeps a flattened, column-per-property copy of a railway product so that products can be
 * searched and read back without loading the full booking file. The setters reduce rich values to
 * plain columns. An entity reference becomes a uid, a type name and a caption. A dictionary
 * reference becomes its code. A collection becomes a pipe-delimited string such as "|A|B|".
 * toIndex reverses this and builds a RailwayProductIndex, copying only the properties named in its
 * preferred set, or all of them when the set is empty. An optional transient DataAggregator,
 * attached through setAggregator, is passed the rulesGdsName value whenever that setter runs.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Principal;
import com.evtavan.xtrip.common.model.dict.PrincipalReference;
import com.evtavan.xtrip.common.model.dict.ProfileGroup;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrierReference;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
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
 * JPA entity whose columns mirror the properties of RailwayProductIndex. getUid, getNavigationKey,
 * getModified and getReferenceCaption are not declared here, so toIndex relies on inherited
 * members for them. Every property column carries its own named Hibernate index, so each one can
 * be filtered on directly.
 */
@Entity
public class RailwayProductIndexData extends BaseIndexData<BookingFile, RailwayProductIndex> {
    /**
     * Fixed serial version for Java serialization. Changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = -4205824103635101728L;
    @Transient
    private DataAggregator aggregator = null;

    /**
     * Must be called before setRulesGdsName for that value to reach the aggregator. Values set
     * earlier are not replayed to an aggregator attached later.
     */
    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    /**
     * Uid of the container entity. toIndex uses it, together with entityType, to rebuild the
     * index's source reference. The column is declared nullable = false.
     */
    @Index(name = "RailwayProductIndex_containerUid")
    @Column(nullable = false)
    private String containerUid;
    public String getContainerUid() { return containerUid; }
    /**
     * Stores the string as given. The column is declared non-nullable, so rows are expected to
     * carry a value here before they are saved.
     */
    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * Name of the container's class, resolved back to a Class by XHelper.getClass in toIndex. If
     * it cannot be resolved there, the index's source is set to null and the error is logged.
     */
    @Index(name = "RailwayProductIndex_entityType")
    @Column(nullable = false)
    private String entityType;
    public String getEntityType() { return entityType; }
    public void setEntityType(String value) {
        this.entityType = value;
    }

    /**
     * Stored by constant name (EnumType.STRING). Renaming a ProductType constant leaves existing
     * rows holding a name that no longer maps.
     */
    @Index(name = "RailwayProductIndex_productType")
    @Enumerated(EnumType.STRING)
    private ProductType productType;
    /**
     * No getter is declared for this or most of the following columns. Their values leave the
     * entity only through toIndex.
     */
    public void setProductType(ProductType value) {
        this.productType = value;
    }

    @Index(name = "RailwayProductIndex_bookingNumber")

    private String bookingNumber;
    public void setBookingNumber(String value) {
        this.bookingNumber = value;
    }

    /**
     * Single record locator, kept separate from the recordLocators column further down, which
     * holds a whole collection as one delimited string.
     */
    @Index(name = "RailwayProductIndex_recordLocator")

    private String recordLocator;
    public void setRecordLocator(String value) {
        this.recordLocator = value;
    }

    @Index(name = "RailwayProductIndex_gdsName")
    @Enumerated(EnumType.STRING)
    private GdsName gdsName;
    public void setGdsName(GdsName value) {
        this.gdsName = value;
    }

    /**
     * The only scalar column whose setter does more than assign a value: setRulesGdsName also
     * forwards the value to the aggregator.
     */
    @Index(name = "RailwayProductIndex_rulesGdsName")
    @Enumerated(EnumType.STRING)
    private GdsName rulesGdsName;
    public void setRulesGdsName(GdsName value) {
        this.rulesGdsName = value;
        // The value is stored first and then handed to the aggregator, if one is attached. A null
        // value is forwarded too. With no aggregator this setter behaves like the others.
        if (aggregator != null) aggregator.aggregate(value);
    }

    /**
     * Separate from recordLocator. toIndex copies the two columns independently, so they can
     * differ.
     */
    @Index(name = "RailwayProductIndex_displayedRecordLocator")

    private String displayedRecordLocator;
    public void setDisplayedRecordLocator(String value) {
        this.displayedRecordLocator = value;
    }

    /**
     * Stored by enum name and copied unchanged into the index when it is selected.
     */
    @Index(name = "RailwayProductIndex_displayedGdsName")
    @Enumerated(EnumType.STRING)
    private GdsName displayedGdsName;
    public void setDisplayedGdsName(GdsName value) {
        this.displayedGdsName = value;
    }

    /**
     * Plain string column with no length or nullability constraint beyond the column defaults.
     */
    @Index(name = "RailwayProductIndex_systemNumber")

    private String systemNumber;
    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }

    /**
     * Copied into the index as is. The setter performs no normalisation.
     */
    @Index(name = "RailwayProductIndex_providerSystemNumber")

    private String providerSystemNumber;
    public void setProviderSystemNumber(String value) {
        this.providerSystemNumber = value;
    }

    /**
     * Plain string column copied unchanged by toIndex.
     */
    @Index(name = "RailwayProductIndex_emdNumber")

    private String emdNumber;
    public void setEmdNumber(String value) {
        this.emdNumber = value;
    }

    /**
     * Enum column stored by name. toIndex passes the constant through unchanged, including null.
     */
    @Index(name = "RailwayProductIndex_status")
    @Enumerated(EnumType.STRING)
    private ProductStatus status;
    public void setStatus(ProductStatus value) {
        this.status = value;
    }

    /**
     * Stored with date and time precision (TemporalType.TIMESTAMP), not as a date only.
     */
    @Index(name = "RailwayProductIndex_issueDate")

    @Temporal(TemporalType.TIMESTAMP)
    private Date issueDate;
    /**
     * Keeps the caller's Date object itself. Mutating that Date afterwards changes this field too.
     * toIndex hands it out through MiscUtil.cloneDate.
     */
    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    /**
     * Entity reference stored as three columns: the uid here (the only one of the three that is
     * indexed), the type name, and a display caption. toIndex needs all three to rebuild the
     * reference.
     */
    @Index(name = "RailwayProductIndex_salesPoint")

    private String salesPoint;
    /**
     * Type name used by toIndex to resolve the reference's class. No renamer is applied to it for
     * sales points.
     */
    private String salesPointEntityClassName;
    /**
     * Result of the reference's toString at the time it was set. It is stored so that toIndex can
     * rebuild a captioned reference without loading the entity.
     */
    private String salesPointReferenceCaption;
    /**
     * A null reference clears all three columns together, so they stay consistent. A non-null
     * reference fills all three from the same object.
     */
    public void setSalesPoint(EntityReference<SalesPoint> value) {
        // The uid is what toIndex later checks for null to decide whether a reference exists at
        // all.
        this.salesPoint = value != null ? value.getUid() : null;
        // Stores the name returned by the reference type's getName. For example, a SalesPoint
        // reference with uid "u1" stores "u1" here in salesPoint and the SalesPoint class name in
        // this column.
        this.salesPointEntityClassName = value != null ? value.getType().getName() : null;
        // The caption is frozen at write time. Later changes to the referenced entity's display
        // text do not reach this column until the setter is called again.
        this.salesPointReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Same three-column reference layout as salesPoint. In toIndex, the stored type name first
     * passes through the OrganizationRenamer, if one is registered.
     */
    @Index(name = "RailwayProductIndex_agency")

    private String agency;
    private String agencyEntityClassName;
    private String agencyReferenceCaption;
    /**
     * A null reference nulls the uid, the type name and the caption at once.
     */
    public void setAgency(EntityReference<Organization> value) {
        this.agency = value != null ? value.getUid() : null;
        this.agencyEntityClassName = value != null ? value.getType().getName() : null;
        this.agencyReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Person reference in the three-column layout. toIndex runs its type name through the
     * PersonRenamer, if one is registered.
     */
    @Index(name = "RailwayProductIndex_agent")

    private String agent;
    private String agentEntityClassName;
    private String agentReferenceCaption;
    /**
     * Copies the uid, type name and caption from the same reference. All three become null when
     * the value is null.
     */
    public void setAgent(EntityReference<Person> value) {
        this.agent = value != null ? value.getUid() : null;
        this.agentEntityClassName = value != null ? value.getType().getName() : null;
        this.agentReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Separate person reference from agent, using the same storage and the same PersonRenamer
     * handling in toIndex.
     */
    @Index(name = "RailwayProductIndex_sellAgent")

    private String sellAgent;
    private String sellAgentEntityClassName;
    private String sellAgentReferenceCaption;
    /**
     * Mirrors setAgent: three columns filled together, or all cleared for null.
     */
    public void setSellAgent(EntityReference<Person> value) {
        this.sellAgent = value != null ? value.getUid() : null;
        this.sellAgentEntityClassName = value != null ? value.getType().getName() : null;
        this.sellAgentReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Organization reference. toIndex applies the OrganizationRenamer to its type name.
     */
    @Index(name = "RailwayProductIndex_subagency")

    private String subagency;
    private String subagencyEntityClassName;
    private String subagencyReferenceCaption;
    public void setSubagency(EntityReference<Organization> value) {
        this.subagency = value != null ? value.getUid() : null;
        this.subagencyEntityClassName = value != null ? value.getType().getName() : null;
        this.subagencyReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Organization reference stored as uid, type name and caption, and restored through the
     * OrganizationRenamer.
     */
    @Index(name = "RailwayProductIndex_supplier")

    private String supplier;
    private String supplierEntityClassName;
    private String supplierReferenceCaption;
    public void setSupplier(EntityReference<Organization> value) {
        this.supplier = value != null ? value.getUid() : null;
        this.supplierEntityClassName = value != null ? value.getType().getName() : null;
        this.supplierReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Organization reference in the same layout. It is separate from the providerSystemNumber
     * string column.
     */
    @Index(name = "RailwayProductIndex_provider")

    private String provider;
    private String providerEntityClassName;
    private String providerReferenceCaption;
    public void setProvider(EntityReference<Organization> value) {
        this.provider = value != null ? value.getUid() : null;
        this.providerEntityClassName = value != null ? value.getType().getName() : null;
        this.providerReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Plain string column, not a reference. toIndex copies it as is.
     */
    @Index(name = "RailwayProductIndex_validatorCode")

    private String validatorCode;
    public void setValidatorCode(String value) {
        this.validatorCode = value;
    }

    /**
     * Organization reference. Its companion blankOwnerCode is a separate plain string that the
     * setter does not derive from this reference.
     */
    @Index(name = "RailwayProductIndex_blankOwner")

    private String blankOwner;
    private String blankOwnerEntityClassName;
    private String blankOwnerReferenceCaption;
    public void setBlankOwner(EntityReference<Organization> value) {
        this.blankOwner = value != null ? value.getUid() : null;
        this.blankOwnerEntityClassName = value != null ? value.getType().getName() : null;
        this.blankOwnerReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Independent of blankOwner: each has its own setter and its own gate in toIndex.
     */
    @Index(name = "RailwayProductIndex_blankOwnerCode")

    private String blankOwnerCode;
    public void setBlankOwnerCode(String value) {
        this.blankOwnerCode = value;
    }

    /**
     * Plain string column copied unchanged by toIndex.
     */
    @Index(name = "RailwayProductIndex_routeLine")

    private String routeLine;
    public void setRouteLine(String value) {
        this.routeLine = value;
    }

    /**
     * Boxed Boolean defaulting to false for new instances. The setter can still store null, which
     * toIndex turns back into false.
     */
    @Index(name = "RailwayProductIndex_checked")

    private Boolean checked = false;
    /**
     * Accepts null. The field initializer only applies at construction, so null survives until
     * toIndex maps it to false.
     */
    public void setChecked(Boolean value) {
        this.checked = value;
    }

    /**
     * Same null-to-false handling in toIndex as checked.
     */
    @Index(name = "RailwayProductIndex_completed")

    private Boolean completed = false;
    public void setCompleted(Boolean value) {
        this.completed = value;
    }

    /**
     * Default false. A null stored through the setter is read back as false by toIndex.
     */
    @Index(name = "RailwayProductIndex_eticket")

    private Boolean eticket = false;
    public void setEticket(Boolean value) {
        this.eticket = value;
    }

    /**
     * Default false. toIndex maps a stored null to false.
     */
    @Index(name = "RailwayProductIndex_forcedRefund")

    private Boolean forcedRefund = false;
    public void setForcedRefund(Boolean value) {
        this.forcedRefund = value;
    }

    /**
     * Monetary value kept as BigDecimal and copied unchanged, null included.
     */
    @Index(name = "RailwayProductIndex_penalty")

    private BigDecimal penalty;
    public void setPenalty(BigDecimal value) {
        this.penalty = value;
    }

    /**
     * Amount column. The matching currency code is kept separately in equivalentFareCurrency.
     */
    @Index(name = "RailwayProductIndex_equivalentTotalFare")

    private BigDecimal equivalentTotalFare;
    public void setEquivalentTotalFare(BigDecimal value) {
        this.equivalentTotalFare = value;
    }

    /**
     * BigDecimal copied unchanged into the index when selected.
     */
    @Index(name = "RailwayProductIndex_equivalentTotalVAT")

    private BigDecimal equivalentTotalVAT;
    public void setEquivalentTotalVAT(BigDecimal value) {
        this.equivalentTotalVAT = value;
    }

    /**
     * Plain string stored alongside the equivalent amounts. The setters do not check it against
     * them.
     */
    @Index(name = "RailwayProductIndex_equivalentFareCurrency")

    private String equivalentFareCurrency;
    public void setEquivalentFareCurrency(String value) {
        this.equivalentFareCurrency = value;
    }

    /**
     * Plain string column copied unchanged by toIndex.
     */
    @Index(name = "RailwayProductIndex_relatedTicketNo")

    private String relatedTicketNo;
    public void setRelatedTicketNo(String value) {
        this.relatedTicketNo = value;
    }

    /**
     * Holds only the dictionary code. toIndex wraps it back into a BlankTypeReference, so only the
     * code survives the round trip.
     */
    @Index(name = "RailwayProductIndex_blankType")

    private String blankType;
    /**
     * Keeps value.getCode() and discards the rest of the reference. Null gives a null column.
     */
    public void setBlankType(DictionaryReference<BlankType> value) {
        this.blankType = value != null ? value.getCode() : null;
    }

    /**
     * Flag columns defaulting to false. This and the following error and warning flags all map a
     * stored null to false in toIndex.
     */
    @Index(name = "RailwayProductIndex_hasStockControlErrors")

    private Boolean hasStockControlErrors = false;
    public void setHasStockControlErrors(Boolean value) {
        this.hasStockControlErrors = value;
    }

    @Index(name = "RailwayProductIndex_hasWarnings")

    private Boolean hasWarnings = false;
    public void setHasWarnings(Boolean value) {
        this.hasWarnings = value;
    }

    @Index(name = "RailwayProductIndex_hasErrors")

    private Boolean hasErrors = false;
    public void setHasErrors(Boolean value) {
        this.hasErrors = value;
    }

    @Index(name = "RailwayProductIndex_hasRulesErrors")

    private Boolean hasRulesErrors = false;
    public void setHasRulesErrors(Boolean value) {
        this.hasRulesErrors = value;
    }

    /**
     * Enum stored by name and passed through unchanged.
     */
    @Index(name = "RailwayProductIndex_ticketType")
    @Enumerated(EnumType.STRING)
    private TicketType ticketType;
    public void setTicketType(TicketType value) {
        this.ticketType = value;
    }

    /**
     * Rates are Double, while the matching commission, fee and bonus amounts below are BigDecimal.
     * toIndex copies each one unchanged, null included.
     */
    @Index(name = "RailwayProductIndex_vendorCommissionRate")

    private Double vendorCommissionRate;
    public void setVendorCommissionRate(Double value) {
        this.vendorCommissionRate = value;
    }

    @Index(name = "RailwayProductIndex_subagencyCommissionRate")

    private Double subagencyCommissionRate;
    public void setSubagencyCommissionRate(Double value) {
        this.subagencyCommissionRate = value;
    }

    @Index(name = "RailwayProductIndex_clientCommissionRate")

    private Double clientCommissionRate;
    public void setClientCommissionRate(Double value) {
        this.clientCommissionRate = value;
    }

    /**
     * Commission amount column. No code here relates it to vendorCommissionRate, and each is set
     * through its own setter.
     */
    @Index(name = "RailwayProductIndex_vendorCommissionValue")

    private BigDecimal vendorCommissionValue;
    public void setVendorCommissionValue(BigDecimal value) {
        this.vendorCommissionValue = value;
    }

    @Index(name = "RailwayProductIndex_subagencyCommissionValue")

    private BigDecimal subagencyCommissionValue;
    public void setSubagencyCommissionValue(BigDecimal value) {
        this.subagencyCommissionValue = value;
    }

    @Index(name = "RailwayProductIndex_clientCommissionValue")

    private BigDecimal clientCommissionValue;
    public void setClientCommissionValue(BigDecimal value) {
        this.clientCommissionValue = value;
    }

    /**
     * Fee rate as Double. The fee amounts follow as separate BigDecimal columns.
     */
    @Index(name = "RailwayProductIndex_vendorFeeRate")

    private Double vendorFeeRate;
    public void setVendorFeeRate(Double value) {
        this.vendorFeeRate = value;
    }

    @Index(name = "RailwayProductIndex_subagencyFeeRate")

    private Double subagencyFeeRate;
    public void setSubagencyFeeRate(Double value) {
        this.subagencyFeeRate = value;
    }

    @Index(name = "RailwayProductIndex_clientFeeRate")

    private Double clientFeeRate;
    public void setClientFeeRate(Double value) {
        this.clientFeeRate = value;
    }

    /**
     * Fee amount columns for the vendor, subagency and client, each copied independently into the
     * index.
     */
    @Index(name = "RailwayProductIndex_vendorFeeValue")

    private BigDecimal vendorFeeValue;
    public void setVendorFeeValue(BigDecimal value) {
        this.vendorFeeValue = value;
    }

    @Index(name = "RailwayProductIndex_subagencyFeeValue")

    private BigDecimal subagencyFeeValue;
    public void setSubagencyFeeValue(BigDecimal value) {
        this.subagencyFeeValue = value;
    }

    @Index(name = "RailwayProductIndex_clientFeeValue")

    private BigDecimal clientFeeValue;
    public void setClientFeeValue(BigDecimal value) {
        this.clientFeeValue = value;
    }

    /**
     * Bonus rate and bonus amount pairs alternate from here on. Each is a separate column with its
     * own gate in toIndex.
     */
    @Index(name = "RailwayProductIndex_vendorBonusRate")

    private Double vendorBonusRate;
    public void setVendorBonusRate(Double value) {
        this.vendorBonusRate = value;
    }

    @Index(name = "RailwayProductIndex_vendorBonusValue")

    private BigDecimal vendorBonusValue;
    public void setVendorBonusValue(BigDecimal value) {
        this.vendorBonusValue = value;
    }

    @Index(name = "RailwayProductIndex_subagencyBonusRate")

    private Double subagencyBonusRate;
    public void setSubagencyBonusRate(Double value) {
        this.subagencyBonusRate = value;
    }

    @Index(name = "RailwayProductIndex_subagencyBonusValue")

    private BigDecimal subagencyBonusValue;
    public void setSubagencyBonusValue(BigDecimal value) {
        this.subagencyBonusValue = value;
    }

    @Index(name = "RailwayProductIndex_clientBonusRate")

    private Double clientBonusRate;
    public void setClientBonusRate(Double value) {
        this.clientBonusRate = value;
    }

    @Index(name = "RailwayProductIndex_clientBonusValue")

    private BigDecimal clientBonusValue;
    public void setClientBonusValue(BigDecimal value) {
        this.clientBonusValue = value;
    }

    /**
     * Organization reference in the three-column layout. toIndex restores it through the
     * OrganizationRenamer.
     */
    @Index(name = "RailwayProductIndex_client")

    private String client;
    private String clientEntityClassName;
    private String clientReferenceCaption;
    public void setClient(EntityReference<Organization> value) {
        this.client = value != null ? value.getUid() : null;
        this.clientEntityClassName = value != null ? value.getType().getName() : null;
        this.clientReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Timestamp column. toIndex passes it through MiscUtil.cloneDate.
     */
    @Index(name = "RailwayProductIndex_dateOfClientPayment")

    @Temporal(TemporalType.TIMESTAMP)
    private Date dateOfClientPayment;
    public void setDateOfClientPayment(Date value) {
        this.dateOfClientPayment = value;
    }

    /**
     * Timestamp column handled the same way as dateOfClientPayment.
     */
    @Index(name = "RailwayProductIndex_dateOfVendorPayment")

    @Temporal(TemporalType.TIMESTAMP)
    private Date dateOfVendorPayment;
    public void setDateOfVendorPayment(Date value) {
        this.dateOfVendorPayment = value;
    }

    /**
     * Person reference. toIndex runs its stored type name through the PersonRenamer.
     */
    @Index(name = "RailwayProductIndex_clientFopAgent")

    private String clientFopAgent;
    private String clientFopAgentEntityClassName;
    private String clientFopAgentReferenceCaption;
    public void setClientFopAgent(EntityReference<Person> value) {
        this.clientFopAgent = value != null ? value.getUid() : null;
        this.clientFopAgentEntityClassName = value != null ? value.getType().getName() : null;
        this.clientFopAgentReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Default false. toIndex maps a stored null to false.
     */
    @Index(name = "RailwayProductIndex_hasClientDebt")

    private Boolean hasClientDebt = false;
    public void setHasClientDebt(Boolean value) {
        this.hasClientDebt = value;
    }

    /**
     * Timestamp column. The setter stores the caller's Date reference.
     */
    @Index(name = "RailwayProductIndex_cancellationDate")

    @Temporal(TemporalType.TIMESTAMP)
    private Date cancellationDate;
    public void setCancellationDate(Date value) {
        this.cancellationDate = value;
    }

    /**
     * Default false, with the same null-to-false mapping in toIndex as the other flags.
     */
    @Index(name = "RailwayProductIndex_hasOtherErrors")

    private Boolean hasOtherErrors = false;
    public void setHasOtherErrors(Boolean value) {
        this.hasOtherErrors = value;
    }

    /**
     * Timestamp column. toIndex passes it through MiscUtil.cloneDate.
     */
    @Index(name = "RailwayProductIndex_departureDate")

    @Temporal(TemporalType.TIMESTAMP)
    private Date departureDate;
    public void setDepartureDate(Date value) {
        this.departureDate = value;
    }

    /**
     * Stored as a full timestamp, separate from issueDate. Each has its own setter.
     */
    @Index(name = "RailwayProductIndex_issueDateTime")

    @Temporal(TemporalType.TIMESTAMP)
    private Date issueDateTime;
    public void setIssueDateTime(Date value) {
        this.issueDateTime = value;
    }

    /**
     * Form-of-payment amounts for the vendor, subagent and client, each a plain BigDecimal column.
     */
    @Index(name = "RailwayProductIndex_vendorFopAmount")

    private BigDecimal vendorFopAmount;
    public void setVendorFopAmount(BigDecimal value) {
        this.vendorFopAmount = value;
    }

    @Index(name = "RailwayProductIndex_subagentFopAmount")

    private BigDecimal subagentFopAmount;
    public void setSubagentFopAmount(BigDecimal value) {
        this.subagentFopAmount = value;
    }

    @Index(name = "RailwayProductIndex_clientFopAmount")

    private BigDecimal clientFopAmount;
    public void setClientFopAmount(BigDecimal value) {
        this.clientFopAmount = value;
    }

    /**
     * Fare breakdown columns for segments, reserved seats and taxes. The setters do not check them
     * against equivalentTotalFare.
     */
    @Index(name = "RailwayProductIndex_segmentsEquivalentFare")

    private BigDecimal segmentsEquivalentFare;
    public void setSegmentsEquivalentFare(BigDecimal value) {
        this.segmentsEquivalentFare = value;
    }

    @Index(name = "RailwayProductIndex_reservedSeatsEquivalentFare")

    private BigDecimal reservedSeatsEquivalentFare;
    public void setReservedSeatsEquivalentFare(BigDecimal value) {
        this.reservedSeatsEquivalentFare = value;
    }

    @Index(name = "RailwayProductIndex_taxesEquivalentFare")

    private BigDecimal taxesEquivalentFare;
    public void setTaxesEquivalentFare(BigDecimal value) {
        this.taxesEquivalentFare = value;
    }

    /**
     * Timestamp column. toIndex passes it through MiscUtil.cloneDate.
     */
    @Index(name = "RailwayProductIndex_timeLimit")

    @Temporal(TemporalType.TIMESTAMP)
    private Date timeLimit;
    public void setTimeLimit(Date value) {
        this.timeLimit = value;
    }

    /**
     * Plain uid string rather than a reference triple, so toIndex copies it without resolving any
     * class.
     */
    @Index(name = "RailwayProductIndex_nextProductUid")

    private String nextProductUid;
    public void setNextProductUid(String value) {
        this.nextProductUid = value;
    }

    /**
     * Default false. toIndex maps a stored null to false.
     */
    @Index(name = "RailwayProductIndex_hasNotes")

    private Boolean hasNotes = false;
    public void setHasNotes(Boolean value) {
        this.hasNotes = value;
    }

    /**
     * Holding reference. Like salesPoint, toIndex resolves its type name directly, with no renamer
     * step.
     */
    @Index(name = "RailwayProductIndex_holding")

    private String holding;
    private String holdingEntityClassName;
    private String holdingReferenceCaption;
    /**
     * Fills or clears the uid, type name and caption together.
     */
    public void setHolding(EntityReference<Holding> value) {
        this.holding = value != null ? value.getUid() : null;
        this.holdingEntityClassName = value != null ? value.getType().getName() : null;
        this.holdingReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Branch reference, resolved in toIndex without a renamer.
     */
    @Index(name = "RailwayProductIndex_branch")

    private String branch;
    private String branchEntityClassName;
    private String branchReferenceCaption;
    /**
     * Same three-column fill or clear as the other reference setters.
     */
    public void setBranch(EntityReference<Branch> value) {
        this.branch = value != null ? value.getUid() : null;
        this.branchEntityClassName = value != null ? value.getType().getName() : null;
        this.branchReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Default false. toIndex maps a stored null to false.
     */
    @Index(name = "RailwayProductIndex_inFinanceDocuments")

    private Boolean inFinanceDocuments = false;
    public void setInFinanceDocuments(Boolean value) {
        this.inFinanceDocuments = value;
    }

    /**
     * Default false, with the same null handling in toIndex as the other flags.
     */
    @Index(name = "RailwayProductIndex_inDelivery")

    private Boolean inDelivery = false;
    public void setInDelivery(Boolean value) {
        this.inDelivery = value;
    }

    /**
     * Enum stored by name and copied unchanged.
     */
    @Index(name = "RailwayProductIndex_serviceLocationType")
    @Enumerated(EnumType.STRING)
    private ServiceLocationType serviceLocationType;
    public void setServiceLocationType(ServiceLocationType value) {
        this.serviceLocationType = value;
    }

    /**
     * Three separate penalty amount columns (product, commissions, fees), each copied
     * independently.
     */
    @Index(name = "RailwayProductIndex_agentPenaltyForProduct")

    private BigDecimal agentPenaltyForProduct;
    public void setAgentPenaltyForProduct(BigDecimal value) {
        this.agentPenaltyForProduct = value;
    }

    @Index(name = "RailwayProductIndex_agentPenaltyForCommissions")

    private BigDecimal agentPenaltyForCommissions;
    public void setAgentPenaltyForCommissions(BigDecimal value) {
        this.agentPenaltyForCommissions = value;
    }

    @Index(name = "RailwayProductIndex_agentPenaltyForFees")

    private BigDecimal agentPenaltyForFees;
    public void setAgentPenaltyForFees(BigDecimal value) {
        this.agentPenaltyForFees = value;
    }

    /**
     * Only the dictionary code is kept. toIndex rebuilds a ProfileGroupReference from it.
     */
    @Index(name = "RailwayProductIndex_profileGroup")

    private String profileGroup;
    /**
     * Null reference gives a null column. Otherwise only getCode() is stored.
     */
    public void setProfileGroup(DictionaryReference<ProfileGroup> value) {
        this.profileGroup = value != null ? value.getCode() : null;
    }

    /**
     * Single carrier code taken from a Principal dictionary reference. It is distinct from the
     * carriers collection, which holds RailwayCarrier codes.
     */
    @Index(name = "RailwayProductIndex_carrier")

    private String carrier;
    /**
     * toIndex restores this code as a PrincipalReference.
     */
    public void setCarrier(DictionaryReference<Principal> value) {
        this.carrier = value != null ? value.getCode() : null;
    }

    /**
     * Single cost centre with separate local and English value columns. The delimited lists near
     * the end of the class hold the multi-valued forms.
     */
    @Index(name = "RailwayProductIndex_costCenter")

    private String costCenter;
    public void setCostCenter(String value) {
        this.costCenter = value;
    }

    @Index(name = "RailwayProductIndex_costCenterLocalValue")

    private String costCenterLocalValue;
    public void setCostCenterLocalValue(String value) {
        this.costCenterLocalValue = value;
    }

    @Index(name = "RailwayProductIndex_costCenterEnglishValue")

    private String costCenterEnglishValue;
    public void setCostCenterEnglishValue(String value) {
        this.costCenterEnglishValue = value;
    }

    /**
     * Plain string column. Despite its name it is indexed like any other column and copied
     * unchanged.
     */
    @Index(name = "RailwayProductIndex_comments")

    private String comments;
    public void setComments(String value) {
        this.comments = value;
    }

    /**
     * Organization reference restored through the OrganizationRenamer in toIndex.
     */
    @Index(name = "RailwayProductIndex_mediator")

    private String mediator;
    private String mediatorEntityClassName;
    private String mediatorReferenceCaption;
    public void setMediator(EntityReference<Organization> value) {
        this.mediator = value != null ? value.getUid() : null;
        this.mediatorEntityClassName = value != null ? value.getType().getName() : null;
        this.mediatorReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Collection columns from here on are LOBs declared with a length of 1024 * 1024 * 1024 =
     * 1,073,741,824. Each stores its items as one string in which every item sits between two '|'
     * characters.
     */
    @Index(name = "RailwayProductIndex_recordLocators")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String recordLocators;
    /**
     * Encodes the collection as "|item1|item2|...|". The collection must not be null, because
     * isEmpty is called on it. Items must not contain '|', because toIndex splits on that
     * character.
     */
    public void setRecordLocators(Collection<String> value) {
        // An empty collection is stored as "" rather than "|". toIndex treats a blank column as
        // having no items.
        if (value.isEmpty()) {
            this.recordLocators = "";
            return;
        }
        // Example: ["AB12", "CD34"] appends "|AB12" and then "|CD34", giving "|AB12|CD34" before
        // the closing pipe is added.
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        // The closing pipe makes the example "|AB12|CD34|", so the last item, like the first, is
        // bounded by pipes on both sides.
        buf.append('|');
        this.recordLocators = buf.toString();
    }

    /**
     * Enum collection stored as pipe-delimited constant names.
     */
    @Index(name = "RailwayProductIndex_gdsNames")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String gdsNames;
    /**
     * Writes each GdsName by name(). toIndex reads names back through
     * CollectionUtil.findEnumConstant and keeps only the tokens it resolves.
     */
    public void setGdsNames(Collection<GdsName> value) {
        if (value.isEmpty()) {
            this.gdsNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (GdsName item : value) {
            buf.append('|');
            // A null element contributes the text "null", because StringBuilder.append of a null
            // String writes "null".
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.gdsNames = buf.toString();
    }

    /**
     * Traveller strings, stored in the same "|a|b|" format as recordLocators.
     */
    @Index(name = "RailwayProductIndex_travellers")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String travellers;
    /**
     * Same encoding as setRecordLocators. Order follows the collection's iteration order, and
     * duplicates are kept.
     */
    public void setTravellers(Collection<String> value) {
        if (value.isEmpty()) {
            this.travellers = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.travellers = buf.toString();
    }

    /**
     * String collection in the "|a|b|" format. toIndex restores it into idx.getSncs().
     */
    @Index(name = "RailwayProductIndex_sncs")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String sncs;
    /**
     * Same encoding and preconditions as setRecordLocators: a non-null collection, and no '|'
     * inside items.
     */
    public void setSncs(Collection<String> value) {
        if (value.isEmpty()) {
            this.sncs = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.sncs = buf.toString();
    }

    /**
     * Stores the codes of the passenger type references, not whole references.
     */
    @Index(name = "RailwayProductIndex_passengerTypes")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String passengerTypes;
    /**
     * Each item contributes getCode(). toIndex wraps every non-blank code in a new
     * PassengerTypeReference.
     */
    public void setPassengerTypes(Collection<DictionaryReference<PassengerType>> value) {
        if (value.isEmpty()) {
            this.passengerTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (DictionaryReference<PassengerType> item : value) {
            buf.append('|');
            // A null reference writes "null" through StringBuilder.append.
            buf.append(item != null ? item.getCode() : null);
        }
        buf.append('|');
        this.passengerTypes = buf.toString();
    }

    /**
     * Client form-of-payment types stored as PaymentType names.
     */
    @Index(name = "RailwayProductIndex_clientFopTypes")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String clientFopTypes;
    /**
     * Same enum encoding as setGdsNames. The four PaymentType collections below repeat it field
     * for field.
     */
    public void setClientFopTypes(Collection<PaymentType> value) {
        if (value.isEmpty()) {
            this.clientFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item : value) {
            buf.append('|');
            // name() is used rather than toString(), which is what findEnumConstant receives back
            // in toIndex.
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.clientFopTypes = buf.toString();
    }

    /**
     * Client fee payment types, kept apart from clientFopTypes in its own column.
     */
    @Index(name = "RailwayProductIndex_clientFeesFopTypes")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String clientFeesFopTypes;
    public void setClientFeesFopTypes(Collection<PaymentType> value) {
        if (value.isEmpty()) {
            this.clientFeesFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item : value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.clientFeesFopTypes = buf.toString();
    }

    /**
     * Subagent payment types, encoded like clientFopTypes.
     */
    @Index(name = "RailwayProductIndex_subagentFopTypes")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String subagentFopTypes;
    public void setSubagentFopTypes(Collection<PaymentType> value) {
        if (value.isEmpty()) {
            this.subagentFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item : value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.subagentFopTypes = buf.toString();
    }

    /**
     * Subagent fee payment types in their own delimited column.
     */
    @Index(name = "RailwayProductIndex_subagentFeesFopTypes")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String subagentFeesFopTypes;
    public void setSubagentFeesFopTypes(Collection<PaymentType> value) {
        if (value.isEmpty()) {
            this.subagentFeesFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item : value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.subagentFeesFopTypes = buf.toString();
    }

    /**
     * Vendor payment types in the same name-per-token format.
     */
    @Index(name = "RailwayProductIndex_vendorFopTypes")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String vendorFopTypes;
    public void setVendorFopTypes(Collection<PaymentType> value) {
        if (value.isEmpty()) {
            this.vendorFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item : value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.vendorFopTypes = buf.toString();
    }

    /**
     * CarriageType constants stored by name, pipe-delimited.
     */
    @Index(name = "RailwayProductIndex_carriageTypes")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String carriageTypes;
    /**
     * Encodes item.name() per element. Unknown names are dropped on the way back in toIndex.
     */
    public void setCarriageTypes(Collection<CarriageType> value) {
        if (value.isEmpty()) {
            this.carriageTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (CarriageType item : value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.carriageTypes = buf.toString();
    }

    /**
     * CompartmentType names in the same delimited format.
     */
    @Index(name = "RailwayProductIndex_compartmentTypes")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String compartmentTypes;
    public void setCompartmentTypes(Collection<CompartmentType> value) {
        if (value.isEmpty()) {
            this.compartmentTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (CompartmentType item : value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.compartmentTypes = buf.toString();
    }

    /**
     * ServiceClass names in the same delimited format.
     */
    @Index(name = "RailwayProductIndex_serviceClasses")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String serviceClasses;
    /**
     * Same enum encoding as the other enum collections. An empty collection gives "".
     */
    public void setServiceClasses(Collection<ServiceClass> value) {
        if (value.isEmpty()) {
            this.serviceClasses = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (ServiceClass item : value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        this.serviceClasses = buf.toString();
    }

    /**
     * Train numbers kept as plain strings between pipes.
     */
    @Index(name = "RailwayProductIndex_trainNumbers")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String trainNumbers;
    public void setTrainNumbers(Collection<String> value) {
        if (value.isEmpty()) {
            this.trainNumbers = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.trainNumbers = buf.toString();
    }

    /**
     * Traveller document numbers in the "|a|b|" format.
     */
    @Index(name = "RailwayProductIndex_travellerDocNumbers")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String travellerDocNumbers;
    public void setTravellerDocNumbers(Collection<String> value) {
        if (value.isEmpty()) {
            this.travellerDocNumbers = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.travellerDocNumbers = buf.toString();
    }

    /**
     * Codes of RailwayCarrier dictionary references. toIndex rebuilds them as
     * RailwayCarrierReference.
     */
    @Index(name = "RailwayProductIndex_carriers")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String carriers;
    /**
     * Each element contributes getCode(). A null element writes "null".
     */
    public void setCarriers(Collection<DictionaryReference<RailwayCarrier>> value) {
        if (value.isEmpty()) {
            this.carriers = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (DictionaryReference<RailwayCarrier> item : value) {
            buf.append('|');
            buf.append(item != null ? item.getCode() : null);
        }
        buf.append('|');
        this.carriers = buf.toString();
    }

    /**
     * Multi-valued cost centres, separate from the single costCenter column.
     */
    @Index(name = "RailwayProductIndex_costCenterList")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String costCenterList;
    public void setCostCenterList(Collection<String> value) {
        if (value.isEmpty()) {
            this.costCenterList = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.costCenterList = buf.toString();
    }

    /**
     * Local-language cost centre values, in the same string-list encoding.
     */
    @Index(name = "RailwayProductIndex_costCenterLocalValueList")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String costCenterLocalValueList;
    public void setCostCenterLocalValueList(Collection<String> value) {
        if (value.isEmpty()) {
            this.costCenterLocalValueList = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.costCenterLocalValueList = buf.toString();
    }

    /**
     * English cost centre values, in the same string-list encoding.
     */
    @Index(name = "RailwayProductIndex_costCenterEnglishValueList")
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String costCenterEnglishValueList;
    public void setCostCenterEnglishValueList(Collection<String> value) {
        if (value.isEmpty()) {
            this.costCenterEnglishValueList = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.costCenterEnglishValueList = buf.toString();
    }

    @SuppressWarnings("all") @Override
    public RailwayProductIndex toIndex(Set<String> preferredProperties) {
        // When IndexUsageHandler reports statistics enabled, an InstrumentedRailwayProductIndex is
        // built instead of a plain one. Both receive this row's uid.
        RailwayProductIndex idx = IndexUsageHandler.get().isStatEnabled() ?
            new InstrumentedRailwayProductIndex(this.getUid()) : new RailwayProductIndex(this.getUid());
        // Source restoration is isolated in its own try. A failure nulls the source and logs the
        // error, but the remaining properties are still filled.
        try {
            // entityType must name a loadable class. The result is assigned to Class<BookingFile>
            // without a check.
            Class<BookingFile> entityClass = XHelper.getClass(this.getEntityType());
            idx.setSource(new EntityReference<>(this.getContainerUid(), entityClass, this.getReferenceCaption()));
        } catch (Exception e) {
            // Explicitly sets null so that the index carries no source at all, rather than a
            // partial one.
            idx.setSource(null);
            LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex", e);
        }
        // The navigation key and the modified time are copied regardless of preferredProperties.
        idx.setNavigationKey(this.getNavigationKey());
        idx.setModified(this.getModified());
        // The gate repeated for every scalar below: an empty set selects everything, and a
        // non-empty set selects only the names it contains. A property that is not selected is not
        // set on idx at all.
        if (preferredProperties.isEmpty() || preferredProperties.contains("productType")) {
            idx.setProductType(this.productType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber")) {
            idx.setBookingNumber(this.bookingNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocator")) {
            idx.setRecordLocator(this.recordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("gdsName")) {
            idx.setGdsName(this.gdsName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("rulesGdsName")) {
            // Only passes the stored value to idx. The aggregator is not involved on this read
            // path.
            idx.setRulesGdsName(this.rulesGdsName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator")) {
            idx.setDisplayedRecordLocator(this.displayedRecordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedGdsName")) {
            idx.setDisplayedGdsName(this.displayedGdsName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("systemNumber")) {
            idx.setSystemNumber(this.systemNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("providerSystemNumber")) {
            idx.setProviderSystemNumber(this.providerSystemNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("emdNumber")) {
            idx.setEmdNumber(this.emdNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            idx.setStatus(this.status);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
            // Dates go through MiscUtil.cloneDate before being set on idx. The same treatment
            // applies to every Date property below.
            idx.setIssueDate(MiscUtil.cloneDate(this.issueDate));
        }
        // Reference properties use the stored uid, type name and caption. Each has its own try, so
        // one unresolved class affects only that property.
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
            try {
                if (this.salesPoint != null) {
                    // salesPoint skips the renamer step that organization and person references go
                    // through.
                    String className = this.salesPointEntityClassName;
                    Class<SalesPoint> etType = XHelper.getClass(className);
                    // The reference is rebuilt from stored values only: uid, resolved class and
                    // the caption frozen at write time.
                    idx.setSalesPoint(new EntityReference<>(this.salesPoint, etType, this.salesPointReferenceCaption));
                } else {
                    // A null uid means no reference was stored, so idx gets null regardless of the
                    // other two columns.
                    idx.setSalesPoint(null);
                }
            } catch (Exception e) {
                // Any exception, such as an unresolvable class name, leaves the property null and
                // logs the error without stopping the rest of the build.
                idx.setSalesPoint(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint", e);
            }
        }
        // Organization reference restored with an optional renaming of its stored type name.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                if (this.agency != null) {
                    String className = this.agencyEntityClassName;
                    // The renamer is looked up by class name in MetaRegistry, once to test and
                    // once to use. If none is registered, the stored type name is used unchanged.
                    // If one is registered, renameIndexClassNameField maps it before class
                    // resolution.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    idx.setAgency(new EntityReference<>(this.agency, etType, this.agencyReferenceCaption));
                } else {
                    idx.setAgency(null);
                }
            } catch (Exception e) {
                idx.setAgency(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency", e);
            }
        }
        // Person references use the PersonRenamer in the same way as organizations use theirs.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
            try {
                if (this.agent != null) {
                    String className = this.agentEntityClassName;
                    // Same lookup-then-rename pattern as the organization branch, keyed on the
                    // PersonRenamer name.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = XHelper.getClass(className);
                    idx.setAgent(new EntityReference<>(this.agent, etType, this.agentReferenceCaption));
                } else {
                    idx.setAgent(null);
                }
            } catch (Exception e) {
                idx.setAgent(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent", e);
            }
        }
        // Rebuilt independently of agent. Each has its own try, renamer lookup and log message.
        if (preferredProperties.isEmpty() || preferredProperties.contains("sellAgent")) {
            try {
                if (this.sellAgent != null) {
                    String className = this.sellAgentEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = XHelper.getClass(className);
                    idx.setSellAgent(new EntityReference<>(this.sellAgent, etType, this.sellAgentReferenceCaption));
                } else {
                    idx.setSellAgent(null);
                }
            } catch (Exception e) {
                idx.setSellAgent(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property sellAgent", e);
            }
        }
        // Organization reference handled like agency.
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
            try {
                if (this.subagency != null) {
                    String className = this.subagencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    idx.setSubagency(new EntityReference<>(this.subagency, etType, this.subagencyReferenceCaption));
                } else {
                    idx.setSubagency(null);
                }
            } catch (Exception e) {
                idx.setSubagency(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property subagency", e);
            }
        }
        // Organization reference handled like agency.
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
            try {
                if (this.supplier != null) {
                    String className = this.supplierEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    idx.setSupplier(new EntityReference<>(this.supplier, etType, this.supplierReferenceCaption));
                } else {
                    idx.setSupplier(null);
                }
            } catch (Exception e) {
                idx.setSupplier(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier", e);
            }
        }
        // Organization reference handled like agency.
        if (preferredProperties.isEmpty() || preferredProperties.contains("provider")) {
            try {
                if (this.provider != null) {
                    String className = this.providerEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    idx.setProvider(new EntityReference<>(this.provider, etType, this.providerReferenceCaption));
                } else {
                    idx.setProvider(null);
                }
            } catch (Exception e) {
                idx.setProvider(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property provider", e);
            }
        }
        // Plain string, copied directly.
        if (preferredProperties.isEmpty() || preferredProperties.contains("validatorCode")) {
            idx.setValidatorCode(this.validatorCode);
        }
        // Organization reference restored through the OrganizationRenamer, with the same null and
        // failure handling.
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) {
            try {
                if (this.blankOwner != null) {
                    String className = this.blankOwnerEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    idx.setBlankOwner(new EntityReference<>(this.blankOwner, etType, this.blankOwnerReferenceCaption));
                } else {
                    idx.setBlankOwner(null);
                }
            } catch (Exception e) {
                idx.setBlankOwner(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property blankOwner", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwnerCode")) {
            idx.setBlankOwnerCode(this.blankOwnerCode);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("routeLine")) {
            idx.setRouteLine(this.routeLine);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("checked")) {
            // A stored null becomes false, so idx always receives a definite flag. Every Boolean
            // property below follows the same pattern.
            idx.setChecked(this.checked == null ? false : this.checked);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("completed")) {
            idx.setCompleted(this.completed == null ? false : this.completed);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("eticket")) {
            idx.setEticket(this.eticket == null ? false : this.eticket);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("forcedRefund")) {
            idx.setForcedRefund(this.forcedRefund == null ? false : this.forcedRefund);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("penalty")) {
            idx.setPenalty(this.penalty);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentTotalFare")) {
            idx.setEquivalentTotalFare(this.equivalentTotalFare);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentTotalVAT")) {
            idx.setEquivalentTotalVAT(this.equivalentTotalVAT);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentFareCurrency")) {
            idx.setEquivalentFareCurrency(this.equivalentFareCurrency);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("relatedTicketNo")) {
            idx.setRelatedTicketNo(this.relatedTicketNo);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankType")) {
            // Only the code was stored, so the rebuilt BlankTypeReference carries just that code.
            // A null code gives null.
            idx.setBlankType(this.blankType != null ? new BlankTypeReference(this.blankType) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasStockControlErrors")) {
            // Null-to-false mapping, as for checked.
            idx.setHasStockControlErrors(this.hasStockControlErrors == null ? false : this.hasStockControlErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasWarnings")) {
            idx.setHasWarnings(this.hasWarnings == null ? false : this.hasWarnings);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors")) {
            idx.setHasErrors(this.hasErrors == null ? false : this.hasErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasRulesErrors")) {
            idx.setHasRulesErrors(this.hasRulesErrors == null ? false : this.hasRulesErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {
            idx.setTicketType(this.ticketType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionRate")) {
            idx.setVendorCommissionRate(this.vendorCommissionRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionRate")) {
            idx.setSubagencyCommissionRate(this.subagencyCommissionRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionRate")) {
            idx.setClientCommissionRate(this.clientCommissionRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionValue")) {
            idx.setVendorCommissionValue(this.vendorCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionValue")) {
            idx.setSubagencyCommissionValue(this.subagencyCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionValue")) {
            idx.setClientCommissionValue(this.clientCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeRate")) {
            idx.setVendorFeeRate(this.vendorFeeRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeRate")) {
            idx.setSubagencyFeeRate(this.subagencyFeeRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeRate")) {
            idx.setClientFeeRate(this.clientFeeRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeValue")) {
            idx.setVendorFeeValue(this.vendorFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeValue")) {
            idx.setSubagencyFeeValue(this.subagencyFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeValue")) {
            idx.setClientFeeValue(this.clientFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusRate")) {
            idx.setVendorBonusRate(this.vendorBonusRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusValue")) {
            idx.setVendorBonusValue(this.vendorBonusValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusRate")) {
            idx.setSubagencyBonusRate(this.subagencyBonusRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusValue")) {
            idx.setSubagencyBonusValue(this.subagencyBonusValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientBonusRate")) {
            idx.setClientBonusRate(this.clientBonusRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientBonusValue")) {
            idx.setClientBonusValue(this.clientBonusValue);
        }
        // Organization reference restored through the OrganizationRenamer.
        if (preferredProperties.isEmpty() || preferredProperties.contains("client")) {
            try {
                if (this.client != null) {
                    String className = this.clientEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    idx.setClient(new EntityReference<>(this.client, etType, this.clientReferenceCaption));
                } else {
                    idx.setClient(null);
                }
            } catch (Exception e) {
                idx.setClient(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property client", e);
            }
        }
        // Payment dates pass through MiscUtil.cloneDate before reaching idx.
        if (preferredProperties.isEmpty() || preferredProperties.contains("dateOfClientPayment")) {
            idx.setDateOfClientPayment(MiscUtil.cloneDate(this.dateOfClientPayment));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("dateOfVendorPayment")) {
            idx.setDateOfVendorPayment(MiscUtil.cloneDate(this.dateOfVendorPayment));
        }
        // Person reference restored through the PersonRenamer.
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAgent")) {
            try {
                if (this.clientFopAgent != null) {
                    String className = this.clientFopAgentEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = XHelper.getClass(className);
                    idx.setClientFopAgent(new EntityReference<>(this.clientFopAgent, etType, this.clientFopAgentReferenceCaption));
                } else {
                    idx.setClientFopAgent(null);
                }
            } catch (Exception e) {
                idx.setClientFopAgent(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property clientFopAgent", e);
            }
        }
        // Null-to-false mapping, as for the other flags.
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt")) {
            idx.setHasClientDebt(this.hasClientDebt == null ? false : this.hasClientDebt);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("cancellationDate")) {
            idx.setCancellationDate(MiscUtil.cloneDate(this.cancellationDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors")) {
            idx.setHasOtherErrors(this.hasOtherErrors == null ? false : this.hasOtherErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("departureDate")) {
            idx.setDepartureDate(MiscUtil.cloneDate(this.departureDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime")) {
            idx.setIssueDateTime(MiscUtil.cloneDate(this.issueDateTime));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFopAmount")) {
            idx.setVendorFopAmount(this.vendorFopAmount);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagentFopAmount")) {
            idx.setSubagentFopAmount(this.subagentFopAmount);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAmount")) {
            idx.setClientFopAmount(this.clientFopAmount);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("segmentsEquivalentFare")) {
            idx.setSegmentsEquivalentFare(this.segmentsEquivalentFare);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("reservedSeatsEquivalentFare")) {
            idx.setReservedSeatsEquivalentFare(this.reservedSeatsEquivalentFare);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("taxesEquivalentFare")) {
            idx.setTaxesEquivalentFare(this.taxesEquivalentFare);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("timeLimit")) {
            // Passed through MiscUtil.cloneDate, like the other Date properties.
            idx.setTimeLimit(MiscUtil.cloneDate(this.timeLimit));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("nextProductUid")) {
            idx.setNextProductUid(this.nextProductUid);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasNotes")) {
            idx.setHasNotes(this.hasNotes == null ? false : this.hasNotes);
        }
        // Holding reference resolved directly from the stored type name, with no renamer.
        if (preferredProperties.isEmpty() || preferredProperties.contains("holding")) {
            try {
                if (this.holding != null) {
                    String className = this.holdingEntityClassName;
                    Class<Holding> etType = XHelper.getClass(className);
                    idx.setHolding(new EntityReference<>(this.holding, etType, this.holdingReferenceCaption));
                } else {
                    idx.setHolding(null);
                }
            } catch (Exception e) {
                idx.setHolding(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property holding", e);
            }
        }
        // Branch reference resolved directly, with no renamer.
        if (preferredProperties.isEmpty() || preferredProperties.contains("branch")) {
            try {
                if (this.branch != null) {
                    String className = this.branchEntityClassName;
                    Class<Branch> etType = XHelper.getClass(className);
                    idx.setBranch(new EntityReference<>(this.branch, etType, this.branchReferenceCaption));
                } else {
                    idx.setBranch(null);
                }
            } catch (Exception e) {
                idx.setBranch(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property branch", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments")) {
            idx.setInFinanceDocuments(this.inFinanceDocuments == null ? false : this.inFinanceDocuments);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("inDelivery")) {
            idx.setInDelivery(this.inDelivery == null ? false : this.inDelivery);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("serviceLocationType")) {
            idx.setServiceLocationType(this.serviceLocationType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForProduct")) {
            idx.setAgentPenaltyForProduct(this.agentPenaltyForProduct);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForCommissions")) {
            idx.setAgentPenaltyForCommissions(this.agentPenaltyForCommissions);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForFees")) {
            idx.setAgentPenaltyForFees(this.agentPenaltyForFees);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("profileGroup")) {
            // Rebuilds the dictionary reference from its stored code, or gives null if no code was
            // stored.
            idx.setProfileGroup(this.profileGroup != null ? new ProfileGroupReference(this.profileGroup) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("carrier")) {
            // The single carrier becomes a PrincipalReference. This is unrelated to the carriers
            // collection below.
            idx.setCarrier(this.carrier != null ? new PrincipalReference(this.carrier) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenter")) {
            idx.setCostCenter(this.costCenter);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValue")) {
            idx.setCostCenterLocalValue(this.costCenterLocalValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValue")) {
            idx.setCostCenterEnglishValue(this.costCenterEnglishValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("comments")) {
            idx.setComments(this.comments);
        }
        // Organization reference restored through the OrganizationRenamer.
        if (preferredProperties.isEmpty() || preferredProperties.contains("mediator")) {
            try {
                if (this.mediator != null) {
                    String className = this.mediatorEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    idx.setMediator(new EntityReference<>(this.mediator, etType, this.mediatorReferenceCaption));
                } else {
                    idx.setMediator(null);
                }
            } catch (Exception e) {
                idx.setMediator(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property mediator", e);
            }
        }
        // Collections are cleared before the gate, so a collection that is not selected ends up
        // empty on idx rather than keeping whatever it held.
        idx.getRecordLocators().clear();
        // A blank column, as written for an empty collection, adds nothing.
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) && TextUtil.nonBlank(this.recordLocators)) {
            // Example: "|AB12|CD34|".split("\\|") gives ["", "AB12", "CD34"], because String.split
            // drops trailing empty strings but keeps the leading one. The blank check below then
            // skips the leading "".
            for (String item : this.recordLocators.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    idx.getRecordLocators().add(item);
                }
            }
        }
        // Enum collection, cleared and then refilled only when selected.
        idx.getGdsNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) && TextUtil.nonBlank(this.gdsNames)) {
            for (String item : this.gdsNames.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    // Converts each stored name back to a constant. Tokens that findEnumConstant
                    // cannot resolve are skipped, so a constant missing from GdsName simply
                    // disappears from the list.
                    GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item);
                    // Only resolved constants are added. No null is ever placed in the list.
                    if (enumItem != null) {
                        idx.getGdsNames().add(enumItem);
                    }
                }
            }
        }
        idx.getTravellers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("travellers")) && TextUtil.nonBlank(this.travellers)) {
            for (String item : this.travellers.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    idx.getTravellers().add(item);
                }
            }
        }
        idx.getSncs().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("sncs")) && TextUtil.nonBlank(this.sncs)) {
            for (String item : this.sncs.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    idx.getSncs().add(item);
                }
            }
        }
        // Passenger type codes become references again. Only non-blank tokens are used.
        idx.getPassengerTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("passengerTypes")) && TextUtil.nonBlank(this.passengerTypes)) {
            for (String item : this.passengerTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    // Each token is wrapped in a new PassengerTypeReference built from the code
                    // alone.
                    idx.getPassengerTypes().add(item != null ? new PassengerTypeReference(item) : null);
                }
            }
        }
        // The five PaymentType collections from here on each clear their list, then resolve names
        // through findEnumConstant when selected.
        idx.getClientFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("clientFopTypes")) && TextUtil.nonBlank(this.clientFopTypes)) {
            for (String item : this.clientFopTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    // Unknown names are skipped, as with gdsNames.
                    PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
                    if (enumItem != null) {
                        idx.getClientFopTypes().add(enumItem);
                    }
                }
            }
        }
        idx.getClientFeesFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("clientFeesFopTypes")) && TextUtil.nonBlank(this.clientFeesFopTypes)) {
            for (String item : this.clientFeesFopTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
                    if (enumItem != null) {
                        idx.getClientFeesFopTypes().add(enumItem);
                    }
                }
            }
        }
        idx.getSubagentFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("subagentFopTypes")) && TextUtil.nonBlank(this.subagentFopTypes)) {
            for (String item : this.subagentFopTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
                    if (enumItem != null) {
                        idx.getSubagentFopTypes().add(enumItem);
                    }
                }
            }
        }
        idx.getSubagentFeesFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("subagentFeesFopTypes")) && TextUtil.nonBlank(this.subagentFeesFopTypes)) {
            for (String item : this.subagentFeesFopTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
                    if (enumItem != null) {
                        idx.getSubagentFeesFopTypes().add(enumItem);
                    }
                }
            }
        }
        idx.getVendorFopTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("vendorFopTypes")) && TextUtil.nonBlank(this.vendorFopTypes)) {
            for (String item : this.vendorFopTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item);
                    if (enumItem != null) {
                        idx.getVendorFopTypes().add(enumItem);
                    }
                }
            }
        }
        // CarriageType, CompartmentType and ServiceClass lists are decoded the same way as the
        // other enum lists.
        idx.getCarriageTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("carriageTypes")) && TextUtil.nonBlank(this.carriageTypes)) {
            for (String item : this.carriageTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    CarriageType enumItem = CollectionUtil.findEnumConstant(CarriageType.class, item);
                    if (enumItem != null) {
                        idx.getCarriageTypes().add(enumItem);
                    }
                }
            }
        }
        idx.getCompartmentTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("compartmentTypes")) && TextUtil.nonBlank(this.compartmentTypes)) {
            for (String item : this.compartmentTypes.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    CompartmentType enumItem = CollectionUtil.findEnumConstant(CompartmentType.class, item);
                    if (enumItem != null) {
                        idx.getCompartmentTypes().add(enumItem);
                    }
                }
            }
        }
        idx.getServiceClasses().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("serviceClasses")) && TextUtil.nonBlank(this.serviceClasses)) {
            for (String item : this.serviceClasses.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    ServiceClass enumItem = CollectionUtil.findEnumConstant(ServiceClass.class, item);
                    if (enumItem != null) {
                        idx.getServiceClasses().add(enumItem);
                    }
                }
            }
        }
        // Plain string lists: each non-blank token is added as is, in stored order.
        idx.getTrainNumbers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("trainNumbers")) && TextUtil.nonBlank(this.trainNumbers)) {
            for (String item : this.trainNumbers.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    idx.getTrainNumbers().add(item);
                }
            }
        }
        idx.getTravellerDocNumbers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("travellerDocNumbers")) && TextUtil.nonBlank(this.travellerDocNumbers)) {
            for (String item : this.travellerDocNumbers.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    idx.getTravellerDocNumbers().add(item);
                }
            }
        }
        // Carrier codes are rebuilt as RailwayCarrierReference objects.
        idx.getCarriers().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("carriers")) && TextUtil.nonBlank(this.carriers)) {
            for (String item : this.carriers.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    // Each non-blank code is wrapped in a new reference. Blank tokens, such as the
                    // leading one after split, were already skipped.
                    idx.getCarriers().add(item != null ? new RailwayCarrierReference(item) : null);
                }
            }
        }
        // The three cost centre lists decode like the other string lists.
        idx.getCostCenterList().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterList")) && TextUtil.nonBlank(this.costCenterList)) {
            for (String item : this.costCenterList.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    idx.getCostCenterList().add(item);
                }
            }
        }
        idx.getCostCenterLocalValueList().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValueList")) && TextUtil.nonBlank(this.costCenterLocalValueList)) {
            for (String item : this.costCenterLocalValueList.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    idx.getCostCenterLocalValueList().add(item);
                }
            }
        }
        idx.getCostCenterEnglishValueList().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValueList")) && TextUtil.nonBlank(this.costCenterEnglishValueList)) {
            for (String item : this.costCenterEnglishValueList.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    idx.getCostCenterEnglishValueList().add(item);
                }
            }
        }
        // Returns the populated index. Properties left unselected keep whatever value idx had on
        // construction.
        return idx;
    }

    /**
     * LOB column with the same declared length as the collection columns. toIndex does not read
     * it.
     */
    @Column(length = 1024 * 1024 * 1024)
    @Lob
    private String aggregatedData;
    /**
     * Returns the stored string exactly as it was set or loaded.
     */
    public String getAggregatedData() {
        return aggregatedData;
    }
    /**
     * Plain assignment, with no encoding. Whatever string is passed is persisted unchanged.
     */
    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
