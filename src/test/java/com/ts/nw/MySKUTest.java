/*
 * Checks that initSKU lists seven coin packs, that valueForSKU finds a pack's quantity, and that
 * an unknown SKU gives null.
 */
package com.ts.nw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MySKUTest {

	@Test
	public void initListsSevenCoinPacksFoundBySku() {
		MySKU.initSKU();
		assertEquals(7, MySKU.getAll().size());
		assertEquals(450, MySKU.valueForSKU("slot.coins450").getQuantity());
		assertNull(MySKU.valueForSKU("slot.coins1"));
	}
}
