/*
 * Creates a new SELL product in the reservation for a ticket item that is not already there. It
 * reads the ticket node and reservation first and checks for an existing SELL, VOID or REFUND
 * product with the same ticket number; a match is published with IGNORE processing and the method
 * stops. Otherwise the product is added to the reservation and filled with the traveller,
 * category, ticket type and passenger type from the ticket and booking nodes. It is then published
 * with STANDARD processing.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ParsersTicketProcessingType;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.gds.flyArystan.FlyArystanHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.AirBookingType;
import com.hititcs.crane.ws.main.TicketItemType;
import com.hititcs.crane.ws.main.TicketType;

@SuppressWarnings("unused")
public class FlyArystanParserMergeSellProductProcessor extends BaseProcessor {
  @Override
  public void process(MessageContext ctx) throws Exception {
    TicketItemType ticketNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);
    Reservation res = ctx.getMandatoryObject(IBusParsersContextKeys.RESERVATION);
    // The ticket number serves both as the duplicate key and as the argument of the warning
    // messages.
    String ticketNumber = FlyArystanParserHelper.getTicketNumber(ticketNode);
    for (BaseProduct bp : res.getProducts()) {
      if (bp instanceof Product) {
        Product prod = (Product) bp;
        // The first product in reservation order with a matching number and one of the three
        // statuses wins; products in other statuses never block creation.
        if ((prod.getStatus() == ProductStatus.SELL || prod.getStatus() == ProductStatus.VOID || prod.getStatus() == ProductStatus.REFUND) && ticketNumber.equals(prod.getSystemNumber())) {
          ctx.putObject(IBusBookingContextKeys.PRODUCT, prod);
          ctx.putObject(IBusParsersContextKeys.TICKET_PROCESSING_TYPE, ParsersTicketProcessingType.IGNORE);
          return;
        }
      }
    }
    Product product = new Product();
    // The product is added to the reservation while still empty, and its fields are set
    // afterwards.
    BookingHelper.addProduct(res, product);
    // The booking node and booking file container are read only on this path, so a duplicate
    // ticket never touches them.
    AirBookingType bookingNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);
    EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
    product.setTraveller(FlyArystanParserHelper.getOrCreateTraveller(ticketNode.getAirTraveler(), bookingNode, bookingCtr.getEntity()));
    product.setStatus(ProductStatus.SELL);
    product.setProductCategory(ProductCategory.AIR);
    // AIR is the default, replaced by MCO together with its MCO category for any ticket that is
    // not an e-ticket.
    if (ticketNode.getType() != TicketType.E_TICKET) {
      product.setProductCategory(ProductCategory.MCO);
      product.setMcoCategory(FlyArystanHelper.getMcoCategory(ticketNode));
    }
    // Ticket type is always OWN for products created here.
    product.setTicketType(com.evtavan.xtrip.common.model.booking.TicketType.OWN);
    // A missing traveller only logs a warning and a missing passenger type falls back to adult;
    // the product is still passed on with STANDARD processing.
    if (product.getTraveller() == null) {
      ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "для продукта {0} не удалось определить пассажира", new Object[]{ticketNumber}));
    }
    // The passenger type is converted from the GDS passenger type code; a null result triggers the
    // adult fallback below.
    product.setPassengerType(FlyArystanHelper.convertPassengerTypeFromGds(ticketNode.getAirTraveler().getPassengerTypeCode()));
    if (product.getPassengerType() == null) {
      ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "для продукта {0} не удалось определить тип пассажира, будет использован {1}", new Object[]{ticketNumber, DictHelper.getAdultPassengerType()}));
      product.setPassengerType(DictHelper.getAdultPassengerType());
    }
    ctx.putObject(IBusBookingContextKeys.PRODUCT, product);
    ctx.putObject(IBusParsersContextKeys.TICKET_PROCESSING_TYPE, ParsersTicketProcessingType.STANDARD);
  }
}
