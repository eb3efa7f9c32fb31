/*
 * Declares four overloads of getPrototypeData, one for each railway product kind. Each takes the
 * call context, the agent's data and the agent's last product of that kind. Each returns a pair of
 * a new product of the same kind and the matching UI data class, for example RailwayCrimeaMco with
 * RailwayCrimeaMCOUIData. Java picks the overload at compile time from the declared type of the
 * last-product argument, not from its runtime class.
 */
package com.evtavan.xtrip.common.fx.railway.rpc;

import com.evtavan.xtrip.common.fx.model.AgentData;
import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayCrimeaMCOUIData;
import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayMcoProductUIData;
import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayProductUIData;
import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayReferenceMCOUIData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

/**
 * The railway product prototypes of the desktop client: a new railway product made from the agent's
 * last one, with its data beside the product.
 */
public interface RailwayProductPrototypeService {

    /**
     * The pair holds the product first and its UI data second. A ServiceException is the only
     * checked failure.
     */
    MiscUtil.Pair<RailwayProduct, RailwayProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, RailwayProduct lastProduct) throws ServiceException;

    MiscUtil.Pair<RailwayCrimeaMco, RailwayCrimeaMCOUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, RailwayCrimeaMco lastProduct) throws ServiceException;

    /**
     * Reference MCOs pair with RailwayReferenceMCOUIData, which carries a supplier and a subagency
     * but no transportation type.
     */
    MiscUtil.Pair<RailwayReferenceMCO, RailwayReferenceMCOUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, RailwayReferenceMCO lastProduct) throws ServiceException;

    MiscUtil.Pair<RailwayMcoProduct, RailwayMcoProductUIData> getPrototypeData(ServiceInvocationContext ctx, AgentData agentData, RailwayMcoProduct lastProduct) throws ServiceException;
}
