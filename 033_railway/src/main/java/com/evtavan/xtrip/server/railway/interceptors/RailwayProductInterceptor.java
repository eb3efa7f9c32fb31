/*
 * On each booking-file save, normalises every railway product. It fills a missing branch from the
 * sales point and sets the service location type. For products that are neither FAKE tickets nor
 * checked, it also updates the SCN and e-ticket flag, recalculates VAT and, for new products,
 * seeds empty client and subagency FOPs from upstream service FOPs. It then compares product uids
 * in the pre-save booking file with the current one and unlinks any RailwayReferenceMCO whose
 * related product has gone. Deletes are ignored.
 */
package com.evtavan.xtrip.server.railway.interceptors;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.BlankCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.model.interceptors.ProductsHelper;
import com.evtavan.xtrip.server.railway.model.helpers.RailwayProductVatCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

public class RailwayProductInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 2.0;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if(!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return ;
        EntityContainer<BookingFile> bookingFileContainer=(EntityContainer<BookingFile>)data;
        // A null old container is treated below as having no earlier version to compare against.
        EntityContainer<BookingFile> oldBookingFileContainer= LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        BookingFile bookingFile=bookingFileContainer.getEntity();
        for(Reservation res:bookingFile.getReservations())
            for(BaseProduct prod:res.getProducts())
                if(prod instanceof RailwayProduct) {
                    RailwayProduct product = (RailwayProduct) prod;
                    boolean isNewProduct=ProductsHelper.isNewProduct(oldBookingFileContainer,product);
                    updateProduct(product,isNewProduct);
                }
        // With no previous version there is no removed product to detect, so the MCO cleanup is
        // skipped.
        if(oldBookingFileContainer==null)
            return ;
        // Collects uids of railway products present in the old booking file but absent from the
        // new one, using TextUtil.equals with its flag set to false. For example, old {A, B} and
        // new {A} gives [B]. The new-file stream is rebuilt for each old uid, so the cost grows
        // with old times new product counts.
        List<String> uids = BookingHelper.getProductsStream(oldBookingFileContainer.getEntity(), RailwayProduct.class)
                .map(BaseIdentity::getUid).filter(uid -> BookingHelper.getProductsStream(bookingFile, RailwayProduct.class)
                        .noneMatch(rp -> TextUtil.equals(uid, rp.getUid(), false))).collect(Collectors.toList());
        if(uids.isEmpty())
            return ;
        // Only the link is cleared; the MCO itself stays in the booking file.
        BookingHelper.getProductsStream(bookingFile, RailwayReferenceMCO.class).forEach(mco -> {
            if (mco.getRelatedProduct() != null && uids.contains(mco.getRelatedProduct().getUid()))
                mco.setRelatedProduct(null);
        });
    }

    private void updateProduct(RailwayProduct product,boolean isNewProduct) throws Exception {
        // Branch and service location type are set before the FAKE/checked test, so every railway
        // product gets them.
        updateBranch(product);
        product.setServiceLocationType(RailwayProductHelper.getServiceLocationType(product));
        // FAKE or checked products stop here, and their SCN, e-ticket flag, VAT and FOPs stay as
        // they are.
        if(product.getTicketType()== TicketType.FAKE||product.isChecked())
            return;
        updateScnAndEticketFlag(product);
        RailwayProductVatCalculator.updateVat(product);
        if(isNewProduct)
            updateFops(product);
    }

    private void updateBranch(RailwayProduct product) throws Exception {
        // An existing branch is kept. The sales point is resolved only when no branch is set, and
        // a sales point that does not resolve leaves the branch null.
        if(product.getBranch()!=null)
            return;
        EntityContainer<SalesPoint> salesPointContainer= EntityStorage.get().resolve(product.getSalesPoint());
        if(salesPointContainer!=null)
            product.setBranch(salesPointContainer.getEntity().getBranch());
    }

    private void updateScnAndEticketFlag(RailwayProduct product){
        // If the blank type does not resolve, the e-ticket flag becomes false and the SCN is left
        // unchanged.
        BlankType blankType=DictionaryCache.get().resolveReference(product.getBlankType());
        product.setEticket(blankType!=null&&blankType.getBlankCategory()==BlankCategory.ETICKET);
        if(blankType!=null) {
            // A category other than ETICKET or GENERATED_NUMBER copies the system number into the
            // SCN. ETICKET clears the SCN. GENERATED_NUMBER leaves it untouched.
            if (blankType.getBlankCategory() != BlankCategory.ETICKET && blankType.getBlankCategory() != BlankCategory.GENERATED_NUMBER)
                product.setScn(product.getSystemNumber());
            else if (blankType.getBlankCategory() != BlankCategory.GENERATED_NUMBER)
                product.setScn(null);
        }
    }

    private void updateFops(RailwayProduct product) {
        // Start as null, unlike the MCO version; a product with no client or vendor relation
        // is skipped by the null checks below.
        List<RailwayProductFop> vendorFops=null;
        List<RailwayProductFop> clientFops=null;
        List<List<RailwayProductFop>> subagentFops=new ArrayList<>();
        // The last vendor or client relation found wins, and each subagency relation's list is
        // gathered.
        for(RailwayProductContractRelationData item:RailwayProductHelper.getContractRelations(product)){
            switch (GeneralProductHelper.getContractType(item.getDescription())){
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
        EntityReference<SalesPoint> salesPointRef= product.getSalesPoint();
        Date operationDate= product.getIssueDate();
        EntityReference<Person> agent= product.getCashier();
        if(agent==null)
            try {
                agent= ProfileDao.findCurrentAgent(null);
            } catch (Exception e) {
                LoggerFactory.getLogger(getClass()).error("unable to find current agent", e);
            }
        operationDate=null;
        agent=null;
        //updating client fops
        updateFops(clientFops,vendorFops,salesPointRef,operationDate,agent);
        //updating subagent fops
        for(List<RailwayProductFop> sf:subagentFops){
            // Runs after the client list is filled, so subagents can receive FOPs that were just
            // cloned from the vendor.
            updateFops(sf,clientFops,salesPointRef,operationDate,null);
        }
    }
    /**
     * Null target or source lists count as nothing to do. Otherwise the rule is the same: fill
     * only an empty target, copy only service FOPs, and clear operation date and agent on each
     * clone.
     */
    private void updateFops(List<RailwayProductFop> targetFops, List<RailwayProductFop> sourceFops, EntityReference<SalesPoint> salesPointRef,Date operationDate,EntityReference<Person> agent){
        if(targetFops==null||!targetFops.isEmpty())
            return;
        if(sourceFops==null||sourceFops.isEmpty())
            return;
        for(RailwayProductFop pf:sourceFops){
            if(RailwayProductHelper.isServiceFop(pf)){
                try {
                    RailwayProductFop fop = XCloneHelper.clone(pf, true);
                    fop.setOperationDate(null);
                    fop.setAgent(null);
                    targetFops.add(fop);
                } catch (Exception e) {
                    // A clone failure is logged and skips just that FOP.
                    LoggerFactory.getLogger(getClass()).error("unable to clone a fop", e);
                }
            }
        }
    }
}
