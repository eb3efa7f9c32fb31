/*
 * Reads the request's base web parameters from the message context and seeds that context for the
 * processors that follow. It stores the security token and the endpoint URL that RedAppUtils
 * derives from the parameters' target. It also stores two fresh empty lists for ordinary and
 * update messages. The result processors fetch both lists as mandatory objects, so this step has
 * to run before them.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.RedAppUtils;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseWebParameters;

import java.util.ArrayList;

/**
 * Базовый Processor, преобразующий Pojo-объект Основных параметров запроса BaseWebParameters
 * и добавляющий в контекст работы процессов полученные значения параметров
 */
public class BaseParseWebParametersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseWebParameters parameters = (BaseWebParameters) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        ctx.putObject(IBusRestRedAppContextKeys.BINARY_SECURITY_TOKEN, parameters.getBinarySecurityToken());
        ctx.putObject(IBusRestRedAppContextKeys.REDAPP_ENDPOINT_URL, RedAppUtils.getEndpointUrl(parameters.getTarget()));
        // New lists are made on each call, so every request starts with no messages; later steps
        // append to these exact instances.
        ctx.putObject(IBusRestRedAppContextKeys.REDAPP_MESSAGES, new ArrayList<>());
        ctx.putObject(IBusRestRedAppContextKeys.REDAPP_UPDATE_MESSAGES, new ArrayList<>());
    }
}
