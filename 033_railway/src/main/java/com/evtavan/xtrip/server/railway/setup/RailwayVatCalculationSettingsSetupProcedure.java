/*
 * Setup handler that makes sure the railway VAT calculation settings and their synchronization
 * task exist; it has no cleanup work.
 */
package com.evtavan.xtrip.server.railway.setup;

import com.evtavan.xtrip.server.model.helpers.vat.common.CommonVatSynchronizationHelper;
import com.evtavan.xtrip.server.setup.SetupHandler;

import java.util.Properties;

public class RailwayVatCalculationSettingsSetupProcedure  implements SetupHandler {

    @Override
    public double getWeight() {
        // The weight is reported to the setup framework alongside other SetupHandler
        // implementations.
        return 10;
    }

    @Override
    public void doSetup(Properties configuration) throws Exception {
        // The arguments come in pairs: a settings key with its display name, then a task key with
        // its display name.
        CommonVatSynchronizationHelper.ensureSettingsAndTaskExist("RAILWAY_VAT_CALCULATION_SETTINGS",
                "Настройки расчета НДС для ЖД билетов",
                "RAILWAY_VAT_CALCULATION_SETTINGS_SYNCHRONIZATION_TASK",
                "Служебное: синхронизация настройки расчета НДС для ЖД билетов");
    }

    @Override
    public void doCleanup(Properties configuration) throws Exception {

    }
}
