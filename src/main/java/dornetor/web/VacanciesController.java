/*
 * Runs the vacancy search page with five optional filters: education id, company name, post name
 * and a salary range. With none of them present it shows a start page without searching. Otherwise
 * blank values are turned into null, echoed to the model for the form, and passed to the vacancy
 * DAO's findVacancies with the education id resolved to an Education.
 */
package dornetor.web;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dornetor.DAOFactory;
import dornetor.Education;
import dornetor.Vacancy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class VacanciesController {

    private Log log = LogFactory.getLog(VacanciesController.class);

    @RequestMapping("/vacancies")
    public ModelAndView getPage(
        @RequestParam(value = "education", required = false) Long educationId,
        @RequestParam(value = "company", required = false) String companyName,
        @RequestParam(value = "post", required = false) String postName,
        @RequestParam(value = "minimalSalary", required = false) BigDecimal minimalSalary,
        @RequestParam(value = "maximalSalary", required = false) BigDecimal maximalSalary

    ) {
        log.info("GET vacancies");
        Map<String, Object> modelMap = new HashMap<String, Object>();
        // Only missing parameters count here; a blank company or post field sends "" and so
        // triggers a search.
        boolean startPage = false;
        if (educationId == null && companyName == null && postName == null
                && minimalSalary == null && maximalSalary == null) {
            startPage = true;
        }
        modelMap.put("startPage", startPage);


        // An education id of 0 is read as no education filter, the same way a blank name is.
        Long eduId = Long.valueOf(0L).equals(educationId) ? null : educationId;
        String cmpName = "".equals(companyName) ? null : companyName;
        String pName = "".equals(postName) ? null : postName;
        log.info(String.format("RequestParams: %d, %s, %s, %s, %s",
                eduId, cmpName, pName, minimalSalary, maximalSalary
        ));

        modelMap.put("education", eduId);
        modelMap.put("company", cmpName);
        modelMap.put("post", pName);
        // Salary bounds are stored and searched as given; no blank-to-null step is applied to
        // them.
        modelMap.put("minimalSalary", minimalSalary);
        modelMap.put("maximalSalary", maximalSalary);

        if (!startPage) {
            // The Education is loaded only when an id remains after normalization, so id 0 never
            // reaches getById.
            Education education = eduId == null ? null :
                    DAOFactory.getEducationDAO().getById(eduId);
            List<Vacancy> vacancies = DAOFactory.getVacancyDAO().findVacancies(education, cmpName, pName,
                    minimalSalary, maximalSalary);
            log.info(String.format("Search results: %s", vacancies));
            modelMap.put("searchResults", vacancies);
        }
        return new ModelAndView("vacancies", modelMap);
    }
}
