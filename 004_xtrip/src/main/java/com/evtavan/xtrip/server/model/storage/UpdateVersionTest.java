/*
 * Checks revision handling of entity storage using a BookingFile. It saves one container five
 * times with distinct notes, but clones it before the fifth save so the copy keeps the state of
 * the fourth save. It then expects saving that stale copy to fail with RevisionConflictException.
 * Finally it loads the entity normally, with the noCache load parameter, and by each revision
 * number from 4 down to 0. The assertions pin each revision number to the notes text saved in that
 * round, with the first save being revision 0.
 */
package com.evtavan.xtrip.server.model.storage;

import com.evtavan.xtrip.common.db.storage.entity.RevisionConflictException;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.storage.test.LogicalStorageTestBase;

import org.junit.Assert;
import org.junit.Test;

public class UpdateVersionTest
		extends LogicalStorageTestBase {

	@Override
	public void setUp() throws Exception {
		// The base class setup runs first, so the system property below is applied on top of the
		// storage test environment.
		super.setUp();
		// Turns on debug output for the commons-logging simplelog logger named after the storage
		// UPDATE path, so each save below is logged.
		setSysProp(
				"org.apache.commons.logging.simplelog.log."
						+ "com.evtavan.xtrip.server.db.storage.hibernate.HibernateEntityStorage.UPDATE",
				"debug");
	}

	@Test
	public void test() throws Exception {
		EntityContainer<BookingFile> bf1 = new EntityContainer<BookingFile>(
				BookingFile.class);
		bf1.getEntity().setNotes("some ip 0");
		EntityStorage.get().save(bf1, true);
		bf1.getEntity().setNotes("some ip 1");
		EntityStorage.get().save(bf1, true);
		bf1.getEntity().setNotes("some ip 2 (aaa)");
		EntityStorage.get().save(bf1, true);
		bf1.getEntity().setNotes("some ip 3");
		EntityStorage.get().save(bf1, true);
		// The clone is taken after the fourth save, so bf2 shares bf1's uid but stays at that
		// state while bf1 is saved again.
		EntityContainer<BookingFile> bf2 = XCloneHelper
				.clone(bf1);
		bf1.getEntity().setNotes("some ip 4");
		// The customer is captured here so the later loads can assert that the fifth save kept the
		// same customer.
		Customer customer4 = bf1.getEntity().getCustomer();
		EntityStorage.get().save(bf1, true);
		bf2.getEntity().setNotes("new 3!!!");
		try {
			// bf2 still carries the state of the fourth save, which is now older than the stored
			// one, so the storage must reject it. Reaching Assert.fail means a stale write was
			// accepted.
			EntityStorage.get().save(bf2, false);
			Assert.fail("old revision saved");
		} catch (RevisionConflictException ex) {
			// ok
		}
		// load last version and check
		EntityContainer<BookingFile> last = EntityStorage.get().load(
				BookingFile.class, bf1.getUid());
		Assert.assertNotNull(last);
		Assert.assertEquals("some ip 4", last.getEntity().getNotes());
		Assert.assertEquals(customer4, last.getEntity().getCustomer());

		// Uses bf2's uid, which equals bf1's because of the clone, and sets noCache, so the notes
		// must still read "some ip 4" after the rejected save.
		EntityContainer<BookingFile> bf3 = EntityStorage.get().load(
				BookingFile.class, bf2.getUid(),
				new EntityStorageLoadParameters().noCache(true));
		Assert.assertNotNull(bf3);
		Assert.assertEquals("some ip 4", bf3.getEntity().getNotes());
		Assert.assertEquals(customer4, bf3.getEntity().getCustomer());

		// The fifth save is revision 4, so loading that number must match the latest state,
		// customer included.
		EntityContainer<BookingFile> bf44 = EntityStorage.get().load(
				BookingFile.class, bf1.getUid(), 4);
		Assert.assertNotNull(bf44);
		Assert.assertEquals("some ip 4", bf44.getEntity().getNotes());
		Assert.assertEquals(customer4, bf44.getEntity().getCustomer());

		EntityContainer<BookingFile> bf43 = EntityStorage.get().load(
				BookingFile.class, bf1.getUid(), 3);
		Assert.assertNotNull(bf43);
		Assert.assertEquals("some ip 3", bf43.getEntity().getNotes());

		// load old versions by revision no
		EntityContainer<BookingFile> bf42 = EntityStorage.get().load(
				BookingFile.class, bf1.getUid(), 2);
		Assert.assertNotNull(bf42);
		Assert.assertEquals("some ip 2 (aaa)", bf42.getEntity().getNotes());

		EntityContainer<BookingFile> bf41 = EntityStorage.get().load(
				BookingFile.class, bf1.getUid(), 1);
		Assert.assertNotNull(bf41);
		Assert.assertEquals("some ip 1", bf41.getEntity().getNotes());

		EntityContainer<BookingFile> bf40 = EntityStorage.get().load(
				BookingFile.class, bf1.getUid(), 0);
		Assert.assertNotNull(bf40);
		Assert.assertEquals("some ip 0", bf40.getEntity().getNotes());
	}
}
