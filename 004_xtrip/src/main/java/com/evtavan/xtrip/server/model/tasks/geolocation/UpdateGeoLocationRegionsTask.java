/*
 * Assigns one of two Russian regions to the geolocations whose IATA codes are listed in two
 * classpath text files, one code per line. doJob first makes sure both GeoRegion entries exist via
 * checkRegion. It then runs processFile on each file with that file's region reference and reports
 * the total number of saves. processFile widens each found location to its linked city or
 * airports, replaces the regions of each with the single given region and stores it. The task
 * keeps no configuration and no serialized state.
 */
package com.evtavan.xtrip.server.model.tasks.geolocation;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.meta.MetaRegistryHelper;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoRegion;
import com.evtavan.xtrip.common.model.dict.GeoRegionReference;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.UpdateGeoLocationRegionsTaskConfiguration;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.standard.BaseLongRunningTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Element;

/**
 * Задача для назначения регионов находящимся в справочнике геолокациям
 *
 */
public class UpdateGeoLocationRegionsTask extends BaseLongRunningTask<UpdateGeoLocationRegionsTaskConfiguration> {

    /**
     * Nothing is read from the configuration; the task's behaviour is fixed by the bundled files.
     */
    @Override
    public void configure(UpdateGeoLocationRegionsTaskConfiguration configuration) throws Exception {
        //ничего не задействовано в конфигурации
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(MetaRegistryHelper.getDisplayName(UpdateGeoLocationRegionsTaskConfiguration.class));
    }

    /**
     * No state is written here or read in fromXML, since the task keeps none between runs.
     */
    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {

    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // Both regions are ensured before any file is read, so each processFile call gets a
        // reference to a stored region.
        GeoRegionReference ruRef = checkRegion("RUE", "Европейский регион России", "European region of Russia"); //for "ru-geolocations.txt" file
        GeoRegionReference xuRef = checkRegion("XU", "Азиатский регион России", "Asian region of Russia"); //for "xu-geolocations.txt" file
        // The xu file runs first and the ru file second; because processFile replaces a location's
        // regions, a location reached from both files ends up only in the European region.
        int result = processFile("xu-geolocations.txt", xuRef, callback);
        result += processFile("ru-geolocations.txt", ruRef, callback);
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} объектов", result));
        callback.taskFinished();
    }

    private int processFile(String fileName, GeoRegionReference regionRef, LongRunningTask.EventsCallback callback) throws Exception {
        // The file is resolved relative to this class's package on the classpath and read line by
        // line; each line is used as an IATA code as is, without trimming.
        File file = IoUtil.url2file(getClass().getResource(fileName));
        List<String> codes = FileUtils.readLines(file);
        int result = 0;
        for (String code : codes) {
            Set<GeoLocation> originalSet = DictionaryCache.get().lookup(GeoLocation.class, code, new String[]{CodeSystem.IATA.name()});
            // The lookup result is copied so the loop below can add related cities and airports to
            // the copy while iterating the original set.
            Set<GeoLocation> locations = new HashSet<>(originalSet);
            if (locations.isEmpty()) {
                callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, "не удалось найти географический пункт с кодом {0}", code));
                continue;
            }
            for (GeoLocation loc : originalSet) {
                // An airport pulls in its parent city, and a city pulls in those of its DictHelper
                // airports that resolve, so listing only a city code also updates its airports.
                if (loc.getType() == LocationType.AIRPORT) {
                    GeoLocation parent = DictionaryCache.get().resolveReference(loc.getParent());
                    if (parent != null) {
                        locations.add(parent);
                    }
                } else if (loc.getType() == LocationType.CITY) {
                    List<DictionaryReference<GeoLocation>> airportsRefs = DictHelper.findAirportsByCity(loc.toReference());
                    for (DictionaryReference<GeoLocation> airportRef : airportsRefs) {
                        GeoLocation airport = DictionaryCache.get().resolveReference(airportRef);
                        if (airport != null) {
                            locations.add(airport);
                        }
                    }
                }
            }
            for (GeoLocation loc : locations) {
                // Clearing first leaves the location with exactly one region, dropping any it had
                // before.
                loc.getRegions().clear();
                loc.getRegions().add(regionRef);
                loc.setDataSource("UpdateGeoLocationRegionsTask");
                DictionaryStorage.get().save(loc);
                // result counts saves, not distinct locations: a location reached from two listed
                // codes is saved and counted twice.
                result++;
            }
        }
        return result;
    }

    /**
     * Returns a reference to the region with the given code, creating and storing it with Russian
     * and English names and an IATA code variant when the cache cannot resolve it; an existing
     * region is kept unchanged even if its names differ.
     */
    private GeoRegionReference checkRegion(String code, String russianName, String englishName) throws Exception {
        GeoRegionReference ref = new GeoRegionReference(code);
        GeoRegion dict = DictionaryCache.get().resolveReference(ref);
        if (dict != null) {
            return ref;
        }

        dict = new GeoRegion();
        dict.setCode(code);
        dict.getTranslations().put(new Locale("ru"), russianName);
        dict.getTranslations().put(new Locale("en"), englishName);
        dict.getCodeVariants().put(CodeSystem.IATA.name(), code);
        dict.setDataSource("UpdateGeoLocationRegionsTask");
        DictionaryStorage.get().save(dict);
        return dict.toReference();
    }
}
