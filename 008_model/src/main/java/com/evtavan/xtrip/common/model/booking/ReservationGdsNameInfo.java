/*
 * Holds the GDS-related data of a reservation: a reference to an online account entity, a list of
 * per-system records, and two GdsName values kept apart for rules and for statistics. Each scalar
 * is set through its accessor, while systemInfos is filled through the live list its getter
 * returns. toXML writes all four values under fixed keys after the base data, and fromXML reads
 * them back under the same keys.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class ReservationGdsNameInfo extends BaseIdentity {

    private static final long serialVersionUID = -244566414694258769L;
    private EntityReference<? extends BaseGdsAccount> onlineGdsAccount;
    /**
     * Final and created once, so there is no setter and the list is never null; callers add and
     * remove entries on the returned object itself.
     */
    private final List<ReservationSystemInfo> systemInfos = new ArrayList<>();
    private GdsName rulesGdsName;
    private GdsName statisticsGdsName;


    public EntityReference<? extends BaseGdsAccount> getOnlineGdsAccount() {
        return onlineGdsAccount;
    }

    public void setOnlineGdsAccount(EntityReference<? extends BaseGdsAccount> value) {
        onlineGdsAccount = value;
    }

    public List<ReservationSystemInfo> getSystemInfos() {
        return systemInfos;
    }

    public GdsName getRulesGdsName() {
        return rulesGdsName;
    }

    public void setRulesGdsName(GdsName value) {
        rulesGdsName = value;
    }

    public GdsName getStatisticsGdsName() {
        return statisticsGdsName;
    }

    public void setStatisticsGdsName(GdsName value) {
        statisticsGdsName = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "onlineGdsAccount", onlineGdsAccount);
        XHelper.writeObject(elm, "systemInfos", systemInfos);
        XHelper.writeObject(elm, "rulesGdsName", rulesGdsName);
        XHelper.writeObject(elm, "statisticsGdsName", statisticsGdsName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        onlineGdsAccount = XHelper.readObject(elm, "onlineGdsAccount");
        // Cleared before the read so that calling fromXML twice on one object does not append the
        // stored entries twice; when the read yields null, the list is left empty.
        systemInfos.clear();
        List<ReservationSystemInfo> systemInfosValue = XHelper.readObject(elm, "systemInfos");
        if (systemInfosValue != null)
            systemInfos.addAll(systemInfosValue);
        rulesGdsName = XHelper.readObject(elm, "rulesGdsName");
        statisticsGdsName = XHelper.readObject(elm, "statisticsGdsName");
    }
}
