/*
 * Static helpers that write a form of payment into a booking, either onto each air product's
 * contract relations or onto the booking file's first active payment. When the file has no active
 * payment, that payment is created first. updateProducts changes products in place without saving,
 * while selectFOP saves the booking file container and returns the stored version. findPayment and
 * the loop at the start of selectFOP choose a payment by the same rule.
 */
package com.evtavan.xtrip.server.gds.helper;

import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Payment;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Вспомогательный класс для сервиса бронирования
 */
public class BookingServiceHelper {

    /**
     * Обновляет FOP продуктов бронирования
     */
    public static void updateProducts(Reservation reservation, SalesContext salesContext, Fop fop)
            throws Exception {
        List<Product> products = GDSHelper.getProducts(reservation);
        for (Product product : products) {
            // обрабатываем все договоры, кроме VENDOR
            for (AirProductContractRelationData item : AirProductHelper.getContractRelations(product)) {
                // VENDOR relations are skipped here because they get a separately priced fop
                // below.
                ContractType ctype = GeneralProductHelper.getContractType(item.getDescription());
                if (ctype == ContractType.VENDOR) continue;

                // Existing fops of each relation are changed in place: the agent comes from the
                // sales context, the type and card come from the given fop, and the operation date
                // is set to now. Their amount is not touched.
                for (ProductFop prodFop : item.getFops()) {
                    prodFop.setAgent(salesContext.getAgent());
                    prodFop.setType(fop.getType());
                    prodFop.setCard(XCloneHelper.clone(fop.getCard(), true));
                    prodFop.setOperationDate(new Date());
                }
            }
            // Обрабатываем VENDOR
            ProductFop prodFop = new ProductFop();
            prodFop.setAgent(salesContext.getAgent());
            prodFop.setType(fop.getType());

            // The amount is the product's total VENDOR price from
            // BookingHelper.calculateProductPrice, in the currency from the EQUIVE_CURRENCY
            // preference.
            Money amount = new Money();
            amount.setCurrency(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, (String) null));
            amount.setValue(BookingHelper.calculateProductPrice(product, ContractType.VENDOR).getTotal());
            prodFop.setAmount(amount);
            prodFop.setOperationDate(new Date());
            AirProductHelper.addFopToAllContractRelations(product, prodFop);
            // последний фоп - в INVOICE
            List<ProductFop> vendorFops = AirProductHelper.getVendorContractRelation(product).getFops();
            ProductFop lastVendorFop = vendorFops.get(vendorFops.size() - 1);
            lastVendorFop.setType(PaymentType.INVOICE);
            lastVendorFop.setCard(null);
        }
    }

    /**
     * Выбрать первый действующий платеж
     */
    public static Payment findPayment(BookingFile bf) {
        // Returns the first payment in list order that is not canceled, or null when the file has
        // no payments or all of them are canceled.
        for (Payment payment : bf.getPayments()) {
            if (!payment.isCanceled()) {
                return payment;
            }
        }
        return null;
    }

    /**
     * Выбирает форму оплаты
     */
    public static EntityContainer<BookingFile> selectFOP(EntityContainer<BookingFile> bfCtr, Fop fop, List<Message> result)
            throws Exception {
        // A HashSet, so equal messages from the finance document helpers reach result only once.
        Set<Message> messages = new HashSet<>();
        Payment payment = null;

        for (Payment pmt : bfCtr.getEntity().getPayments()) {
            if (!pmt.isCanceled()) {
                payment = pmt;
                break;
            }
        }

        // With no active payment, a new one is built from the products to be paid and the finance
        // documents that fit them. The helpers' messages are then passed on to result.
        if (payment == null) {
            Set<BaseProduct> products = FinanceDocumentsHelper.getProductsForPayment(bfCtr.getEntity(), true);
            payment = FinanceDocumentsHelper.addPayment(products,
                    FinanceDocumentsHelper.getAppropriateFinanceDocuments(products,
                            FinanceDocumentsHelper.getAllFinanceDocuments(messages)), messages);

            result.addAll(messages);
            // If no payment could be created, an error is added and the container is returned
            // unsaved, with no fop set.
            if (payment == null) {
                result.add(SystemHelper.createMessage(MessageType.ERROR, "счет не выставлен"));
                return bfCtr;
            }
        }

        // The payment gets an XCloneHelper clone of the fop, and the data source is marked as web.
        // The caller must use the returned saved container rather than the one passed in.
        payment.setFop(XCloneHelper.clone(fop, true));
        bfCtr.getVersionInfo().setDataSource("web");
        return EntityStorage.get().save(bfCtr, true);
    }
}
