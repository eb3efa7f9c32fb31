/*
 * Rejects saving a contract or model contract whose currently active rules contain a penalty
 * result that points to no available penalty entity. onSave acts only when the global operation
 * context marks the call as a client SAVE operation and the container's declared type is exactly
 * ModelContract or Contract. checkConsistency then walks the rule set and throws an admin error at
 * the first stale penalty reference. Deletion is not checked.
 */
package com.evtavan.xtrip.server.gds.interceptors;

import com.evtavan.xtrip.common.gds.rules.AutoRefundActions;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.fx.rpc.EntityServiceImpl;

import java.util.Date;

public class CheckPenaltiesConsistencyInterceptor implements EntityInterceptor {

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // The operation kind is read from the parameters of the global operation context; when it
        // is absent or names any other operation, nothing is checked.
        EntityServiceImpl.ClientEntityOperation operation = (EntityServiceImpl.ClientEntityOperation) LogicalStorage.get().getEntityStorage().getGlobalOperationContext().getParameters().get("KEY_CLIENT_ENTITY_OPERATION");
        if (operation == EntityServiceImpl.ClientEntityOperation.SAVE) {
            if (ModelContract.class.equals(data.getEntityType())) {
                ModelContract modelContract = (ModelContract) data.getEntity();
                checkConsistency(modelContract.getRuleSet());
            }
            if (Contract.class.equals(data.getEntityType())) {
                Contract contract = (Contract) data.getEntity();
                checkConsistency(contract.getRuleSet());
            }
        }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public double getPriority() {
        return 0;
    }

    private void checkConsistency(RuleSet ruleSet) {
        // A contract without a rule set passes the check.
        if (ruleSet == null) {
            return;
        }
        Date date = new Date();
        for (RuleSettings rs : ruleSet.getRules()) {
            // Rules outside their validity period at the current moment are ignored; a null begin
            // or end leaves that side of the period open.
            if ((rs.getPeriodBegin() != null && rs.getPeriodBegin().after(date)) || (rs.getPeriodEnd() != null && rs.getPeriodEnd().before(date))) {
                continue;
            }
            for (RuleResult rr : rs.getResults()) {
                if (AutoRefundActions.PENALTY == rr.getAction()) {
                    // The value of a penalty result is cast to RuleResultValue; a missing target,
                    // or one that EntityStorage reports as unavailable, fails the check.
                    RuleResultValue rrv = (RuleResultValue) rr.getValue();
                    if (rrv.getTarget() != null && EntityStorage.get().isAvailable(rrv.getTarget().getType(), rrv.getTarget().getUid())) {
                        continue;
                    }
                    // The rule number is 1-based, and a present name follows it in parentheses
                    // with a trailing space; e.g. the second rule named Late gives 2 and "(Late)
                    // ", while an unnamed rule gives only the number.
                    throw Xeption.forAdmin("в правиле № {0} {1}содержится неактуальная ссылка на штраф", ruleSet.getRules().indexOf(rs) + 1, rs.getName() == null ? "" : String.format("(%s) ", rs.getName()));
                }
            }
        }
    }
}
