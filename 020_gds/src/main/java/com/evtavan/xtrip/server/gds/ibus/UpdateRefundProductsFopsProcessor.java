/*
 * Rebuilds the forms of payment of every refunded air and MCO product in the reservation. Each
 * refund's FOPs are cleared and recomputed. Then, on each of its contract relations, the service
 * FOPs take the refund's issue date and the payment type of the first service FOP on the matching
 * relation of the previous product.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 *  Updates FOPs on refund of products
 */
public class UpdateRefundProductsFopsProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx)throws Exception{
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        for(Product prod : GDSHelper.getProducts(reservation, ProductCategory.AIR, ProductCategory.MCO)){
            if(prod.getStatus()==ProductStatus.REFUND){
                updateFops(prod);
            }
        }
    }

    private void updateFops(Product refundProd)throws Exception{
        AirProductHelper.clearFops(refundProd);
        AirProductHelper.updateFops(refundProd);
        // Relations of the previous product are matched to the refund's relations by description.
        List<AirProductContractRelationData> sellCR = AirProductHelper.getContractRelations(refundProd.getPreviousProduct());
        for(AirProductContractRelationData item : AirProductHelper.getContractRelations(refundProd)){
            AirProductContractRelationData sellRelation = AirProductHelper.findContractRelation(sellCR, item.getDescription());
            // The type stays null when there is no matching relation or it has no service FOP, and
            // that null is then written to the refund's service FOPs.
            PaymentType pt = null;
            if(sellRelation!=null){
                for(ProductFop fop : sellRelation.getFops()){
                    if(AirProductHelper.isServiceFop(fop)){
                        pt = fop.getType();
                        break;
                    }
                }
            }
            // All service FOPs of the relation get the same date and type, while other FOPs keep
            // theirs.
            for(ProductFop fop : item.getFops()){
                if(AirProductHelper.isServiceFop(fop)){
                    fop.setOperationDate(refundProd.getIssueDate());
                    fop.setType(pt);
                }
            }
        }
    }
}
