/*
 * Serializable, immutable pairing of a task's info record with a task state, both public final
 * fields set once by the constructor.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;

import java.io.Serializable;

public class StopTaskData implements Serializable {

    private static final long serialVersionUID = -349966383163025688L;

    public final LongRunningTaskInfo taskInfo;
    public final LongRunningTaskInfo.State taskState;
    
    public StopTaskData(LongRunningTaskInfo taskUidValue, LongRunningTaskInfo.State taskStateValue){
	taskInfo = taskUidValue;
	taskState = taskStateValue;
    }
}
