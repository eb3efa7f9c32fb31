/*
 * Adds the Far Eastern federal district region to entries in the GeoLocation dictionary file, then
 * writes the file back in place. Every `object` element is read into a GeoLocation. Each location
 * is indexed by its code, and also by its CRT code variant when it has one. Each CRT code in the
 * handler's set is then looked up in that index, and the region is added to the matching
 * locations. Airports are skipped when their parent's CRT code is also in the set. All parsed
 * locations are written out again in their original order, changed or not.
 */
package com.evtavan.xtrip.server.model.utils.dvfo;

import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoRegionReference;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.model.db.update.DVFODictionaryUpdateHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Ignore;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DVFOTest extends TestBase {
    @Ignore
    public void testDVFO() throws Exception {
        // The set of CRT codes whose locations belong to the district; it is fixed before the
        // dictionary file is read.
        Set<String> codes = new DVFODictionaryUpdateHandler().getDVFOLocationsCrtCodes();
        File file = new File("config/xtrip/server/setup/dict/GeoLocation.xml");
        InputStream strm = new FileInputStream(file);
        Element root;
        try {
            root = DocumentBuilderHelper.parse(XUtil.createSource(strm)).getDocumentElement();
        } finally {
            // The input stream is closed here, before the same file is opened for writing at the
            // end.
            strm.close();
        }
        Map<String, GeoLocation> codesMap = new HashMap<>();
        // Several locations can share one CRT code, so each code maps to a list; a code seen once
        // gives a one-element list.
        Map<String,List<GeoLocation>> crtMap = new HashMap<>();
        List<GeoLocation> allLocations = new ArrayList<>();
        for (Element elm : XmlUtil.getElements(root, "object")) {
            GeoLocation dict = new GeoLocation();
            dict.fromXML(elm);
            if (TextUtil.isBlank(dict.getUid()))
                throw new Exception("no uid");
            // If two entries share a code, the later one replaces the earlier in this map, but
            // both stay in allLocations and are both written out.
            codesMap.put(dict.getCode(), dict);
            String crtCode = dict.getCodeVariants().get(CodeSystem.CRT.name());
            if (crtCode != null) {
                List<GeoLocation> locs = crtMap.get(crtCode);
                if (locs == null) {
                    locs = new ArrayList<>();
                    crtMap.put(crtCode, locs);
                }
                locs.add(dict);
            }
            allLocations.add(dict);
        }
        // Membership is tested with contains on the region list, so this reference is matched by
        // its equality with references already read from the file.
        GeoRegionReference dvfoRegion = new GeoRegionReference("DVFO", "Дальневосточный федеральный округ");
        for (String code : codes) {
            List<GeoLocation> locs = crtMap.get(code);
            if (locs == null)
                continue;
            for (GeoLocation loc : locs) {
                if (loc.getRegions().contains(dvfoRegion))
                    continue;
                // An airport is skipped when its parent's CRT code is also in the set. For
                // example, an airport with CRT code A under a city with CRT code B gets no region
                // when B is listed, because the city itself is tagged instead.
                if (loc.getType() == LocationType.AIRPORT && loc.getParent() != null) {
                    GeoLocation parent = codesMap.get(loc.getParent().getCode());
                    if (parent != null && codes.contains(parent.getCodeVariants().get(CodeSystem.CRT.name())))
                        continue;
                }
                if (!loc.getRegions().contains(dvfoRegion))
                    loc.getRegions().add(dvfoRegion);
            }
        }
        try (FileOutputStream faos = new FileOutputStream(file)){
            Document result = DocumentBuilderHelper.newDocument();
            result.appendChild(result.createElement("objects"));
            // totalCount is the number of all parsed locations, not the number that were changed.
            result.getDocumentElement().setAttribute("totalCount", Integer.toString(allLocations.size()));
            for (GeoLocation obj : allLocations) {
                Element elm = result.createElement("object");
                result.getDocumentElement().appendChild(elm);
                // Each object records the class name of its GeoLocation.
                elm.setAttribute("class", obj.getClass().getName());
                obj.toXML(elm);
            }
            XUtil.newTransformer().transform(new DOMSource(result), new StreamResult(faos));
        }
    }

}
