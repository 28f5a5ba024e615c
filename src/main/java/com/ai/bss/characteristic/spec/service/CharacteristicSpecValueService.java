/*
 * Contract for turning a spec value code into the text shown for it.
 */
package com.ai.bss.characteristic.spec.service;

public interface CharacteristicSpecValueService {
	public String findBusinessSpecValueDisplayValue(Long characteristicSpecId, String code);
}
