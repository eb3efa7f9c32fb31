/*
 * Supplies the two helpers the Aeroexpress tests call in order. processDocument runs an exchange
 * document through the server's exchange processing with a freshly configured event bus.
 * getProduct then reads the resulting ticket back from entity storage, going through the ticket
 * index before resolving the owning booking file.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.server.eventbus.EventBus;
import com.evtavan.xtrip.server.eventbus.EventBusConfigurator;
import com.evtavan.xtrip.server.eventbus.simple.SimpleEventBus;
import com.evtavan.xtrip.server.parsers.ExchangeProcessHelper;
import com.evtavan.xtrip.server.railway.test.RailwayTestBase;

import java.util.List;

import org.java.plugin.registry.Extension;

public abstract class BaseUfsAeroexpressTest extends RailwayTestBase {

    void processDocument(UFSExchangeDocument document) throws Exception {
        SimpleEventBus bus=new SimpleEventBus();
        // Each connected EventBusConfigurator extension gets a new instance that configures the
        // same bus, so listeners from all plugins are registered before processing starts.
        for(Extension ext:JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server", "EventBusConfigurator")){
            EventBusConfigurator conf=(EventBusConfigurator)JpfUtil.getClass(ext).newInstance();
            conf.configure(bus);
        }

        // Processing finds the bus through Environment, so it is published just before the call
        // and unpublished right after.
        Environment.publish(EventBus.class, bus);
        ExchangeProcessHelper.processExchangeDocument(EntityContainer.create(document));
        Environment.unpublish(EventBus.class);
    }


    AeroexpressTicket getProduct(String ticketNumber) throws Exception {
        SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AeroexpressTicketIndex.Property.ticketNumber.name(), ticketNumber));
        List<AeroexpressTicketIndex> productIndexes=EntityStorage.get().search(AeroexpressTicketIndex.class, query).getData();
        // A null or empty result means the ticket was not stored; when several match, only the
        // first hit is used.
        if(productIndexes==null || productIndexes.isEmpty()){
            throw new Exception("Product not found");
        }
        // The index points at its source booking file; the ticket is then located inside that file
        // by the index's navigation key and cast to AeroexpressTicket.
        EntityContainer<BookingFile> bookingFileContainer=EntityStorage.get().resolve(productIndexes.get(0).getSource());

        return (AeroexpressTicket)BookingHelper.findProduct(bookingFileContainer.getEntity(), productIndexes.get(0).getNavigationKey());
    }
}
