/*
 * Maps a wanted job on a resume to the resume and post it points to and the salary asked.
 * VacancyDAO pairs it with vacancies of the same post that pay at least this salary, and deleting
 * the resume deletes the entry.
 */
package dornetor;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/** A post that the resume's owner wants, at a salary. */
@Entity
public class JobSearch {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @ManyToOne
    private Resume resume;

    @ManyToOne
    private Post post;

    private BigDecimal salary;

    public Long getId() {
        return id;
    }

    public void setResume(Resume resume) {
        this.resume = resume;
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
}
