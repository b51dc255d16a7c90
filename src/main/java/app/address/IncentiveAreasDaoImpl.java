package app.address;

import app.cache.TypeConverters;

import com.garrefen.library.model.IncentiveAreas;

import java.util.Collections;
import java.util.List;

import app.database.i_2;
import app.database.q_2;
import app.database.x_2;
import n8.k_2;

public final class IncentiveAreasDaoImpl implements Clearable {
    private final q_2 database;
    private final i_2<IncentiveAreas> insertionAdapter;
    private final TypeConverters converters = new TypeConverters();
    private final x_2 deleteStatement;

    public IncentiveAreasDaoImpl(q_2 database) {
        this.database = database;
        this.insertionAdapter = new i_2<IncentiveAreas>(database) {
            @Override
            protected String e() {
                // nullif(?, 0) turns an id of 0 into SQL NULL, so 0 is never stored as an id;
                // other ids are stored as given. A row that clashes on a key is replaced.
                return "INSERT OR REPLACE INTO `IncentiveAreas` (`surges`,`interval`,`id`,`current`) VALUES (?,?,nullif(?, 0),?)";
            }

            @Override
            protected void i(k_2 statement, IncentiveAreas entity) {
                // surges is the only nullable value. interval, id and current are bound directly,
                // with no null branch.
                final String _tmp = converters.surgesToJson(entity.getSurges());
                if (_tmp == null) {
                    statement.c2(1);
                } else {
                    statement.h1(1, _tmp);
                }
                statement.B1(2, entity.getInterval());
                statement.B1(3, entity.getId());
                statement.B1(4, entity.getCurrent());
            }
        };
        this.deleteStatement = new x_2(database) {
            @Override
            public String e() {
                // With no WHERE clause, this empties the table.
                return "DELETE FROM incentiveareas";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clear() {
        database.d();
        k_2 stmt = deleteStatement.b();
        // The outer finally hands stmt back to deleteStatement whether or not the delete throws.
        try {
            database.e();
            try {
                stmt.J();
                database.C();
            } finally {
                database.i();
            }
        } finally {
            deleteStatement.h(stmt);
        }
    }
}
