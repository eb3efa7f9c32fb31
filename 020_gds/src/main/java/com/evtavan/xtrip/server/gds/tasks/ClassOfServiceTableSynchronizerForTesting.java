/*
 * Test double for ClassOfServiceTableSynchronizer that turns storage writes and booking-class
 * edits into call counters and can return fixed lookup results. A test builds it with canned
 * results and runs the synchronizer. It then reads getMethodCallCount to check how many saves,
 * deletes, removals and additions the logic attempted.
 */
package com.evtavan.xtrip.server.gds.tasks;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ClassOfServiceTableSynchronizerForTesting extends ClassOfServiceTableSynchronizer
{
	/**
	 * Keys are the literal names passed to incrementMethodCallCount: save, delete, removeCode,
	 * addBookingClass and removeLetter.
	 */
	private final Map<String, Integer> methodCallsByMethodName = new HashMap<>();
	/**
	 * A null canned result makes the matching lookup fall through to the real DictHelper query.
	 */
	private final List<ClassOfServiceCode> findClassOfServiceCodesResult;
	private final ClassOfServiceCode findClassOfServiceCodeResult;

	public ClassOfServiceTableSynchronizerForTesting()
	{
		this(null, null);
	}

	public ClassOfServiceTableSynchronizerForTesting( List<ClassOfServiceCode> findClassOfServiceCodesResult, ClassOfServiceCode findClassOfServiceCodeResult )
	{
		this.findClassOfServiceCodesResult = findClassOfServiceCodesResult;
		this.findClassOfServiceCodeResult = findClassOfServiceCodeResult;
	}

	private void incrementMethodCallCount(String methodName) 
	{
		Integer count = methodCallsByMethodName.get(methodName);
		if(count == null ) methodCallsByMethodName.put(methodName, 1);
		else methodCallsByMethodName.put(methodName, count + 1);
	}

	/**
	 * Yields 0 for any name never recorded, including a misspelt one.
	 */
	public int getMethodCallCount(String methodName) 
	{
		Integer count = methodCallsByMethodName.get(methodName);
		if(count != null) return count;
		else return 0;
	}

	@Override
	protected void save(ClassOfServiceCode existingCode) throws Exception
	{
		incrementMethodCallCount("save");
	}
	
	@Override
	protected void delete(ClassOfServiceCode existingCode) throws Exception 
	{
		incrementMethodCallCount("delete");
	}
	
	@Override
	protected boolean removeCode(String bookingClass, ClassOfServiceCode existingCode) 
	{
		System.out.println(String.format("Removing booking class '%s' from class of service '%s'", bookingClass, existingCode.getClassOfService()));

		incrementMethodCallCount("removeCode");
		// Reports success without changing the code's set, so removeLetter then saves or deletes
		// by the set's current state; e.g. a code holding {Y} counts a save, not a delete.
		return true;
	}

	@Override
	protected boolean addBookingClass(String bookingClass, ClassOfServiceCode classOfServiceCode) 
	{
		System.out.println(String.format("Adding booking class '%s' to class of service '%s'", bookingClass, classOfServiceCode.getClassOfService()));

		incrementMethodCallCount("addBookingClass");
		// Returning true without adding anything means addCode counts one save unless the code is
		// flagged no-update.
		return true;
	}
	
	
	@Override
	protected List<ClassOfServiceCode> findClassOfServiceCodes(DictionaryReference<Airline> airline, String bookingClass) 
	{
		if( findClassOfServiceCodesResult != null ) return findClassOfServiceCodesResult;
		
		return super.findClassOfServiceCodes( airline, bookingClass );
	}

	@Override
	protected ClassOfServiceCode findClassOfServiceCode(DictionaryReference<Airline> airline, ClassOfService classOfService) 
	{
		if( findClassOfServiceCodeResult != null ) return findClassOfServiceCodeResult;
		
		return super.findClassOfServiceCode( airline, classOfService );
	}

	@Override
	protected void removeLetter(String airlineCode, String bookingClass, ClassOfService classOfService, ClassOfServiceCode existingCode) throws Exception
	{
		super.removeLetter(airlineCode, bookingClass, classOfService, existingCode);
		
		// Counted after the super call, so calls that returned early on no-update are counted too,
		// but calls that threw are not.
		incrementMethodCallCount("removeLetter");
	}
}
