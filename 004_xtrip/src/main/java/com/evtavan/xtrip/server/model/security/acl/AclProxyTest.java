/*
 * Assembles a booking file by hand, with one reservation holding an air product and an aeroexpress
 * ticket, and checks that AclHelper.buildProxies turns it into uid-keyed proxies. Those proxies
 * are expected to link booking file to reservation to product through getParent and to carry ACL
 * properties read from the entities. The static constants act both as input to createBookingFile
 * and as expected values in testBuildProxies, so the build step and the assertions stay in step
 * when one constant changes. The products differ in every property, so a value copied from the
 * wrong product fails an assertion. Some properties reach the entities only through helper classes
 * or differently named setters, and the test pins down which setter feeds which proxy property.
 */
package com.evtavan.xtrip.server.model.security.acl;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorInfo;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclBookingFileResourceProperties;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclEntityResources;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclProductResourceProperties;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclReservationResourceProperties;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclResourceProxy;
import com.evtavan.xtrip.common.security.acl.helper.AclHelper;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceProxy;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.util.Date;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class AclProxyTest extends ModelTestBase {

    /**
     * These four uids are the map keys used to find each proxy, so they must match the uids set in
     * createBookingFile.
     */
    private static final String BOOKING_FILE_UID = "booking_file_id";
    private static final String RESERVATION_UID = "reservation_id";
    private static final String PRODUCT_01_UID = "product_01_id";
    private static final String PRODUCT_02_UID = "product_02_id";
    private static final String BOOKING_FILE_NUMBER = "1234567890";
    /**
     * References are compared with assertEquals, so the expected and stored values must be equal
     * under EntityReference's equals.
     */
    private static final EntityReference<Organization> BOOKING_FILE_AGENCY_REFERENCE = new EntityReference<Organization>("booking_file_agency", Organization.class, "Booking File Agency");
    private static final EntityReference<Organization> BOOKING_FILE_CLIENT_REFERENCE = new EntityReference<Organization>("booking_file_client", Organization.class, "Booking File Client");
    private static final String RESERVATION_RECORD_LOCATOR = "ABCDEF";
    /**
     * SELL and VOID are distinct, so swapping the two products' statuses would fail the status
     * assertions.
     */
    private static final ProductStatus PRODUCT_01_STATUS = ProductStatus.SELL;
    private static final ProductStatus PRODUCT_02_STATUS = ProductStatus.VOID;
    private static final EntityReference<Organization> PRODUCT_01_BLANK_OWNER_REFERENCE = new EntityReference<Organization>("product_01_blank_owner", Organization.class, "Product 01 Blank Owner");
    private static final EntityReference<Organization> PRODUCT_02_BLANK_OWNER_REFERENCE = new EntityReference<Organization>("product_02_blank_owner", Organization.class, "Product 02 Blank Owner");
    private static final EntityReference<Organization> PRODUCT_01_SUPPLIER_REFERENCE = new EntityReference<Organization>("product_01_supplier", Organization.class, "Product 01 Supplier");
    private static final EntityReference<Organization> PRODUCT_02_SUPPLIER_REFERENCE = new EntityReference<Organization>("product_02_supplier", Organization.class, "Product 02 Supplier");
    /**
     * Two different millisecond values keep the issue dates distinguishable between the products.
     */
    private static final Date PRODUCT_01_ISSUE_DATE = new Date(100000000000L);
    private static final Date PRODUCT_02_ISSUE_DATE = new Date(900000000000L);
    private static final EntityReference<Organization> PRODUCT_01_AGENCY_REFERENCE = new EntityReference<Organization>("product_01_agency", Organization.class, "Product 01 Agency");
    private static final EntityReference<Organization> PRODUCT_02_AGENCY_REFERENCE = new EntityReference<Organization>("product_02_agency", Organization.class, "Product 02 Agency");
    /**
     * A subagency is set on each product through the product-type helpers, separately from the
     * agency.
     */
    private static final EntityReference<Organization> PRODUCT_01_SUBAGENCY_REFERENCE = new EntityReference<Organization>("product_01_subagency", Organization.class, "Product 01 Subagency");
    private static final EntityReference<Organization> PRODUCT_02_SUBAGENCY_REFERENCE = new EntityReference<Organization>("product_02_subagency", Organization.class, "Product 02 Subagency");
    private static final EntityReference<SalesPoint> PRODUCT_01_SALES_POINT_REFERENCE = new EntityReference<SalesPoint>("product_01_sales_point", SalesPoint.class, "Product 01 Sales Point");
    private static final EntityReference<SalesPoint> PRODUCT_02_SALES_POINT_REFERENCE = new EntityReference<SalesPoint>("product_02_sales_point", SalesPoint.class, "Product 02 Sales Point");
    /**
     * Expected as the AGENT property. Product 01 receives it through setCashier, and the
     * aeroexpress ticket receives it through setAgent.
     */
    private static final EntityReference<Person> PRODUCT_01_AGENT_REFERENCE = new EntityReference<Person>("product_01_agent", Person.class, "Product 01 Agent");
    private static final EntityReference<Person> PRODUCT_02_AGENT_REFERENCE = new EntityReference<Person>("product_02_agent", Person.class, "Product 02 Agent");

    @Test
    public void testBuildProxies() throws Exception {
        BookingFile bookingFile = createBookingFile();
        // The root resource type is the booking file. The traversal starts from the booking file
        // object itself rather than from an EntityContainer.
        Map<String, AclResourceProxy> proxies = AclHelper.buildProxies(bookingFile, ModelAclEntityResources.ENTITY_BOOKING_FILE.getId());
        // Only four entities get explicit uids here, yet 11 proxies are expected, so nested
        // objects also receive proxies. Only the four known uids are inspected below.
        Assert.assertEquals(11, proxies.size());
        ModelAclResourceProxy bookingFileProxy = (ModelAclResourceProxy) proxies.get(BOOKING_FILE_UID);
        // The booking file is the root, so its proxy has no parent.
        Assert.assertNull(bookingFileProxy.getParent());
        Assert.assertEquals(BOOKING_FILE_NUMBER, bookingFileProxy.getProperties().get(ModelAclBookingFileResourceProperties.NUMBER.getId()));
        // The expected agency is product 01's agency reference, not BOOKING_FILE_AGENCY_REFERENCE
        // set on the booking file.
        Assert.assertEquals(PRODUCT_01_AGENCY_REFERENCE, bookingFileProxy.getProperties().get(ModelAclBookingFileResourceProperties.AGENCY.getId()));
        // CLIENT is filled from the reference given to setCustomerProfile.
        Assert.assertEquals(BOOKING_FILE_CLIENT_REFERENCE, bookingFileProxy.getProperties().get(ModelAclBookingFileResourceProperties.CLIENT.getId()));
        ModelAclResourceProxy reservationProxy = (ModelAclResourceProxy) proxies.get(RESERVATION_UID);
        // Parents are compared by id, not by proxy identity.
        Assert.assertEquals(bookingFileProxy.getId(), reservationProxy.getParent().getId());
        // Expected from the Sabre DEFAULT record locator that createBookingFile marks for display.
        Assert.assertEquals(RESERVATION_RECORD_LOCATOR, reservationProxy.getProperties().get(ModelAclReservationResourceProperties.RECORD_LOCATOR.getId()));
        ModelAclResourceProxy product01Proxy = (ModelAclResourceProxy) proxies.get(PRODUCT_01_UID);
        Assert.assertEquals(reservationProxy.getId(), product01Proxy.getParent().getId());
        // AIR_TICKET for a Product whose category was set to ProductCategory.AIR.
        Assert.assertEquals(ProductType.AIR_TICKET, product01Proxy.getProperties().get(ModelAclProductResourceProperties.TYPE.getId()));
        Assert.assertEquals(PRODUCT_01_STATUS, product01Proxy.getProperties().get(ModelAclProductResourceProperties.STATUS.getId()));
        Assert.assertEquals(PRODUCT_01_BLANK_OWNER_REFERENCE, product01Proxy.getProperties().get(ModelAclProductResourceProperties.BLANK_OWNER.getId()));
        Assert.assertEquals(PRODUCT_01_SUPPLIER_REFERENCE, product01Proxy.getProperties().get(ModelAclProductResourceProperties.SUPPLIER.getId()));
        Assert.assertEquals(PRODUCT_01_ISSUE_DATE, product01Proxy.getProperties().get(ModelAclProductResourceProperties.ISSUE_DATE.getId()));
        Assert.assertEquals(PRODUCT_01_AGENCY_REFERENCE, product01Proxy.getProperties().get(ModelAclProductResourceProperties.AGENCY.getId()));
        Assert.assertEquals(PRODUCT_01_SUBAGENCY_REFERENCE, product01Proxy.getProperties().get(ModelAclProductResourceProperties.SUBAGENCY.getId()));
        Assert.assertEquals(PRODUCT_01_SALES_POINT_REFERENCE, product01Proxy.getProperties().get(ModelAclProductResourceProperties.SALES_POINT.getId()));
        // Product 01 received this reference through setCashier, yet it is exposed as AGENT.
        Assert.assertEquals(PRODUCT_01_AGENT_REFERENCE, product01Proxy.getProperties().get(ModelAclProductResourceProperties.AGENT.getId()));
        ModelAclResourceProxy product02Proxy = (ModelAclResourceProxy) proxies.get(PRODUCT_02_UID);
        Assert.assertEquals(reservationProxy.getId(), product02Proxy.getParent().getId());
        // AEROEXPRESS for an AeroexpressTicket even though no product category is set on it.
        Assert.assertEquals(ProductType.AEROEXPRESS, product02Proxy.getProperties().get(ModelAclProductResourceProperties.TYPE.getId()));
        Assert.assertEquals(PRODUCT_02_STATUS, product02Proxy.getProperties().get(ModelAclProductResourceProperties.STATUS.getId()));
        Assert.assertEquals(PRODUCT_02_BLANK_OWNER_REFERENCE, product02Proxy.getProperties().get(ModelAclProductResourceProperties.BLANK_OWNER.getId()));
        Assert.assertEquals(PRODUCT_02_SUPPLIER_REFERENCE, product02Proxy.getProperties().get(ModelAclProductResourceProperties.SUPPLIER.getId()));
        Assert.assertEquals(PRODUCT_02_ISSUE_DATE, product02Proxy.getProperties().get(ModelAclProductResourceProperties.ISSUE_DATE.getId()));
        Assert.assertEquals(PRODUCT_02_AGENCY_REFERENCE, product02Proxy.getProperties().get(ModelAclProductResourceProperties.AGENCY.getId()));
        Assert.assertEquals(PRODUCT_02_SUBAGENCY_REFERENCE, product02Proxy.getProperties().get(ModelAclProductResourceProperties.SUBAGENCY.getId()));
        Assert.assertEquals(PRODUCT_02_SALES_POINT_REFERENCE, product02Proxy.getProperties().get(ModelAclProductResourceProperties.SALES_POINT.getId()));
        Assert.assertEquals(PRODUCT_02_AGENT_REFERENCE, product02Proxy.getProperties().get(ModelAclProductResourceProperties.AGENT.getId()));
    }

    /**
     * Wires the entity graph in both directions: each child gets its parent set and is also added
     * to the parent's collection. The reservation's Sabre record locator must exist before it is
     * indexed into.
     */
    private BookingFile createBookingFile() throws Exception {
        BookingFile bookingFile = new BookingFile();
        bookingFile.setUid(BOOKING_FILE_UID);
        bookingFile.setNumber(BOOKING_FILE_NUMBER);
        bookingFile.setAgency(BOOKING_FILE_AGENCY_REFERENCE);
        // The customer profile reference is what the CLIENT proxy property is checked against.
        bookingFile.setCustomerProfile(BOOKING_FILE_CLIENT_REFERENCE);
        Reservation reservation = new Reservation();
        reservation.setUid(RESERVATION_UID);
        // Populates the reservation's GDS info with a Sabre system info holding a DEFAULT record
        // locator. The next line depends on it by indexing element 0 of both lists.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SABRE, RecordLocatorType.DEFAULT, RESERVATION_RECORD_LOCATOR);
        // Marks that first record locator for display. It would throw if the helper call above had
        // not created the system info and locator.
        reservation.getGdsNameInfo().getSystemInfos().get(0).getRecordLocators().get(0).setDisplay(true);
        // Sets the rules GDS name to SABRE, the same system the record locator was stored under.
        reservation.getGdsNameInfo().setRulesGdsName(GdsName.SABRE);
        // The back-reference and the collection add are both set, so the graph can be walked
        // either way.
        reservation.setBookingFile(bookingFile);
        bookingFile.getReservations().add(reservation);
        Product product01 = new Product();
        product01.setUid(PRODUCT_01_UID);
        // The AIR category is the only product-type input on product 01, and the test expects
        // ProductType.AIR_TICKET.
        product01.setProductCategory(ProductCategory.AIR);
        product01.setStatus(PRODUCT_01_STATUS);
        product01.setBlankOwnerRef(PRODUCT_01_BLANK_OWNER_REFERENCE);
        // Supplier, agency and subagency go through AirProductHelper rather than plain setters on
        // the product.
        AirProductHelper.setSupplier(product01, PRODUCT_01_SUPPLIER_REFERENCE);
        product01.setIssueDate(PRODUCT_01_ISSUE_DATE);
        AirProductHelper.setAgency(product01, PRODUCT_01_AGENCY_REFERENCE);
        AirProductHelper.setSubagency(product01, PRODUCT_01_SUBAGENCY_REFERENCE);
        product01.setSalesPoint(PRODUCT_01_SALES_POINT_REFERENCE);
        // setCashier supplies what the test later expects under the AGENT property.
        product01.setCashier(PRODUCT_01_AGENT_REFERENCE);
        product01.setReservation(reservation);
        reservation.getProducts().add(product01);
        // No product category is set on this ticket, and the test expects ProductType.AEROEXPRESS.
        AeroexpressTicket product02 = new AeroexpressTicket();
        product02.setUid(PRODUCT_02_UID);
        product02.setStatus(PRODUCT_02_STATUS);
        // The ticket uses setBlankOwner, while the air product uses setBlankOwnerRef. Both are
        // expected under BLANK_OWNER.
        product02.setBlankOwner(PRODUCT_02_BLANK_OWNER_REFERENCE);
        // Supplier, agency and subagency go through AeroexpressTicketHelper for this product type.
        AeroexpressTicketHelper.setSupplier(product02, PRODUCT_02_SUPPLIER_REFERENCE);
        product02.setIssueDate(PRODUCT_02_ISSUE_DATE);
        AeroexpressTicketHelper.setAgency(product02, PRODUCT_02_AGENCY_REFERENCE);
        AeroexpressTicketHelper.setSubagency(product02, PRODUCT_02_SUBAGENCY_REFERENCE);
        product02.setSalesPoint(PRODUCT_02_SALES_POINT_REFERENCE);
        // setAgent here plays the role that setCashier plays for product 01.
        product02.setAgent(PRODUCT_02_AGENT_REFERENCE);
        product02.setReservation(reservation);
        reservation.getProducts().add(product02);
        return bookingFile;
    }
}
