/*
 * Exercises the interaction item endpoints end to end through MockMvc against a full Spring Boot
 * context, saving items over HTTP and then reading, searching and deleting them while checking the
 * JSON bodies. The private helpers build request bodies as strings and post them under /dmp/, each
 * requiring status 200. Nothing here rolls back saved rows. The counts in the search test
 * therefore hold only while no other test saves targetObjectId 400.
 */
package com.ai.bss.bussiness.interaction.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.util.NestedServletException;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class BusinessInteractionItemServiceControllerTest {
	@Autowired
	MockMvc mockMvc;

	/**
	 * Any status other than 200 fails the test. An exception thrown inside a controller is not
	 * turned into a status: perform rethrows it wrapped in NestedServletException.
	 */
	private ResultActions call(String path, String json) throws Exception {
		return mockMvc.perform(post("/dmp/" + path).contentType(MediaType.APPLICATION_JSON).content(json))
				.andExpect(status().isOk());
	}

	/**
	 * Wraps one item in businessParams, with opId fixed at 7 and currentData "new", and returns
	 * the saved item's JSON. The 10 ms pause keeps successive saves from sharing a timestamp,
	 * which the newest-first ordering checks rely on.
	 */
	private String save(String type, long targetObjectId, String action) throws Exception {
		String item = String.format("{\"targetObjectType\":\"%s\",\"targetObjectId\":%d,\"targetObjectActionType\":\"%s\",\"opId\":7,\"currentData\":\"new\"}",
				type, targetObjectId, action);
		String body = call("savaBusinessInteractionItem", "{\"businessParams\":" + item + "}")
				.andReturn().getResponse().getContentAsString();
		Thread.sleep(10);
		return body;
	}

	/**
	 * Goes through Number because JsonPath yields Integer or Long depending on the value's size.
	 * For example, field "data.intactId" reads $.data.intactId.
	 */
	private long id(String body, String field) {
		return ((Number) JsonPath.read(body, "$." + field)).longValue();
	}

	/**
	 * Sends the bare intactId object, not the businessParams envelope that save and find use.
	 */
	private String findByIntactId(long intactId) throws Exception {
		return call("findBusinessInteractionItemByIntactId", "{\"intactId\":" + intactId + "}")
				.andReturn().getResponse().getContentAsString();
	}

	/**
	 * filters is a brace-less JSON fragment such as "targetObjectId":400, placed inside
	 * businessParams next to 1-based page fields.
	 */
	private ResultActions find(String filters, int pageNumber, int pageSize) throws Exception {
		return call("findBusinessInteractionItem",
				"{\"businessParams\":{" + filters + "},\"pageNumber\":" + pageNumber + ",\"pageSize\":" + pageSize + "}");
	}

	@Test
	public void saveStoresTheItemUnderANewInteraction() throws Exception {
		String body = save("CUSTOMER", 100, "ADD");
		assertEquals(id(body, "interactionId"), id(findByIntactId(id(body, "interactionId")), "data.intactId"));
		assertEquals(100, id(body, "targetObjectId"));
		assertNotNull(JsonPath.read(body, "$.doneDate"));
	}

	@Test
	public void findByIntactIdShowsDisplayNames() throws Exception {
		String found = findByIntactId(id(save("ACCOUNT", 200, "MODIFY"), "interactionId"));
		assertEquals("Account", JsonPath.read(found, "$.data.targetObjectType"));
		assertEquals("Modify", JsonPath.read(found, "$.data.targetObjectActionType"));
		assertEquals(200, id(found, "data.targetObjectId"));
		assertEquals("new", JsonPath.read(found, "$.data.currentData"));

		found = findByIntactId(id(save("NO_SUCH_TYPE", 200, "ADD"), "interactionId"));
		assertEquals(null, JsonPath.read(found, "$.data.targetObjectType"));
		assertEquals("Add", JsonPath.read(found, "$.data.targetObjectActionType"));
	}

	@Test
	public void deleteRemovesTheItem() throws Exception {
		String body = save("ORDER", 300, "DELETE");
		call("deleteBusinessInteractionItem", "{\"interactionItemId\":" + id(body, "interactionItemId") + "}");
		assertEquals(null, JsonPath.read(findByIntactId(id(body, "interactionId")), "$.data"));
	}

	@Test
	public void findFiltersPagesAndSortsNewestFirst() throws Exception {
		save("CUSTOMER", 400, "ADD");
		save("ACCOUNT", 400, "MODIFY");
		save("CUSTOMER", 400, "DELETE");
		save("CUSTOMER", 401, "ADD");

		find("\"targetObjectId\":400", 1, 2).andExpect(jsonPath("$.total").value(3))
				.andExpect(jsonPath("$.data.length()").value(2))
				.andExpect(jsonPath("$.data[0].targetObjectActionType").value("Delete"))
				.andExpect(jsonPath("$.data[1].targetObjectActionType").value("Modify"));
		find("\"targetObjectId\":400", 2, 2).andExpect(jsonPath("$.total").value(3))
				.andExpect(jsonPath("$.data.length()").value(1))
				.andExpect(jsonPath("$.data[0].targetObjectActionType").value("Add"));
		find("\"targetObjectId\":400,\"targetObjectType\":\"CUSTOMER\"", 1, 10).andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.data[1].targetObjectType").value("Customer"));
		// Each row is field, date, expected total. A start in the past or an end in the future
		// keeps all three items, while a future start or a past end excludes them. So startTime
		// acts as a lower bound and endTime as an upper bound on the saved time.
		String[][] timeFilters = {{"startTime", "2000-01-01", "3"}, {"startTime", "2999-01-01", "0"},
				{"endTime", "2999-01-01", "3"}, {"endTime", "2000-01-01", "0"}};
		for (String[] filter : timeFilters) {
			find("\"targetObjectId\":400,\"" + filter[0] + "\":\"" + filter[1] + "\"", 1, 10)
					.andExpect(jsonPath("$.total").value(Integer.parseInt(filter[2])));
		}
	}

	@Test
	public void unknownIdsFindNothingAndCannotBeDeleted() throws Exception {
		assertEquals(null, JsonPath.read(findByIntactId(-1), "$.data"));
		try {
			call("deleteBusinessInteractionItem", "{\"interactionItemId\":-1}");
			throw new AssertionError("deleting an unknown item must fail");
		} catch (NestedServletException expected) {
		}
	}
}
