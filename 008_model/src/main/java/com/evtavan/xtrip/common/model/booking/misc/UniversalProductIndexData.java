/*
 * Stores one product of a BookingFile container as a flat database row and rebuilds a
 * UniversalProductIndex from that row. The setters reduce rich values to plain columns. An entity
 * reference becomes three columns: a uid, the referenced type's class name and a caption. A
 * dictionary reference keeps only its code, and a collection is packed into one bar-delimited
 * string. toIndex reverses this mapping for every property, or only for those named in
 * preferredProperties, and turns a failed property into null plus a log entry instead of failing
 * the whole call. A transient DataAggregator, if installed beforehand, also receives every value
 * given to setRulesGdsName.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BlankTypeReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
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

import java.util.Collection;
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
 * JPA entity whose mapped fields are the row's columns. It is parameterized with BookingFile and
 * UniversalProductIndex, and toIndex returns a UniversalProductIndex. Nearly every column carries
 * a Hibernate index annotation so queries can filter on it. The class-name and caption companions
 * of reference columns, and aggregatedData, have no such annotation.
 */
@Entity
public class UniversalProductIndexData extends BaseIndexData<BookingFile, UniversalProductIndex> {

    /**
     * Fixed serialization id; if it changes, instances serialized under the old value can no
     * longer be deserialized into this class.
     */
    private static final long serialVersionUID = -562808880613460921L;


    @Transient
    private DataAggregator aggregator = null;

    /**
     * Installs the sink that setRulesGdsName forwards to; passing null turns forwarding off again.
     * In this class only setRulesGdsName reads the aggregator.
     */
    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    /**
     * Uid of the owning container, declared non-nullable. toIndex combines it with the class
     * resolved from entityType and the inherited reference caption to build the index's source
     * reference.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_containerUid")
    private java.lang.String containerUid;

    /**
     * toIndex reads the container uid through this getter rather than through the field directly.
     */
    public java.lang.String getContainerUid() {
        return containerUid;

    }

    public void setContainerUid(java.lang.String value) {
/**
 * Property [containerUid].
 */
        this.containerUid = value;
    }

    /**
     * Fully qualified class name of the container entity, declared non-nullable. toIndex turns it
     * back into a Class with XHelper.getClass and applies no renamer to it. If that lookup throws,
     * the index gets a null source and a logged error, but the rest of the conversion still runs.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_entityType")
    private java.lang.String entityType;

    /**
     * Read by toIndex when it resolves the class of the source reference.
     */
    public java.lang.String getEntityType() {
        return entityType;

    }

    public void setEntityType(java.lang.String value) {
/**
 * Property [entityType].
 */
        this.entityType = value;
    }

    /**
     * Plain string copied to the index unchanged whenever bookingNumber is selected; there is no
     * getter, so within this class only toIndex reads it.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_bookingNumber")
    private java.lang.String bookingNumber;

    public void setBookingNumber(java.lang.String value) {
/**
 * Property [bookingNumber].
 */
        this.bookingNumber = value;
    }

    /**
     * Holds only the uid of the description reference. The two columns that follow keep the
     * referenced type's class name and display caption, so toIndex can rebuild an EntityReference
     * from the row alone.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_description")
    private java.lang.String description;
    /**
     * Written only by setDescription. toIndex passes it straight to XHelper.getClass; unlike
     * organization and person references, descriptions get no renamer step.
     */
    private java.lang.String descriptionEntityClassName;
    /**
     * Caption taken from the reference's toString() at write time and handed back unchanged as the
     * caption of the rebuilt reference.
     */
    private java.lang.String descriptionReferenceCaption;

    /**
     * Splits the reference into its three columns. Example: a reference with uid U stores U in
     * description, getType().getName() in descriptionEntityClassName and its toString() in
     * descriptionReferenceCaption. A null reference clears all three, so the trio is either fully
     * filled or fully null.
     */
    public void
    setDescription(EntityReference<UniversalProductDescription> value) {
/**
 * Property [description].
 */
        if (value != null) {
            this.description = value.getUid();
        } else {
            this.description = null;
        }
        if (value != null) {
            // getType() is dereferenced without a null check of its own, so a non-null reference
            // must carry a type or this line throws NullPointerException.
            this.descriptionEntityClassName = value.getType().getName();
        } else {
            this.descriptionEntityClassName = null;
        }
        if (value != null) {
            // Whatever toString() returns at this moment becomes the stored caption; it does not
            // change later unless the setter is called again.
            this.descriptionReferenceCaption = value.toString();
        } else {
            this.descriptionReferenceCaption = null;
        }
    }

    /**
     * Indexed flag; toIndex maps a stored null to false, so the index always receives a plain true
     * or false here.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_forcedRefund")
    private java.lang.Boolean forcedRefund;

    {
        // Instance initializers run on every construction, so a new row reports FALSE instead of
        // null until the setter is called. The setter still accepts null, which is why toIndex
        // keeps its own null-to-false fallback.
        forcedRefund = Boolean.FALSE;
    }

    public void setForcedRefund(java.lang.Boolean value) {
/**
 * Property [forcedRefund].
 */
        this.forcedRefund = value;
    }

    /**
     * Single locator held in its own indexed column, separate from the bar-packed recordLocators
     * list further down; the two are set and read independently.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_recordLocator")
    private java.lang.String recordLocator;

    public void setRecordLocator(java.lang.String value) {
/**
 * Property [recordLocator].
 */
        this.recordLocator = value;
    }

    /**
     * Independent of recordLocator: this class never derives one from the other, and each is
     * copied to the index under its own property name.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_displayedRecordLocator")
    private java.lang.String displayedRecordLocator;

    public void setDisplayedRecordLocator(java.lang.String value) {
/**
 * Property [displayedRecordLocator].
 */
        this.displayedRecordLocator = value;
    }

    /**
     * Persisted by constant name (EnumType.STRING). Renaming a GdsName constant makes rows written
     * under the old name unreadable, while reordering constants has no effect on stored data.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_gdsName")
    private GdsName gdsName;

    public void setGdsName(GdsName value) {
/**
 * Property [gdsName].
 */
        this.gdsName = value;
    }

    /**
     * Also stored by enum name. This is the only property whose setter does anything beyond
     * storing the value.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_rulesGdsName")
    private GdsName rulesGdsName;

    /**
     * Stores the value first and then forwards it to the aggregator if one is installed. A null
     * value is forwarded as well, because only the aggregator reference is checked.
     */
    public void setRulesGdsName(GdsName value) {
/**
 * Property [rulesGdsName].
 */
        this.rulesGdsName = value;
        // When setAggregator has not been called, or was called with null, forwarding is skipped
        // without any error.
        if (aggregator != null) {
            aggregator.aggregate(value);
        }
    }

    @org.hibernate.annotations.Index(name = "UniversalProductIndex_ticketNumber")
    private java.lang.String ticketNumber;

    public void setTicketNumber(java.lang.String value) {
/**
 * Property [ticketNumber].
 */
        this.ticketNumber = value;
    }

    /**
     * Product status stored by enum constant name, so the stored text stays tied to the constant's
     * name rather than to its ordinal position.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_status")
    private ProductStatus status;

    public void setStatus(ProductStatus value) {
/**
 * Property [status].
 */
        this.status = value;
    }

    /**
     * Full timestamp column. toIndex passes it through MiscUtil.cloneDate rather than handing out
     * the stored Date field itself.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_issueDate")
    private java.util.Date issueDate;

    public void setIssueDate(java.util.Date value) {
/**
 * Property [issueDate].
 */
        this.issueDate = value;
    }

    /**
     * Treated like issueDate: a TIMESTAMP column that goes through MiscUtil.cloneDate on its way
     * to the index.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_travelDate")
    private java.util.Date travelDate;

    public void setTravelDate(java.util.Date value) {
/**
 * Property [travelDate].
 */
        this.travelDate = value;
    }

    /**
     * Uid of the sales point reference, with class-name and caption companions. Like description,
     * holding and branch, it is rebuilt in toIndex without any renamer lookup.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_salesPoint")
    private java.lang.String salesPoint;
    private java.lang.String salesPointEntityClassName;
    private java.lang.String salesPointReferenceCaption;

    /**
     * Same three-column split as setDescription: uid, getType().getName() and toString(). A null
     * reference clears all three columns together.
     */
    public void setSalesPoint(EntityReference<SalesPoint> value) {
/**
 * Property [salesPoint].
 */
        if (value != null) {
            this.salesPoint = value.getUid();
        } else {
            this.salesPoint = null;
        }
        if (value != null) {
            this.salesPointEntityClassName = value.getType().getName();
        } else {
            this.salesPointEntityClassName = null;
        }
        if (value != null) {
            this.salesPointReferenceCaption = value.toString();
        } else {
            this.salesPointReferenceCaption = null;
        }
    }

    /**
     * Uid of an Organization reference. In toIndex, the stored class name first goes through the
     * OrganizationRenamer when MetaRegistry has one registered, and only then is it resolved with
     * XHelper.getClass.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_agency")
    private java.lang.String agency;
    private java.lang.String agencyEntityClassName;
    private java.lang.String agencyReferenceCaption;

    /**
     * Three-column split of the agency reference. The class name stored here is the raw
     * getType().getName(); any renaming happens only when toIndex reads it back.
     */
    public void setAgency(EntityReference<Organization> value) {
/**
 * Property [agency].
 */
        if (value != null) {
            this.agency = value.getUid();
        } else {
            this.agency = null;
        }
        if (value != null) {
            this.agencyEntityClassName = value.getType().getName();
        } else {
            this.agencyEntityClassName = null;
        }
        if (value != null) {
            this.agencyReferenceCaption = value.toString();
        } else {
            this.agencyReferenceCaption = null;
        }
    }

    /**
     * Uid of a Person reference. On read back, its class name passes through the PersonRenamer
     * when MetaRegistry has one registered.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_agent")
    private java.lang.String agent;
    private java.lang.String agentEntityClassName;
    private java.lang.String agentReferenceCaption;

    /**
     * Three-column split of the agent reference; a null reference clears uid, class name and
     * caption together.
     */
    public void setAgent(EntityReference<Person> value) {
/**
 * Property [agent].
 */
        if (value != null) {
            this.agent = value.getUid();
        } else {
            this.agent = null;
        }
        if (value != null) {
            this.agentEntityClassName = value.getType().getName();
        } else {
            this.agentEntityClassName = null;
        }
        if (value != null) {
            this.agentReferenceCaption = value.toString();
        } else {
            this.agentReferenceCaption = null;
        }
    }

    /**
     * Second Person reference, kept separate from agent. It is stored and rebuilt with the same
     * PersonRenamer rule, but under its own property name.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_sellAgent")
    private java.lang.String sellAgent;
    private java.lang.String sellAgentEntityClassName;
    private java.lang.String sellAgentReferenceCaption;

    /**
     * Three-column split of the sellAgent reference; passing null clears all three columns.
     */
    public void setSellAgent(EntityReference<Person> value) {
/**
 * Property [sellAgent].
 */
        if (value != null) {
            this.sellAgent = value.getUid();
        } else {
            this.sellAgent = null;
        }
        if (value != null) {
            this.sellAgentEntityClassName = value.getType().getName();
        } else {
            this.sellAgentEntityClassName = null;
        }
        if (value != null) {
            this.sellAgentReferenceCaption = value.toString();
        } else {
            this.sellAgentReferenceCaption = null;
        }
    }

    /**
     * Organization reference rebuilt with the OrganizationRenamer rule, the same as agency,
     * client, supplier and blankOwner.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_subagency")
    private java.lang.String subagency;
    private java.lang.String subagencyEntityClassName;
    private java.lang.String subagencyReferenceCaption;

    /**
     * Three-column split of the subagency reference; passing null clears all three columns.
     */
    public void setSubagency(EntityReference<Organization> value) {
/**
 * Property [subagency].
 */
        if (value != null) {
            this.subagency = value.getUid();
        } else {
            this.subagency = null;
        }
        if (value != null) {
            this.subagencyEntityClassName = value.getType().getName();
        } else {
            this.subagencyEntityClassName = null;
        }
        if (value != null) {
            this.subagencyReferenceCaption = value.toString();
        } else {
            this.subagencyReferenceCaption = null;
        }
    }

    /**
     * Organization reference column; toIndex resolves it through the OrganizationRenamer step when
     * one is registered.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_blankOwner")
    private java.lang.String blankOwner;
    private java.lang.String blankOwnerEntityClassName;
    private java.lang.String blankOwnerReferenceCaption;

    /**
     * Three-column split of the blankOwner reference; passing null clears all three columns.
     */
    public void setBlankOwner(EntityReference<Organization> value) {
/**
 * Property [blankOwner].
 */
        if (value != null) {
            this.blankOwner = value.getUid();
        } else {
            this.blankOwner = null;
        }
        if (value != null) {
            this.blankOwnerEntityClassName = value.getType().getName();
        } else {
            this.blankOwnerEntityClassName = null;
        }
        if (value != null) {
            this.blankOwnerReferenceCaption = value.toString();
        } else {
            this.blankOwnerReferenceCaption = null;
        }
    }

    /**
     * Plain indexed string, stored and copied to the index without any conversion.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_scn")
    private java.lang.String scn;

    public void setScn(java.lang.String value) {
/**
 * Property [scn].
 */
        this.scn = value;
    }

    /**
     * Declared as a large object with a very large length, so long route text is not truncated. It
     * still carries an index annotation like the short columns, and toIndex copies it unchanged.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_routeLine")
    private java.lang.String routeLine;

    public void setRouteLine(java.lang.String value) {
/**
 * Property [routeLine].
 */
        this.routeLine = value;
    }

    /**
     * Large object column set up the same way as routeLine, and copied to the index unchanged when
     * selected.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_serviceDetailsLine")
    private java.lang.String serviceDetailsLine;

    public void setServiceDetailsLine(java.lang.String value) {
/**
 * Property [serviceDetailsLine].
 */
        this.serviceDetailsLine = value;
    }

    /**
     * Boolean flag defaulting to FALSE. As with every Boolean column here, toIndex turns a stored
     * null into false.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_checked")
    private java.lang.Boolean checked;

    {
        checked = Boolean.FALSE;
    }

    public void setChecked(java.lang.Boolean value) {
/**
 * Property [checked].
 */
        this.checked = value;
    }

    /**
     * Defaults to FALSE; a null stored through the setter comes back from toIndex as false.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_completed")
    private java.lang.Boolean completed;

    {
        completed = Boolean.FALSE;
    }

    public void setCompleted(java.lang.Boolean value) {
/**
 * Property [completed].
 */
        this.completed = value;
    }

    /**
     * Defaults to FALSE, kept separate from hasErrors, hasRulesErrors and hasStockControlErrors.
     * This class never derives one of these flags from another.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_hasOtherErrors")
    private java.lang.Boolean hasOtherErrors;

    {
        hasOtherErrors = Boolean.FALSE;
    }

    public void setHasOtherErrors(java.lang.Boolean value) {
/**
 * Property [hasOtherErrors].
 */
        this.hasOtherErrors = value;
    }

    /**
     * Defaults to FALSE; toIndex applies the same null-to-false rule as for the other Boolean
     * columns.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_eticket")
    private java.lang.Boolean eticket;

    {
        eticket = Boolean.FALSE;
    }
    /**
     * Amounts are BigDecimal, which is immutable. Unlike the Date columns, they are passed to the
     * index without a clone step.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_penalty")
    private java.math.BigDecimal penalty;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_equivalentFare")
    private java.math.BigDecimal equivalentFare;
    /**
     * Holds only the dictionary code of the blank type. toIndex wraps that code in a new
     * BlankTypeReference, so nothing else the original DictionaryReference carried survives the
     * round trip.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_blankType")
    private java.lang.String blankType;

    public void setEticket(java.lang.Boolean value) {
/**
 * Property [eticket].
 */
        this.eticket = value;
    }

    public void setPenalty(java.math.BigDecimal value) {
/**
 * Property [penalty].
 */
        this.penalty = value;
    }

    public void setEquivalentFare(java.math.BigDecimal value) {
/**
 * Property [equivalentFare].
 */
        this.equivalentFare = value;
    }

    /**
     * Keeps value.getCode() only; a null reference stores null, and toIndex then sets a null blank
     * type instead of building a reference.
     */
    public void setBlankType(DictionaryReference<BlankType> value) {
/**
 * Property [blankType].
 */
        if (value != null) {
            this.blankType = value.getCode();
        } else {
            this.blankType = null;
        }
    }

    /**
     * Defaults to FALSE and maps null to false in toIndex, like the other flags.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_hasStockControlErrors")
    private java.lang.Boolean hasStockControlErrors;

    {
        hasStockControlErrors = Boolean.FALSE;
    }

    public void setHasStockControlErrors(java.lang.Boolean value) {
/**
 * Property [hasStockControlErrors].
 */
        this.hasStockControlErrors = value;
    }

    /**
     * Defaults to FALSE. This class does not compute it from the other error flags; whatever the
     * caller sets is what is stored.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_hasErrors")
    private java.lang.Boolean hasErrors;

    {
        hasErrors = Boolean.FALSE;
    }

    public void setHasErrors(java.lang.Boolean value) {
/**
 * Property [hasErrors].
 */
        this.hasErrors = value;
    }

    /**
     * Defaults to FALSE and maps null to false in toIndex.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_hasRulesErrors")
    private java.lang.Boolean hasRulesErrors;

    {
        hasRulesErrors = Boolean.FALSE;
    }
    /**
     * Persisted by enum constant name, so renaming a TicketType constant invalidates stored rows.
     */
    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_ticketType")
    private TicketType ticketType;
    /**
     * Exact decimal total, passed to the index unchanged and never recomputed from the taxes, fee
     * or commission columns in this class.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_totalSum")
    private java.math.BigDecimal totalSum;
    /**
     * Rates are Double while the matching value columns are BigDecimal. This class stores both
     * side by side and never computes a value from a rate or the reverse.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_vendorCommissionRate")
    private java.lang.Double vendorCommissionRate;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_subagencyCommissionRate")
    private java.lang.Double subagencyCommissionRate;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientCommissionRate")
    private java.lang.Double clientCommissionRate;
    /**
     * Commission amount kept independently of vendorCommissionRate; nothing here checks that the
     * two agree.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_vendorCommissionValue")
    private java.math.BigDecimal vendorCommissionValue;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_subagencyCommissionValue")
    private java.math.BigDecimal subagencyCommissionValue;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientCommissionValue")
    private java.math.BigDecimal clientCommissionValue;
    /**
     * Fee rates follow the same Double-rate, BigDecimal-value pairing as the commission columns.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_vendorFeeRate")
    private java.lang.Double vendorFeeRate;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_subagencyFeeRate")
    private java.lang.Double subagencyFeeRate;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientFeeRate")
    private java.lang.Double clientFeeRate;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_vendorFeeValue")
    private java.math.BigDecimal vendorFeeValue;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_subagencyFeeValue")
    private java.math.BigDecimal subagencyFeeValue;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientFeeValue")
    private java.math.BigDecimal clientFeeValue;
    /**
     * Bonus rate and value form the same pair per party (vendor, subagency, client), each copied
     * under its own property name.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_vendorBonusRate")
    private java.lang.Double vendorBonusRate;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_vendorBonusValue")
    private java.math.BigDecimal vendorBonusValue;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_subagencyBonusRate")
    private java.lang.Double subagencyBonusRate;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_subagencyBonusValue")
    private java.math.BigDecimal subagencyBonusValue;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientBonusRate")
    private java.lang.Double clientBonusRate;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientBonusValue")
    private java.math.BigDecimal clientBonusValue;
    /**
     * Organization reference for the client, with class-name and caption companions. It is rebuilt
     * through the OrganizationRenamer step when one is registered.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_client")
    private java.lang.String client;
    private java.lang.String clientEntityClassName;
    private java.lang.String clientReferenceCaption;
    /**
     * Plain indexed string, separate from the client reference; it is not derived from the client
     * entity in this class.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientAccountingCode")
    private java.lang.String clientAccountingCode;
    /**
     * Client and vendor payment dates are TIMESTAMP columns that go through MiscUtil.cloneDate in
     * toIndex.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_dateOfClientPayment")
    private java.util.Date dateOfClientPayment;
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_dateOfVendorPayment")
    private java.util.Date dateOfVendorPayment;
    /**
     * Organization reference for the supplier, rebuilt with the OrganizationRenamer rule.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_supplier")
    private java.lang.String supplier;
    private java.lang.String supplierEntityClassName;
    private java.lang.String supplierReferenceCaption;
    /**
     * Person reference rebuilt with the PersonRenamer rule. It is independent of the
     * clientFopTypes list stored further down.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientFopAgent")
    private java.lang.String clientFopAgent;
    private java.lang.String clientFopAgentEntityClassName;
    private java.lang.String clientFopAgentReferenceCaption;

    /**
     * Accepts null even though the field starts FALSE; toIndex turns a stored null back into
     * false.
     */
    public void setHasRulesErrors(java.lang.Boolean value) {
/**
 * Property [hasRulesErrors].
 */
        this.hasRulesErrors = value;
    }

    /**
     * Stores the enum directly; the column holds the constant's name.
     */
    public void setTicketType(TicketType value) {
/**
 * Property [ticketType].
 */
        this.ticketType = value;
    }

    public void setTotalSum(java.math.BigDecimal value) {
/**
 * Property [totalSum].
 */
        this.totalSum = value;
    }

    public void setVendorCommissionRate(java.lang.Double value) {
/**
 * Property [vendorCommissionRate].
 */
        this.vendorCommissionRate = value;
    }

    public void setSubagencyCommissionRate(java.lang.Double value) {
/**
 * Property [subagencyCommissionRate].
 */
        this.subagencyCommissionRate = value;
    }

    public void setClientCommissionRate(java.lang.Double value) {
/**
 * Property [clientCommissionRate].
 */
        this.clientCommissionRate = value;
    }

    public void setVendorCommissionValue(java.math.BigDecimal value) {
/**
 * Property [vendorCommissionValue].
 */
        this.vendorCommissionValue = value;
    }

    public void setSubagencyCommissionValue(java.math.BigDecimal value) {
/**
 * Property [subagencyCommissionValue].
 */
        this.subagencyCommissionValue = value;
    }

    public void setClientCommissionValue(java.math.BigDecimal value) {
/**
 * Property [clientCommissionValue].
 */
        this.clientCommissionValue = value;
    }

    public void setVendorFeeRate(java.lang.Double value) {
/**
 * Property [vendorFeeRate].
 */
        this.vendorFeeRate = value;
    }

    public void setSubagencyFeeRate(java.lang.Double value) {
/**
 * Property [subagencyFeeRate].
 */
        this.subagencyFeeRate = value;
    }

    public void setClientFeeRate(java.lang.Double value) {
/**
 * Property [clientFeeRate].
 */
        this.clientFeeRate = value;
    }

    public void setVendorFeeValue(java.math.BigDecimal value) {
/**
 * Property [vendorFeeValue].
 */
        this.vendorFeeValue = value;
    }

    public void setSubagencyFeeValue(java.math.BigDecimal value) {
/**
 * Property [subagencyFeeValue].
 */
        this.subagencyFeeValue = value;
    }

    public void setClientFeeValue(java.math.BigDecimal value) {
/**
 * Property [clientFeeValue].
 */
        this.clientFeeValue = value;
    }

    public void setVendorBonusRate(java.lang.Double value) {
/**
 * Property [vendorBonusRate].
 */
        this.vendorBonusRate = value;
    }

    public void setVendorBonusValue(java.math.BigDecimal value) {
/**
 * Property [vendorBonusValue].
 */
        this.vendorBonusValue = value;
    }

    public void setSubagencyBonusRate(java.lang.Double value) {
/**
 * Property [subagencyBonusRate].
 */
        this.subagencyBonusRate = value;
    }

    public void setSubagencyBonusValue(java.math.BigDecimal value) {
/**
 * Property [subagencyBonusValue].
 */
        this.subagencyBonusValue = value;
    }

    public void setClientBonusRate(java.lang.Double value) {
/**
 * Property [clientBonusRate].
 */
        this.clientBonusRate = value;
    }

    public void setClientBonusValue(java.math.BigDecimal value) {
/**
 * Property [clientBonusValue].
 */
        this.clientBonusValue = value;
    }

    /**
     * Three-column split of the client reference: uid, getType().getName() and toString(). A null
     * reference clears all three.
     */
    public void setClient(EntityReference<Organization> value) {
/**
 * Property [client].
 */
        if (value != null) {
            this.client = value.getUid();
        } else {
            this.client = null;
        }
        if (value != null) {
            this.clientEntityClassName = value.getType().getName();
        } else {
            this.clientEntityClassName = null;
        }
        if (value != null) {
            this.clientReferenceCaption = value.toString();
        } else {
            this.clientReferenceCaption = null;
        }
    }

    public void setClientAccountingCode(java.lang.String value) {
/**
 * Property [clientAccountingCode].
 */
        this.clientAccountingCode = value;
    }

    public void setDateOfClientPayment(java.util.Date value) {
/**
 * Property [dateOfClientPayment].
 */
        this.dateOfClientPayment = value;
    }

    public void setDateOfVendorPayment(java.util.Date value) {
/**
 * Property [dateOfVendorPayment].
 */
        this.dateOfVendorPayment = value;
    }

    /**
     * Three-column split of the supplier reference; passing null clears all three columns.
     */
    public void setSupplier(EntityReference<Organization> value) {
/**
 * Property [supplier].
 */
        if (value != null) {
            this.supplier = value.getUid();
        } else {
            this.supplier = null;
        }
        if (value != null) {
            this.supplierEntityClassName = value.getType().getName();
        } else {
            this.supplierEntityClassName = null;
        }
        if (value != null) {
            this.supplierReferenceCaption = value.toString();
        } else {
            this.supplierReferenceCaption = null;
        }
    }

    /**
     * Three-column split of the clientFopAgent reference; passing null clears all three columns.
     */
    public void setClientFopAgent(EntityReference<Person> value) {
/**
 * Property [clientFopAgent].
 */
        if (value != null) {
            this.clientFopAgent = value.getUid();
        } else {
            this.clientFopAgent = null;
        }
        if (value != null) {
            this.clientFopAgentEntityClassName = value.getType().getName();
        } else {
            this.clientFopAgentEntityClassName = null;
        }
        if (value != null) {
            this.clientFopAgentReferenceCaption = value.toString();
        } else {
            this.clientFopAgentReferenceCaption = null;
        }
    }

    /**
     * Defaults to FALSE. The flag is set by callers and is not derived from clientFopAmount or the
     * payment dates here.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_hasClientDebt")
    private java.lang.Boolean hasClientDebt;

    {
        hasClientDebt = Boolean.FALSE;
    }
    /**
     * Timestamp column returned through MiscUtil.cloneDate, the same as the other dates.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_cancellationDate")
    private java.util.Date cancellationDate;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_vendorFopAmount")
    private java.math.BigDecimal vendorFopAmount;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientFopAmount")
    private java.math.BigDecimal clientFopAmount;
    /**
     * A second issue timestamp next to issueDate. Both are TIMESTAMP columns, and this class sets
     * and copies them independently.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_issueDateTime")
    private java.util.Date issueDateTime;
    /**
     * VAT total held apart from taxesSum and its two parts; no sum here ties them together.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_totalVat")
    private java.math.BigDecimal totalVat;

    public void setHasClientDebt(java.lang.Boolean value) {
/**
 * Property [hasClientDebt].
 */
        this.hasClientDebt = value;
    }

    public void setCancellationDate(java.util.Date value) {
/**
 * Property [cancellationDate].
 */
        this.cancellationDate = value;
    }

    public void setVendorFopAmount(java.math.BigDecimal value) {
/**
 * Property [vendorFopAmount].
 */
        this.vendorFopAmount = value;
    }

    public void setClientFopAmount(java.math.BigDecimal value) {
/**
 * Property [clientFopAmount].
 */
        this.clientFopAmount = value;
    }

    public void setIssueDateTime(java.util.Date value) {
/**
 * Property [issueDateTime].
 */
        this.issueDateTime = value;
    }

    public void setTotalVat(java.math.BigDecimal value) {
/**
 * Property [totalVat].
 */
        this.totalVat = value;
    }

    /**
     * Defaults to FALSE and maps null to false in toIndex.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_hasNotes")
    private java.lang.Boolean hasNotes;

    {
        hasNotes = Boolean.FALSE;
    }
    /**
     * Holding and branch references are rebuilt in toIndex with XHelper.getClass directly, with no
     * renamer lookup, unlike organizations and persons.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_holding")
    private java.lang.String holding;
    private java.lang.String holdingEntityClassName;
    private java.lang.String holdingReferenceCaption;
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_branch")
    private java.lang.String branch;
    private java.lang.String branchEntityClassName;
    private java.lang.String branchReferenceCaption;

    public void setHasNotes(java.lang.Boolean value) {
/**
 * Property [hasNotes].
 */
        this.hasNotes = value;
    }

    /**
     * Three-column split of the holding reference; passing null clears all three columns.
     */
    public void setHolding(EntityReference<Holding> value) {
/**
 * Property [holding].
 */
        if (value != null) {
            this.holding = value.getUid();
        } else {
            this.holding = null;
        }
        if (value != null) {
            this.holdingEntityClassName = value.getType().getName();
        } else {
            this.holdingEntityClassName = null;
        }
        if (value != null) {
            this.holdingReferenceCaption = value.toString();
        } else {
            this.holdingReferenceCaption = null;
        }
    }

    /**
     * Three-column split of the branch reference; passing null clears all three columns.
     */
    public void setBranch(EntityReference<Branch> value) {
/**
 * Property [branch].
 */
        if (value != null) {
            this.branch = value.getUid();
        } else {
            this.branch = null;
        }
        if (value != null) {
            this.branchEntityClassName = value.getType().getName();
        } else {
            this.branchEntityClassName = null;
        }
        if (value != null) {
            this.branchReferenceCaption = value.toString();
        } else {
            this.branchReferenceCaption = null;
        }
    }

    /**
     * Defaults to FALSE and maps null to false in toIndex.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_inFinanceDocuments")
    private java.lang.Boolean inFinanceDocuments;

    {
        inFinanceDocuments = Boolean.FALSE;
    }

    public void setInFinanceDocuments(java.lang.Boolean value) {
/**
 * Property [inFinanceDocuments].
 */
        this.inFinanceDocuments = value;
    }

    /**
     * Defaults to FALSE and maps null to false in toIndex.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_inDelivery")
    private java.lang.Boolean inDelivery;

    {
        inDelivery = Boolean.FALSE;
    }

    public void setInDelivery(java.lang.Boolean value) {
/**
 * Property [inDelivery].
 */
        this.inDelivery = value;
    }

    /**
     * The three agent penalty amounts are separate columns; none is derived from the others or
     * from penalty.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_agentPenaltyForProduct")
    private java.math.BigDecimal agentPenaltyForProduct;

    public void setAgentPenaltyForProduct(java.math.BigDecimal value) {
/**
 * Property [agentPenaltyForProduct].
 */
        this.agentPenaltyForProduct = value;
    }

    @org.hibernate.annotations.Index(name = "UniversalProductIndex_agentPenaltyForCommissions")
    private java.math.BigDecimal agentPenaltyForCommissions;

    public void setAgentPenaltyForCommissions(java.math.BigDecimal value) {
/**
 * Property [agentPenaltyForCommissions].
 */
        this.agentPenaltyForCommissions = value;
    }

    @org.hibernate.annotations.Index(name = "UniversalProductIndex_agentPenaltyForFees")
    private java.math.BigDecimal agentPenaltyForFees;

    public void setAgentPenaltyForFees(java.math.BigDecimal value) {
/**
 * Property [agentPenaltyForFees].
 */
        this.agentPenaltyForFees = value;
    }

    /**
     * Single-valued cost center with local and English companions. The multi-valued costCenterList
     * forms below are stored and read separately.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_costCenter")
    private java.lang.String costCenter;

    public void setCostCenter(java.lang.String value) {
/**
 * Property [costCenter].
 */
        this.costCenter = value;
    }

    @org.hibernate.annotations.Index(name = "UniversalProductIndex_costCenterLocalValue")
    private java.lang.String costCenterLocalValue;

    public void setCostCenterLocalValue(java.lang.String value) {
/**
 * Property [costCenterLocalValue].
 */
        this.costCenterLocalValue = value;
    }

    @org.hibernate.annotations.Index(name = "UniversalProductIndex_costCenterEnglishValue")
    private java.lang.String costCenterEnglishValue;

    public void setCostCenterEnglishValue(java.lang.String value) {
/**
 * Property [costCenterEnglishValue].
 */
        this.costCenterEnglishValue = value;
    }

    /**
     * taxesSum, taxesForBlankSum and otherTaxesSum are stored as given; this class does not check
     * that the parts add up to the total.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_taxesSum")
    private java.math.BigDecimal taxesSum;

    public void setTaxesSum(java.math.BigDecimal value) {
/**
 * Property [taxesSum].
 */
        this.taxesSum = value;
    }

    @org.hibernate.annotations.Index(name = "UniversalProductIndex_taxesForBlankSum")
    private java.math.BigDecimal taxesForBlankSum;

    public void setTaxesForBlankSum(java.math.BigDecimal value) {
/**
 * Property [taxesForBlankSum].
 */
        this.taxesForBlankSum = value;
    }

    @org.hibernate.annotations.Index(name = "UniversalProductIndex_otherTaxesSum")
    private java.math.BigDecimal otherTaxesSum;

    public void setOtherTaxesSum(java.math.BigDecimal value) {
/**
 * Property [otherTaxesSum].
 */
        this.otherTaxesSum = value;
    }

    /**
     * Indexed plain string, not a large object, unlike the route and service detail lines.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_comments")
    private java.lang.String comments;

    public void setComments(java.lang.String value) {
/**
 * Property [comments].
 */
        this.comments = value;
    }

    @org.hibernate.annotations.Index(name = "UniversalProductIndex_tariff")
    private java.math.BigDecimal tariff;

    public void setTariff(java.math.BigDecimal value) {
/**
 * Property [tariff].
 */
        this.tariff = value;
    }

    /**
     * Stored as BigDecimal, unlike the commission, fee and bonus rates, which are Double.
     */
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_rate")
    private java.math.BigDecimal rate;

    public void setRate(java.math.BigDecimal value) {
/**
 * Property [rate].
 */
        this.rate = value;
    }

    /**
     * List stored as one large object string in the form "|a|b|c|", written by setRecordLocators
     * and split again in toIndex.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_recordLocators")
    private java.lang.String recordLocators;

    /**
     * The collection must not be null, because isEmpty() is called on it first. Items must not
     * contain '|', or toIndex will read one item back as several.
     */
    public void setRecordLocators(Collection<java.lang.String> value) {
/**
 * Property [recordLocators].
 */
        if (value.isEmpty()) {
            this.recordLocators = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                // Each item is preceded by a bar, and one more bar closes the list, so every item
                // sits between two bars. Example: ["AB1", "CD2"] becomes "|AB1|CD2|", in which
                // "|AB1|" occurs only as a whole item. A null item is appended as the text "null".
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.recordLocators = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_gdsNames")
    private java.lang.String gdsNames;

    /**
     * Packs enum constants by name() into the same bar format; the collection must not be null.
     */
    public void setGdsNames(Collection<GdsName> value) {
/**
 * Property [gdsNames].
 */
        if (value.isEmpty()) {
            this.gdsNames = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (GdsName item : value) {
                buf.append('|');
                // A null constant is appended as the four letters "null". On read back,
                // findEnumConstant decides whether that token yields a constant, and a null result
                // is skipped.
                buf.append(item != null ? item.name() : null);
            }
            buf.append('|');
            this.gdsNames = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_travellersNames")
    private java.lang.String travellersNames;

    /**
     * String list packed into the "|a|b|" format. An empty collection gives an empty string, and a
     * null collection throws.
     */
    public void setTravellersNames(Collection<java.lang.String> value) {
/**
 * Property [travellersNames].
 */
        if (value.isEmpty()) {
            this.travellersNames = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.travellersNames = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientFopTypes")
    private java.lang.String clientFopTypes;

    /**
     * PaymentType constants packed by name(). toIndex maps each token back with findEnumConstant
     * and drops tokens that give null.
     */
    public void setClientFopTypes(Collection<PaymentType> value) {
/**
 * Property [clientFopTypes].
 */
        if (value.isEmpty()) {
            this.clientFopTypes = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (PaymentType item : value) {
                buf.append('|');
                buf.append(item != null ? item.name() : null);
            }
            buf.append('|');
            this.clientFopTypes = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_clientFeesFopTypes")
    private java.lang.String clientFeesFopTypes;

    /**
     * Same enum packing as setClientFopTypes, kept in its own column.
     */
    public void setClientFeesFopTypes(Collection<PaymentType> value) {
/**
 * Property [clientFeesFopTypes].
 */
        if (value.isEmpty()) {
            this.clientFeesFopTypes = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (PaymentType item : value) {
                buf.append('|');
                buf.append(item != null ? item.name() : null);
            }
            buf.append('|');
            this.clientFeesFopTypes = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_subagentFopTypes")
    private java.lang.String subagentFopTypes;

    /**
     * Same enum packing, stored in its own large object column.
     */
    public void setSubagentFopTypes(Collection<PaymentType> value) {
/**
 * Property [subagentFopTypes].
 */
        if (value.isEmpty()) {
            this.subagentFopTypes = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (PaymentType item : value) {
                buf.append('|');
                buf.append(item != null ? item.name() : null);
            }
            buf.append('|');
            this.subagentFopTypes = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_subagentFeesFopTypes")
    private java.lang.String subagentFeesFopTypes;

    /**
     * Same enum packing, stored in its own large object column.
     */
    public void setSubagentFeesFopTypes(Collection<PaymentType> value) {
/**
 * Property [subagentFeesFopTypes].
 */
        if (value.isEmpty()) {
            this.subagentFeesFopTypes = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (PaymentType item : value) {
                buf.append('|');
                buf.append(item != null ? item.name() : null);
            }
            buf.append('|');
            this.subagentFeesFopTypes = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_vendorFopTypes")
    private java.lang.String vendorFopTypes;

    /**
     * Same enum packing, stored in its own large object column.
     */
    public void setVendorFopTypes(Collection<PaymentType> value) {
/**
 * Property [vendorFopTypes].
 */
        if (value.isEmpty()) {
            this.vendorFopTypes = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (PaymentType item : value) {
                buf.append('|');
                buf.append(item != null ? item.name() : null);
            }
            buf.append('|');
            this.vendorFopTypes = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_costCenterList")
    private java.lang.String costCenterList;

    /**
     * String list in bar format. It is independent of the single costCenter column, and nothing
     * here keeps the two consistent.
     */
    public void setCostCenterList(Collection<java.lang.String> value) {
/**
 * Property [costCenterList].
 */
        if (value.isEmpty()) {
            this.costCenterList = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.costCenterList = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_costCenterLocalValueList")
    private java.lang.String costCenterLocalValueList;

    /**
     * Bar-packed local values; item order follows the collection's iteration order and is not
     * matched against costCenterList here.
     */
    public void setCostCenterLocalValueList(Collection<java.lang.String> value) {
/**
 * Property [costCenterLocalValueList].
 */
        if (value.isEmpty()) {
            this.costCenterLocalValueList = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.costCenterLocalValueList = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_costCenterEnglishValueList")
    private java.lang.String costCenterEnglishValueList;

    /**
     * Bar-packed English values, packed exactly like the local value list.
     */
    public void setCostCenterEnglishValueList(Collection<java.lang.String> value) {
/**
 * Property [costCenterEnglishValueList].
 */
        if (value.isEmpty()) {
            this.costCenterEnglishValueList = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.costCenterEnglishValueList = buf.toString();
        }
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "UniversalProductIndex_mcoFeesNumbers")
    private java.lang.String mcoFeesNumbers;

    /**
     * String list in bar format; the collection must be non-null and its items free of '|'.
     */
    public void setMcoFeesNumbers(Collection<java.lang.String> value) {
/**
 * Property [mcoFeesNumbers].
 */
        if (value.isEmpty()) {
            this.mcoFeesNumbers = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.mcoFeesNumbers = buf.toString();
        }
    }

    /**
     * Large object column with no index annotation. toIndex does not copy it, and it is read and
     * written only through its own getter and setter.
     */
    @Lob
    @Column(length = 1073741824)
    private java.lang.String aggregatedData;

    /**
     * Builds a fresh index object from the stored columns. An empty preferredProperties selects
     * every property; otherwise only properties whose exact names appear in the set are copied.
     * The set must not be null. Reference rebuilding is guarded per property, so one unresolvable
     * class name leaves just that property null and logs an error. The source, navigation key and
     * modified values are set on every call, whatever the selection.
     */
    @Override
    public UniversalProductIndex toIndex(Set<String> preferredProperties) {
        // Picks InstrumentedUniversalProductIndex when IndexUsageHandler reports statistics
        // enabled, and a plain UniversalProductIndex otherwise. Both are constructed with this
        // row's uid.
        UniversalProductIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedUniversalProductIndex(this.getUid()) : new UniversalProductIndex(this.getUid());
        try {
            // The container class comes from the stored entityType name. Together with
            // containerUid and the inherited caption it forms the source reference, with no
            // renamer step.
            Class<BookingFile> entityClass = XHelper.getClass(this.getEntityType());
            //noinspection unchecked
            result.setSource(new EntityReference(this.getContainerUid(), entityClass, this.getReferenceCaption()));
        } catch (Exception e) {
            // Any exception while building the source is swallowed here. The index keeps a null
            // source and the conversion continues with the other properties.
            result.setSource(null);
            LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex", e);
        }
        // Copied whatever preferredProperties holds, so even a narrowly selected index carries its
        // navigation key and modification time.
        result.setNavigationKey(this.getNavigationKey());
        result.setModified(this.getModified());
        // Selection check repeated for each property. Example: with {"status", "agency"} only
        // those two blocks run, the remaining scalar and reference properties are left unset, and
        // the list properties end up empty.
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber")) {
            result.setBookingNumber(bookingNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("description")) {
            try {
                // A null uid means the reference was cleared, so the index gets null without any
                // class lookup. A non-null uid is paired with its stored class name and caption.
                if (description != null) {
                    @SuppressWarnings("unchecked")
                    String className = descriptionEntityClassName;
                    @SuppressWarnings("unchecked")
                    Class<UniversalProductDescription> etType = XHelper.getClass(className);
                    result.setDescription(new EntityReference<>(description, etType, descriptionReferenceCaption));
                } else {
                    result.setDescription(null);
                }
            } catch (Exception e) {
                // On a failed class lookup, the description is reset to null, because the
                // exception may come before or after setDescription was reached.
                result.setDescription(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property description", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("forcedRefund")) {
            // Unboxes with a fallback, so a stored null reaches the index as false instead of
            // risking a NullPointerException.
            result.setForcedRefund(forcedRefund == null ? false : forcedRefund);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocator")) {
            result.setRecordLocator(recordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator")) {
            result.setDisplayedRecordLocator(displayedRecordLocator);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("gdsName")) {
            result.setGdsName(gdsName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("rulesGdsName")) {
            result.setRulesGdsName(rulesGdsName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketNumber")) {
            result.setTicketNumber(ticketNumber);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            result.setStatus(status);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
            // Dates are passed through MiscUtil.cloneDate rather than handing the stored Date
            // field straight to the index.
            result.setIssueDate(MiscUtil.cloneDate(issueDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("travelDate")) {
            result.setTravelDate(MiscUtil.cloneDate(travelDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
            try {
                if (salesPoint != null) {
                    @SuppressWarnings("unchecked")
                    String className = salesPointEntityClassName;
                    @SuppressWarnings("unchecked")
                    Class<SalesPoint> etType = XHelper.getClass(className);
                    result.setSalesPoint(new EntityReference<>(salesPoint, etType, salesPointReferenceCaption));
                } else {
                    result.setSalesPoint(null);
                }
            } catch (Exception e) {
                result.setSalesPoint(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                if (agency != null) {
                    @SuppressWarnings("unchecked")
                    String className = agencyEntityClassName;
                    // findEntityRenamer is looked up twice with the same key: once to test for
                    // presence and once to rename. When no renamer is registered, the stored class
                    // name is resolved as written.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Organization> etType = XHelper.getClass(className);
                    result.setAgency(new EntityReference<>(agency, etType, agencyReferenceCaption));
                } else {
                    result.setAgency(null);
                }
            } catch (Exception e) {
                result.setAgency(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
            try {
                if (agent != null) {
                    @SuppressWarnings("unchecked")
                    String className = agentEntityClassName;
                    // Person references use the PersonRenamer key, organization references the
                    // OrganizationRenamer key. Description, salesPoint, holding and branch use no
                    // renamer at all.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Person> etType = XHelper.getClass(className);
                    result.setAgent(new EntityReference<>(agent, etType, agentReferenceCaption));
                } else {
                    result.setAgent(null);
                }
            } catch (Exception e) {
                result.setAgent(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("sellAgent")) {
            try {
                if (sellAgent != null) {
                    @SuppressWarnings("unchecked")
                    String className = sellAgentEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Person> etType = XHelper.getClass(className);
                    result.setSellAgent(new EntityReference<>(sellAgent, etType, sellAgentReferenceCaption));
                } else {
                    result.setSellAgent(null);
                }
            } catch (Exception e) {
                result.setSellAgent(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property sellAgent", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
            try {
                if (subagency != null) {
                    @SuppressWarnings("unchecked")
                    String className = subagencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Organization> etType = XHelper.getClass(className);
                    result.setSubagency(new EntityReference<>(subagency, etType, subagencyReferenceCaption));
                } else {
                    result.setSubagency(null);
                }
            } catch (Exception e) {
                result.setSubagency(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property subagency", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankOwner")) {
            try {
                if (blankOwner != null) {
                    @SuppressWarnings("unchecked")
                    String className = blankOwnerEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Organization> etType = XHelper.getClass(className);
                    result.setBlankOwner(new EntityReference<>(blankOwner, etType, blankOwnerReferenceCaption));
                } else {
                    result.setBlankOwner(null);
                }
            } catch (Exception e) {
                result.setBlankOwner(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property blankOwner", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("scn")) {
            result.setScn(scn);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("routeLine")) {
            result.setRouteLine(routeLine);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("serviceDetailsLine")) {
            result.setServiceDetailsLine(serviceDetailsLine);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("checked")) {
            result.setChecked(checked == null ? false : checked);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("completed")) {
            result.setCompleted(completed == null ? false : completed);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors")) {
            result.setHasOtherErrors(hasOtherErrors == null ? false : hasOtherErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("eticket")) {
            result.setEticket(eticket == null ? false : eticket);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("penalty")) {
            result.setPenalty(penalty);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("equivalentFare")) {
            result.setEquivalentFare(equivalentFare);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("blankType")) {
            // Only the stored code survives. A non-null code becomes a new BlankTypeReference, and
            // a null code gives a null blank type.
            result.setBlankType(blankType != null ? new BlankTypeReference(blankType) : null);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasStockControlErrors")) {
            result.setHasStockControlErrors(hasStockControlErrors == null ? false : hasStockControlErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors")) {
            result.setHasErrors(hasErrors == null ? false : hasErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasRulesErrors")) {
            result.setHasRulesErrors(hasRulesErrors == null ? false : hasRulesErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {
            result.setTicketType(ticketType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalSum")) {
            result.setTotalSum(totalSum);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionRate")) {
            result.setVendorCommissionRate(vendorCommissionRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionRate")) {
            result.setSubagencyCommissionRate(subagencyCommissionRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionRate")) {
            result.setClientCommissionRate(clientCommissionRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionValue")) {
            result.setVendorCommissionValue(vendorCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionValue")) {
            result.setSubagencyCommissionValue(subagencyCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientCommissionValue")) {
            result.setClientCommissionValue(clientCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeRate")) {
            result.setVendorFeeRate(vendorFeeRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeRate")) {
            result.setSubagencyFeeRate(subagencyFeeRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeRate")) {
            result.setClientFeeRate(clientFeeRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFeeValue")) {
            result.setVendorFeeValue(vendorFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeValue")) {
            result.setSubagencyFeeValue(subagencyFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeValue")) {
            result.setClientFeeValue(clientFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusRate")) {
            result.setVendorBonusRate(vendorBonusRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorBonusValue")) {
            result.setVendorBonusValue(vendorBonusValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusRate")) {
            result.setSubagencyBonusRate(subagencyBonusRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyBonusValue")) {
            result.setSubagencyBonusValue(subagencyBonusValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientBonusRate")) {
            result.setClientBonusRate(clientBonusRate);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientBonusValue")) {
            result.setClientBonusValue(clientBonusValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("client")) {
            try {
                if (client != null) {
                    @SuppressWarnings("unchecked")
                    String className = clientEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Organization> etType = XHelper.getClass(className);
                    result.setClient(new EntityReference<>(client, etType, clientReferenceCaption));
                } else {
                    result.setClient(null);
                }
            } catch (Exception e) {
                result.setClient(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property client", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientAccountingCode")) {
            result.setClientAccountingCode(clientAccountingCode);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("dateOfClientPayment")) {
            result.setDateOfClientPayment(MiscUtil.cloneDate(dateOfClientPayment));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("dateOfVendorPayment")) {
            result.setDateOfVendorPayment(MiscUtil.cloneDate(dateOfVendorPayment));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
            try {
                if (supplier != null) {
                    @SuppressWarnings("unchecked")
                    String className = supplierEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Organization> etType = XHelper.getClass(className);
                    result.setSupplier(new EntityReference<>(supplier, etType, supplierReferenceCaption));
                } else {
                    result.setSupplier(null);
                }
            } catch (Exception e) {
                result.setSupplier(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAgent")) {
            try {
                if (clientFopAgent != null) {
                    @SuppressWarnings("unchecked")
                    String className = clientFopAgentEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    @SuppressWarnings("unchecked")
                    Class<Person> etType = XHelper.getClass(className);
                    result.setClientFopAgent(new EntityReference<>(clientFopAgent, etType, clientFopAgentReferenceCaption));
                } else {
                    result.setClientFopAgent(null);
                }
            } catch (Exception e) {
                result.setClientFopAgent(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property clientFopAgent", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasClientDebt")) {
            result.setHasClientDebt(hasClientDebt == null ? false : hasClientDebt);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("cancellationDate")) {
            result.setCancellationDate(MiscUtil.cloneDate(cancellationDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFopAmount")) {
            result.setVendorFopAmount(vendorFopAmount);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopAmount")) {
            result.setClientFopAmount(clientFopAmount);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDateTime")) {
            result.setIssueDateTime(MiscUtil.cloneDate(issueDateTime));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalVat")) {
            result.setTotalVat(totalVat);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasNotes")) {
            result.setHasNotes(hasNotes == null ? false : hasNotes);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("holding")) {
            try {
                if (holding != null) {
                    @SuppressWarnings("unchecked")
                    String className = holdingEntityClassName;
                    @SuppressWarnings("unchecked")
                    Class<Holding> etType = XHelper.getClass(className);
                    result.setHolding(new EntityReference<>(holding, etType, holdingReferenceCaption));
                } else {
                    result.setHolding(null);
                }
            } catch (Exception e) {
                result.setHolding(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property holding", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("branch")) {
            try {
                if (branch != null) {
                    @SuppressWarnings("unchecked")
                    String className = branchEntityClassName;
                    @SuppressWarnings("unchecked")
                    Class<Branch> etType = XHelper.getClass(className);
                    result.setBranch(new EntityReference<>(branch, etType, branchReferenceCaption));
                } else {
                    result.setBranch(null);
                }
            } catch (Exception e) {
                result.setBranch(null);
                LoggerFactory.getLogger(this.getClass()).error("error occured while setting property branch", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments")) {
            result.setInFinanceDocuments(inFinanceDocuments == null ? false : inFinanceDocuments);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("inDelivery")) {
            result.setInDelivery(inDelivery == null ? false : inDelivery);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForProduct")) {
            result.setAgentPenaltyForProduct(agentPenaltyForProduct);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForCommissions")) {
            result.setAgentPenaltyForCommissions(agentPenaltyForCommissions);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agentPenaltyForFees")) {
            result.setAgentPenaltyForFees(agentPenaltyForFees);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenter")) {
            result.setCostCenter(costCenter);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValue")) {
            result.setCostCenterLocalValue(costCenterLocalValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValue")) {
            result.setCostCenterEnglishValue(costCenterEnglishValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("taxesSum")) {
            result.setTaxesSum(taxesSum);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("taxesForBlankSum")) {
            result.setTaxesForBlankSum(taxesForBlankSum);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("otherTaxesSum")) {
            result.setOtherTaxesSum(otherTaxesSum);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("comments")) {
            result.setComments(comments);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("tariff")) {
            result.setTariff(tariff);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("rate")) {
            result.setRate(rate);
        }
        // The list is cleared before the selection check, so an unselected list property comes
        // back empty rather than keeping entries the new index object may already hold.
        result.getRecordLocators().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocators")) {
            // Skips a null or blank column, which is what setRecordLocators writes for an empty
            // collection.
            if (TextUtil.nonBlank(recordLocators)) {
                // Splits on the bar. Example: "|AB1|CD2|" yields "", "AB1", "CD2", because
                // String.split drops trailing empty pieces but keeps the leading one. Every piece
                // then has to pass TextUtil.nonBlank before it is added.
                for (String item : recordLocators.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        java.lang.String token;
                        token = item;
                        result.getRecordLocators().add(token);
                    }
                }
            }
        }
        result.getGdsNames().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("gdsNames")) {
            if (TextUtil.nonBlank(gdsNames)) {
                for (String item : gdsNames.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        com.evtavan.xtrip.common.model.dict.GdsName token;
                        // Maps the stored name back to a GdsName constant. A token that
                        // findEnumConstant returns null for is dropped, not added as null.
                        token = CollectionUtil.findEnumConstant(com.evtavan.xtrip.common.model.dict.GdsName.class, item);
                        if (token != null) {
                            result.getGdsNames().add(token);
                        }
                    }
                }
            }
        }
        result.getTravellersNames().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("travellersNames")) {
            if (TextUtil.nonBlank(travellersNames)) {
                for (String item : travellersNames.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        java.lang.String token;
                        token = item;
                        result.getTravellersNames().add(token);
                    }
                }
            }
        }
        result.getClientFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopTypes")) {
            if (TextUtil.nonBlank(clientFopTypes)) {
                for (String item : clientFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        com.evtavan.xtrip.common.model.system.PaymentType token;
                        // PaymentType tokens are mapped with the same findEnumConstant and
                        // null-skip rule as the GdsName list.
                        token = CollectionUtil.findEnumConstant(com.evtavan.xtrip.common.model.system.PaymentType.class, item);
                        if (token != null) {
                            result.getClientFopTypes().add(token);
                        }
                    }
                }
            }
        }
        result.getClientFeesFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeesFopTypes")) {
            if (TextUtil.nonBlank(clientFeesFopTypes)) {
                for (String item : clientFeesFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        com.evtavan.xtrip.common.model.system.PaymentType token;
                        token = CollectionUtil.findEnumConstant(com.evtavan.xtrip.common.model.system.PaymentType.class, item);
                        if (token != null) {
                            result.getClientFeesFopTypes().add(token);
                        }
                    }
                }
            }
        }
        result.getSubagentFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagentFopTypes")) {
            if (TextUtil.nonBlank(subagentFopTypes)) {
                for (String item : subagentFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        com.evtavan.xtrip.common.model.system.PaymentType token;
                        token = CollectionUtil.findEnumConstant(com.evtavan.xtrip.common.model.system.PaymentType.class, item);
                        if (token != null) {
                            result.getSubagentFopTypes().add(token);
                        }
                    }
                }
            }
        }
        result.getSubagentFeesFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagentFeesFopTypes")) {
            if (TextUtil.nonBlank(subagentFeesFopTypes)) {
                for (String item : subagentFeesFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        com.evtavan.xtrip.common.model.system.PaymentType token;
                        token = CollectionUtil.findEnumConstant(com.evtavan.xtrip.common.model.system.PaymentType.class, item);
                        if (token != null) {
                            result.getSubagentFeesFopTypes().add(token);
                        }
                    }
                }
            }
        }
        result.getVendorFopTypes().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorFopTypes")) {
            if (TextUtil.nonBlank(vendorFopTypes)) {
                for (String item : vendorFopTypes.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        com.evtavan.xtrip.common.model.system.PaymentType token;
                        token = CollectionUtil.findEnumConstant(com.evtavan.xtrip.common.model.system.PaymentType.class, item);
                        if (token != null) {
                            result.getVendorFopTypes().add(token);
                        }
                    }
                }
            }
        }
        // The string lists are copied token by token without conversion, in the order they appear
        // in the stored string.
        result.getCostCenterList().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterList")) {
            if (TextUtil.nonBlank(costCenterList)) {
                for (String item : costCenterList.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        java.lang.String token;
                        token = item;
                        result.getCostCenterList().add(token);
                    }
                }
            }
        }
        result.getCostCenterLocalValueList().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterLocalValueList")) {
            if (TextUtil.nonBlank(costCenterLocalValueList)) {
                for (String item : costCenterLocalValueList.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        java.lang.String token;
                        token = item;
                        result.getCostCenterLocalValueList().add(token);
                    }
                }
            }
        }
        result.getCostCenterEnglishValueList().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("costCenterEnglishValueList")) {
            if (TextUtil.nonBlank(costCenterEnglishValueList)) {
                for (String item : costCenterEnglishValueList.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        java.lang.String token;
                        token = item;
                        result.getCostCenterEnglishValueList().add(token);
                    }
                }
            }
        }
        // Last list property. After this block every selected property has been copied, and the
        // unselected ones stay unset or empty.
        result.getMcoFeesNumbers().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("mcoFeesNumbers")) {
            if (TextUtil.nonBlank(mcoFeesNumbers)) {
                for (String item : mcoFeesNumbers.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        java.lang.String token;
                        token = item;
                        result.getMcoFeesNumbers().add(token);
                    }
                }
            }
        }
        // Returns the populated index; the row itself is not modified by this method.
        return result;
    }

    /**
     * Returns the stored large object text exactly as last set or loaded. toIndex never touches
     * it.
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
/**
 * Property [aggregatedData].
 */
        this.aggregatedData = value;
    }

}
