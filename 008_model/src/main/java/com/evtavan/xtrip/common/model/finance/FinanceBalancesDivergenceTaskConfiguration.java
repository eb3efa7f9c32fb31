/*
 * Configuration entity holding a list of search criteria and a "simple" flag. toXML and fromXML
 * handle both after the base entity fields, using the names "criterions" and "simple", and
 * copyFrom copies both.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Finance balances divergence task configuration.
 */
public class FinanceBalancesDivergenceTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 685450943249809139L;

    /**
     * The list is final and has no setter. Callers edit it through getCriterions, and fromXML and
     * copyFrom refill it in place.
     */
    private final List<SearchCriterion> criterions = new ArrayList<>();
    private boolean simple;

    public List<SearchCriterion> getCriterions() {
        return criterions;
    }

    public boolean isSimple() {
        return simple;
    }

    public void setSimple(boolean value) {
        simple = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "criterions", criterions);
        XHelper.writeBoolean(elm, "simple", simple);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The list is cleared so that a reused instance ends up with only the criteria in elm. A
        // null from readCollection leaves it empty.
        criterions.clear();
        List<SearchCriterion> criterionsValue = XHelper.readCollection(elm, "criterions");
        if (criterionsValue != null) {
            criterions.addAll(criterionsValue);
        }
        // False is passed as the default argument to readBoolean for this flag.
        simple = XHelper.readBoolean(elm, "simple", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        FinanceBalancesDivergenceTaskConfiguration src = (FinanceBalancesDivergenceTaskConfiguration) source;
        // The list is rebuilt from source's criterion objects themselves, so the two
        // configurations share SearchCriterion instances while keeping separate lists.
        criterions.clear();
        criterions.addAll(src.criterions);
        simple = src.simple;
    }
}
