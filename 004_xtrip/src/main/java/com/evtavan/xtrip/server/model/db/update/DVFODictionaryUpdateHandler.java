/*
 * Tags locations with the DVFO region during a setup update. It first makes sure the region
 * exists, taking it from the dictionary cache or creating and saving it. It then reads CRT codes
 * from the first sheet of a bundled spreadsheet and looks up every location carrying each code.
 * The region reference is added to each location that lacks it, and each changed location is
 * saved. Airports whose parent's CRT code is also listed are skipped, and so are locations whose
 * parent chain loops back on itself.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoRegion;
import com.evtavan.xtrip.common.model.dict.GeoRegionReference;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.w3c.dom.Element;

/**
 * Обновляет справочник локаций: добавляет для каждой локации из файла
 * DVFOCodes.xlsx регион DVFO
 */
public class DVFODictionaryUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        // The region is resolved once, before the loop, so every location gets the same reference;
        // on a first run this call also creates and saves the region.
        final DictionaryReference<GeoRegion> dvfoRef = checkDVFORegion();
        Set<String> codes = getDVFOLocationsCrtCodes();
        for (String code : codes) {
            // One code can match several locations, so lookup returns a set; a code with no match
            // yields an empty set and adds nothing.
            Set<GeoLocation> locations = DictionaryCache.get().lookup(
                    GeoLocation.class, code, CodeSystem.CRT.name());
            for (GeoLocation loc : locations) {
                // An airport is skipped when its parent's CRT code is in the list, because the
                // parent is then reached by its own lookup; if the parent cannot be resolved
                // (null), the airport itself is tagged.
                if (loc.getType() == LocationType.AIRPORT) {
                    GeoLocation parent = DictionaryCache.get().resolveReference(
                            loc.getParent());
                    if (parent != null
                            && codes.contains(parent.getCodeVariants().get(
                            CodeSystem.CRT.name())))
                        continue;

                }
                // The contains check means a location already holding the reference is not changed
                // or saved again, so a second run adds no duplicate region.
                if (!loc.getRegions().contains(dvfoRef) && !hasCycle(loc)) {
                    loc.getRegions().add(dvfoRef);
                    loc.setDataSource("DVFODictionaryUpdateHandler");
                    DictionaryStorage.get().save(loc);
                }
            }

        }

    }

    /**
     * Walks parent references upward, with the location's own reference already in the visited
     * set, and returns true as soon as a reference repeats. For A→B→A: visited starts as {A}, B is
     * added, then adding A fails. Returns false when the chain ends in a null parent or one that
     * cannot be resolved.
     */
    private boolean hasCycle(GeoLocation geoLocation) {
        Set<DictionaryReference<GeoLocation>> visited = new LinkedHashSet<>();
        visited.add(geoLocation.toReference());
        for (DictionaryReference<GeoLocation> parent = geoLocation.getParent(); parent != null; ) {
            if (!visited.add(parent))
                return true;
            GeoLocation loc = DictionaryCache.get().resolveReference(parent);
            parent = loc == null ? null : loc.getParent();
        }
        return false;
    }

    /**
     * Row 0 is treated as a header and skipped. From every other row, the text in columns 0 and 5
     * is collected. Cells are read as rich strings, so they must hold text. A sheet with only a
     * header gives an empty set, and repeated codes collapse into one entry.
     */
    public Set<String> getDVFOLocationsCrtCodes() throws IOException {
        Set<String> result = new HashSet<>();
        try (InputStream is = getClass()
                .getResourceAsStream("DVFOCodes.xlsx")) {
            XSSFWorkbook wb = new XSSFWorkbook(is);
            Iterator<Row> rowIt = wb.getSheetAt(0).rowIterator();
            while (rowIt.hasNext()) {
                Row row = rowIt.next();
                if (row.getRowNum() < 1)
                    continue;
                Cell cell = row.getCell(0);
                if (cell != null)
                    result.add(cell.getRichStringCellValue().getString());
                cell = row.getCell(5);
                if (cell != null)
                    result.add(cell.getRichStringCellValue().getString());

            }
        }
        return result;
    }

    /**
     * Looks the region up by code first, so it is created only when absent. Otherwise it builds
     * the region with "DVFO" as both code and uid, adds IATA and CRT code variants and Russian and
     * English names, and saves it.
     */
    private DictionaryReference<GeoRegion> checkDVFORegion() throws Exception {
        GeoRegion result = DictionaryCache.get().resolveReference(
                new GeoRegionReference("DVFO"));
        if (result != null)
            return result.toReference();
        result = new GeoRegion();
        result.setCode("DVFO");
        result.setUid("DVFO");
        result.getCodeVariants().put(CodeSystem.IATA.name(), "DVFO");
        result.getCodeVariants().put(CodeSystem.CRT.name(), "ДВФО");
        result.getTranslations().put(LocaleHelper.RU_LOCALE,
                "Дальневосточный федеральный округ");
        result.getTranslations().put(LocaleHelper.EN_LOCALE,
                "Far Eastern Federal District");

        result.setDataSource("DVFODictionaryUpdateHandler");
        DictionaryStorage.get().save(result, false);
        return result.toReference();
    }

}
