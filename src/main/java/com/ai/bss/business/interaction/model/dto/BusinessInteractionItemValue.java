/*
 * Search filter for items: a time window given as strings, plus target object and interaction ids.
 */
package com.ai.bss.business.interaction.model.dto;

import lombok.Data;

@Data
public class BusinessInteractionItemValue {
	private String startTime;

	private String endTime;

	private String targetObjectType;

	private Long targetObjectId;

	private Long intactId;
}
