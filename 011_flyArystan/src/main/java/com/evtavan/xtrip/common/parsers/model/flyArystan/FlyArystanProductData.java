/*
 * One ticket of a FlyArystanExchangeDocument, held as its product number, traveller name and
 * TransactionType, and stored in XML under those three names after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.parsers.model.flyArystan;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A ticket of a FlyArystan exchange document, as the airline's registry lists it: its number, its
 * traveller and the kind of its transaction.
 */
public class FlyArystanProductData extends BaseIdentity {

    private static final long serialVersionUID = 5390827741506923124L;

    /**
     * Product number and traveller name are free text as given; no format or emptiness is checked
     * here.
     */
    private String productNumber;
    private String travellerName;
    /**
     * Of type com.evtavan.xtrip.common.parsers.model.TransactionType, the same enum the document
     * index lists in transactionTypes.
     */
    private TransactionType transactionType;

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String value) {
        productNumber = value;
    }

    public String getTravellerName() {
        return travellerName;
    }

    public void setTravellerName(String value) {
        travellerName = value;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType value) {
        transactionType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "productNumber", productNumber);
        XHelper.writeString(elm, "travellerName", travellerName);
        // Written with writeObject and read back with readObject under the name transactionType,
        // so both sides must keep that name in step.
        XHelper.writeObject(elm, "transactionType", transactionType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        productNumber = XHelper.readString(elm, "productNumber");
        travellerName = XHelper.readString(elm, "travellerName");
        transactionType = XHelper.readObject(elm, "transactionType");
    }
}
