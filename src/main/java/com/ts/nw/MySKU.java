/*
 * Holds the fixed catalogue of coin packs, mapping each SKU string to a coin quantity. initSKU
 * fills a static list of MySKU objects and a set of their SKU strings, and valueForSKU scans the
 * list in order, returning the first match or null. getAll returns the set and seeds it with the
 * 70-coin pack if it is empty. mysku always holds the most recently created entry.
 */
package com.ts.nw;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MySKU {


public static MySKU mysku;
static List<MySKU> myList = new ArrayList<MySKU>();

private static Set<String> SKUS = new HashSet<String>();

private String sku;
private int quantity;
	
	public static void initSKU()
	{

		// Only the set is cleared here, not myList.
		SKUS.clear();
		createSku("slot.coins70", 70);
		createSku("slot.coins150", 150);
		createSku("slot.coins230", 230);	
		createSku("slot.coins325", 325);	
		createSku("slot.coins450", 450);
		createSku("slot.coins1000", 1000);
		createSku("slot.coins2500", 2500);
		
		}

	
	public static void createSku(String sku, int quantity) {
		mysku = new MySKU(sku, quantity);
		myList.add(mysku);
		SKUS.add(mysku.getSku());
		
	}
	
	public MySKU(String sku, int quantity) {
		super();
		this.sku = sku;
		this.quantity = quantity;
	}
	
	public static MySKU valueForSKU(String sku) {
		for (MySKU item : myList) {
			if(item.getSku().equals(sku))
				return item;
		}
		return null;
	}

	public String getSku() {
		return sku;
	}

	public int getQuantity() {
		return quantity;
	}

	public static Set<String> getAll() {
		// If initSKU has not yet been called, the set is empty, so only "slot.coins70" is
		// returned.
		if(SKUS.size()==0)
		{
			mysku = new MySKU("slot.coins70", 70);
			myList.add(mysku);
			SKUS.add(mysku.getSku());
		}

		return SKUS;
	}
	
	
}
