package com.evtavan.xtrip.server.model.rules;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.server.model.handlers.rules.RulesCache;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Обработчик комиссий бронирования
 *
 * Реализация может быть заменена через системное свойство при публикации калькулятора
 *
 */
public interface BookingCommissionsCalculator extends Disposable {

    /**
     * Применение комиссий к бронированию
     *
     * @param bookingFileContainer бронирование
     * @param rulesCacheMap временное хранилище, может использоваться для ускорения процесса применения правил
     * @param forced признак принудительного применения комиссий
     * @param simulate признак симуляции применения комиссий
     * @param messages список системных сообщений, в который могут быть записаны ошибки и предупреждения при
     *                 применении комиссий
     * @param params параметры
     * @param debugHandler обработчик отладочной информации при применении комиссий
     * @param calcAppliedRulesToBooking флаг "Применять комиссии к бронированию"
     *
     * @throws Exception при нештатных ситуациях
     */
    void applyRules(EntityContainer<BookingFile> bookingFileContainer,
                    Map<BaseProduct, RulesCache<?>> rulesCacheMap,
                    boolean forced,
                    boolean simulate,
                    List<Message> messages,
                    Map<Parameter, Object> params,
                    DebugInfo debugHandler, boolean calcAppliedRulesToBooking) throws Exception;


    /**
     * Публичный метод применения комиссий к бронированию
     *
     * @param bookingFileContainer бронирование
     * @param forced признак принудительного применения комиссий
     * @param simulate признак симуляции применения комиссий
     * @param messages список системных сообщений, в который могут быть записаны ошибки и предупреждения при
     *                 применении комиссий
     * @param parameters параметры
     * @param handler обработчик отладочной информации при применении комиссий
     *
     * @throws Exception при нештатных ситуациях
     */
    default void applyRules(EntityContainer<BookingFile> bookingFileContainer, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> parameters, DebugInfo handler) throws Exception {
        // An empty cache map means no rule caching is reused, and applied rules are always written
        // to the booking because calcAppliedRulesToBooking is true.
        applyRules(bookingFileContainer, Collections.emptyMap(), forced, simulate, messages, parameters, handler, true);
    }

}
