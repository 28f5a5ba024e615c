/*
 * Implements the interaction item operations on two JPA repositories. Saving first stores a new
 * parent BusinessInteraction, then stores the item linked to the returned parent's id with the
 * same timestamp, both inside one transaction. Search builds a criteria Specification from
 * optional filters, pages it newest first, records the total in the caller's PageInfo and converts
 * each item to a DTO. In that DTO the target type and action codes are replaced by display values
 * from the characteristic spec service.
 */
package com.ai.bss.bussiness.interaction.service.impl;

import com.ai.abc.core.annotations.EnableReplicating;
import com.ai.bss.business.interaction.model.BusinessInteraction;
import com.ai.bss.business.interaction.model.BusinessInteractionItem;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionDto;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionItemValue;
import com.ai.bss.business.interaction.repository.BusinessInteractionItemRepository;
import com.ai.bss.business.interaction.repository.BusinessInteractionRepository;
import com.ai.bss.bussiness.interaction.service.BusinessInteractionItemService;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecValueService;
import com.ai.bss.infrastructure.protocol.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BusinessInteractionItemServiceImpl implements BusinessInteractionItemService {
	private static final Logger log = LoggerFactory.getLogger(BusinessInteractionItemServiceImpl.class);
	@Autowired
	BusinessInteractionItemRepository businessInteractionItemRepository;
	@Autowired
	CharacteristicSpecValueService characteristicSpecValueService;
	@Autowired
	BusinessInteractionRepository businessInteractionRepository;
	
	@Override
	@Transactional
	public BusinessInteractionItem saveBusinessInteractionItem(
			BusinessInteractionItem businessInteractionItem) {
		// One Date instance is shared so that the parent and the item get identical done dates;
		// any done date sent by the caller is overwritten.
		Date nowDate = new Date();
		BusinessInteraction businessInteraction = new BusinessInteraction();
		businessInteraction.setDoneDate(nowDate);
		//保存主表返回ID
		BusinessInteraction result = businessInteractionRepository.save(businessInteraction);
		//保存子表
		businessInteractionItem.setDoneDate(nowDate);
		// The id is taken from the entity that save returned, and it replaces any interaction id
		// the caller supplied.
		businessInteractionItem.setInteractionId(result.getInteractionId());
		return businessInteractionItemRepository.save(businessInteractionItem);
	}

	@Override
	public void deleteBusinessInteractionItem(Long interactionItemId) {
		// Only the item row is removed; the parent interaction created when the item was saved
		// stays in place.
		businessInteractionItemRepository.delete(interactionItemId);
		
	}
	
	@Override
	@EnableReplicating
	public List<BusinessInteractionDto> findBusinessInteractionItem(final BusinessInteractionItemValue businessInteractionItemValue, PageInfo pageInfo) {
		// The anonymous Specification reads the filter object when the query runs, so a null
		// filter object fails at that point rather than here.
		Specification<BusinessInteractionItem> specification = new Specification<BusinessInteractionItem>() {
			@Override
			public Predicate toPredicate(Root<BusinessInteractionItem> root, CriteriaQuery<?> criteriaQuery,
					CriteriaBuilder criteriaBuilder) {
				List<Predicate> predicates = new ArrayList<>();
				String startTime = businessInteractionItemValue.getStartTime();
				String endTime = businessInteractionItemValue.getEndTime();
				String targetObjectType = businessInteractionItemValue.getTargetObjectType();
				Long targetObjectId = businessInteractionItemValue.getTargetObjectId();
				// isNotBlank skips null, empty and whitespace-only values, so each filter is
				// optional and unset filters add no condition.
				if (StringUtils.isNotBlank(startTime)) {
					// doneDate is cast to a string on the database side and compared as text, so
					// startTime and endTime only filter correctly when their format sorts in the
					// same order as that string form.
					predicates.add(criteriaBuilder.greaterThanOrEqualTo(root.get("doneDate").as(String.class), startTime));
				}
				if (StringUtils.isNotBlank(endTime)) {
					predicates.add(criteriaBuilder.lessThanOrEqualTo(root.get("doneDate").as(String.class), endTime));
				}
				if (StringUtils.isNotBlank(targetObjectType)) {
					predicates.add(criteriaBuilder.equal(root.get("targetObjectType"), targetObjectType));
				}
				if (targetObjectId != null) {
					predicates.add(criteriaBuilder.equal(root.get("targetObjectId"), targetObjectId));
				}
				// With no filters the array is empty, and and() with no arguments is a conjunction
				// that matches every row.
				return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
			}
			
		};
		// Results come newest first; for example, page index 0 with size 10 returns the ten most
		// recent matching items.
		Sort sort = new Sort(Sort.Direction.DESC, "doneDate");
		Pageable pageable = new PageRequest(pageInfo.getPageNumber(), pageInfo.getPageSize(), sort);
		Page<BusinessInteractionItem> busPage = businessInteractionItemRepository.findAll(specification, pageable);
		// This writes the total across all pages, not the size of this page, into the caller's
		// PageInfo, which is how the controller reads it.
		pageInfo.setTotalNumber(busPage.getTotalElements());
		List<BusinessInteractionDto> busDtoList = new ArrayList<>();
		// Each item triggers two display value lookups during conversion, so a page of 10 makes 20
		// calls to the spec value service.
		for (BusinessInteractionItem businessInteractionItem : busPage.getContent()) {
			busDtoList.add(getBusinessInteractionDto(businessInteractionItem));
		}
		return busDtoList;
	}

	@Override
	public BusinessInteractionDto findBusinessInteractionItemByIntactId(Long intactId) {
		// The repository returns a single item per interaction id, and null when none exists,
		// which is passed through unchanged.
		BusinessInteractionItem businessInteractionItem = businessInteractionItemRepository.findByInteractionId(intactId);
		if (businessInteractionItem == null) {
			return null;
		}
		return getBusinessInteractionDto(businessInteractionItem);
	}
	
	/**
	 * Copies the item's fields into the DTO, with the interaction id becoming intactId; the type
	 * and action are the only fields replaced by lookups rather than copied.
	 */
	private BusinessInteractionDto getBusinessInteractionDto(BusinessInteractionItem businessInteractionItem) {
		BusinessInteractionDto businessInteractionDto = new BusinessInteractionDto();
		businessInteractionDto.setIntactId(businessInteractionItem.getInteractionId());
		// The stored type code is looked up under a fixed spec id, and the DTO receives the
		// resulting display value instead of the code.
		String targetObjectTypeName = characteristicSpecValueService.findBusinessSpecValueDisplayValue(401003L, businessInteractionItem.getTargetObjectType());
		businessInteractionDto.setTargetObjectType(targetObjectTypeName);
		businessInteractionDto.setTargetObjectId(businessInteractionItem.getTargetObjectId());
		// The action code is translated the same way under a second fixed spec id.
		String targetObjectActionTypeName = characteristicSpecValueService.findBusinessSpecValueDisplayValue(401004L, businessInteractionItem.getTargetObjectActionType());
		businessInteractionDto.setTargetObjectActionType(targetObjectActionTypeName);
		businessInteractionDto.setDoneDate(businessInteractionItem.getDoneDate());
		businessInteractionDto.setOpId(businessInteractionItem.getOpId());
		businessInteractionDto.setOriginalData(businessInteractionItem.getOriginalData());
		businessInteractionDto.setCurrentData(businessInteractionItem.getCurrentData());
		return businessInteractionDto;
	}
}
