package com.evtavan.xtrip.server.model.cn;

/**
 * Фабрика сервисов работы с счетчиками
 *
 */
public interface ConsecutiveNumberServiceFactory {

    /**
     * May return null, in which case the publisher falls back to the standard service.
     */
    ConsecutiveNumberService getService();
}
