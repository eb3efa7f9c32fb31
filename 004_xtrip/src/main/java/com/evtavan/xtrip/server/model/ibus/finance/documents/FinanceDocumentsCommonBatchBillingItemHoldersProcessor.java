/*
 * Groups billing item holders into batches that share payer mode, booking file, product, agent,
 * period, payment code, cost codes and categories. A string key is built per holder; the first
 * holder with a given key creates the batch and fixes its fields, and each holder with that key
 * adds its applied rules and itself. After grouping, each batch's applied rules are merged through
 * the helper, and the batches are stored in the context as a set.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Nomenclature;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemHolder;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class FinanceDocumentsCommonBatchBillingItemHoldersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        Collection<BillingItemHolder> billingItemHolders = context.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS);
        // Nomenclatures are gathered across all holders, skipping holders without an item, and
        // this whole set is later added to every batch rather than only the holder's own.
        Collection<DictionaryReference<Nomenclature>> nomenclatures = billingItemHolders.stream()
                .map(BillingItemHolder::getItem).filter(Objects::nonNull).map(BillingItem::getNomenclature).collect(Collectors.toSet());
        Map<String, BillingItemHoldersBatch> batches = new HashMap<>();
        for (BillingItemHolder billingItemHolder : billingItemHolders) {
            boolean useTravellerAsPayer = billingItemHolder.isUseTravellerAsPayer();
            EntityReference<BookingFile> bookingFile = billingItemHolder.getBookingFile();
            NestedEntityReference<BookingFile, BaseProduct> product = billingItemHolder.getProduct();
            EntityReference<Person> agent = billingItemHolder.getAgent();
            Date periodBegin = billingItemHolder.getPeriodBegin();
            Date periodEnd = billingItemHolder.getPeriodEnd();
            String paymentCode = billingItemHolder.getPaymentCode();
            List<CostCode> costCodes = billingItemHolder.getCostCodes();
            Collection<DictionaryReference<ShipmentCategory>> categories = billingItemHolder.getCategories();
            // Cost codes give "uid:value:" per code in list order, with "?" for a blank value:
            // codes A with "X" and B blank give "A:X:B:?:". The same codes in another order yield
            // a different key.
            StringBuilder costCodesKey = new StringBuilder();
            costCodes.forEach(cc -> {
                costCodesKey.append(cc.getCostCodeProperties().getUid());
                costCodesKey.append(":");
                costCodesKey.append(TextUtil.nonBlank(cc.getValue()) ? cc.getValue() : "?");
                costCodesKey.append(":");

            });
            // Nine parts joined by "_", with "?" for each null or blank part and dates as epoch
            // milliseconds; category codes are sorted first, so category order does not change the
            // key, unlike cost code order.
            String key = String.format("%s_%s_%s_%s_%s_%s_%s_%s_%s",
                    String.valueOf(useTravellerAsPayer),
                    bookingFile != null ? bookingFile.getUid() : "?",
                    product != null ? product.getNestedEntityUid() : "?",
                    agent != null ? agent.getUid() : "?",
                    periodBegin != null ? String.valueOf(periodBegin.getTime()) : "?",
                    periodEnd != null ? String.valueOf(periodEnd.getTime()) : "?",
                    paymentCode != null ? paymentCode : "?",
                    TextUtil.nonBlank(costCodesKey.toString()) ? costCodesKey.toString() : "?",
                    categories.stream().map(item -> item.getCode()).sorted().collect(Collectors.joining("_"))
            );
            // Only the first holder with a key sets the batch's fields; later holders with the
            // same key just add to its collections.
            BillingItemHoldersBatch batch = batches.get(key);
            if (batch == null) {
                batch = new BillingItemHoldersBatch();
                batch.setUseTravellerAsPayer(useTravellerAsPayer);
                batch.setBookingFile(bookingFile);
                batch.setProduct(product);
                batch.setAgent(agent);
                batch.setPeriodBegin(periodBegin);
                batch.setPeriodEnd(periodEnd);
                batch.setPaymentCode(paymentCode);
                batch.getCostCodes().clear();
                batch.getCostCodes().addAll(costCodes);
                batch.getCategories().clear();
                batch.getCategories().addAll(categories);
                batches.put(key, batch);
            }
            batch.getNomenclatures().addAll(nomenclatures);
            batch.getAppliedRules().addAll(billingItemHolder.getAppliedRules());
            batch.getBillingItemHolders().add(billingItemHolder);
        }
        // Merging waits until every holder is grouped, so the rules of all holders in a batch are
        // merged in one pass.
        batches.values().forEach(item -> {
            Collection<AppliedRule> appliedRules = FinanceDocumentsIbusHelper.mergeAppliedRules(item.getAppliedRules());
            item.getAppliedRules().clear();
            item.getAppliedRules().addAll(appliedRules);
        });

        context.putObject(IBusFinanceContextKeys.BILLING_ITEM_HOLDERS_BATCHES, new HashSet<>(batches.values()));
    }

}
