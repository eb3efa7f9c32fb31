package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Usage of tripartite contracts reported by an installation.
 */
public class TripartiteContractUsageInfo extends BaseEntity {

    private static final long serialVersionUID = -403154875711009012L;

    private String appId;
    private Date date;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        appId = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "appId", appId);
        XHelper.writeDate(elm, "date", date);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        appId = XHelper.readString(elm, "appId");
        date = XHelper.readDate(elm, "date");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        TripartiteContractUsageInfo src = (TripartiteContractUsageInfo) source;
        appId = src.appId;
        date = src.date;
    }
}
