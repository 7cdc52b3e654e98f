<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="d" tagdir="/WEB-INF/tags" %>
<html>
<head><title>Resumes</title></head>
<body>
<p><a href="welcome.html">Home</a> | <a href="resume-edit.html">New resume</a></p>
<h1>Resumes</h1>
<form action="resumes.html">
    Minimal education: <d:education name="minimalEducation" selected="${minimalEducation}" any="true"/><br>
    Worked at company: <input name="hadPreviousCompany" value="<c:out value="${hadPreviousCompany}"/>">
    as <input name="hadPost" value="<c:out value="${hadPost}"/>">
    for <input name="hadMinimalSalary" value="${hadMinimalSalary}">
    to <input name="hadMaximalSalary" value="${hadMaximalSalary}"><br>
    Wants post: <input name="wantPost" value="<c:out value="${wantPost}"/>">
    for <input name="wantMinimalSalary" value="${wantMinimalSalary}">
    to <input name="wantMaximalSalary" value="${wantMaximalSalary}"><br>
    Name contains: <input name="nameContains" value="<c:out value="${nameContains}"/>"><br>
    <input type="submit" value="Search">
</form>
<c:if test="${!startPage}">
    <c:if test="${empty searchResults}"><p>No resumes found.</p></c:if>
    <ul>
        <c:forEach items="${searchResults}" var="resume">
            <li><a href="resume.html?id=${resume.id}"><c:out value="${resume.name}"/></a></li>
        </c:forEach>
    </ul>
</c:if>
</body>
</html>
