/*
 * Groups the Sabre Profiles connection settings into a serializable bean. The URL and two flags
 * are set through setters, while the three lists are created here, have no setters and are filled
 * in place through their getters.
 */
package com.evtavan.xtrip.common.fx.model;

import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Sabre Profiles connection the desktop client works with: its server, whether profiles are
 * loaded and synchronized, the default PCCs and the current user's, and the PNR builder types.
 */
public class SabreProfilesSettings implements Serializable {

    private static final long serialVersionUID = 700714955245561582L;

    private String serverURL;
    private boolean loadActive;
    /**
     * Independent of loadActive; no method here requires loading to be on for sync to be on, so
     * any combination of the two flags can be held.
     */
    private boolean syncActive;
    /**
     * Two separate lists of the same element type; nothing here copies between them or merges
     * them.
     */
    private final List<SabreProfilesPccSettings> defaultPccSettings = new ArrayList<>();
    private final List<SabreProfilesPccSettings> currentUserPccSettings = new ArrayList<>();
    private final List<String> pnrBuilderTypes = new ArrayList<>();

    public String getServerURL() {
        return serverURL;
    }

    public void setServerURL(String value) {
        serverURL = value;
    }

    public boolean isLoadActive() {
        return loadActive;
    }

    public void setLoadActive(boolean value) {
        loadActive = value;
    }

    public boolean isSyncActive() {
        return syncActive;
    }

    public void setSyncActive(boolean value) {
        syncActive = value;
    }

    public List<SabreProfilesPccSettings> getDefaultPccSettings() {
        return defaultPccSettings;
    }

    public List<SabreProfilesPccSettings> getCurrentUserPccSettings() {
        return currentUserPccSettings;
    }

    public List<String> getPnrBuilderTypes() {
        return pnrBuilderTypes;
    }
}
