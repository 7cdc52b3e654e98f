<html>
<head><title>Dornetor</title></head>
<body>
<h1>Dornetor job agency</h1>
<ul>
    <li><a href="companies.html">Companies</a></li>
    <li><a href="vacancies.html">Vacancies</a></li>
    <li><a href="resumes.html">Resumes</a></li>
    <li><a href="resume-edit.html">New resume</a></li>
    <li><a href="vacancy-edit.html">New vacancy</a></li>
</ul>
</body>
</html>
