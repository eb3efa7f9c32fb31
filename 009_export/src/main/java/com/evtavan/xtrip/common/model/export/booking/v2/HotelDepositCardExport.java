/*
 * Holds deposit card data for export: a reference type, a card vendor, a card number string and an
 * expiry Date. Typed accessors and the name-keyed getValue and setValue pair reach the same four
 * fields. Any other name goes to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class HotelDepositCardExport extends BaseEntityExport {

    public HotelDepositCardExport() {
    }

    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    private ObjectReferenceExport cardVendor;

    public ObjectReferenceExport getCardVendor() {
        return cardVendor;
    }

    public void setCardVendor(ObjectReferenceExport value) {
        this.cardVendor = value;
    }

    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String value) {
        this.cardNumber = value;
    }

    /**
     * A java.util.Date, so setValue("expDate", value) needs a Date object; passing the date as
     * text throws ClassCastException.
     */
    private Date expDate;

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date value) {
        this.expDate = value;
    }


    /**
     * A null memberId matches nothing and is handed to super.getValue, and a matched but unset
     * field returns null.
     */
    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId)) {
            return type;
        }
        if ("cardVendor".equals(memberId)) {
            return cardVendor;
        }
        if ("cardNumber".equals(memberId)) {
            return cardNumber;
        }
        if ("expDate".equals(memberId)) {
            return expDate;
        }


        return super.getValue(memberId);
    }

    /**
     * Only the first matching branch runs, and a null value clears that field; unmatched names
     * reach super.setValue.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId)) {
            this.type = (ObjectReferenceExport) value;
        } else if ("cardVendor".equals(memberId)) {
            this.cardVendor = (ObjectReferenceExport) value;
        } else if ("cardNumber".equals(memberId)) {
            this.cardNumber = (String) value;
        } else if ("expDate".equals(memberId)) {
            this.expDate = (Date) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
