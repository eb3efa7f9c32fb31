/*
 * Builds a prototype product for a new sale of four railway product kinds, one overload per kind,
 * each paired with a UI data object tied to the product by its UID. Every new product starts with
 * status SELL, ticket type OWN and the current time as issue date. Organisational references are
 * taken from the caller's agent data when present, and otherwise from the last product of the same
 * kind. Each overload sets a diagnostic thread name and checks the context. Any failure after that
 * check is logged and wrapped in a ServiceException, and the thread name is restored in a finally
 * block.
 */
package com.evtavan.xtrip.server.fx.railway.rpc;

import com.evtavan.xtrip.common.fx.model.AgentData;
import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayCrimeaMCOUIData;
import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayMcoProductUIData;
import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayProductUIData;
import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayReferenceMCOUIData;
import com.evtavan.xtrip.common.fx.railway.rpc.RailwayProductPrototypeService;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayCrimeaMcoHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayMcoProductHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.Date;

/**
 * Declares no fields, so each call works only on objects it creates itself and calls share no
 * state.
 */
public class RailwayProductPrototypeServiceImpl extends BaseSecureServiceImpl
        implements RailwayProductPrototypeService {

    @Override
    public MiscUtil.Pair<RailwayProduct, RailwayProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, RailwayProduct lastProduct) throws ServiceException {
        // Renames the current thread for diagnostics; the outer finally restores the name whether
        // the call returns or throws.
        DebugUtil.setThreadName("RailwayProductPrototypeServiceImpl-getPrototypeData-railwayProduct");
        try {
            // Sits outside the inner try, so a ServiceException from the context check propagates
            // as is, without being logged or wrapped again.
            checkContext(ctx);
            try {
                Date now = new Date();
                // Agent data takes precedence; the helper reads the last product's agency only
                // when the agent data has none.
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : RailwayProductHelper.getAgency(lastProduct);

                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : RailwayProductHelper.getSubagency(lastProduct);
                // A subagency is always set when an agency is, for example agency A with no
                // subagency from either source gives subagency A.
                if (subagency == null) {
                    subagency = agency;
                }

                // The last product is read here only when the agent data lacks a sales point, and
                // likewise for the agent below.
                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                // The agent from the caller becomes the cashier of the new product.
                EntityReference<Person> agent = agentData.getAgent()!=null?agentData.getAgent():lastProduct.getCashier();

                RailwayProduct product = new RailwayProduct();
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                // A single timestamp taken at the start of the call serves as the issue date.
                product.setIssueDate(now);

                RailwayProductHelper.setAgency(product, agency);
                RailwayProductHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setCashier(agent);

                RailwayProductUIData productSupplementData = new RailwayProductUIData();
                // Links the UI data to the newly built product through the product's UID.
                productSupplementData.setRelatedProductUID(product.getUid());

                // The UI data receives the resolved values, including the subagency fallback, so
                // it matches the product.
                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);

                return new MiscUtil.Pair<>(product, productSupplementData);
            } catch (Throwable t) {
                log.error("failed create prototype data", t);
                throw new ServiceException("failed create prototype data", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Unlike the plain product, this overload also copies the blank owner, the supplier and the
     * blank type. These come straight from the last product, and the agent data cannot override
     * them.
     */
    @Override
    public MiscUtil.Pair<RailwayCrimeaMco, RailwayCrimeaMCOUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, RailwayCrimeaMco lastProduct) throws ServiceException {
        DebugUtil.setThreadName("RailwayProductPrototypeServiceImpl-getPrototypeData-railwayCrimeaMco");
        try {
            checkContext(ctx);
            try {
                Date now = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : RailwayCrimeaMcoHelper.getAgency(lastProduct);

                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : RailwayCrimeaMcoHelper.getSubagency(lastProduct);
                if (subagency == null) {
                    subagency = agency;
                }

                // The last product is dereferenced here unconditionally, so a null last product
                // always ends in the wrapped ServiceException.
                EntityReference<Organization> blankOwner = lastProduct.getBlankOwner();
                EntityReference<Organization> supplier = RailwayCrimeaMcoHelper.getSupplier(lastProduct);

                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                // For this kind the person is read from and written to the agent property rather
                // than the cashier.
                EntityReference<Person> agent = agentData.getAgent()!=null?agentData.getAgent():lastProduct.getAgent();

                DictionaryReference<BlankType> blankType = lastProduct.getBlankType();

                RailwayCrimeaMco product = new RailwayCrimeaMco();
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(now);

                product.setBlankOwner(blankOwner);
                RailwayCrimeaMcoHelper.setSupplier(product, supplier);

                RailwayCrimeaMcoHelper.setAgency(product, agency);
                RailwayCrimeaMcoHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                product.setBlankType(blankType);

                RailwayCrimeaMCOUIData productSupplementData = new RailwayCrimeaMCOUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                // The supplier is exposed in the UI data as well as set on the product through the
                // helper.
                productSupplementData.setSupplier(supplier);

                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);

                return new MiscUtil.Pair<>(product, productSupplementData);
            } catch (Throwable t) {
                log.error("failed create prototype data", t);
                throw new ServiceException("failed create prototype data", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }


    /**
     * Reads nothing from the agent data. The new product gets only the fixed initial values and
     * the last product's blank type, with no agency, subagency, sales point or person.
     */
    @Override
    public MiscUtil.Pair<RailwayReferenceMCO, RailwayReferenceMCOUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, RailwayReferenceMCO lastProduct) throws ServiceException {
        DebugUtil.setThreadName("RailwayProductPrototypeServiceImpl-getPrototypeData-railwayProduct");
        try {
            checkContext(ctx);
            try {
                Date now = new Date();
                // Dereferences the last product unconditionally, so it must not be null.
                DictionaryReference<BlankType> blankType = lastProduct.getBlankType();

                RailwayReferenceMCO product = new RailwayReferenceMCO();
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(now);
                product.setBlankType(blankType);

                RailwayReferenceMCOUIData productSupplementData = new RailwayReferenceMCOUIData();
                // The UI data for this kind carries only the related product UID.
                productSupplementData.setRelatedProductUID(product.getUid());

                return new MiscUtil.Pair<>(product, productSupplementData);
            } catch (Throwable t) {
                log.error("failed create prototype data", t);
                throw new ServiceException("failed create prototype data", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }


    /**
     * Follows the same steps as the Crimea overload, except that the blank owner uses the Ref
     * accessors and the person is stored as the cashier.
     */
    @Override
    public MiscUtil.Pair<RailwayMcoProduct, RailwayMcoProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, RailwayMcoProduct lastProduct) throws ServiceException {
        DebugUtil.setThreadName("RailwayProductPrototypeServiceImpl-getPrototypeData-railwayMcoProduct");
        try {
            checkContext(ctx);
            try {
                Date now = new Date();
                EntityReference<Organization> agency = agentData.getAgency() != null ? agentData.getAgency() : RailwayMcoProductHelper.getAgency(lastProduct);

                EntityReference<Organization> subagency = agentData.getSubagency() != null ? agentData.getSubagency() : RailwayMcoProductHelper.getSubagency(lastProduct);
                if (subagency == null) {
                    subagency = agency;
                }

                // The blank owner and the supplier are always copied from the last product,
                // whatever the agent data holds.
                EntityReference<Organization> blankOwner = lastProduct.getBlankOwnerRef();
                EntityReference<Organization> supplier = RailwayMcoProductHelper.getSupplier(lastProduct);

                EntityReference<SalesPoint> salesPoint = agentData.getSalesPoint() != null ? agentData.getSalesPoint() : lastProduct.getSalesPoint();
                EntityReference<Person> agent = agentData.getAgent()!=null?agentData.getAgent():lastProduct.getCashier();

                DictionaryReference<BlankType> blankType = lastProduct.getBlankType();

                RailwayMcoProduct product = new RailwayMcoProduct();
                product.setStatus(ProductStatus.SELL);
                product.setTicketType(TicketType.OWN);
                product.setIssueDate(now);

                product.setBlankOwnerRef(blankOwner);
                RailwayMcoProductHelper.setSupplier(product, supplier);

                RailwayMcoProductHelper.setAgency(product, agency);
                RailwayMcoProductHelper.setSubagency(product, subagency);
                product.setSalesPoint(salesPoint);
                product.setCashier(agent);
                product.setBlankType(blankType);

                RailwayMcoProductUIData productSupplementData = new RailwayMcoProductUIData();
                productSupplementData.setRelatedProductUID(product.getUid());
                // The supplier is duplicated into the UI data, as it is for the Crimea kind.
                productSupplementData.setSupplier(supplier);

                productSupplementData.setAgency(agency);
                productSupplementData.setSubagency(subagency);

                return new MiscUtil.Pair<>(product, productSupplementData);
            } catch (Throwable t) {
                log.error("failed create prototype data", t);
                throw new ServiceException("failed create prototype data", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

}
