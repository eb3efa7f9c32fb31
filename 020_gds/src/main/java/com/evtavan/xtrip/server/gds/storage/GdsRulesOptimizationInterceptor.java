/*
 * When online GDS is enabled, saving a SalesPoint or a CommonAirlineSettings entity passes its
 * rule set to RulesOptimizationHelper.optimize. Other entity types pass through unchanged, and
 * deletes do nothing.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.common.gds.model.CommonAirlineSettings;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;
import com.evtavan.xtrip.server.model.rules.RulesOptimizationHelper;

public class GdsRulesOptimizationInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // With online GDS disabled, no entity is touched, so rule sets are saved exactly as given.
        if (!AppConfiguration.get().isOnlineGdsEnabled()) {
            return;
        }
        BaseEntity entity = data.getEntity();
        // Only these two entity types carry a rule set handled here; an entity of any other type
        // skips both branches.
        if (entity instanceof SalesPoint) {
            SalesPoint salesPoint = (SalesPoint)entity;
            RulesOptimizationHelper.optimize(salesPoint.getRuleSet());
        }
        else if (entity instanceof CommonAirlineSettings) {
            CommonAirlineSettings settings = (CommonAirlineSettings)entity;
            RulesOptimizationHelper.optimize(settings.getRuleSet());
        }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

}
