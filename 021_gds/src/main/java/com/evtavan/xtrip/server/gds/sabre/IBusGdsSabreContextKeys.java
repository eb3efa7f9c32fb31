package com.evtavan.xtrip.server.gds.sabre;

/**
 * Keys for values passed between processors in the Sabre message context. The comments give the
 * meaning of each stored value.
 */
public enum IBusGdsSabreContextKeys {
    /**
     * Объединение типов/эджайлов/рэйтов
     */
    CABIN_TYPE_AIRLINES_COMBINATION,
    /**
     * Типы/эджайлы/рэйты
     */
    CABIN_TYPES,

    /**
     * Ответа на запрос ресурса OTA_AirLowFareSearch.
     */
    OTA_AIR_LOW_FARE_SEARCH_MULTICALL_RESULT,

    /**
     * Ответ на запрос по Multicall ресурсу (BFM 306).
     */
    PRICED_ITINERARIES,

    /**
     * Текущий предложенный вариант.
     */
    PRICED_ITINERARY,

   /**
     * Сведения для построения запроса по ресурсу AirPrice
     */
    AIR_PRICE_RQ_PARAMETERS,

    /**
     * Извлеченные из AirPrice последняя дата, когда можно пробить билет по бронированию
     */
    LAST_TICKETING_DATE,

    /**
     * Номера PQ, присвоенные обработанным AirPrice-ом пассажирам. Используется в name-select -- запросе на АИ с оплатой. Обрабатывается в SabreDaemonAirPayPriceQuoteProcessor
     */
    PQ_NUMBERS,

    /**
     * Name numbers of passengers, in the plural counterpart of NAME_NUMBER.
     */
    NAME_NUMBERS,

    /**
     * Номер, присвоенный пассажиру. Используется при запросах на аэро с опцией добавления полей. Заполняется в TravelerProcessor. Очищается в AddCorrespondencePhoneMessageProcessor.
     */
    NAME_NUMBER,

    /**
     * Сведения для построения запроса EndTransactionRQ.
     */
    END_TRANSACTION_RQ_PARAMETERS,

    /**
     * Тариф, по которому была сформирована цена.
     */
    PRICE_QUOTE,

    /**
     * Шаблон бронирования.
     */
    PRODUCT_TEMPLATE,


    /**
     * Сведения для построения запроса AirBookRQ
     */
    AIR_BOOK_RQ_PARAMETERS,

    /**
     * Сведения для построения запроса EnhancedAirBookRS
     */
    ENHANCED_AIR_BOOK_RQ_PARAMETERS,


    /**
     * Коды (MC) авиакомпаний, выполняющих перелет. Информация исползуется для поиска услуг по оплате багажа в разрезе авиакомпаний
     */
    MARKETING_CARRIER_CODES,

    /**
     * Сведения для построения запроса OTA_AirAvailRQ
     */
    OTA_AIR_AVAIL_RQ_PARAMETERS,

    /**
     * признак запрета бронирования на условиях Вылетает/Продается (блокировка, быстрый возврат и т.д.)
     */
    NO_DIRECT_ACCESS,

    /**
     * Указание на то, что какие-то классы требуют изменения (обычно -- понижения).
     */
    REQUIRED_CLASS_CHANGES,

    /**
     * Список курсов конвертации значений в валюты рекомендованного агенства. Используется в процедуре конвертации денег в требуемую валюту в названии тарифа.
     */
    CURRENCY_RATE_SETTINGS,
    /**
     * Строковый набор ключей запрошенных очередей. Используется в  SabreQueuePlaceCommandBuilder. Если не предоставлен, извлекается из аккаунта.
     */
    QUEUE_PLACE_QUEUES,

    /**
     * Строковый набор ключей запрошенных очередей. Используется в  SabreQueueAccessCommandBuilder.
     */
    QUEUE_ACCESS_QUEUES,

    /**
     * Найденная очередь, из которой пришел HB (в подсценариях IGNORE, DELETE)
     */
    QUEUE_ACCESS_QUEUE,

    /**
     * Признак того, что HB из очереди найден. Используется для безусловного посылания session close.
     */
    QUEUE_ACCESS_PNR_FOUND_IN_QUEUE,
    /**
     * Наименование ticketing agreement, без которого не может быть сформирована ticketing группа.
     */
    NAME_NUMBERS_TICKETING_GROUP,

    /**
     * Ticketing groups.
     */
    NAME_NUMBERS_TICKETING_GROUPS,

    /**
     * От  какого RFIC рецепта отказаться.
     */
    RPH_TO_VOID,

    /**
     * Группа AccountingLine для TAX_UPDATE_OBFEE
     */
    TAX_UPDATE_GROUP,

    /**
     * Индекс первого plate следующего TAX_UPDATE_OBFEE. Используется для сквозной нумерации plate-ов, чтобы избежать конфликтов.
     */
    TAX_UPDATE_GROUP_INDEX,

    /**
     * Размер первой не сформированной для отправки сабре группы plate-ов. Когда он равен нулю, вся работа сделана.
     */
    TAX_UPDATE_GROUP_SIZE,


    /**
     * Номер строки, по которой нужно делать возврат.
     */
    REFUND_ACCOUNTING_LINE_NUMBER,

    /**
     * Промежуточное хранилище для информации о программе лояльности пассажира.
     * Когда CustomerCommandForCustLoyalty должен быть в транзакции, это поле устанавливается в null,
     * чтобы предыдущее сохранение не отходило от нового.
     */
    CUST_LOYALTY,


    /**
     * Очередь, из которой вызывается QMOV. Промежуточное хранилище для себя и следующих подсценариев (MessageIgnore / Delete). Используется в sub-owners.
     */
    QMOV_QUEUE_FROM,

    /**
     * Очередь, ах куда производится QMOV. Используется в sub-owners.
     */
    QMOV_QUEUE_TO,

    /**
     * Параметры процессов qmove и movePnr, извлеченные из поля source и присоединенные к процессирующей их транзакции.
     */
    QMOV_QUEUE_MOVE_PARAMETERS,

    /**
     * информация из statement: с маской и режимом.
     */
    W_COMMAND_PARAMETERS,

    /**
     * Признак того, что навигация по WCommand произошла удачно -- найдена строка с B://MEST в частном порядке.
     */
    W_COMMAND_SUCCESS,

    /**
     * Запрос в сервис синхронизации профилей.
     */
    PROFILE_SYNC_REQUEST,

    /**
     * Тип запроса в сервис синхронизации профилей. Используется как общий признак извлечения Z-строк и обеспечения совместимости аккаунтов, устанавливается в read-процессорах.
     */
    PROFILE_SYNC_TYPE,

    /**
     * XML-код ответа сервис синхронизации.
     */
    PROFILE_SYNC_RESPONSE_STATUS,

    /**
     * Ошибки синхронизации на сабре.
     */
    PROFILE_SYNC_RESPONSE_ERRORS,

    /**
     * Предупреждения сервиса синхронизации.
     */
    PROFILE_SYNC_RESPONSE_WARNINGS,

    /**
     * Признак того, что при возврате из сервиса синхрнизации был найден удаленный профиль.
     */
    PROFILE_SYNC_DELETED_PROFILE_FOUND,

    /**
     * Уникальный ID путника, который загрузка пытается восстановить (undelete).
     */
    PROFILE_SYNC_RESTORE_UNIQUE_ID,

    /**
     * Признак того, что процедура undelete завершилась удачно, а восстановленное имя пассажира совпало с написанным в загрузке.
     */
    PROFILE_SYNC_RESTORE_RESPONSE_SUCCESS,

    /**
     * Первый уникальный ID, найденный при синхронизации.
     */
    PROFILE_SYNC_SEARCH_FIRST_UNIQUE_ID,

    /**
     * Дата и время создания профиля синхронизации (CreateDateTime).
     */
    PROFILE_SYNC_CREATE_DATE_TIME,

    /**
     * Дата и время редактирования профиля синхронизации (UpdateDateTime).
     */
    PROFILE_SYNC_UPDATE_DATE_TIME,

    /**
     * Дата и время создания фильтра синхронизации (CreateDateTime).
     */
    PROFILE_SYNC_FILTER_CREATE_DATE_TIME,

    /**
     * Дата и время редактирования фильтра синхронизации (UpdateDateTime).
     */
    PROFILE_SYNC_FILTER_UPDATE_DATE_TIME,

    /**
     * UniqueID пассажира, созданного в сервисе синхронизации.
     */
    PROFILE_SYNC_CREATE_UNIQUE_ID,

    /**
     * AssociationID фильтра, созданного в сервисе синхронизации.
     */
    PROFILE_SYNC_CREATE_ASSOCIATION_ID,

    /**
     * Фильтры, созданные в ходе синхронизации профилей (Cyrillics).
     */
    PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED,

    /**
     * Фильтры, которые уже существуют на Сабре (Cyrillics).
     */
    PROFILE_SYNC_FILTERS_EXISTED,

    /**
     * Фильтры, которые необходимо создать в рамках синхронизации с сервисом
     */
    PROFILE_SYNC_FILTERS_FOR_CREATE,

    /**
     * Фильтры, которые необходимо удалить в рамках синхронизации с сервисом
     */
    PROFILE_SYNC_FILTERS_FOR_DELETE,

    /**
     * Фильтры, которые необходимо обновить в рамках синхронизации с сервисом
     */
    PROFILE_SYNC_FILTERS_FOR_UPDATE,

    /**
     * Настройки фильтра, который необходимо создать в рамках синхронизации с сервисом
     */
    PROFILE_SYNC_FILTER_SETTINGS_FOR_CREATE,

    /**
     * ID фильтра, который необходимо удалить в рамках синхронизации с сервисом
     */
    PROFILE_SYNC_FILTER_ID_FOR_DELETE,

    /**
     * ID фильтра и его настройки, который необходимо обновить в рамках синхронизации с сервисом
     */
    PROFILE_SYNC_FILTER_ID_AND_SETTINGS_FOR_UPDATE,

    /**
     * Unique ID of the profile before synchronization.
     */
    PROFILE_SYNC_ORIGINAL_UNIQUE_ID,
    /**
     * Person parsed from the synchronization service response.
     */
    PROFILE_SYNC_PARSED_PERSON,

    /**
     * Ассоциированные профили - когда нужно синхронизировать всех вместе или не нужно проверять дубликат
     */
    PROFILE_SYNC_PARSED_ASSOCIATED_PROFILES,
    /**
     * Cost codes, считанные из фильтра
     */
    PROFILE_SYNC_PARSED_COST_CODES,

    /**
     * Ассоциированные фильтры, считанные из Cyrillics, использующие ключ для связывания
     */
    PROFILE_SYNC_PARSED_ASSOCIATED_FILTERS,

    /**
     * Работодатель, считанный из Cyrillics
     */
    PROFILE_SYNC_PARSED_EMPLOYMENT_INFO,

    /**
     * Имя профиля, так как его ввел пользователь. Используется для точечной работы  с менеджерами профилей (undelete).
     */
    PROFILE_SYNC_PROFILE_NAME,

    /**
     * Ассоциированный фильтр
     */
    PROFILE_SYNC_ASSOCIATED_FILTER,
    /**
     * Найденные профили -- из разных шаблонов
     */
    PROFILE_SYNC_FOUND_PROFILES,
    /**
     * Выбранный для загрузки шаблон
     */
    PROFILE_SYNC_TEMPLATE_ID,

    /**
     * Выбранный для загрузки шаблон
     */
    PROFILE_SYNC_TEMPLATE_PCC,

    /**
     * Ассоциированные профили из Cyrillics
     */
    PROFILE_SYNC_TEMPLATE_ASSOCIATED_PROFILES,
    /**
     * Ассоциированные профили, которые необходимо добавить к сохраняемому
     */
    PROFILE_SYNC_ASSOCIATED_PROFILES_TO_ADD,

    /**
     * PCC, с которого выгружаются профили или в который они загружаются
     */
    PROFILE_SYNC_PCC,

    /**
     * Признак чтения имени пакссажира (ключей) в формате *cipher как это делается в read-профиле
     */
    PROFILE_SYNC_READ_PROFILE,

    /**
     * Признак запроса карт вместе с профилем (заголовок X-Read-Cards).
     */
    PROFILE_SYNC_READ_CARDS,

    /**
     * Запрос на сегменты по PNR
     */
    PASSIVE_SEGMENTS_REQUEST,

    /**
     * Type of the passive segments request.
     */
    PASSIVE_SEGMENTS_REQUEST_TYPE,

    /**
     * Запрашиваемый PNR
     */
    PASSIVE_SEGMENTS_REQUEST_PNR,

    /**
     * Запрашиваемый PCC
     */
    PASSIVE_SEGMENTS_REQUEST_PCC,

    /**
     * XML-код ответа сервиса
     */
    PASSIVE_SEGMENTS_RESPONSE_STATUS,

    /**
     * Ошибки на стороне биллинга
     */
    PASSIVE_SEGMENTS_RESPONSE_ERRORS,

    /**
     * Предупреждения на стороне биллинга
     */
    PASSIVE_SEGMENTS_RESPONSE_WARNINGS,

    /**
     * Пассивные сегменты
     */
    PASSIVE_SEGMENTS_RESPONSE_SEGMENTS,

    /**
     * Ремарки с HDQ или партнера
     */
    PASSIVE_SEGMENTS_RESPONSE_REMARKS,

    /**
     * Пассажиры из PNR в биллинге
     */
    PASSIVE_SEGMENTS_RESPONSE_TRAVELERS,

    /**
     * Учетные строки из PNR в биллинге
     */
    PASSIVE_SEGMENTS_RESPONSE_ACCOUNTING_LINES,

    /**
     * Удаляемые пассивные ремарки в Sabre, полученные из Nn GetReservationRS
     */
    PASSIVE_SEGMENTS_X_REMARKS_TO_REMOVE,

    /**
     * Удаляемые пассивные сегменты из Sabre, полученные из Nn GetReservationRS
     */
    PASSIVE_SEGMENTS_SEGMENTS_TO_REMOVE,

    /**
     * Удаляемые учетные строки из Sabre, полученные из Nn GetReservationRS
     */
    PASSIVE_SEGMENTS_ACCOUNTING_LINES_TO_REMOVE,

    /**
     * incoming-сегменты
     */
    PASSIVE_SEGMENTS_SEGMENT_COMMANDS,

    /**
     * Команда на добавление сегмента в PNR.
     */
    PASSIVE_SEGMENTS_CREATE_SEGMENT_COMMAND,

    /**
     * Команда на добавление учетной строки.
     */
    PASSIVE_SEGMENTS_CREATE_ACCOUNTING_LINE_COMMAND,

    /**
     * Команда на удаление учетной строки по заданному номеру.
     */
    PASSIVE_SEGMENTS_REMOVE_ACCOUNTING_LINE_COMMAND,

    /**
     * Команда на удаление ремарки по заданному номеру.
     */
    PASSIVE_SEGMENTS_REMOVE_REMARK_COMMAND,

    /**
     * Требуется ли выполнить End Transact после отправки команд
     */
    PASSIVE_SEGMENTS_END_TRANSACTION_COUNT,

    /**
     * Какие ремарки нужно добавить в отпечаток
     */
    PASSIVE_SEGMENTS_REMARKS_TO_ADD,

    /**
     * Нужно ли ставить ремарку на частичность бронирования
     */
    PASSIVE_SEGMENTS_REMARKS_TO_ADD_PARTIAL,

    /**
     * GID заявки, для которой производится импорт сегментов
     */
    PASSIVE_SEGMENTS_BOOKING_FILE_CONTAINER_UID,

    /**
     * UID продуктов ЗМ, для которых были получены сегменты
     */
    PASSIVE_SEGMENTS_PRODUCTS_UIDS,

    /**
     * Команда на добавление retention-строки
     */
    PASSIVE_SEGMENTS_CREATE_RETENTION_LINE_COMMAND,

    /**
     * Параметры получения ассоциаций пишеров в рамках синхронизации PNR
     */
    PASSIVE_SEGMENTS_PASSENGER_DETAILS_RQ,

    /**
     * Наличие пишера "RE"
     */
    PASSIVE_SEGMENTS_PASSENGER_DETAILS_RQ_PRECAUTION,

    /**
     * Признак обнаружения петли в расписании.
     */
    SCHEDULE_LOOP_BREAK,
    /**
     * Код авиакомпании, если подошедший для авиакомпании номер стоит в последней минуте.
     */
    AIRLINE_LOCATOR_LAST_MINUTE_SAVE,

    /**
     * Confirmed seats.
     */
    SEATS_CONFIRMED,

    /**
     * Используется при настройке аэро
     */
    AVIA_PARAMETERS_PROVIDER,

    /**
     * Используется в методах GetFlightShop и Flight Shop
     */
    NOT_CONFIRMED_SEGMENTS,

    /**
     * Признак того, что SessionClose прошло без ошибки (ErrorRS)
     */
    SESSION_CLOSE_SUCCESSFUL,

    /**
     * PCC, на котором будет производиться выпуск билета.
     */
    CONTEXT_CHANGE_PCC,

    /**
     * Номер билета при добавлении OSI на этапе выпуска -- чтобы привязать OSI к номеру
     */
    TICKET_NUMBER,

    /**
     * Признак завершения процедуры выпуска билетов -- чтобы исключить использование самолцких методов, не работающих на устаревшей сессии.
     */
    TICKETING_COMPLETE,

    /**
     * Список RPH, выпущенных с помощью набора команд ET=T*0...
     */
    RPHS_TO_VOID,

    /**
     * Ответ из запроса WPDF
     */
    WPDF_RESPONSE,


    /**
     * Признак, что данное сообщение Q2 -- третье и последнее.
     */
    Q2_MESSAGE_COUNT,

    /**
     * Лучшие UnreducedCost для each pax type
     */
    LOWEST_COST,

    /**
     * Полные цены по доступным типам
     */
    UNREDUCED_COSTS,

    /**
     * gdsId отслеживаемых сегментов
     */
    SEGMENT_GDS_IDS,

    /**
     * Пассажиры с актуальными типами (чтобы не включить в рассчет пассажира второго возраста, при том, что он тинейджер, инфант с местом или пожилой).
     */
    WPDF_REAL_PASSENGER_TYPES,

    /**
     * PCC, контекст которого сохраняется на этапе серверной обработки TJR-файла.
     */
    TJR_PCC,


    /**
     * Настройки сервиса обслуживания TJR-файла.
     */
    TJR_SETTINGS,

    /**
     * FlightSegments, отобранные из TJR-трейса для проведения дальнейшей работы с ним.
     */
    TJR_TRACE,
    /**
     * Набор парамеетров для запроса по AirPrice
     */
    AIR_PRICE_RQ_PARAMETERS_SET,

    /**
     * Список курсов валют для записи на аккаунте
     */
    UPDATED_CURRENCY_RATES,

    /**
     * Признак того, что транзакция не зашла и нужно bug out without it
     */
    SKIP_IGNORE_TRANSACTION,

    /**
     * признак того, что вызывалась команда WP//NCB
     */
    WPNCB_EXECUTED,

    /**
     * Валюта
     */
    CURRENCY,

    /**
     * Данные об услуге - платном месте
     */
    CABIN_INFO,

    /**
     * Данные об услуге - багаже
     */
    LUGGAGE_INFO,

    /**
     * Данные об услуге - комбинация мест и багажа
     */
    CABIN_LUGGAGE_INFO,
    /**
     * Перепривязка (context change) производится с этого pcc. Используется для того, чтобы после окончания транзакции сделать обратную перепривязку. См. ContextChangeCommandRemarkBuilder
     */
    CONTEXT_CHANGE_ORIGINAL_PCC,

    /**
     * Сырой xml запрос до подписи
     */
    SABRE_RAW_XML_REQUEST,

    /**
     * Сырой xml ответ от сабре
     */
    SABRE_RAW_XML_RESPONSE,

    /**
     * Признак того, что endtransact без подписи отправлен
     */
    END_TRANSACTION_NO_SIGNATURE,

    /**
     * Queue workflow, полученный из рекомендации
     */
    WORKFLOW_COMMAND,
    /**
     * Результат поиска по статусам
     */
    AVAILABILITY_DATA,

    /**
     * Данные из запроса на репрайс для комиссии из сабре
     */
    SABRE_REPRICE_COMMISSION_DATA,

    /**
     * Данные из запроса на репрайс для получения AncillaryFees
     */
    SABRE_ANCILLARY_FEES,

    /**
     * Данные из запроса на для проверки результирующего pcc
     */
    RESULT_PCC,

    /**
     * Данные из запроса на для получения endorsements
     */
    ENDORSEMENTS,

    /**
     * Рейсы из заявки, в которых есть непубличные и эксклюзивные тарифы (используется при проверке на наличие штрафов)
     */
    FLIGHTS_WITHOUT_PENALTIES_INFO,

    /**
     * Номера сплитнутых в сабре бронирований
     */
    SPLIT_GDS_IDS,

    /**
     * Подпись, которая используется для тарификации веб сервиса.
     * WebAgentSignature будет добавлена ко всем запросам в PricedItineraryRepricingUtils,
     * BookingFileRepricingUtils, PricedItineraryFareRulesUtils, TripProcessingUtils, PnrDeep
     */
    WEB_AGENT_SIGNATURE,

    //Сабре Cir сервис
    CIR_SETTINGS,
    /**
     * Cir endpoint path. It is used only when the Cir settings are enabled and the value is
     * non-empty, otherwise the Sabre session or account address is used.
     */
    CIR_ENDPOINT,
    /**
     * Reference used together with CIR_SETTINGS to resolve the agency token sent as a cookie.
     */
    CIR_AGENCY_TOKEN_REF,
    /**
     * CTN token.
     */
    CTN_TOKEN,

    //Откат данных эмулятора, полученные по запросу из GetReservationService
    EMULATOR_ROLLBACK_DATA,
    /**
     * Success flag of the emulator data rollback.
     */
    EMULATOR_ROLLBACK_SUCCESS,

    /**
     * Ответ от Nns GetReservationRS  c выходом PNR
     */
    GET_RESERVATION_RS,

    /**
     * Autoend active flag.
     */
    AUTOEND_ACTIVE,

    /**
     * AirBook -- признак того, что буковщик ничего не проверяет и, в частности, услуги ему знать не обязательно
     */
    SKIP_READ_OB_FEES,

    /**
     * Информация об изменении даты таймлимита
     */
    FUTURE_TICKETING,

    /**
     * MCO с ограничением по времени.
     */
    MCO_TIME_LIMIT,
    /**
     * VAT info mismatch flag.
     */
    VAT_INFO_MISMATCH,
    /**
     * Страниц
     */
    PAGE_NUMBER,
    /**
     * Есть еще страницы, которые нужно поднять (искать пачками по 50)
     */
    HAVE_MORE,
    /**
     * Custom field codes to request.
     */
    REQUEST_CUSTOM_FIELD_CODES,
    /**
     * Custom field codes retrieved.
     */
    RETRIEVED_CUSTOM_FIELD_CODES,
    /**
     * Custom field codes that need to be created.
     */
    CUSTOM_FIELD_CODES_TO_CREATE,
    /**
     * Flag that a coupon has an inappropriate status.
     */
    HAS_INAPPROPRIATE_COUPON_STATUS,

    /**
     * Flag to remove meal SSRs.
     */
    REMOVE_MEAL_SSR,

    /**
     * признак того, что в процессе выпуска билета был дополнительно запущен EMD-процесс при необходимости
     */
    EMD_ACTIVE,
    /**
     * Aircraft list.
     */
    AIRCRAFT_LIST,
    /**
     * Single aircraft.
     */
    AIRCRAFT,
    /**
     * Itinerary.
     */
    ITINERARY,

    /**
     * Ответ на дополнительные запросы (osi flightfile, osi serverfile и т.п.).
     */
    OSIS,
    /**
     * Remarks.
     */
    REMARKS,

    /**
     * Добавить новые ремарки/обновить существующий в ответ из сабре?
     */
    UPDATE_REMARKS,

    /**
     * Признак того, что нужно послать запрос для получения списка исключений из результатов Сабре
     */
    IGNORE_SABRE_PRICING_UNITS_FROM_GDS,

    /**
     * WSDL Service Class
     */
    SABRE_WS_SERVICE_CLASS,

    /**
     * For pricing
     *
     */
    SEGMENT_AND_PRODUCT,

    /**
     * Check response.
     */
    CHECK_RESPONSE,

    /**
     * PNR locator.
     */
    PNR_LOCATOR,


    /**
     * Parameters for sending TSA data.
     */
    SEND_TSA_DATA_PARAMETERS,
    /**
     * List of TSA data to send.
     */
    SEND_TSA_DATA_LIST,
    /**
     * Electronic ticket number.
     */
    E_TICKET_NUMBER,
    /**
     * Time limit remark.
     */
    TIME_LIMIT_REMARK,
    /**
     * Result of sending TSA data.
     */
    SEND_TSA_DATA_RESULT,

    /**
     * Map of flight details to verify.
     */
    VERIFY_FLIGHT_DETAILS_MAP,
    /**
     * Nn GetReservationRS response.
     */
    NN_GET_RESERVATION_RS,
    /**
     * Route segment with its flight segments.
     */
    ROUTE_SEGMENT_WITH_FLIGHT_SEGMENTS,
    /**
     * List of route segments with their flight segments.
     */
    ROUTE_SEGMENT_WITH_FLIGHT_SEGMENTS_LIST,
    /**
     * Printer type taken from GetReservationRS.
     */
    PRINTER_TYPE_FROM_GET_RESERVATION_RS;
}
