<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Vacancy</title></head>
<body>
<p><a href="welcome.html">Home</a> | <a href="vacancies.html">Vacancies</a></p>
<h1><c:out value="${vacancy.post.name}"/></h1>
<p>Company: <a href="company.html?id=${vacancy.company.id}"><c:out value="${vacancy.company.name}"/></a></p>
<p>Salary: ${vacancy.salary}</p>
<p>Minimal education: ${vacancy.minimalEducationLevel.name}</p>
<p>Additional requirements: <c:out value="${vacancy.additionalRequirements}"/></p>
<p><a href="vacancy-edit.html?id=${vacancy.id}">Edit</a> |
    <a href="vacancy.html?id=${vacancy.id}&findResumes=true">Find matching resumes</a></p>
<c:if test="${findResumes}">
    <h2>Matching resumes</h2>
    <c:if test="${empty resultResumes}"><p>No matching resumes.</p></c:if>
    <ul>
        <c:forEach items="${resultResumes}" var="resume">
            <li><a href="resume.html?id=${resume.id}"><c:out value="${resume.name}"/></a></li>
        </c:forEach>
    </ul>
</c:if>
</body>
</html>
