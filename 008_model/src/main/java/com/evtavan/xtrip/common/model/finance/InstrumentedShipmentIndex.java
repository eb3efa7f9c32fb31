/*
 * Overrides thirty-three getters of ShipmentIndex so that every read first calls
 * IndexUsageHandler.get().statRetrieving with the fully qualified ShipmentIndex class name and a
 * property name. Each then returns the superclass value unchanged. Keying by the base class name
 * files this subclass's reads under ShipmentIndex's own properties. No setter is overridden and
 * nothing is cached, so each getter call yields exactly one report and writes yield none. The
 * report comes before delegation in every override, so a read is reported even when the superclass
 * getter throws.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * ShipmentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedShipmentIndex extends ShipmentIndex {

    private static final long serialVersionUID = -751271116611153063L;

    public InstrumentedShipmentIndex(String uid) {
        // Only forwards the uid; this class adds no fields beyond its serialization id.
        super(uid);
    }

    @Override
    public boolean isExportedToSbis() {
        // Boolean getters drop the is prefix: isExportedToSbis reports "exportedToSbis".
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "exportedToSbis");
        return super.isExportedToSbis();
    }

    @Override
    public Date getLastExportToSbisDate() {
        // Reported under its own key, so reading the last export date does not count as a read of
        // exportedToSbis.
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "lastExportToSbisDate");
        return super.getLastExportToSbisDate();
    }

    @Override
    public Date getDate() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "date");
        return super.getDate();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "number");
        return super.getNumber();
    }

    @Override
    public String getSystemNumber() {
        // systemNumber is a separate key from number; the two reads are reported apart.
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public boolean isCorrection() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "correction");
        return super.isCorrection();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Organization> getCustomer() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "customer");
        return super.getCustomer();
    }

    @Override
    public EntityReference<Contract> getContract() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "contract");
        return super.getContract();
    }

    @Override
    public AgreementType getContractAgreementType() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "contractAgreementType");
        // contractAgreementType is reported on its own and not as a read of contract, even though
        // both concern the contract.
        return super.getContractAgreementType();
    }

    @Override
    public EntityReference<? extends BaseProfile> getPayer() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "payer");
        // The wildcard return type matches the superclass getter, so the payer may be any
        // BaseProfile reference; the report is the same whatever it is.
        return super.getPayer();
    }

    @Override
    public EntityReference<Person> getAgent() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "agent");
        return super.getAgent();
    }

    @Override
    public BigDecimal getDifferenceAmount() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "differenceAmount");
        return super.getDifferenceAmount();
    }

    @Override
    public BigDecimal getTotalAmount() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "totalAmount");
        return super.getTotalAmount();
    }

    @Override
    public BigDecimal getTotalVatAmount() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "totalVatAmount");
        // Each amount has its own key: totalAmount, totalVatAmount, totalPayedAmount and
        // differenceAmount are counted separately.
        return super.getTotalVatAmount();
    }

    @Override
    public BigDecimal getTotalPayedAmount() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "totalPayedAmount");
        return super.getTotalPayedAmount();
    }

    @Override
    public boolean isPayed() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "payed");
        // isPayed reports "payed", separate from the totalPayedAmount read above.
        return super.isPayed();
    }

    @Override
    public String getCurrency() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "currency");
        // currency is a String here and is reported whatever its value, including null.
        return super.getCurrency();
    }

    @Override
    public boolean isFinanceDocumentsIncludedToDelivery() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "financeDocumentsIncludedToDelivery");
        // Long names follow the same rule: isFinanceDocumentsIncludedToDelivery reports
        // "financeDocumentsIncludedToDelivery".
        return super.isFinanceDocumentsIncludedToDelivery();
    }

    @Override
    public EntityReference<Person> getCategoryAgent() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "categoryAgent");
        // categoryAgent is keyed apart from agent, so the two Person references are counted
        // separately.
        return super.getCategoryAgent();
    }

    @Override
    public EntityReference<FinanceDocument> getConsolidatedFinDoc() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "consolidatedFinDoc");
        return super.getConsolidatedFinDoc();
    }

    @Override
    public String getComments() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "comments");
        return super.getComments();
    }

    @Override
    public String getCostCodeValue() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "costCodeValue");
        // The three cost code values, costCodeValue, costCodeLocalValue and costCodeEnglishValue,
        // each report under their own key. A caller reading all three makes three reports.
        return super.getCostCodeValue();
    }

    @Override
    public String getCostCodeLocalValue() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "costCodeLocalValue");
        return super.getCostCodeLocalValue();
    }

    @Override
    public String getCostCodeEnglishValue() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "costCodeEnglishValue");
        return super.getCostCodeEnglishValue();
    }

    @Override
    public boolean isSentToEmail() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "sentToEmail");
        return super.isSentToEmail();
    }

    @Override
    public List<String> getCostCodeProperties() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "costCodeProperties");
        // For list getters only the call is reported. The list comes back as the superclass
        // returned it, so iterating or changing it reports nothing more.
        return super.getCostCodeProperties();
    }

    @Override
    public List<String> getCostCodes() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "costCodes");
        // costCodes and costCodeProperties are distinct keys, and both are distinct from the
        // single-value cost code getters above.
        return super.getCostCodes();
    }

    @Override
    public List<DictionaryReference<ShipmentCategory>> getCategories() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "categories");
        return super.getCategories();
    }

    @Override
    public List<EntityReference<FinanceDocument>> getPrepaymentInvoice() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "prepaymentInvoice");
        // The key keeps the getter's singular spelling, "prepaymentInvoice", although the value is
        // a list.
        return super.getPrepaymentInvoice();
    }

    @Override
    public List<PaymentType> getPaymentTypes() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "paymentTypes");
        return super.getPaymentTypes();
    }

    @Override
    public List<String> getProductUids() {
        IndexUsageHandler.get().statRetrieving(ShipmentIndex.class.getName(), "productUids");
        // Three calls to getProductUids make three statRetrieving calls, since the result is not
        // cached.
        return super.getProductUids();
    }
}
