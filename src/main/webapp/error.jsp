<!DOCTYPE html>
<html>
<head><title>Error</title></head>
<body>
<h1>The purchase could not be recorded</h1>
<p><%= session.getAttribute("errMsg") %></p>
<p><a href="index.html">Back to the form</a></p>
</body>
</html>
