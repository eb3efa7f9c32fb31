/*
 * Before a Contract or a TripartiteContract is stored, it passes the entity's rule set to
 * RulesOptimizationHelper.optimize so the saved rules are in optimized form. Every other entity,
 * and every delete, is left untouched. The priority is a constant zero.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.rules.RulesOptimizationHelper;

public class StandardRulesOptimizationInterceptor implements EntityInterceptor {
    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        BaseEntity entity = data.getEntity();
        // Both checks use instanceof, so subclasses are included. The Contract branch is tried
        // first, and each save optimizes at most one rule set.
        if (entity instanceof Contract) {
            Contract contract = (Contract)entity;
            RulesOptimizationHelper.optimize(contract.getRuleSet());
        } else if (entity instanceof TripartiteContract) {
            TripartiteContract tripartiteContract = (TripartiteContract)entity;
            RulesOptimizationHelper.optimize(tripartiteContract.getRuleSet());
        }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public double getPriority() {
        return 0;
    }
}
