/*
 * Moves rules in the DOCO_DOCA, VOID_SETTINGS and FOID filtering categories from sales points into
 * the shared common airline settings. execute first copies the matching rules from the main sales
 * point, which a subclass supplies, into the settings rule set and saves it. It then walks the
 * indexed sales points and strips the same categories from each one. copy and remove read one
 * category set from getMigratingFilteringCategories, so overriding that method changes both steps
 * together.
 */
package com.evtavan.xtrip.server.gds.db.update;

import com.evtavan.xtrip.common.gds.model.CommonAirlineSettings;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineFilteringCategories;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineRulesHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public abstract class BaseCommonRulesMigrationHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        EntityContainer<SalesPoint> salesPointCtr = getMainSalesPointContainer();
        EntityContainer<CommonAirlineSettings> settingsCtr = CommonAirlineRulesHelper.getCommonAirlineSettingsContainer();
        // The copy must happen and be saved before the removal pass: if the main sales point is
        // among the indexed ones, its migrating rules are gone after the loop below.
        copy(salesPointCtr.getEntity().getRuleSet(), settingsCtr.getEntity().getRuleSet());
        settingsCtr.getVersionInfo().setDataSource(MiscUtil.getSimpleClassName(getClass()));
        EntityStorage.get().save(settingsCtr, true);
        // The SearchQuery has no criteria. Each index found is resolved to its container through
        // getSource, stripped, stamped and saved on its own.
        for (SalesPointIndex idx : EntityStorage.get().search(SalesPointIndex.class, new SearchQuery()).getData()) {
            EntityContainer<SalesPoint> ctr = EntityStorage.get().resolve(idx.getSource());
            remove(ctr.getEntity().getRuleSet());
            ctr.getVersionInfo().setDataSource(MiscUtil.getSimpleClassName(getClass()));
            EntityStorage.get().save(ctr, true);
        }
    }

    /**
     * Supplies the sales point whose rules become the common settings. Its rule set may be null,
     * and copy then adds nothing.
     */
    protected abstract EntityContainer<SalesPoint> getMainSalesPointContainer();

    /**
     * Returns the ids of the categories to migrate, compared against
     * getFilteringCategory().getId(). A new set is built on every call, so callers may change it
     * freely.
     */
    protected Set<String> getMigratingFilteringCategories() {
        Set<String> result = new HashSet<String>();
        result.add(CommonAirlineFilteringCategories.DOCO_DOCA.getId());
        result.add(CommonAirlineFilteringCategories.VOID_SETTINGS.getId());
        result.add(CommonAirlineFilteringCategories.FOID.getId());
        return result;
    }

    /**
     * Adds the matching RuleSettings objects themselves to the target list, without cloning them.
     * Rules with no filtering category, or with an id outside the migrating set, are left out. A
     * null source is a no-op.
     */
    protected void copy(RuleSet from, RuleSet to) {
        if (from == null) {
            return;
        }
        Set<String> categories = getMigratingFilteringCategories();
        for (RuleSettings rs : from.getRules()) {
            if (rs.getFilteringCategory() == null || !categories.contains(rs.getFilteringCategory().getId())) {
                continue;
            }
            to.getRules().add(rs);
        }
    }

    /**
     * Removes exactly the rules that copy would take: a category present and its id in the
     * migrating set. Rules with a null category stay.
     */
    protected void remove(RuleSet rules) {
        if (rules == null) {
            return;
        }
        Set<String> categories = getMigratingFilteringCategories();
        // Removal goes through the Iterator so the list can change during the walk. A for-each
        // loop calling List.remove would throw ConcurrentModificationException on standard
        // collections.
        Iterator<RuleSettings> iter = rules.getRules().iterator();
        while (iter.hasNext()) {
            RuleSettings rs = iter.next();
            if (rs.getFilteringCategory() == null || !categories.contains(rs.getFilteringCategory().getId())) {
                continue;
            }
            iter.remove();
        }
    }

}
