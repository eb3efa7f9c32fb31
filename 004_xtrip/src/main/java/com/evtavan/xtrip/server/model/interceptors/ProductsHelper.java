/*
 * Server-side logic shared by all product types. It sets the e-ticket flag and SCN list from the
 * blank type, and refreshes validation messages. It checks a product's PCC against the PCC index
 * and copies service FOPs between contract relations in vendor, client, subagency order. It fills
 * default payment types into FOPs and decides whether a product counts as new compared with the
 * previously stored booking file. Product classes plug in through the nested interfaces, and every
 * method is static, so the only shared state is the logger.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.dict.BlankCategory;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCCIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Класс, реализующий общую логику для всех продуктов
 *
 */
public final class ProductsHelper {

    /**
     * Used by updateScnAndEticketFlag; the FOP-copying methods fetch their own logger instead.
     */
    private final static Logger log= LoggerFactory.getLogger(ProductsHelper.class);

    /**
     * Sets the e-ticket flag from the resolved blank category, then rebuilds the SCN list unless
     * the category is GENERATED_NUMBER; an ETICKET blank ends with an empty SCN list.
     */
    public static void updateScnAndEticketFlag(BlankTypeHandler product) {
        BlankType blankType=DictionaryCache.get().resolveReference(product.getBlankType());
        // An unresolvable blank type clears the e-ticket flag but leaves the existing SCNs as they
        // are.
        if(blankType==null){
            product.setEticket(false);
            return;
        }
        product.setEticket(blankType.getBlankCategory()== BlankCategory.ETICKET);
        if(blankType.getBlankCategory()== BlankCategory.GENERATED_NUMBER){
            return;
        }
        // Clearing first keeps repeated calls from accumulating duplicate SCNs.
        product.clearSCN();
        if(blankType.getBlankCategory()== BlankCategory.ETICKET){
            return;
        }
        // The bound is inclusive, so a product with 2 conjunctions gets three SCNs, built from the
        // system number with n = 0, 1 and 2.
        for(int n=0;n<=product.getConjunctionsCount();n++){
            try {
                product.addSCN(FormattedNumberUtil.add(product.getSystemNumber(), n));
            }catch (Throwable ex){
                log.error("unable to generate scn", ex);
            }
        }
    }

    /**
     * Drops the previously generated OTHER messages and lets the product validate again into the
     * same list; products already marked as checked are left alone.
     */
    public static void updateValidationMessages(ValidationMessagesHandler product) throws Exception{
        if(product.isChecked()){
            return;
        }
        for(Iterator<ValidationMessage> it=product.getValidationMessages().iterator();it.hasNext();){
            // OTHER is the category set by the deprecated createValidationMessage; messages of
            // every other category survive revalidation.
            if(it.next().getCategory()== ValidationMessageCategory.OTHER){
                it.remove();
            }
        }
        // validate receives the live list, so afterwards it holds the kept messages plus whatever
        // the product appends.
        product.validate(product.getValidationMessages());
    }

    /**
     * Builds PCC-related warnings for a product: a missing PCC, an ambiguous PCC, or agency, sales
     * point and subagency values that disagree with the single matching PCC index entry.
     */
    static List<ValidationMessage> getAgencyValidationMessages(AgencyValidationProductProxy provider) throws Exception{
        ArrayList<ValidationMessage> result = new ArrayList<>();
        String pcc = provider.getPCC();
        // With no PCC there is nothing to search by, so this one message is the whole result.
        if(TextUtil.isBlank(pcc)) {
            result.add(createValidationMessage(StandartValidationMessageType.PH_PCC_NOT_DEFINED));
            return result;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PCCIndex.Property.code.name(), pcc));
        // Limits the match to PCC entries valid on the issue date, with a null opened or closed
        // bound counting as open; an entry closed exactly on the issue date still matches because
        // the test is ge.
        if (provider.getIssueDate() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(PCCIndex.Property.closed.name(), null),
                    SearchCriterion.ge(PCCIndex.Property.closed.name(), provider.getIssueDate())));
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(PCCIndex.Property.opened.name(), null),
                    SearchCriterion.le(PCCIndex.Property.opened.name(), provider.getIssueDate())));
        }
        List<PCCIndex> data = EntityStorage.get().search(PCCIndex.class, query).getData();
        // No matching entry yields an empty list, so an unknown PCC produces no message here.
        if (!data.isEmpty()) {
            if (data.size() == 1) {
                PCCIndex index = data.get(0);
                EntityReference<Organization> agency = provider.getAgency();
                // Agency is compared only when both the product and the index entry have one.
                if (agency != null && index.getAgency() != null && !MiscUtil.equals(index.getAgency(), agency)) {
                    result.add(createValidationMessage(StandartValidationMessageType.PH_AGENCY_NOT_EQUAL_PCC, agency, pcc));
                }
                if (index.getSource() != null && provider.getSalesPoint() != null && !provider.getSalesPoint().equals(index.getSource())) {
                    result.add(createValidationMessage(StandartValidationMessageType.PH_SALESPOINT_NOT_EQUAL_PCC, provider.getSalesPoint(), pcc));
                }
                // A subagency on the index entry is reported even when the product has none, since
                // equals is called on the index side.
                if (index.getSubAgency() != null && !index.getSubAgency().equals(provider.getSubagency())) {
                    result.add(createValidationMessage(StandartValidationMessageType.PH_SUBAGENCY_NOT_EQUAL_PCC, provider.getSubagency(), pcc));
                }
            } else {
                // With several matches the per-field checks are skipped and only the ambiguity is
                // reported.
                result.add(createValidationMessage(StandartValidationMessageType.PH_MORE_THAN_ONE_SALE_POINT_PCC, pcc));
            }
        }
        return result;
    }

    /**
     * Клонирует сервисные ПД из договора с поставщиком в договор с клиентом, а из договора с клиентом - в субагентские.
     * Агент устанавливается равным указанному (или текущему), дата операции - текущей, если не задана.
     * @param relations договоры
     */
    @Deprecated
    public static void updateFops(List<GeneralProductContractRelationData> relations, EntityReference<Person> issuingAgent){
        List<GeneralProductFop> vendorFops=null;
        List<GeneralProductFop> clientFops=null;
        List<List<GeneralProductFop>> subagentFops=new ArrayList<>();
        for(GeneralProductContractRelationData item:relations){
            // If several relations share the VENDOR or CLIENT type, the last one's list is kept;
            // all SUBAGENCY lists are collected.
            switch(GeneralProductHelper.getContractType(item.getDescription())){
                case VENDOR:
                    vendorFops=item.getFops();
                    break;
                case CLIENT:
                    clientFops=item.getFops();
                    break;
                case SUBAGENCY:
                    subagentFops.add(item.getFops());
                    break;
            }
        }
        // The order matters: the client list is filled from the vendor list first, so the subagent
        // lists receive the copies just added to it. If the client or vendor list is null, every
        // copy from or into it is skipped.
        updateFopsInternal(clientFops, vendorFops, issuingAgent);
        for(List<GeneralProductFop> sf:subagentFops){
            updateFopsInternal(sf, clientFops, issuingAgent);
        }
    }

    /**
     * Copies service FOPs into the target only when it is empty and the source is not; both lists
     * must be non-null, since isEmpty is called on them directly. Each clone gets the given agent,
     * or the current agent when none is given, and the current time if it has no operation date.
     */
    public static void updateFops(List<GeneralProductFop> targetFops, List<GeneralProductFop> sourceFops, EntityReference<Person> issuingAgent) {
        if(!targetFops.isEmpty()||sourceFops.isEmpty()){
            return;
        }
        for(GeneralProductFop pf:sourceFops){
            if(GeneralProductHelper.isServiceFop(pf)){
                try {
                    GeneralProductFop fop = XCloneHelper.clone(pf, true);
                    // ProfileDao.findCurrentAgent is called once per copied FOP when no agent is
                    // passed.
                    fop.setAgent(issuingAgent==null?ProfileDao.findCurrentAgent(null):issuingAgent);
                    if(fop.getOperationDate()==null){
                        fop.setOperationDate(new Date());
                    }
                    targetFops.add(fop);
                }catch (Throwable ex){
                    // A FOP that fails to clone is logged and skipped, and the remaining FOPs are
                    // still copied.
                    LoggerFactory.getLogger(ProductsHelper.class).error("unable to clone a fop", ex);
                }
            }
        }

    }

    @Deprecated
    private static void updateFopsInternal(List<GeneralProductFop> targetFops, List<GeneralProductFop> sourceFops, EntityReference<Person> issuingAgent) {
        // Same copy rules as the public three-list overload, but a null list also ends the call,
        // which lets the relations overload pass lists of absent relations.
        if(targetFops==null||sourceFops==null||!targetFops.isEmpty()||sourceFops.isEmpty()){
            return;
        }
        for(GeneralProductFop pf:sourceFops){
            if(GeneralProductHelper.isServiceFop(pf)){
                try {
                    GeneralProductFop fop = XCloneHelper.clone(pf, true);
                    fop.setAgent(issuingAgent==null?ProfileDao.findCurrentAgent(null):issuingAgent);
                    if(fop.getOperationDate()==null){
                        fop.setOperationDate(new Date());
                    }
                    targetFops.add(fop);
                }catch (Throwable ex){
                    LoggerFactory.getLogger(ProductsHelper.class).error("unable to clone a fop", ex);
                }
            }
        }

    }

    /**
     * Клонирует сервисные ПД из договора с поставщиком в договор с клиентом, а из договора с клиентом - в субагентские.
     * Агент и дата операции в копиях не устанавливаются.
     * @param relations договоры
     */
    public static void updateFops(List<GeneralProductContractRelationData> relations, EntityReference<SalesPoint> salesPointRef, Date operationDate, EntityReference<Person> agent){
        List<GeneralProductFop> vendorFops=null;
        List<GeneralProductFop> clientFops=null;
        List<List<GeneralProductFop>> subagentFops=new ArrayList<>();
        for(GeneralProductContractRelationData item:relations){
            // If several relations share the VENDOR or CLIENT type, the last list wins; all
            // SUBAGENCY lists are kept.
            switch(GeneralProductHelper.getContractType(item.getDescription())){
                case VENDOR:
                    vendorFops=item.getFops();
                    break;
                case CLIENT:
                    clientFops=item.getFops();
                    break;
                case SUBAGENCY:
                    subagentFops.add(item.getFops());
                    break;
            }
        }
        // The client list is filled before the subagent lists are processed, so subagents receive
        // the service FOPs just copied from the vendor.
        updateFops(clientFops, vendorFops, salesPointRef, operationDate, agent);
        for(List<GeneralProductFop> sf:subagentFops){
            updateFops(sf, clientFops, salesPointRef, operationDate, null);
        }
    }

    /**
     * Copies service FOPs into an empty target only; nothing is copied when either relation is
     * absent and its list is null. The operation date and agent are always cleared on the copy,
     * whatever the arguments are.
     */
    private static void updateFops(List<GeneralProductFop> targetFops, List<GeneralProductFop> sourceFops, EntityReference<SalesPoint> salesPointRef, Date operationDate, EntityReference<Person> agent) {
        if(targetFops==null||sourceFops==null||!targetFops.isEmpty()||sourceFops.isEmpty()){
            return;
        }
        for(GeneralProductFop pf:sourceFops){
            if(GeneralProductHelper.isServiceFop(pf)){
                try {
                    GeneralProductFop fop = XCloneHelper.clone(pf, true);
                    fop.setOperationDate(null);
                    fop.setAgent(null);
                    targetFops.add(fop);
                }catch (Exception ex){
                    LoggerFactory.getLogger(ProductsHelper.class).error("unable to clone a fop",ex);
                }
            }
        }

    }

    /**
     * Создает валидационное сообщение на основании параметров
     */
    @Deprecated
    public static ValidationMessage createValidationMessage(ValidationMessageSeverity type, String key, Throwable error, Object ...params) {
        // Messages built here are in category OTHER, so updateValidationMessages removes them
        // before each revalidation; the stack trace goes into details only when an error is given.
        ValidationMessage result=new ValidationMessage();
        result.setSeverity(type);
        result.setCategory(ValidationMessageCategory.OTHER);
        if(error!=null){
            result.setDetails(TextUtil.getExceptionStackTrace(error));
        }
        result.setMessage(L10nResourcesManager.createL10nMessage(key, params));
        return result;
    }

    /**
     * Создает валидационное сообщение на основании параметров
     */
    private static ValidationMessage createValidationMessage(ValidationMessageType type, Object... params) {
        // Used for the PCC checks; the message content comes from ValidationMessageHelper for the
        // given type and parameters.
        return ValidationMessageHelper.createValidationMessage(type, params);
    }

    /**
     * For each contract relation, finds the default payment type of the matching contracts and
     * writes it into that relation's FOPs, then stores the relations back through the handler.
     * Products without a handler or sales chain are left untouched.
     */
    public static void updatePaymentTypes(BaseProduct product) {
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        if (handler != null) {
            SalesChain salesChain = handler.getSalesChain(product);
            if (salesChain != null) {
                List<GeneralProductContractRelationData> contractRelations = handler.getUnmodifiableContractRelations(product);
                boolean changed = false;
                for (GeneralProductContractRelationData contractRelation : contractRelations) {
                    EntityReference<Organization> supplier = GeneralProductHelper.getContractRelationSupplier(contractRelation.getDescription(), salesChain);
                    // For a CLIENT contract the customer is the booking file's customer profile,
                    // not the party taken from the sales chain.
                    EntityReference<Organization> customer = GeneralProductHelper.getContractType(contractRelation.getDescription()) == ContractType.CLIENT ? product.getReservation().getBookingFile().getCustomerProfile() : GeneralProductHelper.getContractRelationCustomer(contractRelation.getDescription(), salesChain);
                    // A relation whose supplier or customer cannot be determined keeps its FOPs
                    // unchanged.
                    if (supplier == null || customer == null) {
                        continue;
                    }
                    ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
                    // Contracts are looked up as of the product's issue date; the supplier is
                    // passed as the first argument only for VENDOR contracts, and the second
                    // element of each returned pair feeds getDefaultPaymentType.
                    PaymentType paymentType = ProfileHelper.getDefaultPaymentType(ProfileHelper.getContracts(contractType == ContractType.VENDOR ? supplier : null, supplier, customer, contractType, handler.findIssueDate(product), false).stream().map(item -> item.getSecond()).collect(Collectors.toList()));
                    if (paymentType != null) {
                        for (GeneralProductFop fop : contractRelation.getFops()) {
                            // FOPs already typed TICKET keep their type; all other FOPs, including
                            // untyped ones, get the default.
                            if (fop.getType() != null && fop.getType() == PaymentType.TICKET) {
                                continue;
                            }
                            fop.setType(paymentType);
                            changed = true;
                        }
                    }
                }
                // The relations are written back only when at least one FOP changed.
                if (changed) {
                    handler.updateContractRelations(product, contractRelations);
                }
            }
        }
    }

    /**
     *
     * @param oldBookingFile BookingFile или null (при создании файла)
     * @param product продукт, для которого определяется признак нового документа
     * @return результирующий признак
     */
    public static boolean isNewProduct(EntityContainer<BookingFile> oldBookingFile, BaseProduct product) {

        if(oldBookingFile==null){
            //файл создается заново - соответственно, документ новый
            return true;
        }
        // Without a handler the product falls through to true and counts as new.
        ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(product.getClass());
        if (productHandler != null) {
            ProductStatus status = productHandler.getBaseStatus(product);
            // Only SELL, REFUND and EXCHANGE products are compared with the old file; any other
            // base status counts as new.
            if (status == ProductStatus.SELL || status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) {
                // The product is new unless the old file holds a product with the same uid, status
                // and conjunction. For example, uid X in SELL at conjunction 0 against an old X in
                // SELL at 0 gives false, while an old X in another status gives true.
                return oldBookingFile.getEntity().getReservations().stream().flatMap(item->item.getProducts().stream())
                        .filter(item->product.getUid().equals(item.getUid())
                                &&productHandler.getStatus(product)==productHandler.getStatus(item)
                                &&productHandler.getConjunction(product)==productHandler.getConjunction(item)).findFirst().orElse(null)==null;
            }
        }
        return true;
    }

    /**
     * All members are static, so instances are not needed.
     */
    private ProductsHelper() {}

    /**
     * Product view used by updateScnAndEticketFlag to read the blank type and system number and to
     * write the e-ticket flag and SCN list.
     */
    public interface BlankTypeHandler {
        DictionaryReference<BlankType> getBlankType();

        void setEticket(boolean bt);

        void clearSCN();

        void addSCN(String scn);

        int getConjunctionsCount();

        String getSystemNumber();
    }

    /**
     * Product view used by updateValidationMessages; getValidationMessages must return the mutable
     * list, since OTHER messages are removed through its iterator.
     */
    public interface ValidationMessagesHandler {
        List<ValidationMessage> getValidationMessages();

        void validate(List<ValidationMessage> messages);

        boolean isChecked();
    }

    /**
     * Product view read by getAgencyValidationMessages; a null issue date disables the
     * opened/closed date filter.
     */
    interface AgencyValidationProductProxy {
        String getPCC();

        EntityReference<Organization> getSubagency();

        EntityReference<SalesPoint> getSalesPoint();

        EntityReference<Organization> getAgency();

        Date getIssueDate();
    }

    public interface CommonValidationProductProxy<E extends BaseEntity,I extends EntityIndex<E>> {
        Collection<SearchCriterion> getAdditionalSystemNumberCriterions();

        DictionaryReference<BlankType> getBlankType();

        ProductStatus getStatus();

        EntityReference<Organization> getBlankOwner();

        boolean checkPreviousProduct();

        ProductStatus getPreviousProductStatus();

        Class<I> getIndexClass();

        String getSystemNumberIndexPropertyName();
        String getStatusIndexPropertyName();
        String getTycketTypeIndexPropertyName();
        String getSystemNumber();
    }

    /**
     * Gives the contract relations, whose FOP lists the updateFops methods copy between, together
     * with the product status.
     */
    public interface FOPValidationProductProxy {
        List<GeneralProductContractRelationData> getRelations();

        ProductStatus getStatus();
    }
}
