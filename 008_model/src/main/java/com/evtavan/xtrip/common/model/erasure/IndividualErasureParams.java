/*
 * Holds the search criteria for erasing one subject's data and reports the INDIVIDUAL kind. The
 * criteria go to and come back from the XML child named criteria through XHelper collection calls.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Parameters of the erasure of one subject's personal data.
 */
public class IndividualErasureParams extends GenericErasureParams {

    private static final long serialVersionUID = 422352866634680791L;

    /**
     * Final and created once, with no setter, so callers add or remove criteria through the live
     * list that getCriteria returns.
     */
    private final List<ErasureSearchCriterion> criteria = new ArrayList<>();

    public IndividualErasureParams() {
        super();
    }

    public IndividualErasureParams(String uid) {
        super(uid);
    }

    public List<ErasureSearchCriterion> getCriteria() {
        return criteria;
    }

    public ErasureParamsType getType() {
        return ErasureParamsType.INDIVIDUAL;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "criteria", criteria);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first makes fromXML replace the criteria already held instead of appending to
        // them, so reading into the same object twice gives no duplicates.
        criteria.clear();
        criteria.addAll(XHelper.<ErasureSearchCriterion>readCollection(elm, "criteria"));
    }
}
