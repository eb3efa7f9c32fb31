/*
 * Wraps one BillingItem with the context around it. This includes the client, supplier, agent and
 * booking file, exchange and refund flags, payment, service and product classification, a period
 * and travellers count, and lists of applied rules, cost codes and shipment categories. toXML and
 * fromXML handle every field after the BaseIdentity state, each under a key named after the field.
 * Primitive flags and counts fall back to false or 0 when their keys are absent.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ExtendedProductType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Billing item holder.
 */
public class BillingItemHolder extends BaseIdentity {

    private static final long serialVersionUID = -4375066592757249858L;

    /**
     * The whole BillingItem is nested in this holder's XML through writeObject and read back
     * through readObject.
     */
    private BillingItem item;
    private EntityReference<Organization> client;
    private EntityReference<Organization> supplier;
    private EntityReference<Person> agent;
    private EntityReference<BookingFile> bookingFile;
    private boolean issuedInExchange;
    private boolean refunded;
    /**
     * A Boolean rather than a boolean, so null stays distinct from false. It goes through
     * writeObject and readObject, not the boolean helpers, which keeps all three states.
     */
    private Boolean mergeRefundBillingItems;
    private DictionaryReference<Nomenclature> nomenclature;
    private PaymentType paymentType;
    private ServiceType serviceType;
    private ProductStatus productStatus;
    /**
     * Unlike the other type fields, this one goes through writeObject and readObject rather than
     * writeEnum and readEnum. Both sides must change together.
     */
    private ExtendedProductType productType;
    private String paymentCode;
    /**
     * The period bounds are two independent dates; nothing here checks that periodBegin comes
     * before periodEnd.
     */
    private Date periodBegin;
    private Date periodEnd;
    private NestedEntityReference<BookingFile, BaseProduct> product;
    /**
     * Defaults to 0 on construction and when the key is missing from XML.
     */
    private int travellersCount;
    private boolean hasAdditionalServices;
    /**
     * The rules themselves are held as objects, not as references.
     */
    private final List<AppliedRule> appliedRules = new ArrayList<>();
    /**
     * Holds CostCode objects directly rather than references to them, and they are serialized as
     * part of this holder.
     */
    private final List<CostCode> costCodes = new ArrayList<>();
    private boolean useTravellerAsPayer;
    /**
     * The categories are dictionary references, unlike costCodes and appliedRules, which hold the
     * objects themselves.
     */
    private final List<DictionaryReference<ShipmentCategory>> categories = new ArrayList<>();

    public BillingItem getItem() {
        return item;
    }

    public void setItem(BillingItem value) {
        item = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<BookingFile> getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(EntityReference<BookingFile> value) {
        bookingFile = value;
    }

    public boolean isIssuedInExchange() {
        return issuedInExchange;
    }

    public void setIssuedInExchange(boolean value) {
        issuedInExchange = value;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean value) {
        refunded = value;
    }

    public Boolean getMergeRefundBillingItems() {
        return mergeRefundBillingItems;
    }

    public void setMergeRefundBillingItems(Boolean value) {
        mergeRefundBillingItems = value;
    }

    public DictionaryReference<Nomenclature> getNomenclature() {
        return nomenclature;
    }

    public void setNomenclature(DictionaryReference<Nomenclature> value) {
        nomenclature = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType value) {
        serviceType = value;
    }

    public ProductStatus getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ProductStatus value) {
        productStatus = value;
    }

    public ExtendedProductType getProductType() {
        return productType;
    }

    public void setProductType(ExtendedProductType value) {
        productType = value;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String value) {
        paymentCode = value;
    }

    public Date getPeriodBegin() {
        return periodBegin;
    }

    public void setPeriodBegin(Date value) {
        periodBegin = value;
    }

    public Date getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(Date value) {
        periodEnd = value;
    }

    public NestedEntityReference<BookingFile, BaseProduct> getProduct() {
        return product;
    }

    public void setProduct(NestedEntityReference<BookingFile, BaseProduct> value) {
        product = value;
    }

    public int getTravellersCount() {
        return travellersCount;
    }

    public void setTravellersCount(int value) {
        travellersCount = value;
    }

    public boolean isHasAdditionalServices() {
        return hasAdditionalServices;
    }

    public void setHasAdditionalServices(boolean value) {
        hasAdditionalServices = value;
    }

    public List<AppliedRule> getAppliedRules() {
        return appliedRules;
    }

    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    public boolean isUseTravellerAsPayer() {
        return useTravellerAsPayer;
    }

    public void setUseTravellerAsPayer(boolean value) {
        useTravellerAsPayer = value;
    }

    public List<DictionaryReference<ShipmentCategory>> getCategories() {
        return categories;
    }

    /**
     * Fields are written in declaration order. Booleans go through writeBoolean, except the
     * nullable mergeRefundBillingItems; ints go through writeInt and dates through writeDate.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "item", item);
        XHelper.writeObject(elm, "client", client);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "agent", agent);
        XHelper.writeObject(elm, "bookingFile", bookingFile);
        XHelper.writeBoolean(elm, "issuedInExchange", issuedInExchange);
        XHelper.writeBoolean(elm, "refunded", refunded);
        // writeObject is used so that a null value can be stored, which writeBoolean with a
        // primitive could not express.
        XHelper.writeObject(elm, "mergeRefundBillingItems", mergeRefundBillingItems);
        XHelper.writeObject(elm, "nomenclature", nomenclature);
        XHelper.writeEnum(elm, "paymentType", paymentType);
        XHelper.writeEnum(elm, "serviceType", serviceType);
        XHelper.writeEnum(elm, "productStatus", productStatus);
        XHelper.writeObject(elm, "productType", productType);
        XHelper.writeString(elm, "paymentCode", paymentCode);
        XHelper.writeDate(elm, "periodBegin", periodBegin);
        XHelper.writeDate(elm, "periodEnd", periodEnd);
        XHelper.writeObject(elm, "product", product);
        XHelper.writeInt(elm, "travellersCount", travellersCount);
        XHelper.writeBoolean(elm, "hasAdditionalServices", hasAdditionalServices);
        XHelper.writeCollection(elm, "appliedRules", appliedRules);
        XHelper.writeCollection(elm, "costCodes", costCodes);
        XHelper.writeBoolean(elm, "useTravellerAsPayer", useTravellerAsPayer);
        XHelper.writeCollection(elm, "categories", categories);
    }

    /**
     * Each read mirrors one write in toXML. The primitive booleans fall back to false and
     * travellersCount falls back to 0 when their keys are absent.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        item = XHelper.readObject(elm, "item");
        client = XHelper.readObject(elm, "client");
        supplier = XHelper.readObject(elm, "supplier");
        agent = XHelper.readObject(elm, "agent");
        bookingFile = XHelper.readObject(elm, "bookingFile");
        issuedInExchange = XHelper.readBoolean(elm, "issuedInExchange", false);
        refunded = XHelper.readBoolean(elm, "refunded", false);
        // Read as an object so that an absent or null value comes back as null rather than false.
        mergeRefundBillingItems = XHelper.readObject(elm, "mergeRefundBillingItems");
        nomenclature = XHelper.readObject(elm, "nomenclature");
        paymentType = XHelper.readEnum(elm, "paymentType", PaymentType.class);
        serviceType = XHelper.readEnum(elm, "serviceType", ServiceType.class);
        productStatus = XHelper.readEnum(elm, "productStatus", ProductStatus.class);
        productType = XHelper.readObject(elm, "productType");
        paymentCode = XHelper.readString(elm, "paymentCode");
        periodBegin = XHelper.readDate(elm, "periodBegin");
        periodEnd = XHelper.readDate(elm, "periodEnd");
        product = XHelper.readObject(elm, "product");
        travellersCount = XHelper.readInt(elm, "travellersCount", 0);
        hasAdditionalServices = XHelper.readBoolean(elm, "hasAdditionalServices", false);
        // Each of the three lists is cleared before its read, so a reused instance does not mix
        // old and new entries. A null from readCollection leaves that list empty.
        appliedRules.clear();
        List<AppliedRule> appliedRulesValue = XHelper.readCollection(elm, "appliedRules");
        if (appliedRulesValue != null) {
            appliedRules.addAll(appliedRulesValue);
        }
        costCodes.clear();
        List<CostCode> costCodesValue = XHelper.readCollection(elm, "costCodes");
        if (costCodesValue != null) {
            costCodes.addAll(costCodesValue);
        }
        useTravellerAsPayer = XHelper.readBoolean(elm, "useTravellerAsPayer", false);
        categories.clear();
        List<DictionaryReference<ShipmentCategory>> categoriesValue = XHelper.readCollection(elm, "categories");
        if (categoriesValue != null) {
            categories.addAll(categoriesValue);
        }
    }
}
