package app.data.dao;

/**
 * QueueDaoImpl implements this interface, which declares no methods of its own.
 */
public interface QueueDao {
}
