/*
 * Puts into the context the list of Sirena addresses to use for an account: the main address
 * first, then the spare addresses in their own order. For example, main `A` with spares `[B, C]`
 * gives `[A, B, C]`.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.LinkedList;
import java.util.List;

public class GetSirenaAccountAddressesProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<SirenaGdsAccount> accountCtr = (EntityContainer<SirenaGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		SirenaGdsAccount account = accountCtr.getEntity();
		// Copying into a new list lets the main address be inserted without changing the account's
		// spare address list.
		List<String>accountAddresses = new LinkedList<String>(account.getSpareAddresses());
		accountAddresses.add(0,account.getAddress());
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_ACCOUNT_ADDRESSES, accountAddresses);
	}
}
