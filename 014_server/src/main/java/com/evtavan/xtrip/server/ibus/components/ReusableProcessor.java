package com.evtavan.xtrip.server.ibus.components;

/**
 * Процессор, который можно использоваться в различных маршрутах
 */
public interface ReusableProcessor {
}
