/*
 * Persists one flattened, searchable row per ticket held in a booking file, and turns that row
 * back into an AeroexpressTicketIndex. Writers fill the row through setters. Plain values are
 * stored as given, entity references are split into a uid, a class name and a caption, dictionary
 * references keep only their code, and collections are packed into one bar-delimited text. toIndex
 * reverses that mapping for every property, or only for those named in preferredProperties. Each
 * reference is rebuilt inside its own try block, so one unresolvable class name nulls that
 * property alone and the rest of the index is still filled.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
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

import org.slf4j.LoggerFactory;

/**
 * Each non-transient field becomes a column, and nearly every one carries its own named Hibernate
 * index so queries can filter or sort on it. The type arguments tie this row to BookingFile as the
 * container type and to AeroexpressTicketIndex as the object toIndex builds. Fields and setters
 * are plain storage; all reconstruction logic lives in toIndex, which reads the fields directly
 * rather than through getters.
 */
@Entity
public class AeroexpressTicketIndexData extends BaseIndexData<BookingFile, AeroexpressTicketIndex> {

    /**
     * Fixed serialization id. Changing it makes instances serialized under the current value
     * unreadable by the changed class.
     */
    private static final long serialVersionUID = -4642402304088191002L;

    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator( DataAggregator value ) {
        aggregator = value;
    }

    /**
     * Uid of the container entity that owns this ticket, declared not null. toIndex pairs it with
     * entityType and the inherited reference caption to rebuild the index's source reference.
     */
    @Column( nullable = false )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_containerUid" )
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    /**
     * The column is declared not null, so a row saved without this value violates the mapping.
     * toIndex depends on it to point the index back at its container.
     */
    public void setContainerUid(final String value) {
        containerUid = value;
    }

    /**
     * Fully qualified class name of the container, stored as text and declared not null. toIndex
     * resolves it with XHelper.getClass; if that throws, the source of the returned index is null
     * rather than the whole conversion failing.
     */
    @Column( nullable = false )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_entityType" )
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    /**
     * Must name a class XHelper.getClass can resolve, otherwise every index built from this row
     * has a null source.
     */
    public void setEntityType(final String value) {
        entityType = value;
    }

    /**
     * Copied into the index as stored, with no conversion. Unlike most fields, it has no JPA
     * annotation besides the index, so it maps with default column settings.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_bookingNumber" )
    private String bookingNumber;

    public void setBookingNumber(final String value) {
        bookingNumber = value;
    }

    /**
     * Each Boolean flag in this entity starts as FALSE, so a row built without calling its setter
     * stores false. toIndex still maps a null read back from the database to false, which keeps
     * the index side a plain boolean.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_forcedRefund" )
    private Boolean forcedRefund = Boolean.FALSE;

    /**
     * A single locator value. The full set of locators is kept separately, packed into
     * recordLocators.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_recordLocator" )
    private String recordLocator;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_displayedRecordLocator" )
    private String displayedRecordLocator;

    /**
     * Stored by constant name because of EnumType.STRING. Renaming a GdsName constant leaves
     * existing rows holding a name no constant matches, while reordering the constants changes
     * nothing stored.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_gdsName" )
    private GdsName gdsName;

    /**
     * Same string-mapped enum as gdsName but a separate column. toIndex copies the two
     * independently, so nothing here keeps them equal.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_rulesGdsName" )
    private GdsName rulesGdsName;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_ticketNumber" )
    private String ticketNumber;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_providerSystemNumber" )
    private String providerSystemNumber;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_emdNumber" )
    private String emdNumber;

    /**
     * String-mapped like the other enums here, so the stored text is the ProductStatus constant
     * name.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_status" )
    private ProductStatus status;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_travellerName" )
    private String travellerName;

    /**
     * TIMESTAMP keeps time of day as well as the date. toIndex hands it to the index through
     * MiscUtil.cloneDate, like every Date field.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_issueDate" )
    private Date issueDate;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_departureDate" )
    private Date departureDate;

    /**
     * First of several references stored as a trio: this indexed uid, a class-name column and a
     * caption column. toIndex rebuilds a reference only when the uid is non-null; the other two
     * are read only in that case.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_salesPoint" )
    private String salesPoint;

    /**
     * Filled from value.getType().getName() at write time. For SalesPoint, toIndex resolves this
     * text directly with XHelper.getClass and applies no renamer.
     */
    private String salesPointEntityClassName;

    /**
     * Captures the reference's toString() when it was set. toIndex passes it back as the caption
     * of the rebuilt reference, so the caption reflects the write time, not the current state of
     * the referenced entity.
     */
    private String salesPointReferenceCaption;

    /**
     * Organization reference. On the way back, its stored class name is first passed through an
     * OrganizationRenamer when MetaRegistry has one.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_agency" )
    private String agency;

    /**
     * Read by toIndex only after the optional renamer step, so the text stored here may not be the
     * one finally resolved.
     */
    private String agencyEntityClassName;

    private String agencyReferenceCaption;

    /**
     * Person reference. On the way back, its stored class name goes through a PersonRenamer when
     * one is registered.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_agent" )
    private String agent;

    private String agentEntityClassName;

    private String agentReferenceCaption;

    /**
     * A second Person reference stored alongside agent. The two are written and rebuilt
     * independently.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_sellAgent" )
    private String sellAgent;

    private String sellAgentEntityClassName;

    private String sellAgentReferenceCaption;

    /**
     * Organization reference resolved through the same OrganizationRenamer step as agency.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_subagency" )
    private String subagency;

    private String subagencyEntityClassName;

    private String subagencyReferenceCaption;

    /**
     * Plain text copied to the index unchanged.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_pcc" )
    private String pcc;

    /**
     * Another Organization trio, rebuilt the same way as agency.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_blankOwner" )
    private String blankOwner;

    private String blankOwnerEntityClassName;

    private String blankOwnerReferenceCaption;

    /**
     * Organization trio like agency. Note that the separate providerSystemNumber column is plain
     * text, not part of this reference.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_provider" )
    private String provider;

    private String providerEntityClassName;

    private String providerReferenceCaption;

    /**
     * Plain text copied to the index as stored.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_scn" )
    private String scn;

    /**
     * Large object column with a requested length of 1024*1024*1024, which is 1073741824
     * characters. toIndex copies the text unchanged; unlike the packed list columns, it is never
     * split.
     */
    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_routeLine" )
    private String routeLine;

    /**
     * Accepts null. The field keeps the null, and toIndex reports it as false.
     */
    public void setForcedRefund(final Boolean value) {
        forcedRefund = value;
    }

    public void setRecordLocator(final String value) {
        recordLocator = value;
    }

    public void setDisplayedRecordLocator(final String value) {
        displayedRecordLocator = value;
    }

    /**
     * Assigns only gdsName. The collection in gdsNames is set separately by setGdsNames, and this
     * setter does not touch it.
     */
    public void setGdsName(final GdsName value) {
        gdsName = value;
    }

    public void setRulesGdsName(final GdsName value) {
        rulesGdsName = value;
    }

    /**
     * Stored as given. The index's ticketNumber is copied from here unchanged.
     */
    public void setTicketNumber(final String value) {
        ticketNumber = value;
    }

    public void setProviderSystemNumber(final String value) {
        providerSystemNumber = value;
    }

    public void setEmdNumber(final String value) {
        emdNumber = value;
    }

    public void setStatus(final ProductStatus value) {
        status = value;
    }

    public void setTravellerName(final String value) {
        travellerName = value;
    }

    /**
     * Keeps the caller's Date instance as is. A copy, if any, happens only in toIndex through
     * MiscUtil.cloneDate.
     */
    public void setIssueDate(final Date value) {
        issueDate = value;
    }

    public void setDepartureDate(final Date value) {
        departureDate = value;
    }

    /**
     * Writes all three salesPoint columns from one reference: the uid, the class name of
     * value.getType(), and value.toString() as the caption. A null reference clears all three,
     * which toIndex reads back as a null salesPoint. The columns are always written together, so a
     * stale class name cannot remain beside a new uid.
     */
    public void setSalesPoint(final EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> value) {
        salesPoint = value!=null?value.getUid():null;
        salesPointEntityClassName = value!=null?value.getType().getName():null;
        salesPointReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Same three-column split as setSalesPoint, for an Organization. toIndex later applies the
     * OrganizationRenamer step to the class name stored here.
     */
    public void setAgency(final EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
        agency = value!=null?value.getUid():null;
        agencyEntityClassName = value!=null?value.getType().getName():null;
        agencyReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Same three-column split, for a Person. The stored class name passes through the
     * PersonRenamer step on read.
     */
    public void setAgent(final EntityReference<com.evtavan.xtrip.common.model.profile.Person> value) {
        agent = value!=null?value.getUid():null;
        agentEntityClassName = value!=null?value.getType().getName():null;
        agentReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Identical handling to setAgent, writing the sellAgent columns instead.
     */
    public void setSellAgent(final EntityReference<com.evtavan.xtrip.common.model.profile.Person> value) {
        sellAgent = value!=null?value.getUid():null;
        sellAgentEntityClassName = value!=null?value.getType().getName():null;
        sellAgentReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Three-column split for the subagency Organization reference. Null clears uid, class name and
     * caption together.
     */
    public void setSubagency(final EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
        subagency = value!=null?value.getUid():null;
        subagencyEntityClassName = value!=null?value.getType().getName():null;
        subagencyReferenceCaption = value!=null?value.toString():null;
    }

    public void setPcc(final String value) {
        pcc = value;
    }

    /**
     * Three-column split for blankOwner. Nothing here relates it to blankType, which is stored as
     * a code only.
     */
    public void setBlankOwner(final EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
        blankOwner = value!=null?value.getUid():null;
        blankOwnerEntityClassName = value!=null?value.getType().getName():null;
        blankOwnerReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Three-column split for the provider Organization reference.
     */
    public void setProvider(final EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
        provider = value!=null?value.getUid():null;
        providerEntityClassName = value!=null?value.getType().getName():null;
        providerReferenceCaption = value!=null?value.toString():null;
    }

    public void setScn(final String value) {
        scn = value;
    }

    /**
     * Stored as one text in a large object column. No splitting or packing is applied.
     */
    public void setRouteLine(final String value) {
        routeLine = value;
    }

    /**
     * Defaults to FALSE like the other flags. A null passed to the setter is stored, and toIndex
     * turns it into false.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_checked" )
    private Boolean checked = Boolean.FALSE;

    public void setChecked(final Boolean value) {
        checked = value;
    }

    /**
     * Defaults to FALSE. toIndex maps a stored null to false.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_completed" )
    private Boolean completed = Boolean.FALSE;

    public void setCompleted(final Boolean value) {
        completed = value;
    }

    /**
     * Defaults to FALSE, set independently of hasErrors. Nothing in this class derives one error
     * flag from another.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_hasOtherErrors" )
    private Boolean hasOtherErrors = Boolean.FALSE;

    public void setHasOtherErrors(final Boolean value) {
        hasOtherErrors = value;
    }

    /**
     * Defaults to FALSE, and toIndex maps null to false, so the index always gets a definite
     * value.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_eticket" )
    private Boolean eticket = Boolean.FALSE;

    /**
     * BigDecimal keeps the exact decimal amount. toIndex passes it through unchanged, and null
     * stays null.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_penalty" )
    private BigDecimal penalty;

    /**
     * Exact amount, copied unchanged into the index, with null passed through.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_equivalentFare" )
    private BigDecimal equivalentFare;

    /**
     * Only the dictionary code is stored. toIndex rebuilds a BlankTypeReference from this code
     * alone, so any other data the original reference carried is not kept here.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_blankType" )
    private String blankType;

    public void setEticket(final Boolean value) {
        eticket = value;
    }

    public void setPenalty(final BigDecimal value) {
        penalty = value;
    }

    public void setEquivalentFare(final BigDecimal value) {
        equivalentFare = value;
    }

    /**
     * A null reference stores null. Otherwise only value.getCode() is kept, and the rest of the
     * reference is dropped.
     */
    public void setBlankType(final DictionaryReference<BlankType> value) {
        blankType = value!=null?value.getCode():null;
    }

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_hasStockControlErrors" )
    private Boolean hasStockControlErrors = Boolean.FALSE;

    public void setHasStockControlErrors(final Boolean value) {
        hasStockControlErrors = value;
    }

    /**
     * Defaults to FALSE and is stored exactly as set. It is not computed from hasOtherErrors,
     * hasRulesErrors or hasStockControlErrors.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_hasErrors" )
    private Boolean hasErrors = Boolean.FALSE;

    public void setHasErrors(final Boolean value) {
        hasErrors = value;
    }

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_hasRulesErrors" )
    private Boolean hasRulesErrors = Boolean.FALSE;

    public void setHasRulesErrors(final Boolean value) {
        hasRulesErrors = value;
    }

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_hasNotes" )
    private Boolean hasNotes = Boolean.FALSE;

    /**
     * String-mapped enum. Renaming a TicketType constant orphans stored rows that use the old
     * name.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_ticketType" )
    private TicketType ticketType;

    /**
     * Exact amount, copied to the index with no rounding or recomputation.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_totalSum" )
    private BigDecimal totalSum;

    /**
     * Rates here are Double while the matching ...Value fields are BigDecimal. This class never
     * computes a value from a rate; each column holds exactly what its setter received.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_vendorCommissionRate" )
    private Double vendorCommissionRate;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_subagencyCommissionRate" )
    private Double subagencyCommissionRate;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientCommissionRate" )
    private Double clientCommissionRate;

    /**
     * Exact amount stored independently of vendorCommissionRate. Nothing here checks that the two
     * agree.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_vendorCommissionValue" )
    private BigDecimal vendorCommissionValue;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_subagencyCommissionValue" )
    private BigDecimal subagencyCommissionValue;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientCommissionValue" )
    private BigDecimal clientCommissionValue;

    /**
     * Same Double rate and BigDecimal value split as the commission fields, for vendor, subagency
     * and client fees.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_vendorFeeRate" )
    private Double vendorFeeRate;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_subagencyFeeRate" )
    private Double subagencyFeeRate;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientFeeRate" )
    private Double clientFeeRate;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_vendorFeeValue" )
    private BigDecimal vendorFeeValue;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_subagencyFeeValue" )
    private BigDecimal subagencyFeeValue;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientFeeValue" )
    private BigDecimal clientFeeValue;

    /**
     * Bonus rate and value pairs follow the same pattern for vendor, subagency and client. Each is
     * stored and copied separately.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_vendorBonusRate" )
    private Double vendorBonusRate;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_vendorBonusValue" )
    private BigDecimal vendorBonusValue;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_subagencyBonusRate" )
    private Double subagencyBonusRate;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_subagencyBonusValue" )
    private BigDecimal subagencyBonusValue;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientBonusRate" )
    private Double clientBonusRate;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientBonusValue" )
    private BigDecimal clientBonusValue;

    /**
     * Organization trio for the client, rebuilt through the OrganizationRenamer step in toIndex.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_client" )
    private String client;

    private String clientEntityClassName;

    private String clientReferenceCaption;

    /**
     * Plain text, copied unchanged.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientAccountingCode" )
    private String clientAccountingCode;

    /**
     * Timestamp column. toIndex returns it through MiscUtil.cloneDate.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_dateOfClientPayment" )
    private Date dateOfClientPayment;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_dateOfVendorPayment" )
    private Date dateOfVendorPayment;

    /**
     * Organization trio, rebuilt with the OrganizationRenamer step.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_supplier" )
    private String supplier;

    private String supplierEntityClassName;

    private String supplierReferenceCaption;

    /**
     * Person trio, rebuilt with the PersonRenamer step.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientFopAgent" )
    private String clientFopAgent;

    private String clientFopAgentEntityClassName;

    private String clientFopAgentReferenceCaption;

    /**
     * Accepts null; toIndex reports a null as false.
     */
    public void setHasNotes(final Boolean value) {
        hasNotes = value;
    }

    public void setTicketType(final TicketType value) {
        ticketType = value;
    }

    public void setTotalSum(final BigDecimal value) {
        totalSum = value;
    }

    /**
     * Stores the Double as given. Null is kept, and toIndex passes it on as null, unlike the
     * Boolean flags.
     */
    public void setVendorCommissionRate(final Double value) {
        vendorCommissionRate = value;
    }

    public void setSubagencyCommissionRate(final Double value) {
        subagencyCommissionRate = value;
    }

    public void setClientCommissionRate(final Double value) {
        clientCommissionRate = value;
    }

    public void setVendorCommissionValue(final BigDecimal value) {
        vendorCommissionValue = value;
    }

    public void setSubagencyCommissionValue(final BigDecimal value) {
        subagencyCommissionValue = value;
    }

    public void setClientCommissionValue(final BigDecimal value) {
        clientCommissionValue = value;
    }

    public void setVendorFeeRate(final Double value) {
        vendorFeeRate = value;
    }

    public void setSubagencyFeeRate(final Double value) {
        subagencyFeeRate = value;
    }

    public void setClientFeeRate(final Double value) {
        clientFeeRate = value;
    }

    public void setVendorFeeValue(final BigDecimal value) {
        vendorFeeValue = value;
    }

    public void setSubagencyFeeValue(final BigDecimal value) {
        subagencyFeeValue = value;
    }

    public void setClientFeeValue(final BigDecimal value) {
        clientFeeValue = value;
    }

    public void setVendorBonusRate(final Double value) {
        vendorBonusRate = value;
    }

    public void setVendorBonusValue(final BigDecimal value) {
        vendorBonusValue = value;
    }

    public void setSubagencyBonusRate(final Double value) {
        subagencyBonusRate = value;
    }

    public void setSubagencyBonusValue(final BigDecimal value) {
        subagencyBonusValue = value;
    }

    public void setClientBonusRate(final Double value) {
        clientBonusRate = value;
    }

    public void setClientBonusValue(final BigDecimal value) {
        clientBonusValue = value;
    }

    /**
     * Three-column split for the client reference. It must go through this setter for toIndex to
     * rebuild it, because the uid, class name and caption are never written separately.
     */
    public void setClient(final EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
        client = value!=null?value.getUid():null;
        clientEntityClassName = value!=null?value.getType().getName():null;
        clientReferenceCaption = value!=null?value.toString():null;
    }

    public void setClientAccountingCode(final String value) {
        clientAccountingCode = value;
    }

    public void setDateOfClientPayment(final Date value) {
        dateOfClientPayment = value;
    }

    public void setDateOfVendorPayment(final Date value) {
        dateOfVendorPayment = value;
    }

    /**
     * Three-column split for supplier, with null clearing all three columns.
     */
    public void setSupplier(final EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
        supplier = value!=null?value.getUid():null;
        supplierEntityClassName = value!=null?value.getType().getName():null;
        supplierReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Three-column split for a Person reference. The PersonRenamer step applies on read.
     */
    public void setClientFopAgent(final EntityReference<com.evtavan.xtrip.common.model.profile.Person> value) {
        clientFopAgent = value!=null?value.getUid():null;
        clientFopAgentEntityClassName = value!=null?value.getType().getName():null;
        clientFopAgentReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Defaults to FALSE. toIndex maps null to false.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_hasClientDebt" )
    private Boolean hasClientDebt = Boolean.FALSE;

    /**
     * Timestamp, returned through MiscUtil.cloneDate.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_cancellationDate" )
    private Date cancellationDate;

    /**
     * Exact amounts stored as given. This class does not relate them to totalSum or to the fop
     * type lists.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_vendorFopAmount" )
    private BigDecimal vendorFopAmount;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientFopAmount" )
    private BigDecimal clientFopAmount;

    /**
     * A separate timestamp column from issueDate. The two are set and copied independently.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_issueDateTime" )
    private Date issueDateTime;

    /**
     * Holds only the dictionary code. toIndex wraps it in a new PassengerTypeReference.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_passengerType" )
    private String passengerType;

    /**
     * Holding trio. Like salesPoint and branch, toIndex resolves its class name directly, without
     * a renamer.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_holding" )
    private String holding;

    private String holdingEntityClassName;

    private String holdingReferenceCaption;

    /**
     * Branch trio, resolved directly without a renamer.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_branch" )
    private String branch;

    private String branchEntityClassName;

    private String branchReferenceCaption;

    public void setHasClientDebt(final Boolean value) {
        hasClientDebt = value;
    }

    public void setCancellationDate(final Date value) {
        cancellationDate = value;
    }

    public void setVendorFopAmount(final BigDecimal value) {
        vendorFopAmount = value;
    }

    public void setClientFopAmount(final BigDecimal value) {
        clientFopAmount = value;
    }

    public void setIssueDateTime(final Date value) {
        issueDateTime = value;
    }

    /**
     * A null reference stores null. Otherwise only the code survives, so the reference rebuilt in
     * toIndex carries nothing but that code.
     */
    public void setPassengerType(final DictionaryReference<PassengerType> value) {
        passengerType = value!=null?value.getCode():null;
    }

    /**
     * Three-column split for the Holding reference, cleared on null.
     */
    public void setHolding(final EntityReference<Holding> value) {
        holding = value!=null?value.getUid():null;
        holdingEntityClassName = value!=null?value.getType().getName():null;
        holdingReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Three-column split for the Branch reference, cleared on null.
     */
    public void setBranch(final EntityReference<Branch> value) {
        branch = value!=null?value.getUid():null;
        branchEntityClassName = value!=null?value.getType().getName():null;
        branchReferenceCaption = value!=null?value.toString():null;
    }

    /**
     * Defaults to FALSE. toIndex maps null to false.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_inFinanceDocuments" )
    private Boolean inFinanceDocuments = Boolean.FALSE;

    public void setInFinanceDocuments(final Boolean value) {
        inFinanceDocuments = value;
    }

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_inDelivery" )
    private Boolean inDelivery = Boolean.FALSE;

    public void setInDelivery(final Boolean value) {
        inDelivery = value;
    }

    /**
     * Defaults to FALSE, and a null is reported as false in the index.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_gdsError" )
    private Boolean gdsError = Boolean.FALSE;

    /**
     * Exact amounts, copied unchanged. The three penalty columns are unrelated to penalty as far
     * as this class is concerned.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_agentPenaltyForProduct" )
    private BigDecimal agentPenaltyForProduct;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_agentPenaltyForCommissions" )
    private BigDecimal agentPenaltyForCommissions;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_agentPenaltyForFees" )
    private BigDecimal agentPenaltyForFees;

    /**
     * String-mapped enum holding the AeroexpressClassOfService constant name.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_classOfService" )
    private AeroexpressClassOfService classOfService;

    /**
     * Single cost center values. The packed lists costCenterList, costCenterLocalValueList and
     * costCenterEnglishValueList are stored separately and are not derived from these.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_costCenter" )
    private String costCenter;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_costCenterLocalValue" )
    private String costCenterLocalValue;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_costCenterEnglishValue" )
    private String costCenterEnglishValue;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_saleDate" )
    private Date saleDate;

    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_version" )
    private Integer version;

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_refundDate" )
    private Date refundDate;

    /**
     * Indexed text copied to the index unchanged.
     */
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_comments" )
    private String comments;

    /**
     * Packed list in the form |a|b|, with a bar before every item and one after the last. An empty
     * collection is stored as the empty string. toIndex splits it back on the bar character.
     */
    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_recordLocators" )
    private String recordLocators;

    /**
     * Packed GdsName constant names, same format as recordLocators. Read back by name lookup, so a
     * stored name with no matching constant disappears from the index.
     */
    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_gdsNames" )
    private String gdsNames;

    /**
     * Packed PaymentType constant names, same bar format. The other fop type columns below use the
     * identical encoding for their own lists.
     */
    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientFopTypes" )
    private String clientFopTypes;

    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_clientFeesFopTypes" )
    private String clientFeesFopTypes;

    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_subagentFopTypes" )
    private String subagentFopTypes;

    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_subagentFeesFopTypes" )
    private String subagentFeesFopTypes;

    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_vendorFopTypes" )
    private String vendorFopTypes;

    /**
     * Packed strings in the same bar format. The two value lists after it are packed and unpacked
     * independently, so nothing ensures the three line up item by item.
     */
    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_costCenterList" )
    private String costCenterList;

    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_costCenterLocalValueList" )
    private String costCenterLocalValueList;

    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    @org.hibernate.annotations.Index( name="AeroexpressTicketIndex_costCenterEnglishValueList" )
    private String costCenterEnglishValueList;

    /**
     * Large object without an index, reached only through its getter and setter. toIndex does not
     * copy it into the index.
     */
    @Lob
    @Column( length = 1024 * 1024 * 1024 )
    private String aggregatedData;


    public void setGdsError(final Boolean value) {
        gdsError = value;
    }

    public void setAgentPenaltyForProduct(final BigDecimal value) {
        agentPenaltyForProduct = value;
    }

    public void setAgentPenaltyForCommissions(final BigDecimal value) {
        agentPenaltyForCommissions = value;
    }

    public void setAgentPenaltyForFees(final BigDecimal value) {
        agentPenaltyForFees = value;
    }

    public void setClassOfService(final AeroexpressClassOfService value) {
        classOfService = value;
    }

    public void setCostCenter(final String value) {
        costCenter = value;
    }

    public void setCostCenterLocalValue(final String value) {
        costCenterLocalValue = value;
    }

    public void setCostCenterEnglishValue(final String value) {
        costCenterEnglishValue = value;
    }

    public void setSaleDate(final Date value) {
        saleDate = value;
    }

    /**
     * Stores the Integer as given. No increment or locking logic is attached to it.
     */
    public void setVersion(final Integer value) {
        version = value;
    }

    public void setRefundDate(final Date value) {
        refundDate = value;
    }

    public void setComments(final String value) {
        comments = value;
    }

    /**
     * Packs the collection in iteration order, with a leading bar per item and a closing bar.
     * Example: [AB12, CD34] becomes |AB12|CD34|. An empty collection stores the empty string, and
     * a null collection throws NullPointerException at isEmpty. A null item is appended as the
     * text null. An item containing a bar is split into two items when toIndex reads the column
     * back.
     */
    public void setRecordLocators(final java.util.Collection<String> value) {
        if (value.isEmpty()) {
            recordLocators = "";
            return;
        }
        // The closing bar after the loop means every item, including the last, sits between two
        // bars.
        StringBuilder buf = new StringBuilder();
        for (String item: value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        recordLocators = buf.toString();
    }

    /**
     * Stores each constant's name(). Example: two constants A and B give |A|B|. A null element
     * makes the conditional yield a null String, which StringBuilder appends as the text null.
     * toIndex passes each piece to CollectionUtil.findEnumConstant with GdsName.class and keeps
     * only non-null results.
     */
    public void setGdsNames(final java.util.Collection<GdsName> value) {
        if (value.isEmpty()) {
            gdsNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (GdsName item: value) {
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        gdsNames = buf.toString();
    }

    /**
     * Same packing as setGdsNames, for PaymentType. Empty stores the empty string, and a null
     * collection throws at isEmpty.
     */
    public void setClientFopTypes(final java.util.Collection<PaymentType> value) {
        if (value.isEmpty()) {
            clientFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item: value) {
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        clientFopTypes = buf.toString();
    }

    /**
     * Same PaymentType packing, written to clientFeesFopTypes.
     */
    public void setClientFeesFopTypes(final java.util.Collection<PaymentType> value) {
        if (value.isEmpty()) {
            clientFeesFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item: value) {
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        clientFeesFopTypes = buf.toString();
    }

    /**
     * Same PaymentType packing, written to subagentFopTypes.
     */
    public void setSubagentFopTypes(final java.util.Collection<PaymentType> value) {
        if (value.isEmpty()) {
            subagentFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item: value) {
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        subagentFopTypes = buf.toString();
    }

    /**
     * Same PaymentType packing, written to subagentFeesFopTypes.
     */
    public void setSubagentFeesFopTypes(final java.util.Collection<PaymentType> value) {
        if (value.isEmpty()) {
            subagentFeesFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item: value) {
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        subagentFeesFopTypes = buf.toString();
    }

    /**
     * Same PaymentType packing, written to vendorFopTypes.
     */
    public void setVendorFopTypes(final java.util.Collection<PaymentType> value) {
        if (value.isEmpty()) {
            vendorFopTypes = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (PaymentType item: value) {
            buf.append('|');
            buf.append(item!=null?item.name():null);
        }
        buf.append('|');
        vendorFopTypes = buf.toString();
    }

    /**
     * String packing identical to setRecordLocators. Blank items survive here but are skipped when
     * toIndex reads them back.
     */
    public void setCostCenterList(final java.util.Collection<String> value) {
        if (value.isEmpty()) {
            costCenterList = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item: value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        costCenterList = buf.toString();
    }

    /**
     * Same string packing, for the local cost center values.
     */
    public void setCostCenterLocalValueList(final java.util.Collection<String> value) {
        if (value.isEmpty()) {
            costCenterLocalValueList = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item: value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        costCenterLocalValueList = buf.toString();
    }

    /**
     * Same string packing, for the English cost center values.
     */
    public void setCostCenterEnglishValueList(final java.util.Collection<String> value) {
        if (value.isEmpty()) {
            costCenterEnglishValueList = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item: value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        costCenterEnglishValueList = buf.toString();
    }

    /**
     * Builds a new index object from the stored columns. The source, navigation key and modified
     * time are always copied. An empty preferredProperties means every property is copied;
     * otherwise only the named ones are, and the others keep whatever the new object starts with,
     * except the lists, which are always cleared. A null set throws NullPointerException at the
     * first isEmpty test, after the always-copied parts are set.
     */
    @Override
    public AeroexpressTicketIndex toIndex(Set<String> preferredProperties) {
        // Checked at each call. With statistics enabled, the instrumented subclass is created,
        // otherwise the plain one. Both receive the same uid from getUid().
        AeroexpressTicketIndex value = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedAeroexpressTicketIndex( getUid() ) : new AeroexpressTicketIndex( getUid() );
        try {
            // The unchecked generic cast means the class is not verified to be a BookingFile here.
            // Any exception while resolving the class or building the reference is caught, leaving
            // the source null while the conversion goes on.
            final Class<BookingFile> entityClass = XHelper.getClass( getEntityType() );
            value.setSource( new EntityReference( getContainerUid(), entityClass, getReferenceCaption()  ));
        }
        catch (Exception e) {
            value.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex", e);
        }
        // Both values come from the base class and are copied regardless of preferredProperties.
        value.setNavigationKey(getNavigationKey());
        value.setModified(getModified());

        // Every property block repeats this test. Example: with preferredProperties =
        // {ticketNumber, status}, only those two blocks copy data, and every list property below
        // is still cleared and left empty.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "bookingNumber" )) {
            value.setBookingNumber(bookingNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "forcedRefund" )) {
            // A null flag becomes false, so the index never receives a null here. The same mapping
            // is used for every Boolean field below.
            value.setForcedRefund(forcedRefund==null?false: forcedRefund);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "recordLocator" )) {
            value.setRecordLocator(recordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "displayedRecordLocator" )) {
            value.setDisplayedRecordLocator(displayedRecordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "gdsName" )) {
            value.setGdsName(gdsName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "rulesGdsName" )) {
            value.setRulesGdsName(rulesGdsName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "ticketNumber" )) {
            value.setTicketNumber(ticketNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "providerSystemNumber" )) {
            value.setProviderSystemNumber(providerSystemNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "emdNumber" )) {
            value.setEmdNumber(emdNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "status" )) {
            value.setStatus(status);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "travellerName" )) {
            value.setTravellerName(travellerName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "issueDate" )) {
            // Dates reach the index through MiscUtil.cloneDate rather than as the field itself.
            // The same is done for each Date property in this method.
            value.setIssueDate(MiscUtil.cloneDate( issueDate ));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "departureDate" )) {
            value.setDepartureDate(MiscUtil.cloneDate( departureDate ));
        }
        // The uid decides the outcome. A null uid gives a null reference without reading the class
        // name; otherwise the class is resolved straight from salesPointEntityClassName, with no
        // renamer step.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "salesPoint" )) {
            try {
                if (salesPoint!= null) {
                    String className = salesPointEntityClassName;
                    // Any exception from resolving the class name or constructing the reference
                    // falls into the catch below, which affects only salesPoint.
                    final Class<com.evtavan.xtrip.common.model.profile.SalesPoint> etType = XHelper.getClass(className);
                    value.setSalesPoint(new EntityReference(salesPoint, etType, salesPointReferenceCaption));
                }
                else {
                    value.setSalesPoint(null);
                }
            }
            catch (Exception e) {
                // Clears just this property and logs the cause. Later properties are still
                // processed.
                value.setSalesPoint(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "agency" )) {
            try {
                if (agency!= null) {
                    String className = agencyEntityClassName;
                    // When MetaRegistry has an OrganizationRenamer, the stored class name is
                    // replaced by renameIndexClassNameField's result before resolution, so the
                    // renamer's output, not the stored text, decides the class. The registry is
                    // queried twice, once to test and once to call.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer" ).renameIndexClassNameField(className);
                    }
                    final Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
                    value.setAgency(new EntityReference(agency, etType, agencyReferenceCaption));
                }
                else {
                    value.setAgency(null);
                }
            }
            catch (Exception e) {
                // Failure nulls agency alone and logs it. The method carries on with agent.
                value.setAgency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "agent" )) {
            try {
                if (agent!= null) {
                    String className = agentEntityClassName;
                    // Same renamer step as agency, but looked up as PersonRenamer for this Person
                    // reference.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer" ).renameIndexClassNameField(className);
                    }
                    final Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
                    value.setAgent(new EntityReference(agent, etType, agentReferenceCaption));
                }
                else {
                    value.setAgent(null);
                }
            }
            catch (Exception e) {
                value.setAgent(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
            }
        }
        // Uses the PersonRenamer path exactly as agent does, with its own uid, class name and
        // caption columns.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "sellAgent" )) {
            try {
                if (sellAgent!= null) {
                    String className = sellAgentEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer" ).renameIndexClassNameField(className);
                    }
                    final Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
                    value.setSellAgent(new EntityReference(sellAgent, etType, sellAgentReferenceCaption));
                }
                else {
                    value.setSellAgent(null);
                }
            }
            catch (Exception e) {
                value.setSellAgent(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property sellAgent", e);
            }
        }
        // Same OrganizationRenamer path as agency, applied to the subagency columns.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "subagency" )) {
            try {
                if (subagency!= null) {
                    String className = subagencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer" ).renameIndexClassNameField(className);
                    }
                    final Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
                    value.setSubagency(new EntityReference(subagency, etType, subagencyReferenceCaption));
                }
                else {
                    value.setSubagency(null);
                }
            }
            catch (Exception e) {
                value.setSubagency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property subagency", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "pcc" )) {
            value.setPcc(pcc);
        }
        // OrganizationRenamer path again, for blankOwner. A failure here leaves blankType
        // unaffected.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "blankOwner" )) {
            try {
                if (blankOwner!= null) {
                    String className = blankOwnerEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer" ).renameIndexClassNameField(className);
                    }
                    final Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
                    value.setBlankOwner(new EntityReference(blankOwner, etType, blankOwnerReferenceCaption));
                }
                else {
                    value.setBlankOwner(null);
                }
            }
            catch (Exception e) {
                value.setBlankOwner(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property blankOwner", e);
            }
        }
        // OrganizationRenamer path for provider. Its errors are caught and logged like the others.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "provider" )) {
            try {
                if (provider!= null) {
                    String className = providerEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer" ).renameIndexClassNameField(className);
                    }
                    final Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
                    value.setProvider(new EntityReference(provider, etType, providerReferenceCaption));
                }
                else {
                    value.setProvider(null);
                }
            }
            catch (Exception e) {
                value.setProvider(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property provider", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "scn" )) {
            value.setScn(scn);
        }
        // Copied as one text. The index receives routeLine exactly as stored.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "routeLine" )) {
            value.setRouteLine(routeLine);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "checked" )) {
            value.setChecked(checked==null?false: checked);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "completed" )) {
            value.setCompleted(completed==null?false: completed);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "hasOtherErrors" )) {
            value.setHasOtherErrors(hasOtherErrors==null?false: hasOtherErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "eticket" )) {
            value.setEticket(eticket==null?false: eticket);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "penalty" )) {
            value.setPenalty(penalty);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "equivalentFare" )) {
            value.setEquivalentFare(equivalentFare);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "blankType" )) {
            // Rebuilds the dictionary reference from the stored code alone. A null code yields a
            // null reference.
            value.setBlankType(blankType!=null?new BlankTypeReference(blankType):null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "hasStockControlErrors" )) {
            value.setHasStockControlErrors(hasStockControlErrors==null?false: hasStockControlErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "hasErrors" )) {
            // Null is mapped to false like the other flags. The value is copied as stored and is
            // not recomputed from the other error flags.
            value.setHasErrors(hasErrors==null?false: hasErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "hasRulesErrors" )) {
            value.setHasRulesErrors(hasRulesErrors==null?false: hasRulesErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "hasNotes" )) {
            value.setHasNotes(hasNotes==null?false: hasNotes);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "ticketType" )) {
            value.setTicketType(ticketType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "totalSum" )) {
            value.setTotalSum(totalSum);
        }
        // Rates and values are copied unchanged, and a null stays null, unlike the Boolean flags
        // above.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "vendorCommissionRate" )) {
            value.setVendorCommissionRate(vendorCommissionRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "subagencyCommissionRate" )) {
            value.setSubagencyCommissionRate(subagencyCommissionRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientCommissionRate" )) {
            value.setClientCommissionRate(clientCommissionRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "vendorCommissionValue" )) {
            value.setVendorCommissionValue(vendorCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "subagencyCommissionValue" )) {
            value.setSubagencyCommissionValue(subagencyCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientCommissionValue" )) {
            value.setClientCommissionValue(clientCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "vendorFeeRate" )) {
            value.setVendorFeeRate(vendorFeeRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "subagencyFeeRate" )) {
            value.setSubagencyFeeRate(subagencyFeeRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientFeeRate" )) {
            value.setClientFeeRate(clientFeeRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "vendorFeeValue" )) {
            value.setVendorFeeValue(vendorFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "subagencyFeeValue" )) {
            value.setSubagencyFeeValue(subagencyFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientFeeValue" )) {
            value.setClientFeeValue(clientFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "vendorBonusRate" )) {
            value.setVendorBonusRate(vendorBonusRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "vendorBonusValue" )) {
            value.setVendorBonusValue(vendorBonusValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "subagencyBonusRate" )) {
            value.setSubagencyBonusRate(subagencyBonusRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "subagencyBonusValue" )) {
            value.setSubagencyBonusValue(subagencyBonusValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientBonusRate" )) {
            value.setClientBonusRate(clientBonusRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientBonusValue" )) {
            value.setClientBonusValue(clientBonusValue);
        }
        // OrganizationRenamer path, for the client reference.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "client" )) {
            try {
                if (client!= null) {
                    String className = clientEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer" ).renameIndexClassNameField(className);
                    }
                    final Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
                    // The caption comes from the clientReferenceCaption column written by
                    // setClient, not from a fresh lookup of the organization.
                    value.setClient(new EntityReference(client, etType, clientReferenceCaption));
                }
                else {
                    value.setClient(null);
                }
            }
            catch (Exception e) {
                value.setClient(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientAccountingCode" )) {
            value.setClientAccountingCode(clientAccountingCode);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "dateOfClientPayment" )) {
            value.setDateOfClientPayment(MiscUtil.cloneDate( dateOfClientPayment ));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "dateOfVendorPayment" )) {
            value.setDateOfVendorPayment(MiscUtil.cloneDate( dateOfVendorPayment ));
        }
        // OrganizationRenamer path, for supplier.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "supplier" )) {
            try {
                if (supplier!= null) {
                    String className = supplierEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer" ).renameIndexClassNameField(className);
                    }
                    final Class<com.evtavan.xtrip.common.model.profile.Organization> etType = XHelper.getClass(className);
                    value.setSupplier(new EntityReference(supplier, etType, supplierReferenceCaption));
                }
                else {
                    value.setSupplier(null);
                }
            }
            catch (Exception e) {
                value.setSupplier(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property supplier", e);
            }
        }
        // PersonRenamer path, for clientFopAgent.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientFopAgent" )) {
            try {
                if (clientFopAgent!= null) {
                    String className = clientFopAgentEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")!=null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer" ).renameIndexClassNameField(className);
                    }
                    final Class<com.evtavan.xtrip.common.model.profile.Person> etType = XHelper.getClass(className);
                    value.setClientFopAgent(new EntityReference(clientFopAgent, etType, clientFopAgentReferenceCaption));
                }
                else {
                    value.setClientFopAgent(null);
                }
            }
            catch (Exception e) {
                value.setClientFopAgent(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property clientFopAgent", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "hasClientDebt" )) {
            value.setHasClientDebt(hasClientDebt==null?false: hasClientDebt);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "cancellationDate" )) {
            value.setCancellationDate(MiscUtil.cloneDate( cancellationDate ));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "vendorFopAmount" )) {
            value.setVendorFopAmount(vendorFopAmount);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientFopAmount" )) {
            value.setClientFopAmount(clientFopAmount);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "issueDateTime" )) {
            value.setIssueDateTime(MiscUtil.cloneDate( issueDateTime ));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "passengerType" )) {
            // Wraps the stored code in a new PassengerTypeReference, or passes null when no code
            // is stored.
            value.setPassengerType(passengerType!=null?new PassengerTypeReference(passengerType):null);
        }
        // No renamer is applied for Holding. The stored class name is resolved as it stands.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "holding" )) {
            try {
                if (holding!= null) {
                    String className = holdingEntityClassName;
                    final Class<Holding> etType = XHelper.getClass(className);
                    value.setHolding(new EntityReference(holding, etType, holdingReferenceCaption));
                }
                else {
                    value.setHolding(null);
                }
            }
            catch (Exception e) {
                value.setHolding(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property holding", e);
            }
        }
        // Branch also skips the renamer step and resolves holdingEntityClassName's counterpart,
        // branchEntityClassName, directly.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "branch" )) {
            try {
                if (branch!= null) {
                    String className = branchEntityClassName;
                    final Class<Branch> etType = XHelper.getClass(className);
                    value.setBranch(new EntityReference(branch, etType, branchReferenceCaption));
                }
                else {
                    value.setBranch(null);
                }
            }
            catch (Exception e) {
                value.setBranch(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property branch", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "inFinanceDocuments" )) {
            value.setInFinanceDocuments(inFinanceDocuments==null?false: inFinanceDocuments);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "inDelivery" )) {
            value.setInDelivery(inDelivery==null?false: inDelivery);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "gdsError" )) {
            value.setGdsError(gdsError==null?false: gdsError);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "agentPenaltyForProduct" )) {
            value.setAgentPenaltyForProduct(agentPenaltyForProduct);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "agentPenaltyForCommissions" )) {
            value.setAgentPenaltyForCommissions(agentPenaltyForCommissions);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "agentPenaltyForFees" )) {
            value.setAgentPenaltyForFees(agentPenaltyForFees);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "classOfService" )) {
            value.setClassOfService(classOfService);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "costCenter" )) {
            value.setCostCenter(costCenter);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "costCenterLocalValue" )) {
            value.setCostCenterLocalValue(costCenterLocalValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "costCenterEnglishValue" )) {
            value.setCostCenterEnglishValue(costCenterEnglishValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "saleDate" )) {
            value.setSaleDate(MiscUtil.cloneDate( saleDate ));
        }
        // The Integer is passed through, so null stays null.
        if (preferredProperties.isEmpty() || preferredProperties.contains( "version" )) {
            value.setVersion(version);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "refundDate" )) {
            value.setRefundDate(MiscUtil.cloneDate( refundDate ));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains( "comments" )) {
            value.setComments(comments);
        }
        // The list is emptied before the filter test. When recordLocators is not requested, the
        // index still comes out with an empty list rather than whatever its constructor put in it.
        value.getRecordLocators().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "recordLocators" )) {
            // Example: |AB12|CD34| split on the bar gives an empty first piece, AB12 and CD34,
            // since Java's split drops trailing empty strings. The nonBlank check skips the empty
            // piece, so the list receives AB12 and CD34. A stored empty string skips the loop
            // entirely.
            if (TextUtil.nonBlank( recordLocators )) {
                // The bar is escaped because split takes a regular expression, where an unescaped
                // bar means alternation.
                for (String item: recordLocators.split("\\|")) {
                    if (TextUtil.nonBlank( item )) { value.getRecordLocators().add(item); }
                }
            }
        }
        value.getGdsNames().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "gdsNames" )) {
            if (TextUtil.nonBlank( gdsNames )) {
                for (String item: gdsNames.split("\\|")) {
                    // Each non-blank piece is looked up as a GdsName constant. A null result is
                    // skipped, so an unknown name is dropped silently rather than failing the
                    // conversion.
                    if (TextUtil.nonBlank( item )) { GdsName enumItem = CollectionUtil.findEnumConstant(GdsName.class, item); if (enumItem!=null) value.getGdsNames().add(enumItem); }
                }
            }
        }
        // Cleared unconditionally, as with every list. The PaymentType lookup below drops names
        // that match no constant.
        value.getClientFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientFopTypes" )) {
            if (TextUtil.nonBlank( clientFopTypes )) {
                for (String item: clientFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank( item )) { PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if (enumItem!=null) value.getClientFopTypes().add(enumItem); }
                }
            }
        }
        // Same clear, split and PaymentType lookup, filling clientFeesFopTypes.
        value.getClientFeesFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "clientFeesFopTypes" )) {
            if (TextUtil.nonBlank( clientFeesFopTypes )) {
                for (String item: clientFeesFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank( item )) { PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if (enumItem!=null) value.getClientFeesFopTypes().add(enumItem); }
                }
            }
        }
        // Same decode as the other PaymentType lists, filling subagentFopTypes.
        value.getSubagentFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "subagentFopTypes" )) {
            if (TextUtil.nonBlank( subagentFopTypes )) {
                for (String item: subagentFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank( item )) { PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if (enumItem!=null) value.getSubagentFopTypes().add(enumItem); }
                }
            }
        }
        // Same decode, filling subagentFeesFopTypes.
        value.getSubagentFeesFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "subagentFeesFopTypes" )) {
            if (TextUtil.nonBlank( subagentFeesFopTypes )) {
                for (String item: subagentFeesFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank( item )) { PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if (enumItem!=null) value.getSubagentFeesFopTypes().add(enumItem); }
                }
            }
        }
        // Same decode, filling vendorFopTypes.
        value.getVendorFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "vendorFopTypes" )) {
            if (TextUtil.nonBlank( vendorFopTypes )) {
                for (String item: vendorFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank( item )) { PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, item); if (enumItem!=null) value.getVendorFopTypes().add(enumItem); }
                }
            }
        }
        // String list decode. Pieces are added as text without lookup, so a stored item written as
        // null comes back as that text.
        value.getCostCenterList().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "costCenterList" )) {
            if (TextUtil.nonBlank( costCenterList )) {
                for (String item: costCenterList.split("\\|")) {
                    if (TextUtil.nonBlank( item )) { value.getCostCenterList().add(item); }
                }
            }
        }
        // Same string decode as costCenterList, for the local values.
        value.getCostCenterLocalValueList().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "costCenterLocalValueList" )) {
            if (TextUtil.nonBlank( costCenterLocalValueList )) {
                for (String item: costCenterLocalValueList.split("\\|")) {
                    if (TextUtil.nonBlank( item )) { value.getCostCenterLocalValueList().add(item); }
                }
            }
        }
        // Same string decode, for the English values. Their order follows the stored text.
        value.getCostCenterEnglishValueList().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains( "costCenterEnglishValueList" )) {
            if (TextUtil.nonBlank( costCenterEnglishValueList )) {
                for (String item: costCenterEnglishValueList.split("\\|")) {
                    if (TextUtil.nonBlank( item )) { value.getCostCenterEnglishValueList().add(item); }
                }
            }
        }
        // Returns the filled object. When nothing failed, every requested property is set; a
        // property whose reference could not be rebuilt is null.
        return value;
    }

    public java.lang.String getAggregatedData() {
        return aggregatedData;
    }

    /**
     * Stores the text as given, without the bar packing used by the collection setters.
     */
    public void setAggregatedData(final java.lang.String value) {
        this.aggregatedData = value;
    }
}
