/*
 * Holds a hotel bonus card for export: its number as text and a reference to the hotel brand,
 * readable and writable through typed accessors or by name.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

public class HotelBonusCardExport extends BaseEntityExport {
    /**
     * Kept as a String, so leading zeros or letters in a card number are stored unchanged.
     */
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    private ObjectReferenceExport hotelBrand;

    public ObjectReferenceExport getHotelBrand() {
        return hotelBrand;
    }

    public void setHotelBrand(ObjectReferenceExport value) {
        this.hotelBrand = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("number".equals(memberId))
            return number;
        else if ("hotelBrand".equals(memberId))
            return hotelBrand;
        return super.getValue(memberId);
    }

    /**
     * Ids other than number and hotelBrand are passed to super.setValue; a value for number that
     * is not a String throws ClassCastException.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("number".equals(memberId))
            this.number = (String) value;
        else if ("hotelBrand".equals(memberId))
            this.hotelBrand = (ObjectReferenceExport) value;
        else
            super.setValue(memberId, value);
    }

}
