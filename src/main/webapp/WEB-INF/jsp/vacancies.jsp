<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="d" tagdir="/WEB-INF/tags" %>
<html>
<head><title>Vacancies</title></head>
<body>
<p><a href="welcome.html">Home</a> | <a href="vacancy-edit.html">New vacancy</a></p>
<h1>Vacancies</h1>
<form action="vacancies.html">
    My education: <d:education name="education" selected="${education}" any="true"/><br>
    Company: <input name="company" value="<c:out value="${company}"/>"><br>
    Post: <input name="post" value="<c:out value="${post}"/>"><br>
    Salary from <input name="minimalSalary" value="${minimalSalary}">
    to <input name="maximalSalary" value="${maximalSalary}"><br>
    <input type="submit" value="Search">
</form>
<c:if test="${!startPage}">
    <c:if test="${empty searchResults}"><p>No vacancies found.</p></c:if>
    <ul>
        <c:forEach items="${searchResults}" var="vacancy">
            <li><a href="vacancy.html?id=${vacancy.id}"><c:out value="${vacancy.post.name}"/></a>
                at <c:out value="${vacancy.company.name}"/>, ${vacancy.salary}</li>
        </c:forEach>
    </ul>
</c:if>
</body>
</html>
