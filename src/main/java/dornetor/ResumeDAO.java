/*
 * Runs resume queries on top of DAO's find and conditions helpers. findResumes sends all three
 * conditions calls into one parameter map, so each parameter name must differ across them. The
 * job-history and job-search criteria become exists subqueries, added only when at least one of
 * their criteria is non-null. getResumesByVacancy reads the same join that VacancyDAO uses, from
 * the resume side.
 */
package dornetor;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeDAO extends DAO<Resume> {

    public ResumeDAO() {
        super(Resume.class);
    }

    /** The "had" criteria are met by one job-history entry, the "want" ones by one job-search entry. */
    public List<Resume> findResumes(Education minimalEducation, String hadPreviousCompany, String hadPost,
            BigDecimal hadMinimalSalary, BigDecimal hadMaximalSalary, String wantPost,
            BigDecimal wantMinimalSalary, BigDecimal wantMaximalSalary, String nameContains) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        String had = conditions(parameters,
                "h.company.name = :hadPreviousCompany", hadPreviousCompany,
                "h.post.name = :hadPost", hadPost,
                "h.salary >= :hadMinimalSalary", hadMinimalSalary,
                "h.salary <= :hadMaximalSalary", hadMaximalSalary);
        String want = conditions(parameters,
                "s.post.name = :wantPost", wantPost,
                "s.salary >= :wantMinimalSalary", wantMinimalSalary,
                "s.salary <= :wantMaximalSalary", wantMaximalSalary);
        // Starting from 1 = 1 lets every condition be appended behind " and "; with only
        // nameContains set, the query is "from Resume r where 1 = 1 and locate(:nameContains,
        // r.name, 1) > 0".
        return find("from Resume r where 1 = 1" + conditions(parameters,
                "r.education.id >= :minimalEducation", minimalEducation == null ? null : minimalEducation.getId(),
                "locate(:nameContains, r.name, 1) > 0", nameContains)
                + (had.isEmpty() ? "" : " and exists (select h.id from JobHistory h where h.resume = r" + had + ")")
                + (want.isEmpty() ? "" : " and exists (select s.id from JobSearch s where s.resume = r" + want + ")"),
                parameters);
    }

    public List<Resume> getResumesByVacancy(Vacancy vacancy) {
        // Distinct is needed because a resume with two matching searches gives two rows.
        return find("select distinct s.resume" + VacancyDAO.MATCHES + " and v = :vacancy",
                Collections.<String, Object>singletonMap("vacancy", vacancy));
    }
}
