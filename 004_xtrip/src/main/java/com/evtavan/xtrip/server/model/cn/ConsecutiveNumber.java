/*
 * Holds one consecutive-number record: a category, a number, optional agency, contract and cash
 * uids, and a start and end date. It is serialized to XML in two ways: through DOM elements in
 * fromXML and toXML, and through StAX streams in readXMLElement and writeXMLElements. Both ways
 * use the same child element names, and those names also match the Property constants. copyFrom
 * copies every field from another instance of this class.
 */
package com.evtavan.xtrip.server.model.cn;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class ConsecutiveNumber extends BaseAsset {

    /**
     * The setters store values without checks. Every field except the primitive number may be
     * null, and number starts at 0.
     */
    private ConsecutiveNumberCategory category;
    private long number;
    private String agencyUid;
    private String contractUid;
    private String cashUid;
    private Date startDate;
    private Date endDate;

    public ConsecutiveNumberCategory getCategory() {
        return category;
    }

    public void setCategory(ConsecutiveNumberCategory category) {
        this.category = category;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public String getAgencyUid() {
        return agencyUid;
    }

    public void setAgencyUid(String agencyUid) {
        this.agencyUid = agencyUid;
    }

    public String getContractUid() {
        return contractUid;
    }

    public void setContractUid(String contractUid) {
        this.contractUid = contractUid;
    }

    public String getCashUid() {
        return cashUid;
    }

    public void setCashUid(String cashUid) {
        this.cashUid = cashUid;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The super call reads the inherited state first. Each field here is then read from the
        // child element of the same name, with 0 passed as the default argument for number.
        super.fromXML(elm);
        category = XHelper.readEnum(elm,"category",ConsecutiveNumberCategory.class);
        number = XHelper.readLong(elm,"number",0);
        agencyUid = XHelper.readString(elm,"agencyUid");
        contractUid = XHelper.readString(elm,"contractUid");
        cashUid = XHelper.readString(elm,"cashUid");
        startDate = XHelper.readDate(elm,"startDate");
        endDate = XHelper.readDate(elm,"endDate");
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Writes the same element names as fromXML reads, after the inherited state. Renaming an
        // element in one method means renaming it in the other, or the values will not read back.
        super.toXML(elm);
        XHelper.writeEnum(elm,"category",category);
        XHelper.writeLong(elm,"number",number);
        XHelper.writeString(elm,"agencyUid",agencyUid);
        XHelper.writeString(elm,"contractUid",contractUid);
        XHelper.writeString(elm,"cashUid",cashUid);
        XHelper.writeDate(elm,"startDate",startDate);
        XHelper.writeDate(elm,"endDate",endDate);
    }

    /**
     * Called for one streamed element at a time. It returns true when the tag names one of this
     * class's fields and its value was consumed, and false for any other tag name.
     */
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        String tagName = reader.getName().getLocalPart();
        if ("category".equals(tagName)){
            category = XSHelper.readEnum(reader,ConsecutiveNumberCategory.class);
            return true;
        }
        if ("number".equals(tagName)){
            // As in fromXML, 0 is passed as the default for number.
            number = XSHelper.readLong(reader,0);
            return true;
        }
        if ("agencyUid".equals(tagName)){
            agencyUid = XSHelper.readString(reader);
            return true;
        }
        if ("contractUid".equals(tagName)){
            contractUid = XSHelper.readString(reader);
            return true;
        }
        if ("cashUid".equals(tagName)){
            cashUid = XSHelper.readString(reader);
            return true;
        }
        if ("startDate".equals(tagName)){
            startDate = XSHelper.readDate(reader);
            return true;
        }
        if ("endDate".equals(tagName)){
            endDate = XSHelper.readDate(reader);
            return true;
        }
        return false;
    }

    /**
     * Writes all seven fields in the same order as toXML, under the same tag names that
     * readXMLElement accepts.
     */
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        XSHelper.writeEnum(writer,"category",category);
        XSHelper.writeLong(writer,"number",number);
        XSHelper.writeString(writer,"agencyUid",agencyUid);
        XSHelper.writeString(writer,"contractUid",contractUid);
        XSHelper.writeString(writer,"cashUid",cashUid);
        XSHelper.writeDate(writer,"startDate",startDate);
        XSHelper.writeDate(writer,"endDate",endDate);
    }

    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
        // The cast throws ClassCastException when sourceAsset is not a ConsecutiveNumber.
        ConsecutiveNumber source = (ConsecutiveNumber) sourceAsset;
        category = source.category;
        number = source.number;
        agencyUid = source.agencyUid;
        contractUid = source.contractUid;
        cashUid = source.cashUid;
        // Dates are assigned by reference, so the copy and the source share the same Date objects,
        // and changing one date in place changes both.
        startDate = source.startDate;
        endDate = source.endDate;
    }
    /**
     * The constant names equal the field and XML element names, and ConsecutiveNumberData.toAsset
     * matches the same names as plain strings.
     */
    public static enum Property{
        category,
        number,
        agencyUid,
        contractUid,
        cashUid,
        startDate,
        endDate
    }

    private static final long serialVersionUID = 2371664818504493773L;
}
