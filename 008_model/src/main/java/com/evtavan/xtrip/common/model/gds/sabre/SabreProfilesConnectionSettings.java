/*
 * Stores the settings of a Sabre Profiles connection as a BaseEntity: a server URL, a PCC, a
 * password, the active and loadActive flags, and lists of PCC settings, iSuite cost code sync
 * settings and PNR builder types. toXML, fromXML and copyFrom each handle the base state first
 * through super, then every field. The three lists are final and are refilled in place rather than
 * replaced, so lists obtained from the getters stay attached to this entity.
 */
package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.profile.ISuiteCostCodesSyncSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Sabre Profiles connection settings.
 */
public class SabreProfilesConnectionSettings extends BaseEntity {

    private static final long serialVersionUID = 2741875739931L;

    private String serverURL;
    private String pcc;
    private String password;
    private boolean active;
    private boolean loadActive;
    /**
     * The three lists are returned live by their getters, so callers that add or remove items
     * change the stored settings directly.
     */
    private final List<SabreProfilesPNRBuilderType> builderTypes = new ArrayList<>();
    private final List<SabreProfilesPccSettings> pccSettings = new ArrayList<>();
    private final List<ISuiteCostCodesSyncSettings> iSuiteCostCodesSettings = new ArrayList<>();

    public SabreProfilesConnectionSettings() {
        super();
    }

    public SabreProfilesConnectionSettings(String uid) {
        super(uid);
    }

    public String getServerURL() {
        return serverURL;
    }

    public void setServerURL(String value) {
        serverURL = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public boolean isLoadActive() {
        return loadActive;
    }

    public void setLoadActive(boolean value) {
        loadActive = value;
    }

    public List<SabreProfilesPccSettings> getPccSettings() {
        return pccSettings;
    }

    public List<ISuiteCostCodesSyncSettings> getISuiteCostCodesSettings() {
        return iSuiteCostCodesSettings;
    }

    public List<SabreProfilesPNRBuilderType> getBuilderTypes() {
        return builderTypes;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "serverURL", serverURL);
        XHelper.writeString(elm, "pcc", pcc);
        XHelper.writeString(elm, "password", password);
        XHelper.writeBoolean(elm, "active", active);
        XHelper.writeBoolean(elm, "loadActive", loadActive);
        // The element names written here must match the ones fromXML reads back. The collections
        // go out in the order pccSettings, iSuiteCostCodesSettings, builderTypes, which differs
        // from the field order.
        XHelper.writeCollection(elm, "pccSettings", pccSettings);
        XHelper.writeCollection(elm, "iSuiteCostCodesSettings", iSuiteCostCodesSettings);
        XHelper.writeCollection(elm, "builderTypes", builderTypes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        serverURL = XHelper.readString(elm, "serverURL");
        pcc = XHelper.readString(elm, "pcc");
        password = XHelper.readString(elm, "password");
        // A missing active or loadActive element reads as false, since readBoolean is given false
        // as its default.
        active = XHelper.readBoolean(elm, "active", false);
        loadActive = XHelper.readBoolean(elm, "loadActive", false);
        // Each list is cleared before reading, so a reused object drops its old items; when
        // readCollection returns null the list simply stays empty.
        pccSettings.clear();
        List<SabreProfilesPccSettings> pccSettingsValue = XHelper.readCollection(elm, "pccSettings");
        if (pccSettingsValue != null) {
            pccSettings.addAll(pccSettingsValue);
        }
        iSuiteCostCodesSettings.clear();
        List<ISuiteCostCodesSyncSettings> iSuiteCostCodesSettingsValue = XHelper.readCollection(elm, "iSuiteCostCodesSettings");
        if (iSuiteCostCodesSettingsValue != null) {
            iSuiteCostCodesSettings.addAll(iSuiteCostCodesSettingsValue);
        }
        builderTypes.clear();
        List<SabreProfilesPNRBuilderType> builderTypesValue = XHelper.readCollection(elm, "builderTypes");
        if (builderTypesValue != null) {
            builderTypes.addAll(builderTypesValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Runs after super.copyFrom, which gets the same arguments; the cast throws
        // ClassCastException for a source of another class.
        SabreProfilesConnectionSettings src = (SabreProfilesConnectionSettings) source;
        serverURL = src.serverURL;
        pcc = src.pcc;
        password = src.password;
        active = src.active;
        loadActive = src.loadActive;
        pccSettings.clear();
        // addAll puts the source's element objects into these lists, so after the copy both
        // entities share the same PCC, cost code and builder type items, and editing one item
        // shows in both.
        pccSettings.addAll(src.pccSettings);
        iSuiteCostCodesSettings.clear();
        iSuiteCostCodesSettings.addAll(src.iSuiteCostCodesSettings);
        builderTypes.clear();
        builderTypes.addAll(src.builderTypes);
    }
}
