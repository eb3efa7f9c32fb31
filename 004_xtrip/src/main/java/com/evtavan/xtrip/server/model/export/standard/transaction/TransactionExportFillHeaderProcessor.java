/*
 * Bus processor that copies a transaction's header fields and splits into the TransactionExport
 * that is already in the message context. It reads the export object under EXPORTED_OBJECT and the
 * transaction under TRANSACTION_DATA with getMandatoryObject; these are the keys
 * TransactionXmlExportHandler fills before running its route. Each split becomes a
 * TransactionSplitExport added to the export's split list. When a split's account reference
 * resolves through EntityStorage, a reduced account export carrying type, currency and
 * organization is attached to it. Nothing is returned: all results live on the shared export
 * object.
 */
package com.evtavan.xtrip.server.model.export.standard.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.finance.v2.ChartOfAccountsElementExport;
import com.evtavan.xtrip.common.model.export.finance.v2.TransactionExport;
import com.evtavan.xtrip.common.model.export.finance.v2.TransactionSplitExport;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

import java.math.BigDecimal;

public class TransactionExportFillHeaderProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        TransactionExport transactionExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        Transaction transaction = ctx.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_DATA);
        // The organization is converted by MetadataBasedExportHelper, and not copied as the domain
        // object itself.
        transactionExport.setOrganization(MetadataBasedExportHelper.convertOrganization(transaction.getOrganization()));
        transactionExport.setDescription(transaction.getDescription());
        transactionExport.setOperationDate(transaction.getOperationDate());
        transactionExport.setHistorical(transaction.isHistorical());
        transactionExport.setCalculationDate(transaction.getCalculationDate());
        // The booking is optional; without one, bookingFileUid stays unset and no null is
        // dereferenced.
        if(transaction.getBooking() != null){
            transactionExport.setBookingFileUid(transaction.getBooking().getUid());
        }
        transactionExport.setProductUid(transaction.getProductUid());
        transactionExport.setDocumentUid(transaction.getDocumentUid());
        transactionExport.setTransactionUid(transaction.getTransactionUid());
        transactionExport.setAutocreated(transaction.isAutocreated());
        // Splits are added in the transaction's iteration order, appended to the export's existing
        // split list rather than replacing it.
        for(TransactionSplit split: transaction.getSplits()){
            TransactionSplitExport splitExport = new TransactionSplitExport();
            splitExport.setAmount(new BigDecimal(split.getAmount()));
            splitExport.setCredit(split.isCredit());
            splitExport.setDimension1(split.getDimension1());
            splitExport.setDimension2(split.getDimension2());
            splitExport.setDimension3(split.getDimension3());
            // There are two ways to end up without an account: the split has no account reference,
            // or the reference does not resolve in storage. In both cases the split is still
            // exported, just with no account.
            if(split.getAccount() != null){
                EntityContainer<ChartOfAccountsElement> chartCont = EntityStorage.get().resolve(split.getAccount());
                if(chartCont != null){
                    ChartOfAccountsElement element = chartCont.getEntity();
                    // Only type, currency and organization are copied into the account export;
                    // each one goes through the matching convert helper for enums, dictionaries
                    // and organizations.
                    ChartOfAccountsElementExport elementExport = new ChartOfAccountsElementExport();
                    elementExport.setType(MetadataBasedExportHelper.convertEnum(element.getType()));
                    elementExport.setCurrency(MetadataBasedExportHelper.convertDictionary(element.getCurrency()));
                    elementExport.setOrganization(MetadataBasedExportHelper.convertOrganization(element.getOrganization()));
                    splitExport.setAccount(elementExport);
                }
            }
            // This add runs for every split, including those whose account was skipped above.
            transactionExport.getSplits().add(splitExport);
        }
    }
}
