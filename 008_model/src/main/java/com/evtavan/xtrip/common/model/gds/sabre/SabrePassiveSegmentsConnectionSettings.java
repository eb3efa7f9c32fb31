/*
 * Holds the server URL and the list of allowed PCC settings for the Sabre passive segments
 * connection as a BaseEntity. toXML, fromXML and copyFrom each handle the base state first through
 * super, then these two fields in the same order.
 */
package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Sabre passive segments connection settings.
 */
public class SabrePassiveSegmentsConnectionSettings extends BaseEntity {

    private static final long serialVersionUID = 7654979827290L;

    private String serverURL;
    /**
     * Final and created once, so fromXML and copyFrom refill it in place. The getter hands out
     * this live list, so changes to it change the entity.
     */
    private final List<SabreProfilesPccSettings> allowedPCCs = new ArrayList<>();

    public SabrePassiveSegmentsConnectionSettings() {
        super();
    }

    public SabrePassiveSegmentsConnectionSettings(String uid) {
        super(uid);
    }

    public String getServerURL() {
        return serverURL;
    }

    public void setServerURL(String value) {
        serverURL = value;
    }

    public List<SabreProfilesPccSettings> getAllowedPCCs() {
        return allowedPCCs;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "serverURL", serverURL);
        XHelper.writeCollection(elm, "allowedPCCs", allowedPCCs);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        serverURL = XHelper.readString(elm, "serverURL");
        // Cleared first so reading into a reused object replaces the old PCCs; when readCollection
        // returns null the list stays empty.
        allowedPCCs.clear();
        List<SabreProfilesPccSettings> allowedPCCsValue = XHelper.readCollection(elm, "allowedPCCs");
        if (allowedPCCsValue != null) {
            allowedPCCs.addAll(allowedPCCsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        SabrePassiveSegmentsConnectionSettings src = (SabrePassiveSegmentsConnectionSettings) source;
        serverURL = src.serverURL;
        allowedPCCs.clear();
        // The list gets the same element objects as the source, not copies of them.
        allowedPCCs.addAll(src.allowedPCCs);
    }
}
