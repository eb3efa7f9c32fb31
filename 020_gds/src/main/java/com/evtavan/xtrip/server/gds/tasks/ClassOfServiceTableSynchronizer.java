package com.evtavan.xtrip.server.gds.tasks;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ClassOfServiceTable;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Attempts to synchronize class of service codes in the data store with in-memory ClassOfServiceTable. 
 */
public class ClassOfServiceTableSynchronizer 
{
	/**
	 * Base class for the test doubles below, whose overrides replace the find, save and delete
	 * steps.
	 */
	private static final Logger log = LoggerFactory.getLogger(ClassOfServiceTableSynchronizer.class);

	public ClassOfServiceTableSynchronizer()
	{
		
	}

	/**
	 * Synchronizes class of service codes stored in data store (per airline and booking class) with what is defined according to the ClassOfServiceTable 
	 * @param mergeCodes if <code>true</code> erroneous ClassOfServiceCode entities with the same airline and class of service will be merged into the correct one
	 */
	public void synchronizeWithStorage( boolean mergeCodes ) throws Exception
	{
		synchronizeWithStorage(mergeCodes, ClassOfServiceTable.TABLE.entrySet());
	}
	
	/**
	 * Synchronizes class of service codes stored in data store (per airline and booking class) with values defined in the entry set of map  
	 * @param mergeCodes if <code>true</code> erroneous ClassOfServiceCode entities with the same airline and class of service will be merged into the correct one
	 */
	public void synchronizeWithStorage( boolean mergeCodes, Set<Map.Entry<MiscUtil.Pair<DictionaryReference<Airline>, String>,ClassOfService>> entrySet) throws Exception
	{
		// One bad or failing entry is logged and skipped; the loop goes on with the rest.
		for(Map.Entry<MiscUtil.Pair<DictionaryReference<Airline>, String>,ClassOfService> entry : entrySet )
		{
			// Checked per entry, so an interrupt stops the pass between entries and earlier saves
			// remain.
			if(Thread.interrupted()) throw new InterruptedException();
			
			DictionaryReference<Airline> airline = entry.getKey().getFirst();
			String airlineCode;
			// A null airline reference is allowed and passed on; only a reference with a null code
			// is skipped.
			if( airline == null ) airlineCode = null;
			else
			{
				airlineCode = airline.getCode();
				if( airlineCode == null )
				{
					log.error("Null code airline found in TABLE, please check class of service update tasks");
					continue;
				}
			}
			String bookingClass = entry.getKey().getSecond();
			if(bookingClass == null)
			{
				log.error(String.format("Null booking class found in TABLE for %s, please check class of service update tasks", airlineCode));
				continue;
			}
			ClassOfService classOfService = entry.getValue();
			if(classOfService == null)
			{
				log.error(String.format("Null class of service found in TABLE for %s, booking class %s, please check class of service update tasks", airlineCode, bookingClass));
				continue;
			}

			processAirlineClassOfServiceEntry(mergeCodes, airline, airlineCode, bookingClass, classOfService);
		}
	}


	/**
	 * Updates the stored class of service codes for a single airline / booking class entry
	 */
	protected void processAirlineClassOfServiceEntry(boolean mergeCodes, DictionaryReference<Airline> airline, String airlineCode, String bookingClass,
			ClassOfService classOfService) 
	{
		try
		{
			// Codes that already hold this booking class, of any class of service.
			List<ClassOfServiceCode> existingCodes = findClassOfServiceCodes(airline, bookingClass);
			ClassOfServiceCode correctCode = null;
			for(ClassOfServiceCode existingCode : existingCodes)
			{
				// Compared by identity, so the table and stored code must hold the same
				// ClassOfService instance.
				if(existingCode.getClassOfService() == classOfService)
				{
					// With mergeCodes, the first matching code stays and every later one with the
					// same class of service is folded into it and deleted. The merged code is
					// saved here.
					if( mergeCodes  && correctCode != null )
					{
						correctCode.getCodes().addAll(existingCode.getCodes());
						save(correctCode);

						log.warn(String.format("Merged codes: %s into %s for booking class %s, airline %s, class %s", 
								StringUtils.join(existingCode.getCodes(), ','), StringUtils.join(correctCode.getCodes(), ','), 
								bookingClass, correctCode.getAirline(), classOfService));

						delete(existingCode);
					}
					else correctCode = existingCode;
				}
				else
				{
					// A code of another class of service must give this booking class up.
					removeLetter(airlineCode, bookingClass, classOfService, existingCode);
				}
			}
			// The booking class already sits in its right code; nothing to add.
			if(correctCode != null) return;
			// Reuses the stored code of this class of service if one exists, so no duplicate is
			// made for a new booking class.
			ClassOfServiceCode addedCode = findClassOfServiceCode(airline,classOfService);
			if(addedCode == null)
			{
				addedCode = new ClassOfServiceCode();
				addedCode.setAirline(airline);
				addedCode.setClassOfService(classOfService);
			}

			addCode(airlineCode, bookingClass, classOfService, addedCode);
		}
		catch (Exception ex) 
		{
			// Errors are logged and swallowed so the caller goes on to the next entry.
			log.error(String.format("Failed updating record for booking class %s, airline %s, class %s", bookingClass, airlineCode, classOfService), ex);
		}
	}

	protected void addCode(String airlineCode, String bookingClass, ClassOfService classOfService, ClassOfServiceCode addedCode) throws Exception 
	{
		// A no-update code is left alone without logging.
		if( addedCode.isNoUpdate() ) return;
		
		// A false result means the booking class was already present, so nothing is saved.
		if(addBookingClass( bookingClass, addedCode))
		{
			save(addedCode);
			if(log.isDebugEnabled()) log.debug(String.format("Updated record for booking class %s, airline %s, class %s", bookingClass, airlineCode, classOfService));
		}
		else log.error(String.format("Record for booking class %s, airline %s, class %s already exists", bookingClass, airlineCode, classOfService));
	}

	protected boolean addBookingClass(String bookingClass, ClassOfServiceCode addedCode) 
	{
		return addedCode.getCodes().add(bookingClass);
	}

	protected void removeLetter(String airlineCode, String bookingClass, ClassOfService classOfService, ClassOfServiceCode existingCode) throws Exception 
	{
		if( existingCode.isNoUpdate() ) return;
		
		if(removeCode( bookingClass, existingCode))
		{
			// Deletes a code rather than keep it with no booking classes.
			if(existingCode.getCodes().isEmpty()) delete(existingCode);
			else save(existingCode);
		}
		else log.error(String.format("Unable to remove non-existent booking class %s from airline %s, class %s", bookingClass, airlineCode, classOfService));
	}

	protected boolean removeCode(String bookingClass, ClassOfServiceCode existingCode) 
	{
		return existingCode.getCodes().remove(bookingClass);
	}

	protected ClassOfServiceCode findClassOfServiceCode(DictionaryReference<Airline> airline, ClassOfService classOfService) 
	{
		return DictHelper.findClassOfServiceCode( airline, classOfService);
	}

	protected void save(ClassOfServiceCode existingCode) throws Exception
	{
		existingCode.setDataSource("ClassOfServiceTableSynchronizer");
		DictionaryStorage.get().save(existingCode);
	}

	protected void delete(ClassOfServiceCode existingCode) throws Exception 
	{
		DictionaryStorage.get().delete(existingCode);
	}

	protected List<ClassOfServiceCode> findClassOfServiceCodes(DictionaryReference<Airline> airline, String bookingClass) 
	{
		// Search by airline and booking class only; the other criteria stay null.
		return DictHelper.findClassOfServiceCodes(airline, null, bookingClass, null);
	}

}
