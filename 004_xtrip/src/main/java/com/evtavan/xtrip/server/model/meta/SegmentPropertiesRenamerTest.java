/*
 * Tests how luggage info on an air segment is read back from booking XML fixtures. Each test loads
 * one fixture and checks the luggage info of the first segment. Empty and null fixtures must give
 * no object, the nil fixture gives an object flagged nil, and the other fixtures give a quantity
 * with a unit code.
 */
package com.evtavan.xtrip.server.model.meta;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import org.junit.Assert;
import org.junit.Test;

public class SegmentPropertiesRenamerTest extends ModelTestBase {

	/**
	 * The empty fixture and the null fixture (testNull) must both leave the segment with no
	 * luggage info object at all.
	 */
	@Test
	public void testEmpty() throws Exception {
		LuggageInfo li = getLuggageInfo("SegmentPropertiesRenamerTest_empty.xml");
		Assert.assertNull(li);
	}

	@Test
	public void testKg() throws Exception {
		LuggageInfo li = getLuggageInfo("SegmentPropertiesRenamerTest_kg.xml");
		Assert.assertFalse(li.isNil());
		Assert.assertEquals(20, li.getQuantity().intValue());
		Assert.assertEquals("KG", li.getUnit().getCode());
	}

	@Test
	public void testNil() throws Exception {
		LuggageInfo li = getLuggageInfo("SegmentPropertiesRenamerTest_nil.xml");
		Assert.assertTrue(li.isNil());
	}

	@Test
	public void testNull() throws Exception {
		LuggageInfo li = getLuggageInfo("SegmentPropertiesRenamerTest_null.xml");
		Assert.assertNull(li);
	}

	@Test
	public void testPc() throws Exception {
		LuggageInfo li = getLuggageInfo("SegmentPropertiesRenamerTest_pc.xml");
		Assert.assertFalse(li.isNil());
		Assert.assertEquals(1, li.getQuantity().intValue());
		Assert.assertEquals("PC", li.getUnit().getCode());
	}

	@Test
	public void testUnexpected() throws Exception {
		// A unit code other than KG or PC is still read and returned exactly as given, together
		// with its quantity of 38.
		LuggageInfo li = getLuggageInfo("SegmentPropertiesRenamerTest_unexpected.xml");
		Assert.assertFalse(li.isNil());
		Assert.assertEquals(38, li.getQuantity().intValue());
		Assert.assertEquals("POPUGAEV", li.getUnit().getCode());
	}

	/**
	 * Loads the named fixture into a booking file container, then walks down to the luggage info
	 * of the first segment.
	 */
	private LuggageInfo getLuggageInfo(String fileName) throws Exception {
		EntityContainer<BookingFile> bfCtr = new EntityContainer<BookingFile>(BookingFile.class);
		this.loadXSerializable(fileName, bfCtr);
		// Only the first reservation, first product, first tariff and first segment are checked.
		// The cast requires that product to be an air Product.
		Product prod = (Product) bfCtr.getEntity().getReservations().get(0).getProducts().get(0);
		return prod.getSegmentTariffs().get(0).getSegments().get(0).getLuggageInfo();
	}

	@Override
	protected void configureMetaregistry(MetaRegistry metaRegistry) throws Exception {
		// The base registrations run first, and the booking model descriptor is then added from
		// the classpath.
		super.configureMetaregistry(metaRegistry);
		metaRegistry.register(this.getClass().getClassLoader().getResource("com/evtavan/xtrip/common/model/model-booking.xml"));
	}

}
