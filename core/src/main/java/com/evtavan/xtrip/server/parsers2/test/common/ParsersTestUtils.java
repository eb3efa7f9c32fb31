package com.evtavan.xtrip.server.parsers2.test.common;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.server.parsers.ExchangeProcessHelper;
import com.evtavan.xtrip.server.parsers.ExchangeProcessorRegistry;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Exchange documents of test data files for the tests of the parsers.
 */
public final class ParsersTestUtils {

    private ParsersTestUtils() {
    }

    /**
     * Registers the file as an exchange file of the document class through the processor of that
     * class and gives the documents it registered (their location is the file's name), in their
     * order of registration.
     */
    public static <T extends BaseExchangeDocument> List<EntityContainer<T>> parse(Class<T> documentClass, URL resource) throws Exception {
        return parse(documentClass, resource, false);
    }

    /**
     * As {@link #parse(Class, URL)}; with process the processor of the class also processes each
     * document registered (its products saved in their booking files) before it is given.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseExchangeDocument> List<EntityContainer<T>> parse(Class<T> documentClass, URL resource, boolean process) throws Exception {
        File file = IoUtil.url2file(resource);
        ExchangeFile exchangeFile = new ExchangeFile();
        exchangeFile.setType(documentClass.getName());
        // Only the bare file name is stored. Test files with the same name in different folders
        // are found together by the search below.
        exchangeFile.setLocation(file.getName());
        exchangeFile.setCreated(new Date());
        exchangeFile.setContent(Files.readAllBytes(file.toPath()));
        // Processors are keyed by the document class name, the same value set as the file's type
        // above.
        ExchangeProcessorRegistry.get().get(documentClass.getName()).registerExchangeFile(exchangeFile);
        // The index class is found by naming rule: the document class name plus "Index", e.g.
        // a.b.Doc gives a.b.DocIndex. Class.forName throws ClassNotFoundException when no such
        // class exists.
        Class<? extends EntityIndex<T>> indexClass = (Class<? extends EntityIndex<T>>) Class.forName(documentClass.getName() + "Index");
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq("location", file.getName()));
        List<EntityContainer<T>> result = new ArrayList<>();
        for (Object index : EntityStorage.get().search((Class) indexClass, query).getData()) {
            result.add(EntityStorage.get().resolve(((EntityIndex<T>) index).getSource()));
        }
        // Documents without a creation time compare equal to any other, so the stable List.sort
        // leaves them where the storage put them.
        result.sort((first, second) -> first.getCreated() == null || second.getCreated() == null ? 0 : first.getCreated().compareTo(second.getCreated()));
        // Processed after sorting, so each document sees what the ones registered before it saved.
        if (process) {
            for (EntityContainer<T> container : result) {
                ExchangeProcessHelper.processExchangeDocument(container);
            }
        }
        return result;
    }

    /**
     * The air product of the ticket number (its first one) in the status, as its booking file
     * holds it; null where there is none.
     */
    public static Product findProduct(String number, ProductStatus status) throws Exception {
        SearchQuery query = new SearchQuery();
        // Only the first ticket number is searched. When several products match, the first result
        // is taken.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.firstTicketNumber.name(), number));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.status.name(), status));
        List<ProductIndex> found = EntityStorage.get().search(ProductIndex.class, query).getData();
        // The navigation key picks the product out of its resolved booking file.
        return found.isEmpty() ? null : BookingHelper.findProduct(EntityStorage.get().resolve(found.get(0).getSource()), found.get(0).getNavigationKey());
    }
}
