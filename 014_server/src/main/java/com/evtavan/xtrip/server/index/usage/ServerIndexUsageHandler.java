/*
 * Records, per source and report, which index fields are used, as IndexUsage assets written on a
 * background pool. Each public stat method calls stat with one flag set. stat reads the caller's
 * usage context, then submits a task that loads or creates the record under a composite key and
 * saves it only when a flag newly turns on. When disabled, no pool is created, every stat call
 * returns at once, and dispose has nothing to shut down.
 */
package com.evtavan.xtrip.server.index.usage;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.usage.IndexUsage;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.usage.IndexUsageSource;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.Properties;

public class ServerIndexUsageHandler extends IndexUsageHandler implements Disposable{

    private boolean enabled;

    private ExecutorServiceFacade facade=null;

    /**
     * Enabled only when the property equals "true", ignoring case. A missing property gives null,
     * which equalsIgnoreCase treats as false, so the handler stays off.
     */
    public ServerIndexUsageHandler(Properties props){
        this.enabled = "true".equalsIgnoreCase(props.getProperty("index-usage-handler.enabled"));
        if(enabled){
            // The pool has a single worker thread, so submitted load-then-save tasks run one at a
            // time.
            this.facade = ExecutorServiceFacade.get().newFixedThreadPool("server-index-usage-handler",1);
        }
    }

    public ServerIndexUsageHandler(boolean enabled){
        this.enabled = enabled;
        if(enabled){
            this.facade = ExecutorServiceFacade.get().newFixedThreadPool("server-index-usage-handler",1);
        }
    }

    public void statRetrieving(String indexId, String fieldId) {
        this.stat(indexId, fieldId,true,false,false);
    }

    private void stat(String indexId, String fieldId,boolean retrieved, boolean sorted, boolean filtered){
        if(!enabled) return;
        // Context values are read here, on the calling thread, so the task uses what the caller
        // had set rather than what the worker thread sees.
        IndexUsageHandler.IndexUsageContext ctx = context.get();
        IndexUsageSource source = ctx == null ? IndexUsageSource.OTHER : ctx.source;
        String reportId = ctx == null ? null : ctx.reportId;
        String reportDescriptionUid =ctx == null ? null : ctx.reportDescriptionId;
        facade.submit(()->{
            if(LogicalStorage.get().getUser() == null){
                LogicalStorage.get().setUser("system");
            }
            // The key is the source, then reportDescriptionUid (or reportId when that is blank),
            // then the index and the field. With no context both report values are null, so index
            // orders and field amount give OTHER_null_orders_amount.
            String compaundKey = String.format("%s_%s_%s_%s",source.name(),TextUtil.isBlank(reportDescriptionUid) ? reportId : reportDescriptionUid,indexId,fieldId);
            IndexUsage usage = AssetsStorage.get().load(IndexUsage.class,compaundKey);
            if(usage == null){
                usage = new IndexUsage(compaundKey);
                usage.setReportId(reportId);
                usage.setSource(source);
                usage.setReportDescriptionUid(reportDescriptionUid);
                usage.setFieldId(fieldId);
                usage.setIndexId(indexId);
            }
            // Flags only move from false to true, and the record is saved only if one did, so
            // repeated identical calls load but do not write.
            boolean changed = false;
            if(retrieved && !usage.isRetrieved()){
                changed = true;
                usage.setRetrieved(true);
            }
            if(filtered && !usage.isFiltered()){
                changed = true;
                usage.setFiltered(true);
            }
            if(sorted && !usage.isSorted()){
                changed = true;
                usage.setSorted(true);
            }
            if(changed) {
                AssetsStorage.get().save(usage);
            }
        });
    }

    @Override
    public void statSorting(String indexId, String fieldId) {
        this.stat(indexId, fieldId,false, true,false);
    }

    @Override
    public void statFiltering(String indexId, String fieldId) {
        this.stat(indexId, fieldId,false, false, true);
    }

    @Override
    public boolean isStatEnabled() {
        return enabled;
    }

    @Override
    public void dispose() {
        if(facade != null) {
            facade.dispose();
        }
    }
}
