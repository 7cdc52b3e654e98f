<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Resume</title></head>
<body>
<p><a href="welcome.html">Home</a> | <a href="resumes.html">Resumes</a></p>
<h1><c:out value="${resume.name}"/></h1>
<p>Address: <c:out value="${resume.address}"/></p>
<p>Education: ${resume.education.name}</p>
<h2>Job history</h2>
<ul>
    <c:forEach items="${resume.jobHistory}" var="job">
        <li><c:out value="${job.post.name}"/> at <c:out value="${job.company.name}"/>, ${job.salary}</li>
    </c:forEach>
</ul>
<h2>Looking for</h2>
<ul>
    <c:forEach items="${resume.jobSearch}" var="job">
        <li><c:out value="${job.post.name}"/>, ${job.salary}</li>
    </c:forEach>
</ul>
<p><a href="resume-edit.html?id=${resume.id}">Edit</a> |
    <a href="resume.html?id=${resume.id}&findVacancies=true">Find matching vacancies</a></p>
<c:if test="${findVacancies}">
    <h2>Matching vacancies</h2>
    <c:if test="${empty resultVacancies}"><p>No matching vacancies.</p></c:if>
    <ul>
        <c:forEach items="${resultVacancies}" var="vacancy">
            <li><a href="vacancy.html?id=${vacancy.id}"><c:out value="${vacancy.post.name}"/></a>
                at <c:out value="${vacancy.company.name}"/>, ${vacancy.salary}</li>
        </c:forEach>
    </ul>
</c:if>
</body>
</html>
