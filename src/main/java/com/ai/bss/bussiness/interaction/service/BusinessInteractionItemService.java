/*
 * Declares the item operations the controller relies on; search takes a PageInfo that carries the
 * zero-based page and size in and has the total count set on it on the way out.
 */
package com.ai.bss.bussiness.interaction.service;

import com.ai.bss.business.interaction.model.BusinessInteractionItem;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionDto;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionItemValue;
import com.ai.bss.infrastructure.protocol.PageInfo;

import java.util.List;

public interface BusinessInteractionItemService {
	public BusinessInteractionItem saveBusinessInteractionItem(BusinessInteractionItem businessInteractionItem);

	public void deleteBusinessInteractionItem(Long interactionItemId);

	public List<BusinessInteractionDto> findBusinessInteractionItem(BusinessInteractionItemValue businessInteractionItemValue,PageInfo page);
	
	/**
	 * The argument is a parent interaction id, not an item id, so it matches the item linked to
	 * that interaction.
	 */
	public BusinessInteractionDto findBusinessInteractionItemByIntactId(Long businessInteractionId);
}
