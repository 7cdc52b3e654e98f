/*
 * Shows a vacancy and, on request, the resumes matched to it; it mirrors the resume page with the
 * roles swapped. The vacancy is loaded by its required id, and the findResumes flag decides
 * whether the resume DAO's getResumesByVacancy is called with it.
 */
package dornetor.web;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dornetor.DAOFactory;
import dornetor.Vacancy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class VacancyController {

    private Log log = LogFactory.getLog(VacancyController.class);

    @RequestMapping("/vacancy")
    public ModelAndView getPage(
        @RequestParam(value = "id", required = true) Long vacancyId,
        @RequestParam(value = "findResumes", required = false) Boolean findResumes
    ) {
        log.info("GET vacancy");
        Map<String, Object> modelMap = new HashMap<String, Object>();
        // A missing findResumes flag means false, so no search runs.
        Boolean isFindResumes = findResumes == null ? false : findResumes;
        log.info(String.format("RequestParams: %d %s", vacancyId, isFindResumes));
        modelMap.put("findResumes", isFindResumes);

        Vacancy vacancy = DAOFactory.getVacancyDAO().getById(vacancyId);
        modelMap.put("vacancy", vacancy);

        if (isFindResumes) {
            modelMap.put("resultResumes", DAOFactory.getResumeDAO().getResumesByVacancy(vacancy));
        } else {
            // Filling resultResumes with an empty list keeps the key present for the view when no
            // search is requested.
            modelMap.put("resultResumes", Collections.emptyList());
        }
        return new ModelAndView("vacancy", modelMap);
    }
}
