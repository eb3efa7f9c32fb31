package com.evtavan.xtrip.server.model.cn;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;

import java.util.Date;

/**
 * Сервис для управления счетчиками
 *
 */
public interface ConsecutiveNumberService extends Disposable {


    /**
     * Holder defers the lookup until the first get() outside tests, and then caches it for the
     * life of the class.
     */
    class Holder{
        public static final ConsecutiveNumberService INSTANCE=Environment.getPublished(ConsecutiveNumberService.class);
    }

    /**
     * In tests the lookup runs on every call, so a service published later by a test is picked up.
     */
    static ConsecutiveNumberService get(){
        if(!Environment.isTest())
            return Holder.INSTANCE;
        return Environment.getPublished(ConsecutiveNumberService.class);
    }

    /**
     * Получить текущий номер
     * @param agency - агентство
     * @param startDate - дата начала периода
     * @param endDate - дата окончания периода
     */
    long getNumber(ConsecutiveNumberCategory category, EntityReference<Organization> agency, EntityReference<Contract> contract, EntityReference<Cash> cash, Date startDate, Date endDate) throws Exception;

    /**
     * Увеличить счетчик и вернуть его результат
     * @param agency - агентство
     * @param startDate - дата начала периода
     * @param endDate - дата окончания периода
     */
    long incrementAndGetNumber(ConsecutiveNumberCategory category, EntityReference<Organization> agency, EntityReference<Contract> contract, EntityReference<Cash> cash, Date startDate, Date endDate) throws Exception;
}
