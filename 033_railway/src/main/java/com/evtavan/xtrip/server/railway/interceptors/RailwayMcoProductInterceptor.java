/*
 * On booking-file saves, seeds empty forms of payment on railway MCO products that ProductsHelper
 * reports as new compared with the pre-save container. Entities of other types return at once, and
 * deletes do nothing. Service FOPs are copied from the vendor relation into an empty client list,
 * and then from the client list into each empty subagency list. Because of that order, subagents
 * can inherit FOPs that were just copied to the client.
 */
package com.evtavan.xtrip.server.railway.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayMcoProductHelper;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ProductsHelper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.LoggerFactory;

public class RailwayMcoProductInterceptor implements EntityInterceptor {

    /**
     * 2.01 lies between RailwayProductInterceptor's 2.0 and RailwayReferenceMCOInterceptor's 2.02.
     */
    private static final double PRIORITY = 2.01;

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if(!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return ;
        EntityContainer<BookingFile> bookingFileContainer=(EntityContainer<BookingFile>)data;
        BookingFile bookingFile=bookingFileContainer.getEntity();
        // The pre-save container is taken from the storage's local operation context for this
        // entity's reference, and only isNewProduct reads it.
        EntityContainer<BookingFile> oldBookingFileContainer= LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
        for(Reservation res:bookingFile.getReservations())
            for(BaseProduct prod:res.getProducts())
                if(prod instanceof RailwayMcoProduct) {
                    RailwayMcoProduct product = (RailwayMcoProduct) prod;
                    boolean isNewProduct= ProductsHelper.isNewProduct(oldBookingFileContainer,product);
                    updateProduct(product,isNewProduct);
                }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    private void updateProduct(RailwayMcoProduct product,boolean isNewProduct) {
        // Products that already existed are left alone, so later saves never touch their FOPs.
        if(isNewProduct)
            updateFops(product);
    }

    private void updateFops(RailwayMcoProduct product) {
        // Empty defaults mean a product with no vendor or client relation just has nothing to
        // copy. When several relations share a type, the last vendor or client relation wins,
        // while every subagency relation is collected.
        List<GeneralProductFop> vendorFops=new ArrayList<>();
        List<GeneralProductFop> clientFops=new ArrayList<>();
        List<List<GeneralProductFop>> subagentFops=new ArrayList<>();
        for(GeneralProductContractRelationData item:RailwayMcoProductHelper.getContractRelations(product)){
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
        //updating client fops
        updateFops(clientFops,vendorFops);
        //updating subagent fops
        for(List<GeneralProductFop> sf:subagentFops){
            updateFops(sf,clientFops);
        }
    }
    /**
     * Fills the target only when it is empty, so FOPs already present are kept. Only source FOPs
     * that GeneralProductHelper.isServiceFop accepts are deep-cloned. Operation date and agent are
     * cleared on each clone before it is added to targetFops.
     */
    private void updateFops(List<GeneralProductFop> targetFops,List<GeneralProductFop> sourceFops){
        if(!targetFops.isEmpty())
            return;
        if(sourceFops.isEmpty())
            return;
        for(GeneralProductFop pf:sourceFops){
            if(GeneralProductHelper.isServiceFop(pf)){
                try {
                    GeneralProductFop fop = XCloneHelper.clone(pf, true);
                    fop.setOperationDate(null);
                    fop.setAgent(null);
                    targetFops.add(fop);
                } catch (Exception e) {
                    // A failed clone is logged and only that FOP is skipped; the remaining ones
                    // are still copied.
                    LoggerFactory.getLogger(getClass()).error("unable to clone a fop", e);
                }
            }
        }
    }
}
