/*
 * Exposes POST endpoints under /dmp that unwrap request bodies and pass them to the interaction
 * item service: save, delete by item id, paged filtered search, and lookup by parent interaction
 * id. Search turns the client's page number into the zero-based index the service expects, then
 * reads back the total count that the service writes into that same PageInfo.
 */
package com.ai.bss.bussiness.interaction.controller;

import com.ai.bss.business.interaction.model.BusinessInteractionItem;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionDto;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionItemValue;
import com.ai.bss.bussiness.interaction.service.BusinessInteractionItemService;
import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.infrastructure.protocol.RequestParams;
import com.ai.bss.infrastructure.protocol.ResponseResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/dmp")
public class BusinessInteractionItemServiceController {
	@Autowired
	BusinessInteractionItemService businessInteractionItemService;
	
	@ResponseBody
	@RequestMapping(value = "/savaBusinessInteractionItem", method = RequestMethod.POST)
	public BusinessInteractionItem savaBusinessInteractionItem(
			@RequestBody RequestParams<BusinessInteractionItem> requestParams) {
		// Only the business params of the wrapper are used; paging fields in the wrapper are
		// ignored for a save.
		BusinessInteractionItem businessInteractionItem = requestParams.getBusinessParams();
		return businessInteractionItemService.saveBusinessInteractionItem(businessInteractionItem);
	}
	
	@ResponseBody
	@RequestMapping(value = "/deleteBusinessInteractionItem", method = RequestMethod.POST)
	public void deleteBusinessInteractionItem(@RequestBody BusinessInteractionItem businessInteractionItem) {
		// The body is a whole item but only its item id is read; every other field is ignored.
		Long id = businessInteractionItem.getInteractionItemId();
		businessInteractionItemService.deleteBusinessInteractionItem(id);
	}
	
	@ResponseBody
	@RequestMapping(value = "/findBusinessInteractionItem", method = RequestMethod.POST)
	public ResponseResult findBusinessInteractionItem(@RequestBody RequestParams<BusinessInteractionItemValue> requestParams) {
		BusinessInteractionItemValue businessInteractionItemValue = requestParams.getBusinessParams();
		// Clients count pages from 1 and the repository from 0, so page 1 becomes index 0; a page
		// number below 1 gives a negative index, which Spring Data's PageRequest rejects.
		PageInfo page = new PageInfo(requestParams.getPageNumber() - 1, requestParams.getPageSize());
		List<BusinessInteractionDto> businessInteractionDtos = businessInteractionItemService.findBusinessInteractionItem(businessInteractionItemValue, page);
		// The total must be read after the search call, because the service sets it on this page
		// object as a side effect.
		return ResponseResult.sucess(page.getTotalNumber(), businessInteractionDtos);
	}
	
	@ResponseBody
	@RequestMapping(value = "/findBusinessInteractionItemByIntactId", method = RequestMethod.POST)
	public ResponseResult findBusinessInteractionItemByIntactId(@RequestBody BusinessInteractionItemValue businessInteractionItemValue) {
		// When no item exists for the interaction id the service returns null, and that null is
		// what gets passed to ResponseResult.sucess.
		BusinessInteractionDto businessInteractionDto = businessInteractionItemService.findBusinessInteractionItemByIntactId(businessInteractionItemValue.getIntactId());
		return ResponseResult.sucess(businessInteractionDto);
	}
}
