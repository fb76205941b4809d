/*
 * Holds one fuel purchase as a serializable bean that the servlet fills through setters. Getters
 * read the fields back, and getMpg works out fuel economy from two of them. toString joins the
 * values into one line of text.
 */
package purchase;

import java.io.Serializable;
import java.util.Date;

public class GasPurchase implements Serializable {

	static final long serialVersionUID = 5633022499280501700L;
	private Date purchaseDate;
	private double milesDriven;
	private double purchasePrice;
	private double gallons;
	private String creditCard;
	private boolean discounted;
	
	public double getMpg() {
		// Divides with no check, so zero gallons gives Infinity, or NaN if miles is also zero; for
		// example, 300 miles over 10 gallons gives 30.0.
		return milesDriven / gallons;
	}
	public double getGallons() {
		return gallons;
	}
	public double getMilesDriven() {
		return milesDriven;
	}
	public Date getPurchaseDate() {
		return purchaseDate;
	}
	public double getPurchasePrice() {
		return purchasePrice;
	}
	public void setGallons(double newValue) {
		gallons = newValue;
	}
	public void setMilesDriven(double newValue) {
		milesDriven = newValue;
	}
	public void setPurchaseDate(Date newValue) {
		purchaseDate = newValue;
	}
	public void setPurchasePrice(double newValue) {
		purchasePrice = newValue;
	}

	public String getCreditCard() {
		return creditCard;
	}

	public boolean isDiscounted() {
		return discounted;
	}

	public void setCreditCard(String creditCard) {
		this.creditCard = creditCard;
	}

	public void setDiscounted(boolean discounted) {
		this.discounted = discounted;
	}
	
	public String toString() {
		// Leaves out the credit card and discount fields.
		return "Date: " + getPurchaseDate() +
			" Purchase price: " + getPurchasePrice() +
			" Miles driven: " + getMilesDriven() +
			" Gallons: " + getGallons() +
			" MPG: " + getMpg();
	}
}
