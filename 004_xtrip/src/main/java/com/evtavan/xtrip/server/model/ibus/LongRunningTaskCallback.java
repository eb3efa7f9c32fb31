package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.system.Message;

/**
 * Lets a long-running task report progress, check for cancellation and record events.
 */
public interface LongRunningTaskCallback {
    /**
     * Обновить прогресс выполнения задачи
     */
    void updateProgress(byte progress);

    /**
     * Признак, что задачу надо прекратить выполнять
     */
    boolean isToBeStopped();

    /**
     * Добавление события
     */
    void addEvent(String name, Message message);

}
