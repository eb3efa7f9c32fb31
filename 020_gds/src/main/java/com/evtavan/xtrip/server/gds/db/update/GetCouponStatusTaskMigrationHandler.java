/*
 * Finds scheduled task settings that run the GetCouponStatusTask job class and rewrites them to
 * run IBusInvokerTask instead. It adds a routeId entry to each one's data map naming the coupon
 * status update route. Settings are saved one by one, only when they match.
 */
package com.evtavan.xtrip.server.gds.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.tasks.standard.IBusInvokerTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class GetCouponStatusTaskMigrationHandler implements SetupUpdateHandler{
    @Override
    public void execute(Element command) throws Exception {
        SearchQuery query=new SearchQuery();
        // The type filter is what makes the cast to ScheduledTaskSettings below hold. Without it,
        // other settings kinds would reach the cast.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type.name(), SystemSettingsType.SCHEDULED_TASK_SETTINGS));
        for(BasicSystemSettingsIndex idx:EntityStorage.get().search(BasicSystemSettingsIndex.class,query).getData()){
            EntityContainer<BaseSystemSettings> ctr = EntityStorage.get().resolve(idx.getSource());
            ScheduledTaskSettings settings = (ScheduledTaskSettings) ctr.getEntity();
            // The old job class is matched by its fully qualified name as a string. The literal
            // comes first, so a null job class just fails the check. Once migrated, a task has the
            // new job class, so a rerun neither matches it nor adds a second routeId.
            if("com.evtavan.xtrip.server.gds.ibus.getCouponStatus.GetCouponStatusTask".equals(settings.getJobClass())){
                settings.setJobClass(IBusInvokerTask.class.getName());
                // The routeId entry is appended to the existing data map, and the entries already
                // there stay.
                settings.getDataMap().add(NamedValueHelper.namedValue("routeId","gds:update-coupon-status-task:update-coupon-status-task"));
                ctr.getVersionInfo().setDataSource("GetCouponStatusTaskMigrationHandler");
                EntityStorage.get().save(ctr,true);
            }
        }
    }
}
