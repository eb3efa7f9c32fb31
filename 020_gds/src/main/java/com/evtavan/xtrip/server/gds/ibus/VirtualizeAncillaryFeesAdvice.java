/*
 * Lets contract rules price ancillary fees by presenting each fee as an extra flight around the
 * advised step. before copies each flight once per eligible fee into a virtual flight, adds it to
 * the shared flights collection and gives it the original flight's contract map entry. The virtual
 * flight has a single fare built from the fee and seats limited to the fee's passenger type. after
 * removes every virtual flight from the same collection and writes the contract relations computed
 * for it back onto its fee. The two methods rely on the FLIGHTS and CONTRACTS_MAP objects being
 * the same ones in both calls.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.CollectedContractData;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.midoffice.model.AncillaryFeeCommission;
import com.evtavan.xtrip.common.midoffice.model.AncillaryFeeContractRelationData;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VirtualizeAncillaryFeesAdvice extends BaseAdvice {

	/**
	 * Flight copy that carries the fee it prices and the flight it was copied from; after finds
	 * virtual flights by this type.
	 */
	public static class AncillaryFeesVirtualFlight extends Flight {
		private AncillaryFee fee;
		private Flight originalFlight;

		public AncillaryFee getFee() {
			return fee;
		}
		public void setFee(AncillaryFee fee) {
			this.fee = fee;
		}
		public Flight getOriginalFlight() {
			return originalFlight;
		}
		public void setOriginalFlight(Flight originalFlight) {
			this.originalFlight = originalFlight;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void before(MessageContext ctx) throws Exception {
		Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
		Map<Flight,Map<EntityReference<ContractRelationDescription>, CollectedContractData>> contractsMap
			= (Map<Flight,Map<EntityReference<ContractRelationDescription>, CollectedContractData>>) ctx.getMandatoryObject(IBusGdsContextKeys.CONTRACTS_MAP);
		// Iterating over a snapshot allows adding to flights inside the loop, and it keeps virtual
		// flights added here from being expanded again.
		for(Flight flight:new ArrayList<>(flights)) {
			for(AncillaryFee fee:flight.getAncillaryFees()){
				AncillaryFeesVirtualFlight virtualFlight = createVirtualFlight(fee, flight);
				if (virtualFlight != null) {
					flights.add(virtualFlight);
					// The virtual flight gets the same contract data map object as its original
					// flight.
					contractsMap.put(virtualFlight, contractsMap.get(flight));
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void after(MessageContext ctx) throws Exception {
		GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
		// Traces are written only when tracing settings exist, are active and ask for rule traces.
		boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();
		GdsTracingItemBuilder<Flight> builder = 
				(GdsTracingItemBuilder<Flight>)(ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER)); // если отладочная трассировка не включена, то просто не будем логировать
		Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
		// A snapshot is iterated because virtual flights are removed from flights inside the loop.
		for(Flight flight:new ArrayList<>(flights)){
			if(flight instanceof AncillaryFeesVirtualFlight){
				AncillaryFeesVirtualFlight vf = (AncillaryFeesVirtualFlight) flight;
				flights.remove(vf);
				// The fee's relations are cleared first, so the fee holds only the results of this
				// run.
				vf.fee.getContractRelations().clear();
				// Relations are looked up by the fee's passenger type. If there are none, the fee
				// keeps an empty relation list and only an optional warning is traced.
				List<GdsContractRelationData> relations = flight.getContractRelations().get(vf.fee.getPassengerType());
				if(relations==null){
					if(isSaveRulesTraces) { builder.traceFlightLogic(vf.getOriginalFlight(), MessageType.WARNING,
							"для допуслуг не было применено ни одного договора, их стоимости не будут определены"); }
					continue;
				}
				// Each relation becomes one fee relation carrying the currency, description,
				// service total price and a copy of every commission.
				for(GdsContractRelationData relation:relations){
					AncillaryFeeContractRelationData rd = new AncillaryFeeContractRelationData();
					vf.fee.getContractRelations().add(rd);
					rd.setCurrency(relation.getGeneralData().getCurrency());
					rd.setDescription(relation.getDescription());
					rd.setPrice(relation.getServiceData().getTotalPrice());
					for(GdsCommission commission:relation.getCommissions()){
						AncillaryFeeCommission comm = new AncillaryFeeCommission();
						rd.getCommissions().add(comm);
						comm.setAmount(commission.getAmount());
						comm.setCommissionProperties(commission.getCommissionProperties());
						comm.setEquivalentAmount(commission.getEquivalentAmount());
						comm.setRate(commission.getRate());
					}
				}
			}
		}
	}

	private AncillaryFeesVirtualFlight createVirtualFlight(AncillaryFee fee, Flight flight) throws Exception{
		// No virtual flight is made for a fee without a passenger type, for a fee type with no MCO
		// category, or for a flight with no seat of that passenger type.
		if(fee.getPassengerType()==null){//пока что для всех пассажиров
			return null;
		}
		MCOCategory category = GdsDictHelper.convertToMcoCategory(fee.getType());
		if(category==null){
			return null;
		}
		AncillaryFeesVirtualFlight result = new AncillaryFeesVirtualFlight();
		// After copying, the fares, taxes and contract relations are cleared so that the only fare
		// left is the one built from the fee.
		result.copyFrom(flight, true,new HashMap<>());
		result.setMcoCategory(category);
		result.setFee(fee);
		result.getFares().clear();
		result.getTaxes().clear();
		result.getContractRelations().clear();
		boolean hasPassengerType = false;
		// Keeps only seats for the fee's passenger type. For example, with ADT and CHD seats and a
		// CHD fee, only the CHD seat remains; if no seat matches, null is returned.
		Iterator<SeatPreferences> it = result.getSeats().iterator();
		while(it.hasNext()) {
			if(!fee.getPassengerType().equals(it.next().getPassengerType())) {
				it.remove();
			} else {
				hasPassengerType=true;
			}
		}
		if(!hasPassengerType) {
			return null;
		}
		FlightFare flightFare = new FlightFare();
		result.getFares().add(flightFare);
		// The fare's equivalent amount passes through MiscUtil.guarded, while the base amount is
		// copied from the fee unchanged.
		flightFare.setEquivalentAmount(MiscUtil.guarded(fee.getEquivalentAmount()));
		flightFare.setPassengerType(fee.getPassengerType());
		flightFare.setBaseAmount(fee.getBaseAmount());
		result.getContractRelations().clear();
		// after uses the original flight to attach warnings for fees that got no contract.
		result.setOriginalFlight(flight);
		return result;
	}
}
