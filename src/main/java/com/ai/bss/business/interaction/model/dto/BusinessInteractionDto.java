/*
 * Plain data carrier for an item's descriptive fields, keyed by an interaction id named intactId
 * rather than by the item's own key.
 */
package com.ai.bss.business.interaction.model.dto;

import java.util.Date;

import lombok.Data;

@Data
public class BusinessInteractionDto {
	private Long intactId;

	private String targetObjectType;

	private Long targetObjectId;

	private String targetObjectActionType;

	private Date doneDate;

	private Long opId;

	private String originalData;

	private String currentData;
}
