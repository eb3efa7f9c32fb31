/*
 * One row of product statistics: four string keys and an int count, written to and read from an
 * XML element under element names equal to the field names.
 */
package com.evtavan.xtrip.common.model.support.reports;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * The number of products of one type, GDS, status and carrier in the product statistics.
 */
public class ProductStatisticsReportEntry implements XSerializable {

    private String productType;
    private String gds;
    private String status;
    private String carrierCode;
    /**
     * A primitive int, so it is 0 on a new instance and is written even if never set.
     */
    private int count;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String value) {
        productType = value;
    }

    public String getGds() {
        return gds;
    }

    public void setGds(String value) {
        gds = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        status = value;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String value) {
        carrierCode = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // These element names must match the ones read in fromXML; changing only one side loses
        // that field on the way back.
        XHelper.writeString(elm, "productType", productType);
        XHelper.writeString(elm, "gds", gds);
        XHelper.writeString(elm, "status", status);
        XHelper.writeString(elm, "carrierCode", carrierCode);
        XHelper.writeInt(elm, "count", count);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        productType = XHelper.readString(elm, "productType");
        gds = XHelper.readString(elm, "gds");
        status = XHelper.readString(elm, "status");
        carrierCode = XHelper.readString(elm, "carrierCode");
        // 0 is passed as readInt's fallback, so a count that is not present reads as 0, the same
        // value a new instance starts with.
        count = XHelper.readInt(elm, "count", 0);
    }
}
