/*
 * Maps a job title to a generated id and a name, which vacancies, job histories and job searches
 * refer to and searches filter by.
 */
package dornetor;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class Post {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

    protected Post() {
    }

    public Post(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
