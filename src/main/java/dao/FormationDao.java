package dao;

/**
 * Declared by the database beside the other DAOs; it has no table and no queries.
 */
public interface FormationDao {
}
