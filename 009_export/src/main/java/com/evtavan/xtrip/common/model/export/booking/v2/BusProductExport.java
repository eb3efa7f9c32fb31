/*
 * Holds one bus product record as mutable fields that can be read and written two ways: through
 * typed getters and setters, or by name through getValue and setValue, which override those of
 * BaseEntityExport. Scalar and reference fields start null and are replaced as a whole. The
 * travellers, segments, taxes and fops lists are each created empty once per instance and only
 * ever handed out by reference, so callers fill them in place. Nested parts such as segments,
 * taxes, contracts, supplier and money are held as their own export types from the same package.
 * Names the name-based methods do not match fall through to the base class, so base-class members
 * are reached through the same entry points.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Any member handled by BaseEntityExport is read and written through the super calls that close
 * getValue and setValue. A name matched here is served by the field here and never reaches the
 * base class.
 */
public class BusProductExport extends BaseEntityExport {

    public BusProductExport() {
        super();
    }

    /**
     * Fields without an initializer are null until set. Nothing here validates them or checks them
     * against each other; for example, penaltyVatValue may be set while penalty stays null.
     */
    private String uid;
    private ObjectReferenceExport status;
    private ObjectReferenceExport blankOwner;
    private String systemNumber;
    private ObjectReferenceExport ticketType;
    private ObjectReferenceExport agent;
    private ObjectReferenceExport salesPoint;
    private ObjectReferenceExport subagency;
    private ObjectReferenceExport agency;
    private Date issueDate;
    private SupplierExport supplier;
    /**
     * These list fields are final and initialized here, so each instance owns exactly one list of
     * each kind, never null and empty at creation. They change only through the references
     * returned by their getters or by getValue.
     */
    private final List<TravellerExport> travellers = new ArrayList<>();
    private final List<BusProductSegmentExport> segments = new ArrayList<>();
    private final List<BusTaxExport> taxes = new ArrayList<>();
    private final List<FopExport> fops = new ArrayList<>();
    private Boolean contractRulesApplied;
    private Boolean completed;
    private Boolean checked;
    private StatisticalDataExport statisticalData;
    private MoneyExport fare;
    /**
     * These amounts are bare BigDecimal values with no currency attached, unlike fare, which is a
     * MoneyExport. The setters store the passed object as it is, so its scale is kept and no
     * rounding happens here.
     */
    private BigDecimal equivalentFare;
    private BigDecimal penalty;
    private BigDecimal penaltyVatValue;
    private BigDecimal equivalentFareVatValue;
    private String paymentCode;
    /**
     * There are four contracts of the same type, each in its own field. Setting one never touches
     * the others, and any of them may be null independently.
     */
    private ContractExport clientContract;
    private ContractExport subagencyContract;
    private ContractExport vendorContract;
    private ContractExport technicalProviderContract;
    private Boolean modified;
    /**
     * This is a plain string, not an object reference like status or agency. Nothing here checks
     * that it names an existing product.
     */
    private String previousSellProductUid;
    private String comments;

    /**
     * UID
     */
    public String getUid() {
        return uid;
    }

    /**
     * UID
     * @param value new value
     */
    public void setUid(String value) {
        this.uid = value;
    }

    /**
     * Статус
     */
    public ObjectReferenceExport getStatus() {
        return status;
    }

    /**
     * Статус
     * @param value new value
     */
    public void setStatus(ObjectReferenceExport value) {
        this.status = value;
    }

    /**
     * Владелец бланков
     */
    public ObjectReferenceExport getBlankOwner() {
        return blankOwner;
    }

    /**
     * Владелец бланков
     * @param value new value
     */
    public void setBlankOwner(ObjectReferenceExport value) {
        this.blankOwner = value;
    }

    /**
     * Системный номер
     */
    public String getSystemNumber() {
        return systemNumber;
    }

    /**
     * Системный номер
     * @param value new value
     */
    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }

    /**
     * Тип билета
     */
    public ObjectReferenceExport getTicketType() {
        return ticketType;
    }

    /**
     * Тип билета
     * @param value new value
     */
    public void setTicketType(ObjectReferenceExport value) {
        this.ticketType = value;
    }

    /**
     * Сотрудник
     */
    public ObjectReferenceExport getAgent() {
        return agent;
    }

    /**
     * Сотрудник
     * @param value new value
     */
    public void setAgent(ObjectReferenceExport value) {
        this.agent = value;
    }

    /**
     * Точка продаж
     */
    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }

    /**
     * Точка продаж
     * @param value new value
     */
    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }

    /**
     * Субагентство
     */
    public ObjectReferenceExport getSubagency() {
        return subagency;
    }

    /**
     * Субагентство
     * @param value new value
     */
    public void setSubagency(ObjectReferenceExport value) {
        this.subagency = value;
    }

    /**
     * Агентство
     */
    public ObjectReferenceExport getAgency() {
        return agency;
    }

    /**
     * Агентство
     * @param value new value
     */
    public void setAgency(ObjectReferenceExport value) {
        this.agency = value;
    }

    /**
     * Дата выписки
     */
    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * Дата выписки
     * @param value new value
     */
    public void setIssueDate(Date value) {
        this.issueDate = value;
    }

    /**
     * Поставщик
     */
    public SupplierExport getSupplier() {
        return supplier;
    }

    /**
     * Поставщик
     * @param value new value
     */
    public void setSupplier(SupplierExport value) {
        this.supplier = value;
    }

    /**
     * Returns the live list, not a copy. Adding to it or clearing it changes this export directly,
     * and since there is no setter, this reference or getValue("travellers") is how travellers get
     * populated.
     */
    public List<TravellerExport> getTravellers() {
        return travellers;
    }

    /**
     * Returns the live segments list; each element carries its own route, dates and services.
     */
    public List<BusProductSegmentExport> getSegments() {
        return segments;
    }

    /**
     * Returns the live taxes list; changes made through it are part of this export at once.
     */
    public List<BusTaxExport> getTaxes() {
        return taxes;
    }

    /**
     * Returns the live fops list, with no setter beside it; fill it through this reference.
     */
    public List<FopExport> getFops() {
        return fops;
    }

    /**
     * Применены правила договора
     */
    public Boolean getContractRulesApplied() {
        return contractRulesApplied;
    }

    /**
     * Применены правила договора
     * @param value new value
     */
    public void setContractRulesApplied(Boolean value) {
        this.contractRulesApplied = value;
    }

    /**
     * Завершён
     */
    public Boolean getCompleted() {
        return completed;
    }

    /**
     * Завершён
     * @param value new value
     */
    public void setCompleted(Boolean value) {
        this.completed = value;
    }

    /**
     * Проверен
     */
    public Boolean getChecked() {
        return checked;
    }

    /**
     * Проверен
     * @param value new value
     */
    public void setChecked(Boolean value) {
        this.checked = value;
    }

    /**
     * Статистические данные
     */
    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }

    /**
     * Статистические данные
     * @param value new value
     */
    public void setStatisticalData(StatisticalDataExport value) {
        this.statisticalData = value;
    }

    /**
     * Тариф
     */
    public MoneyExport getFare() {
        return fare;
    }

    /**
     * Тариф
     * @param value new value
     */
    public void setFare(MoneyExport value) {
        this.fare = value;
    }

    /**
     * Эквивалент тарифа
     */
    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    /**
     * Эквивалент тарифа
     * @param value new value
     */
    public void setEquivalentFare(BigDecimal value) {
        this.equivalentFare = value;
    }

    /**
     * Сумма штрафа
     */
    public BigDecimal getPenalty() {
        return penalty;
    }

    /**
     * Сумма штрафа
     * @param value new value
     */
    public void setPenalty(BigDecimal value) {
        this.penalty = value;
    }

    /**
     * Сумма НДС на штраф
     */
    public BigDecimal getPenaltyVatValue() {
        return penaltyVatValue;
    }

    /**
     * Сумма НДС на штраф
     * @param value new value
     */
    public void setPenaltyVatValue(BigDecimal value) {
        this.penaltyVatValue = value;
    }

    /**
     * Сумма НДС эквивалента тарифа
     */
    public BigDecimal getEquivalentFareVatValue() {
        return equivalentFareVatValue;
    }

    /**
     * Сумма НДС эквивалента тарифа
     * @param value new value
     */
    public void setEquivalentFareVatValue(BigDecimal value) {
        this.equivalentFareVatValue = value;
    }

    /**
     * Код оплаты
     */
    public String getPaymentCode() {
        return paymentCode;
    }

    /**
     * Код оплаты
     * @param value new value
     */
    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }

    /**
     * Контракт с клиентом
     */
    public ContractExport getClientContract() {
        return clientContract;
    }

    /**
     * Контракт с клиентом
     * @param value new value
     */
    public void setClientContract(ContractExport value) {
        this.clientContract = value;
    }

    /**
     * Контракт с суб-агентом
     */
    public ContractExport getSubagencyContract() {
        return subagencyContract;
    }

    /**
     * Контракт с суб-агентом
     * @param value new value
     */
    public void setSubagencyContract(ContractExport value) {
        this.subagencyContract = value;
    }

    /**
     * Контракт с поставщиком
     */
    public ContractExport getVendorContract() {
        return vendorContract;
    }

    /**
     * Контракт с поставщиком
     * @param value new value
     */
    public void setVendorContract(ContractExport value) {
        this.vendorContract = value;
    }

    /**
     * Контракт с техпровайдером
     */
    public ContractExport getTechnicalProviderContract() {
        return technicalProviderContract;
    }

    /**
     * Контракт с техпровайдером
     * @param value new value
     */
    public void setTechnicalProviderContract(ContractExport value) {
        this.technicalProviderContract = value;
    }

    /**
     * Признак изменения
     */
    public Boolean getModified() {
        return modified;
    }

    /**
     * Признак изменения
     * @param value new value
     */
    public void setModified(Boolean value) {
        this.modified = value;
    }

    /**
     * UID продукта предыдущей версии
     */
    public String getPreviousSellProductUid() {
        return previousSellProductUid;
    }

    /**
     * UID продукта предыдущей версии
     * @param value new value
     */
    public void setPreviousSellProductUid(String value) {
        this.previousSellProductUid = value;
    }

    /**
     * Комментарии
     */
    public String getComments() {
        return comments;
    }

    /**
     * Комментарии
     * @param value new value
     */
    public void setComments(String value) {
        this.comments = value;
    }

    /**
     * Looks up a field by its exact, case-sensitive field name, using equals on the string
     * literal, so a null memberId matches nothing here and is passed to the base class. Checks run
     * top to bottom and the first match returns. For example, getValue("fare") returns the
     * MoneyExport field, while getValue("Fare") matches none and returns whatever super.getValue
     * gives.
     */
    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId)) {
            return uid;
        }
        if ("status".equals(memberId)) {
            return status;
        }
        if ("blankOwner".equals(memberId)) {
            return blankOwner;
        }
        if ("systemNumber".equals(memberId)) {
            return systemNumber;
        }
        if ("ticketType".equals(memberId)) {
            return ticketType;
        }
        if ("agent".equals(memberId)) {
            return agent;
        }
        if ("salesPoint".equals(memberId)) {
            return salesPoint;
        }
        if ("subagency".equals(memberId)) {
            return subagency;
        }
        if ("agency".equals(memberId)) {
            return agency;
        }
        if ("issueDate".equals(memberId)) {
            return issueDate;
        }
        if ("supplier".equals(memberId)) {
            return supplier;
        }
        if ("contractRulesApplied".equals(memberId)) {
            return contractRulesApplied;
        }
        if ("completed".equals(memberId)) {
            return completed;
        }
        if ("checked".equals(memberId)) {
            return checked;
        }
        if ("statisticalData".equals(memberId)) {
            return statisticalData;
        }
        if ("fare".equals(memberId)) {
            return fare;
        }
        if ("equivalentFare".equals(memberId)) {
            return equivalentFare;
        }
        if ("penalty".equals(memberId)) {
            return penalty;
        }
        if ("penaltyVatValue".equals(memberId)) {
            return penaltyVatValue;
        }
        if ("equivalentFareVatValue".equals(memberId)) {
            return equivalentFareVatValue;
        }
        if ("paymentCode".equals(memberId)) {
            return paymentCode;
        }
        if ("clientContract".equals(memberId)) {
            return clientContract;
        }
        if ("subagencyContract".equals(memberId)) {
            return subagencyContract;
        }
        if ("vendorContract".equals(memberId)) {
            return vendorContract;
        }
        if ("technicalProviderContract".equals(memberId)) {
            return technicalProviderContract;
        }
        if ("modified".equals(memberId)) {
            return modified;
        }
        if ("previousSellProductUid".equals(memberId)) {
            return previousSellProductUid;
        }
        if ("comments".equals(memberId)) {
            return comments;
        }
        // The list names are tested after the scalar fields and return the same live lists as the
        // typed getters. A caller holding the result can therefore modify this export's contents.
        if ("travellers".equals(memberId)) {
            return travellers;
        }
        if ("segments".equals(memberId)) {
            return segments;
        }
        if ("taxes".equals(memberId)) {
            return taxes;
        }
        if ("fops".equals(memberId)) {
            return fops;
        }
        // An unmatched name, including null, is delegated rather than rejected, so what happens
        // for an unknown member is decided by BaseEntityExport.
        return super.getValue(memberId);
    }

    /**
     * Writes the field chosen by exact name, casting value to that field's declared type. A null
     * value passes every cast and clears the field. A value of another type throws
     * ClassCastException before any assignment: setValue("penalty", 10.5) fails because 10.5 boxes
     * to Double, while setValue("penalty", new BigDecimal("10.5")) stores it. Each branch returns
     * right after assigning, so no later branch and no super call runs.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) {
            this.uid = (String) value;
            return;
        }
        if ("status".equals(memberId)) {
            this.status = (ObjectReferenceExport) value;
            return;
        }
        if ("blankOwner".equals(memberId)) {
            this.blankOwner = (ObjectReferenceExport) value;
            return;
        }
        if ("systemNumber".equals(memberId)) {
            this.systemNumber = (String) value;
            return;
        }
        if ("ticketType".equals(memberId)) {
            this.ticketType = (ObjectReferenceExport) value;
            return;
        }
        if ("agent".equals(memberId)) {
            this.agent = (ObjectReferenceExport) value;
            return;
        }
        if ("salesPoint".equals(memberId)) {
            this.salesPoint = (ObjectReferenceExport) value;
            return;
        }
        if ("subagency".equals(memberId)) {
            this.subagency = (ObjectReferenceExport) value;
            return;
        }
        if ("agency".equals(memberId)) {
            this.agency = (ObjectReferenceExport) value;
            return;
        }
        // The cast accepts java.util.Date or any subclass of it. A String holding a date is not
        // parsed and throws ClassCastException.
        if ("issueDate".equals(memberId)) {
            this.issueDate = (Date) value;
            return;
        }
        if ("supplier".equals(memberId)) {
            this.supplier = (SupplierExport) value;
            return;
        }
        if ("contractRulesApplied".equals(memberId)) {
            this.contractRulesApplied = (Boolean) value;
            return;
        }
        if ("completed".equals(memberId)) {
            this.completed = (Boolean) value;
            return;
        }
        if ("checked".equals(memberId)) {
            this.checked = (Boolean) value;
            return;
        }
        if ("statisticalData".equals(memberId)) {
            this.statisticalData = (StatisticalDataExport) value;
            return;
        }
        if ("fare".equals(memberId)) {
            // Only a MoneyExport is accepted here; a BigDecimal meant as the fare fails the cast,
            // unlike equivalentFare just below.
            this.fare = (MoneyExport) value;
            return;
        }
        if ("equivalentFare".equals(memberId)) {
            this.equivalentFare = (BigDecimal) value;
            return;
        }
        if ("penalty".equals(memberId)) {
            this.penalty = (BigDecimal) value;
            return;
        }
        if ("penaltyVatValue".equals(memberId)) {
            this.penaltyVatValue = (BigDecimal) value;
            return;
        }
        if ("equivalentFareVatValue".equals(memberId)) {
            this.equivalentFareVatValue = (BigDecimal) value;
            return;
        }
        if ("paymentCode".equals(memberId)) {
            this.paymentCode = (String) value;
            return;
        }
        if ("clientContract".equals(memberId)) {
            this.clientContract = (ContractExport) value;
            return;
        }
        if ("subagencyContract".equals(memberId)) {
            this.subagencyContract = (ContractExport) value;
            return;
        }
        if ("vendorContract".equals(memberId)) {
            this.vendorContract = (ContractExport) value;
            return;
        }
        if ("technicalProviderContract".equals(memberId)) {
            this.technicalProviderContract = (ContractExport) value;
            return;
        }
        if ("modified".equals(memberId)) {
            this.modified = (Boolean) value;
            return;
        }
        if ("previousSellProductUid".equals(memberId)) {
            this.previousSellProductUid = (String) value;
            return;
        }
        if ("comments".equals(memberId)) {
            this.comments = (String) value;
            return;
        }
        // The names travellers, segments, taxes and fops have no branch above, so they reach
        // super.setValue along with any unknown name. Those lists are filled through the
        // references from their getters or getValue.
        super.setValue(memberId, value);
    }

}
