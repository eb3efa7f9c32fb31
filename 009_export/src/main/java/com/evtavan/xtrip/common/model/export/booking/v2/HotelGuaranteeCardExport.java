/*
 * Holds guarantee card data for export as a reference type plus four strings: card type, card
 * number, expiry and name. Each is reachable through typed accessors or by member name through
 * getValue and setValue. Those methods hand any other name to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class HotelGuaranteeCardExport extends BaseEntityExport {

    public HotelGuaranteeCardExport() {
    }

    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    /**
     * A plain String kept apart from the reference-typed type field; the two are set independently
     * and nothing here keeps them consistent.
     */
    private String cardType;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String value) {
        this.cardType = value;
    }

    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        this.cardNumber = value;
    }

    /**
     * A String, not a Date, so no date format is checked. setValue("expDate", new Date()) throws
     * ClassCastException, while any text is stored as given.
     */
    private String expDate;

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String value) {
        this.expDate = value;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }


    /**
     * Lookup is case-sensitive, and a null or unlisted memberId is resolved by super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId)) {
            return type;
        }
        if ("cardType".equals(memberId)) {
            return cardType;
        }
        if ("cardNumber".equals(memberId)) {
            return cardNumber;
        }
        if ("expDate".equals(memberId)) {
            return expDate;
        }
        if ("name".equals(memberId)) {
            return name;
        }


        return super.getValue(memberId);
    }

    /**
     * Each branch casts to the field type, and null clears a field; names not listed here go to
     * super.setValue.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId)) {
            this.type = (ObjectReferenceExport) value;
        } else if ("cardType".equals(memberId)) {
            this.cardType = (String) value;
        } else if ("cardNumber".equals(memberId)) {
            this.cardNumber = (String) value;
        } else if ("expDate".equals(memberId)) {
            this.expDate = (String) value;
        } else if ("name".equals(memberId)) {
            this.name = (String) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
