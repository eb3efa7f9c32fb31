/*
 * Merges the simple price matrix cells returned by each booking system sub-search into one matrix.
 * Every sub-context's element list is pooled, then for each departure date it keeps, per return
 * date, the element with the lowest best price value. The merged list goes back into the context
 * under the same matrix key. With no multicall result at all, a warning is added and an empty
 * matrix is stored.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.SimpleMatrixElement;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SimpleMatrixAggregator extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		Map<?, MessageContext> multiResult = (Map<?, MessageContext>) ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_MULTICALL_RESULT);
		if (multiResult==null) {
			ctx.addMessage(MessageHelper.createWarningMessage("список применимых систем бронирования пуст, поиск не произведен"));
			ctx.putObject(IBusGdsContextKeys.SIMPLE_MATRIX, new ArrayList<>());
			return;
		}
		// Sub-contexts with a null or empty matrix are skipped, so a failed account adds nothing.
		final List<SimpleMatrixElement> allElements = multiResult.values().stream()
				.map(subCtx -> (Collection<SimpleMatrixElement>) subCtx.getObject(IBusGdsContextKeys.SIMPLE_MATRIX))
				.filter(CollectionUtil::isNotEmpty)
				.flatMap(Collection::stream)
				.collect(Collectors.toList());
		
		Map<LocalDate, Map<LocalDate, SimpleMatrixElement>> from = new HashMap<>();
		// For every element, this rebuilds the cheapest-per-return-date map for its departure
		// date; elements sharing a departure date produce the same map and overwrite it. Example:
		// (1 Mar to 5 Mar, 100), (1 Mar to 5 Mar, 80), (1 Mar to 6 Mar, 90) give 1 Mar mapped to
		// {5 Mar: 80, 6 Mar: 90}.
		for (SimpleMatrixElement elementEx : allElements) {
			LocalDate dateFrom = elementEx.getDateFrom();
			Map<LocalDate, SimpleMatrixElement> to = new HashMap<>();
			for (SimpleMatrixElement elementIn : allElements) {
				if (dateFrom.equals(elementIn.getDateFrom())) {
					LocalDate dateTo = elementIn.getDateTo();
					// Only a strictly lower price replaces the kept element, so on equal prices
					// the first element seen stays.
					if (!to.containsKey(dateTo) || (to.containsKey(dateTo) && elementIn.getBestPrice().getValue().compareTo(to.get(dateTo).getBestPrice().getValue()) < 0)) {
						to.put(dateTo,  elementIn);
					}
				}
			}
			from.put(dateFrom, to);
		}
		// The result follows HashMap iteration order, so cells are not sorted by date.
		List<SimpleMatrixElement> result = from.entrySet().stream()
			.flatMap(entryEx -> entryEx.getValue().entrySet().stream())
			.map(Map.Entry::getValue)
			.collect(Collectors.toList());
		ctx.putObject(IBusGdsContextKeys.SIMPLE_MATRIX, result);
	}
}
