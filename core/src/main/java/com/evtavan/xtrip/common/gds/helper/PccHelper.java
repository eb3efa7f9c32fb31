package com.evtavan.xtrip.common.gds.helper;

import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameter;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

/**
 * PCC (pseudo city codes) of the GDS parameters: the search, booking and ticketing PCC chosen by
 * the rules, given by code and, where the rules name a PCC of a sales point, by reference; and the
 * PCC of a sales point by its code and GDS.
 */
public final class PccHelper {

    private PccHelper() {
    }

    /**
     * Both the code and the reference are replaced. Readers prefer the code and use the reference
     * only when the code is null.
     */
    public static void setSearchPcc(GDSParameters parameters, String code, NestedEntityReference<SalesPoint, Pcc> ref) {
        parameters.setSearchPcc(code);
        parameters.setSearchPccRef(ref);
    }

    public static void setBookingPcc(GDSParameters parameters, String code, NestedEntityReference<SalesPoint, Pcc> ref) {
        parameters.setBookingPcc(code);
        parameters.setBookingPccRef(ref);
    }

    public static void setTicketingPcc(GDSParameters parameters, String code, NestedEntityReference<SalesPoint, Pcc> ref) {
        parameters.setTicketingPcc(code);
        parameters.setTicketingPccRef(ref);
    }

    public static String getSearchPccCode(GDSParameters parameters) {
        return getCode(parameters.getSearchPcc(), parameters.getSearchPccRef());
    }

    public static String getBookingPccCode(GDSParameters parameters) {
        return getCode(parameters.getBookingPcc(), parameters.getBookingPccRef());
    }

    public static String getTicketingPccCode(GDSParameters parameters) {
        return getCode(parameters.getTicketingPcc(), parameters.getTicketingPccRef());
    }

    /**
     * The booking PCC: the one the rules referenced, else the one of its code in the sales point
     * (any sales point without one); null when none is found.
     */
    public static Pcc getBookingPcc(GDSParameters parameters, EntityReference<SalesPoint> salesPoint, GdsName gds) {
        return getPcc(parameters.getBookingPcc(), parameters.getBookingPccRef(), salesPoint, gds);
    }

    /**
     * Same lookup as getBookingPcc, on the ticketing fields.
     */
    public static Pcc getTicketingPcc(GDSParameters parameters, EntityReference<SalesPoint> salesPoint, GdsName gds) {
        return getPcc(parameters.getTicketingPcc(), parameters.getTicketingPccRef(), salesPoint, gds);
    }

    /**
     * The PCC of the code and GDS among those of the sales point; null when none.
     */
    public static Pcc findPcc(EntityReference<SalesPoint> salesPoint, String code, GdsName gds) {
        if (salesPoint == null || code == null) {
            return null;
        }
        // A sales point reference that cannot be resolved gives null.
        EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(salesPoint);
        return ctr == null ? null : findPcc(ctr.getEntity(), code, gds);
    }

    /**
     * The PCC of the code and GDS in any sales point; null when none.
     */
    public static Pcc findPcc(String code, GdsName gds) {
        if (code == null) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        // The index only narrows the candidates. Each source is checked again for the exact code
        // and GDS.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(SalesPointIndex.Property.pccs.name(), code));
        // When several sales points have the PCC, the first one in search order wins.
        for (SalesPointIndex index : EntityStorage.get().search(SalesPointIndex.class, query).getData()) {
            Pcc result = findPcc(index.getSource(), code, gds);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * The PCC of the code and GDS in the sales point, else in any sales point.
     */
    public static Pcc findPccGds(String code, GdsName gds, EntityReference<SalesPoint> salesPoint) {
        Pcc result = findPcc(salesPoint, code, gds);
        return result != null ? result : findPcc(code, gds);
    }

    /**
     * The value of the parameter of the PCC; null when the PCC or the parameter is missing.
     */
    public static String getPccParameter(Pcc pcc, PccParameterName name) {
        if (pcc == null) {
            return null;
        }
        for (PccParameter parameter : pcc.getParameters()) {
            // The first parameter with the name wins.
            if (parameter.getName() == name) {
                return parameter.getValue();
            }
        }
        return null;
    }

    private static Pcc findPcc(SalesPoint salesPoint, String code, GdsName gds) {
        for (Pcc pcc : salesPoint.getPccs()) {
            // The code is compared exactly, with case. A null GDS, or a PCC without a GDS, matches
            // any GDS.
            if (code.equals(pcc.getCode()) && (gds == null || pcc.getGdsName() == null || gds == pcc.getGdsName())) {
                return pcc;
            }
        }
        return null;
    }

    private static Pcc getPcc(String code, NestedEntityReference<SalesPoint, Pcc> ref, EntityReference<SalesPoint> salesPoint, GdsName gds) {
        // A reference that no longer resolves falls back to the search by code rather than giving
        // null.
        if (ref != null) {
            Pcc result = EntityStorageHelper.resolve(ref);
            if (result != null) {
                return result;
            }
        }
        // With a sales point given, only that sales point is searched. Unlike findPccGds, there is
        // no fall back to the others.
        return salesPoint != null ? findPcc(salesPoint, code, gds) : findPcc(code, gds);
    }

    private static String getCode(String code, NestedEntityReference<SalesPoint, Pcc> ref) {
        // The code wins over the reference. When both are null, the result is null.
        if (code != null || ref == null) {
            return code;
        }
        Pcc pcc = EntityStorageHelper.resolve(ref);
        return pcc == null ? null : pcc.getCode();
    }
}
