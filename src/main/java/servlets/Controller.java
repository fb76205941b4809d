/*
 * Handles a form post by parsing its fields into a new purchase, appending it to the shared list
 * and redirecting to the listing page. If any field fails to parse, it stores the message in the
 * session and redirects to the error page instead.
 */
package servlets;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import purchase.GasPurchase;
import purchase.PurchaseList;

public class Controller extends HttpServlet {

	static final long serialVersionUID = -2812134262646769591L;
	
	public void doPost(HttpServletRequest request, 
			HttpServletResponse response) throws ServletException, IOException {
		GasPurchase purchase = new GasPurchase();
		try {
			String value = request.getParameter("date");
			SimpleDateFormat df = new SimpleDateFormat();
			df.applyPattern("yyyy-MM-dd");
			// A value that does not match yyyy-MM-dd throws ParseException, and a missing
			// parameter makes parse throw too, so both cases go to the catch below.
			Date date = df.parse(value);
			purchase.setPurchaseDate(date);

			value = request.getParameter("price");
			// Throws NumberFormatException on non-numeric text, for example "abc", and also throws
			// when the parameter is missing.
			double price = Double.parseDouble(value);
			purchase.setPurchasePrice(price);

			value = request.getParameter("gallons");
			double gallons = Double.parseDouble(value);
			purchase.setGallons(gallons);

			value = request.getParameter("miles");
			double miles = Double.parseDouble(value);
			purchase.setMilesDriven(miles);

			value = request.getParameter("cardtype");
			purchase.setCreditCard(value);
			
			// a checkbox only sends its parameter when checked
			value = request.getParameter("discounted");
			boolean discounted = false;
			if (value != null)
				discounted = true;
			purchase.setDiscounted(discounted);
		}
		catch (Exception e) {
			System.out.println(e.getMessage());
			HttpSession session = request.getSession();
			session.setAttribute("errMsg", e.getMessage());			
			response.sendRedirect("error.jsp");
			// Returning here keeps the half-filled purchase out of the shared list.
			return;
		}
		
		PurchaseList list = PurchaseList.getInstance();
		list.addPurchase(purchase);
		
		HttpSession session = request.getSession();
		// Stores the singleton itself rather than a copy, so every session points at the same
		// purchases.
		session.setAttribute("purchases", list);
		
		response.sendRedirect("purchases.jsp");
	}
}
