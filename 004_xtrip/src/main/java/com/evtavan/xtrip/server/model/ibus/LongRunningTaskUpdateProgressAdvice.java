/*
 * Reports a long-running task's progress as items are processed, mapping the count onto the range
 * from START_PROGRESS to END_PROGRESS. When the first-pass flag is TRUE, before resets the
 * counters, reads the total from the SIZE_KEY context key and sets the flag to FALSE. after counts
 * one item, and when the rounded value rises it passes that value to the context's task callback
 * along with a "progress" event. The counters live in the instance, so one instance tracks one run
 * at a time.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.Map;

public class LongRunningTaskUpdateProgressAdvice extends BaseAdvice {
    private String sizeKey;
    private int size;
    private int processed;
    private int lastProgress;
    private int startProgress;
    private int endProgress;
    private Date lastDate;


    @Override
    public void configure(Map<String, String> params) throws Exception {
        sizeKey = params.get("SIZE_KEY");
        String startProgressStr = params.get("START_PROGRESS");
        if (!TextUtil.isBlank(startProgressStr)) {
            startProgress = Integer.parseInt(startProgressStr);
        } else {
            startProgress = 0;
        }

        String endProgressStr = params.get("END_PROGRESS");
        if (!TextUtil.isBlank(endProgressStr)) {
            endProgress = Integer.parseInt(endProgressStr);
        } else {
            endProgress = 0;
        }
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        if (Boolean.TRUE.equals(ctx.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_FIRST_PASS))) {
            ctx.putObject(IBusStandardContextKeys.LONG_RUNNING_TASK_FIRST_PASS, Boolean.FALSE);
            lastDate = new Date();
            processed = 0;
            // Starting from startProgress means nothing is reported until progress moves above the
            // lower bound.
            lastProgress = startProgress;
            Integer sizeValue = ctx.getMandatoryObject(sizeKey);
            size = sizeValue.intValue();
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        LongRunningTaskCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
        processed++;
        // E.g. start 10, end 90, size 4: after the first item 10 + round(80 * 1 / 4) = 30, after
        // the second 50.
        int newProgress = startProgress + (int) Math.round((endProgress - startProgress) * 1.0 * processed / size);
        Date currentDate = new Date();
        lastDate = currentDate;
        // Reporting only on a rise avoids repeated calls when several items round to the same
        // value.
        if (newProgress > lastProgress)  {
            lastProgress=newProgress;
            callback.updateProgress((byte)newProgress);
            callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, "обработано {0} объектов из {1}", processed, size));
        }
    }
}
