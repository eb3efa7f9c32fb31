/*
 * Stores one exchange from an installation as an entity: application id, IP address, date, an
 * ExchangeDataType and a list of ExchangeDataItem entries. toXML and fromXML use the same element
 * names after the BaseEntity part. copyFrom takes every field from another ExchangeData.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Data sent by an installation in one exchange.
 */
public class ExchangeData extends BaseEntity {

    private static final long serialVersionUID = 2515100942407751922L;

    private String appId;
    private String ipAddress;
    private Date date;
    private ExchangeDataType type;
    /**
     * A final list returned live by getData, so entries are added or removed through the getter;
     * there is no setter.
     */
    private final List<ExchangeDataItem> data = new ArrayList<>();

    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        appId = value;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String value) {
        ipAddress = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public ExchangeDataType getType() {
        return type;
    }

    public void setType(ExchangeDataType value) {
        type = value;
    }

    public List<ExchangeDataItem> getData() {
        return data;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "appId", appId);
        XHelper.writeString(elm, "ipAddress", ipAddress);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeCollection(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        appId = XHelper.readString(elm, "appId");
        ipAddress = XHelper.readString(elm, "ipAddress");
        date = XHelper.readDate(elm, "date");
        type = XHelper.readObject(elm, "type");
        // Cleared first, so reading into an existing object replaces the entries rather than
        // appending to them.
        data.clear();
        data.addAll(XHelper.<ExchangeDataItem>readCollection(elm, "data"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException for any other entity type, after the BaseEntity part has
        // already been copied.
        ExchangeData src = (ExchangeData) source;
        appId = src.appId;
        ipAddress = src.ipAddress;
        date = src.date;
        type = src.type;
        data.clear();
        // Only the list is new; the ExchangeDataItem objects themselves are shared with the
        // source, so changing an item in place affects both.
        data.addAll(src.data);
    }
}
