/*
 * Copies last numbers from stored SequenceNumbers assets into ConsecutiveNumber assets, one record
 * per mapped category, as a one-shot long-running task with no configuration. doJob loads both
 * lists up front and maps each designator to a category with getConsecutiveNumberCategory. It then
 * updates that category's default record or creates one. It also tracks the highest last number
 * among the categories accepted by isFinanceDocumentCategory and stores it in the
 * FINANCE_DOCUMENT_ALL default record. A failure in the loop or the final save is logged and
 * reported as an error event, and taskFinished still runs.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumbers;
import com.evtavan.xtrip.server.model.cn.ConsecutiveNumber;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Element;

public class SequenceNumberMigrationTask extends BaseLongRunningTask<Serializable> {
    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.SequenceNumberMigrationTask_description);
    }

    /**
     * Nothing is persisted, read back or configured; everything doJob needs comes from storage.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
    }

    @Override
    public void toXML(Element elm) throws Exception {
    }

    @Override
    public void configure(Serializable value) throws Exception {
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("sequence number migration started");
        // Both lists are loaded once; records saved during the loop are not added to
        // consecutiveNumbers, so later lookups only see records that existed at the start.
        List<SequenceNumbers> sequenceNumbers = AssetsStorage.get().search(SequenceNumbers.class, new SearchQuery()).getData();
        List<ConsecutiveNumber> consecutiveNumbers = AssetsStorage.get().search(ConsecutiveNumber.class, new SearchQuery()).getData();
        long maxLastNumber = 0;
        int n = 0;
        try {
            for (SequenceNumbers sequenceNumber : sequenceNumbers) {
                ++n;
                // n runs from 1 to the list size, so progress ends at 100; for example, item 7 of
                // 20 gives 100*7/20 = 35.
                byte progress = (byte) (100 * n / sequenceNumbers.size());
                log.debug(String.format("processing, %s of %s (%s%%)", String.valueOf(n), String.valueOf(sequenceNumbers.size()), String.valueOf(progress)));
                // Only every tenth item pushes progress, so a list of 25 reports 40 and 80 and
                // never reaches 100 here.
                if (n % 10 == 0) {
                    callback.updateProgress(progress);
                }
                // The stored last number is text; a value Long.parseLong cannot read throws, which
                // ends the whole loop through the catch below and leaves earlier saves in place.
                long lastNumber = Long.parseLong(sequenceNumber.getLastNumber());
                ConsecutiveNumberCategory category = getConsecutiveNumberCategory(sequenceNumber.getDesignator());
                // Only the seven categories in isFinanceDocumentCategory feed the shared maximum;
                // the other mapped categories are written only to their own record.
                if (isFinanceDocumentCategory(category)) {
                    maxLastNumber = Math.max(lastNumber, maxLastNumber);
                }
                // A designator with no mapping yields null and is skipped, but it still counts
                // toward progress.
                if (category != null) {
                    // The default record has no agency, contract or cash uid and no start or end
                    // date; records scoped by any of these are left untouched.
                    ConsecutiveNumber consecutiveNumber = consecutiveNumbers.stream()
                            .filter(item -> item.getCategory() == category && item.getAgencyUid() == null && item.getContractUid() == null && item.getCashUid() == null && item.getStartDate() == null && item.getEndDate() == null)
                            .findFirst()
                            .orElse(null);
                    if (consecutiveNumber == null) {
                        consecutiveNumber = new ConsecutiveNumber();
                    }
                    consecutiveNumber.setCategory(category);
                    // The number is overwritten, not merged, so when two sequence numbers map to
                    // an existing default record, the later one in list order wins.
                    consecutiveNumber.setNumber(lastNumber);
                    AssetsStorage.get().save(consecutiveNumber);
                }
            }
            // Every time the maximum is positive, the default FINANCE_DOCUMENT_ALL record is
            // updated, or a new one is saved if none exists.
            if (maxLastNumber > 0) {
                ConsecutiveNumber consecutiveNumber = consecutiveNumbers.stream()
                        .filter(item -> item.getCategory() == ConsecutiveNumberCategory.FINANCE_DOCUMENT_ALL && item.getAgencyUid() == null && item.getContractUid() == null && item.getCashUid() == null && item.getStartDate() == null && item.getEndDate() == null)
                        .findFirst()
                        .orElse(null);
                if (consecutiveNumber == null) {
                    consecutiveNumber = new ConsecutiveNumber();
                }
                consecutiveNumber.setCategory(ConsecutiveNumberCategory.FINANCE_DOCUMENT_ALL);
                consecutiveNumber.setNumber(maxLastNumber);
                AssetsStorage.get().save(consecutiveNumber);
            }
        } catch (Throwable e) {
            log.error("unable to migrate sequence number", e);
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.SequenceNumberMigrationTask_sequenceNumberMigrationFailed, e));
        }
        callback.taskFinished();
        log.debug("sequence number migration finished");
    }

    /**
     * Shipment's fully qualified class name gives SHIPMENT, and each listed FinanceDocumentType
     * constant name gives its category, with CASH_ORDER and RECEIPT going to the payment slip
     * categories. A null or unmatched designator returns null.
     */
    private ConsecutiveNumberCategory getConsecutiveNumberCategory(String designator) {
        if (designator != null) {
            if (designator.equals(Shipment.class.getName())) {
                return ConsecutiveNumberCategory.SHIPMENT;
            }
            if (designator.equals(FinanceDocumentType.INTERNAL_BILL.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INTERNAL_BILL;
            }
            if (designator.equals(FinanceDocumentType.STANDARD_BILL.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_STANDARD_BILL;
            }
            if (designator.equals(FinanceDocumentType.INVOICE.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE;
            }
            if (designator.equals(FinanceDocumentType.INVOICE_CONSOLIDATED.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_CONSOLIDATED;
            }
            if (designator.equals(FinanceDocumentType.INVOICE_PREPAYMENT.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_PREPAYMENT;
            }
            if (designator.equals(FinanceDocumentType.CORRECTION_DOCUMENT.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_CORRECTION_DOCUMENT;
            }
            if (designator.equals(FinanceDocumentType.INVOICE_FACTURA.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_FACTURA;
            }
            if (designator.equals(FinanceDocumentType.CASH_ORDER.name())) {
                return ConsecutiveNumberCategory.PAYMENT_DOCUMENT_CREDIT_SLIP;
            }
            if (designator.equals(FinanceDocumentType.RECEIPT.name())) {
                return ConsecutiveNumberCategory.PAYMENT_DOCUMENT_DEBIT_SLIP;
            }
            if (designator.equals(FinanceDocumentType.ACCEPTANCE_CERTIFICATE.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_ACCEPTANCE_CERTIFICATE;
            }
            if (designator.equals(FinanceDocumentType.INVOICE_DETAILED.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_DETAILED;
            }
            if (designator.equals(FinanceDocumentType.INVOICE_FACTURA_FEES.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_FACTURA_FEES;
            }
            if (designator.equals(FinanceDocumentType.UNIVERSAL_DOCUMENT.name())) {
                return ConsecutiveNumberCategory.FINANCE_DOCUMENT_UNIVERSAL_DOCUMENT;
            }
        }
        return null;
    }

    /**
     * INVOICE_CONSOLIDATED, INVOICE_PREPAYMENT, CORRECTION_DOCUMENT, UNIVERSAL_DOCUMENT, SHIPMENT,
     * the payment slip categories and null all return false, so they do not affect
     * FINANCE_DOCUMENT_ALL.
     */
    private boolean isFinanceDocumentCategory(ConsecutiveNumberCategory category) {
        return category == ConsecutiveNumberCategory.FINANCE_DOCUMENT_INTERNAL_BILL ||
                category == ConsecutiveNumberCategory.FINANCE_DOCUMENT_STANDARD_BILL ||
                category == ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE ||
                category == ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_FACTURA ||
                category == ConsecutiveNumberCategory.FINANCE_DOCUMENT_ACCEPTANCE_CERTIFICATE ||
                category == ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_DETAILED ||
                category == ConsecutiveNumberCategory.FINANCE_DOCUMENT_INVOICE_FACTURA_FEES;
    }
}
