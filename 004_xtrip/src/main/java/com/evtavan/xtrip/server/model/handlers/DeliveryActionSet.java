/*
 * Commission action set for a delivery product. It hands the base class a fixed
 * CommissionActionProxy description of the delivery. After the base class has created the
 * commissions, it rewrites the delivery's client fops from the provider's payment data, but only
 * when the provider reports that no non-service fop was present. The delivery and the provider are
 * kept in fields for that post-processing step.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.helpers.DeliveryHelper;
import com.evtavan.xtrip.common.model.profile.ExchangeRateData;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.DeliveryPropertiesProvider;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeliveryActionSet extends GeneralProductCommissionActionSet{

	private static final long serialVersionUID = -15195997032574474L;
	private Delivery delivery=null;
	private final DeliveryPropertiesProvider ps;
	
	public DeliveryActionSet(RuleProxy<DeliveryPropertySet, DeliveryActionSet> proxy, 
			DeliveryPropertiesProvider ps, Delivery ticket){
		// createHandler is static because no instance member may be used before super returns.
		// ticket and ps are therefore captured by the anonymous class rather than read from
		// fields.
		super(proxy,ticket, createHandler(ticket, ps));
		this.ps=ps;
		delivery=ticket;
	}
	
	private static CommissionActionProxy createHandler(Delivery ticket, DeliveryPropertiesProvider ps){
		return new CommissionActionProxy() {
			// A delivery still in BOOKING is reported as SELL. Every other status, including null,
			// passes through unchanged.
			@Override
			public ProductStatus getStatus() {
				ProductStatus status=DeliveryHelper.getProductStatus(ticket);
				return status==ProductStatus.BOOKING?ProductStatus.SELL:status;
			}
			
			@Override
			public TicketType getTicketType() {
				return TicketType.OWN;
			}
			
			// With no previous or next product, no segments or tariffs and no additional fare, the
			// delivery is described to the base class as a standalone one-way OWN ticket.
			@Override
			public CommissionActionProxy getPreviousProduct() {
				return null;
			}

			@Override
			public int getSegmentsCount() {
				return 0;
			}

			@Override
			public BigDecimal getAdditionalFare() {
				return null;
			}

			@Override
			public List<ValidationMessage> getValidationMessages() {
				return ticket.getValidationMessages();
			}

			@Override
			public String getTargetType() {
				return "TICKET";
			}

			@Override
			public CommissionActionProxy getNextProduct() {
				return null;
			}

			@Override
			public int getSegmentTariffsCount() {
				return 0;
			}

			@Override
			public boolean isForcedRefund() {
				return false;
			}

			@Override
			public Date getIssueDate() {
				return ticket.getIssueDate();
			}

			@Override
			public boolean isOneWayTicket() {
				return true;
			}

			@Override
			public ProductType getProductType() {
				return ProductType.DELIVERY;
			}

			@Override
			public EntityReference<SalesPoint> getSalesPoint() {
				return ticket.getSalesPoint();
			}

			@Override
			public Set<String> getPaymentTypes() {
				// Collects distinct type names and skips fops whose type is null. No fops, or only
				// untyped ones, gives an empty set.
				HashSet<String> result=new HashSet<>();
				for (GeneralProductFop fop: ticket.getClientFops()) {
					if(fop.getType()!=null)
						result.add(fop.getType().name());
				}
				return result;
			}
		};
	}

	@Override
	public List<GeneralProductCommission> createCommissions(
			GeneralProductContractRelationData contractRelation,
			List<GeneralProductContractRelationData> allContractRelations,
			List<GeneralProductContractRelationData> previousProductContractRelations,
			boolean translateSupplierFees, boolean separateSupplierFees,
			ExchangeRateData rateData, Collection<ValidationMessage> messages)
			throws Exception {
		// The fops are adjusted only after the base class has built the commissions.
		List<GeneralProductCommission> result= super.createCommissions(contractRelation, allContractRelations, previousProductContractRelations, translateSupplierFees, separateSupplierFees, rateData, messages);
		// With a DeliveryPropertySet as provider, a false value here means init found only service
		// fops and removed them from this same list.
		if(!ps.isFopSet()) {
			// Order matters here. For CASH, the date and agent are cleared first, and then any
			// non-null agent and date from the provider are written back. For example, CASH with
			// an agent set and a null date leaves each fop with the CASH type, that agent and a
			// null date.
			if(ps.getPaymentType()==PaymentType.CASH) {
				for (GeneralProductFop fop : delivery.getClientFops()) {
					fop.setOperationDate(null);
					fop.setAgent(null);
				}
			}
			if(ps.getPaymentType()!=null) {
				for (GeneralProductFop fop : delivery.getClientFops()) {
					fop.setType(ps.getPaymentType());
				}
			}
			if(ps.getFopAgent()!=null){
				for (GeneralProductFop fop : delivery.getClientFops()) {
					fop.setAgent(ps.getFopAgent());
				}
			}
			if(ps.getFopOperationDate()!=null) {
				for (GeneralProductFop fop : delivery.getClientFops()) {
					fop.setOperationDate(ps.getFopOperationDate());
				}
			}
		}
		return result;
	}
}
