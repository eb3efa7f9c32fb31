/*
 * Supplies a fixed list of six index-data model classes through the PersistedClasses interface;
 * the constructor fills the list once and getClasses returns a read-only view of it.
 */
package com.evtavan.xtrip.common.gds.model.storage;

import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettingsIndexData;
import com.evtavan.xtrip.common.gds.model.BrandedFareInformationIndexData;
import com.evtavan.xtrip.common.gds.model.FareRulesDocumentIndexData;
import com.evtavan.xtrip.common.gds.model.GdsBookabilityItemIndexData;
import com.evtavan.xtrip.common.gds.model.OrganizationAirlineSettingsIndexData;
import com.evtavan.xtrip.common.gds.model.PenaltyPropertiesIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ModelPersistedClasses implements PersistedClasses {
    /**
     * Filled only in the constructor and kept in insertion order; nothing checks for duplicates.
     */
    private final Collection<Class<?>> classes = new ArrayList<Class<?>>();

    public ModelPersistedClasses() {
        classes.add(GdsBookabilityItemIndexData.class);
        classes.add(PenaltyPropertiesIndexData.class);
        classes.add(FareRulesDocumentIndexData.class);
        classes.add(BrandedFareInformationIndexData.class);
        classes.add(BaseMtdFareSettingsIndexData.class);
        classes.add(OrganizationAirlineSettingsIndexData.class);
    }

    @Override
    public Collection<Class<?>> getClasses() {
        // Callers cannot modify the list through this view, which reads the backing list rather
        // than copying it.
        return Collections.unmodifiableCollection(classes);
    }
}
