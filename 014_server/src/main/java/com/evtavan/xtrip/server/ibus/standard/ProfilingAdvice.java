/*
 * Times each pass through the advised step. before stores the current epoch milliseconds in the
 * message context, and after reads that value back and reports it to the profiler and to the
 * metrics. A blank profiling key makes both halves return without doing anything.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.profiling.Profiler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.metrics.Metrics;

import java.util.Map;

public class ProfilingAdvice extends BaseAdvice {

    private String profilingKey;
    private String startTimeKey;


    @Override
    public void configure(Map<String, String> params) throws Exception {
        this.profilingKey = params.get("profiling-key");
        // Each configured instance gets its own UUID-suffixed start-time key, so two profiling
        // advices on one message do not overwrite each other's start time.
        this.startTimeKey = String.format("start-time-%s", UUIDGenerator.generate(false).toString());
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        if (TextUtil.isBlank(profilingKey)) {
            return;
        }
        ctx.putObject(startTimeKey, System.currentTimeMillis());
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        if (TextUtil.isBlank(profilingKey)) {
            return;
        }
        Long startTime = ctx.getMandatoryObject(startTimeKey);
        Profiler.get().updateTiming(profilingKey, startTime, null);
        // The metric name is the profiling key with a "profiling." prefix.
        Metrics.get().timingAndEvent("profiling." + profilingKey, startTime);
    }
}
