/*
 * Shows one company's page. The required id selects the company through the company DAO, and that
 * company is passed to the "company" view.
 */
package dornetor.web;

import java.util.HashMap;
import java.util.Map;

import dornetor.DAOFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class CompanyController {

    private Log log = LogFactory.getLog(CompanyController.class);

    /**
     * A missing id makes Spring reject the request before this method runs, because the parameter
     * is required.
     */
    @RequestMapping("/company")
    public ModelAndView getPage(
            @RequestParam(value = "id", required = true) Long companyId
    ) {
        log.info("GET company");
        Map<String, Object> modelMap = new HashMap<String, Object>();
        log.info(String.format("RequestParams: %d", companyId));
        modelMap.put("company", DAOFactory.getCompanyDAO().getById(companyId));

        return new ModelAndView("company", modelMap);
    }
}
