package dornetor;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.query.Query;

/** What every DAO offers: each call works in a session of its own. */
public class DAO<T> {

    private final Class<T> type;

    public DAO(Class<T> type) {
        this.type = type;
    }

    public void add(T object) {
        change(session -> session.save(object));
    }

    public void update(T object) {
        change(session -> session.update(object));
    }

    public void delete(T object) {
        change(session -> session.delete(object));
    }

    public T getById(Long id) {
        return query(session -> session.get(type, id));
    }

    /** The first one of that name, or null when there is none. */
    public T getByName(String name) {
        // The entity name is the class's full name. setMaxResults(1) stops uniqueResult from
        // throwing when several rows share the name; which one comes back is not fixed.
        return query(session -> session.createQuery("from " + type.getName() + " where name = :name", type)
                .setParameter("name", name).setMaxResults(1).uniqueResult());
    }

    public List<T> getAll() {
        return query(session -> session.createQuery("from " + type.getName() + " order by id", type).list());
    }

    protected List<T> find(String hql, Map<String, Object> parameters) {
        return query(session -> {
            Query<T> query = session.createQuery(hql, type);
            parameters.forEach(query::setParameter);
            return query.list();
        });
    }

    /**
     * The conditions, each one given with its value, whose value is not null, each behind " and ";
     * their values go into parameters under the name that follows the condition's ':'.
     */
    protected static String conditions(Map<String, Object> parameters, Object... conditionsAndValues) {
        StringBuilder conditions = new StringBuilder();
        // Arguments come in pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
        // condition.
        for (int i = 0; i < conditionsAndValues.length; i += 2) {
            String condition = (String) conditionsAndValues[i];
            if (conditionsAndValues[i + 1] != null) {
                conditions.append(" and ").append(condition);
                // The name is the word after the last ':'; e.g. "h.salary >= :hadMinimalSalary"
                // gives hadMinimalSalary. Two conditions with one name overwrite each other's
                // value.
                parameters.put(condition.replaceAll(".*:(\\w+).*", "$1"), conditionsAndValues[i + 1]);
            }
        }
        // Empty when every value is null, which callers test with isEmpty().
        return conditions.toString();
    }

    /**
     * Reads run without a transaction; the session closes on return and also when work throws.
     */
    private <R> R query(Function<Session, R> work) {
        try (Session session = DAOFactory.openSession()) {
            return work.apply(session);
        }
    }

    /**
     * The commit runs only if work returns; if it throws, the session closes with nothing
     * committed.
     */
    private void change(Consumer<Session> work) {
        try (Session session = DAOFactory.openSession()) {
            session.beginTransaction();
            work.accept(session);
            session.getTransaction().commit();
        }
    }
}
