package com.evtavan.xtrip.server.hotels2.ibus;

/**
 * Keys for objects passed between hotel processors through MessageContext. The expected value type
 * is documented per key where known.
 */
public enum IBusHotelsContextKeys {

    HOTELS_AGGREGATOR_SETTINGS,
    HOTELS_AGGREGATOR_REQUEST_DATA,
    /**
     * Holds the validated payload put by HotelsAggregatorWsResponseParser.
     */
    HOTELS_AGGREGATOR_RESPONSE,

    /**
     * Объект HotelsAggregatorGdsAccount
     */
    HOTELS_GDS_ACCOUNT,

    /**
     * Объект HotelsAggregatorGdsAccountOperation или коллекция таких объектов
     */
    HOTELS_GDS_ACCOUNT_OPERATION,

    HOTELS_MEAL_ITEMS,


    HOTELS_BASE_HOTEL_PARAMS,

    /**
     * Объект HotelsSearchHotelsParams
     */
    HOTELS_SEARCH_HOTELS_PARAMS,

    /**
     * Объект HotelsImportBookingParams
     */
    HOTELS_IMPORT_BOOKING_PARAMS,


    /**
     * Объект HotelsLoadReservationsParams
     */
    HOTELS_LOAD_RESERVATIONS_PARAMS,

    /**
     * Объект HotelsAutocompleteParams
     */
    HOTELS_AUTOCOMPLETE_PARAMS,

    /**
     * Объект HotelsGetLocationsParams
     */
    HOTELS_GET_LOCATIONS_PARAMS,

    HOTELS_GEO_LOCATIONS,

    /**
     * Объект HotelsSearchOffersParams
     */
    HOTELS_SEARCH_OFFERS_PARAMS,


    HOTELS_HOTEL_CARD,


    HOTELS_HOTEL_FOLDER,

    HOTELS_HOTEL_SUMMARY_LIST,

    HOTELS_CITIES_SUMMARY_LIST,

    HOTELS_CITIES_HOTEL_AVAILABILITY_MAP,

    HOTELS_HOTEL_CARD_LIST,


    HOTELS_SEARCH_TOKEN,

    /**
     * Map<HotelLoader,HotelsMultiCallHotelSourceStatistics>, возвращается из SearchOffersProcessor
     */
    HOTELS_SEARCH_OFFERS_MULTICALL_RESULT,


    /**
     * Filled and read by processors in this package; renaming a key breaks every processor that
     * uses it.
     */
    HOTELS_SEARCH_TOKEN_TO_GDS_ACCOUNT,
    HOTELS_FIND_RESERVATIONS_RESULT,
    HOTELS_LOAD_RESERVATIONS_RESULT,
    HOTELS_GET_IMAGES_PARAM,
    HOTELS_PRICING_PARAMS,
    HOTELS_PRICING_RESULT,

    HOTELS_CREATE_INTENTION_RESERVATION_PARAMS,
    HOTELS_CREATE_INTENTION_RESERVATION_RESULT,

    HOTELS_TIDY_UP_DATA,

    HOTELS_FIND_HOTELS_PARAMS,

    HOTELS_GET_GEOLOCATION_LOGS_PARAMS,
    HOTELS_GET_GEOLOCATION_LOGS_RESULT,


    /**
     * Для вывода в webui
     */
    HOTELS_WARNING_MESSAGES,

    /**
     * Map<HotelProvider, Integer> с приоритетами поставщиков
     */
    HOTELS_PROVIDER_PRIORITY,

    /**
     * Флаг-признак того, что файл бронирования был сохранён.
     */
    HOTELS_BOOKING_FILE_SAVED,

    HOTELS_RESERVATION,

    HOTELS_RESERVATION_CHANGED,

    /**
     * Products для сохранения, сразу после успешного добавления файла бронирования
     */
    PRODUCT_LIST,

    /**
     * Расчет комиссии для саммари по HOTELS2 резервации
     */
    SYNC_HOTEL_BOOKINGS_SUMMARY,

    /**
     * флаг, который указывает по какой либо причине обрабатывать файл бронирования. Например, лицо изменилось
     */
    SYNC_HOTEL_BOOKINGS_FLAG,

    /**
     * флаг, который указывает, что при синхронизации не надо менять показатель родительского продукта WITH_SHIPMENT
     */
    SYNC_HOTEL_BOOKINGS_DONT_CHANGE_PRODUCT_WITH_SHIPMENT,

    /**
     * Token для создания карты на стороне смарт
     */
    CARBE_CARD_UID,
    /**
     * CIR Token for bank card operations
     */
    TEMP_CARD_CIR_UID,
    /**
     * Объект SabreCard
     */
    SABRE_CARD,

    /**
     * Kept separate from TEMP_CARD_CIR_UID; the two keys are not interchangeable.
     */
    CIR_TOKEN,

    /**
     * флаг, который указывает, что выполняется смена режима подтверждения
     */
    CONFIRMATION_MODE_CHANGED,

    /**
     * флаг, который указывает, что выполняется смена режима подтверждения
     */
    CONFIRMATION_MODE_CHANGE_ACCEPTED,

}
