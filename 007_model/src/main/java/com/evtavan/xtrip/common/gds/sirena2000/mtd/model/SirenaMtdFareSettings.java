package com.evtavan.xtrip.common.gds.sirena2000.mtd.model;

import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettings;

/**
 * Fare settings of an airline sold through Sirena.
 */
public class SirenaMtdFareSettings extends BaseMtdFareSettings {

    private static final long serialVersionUID = -2448660615498508568L;
}
