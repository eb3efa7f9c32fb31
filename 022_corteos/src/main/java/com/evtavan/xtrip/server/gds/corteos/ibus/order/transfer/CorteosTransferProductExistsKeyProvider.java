/*
 * Finds out whether the simple reserve's transfer is already stored, and picks the booking file
 * that later steps work on. It needs the TRANSFER_REQUEST put by the validity check, plus the
 * booking files, locks and default booking file already in the context. On YES the found product
 * and its reservation go into the context. On NO the default booking file's uid is added to
 * NEED_SAVE. Either way the chosen file is added to BOOKING_FILES and published as BOOKING_FILE.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.transfer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer.CorteosTransferRequest;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;
import java.util.Set;

import ru.corteos.StableSimpleReserve;

public class CorteosTransferProductExistsKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosTransferRequest transferRequest = ctx.getMandatoryObject(IbusCorteosContextKeys.TRANSFER_REQUEST);
        EntityContainer<BookingFile> defaultBookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE);
        Set<EntityContainer<BookingFile>> bookingFiles = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        List<NamedLock> locks = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);
        // The provider id is text on the variant and is turned into an Integer here.
        // searchExistProduct accepts a null id and treats it like any provider other than 1.
        TransferIndex productIndex = searchExistProduct(simpleReserve, TextUtil.toInteger(transferRequest.getVariantContainer().getVariant().getProviderId()));
        EntityContainer<BookingFile> bfContainer;
        String result;
        if (productIndex != null) {
            // The found index decides which booking file owns the product. resolveBookingFile gets
            // the booking files and locks already in the context, with the default file as well.
            bfContainer = CorteosOrderHelper.resolveBookingFile((EntityIndex) productIndex, bookingFiles, locks, defaultBookingFile);
            Transfer product = CorteosOrderHelper.findProduct((EntityIndex) productIndex, bfContainer, Transfer.class);
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, product.getReservation());
            ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
            result = "YES";
        } else {
            // With no stored product, the default booking file becomes the working file and its
            // uid is recorded in NEED_SAVE.
            bfContainer = defaultBookingFile;
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(defaultBookingFile.getUid());
            result = "NO";
        }
        // The chosen file is put into the shared set even when resolveBookingFile returned one not
        // yet in it. Adding a file already present leaves the set as it is.
        bookingFiles.add(bfContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE, bfContainer);
        return result;
    }

    /**
     * Looks for a stored non-correction transfer index whose system number comes from the locator.
     * When the reserve's creation date is known, it also bounds the issue date. It returns the
     * first hit, or null.
     */
    private TransferIndex searchExistProduct(StableSimpleReserve simpleReserve, Integer providerId) {
        SearchQuery query = new SearchQuery();
        String systemNumber = null;
        // a composite locator is split by '-'; provider 1 uses the second part, others the first
        String[] locatorSplit = simpleReserve.getLocator().split("-");
        // With a locator that has no '-', provider 1 has no system number and no existing product
        // is looked up; other providers use the whole locator, as a new provider 2 product does.
        if (locatorSplit.length > 1 || providerId == null || providerId != 1)
            systemNumber = locatorSplit[providerId != null && providerId == 1 ? 1 : 0];
        // For example, locator A-B yields B for provider 1 and A for any other provider. A null
        // system number means no search is run and null is returned.
        if (systemNumber == null)
            return null;
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransferIndex.Property.systemNumber.name(), systemNumber));
        // Without a creation date no issue-date bounds are added. The search then matches on
        // system number and ticket type only. With a date, issue dates from one year before to one
        // year after that day match.
        if (simpleReserve.getDateCreate() != null) {
            Date createDate = MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate());
            query.getCriteria().getCriterions().add(SearchCriterion.ge(TransferIndex.Property.issueDate.name(),
                    MiscUtil.addYearsToDate(createDate, -1)));
            query.getCriteria().getCriterions().add(SearchCriterion.le(TransferIndex.Property.issueDate.name(),
                    MiscUtil.addYearsToDate(createDate, 1)));
        }
        // Transfers of ticket type CORRECTION never match.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(TransferIndex.Property.ticketType.name(),
                        TicketType.CORRECTION));
        // When several indexes match, only the first is taken, and the caller routes a null result
        // to NO.
        return CollectionUtil.head(EntityStorage.get().search(TransferIndex.class, query).getData());
    }
}
