/*
 * Checks that a universal product marked as carrying no VAT yields a payment billing item with
 * zero VAT. The test creates a product description, an invoice template and a client organization,
 * then books one universal product for that client. It asks FinanceDocumentsHelper for the
 * documents available to the booking and builds a payment for that single product. Finally it
 * asserts on the first billing item of the result.
 */
package com.evtavan.xtrip.server.model.vat;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BillingItem;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocument;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.Payment;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.MetadataKey;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.model.test.TestTemplateDocumentBuilder;
import com.evtavan.xtrip.server.model.test.TestUniversalProductBuilder;
import com.evtavan.xtrip.server.model.test.TestUniversalProductDescriptionBuilder;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class UniversalProductVatTest extends ModelTestBase {

    @Test
    public void testPaymentVat() throws Exception {
        EntityReference<UniversalProductDescription> descrRef = new TestUniversalProductDescriptionBuilder().create().toReference();
        // The template is tagged with the INVOICE finance document type, and the client's invoice
        // settings point at it, which links the template to the booking's client.
        EntityReference<TemplateDocument> templateRef = new TestTemplateDocumentBuilder().metadata(MetadataKey.KEY_FINANCE_DOCUMENT_TYPE, FinanceDocumentType.INVOICE).create().toReference();
        // The client is rebuilt from the entity stored under TestBookingFileBuilder.client rather
        // than created from scratch, and the booking uses the reference this returns.
        EntityReference<Organization> clientRef = new TestOrganizationBuilder(EntityStorage.get().resolve(TestBookingFileBuilder.client).getEntity())
                .financeProperties()
                .invoice().template(templateRef).end()
                .end().create().toReference();
        EntityContainer<BookingFile> bookingCtr = new TestBookingFileBuilder().client(clientRef).reservation().product(TestUniversalProductBuilder.class, descrRef)
                .hasVat(false)
                .end().end().create();
        List<FinanceDocument> availableDocs = FinanceDocumentsHelper.getAvailableFinanceDocuments(bookingCtr.getEntity());
        List<BaseProduct> products = Collections.singletonList(bookingCtr.getEntity().getReservations().get(0).getProducts().get(0));
        Payment result = FinanceDocumentsHelper.addPayment(products, availableDocs, new HashSet<>());
        BillingItem productItem = result.getBillingItems().get(0);
        Assert.assertEquals(ServiceType.TICKET, productItem.getServiceType());
        // VAT is compared as a double with a 0.001 tolerance. The expected 0 matches hasVat(false)
        // set on the product.
        Assert.assertEquals(0, productItem.getAmount().getVat().doubleValue(), 0.001);
    }

}
