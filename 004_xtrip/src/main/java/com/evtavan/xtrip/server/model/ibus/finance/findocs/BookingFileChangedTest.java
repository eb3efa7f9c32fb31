/*
 * Test that builds a booking file with one reservation holding one air product, and opens a
 * storage context over it. It then adds a shipment reference to that product's shipments list in
 * memory. It asserts that getChangedContainers reports exactly one changed container, so an edit
 * nested inside a product is detected through the booking file.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class BookingFileChangedTest extends ModelTestBase {

	@Test
	public void testBookingFileChanged() throws Exception {
		EntityContainer<BookingFile> bookingCtr = new TestBookingFileBuilder()
			.reservation()
				.airProduct()
					.end()
				.end()
			.create();
		// The context is created before the edit below, so the edit is the change it is expected
		// to detect.
		EntityStorageContext ctx = EntityStorageHelper.createContext(bookingCtr);
		BookingFile bookingFile = bookingCtr.getEntity();
		
		BaseProduct product = bookingFile.getReservations().get(0).getProducts().get(0);
		// The reference's id and class are all that matter here; no shipment with this id is
		// stored.
		product.getShipments().add(new EntityReference<Shipment>("testShipment", Shipment.class, null));
		List<EntityContainer<?>> ctrs = EntityStorageHelper.getChangedContainers(ctx);
		
		Assert.assertEquals(1, ctrs.size());
	}
	
}
