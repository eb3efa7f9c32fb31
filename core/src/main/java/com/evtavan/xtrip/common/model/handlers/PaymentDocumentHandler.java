/*
 * Binds one payment document class to a fixed document type and payment type, both given at
 * construction, and reads the cashier from the document itself; HandlersRegistry stores it under
 * getDocumentClass.
 */
package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;

/**
 * Kind of a class of payment documents: the document type it stands for and the payment type
 * of the money it moves.
 */
public class PaymentDocumentHandler<T extends BasePaymentDocument> {

    private final Class<T> documentClass;
    private final PaymentDocumentType documentType;
    private final PaymentType paymentType;

    public PaymentDocumentHandler(Class<T> documentClass, PaymentDocumentType documentType, PaymentType paymentType) {
        this.documentClass = documentClass;
        this.documentType = documentType;
        this.paymentType = paymentType;
    }

    public Class<T> getDocumentClass() {
        return documentClass;
    }

    public PaymentDocumentType getDocumentType(T document) {
        // Every document of the class gets the document type given to the constructor, just as
        // getPaymentType gives the constructor's payment type for each document.
        return documentType;
    }

    public EntityReference<Person> getCashier(T document) {
        return document.getCashier();
    }

    public PaymentType getPaymentType(T document) {
        return paymentType;
    }
}
