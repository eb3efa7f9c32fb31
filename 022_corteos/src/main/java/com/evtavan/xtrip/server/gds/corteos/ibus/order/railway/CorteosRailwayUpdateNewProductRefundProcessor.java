package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderBlank;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosRefundInfo;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

/**
 * Fills refund amounts on the product and its first segment; expects the common processor to have
 * created that segment and the blank to carry refund info.
 */
public class CorteosRailwayUpdateNewProductRefundProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		// A missing refund info on the blank stops processing with an exception on the first
		// access.
		var orderBlank =   (CorteosOrderBlank) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);
		var product =  (RailwayProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
		//сведения о возврате
		CorteosRefundInfo refundInfo = orderBlank.getRefundInfo();

		//Дата операции (возврата/аннул.)
		product.setIssueDate(refundInfo.getRefundDate());

		//Сумма сервисного сбора без НДС
		BigDecimal serviceFare = CorteosOrderHelper.calculateRailwayAmountByVat(refundInfo.getServiceReturnNds(), orderBlank.getServiceRateNds());

		//Штраф без НДС
		BigDecimal penalty = CorteosOrderHelper.calculateRailwayAmountByVat(refundInfo.getReclamationCollectReturnNds(), refundInfo.getReclamationCollectRateNds());

		//Суммарная эквивалентная стоимость продукта (включая НДС)
		BigDecimal equivalentFare = MiscUtil.sum(refundInfo.getAmount(), penalty, MiscUtil.negate(serviceFare));

		//Применяем расчитанные значения к сегменту
		var segment = product.getSegments().get(0);
		// The segment fare equals the refund amount plus the penalty minus the service fee, both
		// net of VAT, in roubles; for example 1000 + 100 - 200 = 900.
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
		//Размер возвращаемого НДС сервисного сбора
		product.setServiceVAT(refundInfo.getServiceReturnNds());
		//Штраф агентства без НДС
		product.setPenalty(penalty);
		///Размер возвращаемого НДС на штраф
		product.setPenaltyVAT(refundInfo.getReclamationCollectReturnNds());

		//Суммарная сумма возврата
		product.setTotalEquivalentFare(refundInfo.getAmount());
		//Сумма НДС общая
		product.setTotalEquivalentVAT(MiscUtil.sum(orderBlank.getAmountNDS(),
			refundInfo.getServiceReturnNds(),
			MiscUtil.negate(refundInfo.getReclamationCollectReturnNds())));

	}

}
