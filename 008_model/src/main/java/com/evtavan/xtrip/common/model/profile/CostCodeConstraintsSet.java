/*
 * Groups constraints between an organization's cost codes as three lists of uid strings: related
 * cost codes, and cost code properties allowed to be empty or to take wildcards.
 * CostCodeProperties embeds this set. The lists are final, start empty, and are filled through
 * their getters or by fromXML.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Constraints between the cost codes of an organization.
 */
public class CostCodeConstraintsSet extends BaseIdentity {

    private static final long serialVersionUID = 346586215087157972L;

    /**
     * Entries are bare uid strings, not objects, so these lists do not keep the referenced cost
     * codes or properties in step.
     */
    private final List<String> relatedCostCodesUIDS = new ArrayList<>();
    private final List<String> emptyValuesCostCodePropertiesUIDS = new ArrayList<>();
    private final List<String> wildcardCostCodePropertiesUIDS = new ArrayList<>();

    public CostCodeConstraintsSet() {
        super();
    }

    public CostCodeConstraintsSet(String uid) {
        super(uid);
    }

    public List<String> getRelatedCostCodesUIDS() {
        return relatedCostCodesUIDS;
    }

    public List<String> getEmptyValuesCostCodePropertiesUIDS() {
        return emptyValuesCostCodePropertiesUIDS;
    }

    public List<String> getWildcardCostCodePropertiesUIDS() {
        return wildcardCostCodePropertiesUIDS;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Each list is written under its own key. fromXML reads the same three keys back in the
        // same order.
        XHelper.writeCollection(elm, "relatedCostCodesUIDS", relatedCostCodesUIDS);
        XHelper.writeCollection(elm, "emptyValuesCostCodePropertiesUIDS", emptyValuesCostCodePropertiesUIDS);
        XHelper.writeCollection(elm, "wildcardCostCodePropertiesUIDS", wildcardCostCodePropertiesUIDS);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each list is cleared before refilling, so loading into an object that already has
        // entries replaces them rather than appending.
        relatedCostCodesUIDS.clear();
        relatedCostCodesUIDS.addAll(XHelper.<String>readCollection(elm, "relatedCostCodesUIDS"));
        emptyValuesCostCodePropertiesUIDS.clear();
        emptyValuesCostCodePropertiesUIDS.addAll(XHelper.<String>readCollection(elm, "emptyValuesCostCodePropertiesUIDS"));
        wildcardCostCodePropertiesUIDS.clear();
        wildcardCostCodePropertiesUIDS.addAll(XHelper.<String>readCollection(elm, "wildcardCostCodePropertiesUIDS"));
    }
}
