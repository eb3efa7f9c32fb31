/*
 * Serves railway requests on the server. It computes a contractor supplement map for a product and
 * clears the stored VAT figures of a railway product inside a booking file before saving that
 * file. It also lists the receipt templates that result from applying product rules. Every method
 * checks the invocation context first. The first two methods rename the thread for diagnostics and
 * restore the name in a finally block.
 */
package com.evtavan.xtrip.server.fx.railway.rpc;

import com.evtavan.xtrip.common.fx.railway.rpc.RailwayService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.fx.railway.helper.RailwayFXHelper;
import com.evtavan.xtrip.server.model.handlers.rules.GeneralProductRulesHelper;
import com.evtavan.xtrip.server.railway.handlers.rules.RailwayRulesHandler;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayProductCommissionActionSet;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayProductPropertySet;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; each method resolves what it needs from its arguments or from the shared entity
 * storage.
 */
public class RailwayServiceImpl extends BaseSecureServiceImpl implements RailwayService {

    @Override
    public Map<PredefinedContractorType, EntityReference<Organization>> getSupplement(ServiceInvocationContext ctx, RailwayProduct product) throws ServiceException {
        Map<PredefinedContractorType, EntityReference<Organization>> result = Collections.emptyMap();

        DebugUtil.setThreadName("FxRailwayServiceImpl-getSupplement");
        try {
            checkContext(ctx);
            // Delegates the whole calculation to the helper; any exception from it propagates
            // unwrapped once the thread name is restored.
            result = RailwayFXHelper.calculateSupplement(product);
        } finally {
            DebugUtil.restoreThreadName();
        }

        return result;
    }

    @Override
    public List<Message> recalculateVAT(ServiceInvocationContext ctx,EntityReference<BookingFile> ref, String prodUid) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-recalculateVAT");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);

            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            // An unresolvable booking file yields an error message and nothing is saved.
            if (ctr == null)
                result.add(SystemHelper.createMessage(MessageType.ERROR, String.format("Error resolving booking file container for product with UID: %s",prodUid)));
            else {
                // The cast assumes the product with that UID is a RailwayProduct; any other type
                // raises a ClassCastException, which ends up wrapped in a ServiceException.
                RailwayProduct product = (RailwayProduct) BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                if (product == null)
                    result.add(SystemHelper.createMessage(MessageType.ERROR, String.format("Error finding product in booking file with product UID: %s",prodUid)));
                else  {
                    // A product flagged to keep its VAT produces an error, which leaves the result
                    // non-empty and skips the save.
                    if (product.isDontRecalculateVAT()) {
                        result.add(SystemHelper.createMessage(MessageType.ERROR, "НДС в продукте не может быть перессчитан"));
                    }
                }

                // The result can be empty only when both the file and the product were found and
                // the flag is unset, so the product is non-null here.
                if (result.isEmpty()) {
                    // Nulls the VAT figures on the product held inside the container's entity, so
                    // the save below persists them as empty.
                    product.setTotalEquivalentVAT(null);
                    product.setServiceVAT(null);
                    product.setEquivalentVAT(null);
                    product.setServiceVAT(null);
                    // Runs the save inside the storage thread context so that the data source and
                    // action source set just before apply to this save.
                    EntityStorageThreadContext.execute(()->{
                        ctr.getVersionInfo().setDataSource("fx-recalculateVAT");
                        EntityStorageThreadContext.setActionSource(EntityStorageThreadContext.ActionSource.MIDOFFICE_CLIENT_FX);
                        EntityStorage.get().save(ctr, true);

                    });
                }
            }
        }catch (ServiceException se) {
            throw se;
        } catch (Throwable t){
            throw new ServiceException(t);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }
    @Override
    public Collection<EntityReference<TemplateDocument>> getTemplateDocuments(
            ServiceInvocationContext ctx,
            NestedEntityReference<BookingFile, RailwayProduct> productReference) {
        try {
            checkContext(ctx);
        } catch (ServiceException e) {
            log.error("invalid context", e);
            return Collections.emptyList();
        }
        // Resolves the booking file container that owns the product from the nested reference.
        EntityContainer<BookingFile> bfContainer = EntityStorage.get().resolve(productReference);
        if (bfContainer == null) return Collections.emptyList();

        // Looks the product up inside the resolved booking file's entity using the same nested
        // reference.
        RailwayProduct product = EntityStorageHelper.findNestedEntity(bfContainer.getEntity(), productReference);
        if (product == null) return Collections.emptyList();

        RailwayRulesHandler.RailwayRulesProductHandler railwayHandler = new RailwayRulesHandler.RailwayRulesProductHandler();

        // No post-processing after the rules are applied; only the receipt templates are read.
        railwayHandler.setAfterRulesAppliedConsumer(prod -> {
        });
        try {
            RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> ruleProxy =
                    GeneralProductRulesHelper.applyRules(
                            product, bfContainer, railwayHandler,
                            new ArrayList<>(),
                            null, null, true, false, true);
            // A null proxy falls through to the empty list at the end.
            if (ruleProxy != null)
                return ruleProxy.getActionSet().getReceiptTemplates();
        } catch (Exception e) {
            // Only Exception is caught here, so an Error from rule application still propagates to
            // the caller.
            log.error("failed to apply rules", e);
        }
        return Collections.emptyList();
    }

}
