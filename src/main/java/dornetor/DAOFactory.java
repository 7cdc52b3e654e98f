/*
 * Builds one Hibernate SessionFactory for the seven entity classes when the class is first loaded,
 * and keeps one shared DAO per entity for the getters to hand out. Every DAO call opens its own
 * short session through openSession, so no session is held between calls. On load, the education
 * table is seeded with five levels when it is empty; if it already holds any row, it is left as it
 * is.
 */
package dornetor;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/** The DAOs, over the database that hibernate.properties names. */
public class DAOFactory {

    /**
     * Static fields initialize in textual order, so the factory and the DAOs exist before the
     * seeding block below queries through them.
     */
    private static final SessionFactory sessionFactory = new Configuration()
            .addAnnotatedClass(Company.class)
            .addAnnotatedClass(Post.class)
            .addAnnotatedClass(Education.class)
            .addAnnotatedClass(Resume.class)
            .addAnnotatedClass(JobHistory.class)
            .addAnnotatedClass(JobSearch.class)
            .addAnnotatedClass(Vacancy.class)
            .buildSessionFactory();

    private static final DAO<Company> companyDAO = new DAO<Company>(Company.class);
    private static final DAO<Education> educationDAO = new DAO<Education>(Education.class);
    private static final DAO<Post> postDAO = new DAO<Post>(Post.class);
    private static final ResumeDAO resumeDAO = new ResumeDAO();
    private static final VacancyDAO vacancyDAO = new VacancyDAO();
    private static final DAO<JobHistory> jobHistoryDAO = new DAO<JobHistory>(JobHistory.class);
    private static final DAO<JobSearch> jobSearchDAO = new DAO<JobSearch>(JobSearch.class);

    static {
        if (educationDAO.getAll().isEmpty()) {
            // Levels are inserted lowest first so that identity ids rise with the level, which the
            // id comparisons in the searches depend on.
            for (String level : new String[] {"secondary", "vocational", "bachelor", "master", "doctorate"}) {
                educationDAO.add(new Education(level));
            }
        }
    }

    static Session openSession() {
        return sessionFactory.openSession();
    }

    public static DAO<Company> getCompanyDAO() {
        return companyDAO;
    }

    public static DAO<Education> getEducationDAO() {
        return educationDAO;
    }

    public static DAO<Post> getPostDAO() {
        return postDAO;
    }

    public static ResumeDAO getResumeDAO() {
        return resumeDAO;
    }

    public static VacancyDAO getVacancyDAO() {
        return vacancyDAO;
    }

    public static DAO<JobHistory> getJobHistoryDAO() {
        return jobHistoryDAO;
    }

    public static DAO<JobSearch> getJobSearchDAO() {
        return jobSearchDAO;
    }
}
