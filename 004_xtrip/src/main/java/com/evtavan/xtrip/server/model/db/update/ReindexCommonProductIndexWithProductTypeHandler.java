/*
 * Starts a long-running reindex of CommonProductIndex, limited to one product type when the
 * command element's productType attribute names a ProductType constant. A blank attribute fails
 * the update at once with a developer exception. A value that is not a constant is only logged,
 * and the reindex is then queued with no criterion.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.tasks.QueryBasedReindexTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.QueryBasedReindexLongRunningTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class ReindexCommonProductIndexWithProductTypeHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        String indexClass = CommonProductIndex.class.getName();
        // A missing attribute reads as an empty string under DOM rules, so the blank check below
        // rejects it.
        String productType = command.getAttribute("productType");
        if (TextUtil.isBlank(productType)) {
            throw Xeption.forDeveloper("productType is empty");
        }
        // Publishing happens only after the attribute check, so a rejected command publishes
        // nothing.
        new ManagerPublisher().publish();
        QueryBasedReindexTaskConfiguration configuration = new QueryBasedReindexTaskConfiguration();

        ProductType product = getProductType(productType);
        if (product != null) {
            // Limits the reindex to rows whose productType property equals the parsed constant.
            configuration.getCriterions().add(SearchCriterion.eq(CommonProductIndex.Property.productType.name(), product));
        }

        LoggerFactory.getLogger(this.getClass()).debug(String.format("requested reindex of index: %s", indexClass));
        configuration.setIndexType(indexClass);
        // The configuration carries the index class name and any criterion to
        // QueryBasedReindexLongRunningTask.
        Environment.getPublished(LongRunningTasksManager.class).addTask(QueryBasedReindexLongRunningTask.class, null, configuration);
    }

    /**
     * Enum valueOf is exact and case-sensitive, so for example a lower-case variant of a constant
     * name throws. The exception is caught, logged at debug level, and the method returns null.
     */
    private ProductType getProductType(String productType) {
        try {
            return ProductType.valueOf(productType);
        } catch (Exception e) {
            LoggerFactory.getLogger(this.getClass()).debug("ProductType '" + productType + "' not found");
        }
        return null;
    }
}
