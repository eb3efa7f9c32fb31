/*
 * Holds one document line of a GDS daily sales report: category, status, ticket and conjunction
 * numbers, passenger, form of payment, price, commission and currency. toXML and fromXML move
 * every field to and from an XML element, each under a key equal to the field name, after the
 * BaseIdentity fields. Both methods use the same keys in the same order, and any new field must
 * follow that pattern.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Document of the daily sales report of the GDS.
 */
public class DailySalesReportItem extends BaseIdentity {

    private static final long serialVersionUID = 268457516806580954L;

    private ProductCategory category;
    private ProductStatus status;
    private String ticketNumber;
    private String lastConjunctiveDocNumber;
    /**
     * A primitive int, so it is 0 when never set. It is written with writeInt and read with
     * readInt rather than as an object.
     */
    private int conjCount;
    private String passenger;
    private String fopCode;
    /**
     * price and commissionPercent are BigDecimal values, while date and commissionAmount below are
     * held as strings and go through writeString and readString.
     */
    private BigDecimal price;
    private BigDecimal commissionPercent;
    private String date;
    private String commissionAmount;
    private String currencyCode;

    public ProductCategory getCategory() {
        return category;
    }

    public void setCategory(ProductCategory value) {
        category = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
    }

    public String getLastConjunctiveDocNumber() {
        return lastConjunctiveDocNumber;
    }

    public void setLastConjunctiveDocNumber(String value) {
        lastConjunctiveDocNumber = value;
    }

    public int getConjCount() {
        return conjCount;
    }

    public void setConjCount(int value) {
        conjCount = value;
    }

    public String getPassenger() {
        return passenger;
    }

    public void setPassenger(String value) {
        passenger = value;
    }

    public String getFopCode() {
        return fopCode;
    }

    public void setFopCode(String value) {
        fopCode = value;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal value) {
        price = value;
    }

    public BigDecimal getCommissionPercent() {
        return commissionPercent;
    }

    public void setCommissionPercent(BigDecimal value) {
        commissionPercent = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String value) {
        date = value;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String value) {
        commissionAmount = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        currencyCode = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "category", category);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "ticketNumber", ticketNumber);
        XHelper.writeObject(elm, "lastConjunctiveDocNumber", lastConjunctiveDocNumber);
        // conjCount uses the int-specific helpers. readInt is given 0 as its extra argument, which
        // is the same value an unset int field holds.
        XHelper.writeInt(elm, "conjCount", conjCount);
        XHelper.writeObject(elm, "passenger", passenger);
        XHelper.writeObject(elm, "fopCode", fopCode);
        XHelper.writeObject(elm, "price", price);
        XHelper.writeObject(elm, "commissionPercent", commissionPercent);
        // The last three fields switch from writeObject to writeString, and fromXML reads them
        // back with readString. The helper pair used for a field must match on both sides.
        XHelper.writeString(elm, "date", date);
        XHelper.writeString(elm, "commissionAmount", commissionAmount);
        XHelper.writeString(elm, "currencyCode", currencyCode);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each assignment reads back the key that toXML wrote. A key present in one method and not
        // the other leaves the field at whatever readObject returns for a key it cannot find.
        category = XHelper.readObject(elm, "category");
        status = XHelper.readObject(elm, "status");
        ticketNumber = XHelper.readObject(elm, "ticketNumber");
        lastConjunctiveDocNumber = XHelper.readObject(elm, "lastConjunctiveDocNumber");
        conjCount = XHelper.readInt(elm, "conjCount", 0);
        passenger = XHelper.readObject(elm, "passenger");
        fopCode = XHelper.readObject(elm, "fopCode");
        price = XHelper.readObject(elm, "price");
        commissionPercent = XHelper.readObject(elm, "commissionPercent");
        date = XHelper.readString(elm, "date");
        commissionAmount = XHelper.readString(elm, "commissionAmount");
        currencyCode = XHelper.readString(elm, "currencyCode");
    }
}
