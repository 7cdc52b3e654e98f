<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="d" tagdir="/WEB-INF/tags" %>
<html>
<head><title>Edit resume</title></head>
<body>
<p><a href="welcome.html">Home</a> | <a href="resumes.html">Resumes</a></p>
<c:choose>
<c:when test="${addResume}">
    <h1>New resume</h1>
    <form action="resume-edit.html">
        Name: <input name="name"><br>
        Address: <input name="address"><br>
        Education: <d:education name="education"/><br>
        <input type="submit" value="Create">
    </form>
</c:when>
<c:otherwise>
    <h1>Edit resume</h1>
    <form action="resume-edit.html">
        <input type="hidden" name="id" value="${resume.id}">
        <input type="hidden" name="changeResumeInfo" value="true">
        Name: <input name="name" value="<c:out value="${resume.name}"/>"><br>
        Address: <input name="address" value="<c:out value="${resume.address}"/>"><br>
        Education: <d:education name="education" selected="${resume.education.id}"/><br>
        <input type="submit" value="Save">
    </form>
    <h2>Job history</h2>
    <ul>
        <c:forEach items="${resume.jobHistory}" var="job">
            <li><c:out value="${job.post.name}"/> at <c:out value="${job.company.name}"/>, ${job.salary}
                (<a href="resume-edit.html?id=${resume.id}&removeJobHistoryId=${job.id}">remove</a>)</li>
        </c:forEach>
    </ul>
    <form action="resume-edit.html">
        <input type="hidden" name="id" value="${resume.id}">
        <input type="hidden" name="addJobHistory" value="true">
        Company: <input name="addHistoryCompany">
        Post: <input name="addHistoryPost">
        Salary: <input name="addHistorySalary">
        <input type="submit" value="Add">
    </form>
    <h2>Looking for</h2>
    <ul>
        <c:forEach items="${resume.jobSearch}" var="job">
            <li><c:out value="${job.post.name}"/>, ${job.salary}
                (<a href="resume-edit.html?id=${resume.id}&removeJobSearchId=${job.id}">remove</a>)</li>
        </c:forEach>
    </ul>
    <form action="resume-edit.html">
        <input type="hidden" name="id" value="${resume.id}">
        <input type="hidden" name="addJobSearch" value="true">
        Post: <input name="addSearchPost">
        Salary: <input name="addSearchSalary">
        <input type="submit" value="Add">
    </form>
    <p><a href="resume.html?id=${resume.id}">View</a> |
        <a href="resume-edit.html?id=${resume.id}&remove=true">Remove</a></p>
</c:otherwise>
</c:choose>
</body>
</html>
