package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObject;

/**
 * The model objects that format patterns can refer to; the tag is the name used in patterns, the
 * pattern is the default text of an object formatted as a whole.
 */
public enum ModelFormatObjects implements FormatObject {
    BOOKING_FILE("bookingFile", "{id=bookingFile:number}"),
    RESERVATION("reservation", "{id=reservation:recordLocator}"),
    PRODUCT("product", "{id=product:description}"),
    TRAVELLER("traveller", "{id=traveller:name}"),
    PASSPORT("passport", "{id=passport:number}"),
    CONTRACT("contract", "{id=contract:number}"),
    ORGANIZATION("organization", "{id=organization:shortName}"),
    /**
     * The only default pattern with two properties: last name, a space, then first name.
     */
    PERSON("person", "{id=person:lastName} {id=person:firstName}"),
    BILLING_ITEM("billingItem", "{id=billingItem:name}"),
    RECEIPT_LINE("receiptLine", "{id=receiptLine:name}"),
    SHIPMENT("shipment", "{id=shipment:number}"),
    FINANCE_DOCUMENT("financeDocument", "{id=financeDocument:number}"),
    PAYMENT_DOCUMENT("paymentDocument", "{id=paymentDocument:number}");

    private final String tag;
    private final String pattern;

    ModelFormatObjects(String tag, String pattern) {
        this.tag = tag;
        this.pattern = pattern;
    }

    /**
     * The id is the tag itself. Property ids, binder ids and proxy builder ids are all built from
     * it, so renaming a tag changes all of them as well as the patterns that name it.
     */
    @Override
    public String getId() {
        return tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getProxyBuilderId() {
        // For BOOKING_FILE this gives "model.bookingFile"; ProxyBuilder reports this id.
        return "model." + tag;
    }

    public String getPattern() {
        return pattern;
    }
}
