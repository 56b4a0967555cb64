/*
 * Loads ZPLAYER rows as Player objects. findById and findByNumber each set a where clause and take
 * the first match, but they fail in different ways. findById goes through PlayerReader.getFirst,
 * which throws "No players" when nothing matches. findByNumber gets null from findFirstOrNull and
 * throws a message that includes the number. findAll returns every row.
 */
package com.lorvilor.kom.database2;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

public class PlayerDao extends BaseTableReader {
    public PlayerDao(Context context) {
        super(context);
    }

    private Player findFirst() {
        Cursor cursor = query();
        PlayerReader reader = new PlayerReader(cursor);
        // The cursor is closed also when getFirst throws.
        try {
            // Throws RuntimeException "No players" when the selection matched no row.
            return reader.getFirst();
        } finally {
            cursor.close();
        }
    }

    private Player findFirstOrNull() {
        Cursor cursor = query();
        PlayerReader reader = new PlayerReader(cursor);
        List list = reader.loadRows();
        Player player = null;
        if (!list.isEmpty()) {
            // The first row in cursor order; any further matches are ignored.
            player = (Player) list.get(0);
        }
        cursor.close();
        return player;
    }

    public Player findById(int id) {
        setSelection(PlayerQueries.idClause(id));
        return findFirst();
    }

    @Override
    public String tableName() {
        return "ZPLAYER";
    }

    public Player findByNumber(int number) {
        setSelection(PlayerQueries.numberClause(number));
        Player player = findFirstOrNull();
        // A missing number, say 4, fails with "Could not find player with number 4" instead of
        // returning null.
        if (player == null) {
            throw new RuntimeException("Could not find player with number " + number);
        } else {
            return player;
        }
    }

    @Override
    public String[] columns() {
        return PlayerQueries.columns;
    }

    /**
     * The raw list is returned as List<Player> without a check; each element is a Player because
     * PlayerReader casts them.
     */
    public List<Player> findAll() {
        Cursor cursor = query();
        PlayerReader reader = new PlayerReader(cursor);
        List list = reader.loadRows();
        cursor.close();
        return list;
    }
}
