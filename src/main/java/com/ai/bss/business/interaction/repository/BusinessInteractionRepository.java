/*
 * Spring Data repository giving standard CRUD and paging for interactions by their Long key.
 */
package com.ai.bss.business.interaction.repository;

import com.ai.bss.business.interaction.model.BusinessInteraction;

import org.springframework.data.jpa.repository.JpaRepository;

public interface BusinessInteractionRepository extends JpaRepository<BusinessInteraction, Long> {
}
