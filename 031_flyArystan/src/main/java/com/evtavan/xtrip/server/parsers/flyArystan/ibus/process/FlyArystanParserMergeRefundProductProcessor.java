/*
 * Turns the product in the context into its REFUND successor. If the reservation already holds a
 * REFUND product with the same system number, that product is published with IGNORE processing
 * instead. Otherwise a clone with REFUND status is linked after the original and published with
 * STANDARD processing.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ParsersTicketProcessingType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

@SuppressWarnings("unused")
public class FlyArystanParserMergeRefundProductProcessor extends BaseProcessor {
  @Override
  public void process(MessageContext ctx) throws Exception {
    Product product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
    // The search covers the product's own reservation. The product's system number must be
    // non-null, because equals is called on it.
    Product existingRefund = (Product) product.getReservation().getProducts().stream().filter(it -> {
      if (it instanceof Product) {
        Product prod = (Product) it;
        return (prod.getStatus() == ProductStatus.REFUND && product.getSystemNumber().equals(prod.getSystemNumber()));
      }
      return false;
    }).findFirst().orElse(null);
    if (existingRefund != null) {
      ctx.putObject(IBusBookingContextKeys.PRODUCT, existingRefund);
      ctx.putObject(IBusParsersContextKeys.TICKET_PROCESSING_TYPE, ParsersTicketProcessingType.IGNORE);
      return;
    }

    // The clone gets the contract-rules-applied and checked flags reset to false, and it is linked
    // both ways to the original.
    Product refund = AirProductHelper.clone(product, true);
    refund.setStatus(ProductStatus.REFUND);
    refund.setContractRulesApplied(false);
    refund.setChecked(false);
    refund.setPreviousProduct(product);
    product.setNextProduct(refund);
    // The refund starts with an empty list of billing data change entries.
    refund.getBillingDataChangeEntries().clear();
    ctx.putObject(IBusBookingContextKeys.PRODUCT, refund);
    ctx.putObject(IBusParsersContextKeys.TICKET_PROCESSING_TYPE, ParsersTicketProcessingType.STANDARD);
  }
}
