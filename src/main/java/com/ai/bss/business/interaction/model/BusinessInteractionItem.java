/*
 * JPA entity recording one action taken on a target object: the object's type and id, the action,
 * the operator, when it happened, and its data before and after.
 */
package com.ai.bss.business.interaction.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class BusinessInteractionItem {
	@Id
	@GeneratedValue
	private Long interactionItemId;

	/**
	 * Holds the owning interaction's key as a plain value, not as a mapped JPA relation.
	 */
	private Long interactionId;

	private String targetObjectType;

	private Long targetObjectId;

	private String targetObjectActionType;

	private Date doneDate;

	private Long opId;

	private String originalData;

	private String currentData;
}
