/*
 * Request envelope wrapping typed business filters, with page number and size boxed so they can be
 * absent.
 */
package com.ai.bss.infrastructure.protocol;

import lombok.Data;

@Data
public class RequestParams<T> {
	private T businessParams;

	private Integer pageNumber;

	private Integer pageSize;
}
