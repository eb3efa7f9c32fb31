/*
 * Persists exchange settings for a server as a BaseEntity: an address, a token, an enabled flag
 * and a list of CirToken entries. toXML writes the base data and then each field under a fixed
 * child name, and fromXML reads the same names back, so a name changed on only one side breaks the
 * round trip. copyFrom hands the whole copy to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * PCIDSSServerExchangeSettings
 */
public class PCIDSSServerExchangeSettings extends BaseEntity {

    /**
     * Serialization id; keep it unchanged while the layout stays compatible.
     */
    private static final long serialVersionUID = 1103449482849719534L;

    private String serverAddress;
    private String token;
    private boolean enabled;
    /**
     * Final and created empty; getAgencyTokens returns the live list, so callers edit it directly.
     */
    private final List<CirToken> agencyTokens = new ArrayList<>();

    public PCIDSSServerExchangeSettings() {
        super();
    }

    public PCIDSSServerExchangeSettings(String uid) {
        super(uid);
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String value) {
        serverAddress = value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        token = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public List<CirToken> getAgencyTokens() {
        return agencyTokens;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // The base class writes first, and fromXML reads the base first too, so both sides use the
        // same order.
        super.toXML(elm);
        XHelper.writeString(elm, "serverAddress", serverAddress);
        XHelper.writeString(elm, "token", token);
        XHelper.writeBoolean(elm, "enabled", enabled);
        XHelper.writeCollection(elm, "agencyTokens", agencyTokens);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        serverAddress = XHelper.readString(elm, "serverAddress");
        token = XHelper.readString(elm, "token");
        // false is passed as the third, default argument, so enabled reads false when the element
        // is missing.
        enabled = XHelper.readBoolean(elm, "enabled", false);
        // Cleared first, so a reused instance ends up with only the tokens read from XML instead
        // of those tokens added to the old ones.
        agencyTokens.clear();
        agencyTokens.addAll(XHelper.<CirToken>readCollection(elm, "agencyTokens"));
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // newUids and uids are passed through unchanged; any uid handling happens inside
        // XCloneModelHelper.copy.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
