/*
 * Shows a resume and, on request, the vacancies matched to it. The resume is loaded by its
 * required id. The findVacancies flag switches on a vacancy lookup that is given the loaded
 * resume.
 */
package dornetor.web;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dornetor.DAOFactory;
import dornetor.Resume;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class ResumeController {

    private Log log = LogFactory.getLog(ResumeController.class);

    @RequestMapping("/resume")
    public ModelAndView getPage(
        @RequestParam(value = "id", required = true) Long resumeId,
        @RequestParam(value = "findVacancies", required = false) Boolean findVacancies
    ) {
        log.info("GET resume");
        Map<String, Object> modelMap = new HashMap<String, Object>();
        // An absent findVacancies flag means false, so the lookup is skipped unless the request
        // sets the flag to true.
        Boolean isFindVacancies = findVacancies == null ? false : findVacancies;
        log.info(String.format("RequestParams: %d %s", resumeId, isFindVacancies));
        modelMap.put("findVacancies", isFindVacancies);

        Resume resume = DAOFactory.getResumeDAO().getById(resumeId);
        modelMap.put("resume", resume);

        if (isFindVacancies) {
            modelMap.put("resultVacancies", DAOFactory.getVacancyDAO().getVacanciesByResume(resume));
        } else {
            // An empty list still fills resultVacancies, so the view always finds the key whether
            // or not a search ran.
            modelMap.put("resultVacancies", Collections.emptyList());
        }
        return new ModelAndView("resume", modelMap);
    }
}
