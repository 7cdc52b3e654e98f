/*
 * Maps a resume to a name, an address and an education level, together with the job-history and
 * job-search entries that point back to it through their resume field. Only name, address and
 * education have setters. Both entry sets are read-only here: Hibernate fills them from the
 * entries and removes them with the resume by cascade.
 */
package dornetor;

import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

@Entity
public class Resume {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

    private String address;

    @ManyToOne
    private Education education;

    @OneToMany(mappedBy = "resume", cascade = CascadeType.REMOVE)
    @OrderBy("id")
    private Set<JobHistory> jobHistory;

    @OneToMany(mappedBy = "resume", cascade = CascadeType.REMOVE)
    @OrderBy("id")
    private Set<JobSearch> jobSearch;

    protected Resume() {
    }

    public Resume(String name, String address, Education education) {
        this.name = name;
        this.address = address;
        this.education = education;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Education getEducation() {
        return education;
    }

    public void setEducation(Education education) {
        this.education = education;
    }

    public Set<JobHistory> getJobHistory() {
        return jobHistory;
    }

    public Set<JobSearch> getJobSearch() {
        return jobSearch;
    }
}
