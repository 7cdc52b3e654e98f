/*
 * Maps a company to a generated id and a name. Deleting a company through Hibernate also deletes
 * the vacancies and job-history entries whose company field points to it, because both sets are
 * mapped by that field with cascading removal.
 */
package dornetor;

import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Company {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

    @OneToMany(mappedBy = "company", cascade = CascadeType.REMOVE)
    private Set<Vacancy> vacancies;

    @OneToMany(mappedBy = "company", cascade = CascadeType.REMOVE)
    private Set<JobHistory> jobHistory;

    protected Company() {
    }

    public Company(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
