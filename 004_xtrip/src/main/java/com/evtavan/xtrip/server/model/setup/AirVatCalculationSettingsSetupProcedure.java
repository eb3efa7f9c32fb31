/*
 * Setup step with weight 10 that calls CommonVatSynchronizationHelper.ensureSettingsAndTaskExist
 * with a code and display name for the air-ticket VAT calculation settings and a code and display
 * name for their synchronization task; cleanup does nothing.
 */
package com.evtavan.xtrip.server.model.setup;

import com.evtavan.xtrip.server.model.helpers.vat.common.CommonVatSynchronizationHelper;
import com.evtavan.xtrip.server.setup.SetupHandler;

import java.util.Properties;

public class AirVatCalculationSettingsSetupProcedure implements SetupHandler {

    @Override
    public double getWeight() {
        return 10;
    }

    @Override
    public void doSetup(Properties configuration) throws Exception {
        CommonVatSynchronizationHelper.ensureSettingsAndTaskExist("AIR_VAT_CALCULATION_SETTINGS",
                "Настройки расчета НДС для Авиа билетов",
                "AIR_VAT_CALCULATION_SETTINGS_SYNCHRONIZATION_TASK", "Служебное: синхронизация настройки расчета НДС для Авиа билетов");
    }

    @Override
    public void doCleanup(Properties configuration) throws Exception {
    }
}
