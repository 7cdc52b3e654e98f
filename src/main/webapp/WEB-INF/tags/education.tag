<%-- A choice of the education levels; with any="true", "any" comes first as 0. --%>
<%@ attribute name="name" required="true" %>
<%@ attribute name="selected" %>
<%@ attribute name="any" type="java.lang.Boolean" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<select name="${name}">
    <c:if test="${any}"><option value="0">any</option></c:if>
    <c:forEach items="${educationDAO.all}" var="level">
        <option value="${level.id}" ${level.id == selected ? 'selected' : ''}>${level.name}</option>
    </c:forEach>
</select>
