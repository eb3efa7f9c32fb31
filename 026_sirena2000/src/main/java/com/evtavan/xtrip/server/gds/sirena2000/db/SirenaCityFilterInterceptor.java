/*
 * Runs a routing-grid fill through the integration bus when certain Sirena entities are saved.
 * This happens only if the online GDS feature is enabled. A Sirena GDS account triggers it when
 * its search city filter is enabled for an airline that has no AirlineCityInfo entry in the
 * dictionary cache. An active MTD fare settings entity triggers it for its GDS account and airline
 * under the same no-entry condition. Deletes are ignored.
 */
package com.evtavan.xtrip.server.gds.sirena2000.db;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineCityInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;

import java.util.HashMap;
import java.util.Map;

public class SirenaCityFilterInterceptor implements EntityInterceptor {

    /**
     * A fixed priority of zero is reported to whatever orders the entity interceptors.
     */
    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // With online GDS disabled, both branches below are skipped and saves pass through
        // untouched.
        if (!AppConfiguration.get().isOnlineGdsEnabled()) {
            return;
        }
        if (data.getEntity() instanceof SirenaGdsAccount) {
            // The unchecked cast is backed by the instanceof test just above.
            EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer<SirenaGdsAccount>) data;
            // Accounts with the filter disabled or with no filter airline are skipped before the
            // dictionary scan.
            if (accountCtr.getEntity().isSearchCityFilterEnabled() && accountCtr.getEntity()
                    .getSearchCityFilterAirline() != null) {
                // The fill runs only while the airline still lacks any AirlineCityInfo entry. Once
                // the cache holds one for that airline, later saves skip the bus call.
                if (noCityFilter(accountCtr.getEntity().getSearchCityFilterAirline())) {
                    fillCityFilter(accountCtr);
                }
            }
        }
        if (data.getEntity() instanceof SirenaMtdFareSettings) {
            SirenaMtdFareSettings settings = (SirenaMtdFareSettings) data.getEntity();
            // All four conditions must hold. The short-circuit order means noCityFilter never
            // receives a null airline.
            if (settings.isActive() &&
                    settings.getAirline() != null &&
                    settings.getGdsAccount() != null &&
                    noCityFilter(settings.getAirline())) {
                EntityContainer<? extends BaseAirGdsAccount> gdsAccountCtr = EntityStorage.get().resolve(settings.getGdsAccount());
                // The flag and the airline below are set on the clone returned by XCloneHelper
                // rather than on the resolved container. This method hands the clone to the bus
                // and does not save it.
                gdsAccountCtr = XCloneHelper.clone(gdsAccountCtr, true);
                gdsAccountCtr.getEntity().setSearchCityFilterEnabled(true);
                gdsAccountCtr.getEntity().setSearchCityFilterAirline(settings.getAirline());
                fillCityFilter(gdsAccountCtr);
            }
        }
    }

    /**
     * Scans every AirlineCityInfo value in the cache on each call, comparing airline references
     * with equals. An empty cache makes this true for any airline.
     */
    private static boolean noCityFilter(DictionaryReference<Airline> airline) {
        return DictionaryCache.get().getAll(AirlineCityInfo.class).values().stream()
                .noneMatch(aci -> airline.equals(aci.getAirline()));
    }

    /**
     * The container is put into the context under the name of the GDS_ACCOUNT key. The named
     * request-reply endpoint is invoked synchronously, so the save waits for the call to complete.
     */
    private static void fillCityFilter(EntityContainer<? extends BaseAirGdsAccount> gdsAccountCtr) {
        Map<String, Object> ctx = new HashMap<>();
        ctx.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), gdsAccountCtr);
        IntegrationBusFacade.get().getRequestReplyAdapter("gds:sirena:city-filter:routing-grid-fill-account")
                .processSync(ctx);
    }

    /**
     * Deletions need no action.
     */
    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }
}
