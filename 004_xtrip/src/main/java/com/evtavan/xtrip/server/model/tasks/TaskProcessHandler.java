package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;

public interface TaskProcessHandler<E extends BaseEntity> {
    
    String getId();
    
    /**
     * long running process, should return true until task was stopped
     */
    boolean process(E entity) throws Exception;
}
