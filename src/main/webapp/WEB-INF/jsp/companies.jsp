<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Companies</title></head>
<body>
<p><a href="welcome.html">Home</a></p>
<h1>Companies</h1>
<ul>
    <c:forEach items="${companies}" var="company">
        <li><a href="company.html?id=${company.id}"><c:out value="${company.name}"/></a>
            (<a href="companies.html?removeCompanyId=${company.id}">remove</a>)</li>
    </c:forEach>
</ul>
<form action="companies.html">
    New company: <input name="addCompany"> <input type="submit" value="Add">
</form>
</body>
</html>
