/*
 * Checks the GDS account in the context: a missing account is a developer error, and an account
 * without a PCC fails with an admin-level error naming the account. It only throws and never
 * changes the context.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HotelGdsAccountValidator extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<HotelsAggregatorGdsAccount> accountCtr = ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        if(accountCtr == null){
            throw Xeption.forDeveloper("hotel reservation system account is null");
        }
        HotelsAggregatorGdsAccount gdsAccount = accountCtr.getEntity();
        if(TextUtil.isBlank(gdsAccount.getPcc())){
            throw Xeption.forAdmin("У отельного аккаунта системы бронирования {0} не указан PCC.", gdsAccount.getName());
        }
    }

}
