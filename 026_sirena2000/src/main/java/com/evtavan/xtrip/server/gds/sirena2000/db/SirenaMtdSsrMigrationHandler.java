/*
 * A setup update handler that walks every MTD fare settings index, keeps only those whose GDS
 * account type is SirenaGdsAccount, and loads the settings each one points to. It then appends
 * default SSR entries chosen by the airline's IATA code and the passenger statuses VS_OVD, VS_VV
 * and VS_OVD_KSK. Finally it tags the version info with a fixed data-source label and saves each
 * settings entity, including those that got no new SSR. New entries are appended and kept
 * alongside any SSRs already present.
 */
package com.evtavan.xtrip.server.gds.sirena2000.db;

import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettings;
import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettingsIndex;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettingsSsr;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.List;

import org.w3c.dom.Element;

public class SirenaMtdSsrMigrationHandler implements SetupUpdateHandler {

    // Adds default SSRs to every Sirena MTD fare settings entity depending on its airline and passenger statuses
    @Override
    public void execute(Element command) throws Exception {
        // An empty SearchQuery is used to fetch the indexes. The raw double cast only retypes the
        // result list for the loop.
        for (BaseMtdFareSettingsIndex idx : (List<BaseMtdFareSettingsIndex>) (List) EntityStorage.get().search(BaseMtdFareSettingsIndex.class, new SearchQuery()).getData()) {
            // Indexes without a GDS account, or with one of another account type, are skipped
            // before any resolve.
            if (idx.getGdsAccount() == null || !idx.getGdsAccount().getType().equals(SirenaGdsAccount.class)) {
                continue;
            }
            EntityContainer<BaseMtdFareSettings> ctr = EntityStorage.get().resolve(idx.getSource());
            // The settings are assumed to be SirenaMtdFareSettings once the account type matched;
            // any other entity type would make this cast throw ClassCastException.
            SirenaMtdFareSettings settings = (SirenaMtdFareSettings) ctr.getEntity();
            // isAirline is false for settings without an airline, so those also get this
            // ${mtdNumber} entry.
            if (!isAirline(settings, "SU")) {
                SirenaMtdFareSettingsSsr ssr = new SirenaMtdFareSettingsSsr();
                ssr.setCode("OTHS");
                ssr.setAllPassengers(true);
                ssr.setAllSegments(true);
                ssr.setText("${mtdNumber}");
                settings.getSsrs().add(ssr);
            }
            // This uses the same non-SU rule plus at least one of three statuses. For example, a
            // UT airline with VS_VV gets this entry and the one above, then the two UT entries
            // below, four in all.
            if (!isAirline(settings, "SU") && (settings.getPassengerStatuses().contains(PassengerStatus.VS_OVD) ||
                    settings.getPassengerStatuses().contains(PassengerStatus.VS_VV) ||
                    settings.getPassengerStatuses().contains(PassengerStatus.VS_OVD_KSK))) {
                SirenaMtdFareSettingsSsr ssr = new SirenaMtdFareSettingsSsr();
                ssr.setCode("OTHS");
                ssr.setAllPassengers(true);
                ssr.setAllSegments(true);
                ssr.setText("ТКСТ${passengerStatusRus}");
                settings.getSsrs().add(ssr);
            }
            // SU settings get only this single entry, whatever their passenger statuses.
            if (isAirline(settings, "SU")) {
                SirenaMtdFareSettingsSsr ssr = new SirenaMtdFareSettingsSsr();
                ssr.setCode("OTHS");
                ssr.setAllPassengers(true);
                ssr.setAllSegments(true);
                ssr.setText("${passengerStatusEng}GA010");
                settings.getSsrs().add(ssr);
            }
            // The two entries in this block have allPassengers and allSegments set to false,
            // unlike the three kinds added above.
            if (isAirline(settings, "UT") && (settings.getPassengerStatuses().contains(PassengerStatus.VS_OVD) ||
                    settings.getPassengerStatuses().contains(PassengerStatus.VS_VV) ||
                    settings.getPassengerStatuses().contains(PassengerStatus.VS_OVD_KSK))) {
                {
                    SirenaMtdFareSettingsSsr ssr = new SirenaMtdFareSettingsSsr();
                    ssr.setCode("OTHS");
                    ssr.setAllPassengers(false);
                    ssr.setAllSegments(false);
                    ssr.setText("ТКСТ ДОГОВОР 63/15РБ");
                    settings.getSsrs().add(ssr);
                }
                {
                    SirenaMtdFareSettingsSsr ssr = new SirenaMtdFareSettingsSsr();
                    ssr.setCode("OTHS");
                    ssr.setAllPassengers(false);
                    ssr.setAllSegments(false);
                    ssr.setText("КДТР ${tripGoal}");
                    settings.getSsrs().add(ssr);
                }
            }
            // The label is set on the container's version info before the save, whether or not any
            // SSR was added.
            ctr.getVersionInfo().setDataSource("VIP-32796");
            EntityStorage.get().save(ctr, true);
        }
    }

    /**
     * Resolves the airline reference through the dictionary cache and compares its IATA code
     * variant with the given code. A missing IATA variant gives null, which code.equals turns into
     * false.
     */
    private static boolean isAirline(SirenaMtdFareSettings settings, String code) {
        if (settings.getAirline() == null) {
            return false;
        }
        return code.equals(DictionaryCache.get().resolveReference(settings.getAirline()).getCodeVariants().get(CodeSystem.IATA.name()));
    }
}
