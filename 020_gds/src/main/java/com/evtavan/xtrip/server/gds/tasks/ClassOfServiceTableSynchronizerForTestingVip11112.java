/*
 * Test double that answers findClassOfServiceCodes for each booking class from a supplied map, so
 * one run over several table entries gives each booking class its own existing codes. The
 * single-code lookup still returns the cscode passed up, or the real lookup if it is null.
 */
package com.evtavan.xtrip.server.gds.tasks;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.List;
import java.util.Map;

public class ClassOfServiceTableSynchronizerForTestingVip11112 extends ClassOfServiceTableSynchronizerForTesting 
{
	private final Map<String, List<ClassOfServiceCode>> findClassOfServiceCodesResultsByBookingClass;

	public ClassOfServiceTableSynchronizerForTestingVip11112(Map<String, List<ClassOfServiceCode>> findClassOfServiceCodesResultsByBookingClass, ClassOfServiceCode cscode) 
	{
		super(null, cscode);
		
		this.findClassOfServiceCodesResultsByBookingClass = findClassOfServiceCodesResultsByBookingClass;
	}

	@Override
	protected List<ClassOfServiceCode> findClassOfServiceCodes(DictionaryReference<Airline> airline, String bookingClass) 
	{
		// A booking class missing from the map yields null; the loop over it fails, and
		// processAirlineClassOfServiceEntry logs that.
		return findClassOfServiceCodesResultsByBookingClass.get(bookingClass);
	}
}
