/*
 * Creates one payment index row per payment in a booking file. For each payment it stores the
 * booking and payment numbers, date, agent and form-of-payment type, then follows the payment's
 * billing items to the products they name, collecting system numbers and record locators from air
 * products. It finally gathers finance document template strings, and the collected numbers also
 * feed the row's aggregated search string.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BillingItem;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocument;
import com.evtavan.xtrip.common.model.booking.Payment;
import com.evtavan.xtrip.common.model.booking.PaymentIndex;
import com.evtavan.xtrip.common.model.booking.PaymentIndexData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PaymentIndexHandler implements IndexHandler<BookingFile, PaymentIndex> {

    @Override
    public Class<? extends BaseIndexData<BookingFile, PaymentIndex>> getDataClass() {
        return PaymentIndexData.class;
    }

    @Override
    public Class<PaymentIndex> getIndexClass() {
        return PaymentIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, PaymentIndex>> indexes) {
        BookingFile bookingFile = etc.getEntity();
        for (Payment payment : bookingFile.getPayments()) {
            PaymentIndexData data=new PaymentIndexData();
            data.setNavigationKey(payment.getUid());
            String bookingNumber=TextUtil.buildFullNumber(bookingFile);
            data.setBookingNumber(bookingNumber);
            String paymentNumber=TextUtil.buildFullNumber(payment);
            data.setPaymentNumber(paymentNumber);
            data.setDate(payment.getDate());
            data.setAgent(payment.getAgent());
            // A payment without a form of payment gets a null FOP type.
            data.setFopType(payment.getFop()!=null?payment.getFop().getType():null);
            // Sets drop duplicates: two billing items naming the same product add its system
            // number and locators once.
            Set<String> relatedNumbers=new HashSet<>();
            Set<String> recordLocators=new HashSet<>();
            String displayedRecordLocator=null;
            for (BillingItem item : payment.getBillingItems()) {
                for (String productUid : item.getProductUids()) {
                    BaseProduct prod = BookingHelper.findProduct(bookingFile, productUid);
                    // Only air Product instances contribute; other product kinds, and uids that
                    // resolve to null, fail instanceof and are skipped.
                    if (prod instanceof Product) {
                        Product product=(Product)prod;
                        if(!TextUtil.isBlank(product.getSystemNumber())){
                            relatedNumbers.add(product.getSystemNumber());
                        }
                        recordLocators.addAll(IndexBuilderHelper.getRecordLocators(product.getReservation()));
                        // The displayed locator comes from the first product whose reservation
                        // yields a non-blank value; later products only add to the locator set.
                        if(TextUtil.isBlank(displayedRecordLocator) && product.getReservation()!=null){
                            displayedRecordLocator=CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation());
                        }
                    }
                }
            }
            data.setRecordLocators(recordLocators);
            data.setDisplayedRecordLocator(displayedRecordLocator);
            data.setTicketNumbers(relatedNumbers);
            Set<String> financeDocuments=new HashSet<>();
            for (FinanceDocument doc : payment.getFinanceDocuments()) {
                // Documents are indexed by their template's string form; a missing or blank
                // template leaves the document out.
                if(doc.getTemplate()!=null && !TextUtil.isBlank(doc.getTemplate().toString())){
                    financeDocuments.add(doc.getTemplate().toString());
                }
            }
            data.setFinanceDocumentNumbers(financeDocuments);
            // The row is already in the collection here; the aggregated text set below lands on
            // this same object.
            indexes.add(data);
            // The search text holds booking, agent, payment, system numbers, locators and
            // documents, but not the displayed locator, date or FOP type.
            DataAggregator aggregator = new DataAggregator();
            aggregator.aggregate(bookingNumber);
            aggregator.aggregate(payment.getAgent());
            aggregator.aggregate(paymentNumber);
            aggregator.aggregate(relatedNumbers);
            aggregator.aggregate(recordLocators);
            aggregator.aggregate(financeDocuments);
            data.setAggregatedData(aggregator.toString());
        }
    }

}
