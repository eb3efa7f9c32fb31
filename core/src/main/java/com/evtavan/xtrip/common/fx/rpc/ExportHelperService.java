/*
 * Declares remote lookups that an export draws on, each taking a service invocation context and
 * able to fail with ServiceException. Given a product, it returns supplier, agency and subagency
 * organization containers, GeneralProductFop lists with commissions, an equivalent fare total and
 * currency rates. Apart from products, it lists entity uids, assets for an item's export settings,
 * and dictionary codes and entries by class.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.exchange.ItemExportSettings;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The exports of the desktop client: export documents, their settings and schemas.
 */
public interface ExportHelperService {

    /**
     * The three container lookups share one shape: a product in, an Organization container out.
     */
    EntityContainer<Organization> getSupplierContainer(ServiceInvocationContext sic, BaseProduct product) throws ServiceException;

    EntityContainer<Organization> getAgencyContainer(ServiceInvocationContext sic, BaseProduct product) throws ServiceException;

    EntityContainer<Organization> getSubagencyContainer(ServiceInvocationContext sic, BaseProduct product) throws ServiceException;

    /**
     * Returns a pair: first a map from string keys to lists of GeneralProductFop, then a list of
     * commissions; the caller supplies the three element-name strings.
     */
    MiscUtil.Pair<Map<String, List<GeneralProductFop>>, List<GeneralProductCommission>> getFopsAndCommissions(ServiceInvocationContext sic, BaseProduct product, String VendorFopsElementName, String SubagentFopsElementName, String ClientFopsElementName ) throws ServiceException;

    BigDecimal getTotalEquivalentFareFromAirProductHelper(ServiceInvocationContext sic, BaseProduct product) throws ServiceException;

    /**
     * Two rate lookups take a commission: this one with the product, the next with an issue date
     * instead.
     */
    BigDecimal getCurrencyRateForAirProduct(ServiceInvocationContext sic, GeneralProductCommission commission, BaseProduct product) throws ServiceException;

    BigDecimal getCurrencyRate(ServiceInvocationContext sic, GeneralProductCommission commission, Date issueDate) throws ServiceException;

    /**
     * The class is typed exactly as Class<BaseEntity>, unlike the bounded wildcards of the
     * dictionary lookups below, so a subclass literal does not fit without an unchecked cast.
     */
    List<String> getEntityUids(ServiceInvocationContext sic, Class<BaseEntity> cls) throws ServiceException;

    List<BaseAsset> getAssets(ServiceInvocationContext sic, ItemExportSettings item) throws ServiceException;

    List<String> getDictionaryCodes(ServiceInvocationContext sic, Class<? extends BaseDictionary> cls) throws ServiceException;

    /**
     * Takes a class and a list of codes, the same kinds getDictionaryCodes takes and returns, so
     * its result can be passed straight in.
     */
    List<BaseDictionary> getDictionaries( ServiceInvocationContext sic, Class<? extends BaseDictionary> cls, List<String> codes) throws ServiceException;
}
