/*
 * JPA entity for one business interaction, holding only a generated key and the time it was done.
 */
package com.ai.bss.business.interaction.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class BusinessInteraction {
	@Id
	@GeneratedValue
	private Long interactionId;

	private Date doneDate;
}
