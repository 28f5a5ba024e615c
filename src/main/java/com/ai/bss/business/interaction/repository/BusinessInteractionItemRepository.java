/*
 * Spring Data repository for items, offering Specification-based filtering and paging alongside a
 * derived lookup by interaction.
 */
package com.ai.bss.business.interaction.repository;

import com.ai.bss.business.interaction.model.BusinessInteractionItem;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface BusinessInteractionItemRepository
		extends JpaRepository<BusinessInteractionItem, Long>, JpaSpecificationExecutor<BusinessInteractionItem> {
	/**
	 * Single-result query: null when no item matches, and the call fails if several do.
	 */
	BusinessInteractionItem findByInteractionId(Long interactionId);
}
