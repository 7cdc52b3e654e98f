/*
 * Maps an education level to a generated id and a name. The rows come from DAOFactory's seeding,
 * and the vacancy and resume searches compare levels by id rather than by name.
 */
package dornetor;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/** An education level; a higher id is a higher level. */
@Entity
public class Education {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

    protected Education() {
    }

    public Education(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
