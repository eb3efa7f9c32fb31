/*
 * Routing key provider that inspects the exception held by the advice-on-exception callback. It
 * answers "true" when that exception matches one of the session failure signals checked below, and
 * "false" otherwise.
 */
package com.evtavan.xtrip.server.gds.sabre.session;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.jibx.ws.soap.SoapFaultException;

public class IsInvalidSecurityTokenProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // The callback is fetched as a mandatory object, so this provider is meant for
        // exception-handling routes where the callback is present.
        AdviceOnExceptionCallback callback = (AdviceOnExceptionCallback)ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
        SoapFaultException sfe = null;
        // The SOAP fault may be the exception itself or its direct cause; causes nested deeper are
        // not searched.
        if (callback.getException() instanceof SoapFaultException){
            sfe = (SoapFaultException) callback.getException();
        } else if ((callback.getException().getCause() != null) && (callback.getException().getCause() instanceof SoapFaultException)){
            sfe = (SoapFaultException) callback.getException().getCause();
        }
        // Only two fault code names count, Client.InvalidSecurityToken and Server.SystemFailure;
        // the fault and its code are null-checked before the name is compared.
        if (sfe !=null && sfe.getFault() != null && sfe.getFault().getFaultCode() != null &&
                ("Client.InvalidSecurityToken".equals(sfe.getFault().getFaultCode().getName()) ||
                        ("Server.SystemFailure".equals(sfe.getFault().getFaultCode().getName())))){
            return Boolean.toString(true);
        }
        Xeption x = null;
        // Only the top-level exception is checked for Xeption, not its cause.
        if (callback.getException() instanceof Xeption){
            x = (Xeption) callback.getException();
        }
        // A message that merely contains the provider error text anywhere also counts, so a longer
        // message wrapping it still gives "true".
        if (x != null && x.getMessage() != null && x.getMessage().contains("ERR.PNRSVC.PROVIDER_ERROR")){
            return Boolean.toString(true);
        }

        return Boolean.toString(false);
    }
}
