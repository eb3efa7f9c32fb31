/*
 * Supplies the two PCC targets for a Sabre reservation message, using the sales context, GDS
 * account and GDS parameters already in the message context. The primary PCC comes from the
 * account and the sales context. The ticketing PCC comes from the GDS parameters, the sales point
 * and the account's GDS. If either one is missing, the message stops with an admin error that
 * names the sales point.
 */
package com.evtavan.xtrip.server.gds.sabre.reservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collection;

public class PccProvider extends BaseTargetsProvider<Pcc> {

	@Override
	public Collection<Pcc> getTargets(MessageContext ctx) throws Exception {
		SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        EntityContainer<SabreGdsAccount> accountCtr = (EntityContainer) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        GDSParameters gdsParameters = (GDSParameters) ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        Pcc primaryPcc = SabreHelper.getPcc(accountCtr.getEntity(), salesContext);
        // This is checked before the ticketing lookup, so a missing primary PCC is reported even
        // when the ticketing PCC is also absent.
        if(primaryPcc==null){
        	throw Xeption.forAdmin("PRIMARY_PCC_NOT_FOUND_IN_SALES_POINT", salesContext.getSalesPoint());
        }
        Pcc ticketingPcc = PccHelper.getTicketingPcc(gdsParameters, salesContext.getSalesPoint(), accountCtr.getEntity().getGds());
        if(ticketingPcc==null){
        	throw Xeption.forAdmin("ISSUING_PCC_NOT_FOUND_IN_SALES_POINT", salesContext.getSalesPoint());
        }
		// Returns a fixed-size list with the primary PCC first; if both lookups return the same
		// PCC, it appears twice.
		return Arrays.asList(primaryPcc, ticketingPcc);
	}

}
