/*
 * Records one report of tripartite contract use: the reporting app id, a date, an IP address and a
 * list of TripartiteContractInfo. toXML and fromXML move these through DOM after the BaseEntity
 * part, and copyFrom copies them after the base copy. The list is one final instance handed out by
 * getContracts itself, so callers change it in place, and fromXML and copyFrom both empty it
 * before refilling it.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.profile.TripartiteContractInfo;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Usage of tripartite contracts reported by an installation.
 */
public class TripartiteContractUsageInfo extends BaseEntity {

    private static final long serialVersionUID = -403154875711009012L;

    private String appId;
    private Date date;
    private String ipAddress;
    /**
     * Final and never replaced, so references obtained from getContracts stay valid for the
     * object's life.
     */
    private final List<TripartiteContractInfo> contracts = new ArrayList<>();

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

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String value) {
        ipAddress = value;
    }

    public List<TripartiteContractInfo> getContracts() {
        return contracts;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "appId", appId);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeString(elm, "ipAddress", ipAddress);
        XHelper.writeCollection(elm, "contracts", contracts);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        appId = XHelper.readString(elm, "appId");
        date = XHelper.readDate(elm, "date");
        ipAddress = XHelper.readString(elm, "ipAddress");
        // Cleared first so that reading into a reused object replaces the earlier contracts
        // instead of appending to them.
        contracts.clear();
        contracts.addAll(XHelper.<TripartiteContractInfo>readCollection(elm, "contracts"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        TripartiteContractUsageInfo src = (TripartiteContractUsageInfo) source;
        appId = src.appId;
        // The Date object itself is shared with the source, so changing it in one entity shows in
        // the other.
        date = src.date;
        ipAddress = src.ipAddress;
        contracts.clear();
        // The lists are separate, but both now hold the same TripartiteContractInfo objects.
        contracts.addAll(src.contracts);
    }
}
