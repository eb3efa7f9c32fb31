/*
 * Holds the state that the product UI data classes build on: agency, mediator and related-product
 * links, prices, payer and currency maps, profile codes, payment, contract and document lists, and
 * error and warning flags. Scalars have getters and setters. Each collection is a final field
 * created empty and exposed only through a getter that returns the live instance, so callers fill
 * it in place. toXML writes every field under a fixed key after the inherited ones, and fromXML
 * reads the same keys back. Before refilling, fromXML clears each collection, so an absent entry
 * leaves that collection empty rather than holding earlier contents.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ReasonCode;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Subclasses add their own fields and call super first in both toXML and fromXML, so these fields
 * travel together with theirs.
 */
public class BaseProductUIData extends BaseIdentity {

    private static final long serialVersionUID = -1102817975423643286L;
    /**
     * UID of another product this one is linked to, kept as a plain string rather than as an
     * entity reference.
     */
    private String relatedProductUID;
    /**
     * Agency and mediator are separate organization references. Either may be null, and toXML
     * writes each as it stands.
     */
    private EntityReference<Organization> agency;
    /**
     * The system number is held as a string, so any leading zeros or letters are kept unchanged.
     */
    private String systemNumber;
    /**
     * The total price is a VatAmount, while the pay price below is a plain BigDecimal. Both stay
     * null until they are set or read.
     */
    private VatAmount productTotalPrice;
    private BigDecimal productPayPrice;
    /**
     * Payer UIDs grouped by contract type. LinkedHashMap keeps contract types in the order they
     * were first put when the map is iterated.
     */
    private final Map<ContractType,List<String>> payersUids = new LinkedHashMap<>();
    private EntityReference<Organization> mediator;
    /**
     * The three profile lists are replaced wholesale on each fromXML, so after a read they hold
     * only what that element carried.
     */
    private final List<ReasonCode> profileReasonCodes = new ArrayList<>();
    private final List<CostCodeProperties> profileCostCodeProperties = new ArrayList<>();
    private final List<CostCode> profileCostCodes = new ArrayList<>();
    /**
     * Per-person cost code entries, kept apart from the profile-level cost codes above.
     */
    private final List<PersonCostCodesUIData> personCostCodes = new ArrayList<>();
    /**
     * These two flags are stored values. Nothing in this class derives them from the lists, so
     * callers keep them in step themselves.
     */
    private boolean hasClientRelatedShipment;
    private boolean hasSubagentRelatedShipment;
    /**
     * The lists of forms of payment, handlers, contracts, prepayment documents and vendor finance
     * documents keep the order in which entries were added or read back.
     */
    private final List<ProductFopUIData> fopsList = new ArrayList<>();
    private final List<CommissionsDiscountsFeesUIDataHandler> commissionDiscountFeeHandlers = new ArrayList<>();
    private final List<ProductContractUIData> contractsList = new ArrayList<>();
    /**
     * Exchange-rate data keyed by contract type, the same key type as payersUids. Insertion order
     * is preserved.
     */
    private final Map<ContractType,ExchangeRateData> contractCurrencies = new LinkedHashMap<>();
    private final Map<String,String> paymentCurrencies = new LinkedHashMap<>();
    private final List<ProductPrepaymentDocumentUIData> prepaymentDocumentsList = new ArrayList<>();
    private final List<VendorFinanceDocumentDataUIData> vendorFinanceDocumentsDataList = new ArrayList<>();
    /**
     * The error and warning flags are set from outside and are not computed from any field here.
     */
    private boolean hasErrors;
    private boolean hasWarnings;


    public String getRelatedProductUID() {
        return relatedProductUID;
    }

    public void setRelatedProductUID(String value) {
        relatedProductUID = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public VatAmount getProductTotalPrice() {
        return productTotalPrice;
    }

    public void setProductTotalPrice(VatAmount value) {
        productTotalPrice = value;
    }

    public BigDecimal getProductPayPrice() {
        return productPayPrice;
    }

    public void setProductPayPrice(BigDecimal value) {
        productPayPrice = value;
    }

    /**
     * Returns the field itself, not a copy. Changes made through the returned map are what toXML
     * later writes, and since the field is final there is no setter.
     */
    public Map<ContractType,List<String>> getPayersUids() {
        return payersUids;
    }

    public EntityReference<Organization> getMediator() {
        return mediator;
    }

    public void setMediator(EntityReference<Organization> value) {
        mediator = value;
    }

    public List<ReasonCode> getProfileReasonCodes() {
        return profileReasonCodes;
    }

    public List<CostCodeProperties> getProfileCostCodeProperties() {
        return profileCostCodeProperties;
    }

    public List<CostCode> getProfileCostCodes() {
        return profileCostCodes;
    }

    public List<PersonCostCodesUIData> getPersonCostCodes() {
        return personCostCodes;
    }

    public boolean isHasClientRelatedShipment() {
        return hasClientRelatedShipment;
    }

    public void setHasClientRelatedShipment(boolean value) {
        hasClientRelatedShipment = value;
    }

    public boolean isHasSubagentRelatedShipment() {
        return hasSubagentRelatedShipment;
    }

    public void setHasSubagentRelatedShipment(boolean value) {
        hasSubagentRelatedShipment = value;
    }

    public List<ProductFopUIData> getFopsList() {
        return fopsList;
    }

    public List<CommissionsDiscountsFeesUIDataHandler> getCommissionDiscountFeeHandlers() {
        return commissionDiscountFeeHandlers;
    }

    public List<ProductContractUIData> getContractsList() {
        return contractsList;
    }

    public Map<ContractType,ExchangeRateData> getContractCurrencies() {
        return contractCurrencies;
    }

    public Map<String,String> getPaymentCurrencies() {
        return paymentCurrencies;
    }

    public List<ProductPrepaymentDocumentUIData> getPrepaymentDocumentsList() {
        return prepaymentDocumentsList;
    }

    public List<VendorFinanceDocumentDataUIData> getVendorFinanceDocumentsDataList() {
        return vendorFinanceDocumentsDataList;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean value) {
        hasErrors = value;
    }

    public boolean isHasWarnings() {
        return hasWarnings;
    }

    public void setHasWarnings(boolean value) {
        hasWarnings = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The inherited identity fields are written first. Every key below must match the one
        // fromXML reads, because each field is looked up again by that same name.
        super.toXML(elm);
        XHelper.writeObject(elm, "relatedProductUID", relatedProductUID);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "productTotalPrice", productTotalPrice);
        XHelper.writeObject(elm, "productPayPrice", productPayPrice);
        XHelper.writeObject(elm, "payersUids", payersUids);
        XHelper.writeObject(elm, "mediator", mediator);
        XHelper.writeObject(elm, "profileReasonCodes", profileReasonCodes);
        XHelper.writeObject(elm, "profileCostCodeProperties", profileCostCodeProperties);
        XHelper.writeObject(elm, "profileCostCodes", profileCostCodes);
        XHelper.writeObject(elm, "personCostCodes", personCostCodes);
        // Primitive booleans are always written. fromXML reads them back with false as the
        // default.
        XHelper.writeObject(elm, "hasClientRelatedShipment", hasClientRelatedShipment);
        XHelper.writeObject(elm, "hasSubagentRelatedShipment", hasSubagentRelatedShipment);
        XHelper.writeObject(elm, "fopsList", fopsList);
        XHelper.writeObject(elm, "commissionDiscountFeeHandlers", commissionDiscountFeeHandlers);
        XHelper.writeObject(elm, "contractsList", contractsList);
        XHelper.writeObject(elm, "contractCurrencies", contractCurrencies);
        XHelper.writeObject(elm, "paymentCurrencies", paymentCurrencies);
        XHelper.writeObject(elm, "prepaymentDocumentsList", prepaymentDocumentsList);
        XHelper.writeObject(elm, "vendorFinanceDocumentsDataList", vendorFinanceDocumentsDataList);
        XHelper.writeObject(elm, "hasErrors", hasErrors);
        XHelper.writeObject(elm, "hasWarnings", hasWarnings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Scalar fields are overwritten directly with the read value. Each collection is cleared
        // first and refilled only when readObject returns non-null, so a missing entry yields an
        // empty collection and never a null field.
        super.fromXML(elm);
        relatedProductUID = XHelper.readObject(elm, "relatedProductUID");
        agency = XHelper.readObject(elm, "agency");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        productTotalPrice = XHelper.readObject(elm, "productTotalPrice");
        productPayPrice = XHelper.readObject(elm, "productPayPrice");
        // Clearing matters when fromXML runs on an instance already in use. Without it, earlier
        // entries would survive the read: a map holding contract types A and B, read back with
        // only A, would still hold B.
        payersUids.clear();
        Map<ContractType,List<String>> payersUidsValue = XHelper.readObject(elm, "payersUids");
        // putAll copies the read entries into the existing map. The final field stays the same
        // instance that getters may already have handed out.
        if (payersUidsValue != null)
            payersUids.putAll(payersUidsValue);
        mediator = XHelper.readObject(elm, "mediator");
        profileReasonCodes.clear();
        List<ReasonCode> profileReasonCodesValue = XHelper.readObject(elm, "profileReasonCodes");
        if (profileReasonCodesValue != null)
            profileReasonCodes.addAll(profileReasonCodesValue);
        profileCostCodeProperties.clear();
        List<CostCodeProperties> profileCostCodePropertiesValue = XHelper.readObject(elm, "profileCostCodeProperties");
        if (profileCostCodePropertiesValue != null)
            profileCostCodeProperties.addAll(profileCostCodePropertiesValue);
        profileCostCodes.clear();
        List<CostCode> profileCostCodesValue = XHelper.readObject(elm, "profileCostCodes");
        if (profileCostCodesValue != null)
            profileCostCodes.addAll(profileCostCodesValue);
        personCostCodes.clear();
        List<PersonCostCodesUIData> personCostCodesValue = XHelper.readObject(elm, "personCostCodes");
        if (personCostCodesValue != null)
            personCostCodes.addAll(personCostCodesValue);
        // An absent entry gives false, which matches the field's value on a freshly built
        // instance.
        hasClientRelatedShipment = XHelper.readBoolean(elm, "hasClientRelatedShipment", false);
        hasSubagentRelatedShipment = XHelper.readBoolean(elm, "hasSubagentRelatedShipment", false);
        fopsList.clear();
        List<ProductFopUIData> fopsListValue = XHelper.readObject(elm, "fopsList");
        if (fopsListValue != null)
            fopsList.addAll(fopsListValue);
        commissionDiscountFeeHandlers.clear();
        List<CommissionsDiscountsFeesUIDataHandler> commissionDiscountFeeHandlersValue = XHelper.readObject(elm, "commissionDiscountFeeHandlers");
        if (commissionDiscountFeeHandlersValue != null)
            commissionDiscountFeeHandlers.addAll(commissionDiscountFeeHandlersValue);
        contractsList.clear();
        List<ProductContractUIData> contractsListValue = XHelper.readObject(elm, "contractsList");
        if (contractsListValue != null)
            contractsList.addAll(contractsListValue);
        contractCurrencies.clear();
        Map<ContractType,ExchangeRateData> contractCurrenciesValue = XHelper.readObject(elm, "contractCurrencies");
        if (contractCurrenciesValue != null)
            contractCurrencies.putAll(contractCurrenciesValue);
        paymentCurrencies.clear();
        Map<String,String> paymentCurrenciesValue = XHelper.readObject(elm, "paymentCurrencies");
        if (paymentCurrenciesValue != null)
            paymentCurrencies.putAll(paymentCurrenciesValue);
        prepaymentDocumentsList.clear();
        List<ProductPrepaymentDocumentUIData> prepaymentDocumentsListValue = XHelper.readObject(elm, "prepaymentDocumentsList");
        if (prepaymentDocumentsListValue != null)
            prepaymentDocumentsList.addAll(prepaymentDocumentsListValue);
        vendorFinanceDocumentsDataList.clear();
        List<VendorFinanceDocumentDataUIData> vendorFinanceDocumentsDataListValue = XHelper.readObject(elm, "vendorFinanceDocumentsDataList");
        if (vendorFinanceDocumentsDataListValue != null)
            vendorFinanceDocumentsDataList.addAll(vendorFinanceDocumentsDataListValue);
        // The error and warning flags are read last, and each is false when its entry is absent.
        hasErrors = XHelper.readBoolean(elm, "hasErrors", false);
        hasWarnings = XHelper.readBoolean(elm, "hasWarnings", false);
    }
}
