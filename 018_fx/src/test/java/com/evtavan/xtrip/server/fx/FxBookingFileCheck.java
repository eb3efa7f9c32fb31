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
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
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
 * booking file) and then loads the product by its uid through the product index; it re-submits
 * an agency memo of a booking file to another client within its reservation. Logs what it got.
 */
public final class FxBookingFileCheck {

    private FxBookingFileCheck() {
    }

    private static EntityReference<ContractorDescription> contractor(PredefinedContractorType type) {
        return new EntityReference<>("contractor-" + type.name(), ContractorDescription.class, null);
    }

    public static void run(ServiceInvocationContext context, Logger log) throws Exception {
        // the predefined parties and relations: the supplier sells to the agency, the agency to the client
        BookingFileSaveTestService.createParties();
        // the product is sold by the supplier (the blank owner) through the agency
        Product booked = new Product();
        booked.setSalesChain(new SalesChain());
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
        String productUid = bookingFile.getEntity().getReservations().get(0).getProducts().get(0).getUid();
        BookingFileServiceImpl service = new BookingFileServiceImpl();
        List<Message> messages = service.sellProduct(context, productUid, bookingFile.toReference(), "5559990001234");
        log.info("booking file sold through BookingFileServiceImpl: " + messages.stream().map(item -> String.valueOf(item.getType()))
                .collect(Collectors.joining(", ")));
        BaseProduct product = service.getProductByUid(context, productUid);
        log.info("product loaded through BookingFileServiceImpl: " + (product == null ? "none"
                : ((Product) product).getStatus() + " " + ((Product) product).getSystemNumber()));
        reSubmitAgencyMemo(context, service, log);
    }

    /**
     * An agency memo of the client's booking file re-submitted within its reservation to the
     * subagency, a customer of the contract given: the copy is added to the reservation, and the
     * booking file stays the client's.
     */
    private static void reSubmitAgencyMemo(ServiceInvocationContext context, BookingFileServiceImpl service, Logger log) throws Exception {
        EntityContainer<Contract> contract = new EntityContainer<>(Contract.class);
        contract.getEntity().setName("fx subagency contract");
        ContractCustomerInfo customer = new ContractCustomerInfo();
        customer.setCustomer(TestBookingFileBuilder.subagency);
        contract.getEntity().getCustomers().add(customer);
        contract.getVersionInfo().setDataSource("fx-services-test");
        EntityStorage.get().save(contract, true);
        EntityContainer<BookingFile> bookingFile = new TestBookingFileBuilder()
                .reservation()
                    .agencyMemo(new AgencyMemoProduct())
                        .agency(TestBookingFileBuilder.agency)
                    .end()
                .end()
                .create();
        String memoUid = bookingFile.getEntity().getReservations().get(0).getProducts().get(0).getUid();
        List<Message> messages = service.reSubmitProductToSameReservation(context, memoUid, bookingFile.toReference(), "7770002",
                TestBookingFileBuilder.subagency, contract.toReference()).getMessages();
        BookingFile saved = EntityStorage.get().resolve(bookingFile.toReference()).getEntity();
        log.info("agency memo re-submitted within its reservation: " + messages.stream().map(item -> String.valueOf(item.getType()))
                .collect(Collectors.joining(", ")) + "; products " + saved.getReservations().get(0).getProducts().size()
                + ", booking file of " + saved.getCustomerProfile().getUid());
    }
}
