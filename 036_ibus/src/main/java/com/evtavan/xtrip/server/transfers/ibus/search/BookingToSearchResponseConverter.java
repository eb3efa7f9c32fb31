/*
 * Copies contract data from a booking file onto transfer search results and, when tracing is on,
 * records which rules applied. For each combined response it finds the reservation for the
 * outbound leg, and for the return leg if there is one, by the leg's uid. It copies that
 * reservation's first product's contract relations onto the leg and appends each rule applied to
 * that product to a text report. The report has a header per direction and is sent to the tracing
 * builder only when tracing settings are active and ask for rule traces.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.SearchResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.List;

public class BookingToSearchResponseConverter extends BaseProcessor {

    public void process(MessageContext ctx) {
        EntityContainer<BookingFile> bookingFileEntityContainer = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        BookingFile bookingFile = bookingFileEntityContainer.getEntity();

        List<SearchResponse> searchResponses = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_RESPONSE);

        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        GdsTracingItemBuilder<SearchResponse> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        // Missing tracing settings mean no tracing; the builder is only used when this flag is
        // true.
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();

        searchResponses.forEach(sr -> {
            // Each response gets its own report, so rules from different results never mix, and
            // the outbound header is written even when no rules match.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Правила для трансфера туда:");
            update(sr.getTo(), bookingFile, stringBuilder);
            if (sr.getFrom() != null) {
                stringBuilder.append("\nПравила для трансфера обратно:");
                update(sr.getFrom(), bookingFile, stringBuilder);
            }
            saveResult(isSaveRulesTraces, builder, sr, stringBuilder);
        });
    }

    private void update(SearchGdsResponse searchGdsResponse, BookingFile bookingFile, StringBuilder stringBuilder) {
        if (searchGdsResponse == null) {
            return;
        }
        // The leg's uid must equal a reservation's uid in the booking file. Otherwise the leg gets
        // no contract relations and adds no rule lines.
        Reservation reservation = BookingHelper.findReservationByUid(bookingFile, searchGdsResponse.getUid());
        if (reservation == null || reservation.getProducts().isEmpty()) {
            return;
        }
        // Only the first product of the reservation supplies contracts and rules.
        BaseProduct product = reservation.getProducts().get(0);
        searchGdsResponse.getContractRelations().addAll(GeneralProductHelper.getUnmodifiableContractRelations(product));
        // Applied rules are taken from the reservation's own booking file and kept only if they
        // belong to that product, adding one line per rule with contract, rule name and
        // description.
        reservation.getBookingFile().getAppliedRules().stream()
                .filter(ar -> MiscUtil.equals(ar.getProductUid(), product.getUid()))
                .forEach(ar -> stringBuilder.append(String.format("\nДоговор %s, правило %s, описание: %s", ar.getContract(), ar.getRuleName(), ar.getRuleDescription())));
    }

    /**
     * The report is built in every case but written only when rule tracing is enabled.
     */
    private void saveResult(boolean isSaveRulesTraces, GdsTracingItemBuilder<SearchResponse> builder, SearchResponse searchResponse, StringBuilder stringBuilder) {
        if (isSaveRulesTraces) {
            builder.traceFlightLogic(searchResponse, MessageType.MESSAGE, stringBuilder.toString());
        }
    }
}
