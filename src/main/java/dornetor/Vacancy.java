/*
 * Maps a job opening to the company and post it refers to, the salary offered, the lowest
 * education level accepted and free-text requirements. VacancyDAO matches it against job searches
 * by post, salary and level, and deleting the company deletes the vacancy by cascade.
 */
package dornetor;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Vacancy {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @ManyToOne
    private Company company;

    @ManyToOne
    private Post post;

    private BigDecimal salary;

    /**
     * Compared by id with a resume's education, so it accepts any resume whose level id is equal
     * or higher; e.g. level 3 accepts 3, 4 and 5 but not 2.
     */
    @ManyToOne
    private Education minimalEducationLevel;

    private String additionalRequirements;

    public Long getId() {
        return id;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public BigDecimal getSalary() {
        return salary;
    }

    public void setSalary(BigDecimal salary) {
        this.salary = salary;
    }

    public Education getMinimalEducationLevel() {
        return minimalEducationLevel;
    }

    public void setMinimalEducationLevel(Education minimalEducationLevel) {
        this.minimalEducationLevel = minimalEducationLevel;
    }

    public String getAdditionalRequirements() {
        return additionalRequirements;
    }

    public void setAdditionalRequirements(String additionalRequirements) {
        this.additionalRequirements = additionalRequirements;
    }
}
