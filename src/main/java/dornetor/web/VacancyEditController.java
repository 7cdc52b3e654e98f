/*
 * Handles creating, updating and deleting a vacancy in one request. A missing id means add mode
 * with a fresh Vacancy; otherwise the stored vacancy is loaded. In edit mode, a remove flag
 * deletes the vacancy and redirects to the vacancy list. Otherwise, when all five fields are
 * supplied, the vacancy is filled in, its post and company are found by name or created, and it is
 * added or updated. The addVacancy flag then tells the view which form to show.
 */
package dornetor.web;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import dornetor.Company;
import dornetor.DAOFactory;
import dornetor.Education;
import dornetor.Post;
import dornetor.Vacancy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class VacancyEditController {

    private Log log = LogFactory.getLog(VacancyEditController.class);

    @RequestMapping("/vacancy-edit")
    public ModelAndView getPage(
        @RequestParam(value = "id", required = false) Long vacancyId,
        @RequestParam(value = "post", required = false) String postName,
        @RequestParam(value = "company", required = false) String companyName,
        @RequestParam(value = "education", required = false) Long eduLevelId,
        @RequestParam(value = "salary", required = false) BigDecimal salary,
        @RequestParam(value = "additionalRequirements", required = false) String additional,
        @RequestParam(value = "remove", required = false) Boolean remove
    ) {
        log.info("GET vacancy-edit");
        Map<String, Object> modelMap = new HashMap<String, Object>();
        String pName = "".equals(postName) ? null : postName;
        String cmpName = "".equals(companyName) ? null : companyName;
        log.info(String.format("RequestParams: %d %s %s %d %s %s %s", vacancyId, pName, cmpName, eduLevelId, salary,
                additional, remove));
        boolean addVacancy = vacancyId == null;
        if (addVacancy) {
            // The company name is echoed back only in add mode, as "" when absent, so the form can
            // be prefilled.
            modelMap.put("companyName", cmpName == null ? "" : cmpName);
        }
        Vacancy vacancy = addVacancy ? new Vacancy() : DAOFactory.getVacancyDAO().getById(vacancyId);

        // remove is ignored in add mode, so such a request falls through to the save check with
        // the new, empty Vacancy.
        if (remove != null && remove && !addVacancy) {
            DAOFactory.getVacancyDAO().delete(DAOFactory.getVacancyDAO().getById(vacancyId));
            return new ModelAndView("redirect:/vacancies.html");
        }
        // additionalRequirements is not turned from "" into null, so an empty requirements field
        // still counts as supplied; the post and company names are converted.
        if (pName != null && cmpName != null && eduLevelId != null && salary != null && additional != null) {
            vacancy.setAdditionalRequirements(additional);
            vacancy.setSalary(salary);
            vacancy.setMinimalEducationLevel(DAOFactory.getEducationDAO().getById(eduLevelId));

            Post post = DAOFactory.getPostDAO().getByName(pName);
            if (post == null) {
                post = new Post(pName);
                DAOFactory.getPostDAO().add(post);
            }
            vacancy.setPost(post);

            Company company = DAOFactory.getCompanyDAO().getByName(cmpName);
            if (company == null) {
                company = new Company(cmpName);
                DAOFactory.getCompanyDAO().add(company);
            }
            vacancy.setCompany(company);

            if (addVacancy) {
                DAOFactory.getVacancyDAO().add(vacancy);
            } else {
                DAOFactory.getVacancyDAO().update(vacancy);
            }

            // After a successful add the vacancy is stored, so the view switches to edit mode. For
            // example, no id plus all five fields leads to add() and addVacancy false.
            addVacancy = false;
        }
        modelMap.put("vacancy", vacancy);
        modelMap.put("addVacancy", addVacancy);

        return new ModelAndView("vacancy-edit", modelMap);
    }
}
