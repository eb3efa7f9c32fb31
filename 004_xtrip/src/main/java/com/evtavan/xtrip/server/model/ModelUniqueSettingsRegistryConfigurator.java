/*
 * Registers seven single-instance settings classes with the registry passed to configure, pairing
 * each class's fully qualified name with a fixed uid literal.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistryConfigurator;
import com.evtavan.xtrip.common.model.gds.sabre.SabrePassiveSegmentsConnectionSettings;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.model.mail.MailServerSettings;
import com.evtavan.xtrip.common.model.profile.GetThereSettings;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.system.model.PersonCodeSettings;
import com.evtavan.xtrip.common.system.model.TrashBinSettings;

/**
 * The uids of the settings of the model that exist once: mail server, person codes, trash bin,
 * GetThere, Sabre Profiles and passive segments connections, card storage exchange.
 */
public class ModelUniqueSettingsRegistryConfigurator implements UniqueSettingsRegistryConfigurator {

    @Override
    public void configure(UniqueSettingsRegistry registry) {
        // Keys come from Class.getName(), so moving or renaming one of these settings classes
        // changes the key it is registered under, while its uid literal stays the same. A new
        // single-instance settings class needs its own register call here, or it gets no uid from
        // this configurator.
        registry.register(MailServerSettings.class.getName(), "mail-server-settings-id");
        registry.register(PersonCodeSettings.class.getName(), "person-code-settings-id");
        registry.register(TrashBinSettings.class.getName(), "trash-bin-settings-id");
        registry.register(GetThereSettings.class.getName(), "getthere-settings-id");
        registry.register(SabreProfilesConnectionSettings.class.getName(), "sabre-profiles-connection-settings-id");
        registry.register(SabrePassiveSegmentsConnectionSettings.class.getName(), "sabre-passive-segments-connection-settings-id");
        registry.register(PCIDSSServerExchangeSettings.class.getName(), "pcidss-server-exchange-settings-id");
    }
}
