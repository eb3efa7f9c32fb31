/*
 * Records the outcome of a passive-segment import on a stored booking. The processor reads the
 * import details from the REST parameters and requires pcc and date. It parses the date and loads
 * the BookingFile by uid. It then builds one SabrePassiveSegmentsResult, attaches it to every
 * listed product found in that booking, and saves the booking. Finally it places a result holding
 * the booking number and the message "Done" under REST_RESULT.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.addImportResult;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsResult;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.ImportDataParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.ImportDataResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class AddImportResultProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ImportDataParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        String pcc = parameters.getImportDataDetails().getPcc();
        String pnr = parameters.getImportDataDetails().getPnr();
        String date = parameters.getImportDataDetails().getDate();
        // Only pcc and date are required here; pnr is copied into the result as given, even when
        // blank or null.
        if (TextUtil.isBlank(pcc) || TextUtil.isBlank(date)) {
            throw Xeption.forDeveloper("These parameters must be non-empty: pcc {0}, date {1}", pcc, parameters.getImportDataDetails().getDate());
        }
        Date parsedDate;
        try {
            // The pattern has second precision and no zone, so the text is read in the JVM default
            // time zone. DateFormat.parse(String) fails only when nothing can be parsed from the
            // start of the text.
            parsedDate = DATA_STANDARD_FORMAT.get().parse(parameters.getImportDataDetails().getDate());
        } catch (Exception e) {
            throw Xeption.forDeveloper("Cannot parse date {0}", parameters.getImportDataDetails().getDate());
        }
        EntityContainer<BookingFile> bkCtr = EntityStorage.get().resolve(new EntityReference(parameters.getBookingUid(), BookingFile.class, null));
        if (bkCtr == null || bkCtr.getEntity() == null) {
            throw Xeption.forDeveloper("Cannot find BookingFile with uid {0}", parameters.getBookingUid());
        }
        // This one instance is shared by all matched products, so a change made through one
        // product is seen by the others.
        SabrePassiveSegmentsResult passiveSegmentsResult = new SabrePassiveSegmentsResult();
        passiveSegmentsResult.setResponseDate(parsedDate);
        passiveSegmentsResult.setPnr(pnr);
        passiveSegmentsResult.setPcc(pcc);
        // Uids with no product in the booking are dropped by the null filter without an error. An
        // empty uid list still saves the booking unchanged and reports "Done".
        parameters.getProductUids().stream()
                .map(uid -> BookingHelper.<BaseProduct>findProduct(bkCtr.getEntity(), uid))
                .filter(Objects::nonNull)
                .forEach(p -> {
                    p.setPassiveSegmentsCreationResult(passiveSegmentsResult);
                });
        EntityStorage.get().save(bkCtr, false);
        ImportDataResult result = new ImportDataResult();
        result.setBookingNumber(bkCtr.getEntity().getNumber());
        result.setMessage("Done");
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

    /**
     * SimpleDateFormat keeps mutable parsing state, so each thread gets its own instance instead
     * of sharing one.
     */
    private final static ThreadLocal<SimpleDateFormat> DATA_STANDARD_FORMAT = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
}
