/*
 * Keeps one list of purchases shared by the whole process. getInstance, which is synchronized,
 * creates it lazily, and the list is wrapped so concurrent add calls are serialized.
 */
package purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PurchaseList {

	private static PurchaseList theInstance;
	
	private List<GasPurchase> purchases;

	private PurchaseList() {
		purchases = Collections.synchronizedList(new ArrayList<GasPurchase>());
	}
	
	public static synchronized PurchaseList getInstance() {
		if (theInstance == null)
			theInstance = new PurchaseList();
		return theInstance;
	}
	
	public void addPurchase(GasPurchase purchase) {
		purchases.add(purchase);
	}
	
	public List<GasPurchase> getPurchaseList() {
		// Returns the shared list itself, so callers see later additions.
		return purchases;
	}
}
