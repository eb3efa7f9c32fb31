/*
 * Supplies the Gateline gateway settings to later route steps under the PG_SETTINGS context key,
 * looking them up in entity storage by a fixed uid. On the first run, when nothing is stored yet,
 * it builds default settings, saves them under that uid and puts them into the context in the same
 * way.
 */
package com.evtavan.xtrip.server.pg.gateline;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.pg.gateline.GatelinePgSettings;
import com.evtavan.xtrip.common.pg.model.PgName;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.pg.ibus.pgconnector.IBusPgConnectorContextKeys;

/**
 * Загружает настройки платежного шлюза {@link GatelinePGConnector Gateline}
 * (при отсутствии создаёт настройки по умолчанию) и помещает их в {@link IBusPgConnectorContextKeys#PG_SETTINGS}.
 */
public class GatelinePgSettingsResolver extends BaseProcessor {

    public static final String GATELINE_PG_CONFIGURATION_UID = "gateline-pg-configuration";

    public static final EntityReference<GatelinePgSettings> GATELINE_PG_CONFIGURATION_REFERENCE =
            new EntityReference<>(GATELINE_PG_CONFIGURATION_UID, GatelinePgSettings.class, null);

    public void process(MessageContext ctx) throws Exception {
        EntityContainer<GatelinePgSettings> result = Environment.getPublished(EntityStorage.class).resolve(GATELINE_PG_CONFIGURATION_REFERENCE);
        if (result != null) {
            ctx.putObject(IBusPgConnectorContextKeys.PG_SETTINGS, result.getEntity());
            return;
        }
        GatelinePgSettings settings = new GatelinePgSettings();
        settings.setPgName(PgName.GATELINE);
        settings.setName("Настройки платежного шлюза Gateline");
        settings.setType(SystemSettingsType.PG_CONFIGURATION);
        // Defaults start in testing mode with a test amount of 10, so
        // GatelinePgHelper.getTotalPrice charges 10 for, say, a plain card payment, while the
        // split main type still uses the real totals.
        settings.setTestingMode(true);
        settings.setServiceUrl("https://api.sandbox.gateline.net:18210/");
        settings.setTestAmount(10);
        EntityContainer<GatelinePgSettings> container = EntityContainer.create(settings);
        // The fixed uid lets the next resolve through GATELINE_PG_CONFIGURATION_REFERENCE find
        // this record, so the defaults are created only once.
        container.setUid(GATELINE_PG_CONFIGURATION_UID);
        container.setCreatedBy("system");
        container.getVersionInfo().setCreatedBy("system");
        EntityStorage.get().save(container, true);
        ctx.putObject(IBusPgConnectorContextKeys.PG_SETTINGS, container.getEntity());
    }
}
