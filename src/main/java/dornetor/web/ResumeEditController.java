/*
 * Creates, edits and deletes resumes and their job-history and job-search entries from a single
 * handler. With no id it tries to create a resume from name, address and education id. With an id
 * it loads that resume and applies each requested change in a fixed order: info update,
 * job-history add, job-search add, whole-resume removal, then job-history and job-search removals.
 * Posts and companies named in the form are looked up by name and created when missing. The
 * addResume flag tells the "resume-edit" view whether to show the create form.
 */
package dornetor.web;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import dornetor.Company;
import dornetor.DAOFactory;
import dornetor.Education;
import dornetor.JobHistory;
import dornetor.JobSearch;
import dornetor.Post;
import dornetor.Resume;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class ResumeEditController {

    private Log log = LogFactory.getLog(ResumeEditController.class);

    @RequestMapping("/resume-edit")
    public ModelAndView getPage(
        @RequestParam(value = "id", required = false) Long resumeId,
        @RequestParam(value = "changeResumeInfo", required = false) Boolean changeResumeInfo,
        @RequestParam(value = "name", required = false) String resumeName,
        @RequestParam(value = "address", required = false) String resumeAddress,
        @RequestParam(value = "education", required = false) Long eduLevelId,
        @RequestParam(value = "addJobHistory", required = false) Boolean isAddJobHistory,
        @RequestParam(value = "addHistoryCompany", required = false) String historyCmpName,
        @RequestParam(value = "addHistoryPost", required = false) String historyPostName,
        @RequestParam(value = "addHistorySalary", required = false) BigDecimal historySalary,
        @RequestParam(value = "addJobSearch", required = false) Boolean isAddJobSearch,
        @RequestParam(value = "addSearchPost", required = false) String searchPostName,
        @RequestParam(value = "addSearchSalary", required = false) BigDecimal searchSalary,
        @RequestParam(value = "remove", required = false) Boolean remove,
        @RequestParam(value = "removeJobHistoryId", required = false) Long jhRemove,
        @RequestParam(value = "removeJobSearchId", required = false) Long jsRemove
        ) {
        log.info("GET resume-edit");
        Map<String, Object> modelMap = new HashMap<String, Object>();

        // Becomes true only when no id is given, and drops back to false once a resume is actually
        // created.
        boolean isAddResume = false;
        Resume resume;
        if (resumeId == null) {
            isAddResume = true;

            // Empty form fields arrive as "", so they are turned into null. The resume is created
            // only when name, address and education id are all present; otherwise no "resume" key
            // is put and the view stays in create mode.
            String rName = "".equals(resumeName) ? null : resumeName;
            String rAddress = "".equals(resumeAddress) ? null : resumeAddress;
            log.info(String.format("RequestParams addResume: %s %s %d", rName, rAddress, eduLevelId));
            if (rName != null && rAddress != null && eduLevelId != null) {
                resume = new Resume(rName, rAddress,
                        DAOFactory.getEducationDAO().getById(eduLevelId));
                // After creation, the other actions in the else branch do not run in this request;
                // they need a follow-up request that carries an id.
                DAOFactory.getResumeDAO().add(resume);
                isAddResume = false;

                modelMap.put("resume", resume);
            }
        } else {
            resume = DAOFactory.getResumeDAO().getById(resumeId);
            // changeResumeInfo must be explicitly true. The same all-fields-present rule as for
            // creation applies, and partial input leaves the resume unchanged.
            if (changeResumeInfo != null && changeResumeInfo) {
                String rName = "".equals(resumeName) ? null : resumeName;
                String rAddress = "".equals(resumeAddress) ? null : resumeAddress;
                log.info(String.format("RequestParams changeResumeInfo: %s %s %d", rName, rAddress, eduLevelId));
                if (rName != null && rAddress != null && eduLevelId != null) {
                    resume.setName(rName);
                    resume.setAddress(rAddress);
                    resume.setEducation(DAOFactory.getEducationDAO().getById(eduLevelId));
                    DAOFactory.getResumeDAO().update(resume);
                }
            }

            if (isAddJobHistory != null && isAddJobHistory) {
                String companyName = "".equals(historyCmpName) ? null : historyCmpName;
                String postName = "".equals(historyPostName) ? null : historyPostName;
                log.info(String.format("RequestParams addJobHistory: %s %s %s", companyName, postName, historySalary));
                // A job-history entry needs company, post and salary. Salary is checked only for
                // null, while both names go through the blank-to-null step.
                if (companyName != null && postName != null && historySalary != null) {
                    JobHistory jobHistory = new JobHistory();
                    jobHistory.setResume(resume);
                    jobHistory.setSalary(historySalary);

                    // Find-or-create by name: an unknown post name is saved as a new Post first,
                    // so the entry refers to a stored post. The company below follows the same
                    // pattern.
                    Post post = DAOFactory.getPostDAO().getByName(postName);
                    if (post == null) {
                        post = new Post(postName);
                        DAOFactory.getPostDAO().add(post);
                    }
                    jobHistory.setPost(post);

                    Company company = DAOFactory.getCompanyDAO().getByName(companyName);
                    if (company == null) {
                        company = new Company(companyName);
                        DAOFactory.getCompanyDAO().add(company);
                    }
                    jobHistory.setCompany(company);

                    DAOFactory.getJobHistoryDAO().add(jobHistory);
                }
            }

            if (isAddJobSearch != null && isAddJobSearch) {
                String postName = "".equals(searchPostName) ? null : searchPostName;
                log.info(String.format("RequestParams addJobSearch: %s %s", postName, searchSalary));
                // A job-search entry needs only a post and a salary; it carries no company.
                if (postName != null && searchSalary != null) {
                    JobSearch jobSearch = new JobSearch();
                    jobSearch.setResume(resume);
                    jobSearch.setSalary(searchSalary);

                    Post post = DAOFactory.getPostDAO().getByName(postName);
                    if (post == null) {
                        post = new Post(postName);
                        DAOFactory.getPostDAO().add(post);
                    }
                    jobSearch.setPost(post);

                    DAOFactory.getJobSearchDAO().add(jobSearch);
                }
            }

            // Removal is checked after the adds, so additions made in the same request are written
            // before the resume is deleted. The redirect then skips the entry removals and the
            // edit view.
            if (remove != null && remove) {
                log.info("RequestParams remove");
                DAOFactory.getResumeDAO().delete(resume);
                return new ModelAndView("redirect:/index.jsp");
            }

            // Entry removals take their own ids and run after the adds, so one request can add one
            // entry and remove another.
            if (jhRemove != null) {
                log.info(String.format("RequestParams removeJobHistoryId: %d", jhRemove));
                DAOFactory.getJobHistoryDAO().delete(DAOFactory.getJobHistoryDAO().getById(jhRemove));
            }

            if (jsRemove != null) {
                log.info(String.format("RequestParams removeJobSearchId: %d", jsRemove));
                DAOFactory.getJobSearchDAO().delete(DAOFactory.getJobSearchDAO().getById(jsRemove));
            }

            modelMap.put("resume", resume);
        }
        // In edit mode addResume stays false, and the resume put into the model is the object
        // loaded at the start of the request.
        modelMap.put("addResume", isAddResume);

        return new ModelAndView("resume-edit", modelMap);
    }
}
