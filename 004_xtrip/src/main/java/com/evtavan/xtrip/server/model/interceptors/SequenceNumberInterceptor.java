/*
 * On save, gives booking files and stock orders a sequence number from SequenceNumberHelper, using
 * a designator string that selects the series. For booking files it then numbers each payment
 * together with its templated finance documents. If the subagency of the payment's products is set
 * to PACKET, this goes through generateMax with the payment's number; otherwise it goes through
 * generateInc. saveNumber and saveNumbers are empty hooks that subclasses can override to persist
 * the results. Deletes do nothing.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BillingItem;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocument;
import com.evtavan.xtrip.common.model.booking.Payment;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.NumberGenerationType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SequenceNumberInterceptor implements EntityInterceptor {
    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onSave(SessionCallback session, EntityContainer<?> data) throws Exception {
        if (BookingFile.class.getName().equals(data.getEntityType().getName())) {
            BookingFile bookingFile = (BookingFile) data.getEntity();
            // For a non-finance-document entity the designator is its runtime class name, so each
            // entity class has its own series.
            String designator = getClassName(bookingFile);
            SequenceNumberHelper.get().generateInc(bookingFile, designator, null);
            // The hook is called only after generation; in this class it does nothing.
            saveNumber(data, bookingFile, designator);
        }
        if (StockOrder.class.getName().equals(data.getEntityType().getName())) {
            StockOrder stockOrder = (StockOrder) data.getEntity();
            String designator = getClassName(stockOrder);
            SequenceNumberHelper.get().generateInc(stockOrder, designator, null);
            saveNumber(data, stockOrder, designator);
        }
        // генерация номеров с учётом типов финдокументов в пределах одного платежа
        if (BookingFile.class.getName().equals(data.getEntityType().getName())) {
            // This second booking file pass runs after the booking file's own number has been
            // generated and passed to saveNumber.
            BookingFile bookingFile = (BookingFile) data.getEntity();
            // Tracks payment uids so a payment that appears more than once in the list is numbered
            // only once.
            Set<String> paymentUIDs = new HashSet<>();
            for(Payment payment : bookingFile.getPayments()){
                String paymantUID = payment.getUid();
                if(!paymentUIDs.contains(paymantUID)){
                    paymentUIDs.add(paymantUID);
                    // One map per payment: the payment maps to its class name, and each finance
                    // document that has a template maps to its document type. Documents without a
                    // template get no number here.
                    Map<CompositeNumber,String> numbersMap = new HashMap<>();
                    numbersMap.put(payment, getClassName(payment));
                    for (FinanceDocument financeDocument : payment.getFinanceDocuments()) {
                        if (financeDocument.getTemplate() != null)
                            numbersMap.put(financeDocument, getFinanceDocumentType(financeDocument));
                    }
                    NumberGenerationType numberGenerationType = getNumberGenerationType(bookingFile, payment);
                    if (numberGenerationType == NumberGenerationType.PACKET) {
                        // Gives the payment's current number to generateMax together with the
                        // whole map. Sequential mode instead calls generateInc with null.
                        SequenceNumberHelper.get().generateMax(numbersMap, payment.getNumber());
                        saveNumbers(data, numbersMap);
                    } else {
                        SequenceNumberHelper.get().generateInc(numbersMap, null);
                        saveNumbers(data, numbersMap);
                    }
                }
            }
        }
    }

    @Override
    public void onDelete(SessionCallback session, EntityContainer<?> data) throws Exception {
        // nop
    }

    protected void saveNumber(EntityContainer<?> data, CompositeNumber compositeNumber, String designator) throws Exception{};

    protected void saveNumbers(EntityContainer<?> data, Map<CompositeNumber, String> numbersMap) throws Exception{};

    /**
     * Finance documents use their template uid as designator, or null if they have no template.
     * Everything else uses its runtime class name.
     */
    protected String getClassName(CompositeNumber num){
        if (num instanceof FinanceDocument) {
            EntityReference<TemplateDocument> template = ((FinanceDocument)num).getTemplate();
            return template != null ? template.getUid() : null;
        }
        return num.getClass().getName();
    }
    
    /**
     * Prefers the trimmed KEY_FINANCE_DOCUMENT_TYPE metadata of the resolved template, so
     * templates sharing that value yield the same designator. Falls back to the template uid when
     * the template does not resolve or the value is blank. For example, metadata " X " gives "X".
     */
    protected String getFinanceDocumentType(FinanceDocument financeDocument) {
        EntityContainer<TemplateDocument> templateDocumentContainer = EntityStorage.get().resolve(financeDocument.getTemplate());
        if (templateDocumentContainer != null) {
            String value = ProfileHelper.findMetadataStringByCode(templateDocumentContainer.getEntity().getMetadata(), 
                    MetadataKey.KEY_FINANCE_DOCUMENT_TYPE.name());
            if (!TextUtil.isBlank(value))
                return value.trim();
        }
        return financeDocument.getTemplate() != null ? financeDocument.getTemplate().getUid() : null;
    }
    
    /**
     * Defaults to SEQUENTIAL. The product uids come from all billing items of the payment, with
     * blank uids dropped and duplicates merged by the set.
     */
    private NumberGenerationType getNumberGenerationType(BookingFile bf, Payment payment) throws Exception {
        NumberGenerationType numberGenerationType = NumberGenerationType.SEQUENTIAL; 
        Set<String> productUIDs = new HashSet<>();
        for (BillingItem billingItem : payment.getBillingItems()) {
            for (String productUID : billingItem.getProductUids())
                if (!TextUtil.isBlank(productUID))
                    productUIDs.add(productUID);
        }
        EntityReference<Organization> subagency = null;
        for (String productUID : productUIDs) {
            // Uids that match no product in the booking file are skipped.
            BaseProduct product = BookingHelper.findProduct(bf, productUID);
            if (product == null)
                continue;
            // The handler is only checked as a guard: products of a class with no registered
            // handler are logged and skipped.
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
            if (handler == null) {
                log.error("no product handler is registered for product class " + product.getClass().getName());
                continue;
            }
            // Stops at the first product that has a subagency; that organization alone decides the
            // generation type.
            subagency = GeneralProductHelper.getSubagency(product);
            if (subagency != null)
                break;
        }
        if (subagency != null) {
            EntityContainer<Organization> subagencyContainer = EntityStorage.get().resolve(subagency);
            if (subagencyContainer != null && subagencyContainer.getEntity() != null) {
                FinanceDocumentsProperties fdp = subagencyContainer.getEntity().getFinanceDocumentProperties();
                // A null type in the organization's properties keeps the SEQUENTIAL default.
                if (fdp.getNumberGenerationType() != null)
                    numberGenerationType = fdp.getNumberGenerationType();
            }
        }
        return numberGenerationType;
    }
    
}
