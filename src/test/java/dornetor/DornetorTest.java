/*
 * Drives the servlet's controllers with MockMvc, built anew for each GET request from the injected
 * web context, and reads back the model and the view name; the database itself is checked through
 * DAOFactory's DAOs. Helpers create vacancies, resumes, job histories and job searches through the
 * edit pages and return the entity from the model, so calls can be chained. All tests share one
 * database, so each uses its own names and posts and measures counts against a baseline. Result
 * lists are compared as sorted id lists.
 */
package dornetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.ModelAndView;

/** Each job through the servlet's own Spring setup, on the in-memory database that pom.xml names for tests. */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/dornetor-servlet.xml")
public class DornetorTest {

    @Autowired
    private WebApplicationContext context;

    private ModelAndView request(String url) throws Exception {
        return MockMvcBuilders.webAppContextSetup(context).build().perform(get(url)).andReturn().getModelAndView();
    }

    private Object model(String url, String name) throws Exception {
        return request(url).getModel().get(name);
    }

    /**
     * Education is an Education id, e.g. 3 for the third seeded level; with no id parameter,
     * callers take the returned vacancy as a new one and use its id.
     */
    private Vacancy vacancy(String company, String post, int education, int salary) throws Exception {
        return (Vacancy) model("/vacancy-edit.html?company=" + company + "&post=" + post + "&education=" + education
                + "&salary=" + salary + "&additionalRequirements=", "vacancy");
    }

    /**
     * Creates a resume with the address "Street"; education is again an Education id.
     */
    private Resume resume(String name, int education) throws Exception {
        return (Resume) model("/resume-edit.html?name=" + name + "&address=Street&education=" + education, "resume");
    }

    /**
     * Adds one job-history entry to an existing resume, named by id, and returns the resume from
     * the model, so calls nest, e.g. history(resume(...), ...).
     */
    private Resume history(Resume resume, String company, String post, int salary) throws Exception {
        return (Resume) model("/resume-edit.html?id=" + resume.getId() + "&addJobHistory=true&addHistoryCompany="
                + company + "&addHistoryPost=" + post + "&addHistorySalary=" + salary, "resume");
    }

    private Resume search(Resume resume, String post, int salary) throws Exception {
        return (Resume) model("/resume-edit.html?id=" + resume.getId() + "&addJobSearch=true&addSearchPost=" + post
                + "&addSearchSalary=" + salary, "resume");
    }

    /** The ids of the vacancies or resumes, in order, duplicates kept. */
    private static List<Long> ids(Object found) {
        List<Long> ids = new ArrayList<Long>();
        for (Object o : (List<?>) found) {
            // Each element must be a Vacancy or a Resume; any other type fails the cast to Resume.
            ids.add(o instanceof Vacancy ? ((Vacancy) o).getId() : ((Resume) o).getId());
        }
        // Sorting makes the result independent of query order, since expected lists go through the
        // same method.
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void welcomePage() throws Exception {
        assertEquals("welcome", request("/welcome.html").getViewName());
    }

    @Test
    public void addOpenAndRemoveCompanies() throws Exception {
        // Blank addCompany and removeCompanyId show the list unchanged; its size is the baseline
        // for the whole test.
        int before = ((List<?>) model("/companies.html?addCompany=&removeCompanyId=", "companies")).size();
        assertEquals("a blank name adds nothing", before, DAOFactory.getCompanyDAO().getAll().size());
        assertEquals(before + 1, ((List<?>) model("/companies.html?addCompany=Plain", "companies")).size());
        Company plain = DAOFactory.getCompanyDAO().getByName("Plain");
        assertEquals("Plain", ((Company) model("/company.html?id=" + plain.getId(), "company")).getName());

        // The vacancy and the job history both name the company "Hiring", which getByName then
        // finds and the request below removes.
        Vacancy vacancy = vacancy("Hiring", "Cook", 1, 100);
        Resume resume = history(resume("Worker", 1), "Hiring", "Cook", 90);
        request("/companies.html?removeCompanyId=" + DAOFactory.getCompanyDAO().getByName("Hiring").getId());
        request("/companies.html?removeCompanyId=" + plain.getId());
        assertEquals(before, DAOFactory.getCompanyDAO().getAll().size());
        // Removing "Hiring" removed its vacancy and emptied the resume's job history by cascade,
        // while the resume itself stays.
        assertNull(DAOFactory.getVacancyDAO().getById(vacancy.getId()));
        assertTrue(DAOFactory.getResumeDAO().getById(resume.getId()).getJobHistory().isEmpty());
    }

    @Test
    public void createEditAndRemoveVacancy() throws Exception {
        // With only a company given, the page returns that name as companyName.
        assertEquals("Shop", model("/vacancy-edit.html?company=Shop", "companyName"));
        Vacancy vacancy = vacancy("Shop", "Seller", 2, 500);
        // Sending the existing id edits that vacancy, so addVacancy comes back false and the
        // stored post and salary are replaced.
        ModelAndView page = request("/vacancy-edit.html?id=" + vacancy.getId()
                + "&company=Shop&post=Cashier&education=3&salary=600&additionalRequirements=Polite");
        assertEquals(false, page.getModel().get("addVacancy"));
        Vacancy stored = DAOFactory.getVacancyDAO().getById(vacancy.getId());
        assertEquals("Cashier", stored.getPost().getName());
        // BigDecimal equals also compares scale, so the stored 600 is expected as "600.00".
        assertEquals(new BigDecimal("600.00"), stored.getSalary());

        // remove=true deletes the vacancy and redirects to the vacancy list.
        assertEquals("redirect:/vacancies.html",
                request("/vacancy-edit.html?id=" + vacancy.getId() + "&remove=true").getViewName());
        assertNull(DAOFactory.getVacancyDAO().getById(vacancy.getId()));
    }

    @Test
    public void searchVacancies() throws Exception {
        assertEquals(true, model("/vacancies.html", "startPage"));
        Vacancy bachelor = vacancy("North", "Pilot", 3, 1000);
        Vacancy secondary = vacancy("South", "Pilot", 1, 2000);
        String url = "/vacancies.html?post=Pilot&company=&minimalSalary=&maximalSalary=&education=";
        // Education 0 returns both, as with no education filter; 3 keeps both, since levels 3 and
        // 1 are at most 3.
        assertEquals(ids(Arrays.asList(bachelor, secondary)), ids(model(url + "0", "searchResults")));
        assertEquals(ids(Arrays.asList(bachelor, secondary)), ids(model(url + "3", "searchResults")));
        // Education 2 drops the vacancy asking level 3.
        assertEquals(ids(Arrays.asList(secondary)), ids(model(url + "2", "searchResults")));
        assertEquals(ids(Arrays.asList(bachelor)), ids(model(url.replace("company=", "company=North") + "0",
                "searchResults")));
        // Both salary bounds are inclusive, so a range of exactly 1000 keeps the 1000 vacancy and
        // drops the 2000 one.
        assertEquals(ids(Arrays.asList(bachelor)), ids(model(url.replace("minimalSalary=&maximalSalary=",
                "minimalSalary=1000&maximalSalary=1000") + "0", "searchResults")));
    }

    @Test
    public void vacancyMatchingResumes() throws Exception {
        Vacancy vacancy = vacancy("Port", "Sailor", 3, 1500);
        // This resume has level 4 and two salaries under 1500, so it matches twice yet must appear
        // only once.
        Resume twice = search(search(resume("Twice", 4), "Sailor", 1200), "Sailor", 1000);
        // Equal salary and equal level still match, since both comparisons are inclusive.
        Resume exact = search(resume("Exact", 3), "Sailor", 1500);
        // These three miss on education, salary and post in turn: level 2 is below 3, 2000 exceeds
        // 1500, and Captain differs from Sailor.
        search(resume("Unschooled", 2), "Sailor", 1000);
        search(resume("Greedy", 5), "Sailor", 2000);
        search(resume("Elsewhere", 5), "Captain", 100);
        assertEquals(ids(Arrays.asList(twice, exact)),
                ids(model("/vacancy.html?id=" + vacancy.getId() + "&findResumes=true", "resultResumes")));
    }

    @Test
    public void resumeMatchingVacancies() throws Exception {
        Resume resume = search(search(resume("Seeker", 3), "Miner", 1000), "Miner", 900);
        // This vacancy answers both searches, 1000 and 900, but must be listed once; the level-1
        // vacancy at 900 answers only the 900 search.
        Vacancy twice = vacancy("Mine", "Miner", 3, 1000);
        Vacancy exact = vacancy("Mine", "Miner", 1, 900);
        // These miss: level 4 is above the resume's 3, 800 is below both asked salaries, and
        // Digger is another post.
        vacancy("Mine", "Miner", 4, 5000);
        vacancy("Mine", "Miner", 1, 800);
        vacancy("Mine", "Digger", 1, 5000);
        assertEquals(ids(Arrays.asList(twice, exact)),
                ids(model("/resume.html?id=" + resume.getId() + "&findVacancies=true", "resultVacancies")));
    }

    @Test
    public void createAndChangeResume() throws Exception {
        assertEquals(true, model("/resume-edit.html?name=&address=Street&education=1", "addResume"));
        Long id = resume("Anna", 2).getId();
        // changeResumeInfo with the id replaces name, address and education; education 4 is read
        // back as that id.
        request("/resume-edit.html?id=" + id + "&changeResumeInfo=true&name=Anne&address=Square&education=4");
        Resume stored = DAOFactory.getResumeDAO().getById(id);
        assertEquals("Anne Square 4", stored.getName() + " " + stored.getAddress() + " " + stored.getEducation().getId());
    }

    @Test
    public void addAndRemoveJobHistoryAndJobSearch() throws Exception {
        Resume resume = history(resume("Bob", 2), "Mill", "Miller", 300);
        // The returned resume already holds the new entry, so its first entry is the one just
        // added.
        JobHistory job = resume.getJobHistory().iterator().next();
        assertEquals("Mill Miller", job.getCompany().getName() + " " + job.getPost().getName());
        JobSearch wanted = search(resume, "Baker", 400).getJobSearch().iterator().next();
        assertEquals("Baker", wanted.getPost().getName());

        String edit = "/resume-edit.html?id=" + resume.getId();
        // Removing each entry by id leaves its set on the returned resume empty.
        assertTrue(((Resume) model(edit + "&removeJobHistoryId=" + job.getId(), "resume")).getJobHistory().isEmpty());
        assertTrue(((Resume) model(edit + "&removeJobSearchId=" + wanted.getId(), "resume")).getJobSearch().isEmpty());
    }

    @Test
    public void removeResume() throws Exception {
        Resume resume = search(history(resume("Gone", 1), "Farm", "Farmer", 10), "Farmer", 10);
        JobHistory job = resume.getJobHistory().iterator().next();
        JobSearch wanted = resume.getJobSearch().iterator().next();
        // Removing a resume redirects to index.jsp and, by cascade, removes its job history and
        // job search.
        assertEquals("redirect:/index.jsp",
                request("/resume-edit.html?id=" + resume.getId() + "&remove=true").getViewName());
        assertNull(DAOFactory.getResumeDAO().getById(resume.getId()));
        assertNull(DAOFactory.getJobHistoryDAO().getById(job.getId()));
        assertNull(DAOFactory.getJobSearchDAO().getById(wanted.getId()));
    }

    @Test
    public void searchResumes() throws Exception {
        assertEquals(true, model("/resumes.html", "startPage"));
        // The resume has level 3 and jobs Bank/Clerk at 1000 and Yard/Welder at 3000, and will
        // want Teller at 1500 and Guard at 900.
        Resume resume = history(history(resume("CarlSmith", 3), "Bank", "Clerk", 1000), "Yard", "Welder", 3000);
        search(search(resume, "Teller", 1500), "Guard", 900);
        // Every criterion is blank except a name fragment the resume contains and education 0,
        // which, like a blank, keeps every level.
        String url = "/resumes.html?minimalEducation=0&hadPreviousCompany=&hadPost=&hadMinimalSalary="
                + "&hadMaximalSalary=&wantPost=&wantMinimalSalary=&wantMaximalSalary=&nameContains=lSm";
        // Each pair swaps a part of the base URL for a stricter value that the resume still meets.
        // The first pair swaps nothing, so the base query alone must find the resume. Bank and
        // Clerk hold together because they sit on the same entry.
        String[][] found = {
            {"nameContains=lSm", "nameContains=lSm"},
            {"minimalEducation=0", "minimalEducation=3"},
            {"hadPreviousCompany=&hadPost=", "hadPreviousCompany=Bank&hadPost=Clerk"},
            {"hadMinimalSalary=&hadMaximalSalary=", "hadMinimalSalary=1000&hadMaximalSalary=1000"},
            {"wantPost=&wantMinimalSalary=", "wantPost=Guard&wantMinimalSalary=900"},
        };
        for (String[] criteria : found) {
            assertEquals(criteria[1], Arrays.asList(resume.getId()),
                    ids(model(url.replace(criteria[0], criteria[1]), "searchResults")));
        }
        // Each of these rules the resume out: level 4 is above 3; Bank and Welder exist only on
        // different entries; the Bank entry paid 1000, under 2000; Teller asks 1500, over 1000;
        // and the test expects "lsm" not to match a name holding "lSm".
        String[][] missed = {
            {"minimalEducation=0", "minimalEducation=4"},
            {"hadPreviousCompany=&hadPost=", "hadPreviousCompany=Bank&hadPost=Welder"},
            {"hadPreviousCompany=&hadPost=&hadMinimalSalary=", "hadPreviousCompany=Bank&hadPost=&hadMinimalSalary=2000"},
            {"wantPost=&wantMinimalSalary=&wantMaximalSalary=", "wantPost=Teller&wantMinimalSalary=&wantMaximalSalary=1000"},
            {"nameContains=lSm", "nameContains=lsm"},
        };
        for (String[] criteria : missed) {
            assertEquals(criteria[1], 0, ((List<?>) model(url.replace(criteria[0], criteria[1]), "searchResults")).size());
        }
    }
}
