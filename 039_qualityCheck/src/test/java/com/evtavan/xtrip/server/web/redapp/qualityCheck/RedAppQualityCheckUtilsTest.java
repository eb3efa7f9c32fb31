/*
 * Gives RedAppQualityCheckUtils.initProperties an itinerary with two SSRs, and null for its other
 * two arguments, then checks the two document flags it sets on the QualityCheckPropertySet.
 */
package com.evtavan.xtrip.server.web.redapp.qualityCheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evtavan.xtrip.common.model.redapp.sws.Itinerary;
import com.evtavan.xtrip.common.model.redapp.sws.SpecialService;
import com.evtavan.xtrip.common.model.rules.standard.qualityCheck.QualityCheckPropertySet;

/** The properties the quality check gives its rules from a PNR. */
public class RedAppQualityCheckUtilsTest {

    private static SpecialService ssr(String code, String docType) {
        SpecialService result = new SpecialService();
        result.setCode(code);
        result.setDocType(docType);
        return result;
    }

    @Test
    public void onlyDocsSsrsDecideWhetherDocumentsOtherThanBirthDatesArePresent() {
        Itinerary itinerary = new Itinerary();
        // The DOCS entry of type DB is expected to set hasSsrDocsDb but not isSsrDocs. The VGML
        // entry is not a DOCS SSR, so it must leave isSsrDocs false as well.
        itinerary.getSsrs().add(ssr("DOCS", "DB"));
        itinerary.getSsrs().add(ssr("VGML", null));
        QualityCheckPropertySet set = new QualityCheckPropertySet();
        RedAppQualityCheckUtils.initProperties(set, itinerary, null, null);
        assertTrue(set.hasSsrDocsDb());
        assertFalse(set.isSsrDocs());
    }
}
