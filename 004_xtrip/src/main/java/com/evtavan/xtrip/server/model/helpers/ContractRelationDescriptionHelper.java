/*
 * Derives facts about a sales chain's contract relations: one method resolves the chain's relation
 * references through entity storage into entities, and the other two inspect such a resolved list
 * by predefined type, so a caller can resolve once and pass the list to both.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.SalesChainDescription;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Вспомогательные методы для работы с контрактными отношениями.
 */
public final class ContractRelationDescriptionHelper {

	public static List<ContractRelationDescription> resolveContractRelations(SalesChainDescription salesChainDescription) {
		// References that resolve to null are dropped, so the result may be shorter than the
		// chain's reference list.
		return salesChainDescription.getContractRelations().stream().map(relationReference -> EntityStorage.get().resolve(relationReference)).filter(Objects::nonNull)
				.map(EntityContainer::getEntity).collect(Collectors.toList());
	}

	public static  int getSubagencyCount(List<ContractRelationDescription> contractRelations) {
		// Counts both subagency types together; for example, one agency-to-subagency and two
		// subagency-to-subagency relations give 3.
		return (int) contractRelations.stream().filter(relation ->
				relation.getPredefinedType() == PredefinedContractRelationType.AGENCY_TO_SUBAGENCY
						|| relation.getPredefinedType() == PredefinedContractRelationType.SUBAGENCY_TO_SUBAGENCY)
				.count();
	}

	public static boolean hasTechnicalProvider(List<ContractRelationDescription> contractRelations) {
		// Returns false for an empty list.
		return contractRelations.stream().anyMatch(relation -> relation.getPredefinedType() == PredefinedContractRelationType.TECHNICAL_PROVIDER_TO_AGENCY);
	}
}
