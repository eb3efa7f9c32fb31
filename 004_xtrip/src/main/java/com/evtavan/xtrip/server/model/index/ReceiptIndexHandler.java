/*
 * Builds one index record for a receipt. Fields copied from the receipt go into a
 * ReceiptIndexData, and several of them are also fed to a DataAggregator whose string form becomes
 * the record's aggregated data. When the receipt has receipt data, its lines supply the data
 * categories, product uids, a summed total and product system numbers. Post-processes registered
 * in ReceiptStorageProcessing then work on the same record and aggregator, and only after that is
 * the string taken and the record added to the caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptDataType;
import com.evtavan.xtrip.common.model.fiscal.ReceiptIndex;
import com.evtavan.xtrip.common.model.fiscal.ReceiptIndexData;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLineType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ReceiptIndexHandler implements IndexHandler<Receipt,ReceiptIndex> {

    @Override
    public Class<? extends BaseIndexData<Receipt, ReceiptIndex>> getDataClass() {
        return ReceiptIndexData.class;
    }

    @Override
    public Class<ReceiptIndex> getIndexClass() {
        return ReceiptIndex.class;
    }

    @Override
    public Class<Receipt> getEntityType() {
        return Receipt.class;
    }

    @Override
    public void create(EntityContainer<Receipt> receiptCtr, Collection<BaseIndexData<Receipt, ReceiptIndex>> indexes) throws Exception {
        ReceiptIndexData receiptIndexData = new ReceiptIndexData();
        DataAggregator dataAggregator = new DataAggregator();
        receiptIndexData.setAggregator(dataAggregator);
        Receipt receipt = receiptCtr.getEntity();
        receiptIndexData.setFullNumber(TextUtil.buildFullNumber(receipt));
        dataAggregator.aggregate(TextUtil.buildFullNumber(receipt));
        receiptIndexData.setServiceType(receipt.getServiceType());
        dataAggregator.aggregate(receipt.getServiceType());
        receiptIndexData.setStatus(receipt.getStatus());
        dataAggregator.aggregate(receipt.getStatus());
        receiptIndexData.setOwner(receipt.getOwner());
        dataAggregator.aggregate(receipt.getOwner());
        receiptIndexData.setDescription(receipt.getDescription());
        dataAggregator.aggregate(receipt.getDescription());
        // Created, updated and payment id are stored as fields only and are not aggregated.
        receiptIndexData.setCreated(receipt.getCreated());
        receiptIndexData.setUpdated(receipt.getUpdated());

        receiptIndexData.setPaymentId(receipt.getPaymentId());

        // Without receipt data, the type, data types, product uids, total and product numbers are
        // all left unset.
        if(receipt.getReceiptData()!=null){
            receiptIndexData.setType(receipt.getReceiptData().getType());
            // Null line types are dropped first because a switch on a null enum throws
            // NullPointerException. The set removes repeats, so lines PRODUCT, TAX and FEES give
            // {PRODUCT, FEES}.
            receiptIndexData.setDataTypes(receipt.getReceiptData().getItems().stream()
                            .map(ReceiptLine::getLineType)
                            .filter(Objects::nonNull)
                            .map(this::convertLineType2DataType)
                            .collect(Collectors.toSet()));
            // Repeated references are removed by equals before their uids are read, and references
            // without a uid are skipped.
            receiptIndexData.setProductUids(receipt.getReceiptData().getItems().stream()
                    .map(ReceiptLine::getProductReference)
                    .filter(Objects::nonNull)
                    .distinct()
                    .map(NestedEntityReference::getNestedEntityUid)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList()));
            // Totals are summed pairwise with MiscUtil.sum, so 10 and 5.50 give 15.50. No lines
            // give BigDecimal.ZERO, and a single line's total is taken as is.
            receiptIndexData.setTotalSum(receipt.getReceiptData().getItems().stream()
                    .map(ReceiptLine::getTotal)
                    .reduce((e1,e2)-> MiscUtil.sum(e1,e2))
                    .orElse(BigDecimal.ZERO));
            // One storage context is shared by every resolve call below. Products that do not
            // resolve, or that have no system number, are skipped.
            EntityStorageContext storageContext = new EntityStorageContext();
            List<String> productNumbers = receipt.getReceiptData().getItems().stream()
                    .map(ReceiptLine::getProductReference)
                    .filter(Objects::nonNull)
                    .distinct()
                    .map(product -> EntityStorageHelper.resolve(product, storageContext))
                    .filter(Objects::nonNull)
                    .map(GeneralProductHelper::getSystemNumber)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
            receiptIndexData.setProductNumbers(productNumbers);
            dataAggregator.aggregate(productNumbers);
        }

        // Post-processes run in registration order after all built-in fields are set. An exception
        // from any of them leaves create before the record is added.
        for (ReceiptStorageProcessing.ReceiptIndexHandlerPostProcess indexHandlerPostProcess : ReceiptStorageProcessing.getInstance().getIndexHandlerPostProcesses()) {
            indexHandlerPostProcess.processing(receipt,receiptIndexData,dataAggregator);

        }

        // The string is read after the post-processes, so their aggregate calls are included.
        receiptIndexData.setAggregatedData(dataAggregator.toString());
        indexes.add(receiptIndexData);

    }

    /**
     * TAX is counted as PRODUCT, and any line type not listed here also falls back to PRODUCT.
     */
    private ReceiptDataType convertLineType2DataType(ReceiptLineType lineType){
        switch (lineType){
            case PRODUCT:
            case TAX:
                return ReceiptDataType.PRODUCT;
            case FEES:
                return ReceiptDataType.FEES;
            case PENALTY:
                return ReceiptDataType.PENALTY;
            case SERVICE:
                return ReceiptDataType.SERVICE;
            default:
                return ReceiptDataType.PRODUCT;
        }
    }
}
