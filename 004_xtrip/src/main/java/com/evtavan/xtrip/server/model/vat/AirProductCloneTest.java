/*
 * Checks that cloning an air product keeps its VAT breakdowns consistent with its taxes. The test
 * builds a booking file holding one air product with a tax and one segment. It runs two checks on
 * the original, clones the product with AirProductHelper.clone, and runs the same checks on the
 * copy. Both checks walk VAT components and throw Xeption.forDeveloper, failing the test, when a
 * component names a tax uid missing from the matching tax list.
 */
package com.evtavan.xtrip.server.model.vat;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ContractRelationVatDetalization;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;

import java.util.List;

import org.junit.Test;

public class AirProductCloneTest extends ModelTestBase{

	@Test
	public void testClone() throws Exception {
		EntityContainer<BookingFile> ctr;
		// The chain sets an issue date, an owner looked up through ProfileHelper, a single "YR"
		// tax of 100 and one MOW to KJA segment. The four end() calls then climb back out of the
		// segment, tariff, product and reservation builders before create().
		ctr=new TestBookingFileBuilder().client(TestBookingFileBuilder.client).reservation()
        	.airProduct().issueDate("2020-01-01 00:00:00").blankOwner(ProfileHelper.findOrganizationRef("SU")).tax("YR", 100)	
				.segmentTariff().segment().departureLocation("MOW").arriveLocation("KJA")
				.end().end().end().end().create();
		Product sell = (Product) ctr.getEntity().getReservations().get(0).getProducts().get(0);
		List<VatComponent> components = sell.getVendorVatDetalization().getComponents();
		checkVendorVatDetalization(components, sell.getTaxes());
		checkContractRelationVatDetalization(sell);
		Product duplicate = AirProductHelper.clone(sell, true);
		List<VatComponent> duplicateComponents = duplicate.getVendorVatDetalization().getComponents();
		checkVendorVatDetalization(duplicateComponents, duplicate.getTaxes());
		checkContractRelationVatDetalization(duplicate);
	}
	
	/**
	 * Relations whose detalization has no VAT are skipped. Otherwise each component's tax uids
	 * must resolve in that same relation's detalization taxes, not in the product's own tax list.
	 */
	private void checkContractRelationVatDetalization(Product product) {
		for(AirProductContractRelationData relation : AirProductHelper.getContractRelations(product)) {	
			ContractRelationVatDetalization vat = relation.getServiceData().getDetalization().getVat();		
			if(vat!=null) {
				for(VatComponent comp : vat.getComponents()) {
					for(String taxUid : comp.getTaxesUids()) {
						if(CollectionUtil.find(relation.getServiceData().getDetalization().getTaxes(), taxUid) == null) {
							throw Xeption.forDeveloper("tax with uid ={0} not found", taxUid);
						}
					}
				}
			}
		}
	}
	
	private void checkVendorVatDetalization(List<VatComponent> components, List<Tax> taxes) {
		for(VatComponent comp : components) {
			for(String taxUid : comp.getTaxesUids()) {
				if(CollectionUtil.find(taxes, taxUid) == null) {
					throw Xeption.forDeveloper("tax with uid ={0} not found", taxUid);
				}
			}	
		}	
	}

}
