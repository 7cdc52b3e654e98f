<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Company</title></head>
<body>
<p><a href="welcome.html">Home</a> | <a href="companies.html">Companies</a></p>
<h1><c:out value="${company.name}"/></h1>
<ul>
    <li><a href="<c:url value="vacancies.html"><c:param name="company" value="${company.name}"/></c:url>">Its vacancies</a></li>
    <li><a href="<c:url value="vacancy-edit.html"><c:param name="company" value="${company.name}"/></c:url>">New vacancy</a></li>
</ul>
</body>
</html>
