<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="d" tagdir="/WEB-INF/tags" %>
<html>
<head><title>Edit vacancy</title></head>
<body>
<p><a href="welcome.html">Home</a> | <a href="vacancies.html">Vacancies</a></p>
<h1>${addVacancy ? 'New vacancy' : 'Edit vacancy'}</h1>
<form action="vacancy-edit.html">
    <c:if test="${!addVacancy}"><input type="hidden" name="id" value="${vacancy.id}"></c:if>
    Post: <input name="post" value="<c:out value="${vacancy.post.name}"/>"><br>
    Company: <input name="company" value="<c:out value="${addVacancy ? companyName : vacancy.company.name}"/>"><br>
    Minimal education: <d:education name="education" selected="${vacancy.minimalEducationLevel.id}"/><br>
    Salary: <input name="salary" value="${vacancy.salary}"><br>
    Additional requirements: <input name="additionalRequirements" value="<c:out value="${vacancy.additionalRequirements}"/>"><br>
    <input type="submit" value="Save">
</form>
<c:if test="${!addVacancy}">
    <p><a href="vacancy.html?id=${vacancy.id}">View</a> |
        <a href="vacancy-edit.html?id=${vacancy.id}&remove=true">Remove</a></p>
</c:if>
</body>
</html>
