/*
 * Serves the companies list page, and lets one request delete a company by id and add a company by
 * name before the list is read. Every DAO call goes through the static DAOFactory. The listing is
 * fetched last, so the page reflects both changes.
 */
package dornetor.web;

import java.util.HashMap;
import java.util.Map;

import dornetor.Company;
import dornetor.DAOFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class CompaniesController {

    private Log log = LogFactory.getLog(CompaniesController.class);

    @RequestMapping("/companies")
    public ModelAndView getPage(
            @RequestParam(value = "addCompany", required = false) String addCompanyName,
            @RequestParam(value = "removeCompanyId", required = false) Long removeCompanyId
    ) {
        log.info("GET companies");
        Map<String, Object> modelMap = new HashMap<String, Object>();
        // A submitted but empty name field arrives as "", so it is mapped to null and no company
        // is added.
        String companyName = "".equals(addCompanyName) ? null : addCompanyName;
        log.info(String.format("RequestParams: %s, %d", companyName, removeCompanyId));
        // Removal runs before the add, so one request can delete a company by id and add another
        // by name.
        if (removeCompanyId != null) {
            DAOFactory.getCompanyDAO().delete(DAOFactory.getCompanyDAO().getById(removeCompanyId));
        }
        if (companyName != null) {
            DAOFactory.getCompanyDAO().add(new Company(companyName));
        }
        // The list is read after both changes have been made.
        modelMap.put("companies", DAOFactory.getCompanyDAO().getAll());

        return new ModelAndView("companies", modelMap);
    }
}
