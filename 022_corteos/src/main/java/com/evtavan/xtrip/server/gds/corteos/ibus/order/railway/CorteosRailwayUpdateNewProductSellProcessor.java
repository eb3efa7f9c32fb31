package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderBlank;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderItem;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

/**
 * Fills sale amounts on the product and its first segment; the common processor must have run
 * first so that segment 0 exists.
 */
public class CorteosRailwayUpdateNewProductSellProcessor extends BaseProcessor {

	/**
	 * The fare is the blank amount minus the service fee net of VAT; for example 1200 - 200 gives
	 * 1000.
	 */
	@Override
	public void process(MessageContext ctx) throws Exception {
		var orderItem =  (CorteosOrderItem) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_ITEM);
		var orderBlank =  (CorteosOrderBlank) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);
		var product = (RailwayProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);

		//Дата оформления
		product.setIssueDate(orderItem.getReservationDate());

		//Сумма сервисного сбора без НДС
		BigDecimal serviceFare = CorteosOrderHelper.calculateRailwayAmountByVat(orderBlank.getServiceNDS(), orderBlank.getServiceRateNds());

		//сумма продажи без сервисного сбора
		BigDecimal equivalentFare = MiscUtil.sub(orderBlank.getAmount(), serviceFare);

		//Применяем расчитанные значения к сегменту
		var segment = product.getSegments().get(0);
		// The fare is always recorded in roubles, matching the product's GDS currency.
		segment.setFare(MoneyHelper.buildMoney(equivalentFare, "RUB"));

		//Эквивалентная стоимость в валюте ведения ПБД
		segment.setEquivalentFare(equivalentFare);
		//Сумма НДС без учета сервисного сбора (эквивалент)
		segment.setEquivalentVAT(orderBlank.getAmountNDS());

		//Применяем расчитанные значения к продукту
		//Эквивалентная стоимость в валюте ведения ПБД
		product.setEquivalentFare(equivalentFare);
		//Сумма НДС без учета сервисного сбора (эквивалент)
		product.setEquivalentVAT(orderBlank.getAmountNDS());
		//Сумма сервисного сбора без НДС (эквивалент)
		product.setServiceFare(serviceFare);
		//Сумма НДС сервисного сбора
		product.setServiceVAT(orderBlank.getServiceNDS());
		//Суммарная эквивалентная стоимость продукта (включая НДС c учетом агентских комиссий)
		product.setTotalEquivalentFare(orderBlank.getAmount());
		//Сумма НДС общая
		product.setTotalEquivalentVAT(MiscUtil.sum(orderBlank.getAmountNDS(), orderBlank.getServiceNDS()));

	}


}
