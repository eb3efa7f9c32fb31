/*
 * Saves the Iway booking file held in the message context, then sets it as the owner of the
 * exchange document from the same context. Both objects must already be in the context under their
 * keys.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.IwayJsonExchangeDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers.ExchangeProcessHelper;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;

public class SaveBookingFileProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfc = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_BOOKING_FILE);
        IwayJsonExchangeDocument exchangeDocument = (IwayJsonExchangeDocument)ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
        ExchangeProcessHelper.saveBookingFile(bfc);
        // The owner reference is taken only after the booking file has gone through the save
        // helper, so the link points at the stored booking file.
        exchangeDocument.setOwner(bfc.toReference());
    }
}
