package com.evtavan.xtrip.server.ibus.standard.serverdependent;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Properties;

/**
 * <p>Перед обработкой сообщения авторизует логическое хранилище от имени системной
 * учетной записи (свойство storage.system.account), после обработки сбрасывает его.</p>
 *
 * <h4>Параметров инициализации нет.</h4>
 */
public class LogicalStorageSystemAuthorizationAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        Properties config = Environment.getPublished(ServerApplication.class).getConfiguration();
        // The account is read on every message, so a configuration change is picked up without
        // restarting the advice.
        LogicalStorage.get().setUser(config.getProperty("storage.system.account"));
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        // Reset runs after each message so the system account does not stay authorized on this
        // storage for later work.
        LogicalStorage.reset();
    }
}
