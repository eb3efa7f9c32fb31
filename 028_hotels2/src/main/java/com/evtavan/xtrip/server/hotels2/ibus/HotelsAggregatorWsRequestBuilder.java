/*
 * Turns the HotelsAggregatorRequestData from the context into a WsRequest for
 * ReservationsWebServiceService. Settings come from the context, or from HotelsHelper if absent
 * there, and are checked first. Authentication data is then written into the request data from the
 * settings and the optional GDS account. The built request is stored under WS_REQUEST. A disabled
 * or incomplete setting aborts with an admin-level error before anything is put into the context.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.AuthMethod;
import com.evtavan.hotels.web.ws.HotelsCredentials;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.ReservationsWebServiceService;
import com.evtavan.xtrip.common.hotels2.HotelAggregatorSettings;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.IBusWsContextKeys;
import com.evtavan.xtrip.server.jaxws.WsRequest;

/** Формирует ws request.
 */
public class HotelsAggregatorWsRequestBuilder extends BaseProcessor {
    /**
     * Access level that goes into the last field of the auth token.
     */
    private static final String ALLOWED = "allowed";
    private static final String DENIED = "denied";
    private static final String RESTRICTED = "restricted";
    
	@Override
	public void process(MessageContext ctx) throws Exception {
        EntityContainer<HotelAggregatorSettings> settingsCtr = ctx.getObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_SETTINGS);
        if(settingsCtr == null){
            settingsCtr = HotelsHelper.getHotelAggregatorSettings();
        }
        HotelAggregatorSettings settings = settingsCtr.getEntity();
        // Runs before the request data is read, so a failed check leaves both the context and the
        // request data unchanged.
        checkSettings(settings);
        EntityContainer<HotelsAggregatorGdsAccount> accountCtr = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        HotelsAggregatorRequestData requestData = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA);
        // Credentials are written into the objects held by the request data before the payloads
        // are copied from it.
        setAuthData(requestData, settings, accountCtr);
        WsRequest request = new WsRequest();
        request.setEndpointAddress(settings.getUrl());
        requestData.getRequest().forEach(request::setPayload);
        request.setServiceClass(ReservationsWebServiceService.class);
        request.setMethodName(requestData.getMethod());
        // The timeout is overridden only when configured; otherwise the WsRequest keeps its own
        // default.
        if(settings.getRequestTimeout() != null){
            request.setRequestTimeout(settings.getRequestTimeout());
        }
        ctx.putObject(IBusWsContextKeys.WS_REQUEST, request);
	}

    /** Проверяет правильность настроек для отельного аггрегатора.
     * @param settings - настройки
     */
    private void checkSettings(HotelAggregatorSettings settings) {
        // Checks run in order: enabled, URL, user, password. Only the first failure is reported,
        // e.g. disabled settings with a blank URL report only that the aggregator is disabled.
        if(!settings.isEnabled()){
            throw Xeption.forAdmin("Отельный агрегатор отключен (см. Настройки отельного агрегатора)");
        }
        if(TextUtil.isBlank(settings.getUrl())){
            throw Xeption.forAdmin("В настройках отельного агрегатора не указан Url");
        }
        if(TextUtil.isBlank(settings.getUser())){
            throw Xeption.forAdmin("В настройках отельного агрегатора не указан пользователь");
        }
        if(TextUtil.isBlank(settings.getPassword())){
            throw Xeption.forAdmin("В настройках отельного агрегатора не указан пароль");
        }
    }

    /** Устанавливает данные авторизации в зависимости от вида запроса. 
     */
    private void setAuthData(HotelsAggregatorRequestData requestData, HotelAggregatorSettings settings, EntityContainer<HotelsAggregatorGdsAccount> accountCtr) throws Exception{
        // A HotelsRequest gets only login and password, and the invocation context, secret, locale
        // and PCC are then ignored. With neither object present, nothing is set.
        if(requestData.getHotelsRequest() != null){
            requestData.getHotelsRequest().setCredentials(buildCredentials(settings));
        } else {
            InvocationContext invocationContext = requestData.getInvocationContext();
            if(invocationContext != null){
                invocationContext.setLoginName(settings.getUser());
                invocationContext.setPassword(settings.getPassword());
                // A token is added only when a secret is configured; otherwise the invocation
                // context carries just login and password.
                if(TextUtil.nonBlank(settings.getSecret())){
                    invocationContext.setAuthMethod(AuthMethod.V_0);
                    invocationContext.setAuthToken(buildAuthToken(settings));
                }
                // Sends the current locale's toString form, e.g. "ru_RU".
                invocationContext.setLocale(LocaleManager.get().getCurrentLocale().toString());
                // The PCC is sent only when a GDS account is in the context; without one, the
                // field is left as it was.
                if(accountCtr != null){
                    invocationContext.setPcc(accountCtr.getEntity().getPcc());
                }
            }
        }
    }
    
    private HotelsCredentials buildCredentials(HotelAggregatorSettings settings) {
        HotelsCredentials result = new HotelsCredentials();
        result.setLogin(settings.getUser());
        result.setPassword(settings.getPassword());
        return result;
    }

    /** Формирует токен авторизации.
     */
    private String buildAuthToken(HotelAggregatorSettings settings) throws Exception {
        String accessLevel = ALLOWED;
        char[] secret = settings.getSecret().toCharArray();
        // The plain token is "millis;user;accessLevel", e.g. time 1000 and user "agent" give
        // "1000;agent;allowed". It is encrypted with DesUtil keyed by the secret's characters, and
        // the timestamp makes each call's token differ.
        String tokenSource = System.currentTimeMillis() + ";" + settings.getUser() + ";" + accessLevel;
        return DesUtil.encrypt(secret, tokenSource);
    }

}
