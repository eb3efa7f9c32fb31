/*
 * Reads the Corteos reply to a person update from the context and records either its errors or the
 * returned person. When the reply lists any error, each error becomes an ERROR message under
 * ERRORS and PERSON_CORTEOS is left untouched. Otherwise the returned person container replaces
 * PERSON_CORTEOS for the steps that follow.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import ru.corteos.OrchestratedPersonSetResponse;
import ru.corteos.UniversalApiResponseOfOrchestratedPersonContainer;

/**
 * Обрабатывает ответ от Corteos с версией инфо об обновленных путешественниках
 */
public class CorteosSetPersonResponseParser extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        OrchestratedPersonSetResponse response =
                (OrchestratedPersonSetResponse) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        UniversalApiResponseOfOrchestratedPersonContainer result = response.getOrchestratedPersonSetResult();
        // A reply without a result fails with a NullPointerException carrying this text instead of
        // being treated as success.
        Objects.requireNonNull(result, "Result is missing in response");
        // Errors take priority: if the error list is not empty, any person details in the same
        // reply are ignored.
        if (result.getErrors() != null && CollectionUtil.isNotEmpty(result.getErrors().getUniversalApiErrorList())) {
            ctx.putObject(IbusCorteosContextKeys.ERRORS, createErrors(result));
        } else {
            // With no errors the reply must carry the person, so a reply that has neither fails
            // here.
            Objects.requireNonNull(result.getResponseDetails(),
                    "Set person response doesn't have errors and person either");
            ctx.putObject(IbusCorteosContextKeys.PERSON_CORTEOS, result.getResponseDetails());
        }
    }

    /**
     * Keeps the order of the API errors and makes one message per error, using the
     * SyncProfileErrorWithText key with the error type and text as its two parameters.
     */
    private List<Message> createErrors(UniversalApiResponseOfOrchestratedPersonContainer result) {
        return result.getErrors()
                .getUniversalApiErrorList()
                .stream()
                .map(error -> MessagesHelper.createMessage(MessageType.ERROR, "SyncProfileErrorWithText", error.getType(), error.getText()))
                .collect(Collectors.toList());
    }
}
