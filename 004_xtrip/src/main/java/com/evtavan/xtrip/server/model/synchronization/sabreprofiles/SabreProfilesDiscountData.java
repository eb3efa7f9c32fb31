/*
 * Holds one discount entry: vendor and discount codes, effective and expiry dates, a discount type
 * and free text. It converts them to and from a DOM element through XHelper. toXML writes each
 * field under a discountData child of the given element, while fromXML reads unprefixed names.
 * fromXML therefore expects to receive that discountData element itself.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

public class SabreProfilesDiscountData implements XSerializable {

    /**
     * Prefix shared by every toXML path, for example "discountData/vendorCode".
     */
    private static final String ROOT_SLASH = "discountData/";

    private String vendorCode;

    private String discountCode;

    private Date effectiveDate;

    private Date expiryDate;

    private AirPreferencesDiscountType discountType;

    private String informationText;

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, ROOT_SLASH + "vendorCode", vendorCode);
        XHelper.writeString(elm, ROOT_SLASH + "discountCode", discountCode);
        // Both dates go through writeDate and readDate, so writing and reading use the same
        // XHelper date handling.
        XHelper.writeDate(elm, ROOT_SLASH + "effectiveDate", effectiveDate);
        XHelper.writeDate(elm, ROOT_SLASH + "expiryDate", expiryDate);
        XHelper.writeEnum(elm, ROOT_SLASH + "discountType", discountType);
        XHelper.writeString(elm, ROOT_SLASH + "informationText", informationText);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        vendorCode = XHelper.readString(elm, "vendorCode");
        discountCode = XHelper.readString(elm, "discountCode");
        effectiveDate = XHelper.readDate(elm, "effectiveDate");
        expiryDate = XHelper.readDate(elm, "expiryDate");
        discountType = XHelper.readEnum(elm, "discountType", AirPreferencesDiscountType.class);
        informationText = XHelper.readString(elm, "informationText");
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public AirPreferencesDiscountType getDiscountType() {
        return discountType;
    }

    public void setDiscountType(AirPreferencesDiscountType discountType) {
        this.discountType = discountType;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getInformationText() {
        return informationText;
    }

    public void setInformationText(String informationText) {
        this.informationText = informationText;
    }

    /**
     * Nested enum that types discountType; its constants travel through writeEnum and readEnum.
     */
    public enum AirPreferencesDiscountType {

        DIS,

        CNT,

        TRC;
    }
}
