package com.evtavan.xtrip.common.model.pg;

import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;

import java.util.List;

/**
 * Дополнительная обработка форм оплаты авиабилета при расчёте комиссий (публикуется в окружении)
 */
public interface UpdateProductFopsHandler {

	/**
	 * Returns nothing, so any change has to be made to the fops list passed in or to its elements.
	 */
	void updateProductFops(List<ProductFop> fops, Product product, AirProductContractRelationData contractRelation);
}
