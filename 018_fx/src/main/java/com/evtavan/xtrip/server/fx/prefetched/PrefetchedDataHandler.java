package com.evtavan.xtrip.server.fx.prefetched;

import com.evtavan.xtrip.common.fx.model.PrefetchedData;

/**
 * Предоставляет возможность наполнения prefetched данных
 */
public interface PrefetchedDataHandler {
    /**
     * Вызывается после полного заполнения prefetched данных по контексту агента
     * @param prefetchedData
     */
    void populate(PrefetchedData prefetchedData);
}
