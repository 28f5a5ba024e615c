/*
 * JPA entity mapping a code within a characteristic spec to its display text; the key is assigned
 * by the caller, not generated.
 */
package com.ai.bss.characteristic.spec.model;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class CharacteristicSpecValue {
	@Id
	private Long specValueId;

	private Long characteristicSpecId;

	private String code;

	private String displayValue;
}
