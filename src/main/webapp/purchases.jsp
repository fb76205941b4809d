<%@ page import="purchase.GasPurchase, purchase.PurchaseList, java.text.SimpleDateFormat" %>
<!DOCTYPE html>
<html>
<head><title>Gas Purchases</title></head>
<body>
<h1>Gas purchases</h1>
<table border="1">
<tr><th>Date</th><th>Price</th><th>Miles</th><th>Gallons</th><th>MPG</th><th>Card</th><th>Discounted</th></tr>
<%
	PurchaseList list = (PurchaseList) session.getAttribute("purchases");
	if (list != null) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		synchronized (list.getPurchaseList()) {
			for (GasPurchase p : list.getPurchaseList()) {
%>
<tr><td><%= df.format(p.getPurchaseDate()) %></td><td><%= p.getPurchasePrice() %></td><td><%= p.getMilesDriven() %></td><td><%= p.getGallons() %></td><td><%= p.getMpg() %></td><td><%= p.getCreditCard() %></td><td><%= p.isDiscounted() ? "yes" : "no" %></td></tr>
<%
			}
		}
	}
%>
</table>
<p><a href="index.html">Enter another purchase</a></p>
</body>
</html>
