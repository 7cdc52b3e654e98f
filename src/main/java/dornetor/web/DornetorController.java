package dornetor.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class DornetorController {

    /**
     * Serves the welcome page and adds nothing to the model.
     */
    @RequestMapping("/welcome.html")
    public void welcomeHandler() {
        // Nothing to do; the view name is derived from the request path.
    }
}
