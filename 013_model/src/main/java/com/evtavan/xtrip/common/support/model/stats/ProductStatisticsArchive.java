/*
 * Holds a count together with the classifier fields of ProductStatistics, without productNumber,
 * recordLocator and bookingUid. Like the other assets here, it moves its fields through DOM XML
 * with toXML and fromXML, through streaming XML with writeXMLElements and readXMLElement, and
 * between instances with copyFrom, all under the same element names. A new field has to be added
 * to the Property enum and to each of those five methods. Primitive classifiers read back as 0 or
 * false when a read yields null, while the wrapper fields and count keep null.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * The number of products of the statistics that share all their classifiers, kept once the
 * products themselves are archived.
 */
public class ProductStatisticsArchive extends BaseAsset {

    private static final long serialVersionUID = 468177760030348675L;

    /**
     * Uses the same names as the ProductStatistics Property enum, minus its three product-specific
     * entries, followed by count. Each name matches a field and its element name.
     */
    public enum Property {
        uid, modified, issueDate, productTypeId, statusId, licenseId, deleted, modifiedAfterFreezeDate, gdsId, agencyId, subagencyId, carrierCode, hasUsedCoupons, segments400, salesOriginProvider, actionSourceId, count
    }

    private Date issueDate;
    /**
     * Type, status and GDS ids are bytes (-128 to 127) and licenseId is a short (-32768 to 32767),
     * the same widths as in ProductStatistics, so a value taken from there fits without a cast.
     */
    private byte productTypeId;
    private byte statusId;
    private short licenseId;
    /**
     * Flags default to false and, on reading, become true only for a Boolean.TRUE value.
     */
    private boolean deleted;
    private boolean modifiedAfterFreezeDate;
    private byte gdsId;
    /**
     * Wrapper ids keep null, unlike the primitive ids above.
     */
    private Integer agencyId;
    private Integer subagencyId;
    private String carrierCode;
    private boolean hasUsedCoupons;
    private Integer segments400;
    private String salesOriginProvider;
    private Byte actionSourceId;
    /**
     * An Integer, so it can be null, and reading never turns a null into 0.
     */
    private Integer count;

    /**
     * All fields start at null, 0 or false until they are set or read.
     */
    public ProductStatisticsArchive() {
        super();
    }

    public ProductStatisticsArchive(String uid) {
        super(uid);
    }

    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to it show through this record.
     */
    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public byte getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(byte value) {
        productTypeId = value;
    }

    public byte getStatusId() {
        return statusId;
    }

    public void setStatusId(byte value) {
        statusId = value;
    }

    public short getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(short value) {
        licenseId = value;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean value) {
        deleted = value;
    }

    public boolean isModifiedAfterFreezeDate() {
        return modifiedAfterFreezeDate;
    }

    public void setModifiedAfterFreezeDate(boolean value) {
        modifiedAfterFreezeDate = value;
    }

    public byte getGdsId() {
        return gdsId;
    }

    public void setGdsId(byte value) {
        gdsId = value;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer value) {
        agencyId = value;
    }

    public Integer getSubagencyId() {
        return subagencyId;
    }

    public void setSubagencyId(Integer value) {
        subagencyId = value;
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

    public Integer getSegments400() {
        return segments400;
    }

    public void setSegments400(Integer value) {
        segments400 = value;
    }

    public String getSalesOriginProvider() {
        return salesOriginProvider;
    }

    public void setSalesOriginProvider(String value) {
        salesOriginProvider = value;
    }

    public Byte getActionSourceId() {
        return actionSourceId;
    }

    public void setActionSourceId(Byte value) {
        actionSourceId = value;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Accepts null and any int, negatives included; nothing here checks the value.
     */
    public void setCount(Integer value) {
        count = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // super.toXML runs first, then the fields follow in Property order, ending with count.
        super.toXML(elm);
        XHelper.writeDate(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "productTypeId", productTypeId);
        XHelper.writeObject(elm, "statusId", statusId);
        XHelper.writeObject(elm, "licenseId", licenseId);
        XHelper.writeObject(elm, "deleted", deleted);
        XHelper.writeObject(elm, "modifiedAfterFreezeDate", modifiedAfterFreezeDate);
        XHelper.writeObject(elm, "gdsId", gdsId);
        XHelper.writeObject(elm, "agencyId", agencyId);
        XHelper.writeObject(elm, "subagencyId", subagencyId);
        XHelper.writeString(elm, "carrierCode", carrierCode);
        XHelper.writeObject(elm, "hasUsedCoupons", hasUsedCoupons);
        XHelper.writeObject(elm, "segments400", segments400);
        XHelper.writeString(elm, "salesOriginProvider", salesOriginProvider);
        XHelper.writeObject(elm, "actionSourceId", actionSourceId);
        XHelper.writeObject(elm, "count", count);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Dates go through readDate and writeDate rather than readObject and writeObject, on both
        // the DOM and the streaming path.
        issueDate = XHelper.readDate(elm, "issueDate");
        // A null read sets the primitive id to 0 and overwrites any earlier value. For example,
        // setStatusId of 3 followed by a null statusId read leaves statusId at 0.
        Byte valueProductTypeId = XHelper.readObject(elm, "productTypeId");
        productTypeId = valueProductTypeId == null ? 0 : valueProductTypeId;
        Byte valueStatusId = XHelper.readObject(elm, "statusId");
        statusId = valueStatusId == null ? 0 : valueStatusId;
        Short valueLicenseId = XHelper.readObject(elm, "licenseId");
        licenseId = valueLicenseId == null ? 0 : valueLicenseId;
        // Null-safe: both a null and a Boolean false give false.
        deleted = Boolean.TRUE.equals(XHelper.readObject(elm, "deleted"));
        modifiedAfterFreezeDate = Boolean.TRUE.equals(XHelper.readObject(elm, "modifiedAfterFreezeDate"));
        Byte valueGdsId = XHelper.readObject(elm, "gdsId");
        gdsId = valueGdsId == null ? 0 : valueGdsId;
        agencyId = XHelper.readObject(elm, "agencyId");
        subagencyId = XHelper.readObject(elm, "subagencyId");
        carrierCode = XHelper.readString(elm, "carrierCode");
        hasUsedCoupons = Boolean.TRUE.equals(XHelper.readObject(elm, "hasUsedCoupons"));
        segments400 = XHelper.readObject(elm, "segments400");
        salesOriginProvider = XHelper.readString(elm, "salesOriginProvider");
        actionSourceId = XHelper.readObject(elm, "actionSourceId");
        // Taken as read, with no fallback, so count can end up null.
        count = XHelper.readObject(elm, "count");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        // Writes only the fields of this class, with the same names and order as toXML.
        XSHelper.writeDate(writer, "issueDate", issueDate);
        XSHelper.writeObject(writer, "productTypeId", productTypeId);
        XSHelper.writeObject(writer, "statusId", statusId);
        XSHelper.writeObject(writer, "licenseId", licenseId);
        XSHelper.writeObject(writer, "deleted", deleted);
        XSHelper.writeObject(writer, "modifiedAfterFreezeDate", modifiedAfterFreezeDate);
        XSHelper.writeObject(writer, "gdsId", gdsId);
        XSHelper.writeObject(writer, "agencyId", agencyId);
        XSHelper.writeObject(writer, "subagencyId", subagencyId);
        // Strings go through writeString and everything else through writeObject, matching the
        // readString and readObject calls used when reading.
        XSHelper.writeString(writer, "carrierCode", carrierCode);
        XSHelper.writeObject(writer, "hasUsedCoupons", hasUsedCoupons);
        XSHelper.writeObject(writer, "segments400", segments400);
        XSHelper.writeString(writer, "salesOriginProvider", salesOriginProvider);
        XSHelper.writeObject(writer, "actionSourceId", actionSourceId);
        XSHelper.writeObject(writer, "count", count);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        // Dispatches on the element's local name, so namespace prefixes are ignored.
        String tagName = reader.getName().getLocalPart();
        if ("issueDate".equals(tagName)) {
            issueDate = XSHelper.readDate(reader);
        } else if ("productTypeId".equals(tagName)) {
            // Mirrors fromXML: null becomes 0 for the primitive ids.
            Byte value = XSHelper.readObject(reader);
            productTypeId = value == null ? 0 : value;
        } else if ("statusId".equals(tagName)) {
            Byte value = XSHelper.readObject(reader);
            statusId = value == null ? 0 : value;
        } else if ("licenseId".equals(tagName)) {
            Short value = XSHelper.readObject(reader);
            licenseId = value == null ? 0 : value;
        } else if ("deleted".equals(tagName)) {
            deleted = Boolean.TRUE.equals(XSHelper.readObject(reader));
        } else if ("modifiedAfterFreezeDate".equals(tagName)) {
            modifiedAfterFreezeDate = Boolean.TRUE.equals(XSHelper.readObject(reader));
        } else if ("gdsId".equals(tagName)) {
            Byte value = XSHelper.readObject(reader);
            gdsId = value == null ? 0 : value;
        } else if ("agencyId".equals(tagName)) {
            agencyId = XSHelper.readObject(reader);
        } else if ("subagencyId".equals(tagName)) {
            subagencyId = XSHelper.readObject(reader);
        } else if ("carrierCode".equals(tagName)) {
            carrierCode = XSHelper.readString(reader);
        } else if ("hasUsedCoupons".equals(tagName)) {
            hasUsedCoupons = Boolean.TRUE.equals(XSHelper.readObject(reader));
        } else if ("segments400".equals(tagName)) {
            segments400 = XSHelper.readObject(reader);
        } else if ("salesOriginProvider".equals(tagName)) {
            salesOriginProvider = XSHelper.readString(reader);
        } else if ("actionSourceId".equals(tagName)) {
            actionSourceId = XSHelper.readObject(reader);
        } else if ("count".equals(tagName)) {
            // count is last in the chain; like the other wrapper fields, it is stored without a
            // null check.
            count = XSHelper.readObject(reader);
        } else {
            // An element this class does not know returns false, meaning it was not consumed here;
            // every known element returns true.
            return false;
        }
        return true;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
        // Throws ClassCastException if the source is not a ProductStatisticsArchive.
        ProductStatisticsArchive source = (ProductStatisticsArchive) sourceAsset;
        // Copies each field by assignment. The Date object is shared, not duplicated, so both
        // records point at the same issueDate.
        issueDate = source.issueDate;
        productTypeId = source.productTypeId;
        statusId = source.statusId;
        licenseId = source.licenseId;
        deleted = source.deleted;
        modifiedAfterFreezeDate = source.modifiedAfterFreezeDate;
        gdsId = source.gdsId;
        agencyId = source.agencyId;
        subagencyId = source.subagencyId;
        carrierCode = source.carrierCode;
        hasUsedCoupons = source.hasUsedCoupons;
        segments400 = source.segments400;
        salesOriginProvider = source.salesOriginProvider;
        actionSourceId = source.actionSourceId;
        // count is copied along with the classifiers, so the copy stands for the same number of
        // products.
        count = source.count;
    }
}
