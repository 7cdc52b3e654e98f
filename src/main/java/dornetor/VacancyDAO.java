/*
 * Runs vacancy queries on top of DAO's helpers. findVacancies appends one condition per non-null
 * filter to "where 1 = 1", and getVacanciesByResume selects from the MATCHES join for one resume,
 * as ResumeDAO does for one vacancy.
 */
package dornetor;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VacancyDAO extends DAO<Vacancy> {

    /** Pairs of a vacancy and a job-search entry that it answers: same post, enough salary and education. */
    static final String MATCHES = " from Vacancy v, JobSearch s where s.post = v.post and s.salary <= v.salary"
            + " and v.minimalEducationLevel.id <= s.resume.education.id";

    public VacancyDAO() {
        super(Vacancy.class);
    }

    public List<Vacancy> findVacancies(Education education, String company, String post,
            BigDecimal minimalSalary, BigDecimal maximalSalary) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The education filter keeps vacancies asking at most the given level; e.g. id 2 keeps one
        // asking level 1 and drops one asking level 3.
        return find("from Vacancy v where 1 = 1" + conditions(parameters,
                "v.minimalEducationLevel.id <= :education", education == null ? null : education.getId(),
                "v.company.name = :company", company,
                "v.post.name = :post", post,
                "v.salary >= :minimalSalary", minimalSalary,
                "v.salary <= :maximalSalary", maximalSalary), parameters);
    }

    public List<Vacancy> getVacanciesByResume(Resume resume) {
        return find("select distinct v" + MATCHES + " and s.resume = :resume",
                Collections.<String, Object>singletonMap("resume", resume));
    }
}
