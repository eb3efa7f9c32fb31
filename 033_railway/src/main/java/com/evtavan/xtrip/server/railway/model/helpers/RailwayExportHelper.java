/*
 * Resolves a railway station reference through the dictionary cache and exports the station's geo
 * location as an object reference. A null reference or a station the cache cannot resolve yields
 * null.
 */
package com.evtavan.xtrip.server.railway.model.helpers;

import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

public class RailwayExportHelper {

    public static ObjectReferenceExport getCityFromStation(DictionaryReference<RailwayStation> ref){
        if (ref == null)
            return null;
        RailwayStation station = DictionaryCache.get().resolveReference(ref);
        if (station != null)
            return MetadataBasedExportHelper.convertDictionary(station.getGeoLocation());
        return null;
    }

}
