/*
 * Configures a task that loads a list of Sabre profiles, with a switch for whether profiles that
 * already exist are updated, and serializes both to XML. The profile list is final and filled in
 * place: callers fill it through getProfiles before toXML, and fromXML refills it on read.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * SabreProfileLoadProfilesTaskConfiguration
 */
public class SabreProfileLoadProfilesTaskConfiguration extends BaseIdentity {

    private static final long serialVersionUID = 286183313574630442L;

    /**
     * Final and created with the instance, so it is never null; there is no setter, so callers
     * change the returned list itself.
     */
    private final List<SabreProfilesProfileInfo> profiles = new ArrayList<>();
    private boolean updateExistProfiles;

    public SabreProfileLoadProfilesTaskConfiguration() {
        super();
    }

    public SabreProfileLoadProfilesTaskConfiguration(String uid) {
        super(uid);
    }

    public List<SabreProfilesProfileInfo> getProfiles() {
        return profiles;
    }

    public boolean isUpdateExistProfiles() {
        return updateExistProfiles;
    }

    public void setUpdateExistProfiles(boolean value) {
        updateExistProfiles = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "profiles", profiles);
        XHelper.writeBoolean(elm, "updateExistProfiles", updateExistProfiles);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first keeps earlier entries from surviving a read; the null check leaves the
        // list empty when readCollection returns null.
        profiles.clear();
        List<SabreProfilesProfileInfo> profilesValue = XHelper.readCollection(elm, "profiles");
        if (profilesValue != null) {
            profiles.addAll(profilesValue);
        }
        updateExistProfiles = XHelper.readBoolean(elm, "updateExistProfiles", false);
    }
}
