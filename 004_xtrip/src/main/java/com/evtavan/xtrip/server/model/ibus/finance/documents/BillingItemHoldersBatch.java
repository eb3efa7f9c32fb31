/*
 * A mutable value object that stores one set of grouping keys: traveller-as-payer flag, booking
 * file, product, agent, day period, payment code, cost codes, shipment categories and
 * nomenclatures. It also stores the billing item holders that share those keys and the rules
 * applied to them. Scalar keys use plain getter and setter pairs. Each collection is final,
 * created empty with the object and returned directly by its getter, so callers fill and change it
 * in place rather than replacing it.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Группа позиций счёта с общими признаками группировки
 */
public class BillingItemHoldersBatch {

    private boolean useTravellerAsPayer;
    private EntityReference<BookingFile> bookingFile;
    private NestedEntityReference<BookingFile, BaseProduct> product;
    private EntityReference<Person> agent;
    private Date periodBegin;
    private Date periodEnd;
    private String paymentCode;
    /**
     * Kept as a list, so cost codes stay in insertion order and duplicates are not removed.
     */
    private final List<CostCode> costCodes = new ArrayList<>();
    /**
     * Backed by a HashSet, so category references that are equal are stored once.
     */
    private final Set<DictionaryReference<ShipmentCategory>> categories = new HashSet<>();
    /**
     * Backed by a HashSet, so equal nomenclature references collapse into one entry.
     */
    private final Set<DictionaryReference<Nomenclature>> nomenclatures = new HashSet<>();
    /**
     * Typed as Collection but backed by an ArrayList, so holders keep the order in which they were
     * added.
     */
    private final Collection<BillingItemHolder> billingItemHolders = new ArrayList<>();
    private final List<AppliedRule> appliedRules = new ArrayList<>();


    public boolean isUseTravellerAsPayer() {
        return useTravellerAsPayer;
    }

    public void setUseTravellerAsPayer(boolean useTravellerAsPayer) {
        this.useTravellerAsPayer = useTravellerAsPayer;
    }

    public EntityReference<BookingFile> getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(EntityReference<BookingFile> bookingFile) {
        this.bookingFile = bookingFile;
    }

    public NestedEntityReference<BookingFile, BaseProduct> getProduct() {
        return product;
    }

    public void setProduct(NestedEntityReference<BookingFile, BaseProduct> product) {
        this.product = product;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> agent) {
        this.agent = agent;
    }

    public Date getPeriodBegin() {
        return periodBegin;
    }

    public void setPeriodBegin(Date periodBegin) {
        this.periodBegin = periodBegin;
    }

    public Date getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(Date periodEnd) {
        this.periodEnd = periodEnd;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    /**
     * Returns the live list rather than a copy, so a caller's add, remove or sort changes this
     * batch.
     */
    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    public Set<DictionaryReference<ShipmentCategory>> getCategories() {
        return categories;
    }

    public Set<DictionaryReference<Nomenclature>> getNomenclatures() {
        return nomenclatures;
    }

    public Collection<BillingItemHolder> getBillingItemHolders() {
        return billingItemHolders;
    }

    public List<AppliedRule> getAppliedRules() {
        return appliedRules;
    }
}
