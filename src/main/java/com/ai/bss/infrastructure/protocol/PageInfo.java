/*
 * Paging state: page number and size fixed by the constructor, and a total that stays zero until
 * set.
 */
package com.ai.bss.infrastructure.protocol;

import lombok.Data;

@Data
public class PageInfo {
	private int pageNumber;

	private int pageSize;

	private long totalNumber;

	public PageInfo(int pageNumber, int pageSize) {
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
	}
}
