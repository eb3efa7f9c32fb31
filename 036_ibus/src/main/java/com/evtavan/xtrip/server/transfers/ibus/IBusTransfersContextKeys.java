package com.evtavan.xtrip.server.transfers.ibus;

/**
 * Keys for objects that transfer-flow components store in and read from the message context; each
 * key names one slot, so two components using the same key share that object.
 */
public enum IBusTransfersContextKeys {
    TRANSFERS_SEARCH_IS_BACK_DIRECTION,
    TRANSFERS_SEARCH_REQUEST,
    TRANSFERS_SEARCH_RESPONSE,
    TRANSFERS_SEARCH_GDS_RESPONSE,

    /**
     * Запрос на поиск локаций
     */
    TRANSFERS_LOCATION_SEARCH_REQUEST,
    /**
     * Ответ на запрос на поиск локаций
     */
    TRANSFERS_LOCATION_SEARCH_RESPONSE,
    /**
     * Ответ мультиколла сюда складывается
     */
    TRANSFERS_MULTICALL_RESULT,
    TRANSFERS_GDS_SEARCH_RESPONSE,
    /**
     * "склеенный" запрос по трансферам, который отправляется в GDS
     */
    TRANSFERS_GDS_SEARCH_REQUEST,
    /**
     * список найденных мест
     */
    TRANSFERS_PLACES_LIST,
    TRANSFERS_LOG_DOCUMENT,
    TRANSFER_RESERVATIONS,
    TRANSFERS_GDS_ACCOUNT_CODE_SYSTEM_MAP,
    TRANSFERS_EXISTING_PLACES,

    TRANSFERS_PRICING_RESULT
}
