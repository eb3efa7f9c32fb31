package com.evtavan.xtrip.server.fx.bookingFile.helper;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.Message;

import java.util.List;

/**
 * Runs the three checks in order and stops at the first that fails, so errorList gets at most one
 * warning. The later checks only run while errorList is empty, so the caller must pass an empty
 * list; otherwise checks 2 and 3 are skipped.
 */
public class ProductVoidHelper {

  /**
   * checks if ticket can be voided;
   * <br><br> perform checks:
   * <br/> 1) a ticket should not be part of any duplicate group
   * <br/> 2) a ticket shouldn't already be refunded, exchanged or have any other associated ticket
   * <br/> 3) a ticket status should be booking or sale in order to be voidable
   */
  public static boolean checkVoidableStatus(Product productToVoid, List <Message> errorList){
    boolean isVoidable = true;
    String productName = BookingHelper.generateShortProductName(productToVoid);
    Product nextProduct = productToVoid.getNextProduct();

    // 1)
    if (!AirProductHelper.getDuplicateByRelatedProduct(productToVoid).isEmpty()){
      errorList.add(Messages.getWarningTicketHasDublicate(productName));
      isVoidable = false;
    }
    // 2
    if (errorList.isEmpty() && nextProduct != null) {
      ProductStatus nextProductStatus = nextProduct.getStatus();
      switch (nextProductStatus) {
        case REFUND:
          errorList.add(Messages.getWarningTicketAlreadyReturned(productName));
          isVoidable = false;
          break;
        case EXCHANGE:
          errorList.add(Messages.getWarningTicketAlreadyExchanged(productName));
          isVoidable = false;
          break;
        default:
          errorList.add(Messages.getWarningTicketHasAssociatedTicket(productName));
          isVoidable = false;
          break;
      }
    }
    // 3
    if (errorList.isEmpty() && (productToVoid.getStatus() != ProductStatus.BOOKING &&
        productToVoid.getStatus() != ProductStatus.SELL)) {
      errorList.add(
          Messages.getWarningProductStatusOther(productName, ProductStatus.BOOKING, ProductStatus.SELL));
      isVoidable = false;
    }
    return isVoidable;
  }

}
