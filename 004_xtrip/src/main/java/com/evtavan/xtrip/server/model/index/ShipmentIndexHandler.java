/*
 * Builds one search-index row for each shipment, filling both typed columns and a free-text search
 * string. create makes a fresh ShipmentIndexData and DataAggregator, hands both to updateData, and
 * only then stores the aggregator's text, so everything updateData aggregates ends up in the row.
 * updateData copies plain shipment attributes and flattens cost codes into text. It also sums
 * billing and payment amounts and resolves the linked contract, finance documents and prepayment
 * documents through entity storage. It runs a count-only search over finance document records as
 * well.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentRecordIndex;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentIndex;
import com.evtavan.xtrip.common.model.finance.ShipmentIndexData;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorageHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Index handler for Shipment entities, producing exactly one ShipmentIndexData per entity.
 */
public class ShipmentIndexHandler implements IndexHandler<Shipment, ShipmentIndex> {
    @Override
    public Class<? extends BaseIndexData<Shipment, ShipmentIndex>> getDataClass() {
        return ShipmentIndexData.class;
    }

    @Override
    public Class<ShipmentIndex> getIndexClass() {
        return ShipmentIndex.class;
    }

    @Override
    public Class<Shipment> getEntityType() {
        return Shipment.class;
    }

    @Override
    public void create(EntityContainer<Shipment> etc, Collection<BaseIndexData<Shipment, ShipmentIndex>> indexes) {
        ShipmentIndexData data = new ShipmentIndexData();
        DataAggregator aggregator = new DataAggregator();
        updateData(data, aggregator, etc);
        // Set after updateData returns so the search text holds every value updateData fed to the
        // aggregator.
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }

    //Override to modify parent index data or data aggregation
    protected void updateData(ShipmentIndexData data, DataAggregator aggregator, EntityContainer<Shipment> etc) {
        // The order of assignments here does not matter for the row, but every aggregate call must
        // happen before create reads the aggregator.
        Shipment shipment = etc.getEntity();
        data.setAgent(shipment.getAgent());
        data.setCategoryAgent(shipment.getCategoryAgent());
        data.setDate(shipment.getDate());
        data.setNavigationKey(shipment.getUid());
        // Non-blank names longer than 100 characters are cut to their first 100 characters plus
        // "...". A 150-character name is stored as 103 characters. The full name still goes into
        // the search text.
        data.setName(!TextUtil.isBlank(shipment.getName()) && shipment.getName().length() > 100 ? shipment.getName().substring(0, 100) + "..." : shipment.getName());
        aggregator.aggregate(shipment.getName());

        StringBuilder costCodeValue = new StringBuilder();
        StringBuilder costCodeLocalValue = new StringBuilder();
        StringBuilder costCodeEnglishValue = new StringBuilder();
        // Each cost code is written as "name:value," into three parallel builders, one for each
        // value variant, with "?" replacing a blank value.
        shipment.getCostCodes().forEach((cc) -> {
            costCodeValue.append(cc.getCostCodeProperties().getName());
            costCodeValue.append(":");
            costCodeValue.append(TextUtil.nonBlank(cc.getValue()) ? cc.getValue() : "?");
            costCodeValue.append(",");
            costCodeLocalValue.append(cc.getCostCodeProperties().getName());
            costCodeLocalValue.append(":");
            costCodeLocalValue.append(TextUtil.nonBlank(cc.getLocalValue()) ? cc.getLocalValue() : "?");
            costCodeLocalValue.append(",");
            costCodeEnglishValue.append(cc.getCostCodeProperties().getName());
            costCodeEnglishValue.append(":");
            costCodeEnglishValue.append(TextUtil.nonBlank(cc.getEnglishValue()) ? cc.getEnglishValue() : "?");
            costCodeEnglishValue.append(",");
        });

        // Drops the trailing comma, and an empty builder gives an empty string. Codes A with value
        // "x" and B with a blank value produce "A:x,B:?".
        String localValue = costCodeLocalValue.substring(0, costCodeLocalValue.length() < 1 ? 0 : costCodeLocalValue.length() - 1);
        String englishValue = costCodeEnglishValue.substring(0, costCodeEnglishValue.length() < 1 ? 0 : costCodeEnglishValue.length() - 1);
        // Machine-matchable pairs keyed by the properties uid rather than the display name. Only a
        // null value becomes "*", so a blank but non-null value is kept as it is. The set removes
        // duplicate pairs.
        Set<String> costCodes = shipment.getCostCodes().stream().map((cc) -> cc.getCostCodeProperties().getUid() + ":" + (cc.getValue() == null ? "*" : cc.getValue())).collect(Collectors.toSet());
        data.setCostCodeValue(costCodeValue.substring(0, costCodeValue.length() < 1 ? 0 : costCodeValue.length() - 1));
        data.setCostCodeLocalValue(localValue);
        data.setCostCodeEnglishValue(englishValue);
        data.setCostCodes(costCodes);
        data.setCostCodeProperties(shipment.getCostCodes().stream().map(CostCode::getCostCodeProperties).map(BaseIdentity::getUid).collect(Collectors.toSet()));

        aggregator.aggregate(costCodeValue.substring(0, costCodeValue.length() < 1 ? 0 : costCodeValue.length() - 1));
        aggregator.aggregate(localValue);
        aggregator.aggregate(englishValue);
        aggregator.aggregate(shipment.getCostCodes().stream().map(CostCode::getCostCodeProperties).map(BaseIdentity::getUid).collect(Collectors.toSet()));
        data.setNumber(TextUtil.buildFullNumber(shipment));
        data.setSystemNumber(shipment.getNumber());
        data.setCorrection(shipment.isCorrection());
        data.setCategories(shipment.getCategories());
        data.setPayer(shipment.getPayer());
        data.setCustomer(shipment.getCustomer());
        data.setSupplier(shipment.getSupplier());
        data.setContract(shipment.getContract());
        // The agreement type is filled only when the contract reference resolves. Otherwise that
        // column is left untouched.
        EntityContainer<Contract> contract = EntityStorage.get().resolve(shipment.getContract());
        if (contract != null) {
            data.setContractAgreementType(contract.getEntity().getAgreementType());
        }

        Set<PaymentType> paymentTypes = new HashSet<>();
        Set<String> productUids = new HashSet<>();
        EntityStorageContext ctx = LogicalStorageHelper.getEntityStorageContext();
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalVatAmount = BigDecimal.ZERO;
        // One pass over the resolved billing items collects product uids and payment types and
        // sums the totals and VAT. Items with a null amount, total or VAT simply add nothing, so
        // no items gives zero sums.
        for (BillingItem item : FinanceDocumentHelper.getBillingItems(shipment.getBillingItems(), ctx)) {
            NestedEntityReference<BookingFile, BaseProduct> product = item.getProduct();
            if (product != null) {
                productUids.add(product.getNestedEntityUid());
            }
            // A payment type is recorded only for items whose getFops is non-null.
            if (item.getFops() != null) {
                paymentTypes.add(item.getPaymentType());
            }
            if (item.getAmount() != null) {
                if (item.getAmount().getTotal() != null) {
                    totalAmount = totalAmount.add(item.getAmount().getTotal());
                }
                if (item.getAmount().getVatAmount() != null) {
                    totalVatAmount = totalVatAmount.add(item.getAmount().getVatAmount());
                }
            }
        }
        data.setPaymentTypes(paymentTypes);
        data.setProductUids(productUids);

        // A cached paid amount takes precedence. Only when it is null are the payment items
        // resolved and summed, skipping any that fail to resolve or lack a value.
        BigDecimal totalPayedAmount = shipment.getPayedAmountCachedValue();
        if (totalPayedAmount == null) {
            totalPayedAmount = BigDecimal.ZERO;
            for (NestedEntityReference<PaymentItemsList, PaymentItem> item : shipment.getPaymentItems()) {
                PaymentItem pi = EntityStorageHelper.resolve(item, ctx);
                if (pi != null && pi.getAmount() != null && pi.getAmount().getValue() != null) {
                    totalPayedAmount = totalPayedAmount.add(pi.getAmount().getValue());
                }

            }
        }

        // Counts finance document records whose containerUid matches any of the shipment's finance
        // document references and that are marked includedToDelivery. COUNT_ONLY returns just the
        // total.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.or(shipment.getFinanceDocuments().stream().map((ref) -> SearchCriterion.eq("containerUid", ref)).toArray(SearchCriterion[]::new)));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(FinanceDocumentRecordIndex.Property.includedToDelivery.name(), Boolean.TRUE));
        query.setResultMode(ResultMode.COUNT_ONLY);
        int count = EntityStorage.get().search(FinanceDocumentRecordIndex.class, query).getTotalCount();

        // The flag is true when the record count equals the number of referenced finance
        // documents. For example, three references and three matching records give true.
        data.setFinanceDocumentsIncludedToDelivery(shipment.getFinanceDocuments().size() == count);
        data.setTotalAmount(totalAmount);
        data.setTotalVatAmount(totalVatAmount);

        data.setTotalPayedAmount(totalPayedAmount);
        // Positive when less has been paid than billed. A total of 100 with 60 paid gives 40.
        data.setDifferenceAmount(totalAmount.subtract(totalPayedAmount));
        // Marked paid either when the amount was checked on the shipment or when the billed total
        // and paid total compare equal through MiscUtil.equals.
        data.setPayed(shipment.isAmountChecked() || MiscUtil.equals(totalAmount, totalPayedAmount));
        data.setCurrency(shipment.getCurrency() != null ? shipment.getCurrency().getCode() : null);
        data.setComments(shipment.getComments());
        // Stores only the first referenced document that resolves and has a consolidated type. The
        // break stops the scan there.
        for (EntityReference<FinanceDocument> financeDocumentRef : shipment.getFinanceDocuments()) {
            EntityContainer<FinanceDocument> ctr = EntityStorageHelper.resolve(financeDocumentRef, ctx);
            if (ctr != null && ctr.getEntity() != null && FinanceDocumentsHelper.isConsolidated(ctr.getEntity().getType())) {
                data.setConsolidatedFinDoc(financeDocumentRef);
                break;
            }
        }
        // Keeps only prepayment references that resolve in the current storage context.
        data.setPrepaymentInvoice(shipment.getPrepaymentFinanceDocuments().stream().filter((prepaymentRef) -> EntityStorageHelper.resolve(prepaymentRef, ctx) != null).collect(Collectors.toList()));
        data.setSentToEmail(shipment.isSentToEmail());
        // More search terms. These still reach the index because create reads the aggregator only
        // after this method returns.
        aggregator.aggregate(shipment.getAgent());
        aggregator.aggregate(TextUtil.buildFullNumber(shipment));
        aggregator.aggregate(shipment.getCategories());
        aggregator.aggregate(shipment.getPayer());
        aggregator.aggregate(shipment.getCustomer());
        aggregator.aggregate(shipment.getSupplier());
    }

}
