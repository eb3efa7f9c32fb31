/*
 * Test that registers an entity interceptor which counts BookingFile saves whose customer profile
 * differs from the one in the global operation context's old container. Inside one unit of work it
 * saves the booking twice, switching the customer from organization "1" to "2" and then back to
 * "1". Expecting a count of 2 checks that each save is compared with the state just before that
 * save. If it were compared with the state at the start of the unit, the second save would match
 * "1" and the count would be 1.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;

import org.junit.Assert;
import org.junit.Test;

public class BookingFileDoubleSaveTest extends ModelTestBase
{

	@Test
	public void testBookingFileChanged() throws Exception
	{
		// The counter lives in a final holder so the anonymous interceptor can update it.
		final ValueHolder<Integer> holder = new ValueHolder<Integer>(0);
		
		final EntityReference<Organization> customer1 =
			new TestOrganizationBuilder().types(OrganizationType.CORPORATE_CLIENT)
				.code("1")
				.create()
				.toReference();
		
		final EntityReference<Organization> customer2 =
			new TestOrganizationBuilder().types(OrganizationType.CORPORATE_CLIENT)
				.code("2")
				.create()
				.toReference();
		
		EntityContainer<BookingFile> bookingCtr =
			new TestBookingFileBuilder().client(customer1)
				.create();
		
		LogicalStorageRegistry.get().registerEntityInterceptor(
			new EntityInterceptor()
				{
	
					@Override
					public void onSave(final SessionCallback ss, final EntityContainer<?> data)
						throws Exception
						{
							// Only booking-file saves are counted; other entity types passing
							// through the interceptor are ignored.
							if (BookingFile.class.equals(data.getEntityType()))
							{
								final EntityReference<Organization> customerRef =
									getParameter(data);
								// The old container comes from the storage's global operation
								// context, which gives the pre-save state to compare against.
								final EntityReference<Organization> oldCustomerRef =
									getParameter(LogicalStorage
										.get()
										.getEntityStorage()
										.getGlobalOperationContext()
										.getOldCtr());
								if (!MiscUtil.equals(customerRef, oldCustomerRef)) {
									holder.setValue(holder.getValue() + 1);
								}
							}
						}
					
					private EntityReference<Organization> getParameter(final EntityContainer<?> data)
					{
						final BookingFile booking = (BookingFile)data.getEntity();
						
						return booking.getCustomerProfile();
					}
					
					@Override
					public void onDelete(final SessionCallback ss, final EntityContainer<?> data)
						throws Exception
						{
						}
					
					@Override
					public double getPriority()
					{
						// Priority 0.0.
						return 0.0;
					}
					
					
					
				});
		
		final LogicalSession ls =
			LogicalStorage.get().beginUnitOfWork();
		try
		{
			bookingCtr.getEntity().setCustomerProfile(customer2);
			
			// The returned container is the one edited and saved the second time.
			bookingCtr = EntityStorage.get().save(bookingCtr, true);
			
			bookingCtr.getEntity().setCustomerProfile(customer1);
			
			EntityStorage.get().save(bookingCtr, true);
			LogicalStorage.get().endUnitOfWork(ls, true);
		}
		finally
		{
			// The cancel runs in finally, so the unit of work is released even if a save or the
			// commit throws.
			LogicalStorage.get().cancelUnitOfWork(ls);
		}
		
		// First save: "1" becomes "2", so the count is 1. Second save: "2" becomes "1", so the
		// count is 2.
		Assert.assertEquals(2, (int)holder.getValue());
	}

	/**
	 * Returns false so that ModelTestBase does not use the no-scheme test storage for this test.
	 */
	@Override
	protected boolean isUseNoSchemeTestStorage()
	{
		return false;
	}
}
