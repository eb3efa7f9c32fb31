/*
 * Flattens a booking file into one index record for each finance document of each of its payments.
 * For every payment, create works out the booking number, client and FOP type once. Then, for
 * every finance document, it sums billing-item totals and VAT. It walks the products named by the
 * billing items to gather record locators, a displayed locator, an agency and ticket numbers.
 * These values go into a FinanceDocumentIndexData together with payment and document fields. Two
 * empty protected hooks run after the standard fields are set and after the standard aggregation,
 * so subclasses can add to both before the aggregated string is taken.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BillingItem;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocument;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentIndexData;
import com.evtavan.xtrip.common.model.booking.Payment;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class FinanceDocumentIndexHandler implements IndexHandler<BookingFile, FinanceDocumentIndex> {

    @Override
    public Class<? extends BaseIndexData<BookingFile, FinanceDocumentIndex>> getDataClass() {
        return FinanceDocumentIndexData.class;
    }

    @Override
    public Class<FinanceDocumentIndex> getIndexClass() {
        return FinanceDocumentIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, FinanceDocumentIndex>> indexes) {
        // A booking file without payments, or payments without finance documents, gives no
        // records. A document listed under two payments gets two records with the same navigation
        // key.
        BookingFile bookingFile = etc.getEntity();
        //Проходим по платежам
        for (Payment payment : bookingFile.getPayments()) {
            //Номер документа
            String bookingNumber = TextUtil.buildFullNumber(payment.getBookingFile());
            //Клиент
            EntityReference<Organization> client = payment.getBookingFile() != null ? payment.getBookingFile().getCustomerProfile() : null;
            //Тип ЗВ клиента
            PaymentType clientFOPType = payment.getFop() != null ? payment.getFop().getType() :null;
            //Проходим по ФД
            for (FinanceDocument financeDocument : payment.getFinanceDocuments()) {
                // Each finance document gets its own record and its own accumulators, so no totals
                // or sets carry over between documents.
                FinanceDocumentIndexData data = new FinanceDocumentIndexData();
                //ключ навигации
                data.setNavigationKey(financeDocument.getUid());

                //Общая сумма амушта
                BigDecimal totalAmount = BigDecimal.ZERO;
                //Общая сумма НДС
                BigDecimal totalVAT = BigDecimal.ZERO;
                // An item without an amount is skipped, and a null total or VAT skips only that
                // part. For example, items with totals 100 and 50 and VAT 18 and null give a
                // totalAmount of 150 and a totalVAT of 18. An empty list leaves both at zero
                // rather than null.
                for (BillingItem billingItem : financeDocument.getBillingItems()) {
                    if (billingItem.getAmount() != null) {
                        BigDecimal amount = billingItem.getAmount().getTotal();
                        BigDecimal vat = billingItem.getAmount().getVatAmount();

                        if (amount != null) {
                            totalAmount = totalAmount.add(amount);
                        }
                        if (vat != null) {
                            totalVAT = totalVAT.add(vat);
                        }
                    }
                }

                EntityReference<Organization> agency = null;
                //Локатор записи
                String displayedRecordLocator = null;
                //Локаторы записи
                Set<String> recordLocators = new HashSet<String>();
                //Номера билетов
                Set<String> ticketNumbers = new HashSet<String>();
                //Проходим по продуктам в ФД
                for (BillingItem billingItem : financeDocument.getBillingItems()) {
                    //Проходим по продуктам в билинг итеме
                    for (String productUid : billingItem.getProductUids()) {
                        //Находим продукт
                        BaseProduct baseProduct = BookingHelper.findProduct(bookingFile, productUid);
                        // Product uids that do not resolve within this booking file are ignored
                        // and add no locators, agency or ticket numbers.
                        if (baseProduct == null) continue;
                        //Заполняем локатор, если не был заполнен
                        if (TextUtil.isBlank(displayedRecordLocator)) {
                            // The displayed locator comes from the first product that yields a
                            // non-blank value. While it stays blank, each later product is tried.
                            displayedRecordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(baseProduct.getReservation());
                        }
                        //Проходим по локаторам брони и получаем номера записей
                        recordLocators.addAll(IndexBuilderHelper.getRecordLocators(baseProduct.getReservation()));
                        //Получаем продуктхендлер
                        ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
                        // Agency and ticket numbers come only from products with a registered
                        // handler, while products without one still add record locators. The
                        // agency is taken from the first handled product whose helper returns
                        // non-null.
                        if (productHandler != null) {
                            if (agency==null){
                                //Заполняем агентство, если оно не выставлено
                                agency = GeneralProductHelper.getAgency(baseProduct);
                            }
                            //Добавляем номера билетов
                            ticketNumbers.addAll(productHandler.getProductNumbers(baseProduct));
                        }
                    }
                }

                //Производим установку данных
                data.setBookingNumber(bookingNumber);
                // The hash sets remove locators and ticket numbers repeated across billing items,
                // and they keep no particular order.
                data.setRecordLocators(recordLocators);
                data.setDisplayedRecordLocator(displayedRecordLocator);
                data.setPaymentNumber(payment.getNumber());
                data.setAgent(payment.getAgent());
                data.setAgency(agency);
                data.setClient(client);
                data.setClientFopType(clientFOPType);
                data.setTicketNumbers(ticketNumbers);
                data.setTotalAmount(totalAmount);
                data.setTotalVat(totalVAT);
                data.setFinanceDocumentType(financeDocument.getType());
                data.setFinanceDocumentNumber(financeDocument.getNumber());
               data.setFinanceDocumentDate(financeDocument.getDate());
                // The hook runs after every standard field is set, so an override can replace any
                // of them.
                performAdditionalDataUpdate(data, payment, financeDocument);
                //Агрегация
                DataAggregator dataAggregator = new DataAggregator();
                // Only part of the stored fields is aggregated. Totals, VAT, document type and
                // date, displayed locator and FOP type are stored but not aggregated.
                dataAggregator.aggregate(bookingNumber);
                dataAggregator.aggregate(recordLocators);
                dataAggregator.aggregate(payment.getAgent());
                dataAggregator.aggregate(agency);
                dataAggregator.aggregate(client);
                dataAggregator.aggregate(payment.getNumber());
                dataAggregator.aggregate(ticketNumbers);
                dataAggregator.aggregate(financeDocument.getNumber());
                // The hook runs before toString, so whatever it aggregates reaches the record's
                // aggregated data.
                performAdditionalDataAggregation(dataAggregator, payment, financeDocument);


                data.setAggregatedData(dataAggregator.toString());
                indexes.add(data);
            }
        }

    }

    /**
     * Empty by default. It is called once per record, after the standard fields are set and before
     * aggregation starts.
     */
    protected void performAdditionalDataUpdate(FinanceDocumentIndexData data, Payment payment, FinanceDocument financeDocument) {

    }

    /**
     * Empty by default. It is called once per record, after the standard values are aggregated and
     * before the aggregated string is read.
     */
    protected void performAdditionalDataAggregation(DataAggregator dataAggregator, Payment payment, FinanceDocument financeDocument) {

    }
}
