package com.evtavan.xtrip.common.gds.mixvel.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * Mixvel refused a change of an order that was changed since it was read: the order is to be read
 * again (OrderRetrieve) before the request is repeated.
 */
public class NeedOrderRetrieveException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NeedOrderRetrieveException() {
        // Carries only the localized message. The other arguments are null.
        super(L10nResourcesManager.createL10nMessage("Заказ был изменен, его нужно прочитать заново"), null, null, null);
    }
}
