package com.evtavan.xtrip.server.fx;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.server.model.BookingFileSaveTestService;
import com.evtavan.xtrip.server.fx.rpc.BookingFileServiceImpl;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;

/**
 * The booking file check of {@link FxServicesTestService}: with the predefined parties and
 * relations of a sale, a booking file with a booked air product is stored; with the context of the logged in user, BookingFileServiceImpl sells the
 * product under a ticket number (loading the booking file, selling the product and saving the
 * booking file) and then loads the product by its uid through the product index. Logs what it
 * got.
 */
public final class FxBookingFileCheck {

    private FxBookingFileCheck() {
    }

    /**
     * A reference by uid only, e.g. "contractor-SUPPLIER" for the supplier. The stored description
     * is not loaded here.
     */
    private static EntityReference<ContractorDescription> contractor(PredefinedContractorType type) {
        return new EntityReference<>("contractor-" + type.name(), ContractorDescription.class, null);
    }

    public static void run(ServiceInvocationContext context, Logger log) throws Exception {
        // the predefined parties and relations: the supplier sells to the agency, the agency to the client
        BookingFileSaveTestService.createParties();
        // the product is sold by the supplier (the blank owner) through the agency
        Product booked = new Product();
        // The chain must exist before contractors are added to its list.
        booked.setSalesChain(new SalesChain());
        // The supplier is added first, then the agency.
        for (PredefinedContractorType type : new PredefinedContractorType[] {PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY}) {
            Contractor contractor = new Contractor();
            contractor.setDescription(contractor(type));
            contractor.setContractor(type == PredefinedContractorType.SUPPLIER ? TestBookingFileBuilder.blankOwner : TestBookingFileBuilder.agency);
            booked.getSalesChain().getContractors().add(contractor);
        }
        EntityContainer<BookingFile> bookingFile = new TestBookingFileBuilder()
                .reservation()
                    .airProduct(booked)
                        .status(ProductStatus.BOOKING)
                        .fare(100)
                        .updateFops()
                    .end()
                .end()
                .create();
        // The builder made one reservation with one product, so index 0 both times is the air
        // product built above.
        String productUid = bookingFile.getEntity().getReservations().get(0).getProducts().get(0).getUid();
        BookingFileServiceImpl service = new BookingFileServiceImpl();
        // The start test expects this ticket number back as the sold product's system number.
        List<Message> messages = service.sellProduct(context, productUid, bookingFile.toReference(), "5559990001234");
        log.info("booking file sold through BookingFileServiceImpl: " + messages.stream().map(item -> String.valueOf(item.getType()))
                .collect(Collectors.joining(", ")));
        BaseProduct product = service.getProductByUid(context, productUid);
        // The start test matches this line as the status plus the system number, "SELL
        // 5559990001234".
        log.info("product loaded through BookingFileServiceImpl: " + (product == null ? "none"
                : ((Product) product).getStatus() + " " + ((Product) product).getSystemNumber()));
    }
}
