/*
 * Answers a request for VAT calculation settings after checking versions. The request must carry
 * engine version "1" and the uid of settings that exist in EntityStorage; otherwise an error
 * message is returned without data. If the stored rules version equals the requested one, only an
 * informational message comes back. Otherwise the stored settings entity is placed in the
 * response.
 */
package com.evtavan.xtrip.server.support.model.vat;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettings;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationRequest;
import com.evtavan.xtrip.common.model.booking.VatCalculationSettingsSynchronizationResponse;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Date;

public class VatCalculationSettingsSynchronizationRequestHandler implements SynchronizationHandler<VatCalculationSettingsSynchronizationRequest, VatCalculationSettingsSynchronizationResponse> {
    @Override
    public String getOperationId() {
        return "vat-settings-synchronization-processing";
    }

    @Override
    public SynchronizationResponse<VatCalculationSettingsSynchronizationResponse> process(SynchronizationRequest<VatCalculationSettingsSynchronizationRequest> request)
            throws Exception {
        SynchronizationResponse<VatCalculationSettingsSynchronizationResponse> result = new SynchronizationResponse<VatCalculationSettingsSynchronizationResponse>();
        // The timestamp is set on every response, including the early returns.
        result.setDate(new Date());

        // Exact string comparison with the literal "1", so a null version also fails; the error
        // message carries both the expected and the received value.
        if(!"1".equals(request.getData().getEngineVersion())){
            result.getMessages().add(MessagesHelper.createMessage(MessageType.ERROR,
                    "Версия движка лицензионного сервера {0} отличается от версии движка МОМа {1}. Обновление не возможно.",
                    new Object[]{"1",request.getData().getEngineVersion()}));
            return result;
        }

        EntityContainer<VatCalculationSettings> ctr  = EntityStorage.get().load(VatCalculationSettings.class,request.getData().getSettingsUid());
        // A null container is reported as an error naming the requested uid.
        if(ctr==null){
            result.getMessages().add(MessagesHelper.createMessage(MessageType.ERROR,
                    "Внутренняя ошибка: не найдена настройка НДС с идентификатором {0}. Обновление не возможно.",
                    new Object[]{request.getData().getSettingsUid()}));
            return result;
        }
        // A null stored rules version never matches, so those settings are always sent; a matching
        // non-null version yields a MESSAGE-type note rather than an error.
        if(ctr.getEntity().getRulesVersion()!=null&&ctr.getEntity().getRulesVersion().equals(request.getData().getRulesVersion())){
            result.getMessages().add(MessagesHelper.createMessage(MessageType.MESSAGE,
                    "Версия правил лицензионного сервера {0} совпадает с версией правил МОМа",
                    new Object[]{ctr.getEntity().getRulesVersion()}));
            return result;
        }
        // Data stays unset on every earlier return, so only this path delivers settings.
        result.setData(new VatCalculationSettingsSynchronizationResponse());
        result.getData().setSettings(ctr.getEntity());
        return result;
    }
}
