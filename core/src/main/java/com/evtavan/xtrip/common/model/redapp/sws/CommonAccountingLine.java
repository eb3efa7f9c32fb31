/*
 * Extends the shared accounting line for charges that are not airline documents. It adds a link
 * code, a charge category, a vendor, free text and a count of documents, while the number, mode
 * and pricing come from AccountingLine.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * An accounting line of a service other than a flight.
 */
public class CommonAccountingLine extends AccountingLine {

    /**
     * A String, as in HotelSegment; nothing here checks it against any segment's link code.
     */
    private String linkCode;
    private String chargeCategory;
    private String accountVendor;
    private String additionalText;
    /**
     * Primitive int, 0 when never set; no range is checked, so a negative value is stored as
     * given.
     */
    private int documentsCount;

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String value) {
        linkCode = value;
    }

    public String getChargeCategory() {
        return chargeCategory;
    }

    public void setChargeCategory(String value) {
        chargeCategory = value;
    }

    public String getAccountVendor() {
        return accountVendor;
    }

    public void setAccountVendor(String value) {
        accountVendor = value;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public void setAdditionalText(String value) {
        additionalText = value;
    }

    public int getDocumentsCount() {
        return documentsCount;
    }

    public void setDocumentsCount(int value) {
        documentsCount = value;
    }
}
