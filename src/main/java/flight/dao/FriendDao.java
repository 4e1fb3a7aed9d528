package flight.dao;

import app.table.FriendListTable;

import java.util.List;

/**
 * The user's saved friends (people insured together with the user).
 */
public interface FriendDao {
    /**
     * insert replaces a friend with the same id; update and delete match by id.
     */
    List<FriendListTable> getAll();

    void insert(FriendListTable friend);

    void update(FriendListTable friend);

    void delete(FriendListTable friend);
}
