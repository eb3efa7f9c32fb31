/*
 * Keeps a searchable database row for one finance document that belongs to a booking file, and
 * turns that row back into a FinanceDocumentIndex. Setters receive rich values such as entity
 * references and string collections and flatten them into plain columns. A reference becomes a
 * uid, a class name and a caption, and a collection becomes a pipe-delimited string. toIndex
 * reverses the flattening and copies only the requested properties. A reference that cannot be
 * resolved is logged and left null, so one bad column does not stop the index from being built.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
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

/**
 * Класс хранения данных для индекса бизнес-сущности
 * FinanceDocument, описывающий таблицу БД
 */
@Entity
public class FinanceDocumentIndexData extends BaseIndexData<BookingFile, FinanceDocumentIndex> {

    private static final long serialVersionUID = -6545914947452872084L;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    @Transient
    private DataAggregator aggregator = null;

    /**
     * Uid файла бронирования, к которому относится сущность
     */
    @Column(nullable = false)
    @Index(name = "FinanceDocumentIndex_containerUid")
    private String containerUid;

    /**
     * toIndex uses this as the uid of the source reference it rebuilds, and the nullable=false
     * column means a row cannot be saved without it.
     */
    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * Имя класса сущности
     */
    @Column(nullable = false)
    @Index(name = "FinanceDocumentIndex_entityType")
    private String entityType;

    /**
     * toIndex resolves this stored class name with XHelper.getClass; if resolution fails, the
     * index gets a null source instead of failing.
     */
    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    /**
     * Номер бронирования
     */
    @Index(name = "FinanceDocumentIndex_bookingNumber")
    private String bookingNumber;

    public void setBookingNumber(String value) {
        this.bookingNumber = value;
    }

    /**
     * Локатор бронирования
     */
    @Index(name = "FinanceDocumentIndex_recordLocator")
    private String recordLocator;

    public void setRecordLocator(String value) {
        this.recordLocator = value;
    }

    /**
     * Номер документа оплаты
     */
    @Index(name = "FinanceDocumentIndex_paymentNumber")
    private String paymentNumber;

    public void setPaymentNumber(String value) {
        this.paymentNumber = value;
    }

    /**
     * Клиент (на кого оформлен документ)
     */
    @Index(name = "FinanceDocumentIndex_client")
    private String client;
    private String clientEntityClassName;
    private String clientReferenceCaption;

    /**
     * Splits the reference into three columns: the uid (the indexed one), the class name of its
     * type, and its toString caption. toIndex needs all three to rebuild the reference. A null
     * reference clears all three, so no stale class name or caption is left behind.
     */
    public void setClient(EntityReference<Organization> value) {
        this.client = value != null ? value.getUid() : null;
        this.clientEntityClassName = value != null ? value.getType().getName() : null;
        this.clientReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * ФОП клиент
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "FinanceDocumentIndex_clientFopType")
    private PaymentType clientFopType;

    /**
     * The enum is stored by constant name (EnumType.STRING), so renaming a PaymentType constant
     * means existing rows no longer match any constant.
     */
    public void setClientFopType(PaymentType value) {
        this.clientFopType = value;
    }

    /**
     * Общая сумма в финансовом документе
     */
    @Index(name = "FinanceDocumentIndex_totalAmount")
    private BigDecimal totalAmount;

    public void setTotalAmount(BigDecimal value) {
        this.totalAmount = value;
    }

    /**
     * Общий НДС в финансовом документе
     */
    @Index(name = "FinanceDocumentIndex_totalVat")
    private BigDecimal totalVat;

    public void setTotalVat(BigDecimal value) {
        this.totalVat = value;
    }

    /**
     * Тип документа
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "FinanceDocumentIndex_financeDocumentType")
    private FinanceDocumentType financeDocumentType;

    public void setFinanceDocumentType(FinanceDocumentType value) {
        this.financeDocumentType = value;
    }

    /**
     * Номер документа
     */
    @Index(name = "FinanceDocumentIndex_financeDocumentNumber")
    private String financeDocumentNumber;

    public void setFinanceDocumentNumber(String value) {
        this.financeDocumentNumber = value;
    }

    /**
     * Дата документа
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "FinanceDocumentIndex_financeDocumentDate")
    private Date financeDocumentDate;

    /**
     * The TIMESTAMP mapping keeps the time of day as well as the calendar date.
     */
    public void setFinanceDocumentDate(Date value) {
        this.financeDocumentDate = value;
    }

    /**
     * Флажок оплачено
     */
    @Index(name = "FinanceDocumentIndex_paid")
    private Boolean paid = Boolean.FALSE;

    /**
     * The field starts as FALSE, but this setter accepts null; toIndex turns a stored null back
     * into false.
     */
    public void setPaid(Boolean value) {
        this.paid = value;
    }

    /**
     * Имена путешественников
     */
    @Index(name = "FinanceDocumentIndex_travellersNames")
    private String travellersNames;

    public void setTravellersNames(String value) {
        this.travellersNames = value;
    }

    /**
     * Маршрут
     */
    @Index(name = "FinanceDocumentIndex_route")
    private String route;

    public void setRoute(String value) {
        this.route = value;
    }

    /**
     * Регистрационный ID
     */
    @Index(name = "FinanceDocumentIndex_registrationId")
    private String registrationId;

    public void setRegistrationId(String value) {
        this.registrationId = value;
    }

    /**
     * Замечания
     */
    @Index(name = "FinanceDocumentIndex_remarks")
    private String remarks;

    public void setRemarks(String value) {
        this.remarks = value;
    }

    /**
     * Отображаемый номер заказа
     */
    @Index(name = "FinanceDocumentIndex_displayedRecordLocator")
    private String displayedRecordLocator;

    public void setDisplayedRecordLocator(String value) {
        this.displayedRecordLocator = value;
    }

    /**
     * Агентство
     */
    @Index(name = "FinanceDocumentIndex_agency")
    private String agency;
    private String agencyEntityClassName;
    private String agencyReferenceCaption;

    /**
     * Flattens the agency reference the same way setClient does. toIndex later passes the class
     * name through the organization renamer before resolving it.
     */
    public void setAgency(EntityReference<Organization> value) {
        this.agency = value != null ? value.getUid() : null;
        this.agencyEntityClassName = value != null ? value.getType().getName() : null;
        this.agencyReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Агент
     */
    @Index(name = "FinanceDocumentIndex_agent")
    private String agent;
    private String agentEntityClassName;
    private String agentReferenceCaption;

    /**
     * Same three-column flattening as setClient, but for a Person reference. On reading, toIndex
     * consults the person renamer rather than the organization one.
     */
    public void setAgent(EntityReference<Person> value) {
        this.agent = value != null ? value.getUid() : null;
        this.agentEntityClassName = value != null ? value.getType().getName() : null;
        this.agentReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Поле множественности ticketNumbers вынесено в отдельное поле
     * ticketNumbers типа String
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    @Index(name = "FinanceDocumentIndex_ticketNumbers")
    private String ticketNumbers;

    /**
     * An empty collection is stored as "". Otherwise every item is preceded by a pipe and one more
     * pipe closes the string, so ["A1","B2"] becomes "|A1|B2|". Each item, including the first and
     * last, is therefore enclosed by pipes. A null collection throws NullPointerException at
     * isEmpty. An item that itself contains a pipe comes back from toIndex as several items. The
     * column length of 1024*1024*1024 declares room for 1,073,741,824 characters.
     */
    public void setTicketNumbers(Collection<String> value) {
        if (value.isEmpty()) {
            this.ticketNumbers = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.ticketNumbers = buf.toString();
    }

    /**
     * Поле множественности recordLocators вынесено в отдельное поле
     * recordLocators типа String
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    @Index(name = "FinanceDocumentIndex_recordLocators")
    private String recordLocators;

    /**
     * Uses the same encoding as setTicketNumbers: ["X","Y"] is stored as "|X|Y|", an empty
     * collection as "", and null throws at isEmpty.
     */
    public void setRecordLocators(Collection<String> value) {
        if (value.isEmpty()) {
            this.recordLocators = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.recordLocators = buf.toString();
    }

    /**
     * Собирает индекс из сохраненных полей, заполняя только запрошенные
     * свойства (или все, если набор пуст)
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public FinanceDocumentIndex toIndex(Set<String> preferredProperties) {
        // Picks the instrumented subclass when usage statistics are on and the plain index
        // otherwise. Both receive this row's uid, so the choice does not change identity.
        FinanceDocumentIndex index = (IndexUsageHandler.get().isStatEnabled()
            ? new InstrumentedFinanceDocumentIndex(this.getUid())
            : new FinanceDocumentIndex(this.getUid()));

        // The source reference is rebuilt from containerUid, the class resolved from entityType
        // and the row's reference caption. Any exception here, such as an unknown class name,
        // leaves the source null and is logged, and the build carries on.
        Class<BookingFile> entityClass;
        try {
            entityClass = (Class<BookingFile>) XHelper.getClass(this.getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), entityClass, this.getReferenceCaption()));
        } catch (Exception ex) {
            index.setSource(null);
            org.slf4j.LoggerFactory.getLogger(this.getClass())
                .error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex",
                    ex);
        }

        // The navigation key and modification time are copied every time, whatever
        // preferredProperties contains.
        index.setNavigationKey(this.getNavigationKey());
        index.setModified(this.getModified());

        // Each property follows the same rule. An empty set means copy everything; otherwise the
        // exact property name must be in the set. A property that is not listed keeps whatever
        // value the new index was constructed with.
        if (preferredProperties.isEmpty() || preferredProperties.contains("bookingNumber"))
            index.setBookingNumber(this.bookingNumber);
        if (preferredProperties.isEmpty() || preferredProperties.contains("recordLocator"))
            index.setRecordLocator(this.recordLocator);
        if (preferredProperties.isEmpty() || preferredProperties.contains("paymentNumber"))
            index.setPaymentNumber(this.paymentNumber);
        if (preferredProperties.isEmpty() || preferredProperties.contains("client"))
            try {
                // A null uid means no client was stored, so the client stays null. Otherwise the
                // stored class name is first offered to a renamer registered in MetaRegistry, if
                // one is found, and the name it returns is resolved instead. For example, a stored
                // name X becomes renameIndexClassNameField(X) before XHelper.getClass runs. The
                // renamer is looked up twice, once to test for it and once to call it.
                if (this.client != null) {
                    String className = clientEntityClassName;
                    if (MetaRegistry.get()
                        .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get()
                            .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
                            .renameIndexClassNameField(className);
                    Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                    index.setClient(new EntityReference<>(this.client, etType, clientReferenceCaption));
                } else
                    index.setClient(null);
            } catch (Exception e) {
                index.setClient(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property client",
                    e);
            }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFopType"))
            index.setClientFopType(this.clientFopType);
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalAmount"))
            index.setTotalAmount(this.totalAmount);
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalVat"))
            index.setTotalVat(this.totalVat);
        if (preferredProperties.isEmpty() || preferredProperties.contains("financeDocumentType"))
            index.setFinanceDocumentType(this.financeDocumentType);
        if (preferredProperties.isEmpty() || preferredProperties.contains("financeDocumentNumber"))
            index.setFinanceDocumentNumber(this.financeDocumentNumber);
        if (preferredProperties.isEmpty() || preferredProperties.contains("financeDocumentDate"))
            index.setFinanceDocumentDate(MiscUtil.cloneDate(this.financeDocumentDate));
        // A stored null, for example from setPaid(null), is read back as false, so the index never
        // sees a null flag.
        if (preferredProperties.isEmpty() || preferredProperties.contains("paid"))
            index.setPaid(this.paid == null ? false : this.paid);
        if (preferredProperties.isEmpty() || preferredProperties.contains("travellersNames"))
            index.setTravellersNames(this.travellersNames);
        if (preferredProperties.isEmpty() || preferredProperties.contains("route"))
            index.setRoute(this.route);
        if (preferredProperties.isEmpty() || preferredProperties.contains("registrationId"))
            index.setRegistrationId(this.registrationId);
        if (preferredProperties.isEmpty() || preferredProperties.contains("remarks"))
            index.setRemarks(this.remarks);
        if (preferredProperties.isEmpty() || preferredProperties.contains("displayedRecordLocator"))
            index.setDisplayedRecordLocator(this.displayedRecordLocator);
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency"))
            try {
                // Same rebuild as the client: a null uid gives a null agency, and otherwise the
                // organization renamer may rewrite the class name before resolution.
                if (this.agency != null) {
                    String className = agencyEntityClassName;
                    if (MetaRegistry.get()
                        .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get()
                            .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
                            .renameIndexClassNameField(className);
                    Class<Organization> etType = (Class<Organization>) XHelper.getClass(className);
                    index.setAgency(new EntityReference<>(this.agency, etType, agencyReferenceCaption));
                } else
                    index.setAgency(null);
            } catch (Exception e) {
                index.setAgency(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency",
                    e);
            }
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent"))
            try {
                // The agent's class name goes through the person renamer, matching the Person type
                // that setAgent stored.
                if (this.agent != null) {
                    String className = agentEntityClassName;
                    if (MetaRegistry.get()
                        .findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null)
                        className = MetaRegistry.get()
                            .findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")
                            .renameIndexClassNameField(className);
                    Class<Person> etType = (Class<Person>) XHelper.getClass(className);
                    index.setAgent(new EntityReference<>(this.agent, etType, agentReferenceCaption));
                } else
                    index.setAgent(null);
            } catch (Exception e) {
                index.setAgent(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agent",
                    e);
            }
        // The list is cleared before the check, so when ticketNumbers is not requested the index
        // ends up with an empty list, not with anything its constructor put there. Splitting
        // "|A1|B2|" on a pipe yields "", "A1" and "B2", because String.split drops trailing empty
        // parts. The nonBlank test then discards the leading empty element, leaving [A1, B2]. A
        // stored "" or null skips the loop entirely.
        index.getTicketNumbers()
            .clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("ticketNumbers"))
            && TextUtil.nonBlank(ticketNumbers))
            for (String item : ticketNumbers.split("\\|"))
                if (TextUtil.nonBlank(item))
                    index.getTicketNumbers()
                        .add(item);

        // Decoded the same way as ticket numbers: the list is always cleared, and "|X|Y|" is read
        // back as [X, Y] once the blank leading element is skipped.
        index.getRecordLocators()
            .clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("recordLocators"))
            && TextUtil.nonBlank(recordLocators))
            for (String item : recordLocators.split("\\|"))
                if (TextUtil.nonBlank(item))
                    index.getRecordLocators()
                        .add(item);

        // Any property whose resolution failed above is null here, and the failure has already
        // been logged.
        return index;
    }

    public String getAggregatedData() {
        return aggregatedData;
    }

    /**
     * The value is stored as given, with no encoding applied. Its LOB column declares the same
     * 1,073,741,824-character length as the pipe-delimited fields.
     */
    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }

    /**
     * Агрегированные данные сущности
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String aggregatedData;

}
