/*
 * Static lookups over a parsed WPDFStructuredResponse: finding the PQ for a passenger type,
 * picking tax-detail entries by tax code, and reading currency and summed amount from their
 * breakdowns.
 */
package com.evtavan.xtrip.server.gds.sabre.wpdf;

import com.evtavan.xtrip.common.model.Xeption;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

public class WPDFHelper {
	
	public static WPDFStructuredResponse.PQ getPq(String passengerTypeCode, WPDFStructuredResponse response) {
		for (WPDFStructuredResponse.PQ pq : response.getPqs()) {
			if (pq.getPassengerTypeCode().equals(passengerTypeCode))
				return pq;
		}
		// Reached only when no PQ's passenger type code equals the requested one; the comparison
		// is exact and case-sensitive.
		throw Xeption.forDeveloper("pq not found for passenger type {0}", passengerTypeCode);
	}

	public static List<WPDFStructuredResponse.PQ.TaxDetails> getTaxDetails(String code, WPDFStructuredResponse.PQ pq) {
		// The match is a substring test on "/" plus the code. For example, code "YQ" becomes
		// "/YQ", which matches codes "AB/YQ" but not codes "YQ" alone.
		String pattern = "/".concat(code);
		return pq.getTaxDetails().stream()
				.filter(td -> td.getCodes().contains(pattern))
				.collect(Collectors.toList());
	}

	public static String getTaxBaseCurrencyCode(List<WPDFStructuredResponse.PQ.TaxDetails> taxDetailsList) {
		// The currency is read only from the first breakdown of the first matched detail.
		return taxDetailsList.get(0).getTaxBreakdowns().get(0).getBaseCurrencyCode();
	}

	/**
	 * The amounts of every breakdown of every matched detail are added together; an empty list
	 * yields BigDecimal.ZERO.
	 */
	public static BigDecimal getTaxBaseAmount(List<WPDFStructuredResponse.PQ.TaxDetails> taxDetailsList) {
		return taxDetailsList.stream()
				.flatMap(td -> td.getTaxBreakdowns().stream())
				.map(WPDFStructuredResponse.PQ.TaxDetails.TaxBreakdown::getBaseAmount)
				.reduce(BigDecimal.ZERO, BigDecimal::add);
	}

}
