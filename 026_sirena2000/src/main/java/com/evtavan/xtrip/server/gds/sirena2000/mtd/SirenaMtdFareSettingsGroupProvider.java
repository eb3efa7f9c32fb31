/*
 * Builds the targets for the Sirena MTD flight search. It takes the applicable MTD fare settings
 * indexes and keeps only those of the current GDS account. Each one is resolved to its settings
 * entity, and airlines whose route grid is missing or does not cover the searched segment are
 * dropped. The surviving settings are put into buckets keyed by passenger types and FOP code, and
 * each bucket maps airline to settings container. The buckets are returned as the targets. When
 * GDS tracing is active with search traces saved, every skipped airline is recorded in a tracing
 * part added to the context's tracing document.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettingsIndex;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.MtdSearchParameters;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineCityInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.GdsTracingFlightItemBuilder;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Группирует применимые настройки МТД Сирены текущего аккаунта по типам пассажиров и коду формы оплаты.
 */
public class SirenaMtdFareSettingsGroupProvider extends BaseTargetsProvider<Map<DictionaryReference<Airline>, EntityContainer<SirenaMtdFareSettings>>> {

    @Override
    @SuppressWarnings("unchecked")
    public Collection<Map<DictionaryReference<Airline>, EntityContainer<SirenaMtdFareSettings>>> getTargets(MessageContext ctx) throws Exception {
        // Stays null unless tracing is on; every trace call below checks it, so no trace work is
        // done otherwise.
        GdsTracingFlightItemBuilder builder = null;
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        if (gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveSearchTraces()) {
            builder = new GdsTracingFlightItemBuilder();
        }
        MtdSearchParameters parameters = (MtdSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.MTD_FLIGHT_SEARCH_PARAMETERS);
        EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer<SirenaGdsAccount>) ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // Indexes are compared with this reference using equals, so settings of other accounts are
        // filtered out.
        EntityReference<SirenaGdsAccount> accountRef = accountCtr.toReference();
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        List<BaseMtdFareSettingsIndex> applicableMtdFareSettings = (List<BaseMtdFareSettingsIndex>) ctx.getMandatoryObject(IBusGdsContextKeys.MTD_APPLICABLE_FARE_SETTINGS);
        List<BaseMtdFareSettingsIndex> idxs = applicableMtdFareSettings.stream()
                .filter(idx -> idx.getGdsAccount().equals(accountRef))
                .collect(Collectors.toList());
        // List keys use List.equals, so settings with the same passenger types in the same order
        // and the same FOP code share one bucket.
        Map<List<Object>, Map<DictionaryReference<Airline>, EntityContainer<SirenaMtdFareSettings>>> data = new HashMap<>();
        try {
            for (BaseMtdFareSettingsIndex idx : idxs) {
                // The index source is resolved through EntityStorage and cast raw to a Sirena
                // settings container.
                EntityContainer<SirenaMtdFareSettings> settingsCtr = (EntityContainer) EntityStorage.get().resolve(idx.getSource());
                AirlineCityInfo aci = GDSHelper.getAirlineCityInfo(settingsCtr.getEntity().getAirline());
                if (aci != null) {
                    // Only the single route segment from the search parameters is checked, wrapped
                    // as a one-element set.
                    if (!GDSHelper.isRouteInAirlineGrid(Collections.singleton(parameters.getRouteSegment()), aci)) {
                        if (builder != null) {
                            builder.traceGlobalLogic(MessageType.MESSAGE, String.format("поиск для а/к %s не проводился, потому что направление не входит в маршрутную сетку", settingsCtr.getEntity().getAirline()));
                        }
                    } else {
                        List<Object> key = new ArrayList<>();
                        if (parameters.getAdultsCount() > 0) {
                            key.add(settingsCtr.getEntity().getAdultPassengerType());
                        }
                        if (parameters.getChildrenCount() > 0) {
                            key.add(settingsCtr.getEntity().getChildPassengerType());
                        }
                        if (parameters.getInfantsCount() > 0) {
                            key.add(settingsCtr.getEntity().getInfantPassengerType());
                        }
                        if (parameters.getInfantsWithSiteCount() > 0) {
                            key.add(settingsCtr.getEntity().getInfantWithSitePassengerType());
                        }
                        key.add(settingsCtr.getEntity().getFopCode());
                        if (!data.containsKey(key)) {
                            data.put(key, new HashMap<>());
                        }
                        // Within a bucket the airline is the map key, so a later index for the
                        // same airline and key replaces the earlier one.
                        data.get(key).put(settingsCtr.getEntity().getAirline(), settingsCtr);
                    }
                } else {
                    if (builder != null) {
                        builder.traceGlobalLogic(MessageType.MESSAGE, String.format("поиск для а/к %s не проводился, потому что отсутствует маршрутная сетка для а/к", settingsCtr.getEntity().getAirline()));
                    }
                }
            }
        } finally {
            // Runs in finally, so the trace part named applicable-mtd-settings is added even when
            // resolving or the grid check throws.
            if (builder != null) {
                GdsTracingDocument document = (GdsTracingDocument) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
                document.getParts().add(builder.buildGdsTracingDocumentPart("applicable-mtd-settings"));
            }
        }
        // Each bucket becomes one target; the result is empty when no settings pass, and bucket
        // order follows HashMap iteration.
        return data.values();
    }
}
