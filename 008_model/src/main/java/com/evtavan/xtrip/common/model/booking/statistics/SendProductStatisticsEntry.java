/*
 * Carries the statistics for one product sent in a SendProductStatisticsRequest: identifiers,
 * status, issue date, organization references, and carrier and coupon data. Most values are plain
 * strings rather than enums such as ProductStatus, and nothing here validates them. toXML writes
 * the inherited identity and then all fifteen fields in declaration order. fromXML reads the same
 * keys back, using readBoolean and readInt with defaults of false and 0 for the two primitives and
 * readObject for the rest.
 */
package com.evtavan.xtrip.common.model.booking.statistics;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class SendProductStatisticsEntry extends BaseIdentity {

    private static final long serialVersionUID = 2222618055121206846L;
    private String productUid;
    private String actionSource;
    /**
     * Boxed Integer, unlike the int version in ProductBillingDataChangeEntry, so it can be null
     * and is read with readObject rather than readInt.
     */
    private Integer version;
    private String gdsName;
    /**
     * Plain String rather than ProductStatus, so any text is accepted and written as it is.
     */
    private String status;
    private Date issueDate;
    private String productType;
    private String pnr;
    private String ticketNumber;
    /**
     * The agency and subagency are references to Organization entities, and each is serialized as
     * a reference under its own key.
     */
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private String carrierCode;
    /**
     * Primitive, so it is false on construction and also false when the default passed in fromXML
     * applies.
     */
    private boolean hasUsedCoupons;
    /**
     * Primitive int, 0 until set, and read back with 0 as the default passed to readInt.
     */
    private int segments400;
    private String salesOriginProvider;


    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public String getActionSource() {
        return actionSource;
    }

    public void setActionSource(String value) {
        actionSource = value;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer value) {
        version = value;
    }

    public String getGdsName() {
        return gdsName;
    }

    public void setGdsName(String value) {
        gdsName = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        status = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String value) {
        productType = value;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String value) {
        carrierCode = value;
    }

    public boolean isHasUsedCoupons() {
        return hasUsedCoupons;
    }

    public void setHasUsedCoupons(boolean value) {
        hasUsedCoupons = value;
    }

    public int getSegments400() {
        return segments400;
    }

    public void setSegments400(int value) {
        segments400 = value;
    }

    public String getSalesOriginProvider() {
        return salesOriginProvider;
    }

    public void setSalesOriginProvider(String value) {
        salesOriginProvider = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "productUid", productUid);
        XHelper.writeObject(elm, "actionSource", actionSource);
        // Because version is boxed, a null value is handed to writeObject as null rather than as
        // 0.
        XHelper.writeObject(elm, "version", version);
        XHelper.writeObject(elm, "gdsName", gdsName);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "productType", productType);
        XHelper.writeObject(elm, "pnr", pnr);
        XHelper.writeObject(elm, "ticketNumber", ticketNumber);
        XHelper.writeObject(elm, "agency", agency);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "carrierCode", carrierCode);
        XHelper.writeObject(elm, "hasUsedCoupons", hasUsedCoupons);
        XHelper.writeObject(elm, "segments400", segments400);
        XHelper.writeObject(elm, "salesOriginProvider", salesOriginProvider);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        productUid = XHelper.readObject(elm, "productUid");
        actionSource = XHelper.readObject(elm, "actionSource");
        // Read with readObject so that a null version stays distinct from 0.
        version = XHelper.readObject(elm, "version");
        gdsName = XHelper.readObject(elm, "gdsName");
        status = XHelper.readObject(elm, "status");
        issueDate = XHelper.readObject(elm, "issueDate");
        productType = XHelper.readObject(elm, "productType");
        pnr = XHelper.readObject(elm, "pnr");
        ticketNumber = XHelper.readObject(elm, "ticketNumber");
        agency = XHelper.readObject(elm, "agency");
        subagency = XHelper.readObject(elm, "subagency");
        carrierCode = XHelper.readObject(elm, "carrierCode");
        // Only the two primitive fields use the typed readers with explicit defaults. Assigning a
        // null result from readObject to a primitive would throw on unboxing.
        hasUsedCoupons = XHelper.readBoolean(elm, "hasUsedCoupons", false);
        segments400 = XHelper.readInt(elm, "segments400", 0);
        salesOriginProvider = XHelper.readObject(elm, "salesOriginProvider");
    }
}
