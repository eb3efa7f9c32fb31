/*
 * Holds the database-indexed copy of a payment document's searchable properties and rebuilds a
 * BasicPaymentDocumentIndex from it. The setters take typed values. They store each entity
 * reference as three string columns (uid, class name, caption) and each collection as
 * pipe-delimited strings whose positions line up across those columns. toIndex reverses this: it
 * turns stored class names back into classes, sometimes through registered renamers, and recreates
 * the references and enum values for the properties the caller asks for. A failure while
 * rebuilding one property is logged and leaves that property null or skips that item; the rest of
 * the index is still built.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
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

/**
 * класс для хранения поисковой информации об объекте типа BasePaymentDocument
 */
@Entity
public class BasicPaymentDocumentIndexData extends BaseIndexData<BasePaymentDocument,BasicPaymentDocumentIndex> {

    private static final long serialVersionUID=-5770650323683554683L;

    /**
     * агрегатор для инициализации
     */
    @Transient
    private DataAggregator aggregator=null;

    /**
     * идентификатор объекта-контейнера, в который вложен данный объект
     */
    @Column(nullable = false)
    @Index(name = "BasicPaymentDocumentIndex_containerUid")
    private String containerUid;

    /**
     * внутреннее обозначение типа исходной сущности
     */
    @Column(nullable = false)
    @Index(name = "BasicPaymentDocumentIndex_entityType")
    private String entityType;

    /**
     * Поле индекса для поиска по свойству name
     */
    @Index(name = "BasicPaymentDocumentIndex_name")
    private String name;

    /**
     * Поле индекса для поиска по свойству date
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "BasicPaymentDocumentIndex_date")
    private Date date;

    /**
     * Поле индекса для поиска по свойству number
     */
    @Index(name = "BasicPaymentDocumentIndex_number")
    private String number;

    /**
     * Поле индекса для поиска по свойству payer
     */
    @Index(name = "BasicPaymentDocumentIndex_payer")
    private String payer;
    /**
     * Together with payer, this class name and the caption below let toIndex rebuild the payer
     * reference without loading the entity. The class name comes from getType().getName() and the
     * caption from the reference's toString().
     */
    private String payerEntityClassName;
    private String payerReferenceCaption;
    /**
     * Поле индекса для поиска по свойству organization
     */
    @Index(name = "BasicPaymentDocumentIndex_organization")
    private String organization;
    /**
     * Class name and caption of the organization reference, kept so toIndex can recreate the
     * reference from the uid column above.
     */
    private String organizationEntityClassName;
    private String organizationReferenceCaption;
    /**
     * Поле индекса для поиска по свойству agent
     */
    @Index(name = "BasicPaymentDocumentIndex_agent")
    private String agent;
    /**
     * Class name and caption of the agent reference, filled by setAgent and read back by toIndex
     * only when agent is non-null.
     */
    private String agentEntityClassName;
    private String agentReferenceCaption;
    /**
     * Поле индекса для поиска по свойству totalAmount
     */
    @Index(name = "BasicPaymentDocumentIndex_totalAmount")
    private BigDecimal totalAmount;

    /**
     * Поле индекса для поиска по свойству documentType
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "BasicPaymentDocumentIndex_documentType")
    private PaymentDocumentType documentType;

    /**
     * Поле индекса для поиска по свойству endOfVendorReportDecade
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "BasicPaymentDocumentIndex_endOfVendorReportDecade")
    private Date endOfVendorReportDecade;

    /**
     * Поле индекса для поиска по свойству paymentsTotalAmount
     */
    @Index(name = "BasicPaymentDocumentIndex_paymentsTotalAmount")
    private BigDecimal paymentsTotalAmount;

    /**
     * Поле индекса для поиска по свойству differenceAmount
     */
    @Index(name = "BasicPaymentDocumentIndex_differenceAmount")
    private BigDecimal differenceAmount;

    /**
     * Поле индекса для поиска по свойству paymentTypes
     * хранение произвольного числа "примитивных" элементов  в виде одного текстового поля
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "BasicPaymentDocumentIndex_paymentTypes")
    private String paymentTypes;

    /**
     * Поле индекса для поиска по свойству financeDocuments
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "BasicPaymentDocumentIndex_financeDocuments")
    private String financeDocuments;
    /**
     * Pipe-delimited class names whose positions match the uids in financeDocuments. Slot i here
     * describes uid slot i there, so the three financeDocuments columns must always be written
     * together.
     */
    @Lob
    @Column(length = 1073741824)
    private String financeDocumentsEntityClassName;
    /**
     * Pipe-delimited captions in the same positions as financeDocuments. An empty caption in the
     * middle keeps its slot, but empty captions at the end are lost when toIndex splits the
     * string.
     */
    @Lob
    @Column(length = 1073741824)
    private String financeDocumentsReferenceCaption;

    /**
     * Поле индекса для поиска по свойству shipments
     */
    @Lob
    @Column(length = 1073741824)
    @Index(name = "BasicPaymentDocumentIndex_shipments")
    private String shipments;
    /**
     * Pipe-delimited class names aligned by position with the uids in shipments, written in the
     * same pass by setShipments.
     */
    @Lob
    @Column(length = 1073741824)
    private String shipmentsEntityClassName;
    /**
     * Pipe-delimited captions aligned by position with shipments; toIndex tolerates this list
     * being shorter than the uid list.
     */
    @Lob
    @Column(length = 1073741824)
    private String shipmentsReferenceCaption;

    /**
     * строка с сериализованными данными
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    /**
     * метод установки агрегатора для инициализации
     *
     * @param value - устанавливаемый агрегатор
     */
    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }


    /**
     * метод получения идентификатора объекта-контейнера, в который вложен данный объект
     *
     * @return - получаемое значение
     */
    public String getContainerUid() {
        return containerUid;
    }

    /**
     * установка идентификатора объекта-контейнера, в который вложен данный объект
     *
     * @param value - устанавливаемое значение
     */
    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * метод получения внутреннего обозначения типа исходной сущности
     *
     * @return - текущее значение
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * метод установки внутреннего обозначения типа исходной сущности
     *
     * @param value - устанавливаемое значение
     */
    public void setEntityType(String value) {
        this.entityType = value;
    }


    /**
     * Устанавливает поле-индекс 'name' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Устанавливает поле-индекс 'date' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setDate(Date value) {
        this.date = value;
    }

    /**
     * Устанавливает поле-индекс 'number' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Устанавливает поле-индекс 'payer' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setPayer(EntityReference<? extends BaseProfile> value) {
        // A null reference clears all three payer columns at once. A non-null one must have a
        // non-null type, or getType().getName() throws. The caption here comes from toString(),
        // whereas the collection setters use getCaption().
        this.payer = value != null ? value.getUid() : null;
        this.payerEntityClassName = value != null ? value.getType().getName() : null;
        this.payerReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Устанавливает поле-индекс 'organization' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setOrganization(EntityReference<Organization> value) {
        // Same three-column encoding as setPayer: uid, type name and toString() caption, all null
        // when the reference is null.
        this.organization = value != null ? value.getUid() : null;
        this.organizationEntityClassName = value != null ? value.getType().getName() : null;
        this.organizationReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Устанавливает поле-индекс 'agent' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setAgent(EntityReference<Person> value) {
        // Same three-column encoding as setPayer, for a Person reference.
        this.agent = value != null ? value.getUid() : null;
        this.agentEntityClassName = value != null ? value.getType().getName() : null;
        this.agentReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Устанавливает поле-индекс 'totalAmount' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setTotalAmount(BigDecimal value) {
        this.totalAmount = value;
    }


    /**
     * Устанавливает поле-индекс 'documentType' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setDocumentType(PaymentDocumentType value) {
        this.documentType = value;
    }


    /**
     * Устанавливает поле-индекс 'endOfVendorReportDecade' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setEndOfVendorReportDecade(Date value) {
        this.endOfVendorReportDecade = value;
    }

    /**
     * Устанавливает поле-индекс 'paymentsTotalAmount' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setPaymentsTotalAmount(BigDecimal value) {
        this.paymentsTotalAmount = value;
    }

    /**
     * Устанавливает поле-индекс 'differenceAmount' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setDifferenceAmount(BigDecimal value) {
        this.differenceAmount = value;
    }


    /**
     * Устанавливает поле-индекс 'paymentTypes' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setPaymentTypes(java.util.Collection<PaymentType> value) {
        // The collection must not be null, because isEmpty() is called on it directly. An empty
        // collection stores the empty string rather than null, so toIndex's nonBlank check treats
        // it as no payment types.
        if (value.isEmpty())
            this.paymentTypes = "";
        else {
            // Every name is both preceded and followed by '|': two constants X and Y give "|X|Y|".
            // A null element is written as the text "null" between separators.
            StringBuilder buf = new StringBuilder();
            for (PaymentType item : value) {
                buf.append('|');
                buf.append(item != null ? item.name() : null);
            }
            buf.append('|');
            this.paymentTypes = buf.toString();
        }
    }

    /**
     * Устанавливает поле-индекс 'financeDocuments' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setFinanceDocuments(java.util.Collection<EntityReference<FinanceDocument>> value) {
        // Null references are dropped first, so a collection holding only nulls is stored like an
        // empty one: all three columns become "". The collection itself must be non-null, because
        // stream() is called on it.
        value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (value.isEmpty()) {
            this.financeDocuments = "";
            this.financeDocumentsEntityClassName = "";
            this.financeDocumentsReferenceCaption = "";
        } else {
            // Three strings are built in lockstep so that slot i of each describes the same
            // reference. Two references with uids u1 and u2 and types C1 and C2 give "|u1|u2|" and
            // "|C1|C2|".
            StringBuilder buf = new StringBuilder();
            StringBuilder buf2 = new StringBuilder();
            StringBuilder buf3 = new StringBuilder();
            for (EntityReference<FinanceDocument> item : value) {
                buf.append('|');
                buf2.append('|');
                buf3.append('|');
                buf.append(item != null ? item.getUid() : null);
                // A missing type still writes a value ("null") so the class-name slot stays
                // aligned with its uid. toIndex then fails to resolve that one item and skips it.
                buf2.append(item != null && item.getType() != null ? item.getType().getName() : null);
                buf3.append(item != null ? item.getCaption() : null);
            }
            buf.append('|');
            buf2.append('|');
            buf3.append('|');
            this.financeDocuments = buf.toString();
            this.financeDocumentsEntityClassName = buf2.toString();
            this.financeDocumentsReferenceCaption = buf3.toString();
        }
    }

    /**
     * Устанавливает поле-индекс 'shipments' для свойства
     *
     * @param value устанавливаемое значение
     */
    public void setShipments(java.util.Collection<EntityReference<Shipment>> value) {
        // Mirrors setFinanceDocuments for shipment references: nulls filtered out, empty input
        // stored as "", otherwise three position-aligned pipe-delimited strings.
        value = value.stream().filter(Objects::nonNull).collect(Collectors.toList());
        if (value.isEmpty()) {
            this.shipments = "";
            this.shipmentsEntityClassName = "";
            this.shipmentsReferenceCaption = "";
        } else {
            StringBuilder buf = new StringBuilder();
            StringBuilder buf2 = new StringBuilder();
            StringBuilder buf3 = new StringBuilder();
            for (EntityReference<Shipment> item : value) {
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
            this.shipments = buf.toString();
            this.shipmentsEntityClassName = buf2.toString();
            this.shipmentsReferenceCaption = buf3.toString();
        }
    }

    /**
     * Builds a new index object from the stored columns. An empty preferredProperties set means
     * every property is copied. A non-empty set limits copying to the named properties. The set
     * must not be null, since isEmpty() is called on it for every property.
     */
    @Override
    public BasicPaymentDocumentIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is chosen only when IndexUsageHandler reports statistics
        // enabled at call time; otherwise a plain index with the same uid is created.
        BasicPaymentDocumentIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedBasicPaymentDocumentIndex(getUid()) : new BasicPaymentDocumentIndex(getUid());

        try {
            // entityType holds a class name that is resolved back to a class here. The unchecked
            // cast assumes it names a BasePaymentDocument type.
            Class<BasePaymentDocument> entityClass =  (Class<BasePaymentDocument>)XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<BasePaymentDocument>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            // Any failure while rebuilding the source reference leaves the source null and is
            // logged; the remaining properties are still filled.
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of "+"com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndex", e);
        }
        // Navigation key and modification time are copied whatever preferredProperties contains.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());

        // Each scalar property is copied only if the set is empty or contains its exact property
        // name. With {"date"}, only date, source, navigation key and modified are set among these
        // fields.
        if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
            index.setName(this.name);
        if (preferredProperties.isEmpty() || preferredProperties.contains("date"))
            index.setDate(MiscUtil.cloneDate(this.date));
        if (preferredProperties.isEmpty() || preferredProperties.contains("number"))
            index.setNumber(this.number);

        if (preferredProperties.isEmpty() || preferredProperties.contains("payer")) {
            try {
                if (payer != null) {
                    // The stored class name may be passed through renamers before it is resolved.
                    // Payer can be any BaseProfile, so both the organization renamer and then the
                    // person renamer are applied, in that order. Each is applied only if
                    // MetaRegistry returns one for its key.
                    String className=payerEntityClassName;
                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);

                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);

                    Class<BaseProfile> etType = (Class<BaseProfile>) XHelper.getClass(className);
                    index.setPayer(new EntityReference<>(payer, etType, payerReferenceCaption));
                } else
                    index.setPayer(null);
            } catch (Exception e) {
                // Failing to resolve the class or build the reference leaves payer null in the
                // index rather than propagating the exception.
                index.setPayer(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property payer", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("organization")) {
            try {
                if (organization != null){
                    // Organization references go through the organization renamer only, if one is
                    // registered.
                    String className=organizationEntityClassName;
                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);

                    Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                    index.setOrganization(new EntityReference<>(organization, etType, organizationReferenceCaption));
                }
                else
                    index.setOrganization(null);
            } catch (Exception e) {
                index.setOrganization(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property organization", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
            try {
                if (agent != null){
                    // Agent references are Person references, so only the person renamer is
                    // consulted.
                    String className=agentEntityClassName;
                    if(MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);

                    Class<Person> etType = (Class<Person>) XHelper.getClass(className);
                    index.setAgent(new EntityReference<>(agent, etType, agentReferenceCaption));
                }
                else
                    index.setAgent(null);
            } catch (Exception e) {
                index.setAgent(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalAmount"))
            index.setTotalAmount(this.totalAmount);
        if (preferredProperties.isEmpty() || preferredProperties.contains("documentType"))
            index.setDocumentType(this.documentType);
        if (preferredProperties.isEmpty() || preferredProperties.contains("endOfVendorReportDecade"))
            index.setEndOfVendorReportDecade(MiscUtil.cloneDate(this.endOfVendorReportDecade));
        if (preferredProperties.isEmpty() || preferredProperties.contains("paymentsTotalAmount"))
            index.setPaymentsTotalAmount(this.paymentsTotalAmount);
        if (preferredProperties.isEmpty() || preferredProperties.contains("differenceAmount"))
            index.setDifferenceAmount(this.differenceAmount);

        // The list is cleared even when paymentTypes is not among the preferred properties. A
        // non-empty preferredProperties without "paymentTypes" therefore returns an empty list,
        // not the list the index object started with.
        index.getPaymentTypes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("paymentTypes")) && TextUtil.nonBlank(paymentTypes)) {
            // Splitting "|X|Y|" gives ["", "X", "Y"]: Java drops trailing empty strings but keeps
            // the leading one, which the blank check skips. Names that findEnumConstant cannot
            // match (returning null) are also skipped, so unknown or null entries vanish silently.
            for (String str : paymentTypes.split("\\|")) {
                if (TextUtil.nonBlank(str)) {
                    PaymentType enumItem = CollectionUtil.findEnumConstant(PaymentType.class, str);
                    if (enumItem != null)
                        index.getPaymentTypes().add(enumItem);
                }
            }
        }
        // Cleared unconditionally for the same reason as the payment types list.
        index.getFinanceDocuments().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("financeDocuments")) && TextUtil.nonBlank(this.financeDocuments)) {
            // The three columns are split the same way, so index i refers to the same reference in
            // each. "|u1|u2|" and "|C1|C2|" give ["", "u1", "u2"] and ["", "C1", "C2"], and slot 0
            // is skipped as blank.
            String[] items = this.financeDocuments.split("\\|");
            String[] classNames = TextUtil.nonBlank(this.financeDocumentsEntityClassName) ? this.financeDocumentsEntityClassName.split("\\|") : new String[0];
            String[] captions = TextUtil.nonBlank(this.financeDocumentsReferenceCaption) ? this.financeDocumentsReferenceCaption.split("\\|") : new String[0];
            // Only positions present in both uid and class-name arrays are rebuilt. A uid with no
            // matching class-name slot is dropped, because the class cannot be resolved without
            // it.
            int count = Math.min(items.length, classNames.length);
            for (int i = 0; i < count; i++) {
                String item = items[i];
                if (TextUtil.nonBlank(item)) {
                    try {
                        String className=classNames[i];
                        Class<FinanceDocument> etType = (Class<FinanceDocument>) XHelper.getClass(className);
                        // Captions may be fewer than uids when trailing captions are empty: "|a||"
                        // splits to ["", "a"]. For i = 2 that gives a null caption instead of an
                        // index error.
                        String caption = i < captions.length ? captions[i] : null;
                        index.getFinanceDocuments().add(item != null ? new EntityReference<>(item, etType, caption) : null);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("error occurred while setting property financeDocuments", e);
                    }
                }
            }
        }
        // Shipments are rebuilt exactly like financeDocuments: cleared first, then rebuilt from
        // three position-aligned columns, limited to positions that have a class name.
        index.getShipments().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("shipments")) && TextUtil.nonBlank(this.shipments)) {
            String[] items = this.shipments.split("\\|");
            String[] classNames = TextUtil.nonBlank(this.shipmentsEntityClassName) ? this.shipmentsEntityClassName.split("\\|") : new String[0];
            String[] captions = TextUtil.nonBlank(this.shipmentsReferenceCaption) ? this.shipmentsReferenceCaption.split("\\|") : new String[0];
            int count = Math.min(items.length, classNames.length);
            for (int i = 0; i < count; i++) {
                String item = items[i];
                if (TextUtil.nonBlank(item)) {
                    try {
                        String className=classNames[i];
                        Class<Shipment> etType = (Class<Shipment>) XHelper.getClass(className);
                        String caption = i < captions.length ? captions[i] : null;
                        index.getShipments().add(item != null ? new EntityReference<>(item, etType, caption) : null);
                    } catch (Exception e) {
                        LoggerFactory.getLogger(getClass()).error("error occurred while setting property shipments", e);
                    }
                }
            }
        }
        // The returned index is always non-null. Properties that were not requested, or that
        // failed to rebuild, are left at their default or null values, or as empty lists.
        return index;
    }

    /**
     * метод получения строки с сериализованными данными объекта
     *
     * @return - текущее состояние
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    /**
     * метод установки строки с сериализованными данными объекта
     *
     * @param value - устанавливаемое состояние
     */
    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
