/*
 * Adds a validation message to Corteos air products whose taxes arrive as a single aggregated
 * entry instead of detailed codes. The check runs when a BookingFile is saved. Only reservations
 * of type CORTEOS are examined, and within them only products that are air Products. Messages are
 * appended to the list returned by GeneralProductHelper for each product. Deletes are ignored.
 */
package com.evtavan.xtrip.server.gds.corteos.storage;

import com.evtavan.xtrip.common.gds.corteos.validation.CorteosValidationMessageType;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.List;

public class CorteosValidationInterceptor implements EntityInterceptor {

  public static final double priority = 1002;

  @Override
  public double getPriority() {
    return priority;
  }

  @Override
  public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
    if (!(data.getEntity() instanceof BookingFile))
      return;
    BookingFile bf = (BookingFile) data.getEntity();
    for (Reservation res : bf.getReservations()) {
      if (res.getType() != ReservationType.CORTEOS)
        continue;
      for (BaseProduct baseProduct : res.getProducts()) {
        // The list is fetched for every product in a CORTEOS reservation, but only air Products
        // get the tax check.
        List<ValidationMessage> messages = GeneralProductHelper.getValidationMessages(baseProduct);
        if (baseProduct instanceof Product)
          validateTaxes((Product) baseProduct, messages);
      }
    }

  }

  private void validateTaxes(Product product, List<ValidationMessage> messages) {
    // Taxes [TAXES] add TAXES_ARE_NOT_DETAILED. Taxes [TAXES, YQ], a single other code, or an
    // empty list add nothing.
    if (product.getTaxes().size() == 1 && "TAXES".equals(product.getTaxes().get(0).getCode()))
      messages.add(ValidationMessageHelper.createValidationMessage(CorteosValidationMessageType.TAXES_ARE_NOT_DETAILED));
  }

  @Override
  public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

  }
}
