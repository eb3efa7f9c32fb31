/*
 * Builds the exchange chain for a ticket item that was issued in exchange for earlier tickets,
 * using the ticket node, reservation, booking node and booking file from the message context. If
 * the reservation already holds the ticket as SELL, VOID or REFUND, that product is published with
 * IGNORE processing and nothing else changes. Otherwise the SELL product of the first exchanged
 * number is found, or a fake one is created with a warning. That product is cloned into an
 * EXCHANGE product and followed by a new SELL product, all joined by previous/next links. The new
 * product is published with STANDARD processing.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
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

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class FlyArystanParserMergeExchangeProductProcessor extends BaseProcessor {
  @Override
  public void process(MessageContext ctx) throws Exception {
    TicketItemType ticketNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);
    Reservation res = ctx.getMandatoryObject(IBusParsersContextKeys.RESERVATION);
    AirBookingType bookingNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);
    EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
    // Traveller and passenger type are resolved once, before the duplicate check, so the same
    // values feed both a fake sell and the new product.
    Traveller traveller = FlyArystanParserHelper.getOrCreateTraveller(ticketNode.getAirTraveler(), bookingNode, bookingCtr.getEntity());
    DictionaryReference<PassengerType> passengerType = FlyArystanHelper.convertPassengerTypeFromGds(ticketNode.getAirTraveler().getPassengerTypeCode());
    MCOCategory mcoCategory = null;
    // The MCO category is computed only for non-e-tickets; for e-tickets it stays null and is
    // passed as null to createFakeSell.
    if (ticketNode.getType() != TicketType.E_TICKET) {
      mcoCategory = FlyArystanHelper.getMcoCategory(ticketNode);
    }
    String ticketNumber = FlyArystanParserHelper.getTicketNumber(ticketNode);
    for (BaseProduct bp : res.getProducts()) {
      if (bp instanceof Product) {
        Product prod = (Product) bp;
        // Any product in one of these three statuses with the same system number means this ticket
        // was already merged; the first such product in reservation order is the one published.
        if ((prod.getStatus() == ProductStatus.SELL || prod.getStatus() == ProductStatus.VOID || prod.getStatus() == ProductStatus.REFUND) && ticketNumber.equals(prod.getSystemNumber())) {
          ctx.putObject(IBusBookingContextKeys.PRODUCT, prod);
          ctx.putObject(IBusParsersContextKeys.TICKET_PROCESSING_TYPE, ParsersTicketProcessingType.IGNORE);
          return;
        }
      }
    }
    // The value is a comma-separated list and must be non-null here, since split is called on it
    // directly.
    String sellTicketNumber = ticketNode.getIssuedInExchangeFor();
    List<String> sellTicketNumbers = new ArrayList<>();
    String[] numbers = sellTicketNumber.split(",");
    // the first three characters of each number are dropped; the first number is the one looked up below
    for (int i = 0; i < numbers.length; i++) {
      String number = numbers[i];
      // Example: "4651234567890,4651234567891" gives the list ["1234567890", "1234567891"] and the
      // lookup number "1234567890". Parts shorter than three characters are kept whole, and spaces
      // after commas are not trimmed.
      if (number.length() >= 3) {
        number = number.substring(3);
      }
      sellTicketNumbers.add(number);
      if (i == 0) {
        sellTicketNumber = number;
      }
    }
    Product sellProduct = null;
    for (BaseProduct bp : res.getProducts()) {
      if (!(bp instanceof Product)) {
        continue;
      }
      Product prod = (Product) bp;
      // Only a SELL product matching the first exchanged number counts, and the first match wins.
      if (prod.getStatus() == ProductStatus.SELL && sellTicketNumber.equals(prod.getSystemNumber())) {
        sellProduct = prod;
        break;
      }
    }
    if (sellProduct == null) {
      ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "SellProductNotFound", new Object[]{sellTicketNumber}));
      // The fallback receives every stripped number, not just the first, together with the values
      // resolved at the top.
      sellProduct = FlyArystanParserHelper.createFakeSell(sellTicketNumbers, mcoCategory, traveller, passengerType, res);
    }
    // The EXCHANGE product starts as a clone of the sell product, with the contract-rules-applied
    // and checked flags reset to false.
    Product exchangeProduct = AirProductHelper.clone(sellProduct, true);
    exchangeProduct.setStatus(ProductStatus.EXCHANGE);
    exchangeProduct.setContractRulesApplied(false);
    exchangeProduct.setChecked(false);
    // The links are set in both directions so the chain can be walked from either end: sell,
    // exchange, new sell.
    exchangeProduct.setPreviousProduct(sellProduct);
    sellProduct.setNextProduct(exchangeProduct);

    Product product = new Product();
    product.setStatus(ProductStatus.SELL);
    // AIR is the default category, replaced by MCO with the category computed above when the
    // ticket is not an e-ticket.
    product.setProductCategory(ProductCategory.AIR);
    if (ticketNode.getType() != TicketType.E_TICKET) {
      product.setProductCategory(ProductCategory.MCO);
      product.setMcoCategory(mcoCategory);
    }
    product.setTicketType(com.evtavan.xtrip.common.model.booking.TicketType.OWN);
    BookingHelper.addProduct(res, product);
    product.setPreviousProduct(exchangeProduct);
    exchangeProduct.setNextProduct(product);

    product.setTraveller(traveller);
    // A missing traveller only adds a warning; the product stays in the reservation and processing
    // continues.
    if (product.getTraveller() == null) {
      ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "для продукта {0} не удалось определить пассажира", new Object[]{ticketNumber}));
    }
    product.setPassengerType(passengerType);
    // A passenger type the GDS code could not be converted to falls back to adult, and the warning
    // names the substituted value.
    if (product.getPassengerType() == null) {
      ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "для продукта {0} не удалось определить тип пассажира, будет использован {1}", new Object[]{ticketNumber, DictHelper.getAdultPassengerType()}));
      product.setPassengerType(DictHelper.getAdultPassengerType());
    }
    ctx.putObject(IBusBookingContextKeys.PRODUCT, product);
    ctx.putObject(IBusParsersContextKeys.TICKET_PROCESSING_TYPE, ParsersTicketProcessingType.STANDARD);
  }
}
