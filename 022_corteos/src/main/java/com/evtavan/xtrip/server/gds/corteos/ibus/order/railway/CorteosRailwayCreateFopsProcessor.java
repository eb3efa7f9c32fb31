/*
 * Puts a single invoice form of payment on contract relations of the railway product taken from
 * the context, with the amount set to the product's total equivalent fare in its GDS currency.
 * Vendor and client relations always have their payment list replaced. Subagency relations are
 * replaced only when the product's agency and subagency are both set and differ. All other
 * contract types are left unchanged.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRailwayCreateFopsProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		RailwayProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
		// всегда автоматически создаем фоп invoice (по умолчанию)
		for (RailwayProductContractRelationData item : RailwayProductHelper.getContractRelations(product)) {
			// A new fop is built for each relation, so no two relations share one instance.
			RailwayProductFop fop = new RailwayProductFop();
			fop.setType(PaymentType.INVOICE);
			fop.setAmount(MoneyHelper.buildMoney(RailwayProductHelper.calculateTotalEquivalentFare(product), product.getGdsCurrency()));
			// continue jumps past the add below, so a skipped relation keeps its existing fops.
			// For example, a subagency relation whose agency equals its subagency is neither
			// cleared nor given an invoice.
			switch (GeneralProductHelper.getContractType(item.getDescription())) {
				case SUBAGENCY:
					if (haveSubagency(product))
						item.getFops().clear();
					else
						continue;
					break;
				case VENDOR:
				case CLIENT:
					item.getFops().clear();
					break;
				default:
					continue;
			}
			item.getFops().add(fop);
		}
	}

	/**
	 * Returns true only when both references are non-null and not equal by equals. Agency A with
	 * subagency B gives true. A missing subagency, or the same organization in both, gives false.
	 */
	private boolean haveSubagency(RailwayProduct product) {
		EntityReference<Organization> agency = RailwayProductHelper.getAgency(product);
		EntityReference<Organization> subagency = RailwayProductHelper.getSubagency(product);
		if (agency == null || subagency == null)
			return false;
		return !agency.equals(subagency);
	}
}
