/*
 * Response envelope pairing an optional total count with an arbitrary payload.
 */
package com.ai.bss.infrastructure.protocol;

import lombok.Data;

@Data
public class ResponseResult {
	private Long total;

	private Object data;

	public static ResponseResult sucess(Object data) {
		// Delegates with a null total, for results that are not paged.
		return sucess(null, data);
	}

	public static ResponseResult sucess(Long total, Object data) {
		ResponseResult result = new ResponseResult();
		result.setTotal(total);
		result.setData(data);
		return result;
	}
}
