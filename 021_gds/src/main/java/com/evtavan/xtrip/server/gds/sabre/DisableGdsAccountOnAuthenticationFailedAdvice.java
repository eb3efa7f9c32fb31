/*
 * Reacts to a SOAP fault whose message is exactly "Authentication failed" by disabling the Sabre
 * GDS account from the context, saving it, logging an incident and throwing an admin-facing
 * Xeption. Any other exception, or an account flagged disableAutoDisable, makes the method return
 * false and leaves the account unchanged.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;
import org.jibx.ws.soap.SoapFaultException;

public class DisableGdsAccountOnAuthenticationFailedAdvice extends BaseAdvice {

    public boolean handleException(Throwable e, MessageContext ctx) {
        if (e instanceof SoapFaultException) {
            // The comparison is exact and case-sensitive, so a message with extra text does not
            // trigger it; the blank check keeps equals from running on a null message.
            if (!StringUtils.isBlank(e.getMessage()) && e.getMessage().equals("Authentication failed")) {
                EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
                if (!accountCtr.getEntity().isDisableAutoDisable()) {
                    accountCtr.getEntity().setDisabled(true);
                    // Records this component as the data source of the saved version.
                    accountCtr.getVersionInfo().setDataSource("DisableGdsAccountOnAuthenticationFailedAdvice");
                    EntityStorage.get().save(accountCtr, true);

                    Xeption xeption = Xeption.forAdmin(
                            "Аккаунт системы бронирования {0} отключен в связи с неверными учетными данными",
                            e, accountCtr.getEntity().getName());
                    IncidentsLog.reportException(String.format("Reservation system account %s was blocked because of an authentication failure. ", accountCtr.getUid()), xeption);
                    // The account is saved before the throw, so it stays disabled even though the
                    // original fault is replaced by the Xeption.
                    throw xeption;
                }
            }
        }
        return false;
    }
}
