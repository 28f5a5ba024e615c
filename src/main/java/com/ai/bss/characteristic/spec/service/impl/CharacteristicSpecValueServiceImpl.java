/*
 * Resolves a code within a characteristic spec to its display text by fetching the matching spec
 * value through the injected repository and reading its displayValue.
 */
package com.ai.bss.characteristic.spec.service.impl;

import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;
import com.ai.bss.characteristic.spec.repository.CharacteristicSpecValueRepository;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecValueService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CharacteristicSpecValueServiceImpl implements CharacteristicSpecValueService {
	@Autowired
	CharacteristicSpecValueRepository characteristicSpecValueRepository;

	@Override
	public String findBusinessSpecValueDisplayValue(Long characteristicSpecId, String code) {
		CharacteristicSpecValue specValue = characteristicSpecValueRepository.findByCharacteristicSpecIdAndCode(characteristicSpecId, code);
		// An unknown spec id or code yields null rather than an exception, so callers must accept
		// a null display name.
		return specValue == null ? null : specValue.getDisplayValue();
	}
}
