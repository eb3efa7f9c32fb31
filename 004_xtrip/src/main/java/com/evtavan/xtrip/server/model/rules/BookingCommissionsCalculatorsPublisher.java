/*
 * Publishes the booking commissions calculator once, first making sure the server handlers
 * registry is published so that calculators reading rules handlers from it can find them. The
 * implementation is chosen by the system property named after the calculator interface plus
 * ".className", with StandardBookingCommissionsCalculator as the fallback. If a calculator is
 * already published, publish leaves it in place.
 */
package com.evtavan.xtrip.server.model.rules;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.util.ReflectionUtil;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistryPublisher;

import org.slf4j.LoggerFactory;

/**
 * Паблишер комиссионных калькуляторов
 * Если реестр обработчиков не опубликован, то запускает паблишер реестра; калькулятор создается по системному свойству,
 * по умолчанию публикуется {@link StandardBookingCommissionsCalculator}
 */
public class BookingCommissionsCalculatorsPublisher implements Publisher {

    @Override
    public void publish() throws Exception {

        if (!Environment.isPublished(ServerHandlersRegistry.class)) {
            new ServerHandlersRegistryPublisher().publish();
        }

        if (!Environment.isPublished(BookingCommissionsCalculator.class)) {
            var commissionCalculator = (BookingCommissionsCalculator) ReflectionUtil.createBySystemPropertyName(
                    BookingCommissionsCalculator.class.getName() + ".className",
                    LoggerFactory.getLogger(getClass()),
                    StandardBookingCommissionsCalculator::new
            );

            // Published under the interface type, which is the key RulesHelper and
            // StandardBookingCommissionsCalculator callers use to look it up.
            Environment.publish(BookingCommissionsCalculator.class, commissionCalculator);

            LoggerFactory.getLogger(getClass())
                    .info(String.format("booking commissions calculator %s is configured",
                            commissionCalculator.getClass().getName()));
        }
    }
}
