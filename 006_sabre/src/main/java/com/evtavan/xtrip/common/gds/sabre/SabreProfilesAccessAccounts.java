package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;

/**
 * A PCC that may synchronize profiles from Sabre, with the password it calls with.
 */
public class SabreProfilesAccessAccounts extends SabreProfilesPccSettings {

    /**
     * Adds no members and only gives the type its own serial version.
     */
    private static final long serialVersionUID = 1840257307392830694L;
}
