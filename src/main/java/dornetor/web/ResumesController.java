/*
 * Runs the resume search page. When none of the nine filter parameters is present, the page is
 * shown as a blank start page with no search. Otherwise blank form values are turned into null,
 * and the cleaned filters are echoed back into the model so the form keeps them. They are then
 * handed to the resume DAO's findResumes, with the education id resolved to an Education object.
 */
package dornetor.web;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dornetor.DAOFactory;
import dornetor.Education;
import dornetor.Resume;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class ResumesController {

    private Log log = LogFactory.getLog(ResumesController.class);

    @RequestMapping("/resumes")
    public ModelAndView getPage(
        @RequestParam(value = "minimalEducation", required = false) Long minimalEducationId,
        @RequestParam(value = "hadPreviousCompany", required = false) String hadPreviousCompanyName,
        @RequestParam(value = "hadPost", required = false) String hadPostName,
        @RequestParam(value = "hadMinimalSalary", required = false) BigDecimal hadMinimalSalary,
        @RequestParam(value = "hadMaximalSalary", required = false) BigDecimal hadMaximalSalary,
        @RequestParam(value = "wantPost", required = false) String wantPostName,
        @RequestParam(value = "wantMinimalSalary", required = false) BigDecimal wantMinimalSalary,
        @RequestParam(value = "wantMaximalSalary", required = false) BigDecimal wantMaximalSalary,
        @RequestParam(value = "nameContains", required = false) String nameContains
    ) {
        log.info("GET resumes");
        Map<String, Object> modelMap = new HashMap<String, Object>();
        // startPage is true only when every parameter is missing from the request. A form
        // submitted with its text fields blank sends "" values, which are not null, so it runs a
        // search.
        boolean startPage = false;
        if (minimalEducationId == null &&
            hadPreviousCompanyName == null &&
            hadPostName == null &&
            hadMinimalSalary == null &&
            hadMaximalSalary == null &&
            wantPostName == null &&
            wantMinimalSalary == null &&
            wantMaximalSalary == null &&
            nameContains == null) {
            startPage = true;
        }

        modelMap.put("startPage", startPage);

        // An education id of 0 means no education filter. For example, ?minimalEducation=0 alone
        // gives startPage false and minEduId null, so a search runs with no filters at all.
        Long minEduId = Long.valueOf(0L).equals(minimalEducationId) ? null : minimalEducationId;
        String hadPrevCompany = "".equals(hadPreviousCompanyName) ? null : hadPreviousCompanyName;
        String hadPost = "".equals(hadPostName) ? null : hadPostName;
        String wantPost = "".equals(wantPostName) ? null: wantPostName;
        String nameCont = "".equals(nameContains) ? null : nameContains;
        // %d and %s print null arguments as "null", so the log line still works when filters are
        // missing.
        log.info(String.format("RequestParams: %d, %s, %s, %s, %s, %s, %s, %s, %s",
                minEduId, hadPrevCompany, hadPost, hadMinimalSalary, hadMaximalSalary,
                wantPost, wantMinimalSalary, wantMaximalSalary, nameCont
        ));

        // These keys hold the normalized values, so the view re-fills the form with nulls rather
        // than empty strings.
        modelMap.put("minimalEducation", minEduId);
        modelMap.put("hadPreviousCompany", hadPrevCompany);
        modelMap.put("hadPost", hadPost);
        modelMap.put("hadMinimalSalary", hadMinimalSalary);
        modelMap.put("hadMaximalSalary", hadMaximalSalary);
        modelMap.put("wantPost", wantPost);
        modelMap.put("wantMinimalSalary", wantMinimalSalary);
        modelMap.put("wantMaximalSalary", wantMaximalSalary);
        modelMap.put("nameContains", nameCont);

        // On the start page the model has no searchResults key, so the view cannot rely on it
        // being present.
        if (!startPage) {
            Education minimalEducation = minEduId == null ? null :
                    DAOFactory.getEducationDAO().getById(minEduId);
            List<Resume> resumeList = DAOFactory.getResumeDAO().findResumes(minimalEducation, hadPrevCompany,
                    hadPost, hadMinimalSalary, hadMaximalSalary, wantPost, wantMinimalSalary, wantMaximalSalary,
                    nameCont);
            log.info(String.format("Search results: %s", resumeList));
            modelMap.put("searchResults", resumeList);
        }
        return new ModelAndView("resumes", modelMap);
    }
}
